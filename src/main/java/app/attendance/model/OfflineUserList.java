package app.attendance.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm model of the offline data (/api/offlineuserdata_2) as DatabaseUtils.storeOfflineUsers keeps
 * it: each entry of the answer becomes a DeptRecord.
 */
public class OfflineUserList extends RealmObject {

    private RealmList<DeptRecord> offlineUserList;
}
