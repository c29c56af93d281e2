package app.attendance.model;

import io.realm.RealmObject;

/**
 * Realm model that DatabaseUtils.clearTimetables empties before offline data is stored; nothing
 * in the app stores one.
 */
public class TimetableDay extends RealmObject {
}
