// Stand-in for the partner SDK's PartnerApiImpl (outside code): the client of the partner backend.
// a network layer, c client info, d token store, e credentials cache, f/g app and SDK versions,
// h backend URLs, j executor, k device ids. b(path, data, type) sends one request; c(request)
// provides fresh credentials and credentials(request) runs the whole credentials chain, both
// through the steps in partner.api.tasks.
package com.anchorfree.partner.api.impl;

import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.Task$13;
import com.anchorfree.bolts.TaskCompletionSource;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.api.data.CallbackData;
import com.anchorfree.partner.api.data.CredentialsRequest;
import com.anchorfree.partner.api.network.INetworkLayer;
import com.anchorfree.partner.api.network.OkHttpNetworkLayer;
import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.partner.api.utils.GsonParser;
import com.anchorfree.partner.exceptions.RequestException;
import com.anchorfree.sdk.AccessTokenRepository;
import com.anchorfree.sdk.CredentialsStorage;
import com.anchorfree.sdk.KeyValueStorage;
import com.anchorfree.vpnsdk.UrlRotatorImpl;
import java.util.Map;
import java.util.concurrent.Executor;
import partner.api.tasks.AccessTokenCallable;
import partner.api.tasks.LoadCredentialsCallable;
import partner.api.tasks.ProvideCredentialsContinuation;
import partner.api.tasks.StoreCredentialsContinuation;
import partner.api.tasks.VerifyCredentialsContinuation;

public class PartnerApiImpl {
    static final GsonParser GSON = new GsonParser();
    public INetworkLayer a = new OkHttpNetworkLayer();
    public final ClientInfo c;
    public final TokenRepository d;
    public final CredentialsRepository e;
    public final String f;
    public final String g = "3.3.0-standin";
    public final UrlRotatorImpl h;
    public final Executor j = Task.a;
    public final DeviceIdProvider k;

    public PartnerApiImpl(ClientInfo info, KeyValueStorage storage, String appVersion) {
        c = info;
        d = new AccessTokenRepository(storage, info.getCarrierId());
        e = new CredentialsStorage(storage, GSON, info.getCarrierId());
        f = appVersion;
        h = new UrlRotatorImpl(info.getUrls());
        k = new DeviceIdProvider(storage);
    }

    public <T> Task<T> b(String path, Map<String, String> data, Class<T> type) {
        TaskCompletionSource<T> result = new TaskCompletionSource<>();
        String baseUrl = h.c();
        a.d(baseUrl, path, data, new TaskApiCallback<>(h, baseUrl, result, type));
        return result.a;
    }

    /** Fresh credentials from the backend, stored in the cache. */
    public Task<Credentials> c(CredentialsRequest request) {
        Task<String> token = Task.c(new AccessTokenCallable(d));
        return token.g(new Task$13<>(token, null, new ProvideCredentialsContinuation(this, request)), j, null)
                .e(new StoreCredentialsContinuation(this, request), j, null);
    }

    /** Cached credentials while the backend still accepts them, else fresh ones. */
    public Task<Credentials> credentials(CredentialsRequest request) {
        return Task.a(new LoadCredentialsCallable(this, request), j)
                .g(new VerifyCredentialsContinuation(this, request), j, null);
    }

    /** Completes its task with a backend answer: the raw body when no type is given. */
    public static class TaskApiCallback<T> {
        private final UrlRotatorImpl rotator;
        private final String baseUrl;
        private final TaskCompletionSource<T> result;
        private final Class<T> type;

        public TaskApiCallback(UrlRotatorImpl rotator, String baseUrl, TaskCompletionSource<T> result, Class<T> type) {
            this.rotator = rotator;
            this.baseUrl = baseUrl;
            this.result = result;
            this.type = type;
        }

        @SuppressWarnings("unchecked")
        public void a(CallbackData data) {
            result.f(type == null ? (T) data.b : type.isInstance(data) ? type.cast(data) : GSON.d(data.b, type));
        }

        public void b(Exception error) {
            // The backend's own refusals keep the URL; any other failure moves to the next one.
            if (!(error instanceof RequestException)) {
                rotator.a(baseUrl);
            }
            result.e(error);
        }
    }
}
