package app.attendance.model;

import com.data.realm.OfflineClassMembers;

/**
 * The classroom member list as DatabaseUtils stores and queries it; it is an OfflineClassMembers,
 * the name its readers use.
 */
public class ClassSubject extends OfflineClassMembers {
}
