/*
 * Returns the stored credentials when storage.b() accepts them. Otherwise it calls storage.d() and
 * returns null, without checking country, type or version.
 */
package partner.api.tasks;

import com.anchorfree.partner.api.impl.CredentialsRepository;
import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.sdk.CredentialsStorage;

import java.util.concurrent.Callable;

public final class LoadStoredCredentialsCallable implements Callable<Credentials> {

    public final CredentialsRepository credentialsRepository;

    public LoadStoredCredentialsCallable(CredentialsRepository credentialsRepository) {
        this.credentialsRepository = credentialsRepository;
    }

    @Override
    public Credentials call() {
        CredentialsStorage storage = (CredentialsStorage) credentialsRepository;
        if (storage.b()) {
            return storage.c();
        }
        // This is the same rejection path LoadCredentialsCallable uses, so callers must handle
        // null.
        storage.d();
        return null;
    }
}
