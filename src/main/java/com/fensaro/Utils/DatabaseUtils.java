/*
 * Replaces stored Realm records with objects parsed from server JSON and queries them back through
 * the thread's default Realm. Each instance opens a write transaction in its constructor, and
 * every write method relies on it because Realm rejects changes outside one. Methods that commit,
 * including the readers getAllItems, getCurrentInstitute and getInstituteNamesAndIds, end that
 * transaction and open none, so later writes through the same instance have no transaction.
 * Methods that delete without committing, such as clearTimetables and deleteEventsByTimestamp,
 * leave their changes pending until a commit or cancel on that Realm.
 */
package com.fensaro.Utils;

import android.util.Log;

import app.attendance.model.AcademicYear;
import app.attendance.model.AttendanceSubmitObj;
import app.attendance.model.ClassData;
import app.attendance.model.ClassRoom;
import app.attendance.model.ClassSubject;
import app.attendance.model.Country2;
import app.attendance.model.DeptRecord;
import app.attendance.model.Department;
import app.attendance.model.Department2;
import app.attendance.model.InstituteData;
import app.attendance.model.InstituteRecord;
import app.attendance.model.Member;
import app.attendance.model.OfflineRecord;
import app.attendance.model.OfflineUserList;
import app.attendance.model.RecordDetail;
import app.attendance.model.RecordEntry;
import app.attendance.model.SectionItemRecord;
import app.attendance.model.TimetableData;
import app.attendance.model.TimetableDay;
import app.attendance.model.TimetablePeriod;
import app.attendance.model.UserProfile2;
import app.storage.prefs.PrefsHelper;

import com.fensaro.calenderModule.Event.EventModel;
import com.fensaro.calenderModule.Exam.ExamRecord;
import com.fensaro.calenderModule.Exam.ExamResultSummary;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DatabaseUtils {
    private Realm realm;
    private String logTag = "DatabaseUtils";

    public DatabaseUtils() {
        try {
            this.realm = Realm.getDefaultInstance();
            // Realm caches instances per thread, so another DatabaseUtils on this thread may
            // already have opened the transaction, and beginTransaction inside an open one throws.
            if (!this.realm.isInTransaction())
                this.realm.beginTransaction();
        } catch (Exception e) {
            // If setup throws, the default Realm file is deleted and an instance is fetched
            // once more. A second failure propagates out of the constructor.
            e.printStackTrace();
            Log.e(logTag, "DatabaseUtils: " + e);
            // Realm.deleteRealm throws while an instance of the file is still open, so this one is
            // closed first.
            if (this.realm != null)
                this.realm.close();
            // Deleting the file drops every stored object, so the retry starts with an empty
            // database.
            Realm.deleteRealm(Realm.getDefaultConfiguration());
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
        }
    }


    /**
     * Clears the timetable types and InstituteRecord, then stores the whole array as one
     * OfflineUserList and commits; either way the constructor's transaction is over when this
     * returns normally.
     */
    public void storeOfflineUsers(JSONArray jsonArrayItems) {
        // Runs before anything is parsed. If the JSON later fails, the transaction is cancelled, so
        // the clearing is rolled back and nothing new is stored.
        clearTimetables();
        // Wrapping the bare array under the key offlineUserList gives createObjectFromJson a JSON
        // object to map.
        JSONObject resultArry = new JSONObject();
        try {
            resultArry.put("offlineUserList", jsonArrayItems);
            Log.e(logTag, "storeOfflineUser: " + resultArry);

            JSONArray offlineUserList = resultArry.getJSONArray("offlineUserList");
            //================= User Offlne ===================
            int DepartmentsId = 0;
            // Only the last id survives: for entries whose departments have ids 3 and 5, then 7,
            // DepartmentsId ends at 7. An entry without a departments array makes getJSONArray
            // throw JSONException, which cancels everything.
            for (int i = 0; i < offlineUserList.length(); i++) {
                JSONArray departments = ((JSONObject) offlineUserList.get(i)).getJSONArray("departments");
                for (int j = 0; j < departments.length(); j++) {
                    DepartmentsId = ((JSONObject) departments.get(j)).getInt("id");
                    Log.e(logTag, "storeOfflineUser:DepartmentsId = " + DepartmentsId);
                }
            }

            RealmQuery<Department2> r = realm.where(Department2.class);
            r.equalTo("id", DepartmentsId);
            if (r.findAll().isValid()) {
                Log.e(logTag, "storeOfflineUser: TRUE");
            }
            realm.copyToRealm(realm.createObjectFromJson(OfflineUserList.class, resultArry));
            realm.commitTransaction();

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(logTag, "storeOfflineUsers: " + e);
            if (realm.isInTransaction())
                realm.cancelTransaction();
        }
    }


    /**
     * Replaces all InstituteData and all Country2 rows with what the response parses to, then
     * commits.
     */
    public void storeInstituteData(JSONObject responseJSON) {
        realm.delete(InstituteData.class);
        realm.delete(Country2.class);
        realm.copyToRealm(realm.createObjectFromJson(InstituteData.class, responseJSON));
        realm.commitTransaction();
    }

    public void storeClassData(JSONObject responseJSON) {
        realm.delete(ClassData.class);
        realm.copyToRealm(realm.createObjectFromJson(ClassData.class, responseJSON));
        realm.commitTransaction();
    }


    /**
     * Live results of every DeptRecord; nothing is committed, so the transaction stays open.
     */
    public RealmResults<DeptRecord> getAllRecords() {
        RealmResults<DeptRecord> DeptRecords = realm.where(DeptRecord.class).findAll();
        RealmResults<Department2> subjects = realm.where(Department2.class).findAll();
        return DeptRecords;
    }


    /**
     * Detail list of the first InstituteRecord with this i_id; with no match, an empty unmanaged
     * RealmList instead of null.
     */
    public RealmList<RecordDetail> getFirstItemById(String i_id) {
        RealmQuery<InstituteRecord> r = realm.where(InstituteRecord.class);
        r.equalTo("i_id", i_id);
        RealmResults<InstituteRecord> result = r.findAll();
        if (result != null && result.size() > 0) {
            return result.get(0).getRecordDetails();
        } else {
            return new RealmList<>();
        }
    }

    /**
     * Commits before returning; the results stay live and readable while the Realm is open.
     */
    public List<Country2> getAllItems() {
        RealmResults<Country2> results = realm.where(Country2.class).findAll();
        realm.commitTransaction();
        return results;
    }

    /**
     * First UserProfile2 whose institute_id equals the id saved in preferences under institute_id,
     * or null; commits the transaction.
     */
    public UserProfile2 getCurrentInstitute() {
        String currentInstitute = PrefsHelper.getString("institute_id", "");
        Log.d(logTag, "getCurrentInstituteObj: ======== currentInstitute" + currentInstitute);

        RealmQuery<UserProfile2> realmQuery = realm.where(UserProfile2.class);
        realmQuery.equalTo("institute_id", currentInstitute);
        UserProfile2 result = realmQuery.findFirst();

        realm.commitTransaction();
        return result;
    }

    /**
     * Two parallel lists in query order, names at index 0 and ids at index 1: profiles A with id
     * "4" and B with id "9" give [[A, B], ["4", "9"]]; with no profiles both lists are empty.
     */
    public List<List<String>> getInstituteNamesAndIds() {
        RealmResults<UserProfile2> results = realm.where(UserProfile2.class).findAll();
        realm.commitTransaction();

        List<String> institute_name = new ArrayList<>();
        List<String> institute_id = new ArrayList<>();
        if (results != null) {
            for (int i = 0; i < results.size(); i++) {
                institute_name.add(results.get(i).getInstituteName());
                institute_id.add(results.get(i).getInstituteId());
            }
        }

        List<List<String>> result = new ArrayList<>();
        result.add(institute_name);
        result.add(institute_id);
        return result;
    }


    public RealmResults<ClassSubject> getSubjectsByClassId(String classId) {
        RealmQuery<ClassSubject> query = realm.where(ClassSubject.class);
        query.equalTo("class_id", classId);
        RealmResults<ClassSubject> subjects = query.findAll();
        return subjects;
    }


    /**
     * Empties the three record types, then parses i_id as JSON object text into a new
     * InstituteRecord; text that is not a JSON object makes createObjectFromJson throw.
     */
    public void clearUserData(String i_id) {
        realm.delete(InstituteRecord.class);
        realm.delete(RecordDetail.class);
        realm.delete(RecordEntry.class);
        realm.copyToRealm(realm.createObjectFromJson(InstituteRecord.class, i_id));
        realm.commitTransaction();
    }

    /**
     * Parses m_id as JSON text into one more ClassSubject, keeping existing rows, and commits.
     */
    public void addClassRecord(String m_id) {
        realm.copyToRealm(realm.createObjectFromJson(ClassSubject.class, m_id));
        realm.commitTransaction();
    }

    /**
     * Also wipes every UserProfile2, so getCurrentInstitute and getInstituteName find nothing
     * until profiles are stored again.
     */
    public void replaceOfflineRecord(String data) {
        realm.where(OfflineRecord.class).findAll().deleteAllFromRealm();
        realm.where(UserProfile2.class).findAll().deleteAllFromRealm();
        realm.copyToRealm(realm.createObjectFromJson(OfflineRecord.class, data));
        realm.commitTransaction();
    }


    /**
     * Drops every ExamResultSummary plus the ExamRecords with this timestamp_key, without
     * committing.
     */
    public void deleteExamsByTimestamp(String tms_key) {
        realm.delete(ExamResultSummary.class);
        RealmQuery<ExamRecord> r = realm.where(ExamRecord.class);
        r.equalTo("timestamp_key", tms_key);
        RealmResults<ExamRecord> results = r.findAll();
        if (results != null)
            results.deleteAllFromRealm();
    }

    /**
     * Same lookup as getFirstItemById but returns the entry list; empty RealmList when no
     * InstituteRecord matches.
     */
    public RealmList<RecordEntry> getItemsByItemId(String i_id) {
        RealmQuery<InstituteRecord> r = realm.where(InstituteRecord.class);
        r.equalTo("i_id", i_id);
        RealmResults<InstituteRecord> result = r.findAll();
        if (result != null && result.size() > 0) {
            return result.get(0).getRecordEntries();
        } else {
            return new RealmList<>();
        }
    }

    /**
     * Deletes all four types without committing; the caller's later commit or cancel decides
     * whether the deletions persist.
     */
    public void clearTimetables() {
        realm.where(TimetableData.class).findAll().deleteAllFromRealm();
        realm.where(TimetableDay.class).findAll().deleteAllFromRealm();
        realm.where(TimetablePeriod.class).findAll().deleteAllFromRealm();
        realm.where(InstituteRecord.class).findAll().deleteAllFromRealm();
    }

    /**
     * Deletes every object of every model type and commits.
     */
    public void refreshDatabase() {
        realm.deleteAll();
        realm.commitTransaction();
    }

    /**
     * Gathers the Department2 subjects of all DeptRecords for the saved institute, picks the one
     * whose id equals selected_dept_id (the last one if several match), and returns its class
     * rooms or an empty list.
     */
    public RealmList<ClassRoom> getSelectedDepartmentItems() {
        RealmList<Department2> results = new RealmList<>();
        // The saved institute id must be numeric text, or Integer.valueOf throws
        // NumberFormatException.
        int userInstituteId = Integer.valueOf(PrefsHelper.getString("institute_id", ""));
        int selectedDeptId = PrefsHelper.getInt("selected_dept_id", 0);
        // Built on the same thread, this instance shares the cached Realm and finds the
        // transaction already open, so it begins none.
        DatabaseUtils db = new DatabaseUtils();
        RealmResults<DeptRecord> deptRecords = db.getRecordsByItemId(userInstituteId);
        for (int i = 0; i < deptRecords.size(); i++)
            results.addAll(deptRecords.get(i).getSubjects());

        Department2 selectedDept = null;
        for (int i = 0; i < results.size(); i++) {
            if (results.get(i).getId() == selectedDeptId)
                selectedDept = results.get(i);
        }
        return selectedDept != null ? selectedDept.getClassRooms() : new RealmList<>();
    }

    /**
     * Looks up an AcademicYear by numeric id and returns its departments; unlike the list getters
     * it returns null when none matches, and a non-numeric cls_id throws NumberFormatException.
     */
    public RealmList<Department> getMemberItemsById(String cls_id) {
        RealmQuery<AcademicYear> query = realm.where(AcademicYear.class);
        query.equalTo("id", Integer.parseInt(cls_id));
        AcademicYear classRoom = query.findFirst();
        return classRoom != null ? classRoom.getDepartments() : null;
    }


    /**
     * Drops every SectionItemRecord and the AttendanceSubmitObj rows with this timestamp_key, then
     * commits.
     */
    public void deleteCalendarEntriesByTimestamp(String ts) {
        realm.delete(SectionItemRecord.class);
        RealmQuery<AttendanceSubmitObj> r = realm.where(AttendanceSubmitObj.class);
        r.equalTo("timestamp_key", ts);
        RealmResults<AttendanceSubmitObj> results = r.findAll();
        if (results != null)
            results.deleteAllFromRealm();
        realm.commitTransaction();
    }


    /**
     * Removes EventModel rows with this timestamp_key, leaving the commit to a later call.
     */
    public void deleteEventsByTimestamp(String tms_key) {
        RealmQuery<EventModel> r = realm.where(EventModel.class);
        r.equalTo("timestamp_key", tms_key);
        RealmResults<EventModel> result = r.findAll();
        if (result != null)
            result.deleteAllFromRealm();
    }

    /**
     * Institute name for the given institute_id, or an empty string when no profile matches.
     */
    public String getInstituteName(String id) {
        RealmQuery<UserProfile2> realmQuery = realm.where(UserProfile2.class);
        realmQuery.equalTo("institute_id", id);
        UserProfile2 record = realmQuery.findFirst();

        return (record != null) ? record.getInstituteName() : "";
    }

    public boolean hasOfflineData() {
        RealmResults<DeptRecord> record = realm.where(DeptRecord.class).findAll();
        return (record != null && record.size() > 0);
    }

    public RealmResults<DeptRecord> getRecordsByItemId(int itemId) {
        RealmQuery<DeptRecord> r = realm.where(DeptRecord.class);
        r.equalTo("i_id", itemId);
        RealmResults<DeptRecord> result = r.findAll();
        return result;
    }

    /**
     * Scans DeptRecords matching item and year in order and returns the member count of the first
     * class with id class_id; 0 when none matches. If the first record lacks class 12 and the
     * second holds it with 30 members, the result is 30; a match with a null member list is passed
     * over.
     */
    public int getItemCount(int item_id, String year_id, int class_id) {
        RealmQuery<DeptRecord> r = realm.where(DeptRecord.class);
        r.equalTo("i_id", item_id);
        r.equalTo("year_id", year_id);

        RealmResults<DeptRecord> result = r.findAll();
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                RealmList<Department2> classes = result.get(i).getSubjects();
                if (classes != null && classes.size() > 0) {
                    RealmQuery<Department2> rr = classes.where();
                    rr.equalTo("id", class_id);
                    Department2 currentClass = rr.findFirst();
                    if (currentClass != null) {
                        RealmList<Member> members = currentClass.getMembers();
                        if (members != null)
                            return members.size();
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Replaces every SectionItemRecord with one parsed from the JSON text in i_id, then commits.
     */
    public void deleteInstitutes(String i_id) {
        realm.delete(SectionItemRecord.class);
        realm.copyToRealm(realm.createObjectFromJson(SectionItemRecord.class, i_id));
        realm.commitTransaction();
    }

    public void storeExamData(JSONObject responseJSON) {
        realm.delete(ExamResultSummary.class);
        realm.copyToRealm(realm.createObjectFromJson(ExamResultSummary.class, responseJSON));
        realm.commitTransaction();
    }

}
