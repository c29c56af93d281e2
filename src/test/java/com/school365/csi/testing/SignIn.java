package com.school365.csi.testing;

import android.content.Context;

import app.attendance.model.AcademicYear;
import app.attendance.model.ClassData;
import app.attendance.model.Department;
import app.attendance.model.InstituteRecord;
import app.attendance.model.OfflineUserList;
import app.attendance.model.TimetableData;
import app.attendance.model.TimetableDay;
import app.attendance.model.TimetablePeriod;
import app.attendance.model.UserProfile2;
import app.storage.prefs.PrefsHelper;

import com.fensaro.common.ClassroomHelper;
import com.fensaro.model.AuthenticationLoginDataModel;
import com.google.gson.Gson;

import io.realm.Realm;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: starts a test signed in as one of the users seeded in the backend stand-in (stubs/server/seed.json),
 * with the session the app keeps after its login and its dashboard's first loads, so that a module's screen can be
 * started directly with the Intent its real caller builds.
 * <ol>
 * <li>The login answer comes from the stand-in's /api/login (the real answer, for the seeded mobile and password).</li>
 * <li>What LoginCallback stores for status 0 (preferences, ClassroomHelper, ClassData in Realm) is stored the same
 * way: LoginCallback needs the login screen, which comes into the build last, so its lines are repeated here.
 * DatabaseUtils (com.fensaro.Utils) is not in the build yet either: {@link #storeClassData}, {@link #currentInstitute}
 * and {@link #storeOfflineUsers} do what its methods of the same names do.</li>
 * <li>The dashboard then loads the user's institute profiles (/api/multiinstitute2, kept in Realm as UserProfile2)
 * and its offline data (/api/offlineuserdata_2 with the audience of the selected department's classes from
 * /api/offlineuserdata_audience_temp, kept through DatabaseUtils.storeOfflineUsers, as DashboardActivity does), and
 * selects the profile's first year and department (the preferences LoginSuccessHandler sets).</li>
 * </ol>
 * The app's Application (MyApplication) has set up PrefsHelper and Realm before, as in the app. Call it at the start of
 * a test, before starting the screen.
 */
public final class SignIn {
    /** The seeded users (mobile, password, institute to enter). */
    public enum User {
        ADMIN("9000000001", "admin123"),
        FACULTY("9000000002", "faculty123"),
        STUDENT("9000000003", "student123"),
        PARENT("9000000004", "parent123");

        public final String mobile;
        public final String password;

        User(String mobile, String password) {
            this.mobile = mobile;
            this.password = password;
        }
    }

    private static final String API = "https://school-portal.example/api/";
    /** One client for every sign-in: a client each would leave its own idle connection and pool thread behind. */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private SignIn() {
    }

    /** Signs in as the user in the seeded school (institute 1); returns the login answer. */
    public static AuthenticationLoginDataModel as(User user) {
        Ui.enableClicks();
        try {
            return signIn(user);
        } catch (IOException | JSONException e) {
            throw new AssertionError("sign-in as " + user + " failed", e);
        }
    }

    private static AuthenticationLoginDataModel signIn(User user) throws IOException, JSONException {
        Context context = RuntimeEnvironment.getApplication();
        String answer = post("login", new FormBody.Builder().add("country_id", "101").add("mobile", user.mobile)
                .add("password", user.password).add("deviceId", "robolectric").add("device_type", "android")
                .add("fcm_token", "").add("device_name", "Robolectric").add("app_version", "91")
                .add("app_version_code", "10.0").add("institute_id", "1").build());
        AuthenticationLoginDataModel model = new Gson().fromJson(answer, AuthenticationLoginDataModel.class);
        if (model.getStatus() != 0) throw new AssertionError("login refused: " + answer);

        // LoginCallback.onResponse, status 0
        PrefsHelper.putString("user112", String.valueOf(model.getID()));
        PrefsHelper.putString("institute_name", model.getInstitute_name());
        PrefsHelper.putString("institute_id", String.valueOf(model.getInstitute_id()));
        PrefsHelper.putBoolean("Show_admin_tooltip", true);
        PrefsHelper.putString("user_name", model.getName());
        PrefsHelper.putString("cityName1", model.getCityName());
        PrefsHelper.putString("user_id", String.valueOf(model.getID()));
        PrefsHelper.putString("institute_logo", model.getInstitute_logo());
        PrefsHelper.putString("pic111", model.getUser_pic());
        PrefsHelper.putString("institute_user_id", String.valueOf(model.getInstitute_user_id()));
        PrefsHelper.putString("countryId", String.valueOf(model.getCountrie_id()));
        PrefsHelper.putString("token", model.getToken());
        PrefsHelper.putString("role", String.valueOf(model.getRole_id()));
        PrefsHelper.putString("subrole", String.valueOf(model.getSubrole_id()));
        PrefsHelper.putString("student_i_id", String.valueOf(model.getChildren_id()));
        PrefsHelper.putString("institute_user_name", model.getName());
        PrefsHelper.save();
        ClassroomHelper classroomHelper = new ClassroomHelper(context);
        classroomHelper.setUser(model.getName(), String.valueOf(model.getID()));
        classroomHelper.setCityName(model.getCityName());
        classroomHelper.setUserName(model.getName());
        classroomHelper.setUserPic(model.getUser_pic());
        classroomHelper.setInstituteId(String.valueOf(model.getInstitute_id()));
        classroomHelper.setInstituteName(model.getInstitute_name());
        storeClassData(new JSONObject(new Gson().toJson(model)));

        // The dashboard: institute profiles, then the selection of the first year and department
        JSONArray profiles = new JSONObject(post("multiinstitute2",
                new FormBody.Builder().add("user_id", String.valueOf(model.getID())).build())).getJSONArray("data");
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.delete(UserProfile2.class);
            for (int i = 0; i < profiles.length(); i++) r.createObjectFromJson(UserProfile2.class, profiles.optJSONObject(i));
        });
        UserProfile2 profile = currentInstitute();
        AcademicYear year = (AcademicYear) profile.getAcademicYears().get(0);
        Department department = (Department) year.getDepartments().get(0);
        PrefsHelper.put("remainingBalance", profile.getRemainingBalance());
        PrefsHelper.put("institute_user_id", profile.getInstituteUserId());
        PrefsHelper.put("role", profile.getRole());
        PrefsHelper.put("selected_year_id", year.getYearId());
        PrefsHelper.put("selected_year_name", year.getYearName());
        PrefsHelper.put("selected_dept_id", department.getDeptId());
        PrefsHelper.put("selected_dept_name", department.getDeptName());
        PrefsHelper.save();

        // The offline data of the selected department, with the audience of each of its classes
        JSONArray offline = new JSONArray(post("offlineuserdata_2", new FormBody.Builder()
                .add("i_id", String.valueOf(model.getInstitute_id())).add("user_id", String.valueOf(model.getInstitute_user_id()))
                .add("year_id", String.valueOf(year.getYearId())).add("department_id", String.valueOf(department.getDeptId())).build()));
        JSONArray departments = offline.getJSONObject(0).getJSONArray("departments");
        for (int j = 0; j < departments.length(); j++) {
            JSONObject d = departments.getJSONObject(j);
            if (d.optInt("id") != department.getDeptId()) continue;
            JSONArray standards = d.getJSONArray("standards");
            for (int k = 0; k < standards.length(); k++) {
                JSONArray audience = new JSONObject(post("offlineuserdata_audience_temp", new FormBody.Builder()
                        .add("i_id", String.valueOf(model.getInstitute_id())).add("year_id", String.valueOf(year.getYearId()))
                        .add("user_id", String.valueOf(model.getInstitute_user_id())).add("department_id", String.valueOf(department.getDeptId()))
                        .add("standard_id", String.valueOf(standards.getJSONObject(k).optInt("standard_id"))).build()))
                        .getJSONArray("departments").getJSONObject(0).getJSONArray("audience");
                for (int l = 0; l < audience.length(); l++) d.getJSONArray("audience").put(audience.getJSONObject(l));
            }
        }
        storeOfflineUsers(offline);
        return model;
    }

    /** DatabaseUtils.storeClassData: the login answer as the only ClassData. */
    private static void storeClassData(JSONObject login) {
        Realm.getDefaultInstance().executeTransaction(r -> {
            r.delete(ClassData.class);
            r.createObjectFromJson(ClassData.class, login);
        });
    }

    /** DatabaseUtils.getCurrentInstitute: the profile of the institute in the "institute_id" preference. */
    private static UserProfile2 currentInstitute() {
        return Realm.getDefaultInstance().where(UserProfile2.class)
                .equalTo("institute_id", PrefsHelper.getString("institute_id", "")).findFirst();
    }

    /** DatabaseUtils.storeOfflineUsers: clears the timetables and keeps the array as the OfflineUserList. */
    private static void storeOfflineUsers(JSONArray offline) throws JSONException {
        JSONObject list = new JSONObject().put("offlineUserList", offline);
        Realm.getDefaultInstance().executeTransaction(r -> {
            r.delete(TimetableData.class);
            r.delete(TimetableDay.class);
            r.delete(TimetablePeriod.class);
            r.delete(InstituteRecord.class);
            r.createObjectFromJson(OfflineUserList.class, list);
        });
    }

    private static String post(String path, FormBody form) throws IOException {
        try (Response response = CLIENT.newCall(new Request.Builder().url(API + path).post(form).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException(path + ": HTTP " + response.code());
            return response.body().string();
        }
    }
}
