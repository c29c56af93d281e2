package app.attendance.model;

import io.realm.RealmObject;

/**
 * Realm model of a country of the country list (/api/countrylist_v2, kept in InstituteData):
 * its id (sent as country_id at login), name, dialling code and ISO code. The field names are JSON
 * keys.
 */
public class Country2 extends RealmObject {

    private String id;
    private String name;
    private String phone_code;
    private String iso_code;

    public String getId() {
        return id;
    }

    public String getCountryId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCountryName() {
        return name;
    }

    public String getPhoneCode() {
        return phone_code;
    }

    public String getDialCode() {
        return phone_code;
    }

    public String getCountryCode() {
        return phone_code;
    }

    public String getIsoCode() {
        return iso_code;
    }

    public String getCountryIsoCode() {
        return iso_code;
    }

    public String getShortCode() {
        return iso_code;
    }
}
