package app.attendance.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm model of the /api/multiinstitute2 answer as DatabaseUtils.replaceOfflineRecord keeps it:
 * each institute of its "data" becomes a UserProfile2.
 */
public class OfflineRecord extends RealmObject {

    private RealmList<UserProfile2> data;
}
