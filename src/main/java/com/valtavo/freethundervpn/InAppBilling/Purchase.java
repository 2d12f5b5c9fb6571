/*
 * Reads only three fields. The opt getters give an empty string, 0 and 0 when a field is missing,
 * so JSON without purchaseState counts as active.
 */
package com.valtavo.freethundervpn.InAppBilling;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the billing service reports it: its JSON and the signature over that JSON.
 */
public class Purchase {
    public final String sku;
    public final long purchaseTime;
    /** purchaseState 0 is purchased; 1 cancelled and 2 refunded are not active. */
    public final boolean active;

    public Purchase(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        sku = o.optString("productId");
        purchaseTime = o.optLong("purchaseTime");
        active = o.optInt("purchaseState") == 0;
    }
}
