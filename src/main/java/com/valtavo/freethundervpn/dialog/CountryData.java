/*
 * A mutable pair with public fields and no logic; whoever builds the list sets both fields
 * directly.
 */
package com.valtavo.freethundervpn.dialog;

import com.anchorfree.partner.api.data.Country;

/**
 * One row of the server list: the country (a) and whether it is locked behind a rewarded ad (b).
 */
public class CountryData {
    public Country a;
    public boolean b;
}
