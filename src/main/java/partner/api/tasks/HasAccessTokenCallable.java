/*
 * Reports whether a non-empty access token is stored in the TokenRepository.
 */
package partner.api.tasks;

import android.text.TextUtils;

import com.anchorfree.partner.api.impl.TokenRepository;
import com.anchorfree.sdk.AccessTokenRepository;

import java.util.concurrent.Callable;

public final class HasAccessTokenCallable implements Callable<Boolean> {

    public final TokenRepository tokenRepository;

    public HasAccessTokenCallable(TokenRepository tokenRepository) {
        this.tokenRepository = tokenRepository;
    }

    @Override
    public Boolean call() {
        // TextUtils.isEmpty treats null and "" alike, so both missing and empty tokens give false.
        return !TextUtils.isEmpty(((AccessTokenRepository) tokenRepository).a());
    }
}
