/*
 * Calls go in the order prepare, startSetup, queryInventoryAsync: startSetup reads service, and a
 * query is refused until setup has answered OK. asyncInProgress is set on the calling thread and
 * cleared only in the runnable posted to the main-looper handler, so a second query is rejected
 * until the first result is delivered. The worker checks each owned entry with verifyPurchase
 * before it builds a Purchase.
 */
package com.valtavo.freethundervpn.InAppBilling;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.InAppBillingService;

import org.json.JSONException;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Talks to the billing service: setup, inventory queries on a worker thread with the result on the
 * main thread, and the signature check of every purchase against the app's public key.
 */
public class IabHelper {
    public static final String TAG = "IabHelper";
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int IABHELPER_BAD_RESPONSE = -1002;

    public final String signatureBase64;
    /**
     * Bound to the main looper, so query results reach the listener on the UI thread whichever
     * thread started the query.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until prepare() and again after dispose(). startSetup calls it directly, so calling
     * startSetup before prepare() throws NullPointerException.
     */
    public InAppBillingService service;
    /**
     * A failed setup leaves it false, so startSetup can be tried again; after a success, a second
     * call throws.
     */
    public boolean setupDone;
    public boolean asyncInProgress;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    public IabHelper(Context context, String base64PublicKey) {
        this.signatureBase64 = base64PublicKey;
    }

    /** Connects to the device's billing service. */
    public void prepare() {
        service = InAppBillingService.INSTANCE;
    }

    /** Checks that the service supports billing and tells the listener. */
    public void startSetup(OnIabSetupFinishedListener listener) {
        if (setupDone) {
            throw new IllegalStateException("IAB helper is already set up.");
        }
        // Example: a response of 3 leaves setupDone false, and the listener gets IabResult(3),
        // whose isFailure() is true.
        int response = service.isBillingSupported();
        setupDone = response == BILLING_RESPONSE_RESULT_OK;
        if (listener != null) {
            listener.onIabSetupFinished(new IabResult(response));
        }
    }

    /**
     * Reads the owned purchases on a worker thread; only those whose signature verifies enter the
     * inventory. The listener runs on the main thread.
     */
    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        if (!setupDone) {
            throw new IllegalStateException("IAB helper is not set up.");
        }
        if (asyncInProgress) {
            throw new IabAsyncInProgressException("Can't refresh inventory: another async operation is in progress.");
        }
        asyncInProgress = true;
        // Copied before the thread starts, so a dispose() that nulls service in the meantime does
        // not reach the worker.
        final InAppBillingService billing = service;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Inventory inventory = new Inventory();
                IabResult queryResult = new IabResult(BILLING_RESPONSE_RESULT_OK);
                try {
                    for (String[] owned : billing.getPurchases()) {
                        if (verifyPurchase(signatureBase64, owned[0], owned[1])) {
                            Purchase purchase = new Purchase(owned[0]);
                            // Keyed by sku, so when two owned entries share a productId, only the
                            // later one stays.
                            inventory.purchases.put(purchase.sku, purchase);
                        } else {
                            Log.w(TAG, "Purchase signature verification failed: " + owned[0]);
                        }
                    }
                } catch (JSONException e) {
                    // A parse error ends the loop. Purchases added before it stay in the
                    // inventory, which is still delivered, now with IABHELPER_BAD_RESPONSE.
                    queryResult = new IabResult(IABHELPER_BAD_RESPONSE);
                }
                final IabResult result = queryResult;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        asyncInProgress = false;
                        // After dispose(), setupDone is false and the result is dropped, yet
                        // asyncInProgress above is still cleared.
                        if (setupDone && listener != null) {
                            listener.onQueryInventoryFinished(result, inventory);
                        }
                    }
                });
            }
        }, "IabHelper").start();
    }

    /** True when signature is a SHA1withRSA signature of data under the base64 X.509 key. */
    public static boolean verifyPurchase(String base64PublicKey, String data, String signature) {
        // Any failure, such as a bad key or signature encoding or an unavailable algorithm, is
        // caught below and counts as unverified.
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // The JSON is checked as its UTF-8 bytes, so it must be the exact string the signature
            // was made over.
            verifier.update(data.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            Log.w(TAG, "Purchase not verified: " + e);
            return false;
        }
    }

    /** This helper starts no purchase flow, so no activity result is its own. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Disconnects; a query still running then reports to no one. */
    public void dispose() {
        setupDone = false;
        service = null;
    }
}
