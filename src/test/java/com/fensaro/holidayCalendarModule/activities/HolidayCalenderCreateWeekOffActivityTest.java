package com.fensaro.holidayCalendarModule.activities;

import static com.fensaro.holidayCalendarModule.activities.HolidayCalenderActivityTest.open;
import static com.fensaro.holidayCalendarModule.activities.HolidayCalenderActivityTest.rowWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.holidayCalendarModule.adapters.AdapterWeekOff;
import com.fensaro.model.HolidayDataModel;
import com.google.gson.Gson;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Staff set a half-day week-off from the planner's second button; the planner lists it. */
@RunWith(RobolectricTestRunner.class)
public class HolidayCalenderCreateWeekOffActivityTest {

    @Test
    public void aNewWeekOffShowsInThePlanner() {
        SignIn.as(SignIn.User.FACULTY);
        HolidayCalenderActivity planner = open();
        RecyclerView weekOffs = planner.findViewById(R.id.rvWeekOffList);
        // The seeded Sunday week-off is a full day off (type 3), not shown until the filter asks for week-offs.
        assertNull(rowWithText(weekOffs, "Sunday"));
        Ui.waitFor(() -> planner.fabCreateHoliday.getVisibility() == View.VISIBLE);
        planner.fabHalfDayBtn.performClick();
        Intent intent = shadowOf(planner).getNextStartedActivity();
        HolidayCalenderCreateWeekOffActivity form = Robolectric.buildActivity(HolidayCalenderCreateWeekOffActivity.class, intent).setup().get();

        form.rbSaturday.setChecked(true);
        form.rbHalfDay.setChecked(true);
        // A harmless mistake: a half day needs its weeks of the month.
        form.btnSubmit.performClick();
        assertEquals(form.getString(R.string.please_select_day_frequency), ShadowToast.getTextOfLatestToast());

        form.cbSelectAllSelectDayFrequency.setChecked(true);
        form.cbStaff.setChecked(true);
        Ui.waitFor(() -> !form.allJobTitles.isEmpty());
        form.cbSelectAllStaff.setChecked(true);
        form.btnSubmit.performClick();
        Ui.waitFor(form::isFinishing);
        assertEquals("Week off created successfully", ShadowToast.getTextOfLatestToast());

        HolidayCalenderActivity again = open();
        RecyclerView list = again.findViewById(R.id.rvWeekOffList);
        Ui.waitFor(() -> rowWithText(list, "Saturday is") != null);
    }

    /** A row that showed the Sunday week-off's role chips, reused for a rule the server sends without roles, shows none. */
    @Test
    public void aReusedRowDropsTheRolesOfTheRuleBefore() {
        SignIn.as(SignIn.User.STUDENT);
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
        HolidayCalenderActivity planner = open();
        // the filter asks for week-offs too: the seeded Sunday comes with its Student and Staff chips
        Ui.tap(planner.calendarToolbar.findViewById(R.id.action_filter));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Ui.tap(planner.rvTypeList.getChildAt(2));
        Ui.tap(planner.txtApplyFilter);
        Ui.waitFor(() -> !planner.weekOffs.isEmpty());
        planner.weekOffs.add(new Gson().fromJson("{\"day_name\":\"Saturday\",\"type\":2,\"applied_classrooms\":\"\","
                + "\"day_frequency\":\"\",\"user_role\":[]}", HolidayDataModel.WeekoffDataBean.class));
        AdapterWeekOff.HolidayViewHolder row = planner.weekOffAdapter.onCreateViewHolder(planner.rvWeekOffList, 0);
        ViewGroup chips = row.itemView.findViewById(R.id.typeContainer);
        planner.weekOffAdapter.onBindViewHolder(row, 0);
        assertEquals(2, chips.getChildCount());
        planner.weekOffAdapter.onBindViewHolder(row, planner.weekOffs.size() - 1);
        assertEquals(0, chips.getChildCount());
    }
}
