package app.attendance.model;

import io.realm.RealmObject;

/**
 * Realm model of the login answer as DatabaseUtils.storeClassData keeps it. Nothing in the app
 * reads it back, so it keeps none of the answer's values.
 */
public class ClassData extends RealmObject {
}
