/*
 * Opens the exam schedule list and checks what each role sees, along with the search, the filter
 * sheet and its date picker. It also holds the helpers the other exam screen tests import. open
 * builds the list with an empty Intent and returns once the adapter has rows. row lays the
 * RecyclerView out at a fixed size so it has bound rows to return. text reads a TextView's text.
 * drawnRow and tap serve dialog rows and debounced views. Each test signs in before open, because
 * the exams listed and the actions offered depend on the user.
 */
package com.fensaro.examSchedulerRevised.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Browse the exam schedules, from the dashboard's exam scheduler card. */
@RunWith(RobolectricTestRunner.class)
public class ExamScheduleListActivityTest {

    static ExamScheduleListActivity open() {
        ExamScheduleListActivity activity = Robolectric.buildActivity(ExamScheduleListActivity.class, new Intent()).setup().get();
        // The condition needs an adapter with at least one item, so callers can read rows straight
        // away.
        Ui.waitFor(() -> activity.rvExamList.getAdapter() != null && activity.rvExamList.getAdapter().getItemCount() > 0);
        return activity;
    }

    static View row(RecyclerView list, int position) {
        // A RecyclerView here has no size until it is measured and laid out. It gets exactly 1080
        // px of width and at most 4000 px of height, so only rows that fit within that height
        // exist as views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        // findViewByPosition returns null for a position that was not laid out, for example one
        // below the 4000 px bound.
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View root, int id) {
        // The id must name a TextView under the root; a missing id or another view type fails with
        // an exception rather than an assertion.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void adminSeesEveryExamNewestFirstWithItsAction() {
        SignIn.as(SignIn.User.ADMIN);
        ExamScheduleListActivity activity = open();

        // The admin sees all four exams, newest first: Class Test at 0 awaits its result, and Unit
        // Test 1 at 3 is not yet published.
        assertEquals(4, activity.rvExamList.getAdapter().getItemCount());
        View first = row(activity.rvExamList, 0);
        assertEquals("Class Test", text(first, R.id.txtExamTitle));
        assertEquals(activity.getString(R.string.declare_result), text(first, R.id.txtTypes));
        View last = row(activity.rvExamList, 3);
        assertEquals("Unit Test 1", text(last, R.id.txtExamTitle));
        assertEquals(activity.getString(R.string.publish_now), text(last, R.id.txtTypes));
        assertEquals(View.VISIBLE, activity.fabCreateExam.getVisibility());
    }

    @Test
    public void studentSeesOnlyPublishedExamsOfTheClassAndNoCreateButton() {
        SignIn.as(SignIn.User.STUDENT);
        ExamScheduleListActivity activity = open();

        // The student sees three of the admin's four, because Unit Test 1, still unpublished, is
        // left out.
        assertEquals(3, activity.rvExamList.getAdapter().getItemCount());
        assertEquals("Class Test", text(row(activity.rvExamList, 0), R.id.txtExamTitle));
        assertEquals(activity.getString(R.string.exam_published), text(row(activity.rvExamList, 0), R.id.txtTypes));
        assertEquals("Mid Term", text(row(activity.rvExamList, 2), R.id.txtExamTitle));
        assertEquals(activity.getString(R.string.see_result), text(row(activity.rvExamList, 2), R.id.txtTypes));
        assertEquals(View.GONE, activity.fabCreateExam.getVisibility());
        assertEquals(View.VISIBLE, activity.cardViewMyResultContainer.getVisibility());
        // on the first visit a student is shown what a published exam card means
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(activity.tooltipView);
    }

    @Test
    public void searchAndStatusFilterNarrowTheList() {
        SignIn.as(SignIn.User.ADMIN);
        ExamScheduleListActivity activity = open();

        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.action_search).getActionView();
        // a submitted query reloads twice (on the text change and on submit): the user waits for both answers
        search.setQuery("mid", true);
        Ui.settle();
        // Only one of the four titles matches "mid": Mid Term.
        assertEquals(1, activity.rvExamList.getAdapter().getItemCount());
        assertEquals("Mid Term", text(row(activity.rvExamList, 0), R.id.txtExamTitle));
        // An empty query brings all four exams back.
        search.setQuery("", true);
        Ui.settle();
        assertEquals(4, activity.rvExamList.getAdapter().getItemCount());

        shadowOf(activity).clickMenuItem(R.id.action_filter);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the status field is the filter's last: the user scrolls the sheet down to it
        ViewGroup filters = (ViewGroup) activity.etStatusList.getParent().getParent();
        // The scroll asks for the first child's whole height, which brings the end of the filter
        // fields, where the status field sits, into view.
        filters.scrollTo(0, filters.getChildAt(0).getHeight());
        Ui.assertDrawnInside(activity.bottomSheet, activity.etStatusList);
        Ui.assertDrawnInside(activity.bottomSheet, activity.btnFilterExamList);
        tap(activity.etStatusList);
        Dialog statuses = ShadowDialog.getLatestDialog();
        ListView rows = statuses.findViewById(R.id.lvDialogClass);
        // getView builds row 5 outside the ListView, and it is the "declare result" status, as the
        // field text checked below shows.
        rows.getAdapter().getView(5, null, rows).findViewById(R.id.cbElementClassName).performClick();
        statuses.findViewById(R.id.tvDialogClassOK).performClick();
        assertEquals(activity.getString(R.string.declare_result), activity.etStatusList.getText().toString());
        // tap is used rather than performClick so the debounced button is released for later
        // clicks.
        tap(activity.btnFilterExamList);

        // Of the four exams, only Class Test has the "declare result" status.
        Ui.waitFor(() -> activity.rvExamList.getAdapter().getItemCount() == 1);
        assertEquals("Class Test", text(row(activity.rvExamList, 0), R.id.txtExamTitle));
    }

    @Test
    public void theToDateOpensBeforeAFromDateIsChosen() {
        SignIn.as(SignIn.User.ADMIN);
        ExamScheduleListActivity activity = open();

        // The To date field is tapped while the From date is still empty, and a date picker still
        // opens.
        tap(activity.etFilterToDate);

        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.DatePickerDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * At 720x1280 px: in the filter, Class 2 alone is ticked by touch where drawn and applied; only it is sent, so the
     * list narrows to its exams (the seeded ones are all of Class 1).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void oneStandardTickedByTouchNarrowsTheList() {
        SignIn.as(SignIn.User.ADMIN);
        // the first visit's tour keeps the page disabled until it is walked through: this is a later visit
        open().finish();
        ExamScheduleListActivity activity = open();
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Ui.tap(activity.etAddEventDepartment);
        // drawnRow returns a child the ListView itself laid out, so the touch lands on a row the
        // list owns.
        Ui.tap(drawnRow("Primary"));
        Ui.tap(activity.etSelectStandard);
        Ui.tap(drawnRow("Class 2").findViewById(R.id.cbElementClassName));
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogClassOK));
        // With only Class 2 ticked, the field shows that label alone.
        assertEquals("Class 2", activity.etSelectStandard.getText().toString());
        Ui.tap(activity.btnFilterExamList);

        // None of the seeded exams is of Class 2, so the list empties and the no-data message is
        // shown.
        Ui.waitFor(() -> activity.txtNoDataAvailable.isShown());
        assertEquals(0, activity.rvExamList.getAdapter().getItemCount());
    }

    /** The row of the latest dialog's list that shows the label, as drawn. */
    static View drawnRow(String label) {
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.lvDialogClass);
        // Idling first lets the ListView lay out its rows. Only rows drawn as children are
        // searched, and rows scrolled out of view are not among them.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (label.equals(text(rows.getChildAt(i), R.id.tvElementFacultyName))) return rows.getChildAt(i);
        }
        // Failing here names the missing label, instead of a null view failing later in the
        // caller.
        throw new AssertionError("no row " + label);
    }

    /** Clicks a view whose click is debounced, and lets it take clicks again. */
    static void tap(View view) {
        view.performClick();
        // Without idling, the view would still be in its debounce, and the next tap on it would be
        // dropped.
        ShadowLooper.idleMainLooper();
    }
}
