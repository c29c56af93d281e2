package com.fensaro.holidayCalendarModule.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import org.robolectric.RuntimeEnvironment;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The academic planner lists the year's holidays and events by month, from the dashboard card. */
@RunWith(RobolectricTestRunner.class)
public class HolidayCalenderActivityTest {

    static HolidayCalenderActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HolidayCalenderActivity.class);
        HolidayCalenderActivity activity = Robolectric.buildActivity(HolidayCalenderActivity.class, intent).setup().get();
        RecyclerView all = activity.findViewById(R.id.rvAllLeaveList);
        // a month without holidays loads the whole list again (and collapses its months): wait until no load is running
        Ui.waitFor(() -> all.getAdapter().getItemCount() > 0 && activity.progressbar.getVisibility() == View.GONE
                && activity.progressBarHorizontal.getVisibility() == View.GONE);
        return activity;
    }

    /** The row (header or item) of a list whose view shows the text, or null. */
    static View rowWithText(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return childWithText(list, text);
    }

    /** The row of a list, as it is laid out on screen a few frames on, whose view shows the text, or null. */
    static View drawnRow(RecyclerView list, String text) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return childWithText(list, text);
    }

    private static View childWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (hasText(row, text)) return row;
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (hasText(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void plannerListsTheYearByMonth() {
        SignIn.as(SignIn.User.STUDENT);
        HolidayCalenderActivity activity = open();
        RecyclerView all = activity.findViewById(R.id.rvAllLeaveList);
        // Months start closed: a tap on a month shows its holidays.
        assertNull(rowWithText(all, "Independence Day"));
        rowWithText(all, "August 2025").performClick();
        Ui.waitFor(() -> rowWithText(all, "Independence Day") != null);
        assertNotNull(rowWithText(all, "December 2025"));
        // A student sees no create button.
        assertEquals(View.GONE, activity.fabCreateHoliday.getVisibility());
    }

    /**
     * At 320x470 and 720x1280 px: a holiday tapped in the opened year's list shows its details in a sheet over the hidden list;
     * after Back the collapsed list leaves Filter free, Filter tapped where drawn opens the filter, and a filter applies.
     */
    @Test
    public void aHolidayOpensAndTheFilterApplies() {
        SignIn.as(SignIn.User.STUDENT);
        for (String screen : new String[]{"w320dp-h470dp-mdpi", "w360dp-h640dp-xhdpi"}) {
            RuntimeEnvironment.setQualifiers(screen);
            HolidayCalenderActivity activity = open();
            RecyclerView all = activity.findViewById(R.id.rvAllLeaveList);
            Ui.tap(activity.txtViewAllLeaves);
            Ui.sheetSettled(activity.llBottomSheet);
            // the tap reloads the year's list: its months open once it has come
            Ui.settle();
            Ui.waitFor(() -> drawnRow(all, "August 2025") != null);
            Ui.tap(drawnRow(all, "August 2025"));
            Ui.waitFor(() -> drawnRow(all, "Independence Day") != null);
            Ui.tap(drawnRow(all, "Independence Day"));
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertEquals(screen, BottomSheetBehavior.STATE_EXPANDED, activity.detailBottomSheet.getState());
            assertEquals(BottomSheetBehavior.STATE_HIDDEN, activity.leaveBottomSheet.getState());
            assertEquals("Independence Day", activity.txtEventName.getText().toString());
            // its title and dates show in the sheet, on screen
            Ui.assertDrawnInside(activity.bottomSheetDetailHoliday, activity.txtEventName);
            Ui.assertDrawnInside(activity.bottomSheetDetailHoliday, activity.txtDateRange);
            assertTrue(activity.txtDateRange.getText().toString().startsWith("15 Aug"));

            activity.onBackPressed();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            Ui.sheetSettled(activity.llBottomSheet);
            assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.leaveBottomSheet.getState());
            Ui.tap(activity.calendarToolbar.findViewById(R.id.action_filter));
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertEquals(screen, BottomSheetBehavior.STATE_EXPANDED, activity.filterBottomSheet.getState());
            assertEquals(BottomSheetBehavior.STATE_HIDDEN, activity.leaveBottomSheet.getState());
            // the filter's choices show in its sheet, on screen: Event is unticked and the filter applied
            View event = activity.rvTypeList.getChildAt(3);
            assertTrue(hasText(event, activity.getString(R.string.Event)));
            Ui.assertDrawnInside(activity.bottomSheetFilter, event);
            Ui.assertDrawnInside(activity.bottomSheetFilter, activity.txtApplyFilter);
            Ui.tap(event);
            Ui.tap(activity.txtApplyFilter);
            Ui.settle();
            assertNull(rowWithText(all, "December 2025"));
            assertNotNull(rowWithText(all, "August 2025"));
        }
    }

    /**
     * At 720x1280 px: December 2025 holds the seeded sports day and three events created through the form (opened from the
     * add menu by touch); the 27th tapped where drawn in the calendar scrolls the page until that event's row, below the
     * screen, is drawn; at the page's end the lowest row's More, touched where drawn, opens Edit / Delete, not the add menu.
     */
    @Test
    public void aTappedDateScrollsToItsHoliday() {
        SignIn.as(SignIn.User.ADMIN);
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
        for (int day : new int[]{20, 27, 30}) {
            HolidayCalenderActivity planner = open();
            Ui.waitFor(() -> planner.fabCreateHoliday.getVisibility() == View.VISIBLE);
            // the add menu opened by touch, its buttons shown one after another, "Holiday / event" touched where drawn
            Ui.tap(planner.fabCreateHoliday.getMenuIconView());
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Ui.tap(planner.fabHolidayEventBtn);
            Intent create = org.robolectric.Shadows.shadowOf(planner).getNextStartedActivity();
            assertEquals(HolidayCalenderCreateActivity.class.getName(), create == null ? null : create.getComponent().getClassName());
            HolidayCalenderCreateActivity form = Robolectric.buildActivity(HolidayCalenderCreateActivity.class, create).setup().get();
            form.rbEvent.setChecked(true);
            HolidayCalenderCreateActivityTest.pickDate(form.edtHolidayFromDate.getEditText(), 2025, 11, day);
            HolidayCalenderCreateActivityTest.pickDate(form.edtHolidayToDate.getEditText(), 2025, 11, day);
            form.edtHolidayTitle.getEditText().setText("Fair " + day);
            // the last event is for staff only: its row, without classes, is the shortest
            boolean staff = day == 30;
            (staff ? form.cbStaff : form.cbStudent).setChecked(true);
            Ui.waitFor(() -> !(staff ? form.allRoles : form.allClasses).isEmpty());
            (staff ? form.cbSelectAllStaff : form.cbSelectAllClass).setChecked(true);
            form.btnSubmit.performClick();
            Ui.settle();
        }

        HolidayCalenderActivity activity = open();
        View previousMonth = ((android.view.ViewGroup) activity.widget.getChildAt(0)).getChildAt(0);
        for (int month = 0; month < 12 && !activity.widget.getCurrentDate().toString().contains("2025-12"); month++) {
            Ui.tap(previousMonth);
            Ui.settle();
        }
        Ui.waitFor(() -> activity.rvEvents.getChildCount() == 4);
        View fair = drawnRow(activity.rvEvents, "Fair 27");
        assertFalse(Ui.drawnWhole(fair));
        Ui.tap(shownDay(activity.widget, "27"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(Ui.drawnWhole(fair));
        // at the page's end the lowest row's More is clear of the closed add menu's button over the page
        Ui.drag(activity.nestedInclude, -3000);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(activity.nestedInclude.canScrollVertically(1));
        Ui.tap(drawnRow(activity.rvEvents, "Fair 30").findViewById(R.id.moreOption));
        android.widget.PopupWindow menu = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu != null && menu.isShowing() && !activity.fabCreateHoliday.isOpened());
    }

    private static View shownDay(android.view.ViewGroup group, String day) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof android.widget.CheckedTextView && child.isShown() && day.contentEquals(((TextView) child).getText())) return child;
            View found = child instanceof android.view.ViewGroup ? shownDay((android.view.ViewGroup) child, day) : null;
            if (found != null) return found;
        }
        return null;
    }
}
