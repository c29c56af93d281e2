package com.fensaro.model;

import app.attendance.model.Country2;
import java.util.List;

/**
 * Reply of /api/countrylist_v2, read by Gson: field names are the JSON keys.
 */
public class AuthenticationCountryListModel {
    private List<Country2> countryList;
    /** The same list under the key the offline store (InstituteData.countries) keeps it by. */
    private List<Country2> countries;
    private List<Country2> data;
    private int status;

    public List<Country2> getCountryList() {
        return countryList;
    }

    public List<Country2> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
