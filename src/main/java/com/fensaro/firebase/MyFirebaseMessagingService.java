/*
 * Turns Firebase Cloud Messaging pushes into system notifications, in-app broadcasts, or both.
 * onMessageReceived sends any notification body to a local broadcast and turns the data map into
 * JSON for handleDataMessage, which picks a handler by "notification_type". Most handlers read a
 * title and message, build an Intent for one screen and pass it to showNotification. Some first
 * check shared state, such as AppConfig's open-detail and sync ids, the logged-in role or stored
 * preferences, and may only broadcast to an open screen instead. Chat pushes wait for EmojiCompat
 * through ChatNotificationTask, and onNewToken saves a refreshed token and starts the upload
 * service.
 */
package com.fensaro.firebase;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import chat.push.notification.helper.ChatNotificationHelper;
import androidx.emoji.text.EmojiCompat;
import app.storage.prefs.PrefsHelper;

import com.fensaro.HomeWorkModule.activities.AddHomeWorkActivity;
import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.NotificationHelper;
import com.fensaro.Utils.GlobalPreferences;
import com.fensaro.activity.WishingOccasionActivity;
import com.fensaro.activityViews.SplashScreenActivity;
import com.fensaro.announcement.AnnouncementListActivity;
import com.fensaro.authenticationModule.AuthenticationLoginActivity;
import com.fensaro.calenderModule.CalendarActivity;
import com.fensaro.calenderModule.EventDetails;
import com.fensaro.calenderModule.HistoryAttendance;
import com.fensaro.calenderModule.attendance.AttendanceAnalysisActivity;
import com.fensaro.classroom.ClassRoomDetaiilActivity;
import com.fensaro.classroom.NotificationActivity;
import com.fensaro.classroom.utill.AppConfig;
import com.fensaro.common.UserSession;
import com.fensaro.communicationModule.activity.ChatTopicListActivity;
import com.fensaro.communicationModule.activity.InboxChatMainScreenActivity;
import com.fensaro.discussionModule.DiscussionDetails;
import com.fensaro.discussionModule.DiscussionTextUtil;
import com.fensaro.examSchedulerRevised.activity.ExamResultAdminActivity;
import com.fensaro.examSchedulerRevised.activity.ExamResultStudentActivity;
import com.fensaro.examSchedulerRevised.activity.ExamScheduleDetailsListActivity;
import com.fensaro.galleryModule.GalleryAlbumListActivity;
import com.fensaro.galleryModule.GalleryItemListActivity;
import com.fensaro.holidayCalendarModule.activities.HolidayCalenderActivity;
import com.fensaro.leaveManagmentModule.activity.FacultyLeaveManagementActivity;
import com.fensaro.leaveManagmentModule.activity.FacultyMyLeaveActivity;
import com.fensaro.leaveManagmentModule.activity.StudentLeaveManagementActivity;
import com.fensaro.leaveManagmentModule.activity.StudentMyLeaveActivity;
import com.fensaro.materialStoreModule.activity.MaterialFilesListActivity;
import com.fensaro.services.UpdateFCMTokenService;
import com.fensaro.transportation.LiveTrackingActivity;
import com.fensaro.userRemarksModule.RemarkDetailsActivity;
import com.fensaro.webserviceConstant.MyApplication;
import com.fensaro.webview.WebViewLauncher;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.school365.csi.R;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every handler builds its Intents from the application context. The only instance field,
 * notificationHelper, is replaced on each showNotification call, so no state carries from one push
 * to the next.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Holds the helper from the most recent showNotification call; nothing reads an earlier value,
     * because every call makes a new one.
     */
    private NotificationHelper notificationHelper;

    /**
     * Broadcasts the notification body locally
     * and plays the notification sound
     */

    private void broadcastNotification(String message) {
        // This goes through LocalBroadcastManager, so only receivers registered with that manager
        // in this process for "pushNotification" get the body, under the "message" extra.
        Intent pushNotification = new Intent("pushNotification");
        pushNotification.putExtra("message", message);
        LocalBroadcastManager.getInstance(MyFirebaseMessagingService.this).sendBroadcast(pushNotification);
        // A separate local helper is created just to play the sound; the field above is left as it
        // is.
        NotificationHelper notificationHelper = new NotificationHelper(getApplicationContext());
        notificationHelper.playNotificationSound();
    }

    /**
     * Wish notification type
     *
     * @param jsonObject
     * @throws JSONException
     */
    private void showWishNotification(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;

        // optString never returns null, so each value is a string here and is empty when its key
        // is missing.
        String title = "" + jsonObject.optString("wish_title");
        String message = "" + jsonObject.optString("wish_description");
        String instituteName = "" + jsonObject.optString("institute_name");

        Log.e(TAG, "title: " + title);
        Log.e(TAG, "message: " + message);
        Log.e(TAG, "instituteName: " + instituteName.toString());

        // The whole wish payload goes to the screen as JSON text under "message", so the activity
        // can read any field, not just title and description.
        Intent intent = new Intent(getApplicationContext(), WishingOccasionActivity.class);
        intent.putExtra("message", jsonObject.toString());
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    /**
     * Common end point for most handlers: the given Intent becomes the tap target of a
     * notification built by NotificationHelper, and the helper is kept in the field.
     */
    private void showNotification(Context context, String title, String message, String instituteName, Intent intent) {
        notificationHelper = new NotificationHelper(context);
        notificationHelper.showNotification(title, message, instituteName, intent);
    }

    /**
     * Store fcm registration token in application Shared preference
     **/

    private void storeRegistrationId(String deviceID) {
        Log.i(TAG, "storeRegIdInPref: token received");

        // The new token is saved and its updated flag set to false before the service starts, so
        // the stored flag is false while the upload service runs.
        GlobalPreferences session = new GlobalPreferences();
        session.setFcmToken(deviceID);
        session.setFcmTokenUpdated(false);

        //update device token on webservice
        Intent updateService = new Intent(MyFirebaseMessagingService.this, UpdateFCMTokenService.class);
        // Runs on every token refresh; the Intent carries no extras.
        startService(updateService);
    }

    /**
     * Dispatches a data payload to its handler by notification type
     */

    private void handleDataMessage(JSONObject json) {
        // json is the whole data map, already turned into a JSONObject by onMessageReceived.
        Log.e(TAG, "push json: " + json.toString());

        try {
            String notificationType = json.optString("notification_type");
            Log.i(TAG, "handleDataMessage: notificationType >> " + notificationType);

            // Chat payloads keep their fields at the top level, so the whole object is handed
            // over; every other type reads its fields from the nested "data" object.
            if (notificationType.equalsIgnoreCase("chat")) {
                handleChatMessage(json);
            } else {
                // optJSONObject returns null when "data" is missing or is not an object, and every
                // handler below returns early on null, so such a push shows nothing.
                JSONObject data = json.optJSONObject("data");
                if (notificationType.equalsIgnoreCase("wish")) {
                    showWishNotification(data);
                } else if (notificationType.equalsIgnoreCase("gps")) {
                    handleLiveTracking(data);
                } else if (notificationType.equalsIgnoreCase("nenc")) {
                    handleEventNotification(data);
                } else if (notificationType.equalsIgnoreCase("nnp")) {
                    handleEventReminder(data);
                } else if (notificationType.equalsIgnoreCase("at")) {
                    handleAttendance(data);
                } else if (notificationType.equalsIgnoreCase("toc") || notificationType.equalsIgnoreCase("ld")) {
                    handleDiscussionLike(data);
                } else if (notificationType.equalsIgnoreCase("cd")) {
                    handleClassDiscussion(data);
                } else if (notificationType.equalsIgnoreCase("chat")) {
                    handleChatMessage(data);
                } else if (notificationType.equalsIgnoreCase("codc")) {
                    handleCommentNotification(data);
                } else if (notificationType.equalsIgnoreCase("lv")) {
                    handleLeaveNotification(data);
                } else if (notificationType.equalsIgnoreCase("hm")) {
                    handleHomeWork(data);
                } else if (notificationType.equalsIgnoreCase("announcement")) {
                    handleAnnouncement(data);
                } else if (notificationType.equalsIgnoreCase("exam_schedule")) {
                    handleExamSchedule(data);
                } else if (notificationType.equalsIgnoreCase("declare_result")) {
                    handleExamResult(data);
                } else if (notificationType.equalsIgnoreCase("hldevt_create")) {
                    handleHolidayCreate(data);
                } else if (notificationType.equalsIgnoreCase("hldevt_update")) {
                    handleHolidayUpdate(data);
                } else if (notificationType.equalsIgnoreCase("hldevt_delete")) {
                    handleHolidayDelete(data);
                } else if (notificationType.equalsIgnoreCase("attendance_machine")) {
                    handleWebviewNotification(data);
                } else if (notificationType.equalsIgnoreCase("result_publish")) {
                    handleResultPublish(data);
                } else if (notificationType.equalsIgnoreCase("user_remark")) {
                    handleUserRemark(data);
                } else if (notificationType.equalsIgnoreCase("user_wallet")) {
                    handleUserWallet(data);
                } else if (notificationType.equalsIgnoreCase("hms")) {
                    handleHomeWorkSubmit(data);
                } else if (notificationType.equalsIgnoreCase("nmp")) {
                    handleMaterialNotification(data);
                } else if (notificationType.equalsIgnoreCase("niu")) {
                    handleGalleryNotification(data);
                } else if (notificationType.equalsIgnoreCase("nac")) {
                    handleAlbumNotification(data);
                } else {
                    // Any type not matched above, including an empty or missing one, falls through
                    // to the generic notification built in this class.
                    showGeneralNotification(data);
                }
            }
        } catch (Exception e) {
            // Any handler exception, such as a JSONException from getInt or a
            // NumberFormatException from a numeric id, ends here, and that push is dropped after
            // logging.
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }

    /**
     * notification type: Chat message
     */

    private void handleChatMessage(JSONObject jsonObject) throws JSONException {
        // EmojiCompat.get() below throws IllegalStateException if EmojiCompat was never set up,
        // which the dispatcher's catch logs. Otherwise registerInitCallback runs the task once
        // EmojiCompat has loaded, or soon after if it already has, so the chat notification
        // appears after this method returns.
        if (jsonObject == null)
            return;

        // The chat notification is not built here. It is deferred to ChatNotificationTask through
        // EmojiCompat.
        EmojiCompat.get().registerInitCallback(new ChatNotificationTask(getApplicationContext(), jsonObject));
    }

    /**
     * This method will handle live tracking push notification
     * for gps tagging of vehicles
     */

    private void handleLiveTracking(JSONObject jsonObject) throws JSONException {

        if (jsonObject == null)
            return;

        String title = jsonObject.optString("title");
        String message = jsonObject.optString("message");

        // All four tracking extras go as strings and are empty when their keys are absent.
        Intent intent = new Intent(getApplicationContext(), LiveTrackingActivity.class);
        intent.putExtra("routeId", jsonObject.optString("route_id"));
        intent.putExtra("vehicleId", "" + jsonObject.optString("vehicle_id"));
        intent.putExtra("vehicleNumber", jsonObject.optString("vehicle_number"));
        intent.putExtra("driverNumber", jsonObject.optString("driver_number"));
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    /**
     * This method will handle comments push notification
     * for discussion
     */

    private void handleCommentNotification(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;

        // Author id, discussion id, comment text and type come from the payload; no system
        // notification is built on any path of this method.
        String comInstituteUId = jsonObject.optString("com_user_id");
        String dUId = jsonObject.optString("ID");
        String message = jsonObject.optString("comment_data");
        String nType = jsonObject.optString("notification_type");
        String instituteUId = new UserSession(this).getInstituteUserId();

        // Comments by this user are ignored. The stored "institute_user_id" preference is
        // compared, and the session's id serves as the fallback when that preference is absent.
        if (!comInstituteUId.equalsIgnoreCase(PrefsHelper.getString("institute_user_id", instituteUId))) {
            // Something is sent only when a discussion detail screen is open on the same ID: a
            // broadcast whose action is the ID itself, so only a receiver registered for that
            // exact ID gets the text and type.
            if (AppConfig.isDetailOpen && dUId.equalsIgnoreCase(AppConfig.lastUpdateId)) {
                Intent intent = new Intent(dUId);
                intent.putExtra("msg", message);
                intent.putExtra("type", nType);
                MyApplication.getInstance().sendBroadcast(intent);
            }
        }
    }

    /**
     * This method will handle calendar push notification
     * for event created from calendar
     */

    private void handleEventReminder(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;

        String title = jsonObject.optString("title");
        String message = jsonObject.optString("message");
        String dataNotification = jsonObject.optString("data");
        String iId = jsonObject.optString("i_id");

        // A reminder opens EventDetails with compare set to 2 and check set to false, and unlike
        // handleEventNotification it schedules no alarm; the "data" string is sent as the event
        // id.
        Intent intent = new Intent(getApplicationContext(), EventDetails.class);
        // With SINGLE_TOP and CLEAR_TOP, an EventDetails already in the task is brought back,
        // screens above it are cleared, and it gets the new extras instead of a second copy being
        // stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("eventId", dataNotification);
        intent.putExtra("compare", 2);
        intent.putExtra("check", false);
        intent.putExtra("I_id", iId);
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    /**
     * This method will handle calendar push notification
     * for event created from calendar
     */

    private void handleEventNotification(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;

        String title = jsonObject.optString("title");
        String message = jsonObject.optString("message");
        String dataNotification = jsonObject.optString("data");
        String iId = jsonObject.optString("i_id");
        // optJSONObject gives null when "flags" is missing or not an object, and that value is
        // passed to scheduleAlarm unchanged.
        JSONObject flags = jsonObject.optJSONObject("flags");
        // The alarm is scheduled before the notification is built, so it stays set even if
        // building the notification then fails.
        CalendarActivity.scheduleAlarm(getApplicationContext(), flags);
        Intent intent = new Intent(getApplicationContext(), EventDetails.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("eventId", dataNotification);
        intent.putExtra("check", true);
        intent.putExtra("I_id", iId);
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    /**
     * This method will handle announcement push notification
     * for announcement created from notice board
     **/

    private void handleAnnouncement(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;

        String title = jsonObject.optString("title");
        String message = jsonObject.optString("message");

        // The announcement screen gets no id or extras; the tap just opens the list.
        Intent intent = new Intent(getApplicationContext(), AnnouncementListActivity.class);
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    /**
     * This method will handle exam result declare push notification
     **/

    private void handleExamResult(JSONObject jsonObject) throws JSONException {

        if (jsonObject == null)
            return;

        String title = jsonObject.optString("title");
        String message = jsonObject.optString("message");
        // optInt yields 0 when "exam_id" is missing or not numeric, so the screen then receives
        // the string "0".
        int exam_id = jsonObject.optInt("exam_id");
        // The role is read from preferences, with "0" as fallback. Only "3" or "4" opens the
        // student result screen; anything else, including a missing role, opens the admin screen.
        // Example: role "4" and exam_id 12 give ExamResultStudentActivity with examId "12".
        if (PrefsHelper.getString("role", "0").equalsIgnoreCase("3") ||
                PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {
            Intent intent = new Intent(getApplicationContext(), ExamResultStudentActivity.class);
            intent.putExtra("examId", exam_id + "");
            showNotification(getApplicationContext(), title, message, "", intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), ExamResultAdminActivity.class);
            intent.putExtra("examId", exam_id + "");
            showNotification(getApplicationContext(), title, message, "", intent);
        }
    }

    /**
     * This method will handle attendance push notification
     */

    private void handleAttendance(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;

        String title = jsonObject.optString("title");
        String message = jsonObject.optString("message");
        jsonObject.optString("i_id");

        // Same role rule as exam results: "3" or "4" opens attendance analysis, and every other
        // value, including the fallback "0", opens attendance history.
        if (PrefsHelper.getString("role", "0").equalsIgnoreCase("3") ||
                PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {
            Intent intent = new Intent(getApplicationContext(), AttendanceAnalysisActivity.class);
            showNotification(getApplicationContext(), title, message, "", intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), HistoryAttendance.class);
            showNotification(getApplicationContext(), title, message, "", intent);
        }
    }

    /**
     * This method will handle leave push notification
     * depending on the logged in role and the leave applicant role
     */

    private void handleLeaveNotification(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;

        String title = jsonObject.optString("title");
        String message = jsonObject.optString("message");

        // The path depends on the logged-in role from AppUtils.CurrentUser and on the applicant's
        // "role_id". getInt throws when "role_id" is missing, and any role_id other than 2 or 3
        // shows nothing.
        if (AppUtils.CurrentUser.getRole().equalsIgnoreCase(String.valueOf(2))) {
            // Staff readers branch on the applicant's role: role_id 2 is a staff application, 3 a
            // student one.
            if (jsonObject.getInt("role_id") == 2) {
                // The applicant is compared with the current user as integers. If
                // "institute_user_id" is absent, the reader goes to the faculty management list.
                // Integer.parseInt throws NumberFormatException if the current user's id is not
                // numeric, and the push is then dropped.
                if (jsonObject.has("institute_user_id")
                        && jsonObject.getInt("institute_user_id") == Integer.parseInt(AppUtils.CurrentUser.getInstituteUserId())) {
                    // The refresh broadcast is sent only while FacultyMyLeaveActivity reports it
                    // is resumed; the notification is shown either way.
                    if (FacultyMyLeaveActivity.getResumed()) {
                        // Let the open leave screen refresh itself
                        Intent refresh = new Intent("firebaseNotificationResponce");
                        // setPackage limits delivery of this broadcast to receivers inside this
                        // app.
                        refresh.setPackage(getApplicationContext().getPackageName());
                        sendBroadcast(refresh);
                    }
                    Intent intent = new Intent(getApplicationContext(), FacultyMyLeaveActivity.class);
                    showNotification(getApplicationContext(), title, message, "", intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), FacultyLeaveManagementActivity.class);
                    showNotification(getApplicationContext(), title, message, "", intent);
                }
            } else if (jsonObject.getInt("role_id") == 3) {
                // For a student application, a staff reader is sent to the student leave
                // management list.
                Intent intent = new Intent(getApplicationContext(), StudentLeaveManagementActivity.class);
                showNotification(getApplicationContext(), title, message, "", intent);
            }
        } else if (AppUtils.CurrentUser.getRole().equalsIgnoreCase(String.valueOf(3))
                || AppUtils.CurrentUser.getRole().equalsIgnoreCase(String.valueOf(4))) {
            // Role "3" and "4" readers always go to their own leave list; role_id is not read on
            // this path, so a payload without it still works here.
            if (StudentMyLeaveActivity.isForeground()) {
                // Let the open leave screen refresh itself
                Intent refresh = new Intent("firebaseNotificationResponce");
                refresh.setPackage(getApplicationContext().getPackageName());
                sendBroadcast(refresh);
            }
            Intent intent = new Intent(getApplicationContext(), StudentMyLeaveActivity.class);
            showNotification(getApplicationContext(), title, message, "", intent);
        } else if (AppUtils.CurrentUser.getRole().equalsIgnoreCase(String.valueOf(1))) {
            // Role "1" readers open the management list that matches the applicant's role. Readers
            // whose role is outside 1 to 4 get no notification.
            if (jsonObject.getInt("role_id") == 2) {
                Intent intent = new Intent(getApplicationContext(), FacultyLeaveManagementActivity.class);
                showNotification(getApplicationContext(), title, message, "", intent);
            } else if (jsonObject.getInt("role_id") == 3) {
                Intent intent = new Intent(getApplicationContext(), StudentLeaveManagementActivity.class);
                showNotification(getApplicationContext(), title, message, "", intent);
            }
        }
    }

    /**
     * This method will handle gallery push notification
     * for photo/video created from gallery
     */

    private void handleGalleryNotification(JSONObject jsonObject) {
        if (jsonObject == null)
            return;

        String title = jsonObject.optString("title");
        String message = jsonObject.optString("message");
        int albumId = jsonObject.optInt("albumId");

        // The gallery item screen opens with no extras attached.
        Intent intent = new Intent(getApplicationContext(), GalleryItemListActivity.class);
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    /**
     * This method will handle gallery push notification
     * for album created from gallery
     */

    private void handleAlbumNotification(JSONObject jsonObject) {
        if (jsonObject == null)
            return;

        String title = jsonObject.optString("title");
        String message = jsonObject.optString("message");

        // A new album opens the album list with no extras.
        Intent intent = new Intent(getApplicationContext(), GalleryAlbumListActivity.class);
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    /**
     * This method will handle material push notification
     * for material file created from material store home work
     */

    private void handleMaterialNotification(JSONObject jsonObject) throws
            JSONException {

        if (jsonObject == null)
            return;

        String title = jsonObject.optString("title");
        String message = jsonObject.optString("message");
        int storeId = jsonObject.optInt("store_id");

        Intent intent = new Intent(getApplicationContext(), MaterialFilesListActivity.class);
        // store_id goes as an int extra, 0 when missing, so the receiving screen gets it through
        // getIntExtra.
        intent.putExtra("store_id", storeId);
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    /**
     * This method will handle create home work notification
     * for home work created from Home work module
     */

    private void handleHomeWork(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;

        String title = jsonObject.optString("title");
        String message = jsonObject.optString("message");

        Intent intent = new Intent(getApplicationContext(), AddHomeWorkActivity.class);
        // The AddHomework extra set to 2 is the only difference from the submit Intent below,
        // which opens the same activity without it.
        intent.putExtra("AddHomework", 2);
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    /**
     * This method will handle home work submit notification
     */

    private void handleHomeWorkSubmit(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;

        String title = jsonObject.optString("title");
        String message = jsonObject.optString("message");

        // No extras go with a submission, so the activity opens as it does without the AddHomework
        // value.
        Intent intent = new Intent(getApplicationContext(), AddHomeWorkActivity.class);
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    private void handleExamSchedule(JSONObject jsonObject) throws JSONException {

        if (jsonObject == null)
            return;

        String title = jsonObject.optString("title");
        String message = jsonObject.optString("message");
        int exam_id = jsonObject.optInt("exam_id");
        // Opens the schedule list for one exam; the id goes as a string, "0" when missing.
        Intent intent = new Intent(getApplicationContext(), ExamScheduleDetailsListActivity.class);
        intent.putExtra("examId", exam_id + "");
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    private void handleHolidayCreate(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;

        String title = jsonObject.optString("title");
        String message = jsonObject.optString("message");
        // Create, update and delete all pass the whole payload to scheduleHolidayAlarm before the
        // notification, so how each case changes alarms is decided there.
        HolidayCalenderActivity.scheduleHolidayAlarm(getApplicationContext(), jsonObject);

        Intent intent = new Intent(getApplicationContext(), HolidayCalenderActivity.class);
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    private void handleHolidayUpdate(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;

        String title = jsonObject.optString("title");
        String message = jsonObject.optString("message");

        // Same order as creation: the alarm call comes first, then the notification that opens the
        // holiday calendar.
        HolidayCalenderActivity.scheduleHolidayAlarm(getApplicationContext(), jsonObject);

        Intent intent = new Intent(getApplicationContext(), HolidayCalenderActivity.class);
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    private void handleHolidayDelete(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;

        String title = jsonObject.optString("title");
        String message = jsonObject.optString("message");

        // A deletion also goes through scheduleHolidayAlarm with the full payload, so it needs the
        // same fields as create and update.
        HolidayCalenderActivity.scheduleHolidayAlarm(getApplicationContext(), jsonObject);
        Intent intent = new Intent(getApplicationContext(), HolidayCalenderActivity.class);

        showNotification(getApplicationContext(), title, message, "", intent);
    }

    private void handleResultPublish(JSONObject jsonObject) throws JSONException {

        if (jsonObject == null)
            return;

        String title = jsonObject.optString("title");
        String message = jsonObject.optString("message");

        // WebViewLauncher builds the tap Intent from the argument 5 and an empty string; the
        // attendance machine handler uses 3 the same way.
        Intent intent = new WebViewLauncher().createIntent(getApplicationContext(), 5, "");
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    private void handleUserRemark(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;

        String title = jsonObject.optString("title");
        String message = jsonObject.optString("message");
        // getInt throws when "remark_id" is missing or not a number, so the dispatcher then drops
        // the push with no notification.
        int remarkID = jsonObject.getInt("remark_id");

        Intent intent = new Intent(getApplicationContext(), RemarkDetailsActivity.class);
        intent.putExtra("userRemarkID", remarkID);
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    /**
     * This method will handle attendance machine notification
     * opened in a web view
     *
     * @param jsonNotification
     * @throws JSONException
     */


    private void handleWebviewNotification(JSONObject jsonNotification) throws JSONException {
        if (jsonNotification == null)
            return;
        String title = jsonNotification.optString("title");
        String message = jsonNotification.optString("message");

        WebViewLauncher webViewLauncher = new WebViewLauncher();
        // The web view Intent comes from argument 3 and an empty string, with no payload fields
        // added.
        Intent intent = webViewLauncher.createIntent(getApplicationContext(), 3, "");

        showNotification(getApplicationContext(), title, message, "", intent);
    }

    private void handleUserWallet(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;

        String title = jsonObject.optString("title");
        String message = jsonObject.optString("message");

        // Wallet pushes open the general notification list with no extras.
        Intent intent = new Intent(getApplicationContext(), NotificationActivity.class);
        showNotification(getApplicationContext(), title, message, "", intent);
    }

    /**
     * Handles every type without its own handler. Unlike the others, it builds and posts the
     * notification here with NotificationCompat rather than through NotificationHelper.
     */
    private void showGeneralNotification(JSONObject jsonNotification) throws Exception {
        if (jsonNotification == null)
            return;

        // Display notification
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        String instituteUId = new UserSession(this).getInstituteUserId();

        // The title comes from "subject", not "title", so a payload carrying only "title" shows an
        // empty title here.
        String title = jsonNotification.optString("subject");
        String message = jsonNotification.optString("message");
        // This key is "I_id" with a capital I, while several other handlers read "i_id".
        String iId = jsonNotification.optString("I_id");
        String data = jsonNotification.optString("data");
        String notificationType = jsonNotification.optString("notification_type");

        //If user not logged in than open the login screen
        Intent intent_launch;
        // An empty institute user id from UserSession is taken as not logged in. The tap then
        // opens the login screen with the same data and type, but without I_id and without launch
        // flags.
        if (!instituteUId.equals("")) {
            intent_launch = new Intent(this.getApplicationContext(), NotificationActivity.class);
            intent_launch.putExtra("data", data);
            intent_launch.putExtra("type", notificationType);
            intent_launch.putExtra("true", false);
            intent_launch.putExtra("I_id", iId);
            intent_launch.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent_launch = new Intent(this.getApplicationContext(), AuthenticationLoginActivity.class);
            intent_launch.putExtra("data", data);
            intent_launch.putExtra("type", notificationType);
            intent_launch.putExtra("true", false);
        }

        // With request code 0 and FLAG_UPDATE_CURRENT, general notifications aimed at the same
        // activity share one PendingIntent, so each new push replaces the extras that earlier ones
        // open with.
        PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), 0,
                intent_launch, PendingIntent.FLAG_UPDATE_CURRENT);

        Resources r = getApplicationContext().getResources();
        // setGroup uses the notification type as the group key, so pushes of one type can be
        // grouped by the system; the big-text style shows the full message when expanded.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext())

                .setContentIntent(pi)
                .setSmallIcon(R.mipmap.ic_splash_logo)
                .setLargeIcon(BitmapFactory.decodeResource(r, R.mipmap.ic_launcher))
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle((CharSequence) title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setGroup(notificationType);

        //Android API level of 16 is JELLY_BEAN, which means that the Big style with
        // Notification.BigTextStyle only exists for API level 16 and above:
        Notification note;

        // Both branches set the same text; they differ only in whether build or getNotification
        // produces the object.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            note = mBuilder.setContentText((CharSequence) message).build();
        } else {
            note = mBuilder.setContentText((CharSequence) message).getNotification();
        }

        // These bits add the system light, sound and vibration to the built object, and
        // FLAG_AUTO_CANCEL repeats setAutoCancel at that level.
        note.defaults |= Notification.DEFAULT_LIGHTS;
        note.defaults |= Notification.DEFAULT_SOUND;
        note.defaults |= Notification.DEFAULT_VIBRATE;
        note.flags |= Notification.FLAG_AUTO_CANCEL;

        // The id is the last five digits of the current time in milliseconds: a time ending in
        // 04217 gives 4217. Ids fall between 0 and 99999 and repeat every 100000 ms, so a later
        // push that lands on the same id replaces the earlier one.
        String ts = String.valueOf(new Date().getTime());
        final Integer iSuffix = Integer.valueOf(ts.substring(ts.length() - 5));

        notificationManager.notify(iSuffix, note);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.e(TAG, "From: " + message.getFrom());

        if (message == null)
            return;

        // Check if message contains a notification payload.
        if (message.getNotification() != null) {
            // One message can carry both a notification part and data. The body is broadcast and
            // the sound played here, and the data part below is still handled on its own.
            Log.e(TAG, "Notification Body: " + message.getNotification().getBody());
            broadcastNotification(message.getNotification().getBody());
        }

        // Check if message contains a data payload.
        if (message.getData().size() > 0) {
            Log.e(TAG, "Data Payload: " + message.getData().toString());
            try {


                // get returns null when "notification_type" is absent, and calling
                // equalsIgnoreCase on it throws; the catch below logs this and the data part is
                // dropped.
                if (message.getData().get("notification_type").equalsIgnoreCase("chat")) {
                    Map<String, String> params = message.getData();
                    // Chat data is wrapped straight from the map, so every value stays a top-level
                    // string, which is where handleChatMessage reads them.
                    handleDataMessage(new JSONObject(params));

                } else {
                    // Other types are rebuilt by parsing the map's text form instead of wrapping
                    // the map, which would leave "data" a string that optJSONObject turns into
                    // null. If parsing fails, the catch below logs it and nothing is shown.
                    handleDataMessage(new JSONObject(message.getData().toString()));
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }
    }

    // Receives a refreshed registration token
    @Override
    public void onNewToken(String deviceID) {
        // The new token is saved and the upload service started every time Firebase issues a
        // token.
        super.onNewToken(deviceID);
        //update fcm token on server
        storeRegistrationId(deviceID);
    }

    /**
     * Builds the chat notification once EmojiCompat runs this callback. It holds the
     * application context and the full chat payload.
     */
    private static class ChatNotificationTask extends EmojiCompat.InitCallback {

        /**
         * Holds the application context given by handleChatMessage, used for the foreground check,
         * the tap Intent and the chat helper.
         */
        Context context;
        JSONObject data = null;

        public ChatNotificationTask(Context context, JSONObject message) {
            this.context = context;
            data = message;


        }

        @Override
        public void onInitialized() {
            // Nothing happens when the task was built with a null payload.
            if (data != null) {

                // A payload without "topicid" gives "", and that value is both compared below and
                // sent as the topic id.
                String topicid = data.optString("topicid");

                //If same topic message in openened than CHAT screen ignore notification

                if (InboxChatMainScreenActivity.topicId.equalsIgnoreCase(topicid)) {
                    return;
                }

                EmojiCompat qu = EmojiCompat.get();

                // The processed result is joined into a String, so spans EmojiCompat adds are not
                // kept in topicname.
                String topicname = "" + qu.process(data.optString("topic_name"));

                String body = data.optString("body");
                // These log lines show the body as plain text, raw, and decoded after file
                // labelling, in that order.
                Log.i(TAG, "%%%%% 0 : " + DiscussionTextUtil.toPlainText(data.optString("body")));
                Log.i(TAG, "%%%%% 1 : " + body);
                Log.i(TAG, "%%%%% 2 : " + DiscussionTextUtil.decode(getContentTypeLabel(data.optString("body"))));

                // The file-type label is worked out before DiscussionTextUtil.decode and emoji
                // processing, so a file name becomes, for example, "sender : IMAGE".
                String subtitle = data.optString("from_un") + " : " + qu.process(DiscussionTextUtil.decode(getContentTypeLabel(body)));

                Intent intent;
                // One Bundle gathers the extras, so both branches share topicid and
                // notification_type and only the foreground branch adds the launch marker.
                Bundle bundle = new Bundle();

                boolean isAppForeground = false;
                try {
                    // execute(...).get() blocks the calling thread until the background check
                    // returns. If it throws ExecutionException or InterruptedException,
                    // isAppForeground stays false.
                    isAppForeground = new IsAppForegroundTask().execute(context).get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {

                    // The finally block builds the notification on every path. If the app is not
                    // in the foreground, or the check failed, the tap restarts from
                    // SplashScreenActivity in a cleared task; otherwise it opens
                    // ChatTopicListActivity, marked as launched by a notification.
                    if (!isAppForeground) {
                        intent = new Intent(context, SplashScreenActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    } else {
                        intent = new Intent(context, ChatTopicListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        bundle.putBoolean("EXTRA_LAUNCHED_BY_NOTIFICATION", true);
                    }

                    // These extras are added in both branches, so the target screen can always
                    // read the topic id and type.
                    bundle.putString("topicid", topicid);
                    bundle.putString("notification_type", data.optString("notification_type"));

                    intent.putExtras(bundle);

                    // The helper gets the topic id, the processed topic name and the "sender :
                    // text" subtitle, together with the tap Intent built above.
                    ChatNotificationHelper.getInstance(context).showNotification(topicid, topicname, subtitle, intent);

                }
            }
        }

        /**
         * Turns a chat body that ends in a known file extension into a short label and returns any
         * other text unchanged; null becomes "". Example: "Notes.DOCX" gives ".DOCX", which
         * lower-cases to ".docx" and returns "DOCUMENT", and "Check the report.pdf" returns "PDF".
         */
        private String getContentTypeLabel(String contentType) {

            try {

                if (contentType == null || contentType.equalsIgnoreCase(""))
                    contentType = "";
                else {

                    // lastIndexOf gives -1 when there is no '.', and substring(-1) throws
                    // StringIndexOutOfBoundsException; the catch swallows it, so the text comes
                    // back as it was. "see you." yields "." and "a.b" yields ".b", and since these
                    // match no branch they are also returned unchanged.
                    String fileExtension = contentType.substring(contentType.lastIndexOf('.'));
                    if (fileExtension.toLowerCase().equalsIgnoreCase(".jpg") || fileExtension.toLowerCase().equalsIgnoreCase(".jpeg") || fileExtension.toLowerCase().equalsIgnoreCase(".png") || fileExtension.toLowerCase().equalsIgnoreCase(".gif"))
                        contentType = "IMAGE";
                    else if (fileExtension.toLowerCase().equalsIgnoreCase(".doc") || fileExtension.toLowerCase().equalsIgnoreCase(".docx"))
                        contentType = "DOCUMENT";
                    else if (fileExtension.toLowerCase().equalsIgnoreCase(".pdf"))
                        contentType = "PDF";
                    else if (fileExtension.toLowerCase().equalsIgnoreCase(".ppt") || fileExtension.toLowerCase().equalsIgnoreCase(".pptx"))
                        contentType = "PPT";
                    else if (fileExtension.toLowerCase().equalsIgnoreCase(".xls") || fileExtension.toLowerCase().equalsIgnoreCase(".xlsx"))
                        contentType = "XLS";
                    else if (fileExtension.toLowerCase().equalsIgnoreCase(".rtf"))
                        contentType = "FILE";
                    else if (fileExtension.toLowerCase().equalsIgnoreCase(".wav") || fileExtension.toLowerCase().equalsIgnoreCase(".mp3"))
                        contentType = "AUDIO";
                    else if (fileExtension.toLowerCase().equalsIgnoreCase(".txt"))
                        contentType = "TEXT FILE";
                    else if (fileExtension.toLowerCase().equalsIgnoreCase(".zip"))
                        contentType = "ZIP FILE";
                    else if (fileExtension.toLowerCase().equalsIgnoreCase(".rar"))
                        contentType = "RAR FILE";
                    else if (fileExtension.toLowerCase().equalsIgnoreCase(".3gp") || fileExtension.toLowerCase().equalsIgnoreCase(".mpg") || fileExtension.toLowerCase().equalsIgnoreCase(".mpeg") || fileExtension.toLowerCase().equalsIgnoreCase(".mpe") || fileExtension.toLowerCase().equalsIgnoreCase(".mp4") || fileExtension.toLowerCase().equalsIgnoreCase(".avi"))
                        contentType = "VIDEO";

                }

            } catch (Exception e) {
                // Content without a file extension is shown as it is
            }


            return contentType;
        }

        /**
         * Runs the process lookup off the calling thread; onInitialized waits for the result
         * through get().
         */
        class IsAppForegroundTask extends AsyncTask<Context, Void, Boolean> {
            @Override
            protected Boolean doInBackground(Context... context) {
                return isAppInForeground(context[0].getApplicationContext());
            }

            /**
             * Scans the running-process list for this app's process. A null list or no match gives
             * false.
             */
            private boolean isAppInForeground(Context context) {
                List<ActivityManager.RunningAppProcessInfo> appProcesses =
                        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
                if (appProcesses == null) {
                    return false;
                }

                final String packageName = context.getPackageName();
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                    // Only a process whose name equals the package name and whose importance is
                    // IMPORTANCE_FOREGROUND counts. A visible but not foreground process, or one
                    // with a ":suffix" name, gives false.
                    if (appProcess.importance ==
                            ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            && appProcess.processName.equals(packageName)) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    /**
     * Handles likes and other reactions on discussions ("toc" and "ld"). Depending on what screen
     * is open it either broadcasts to that screen, or tells the class feed and, for a like, shows
     * one grouped notification per discussion that lists every like received so far.
     */
    private void handleDiscussionLike(JSONObject jsonObject) throws Exception {
        if (jsonObject == null)
            return;

        String title = jsonObject.optString("title");
        String message = jsonObject.optString("message");
        String dUId = jsonObject.optString("ID");
        String userId = jsonObject.optString("user_id");
        String discussionId = jsonObject.optString("discussion_id");
        String nType = jsonObject.optString("notification_type");
        // optInt gives 0 when "is_like" is missing, so isLiked is then "0" and no like
        // notification is built.
        String isLiked = String.valueOf(jsonObject.optInt("is_like"));
        String class_id = jsonObject.optString("class_id");
        String iId = jsonObject.optString("I_id");
        // Reactions by this user, matched through the "user112" preference, are ignored entirely.
        if (!userId.equalsIgnoreCase(PrefsHelper.getString("user112", ""))) {
            // When the detail screen for this discussion is open, only that screen is told,
            // through a broadcast whose action is the discussion id carrying the type, comment id
            // and like state, and no notification is shown.
            if (AppConfig.isDetailOpen && discussionId.equalsIgnoreCase(AppConfig.lastUpdateId)) {
                Intent intent = new Intent(discussionId);
                intent.putExtra("type", nType);
                intent.putExtra("cid", dUId);
                // "check" is true for any is_like value other than 0.
                intent.putExtra("check", !isLiked.equalsIgnoreCase("0"));
                MyApplication.getInstance().sendBroadcast(intent);
            } else {
                // If the class feed last synced this class, it gets a "cd_<class_id>" broadcast.
                // This does not stop the like notification below, so both can happen for one push.
                if (AppConfig.lastSyncId.equalsIgnoreCase(class_id)) {
                    Intent intent = new Intent("cd_" + class_id);
                    intent.putExtra("type", nType);
                    MyApplication.getInstance().sendBroadcast(intent);
                }
                if (isLiked.equalsIgnoreCase("1")) {
                    // "ld" pushes get an id made by joining the discussion and class ids:
                    // discussion "57" in class "12" gives "5712", so 5712. Other types use the
                    // payload "ID". Integer.valueOf throws NumberFormatException for non-digits or
                    // a joined value beyond int range, and the dispatcher then drops the push.
                    int nid = nType.equals("ld") ? Integer.valueOf(discussionId + class_id) : Integer.valueOf(dUId);
                    NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
                    String summeryText = "1 like";
                    // Earlier like messages for this id are kept in preferences under "Like"+nid
                    // as a JSON array. Each push replays them as inbox lines, adds the new message
                    // and saves the array back.
                    if (PrefsHelper.contains("Like" + nid)) {
                        JSONArray array = null;

                        try {
                            array = new JSONArray(PrefsHelper.getString("Like" + nid, "[]"));
                            for (int i = 0; i < array.length(); i++) {
                                inboxStyle.addLine(DiscussionTextUtil.toDisplayText(array.getString(i)));
                            }
                            array.put(message);
                            // Example: two stored messages plus this one give length 3 and the
                            // summary "3 likes"; an empty stored array gives length 1 and keeps "1
                            // like".
                            summeryText = array.length() == 1 ? summeryText : array.length() + " likes";
                            inboxStyle.addLine(DiscussionTextUtil.toDisplayText(message));
                            PrefsHelper.putString("Like" + nid, array.toString());
                            PrefsHelper.apply();
                        } catch (JSONException e) {
                            // If the stored text is not a valid array, the summary text is cleared
                            // and the array is left as it was.
                            summeryText = "";
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        JSONArray array = new JSONArray();
                        array.put(message);
                        inboxStyle.addLine(DiscussionTextUtil.toDisplayText(message));
                        PrefsHelper.putString("Like" + nid, array.toString());
                        PrefsHelper.apply();
                    }
                    inboxStyle.setSummaryText(summeryText);
                    Intent intent = new Intent(getApplicationContext(), DiscussionDetails.class);
                    intent.putExtra("discussionId", discussionId);
                    intent.putExtra("class_id", class_id);
                    intent.putExtra("position", 0);
                    intent.putExtra("back", true);
                    intent.putExtra("I_id", iId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Random random = new Random();
                    // A random request code from 0 to 543253 gives each notification its own
                    // PendingIntent, so FLAG_UPDATE_CURRENT does not overwrite the extras of
                    // another notification's tap target.
                    int requestCode = random.nextInt(543254);
                    PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    // This Notification only gathers default bits. Sound and vibration are on
                    // unless the "sound1" or "vibrate1" preference is false, and the bits are then
                    // passed to the builder.
                    Notification noti = new Notification();
                    if (PrefsHelper.getBoolean("sound1", true)) {
                        noti.defaults |= Notification.DEFAULT_SOUND;
                    }
                    if (PrefsHelper.getBoolean("vibrate1", true)) {
                        noti.defaults |= Notification.DEFAULT_VIBRATE;
                    }
                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
                    mBuilder.setContentTitle((CharSequence) message);
                    mBuilder.setContentText((CharSequence) summeryText);
                    mBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
                    mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                    mBuilder.setContentIntent(pendingIntent);
                    mBuilder.setCategory("msg");
                    mBuilder.setAutoCancel(true);
                    mBuilder.setDefaults(noti.defaults);
                    mBuilder.setStyle(inboxStyle);
                    Notification notification = mBuilder.build();
                    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
                    // Posting under nid replaces the earlier like notification for the same
                    // discussion, so its lines grow in one entry instead of stacking.
                    notificationManager.notify(nid, notification);

                }
            }
        }
    }

    /**
     * This method will handle new topic notification
     * for class room discussions
     */

    private void handleClassDiscussion(JSONObject jsonObject) throws JSONException {
        // The title is read but not shown; the class name becomes the notification title.
        if (jsonObject == null)
            return;

        jsonObject.optString("title");
        String message = jsonObject.optString("message");
        String dUId = jsonObject.optString("ID");
        String classId = jsonObject.optString("class_id");
        String className = jsonObject.optString("class_name");
        String iId = jsonObject.optString("i_id");
        String classDesc = jsonObject.optString("class_desc");
        String classType = jsonObject.optString("class_type");
        int isDiscussion = jsonObject.optInt("is_discussion");
        int isStore = jsonObject.optInt("is_store");
        int isTest = jsonObject.optInt("is_test");
        int isAdmin = jsonObject.optInt("is_admin");
        // When the class feed last synced this class, only a "cd_<classId>" broadcast goes out,
        // and no notification is built and no stored topic list is changed.
        if (AppConfig.lastSyncId.equalsIgnoreCase(classId)) {
            Intent intent = new Intent("cd_" + classId);
            MyApplication.getInstance().sendBroadcast(intent);
        } else {
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            String summeryText = "1 topic";
            JSONArray array = null;
            // New topic messages for a class build up in preferences under "Topic"+classId in the
            // same way as likes, giving one inbox line each and the summary "N topics".
            if (PrefsHelper.contains("Topic" + classId)) {
                try {
                    array = new JSONArray(PrefsHelper.getString("Topic" + classId, ""));
                    for (int i = 0; i < array.length(); i++) {
                        inboxStyle.addLine(DiscussionTextUtil.toDisplayText(array.getString(i)));
                    }
                    array.put(message);
                    summeryText = array.length() == 1 ? summeryText : array.length() + " topics";
                    inboxStyle.addLine(DiscussionTextUtil.toDisplayText(message));
                    PrefsHelper.putString("Topic" + classId, array.toString());
                    PrefsHelper.apply();
                } catch (JSONException e) {
                    summeryText = "";
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                array = new JSONArray();
                array.put(message);
                inboxStyle.addLine(DiscussionTextUtil.toDisplayText(message));
                PrefsHelper.putString("Topic" + classId, array.toString());
                PrefsHelper.apply();
            }
            inboxStyle.setSummaryText(summeryText);
            Intent intent;
            // With one stored topic the tap opens that discussion directly; with more it opens the
            // class screen. Example: the first push for a class gives length 1 and
            // DiscussionDetails for that ID, and a second push gives length 2,
            // ClassRoomDetaiilActivity and "2 topics".
            if (array.length() == 1) {
                intent = new Intent(getApplicationContext(), DiscussionDetails.class);
                intent.putExtra("discussionId", dUId);
                intent.putExtra("position", 0);
                intent.putExtra("back", true);
                intent.putExtra("I_id", iId);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent = new Intent(getApplicationContext(), ClassRoomDetaiilActivity.class);
                intent.putExtra("class_id", classId);
                intent.putExtra("class_name", className);
                intent.putExtra("class_desc", classDesc);
                intent.putExtra("class_type", classType);
                intent.putExtra("canDisplayDiscussion", true);
                intent.putExtra("I_id", iId);
                // These preferences are written now, when the notification is built, not when it
                // is tapped, and they overwrite whatever class values were stored before.
                PrefsHelper.putString("class_id", dUId);
                PrefsHelper.putBoolean("is_member", true);
                PrefsHelper.putBoolean("is_admin", String.valueOf(isAdmin).equalsIgnoreCase("1"));
                PrefsHelper.putBoolean("is_premium", false);
                PrefsHelper.putString("discussion111", "" + isDiscussion);
                PrefsHelper.putString("material111", "" + isStore);
                PrefsHelper.putString("test111", className);
                PrefsHelper.putString("is_default", "" + isTest);
                PrefsHelper.apply();
            }
            Random random = new Random();
            // The random request code keeps this tap target apart from other notifications'
            // PendingIntents, as in the like handler.
            int requestCode = random.nextInt(543254);
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification noti = new Notification();
            if (PrefsHelper.getBoolean("sound1", true)) {
                noti.defaults |= Notification.DEFAULT_SOUND;
            }
            if (PrefsHelper.getBoolean("vibrate1", true)) {
                noti.defaults |= Notification.DEFAULT_VIBRATE;
            }
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
            mBuilder.setContentTitle((CharSequence) className);
            mBuilder.setContentText((CharSequence) summeryText);
            mBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            mBuilder.setContentIntent(pendingIntent);
            mBuilder.setCategory("msg");
            mBuilder.setAutoCancel(true);
            mBuilder.setStyle(inboxStyle);
            mBuilder.setDefaults(noti.defaults);
            Notification notification = mBuilder.build();
            // classId is the notification id, so each class keeps one entry that updates. A
            // classId that is not a number throws NumberFormatException after the topic list has
            // been saved, and the dispatcher then drops the push.
            NotificationManagerCompat.from(this).notify(Integer.valueOf(classId), notification);
        }
    }

}
