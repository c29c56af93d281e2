/*
 * onCreate inflates the classroom layout into the drawer and adds ClassRoomFragment on a first
 * start. It then queues a post for the unread count. With a class_id extra, it either shows the
 * institute dialog or queues a post for that class's details. The replies go to
 * NotificationCountResponse and ClassroomInfoResponse, which hold this activity; setCurrentTab
 * shows a count and handleNotificationData opens a class. ClassroomReceiver hears local broadcasts
 * only while the screen is resumed.
 */
package com.fensaro.classroom;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.DefaultRetryPolicy;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activityViews.DrawerActivity;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;

/**
 * The classrooms screen of the dashboard card: the two class tabs (ClassRoomFragment) under a
 * toolbar holding the department spinner, with the count of unread notifications. Started with a
 * class of a notification (class_id, class_name, I_id) it opens that class, after asking to switch
 * when the class belongs to another institute of the user.
 */
public class ClassroomActivity extends DrawerActivity {

    Dialog instituteDialog;
    String instituteId;
    private TextView notificationCountView;
    private ClassroomReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_classroom, null, false);
        // Index 0 places the content before the drawer's existing children, so those are drawn
        // above it.
        drawerLayout.addView(view, 0);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbarClassroom);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        notificationCountView = (TextView) view.findViewById(R.id.tvNotificationCount);
        receiver = new ClassroomReceiver(this);

        // Skipped after a restore, when the fragment manager has already brought the fragment
        // back.
        if (savedInstanceState == null) {
            ClassRoomFragment fragment = new ClassRoomFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frameClassroom, fragment, ClassRoomFragment.class.getSimpleName())
                    .commit();
        }

        // The count is requested on every creation, rotation included, with a 20-second timeout
        // and no retries.
        ClassroomPostRequest countRequest = new ClassroomPostRequest(this, 1,
                "https://school-portal.example/api/count_newUnread_notification",
                new NotificationCountResponse(this), new EmptyClassroomErrorListener(this));
        countRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(countRequest, "notification_count");

        String classId = getIntent().getStringExtra("class_id");
        // Only a start carrying class_id leads on to a class; a plain start ends after the count
        // request.
        if (classId != null) {
            instituteId = getIntent().getStringExtra("I_id");
            // With no I_id, or the same institute in any case, the class details are fetched at
            // once; otherwise the dialog decides.
            if (instituteId != null && !instituteId.equalsIgnoreCase(PrefsHelper.get("institute_id", ""))) {
                showInstituteDialog(instituteId);
            } else {
                ClassroomPostRequest2 classRequest = new ClassroomPostRequest2(this, 1,
                        "https://school.example/api/get_class_details",
                        new ClassroomInfoResponse(this, getIntent().getStringExtra("class_name")),
                        new EmptyClassroomErrorListenerTwo(this), classId);
                classRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
                MyApplication.getInstance().addToRequestQueue(classRequest, "class_info");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so "classroom" broadcasts reach the
        // receiver only while the screen is in front.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("classroom"));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onPause();
    }

    /** Shows the unread notification count beside the department spinner. */
    public void setCurrentTab(int count) {
        notificationCountView.setText(String.valueOf(count));
        // Zero or a negative count hides the badge; a count of 3 shows "3".
        notificationCountView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** Opens the class of the notification with what the server tells of it. */
    public void handleNotificationData(JSONObject classInfo, String name) {
        // The class id comes from the server reply, not the intent. It is stored in preferences
        // with the membership flags before the class screen opens.
        String classId = classInfo.optString("class_id");
        PrefsHelper.put("class_id", classId);
        PrefsHelper.put("is_member", true);
        // optBoolean gives false for an absent flag, so a reply without the flags stores non-admin
        // and non-premium.
        PrefsHelper.put("is_admin", classInfo.optBoolean("is_admin"));
        PrefsHelper.put("is_premium", classInfo.optBoolean("is_premium"));
        PrefsHelper.save();
        Intent intent = new Intent(this, ClassRoomDetaiilActivity.class);
        intent.putExtra("class_id", classId);
        intent.putExtra("class_name", name);
        intent.putExtra("class_desc", classInfo.optString("class_desc"));
        // optInt gives 0 when members is missing.
        intent.putExtra("members", classInfo.optInt("members"));
        startActivity(intent);
    }

    private void showInstituteDialog(String newInstituteId) {
        DatabaseUtils databaseUtils = new DatabaseUtils();
        String newInstituteName = databaseUtils.getInstituteName(newInstituteId);
        instituteDialog = new Dialog(this);
        instituteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        instituteDialog.setContentView(R.layout.dialog_intitute_change);
        // The dialog can't be cancelled, so it stays until one of its two buttons is used.
        instituteDialog.setCancelable(false);
        instituteDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ((TextView) instituteDialog.findViewById(R.id.txtMsg)).setText(getString(R.string.you_are_currently_logged_into)
                + " " + databaseUtils.getInstituteName(PrefsHelper.get("institute_id", ""))
                + getString(R.string.you_want_change_to) + " " + newInstituteName + "?");
        ((Button) instituteDialog.findViewById(R.id.btnInstituteChange))
                .setOnClickListener(new ClassroomOpenClickListener(this, newInstituteName, newInstituteId));
        ((Button) instituteDialog.findViewById(R.id.btnCancel)).setOnClickListener(new ClassroomCloseClickListener(this));
        instituteDialog.show();
    }
}
