/*
 * Gives classroom fragments shared state set up in onAttach: the host activity as both activity
 * and context, a session kept in a static field that callbacks read through the class, screen
 * metrics, three calendars, a progress dialog and the application's request queue. None of these
 * fields are set until the fragment is attached.
 */
package com.fensaro.classroom.materialstore;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.fensaro.common.UserSession;
import com.fensaro.common.utils.CustomProgressDialog;
import com.fensaro.webserviceConstant.MyApplication;

import java.util.Calendar;

public class BaseClassroomFragment extends Fragment {

    public Activity activity;
    public Context context;

    /**
     * Static, so each attach replaces the session seen by every caller of
     * BaseClassroomFragment.session.
     */
    public static UserSession session;

    public DisplayMetrics metrics;

    public CustomProgressDialog dialogHelper;

    public Calendar currentCalendar, selectedCalendar, tempCalendar;

    public Boolean loading = false;

    public RequestQueue requestQueue;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.activity = activity;
        this.context = activity;

        session = new UserSession(this.activity);

        metrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        currentCalendar = Calendar.getInstance();
        selectedCalendar = Calendar.getInstance();
        tempCalendar = Calendar.getInstance();

        dialogHelper = new CustomProgressDialog(this.activity);
        requestQueue = MyApplication.getInstance().getRequestQueue();
    }
}
