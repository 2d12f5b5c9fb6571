/*
 * Continuation that, after a login step finishes, saves the auth method's b and a values under
 * carrier-specific keys in one batch edit of the backend's key-value storage.
 */
package app.sdk.internal;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.partner.api.auth.AuthMethod;
import com.anchorfree.sdk.CarrierBackend;
import com.anchorfree.sdk.KeyValueStorage;
import com.anchorfree.sdk.KeyValueStorageImpl;

public final class LoginTokenSaver implements Continuation<Object, Void> {

    public final CarrierBackend carrierBackend;
    public final AuthMethod authMethod;

    public LoginTokenSaver(CarrierBackend carrierBackend, AuthMethod authMethod) {
        this.carrierBackend = carrierBackend;
        this.authMethod = authMethod;
    }

    @Override
    public Void a(Task<Object> task) throws Exception {
        KeyValueStorage.BatchEditor editor = carrierBackend.e.d();
        // Keys join a prefix and the carrier id with a colon: carrier id "demo" gives
        // "hydra_login_token:demo", so each carrier keeps its own token and type.
        String tokenKey = String.format("%s:%s", "hydra_login_token", carrierBackend.c_3.getCarrierId());
        String token = authMethod.b;
        // The cast expects a BatchEditorImpl; any other editor type makes it throw
        // ClassCastException.
        KeyValueStorageImpl.BatchEditorImpl editorImpl = (KeyValueStorageImpl.BatchEditorImpl) editor;
        editorImpl.c(tokenKey, token);
        editorImpl.c(String.format("%s:%s", "hydra_login_type", carrierBackend.c_3.getCarrierId()),
                authMethod.a);
        editorImpl.a();
        return null;
    }
}
