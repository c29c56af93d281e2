/*
 * Holds one institute row as Realm stores it: plain fields filled from the server's JSON keys, and
 * getters that return each stored value unchanged, with no parsing, defaults or checks. Text
 * fields carry ids, settings, links and some flags, int fields carry counts, permissions and the
 * module switches, and two Realm lists link to the academic years and the children. On a managed
 * instance Realm reads each value from the database when a getter is called, so the object must be
 * used on the thread that owns its Realm.
 */
package app.attendance.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm model of one institute of the signed-in user, with the user's role there, the
 * institute's settings and module switches (1 on, 0 off), its academic years and, for a parent,
 * the children. Stored from the /api/multiinstitute2 answer (DatabaseUtils.replaceOfflineRecord);
 * the field names are the answer's JSON keys.
 */
public class UserProfile2 extends RealmObject {

    /**
     * Ids such as this one are stored as text, not numbers, so compare them with equals; nothing
     * here parses an id that looks numeric.
     */
    private String institute_id;
    private String institute_name;
    private String institute_code;
    private String institute_user_id;
    private String institute_user_name;
    private String profile_pic;
    /**
     * The role is the raw text the server sent, returned unchanged; nothing here maps it to a
     * fixed set of values.
     */
    private String role;
    /**
     * Unlike the int permissions further down, this and add_member_flag are text, so they are
     * tested by string comparison rather than against a number.
     */
    private String edit_access;
    private String add_member_flag;
    /**
     * The active and the selected year are stored separately; nothing here keeps them equal or
     * checks that either names an entry of academic_years.
     */
    private String active_year_id;
    private String selected_year_id;
    private String default_class;
    private String album_id;
    /**
     * Colours are kept as the text the server sent; turning them into a colour value, and handling
     * malformed text, is left to the caller.
     */
    private String color_code;
    private String primary_color;
    private String secondary_color;
    private String tertiary_color;
    /**
     * Links are stored as plain text; nothing here checks that they are valid URLs.
     */
    private String android_link;
    private String app_link;
    private String app_url;
    private String alt_link;
    private String material_title;
    /**
     * These text flags may read null when no value was stored, so a literal-first check such as
     * "1".equals(flag), as RecordDetail uses, avoids a NullPointerException.
     */
    private String guest_flag;
    private String donation_flag;
    private String messaging_flag;
    private String practice_flag;
    private String premium_flag;
    private String premium_member_flag;
    private String show_ads;
    private String list_ad_status;
    private String interstitial_ad_status;
    /**
     * Each drawer setting here pairs with the int flag of the same item below; drawer item seven
     * has a flag but no text setting.
     */
    private String drawer_item_three_setting;
    private String drawer_item_nine_setting;
    private String drawer_item_ten_setting;
    /**
     * Int fields cannot hold null, so a value never stored reads 0, which looks the same as a
     * stored 0 user type or access level.
     */
    private int user_type;
    private int access_level;
    private int other_member_access;
    /**
     * A whole number with no range check, so zero or a negative balance reaches callers exactly as
     * stored.
     */
    private int remaining_balance;
    /**
     * The mode and the transport type are bare ints whose values are not checked here; callers
     * branch on them themselves.
     */
    private int attendance_mode;
    private int create_exam_permission;
    private int add_remark_permission;
    private int transport_type;
    private int wallet_access;
    private int drawer_item_three_flag;
    private int drawer_item_seven_flag;
    private int drawer_item_nine_flag;
    private int drawer_item_ten_flag;
    /**
     * Every switch from here to voice_message_enabled is an int, not a boolean, and any value
     * other than 0 or 1 is kept as sent.
     */
    private int academic_planner_enabled;
    private int achievements_enabled;
    private int add_users_enabled;
    private int attendance_analysis_enabled;
    private int attendance_enabled;
    private int calendar_enabled;
    private int canteen_enabled;
    private int classrooms_enabled;
    private int communication_enabled;
    private int complaint_enabled;
    private int create_event_enabled;
    private int create_target_enabled;
    private int exam_marks_enabled;
    private int exam_scheduler_enabled;
    private int expense_enabled;
    private int faculty_leave_enabled;
    private int faculty_leave_management_enabled;
    private int fees_enabled;
    private int fees_report_enabled;
    private int gallery_enabled;
    private int homework_enabled;
    private int inquiry_enabled;
    private int leave_enabled;
    private int library_enabled;
    private int machine_report_enabled;
    private int material_store_enabled;
    private int progress_report_enabled;
    private int remarks_timeline_enabled;
    private int report_card_enabled;
    private int result_analysis_enabled;
    private int sms_enabled;
    private int student_fee_enabled;
    private int student_leave_enabled;
    private int timetable_enabled;
    private int transport_enabled;
    private int user_attendance_enabled;
    private int user_profile_enabled;
    private int user_remarks_enabled;
    private int voice_message_enabled;
    /**
     * The institute's academic years; getAcademicYears, getInstituteYears and getYears return this
     * list.
     */
    private RealmList<AcademicYear> academic_years;
    /**
     * The signed-in parent's children in this institute.
     */
    private RealmList<StudentRecord2> students;

    public String getInstituteId() {
        return institute_id;
    }

    public String getInstituteName() {
        return institute_name;
    }

    public String getInstituteCode() {
        return institute_code;
    }

    public String getInstituteUserId() {
        return institute_user_id;
    }

    public String getInstituteUserName() {
        return institute_user_name;
    }

    public String getProfilePic() {
        return profile_pic;
    }

    public String getRole() {
        return role;
    }

    public String getEditAccess() {
        return edit_access;
    }

    public String getAddMemberFlag() {
        return add_member_flag;
    }

    public String getActiveYearId() {
        return active_year_id;
    }

    public String getSelectedYearId() {
        return selected_year_id;
    }

    public String getDefaultClass() {
        return default_class;
    }

    public String getAlbumId() {
        return album_id;
    }

    public String getColorCode() {
        return color_code;
    }

    public String getPrimaryColor() {
        return primary_color;
    }

    public String getSecondaryColor() {
        return secondary_color;
    }

    public String getTertiaryColor() {
        return tertiary_color;
    }

    public String getAndroidLink() {
        return android_link;
    }

    public String getAppLink() {
        return app_link;
    }

    public String getAppUrl() {
        return app_url;
    }

    public String getAltLink() {
        return alt_link;
    }

    public String getMaterialTitle() {
        return material_title;
    }

    public String getGuestFlag() {
        return guest_flag;
    }

    public String getDonationFlag() {
        return donation_flag;
    }

    public String getMessagingFlag() {
        return messaging_flag;
    }

    public String getPracticeFlag() {
        return practice_flag;
    }

    public String getPremiumFlag() {
        return premium_flag;
    }

    public String getPremiumMemberFlag() {
        return premium_member_flag;
    }

    public String getShowAds() {
        return show_ads;
    }

    public String getListAdStatus() {
        return list_ad_status;
    }

    public String getInterstitialAdStatus() {
        return interstitial_ad_status;
    }

    public String getDrawerItemThreeSetting() {
        return drawer_item_three_setting;
    }

    public String getDrawerItemNineSetting() {
        return drawer_item_nine_setting;
    }

    public String getDrawerItemTenSetting() {
        return drawer_item_ten_setting;
    }

    public int getUserType() {
        return user_type;
    }

    public int getAccessLevel() {
        return access_level;
    }

    public int getOtherMemberAccess() {
        return other_member_access;
    }

    public int getRemainingBalance() {
        return remaining_balance;
    }

    public int getAttendanceMode() {
        return attendance_mode;
    }

    public int getCreateExamPermission() {
        return create_exam_permission;
    }

    public int getTransportType() {
        return transport_type;
    }

    public int getDrawerItemThreeFlag() {
        return drawer_item_three_flag;
    }

    public int getDrawerItemSevenFlag() {
        return drawer_item_seven_flag;
    }

    public int getDrawerItemNineFlag() {
        return drawer_item_nine_flag;
    }

    public int getDrawerItemTenFlag() {
        return drawer_item_ten_flag;
    }

    /**
     * Despite the is prefix this returns the int, so it cannot sit directly in an if; callers
     * compare it, for example isAcademicPlannerEnabled() == 1.
     */
    public int isAcademicPlannerEnabled() {
        return academic_planner_enabled;
    }

    public int isAchievementsEnabled() {
        return achievements_enabled;
    }

    public int isAddUsersEnabled() {
        return add_users_enabled;
    }

    public int isAttendanceAnalysisEnabled() {
        return attendance_analysis_enabled;
    }

    public int isAttendanceEnabled() {
        return attendance_enabled;
    }

    public int isCalendarEnabled() {
        return calendar_enabled;
    }

    public int isCanteenEnabled() {
        return canteen_enabled;
    }

    public int isClassroomsEnabled() {
        return classrooms_enabled;
    }

    public int isCommunicationEnabled() {
        return communication_enabled;
    }

    public int isComplaintEnabled() {
        return complaint_enabled;
    }

    public int isCreateEventEnabled() {
        return create_event_enabled;
    }

    public int isCreateTargetEnabled() {
        return create_target_enabled;
    }

    public int isExamMarksEnabled() {
        return exam_marks_enabled;
    }

    public int isExamSchedulerEnabled() {
        return exam_scheduler_enabled;
    }

    public int isExpenseEnabled() {
        return expense_enabled;
    }

    public int isFacultyLeaveEnabled() {
        return faculty_leave_enabled;
    }

    public int isFacultyLeaveManagementEnabled() {
        return faculty_leave_management_enabled;
    }

    public int isFeesEnabled() {
        return fees_enabled;
    }

    public int isFeesReportEnabled() {
        return fees_report_enabled;
    }

    public int isGalleryEnabled() {
        return gallery_enabled;
    }

    public int isHomeworkEnabled() {
        return homework_enabled;
    }

    public int isInquiryEnabled() {
        return inquiry_enabled;
    }

    public int isLeaveEnabled() {
        return leave_enabled;
    }

    public int isLibraryEnabled() {
        return library_enabled;
    }

    public int isMachineReportEnabled() {
        return machine_report_enabled;
    }

    public int isMaterialStoreEnabled() {
        return material_store_enabled;
    }

    public int isProgressReportEnabled() {
        return progress_report_enabled;
    }

    public int isRemarksTimelineEnabled() {
        return remarks_timeline_enabled;
    }

    public int isReportCardEnabled() {
        return report_card_enabled;
    }

    public int isResultAnalysisEnabled() {
        return result_analysis_enabled;
    }

    public int isSmsEnabled() {
        return sms_enabled;
    }

    public int isStudentFeeEnabled() {
        return student_fee_enabled;
    }

    public int isStudentLeaveEnabled() {
        return student_leave_enabled;
    }

    public int isTimetableEnabled() {
        return timetable_enabled;
    }

    public int isTransportEnabled() {
        return transport_enabled;
    }

    public int isUserAttendanceEnabled() {
        return user_attendance_enabled;
    }

    public int isUserProfileEnabled() {
        return user_profile_enabled;
    }

    public int isUserRemarksEnabled() {
        return user_remarks_enabled;
    }

    public int isVoiceMessageEnabled() {
        return voice_message_enabled;
    }

    /**
     * On a managed object this is Realm's live list rather than a copy; adding or removing years
     * through it changes the stored institute and must happen inside a write transaction.
     */
    public RealmList<AcademicYear> getAcademicYears() {
        return academic_years;
    }

    public RealmList<AcademicYear> getInstituteYears() {
        return academic_years;
    }

    public RealmList<AcademicYear> getYears() {
        return academic_years;
    }

    /**
     * Also the stored list itself, not a copy, with the same write-transaction rule as the years
     * list.
     */
    public RealmList<StudentRecord2> getStudents() {
        return students;
    }

    /**
     * Declared among the int permissions but read after the lists; like them it returns the raw
     * int, 0 when never stored.
     */
    public int getAddRemarkPermission() {
        return add_remark_permission;
    }

    public int getWalletAccess() {
        return wallet_access;
    }

    /** 1 when the institute profile offers its contact form. */
    private int contact_enabled;

    /**
     * Read the same way as the other switches: the raw int, with no conversion to a boolean.
     */
    public int isContactEnabled() {
        return contact_enabled;
    }
}
