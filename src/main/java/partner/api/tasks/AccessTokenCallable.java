/*
 * Reads the stored access token from a TokenRepository when called, so the read can run as a
 * background task.
 */
package partner.api.tasks;

import com.anchorfree.partner.api.impl.TokenRepository;
import com.anchorfree.sdk.AccessTokenRepository;

import java.util.concurrent.Callable;

public final class AccessTokenCallable implements Callable<String> {
    public final TokenRepository tokenRepository;

    public AccessTokenCallable(TokenRepository tokenRepository) {
        this.tokenRepository = tokenRepository;
    }

    @Override
    public String call() {
        // The repository must be an AccessTokenRepository. If another implementation is passed,
        // the cast throws ClassCastException.
        return ((AccessTokenRepository) tokenRepository).a();
    }
}
