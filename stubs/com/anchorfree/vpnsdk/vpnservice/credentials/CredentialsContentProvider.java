// Stand-in for the VPN SDK's CredentialsContentProvider (outside code): answers the VPN service's
// credentials calls from the credentials source b (set by the SDK's configuration). Methods:
// get_credentials (fresh), load_credentials (a preloaded answer while its credentials have not
// expired), preload_credentials and cancel_credentials. Answers carry "response" or "exception";
// null when there is no source.
package com.anchorfree.vpnsdk.vpnservice.credentials;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.TaskCompletionSource;
import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.google.gson.Gson;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CredentialsContentProvider extends ContentProvider {
    public static volatile CredentialsSource b;
    private final Map<String, Task<CredentialsResponse>> preloaded = new ConcurrentHashMap<>();
    private volatile TaskCompletionSource<CredentialsResponse> pending;

    public static Uri a(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".vpnsdk.credentials");
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        CredentialsSource source = b;
        if (source == null) return null;
        String location = extras.getString("virtualLocation", "");
        switch (method) {
            case "cancel_credentials":
                TaskCompletionSource<CredentialsResponse> current = pending;
                if (current != null) current.d();
                return Bundle.EMPTY;
            case "preload_credentials":
                preloaded.put(location, fetch(source, location, extras));
                return Bundle.EMPTY;
            default:
                Task<CredentialsResponse> task = "load_credentials".equals(method) ? preloaded.remove(location) : null;
                if (task == null || task.o() || task.m() || expired(task)) task = fetch(source, location, extras);
                await(task);
                Bundle answer = new Bundle();
                if (task.l() != null) {
                    answer.putParcelable("response", task.l());
                } else {
                    answer.putSerializable("exception", task.m() ? VpnException.vpnConnectCanceled() : task.k());
                }
                return answer;
        }
    }

    /** Whether a preloaded answer came with credentials that have expired since. */
    private static boolean expired(Task<CredentialsResponse> task) {
        await(task);
        CredentialsResponse response = task.l();
        return response != null && new Gson().fromJson(response.g.getString("params:credentials"),
                Credentials.class).c() <= System.currentTimeMillis();
    }

    private static void await(Task<CredentialsResponse> task) {
        try {
            task.p();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private Task<CredentialsResponse> fetch(CredentialsSource source, String location, Bundle extras) {
        TaskCompletionSource<CredentialsResponse> completion = new TaskCompletionSource<>();
        pending = completion;
        source.a(location, extras, new Callback<CredentialsResponse>() {
            @Override
            public void a(VpnException e) {
                completion.e(e);
            }

            @Override
            public void b(CredentialsResponse response) {
                completion.f(response);
            }
        });
        return completion.a;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
