// Stand-in for the partner SDK's Country (outside code): a country code and how many servers the
// backend has there (b()).
package com.anchorfree.partner.api.data;

public class Country {
    private String country;
    private int servers;

    public String getCountry() {
        return country;
    }

    public int b() {
        return servers;
    }
}
