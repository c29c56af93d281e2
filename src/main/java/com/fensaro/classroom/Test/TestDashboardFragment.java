/*
 * Shows the current class's tests in a searchable list. The list is fetched by POST when online,
 * or read from a JSON string cached in PrefsHelper when offline. displayTests builds a new
 * TestAdapter for each response and cancels the previous adapter's Timer; each adapter starts its
 * own one-second Timer and sets alarms for upcoming notify times. getView writes each row's
 * position and its started and running flags into the start button's tag. onClick decodes that tag
 * and shows a detail popup, fetches a test paper to disk first, or opens FragmentHelperActivity
 * directly. The popups share one dialog field that a row countdown closes just before a start
 * time, and isAccessible carries a value from onClick to showTestPopup.
 */
package com.fensaro.classroom.Test;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.Utils.DownloadNotifier;
import com.fensaro.calenderModule.utill.ScrollableGridView;
import com.fensaro.classroom.adapter.ClassroomPagerAdapter;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.UserSession;
import com.melnykov.fab.FloatingActionButton;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.JsonObjectRequest;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import app.storage.prefs.PrefsHelper;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the keyword listener so that a parent can drive the list's search filter through
 * onKeywordChanged.
 */
public class TestDashboardFragment extends Fragment implements ClassroomPagerAdapter.KeywordListener {
    private Boolean isEnabled = true;
    /**
     * One slot shared by the date-time, test detail and appear popups. Each new popup overwrites
     * it, and a row countdown dismisses whatever it holds in the final second before a test
     * starts.
     */
    AlertDialog dialog;

    ListView listView;
    Context context;
    /**
     * Read once in onCreateView, so a later change to is_member is seen only after the view is
     * created again; when false, onClick refuses to open a test.
     */
    boolean isMember;
    ProgressBar progressBar;
    TextView noDataView;
    TextView noDataTextView;
    public Fragment parentFragment;
    private FragmentManager fragmentManager;
    /**
     * Replaced on every displayTests call; its Timer must be cancelled before it is dropped, or
     * the old task keeps running.
     */
    TestAdapter adapter;
    static final String TAG = "oa";
    private String userId;
    /**
     * Set from the tapped test's is_accesible value in onClick before showTestPopup reads it; it
     * stays null until a start button has been tapped.
     */
    String isAccessible;
    String instituteName;

    /**
     * Reads its preferences once: user112 later goes into the alarm extras, and a test111 value
     * equal to "0" (any case) hides the add button.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.test_desh_board_fragment, container,
                false);
        listView = (ListView) view.findViewById(R.id.lvtestdeshboard);
        CommonUtil.trackScreen("Quiz page tab");
        context = getActivity();
        progressBar = (ProgressBar) view.findViewById(R.id.pbLoading);
        noDataView = (TextView) view.findViewById(R.id.tvNoData);
        noDataTextView = (TextView) view.findViewById(R.id.txtNoDataAvailable);
        fragmentManager = getFragmentManager();
        parentFragment = getParentFragment();
        userId = PrefsHelper.getString("user112", "");
        instituteName = new UserSession(context)
                .getUserId();
        // initialize the fab custom as dashboard
        FloatingActionButton dashboardFab = (FloatingActionButton) view.findViewById(R.id.btnAddNewTest);

        if (PrefsHelper.getString("test111", "").equalsIgnoreCase("0")) {
            dashboardFab.setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.et_search)).addTextChangedListener(new SearchTextWatcher(this));
        isMember = PrefsHelper.getBoolean("is_member", false);
        dashboardFab.setOnClickListener(new LinkInfoClickListener(this));
        return view;
    }

    /**
     * Each resume refetches when online. Offline, it looks for a JSON string stored under "test"
     * plus the current class_id; for example class 42 gives the key test42. Nothing changes if
     * that key is absent, and a string that fails to parse is only printed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (NetworkUtil.isNetworkConnected(context)) {
            loadTestList();
        } else {
            // Offline: show the cached test list of the current class
            if (PrefsHelper
                    .contains("test" + PrefsHelper.getString("class_id", ""))) {
                try {
                    displayTests(new JSONObject(PrefsHelper.getString("test" + PrefsHelper.getString("class_id", ""), "")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Stops the adapter's timer before the views are torn down, so its scheduled task no longer
     * runs against discarded rows.
     */
    @Override
    public void onDestroyView() {
        cancelAdapterTimer();
        super.onDestroyView();
    }

    /**
     * Does nothing when no adapter exists yet; calling cancel on an already cancelled Timer has no
     * further effect.
     */
    private void cancelAdapterTimer() {
        if (adapter != null && adapter.timer != null) {
            adapter.timer.cancel();
        }
    }

    /**
     * Sends a POST to the given url through UserClassRequest while a progress dialog that the user
     * cannot cancel is on screen. The same dialog is handed to both the success listener and the
     * error listener.
     */
    void loadNews(String url) {
        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage(getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.show();
        UserClassRequest movieReq = new UserClassRequest(this,
                Request.Method.POST,
                url,
                new ApprovalStatusListener(this, pDialog),
                new DialogDismissErrorListener(this, pDialog));

        // A 20-second timeout and zero retries mean a slow server fails once rather than the
        // request being sent again.
        movieReq.setRetryPolicy(new DefaultRetryPolicy(20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(movieReq, "json_news_req");
    }

    /**
     * Builds the form parameters from stored preferences. A missing class_id is sent as "17", and
     * missing department or year ids are sent as "0". Results come back through
     * TestInfoResponseListener and LoadErrorListener.
     */
    public void loadTestList() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("institute_user_id", PrefsHelper.getString("institute_user_id", ""));
        params.put("class_id", PrefsHelper.getString("class_id", "17"));
        params.put("department_id",
                String.valueOf(PrefsHelper.getInt("selected_dept_id", 0)));
        params.put("year_id",
                String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
        params.put("institute_id",
                PrefsHelper.getString("institute_id", ""));
        progressBar.setVisibility(View.VISIBLE);
        Log.e("TestQuiz", "Params: " + params);
        JsonObjectRequest movieReq = new JsonObjectRequest(Request.Method.POST,
                "https://quizportal.example/api/test", params,
                new TestInfoResponseListener(this),
                new LoadErrorListener(this)
        );

        movieReq.setRetryPolicy(new DefaultRetryPolicy(20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(movieReq, "testList");
    }

    // ---------------------------Tests Popups-----------------------------
    void showDateTimePopup() {

        // Inflates date_time_popup into a cancelable dialog whose OK button is handled by
        // DateSettingsClickListener; the dialog is kept in the shared dialog field.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());

        final View promptsView;

        LayoutInflater li = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        promptsView = li.inflate(R.layout.date_time_popup, null);
        Button btnOk = (Button) promptsView
                .findViewById(R.id.tvDatePopApp);
        btnOk.setOnClickListener(new DateSettingsClickListener(this));
        // set the popup view to alertdialog builder
        alertDialogBuilder.setView(promptsView);

        alertDialogBuilder.setCancelable(true);

        // create alert dialog
        dialog = alertDialogBuilder.create();

        // show it
        dialog.show();
    }

    /**
     * A true class_admin means a participant who neither created the test nor has given it; that
     * user gets a detail popup first. Otherwise the test's settings are saved and
     * FragmentHelperActivity opens at once, with identifier 0 for the creator or a role "1" user
     * and 1 for anyone else.
     */
    public void showTestPopup(final Activity activity, JSONObject test, Boolean class_admin, Boolean admin,
                              Boolean isInTime, final String appear) {
        if (class_admin) {
            try {
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        activity);
                final View promptsView;
                LayoutInflater inflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                promptsView = inflater.inflate(R.layout.test_desh_board_popup,
                        null);
                TextView TVpopupTitle = (TextView) promptsView.findViewById(R.id.tvPopupHeaderPop);
                TextView TVpopupQue = (TextView) promptsView.findViewById(R.id.tvQuePop);
                TextView TVpopupMarks = (TextView) promptsView.findViewById(R.id.tvMarksPop);
                TextView TVpopupTime = (TextView) promptsView.findViewById(R.id.tvTimePop);
                TextView TVpopupDuration = (TextView) promptsView.findViewById(R.id.tvDurationPop);
                TextView TVpopupDesc = (TextView) promptsView.findViewById(R.id.tvDescriptionPop);
                Button BTpopupStart = (Button) promptsView.findViewById(R.id.btStatPop);
                ScrollableGridView sectionGrid = (ScrollableGridView) promptsView.findViewById(R.id.cgvSectionSummury);

                // Depends on onClick having set isAccessible; any value other than "1" labels the
                // start button as an upgrade prompt.
                if (isAccessible.equalsIgnoreCase("1")) {
                    BTpopupStart.setText(R.string.start_upper);
                } else {
                    BTpopupStart.setText(R.string.become_premium_member);
                }

                TVpopupTitle.setText(test.optString("test_name"));
                TVpopupQue.setText(test.optString("no_of_ques"));
                TVpopupMarks.setText(test.optString("totla_marks"));
                // Shows the part of test_date after the first space, so "a b" gives "b". A value
                // with no space throws, is caught below, and no popup appears.
                TVpopupTime.setText(test.optString("test_date").split(" ")[1]);
                sectionGrid.setExpanded(true);
                // The section grid is shown only when the section array exists and is non-empty.
                if (test.optJSONArray("section") != null && test.optJSONArray("section").length() > 0) {
                    sectionGrid.setVisibility(View.VISIBLE);
                    sectionGrid.setAdapter(new SectionListAdapter(activity, test.optJSONArray("section")));
                } else {
                    sectionGrid.setVisibility(View.GONE);
                }
                TVpopupDuration.setText(test.optString("test_duration") + " " + getString(R.string.min_));
                TVpopupDesc.setText(test.optString("test_description"));
                // The start listener gets the started flag and the appear value that onClick
                // decoded from the row's tag.
                BTpopupStart.setOnClickListener(new TestStartClickListener(this, isInTime, activity, test, appear));
                alertDialogBuilder.setView(promptsView);
                alertDialogBuilder.setCancelable(true);
                // create alert dialog
                dialog = alertDialogBuilder.create();
                dialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                int userType = admin ? 0 : 1;
                PrefsHelper.putInt("test_duration", test.optInt("test_duration"));
                PrefsHelper.putString("test_name", test.optString("test_name"));
                PrefsHelper.putString("test_id", test.optString("test_id"));
                PrefsHelper.putInt("test_given", 1);
                // Joins the date half of test_date with actual_end_time, so "d t" and "e" give "d
                // e".
                PrefsHelper.putString("test_end_time", test.optString("test_date").split(" ")[0] + " " + test.optString("actual_end_time"));
                // Committed before startActivity so that every value above is written before the
                // next screen starts.
                PrefsHelper.commit();
                activity.startActivity(new Intent(activity, FragmentHelperActivity.class).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT).putExtra("identifier", userType).putExtra("quizBack", true));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Confirmation popup whose yes button gets the activity and the test id through
     * TestAppearClickListener; it too is kept in the shared dialog field.
     */
    public void showAppearPopup(Activity activity, String test_id) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                activity);
        final View promptsView;
        LayoutInflater li = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        promptsView = li.inflate(R.layout.test_desh_board_appear_popup, null);
        Button btnOk = (Button) promptsView.findViewById(R.id.tvYesPopApp);
        btnOk.setOnClickListener(new TestAppearClickListener(this, activity, test_id));

        alertDialogBuilder.setView(promptsView);
        alertDialogBuilder.setCancelable(true);

        // create alert dialog
        dialog = alertDialogBuilder.create();

        // show it
        dialog.show();
    }

    /**
     * Expects the tests under the "info" key. The old adapter's timer is cancelled first because
     * every TestAdapter starts its own Timer in its constructor.
     */
    public void displayTests(JSONObject object) {
        cancelAdapterTimer();
        adapter = new TestAdapter(getActivity(), object.optJSONArray("info"),
                fragmentManager);
        listView.setAdapter(adapter);
        // Switches between the list and the empty-state text; noDataView is not changed here.
        if (adapter.getCount() == 0) {
            listView.setVisibility(View.GONE);
            noDataTextView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            noDataTextView.setVisibility(View.GONE);
        }
    }

    // Test List Adapter
    public class TestAdapter extends BaseAdapter implements View.OnClickListener, Filterable {
        /**
         * Keeps two arrays. allTests is the full list given at construction, and tests is the
         * subset currently shown after filtering. getCount, getItem, getView and onClick all index
         * into tests, so row positions stay consistent.
         */
        final TestDashboardFragment fragment = TestDashboardFragment.this;
        private JSONArray allTests;
        private JSONArray tests;
        Activity activity;
        /**
         * Bound to the looper of the thread that constructs the adapter.
         */
        Handler handler = new Handler();
        private FragmentManager fragmentManager;
        private TestFilter filter = new TestFilter();
        private LayoutInflater inflater;
        Runnable refreshTask = new TickDispatchRunnable(this);
        /**
         * Created by startTimer in the constructor and cancelled by the fragment's
         * cancelAdapterTimer.
         */
        Timer timer;
        /**
         * Holds one entry for each row view that getView inflates; recycled views are not added
         * again, and each addition synchronizes on the list itself.
         */
        List<TestViewHolder> holders;
        private AlphaAnimation fadeAnimation = new AlphaAnimation(1.0F, 0.8F);

        public TestAdapter(Activity activity, JSONArray tests, FragmentManager fragmentManager) {
            this.tests = tests;
            allTests = tests;
            // Takes the activity from the enclosing fragment; the activity argument is not stored.
            this.activity = getActivity();
            this.fragmentManager = fragmentManager;
            this.holders = new ArrayList<>();
            try {
                inflater = LayoutInflater.from(getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Every new adapter owns a running Timer from construction onward.
            startTimer();
        }

        @Override
        public Filter getFilter() {
            return this.filter;
        }

        /**
         * Counts the filtered array, so the list shrinks as the search text narrows it.
         */
        public int getCount() {
            return this.tests.length();
        }

        public Object getItem(final int position) {
            return this.tests.optJSONObject(position);
        }

        /**
         * Binds one test row. It fills the texts, sets the appear status and its click handler,
         * schedules a notification alarm, and picks the start label and icon. It then formats the
         * date and time, and stores timing flags in the start button's tag for onClick.
         */
        @SuppressLint("NewApi")
        public View getView(final int position, View convertView, ViewGroup parent) {
            TestViewHolder holder;
            View v;
            if (convertView == null) {
                holder = new TestViewHolder();
                v = inflater.inflate(R.layout.test_desh_board_element, parent, false);
                holder.examName = (TextView) v.findViewById(R.id.tvExamNameTestDesh);
                holder.timeRemaining = (TextView) v.findViewById(R.id.tvTimeRemaingTestDesh);
                holder.date = (TextView) v.findViewById(R.id.tvDateTestDesh);
                holder.time = (TextView) v.findViewById(R.id.tvTimeTestDesh);
                holder.minutes = (TextView) v.findViewById(R.id.tvMinTestDesh);
                holder.questions = (TextView) v.findViewById(R.id.tvQueTestDesh);
                holder.appearStatus = (TextView) v.findViewById(R.id.tvAppearTestDesh);
                holder.appearingCount = (TextView) v.findViewById(R.id.tvAppearingTestDesh);
                holder.startButton = (LinearLayout) v.findViewById(R.id.btStartTestDesh);
                holder.inviteButton = (LinearLayout) v.findViewById(R.id.btInviteTestDesh);
                holder.startIcon = (ImageView) v.findViewById(R.id.ivStartTestDesh);
                holder.inviteIcon = (ImageView) v.findViewById(R.id.ivInviteTestDesh);
                holder.startText = (TextView) v.findViewById(R.id.tvStartTestDesh);
                holder.inviteText = (TextView) v.findViewById(R.id.tvInviteTestDesh);
                v.setTag(holder);
                synchronized (holders) {
                    holders.add(holder);
                }
            } else {
                v = convertView;
                holder = (TestViewHolder) v.getTag();
            }

            JSONObject test = this.tests.optJSONObject(position);
            holder.examName.setText(test.optString("test_name"));
            holder.timeRemaining.setText(test.optString("test_timing"));
            holder.minutes.setText(test.optString("test_duration") + " " + getString(R.string.min_));
            holder.questions.setText(test.optString("no_of_ques") + " " + getString(R.string.total_no_ques));
            holder.appearingCount.setText(test.optString("total_appear"));

            final String test_id = test.optString("test_id");
            // Cleared first because a recycled row may still carry the listener of the test it
            // showed before; only the "will you appear" state below sets a new one.
            holder.appearStatus.setOnClickListener(null);
            // is_appear changes the label only for a test not yet given; a given test shows
            // appeared either way.
            if (test.optString("is_appear").equalsIgnoreCase("1")) {
                if (test.optString("test_given").equalsIgnoreCase("1")) {
                    holder.appearStatus.setText(R.string.appeared);
                    holder.appearStatus.setBackgroundColor(getResources()
                            .getColor(R.color.color_primary_dark1));
                } else {
                    holder.appearStatus.setText(R.string.appearing);
                    holder.appearStatus.setBackgroundColor(getResources().getColor(R.color.green_dark));
                }
            } else {
                if (test.optString("test_given").equalsIgnoreCase("1")) {
                    holder.appearStatus.setText(R.string.appeared);
                    holder.appearStatus.setBackgroundColor(getResources().getColor(R.color.color_primary_dark1));
                } else {
                    holder.appearStatus.setText(R.string.will_you_appear);
                    holder.appearStatus.setBackgroundColor(getResources().getColor(R.color.blue));
                    holder.appearStatus
                            .setOnClickListener(new AppearClickListener(this, test_id));
                }
            }
            // Set the alarm
            AlarmManager alarmMgr = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Dashes become slashes to match the pattern. Only a future time schedules an alarm,
            // and a value that fails to parse is skipped with a stack trace. This runs every time
            // the row is bound.
            String notifyAt = test.optString("notifiy_at").replace("-", "/");
            final SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            try {
                Date notifyDate = sdf.parse(notifyAt);
                if (notifyDate.getTime() > System.currentTimeMillis()) {
                    calendar.setTime(notifyDate);
                    Intent intent = new Intent(getActivity(), TestBroadCastReceiver.class);
                    intent.putExtra("test_id", test.optString("test_id"));
                    intent.putExtra("test_name", test.optString("test_name"));
                    intent.putExtra("user_id", userId);
                    intent.putExtra("end_time", test.optString("end_time"));
                    intent.putExtra("class_id", test.optString("class_id"));
                    intent.putExtra("class_name", "");
                    intent.putExtra("is_admin", false);
                    intent.putExtra("type", 1);
                    // The request code comes from test_id, so each test keeps its own
                    // PendingIntent. FLAG_UPDATE_CURRENT swaps in the newest extras and set()
                    // replaces that test's earlier alarm.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), test.optString("test_id").hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    alarmMgr.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The test's creator, or a user whose role is "1", sees the insights label; everyone
            // else sees result or start, depending on test_given.
            if (test.optString("create_by")
                    .equalsIgnoreCase(PrefsHelper.getString("institute_user_id", ""))
                    || PrefsHelper.getString("role", "").equalsIgnoreCase("1")) {
                holder.startText.setText("INSIGHTS");
                // setBackground needs API 16; older versions fall back to setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.startIcon.setBackground(getResources().getDrawable(
                            R.drawable.exam));
                } else {
                    holder.startIcon
                            .setBackgroundDrawable(getResources()
                                    .getDrawable(
                                            R.drawable.exam));
                }
            } else {
                if (test.optString("test_given").equalsIgnoreCase("1")) {
                    holder.startText.setText(R.string.result_upper);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        holder.startIcon.setBackground(getResources().getDrawable(
                                R.drawable.exam));
                        holder.startButton.setBackgroundColor(getResources().getColor(R.color.skylight));
                        holder.inviteButton.setBackgroundColor(getResources().getColor(R.color.skylight));
                    } else {
                        holder.startIcon
                                .setBackgroundDrawable(getResources()
                                        .getDrawable(
                                                R.drawable.exam));
                        holder.startButton.setBackgroundColor(getResources().getColor(R.color.skylight));
                        holder.inviteButton.setBackgroundColor(getResources().getColor(R.color.skylight));
                    }
                } else {
                    holder.startText.setText(R.string.start_test_upper);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        holder.startIcon
                                .setBackground(getResources().getDrawable(
                                        R.drawable.arrow));
                        holder.startButton.setBackgroundColor(getResources().getColor(R.color.skylight1));
                        holder.inviteButton.setBackgroundColor(getResources().getColor(R.color.skylight1));
                    } else {
                        holder.startIcon
                                .setBackgroundDrawable(getResources()
                                        .getDrawable(
                                                R.drawable.arrow));
                        holder.startButton.setBackgroundColor(getResources().getColor(R.color.skylight1));
                        holder.inviteButton.setBackgroundColor(getResources().getColor(R.color.skylight1));
                    }
                }
            }
            // The adapter itself handles both buttons, and onClick tells them apart by view id.
            holder.startButton.setOnClickListener(this);
            holder.inviteButton.setTag(position);
            holder.inviteButton.setOnClickListener(this);
            // test_date is read as "a-b-c time"; the date shown is reordered to b/a/c, swapping
            // the first two fields.
            String dateTime[] = test.optString("test_date").split(" ");
            String date[] = dateTime[0].split("-");
            holder.date.setText(date[1] + "/" + date[0] + "/" + date[2]);
            // When test_date has no time part, the index error is caught here and the time text
            // keeps whatever the recycled view showed.
            try {
                holder.time.setText(dateTime[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Dashes are turned into slashes so that all three strings match MM/dd/yyyy HH:mm:ss.
            // end_time borrows the date from test_date, and server_time comes paired with
            // server_date.
            String endTimeString = (dateTime[0] + " " + test.optString("end_time")).replace("-", "/");
            String serverDateString = (test.optString("server_date") + " " + test.optString("server_time")).replace("-", "/");
            String testDateTimeString = test.optString("test_date").replace("-", "/");
            final SimpleDateFormat _sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            Date testDate = null, serverDate = null, endTime = null;
            try {
                testDate = _sdf.parse(testDateTimeString);
                serverDate = _sdf.parse(serverDateString);
                endTime = _sdf.parse(endTimeString);
            } catch (ParseException e) {
                e.printStackTrace();
                // If any of the three fails to parse, the countdown target is 0, which is already
                // past, and the tag marks the test as neither started nor running.
                holder.setCountdown(0, 0, position);
                holder.startButton.setTag(position + " 0 0");
                return v;
            }
            // setCountdown stores only the first argument and measures it against the device
            // clock.
            holder.setCountdown(testDate.getTime(), serverDate.getTime(), position);
            // Tag: position, whether the test has started, whether it is still running
            if (serverDate.compareTo(testDate) >= 0) {
                // The comparisons are strict. A server time exactly at the start, or at or after
                // the end, gives "p 1 0"; a time strictly between them gives "p 1 1".
                if (serverDate.after(testDate) && serverDate.before(endTime)) {
                    holder.startButton.setTag(position + " 1 1");
                } else {
                    holder.startButton.setTag(position + " 1 0");
                }
            } else {
                holder.startButton.setTag(position + " 0 0");
            }

            return v;
        }

        /**
         * Fades the tapped button, then dispatches on its view id.
         */
        @Override
        public void onClick(View view) {
            view.startAnimation(fadeAnimation);
            switch (view.getId()) {
                case R.id.btStartTestDesh:
                    if (isMember) {
                        // Decodes the tag written in getView: index 0 is the row position in the
                        // filtered array, 1 is the started flag and 2 is the running flag.
                        String tag[] = ((String) view.getTag()).split(" ");
                        JSONObject test = this.tests
                                .optJSONObject(Integer.valueOf(tag[0]));
                        // True only when the test is not given, the user did not create it, and
                        // the role is not "1"; this selects the detail popup in showTestPopup.
                        Boolean class_admin = test
                                .optString("test_given")
                                .equalsIgnoreCase("1")
                                || test.optString("create_by")
                                .equalsIgnoreCase(
                                        PrefsHelper
                                                .getString(
                                                        "institute_user_id",
                                                        ""))
                                || PrefsHelper.getString("role", "")
                                .equalsIgnoreCase("1") ? false : true;
                        // True for the creator or a role "1" user; it becomes identifier 0 when
                        // the activity opens directly.
                        Boolean admin = test.optString("create_by")
                                .equalsIgnoreCase(
                                        PrefsHelper
                                                .getString(
                                                        "institute_user_id",
                                                        ""))
                                || PrefsHelper.getString("role", "").equalsIgnoreCase("1") ? true : false;

                        // For example, the tag "2 1 0" gives isInTime true and appear "0", while
                        // "2 1 1" gives appear "1".
                        Boolean isInTime = tag[1].equalsIgnoreCase("1") ? true : false;
                        String appear = tag[2].equalsIgnoreCase("1") ? "1" : "0";
                        isAccessible = test.optString("is_accesible");
                        // Both paper url keys start as the remote test_file; openTestPaper later
                        // points test_paper_url at a local path once the file is on disk.
                        PrefsHelper.putString("test_type", test.optString("test_view"));
                        PrefsHelper.putString("test_paper_url", test.optString("test_file"));
                        PrefsHelper.putString("test_paper_original_url", test.optString("test_file"));
                        // When test_view is "2", test_file is found or downloaded locally before
                        // the popup opens; any other value opens the popup at once.
                        if (test.optString("test_view").equalsIgnoreCase("2")) {
                            openTestPaper(test.optString("test_file"), test, class_admin, admin, isInTime, appear);
                        } else {
                            showTestPopup(activity, test, class_admin, admin, isInTime, appear);
                        }
                    } else {
                        Toast.makeText(
                                activity,
                                R.string.you_cant_appear_for_test,
                                Toast.LENGTH_LONG).show();
                    }

                    break;
                case R.id.btInviteTestDesh:
                    // Sends a fixed plain-text message through ACTION_SEND; no data from the test
                    // is included.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                    break;

                default:
                    break;
            }
        }

        /**
         * Caches a row's views and the start time its countdown aims at; it lives as long as its
         * recycled view does.
         */
        class TestViewHolder {
            long targetTime;

            /**
             * Stores time as the target and redraws at once against the device clock; now and
             * index are not used.
             */
            public void setCountdown(long time, long now, final int index) {
                targetTime = time;
                updateCountdown(System.currentTimeMillis());
            }

            /**
             * Formats the time left as days, then hours:minutes:seconds without zero padding. For
             * example, 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second, shown as 1, the
             * days label, then 1:1:1.
             */
            public void updateCountdown(long currentTime) {
                long time = targetTime - currentTime;
                if (time > 0) {
                    // In the final second before the start, any popup held in the shared dialog
                    // field is closed.
                    if (time < 1000 && time > 0) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                    }
                    int seconds = (int) (time / 1000) % 60;
                    int minutes = (int) ((time / (1000 * 60)) % 60);
                    // Hours wrap at 24 because whole days are shown separately.
                    int hours = (int) ((time / (1000 * 60 * 60)) % 24);
                    int days = (int) ((time / (1000 * 60 * 60 * 24)));
                    timeRemaining.setText(days + " " + getString(R.string.days) + hours + ":" + minutes + ":" + seconds);
                    timeRemaining.setVisibility(View.VISIBLE);
                } else {
                    // Reload the list once, right after the start time has passed
                    if (time < 0 && time > -1000) {
                        loadTestList();
                    }
                    timeRemaining.setText(R.string.start__);
                    timeRemaining.setVisibility(View.GONE);
                }
            }

            private LinearLayout startButton;
            private LinearLayout inviteButton;
            private TextView examName;
            private TextView timeRemaining;
            private TextView date;
            private TextView time;
            private TextView minutes;
            private TextView questions;
            private TextView appearStatus;
            private TextView appearingCount;
            private ImageView startIcon;
            private ImageView inviteIcon;
            private TextView startText;
            private TextView inviteText;
        }

        /**
         * The first tick comes after one second, then one every second on the Timer's own
         * background thread; the TimerPostTask receives this adapter.
         */
        private void startTimer() {
            timer = new Timer();
            final TimerPostTask t = new TimerPostTask(this);
            timer.schedule(t, 1000, 1000);

        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        /**
         * Does a case-insensitive substring match on test_name against the full list, so each new
         * keyword starts from all tests rather than from the last result.
         */
        private class TestFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                JSONArray values = allTests;
                // A null or empty keyword restores the full list.
                if (constraint != null && constraint.length() > 0) {
                    int count = values.length();
                    JSONArray filterList = new JSONArray();
                    for (int i = 0; i < count; i++) {
                        JSONObject object = values.optJSONObject(i);
                        if (object.optString("test_name").toLowerCase()
                                .contains(constraint.toString().toLowerCase())) {
                            filterList.put(object);
                        }
                    }
                    results.values = filterList;
                    results.count = filterList.length();
                } else {
                    results.values = values;
                    results.count = values.length();
                }
                return results;
            }

            /**
             * Runs on the main thread, as Filter's contract requires; swapping tests and notifying
             * redraws the rows, while allTests stays unchanged.
             */
            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                tests = (JSONArray) results.values;
                notifyDataSetChanged();
            }

        }

    }

    /**
     * Caches test papers in the test paper folder, named by the url's last path segment; for
     * example a url ending in /papers/q1.pdf maps to q1.pdf. A file already on disk skips the
     * download.
     */
    private void openTestPaper(String url, JSONObject fObj, Boolean class_admin, Boolean admin,
                               Boolean isInTime, final String appear) {
        try {
            String folderPath = CommonUtil.getTestPaperDir(context);
            File folder = new File(folderPath);
            if (!folder.exists()) {
                folder.mkdir();
            }
            String filePath = url.substring(url.lastIndexOf('/') + 1, url.length());
            File file = new File(folder, filePath);
            if (file.exists()) {
                // Points test_paper_url at the local copy before showing the popup.
                PrefsHelper.putString("test_paper_url", file.getAbsolutePath());
                showTestPopup(getActivity(), fObj, class_admin, admin, isInTime, appear);
            } else {
                CommonUtils.showCancelableProgressDialog(getActivity(), getString(R.string.loading_quiz_));
                // The notification id is the current time truncated to an int. The callback gets
                // the url and the same arguments that showTestPopup takes.
                DownloadNotifier.downloadFile((int) System.currentTimeMillis(),
                        url, file.getAbsolutePath(),
                        new TestPaperDownloadCallback(this, url, fObj, class_admin, admin, isInTime, appear));
            }
        } catch (Exception e) {
            // Any failure on this path is only printed, and no popup appears.
            e.printStackTrace();
        }
    }


    @Override
    public void onKeywordChanged(String keyword) {
        // Ignored until the first displayTests call has created an adapter.
        if (adapter != null) {
            adapter.getFilter().filter(keyword);
        }
    }

}
