/*
 * Retry source whose a(int) builds a new chain on every call: a Task.c over AccessTokenCallable
 * reading partnerApi.d, continued with g through a Task$13 that wraps
 * AvailableCountriesContinuation, using partnerApi.j. Nothing is cached between attempts, so each
 * retry reads the token again.
 */
package app.sdk.internal;

import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.Task$13;
import com.anchorfree.partner.api.data.ConnectionType;
import com.anchorfree.partner.api.impl.PartnerApiImpl;
import com.anchorfree.sdk.CarrierBackend;
import com.anchorfree.sdk.RetryHelper;
import partner.api.tasks.AccessTokenCallable;
import partner.api.tasks.AvailableCountriesContinuation;

/**
 * Builds a token and countries chain for each attempt; the attempt number is not used.
 */
public final class CountriesRequest implements RetryHelper.TaskSource {
    public final CarrierBackend carrierBackend;
    /**
     * Handed to every new AvailableCountriesContinuation, so all attempts ask for the same
     * connection type.
     */
    public final ConnectionType connectionType;

    public CountriesRequest(CarrierBackend carrierBackend, ConnectionType connectionType) {
        this.carrierBackend = carrierBackend;
        this.connectionType = connectionType;
    }

    @Override
    public Task a(int attemptNumber) {
        PartnerApiImpl partnerApi = carrierBackend.h;
        Task tokenTask = Task.c(new AccessTokenCallable(partnerApi.d));
        // The countries request only runs when the token was read.
        return tokenTask.g(new Task$13(tokenTask, null, new AvailableCountriesContinuation(partnerApi, connectionType)),
                partnerApi.j, null);
    }
}
