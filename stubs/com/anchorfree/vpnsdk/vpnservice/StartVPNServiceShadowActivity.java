// Stand-in for the VPN SDK's StartVPNServiceShadowActivity (outside code): the VPN permission
// request, a device. c grants it (a cancelled token cancels the request); the activity only closes
// the dialog ("extra:stop"), cancelling the pending request b.
package com.anchorfree.vpnsdk.vpnservice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import com.anchorfree.bolts.CancellationToken;
import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.TaskCompletionSource;

public class StartVPNServiceShadowActivity extends Activity {
    public static volatile TaskCompletionSource<Void> b = new TaskCompletionSource<>();

    public static Task<Void> c(Context context, CancellationToken token) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        b = source;
        token.b(source::d);
        source.f(null);
        return source.a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b.d();
        finish();
    }
}
