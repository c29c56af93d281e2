/*
 * Shows a paged list of the signed-in user's notifications and, when a row is tapped, opens the
 * screen that matches that notification's type. onCreate wires up the list, toolbar, optional
 * banner ad and pull-to-refresh, then loads page one from the network, or shows a cached
 * first-page response when offline. fetchNotifications clears the shared notifications list and
 * passes the response to showNotifications. When the adapter binds the last row it calls
 * loadMoreNotifications, which appends later pages. listVersion and loadingMore keep these
 * requests in step, and an institute id in the launching intent can open an institute-change
 * dialog.
 */
package com.fensaro.classroom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.fensaro.HomeWorkModule.activities.AddHomeWorkActivity;
import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.Utils.RoundedCornerLayout;
import com.fensaro.activity.BaseActivity;
import com.fensaro.activity.WishingOccasionActivity;
import com.fensaro.announcement.AnnouncementListActivity;
import com.fensaro.calenderModule.EventDetails;
import com.fensaro.calenderModule.HistoryAttendance;
import com.fensaro.calenderModule.attendance.AttendanceAnalysisActivity;
import com.fensaro.classroom.model.NotificationItem;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.Utils.AppConstants;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.UserSession;
import com.fensaro.discussionModule.DiscussionDetails;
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
import com.fensaro.userRemarksModule.RemarkDetailsActivity;
import com.fensaro.webserviceConstant.MyApplication;
import com.fensaro.webview.WebViewLauncher;
import com.school365.csi.R;

import app.attendance.model.UserProfile2;
import app.storage.prefs.PrefsHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationActivity extends BaseActivity {
    Dialog instituteChangeDialog;
    private RelativeLayout adContainer;
    static final String TAG = NotificationActivity.class.getSimpleName();
    ListView notificationList;
    ProgressBar loadingProgress, loadingMoreProgress;
    Context context15;
    /**
     * Backing list shared by the click listener, both loaders and the adapter; its size also sets
     * the next page number requested.
     */
    ArrayList<NotificationItem> notifications = new ArrayList<>();
    private String emptyString = "", instituteId;
    /**
     * Rows per page, sent as page_size and used to work out the next page_no when paging.
     */
    int pageSize = 20;
    SwipeRefreshLayout swipeRefresh = null;
    ArrayList<Integer> colorResIds = new ArrayList<>();
    private Random random = new Random();
    /**
     * Sent as class_id when a discussion notification is opened; nothing shown here changes it
     * from "0".
     */
    String classId = "0";
    String occasionId = "";
    private TextView noNotificationsText, dialogMessage;
    private NotificationAdapter adapter;
    private Button instituteChangeButton, cancelButton;
    /**
     * True while a next-page request is in flight; loadMoreIfLast checks it so binding the last
     * row again does not queue a second request.
     */
    boolean loadingMore = false;
    /**
     * Generation counter raised by each full fetch. A next-page reply compares the value it
     * captured with this one and is dropped if a refresh ran in between, so old rows are not
     * appended to the new list.
     */
    int listVersion = 0;
    /**
     * Banner handle, set only when an ad is requested in onCreate, and released in onDestroy.
     */
    private com.facebook.ads.AdView adHandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notificatios);
        colorResIds.add(R.drawable.solid_color_blue);
        colorResIds.add(R.drawable.solid_color_green);
        colorResIds.add(R.drawable.solid_color_orange);
        colorResIds.add(R.drawable.solid_color_grey);
        UserProfile2 user = new DatabaseUtils().getCurrentInstitute();
        adContainer = findViewById(R.id.ad_container_layout);
        // The banner is requested only when a current institute record exists and its show-ads
        // value equals "0", compared ignoring case.
        if (user != null && user.getShowAds().equalsIgnoreCase("0")) {
            adHandle = CommonUtil.loadBannerAd(adContainer, this, getString(R.string.notification_activity_placement_id));
        }
        noNotificationsText = findViewById(R.id.tvNoNotifications);
        notificationList = (ListView) findViewById(R.id.lvNotifications);
        CommonUtil.logScreen("Notification page");
        notificationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The current user's institute user id is parsed as an int for the comparison, so
                // a non-numeric value throws NumberFormatException. A row that belongs to a
                // different user triggers the local send with the seen-notification action.
                if (notifications.get(position).getInstituteUserId() != Integer.parseInt(AppUtils.CurrentUser.getInstituteUserId())) {
                    CommonUtil.sendLocal(getString(R.string.action_notification_seen_notification), "0");
                }
                // Marks the row read in memory only and whitens this row at once; the adapter
                // reads the same item on later binds.
                if ("0".equals(notifications.get(position).getIsRead())) {
                    notifications.get(position).setIsRead("1");
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                }

                // The row is passed along with its type, identifier, report URL, exam id and
                // creation text; each value is used only by some types.
                openNotificationTarget(notifications.get(position), notifications.get(position).getNotificationType(), notifications.get(position).getIdentifierId(), notifications.get(position).getReportUrl(), notifications.get(position).getExamId(),notifications.get(position).getOnCreate());

            }
        });
        loadingProgress = (ProgressBar) findViewById(R.id.pbLoading);
        loadingMoreProgress = (ProgressBar) findViewById(R.id.pbLoadingAdd);
        loadingMoreProgress.setVisibility(View.GONE);
        // Activity context used for intents, preferences and the adapter; it must be set before
        // the network check and session reads below.
        context15 = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.notification_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        // The institute id is read once here; each request reads the session again when it builds
        // its parameters.
        UserSession userSession = new UserSession(context15);
        instituteId = userSession.getInstituteId();
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setColorSchemeResources(R.color.popup_red, R.color.popup_yellowGreen, R.color.popup_orange, R.color.popup_sky);
        // Network availability is checked only at start; a later pull-to-refresh always tries the
        // network.
        if (NetworkUtil.isNetworkAvailable(context15)) {
            fetchNotifications("https://school-portal.example/api/get_notifications");
        } else {
            // offline: show the cached response of the first page
            if (PrefsHelper.containsKey("notification" + 1 + new UserSession(context15).getInstituteId())) {
                showNotifications(PrefsHelper.getString("notification" + 1 + new UserSession(context15).getInstituteId(), ""));
            }
        }
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refetches page one, which first clears the list; showNotifications or the
                // error listener then stops the refresh spinner.
                fetchNotifications("https://school-portal.example/api/get_notifications");
            }
        });
        // The intent's "I_id" extra, when present and different from the stored institute, opens
        // the change dialog on top of the list.
        checkInstituteChange(getIntent().getStringExtra("I_id"));
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity is torn down.
        CommonUtil.destroyAd(adHandle);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar's up arrow behaves like back.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Routes a tapped notification to its screen by comparing type against fixed codes, in order;
     * the first matching branch runs. Most codes compare ignoring case, while the first group uses
     * exact equals and opens nothing. id carries the target record, url is used only for document
     * links, examId for exam schedules and result declarations, and onCreate for homework. A type
     * that matches no branch does nothing.
     */
    public void openNotificationTarget(NotificationItem item, String type, String id, String url, String examId,String onCreate) {
        if (type.equals("codc") || type.equals("com") || type.equals("codd") || type.equals("toc") || type.equals("ndpd") || type.equals("tru") || type.equals("tra") || type.equals("nsc")) {
            // no screen is opened for these types
        }
        //Event details
        else if (type.equalsIgnoreCase("nenc")) {
            startActivity(new Intent(context15, EventDetails.class).putExtra("eventId", id));
        }
        else if (type.equalsIgnoreCase("nnp")) {
            // Same event screen as the branch above, with compare set to 2.
            startActivity(new Intent(context15, EventDetails.class).putExtra("eventId", id).putExtra("compare", 2));
        }
        //Gallery album items
        else if (type.equalsIgnoreCase("niu")) {
            Intent intent = new Intent(this, GalleryItemListActivity.class);
            intent.putExtra("albumId",id);
            startActivity(intent);
        }
        //Gallery albums
        else if (type.equalsIgnoreCase("nac")) {
            startActivity(new Intent(context15, GalleryAlbumListActivity.class));
        }
        else if (type.equals("ntc")
                || type.equals("tssu")
                || type.equals("teu")) {
            // These three codes open the event screen with check set to true and compare set to
            // 21.
            startActivity(new Intent(context15, EventDetails.class).putExtra("eventId", id).putExtra("check", true).putExtra("compare", 21));
        }
        //Discussion
        else if (type.equalsIgnoreCase("ld")) {
            Intent intent = new Intent(getApplicationContext(), DiscussionDetails.class);
            intent.putExtra("discussionId", id);
            intent.putExtra("class_id", classId);
            intent.putExtra("position", 0);
            intent.putExtra("back", true);
            startActivity(intent);
        }
        //Exam result
        else if (type.equalsIgnoreCase("erd")) {
            // The role comes from preferences, defaulting to "0". Roles "3" and "4" get the
            // student result screen; every other value, the default included, gets the admin one.
            if (!PrefsHelper.getString("role", "0").equalsIgnoreCase("3") && !PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {
                startActivity(new Intent(context15, ExamResultAdminActivity.class).putExtra("examId", id));
            } else {
                startActivity(new Intent(context15, ExamResultStudentActivity.class).putExtra("examId", id));
            }
        }
        //Document open
        else if (type.equalsIgnoreCase("rdl")) {
            // The finally block always finishes this activity, whether a viewer opened or both
            // attempts threw ActivityNotFoundException, so a document tap closes the list in every
            // case.
            try {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                // The second attempt builds an equivalent ACTION_VIEW intent on the same URI; if
                // it also fails, the error is only logged.
                try {
                    Intent browserIntent = new Intent();
                    browserIntent.setAction(Intent.ACTION_VIEW);
                    final Uri uri = Uri.parse(url);
                    browserIntent.setData(uri);
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException ae) {
                    ae.printStackTrace();
                }
            } finally {
                NotificationActivity.this.finish();
            }
        }
        //Birth day
        else if (type.equalsIgnoreCase("bd")) {
            Intent intent = new Intent(context15, WishingOccasionActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }
        //Faculty leave
        else if (type.equalsIgnoreCase("fla")
                || type.equalsIgnoreCase("flr")) {
            // Both faculty leave codes open the viewer's own leave list.
            startActivity(new Intent(context15, FacultyMyLeaveActivity.class));
        }
        else if (type.equalsIgnoreCase("slm")) {
            startActivity(new Intent(context15, StudentMyLeaveActivity.class));
        }else if (type.equalsIgnoreCase("hm")) {
            Intent intent = new Intent(context15, AddHomeWorkActivity.class);
            // onCreate here is the row's creation text passed as an extra, unrelated to the
            // lifecycle method; AddHomework and flag are sent as the fixed values 2 and 1.
            intent.putExtra("onCreate",onCreate);
            intent.putExtra("AddHomework",2);
            intent.putExtra("flag",1);
            startActivity(intent);
        }
        else if (type.equalsIgnoreCase("hms")) {

            // Only roles "3" and "4" open homework for this type. The two checks cannot both
            // match, so at most one screen starts, and any other role gets nothing.
            if(AppUtils.CurrentUser.getRole().equalsIgnoreCase(String.valueOf(3)))
            {
                Intent intent = new Intent(context15, AddHomeWorkActivity.class);
                intent.putExtra("onCreate",onCreate);
                intent.putExtra("flag",1);
                startActivity(intent);

            }
            if(AppUtils.CurrentUser.getRole().equalsIgnoreCase(String.valueOf(4)))
            {
                Intent intent = new Intent(context15, AddHomeWorkActivity.class);
                intent.putExtra("onCreate",onCreate);
                intent.putExtra("flag",1);
                startActivity(intent);
            }
        }
        else if (type.equalsIgnoreCase("lv")) {
            //role 2 opens the own or the managed faculty leaves, roles 3 and 4 their own leaves, role 1 the faculty leave management
            if(AppUtils.CurrentUser.getRole().equalsIgnoreCase(String.valueOf(2)))
            {
                // A match means the leave was raised by the viewer; the current id is parsed as an
                // int, so a non-numeric value throws.
                if(item.getInstituteUserId() == Integer.parseInt(AppUtils.CurrentUser.getInstituteUserId())){

                    startActivity(new Intent(getApplicationContext(), FacultyMyLeaveActivity.class));
                }
                else{
                    startActivity(new Intent(getApplicationContext(), FacultyLeaveManagementActivity.class));
                }


            }
            else if(AppUtils.CurrentUser.getRole().equalsIgnoreCase(String.valueOf(3))
                  || AppUtils.CurrentUser.getRole().equalsIgnoreCase(String.valueOf(4)))
            {
                startActivity(new Intent(getApplicationContext(), StudentMyLeaveActivity.class));

            }
            else if(AppUtils.CurrentUser.getRole().equalsIgnoreCase(String.valueOf(1)))
            {
                // Any role other than 1 to 4 matches none of these branches and opens nothing.
                startActivity(new Intent(getApplicationContext(), FacultyLeaveManagementActivity.class));


            }


        }

        else if (type.equalsIgnoreCase("sla")) {
            // This code and the next one both open the student leave management screen.
            startActivity(new Intent(getApplicationContext(), StudentLeaveManagementActivity.class));
        }
        else if (type.equalsIgnoreCase("slaa"))
        {
           startActivity(new Intent(getApplicationContext(), StudentLeaveManagementActivity.class));
        }
        else if (type.equalsIgnoreCase("announcement")) {
            startActivity(new Intent(context15, AnnouncementListActivity.class));
        }
        else if (type.equalsIgnoreCase("declare_result"))
        {
            // examId is joined onto an empty string, so the extra is always a String, and a null
            // examId becomes the text "null".
            if (!PrefsHelper.getString("role", "0").equalsIgnoreCase("3") && !PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {

                Intent intent = new Intent(getApplicationContext(), ExamResultAdminActivity.class);
                intent.putExtra("examId",""+examId);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getApplicationContext(), ExamResultStudentActivity.class);
                intent.putExtra("examId", ""+examId);
                startActivity(intent);
            }

        }
        else if (type.equalsIgnoreCase("exam_schedule"))
        {
            //exam schedule details
            Intent intent = new Intent(getApplicationContext(), ExamScheduleDetailsListActivity.class);
            // Here examId is passed as it is, so a null value stays null in the extra.
            intent.putExtra("examId", examId);
            startActivity(intent);
        }
        else if (type.equalsIgnoreCase("at")) {
            if (!PrefsHelper.getString("role", "0").equalsIgnoreCase("3") && !PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {
                // Uses the same preference role split as the result screens: "3" and "4" see
                // attendance analysis, others the attendance history.
                startActivity(new Intent(getApplicationContext(), HistoryAttendance.class));
            } else {
                startActivity(new Intent(getApplicationContext(), AttendanceAnalysisActivity.class));
            }
        }else if(type.equalsIgnoreCase("attendance_machine")){
            // Launches with the application context, unlike result_publish below, which passes the
            // activity and the number 5.
            new WebViewLauncher().launch(getApplicationContext(), 3, "");
        }else if(type.equalsIgnoreCase("hldevt")
               || type.equalsIgnoreCase("hldevt_create")){

         // Both holiday codes open the same calendar screen.
         startActivity(new Intent(context15, HolidayCalenderActivity.class));

                               }else if(type.equalsIgnoreCase("user_remark")){
            Intent intent = new Intent(getApplicationContext(), RemarkDetailsActivity.class);
            // An empty id becomes 0, "17" becomes 17, and any other non-numeric id throws
            // NumberFormatException from parseInt.
            intent.putExtra("userRemarkID", Integer.parseInt(!id.isEmpty() ? id : "0"));
            startActivity(intent);

        }
        else if (type.equalsIgnoreCase("nmp")) {
        Intent intent = new Intent(this, MaterialFilesListActivity.class);
        Log.i(TAG, "<<<>>> actionId "+id);
        intent.putExtra("materialId", id);
        intent.putExtra("backPressFlag", 1);
        startActivity(intent);
      }else if (type.equalsIgnoreCase("result_publish")) {
                new WebViewLauncher().launch(context15, 5, "");
            }
        else if (type.equalsIgnoreCase("declare_result")) {

        if (!PrefsHelper.getString("role", "0").equalsIgnoreCase("3") && !PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {

            Intent intent = new Intent(getApplicationContext(), ExamResultAdminActivity.class);
            intent.putExtra("examId", examId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), ExamResultStudentActivity.class);
            intent.putExtra("examId", examId);
            startActivity(intent);
                }
            }
    }
    /**
     * Reloads from page one. It clears the shared list and raises listVersion before queuing, so
     * the list empties at once and any next-page reply still in flight is discarded when it
     * arrives. On success showNotifications appends to the now-empty list.
     */
    void fetchNotifications(String url) {
        loadingProgress.setVisibility(View.VISIBLE);
        notifications.clear();
        listVersion++;
        // The list is told about the clear only once an adapter exists; before the first
        // successful load there is nothing bound to redraw.
        if (adapter != null) {
            ((NotificationAdapter) notificationList.getAdapter()).notifyDataSetChanged();
        }
        StringRequest strRequest = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        showNotifications(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the spinners stop and the empty-state text shows, since the
                        // list was already cleared above.
                        loadingProgress.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        noNotificationsText.setVisibility(View.VISIBLE);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                UserSession userSession = new UserSession(NotificationActivity.this);
                params.put("user_id", "" + userSession.getUserId());
                params.put("institute_id", "" + userSession.getInstituteId());
                params.put("role", "" + userSession.getRole());
                params.put("institute_users_id", "" + userSession.getInstituteUserId());
                // A full fetch always asks for page 1 with pageSize rows.
                params.put("page_no", "" + 1);
                params.put("page_size", "" + pageSize);
                params.put("x_api_key", AppConstants.X_API_KEY);

                return params;
            }
        };
        // 20000 ms timeout, zero retries and a backoff multiplier of 1.0, so a slow or failed
        // request reaches the error listener after one attempt.
        strRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(strRequest, "json_news_req");
    }

    /**
     * Appends the next page to the list. Entries are parsed one at a time and any that fail to
     * parse are skipped, unlike showNotifications, where one bad entry ends parsing.
     */
    private void loadMoreNotifications(String url) {
        // This is set before the request is queued, so rebinding the last row during the wait
        // cannot start a second load. It is cleared when the response or an error arrives.
        final int version = listVersion;
        loadingMore = true;
        loadingMoreProgress.setVisibility(View.VISIBLE);
        StringRequest strRequest = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The flag and footer spinner are cleared before the version check, so
                        // even a discarded reply frees the next load.
                        loadingMore = false;
                        loadingMoreProgress.setVisibility(View.GONE);
                        if (version != listVersion) {
                            return;
                        }
                        if (NetworkUtil.isValidResponse(response)) {
                            if (swipeRefresh.isRefreshing()) {
                                swipeRefresh.setRefreshing(false);
                            }

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Status 0 is treated as success; optInt also yields 0 when status
                                // is missing.
                                int status = jsonObject.optInt("status");
                                if (status == 0) {
                                    JSONArray jaInfo = jsonObject.optJSONArray("info");
                                    // Size before appending. With 20 rows and a page of 5, the
                                    // list reaches 25 and the adapter is notified; an empty page
                                    // leaves the list as it is and shows the empty-state text only
                                    // if the list has no rows at all.
                                    int size = notifications.size();
                                    if (jaInfo != null) {
                                        for (int i = 0; i < jaInfo.length(); i++) {
                                            try {
                                                notifications.add(new NotificationItem(jaInfo.getJSONObject(i)));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                    if (notifications.size() > size) {
                                        noNotificationsText.setVisibility(View.GONE);
                                        ((NotificationAdapter) notificationList.getAdapter()).notifyDataSetChanged();
                                    } else if (notifications.isEmpty()) {
                                        noNotificationsText.setVisibility(View.VISIBLE);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadingMoreProgress.setVisibility(View.GONE);
                        // After an error the flag is cleared, so binding the last row again can
                        // retry the same page.
                        notificationList.setVisibility(View.VISIBLE);
                        loadingMore = false;
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                UserSession userSession = new UserSession(NotificationActivity.this);
                params.put("user_id", "" + userSession.getUserId());
                params.put("institute_id", "" + userSession.getInstituteId());
                params.put("role", "" + userSession.getRole());
                params.put("institute_users_id", "" + userSession.getInstituteUserId());
                // The page number is one past the pages already held. With pageSize 20, 20 rows
                // give 1 + ceil(1.0) = 2, and 25 rows give 1 + ceil(1.25) = 3.
                params.put("page_no", "" + (1 + (int) Math.ceil((float) notifications.size() / (float) pageSize)));
                params.put("page_size", "" + pageSize);
                params.put("x_api_key", AppConstants.X_API_KEY);

                return params;
            }
        };
        strRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(strRequest, "json_news_req");
    }

    /**
     * Fills in the already-inflated change dialog. Its message names the stored institute and the
     * target one, both looked up by id in the local database. The change button opens a second
     * confirmation alert, and Cancel closes the dialog. instituteChangeDialog must already have
     * its content view, as checkInstituteChange arranges.
     */
    private void setupInstituteChangeDialog(String instituteId) {

        String newInstituteName = new DatabaseUtils().getInstituteName(instituteId);

        cancelButton = (Button) instituteChangeDialog.findViewById(R.id.btnCancel);
        instituteChangeButton = (Button) instituteChangeDialog.findViewById(R.id.btnInstituteChange);
        dialogMessage = (TextView) instituteChangeDialog.findViewById(R.id.txtMsg);
        dialogMessage.setText(getString(R.string.you_are_currently_logged_into)
                + " " + new DatabaseUtils().getInstituteName(PrefsHelper.getString("institute_id", "")) + getString(R.string.you_want_change_to) + " " + newInstituteName + "?");

        instituteChangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog alertDialog = new AlertDialog.Builder(NotificationActivity.this).create();
                alertDialog.setTitle(NotificationActivity.this.getString(R.string.change_institute));
                alertDialog.setMessage(NotificationActivity.this.getString(R.string.a_verification_message_has_been_to) + NotificationActivity.this.getString(R.string.click_confirm_to_change_institute) + newInstituteName);
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, NotificationActivity.this.getString(R.string.info),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The listener is invoked directly with a null view instead of
                                // through a real click, and receives the target name and id.
                                new LoginClickListener(NotificationActivity.this, newInstituteName, instituteId).onClick(null);
                            }
                        });
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, NotificationActivity.this.getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                // The confirmation alert opens over the change dialog, which stays open beneath
                // it.
                alertDialog.show();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog; the stored institute is left unchanged.
                instituteChangeDialog.dismiss();
            }
        });

    }

    /**
     * Parses a page-one response, from the network or the cache, and appends its rows to the list.
     * It hides the loading spinner and stops any pull-refresh whatever the outcome. Only status 0
     * is read, and one malformed entry ends the loop through the catch, keeping the rows parsed
     * before it.
     */
    public void showNotifications(String response) {
        loadingProgress.setVisibility(View.GONE);
        notificationList.setVisibility(View.VISIBLE);
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        if (NetworkUtil.isValidResponse(response)) {

            try {
                JSONObject jsonObject = new JSONObject(response);
                int status = jsonObject.optInt("status");
                // Logs the server's total count; nothing else reads it.
                Log.e(TAG, "NotificationsCount: " + jsonObject.optInt("total_notifications"));
                if (status == 0) {
                    try {
                        JSONArray jaInfo = jsonObject.optJSONArray("info");
                        if (jaInfo != null) {
                            for (int i = 0; i < jaInfo.length(); i++) {
                                notifications.add(new NotificationItem(jaInfo.getJSONObject(i)));
                            }
                        }
                        loadingProgress.setVisibility(View.GONE);
                        if (notifications.size() > 0) {
                            noNotificationsText.setVisibility(View.GONE);
                            // The adapter field records that the list already has an adapter, so
                            // later results only notify the one attached to the list.
                            if (adapter == null) {
                                adapter = new NotificationAdapter(context15);
                                notificationList.setAdapter(new NotificationAdapter(context15));
                            } else {
                                ((NotificationAdapter) notificationList.getAdapter()).notifyDataSetChanged();
                            }

                        } else {
                            // A result with no rows shows the empty-state text.
                            noNotificationsText.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compares the intent's id with the stored institute_id, ignoring case; null means the intent
     * carried none, and nothing is shown. On a mismatch it builds the dialog as a title-less,
     * full-width window, sets its layout, fills it and shows it, in that order, because setup
     * looks up views inside the layout.
     */
    public void checkInstituteChange(String instituteId) {
        if (instituteId != null && !instituteId.equalsIgnoreCase(PrefsHelper.getString("institute_id", ""))) {
            Log.e("CommonUtils", "Institute Is Not Same");
            instituteChangeDialog = new Dialog(this);
            instituteChangeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            instituteChangeDialog.setContentView(R.layout.dialog_intitute_change);
            // Not cancelable, so back or an outside tap cannot dismiss it; only its buttons close
            // it.
            instituteChangeDialog.setCancelable(false);
            instituteChangeDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            setupInstituteChangeDialog(instituteId);
            instituteChangeDialog.show();
        } else {
            Log.e("CommonUtils", "Institute Is Same");
        }
    }

    /**
     * Picks a row icon from the type, ignoring case. Codes that open the same screen share an
     * icon, and any code not listed gets the bell. The white background tint is set on every bind
     * before the drawable is chosen.
     */
    private void setNotificationIcon(ImageView typeIcon, String notificationType) {
        typeIcon.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
        if (notificationType.equalsIgnoreCase("nenc")
                || notificationType.equalsIgnoreCase("nnp")
                || notificationType.equalsIgnoreCase("ntc")
                || notificationType.equalsIgnoreCase("tssu")
                || notificationType.equalsIgnoreCase("teu")
        ) {
            typeIcon.setBackground(ContextCompat.getDrawable(context15, R.drawable.ic_create_event));
        } else if (notificationType.equalsIgnoreCase("niu")
                || notificationType.equalsIgnoreCase("nac")
        ) {
            typeIcon.setBackground(ContextCompat.getDrawable(context15, R.drawable.ic_gallery));
        }
       else if (notificationType.equalsIgnoreCase("nmp")) {
            typeIcon.setBackground(ContextCompat.getDrawable(context15, R.drawable.ic_folder_new));
        }
        else if (notificationType.equalsIgnoreCase("ld")) {
            typeIcon.setBackground(ContextCompat.getDrawable(context15, R.drawable.ic_classrooms));
        }
        else if (notificationType.equalsIgnoreCase("erd")) {
            typeIcon.setBackground(ContextCompat.getDrawable(context15, R.drawable.ic_exams_results));
        }else if (notificationType.equalsIgnoreCase("bd")) {
            typeIcon.setBackground(ContextCompat.getDrawable(context15, R.drawable.ic_celebration));
        }
        else if (notificationType.equalsIgnoreCase("fla")
                || notificationType.equalsIgnoreCase("flr")) {
            typeIcon.setBackground(ContextCompat.getDrawable(context15, R.drawable.ic_faculty_leave_management));
        }
        else if (notificationType.equalsIgnoreCase("slm")
                ||notificationType.equalsIgnoreCase("sla")
                ||notificationType.equalsIgnoreCase("slaa")) {
            typeIcon.setBackground(ContextCompat.getDrawable(context15, R.drawable.ic_student_leave_management));
        } else if (notificationType.equalsIgnoreCase("hm")) {
            typeIcon.setBackground(ContextCompat.getDrawable(context15, R.drawable.ic_homework));
        } else if (notificationType.equalsIgnoreCase("hms")) {
            typeIcon.setBackground(ContextCompat.getDrawable(context15, R.drawable.ic_homework));
        }else if (notificationType.equalsIgnoreCase("announcement")) {
            typeIcon.setBackground(ContextCompat.getDrawable(context15, R.drawable.ic_announcement_svg));
        }
        else {
            typeIcon.setBackground(ContextCompat.getDrawable(context15, R.drawable.ic_notification_bell));
        }
    }

    /**
     * Reads the activity's notifications list directly, so every change to that list must be
     * followed by notifyDataSetChanged. Binding the last row also starts paging.
     */
    public class NotificationAdapter extends BaseAdapter {
        Context context;
        private LayoutInflater inflater = null;

        public NotificationAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        // reaching the last row loads the next page
        private void loadMoreIfLast(int position) {
            // The last row is position size minus one; with 20 rows, binding position 19
            // qualifies. The request is skipped when offline or while one is already pending.
            if (position + 1 == notifications.size()) {
                if (NetworkUtil.isNetworkAvailable(context15) && !loadingMore) {
                    loadMoreNotifications("https://school-portal.example/api/get_notifications");
                }
            }
        }

        @Override
        public int getCount() {
            return notifications.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null; callers index the outer list by position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids shift after a refresh.
            return position;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            View view;
            ViewHolder holder;
            // A new row inflates its layout and caches its child views, along with the layout's
            // original colors and typefaces, in a holder stored as the view's tag; recycled rows
            // reuse that holder.
            if (convertView == null) {
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.notification_list_item, viewGroup, false);

                holder = new ViewHolder();

                holder.parentLayout = (LinearLayout) view.findViewById(R.id.llParent);

                holder.iconLayout = (RoundedCornerLayout) view.findViewById(R.id.ivNotification);

                holder.textView = (TextView) view.findViewById(R.id.tvNotificationText);

                holder.dateView = (TextView) view.findViewById(R.id.tvNotificationDate);

                holder.initialView = (TextView) view.findViewById(R.id.tvNotification);

                holder.typeIcon = (ImageView) view.findViewById(R.id.imgNotificationTypeIcon);
                // The original styles are saved so each bind can restore them before applying
                // unread styling; otherwise a recycled row that was once bold would stay bold for
                // a read notification.
                holder.textColors = holder.textView.getTextColors();
                holder.dateColors = holder.dateView.getTextColors();
                holder.textFace = holder.textView.getTypeface();
                holder.dateFace = holder.dateView.getTypeface();
                holder.initialFace = holder.initialView.getTypeface();


                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            // The card background is chosen from the row position.
            holder.iconLayout.setBackground(AppUtils.getCardBackground(context15,i));
            setNotificationIcon(holder.typeIcon, notifications.get(i).getNotificationType());
            holder.textView.setTextColor(holder.textColors);
            holder.dateView.setTextColor(holder.dateColors);
            holder.textView.setTypeface(holder.textFace);
            holder.dateView.setTypeface(holder.dateFace);
            holder.initialView.setTypeface(holder.initialFace);
            // An unviewed row (viewed "0") gets bold text, a black body and a blue date. A viewed
            // but unread row only sets a white background, and any other row also gets white.
            if (notifications.get(i).getViewed().equals("0")) {
                Typeface boldTypeFace = Typeface.defaultFromStyle(Typeface.BOLD);
                holder.parentLayout.setBackgroundColor(getResources().getColor(R.color.white));
                holder.textView.setTextColor(getResources().getColor(R.color.black));
                holder.dateView.setTextColor(getResources().getColor(R.color.blue));
                holder.textView.setTypeface(boldTypeFace);
                holder.dateView.setTypeface(boldTypeFace);
                holder.initialView.setTypeface(boldTypeFace);
            } else if (notifications.get(i).getIsRead().equals("0")) {
                holder.parentLayout.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                holder.parentLayout.setBackgroundColor(Color.WHITE);
            }
            // The body is rendered as HTML; the date shows the raw creation text.
            holder.textView.setText(Html.fromHtml(notifications.get(i).getNotification()));

            holder.dateView.setText(notifications.get(i).getOnCreate());

            // The initial is the first character of the raw notification string, not the
            // HTML-rendered text, upper-cased; empty text shows a space.
            if (notifications.get(i).getNotification().length() > 0) {
                holder.initialView.setText(notifications.get(i).getNotification().substring(0, 1).toUpperCase());
            } else {
                holder.initialView.setText(" ");
            }
            // Paging starts while the last row is bound, so scrolling to the end of 20 rows
            // requests page 2.
            if (i + 1 == notifications.size()) {
                loadMoreIfLast(i);
            }
            return view;
        }

        class ViewHolder {
            LinearLayout parentLayout;
            RoundedCornerLayout iconLayout;
            TextView textView;
            TextView initialView;
            TextView dateView;
            ImageView typeIcon;
            ColorStateList textColors, dateColors;
            Typeface textFace, dateFace, initialFace;
        }
    }
}
