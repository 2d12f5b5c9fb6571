/*
 * After a user call succeeds, stores the user's access token in key-value storage and calls d() on
 * the credentials storage. It then passes the User on unchanged.
 */
package partner.api.tasks;

import android.text.TextUtils;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.partner.api.impl.PartnerApiImpl;
import com.anchorfree.partner.api.impl.TokenRepository;
import com.anchorfree.partner.api.response.User;
import com.anchorfree.sdk.AccessTokenRepository;
import com.anchorfree.sdk.CredentialsStorage;
import com.anchorfree.sdk.KeyValueStorage;
import com.anchorfree.sdk.KeyValueStorageImpl;

import java.util.Objects;

public final class StoreUserTokenContinuation implements Continuation<User, User> {

    public final PartnerApiImpl api;

    public StoreUserTokenContinuation(PartnerApiImpl api) {
        this.api = api;
    }

    @Override
    public User a(Task<User> task) {
        TokenRepository tokenRepository = api.d;
        // A null User result makes requireNonNull throw before anything is written.
        String token = Objects.requireNonNull(task.l()).a();
        AccessTokenRepository repository = (AccessTokenRepository) tokenRepository;
        KeyValueStorage.BatchEditor editor = repository.a.d();
        String suffix = repository.b;
        // The storage key is scoped by the repository suffix when one is set
        String key = !TextUtils.isEmpty(suffix)
                ? String.format("%s.%s", "com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN", suffix)
                : "com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN";
        KeyValueStorageImpl.BatchEditorImpl batchEditor = (KeyValueStorageImpl.BatchEditorImpl) editor;
        // With suffix "p1" the key becomes "com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN.p1". The
        // token is committed by a() on the next line.
        batchEditor.c(key, token);
        batchEditor.a();
        ((CredentialsStorage) api.e).d();
        return task.l();
    }
}
