/*
 * The map is public and mutable; IabHelper's query fills it directly, one entry per sku, and
 * getPurchase only reads it.
 */
package com.valtavo.freethundervpn.InAppBilling;

import java.util.HashMap;
import java.util.Map;

/**
 * The verified purchases the user owns, by SKU.
 */
public class Inventory {
    public final Map<String, Purchase> purchases = new HashMap<>();

    /** Null when the user does not own the SKU. */
    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
