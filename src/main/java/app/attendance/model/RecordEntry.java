package app.attendance.model;

/**
 * Realm model of a joined classroom in the user's classroom list (InstituteRecord's
 * joined_class); the same fields as RecordDetail.
 */
public class RecordEntry extends RecordDetail {
}
