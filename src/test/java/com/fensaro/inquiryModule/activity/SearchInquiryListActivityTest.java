/*
 * Searches inquiries from the dashboard's search screen, first by name and then, after the
 * searched field is switched to parent number, by number. The number searches go in order: a
 * matching number, a number that matches nothing, and the matching number again, whose result row
 * then opens the details screen. The search helper sets the box text and then fires the keyboard's
 * search action. The shared tab, pickMenuItem and rowTexts helpers reach the dashboard, the popup
 * menu and the result rows.
 */
package com.fensaro.inquiryModule.activity;

import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.open;
import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.pickMenuItem;
import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.tab;
import static com.fensaro.inquiryModule.activity.InquiryDetailsActivityTest.rowTexts;
import static com.fensaro.inquiryModule.activity.InquiryDetailsActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Inquiries found by one chosen field, and opened from the results. */
@RunWith(RobolectricTestRunner.class)
public class SearchInquiryListActivityTest {

    /** The screens' last answers arrive before the next test starts (late, they would run in a later test). */
    @After
    public void answersArrived() {
        Ui.settled();
    }

    /**
     * Fires the search the way the keyboard's search key would, by passing IME_ACTION_SEARCH to
     * onEditorAction after the text is set.
     */
    private static void search(SearchInquiryListActivity activity, String text) {
        EditText box = activity.findViewById(R.id.edtSearch);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void findsByNameOrParentNumberAndOpensTheInquiry() {
        SignIn.as(SignIn.User.ADMIN);
        InquiryDashboardActivity dashboard = open();
        // tab is called so the dashboard has loaded before its search menu item is clicked.
        tab(dashboard, 0);
        shadowOf(dashboard).clickMenuItem(R.id.action_search);
        SearchInquiryListActivity activity = Robolectric.buildActivity(SearchInquiryListActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        RecyclerView results = activity.findViewById(R.id.recyclerViewInquiryList);

        // Lowercase text finds a single row whose name is capitalized, so the name match ignores
        // case.
        search(activity, "diya");
        Ui.waitFor(() -> results.getAdapter().getItemCount() == 1);
        assertEquals("Diya Patel\n", rowTexts(results, R.id.txtStudentName));

        // Tapping the category card opens a popup menu. Choosing parent number switches the
        // searched field, and idling the looper applies the choice before the next search.
        Ui.tap(activity.findViewById(R.id.cardCategory));
        pickMenuItem(R.id.parent_number);
        ShadowLooper.idleMainLooper();
        search(activity, "9100000006");
        Ui.waitFor(() -> "Kabir Singh\n".equals(rowTexts(results, R.id.txtStudentName)));

        // A number with no match shows the no-data view.
        search(activity, "9199999999");
        Ui.waitFor(() -> activity.findViewById(R.id.txtNoDataAvailable).getVisibility() == View.VISIBLE);

        // Searching the matching number again shows that the list fills again after an empty
        // result.
        search(activity, "9100000006");
        Ui.waitFor(() -> "Kabir Singh\n".equals(rowTexts(results, R.id.txtStudentName)));
        results.getChildAt(0).findViewById(R.id.linearParent).performClick();
        InquiryDetailsActivity details = Robolectric.buildActivity(InquiryDetailsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        Ui.waitFor(() -> "Kabir Singh".equals(text(details.getWindow().getDecorView(), R.id.txtStudentName)));
    }
}
