/*
 * Persists freshly obtained credentials together with the request metadata that
 * LoadCredentialsCallable later checks for reuse. The writes are the expiry, the serialised
 * credentials, the country, the request key, version 3 and the connection type. They go through
 * one batch editor and take effect on a(). A failed input task is rethrown unchanged, and nothing
 * is written.
 */
package partner.api.tasks;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.partner.api.data.ConnectionType;
import com.anchorfree.partner.api.data.CredentialsRequest;
import com.anchorfree.partner.api.impl.CredentialsRepository;
import com.anchorfree.partner.api.impl.PartnerApiImpl;
import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.sdk.CredentialsStorage;
import com.anchorfree.sdk.KeyValueStorage;
import com.anchorfree.sdk.KeyValueStorageImpl;

import java.util.Objects;

public final class StoreCredentialsContinuation implements Continuation<Credentials, Credentials> {

    public final PartnerApiImpl api;
    public final CredentialsRequest request;

    public StoreCredentialsContinuation(PartnerApiImpl api, CredentialsRequest request) {
        this.api = api;
        this.request = request;
    }

    @Override
    public Credentials a(Task<Credentials> task) throws Exception {
        // Failure skips storage entirely, so older stored data stays as it was.
        if (task.o()) {
            throw task.k();
        } else {
            CredentialsRepository credentialsRepository = api.e;
            Credentials credentials = Objects.requireNonNull(task.l());
            ConnectionType connectionType = request.a();
            String privateGroup = request.c();
            CredentialsStorage storage = (CredentialsStorage) credentialsRepository;
            CredentialsStorage.a.a("Store creds connection_type:" + connectionType + " country: "
                    + credentials.b() + " reqCountry: " + request.b().concat(privateGroup) + " privateGroup:" + privateGroup);
            // The editor is cast to BatchEditorImpl below, so the storage must be backed by
            // KeyValueStorageImpl.
            KeyValueStorage.BatchEditor editor = storage.b.d();
            String expDateKey = storage.a("com.anchorfree.hydrasdk.credentials.EXP_DATE");
            long expDate = credentials.c();
            KeyValueStorageImpl.BatchEditorImpl batchEditor = (KeyValueStorageImpl.BatchEditorImpl) editor;
            batchEditor.b(expDateKey, expDate);
            // The credentials are stored serialised by storage.c.i, while country and expiry are
            // kept as separate entries.
            batchEditor.c(storage.a("com.anchorfree.hydrasdk.credentials.CREDENTIALS"), storage.c.i(credentials));
            batchEditor.c(storage.a("com.anchorfree.hydrasdk.credentials.COUNTRY"), credentials.b());
            // Stored as country plus private group, the key LoadCredentialsCallable compares.
            batchEditor.c(storage.a("com.anchorfree.hydrasdk.credentials.REQ_COUNTRY"), request.b().concat(privateGroup));
            String versionKey = storage.a("com.anchorfree.hydrasdk.credentials.VERSION");
            // Version 3 is written directly into the batch's map. That is the value
            // LoadCredentialsCallable requires for reuse.
            batchEditor.b.put(versionKey, 3L);
            // The g string is stored; LoadCredentialsCallable maps it back through the "openvpn",
            // "openvpn-tcp", "openvpn-udp" and "hydra-tcp" cases.
            batchEditor.c(storage.a("com.anchorfree.hydrasdk.credentials.CONNECTION_TYPE"), connectionType.g);
            // All queued writes are applied by this call. Returning before it would leave storage
            // unchanged.
            batchEditor.a();
            return task.l();
        }
    }
}
