// Stand-in for Google Play's in-app billing service (outside code): it answers unpaid; only a test's own
// addPurchase call gives it a purchase.
package com.android.vending.billing;

import java.util.ArrayList;
import java.util.List;

public final class InAppBillingService {
    /** The device's one billing service. */
    public static final InAppBillingService INSTANCE = new InAppBillingService();

    /** Answer to the billing-supported check: 0 OK; a test may set 3 (billing unavailable). */
    public volatile int supportedResponse = 0;
    private final List<String[]> purchases = new ArrayList<>();

    /**
     * Takes no API version, package or item type and gives the same answer for all, unlike Play's
     * isBillingSupported(apiVersion, packageName, type).
     */
    public int isBillingSupported() {
        return supportedResponse;
    }

    /** The owned purchases as {purchase JSON, base64 signature} pairs. */
    public synchronized List<String[]> getPurchases() {
        return new ArrayList<>(purchases);
    }

    /** A test's own call: the user owns this purchase. */
    public synchronized void addPurchase(String purchaseJson, String signature) {
        purchases.add(new String[]{purchaseJson, signature});
    }

    public synchronized void clear() {
        purchases.clear();
        supportedResponse = 0;
    }
}
