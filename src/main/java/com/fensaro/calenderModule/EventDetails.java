/*
 * Shows one calendar entry (a plain event, note, homework, advertisement or target) and lets the
 * user act on it. onCreate binds the views, styles the screen from the "compare" intent extra and
 * calls loadEventDetail. Online, loadEventDetail queues a Volley POST whose listener classes
 * receive the reply. Offline, it parses the cached JSON into eventJson and calls fillEventDetail,
 * which fills every section from that JSON. Clicks post a going status, open target marking
 * (request 342, reloaded on success), editing, the delivery report, sharing or a delete
 * confirmation that leads to deleteEvent; eventJson is the state these paths share, and a
 * broadcast receiver lives from onCreate to onDestroy.
 */
package com.fensaro.calenderModule;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.calenderModule.Event.AddEvent;
import com.fensaro.calenderModule.adapter.AttachmentAdapter;
import com.fensaro.calenderModule.target.TargetAudienceActivity;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.UserSession;
import com.fensaro.Utils.AppUtils;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.facebook.ads.AdView;
import com.school365.csi.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import app.attendance.model.UserProfile2;
import app.storage.prefs.PrefsHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for a single entry; its entry id arrives as the "eventId" extra and its kind as the
 * "compare" extra, which defaults to typeEvent.
 */
public class EventDetails extends BaseActivity implements View.OnClickListener {

    /**
     * Detail JSON of the entry on screen; stays null until a load fills it, so click handlers that
     * read it must run after a load.
     */
    public JSONObject eventJson;
    Dialog dialog;
    ImageView mapImage;
    MenuItem deleteMenuItem;
    /**
     * Codes compared with the "compare" extra: 1 event, 2 note, 3 exam, 4 homework, 5
     * advertisement and 21 target, as used in onCreate and fillEventDetail.
     */
    int typeEvent = 1;
    int typeNote = 2;
    int typeExam = 3;
    int typeHomework = 4;
    int typeAdvertise = 5;
    int typeTarget = 21;
    private Button cancelButton;
    private TextView statusMarkText;
    private LinearLayout dueDateLayout, targetStatusLayout, adminTargetLayout;
    private TextView timeLabel;
    private RadioGroup statusGroup;
    private TextView addressText, titleText, detailText, dateText, startTimeText, publishTimeText, publishDateText, descriptionText, byText, goingCountText;
    private RadioButton yesRadio, noRadio, maybeRadio;
    private LinearLayout goingLayout, attachmentLayout,
            addImageLayout, smsStatusLayout, smsTextLayout, studentNameLayout,
            webUrlLayout, assignedFacultyLayout, timingLayout, publishLayout, targetDetailLayout, headerLayout;
    private Toolbar toolbar;
    private TextView smsDeductionText;
    private CheckBox smsToStudentCheck, smsParentCheck, smsNonAppCheck;
    private TextView targetDueTimeText, targetDueDateText, assignedFacultyText, completeCountText, notCompleteCountText,
            partialCompleteCountText, pendingCountText;

    private RatingBar ratingBar;
    private LinearLayout ratingLayout;
    private TextView studentStatusText, studentNameText;
    private RelativeLayout adContainer;
    private ListView attachmentList;
    private Button markStatusButton;
    private TextView messageText;
    private Button instituteChangeButton;
    private ImageView editImage, reportImage;
    private Random random = new Random();
    private ScrollView scrollView;
    private LinearLayout peopleGoingLayout;
    private Button webUrlButton;
    private AdView bottomAd;
    /**
     * Lower-case kind name set in onCreate ("note", "target", "event", ...) and passed to the
     * delivery report as "EventType".
     */
    private String eventTypeLabel;
    /**
     * Class ids from the last filled "class_list"; passed to the delivery report as
     * List.toString(), so ids "3" and "7" go as "[3, 7]".
     */
    private List classIds = new ArrayList();
    private List<String> classNames = new ArrayList<String>();
    /**
     * Copy of the entry's schedule_type, empty until fillEventDetail runs; forwarded to the
     * delivery report.
     */
    private String scheduleType = "";
    /**
     * Receives the "evetnt_upload" broadcast; registered in onCreate and unregistered in
     * onDestroy, so the two calls must stay paired.
     */
    private final BroadcastReceiver refreshReceiver =
            new EventUploadReceiver(this);

    /**
     * Fills the institute-change dialog, so the dialog field must already hold an inflated dialog
     * before this runs.
     */
    private void setupInstituteDialog(String id) {
        // Name of the entry's institute, used in the question and handed to the change button's
        // listener.
        String instituteName = new DatabaseUtils().getInstituteName(id);

        cancelButton = (Button) dialog.findViewById(R.id.btnCancel);
        instituteChangeButton = (Button) dialog.findViewById(R.id.btnInstituteChange);

        messageText = (TextView) dialog.findViewById(R.id.txtMsg);
        // Question naming the current institute (the stored "institute_id") and the entry's one;
        // no space is added before the target name.
        messageText.setText(getString(R.string.you_are_currently_logged_into) + " "
                + new DatabaseUtils().getInstituteName(PrefsHelper.get("institute_id", ""))
                + " " + getString(R.string.you_want_change_to) + instituteName + "?");

        // The change button's listener gets the target institute's name and id; the dialog is not
        // cancelable, so these two buttons are the only ways out.
        instituteChangeButton.setOnClickListener(new EventOptionClickListener(this, instituteName, id));

        cancelButton.setOnClickListener(new EventDetailsDismissListener(this));
    }

    /**
     * Writes the share icon to a fixed file in the app's cache and returns its content URI (the
     * app's FileProvider: a file URI may not leave the app from Android 7 on). The old file is
     * deleted first so each share writes a fresh copy.
     */
    private Uri createShareImageUri() {

        // Uses the app cache directory, so the single file is overwritten on every share rather
        // than piling up.
        String myDir = getCacheDir().toString();
        File file = new File(myDir, "Shared App.JPEG");

        // Tries to delete the file each time
        if (file.exists())
            file.delete();
        Bitmap bitmap = null;
        try {
            // Writes the share icon into the file as JPEG
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_share);
            try (FileOutputStream fout = new FileOutputStream(file)) {
                // Quality 100 keeps the icon at full JPEG quality; a failure is only printed, and
                // the URI below is still returned.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                fout.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // returns the file's content uri
        return FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
    }

    /**
     * Asks the user to switch institutes when the given one differs from the current one.
     *
     * @param id institute id of the event
     */
    public void promptInstituteChange(String id) {
        // Prompts only for a non-null id that differs from the stored institute id, ignoring case;
        // a null id or the same institute leaves the screen as is.
        if (id != null && !id.equalsIgnoreCase(PrefsHelper.get("institute_id", ""))) {
            // Stored in the field because setupInstituteDialog and the button listeners look up
            // views through it.
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_intitute_change);
            // Back presses and outside taps cannot close it; the user must pick change or cancel.
            dialog.setCancelable(false);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            // Wires the dialog's buttons and text before showing it.
            setupInstituteDialog(id);

            dialog.show();
        }
    }

    /**
     * Method for getting details of single event.
     *
     * @param id of event
     */
    public void loadEventDetail(String id) {
        // With no network the request is skipped and only a cached copy, if any, is shown.
        if (CommonUtils.checkNetworkConnectivity(this)) {
// Tag used to cancel the request
            String tag_string_req = "eventDetail";

            Map<String, String> params = new HashMap<String, String>();

            // Prefers the stored user id and falls back to the session's id when none is stored.
            params.put("user_id",
                    PrefsHelper.get("user_id", new UserSession(this).getUserId()));
            params.put("event_id", id);

            // For role "4" viewing a target (compare 21), the stored student id is added so the
            // reply carries that student's target status.
            if (PrefsHelper.get("role", "0").equalsIgnoreCase("4") && getIntent().getIntExtra("compare", typeEvent) == typeTarget) {
                params.put("student_id", PrefsHelper.get("student_i_id", ""));
            }

            // Progress dialog the user can cancel while the request runs.
            CommonUtils.showCancelableProgressDialog(this, "get data...");

            // The response listener and error listener receive this activity, so the reply is
            // handled outside this class.
            Request<JSONObject> jsonReq = new DebugJsonRequest(Request.Method.POST, "https://app.example/api/calendar/event_detail", params,
                    new EventDetailsResponseListener(this), new EventDetailsErrorListener(this));
            // Volley retry policy: 20 second timeout, zero retries, backoff multiplier 1.0, so
            // each request makes one attempt.
            jsonReq.setRetryPolicy(new DefaultRetryPolicy(20000,
                    0,
                    1.0F));
// Adding request to request queue
            MyApplication.getInstance().addToRequestQueue(jsonReq, tag_string_req);
        } else {
            // Offline: show the cached copy if there is one
            if (PrefsHelper.contains("event_detail" + id)) {
                try {
                    // Cache key is "event_detail" plus the id, so id "57" reads "event_detail57";
                    // eventJson is set before fillEventDetail because that method reads fields
                    // from it.
                    eventJson = new JSONObject(PrefsHelper.get("event_detail" + id, ""));
                    // A cached string that is not valid JSON is only printed and the screen stays
                    // empty.
                    fillEventDetail(eventJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Method for add going status of event.
     *
     * @param status flag for going status.
     */
    public void sendGoingStatus(final String status) {

// Tag used to cancel the request
        String tag_string_req = "eventGoing";

        // The event id comes from the "eventId" extra, not from eventJson, so this works before
        // any detail has loaded.
        Map<String, String> params = new HashMap<String, String>();

        params.put("user_id", PrefsHelper.get("user_id", new UserSession(this).getUserId()));
        params.put("api_key", "YOUR_API_KEY");
        // Status codes as used here: "1" yes, "2" maybe, "3" no.
        params.put("status", status);
        params.put("event_id", getIntent().getStringExtra("eventId"));

        CommonUtils.showCancelableProgressDialog(this, getString(R.string.get_data));

        // Reply goes to the refresh listener and errors to the failure listener, both given this
        // activity.
        Request<JSONObject> jsonReq = new DebugJsonRequest(Request.Method.POST, "https://app.example/api/calendar/event_going", params,
                new EventDetailsRefreshListener(this), new EventDetailsFailureListener(this));
        // Same single-attempt 20 second policy as the detail request.
        jsonReq.setRetryPolicy(new DefaultRetryPolicy(20000,
                0,
                1.0F));
// Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(jsonReq, tag_string_req);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            // 342 is the request code used when opening target marking; on success the details are
            // fetched again so the counts and status are current.
            if (requestCode == 342) {
                loadEventDetail(getIntent().getStringExtra("eventId"));
            }
        }
        // The super call runs after the reload has been queued, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Super handles the back press first; the calendar is then opened only when the screen was
        // not started with "check" set to true and the app is not in offline mode.
        super.onBackPressed();
        if (!getIntent().getBooleanExtra("check", false)) {
            if (!AppUtils.isOfflineMode) {
                startActivity(new Intent(this, CalendarActivity.class));
            }
        }
        // Finishes this screen in every case, so Back never returns here.
        finish();
    }

    @Override
    public void onClick(View view) {
        // Dispatch for every view that was given this activity as click listener in onCreate.
        switch (view.getId()) {
            // Opens the list of people going for the same event id.
            case R.id.llEventDetailsPeopleGoing:
                startActivity(new Intent(EventDetails.this, AudienceVisit.class).putExtra(
                        "eventId", getIntent().getStringExtra("eventId")));
                break;
            // For each going option, initContexts resets all three labels to white and the chosen
            // one is then tinted with the header colour, so exactly one label stands out.
            case R.id.rbEventDetailsNo:
                sendGoingStatus("3");
                initContexts();
                // The cast holds because onCreate gives headerLayout a plain colour background on
                // every path.
                noRadio.setTextColor(((ColorDrawable) headerLayout.getBackground()).getColor());
                break;
            case R.id.btnMarkStatus:
                // Opens marking only when a loaded entry has target details; title and details
                // travel in a Bundle under the "bundle" extra.
                if (eventJson != null && eventJson.optJSONObject("target_details") != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("targetTitle", eventJson.optString("title"));
                    bundle.putString("targetDetail", eventJson.optJSONObject("target_details").toString());
                    Intent intent = new Intent(this, TargetAudienceActivity.class);
                    intent.putExtra("bundle", bundle);
                    // Result code 342 triggers the reload in onActivityResult.
                    startActivityForResult(intent, 342);
                }
                break;
            case R.id.rbEventDetailsYes:
                initContexts();
                sendGoingStatus("1");
                yesRadio.setTextColor(((ColorDrawable) headerLayout.getBackground()).getColor());
                break;
            case R.id.rbEventDetailsMaybe:
                initContexts();
                sendGoingStatus("2");
                maybeRadio.setTextColor(((ColorDrawable) headerLayout.getBackground()).getColor());
                break;
            case R.id.btnWebUrl:
                try {
                    // Fades the button from 0.5 alpha over 2.5 seconds as press feedback before
                    // the browser opens.
                    AlphaAnimation buttonClick = new AlphaAnimation(0.5F, 1.2F);
                    buttonClick.setDuration(2500);
                    view.startAnimation(buttonClick);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (eventJson != null) {
                        String webUrl = eventJson.optString("web_url");
                        intent.setData(Uri.parse(webUrl.contains("http") ? webUrl : "http://" + webUrl));
                        startActivity(intent);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            case R.id.cvEventDetails:

                // Maps schedule_type to the editor's "schedule_type" extra: "1" sends none, "2"
                // sends 1, "5" sends 5, "21" sends 21 plus the target id, and any other value
                // sends 2; each starts the editor with request code 1 and "check" true.
                if (eventJson.optString("schedule_type", "0").equalsIgnoreCase("1")) {
                    Intent intent = new Intent(this, AddEvent.class).putExtra("json", eventJson.toString()).putExtra("check", true);
                    startActivityForResult(intent, 1);
                } else if (eventJson.optString("schedule_type", "0").equalsIgnoreCase("2")) {
                    Intent intent = new Intent(this, AddEvent.class).putExtra("json", eventJson.toString()).putExtra("check", true)
                            .putExtra("schedule_type", 1);
                    startActivityForResult(intent, 1);
                } else if (eventJson.optString("schedule_type", "0").equalsIgnoreCase("5")) {
                    Intent intent = new Intent(this, AddEvent.class).putExtra("json", eventJson.toString()).putExtra("check", true)
                            .putExtra("schedule_type", 5);
                    startActivityForResult(intent, 1);
                } else if (eventJson.optString("schedule_type", "0").equalsIgnoreCase("21")) {
                    // For targets the editor also gets the integer target_id from target_details.
                    Intent intent = new Intent(this, AddEvent.class).putExtra("json", eventJson.toString()).putExtra("check", true)
                            .putExtra("schedule_type", 21).putExtra("targetId", eventJson.optJSONObject("target_details").optInt("target_id"));
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(this, AddEvent.class).putExtra("json", eventJson.toString()).putExtra("check", true)
                            .putExtra("schedule_type", 2);
                    startActivityForResult(intent, 1);
                }

                break;
            case R.id.iv_event_report:
                // The report gets the event id, the kind label, the class id list as text and the
                // schedule type filled by fillEventDetail.
                startActivity(new Intent(this, DeliveryReport.class).putExtra("event_id", getIntent().getStringExtra("eventId")).putExtra("EventType", eventTypeLabel).putExtra("classId", classIds.toString())
                        .putExtra("scheduleType", scheduleType));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before any findViewById below.
        setContentView(R.layout.activity_event_details);

        ratingLayout = (LinearLayout) findViewById(R.id.llRating);
        editImage = (ImageView) findViewById(R.id.cvEventDetails);
        scrollView = (ScrollView) findViewById(R.id.svEventDetails);

        adContainer = (RelativeLayout) findViewById(R.id.ad_view_container);
        markStatusButton = (Button) findViewById(R.id.btnMarkStatus);
        // Views clicked here route to onClick through this activity.
        markStatusButton.setOnClickListener(this);
        targetDueTimeText = (TextView) findViewById(R.id.tvTargetDueTime);
        targetDueDateText = (TextView) findViewById(R.id.tvTargetDueDate);
        assignedFacultyText = (TextView) findViewById(R.id.tvTargetAssingFaculty);
        completeCountText = (TextView) findViewById(R.id.tvTargetCompleteCount);
        notCompleteCountText = (TextView) findViewById(R.id.tvTargetNotCompleteCount);
        statusMarkText = (TextView) findViewById(R.id.tvTargetStatusMark);
        ratingBar = (RatingBar) findViewById(R.id.rbTargetRating);
        studentStatusText = (TextView) findViewById(R.id.tvStudentName1);
        studentNameLayout = (LinearLayout) findViewById(R.id.llStudentName);
        studentNameText = (TextView) findViewById(R.id.tvStudentName);
        partialCompleteCountText = (TextView) findViewById(R.id.tvTargetPartialCompleteCount);
        pendingCountText = (TextView) findViewById(R.id.tvTargetPendingCount);

        // A banner ad is loaded only when a current institute exists and its show-ads value is
        // "0"; otherwise bottomAd stays null.
        UserProfile2 currentInstitute = new DatabaseUtils().getCurrentInstitute();
        if (currentInstitute != null && currentInstitute.getShowAds().equalsIgnoreCase("0")) {
            bottomAd = CommonUtil.loadBannerAd(adContainer, this, getString(R.string.event_detail_page_bottom_id));
        }
        adminTargetLayout = (LinearLayout) findViewById(R.id.llTargetDetailaAdmin);
        targetDetailLayout = (LinearLayout) findViewById(R.id.llTargetDetail);
        publishLayout = (LinearLayout) findViewById(R.id.llPublishLayout);
        // Publish info stays hidden until fillEventDetail finds an unpublished entry with SMS
        // data.
        publishLayout.setVisibility(View.GONE);
        publishTimeText = (TextView) findViewById(R.id.tvEventPublishTime);
        publishDateText = (TextView) findViewById(R.id.tvPublishEventDetailsDate);
        // The scroll view takes focus itself before any of its children.
        scrollView.setFocusableInTouchMode(true);
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        descriptionText = (TextView) findViewById(R.id.tvEventDetailsDescriptions);
        startTimeText = (TextView) findViewById(R.id.tvEventDetailsStartTime);
        dueDateLayout = (LinearLayout) findViewById(R.id.llDueDateLayout);
        assignedFacultyLayout = (LinearLayout) findViewById(R.id.llAssignedFaculty);
        targetStatusLayout = (LinearLayout) findViewById(R.id.llTargetStatus);
        addressText = (TextView) findViewById(R.id.tvEventDetailsAddress);
        detailText = (TextView) findViewById(R.id.tvEventDetailsDes);
        dateText = (TextView) findViewById(R.id.tvEventDetailsDate);
        titleText = (TextView) findViewById(R.id.tvEventDetailsTitle);
        byText = (TextView) findViewById(R.id.tvEventDetailsBy);
        timeLabel = (TextView) findViewById(R.id.tvTimeText);
        timingLayout = (LinearLayout) findViewById(R.id.llTimingLayout);
        attachmentList = (ListView) findViewById(R.id.lvEventDetails);
        goingCountText = (TextView) findViewById(R.id.tvEventDetailsCount);
        yesRadio = (RadioButton) findViewById(R.id.rbEventDetailsYes);
        noRadio = (RadioButton) findViewById(R.id.rbEventDetailsNo);
        statusGroup = (RadioGroup) findViewById(R.id.rgEventDetailsGroup);
        maybeRadio = (RadioButton) findViewById(R.id.rbEventDetailsMaybe);
        mapImage = (ImageView) findViewById(R.id.tvEventDetailsMap);
        webUrlLayout = (LinearLayout) findViewById(R.id.llWebUrlLayout);
        webUrlButton = (Button) findViewById(R.id.btnWebUrl);
        webUrlButton.setOnClickListener(this);
        peopleGoingLayout = (LinearLayout) findViewById(R.id.llEventDetailsPeopleGoing);

        headerLayout = (LinearLayout) findViewById(R.id.header);
        toolbar = (Toolbar) findViewById(R.id.tbcEventDetails);
        goingLayout = (LinearLayout) findViewById(R.id.llEventDetailsGoing);
        attachmentLayout = (LinearLayout) findViewById(R.id.llEventDetailsAttachment);
        addImageLayout = (LinearLayout) findViewById(R.id.llEventDetailsAddImage);
        smsStatusLayout = (LinearLayout) findViewById(R.id.llEvetntDetailSmsStatus);
        smsTextLayout = (LinearLayout) findViewById(R.id.llEventDetailSMSText);
        // The SMS sections, report icon and SMS check boxes start hidden; fillEventDetail shows
        // what the data allows.
        smsStatusLayout.setVisibility(View.GONE);
        reportImage = (ImageView) findViewById(R.id.iv_event_report);
        reportImage.setOnClickListener(this);
        reportImage.setVisibility(View.GONE);
        smsTextLayout.setVisibility(View.GONE);
        smsDeductionText = (TextView) findViewById(R.id.tvSMSDeduction);
        smsToStudentCheck = (CheckBox) findViewById(R.id.cbSMStoStud);
        smsToStudentCheck.setVisibility(View.GONE);
        smsParentCheck = (CheckBox) findViewById(R.id.cbSMSParants);
        smsParentCheck.setVisibility(View.GONE);
        smsNonAppCheck = (CheckBox) findViewById(R.id.cbSMSnonApp);
        smsNonAppCheck.setVisibility(View.GONE);

        // The toolbar acts as action bar with an up arrow and an empty title.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        // Notes (2), homework (4), advertisements (5) and targets (21) hide the image, map, going,
        // faculty, status and due-date sections; everything else falls to the plain event branch
        // below.
        if (getIntent().getIntExtra("compare", typeEvent) == typeNote || getIntent().getIntExtra("compare", typeEvent) == typeHomework || getIntent().getIntExtra("compare", typeEvent) == typeAdvertise || getIntent().getIntExtra("compare", typeEvent) == typeTarget) {
            addImageLayout.setVisibility(View.GONE);
            mapImage.setVisibility(View.GONE);
            goingLayout.setVisibility(View.GONE);
            assignedFacultyLayout.setVisibility(View.GONE);
            targetStatusLayout.setVisibility(View.GONE);
            dueDateLayout.setVisibility(View.GONE);

            // Each kind sets the section caption, header colour and kind label; advertisements
            // also show the web link, targets show faculty and due date again.
            if (getIntent().getIntExtra("compare", typeEvent) == typeNote) {
                detailText.setText(getString(R.string.note_description));
                headerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryBlue));
                eventTypeLabel = "note";
                CommonUtil.trackScreen("Note detail  page");
            } else if (getIntent().getIntExtra("compare", typeEvent) == typeAdvertise) {
                detailText.setText(getString(R.string.advertise));
                headerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryBlue));
                eventTypeLabel = "advertise";
                webUrlLayout.setVisibility(View.VISIBLE);

            } else if (getIntent().getIntExtra("compare", typeEvent) == typeTarget) {
                detailText.setText(getString(R.string.target));
                headerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryBlue));
                eventTypeLabel = "target";
                assignedFacultyLayout.setVisibility(View.VISIBLE);
                dueDateLayout.setVisibility(View.VISIBLE);
                webUrlLayout.setVisibility(View.GONE);

            } else if (getIntent().getIntExtra("compare", typeEvent) == typeExam) {
                detailText.setText(getString(R.string.exam_summery));
                headerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryBlue));
                eventTypeLabel = "exam";
                assignedFacultyLayout.setVisibility(View.VISIBLE);
                dueDateLayout.setVisibility(View.VISIBLE);
                reportImage.setVisibility(View.GONE);
                webUrlLayout.setVisibility(View.GONE);
            } else {
                // Homework (4) lands here.
                headerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryBlue));
                detailText.setText(getString(R.string.homework));
                eventTypeLabel = "homework";
                CommonUtil.trackScreen("Homework detail");
            }
        } else {
            // Plain events keep timing visible and hide the target-only and going sections.
            assignedFacultyLayout.setVisibility(View.GONE);
            dueDateLayout.setVisibility(View.GONE);
            timingLayout.setVisibility(View.VISIBLE);
            eventTypeLabel = "event";
            targetStatusLayout.setVisibility(View.GONE);
            goingLayout.setVisibility(View.GONE);
            headerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryBlue));
            CommonUtil.trackScreen("Event detail page");
        }

        // Click listeners are attached after the per-kind visibility is set; hidden views simply
        // get no clicks.
        peopleGoingLayout.setOnClickListener(this);
        maybeRadio.setOnClickListener(this);
        yesRadio.setOnClickListener(this);
        noRadio.setOnClickListener(this);
        editImage.setOnClickListener(this);

        // Colour set on the header above, reused for the edit button, going section and toolbar so
        // they match.
        int color = ((ColorDrawable) headerLayout.getBackground()).getColor();
        // The cast assumes the layout gives the edit image a gradient shape background.
        GradientDrawable drawable = (GradientDrawable) editImage.getBackground();
        drawable.setColor(color);
        goingLayout.setBackgroundColor(color);
        toolbar.setBackgroundColor(color);
        editImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_editor_border_color));

        // Starts loading with the "eventId" extra; the going status and edit actions depend on
        // what arrives.
        loadEventDetail(getIntent().getStringExtra("eventId"));
        // Makes the overflow menu show even on devices with a hardware menu key
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            // Sets the private static field of ViewConfiguration through reflection; any failure
            // is only printed.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Listens for event upload broadcasts
        registerReceiver(
                refreshReceiver,
                new IntentFilter("evetnt_upload"));

        // Runs last so the institute prompt appears over the fully built screen; the receiver
        // above is registered with the "evetnt_upload" action, which senders must match as
        // spelled.
        promptInstituteChange(getIntent().getStringExtra("I_id"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_event_details1, menu);
        // Kept so fillEventDetail can show or hide delete; until the menu exists the field is null
        // and those calls are skipped.
        deleteMenuItem = menu.findItem(R.id.action_delete);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate; bottomAd may be null when no ad was loaded.
        unregisterReceiver(refreshReceiver);
        CommonUtil.destroyAd(bottomAd);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_share:
                // Builds a share with the title, description, app name and store links, plus the
                // share icon as an attached image.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                String androidApp = "", iosApp = "";
                // Store links stay empty when no current institute is found.
                UserProfile2 currentInstitute = new DatabaseUtils().getCurrentInstitute();
                if (currentInstitute != null) {
                    androidApp = currentInstitute.getAndroidLink();
                    iosApp = currentInstitute.getAppLink();
                }
                shareIntent.putExtra(
                        Intent.EXTRA_TEXT, getString(R.string.event_) + " " + titleText.getText().toString() + "\n\n"
                                + descriptionText.getText().toString() + "\n\n" + getString(R.string.source_from_) + " " + getString(R.string.app_name) + " " + getString(R.string.app) + "\n\n"
                                + getString(R.string.download_app_) + " " + "\n"
                                + getString(R.string.android_) + " " + androidApp + "\n"
                                + getString(R.string.ios_) + " " + iosApp);

                // The content URI from createShareImageUri is attached as the stream.
                shareIntent.putExtra(Intent.EXTRA_STREAM, createShareImageUri());
                shareIntent.setType("image/*");
                // Lets the receiving app read the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(Intent.createChooser(shareIntent, getString(R.string.share_with)), 0);
                break;
            case R.id.action_delete:
                // Delete asks first; the yes listener leads to the delete request, the no listener
                // closes the dialog.
                AlertDialog.Builder alert = new AlertDialog.Builder(this);

                alert.setMessage(R.string.delete_msg);
                alert.setCancelable(true);
                alert.setPositiveButton(getString(R.string.yes), new EventDetailsConfirmDialogListener(this));
                alert.setNegativeButton(getString(R.string.no), new EventDetailsCancelDialogListener(this));

                alert.create().show();
                break;

            case android.R.id.home:
                // Up behaves like Back, including reopening the calendar.
                onBackPressed();
                break;
            default:
                break;

        }
        // Super is called for every item, including those handled above.
        return super.onOptionsItemSelected(item);
    }

    public void initContexts() {

        // Resets all going labels to white so only the newly picked one is tinted afterwards.
        yesRadio.setTextColor(ContextCompat.getColor(this, R.color.white));
        noRadio.setTextColor(ContextCompat.getColor(this, R.color.white));
        maybeRadio.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    public void deleteEvent() {
        Map<String, String> params = new HashMap<String, String>();

        // Needs a loaded eventJson; the id sent is its schedule_id, turned into text, and a
        // missing value gives "0".
        params.put("event_id", eventJson.optInt("schedule_id") + "");

        CommonUtils.showCancelableProgressDialog(this, getString(R.string.get_data));
// Tag used to cancel the request
        String tag_string_req = "eventDelete";

        // Delete reply and errors go to their own listener classes; same single-attempt policy as
        // the other requests.
        Request<JSONObject> jsonReq = new DebugJsonRequest(Request.Method.POST, "https://app.example/api/calendar/remove_event", params,
                new EventDeleteResponseListener(this), new EventDetailsErrorListener2(this));

        jsonReq.setRetryPolicy(new DefaultRetryPolicy(20000,
                0,
                1.0F));
// Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(jsonReq, tag_string_req);
    }

    void fillEventDetail(JSONObject result) {
        Log.e("Result", "" + result);

        // schedule_type is read from eventJson, not from result, so callers must set eventJson
        // first.
        scheduleType = eventJson.optString("schedule_type");
        Log.i("EventDetails", "fillEventDetail: scheduleType >> " + scheduleType);

        titleText.setText(result.optString("title"));
        descriptionText.setText(result.optString("description"));
        addressText.setText(result.optString("address"));

        // Width measured at this moment; it sizes the map image request below (width by 300).
        int width = mapImage.getMeasuredWidth();

        // The delivery report icon shows only when can_sms is 1; exam events hide it again below.
        if (result.optInt("can_sms") == 1) {
            reportImage.setVisibility(View.VISIBLE);
        } else {
            reportImage.setVisibility(View.GONE);
        }

        // Exam-linked entries hide delete (once the menu exists) and the report icon.
        if (result.has("is_exam_event") && result.optInt("is_exam_event") == 1) {
            if (deleteMenuItem != null) {
                deleteMenuItem.setVisible(false);
            }
            reportImage.setVisibility(View.GONE);
        }

        // Target status is shown only for compare 21.
        if (getIntent().getIntExtra("compare", typeEvent) == typeTarget) {

            targetStatusLayout.setVisibility(View.VISIBLE);
        }

        // Runs only when SMS is allowed and at least one of the three send flags is non-empty;
        // both SMS layouts stay hidden either way.
        if (result.optInt("can_sms") == 1 && (!result.optString("send_sms").equalsIgnoreCase("") || !result.optString("send_sms_parent").equalsIgnoreCase("") || !result.optString("send_sms_none").equalsIgnoreCase(""))) {
            smsTextLayout.setVisibility(View.GONE);

            smsDeductionText.setText(getString(R.string.sms_status_) + result.optString("sms_deducted"));
            smsStatusLayout.setVisibility(View.GONE);
            // Each flag: empty hides its box, "1" shows it checked, any other value shows it
            // unchecked.
            if (result.optString("send_sms").equalsIgnoreCase("")) {
                smsToStudentCheck.setVisibility(View.GONE);
            } else {
                if (result.optString("send_sms").equalsIgnoreCase("1")) {
                    smsToStudentCheck.setChecked(true);
                    smsToStudentCheck.setVisibility(View.VISIBLE);
                } else {
                    smsToStudentCheck.setVisibility(View.VISIBLE);
                    smsToStudentCheck.setChecked(false);
                }
            }
            if (result.optString("send_sms_parent").equalsIgnoreCase("")) {
                smsParentCheck.setVisibility(View.GONE);
            } else {
                if (result.optString("send_sms_parent").equalsIgnoreCase("1")) {
                    smsParentCheck.setVisibility(View.VISIBLE);

                    smsParentCheck.setChecked(true);
                } else {
                    smsParentCheck.setVisibility(View.VISIBLE);
                    smsParentCheck.setChecked(false);
                }
            }

            if (result.optString("send_sms_none").equalsIgnoreCase("")) {
                smsNonAppCheck.setVisibility(View.GONE);
            } else {
                if (result.optString("send_sms_none").equalsIgnoreCase("1")) {
                    smsNonAppCheck.setVisibility(View.VISIBLE);

                    smsNonAppCheck.setChecked(true);
                } else {
                    smsNonAppCheck.setVisibility(View.VISIBLE);
                    smsNonAppCheck.setChecked(false);
                }
            }
            // An unpublished entry ("0" after trimming) shows its future publish time, parsed as
            // "yyyy-MM-dd HH:mm:ss" and shown as time and "dd MMMM, yyyy" date.
            if (result.optString("isPublished").trim().equalsIgnoreCase("0")) {
                String publishDateTime = result.optString("future_publish_time");
                publishLayout.setVisibility(View.VISIBLE);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = null;
                try {
                    date = simpleDateFormat.parse(publishDateTime);

                    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm:ss");
                    // A value that fails to parse leaves the publish texts unchanged.
                    publishTimeText.setText(simpleDateFormat1.format(date));
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMMM, yyyy");
                    publishDateText.setText(simpleDateFormat2.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }

        // Class ids and names are rebuilt from scratch on each fill, so a reload never keeps old
        // entries.
        JSONArray buses = result.optJSONArray("class_list");
        classIds.clear();
        classNames.clear();
        if (buses != null && buses.length() > 0) {
            for (int i = 0; i < buses.length(); i++) {
                classIds.add(buses.optJSONObject(i).optString("class_id"));
                classNames.add(buses.optJSONObject(i).optString("class_name"));
            }

        }

        // List.toString gives "[A, B]"; dropping the brackets leaves "A, B", shown as "A, B - "
        // plus the by-label and creator.
        String classes = classNames.toString();
        if (classes.contains("[")) {
            classes = classes.replace("[", "");
        }
        if (classes.contains("]")) {
            classes = classes.replace("]", "");
        }
        byText.setText(classes + " - " + getString(R.string.by_) + result.optString("create_by"));

        // Due date and time come straight from eventJson as raw strings.
        targetDueDateText.setText(eventJson.optString("schedule_date"));
        targetDueTimeText.setText(eventJson.optString("start_time"));

        // Target details drive the counts and which target section shows; without them due date
        // and faculty are hidden.
        if (eventJson.optJSONObject("target_details") != null) {
            assignedFacultyText.setText(eventJson.optJSONObject("target_details").optString("assigned_faculty"));
            completeCountText.setText(eventJson.optJSONObject("target_details").optInt("completed") + "");
            notCompleteCountText.setText(eventJson.optJSONObject("target_details").optInt("not_completed") + "");
            partialCompleteCountText.setText(eventJson.optJSONObject("target_details").optInt("partial_completed") + "");
            pendingCountText.setText(eventJson.optJSONObject("target_details").optInt("pending_count") + "");

            // show_mark_status 1 gives the admin view with counts and the mark button; otherwise
            // an audience member sees their own status.
            if (eventJson.optJSONObject("target_details").optInt("show_mark_status") == 1) {
                markStatusButton.setVisibility(View.VISIBLE);
                adminTargetLayout.setVisibility(View.VISIBLE);
                targetDetailLayout.setVisibility(View.GONE);
                studentNameLayout.setVisibility(View.GONE);
            } else {
                markStatusButton.setVisibility(View.GONE);
                if (eventJson.optJSONObject("target_details").optInt("is_audience") == 1) {
                    targetDetailLayout.setVisibility(View.VISIBLE);
                    adminTargetLayout.setVisibility(View.GONE);
                    String status = eventJson.optJSONObject("target_details").optString("status");
                    String statusValue = "";
                    // Status "0" not updated, "1" completed, "2" partially completed, any other
                    // value not completed.
                    if (status.equalsIgnoreCase("0")) {
                        statusValue = getString(R.string.not_updated);
                    } else if (status.equalsIgnoreCase("1")) {
                        statusValue = getString(R.string.completed);
                    } else if (status.equalsIgnoreCase("2")) {
                        statusValue = getString(R.string.partial_completed);
                    } else {
                        statusValue = getString(R.string.not_completed);
                    }
                    statusMarkText.setText(getString(R.string.status_) + statusValue);
                    // A non-empty rating is shown as stars, so "3.5" sets 3.5; an empty one hides
                    // the rating row.
                    if (eventJson.optJSONObject("target_details").optString("ratings") != null && !eventJson.optJSONObject("target_details").optString("ratings").equalsIgnoreCase("")) {
                        ratingBar.setVisibility(View.VISIBLE);
                        ratingLayout.setVisibility(View.VISIBLE);
                        ratingBar.setRating(Float.valueOf(eventJson.optJSONObject("target_details").optString("ratings")));
                    } else {
                        ratingLayout.setVisibility(View.GONE);
                        ratingBar.setVisibility(View.GONE);
                    }

                    // Role "4" on a target also sees the student's name; the label reflects
                    // whether a rating is shown.
                    if (PrefsHelper.get("role", "0").equalsIgnoreCase("4") && getIntent().getIntExtra("compare", typeEvent) == typeTarget) {
                        studentNameLayout.setVisibility(View.VISIBLE);
                        studentNameText.setText(eventJson.optJSONObject("target_details").optString("student_name"));
                        if (ratingLayout.getVisibility() != View.VISIBLE) {
                            studentStatusText.setText(R.string.s_status);
                        } else {
                            studentStatusText.setText(R.string.s_status_rating);
                        }
                    } else {
                        studentNameLayout.setVisibility(View.GONE);
                    }
                } else {
                    targetDetailLayout.setVisibility(View.GONE);
                }
            }
        } else {
            // No target details: the target-only rows are hidden even if onCreate showed them.
            dueDateLayout.setVisibility(View.GONE);
            assignedFacultyLayout.setVisibility(View.GONE);
        }

        // For roles other than "4", can_delete and can_edit decide the delete item and edit
        // button; role "4" keeps the earlier visibility.
        if (!PrefsHelper.get("role", "0").equalsIgnoreCase("4")) {
            if (result.optInt("can_delete") == 1) {
                if (deleteMenuItem != null) {
                    deleteMenuItem.setVisible(true);
                }
            } else {
                if (deleteMenuItem != null) {
                    deleteMenuItem.setVisible(false);
                }
            }
            if (result.optInt("can_edit") == 1) {
                editImage.setVisibility(View.VISIBLE);
            } else {
                editImage.setVisibility(View.GONE);
            }
        }
        // schedule_type "22" hides edit regardless of can_edit, as this runs after that check.
        if (eventJson.optString("schedule_type").equalsIgnoreCase("22")) {
            editImage.setVisibility(View.GONE);
        }

        // Static map request for the entry's coordinates, width by 300 pixels at zoom 10 with one
        // marker; Picasso shows the class icon while loading and on error.
        String api = "https://maps.googleapis.com/maps/api/staticmap?size=" + width + "x300&zoom=10&markers=color:blue|" + result.optString("e_lat") + "," + result.optString("e_long") + "&key=YOUR_GOOGLE_MAPS_API_KEY";
        RequestCreator requestCreator = Picasso.with(getApplicationContext()).load(api);
        requestCreator.error(R.drawable.ic_user_class);
        requestCreator.placeholder(R.drawable.ic_user_class);
        requestCreator.into(mapImage);
        // The tag keeps the coordinates as "lat,long" on the map view.
        mapImage.setTag(result.optString("e_lat") + "," + result.optString("e_long"));
        mapImage.setOnClickListener(new EventDetailsNavigateClickListener(this));

        // Converts the stored date and times for display; on a parse error the values not yet
        // parsed stay null.
        String date = null, time = null, timeTo = null;
        try {
            date = new SimpleDateFormat("dd MMMM, yyyy").format(CommonUtil.dateFormat.parse(result.optString("schedule_date")));
            // 24-hour "HH:mm:ss" becomes 12-hour "hh:mm aa", so "14:30:00" shows as "02:30 PM" in
            // an English locale.
            time = new SimpleDateFormat("hh:mm aa").format(new SimpleDateFormat("HH:mm:ss").parse(result.optString("start_time")));
            timeTo = new SimpleDateFormat("hh:mm aa").format(new SimpleDateFormat("HH:mm:ss").parse(result.optString("end_time")));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        dateText.setText(date);
        // The tag holds "start to end" only for plain events (compare 1); other kinds keep just
        // the start time.
        startTimeText.setTag(time + (getIntent().getIntExtra("compare", typeEvent) == typeEvent ? (" to " + timeTo) : ""));
        startTimeText.setText("" + time);
        goingCountText.setText(result.optString("going_count"));

        // Going status 0 clears all options; 1, 2 and 3 check yes, maybe and no and tint the
        // checked label.
        if (result.optInt("event_going_status") == 0) {
            yesRadio.setChecked(false);
            noRadio.setChecked(false);
            maybeRadio.setChecked(false);
        } else if (result.optInt("event_going_status") == 1) {
            yesRadio.setChecked(true);
            yesRadio.setTextColor(((ColorDrawable) headerLayout.getBackground()).getColor());
        } else if (result.optInt("event_going_status") == 3) {
            noRadio.setChecked(true);
            noRadio.setTextColor(((ColorDrawable) headerLayout.getBackground()).getColor());
        } else if (result.optInt("event_going_status") == 2) {
            maybeRadio.setChecked(true);
            maybeRadio.setTextColor(((ColorDrawable) headerLayout.getBackground()).getColor());
        }

        // Attachments fill the list through AttachmentAdapter; with none, the whole attachment
        // section is hidden.
        JSONArray attachments = result.optJSONArray("attachment");

        if (attachments != null && attachments.length() > 0) {
            BaseAdapter adapter = new AttachmentAdapter(this, attachments, false, "EventDetails");
            attachmentList.setAdapter(adapter);
            CommonUtils.setListViewHeightBasedOnChildren(attachmentList);
            adapter.notifyDataSetChanged();
        } else {
            attachmentLayout.setVisibility(View.GONE);
        }
    }

}
