// Stand-in for the Unified SDK's CarrierBackend (outside code): a carrier's partner backend, used
// through the SDK's steps. b retry delay (ms), c_3 client info, e storage, f retries,
// g event bus, h the partner API, i its URLs, j the callback executor (main thread).
// login, e (logged in?), b (countries), a (remote config) and remainingTraffic answer callbacks.
package com.anchorfree.sdk;

import android.os.Bundle;
import app.sdk.internal.CallbackContinuation;
import app.sdk.internal.CarrierLoginNotifier;
import app.sdk.internal.CountriesLoader;
import app.sdk.internal.LoginTokenSaver;
import app.sdk.internal.PartnerLoginTask;
import app.sdk.internal.RemainingTrafficContinuation;
import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.Task$12;
import com.anchorfree.bolts.Task$13;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.api.auth.AuthMethod;
import com.anchorfree.partner.api.data.CallbackData;
import com.anchorfree.partner.api.data.ConnectionType;
import com.anchorfree.partner.api.impl.PartnerApiImpl;
import com.anchorfree.partner.api.response.AvailableCountries;
import com.anchorfree.partner.api.response.RemainingTraffic;
import com.anchorfree.partner.api.response.User;
import com.anchorfree.vpnsdk.UrlRotatorImpl;
import com.anchorfree.vpnsdk.callbacks.Callback;
import java.net.HttpURLConnection;
import java.util.concurrent.Executor;
import partner.api.tasks.AccessTokenCallable;
import partner.api.tasks.HasAccessTokenCallable;
import partner.api.tasks.RemoteConfigContinuation;

@SuppressWarnings({"unchecked", "rawtypes"})
public class CarrierBackend {
    public static final long b = 1000L;
    public final ClientInfo c_3;
    public final KeyValueStorage e;
    public final RetryHelper f = new RetryHelper();
    public final EventBus g;
    public final PartnerApiImpl h;
    public final UrlRotatorImpl i;
    public final Executor j = UnifiedSDKGlobal.c_3;

    public CarrierBackend(ClientInfo info, UnifiedSDKGlobal global) {
        c_3 = info;
        e = global.storage;
        g = global.bus;
        h = new PartnerApiImpl(info, e, global.appVersion());
        i = h.h;
    }

    /** Logs in, saves the token and auth method, posts a CarrierLoginEvent, then tells callback. */
    public void login(AuthMethod authMethod, Callback<User> callback) {
        Task login = f.b("login", new PartnerLoginTask(this, authMethod, new Bundle()), i.d(), b);
        Task saved = login.g(new Task$12(login, null, new LoginTokenSaver(this, authMethod)), h.j, null);
        Task notified = saved.g(new Task$12(saved, null, new CarrierLoginNotifier(this)), h.j, null);
        notified.e(new Continuation() {
            @Override
            public Object a(Task task) throws Exception {
                if (task.o()) {
                    throw task.k();
                }
                return login.l();
            }
        }, Task.b, null).e(new CallbackContinuation(callback), j, null);
    }

    /** Whether an access token is stored. */
    public void e(Callback<Boolean> callback) {
        Task.a(new HasAccessTokenCallable(h.d), h.j).e(new CallbackContinuation(callback), j, null);
    }

    /** The backend's countries for the hydra transport. */
    public void b(Callback<AvailableCountries> callback) {
        ((Task) Task.j(null)).g(new CountriesLoader(this, ConnectionType.HYDRA_TCP, callback), h.j, null);
    }

    /** The carrier's remote config. */
    public void a(Callback<CallbackData> callback) {
        Task token = Task.c(new AccessTokenCallable(h.d));
        Task config = token.g(new Task$13(token, null, new RemoteConfigContinuation(h)), h.j, null);
        config.g(new Task$12(config, null, new Continuation<String, CallbackData>() {
            @Override
            public CallbackData a(Task<String> task) {
                return new CallbackData(task.l(), HttpURLConnection.HTTP_OK);
            }
        }), h.j, null).e(new CallbackContinuation(callback), j, null);
    }

    public void remainingTraffic(Callback<RemainingTraffic> callback) {
        ((Task) Task.j(null)).g(new RemainingTrafficContinuation(this, callback), h.j, null);
    }
}
