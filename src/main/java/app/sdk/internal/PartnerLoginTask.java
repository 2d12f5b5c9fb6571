/*
 * Builds, for each retry attempt, a new login chain against the backend's PartnerApiImpl. The
 * chain runs a carrier request, then LoginContinuation with the auth method and extras, then
 * StoreUserTokenContinuation. The attempt number passed to a is unused, so every attempt gets an
 * identical chain.
 */
package app.sdk.internal;

import android.os.Bundle;

import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.Task$12;
import com.anchorfree.bolts.Task$13;
import com.anchorfree.partner.api.auth.AuthMethod;
import com.anchorfree.partner.api.impl.PartnerApiImpl;
import com.anchorfree.sdk.CarrierBackend;
import com.anchorfree.sdk.RetryHelper;

import partner.api.tasks.CarrierRequestCallable;
import partner.api.tasks.LoginContinuation;
import partner.api.tasks.StoreUserTokenContinuation;

public final class PartnerLoginTask implements RetryHelper.TaskSource {

    public final CarrierBackend carrierBackend;
    public final AuthMethod authMethod;
    public final Bundle extras;

    public PartnerLoginTask(CarrierBackend carrierBackend, AuthMethod authMethod, Bundle extras) {
        this.carrierBackend = carrierBackend;
        this.authMethod = authMethod;
        this.extras = extras;
    }

    @Override
    public Task a(int attemptNumber) {
        PartnerApiImpl partnerApi = carrierBackend.h;
        // Each call creates its own request task, so one attempt's tasks are never shared with the
        // next.
        Task requestTask = Task.c(new CarrierRequestCallable(partnerApi));
        LoginContinuation loginContinuation = new LoginContinuation(partnerApi, authMethod, extras);
        // login on success of the request task, then store the result on success of the login
        Task loginTask = requestTask.g(new Task$13(requestTask, null, loginContinuation), partnerApi.j, null);
        StoreUserTokenContinuation storeContinuation = new StoreUserTokenContinuation(partnerApi);
        // Both steps run on partnerApi.j. The task returned is the one chained after the
        // token-store step.
        return loginTask.g(new Task$12(loginTask, null, storeContinuation), partnerApi.j, null);
    }
}
