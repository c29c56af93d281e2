/*
 * Shows the exams returned for the user, institute and year ids held in preferences, and lets the
 * user narrow them by class, by start date and by exam name. fetchExamList posts the ids and hands
 * the reply to separate listener objects. populateClassSpinner fills the list with every exam and
 * the spinner with the R.string.all entry plus each distinct class name. A spinner choice rebuilds
 * filteredExams from allExams through filterByClass and clears the from date. The date fields open
 * pickers through onClick and initContexts, with pickerMode naming the field, and applyDateFilter
 * keeps the chosen class's exams from the from date on.
 */
package com.fensaro.calenderModule.Exam;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.activity.BaseActivity;
import com.fensaro.Utils.AppUtils;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.UserSession;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
public class ExamList extends BaseActivity implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener, AdapterView.OnItemSelectedListener {
    private static final String TAG = "ExamList";
    /**
     * Every loaded exam. The class and date filters and the adapter's search all rebuild from it,
     * and the from-date field shows a no-data toast instead of a picker while it is null.
     */
    JSONArray allExams;
    ExamListAdapter adapter;
    LinearLayout classLayout;
    LinearLayout dateLayout;
    EditText fromDateInput;
    EditText toDateInput;
    /**
     * Replaced by a fresh array in populateClassSpinner, filterByClass and applyDateFilter.
     */
    private JSONArray filteredExams;
    ListView examListView;
    private Spinner classSpinner;
    /**
     * Spinner labels: the R.string.all entry first, then each class name once, in the order first
     * met.
     */
    private ArrayList<String> classNames;
    private Button submitButton;
    TextView noExamText;
    /**
     * Either "FromDate" or "ToDate". It is set in onClick before initContexts reads it to pick the
     * date bounds.
     */
    String pickerMode;
    Calendar calendar = null;

    @Override
    public void onClick(View view) {
        // Only the two date inputs act here. The to-date picker needs a from date first, because
        // initContexts parses it to set the lower bound.
        int id = view.getId();
        if (id != R.id.etAttendanceFromDate) {
            if (id == R.id.etAttendanceToDate) {
                this.pickerMode = "ToDate";
                if (TextUtils.isEmpty(this.fromDateInput.getText().toString())) {
                    Toast.makeText(this, getString(R.string.please_select_from_date), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    initContexts();
                    return;
                }
            }
            return;
        }
        this.pickerMode = "FromDate";
        if (this.allExams != null) {
            initContexts();
        } else {
            Toast.makeText(this, R.string.no_data_available, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Wires the views and their listeners before the request starts. Spinner changes go to
        // onItemSelected and row taps go to ExamListItemClickListener.
        super.onCreate(bundle);
        setContentView(R.layout.activity_exam_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.calendar = Calendar.getInstance();
        this.fromDateInput = (EditText) findViewById(R.id.etAttendanceFromDate);
        this.toDateInput = (EditText) findViewById(R.id.etAttendanceToDate);
        this.classSpinner = (Spinner) findViewById(R.id.etClass);
        this.examListView = (ListView) findViewById(R.id.lvAttendanceList);
        this.submitButton = (Button) findViewById(R.id.btAttendanceSubmit);
        this.fromDateInput.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        this.dateLayout = (LinearLayout) findViewById(R.id.llExamListDate);
        this.classLayout = (LinearLayout) findViewById(R.id.llExamListClass);
        this.classSpinner.setOnItemSelectedListener(this);
        this.toDateInput.setOnClickListener(this);
        this.noExamText = (TextView) findViewById(R.id.tvNoExamFound);
        this.examListView.setOnItemClickListener(new ExamListItemClickListener(this));
        // The request is queued and runs asynchronously; onCreate carries on without waiting for
        // it.
        fetchExamList();
        // Force the overflow menu to show even on devices with a hardware menu key
        try {
            // If the field lookup or write throws, the catch below swallows it and the menu keeps
            // its default behaviour.
            ViewConfiguration viewConfiguration = ViewConfiguration.get(this);
            Field declaredField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (declaredField != null) {
                declaredField.setAccessible(true);
                declaredField.setBoolean(viewConfiguration, false);
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_attendnece_history, menu);
        return true;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Position i indexes classNames, so 0 is the R.string.all entry that populateClassSpinner
        // adds first.
        filterByClass(i);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Home closes the screen. The search item gets its query listener only when the item is
        // selected, not when the menu is inflated.
        int itemId = menuItem.getItemId();
        if (itemId != android.R.id.home) {
            if (itemId == R.id.action_search_history) {
                SearchView searchView = (SearchView) menuItem.getActionView();
                if (searchView != null) {
                    searchView.setOnQueryTextListener(new ExamListSearchListener(this));
                }
            }
        } else {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Builds one date picker for the field that pickerMode names; the chosen date comes back
     * through ExamListDateSetListener.
     */
    public void initContexts() {
        // MONTH is 0-based. The picker opens on the date taken in onCreate.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new ExamListDateSetListener(this), this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DAY_OF_MONTH));
        if (this.pickerMode.equalsIgnoreCase("FromDate")) {
            // The from date cannot be later than the current moment.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        } else {
            // The end date may lie at most 30 days after the start date
            Calendar calendar = Calendar.getInstance();
            Date date = null;
            try {
                // The from text must parse with CommonUtil.dateFormat. On a ParseException the
                // trace is printed and date stays null.
                date = CommonUtil.dateFormat.parse(this.fromDateInput.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            calendar.setTime(date);
            // The lower bound is the from date itself, so the to date may equal it.
            datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
            // Adding 30 rolls into the next month when needed.
            calendar.add(Calendar.DAY_OF_MONTH, 30);
            // Example: from day 15 of a 31-day month, the latest to date is day 14 of the
            // following month.
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTime().getTime());
        }
        datePickerDialog.show();
    }

    /**
     * Sends user_id, i_id and year_id from PrefsHelper, each read with a second argument: the
     * UserSession id, an empty string, and 0. The year id is turned into a String by
     * String.valueOf.
     */
    public void fetchExamList() {
        HashMap params = new HashMap();
        params.put("user_id", PrefsHelper.get("user_id", new UserSession(this).getUserId()));
        params.put("i_id", PrefsHelper.get("institute_id", ""));
        params.put("year_id", String.valueOf(PrefsHelper.get("selected_year_id", 0)));
        String url = "https://edu-portal.example/api/examscheduler/exam_list";
        AppUtils.logRequest(TAG, url, params);
        CommonUtils.showCancelableProgressDialog(this, getString(R.string.get_data));
        // The replies go to separate listener objects.
        Request<JSONObject> debugJsonRequest = new DebugJsonRequest(Request.Method.POST, url, params, new ExamListResponseListener(this), new ExamListErrorListener(this));
        // 40000 ms timeout, 0 retries, backoff multiplier 1.0: one attempt, abandoned after 40
        // seconds.
        debugJsonRequest.setRetryPolicy(new DefaultRetryPolicy(40000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(debugJsonRequest, "getExamsList");
    }

    /**
     * Keeps exams of the spinner's selected class, or of any class when "all" is selected, whose
     * exam_date is on or after the from date. Both dates are parsed as yyyy-MM-dd, and an exam
     * whose date fails to parse is left out with its trace printed.
     */
    public void applyDateFilter() {
        this.filteredExams = new JSONArray();
        for (int i = 0; i < this.allExams.length(); i++) {
            JSONObject exam = this.allExams.optJSONObject(i);
            JSONObject examClass = exam.optJSONObject("class");
            if (examClass != null && this.classSpinner.getSelectedItem().toString().equalsIgnoreCase(examClass.optString("class_name"))) {
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    // compareTo returns 0 for the same day, so an exam held on the from date
                    // itself is kept.
                    if (simpleDateFormat.parse(exam.optString("exam_date")).compareTo(simpleDateFormat.parse(this.fromDateInput.getText().toString())) >= 0) {
                        this.filteredExams.put(exam);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // This test is separate from the class match above, so exams with no "class" object
            // can pass here and only here.
            if (this.classSpinner.getSelectedItem().toString().equalsIgnoreCase("all")) {
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    if (simpleDateFormat.parse(exam.optString("exam_date")).compareTo(simpleDateFormat.parse(this.fromDateInput.getText().toString())) >= 0) {
                        this.filteredExams.put(exam);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        this.examListView.setAdapter(new ExamListAdapter(this, this.filteredExams));
    }

    /**
     * Rebuilds filteredExams from allExams for the class at the given spinner position. Exams without a
     * "class" object show only under "All".
     */
    public void filterByClass(int position) {
        this.filteredExams = new JSONArray();
        for (int i = 0; i < this.allExams.length(); i++) {
            JSONObject exam = this.allExams.optJSONObject(i);
            JSONObject examClass = exam.optJSONObject("class");
            if (this.classSpinner.getItemAtPosition(position).toString().equalsIgnoreCase("All")) {
                this.filteredExams.put(exam);
            } else if (examClass != null && this.classSpinner.getItemAtPosition(position).toString().equalsIgnoreCase(examClass.optString("class_name"))) {
                this.filteredExams.put(exam);
            }
        }
        this.adapter = new ExamListAdapter(this, this.filteredExams);
        this.examListView.setAdapter(this.adapter);
        // Clearing the from date drops any earlier date range on a class change. The to-date
        // picker then stays closed until a new from date is picked.
        this.fromDateInput.setText("");
    }

    /**
     * The exam goes back as a JSON string under "jsonObject".
     */
    public static void setResultAndFinish(Activity activity, JSONObject exam) {
        Intent intent = new Intent();
        intent.putExtra("jsonObject", exam.toString());
        // RESULT_OK plus the extra hands the exam to whichever activity started this one for a
        // result.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Shows one row per exam in items. allItems is always copied from the whole allExams, so the
     * text search runs over every loaded exam, not only the class-filtered ones.
     */
    public class ExamListAdapter extends BaseAdapter implements Filterable {
        Activity activity;
        ArrayList<JSONObject> allItems;
        ExamListFilter filter;
        private JSONArray items;
        private LayoutInflater inflater = null;

        public ExamListAdapter(Activity activity, JSONArray items) {
            this.items = items;
            this.activity = activity;
            this.allItems = new ArrayList<>();
            // getJSONObject throws for an entry that is not an object; such entries are skipped
            // and left out of allItems.
            for (int i = 0; i < ExamList.this.allExams.length(); i++) {
                try {
                    this.allItems.add(ExamList.this.allExams.getJSONObject(i));
                } catch (JSONException unused) {
                }
            }
            // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
            this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        }

        @Override
        public int getCount() {
            // Counts items, which publishResults replaces with the search matches.
            return this.items.length();
        }

        @Override
        public Filter getFilter() {
            // Created on first use and then reused, so every query on this adapter goes through
            // one filter.
            if (this.filter == null) {
                this.filter = new ExamListFilter(this);
            }
            return this.filter;
        }

        @Override
        public Object getItem(int i) {
            return this.items.optJSONObject(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A view is inflated only when the list offers none to recycle. Each text, and the
            // edit button's listener, is rewritten below, so a recycled row keeps nothing from the
            // exam it showed before.
            if (view == null) {
                view = this.inflater.inflate(R.layout.element_exam_list, null);
            }
            JSONObject exam = this.items.optJSONObject(position);
            ((TextView) view.findViewById(R.id.tvElementExamName)).setText(exam.optString("exam_name"));
            TextView textView = (TextView) view.findViewById(R.id.tvElementFacultyName);
            JSONObject examClass = exam.optJSONObject("class");
            // Exams with a class show the class name, a space and the raw exam_date, plus the
            // creator. Other exams get blank text in both views.
            if (examClass != null) {
                ((TextView) view.findViewById(R.id.tvElementClassName)).setText(examClass.optString("class_name") + " " + exam.optString("exam_date"));
                textView.setText(exam.optString("creator_name"));
                textView.setVisibility(View.VISIBLE);
            } else {
                ((TextView) view.findViewById(R.id.tvElementClassName)).setText("");
                textView.setText("");
            }
            ((Button) view.findViewById(R.id.btElementExamListEdit)).setOnClickListener(new ExamListAdapterClickListener(this, exam));
            return view;
        }

        public class ExamListFilter extends Filter {
            ExamListAdapter adapter;

            public ExamListFilter(ExamListAdapter examListAdapter) {
                this.adapter = examListAdapter;
            }

            /**
             * Runs off the UI thread. It lowercases the query and keeps each exam in allItems
             * whose lowercased exam_name contains it. An empty query matches every exam, and "mid"
             * matches "Midterm Math".
             */
            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                Filter.FilterResults filterResults = new Filter.FilterResults();
                String text = constraint.toString();
                String query = text.toLowerCase();
                ArrayList matches = new ArrayList();
                Iterator<JSONObject> it = this.adapter.allItems.iterator();
                while (it.hasNext()) {
                    JSONObject next = it.next();
                    if (next.optString("exam_name").toLowerCase().contains(query)) {
                        matches.add(next);
                    }
                }
                filterResults.count = matches.size();
                filterResults.values = matches;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults filterResults) {
                if (filterResults != null) {
                    ArrayList matches = (ArrayList) filterResults.values;
                    // Runs on the UI thread; replacing items makes getCount and getView show only
                    // the matches once notified.
                    this.adapter.items = new JSONArray(matches);
                    this.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        CommonUtils.dismissProgressDialog();
        CommonUtils.showNoInternetToast(this);
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();
        // A null or empty reply only closes the dialog. Status 0 with API_key 123 shows a toast
        // and closes the screen; status 0 with any other key does nothing more. Every other status
        // shows the no-data toast and sets the spinner prompt.
        if (response != null && response.length() > 0) {
            if (response.optInt("status") == 0) {
                if (response.optInt("API_key") == 123) {
                    Toast.makeText(this, R.string.generated_, Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
                return;
            }
            CommonUtils.showNoDataToast(this);
            this.classSpinner.setPrompt(getString(R.string.no_data));
        }
    }

    /**
     * Lists each class name once, in the order first met, after the R.string.all entry, and shows
     * every exam unfiltered. Example: exams in 8A, 9B and 8A give [all, 8A, 9B]; exams with no
     * "class" object add no name.
     */
    public void populateClassSpinner(JSONArray exams) {
        this.classNames = new ArrayList<>();
        this.classNames.add(getString(R.string.all));
        this.filteredExams = new JSONArray();
        for (int i = 0; i < exams.length(); i++) {
            JSONObject exam = exams.optJSONObject(i);
            this.filteredExams.put(exam);
            JSONObject examClass = exam.optJSONObject("class");
            if (examClass != null && !this.classNames.contains(examClass.optString("class_name"))) {
                this.classNames.add(examClass.optString("class_name"));
            }
        }
        this.examListView.setAdapter(new ExamListAdapter(this, exams));
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, this.classNames);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.classSpinner.setAdapter(arrayAdapter);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
