/*
 * Screen for reviewing one target's audience: it loads the members from the server, lets the user
 * change each member's status, rating and due date, and submits only the entries that changed.
 * onCreate reads the target from the intent and calls loadAudience, and
 * AudienceLoadSuccessListener then fills audience through parseAudience and sortAudience and
 * creates or updates the adapter. parseAudience records each member's loaded status and a false
 * edit flag, and confirmSubmit compares against these to pick the changed entries. Status 1 is
 * complete, 2 partial and 3 not complete, and any other value counts as pending. Every method that
 * changes statuses recounts them and writes the four totals through updateCounts.
 */
package com.fensaro.calenderModule.target;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
public class TargetAudienceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Working list shared with the listeners and the adapter; the parse, sort, cycle, rating and
     * select-all methods all mutate or replace it, and sortAudience sorts it in place.
     */
    List<TargetAudience> audience;
    RecyclerView recyclerView;
    /**
     * Null until the first successful load, when AudienceLoadSuccessListener creates it; later
     * loads reuse it through updateItems.
     */
    TargetAudienceAdapter adapter;
    AlertDialog dueDateDialog;
    EditText dueDateInput;

    /**
     * Due date of the member whose rating dialog is open; it is set only when that member's date
     * and time parse, and it serves as the picker's starting and earliest time.
     */
    Date selectedDate;
    AlertDialog submitDialog;

    /**
     * Parses the server's separate date and time strings after they are joined with a space.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Its tag holds 0 after name order is chosen and 1 after roll-number order, as set by
     * SortOptionClickListener.
     */
    EditText sortInput;

    AlertDialog sortDialog;

    /**
     * Twelve-hour form shown to the user in the due date field.
     */
    SimpleDateFormat displayDateTimeFormat = new SimpleDateFormat("dd MMM yyyy hh:mm aa");

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    private JSONObject target;
    private TextView notCompleteCountView;
    private TextView completeCountView;
    private TextView selectAllButton;
    private TextView selectAllStatusView;
    private TextView pendingCountView;
    private TextView partialCountView;
    private Button submitButton;
    /**
     * Maps each audience id to the status it had when loaded; parseAudience fills it and
     * confirmSubmit reads it.
     */
    private Map<Integer, Integer> originalStatuses;
    /**
     * Maps each audience id to whether its rating, due date or time was edited; each id starts
     * false, and updateRating only ever sets it true.
     */
    private Map<Integer, Boolean> ratingChanged;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Sorting needs loaded data, so the dialog opens only once the adapter exists.
            case R.id.etTargetSort:
                if (adapter != null) {
                    showSortDialog();
                }
                break;

            // Submit does nothing until the target has been parsed and an audience list has
            // loaded.
            case R.id.btnSubmitAndContinueTarget:

                if (target != null && audience != null)
                    confirmSubmit(target.optString("target_id"));

                break;

            // The select-all button cycles its label and gives every member the matching status:
            // the target_c label moves to partial (2), the pc label to not complete (3), and any
            // other label, including the P shown when all are pending, to complete (1).
            case R.id.tvTargetSelect:

                if (selectAllButton.getText().equals(getString(R.string.target_c))) {
                    selectAllButton.setText(R.string.pc);
                    selectAllButton.setBackgroundResource(R.drawable.round_bg_yellow);
                    selectAllStatusView.setText(R.string.partial_complete);

                    if (audience != null && adapter != null) {
                        audience = setAllStatus(audience, 2);
                        adapter.updateItems(audience);
                    }
                } else if (selectAllButton.getText().equals(getString(R.string.pc))) {
                    selectAllButton.setText(R.string.nc);
                    selectAllStatusView.setText(R.string.not_complete);
                    selectAllButton.setBackgroundResource(R.drawable.round_bg_red_x);

                    if (audience != null && adapter != null) {
                        audience = setAllStatus(audience, 3);
                        adapter.updateItems(audience);
                    }
                } else {
                    selectAllButton.setBackgroundResource(R.drawable.round_green_dark);
                    selectAllButton.setText("C");
                    selectAllStatusView.setText(R.string.complete);

                    if (audience != null && adapter != null) {
                        audience = setAllStatus(audience, 1);
                        adapter.updateItems(audience);
                    }
                }

                break;

        }
    }

    /**
     * Views and both tracking maps are set up before loadAudience is called, because the load
     * callback writes totals into those views and parseAudience fills the maps.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_target_audience);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        submitButton = findViewById(R.id.btnSubmitAndContinueTarget);
        submitButton.setOnClickListener(this);

        notCompleteCountView = findViewById(R.id.tvTargetNotCompleteCount);

        completeCountView = findViewById(R.id.tvTargetCompleteCount);

        Intent intent = getIntent();

        // The caller packs its extras in a nested bundle under "bundle", carrying targetTitle and
        // targetDetail, the target as a JSON string.
        Bundle bundle = intent.getBundleExtra("bundle");

        selectAllButton = findViewById(R.id.tvTargetSelect);
        partialCountView = findViewById(R.id.tvTargetPartialCount);
        pendingCountView = findViewById(R.id.tvTargetPendingCount);
        selectAllButton.setOnClickListener(this);

        originalStatuses = new HashMap<>();
        ratingChanged = new HashMap<>();

        selectAllStatusView = findViewById(R.id.tvAttendenceSelectAllStauts);

        recyclerView = findViewById(R.id.rvTargetAudience);
        sortInput = findViewById(R.id.etTargetSort);
        sortInput.setOnClickListener(this);

        Toast.makeText(this, R.string.long_press_user_card_give_ratings, Toast.LENGTH_LONG).show();

        if (bundle != null) {

            getSupportActionBar().setTitle(bundle.getString("targetTitle"));


            String targetString = bundle.getString("targetDetail");
            if (targetString != null) {
                try {
                    target = new JSONObject(targetString);


                    if (target != null) {

                        // These starting totals come from the target object and are replaced by
                        // recounts once the audience loads; a missing key shows 0.
                        notCompleteCountView.setText("" + target.optInt("not_completed"));

                        completeCountView.setText("" + target.optInt("completed"));

                        // With no connectivity no request is sent, and the list stays empty.
                        if (CommonUtils.checkNetworkConnectivity(this))
                            loadAudience(target.optString("target_id"));
                        else
                            Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Advances the status of the member with this id and recounts every status in the same pass.
     * The matching entry is changed before it is counted, so the totals reflect its new value. Any
     * old status other than 1 or 2, pending 0 included, becomes 1; for example oldStatus 3 gives
     * 1. It returns the same list, so the caller can hand it straight to the adapter.
     */
    final List<TargetAudience> cycleAudienceStatus(int id, int oldStatus) {

        int incStatus = 0;
        int notCompletedCount = 0;
        int completedCount = 0;
        int partialCount = 0;
        int pendingCount = 0;

        for (int i = 0; i < audience.size(); i++) {
            if (audience.get(i).getId() == id) {

                // completed -> partial -> not completed -> completed
                if (oldStatus == 1) {
                    incStatus = 2;
                } else if (oldStatus == 2) {
                    incStatus = 3;
                } else {
                    incStatus = 1;
                }

                audience.get(i).setStatus(incStatus);
            }

            if (audience.get(i).getStatus() == 1) {
                completedCount++;
            } else if (audience.get(i).getStatus() == 2) {
                partialCount++;
            } else if (audience.get(i).getStatus() == 3) {
                notCompletedCount++;
            } else {
                pendingCount++;
            }
        }

        updateCounts(completedCount, partialCount, notCompletedCount, pendingCount);

        return audience;
    }

    /**
     * Posts the target id with the user and institute ids stored in preferences; the progress
     * dialog shown here is closed by whichever of the two listeners runs.
     */
    private void loadAudience(String targetId) {

        String url = "https://portal.example/api/target/get_target_audience";

        HashMap<String, String> params = new HashMap<>();
        params.put("target_id", targetId);
        params.put("institute_user_id", PrefsHelper.get("institute_user_id", ""));
        params.put("institute_id", PrefsHelper.get("institute_id", ""));

        CommonUtils.showCancelableProgressDialog(this, getString(R.string.please_wait));

        DebugJsonRequest myReq = new DebugJsonRequest(Request.Method.POST, url, params,
                new AudienceLoadSuccessListener(this),
                new AudienceLoadErrorListener(this));

        // A 20 second timeout with zero retries and a backoff multiplier of 1.0, so a slow request
        // fails once and is not repeated.
        int socketTimeout = 20000;

        RetryPolicy retryPolicy = new DefaultRetryPolicy(
                socketTimeout, 0, 1.0f);

        myReq.setRetryPolicy(retryPolicy);

        // Queued under the same tag that saveStatus uses.
        MyApplication.getInstance().addToRequestQueue(myReq, "targetAudienceList");
    }

    /**
     * Builds the submission form and shows a confirmation dialog with the totals. Nothing is sent
     * here; the data map goes to SendNotificationsListener on the dialog's button.
     */
    private void confirmSubmit(String targetId) {

        Map<String, String> data = new HashMap<>();

        data.put("institute_id", PrefsHelper.get("institute_id", ""));
        data.put("institute_user_id", PrefsHelper.get("institute_user_id", ""));
        data.put("target_id", targetId);

        // Index into audience_data that advances only for included entries, so keys are numbered
        // 0, 1, 2 without gaps even when unchanged members are skipped between them.
        int j = 0;

        int completedCount = 0;
        int partialCount = 0;
        int notCompletedCount = 0;

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");

        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");

        for (int i = 0; i < audience.size(); i++) {


            TargetAudience a = audience.get(i);

            // Depends on parseAudience having stored an entry for every loaded id.
            int originalStatus = originalStatuses.get(a.getId());

            // only send entries whose status or rating/due date changed
            if (originalStatus != a.getStatus() || ratingChanged.get(a.getId())) {

                data.put("audience_data[" + j + "][audience_id]", "" + a.getId());

                Date date = null;
                try {
                    date = sdf2.parse(a.getDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The due date is sent as day-month-year; a stored date that does not parse as
                // year-month-day is sent unchanged.
                data.put("audience_data[" + j + "][due_date]", date != null ? sdf1.format(date) : a.getDate());
                data.put("audience_data[" + j + "][due_time]", a.getTime());
                data.put("audience_data[" + j + "][rating]", a.getRating());
                data.put("audience_data[" + j + "][status]", "" + a.getStatus());
                j++;
            }

            // The totals cover every member, changed or not, and pending members are left out of
            // the summary.
            if (a.getStatus() == 1) {
                completedCount++;
            } else if (a.getStatus() == 2) {
                partialCount++;
            } else if (a.getStatus() == 3) {
                notCompletedCount++;
            }
        }

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View authorView = inflater.inflate(R.layout.dialog_attendance_submit, null);

            Button btElementSubmit = authorView.findViewById(R.id.btElementSubmit);

            TextView tvElementShowResult = authorView.findViewById(R.id.tvElementShowResult);
            tvElementShowResult.setVisibility(View.VISIBLE);
            tvElementShowResult.setText(getString(R.string.completed_) + completedCount + getString(R.string.not_completed_) + notCompletedCount + getString(R.string.partial_completed_) + partialCount);
            tvElementShowResult.setGravity(Gravity.CENTER);

            CheckBox cbElementNotifyStudent = authorView.findViewById(R.id.cbElementSendStudent);

            CheckBox cbElementParent = authorView.findViewById(R.id.cbElementSendParent);

            CheckBox cbElementNonApp = authorView.findViewById(R.id.cbElementSendNonApp);

            TextView tvElementSms = authorView.findViewById(R.id.tvElementSms);

            // Shows the value stored under remainingBalance, or 0 when none is stored.
            tvElementSms.setText(getString(R.string.balance_sms) + " " + PrefsHelper.get("remainingBalance", 0));

            btElementSubmit.setOnClickListener(new SendNotificationsListener(this, cbElementNotifyStudent, cbElementParent, cbElementNonApp, data));

            builder.setView(authorView);
            builder.setCancelable(true);
            submitDialog = builder.create();
            submitDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the rating and due date editor for one member. The rating string is parsed as a float
     * to set the bar, and SaveTargetListener receives the member id and the bar so it can read the
     * chosen rating.
     */
    final void showRatingDialog(int id, String date, String time, String rating, String name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        Float rating1 = Float.valueOf(rating);

        View authorView = LayoutInflater.from(this).inflate(R.layout.target_audience_due_date_dialog, null, false);

        RatingBar rbTargetRating = authorView.findViewById(R.id.rbTargetRating);
        rbTargetRating.setRating(rating1);

        TextView tvUserName = authorView.findViewById(R.id.tvUserName);
        tvUserName.setText(name);

        Button btnSubmitTarget = authorView.findViewById(R.id.btnSubmitTarget);
        btnSubmitTarget.setOnClickListener(new SaveTargetListener(this, id, rbTargetRating));

        dueDateInput = authorView.findViewById(R.id.etTargetDueDate);

        // If date plus time does not parse, the field stays blank and selectedDate keeps its
        // earlier value.
        Date dueDate = null;
        try {
            dueDate = dateTimeFormat.parse(date + " " + time);
            selectedDate = dueDate;
            dueDateInput.setText(displayDateTimeFormat.format(selectedDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // DateFieldClickListener receives this activity; showDatePicker reads the current
        // selectedDate as its starting point.
        dueDateInput.setOnClickListener(new DateFieldClickListener(this));

        builder.setView(authorView);
        builder.create();

        // show() creates and displays the dialog, and the dialog it returns is kept in
        // dueDateDialog.
        dueDateDialog = builder.show();
    }

    /**
     * Inflates the list layout and routes taps to SortOptionClickListener, which dismisses the
     * dialog stored in sortDialog.
     */
    private void showSortDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View authorView = null;

        authorView = inflater.inflate(R.layout.dialog_attendance, null);
        ListView listView = authorView.findViewById(R.id.lvAttendance);
        listView.setOnItemClickListener(new SortOptionClickListener(this));
        builder.setView(authorView);
        builder.setCancelable(true);
        builder.create();
        sortDialog = builder.show();
    }

    /**
     * Opens a date-and-time wheel picker that starts at the given date and allows nothing earlier,
     * so a due date can only move later; DatePickedListener receives the choice. The argument must
     * be non-null because its time is read.
     */
    void showDatePicker(Date selectedDate) {

        com.jzxiang.pickerview.TimePickerDialog.Builder pickerBuilder = new com.jzxiang.pickerview.TimePickerDialog.Builder();

        pickerBuilder.setCallBack(new DatePickedListener(this));
        pickerBuilder.setCancelStringId(getString(R.string.cancel));
        pickerBuilder.setSureStringId(getString(R.string.ok));
        pickerBuilder.setTitleStringId(getString(R.string.select_date_and_time));
        pickerBuilder.setYearText("");
        pickerBuilder.setMonthText("");
        pickerBuilder.setDayText("");
        pickerBuilder.setHourText("");
        pickerBuilder.setMinuteText("");
        pickerBuilder.setCyclic(true);
        pickerBuilder.setCurrentMillseconds(selectedDate.getTime());
        // latest selectable time: ten years from now
        pickerBuilder.setMaxMillseconds(System.currentTimeMillis() + 315360000000L);
        pickerBuilder.setMinMillseconds(selectedDate.getTime());
        pickerBuilder.setThemeColor(ContextCompat.getColor(TargetAudienceActivity.this, R.color.primary));
        pickerBuilder.setType(com.jzxiang.pickerview.data.Type.ALL);
        pickerBuilder.setWheelItemTextNormalColor(ContextCompat.getColor(TargetAudienceActivity.this, R.color.timetimepicker_default_text_color));
        pickerBuilder.setWheelItemTextSelectorColor(ContextCompat.getColor(TargetAudienceActivity.this, R.color.primary));
        pickerBuilder.setWheelItemTextSize(12);

        pickerBuilder.build().show(getSupportFragmentManager(), "all");
    }

    /**
     * Turns the server array into TargetAudience objects, tallies their statuses and records each
     * id's loaded status with a false edit flag for confirmSubmit. Map entries for the same ids
     * are overwritten, so a reload resets the change tracking. When no member has a nonzero
     * status, an empty array included, the select-all button shows P with the pending label.
     */
    List<TargetAudience> parseAudience(JSONArray audience) {
        List<TargetAudience> audiences = new ArrayList<>();

        boolean isAllpending = true;

        int completedCount = 0;
        int partialCount = 0;
        int notCompletedCount = 0;
        int pendingCount = 0;

        for (int i = 0; i < audience.length(); i++) {
            JSONObject data = audience.optJSONObject(i);

            TargetAudience t = new TargetAudience();
            t.setId(data.optInt("audience_id"));
            t.setName(data.optString("audience_name"));
            t.setDate(data.optString("due_date"));
            t.setTime(data.optString("due_time"));
            // The rating is kept as the string from the ratings key, and showRatingDialog later
            // parses it as a float.
            t.setRating(data.optString("ratings"));
            t.setStatus(data.optInt("status"));
            t.setPhoto(data.optString("image_url"));
            t.setRollNo(data.optString("roll_no"));

            if (data.optInt("status") == 1) {
                completedCount++;
            } else if (data.optInt("status") == 2) {
                partialCount++;
            } else if (data.optInt("status") == 3) {
                notCompletedCount++;
            } else {
                pendingCount++;
            }

            audiences.add(t);

            originalStatuses.put(data.optInt("audience_id"), data.optInt("status"));
            ratingChanged.put(data.optInt("audience_id"), false);

            if (t.getStatus() != 0) {
                isAllpending = false;
            }
        }

        updateCounts(completedCount, partialCount, notCompletedCount, pendingCount);

        if (isAllpending) {
            selectAllButton.setText("P");
            selectAllButton.setBackgroundResource(R.drawable.circle_blue);
            selectAllStatusView.setText(R.string.pending);
        }
        return audiences;
    }

    /**
     * Sorts the shared list in place by name or by roll number and returns that same list.
     */
    List<TargetAudience> sortAudience(boolean shouldSortByName) {

        if (shouldSortByName) {
            Collections.sort(audience, new ByNameComparator(this));
        } else {
            Collections.sort(audience, new ByRollNoComparator(this));
        }
        return audience;
    }

    /**
     * Stores the edited rating, date and time on the member with this id. It flags the member as
     * changed when any of the three differs from the old value, and a flag once set stays set even
     * if the values are edited back. An unknown id changes nothing.
     */
    List<TargetAudience> updateRating(int id, String date, String notifyTime, String rating) {

        for (int i = 0; i < audience.size(); i++) {
            if (audience.get(i).getId() == id) {

                if (!audience.get(i).getRating().equals(rating) || !audience.get(i).getDate().equals(date) || !audience.get(i).getTime().equals(notifyTime)) {
                    ratingChanged.put(id, true);
                }

                TargetAudience a = audience.get(i);

                a.setRating(rating);
                a.setTime(notifyTime);
                a.setDate(date);
            }
        }

        return audience;
    }

    /**
     * Gives every member the same status and recounts. Since all members match, one total equals
     * the list size and the others are 0; for example 5 members set to status 2 give partial 5.
     * Status 0 or any other value outside 1 to 3 counts as pending.
     */
    private List<TargetAudience> setAllStatus(List<TargetAudience> audience, int status) {
        int completedCount = 0;
        int partialCount = 0;
        int notCompletedCount = 0;
        int pendingCount = 0;

        for (int i = 0; i < audience.size(); i++) {
            audience.get(i).setStatus(status);

            if (audience.get(i).getStatus() == 1) {
                completedCount++;
            } else if (audience.get(i).getStatus() == 2) {
                partialCount++;
            } else if (audience.get(i).getStatus() == 3) {
                notCompletedCount++;
            } else {
                pendingCount++;
            }
        }

        updateCounts(completedCount, partialCount, notCompletedCount, pendingCount);
        return audience;
    }

    /**
     * Writes the four totals to their views; onCreate also sets the complete and not-complete
     * views from the target before any recount.
     */
    private void updateCounts(int completedCount, int partialCount, int notCompletedCount, int pendingCount) {
        completeCountView.setText("" + completedCount);
        notCompleteCountView.setText("" + notCompletedCount);
        pendingCountView.setText("" + pendingCount);
        partialCountView.setText("" + partialCount);
    }

    /**
     * Posts the form built in confirmSubmit. On success SaveStatusSuccessListener returns
     * RESULT_OK and closes the screen; on error only the progress dialog closes.
     */
    void saveStatus(Map<String, String> data) {

        CommonUtils.showCancelableProgressDialog(this, getString(R.string.please_wait));

        String url = "https://portal.example/api/target/save_student_status";

        DebugJsonRequest myReq = new DebugJsonRequest(Request.Method.POST, url, data,
                new SaveStatusSuccessListener(this),
                new SaveStatusErrorListener(this));

        int socketTimeout = 20000;

        RetryPolicy retryPolicy = new DefaultRetryPolicy(
                socketTimeout, 0, 1.0f);

        myReq.setRetryPolicy(retryPolicy);

        MyApplication.getInstance().addToRequestQueue(myReq, "targetAudienceList");
    }

    /**
     * Decides from the stored remaining balance whether sending may go ahead. When the entry is
     * new or edited, the balance must be above 0; otherwise the result is always true. A failure
     * reading the preference counts as balance 0, so isEdited true with an unreadable balance
     * returns false.
     */
    boolean canProceed(boolean newEntry, boolean isEdited) {

        int balance;

        try {
            balance = PrefsHelper.get("remainingBalance", 0);
        } catch (Exception e) {
            e.printStackTrace();
            balance = 0;
        }
        if (isEdited || newEntry) {
            return balance > 0;
        } else {
            return true;
        }
    }
}
