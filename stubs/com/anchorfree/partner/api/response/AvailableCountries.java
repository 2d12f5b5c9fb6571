// Stand-in for the partner SDK's AvailableCountries (outside code): the backend's country list (a()).
package com.anchorfree.partner.api.response;

import com.anchorfree.partner.api.data.Country;
import java.util.ArrayList;
import java.util.List;

public class AvailableCountries {
    private List<Country> countries = new ArrayList<>();

    public List<Country> a() {
        return countries;
    }
}
