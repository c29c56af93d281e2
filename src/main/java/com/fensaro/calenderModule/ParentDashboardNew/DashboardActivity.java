/*
 * Runs the main dashboard screen inside the inherited navigation drawer. It picks a guest or
 * standard dashboard fragment for the stored institute, wires the toolbar, the search bar and the
 * institute spinner, and routes each tile tap to a feature screen or web view. On start it shows a
 * blocking progress dialog. When a network is available it requests institute details; without one
 * it rebuilds the dashboard from the locally stored institute. Offline user data is loaded in a
 * chain: fetchOfflineData gets the department tree, parseDepartmentsJson queues that department's
 * standards, and fetchAudienceOfflineData requests each standard's audience in turn before merging
 * and storing the result. refreshDashboard is the shared step that rebuilds the fragment, drawer
 * and spinners and closes the static progress dialog.
 */
package com.fensaro.calenderModule.ParentDashboardNew;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.HomeWorkModule.activities.AddHomeWorkActivity;
import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.AppUtils.UserSession;
import com.fensaro.Utils.GlobalPreferences;
import com.fensaro.activityViews.AboutUs;
import com.fensaro.activityViews.DrawerActivity;
import com.fensaro.activityViews.InstituteName;
import com.fensaro.adapter.CustomDepartmentDownloadAdapter;
import com.fensaro.attendance.AttendanceScannerActivity;
import com.fensaro.calenderModule.AttendanceActivity;
import com.fensaro.calenderModule.CalendarActivity;
import com.fensaro.calenderModule.Event.AddEvent;
import com.fensaro.calenderModule.Exam.ExamAnalysis;
import com.fensaro.calenderModule.Exam.StudentExamAnalysis;
import com.fensaro.calenderModule.Exam.TakeExamMarks;
import com.fensaro.calenderModule.StudentSelectActivity;
import com.fensaro.calenderModule.attendance.AttendanceAnalysisActivity;
import com.fensaro.canteenmodule.Activities.CanteenMenuViewActivity;
import com.fensaro.classroom.ClassroomActivity;
import com.fensaro.classroom.NotificationActivity;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.utils.AppHelper;
import com.fensaro.communicationModule.activity.ChatTopicListActivity;
import com.fensaro.examSchedulerRevised.activity.ExamScheduleListActivity;
import com.fensaro.expenseModule.activity.ExpenseVoucherListActivity;
import com.fensaro.fragment.GuestDashboardFragment;
import com.fensaro.fragment.StandardDashboardFragment;
import com.fensaro.galleryModule.GalleryAlbumListActivity;
import com.fensaro.holidayCalendarModule.activities.HolidayCalenderActivity;
import com.fensaro.inquiryModule.activity.InquiryDashboardActivity;
import com.fensaro.instituteProfile.activity.InstituteProfileActivity;
import com.fensaro.leaveManagmentModule.activity.FacultyLeaveManagementActivity;
import com.fensaro.leaveManagmentModule.activity.FacultyMyLeaveActivity;
import com.fensaro.leaveManagmentModule.activity.StudentLeaveManagementActivity;
import com.fensaro.leaveManagmentModule.activity.StudentMyLeaveActivity;
import com.fensaro.materialStoreModule.activity.MaterialStoreListActivity;
import com.fensaro.services.DownloadResultReceiver;
import com.fensaro.timetable.activity.TimeTableActivity;
import com.fensaro.transportation.RoutePlayBackListingActivity;
import com.fensaro.transportation.VehicleRouteInfoActivity;
import com.fensaro.userDirectoryModule.activity.SearchUserProfileActivity;
import com.fensaro.userRemarksModule.RemarkTimeLineActivity;
import com.fensaro.userRemarksModule.RemarksListFacultyAdminActivity;
import com.fensaro.voiceMessage.activity.SendVoiceMessageActivity;
import com.fensaro.webserviceConstant.MyApplication;
import com.fensaro.webview.WebViewLauncher;
import com.school365.csi.R;

import app.chat.socket.ChatSocket;
import app.core.inquiry.listener.InquiryActionListener;
import app.attendance.model.AcademicYear;
import app.attendance.model.ClassRoom;
import app.attendance.model.Department;
import app.attendance.model.Department2;
import app.attendance.model.DepartmentItem;
import app.attendance.model.DeptRecord;
import app.attendance.model.SpinnerBinder;
import app.attendance.model.TokenRecord;
import app.attendance.model.UserProfile2;
import app.prefs.LanguagePrefs;
import app.storage.prefs.PrefsHelper;

import io.reactivex.Observable;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the listener for download results; onResult is the callback that onCreate registers
 * on resultReceiver.
 */
public class DashboardActivity extends DrawerActivity implements DownloadResultReceiver.ResultListener {
    String TAG2 = "DashboardActivity";
    /**
     * A single static slot for whoever consumes search text: setClickListeners forwards every
     * emitted query to it, and a later setSearchResultListener call replaces the previous one.
     * Being static, it outlives this activity instance.
     */
    public static DashboardActivity.SearchResultListener searchListener;

    private LanguagePrefs themeManager;
    private GlobalPreferences versionPrefs;

    /**
     * Receives the department item list built in onResult; onResult checks it for null before each
     * use.
     */
    private ItemListAdapter downloadCallback;
    private ArrayAdapter instituteAdapter;
    /**
     * After parseDepartmentsJson, departmentsArray still points at the departments array of the
     * last institute parsed. fetchAudienceOfflineData later edits it. Because org.json hands back
     * the contained array itself, those edits land inside instituteArray, which is the array that
     * gets stored.
     */
    private JSONArray departmentsArray, instituteArray, standardsArray;
    private List<Department> departmentList = new ArrayList<>();
    /**
     * Static, so the value built in onResult persists across calls and instances. onResult shows
     * the progress dialog or refreshes the dashboard only once this differs from its initial
     * value, which happens only after a nonzero department_id has arrived.
     */
    private static int notificationId = 2712;
    private static NotificationCompat.Builder downloadNotification;
    /**
     * Static dialog shared by onCreate, refreshDashboard, startLoaders, onResult, the error path
     * of fetchOfflineData and onDestroy. Each onCreate replaces it, so the static always points at
     * the newest instance's dialog.
     */
    static ProgressDialog progressDialog5;
    /**
     * Holds this activity, for use as the Context or Activity inside lambdas and listeners.
     */
    Activity activity7;
    private CustomDepartmentDownloadAdapter departmentDownloadAdapter;
    private ArrayList<ShortcutInfo> shortcutList = new ArrayList<>();
    private List<DepartmentItem> departmentItems = new ArrayList<DepartmentItem>();

    private Menu searchMenu;
    MenuItem filterSearchItem;
    private Toolbar toolbar;
    TextView actionBarTitle;
    int notificationCount;
    private ActionBarDrawerToggle drawerToggle;
    private ArrayList<String> pendingNames = new ArrayList<>();
    /**
     * Work queue for the audience chain. parseDepartmentsJson fills standardIds and standardNames
     * in response order, and fetchAudienceOfflineData removes the head of each after every
     * successful response.
     */
    ArrayList<Integer> standardIds = new ArrayList<>();
    private ArrayList<String> standardNames = new ArrayList<>();
    ProgressDialog fetchDialog;
    /**
     * Collects audience objects across all requests of one chain; fetchOfflineData resets it so
     * that a new chain never appends to an earlier one.
     */
    private JSONArray audienceJson = new JSONArray();

    private DownloadResultReceiver resultReceiver;
    Toolbar searchToolbar = null;
    WebViewLauncher webViewLauncher = new WebViewLauncher();

    /**
     * Holds the YearSpinnerListener built in startLoaders; the DepartmentAdapterListener created
     * beside it is kept only in a local.
     */
    SpinnerBinder dataLoader;


    /**
     * When true, the next refreshDashboard first re-picks the dashboard fragment and then clears
     * the flag.
     */
    private boolean needsRefresh = false;

    public interface SearchResultListener {
        void onSearchResult(String searchQuery);
    }

    public static void setSearchResultListener(SearchResultListener listener) {
        searchListener = listener;
    }

    /**
     * Reacts only to the exact action string "Download Complete", by rebuilding the dashboard. Any
     * other string is ignored, as are the position, id and key arguments.
     */
    InquiryActionListener downloadCompleteListener = (positionInt, string, id, key) -> {
        switch (string) {
            case "Download Complete":
                refreshDashboard();
                break;
            default:
                break;
        }
    };
    SearchView searchView = null;

    List<TokenRecord> yearList = null;

    /**
     * Queues a POST for institute details and hands this activity to both the response and the
     * error listener. The retry policy gives a 20000 ms timeout and zero retries, so one slow or
     * failed attempt goes straight to MultiInstituteErrorListener.
     */
    final void fetchInstituteDetail() {

        String apiURL = "https://school-portal.example/api/multiinstitute2";

        Request<String> stringRequest = new MultiInstituteRequest(this, Request.Method.POST, apiURL,
                new MultiInstituteResponseListener(this),
                new MultiInstituteErrorListener(this)
        );

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(stringRequest, "instituteDetail");
    }

    boolean backPressedOnce = false;

    /**
     * Leaving takes two presses. The first press sets backPressedOnce, shows a toast and posts
     * ResetFlagRunnable to run 5000 ms later on this thread's looper. A second press while the
     * flag is still set ends the whole process with System.exit(0).
     */
    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            System.exit(0);
            finish();
        } else {
            Toast.makeText(this, getString(R.string.press_back_again_exit), Toast.LENGTH_SHORT).show();

            backPressedOnce = true;

            Handler handler = new Handler();
            Runnable runnable = new ResetFlagRunnable(this);
            handler.postDelayed(runnable, 5000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout is attached to drawerLayout by hand below instead of being set as the content
        // view. Index 0 makes it the first child, the position DrawerLayout uses for main content,
        // so the drawer sits above it.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_start, null, false); // 1. Inflate

        activity7 = this;
        themeManager = new LanguagePrefs(this);
        versionPrefs = new GlobalPreferences();
        // The receiver gets a Handler made on the main thread and this activity as its listener,
        // so download results reach onResult.
        resultReceiver = new DownloadResultReceiver(new Handler());
        resultReceiver.setListener(this);
        drawerLayout.addView(view, 0); // 2. Add

        // Set here and cleared in onDestroy, so the flag stays true for the whole life of this
        // screen.
        AppHelper.isSyncing = true;


        progressDialog5 = new ProgressDialog(this);


        Intent intent = getIntent();
        // Zero enter and exit animation ids suppress the transition animation for this launch.
        overridePendingTransition(0, 0);

        // findViewById searches only the attached hierarchy, so the drawer and search toolbar
        // setup must come after the addView above.
        setupDrawer();
        setupSearchToolbar();
        UserProfile2 instituteBean = new com.fensaro.Utils.DatabaseUtils().getCurrentInstitute();
        // The fragment is chosen before any network call, from whatever institute is already
        // stored locally. With no stored institute, nothing is placed in content_fl yet.
        showDashboardForUser();

        // With a network, a non-cancelable progress dialog is shown, its text chosen by the
        // IsOfflineDataCalled extra (1 versus anything else, default 0), and the institute request
        // is sent. Without one, the dialog is shown if it is not already up, and the dashboard is
        // rebuilt from the stored institute; if none is stored, a message asks the user to turn on
        // internet.
        if (com.fensaro.common.CommonHelper.isNetworkAvailable(this)) {

            if (intent.getIntExtra("IsOfflineDataCalled", 0) == 1) {
                progressDialog5.setMessage(getString(R.string.getting_your_institute_data));
                progressDialog5.setCancelable(false);
                progressDialog5.show();
            } else {
                progressDialog5.setMessage(getString(R.string.getting_general_data));
                progressDialog5.setCancelable(false);
                progressDialog5.show();
            }
            fetchInstituteDetail();

        } else {
            if (!progressDialog5.isShowing()) {
                progressDialog5.setMessage(getString(R.string.getting_general_data));
                progressDialog5.setCancelable(false);
                progressDialog5.show();
            }
            if (instituteBean != null) {
                refreshDashboard();
            } else
                com.fensaro.Utils.AppUtils.showMessage(getString(R.string.institute_data_not_found_turn_on_internet));
        }

        // A launch with action action.institute.popup (any case) also shows an alert naming the
        // institute from the instName extra; its OK button uses DrawerCloseListener.
        if (this.getIntent().getAction() != null && this.getIntent().getAction().equalsIgnoreCase("action.institute.popup")) {

            String instName = this.getIntent().getStringExtra("instName");
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setMessage(getString(R.string.you_are_currently_logged_into) + " " + instName + getString(R.string.please_change_menu_bar_view));
            dialogBuilder.setPositiveButton(getString(R.string.ok), new DrawerCloseListener(this));
            dialogBuilder.create();
            dialogBuilder.show();

        }


        // The drawer's refresh control closes the drawers and opens the department download popup,
        // but only when a network is available.
        refreshContainer.setOnClickListener(view1 -> {

            if (com.fensaro.common.CommonHelper.isNetworkAvailable(activity7)) {
                drawerLayout.closeDrawers();
                populateProfile();
            } else com.fensaro.Utils.AppUtils.showMessage(getResources().getString(R.string.msg_no_internet));

        });
        AppHelper.hideKeyboard(activity7);

        Log.e(TAG2, "onCreate:");
        Log.i(TAG2, "onCreate: app version code >> " + AppUtils.getVersionCode());
        Log.i(TAG2, "onCreate: sharedpreference version code >> " + versionPrefs.getVersionCode());

        // Overwrites the stored version code with this build's, after both values were logged
        // above.
        new GlobalPreferences().setVersionCode(AppUtils.getVersionCode());

        // A launch carrying notification_type "chat" (any case) opens the chat topic list on top
        // of this screen and passes it all of this launch's extras.
        if (getIntent() != null) {

            Bundle inputBundle = getIntent().getExtras();
            if (inputBundle != null && inputBundle.containsKey("notification_type")) {
                if (inputBundle.getString("notification_type").equalsIgnoreCase("chat")) {
                    Intent intentChat = new Intent(activity7, ChatTopicListActivity.class);
                    intentChat.putExtras(inputBundle);
                    startActivity(intentChat);
                }
            }

        }


    }


    /**
     * Pushes an unread count into the standard dashboard fragment. If content_fl holds the guest
     * fragment the cast throws ClassCastException; if it is empty the call throws
     * NullPointerException. Both are printed and ignored, so the badge stays as it was.
     */
    final void updateDashboardBadge(int count) {
        try
        {
            StandardDashboardFragment fragment = (StandardDashboardFragment) getSupportFragmentManager().findFragmentById(R.id.content_fl);
            fragment.setNotificationCount(count);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * With IsOfflineDataCalled set to 1 and the internet reachable, finds the academic year whose
     * id equals the institute's active year id, saves it as selected_year_id and starts
     * fetchOfflineData for that year. Without the extra it only rebuilds the dashboard.
     */
    final void refreshOfflineData() {
        if (getIntent().getIntExtra("IsOfflineDataCalled", 0) == 1) {
            if (com.fensaro.common.CommonHelper.isInternetReachable(activity7)) {
                UserProfile2 instituteBean = new com.fensaro.Utils.DatabaseUtils().getCurrentInstitute();
                // Each year checked before the match logs an error line. For example, years 10
                // then 11 with active id "11" log once and then fetch for year 11. If no year
                // matches, nothing is fetched.
                for (int y = 0; y < instituteBean.getAcademicYears().size(); y++) {
                    if (instituteBean.getActiveYearId().equals(String.valueOf(instituteBean.getAcademicYears().get(y).getId()))) {
                        // Only the first department of the active year is used as the starting
                        // department.
                        int departmentId = instituteBean.getAcademicYears().get(y).getDepartments().get(0).getId();
                        PrefsHelper.put("selected_year_id", instituteBean.getAcademicYears().get(y).getId());
                        fetchOfflineData(PrefsHelper.getString("institute_id", ""), PrefsHelper.getString("user112", ""), instituteBean.getAcademicYears().get(y).getId() + "", departmentId);
                        break;
                    } else {
                        Log.e(TAG2, "ERROR ALERT ####### offLineDataRefresh: ACTIVE YEAR ID DOES NOT MATCH WITH INSTITUTE YEAR IDs");
                    }
                }
            } else {
                AppUtils.showMessage(getResources().getString(R.string.msg_no_internet));
            }
        } else refreshDashboard();
    }

    /**
     * Sends the unread-count request for the active academic year only, after putting the
     * dashboard fragment into its loading state. The break sends at most one request per call.
     * None is sent when no institute is stored or no year matches the active id.
     */
    final void fetchNotificationCount() {

        UserProfile2 bean = new com.fensaro.Utils.DatabaseUtils().getCurrentInstitute();

        if (bean != null) {
            for (int y = 0; y < bean.getAcademicYears().size(); y++) {
                if (bean.getActiveYearId().equals(String.valueOf(bean.getAcademicYears().get(y).getId()))) {
                    setFragmentRefreshing(true);
                    String yearId = String.valueOf(bean.getAcademicYears().get(y).getId());
                    Log.d(TAG2, "getNotificationUpdates: == https://school-portal.example/api/count_newUnread_notification");
                    Request<String> request = new NotificationCountRequest(this, Request.Method.POST, "https://school-portal.example/api/count_newUnread_notification", new NotificationCountResponseListener(this), new NotificationErrorListener(this), yearId);
                    // 20000 ms timeout and no retries.
                    request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
                    MyApplication.getInstance().addToRequestQueue(request, "notificationCount");
                    break;
                }
            }

        }
    }

    /**
     * A guest flag of "1", compared ignoring case, selects the guest fragment; a null or any other
     * flag selects the standard one. Each call replaces content_fl with a new fragment instance.
     */
    private void showDashboardForUser() {
        UserProfile2 institute = new com.fensaro.Utils.DatabaseUtils().getCurrentInstitute();

        if (institute != null) {
            if (institute.getGuestFlag() != null && institute.getGuestFlag().equalsIgnoreCase("1")) {
                showGuestDashboard();
            } else {
                showNormalDashboard();
            }
        }

    }

    /**
     * Refills the shared departmentItems list, which the download popup's adapter shows, with
     * every department of the session's current year. Departments already present in this
     * institute's stored download records are marked selected. It then notifies the adapter and
     * refreshes the unread count.
     */
    private void refreshDepartmentArrayList() {
        RealmList<Department> downloadedDepatmentList = new RealmList<>();
        departmentItems.clear();

        RealmResults<DeptRecord> records = new com.fensaro.Utils.DatabaseUtils().getRecordsByItemId((Integer.parseInt(UserSession.getInstituteId())));

        List<Department> selectedList1 = new ArrayList<>();

        // Gathers the departments of every stored record for the current institute; duplicates
        // only feed the membership test below, so they change nothing.
        for (int i = 0; i < records.size(); i++) {
            selectedList1.addAll(records.get(i).getDepartments());
        }

        UserProfile2 instituteBean = new com.fensaro.Utils.DatabaseUtils().getCurrentInstitute();
        // With no stored institute the list stays cleared, and neither the adapter nor the unread
        // count is refreshed.
        if (instituteBean == null)
            return;

        Log.i(TAG2, "refreshDepartmentArrayList: yearId >> " + Integer.parseInt(UserSession.getYearId()));
        RealmQuery<AcademicYear> instituteYearRealmQuery = instituteBean.getAcademicYears().where();
        // The session year id is a string parsed here, so a non-numeric value throws
        // NumberFormatException.
        instituteYearRealmQuery.equalTo("id", Integer.valueOf(Integer.parseInt(UserSession.getYearId())));
        AcademicYear downloadedAcademicYearList = instituteYearRealmQuery.findFirst();

        downloadedDepatmentList = downloadedAcademicYearList.getDepartments();
        for (int j = 0; j < downloadedDepatmentList.size(); j++) {
            DepartmentItem item = new DepartmentItem();
            item.setId(downloadedDepatmentList.get(j).getId());
            item.setName(downloadedDepatmentList.get(j).getName());
            item.setSelected(false);
            // Matching is by id. For example, year departments 4, 7 and 9 with stored records
            // containing 7 give items 4 unselected, 7 selected and 9 unselected.
            if (selectedList1.size() > 0) {
                for (int k = 0; k < selectedList1.size(); k++) {
                    if (downloadedDepatmentList.get(j).getId() == selectedList1.get(k).getId()) {
                        item.setSelected(true);
                        break;
                    }
                }
            }
            Log.i(TAG2, "refreshDepartmentArrayList: downloadDepartmentList >> " + item.getId());

            departmentItems.add(item);
        }

        if (departmentDownloadAdapter != null)
            departmentDownloadAdapter.notifyDataSetChanged();
        fetchNotificationCount();
    }

    /**
     * Keeps content_fl in line with the guest flag. For a guest, an empty container or a standard
     * fragment is replaced by the guest fragment, and an existing guest fragment is left alone.
     * For a non-guest flag, a new standard fragment replaces whatever is there on every call. With
     * no institute or a null flag nothing changes, and any exception is printed and swallowed.
     */
    private void refreshFragmentIfNeeded() {

        try
        {
            UserProfile2 instituteBean = new com.fensaro.Utils.DatabaseUtils().getCurrentInstitute();
            if (instituteBean != null && instituteBean.getGuestFlag() != null) {
                if (instituteBean.getGuestFlag().equalsIgnoreCase("1")) {
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_fl);
                    if (fragment == null) {
                        showGuestDashboard();
                    } else if (fragment instanceof StandardDashboardFragment) {
                        showGuestDashboard();
                    }
                } else {
                    showNormalDashboard();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    private void setupInstituteSpinner() {


        // Copies the current institute's remaining balance into preferences and commits it before
        // building the spinner.
        PrefsHelper.put("remainingBalance", new com.fensaro.Utils.DatabaseUtils().getCurrentInstitute().getRemainingBalance());
        PrefsHelper.commit();

        // As used here, the helper returns two parallel lists: index 0 holds the display names for
        // the adapter, and index 1 holds the ids searched for the stored institute_id.
        List<List<String>> instituteList = new com.fensaro.Utils.DatabaseUtils().getInstituteNamesAndIds();


        instituteAdapter = new ArrayAdapter<>(activity7, android.R.layout.simple_list_item_1, instituteList.get(0));
        instituteSpinner.setAdapter(instituteAdapter);
        // With fewer than two institutes there is nothing to switch between, so the whole spinner
        // area is hidden.
        if (instituteList.get(0).size() < 2) {
            drawerSpinnerLayout.setVisibility(View.GONE);
        } else drawerSpinnerLayout.setVisibility(View.VISIBLE);

        // The stored institute is preselected by finding its id in the id list; the listener is
        // attached afterwards and receives both lists.
        instituteSpinner.setSelection(instituteList.get(1).indexOf(PrefsHelper.getString("institute_id", "")));
        instituteSpinner.setOnItemSelectedListener(new InstituteSpinnerListener(this, instituteList));
    }

    @SuppressLint("RestrictedApi")
    private void setupDrawer() {

        toolbar = findViewById(R.id.toolbarParentDashboard);

        actionBarTitle = findViewById(R.id.tvActionBarTitle);


        toolbar.setVisibility(View.VISIBLE);

        super.setSupportActionBar(toolbar);
        super.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        super.getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        super.getSupportActionBar().setDisplayShowHomeEnabled(true);


        // The toggle ties the toolbar's home button to drawerLayout; syncState makes the icon
        // match whether the drawer is open right now.
        drawerToggle = new DashboardDrawerToggle(this, this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();

    }

    private void showGuestDashboard() {
        GuestDashboardFragment guestDashboardFragment = GuestDashboardFragment.newInstance();
        FragmentManager guestDashboardFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransactionGuest = guestDashboardFragmentManager.beginTransaction();
        // commit() schedules the transaction, so a findFragmentById on content_fl right after this
        // call may still return the previous fragment.
        fragmentTransactionGuest.replace(R.id.content_fl, guestDashboardFragment, "GuestUserDashboard");
        fragmentTransactionGuest.commit();
    }

    private void showNormalDashboard() {
        StandardDashboardFragment standardDashboardFragment = StandardDashboardFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Same replacement as the guest path but tagged NormalUserDashboard; replace removes
        // whatever fragment content_fl held.
        fragmentTransaction.replace(R.id.content_fl, standardDashboardFragment, "NormalUserDashboard");
        fragmentTransaction.commit();
    }

    /**
     * Creates the non-cancelable fetch dialog once and reuses it. The message is reset on every
     * show because setFetchMessage changes it for each standard during the audience chain.
     */
    private void showFetchingDialog() {
        if (fetchDialog == null) {
            fetchDialog = new ProgressDialog(context);
            fetchDialog.setCancelable(false);
        }
        fetchDialog.setMessage("Fetching data from server...");
        fetchDialog.show();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Rebuilds everything that depends on the current institute: the fragment, drawer items,
     * institute spinner and spinner loaders. It then closes the start-up progress dialog and
     * applies window styling, using setup on API 25 (N_MR1) and later and setupCompat below that.
     */
    void refreshDashboard() {

        if (needsRefresh) {
            showDashboardForUser();
            needsRefresh = false;
        }

        refreshFragmentIfNeeded();
        buildDrawerItems();
        setupInstituteSpinner();
        startLoaders();


        if (progressDialog5.isShowing()) {
            progressDialog5.cancel();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            new com.fensaro.Utils.WindowStyleHelper().setup((Activity) this, true);
        } else {
            new com.fensaro.Utils.WindowStyleHelper().setupCompat((Activity) this);
        }

    }


    /**
     * Binds the year and department spinners through two listener objects built with this
     * activity, keeping only YearSpinnerListener in dataLoader. It also cancels the progress
     * dialog, so every path through refreshDashboard closes it.
     */
    final void startLoaders() {

        DepartmentAdapterListener departmentAdapterLoader = new DepartmentAdapterListener(this, this, yearSpinner, yearLayout, true, true);
        dataLoader = new YearSpinnerListener(this, this, departmentSpinner, departmentLayout, false, true);

        if (progressDialog5.isShowing()) {
            progressDialog5.cancel();
        }
    }


    private void dismissFetchDialog() {
        if (fetchDialog != null) {
            fetchDialog.dismiss();
        }
    }


    @Override
    @SuppressLint("CheckResult")
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Only search and institute profile stay visible; refresh, report, logout and notification
        // are hidden.
        menu.findItem(R.id.action_refresh).setVisible(false);
        menu.findItem(R.id.action_search_1).setVisible(true);
        menu.findItem(R.id.action_report).setVisible(false);
        menu.findItem(R.id.action_logout).setVisible(false);
        menu.findItem(R.id.action_notification).setVisible(false);
        menu.findItem(R.id.action_institute_profile).setVisible(true);

        MenuItem item = menu.findItem(R.id.action_notification);

        // Update notification counter
        if (notificationCount != 0) {
            // The badge helper needs the notification icon to be a LayerDrawable, and the cast
            // throws otherwise. Nothing is drawn while notificationCount is 0.
            LayerDrawable icon = (LayerDrawable) item.getIcon();
            AppHelper.setBadgeCount(this, icon, notificationCount);
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    protected void onDestroy() {
        // Clears the flag set in onCreate, and dismisses the static dialog before super.onDestroy
        // so it does not outlive its window.
        AppHelper.isSyncing = false;
        if (progressDialog5 != null && progressDialog5.isShowing()) {
            progressDialog5.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The drawer toggle gets first claim, so the home button opens or closes the drawer.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        // Search reveals the search toolbar with a circular animation from API 21, which
        // ViewAnimationUtils needs; below that it simply shows the toolbar. It then expands the
        // filter action view to bring up the SearchView.
        if (item.getItemId() == R.id.action_search_1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                animateSearchToolbar(R.id.searchtoolbar, 1, true, true);
            } else {
                searchToolbar.setVisibility(View.VISIBLE);

            }
            filterSearchItem.expandActionView();


        }

        if (item.getItemId() == R.id.action_notification) {
            startActivity(new Intent(activity7, NotificationActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_institute_profile) {
            startActivity(new Intent(activity7, InstituteProfileActivity.class));
        }

        // Every item, handled or not, is reported as consumed.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (actionBarTitle != null) {
            // The title shows the stored institute name on one scrolling line. A TextView marquee
            // runs only while the view is selected, and -1 repeats it without limit.
            actionBarTitle.setText(PrefsHelper.getString("institute_name", ""));
            actionBarTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            actionBarTitle.setSelected(true);
            actionBarTitle.setSingleLine(true);
            actionBarTitle.setMarqueeRepeatLimit(-1);
        }

        // Returning with the search toolbar open closes it (a reverse reveal, or GONE below API
        // 21) and clears the query without submitting it.
        if (findViewById(R.id.searchtoolbar).getVisibility() == View.VISIBLE) {

            if (searchToolbar != null) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    animateSearchToolbar(R.id.searchtoolbar, 1, true, false);
                } else {
                    searchToolbar.setVisibility(View.GONE);
                }
            }

            if (searchView != null) {
                searchView.setQuery("", false);
                searchView.clearFocus();
            }


        }

        // The stored language is reapplied on every resume.
        themeManager.setLanguage(this, themeManager.getLanguageName());

    }


    /**
     * Styles the SearchView in the search toolbar's menu and turns its query changes into an
     * Observable. It reads searchMenu, so it must run after setupSearchToolbar has set that field.
     */
    @SuppressLint("CheckResult")
    public void setClickListeners() {

        searchView = (SearchView) searchMenu.findItem(R.id.action_filter_search).getActionView();

        searchView.setSubmitButtonEnabled(false);

        ImageView v = searchView.findViewById(R.id.search_close_btn);

        v.setImageResource(R.drawable.ic_close_black_24dp);

        EditText txtSearch = ((EditText) searchView.findViewById(R.id.search_src_text));

        txtSearch.setHint("Search..");
        txtSearch.setHintTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.light_gray));


        txtSearch.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.black));

        AutoCompleteTextView searchTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
        // TextView's cursor drawable field is private, so it is set by reflection. If the field is
        // missing or not accessible, the exception is printed and the default cursor stays.
        try {
            // Applies the custom cursor drawable to the search field
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");

            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchTextView, R.drawable.search_cursor);


        } catch (Exception e) {
            e.printStackTrace();
        }


        // The emitter goes to SearchQueryListener, which becomes the SearchView's query listener,
        // so values arrive whenever that listener emits. Each value is cast to String and passed
        // to the static searchListener if one is set. The subscription is not kept, which is why
        // the CheckResult lint is suppressed.
        Observable observable = Observable
                .create(emitter -> searchView.setOnQueryTextListener(new SearchQueryListener(DashboardActivity.this, emitter)));

        observable.subscribe(o -> {
            if (searchListener != null) {
                searchListener.onSearchResult((String) o);
            }
            Log.i(TAG2, "@@@Search Result : " + o);
        });
    }

    /**
     * Opens the department download popup full screen on a transparent window background. It is
     * not cancelable, so back presses and outside taps do not close it; the Go button wired in
     * setupDepartmentDownloadDialog does.
     */
    public void populateProfile() {

        final Dialog customDialog = new Dialog(activity7);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(com.school365.csi.R.layout.department_download_popup);
        customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customDialog.setCancelable(false);
        customDialog.show();
        customDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        setupDepartmentDownloadDialog(customDialog);

    }

    /**
     * Inflates the search menu into the search toolbar and stores its Menu in searchMenu, which
     * setClickListeners reads, so setClickListeners has to come last. If the layout has no
     * searchtoolbar view, nothing is wired and only a debug line is logged.
     */
    public void setupSearchToolbar() {

        searchToolbar = (Toolbar) findViewById(R.id.searchtoolbar);
        if (searchToolbar != null) {
            searchToolbar.inflateMenu(R.menu.menu_search);
            searchMenu = searchToolbar.getMenu();

            searchToolbar.setNavigationOnClickListener(new SearchToolbarClickListener(this));

            filterSearchItem = searchMenu.findItem(R.id.action_filter_search);

            MenuItemCompat.setOnActionExpandListener(filterSearchItem, new SearchMenuItemListener(this));

            setClickListeners();

        } else {
            Log.d("toolbar", "setSearchtollbar: NULL");
        }
    }


    /**
     * Returns the lowercase hex MD5 of the string's bytes in the platform default charset, two
     * characters per byte, so 32 characters in all. For example, a digest byte of -6 masks to 0xFA
     * and gives "fa", while 0x0A gives "a" and is padded to "0a". If MD5 is unavailable, the stack
     * trace is printed and "" is returned.
     */
    private String md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte[] messageDigest = digest.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Maps a tile key to a screen. Keys are drawable or mipmap resource ids, so each tile is
     * identified by its icon, and an unknown key does nothing. Several keys open a web view
     * through WebViewLauncher with a numeric code instead of an activity.
     */
    public void openDashboardItem(int key) {
        switch (key) {
            case R.drawable.ic_activitycalender:
                startActivity(new Intent(activity7, CalendarActivity.class));
                break;
            case R.drawable.ic_take_attendance:
                startActivity(new Intent(DashboardActivity.this, AttendanceActivity.class));
                break;
            case R.drawable.ic_student_fee:
                webViewLauncher.launch(activity7, 7, "");
                break;
            case R.drawable.ic_fees_report:
                webViewLauncher.launch(activity7, 12, "");
                break;
            case R.drawable.ic_library:
                webViewLauncher.launch(activity7, 4, "");
                break;
            case R.drawable.ic_collect_fees:
                webViewLauncher.launch(activity7, 2, "");
                break;
            case R.drawable.ic_complaint:
                webViewLauncher.launch(activity7, 1, "");
                break;
            case R.drawable.ic_student_leave_management:
                startActivity(new Intent(activity7, StudentLeaveManagementActivity.class));
                break;
            case R.drawable.ic_my_leave:
                startActivity(new Intent(activity7, StudentMyLeaveActivity.class));
                break;
            case R.drawable.ic_faculty_leave_management:
                startActivity(new Intent(activity7, FacultyLeaveManagementActivity.class));
                break;
            case R.drawable.ic_my_leave_faculty:
                startActivity(new Intent(activity7, FacultyMyLeaveActivity.class));
                break;
            case R.drawable.ic_academic_planner:

                startActivity(new Intent(activity7, HolidayCalenderActivity.class));
                break;
            case R.drawable.ic_timetable:
                startActivity(new Intent(activity7, TimeTableActivity.class));
                break;
            case R.drawable.ic_search_user:
                startActivity(new Intent(activity7, SearchUserProfileActivity.class));
                break;

            case R.drawable.ic_create_event:
                // Event creation is opened with both the checkCalender and fromParentDashboard
                // flags.
                Intent intent = new Intent(activity7, AddEvent.class).putExtra("checkCalender", true);
                intent.putExtra("fromParentDashboard", true);
                startActivity(intent);
                break;

            case R.drawable.ic_send_sms:
                // new Intent(Intent) copies the inner intent. The SMS/note screen is AddEvent
                // opened with note 1, the announce and message flags and its own title.
                Intent smsIntent = new Intent(new Intent(this, AddEvent.class));
                smsIntent.putExtra("note", 1);
                smsIntent.putExtra("isForAnnounce", true);
                smsIntent.putExtra("title", "Send SMS/Note");
                smsIntent.putExtra("isMessage", true);
                startActivity(smsIntent);

                break;

            case R.drawable.ic_target_svg:
                // The same AddEvent screen, opened with only note 21.
                Intent targetIntent = new Intent(new Intent(this, AddEvent.class));
                targetIntent.putExtra("note", 21);
                startActivity(targetIntent);

                break;

            case R.drawable.ic_folder_neww:
                startActivity(new Intent(activity7, MaterialStoreListActivity.class));
                break;
            case R.drawable.ic_qr_code:
                startActivity(new Intent(activity7, AttendanceScannerActivity.class));
                break;
            case R.drawable.ic_attendance_analysis:
                // Role "3" or "4" from preferences goes straight to the analysis screen. Every
                // other role, including the default "0" when none is stored, first picks a
                // student.
                if (PrefsHelper.getString("role", "0").equalsIgnoreCase("3") || PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {
                    startActivity(new Intent(DashboardActivity.this, AttendanceAnalysisActivity.class));
                } else
                    startActivity(new Intent(DashboardActivity.this, StudentSelectActivity.class));
                break;
            case R.drawable.ic_mycanteen:
                startActivity(new Intent(activity7, CanteenMenuViewActivity.class));

                break;
            case R.mipmap.ic_grid_progress_report:
                // Same role split as above; ic_result_analysis below differs only in adding
                // fromParentDashboard for roles 3 and 4.
                if (PrefsHelper.getString("role", "0").equalsIgnoreCase("3") || PrefsHelper.getString("role", "0").equalsIgnoreCase("4"))
                    startActivity(new Intent(DashboardActivity.this, StudentExamAnalysis.class));
                else startActivity(new Intent(DashboardActivity.this, ExamAnalysis.class));
                break;
            case R.drawable.ic_result_analysis:
                if (PrefsHelper.getString("role", "0").equalsIgnoreCase("3") || PrefsHelper.getString("role", "0").equalsIgnoreCase("4"))
                    startActivity(new Intent(DashboardActivity.this, StudentExamAnalysis.class).putExtra("fromParentDashboard", true));
                else startActivity(new Intent(DashboardActivity.this, ExamAnalysis.class));
                break;
            case R.drawable.ic_result_report:
                new WebViewLauncher().launch(activity7, 5, "");
                break;

            case R.drawable.ic_exams_results:
                startActivity(new Intent(activity7, ExamScheduleListActivity.class));
                break;

            case R.mipmap.ic_grid_send_exam_marks:
                // i is declared in this case and, by Java switch scoping, is reused by the later
                // cases, each of which assigns it before use.
                Intent i = new Intent(this, TakeExamMarks.class);
                i.putExtra("fromParentDashboard", true);
                startActivity(i);
                break;

            case R.drawable.ic_gallery:
                CommonUtil.logEvent("Parent Dashboard Gallery");
                Intent galleryIntent = new Intent(this, GalleryAlbumListActivity.class);
                galleryIntent.putExtra("check", true);
                startActivity(galleryIntent);
                break;

            case R.drawable.ic_classrooms:
                startActivity(new Intent(DashboardActivity.this, ClassroomActivity.class));
                break;

            case R.drawable.ic_transport:
                UserProfile2 instituteBean = new com.fensaro.Utils.DatabaseUtils().getCurrentInstitute();
                // Transport type 1 opens route playback; any other value opens vehicle route info.
                if (instituteBean.getTransportType() == 1)
                    startActivity(new Intent(activity7, RoutePlayBackListingActivity.class));
                else {
                    startActivity(new Intent(activity7, VehicleRouteInfoActivity.class));
                }
                break;

            case R.drawable.ic_chat_module:
                startActivity(new Intent(this, ChatTopicListActivity.class));
                break;

            case R.drawable.ic_add_users:

                webViewLauncher.launch(activity7, 0, "");
                break;

            case R.drawable.ic_remark_timeline:
                i = new Intent(activity7, RemarkTimeLineActivity.class);
                // The timeline tile passes REMEMARKTYPE 2 and the achievement tile passes 1 to the
                // same activity.
                i.putExtra("REMEMARKTYPE", 2);
                startActivity(i);
                break;

            case R.drawable.ic_remark_achivement:
                i = new Intent(activity7, RemarkTimeLineActivity.class);
                i.putExtra("REMEMARKTYPE", 1);
                startActivity(i);
                break;

            case R.drawable.ic_user_remark_list_admin_faculty:
                i = new Intent(activity7, RemarksListFacultyAdminActivity.class);
                startActivity(i);
                break;

            case R.drawable.ic_inquiry_svg:
                i = new Intent(activity7, InquiryDashboardActivity.class);
                startActivity(i);
                break;

            case R.drawable.ic_homework:
                i = new Intent(activity7, AddHomeWorkActivity.class);
                // Session roles "4" and "3" open homework with AddHomework 2; all other roles use
                // 1.
                if (com.fensaro.Utils.AppUtils.UserSession.getRole().equalsIgnoreCase("4") || com.fensaro.Utils.AppUtils.UserSession.getRole().equalsIgnoreCase("3"))
                    i.putExtra("AddHomework", 2);
                else
                    i.putExtra("AddHomework", 1);
                startActivity(i);
                break;

            case R.drawable.ic_voice_message:
                i = new Intent(activity7, SendVoiceMessageActivity.class);
                startActivity(i);
                break;

            case R.drawable.ic_expense:
                i = new Intent(activity7, ExpenseVoucherListActivity.class);
                startActivity(i);
                break;

            case R.drawable.ic_attendance_machine_report:
                webViewLauncher.launch(activity7, 3, "");
                break;

            case R.drawable.ic_attendance_history:

                // Today's date is built without zero padding, with Calendar.MONTH shifted by one
                // because that field counts from 0. For example, MONTH 0 and day 7 give year-1-7.
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(System.currentTimeMillis());
                String date = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);

                i = new Intent(this, AttendanceActivity.class);
                i.putExtra("date", date);
                i.putExtra("fromDashboard", true);
                startActivity(i);
                break;

            default:
                break;
        }
    }

    /** The guest dashboard's About us and Contact us options. */
    public void openGridOption(int key) {
        // Unknown keys are ignored; contact us passes type 1 to InstituteName.
        switch (key) {
            case R.mipmap.ic_grid_about:
                startActivity(new Intent(activity7, AboutUs.class));
                break;
            case R.mipmap.ic_grid_contactus:
                startActivity(new Intent(activity7, InstituteName.class).putExtra("type", 1));
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(int resultCode, Bundle resultData) {
        // The selected academic year is resolved from selected_year_id before the result code is
        // looked at, so this happens for every code.
        RealmQuery<AcademicYear> instituteYearRealmQuery = new com.fensaro.Utils.DatabaseUtils().getCurrentInstitute().getAcademicYears().where();

        instituteYearRealmQuery.equalTo("id", Integer.valueOf(PrefsHelper.getInt("selected_year_id", 0)));

        // Selected YEAR
        AcademicYear selectedAcademicYearList = instituteYearRealmQuery.findFirst();

        RealmList<Department> selectedDepartmentList = selectedAcademicYearList.getDepartments();

        // A nonzero department_id rebuilds notificationId by string concatenation; for example, 5
        // gives "27125" and so 27125. A zero or missing id keeps the previous value. An id long
        // enough to pass Integer.MAX_VALUE, such as 123456 giving 2712123456, makes parseInt throw
        // NumberFormatException.
        int deptId = resultData.getInt("department_id", 0);
        if (deptId != 0) {
            notificationId = Integer.parseInt("2712" + deptId);
        }

        // Result codes, as the log text names them: 0 running, 1 finished, 2 error. Other codes do
        // nothing.
        switch (resultCode) {

            case 0:

                Log.e(TAG2, "onReceiveResult STATUS_RUNNING :- NotificationId : " + notificationId);

                // While running, the progress dialog appears only after a department id has
                // changed notificationId.
                if (notificationId != 2712) {
                    progressDialog5.setCancelable(false);
                    progressDialog5.show();
                }

                break;

            case 1:
                Log.e(TAG2, "onReceiveResult STATUS_FINISHED :- NotificationId : " + notificationId);

                if (progressDialog5.isShowing())
                    progressDialog5.dismiss();

                ArrayList<DepartmentItem> items = new ArrayList<>();

                // Builds one item per department of the selected year, each stamped with the same
                // position and department_id from the result. The status check sits inside the
                // loop, so a successful result refreshes the dashboard once per department; three
                // departments mean three refreshDashboard calls.
                for (int i = 0; i < selectedDepartmentList.size(); i++) {
                    DepartmentItem item = new DepartmentItem();
                    item.setId(selectedDepartmentList.get(i).getId());
                    item.setName(selectedDepartmentList.get(i).getName());

                    // The bundle must carry status. Anything other than Success, or an unchanged
                    // notificationId, marks the static download notification as failed, if one
                    // exists.
                    if (resultData.getString("status").equalsIgnoreCase("Success") && notificationId != 2712) {
                        refreshDashboard();
                    } else {
                        if (downloadNotification != null) {
                            downloadNotification.setContentText((CharSequence) getString(R.string.download_failed));
                            downloadNotification.setProgress(0, 0, false);
                        }
                    }
                    item.setPosition(resultData.getInt("position", 0));
                    item.setDepartmentId(deptId);
                    items.add(item);
                }
                if (downloadCallback != null) {
                    downloadCallback.setItems(items);
                }
                break;
            case 2:
                if (progressDialog5.isShowing()) {
                    progressDialog5.dismiss();
                }
                Log.e(TAG2, "onReceiveResult STATUS_ERROR :- NotificationId : " + notificationId);
                if (downloadNotification != null) {
                    downloadNotification.setContentText((CharSequence) getString(R.string.download_failed));
                    downloadNotification.setProgress(0, 0, false);
                }
                // On error the callback's list is cleared by passing it an empty one.
                ArrayList<DepartmentItem> items2 = new ArrayList<>();

                if (downloadCallback != null) {
                    downloadCallback.setItems(items2);
                }
                break;
        }
    }

    public void animateSearchToolbar(int viewId, int numberOfMenuIcon, boolean containsOverflow, boolean isShow) {

        View myView = findViewById(viewId);

        int width = myView.getWidth();

        // The reveal centre x is the view width minus icon allowances. Because of operator
        // precedence, the icon term subtracts numberOfMenuIcon × minWidth − minWidth/2. For
        // example, width 1080 with one icon, a 48 px minimum width and a 36 px overflow width
        // gives 1080 − 24 − 36 = 1020.
        if (numberOfMenuIcon > 0) {
            width -= numberOfMenuIcon * getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material) - getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material) / 2;
        }
        if (containsOverflow) {

            width -= getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_overflow_material);
        }

        int height = myView.getHeight();
        int centerY = height / 2;

        Animator anim;
        // The radius runs from 0 to that x when showing and from x back to 0 when hiding, over 220
        // ms, centred vertically; the end listener receives isShow and the view.
        if (isShow) {
            anim = ViewAnimationUtils.createCircularReveal(myView, width, centerY, 0, (float) width);
        } else {
            anim = ViewAnimationUtils.createCircularReveal(myView, width, centerY, (float) width, 0f);
        }

        anim.setDuration(220);

        anim.addListener(new HideViewOnEndListener(this, isShow, myView));

        // make the view visible and start the animation
        if (isShow)
            myView.setVisibility(View.VISIBLE);

        // start the animation
        anim.start();
    }

    /**
     * Toggles the loading state of the standard dashboard fragment. An empty container is skipped
     * by the null check and the guest fragment by the caught ClassCastException, so callers need
     * not know which fragment is shown.
     */
    void setFragmentRefreshing(boolean isRefreshing) {


        try
        {
            StandardDashboardFragment standardDashboardFragment = (StandardDashboardFragment)
                    getSupportFragmentManager().findFragmentById(R.id.content_fl);

            if (standardDashboardFragment != null) {
                standardDashboardFragment.setNotificationLoading(isRefreshing);
            }
        }
        catch (ClassCastException cce)
        {
            // do nothing.
        }
    }

    /**
     * Does nothing until showFetchingDialog has created the dialog.
     */
    private void setFetchMessage(String msg) {
        if (fetchDialog != null) {
            fetchDialog.setMessage(msg);
        }
    }

    /**
     * First step of the offline data chain: shows the fetch dialog and posts the institute, user,
     * year and department. A non-null response resets the accumulators, lets parseDepartmentsJson
     * decide whether audience requests follow, then reloads the download list. On a network error
     * both dialogs are closed, the drawer is shut and a retry message is shown.
     */
    public void fetchOfflineData(String instituteId, String instUserId, String yearId, int recentDeptId) {


        showFetchingDialog();
        String apiURL = "https://school-portal.example/api/offlineuserdata_2";
        Log.e("Dashboard", "offlineData URL: " + apiURL);
        Request<String> stringRequest = new DashboardRequest(
                this,
                Request.Method.POST,
                apiURL,
                (com.android.volley.Response.Listener<String>) response -> {

                    Log.i(TAG2, "getAudienceOfflineData:response " + response);

                    runOnUiThread(() -> drawerLayout.closeDrawers());


                    if (response != null)
                    {
                        try {
                            // Reset before parsing so audience collected by an earlier chain is
                            // not merged into this one.
                            audienceJson = new JSONArray();
                            instituteArray = new JSONArray();
                            parseDepartmentsJson(recentDeptId + "", response, yearId);
                            refreshDepartmentArrayList();
                        } catch (Exception e) {
                            e.printStackTrace();

                            dismissFetchDialog();
                        }
                    }
                },
                error -> runOnUiThread(() -> {
                    dismissFetchDialog();
                    if (progressDialog5.isShowing())
                        progressDialog5.hide();
                    drawerLayout.closeDrawers();
                    AppUtils.showMessage(getString(R.string.data_not_found_try_again));
                }),
                instituteId,
                instUserId,
                yearId,
                recentDeptId,
                apiURL);

        // 400000 ms initial timeout and up to 5 retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(400000, 5, 1.0F));
        MyApplication.getInstance().addToRequestQueue(stringRequest, "offlineData");
    }

    /**
     * Parses the response as an array of institute objects and, in each, queues the ids and names
     * of the standards of the department whose id equals recentDeptId. If any standards were
     * found, the audience chain starts. Otherwise the response is stored as is, the dashboard and
     * download list are rebuilt, and the first-run download prompt may open.
     */
    private void parseDepartmentsJson(String recentDeptId, String response, String yearId) {

        try {

            standardIds.clear();
            instituteArray = new JSONArray(response);
            for (int i = 0; i < instituteArray.length(); i++) {
                JSONObject instituteObject = instituteArray.getJSONObject(i);

                departmentsArray = instituteObject.getJSONArray("departments");

                for (int j = 0; j < departmentsArray.length(); j++) {
                    JSONObject departmentObject = (JSONObject) departmentsArray.get(j);
                    // optInt gives 0 for a missing id, so a department without one never matches a
                    // nonzero recentDeptId; the break keeps only the first match per institute.
                    if (departmentObject.optInt("id") == Integer.valueOf(recentDeptId)) {
                        standardsArray = departmentObject.getJSONArray("standards");
                        for (int k = 0; k < standardsArray.length(); k++) {
                            JSONObject standardObject = (JSONObject) standardsArray.get(k);
                            standardIds.add(standardObject.optInt("standard_id"));
                            standardNames.add(standardObject.optString("standard_name"));
                        }
                        break;
                    }
                }
            }

            if (standardIds.size() > 0) {
                fetchAudienceOfflineData(recentDeptId, yearId);
            } else {
                new com.fensaro.Utils.DatabaseUtils().storeOfflineUsers(new JSONArray(response));
                refreshDashboard();
                refreshDepartmentArrayList();
                // The prompt opens only when it is neither disabled nor already seen in the
                // session, and isFirstTime (default true) is still set. isFirstTime is then
                // cleared and committed, so the prompt opens at most once while that preference
                // stays false.
                if (!UserSession.isDownloadPromptDisabled() && !UserSession.isDownloadPromptSeen() && PrefsHelper.getBoolean("isFirstTime", true)) {
                    populateProfile();
                    PrefsHelper.putBoolean("isFirstTime", false);
                    PrefsHelper.commit();
                }
                dismissFetchDialog();
            }


        } catch (Exception e) {
            // Any exception here closes the fetch dialog and ends the chain.
            e.printStackTrace();
            dismissFetchDialog();
        }

    }

    /**
     * Requests audience data for one standard at a time, calling itself after each success until
     * the standard queue is empty. Each response's departments[*].audience entries are appended to
     * audienceJson, then the head of both queues is removed. For example, standards 11 and 12 mean
     * two requests; after the second the queue is empty and the merge runs.
     */
    private void fetchAudienceOfflineData(String deptId, String yearId) // For Audience only
    {

        if (standardNames.size() > 0) {
            // The fetch dialog names the standard now at the head of the queue.
            setFetchMessage("Fetching data of " + standardNames.get(0));
        }

        String apiURL = "https://school-portal.example/api/offlineuserdata_audience_temp";
        Request<String> stringRequest = new OfflineAudienceRequest(
                this,
                Request.Method.POST,
                apiURL,
                (com.android.volley.Response.Listener<String>) response -> {
                    Log.i(TAG2, "OfflineData Audience >> onResponse: >> " + response);
                    try {
                        JSONArray jsonArrayDepartmentAudience = new JSONObject(response).getJSONArray("departments");


                        for (int j = 0; j < jsonArrayDepartmentAudience.length(); j++) {
                            JSONArray jsonArrayAudience = ((JSONObject) jsonArrayDepartmentAudience.get(j)).getJSONArray("audience");
                            for (int k = 0; k < jsonArrayAudience.length(); k++) {
                                audienceJson.put((JSONObject) jsonArrayAudience.get(k));
                            }

                        }
                        Log.i(TAG2, "getOfflineData: main jsonArray for Audience >> " + audienceJson.toString());

                        if (standardNames.size() > 0) {
                            standardNames.remove(0);
                        }

                        if (standardIds.size() > 0) {
                            standardIds.remove(0);
                        }

                        if (standardIds.size() > 0) {
                            fetchAudienceOfflineData(deptId, yearId);
                        } else {
                            // Append the collected audience to the matching department
                            for (int j = 0; j < departmentsArray.length(); j++) {
                                // departmentsArray still references the array inside
                                // instituteArray, so adding to a department's audience array here
                                // changes the JSON stored next. That department must already carry
                                // an audience array; otherwise getJSONArray throws and the catch
                                // closes the dialog.
                                JSONObject departmentObject = (JSONObject) departmentsArray.get(j);
                                if (departmentObject.optInt("id") == Integer.parseInt(deptId)) {
                                    JSONArray jsonArrayAudience = departmentObject.getJSONArray("audience");
                                    for (int l = 0; l < audienceJson.length(); l++) {
                                        jsonArrayAudience.put((JSONObject) audienceJson.get(l));
                                    }
                                }
                            }
                            // Stores the merged institute array, then runs the same refresh and
                            // first-run prompt steps as the no-standards branch of
                            // parseDepartmentsJson.
                            new com.fensaro.Utils.DatabaseUtils().storeOfflineUsers(instituteArray);
                            refreshDashboard();
                            refreshDepartmentArrayList();

                            if (!UserSession.isDownloadPromptDisabled() && !UserSession.isDownloadPromptSeen() && PrefsHelper.getBoolean("isFirstTime", true)) {
                                populateProfile();
                                PrefsHelper.putBoolean("isFirstTime", false);
                                PrefsHelper.commit();
                            }
                            dismissFetchDialog();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dismissFetchDialog();
                    }
                },
                error -> {
                    // A failed request closes the dialog and stops the chain; the remaining
                    // standards stay queued and nothing is stored.
                    dismissFetchDialog();
                    error.printStackTrace();
                },
                yearId,
                deptId);

        // 400000 ms timeout and no retries for each standard's request.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(400000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(stringRequest, "OfflineData");

    }


    /**
     * Binds the popup's list to the shared departmentItems and handles Go. The list is cleared
     * first and refilled at the end by refreshDepartmentArrayList, which also notifies the new
     * adapter.
     */
    private void setupDepartmentDownloadDialog(final Dialog dialog) {

        departmentItems.clear();

        TextView txtDownloadInstruction = (TextView) dialog.findViewById(R.id.txtDownloadInstruction);
        // The instruction text fades from 0 to 1 and back, repeating forever, after a 20 ms start
        // offset.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(1000); //You can manage the blinking time with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        txtDownloadInstruction.startAnimation(anim);

        Button btnGo = dialog.findViewById(R.id.btnGo);
        RecyclerView rvDepartmentDownload = dialog.findViewById(R.id.rvDepartmentDownload);
        rvDepartmentDownload.setLayoutManager(new LinearLayoutManager(activity7));

        departmentDownloadAdapter = new CustomDepartmentDownloadAdapter(activity7, departmentItems, new DepartmentSelectionListener(this));
        rvDepartmentDownload.setAdapter(departmentDownloadAdapter);
        btnGo.setOnClickListener(view -> {

            // Go needs at least one selected item; the flags are read from departmentItems, the
            // same list the adapter shows.
            boolean isSelected = false;
            for (int i = 0; i < departmentItems.size(); i++) {
                if (departmentItems.get(i).isSelected()) {
                    isSelected = true;
                    break;
                }
            }


            if (isSelected) {
                // Session class room ids are joined into a comma list by stripping the brackets
                // from ArrayList.toString; for example, ids 3 and 8 give "[3, 8]" and then "3, 8".
                // When the helper returns an empty result for them, the offline data chain starts
                // for the session's institute, user, year and department.
                ArrayList<Integer> arrayList = new ArrayList<>();
                for (ClassRoom classRoom : UserSession.getClassRooms()) {
                    arrayList.add(classRoom.getId());
                }

                if (AppUtils.getUndownloadedIds(arrayList.toString().trim().replace("[", "").replace("]", "")).isEmpty()) {
                    fetchOfflineData(UserSession.getInstituteId(), UserSession.getUserId(), UserSession.getYearId(), Integer.valueOf(UserSession.getDepartmentId()));
                }
                // After a valid selection the chat socket is sent a user update, the popup closes
                // and the dashboard is rebuilt.
                ChatSocket.getInstance(activity7).sendUserUpdate();
                dialog.cancel();
                refreshDashboard();

            } else {
                Toast.makeText(activity7, "Please download at-least one department", Toast.LENGTH_SHORT).show();
            }
            // The unread count is refreshed on every tap of Go, whether or not anything was
            // selected.
            fetchNotificationCount();

        });
        refreshDepartmentArrayList();
    }



}
