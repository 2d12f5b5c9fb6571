/*
 * Wraps one int; isSuccess compares it with IabHelper.BILLING_RESPONSE_RESULT_OK and isFailure
 * negates that, so every other code, -1002 included, is a failure.
 */
package com.valtavo.freethundervpn.InAppBilling;

/**
 * Outcome of a billing operation: a response code (0 is OK).
 */
public class IabResult {
    public final int response;

    public IabResult(int response) {
        this.response = response;
    }

    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}
