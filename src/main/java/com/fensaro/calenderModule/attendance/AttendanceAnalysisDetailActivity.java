/*
 * Shows one analysis item passed in as JSON through the Detail extra: present, absent, leave and
 * total counts, the percentage, subject and class names, and a month calendar with each dated
 * status drawn by a StatusDecorator. onCreate binds the views first. Then populateDetails
 * configures the calendar, fills the counts and hands the item to collectDateStatuses. That method
 * merges the three comma-separated date lists into one date-to-status map, which
 * markDatesOnCalendar turns into decorators. The startDate and endDate extras arrive as the
 * fromDate and toDate arguments.
 */
package com.fensaro.calenderModule.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fensaro.activity.BaseActivity;
import com.fensaro.calenderModule.utill.AttendanceDay;
import com.fensaro.calenderModule.utill.StatusDecorator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.school365.csi.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.LocalDate;

public class AttendanceAnalysisDetailActivity extends BaseActivity {

    /**
     * Static and shared by every instance; SimpleDateFormat keeps parse state between calls, and
     * here it is used only along the onCreate path.
     */
    public static final DateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    TextView tvAttendanceAnalysisSubjectName;
    TextView tvAttendanceAnalysisClassName;
    TextView tvAttendanceAnalysisAttendanceTaken;
    TextView tvAttendanceAnalysisPresent;
    TextView tvAttendanceAnalysisAbsent;
    TextView tvAttendanceAnalysisLeave;
    TextView tvAttendanceAnalysisPercentage;
    TextView tvAttendanceAnalysisFullDetail;
    MaterialCalendarView analysisCalendar;

    /**
     * Each map key is parsed as yyyy-MM-dd and rebuilt as a CalendarDay from its day, month and
     * year digits; a key that fails to parse is skipped with a printed stack trace. After the
     * loop, all existing decorators are removed and one StatusDecorator per day is added with that
     * day's status code. A null or empty map leaves the calendar untouched.
     */
    private void markDatesOnCalendar(Map<String, String> statuses, String fromDate, String toDate) {
        if (statuses != null && statuses.size() > 0) {
            List<AttendanceDay> attendanceDays = new ArrayList<>();
            for (Map.Entry<String, String> entry : statuses.entrySet()) {
                String key = entry.getKey();
                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    AttendanceDay attendanceDay = new AttendanceDay();
                    Date inputDate = inputFormat.parse(key);
                    String calendarDay = (String) android.text.format.DateFormat.format("dd", inputDate);
                    String calendarMonth = (String) android.text.format.DateFormat.format("MM", inputDate);
                    String calenderYear = (String) android.text.format.DateFormat.format("yyyy", inputDate);
                    attendanceDay.setDate(CalendarDay.from(LocalDate.of(Integer.parseInt(calenderYear), Integer.parseInt(calendarMonth), Integer.parseInt(calendarDay))));
                    attendanceDay.setStatus(entry.getValue());
                    // The day is added before fromDate is parsed, so a failure parsing fromDate
                    // skips only the selection, not the decoration.
                    attendanceDays.add(attendanceDay);
                    Date date = isoDateFormat.parse(fromDate);
                    String day = (String) android.text.format.DateFormat.format("dd", date);
                    String month = (String) android.text.format.DateFormat.format("MM", date);
                    String year = (String) android.text.format.DateFormat.format("yyyy", date);
                    CalendarDay date2 = CalendarDay.from(LocalDate.of(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day)));
                    analysisCalendar.setDateSelected(date2, true);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Clearing first keeps decorators from an earlier call from stacking with the new
            // ones.
            analysisCalendar.removeDecorators();
            if (attendanceDays.size() > 0) {
                for (AttendanceDay data : attendanceDays) {

                    Log.d("TAG", "setStatusOnCalendar: " + data.getDate());
                    analysisCalendar.addDecorators(new DayViewDecorator[]{new StatusDecorator(context, data.getDate(), data.getStatus())});
                }
            }
        }

    }

    /**
     * Fills the screen from the Detail extra. With no intent or no extra, only the calendar setup
     * and the hidden full-detail text apply. Missing counts show 0 because optInt defaults to 0. A
     * malformed JSON string leaves every field unset and the calendar undecorated.
     */
    private void populateDetails() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.detail_analysis);

        }
        configureCalendar();
        tvAttendanceAnalysisFullDetail.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (null != intent) {
            String details = intent.getStringExtra("Detail");
            if (details != null) {
                try {
                    JSONObject analysisDetails = new JSONObject(details);
                    tvAttendanceAnalysisPresent.setText("" + analysisDetails.optInt("present"));
                    tvAttendanceAnalysisAbsent.setText("" + analysisDetails.optInt("absent"));
                    tvAttendanceAnalysisLeave.setText("" + analysisDetails.optInt("leave"));
                    tvAttendanceAnalysisPercentage.setText(analysisDetails.optString("percentage"));
                    // A blank or missing subjectName falls back to the class__wise string; both
                    // forms get a trailing " / " ahead of the class name.
                    if (analysisDetails.optString("subjectName") != null && !analysisDetails.optString("subjectName").trim().equalsIgnoreCase("")) {
                        tvAttendanceAnalysisSubjectName.setText(analysisDetails.optString("subjectName") + " / ");
                    } else {
                        tvAttendanceAnalysisSubjectName.setText(getString(R.string.class__wise) + " / ");
                    }
                    tvAttendanceAnalysisClassName.setText(analysisDetails.optString("className"));
                    tvAttendanceAnalysisAttendanceTaken.setText("" + analysisDetails.optInt("total"));
                    collectDateStatuses(analysisDetails, intent.getStringExtra("startDate"), intent.getStringExtra("endDate"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Tile width splits the screen width in dp into seven columns with integer division; for
     * example 1080 px at density 2.625 gives 411 dp and tiles of 58 dp.
     */
    private void configureCalendar() {

        analysisCalendar.setTileHeightDp(34);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = (int) (displaymetrics.widthPixels / displaymetrics.density);
        analysisCalendar.setTileWidthDp(width / 7);
        analysisCalendar.setSelectedDate(CalendarDay.today());
        analysisCalendar.setHeaderTextAppearance(R.style.TextAppearance_AppCompat_Large);
        analysisCalendar.setDateTextAppearance(R.style.CalendarDateTextBold);
        analysisCalendar.setWeekDayTextAppearance(R.style.CalendarDateText);
        analysisCalendar.setShowOtherDates(MaterialCalendarView.SHOW_DECORATED_DISABLED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_analysis_detail);
        // Views must be bound before populateDetails writes to them; binding fills the fields
        // through AttendanceAnalysisDetailActivity_ViewBinding.
        ButterKnife.bind(this);
        populateDetails();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Status codes per date: "1" present, "2" absent, "3" leave; the first status found for a date wins
    private void collectDateStatuses(JSONObject results, String fromDate, String toDate) {
        if (results != null) {
            Map<String, String> dateStatuses = new HashMap<>();

            String presentDateString = results.optString("presentDate");
            String[] presentDates = presentDateString.split(",");
            for (int count = 0; count < presentDates.length; count++) {
                if (!dateStatuses.containsKey(presentDates[count]) && !presentDates[count].trim().equalsIgnoreCase("")) {
                    dateStatuses.put(presentDates[count], "1");
                }
            }

            String absentDateString = results.optString("absentDate");
            String[] absentDates = absentDateString.split(",");
            for (int count = 0; count < absentDates.length; count++) {
                if (!dateStatuses.containsKey(absentDates[count]) && !absentDates[count].trim().equalsIgnoreCase("")) {
                    dateStatuses.put(absentDates[count], "2");
                }
            }

            String leaveDateString = results.optString("leaveDate");
            String[] leaveDates = leaveDateString.split(",");
            for (int count = 0; count < leaveDates.length; count++) {
                if (!dateStatuses.containsKey(leaveDates[count]) && !leaveDates[count].trim().equalsIgnoreCase("")) {
                    dateStatuses.put(leaveDates[count], "3");
                }
            }
            markDatesOnCalendar(dateStatuses, fromDate, toDate);
        }

    }
}
