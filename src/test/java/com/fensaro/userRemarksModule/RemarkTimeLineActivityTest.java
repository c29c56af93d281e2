/*
 * Drives the remarks timeline screen under Robolectric as a signed-in student or parent, opened
 * with type 2 or type 1, and checks its rows, its search box and the details screen that a tapped
 * row starts. Each test signs in first and then calls open, which waits until the list has a row.
 * After that, row and text read one item's fields once a layout has been forced.
 */
package com.fensaro.userRemarksModule;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Read the remarks timeline and the institute's achievements, and one remark. */
@RunWith(RobolectricTestRunner.class)
public class RemarkTimeLineActivityTest {

    /**
     * Builds the activity and takes it through setup with the type in the "REMEMARKTYPE" extra. It
     * then waits until the adapter holds at least one item, so callers can read rows without
     * waiting again.
     */
    static RemarkTimeLineActivity open(int type) {
        Intent intent = new Intent().putExtra("REMEMARKTYPE", type);
        RemarkTimeLineActivity activity = Robolectric.buildActivity(RemarkTimeLineActivity.class, intent).setup().get();
        Ui.waitFor(() -> activity.rvRemarkList.getAdapter().getItemCount() > 0);
        return activity;
    }

    /**
     * Under Robolectric a RecyclerView binds no item views until it is measured and laid out. The
     * list is measured at exactly 1080 px wide and at most 4000 px tall, then laid out to that
     * box. findViewByPosition then returns the bound row, or null for a position that falls beyond
     * 4000 px.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Casts the found view to TextView, so an id that matches no view fails with a
     * NullPointerException and one that matches a non-text view fails with a ClassCastException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void studentSeesThePublicRemarksAboutThemAndOpensOne() {
        SignIn.as(SignIn.User.STUDENT);
        // With type 2 the student is expected to see exactly one remark, which shows a title and a
        // month.
        RemarkTimeLineActivity activity = open(2);

        assertEquals(1, activity.rvRemarkList.getAdapter().getItemCount());
        View first = row(activity.rvRemarkList, 0);
        assertEquals("Science fair winner", text(first, R.id.txtTitleNew));
        assertEquals("Aug 2025", text(first, R.id.txtMonth));

        // row() laid the list out 1080 px wide to read it; the tap lands where the window draws it
        activity.rvRemarkList.requestLayout();
        Ui.tap(first.findViewById(R.id.card_bg));
        // getNextStartedActivity returns the intent that the tap started. The details activity is
        // built from that same intent, so it receives whatever extras the row put on it.
        Intent details = Shadows.shadowOf(activity).getNextStartedActivity();
        RemarkDetailsActivity detailsActivity = Robolectric.buildActivity(RemarkDetailsActivity.class, details).setup().get();
        // The details title fills in after setup, so the test waits for non-empty text before it
        // compares the title and description.
        Ui.waitFor(() -> detailsActivity.txTitleNew.getText().length() > 0);
        assertEquals("Science fair winner", detailsActivity.txTitleNew.getText().toString());
        assertEquals("Won first prize in the district science fair.", detailsActivity.txtDescription.getText().toString());
    }

    @Test
    public void parentSeesTheInstitutesAchievements() {
        SignIn.as(SignIn.User.PARENT);
        // With type 1 the action bar title must be the insti_Achievements string, and the list
        // still holds one row.
        RemarkTimeLineActivity activity = open(1);

        assertEquals(activity.getString(R.string.insti_Achievements), activity.getSupportActionBar().getTitle().toString());
        assertEquals(1, activity.rvRemarkList.getAdapter().getItemCount());
        assertEquals("Science fair winner", text(row(activity.rvRemarkList, 0), R.id.txtTitleNew));
    }

    @Test
    public void aSearchThatMatchesNothingSaysSo() {
        SignIn.as(SignIn.User.STUDENT);
        RemarkTimeLineActivity activity = open(2);

        // Clicking the search menu item exposes the search view's edit text. The query "chess"
        // matches nothing, so the empty-state text must become visible and the adapter must drop
        // to zero.
        Shadows.shadowOf(activity).clickMenuItem(R.id.action_search);
        activity.searchView.getSearchEditText().setText("chess");
        Ui.waitFor(() -> activity.txtRemarksNotFound.getVisibility() == View.VISIBLE);
        assertEquals(0, activity.rvRemarkList.getAdapter().getItemCount());

        // A matching query must bring back the one row and set the empty-state text to GONE, not
        // merely INVISIBLE.
        activity.searchView.getSearchEditText().setText("science");
        Ui.waitFor(() -> activity.rvRemarkList.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, activity.txtRemarksNotFound.getVisibility());
    }

    @Test
    public void aSearchCutToTwoLettersLeavesNoSpinner() {
        SignIn.as(SignIn.User.STUDENT);
        RemarkTimeLineActivity activity = open(2);

        Shadows.shadowOf(activity).clickMenuItem(R.id.action_search);
        // The query is typed as "sci" and then cut to "sc". After pending work settles, the search
        // progress bar must be GONE.
        activity.searchView.getSearchEditText().setText("sci");
        activity.searchView.getSearchEditText().setText("sc");
        Ui.settle();
        assertEquals(View.GONE, activity.progressBarSearch.getVisibility());
    }
}
