package com.school365.csi.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.FileProvider;

import app.attendance.model.AcademicYear;
import app.attendance.model.Department;
import app.attendance.model.UserProfile2;
import app.storage.prefs.PrefsHelper;

import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.authenticationModule.AuthenticationLoginActivity;
import com.fensaro.model.AuthenticationLoginDataModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.google.android.material.textfield.TextInputLayout;
import com.school365.csi.R;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Callback;

/**
 * Test helper: starts a test signed in as one of the users seeded in the backend stand-in (stubs/server/seed.json),
 * with the session the app keeps after its login and its dashboard's first loads, so that a module's screen can be
 * started directly with the Intent its real caller builds.
 * <ol>
 * <li>The login answer comes from the stand-in's /api/login through the app's own call (ApiInterface.getLoginDataCall),
 * for the seeded mobile and password.</li>
 * <li>The app's LoginCallback stores it, as for status 0 on the login screen (preferences, ClassroomHelper, ClassData
 * through DatabaseUtils.storeClassData). The network shows offline for that moment only, so the login screen fetches
 * no country list and LoginCallback's chat socket (ChatSocket.connect) stays closed: a test of the chat connects it.
 * The Intent of the dashboard it starts is taken off the started ones, unstarted: the test starts its screen.</li>
 * <li>The dashboard then loads the user's institute profiles (/api/multiinstitute2, kept by
 * DatabaseUtils.replaceOfflineRecord) and its offline data (/api/offlineuserdata_2 with the audience of the selected
 * department's classes from /api/offlineuserdata_audience_temp, kept through DatabaseUtils.storeOfflineUsers, as
 * DashboardActivity does), and selects the profile's first year and department (DatabaseUtils.getCurrentInstitute;
 * the preferences LoginSuccessHandler sets).</li>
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
            // FileProvider keeps the folders it resolved first, and each test has folders of its own
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            return signIn(user);
        } catch (IOException | JSONException | ReflectiveOperationException e) {
            throw new AssertionError("sign-in as " + user + " failed", e);
        }
    }

    /** Types the mobile and password into a new login screen, as a user does (the country picked first), and taps Login. */
    public static AuthenticationLoginActivity typed(String mobile, String password) {
        AuthenticationLoginActivity login = Robolectric.buildActivity(AuthenticationLoginActivity.class).setup().get();
        TextInputLayout country = login.findViewById(R.id.edtCountry);
        country.getEditText().performClick();
        // the tap asks for the country list again (the screen's own request is still out): both answers come first
        Ui.settle();
        Ui.waitFor(() -> !country.getEditText().getText().toString().isEmpty());
        login.<TextInputLayout>findViewById(R.id.edtMobileNumber).getEditText().setText(mobile);
        login.<TextInputLayout>findViewById(R.id.edtPassword).getEditText().setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    @SuppressWarnings("unchecked")
    private static AuthenticationLoginDataModel signIn(User user) throws IOException, JSONException {
        retrofit2.Response<AuthenticationLoginDataModel> answer = ApiHelper.getApiInterface().getLoginDataCall("101",
                user.mobile, user.password, "robolectric", "android", "", "Robolectric", "91", "10.0", "1").execute();
        AuthenticationLoginDataModel model = answer.body();
        if (model == null || model.getStatus() != 0) throw new AssertionError("login refused: " + answer);

        // LoginCallback.onResponse on the login screen, offline: its chat socket and country list are not fetched
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            AuthenticationLoginActivity login = Robolectric.buildActivity(AuthenticationLoginActivity.class).create().get();
            Constructor<?> callback = Class.forName("com.fensaro.authenticationModule.LoginCallback").getDeclaredConstructor(AuthenticationLoginActivity.class);
            callback.setAccessible(true);
            ((Callback<AuthenticationLoginDataModel>) callback.newInstance(login)).onResponse(null, answer);
            shadowOf(login).getNextStartedActivity();
            shadowOf(login).getNextStartedActivityForResult();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(network);
        }

        // The dashboard: institute profiles, then the selection of the first year and department
        new DatabaseUtils().replaceOfflineRecord(post("multiinstitute2",
                new FormBody.Builder().add("user_id", String.valueOf(model.getID())).build()));
        UserProfile2 profile = new DatabaseUtils().getCurrentInstitute();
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
        new DatabaseUtils().storeOfflineUsers(offline);
        return model;
    }

    private static String post(String path, FormBody form) throws IOException {
        try (Response response = CLIENT.newCall(new Request.Builder().url(API + path).post(form).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException(path + ": HTTP " + response.code());
            return response.body().string();
        }
    }
}
