/*
 * Drives the holiday form from end to end. A signed-in admin opens the planner, takes the Intent
 * queued by its holiday/event button and builds the form from it. The form is filled and
 * submitted, and the test checks the toasts it shows. It then reopens the planner and finds the
 * new holiday under its month. The order matters: the planner's button is pressed only once it
 * shows, and select-all is ticked only after the class list has arrived. pickDate is also used by
 * the planner test to create events through this same form.
 */
package com.fensaro.holidayCalendarModule.activities;

import static com.fensaro.holidayCalendarModule.activities.HolidayCalenderActivityTest.open;
import static com.fensaro.holidayCalendarModule.activities.HolidayCalenderActivityTest.rowWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Staff create a holiday from the planner's button; the planner then lists it. */
@RunWith(RobolectricTestRunner.class)
public class HolidayCalenderCreateActivityTest {

    /**
     * Clicks the field to open its picker, sets the date on the newest dialog and confirms it. The
     * month is zero-based, as DatePickerDialog.updateDate takes it, so 0 is January and 11 is
     * December.
     */
    static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the queued main-looper tasks so that work posted by the confirm click is finished
        // before the caller reads the form.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aNewHolidayShowsInThePlanner() {
        SignIn.as(SignIn.User.ADMIN);
        HolidayCalenderActivity planner = open();
        Ui.waitFor(() -> planner.fabCreateHoliday.getVisibility() == View.VISIBLE);
        // Robolectric does not launch the started activity, so the test reads the queued Intent
        // and builds the form from it.
        planner.fabHolidayEventBtn.performClick();
        Intent intent = shadowOf(planner).getNextStartedActivity();
        HolidayCalenderCreateActivity form = Robolectric.buildActivity(HolidayCalenderCreateActivity.class, intent).setup().get();

        form.rbHoliday.setChecked(true);
        // From and to are the same day, 26 January 2026, so the holiday spans one day.
        pickDate(form.edtHolidayFromDate.getEditText(), 2026, 0, 26);
        pickDate(form.edtHolidayToDate.getEditText(), 2026, 0, 26);
        // A harmless mistake: no title yet.
        form.btnSubmit.performClick();
        // getTextOfLatestToast returns the last toast shown, so this assertion holds only if the
        // click showed the title message right away.
        assertEquals(form.getString(R.string.please_enter_title), ShadowToast.getTextOfLatestToast());

        form.edtHolidayTitle.getEditText().setText("Republic Day");
        form.cbStudent.setChecked(true);
        // Select-all is ticked only once allClasses holds entries; ticked earlier, it would have
        // nothing to select.
        Ui.waitFor(() -> !form.allClasses.isEmpty());
        form.cbSelectAllClass.setChecked(true);
        form.btnSubmit.performClick();
        Ui.waitFor(() -> "Holiday created successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The form closes half a second after the answer.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // isFinishing turns true once finish() has been called, so this checks that the form is
        // closing.
        assertTrue(form.isFinishing());

        // The server kept it: the planner shows it under its month.
        HolidayCalenderActivity again = open();
        RecyclerView all = again.findViewById(R.id.rvAllLeaveList);
        // Months start closed, so the January header is clicked first. rowWithText lays the list
        // out 1080 px wide before searching it.
        rowWithText(all, "January 2026").performClick();
        Ui.waitFor(() -> rowWithText(all, "Republic Day") != null);
        // Asserting that the visibility is not other than VISIBLE means the More button must show
        // on the new row for this admin.
        assertFalse(rowWithText(all, "Republic Day").findViewById(R.id.moreOption).getVisibility() != View.VISIBLE);
    }
}
