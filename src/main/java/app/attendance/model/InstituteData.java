package app.attendance.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm model of the country list answer (/api/countrylist_v2) as DatabaseUtils.storeInstituteData
 * keeps it: its countries become Country2 objects.
 */
public class InstituteData extends RealmObject {

    private RealmList<Country2> countries;
}
