package com.fensaro.calenderModule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.testing.Ui;

import java.io.IOException;
import java.time.LocalDate;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test helper for the attendance screens: starting them as their callers do, list rows, dialogs, attendance taken. */
public final class AttendanceScreens {
    /** The seeded student of Class 1 A (institute user id), and that class. */
    public static final int STUDENT = 103;
    public static final String CLASS_1A = "1";

    private AttendanceScreens() {
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The Intent the screen started last, for the given screen. */
    public static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + screen.getSimpleName() + " to start, got " + intent);
        return intent;
    }

    /** The row the list shows at the position, once the list holds that many rows. */
    public static View row(RecyclerView list, int position) {
        Ui.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        Ui.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks a view and lets the click's follow-ups run. */
    public static void click(View view) {
        if (!view.performClick()) throw new AssertionError("nothing handled the click on " + view);
        Ui.waitFor(() -> true);
    }

    /** The dialog the screen shows last, once one is showing. */
    public static Dialog dialog() {
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The alert dialog showing the message, once it shows (progress dialogs may show after it). */
    public static androidx.appcompat.app.AlertDialog alert(String message) {
        androidx.appcompat.app.AlertDialog[] found = {null};
        Ui.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof androidx.appcompat.app.AlertDialog && d.isShowing() && d.findViewById(android.R.id.message) != null
                        && message.equals(((android.widget.TextView) d.findViewById(android.R.id.message)).getText().toString())) {
                    found[0] = (androidx.appcompat.app.AlertDialog) d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The view with the id in the popup window the screen shows last. */
    public static <V extends View> V popupView(Activity activity, int id) {
        java.util.List<View> views = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow
                .extract(activity.getSystemService(android.view.WindowManager.class))).getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            V found = views.get(i).findViewById(id);
            if (found != null) return found;
        }
        throw new AssertionError("no popup holds the view");
    }

    /**
     * Waits until every request the screen sent (Volley's queue, Retrofit's calls) has been answered and its answer shown,
     * and no progress dialog shows: an answer arriving after the test would run in a later test class.
     */
    public static void settled() {
        Ui.settled();
    }

    public static String today() {


        return LocalDate.now().toString();
    }

    /**
     * Attendance the seeded teacher took with the app on another phone: Class 1 A on the day, the student with the
     * status (1 present, 2 absent, 3 leave); returns its timestamp key.
     */
    public static String taken(String date, int status) {
        return taken(date, "0", status);
    }

    /** The same, for the subject. */
    public static String taken(String date, String subjectId, int status) {
        String key = "102_" + System.nanoTime();
        try {
            JSONArray data = new JSONArray().put(new JSONObject().put("institute_user_id", STUDENT).put("status", String.valueOf(status)));
            FormBody form = new FormBody.Builder().add("attendance_date", date).add("class_id", CLASS_1A).add("subject_id", subjectId)

                    .add("timestamp_key", key).add("user_id", "2").add("i_id", "1").add("faculty_id", "102")
                    .add("department_id", "1").add("standard_id", "0").add("caption", "").add("data", data.toString())
                    .add("send_sms", "0").add("send_sms_parent", "0").add("send_sms_parent_2", "0").add("send_sms_non", "0").build();
            Request request = new Request.Builder().url("https://edu-portal.example/api/calendar/takeattendance2").post(form).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (!new JSONObject(response.body().string()).optString("status").equals("0")) throw new AssertionError("not taken");
            }
        } catch (IOException | JSONException e) {
            throw new AssertionError("backend stand-in not reachable", e);
        }
        return key;
    }
}
