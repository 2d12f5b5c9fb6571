/*
 * Retry source built the same way as CountriesRequest, with RemainingTrafficContinuation as the
 * second step. carrierBackend.h is read again on every attempt, so if the backend's PartnerApiImpl
 * is replaced between retries, the next attempt uses the new one with its own d and j.
 */
package app.sdk.internal;

import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.Task$13;
import com.anchorfree.partner.api.impl.PartnerApiImpl;
import com.anchorfree.sdk.CarrierBackend;
import com.anchorfree.sdk.RetryHelper;
import partner.api.tasks.AccessTokenCallable;
import partner.api.tasks.RemainingTrafficContinuation;

/**
 * Builds a token and remaining-traffic chain for each attempt; the attempt number is not used.
 */
public final class RemainingTrafficFetcher implements RetryHelper.TaskSource {
    public final CarrierBackend carrierBackend;

    public RemainingTrafficFetcher(CarrierBackend carrierBackend) {
        this.carrierBackend = carrierBackend;
    }

    @Override
    public Task a(int attemptNumber) {
        PartnerApiImpl partnerApi = carrierBackend.h;
        Task tokenTask = Task.c(new AccessTokenCallable(partnerApi.d));
        return tokenTask.g(new Task$13(tokenTask, null, new RemainingTrafficContinuation(partnerApi)), partnerApi.j, null);
    }
}
