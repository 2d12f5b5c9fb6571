/*
 * One static slot that creates nothing itself, so whoever reads it has to handle null.
 */
package com.valtavo.freethundervpn.ipaddressapi;

import retrofit2.Retrofit;

/**
 * Holds the one Retrofit client of the public-IP service; UIActivity builds it on first use.
 */
public class APIClient {
    public static Retrofit retrofit;
}
