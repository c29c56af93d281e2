package com.fensaro.holidayCalendarModule.activities;

import static com.fensaro.holidayCalendarModule.activities.HolidayCalenderActivityTest.open;
import static com.fensaro.holidayCalendarModule.activities.HolidayCalenderActivityTest.rowWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
}
