/*
 * Covers the inquiry dashboard: inquiries listed by status tab with a count badge on each tab,
 * moving an inquiry to another status through a row's popup menu, and filtering the lists by
 * class. Its static helpers are imported by the other activity tests. They open a dashboard, reach
 * a status tab's list and its rows, read tab badges, and answer the popup menu and confirmation
 * dialog that a row action raises. Rows are found only after the list is measured and laid out,
 * because a RecyclerView holds its rows as child views only after layout.
 */
package com.fensaro.inquiryModule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The inquiry pipeline from the dashboard's inquiry card. */
@RunWith(RobolectricTestRunner.class)
public class InquiryDashboardActivityTest {

    /** The screens' last answers arrive before the next test starts (late, they would run in a later test). */
    @After
    public void answersArrived() {
        Ui.settled();
    }

    public static InquiryDashboardActivity open() {
        // Each call builds a new intent and controller, so calling open a second time, as the
        // transfer test does, gives an independent dashboard that loads its lists again.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InquiryDashboardActivity.class);
        ActivityController<InquiryDashboardActivity> controller = Robolectric.buildActivity(InquiryDashboardActivity.class, intent).setup();
        return controller.get();
    }

    /** The rows of the status tab at index, once they have loaded. */
    public static RecyclerView tab(InquiryDashboardActivity activity, int index) {
        // The pager is looked up inside the condition because it may not exist yet; the condition
        // holds once the pager exists and has at least one page view.
        Ui.waitFor(() -> {
            ViewPager pager = activity.findViewById(R.id.viewPagerInquiryStatus);
            return pager != null && pager.getChildCount() > 0;
        });
        ViewPager pager = activity.findViewById(R.id.viewPagerInquiryStatus);
        // Selecting the page lets the pager create that tab's fragment, whose list is then found
        // by list.
        pager.setCurrentItem(index);
        Ui.waitFor(() -> list(activity, index) != null);
        return list(activity, index);
    }

    /**
     * Finds the status fragment by its inquiryType argument, which is one-based: tab index 0
     * matches inquiryType 1. It returns null while the dashboard fragment, its view or the tab's
     * view is missing, and tab treats null as not ready yet.
     */
    static RecyclerView list(InquiryDashboardActivity activity, int index) {
        androidx.fragment.app.Fragment dashboard = activity.getSupportFragmentManager().findFragmentByTag("fragment_inquiry_dashboard");
        if (dashboard == null || dashboard.getView() == null) return null;
        for (androidx.fragment.app.Fragment f : dashboard.getChildFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("inquiryType") == index + 1 && f.getView() != null) {
                return f.getView().findViewById(R.id.rvInquiryList);
            }
        }
        return null;
    }

    public static View row(RecyclerView list, String studentName) {
        // A fixed width of 1080 px and a height of at most 4000 px make the RecyclerView bind its
        // rows as children. Only rows that fit in that height are searched, and rows without a
        // name view are skipped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView name = child.findViewById(R.id.txtStudentName);
            if (name != null && studentName.contentEquals(name.getText())) return child;
        }
        return null;
    }

    /** The badge of the status tab at index. */
    public static String count(InquiryDashboardActivity activity, int index) {
        com.google.android.material.tabs.TabLayout tabs = activity.findViewById(R.id.tabInquiryStatus);
        return ((TextView) tabs.getTabAt(index).getCustomView().findViewById(R.id.tvClassCount)).getText().toString();
    }

    /** Picks the item of the popup menu a row's icon opened last. */
    public static void pickMenuItem(int itemId) {
        // Robolectric keeps the latest popup window the app showed; the ListView holding the menu
        // items is searched for inside its content view.
        android.widget.ListView list = (android.widget.ListView) findList(
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each adapter item is a MenuItem and is matched by id rather than position, so a
            // change in menu order does not affect the pick.
            if (((android.view.MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                // performItemClick with a null view, the position, and the position as the row id
                // passes the choice to the popup's item click listener.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // No item with the id means the menu did not offer that action, which fails the calling
        // test.
        throw new AssertionError("menu item not shown");
    }

    private static View findList(View view) {
        if (view instanceof android.widget.ListView) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void confirm() {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted main-looper work so that the confirmation's effects are done before the
        // caller goes on.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsByStatusAndTransfers() {
        SignIn.as(SignIn.User.ADMIN);
        InquiryDashboardActivity activity = open();
        RecyclerView inquiries = tab(activity, 0);
        Ui.waitFor(() -> row(inquiries, "Aarav Shah") != null);
        assertNotNull(row(inquiries, "Kabir Singh"));
        // The badges read two for the first status, one for the second, and one for the tab at
        // index 5.
        assertEquals("2", count(activity, 0));
        assertEquals("1", count(activity, 1));
        assertEquals("1", count(activity, 5));

        // The transfer icon opens the status popup; choosing the interested item asks for
        // confirmation before the move.
        row(inquiries, "Aarav Shah").findViewById(R.id.imgTransferTo).performClick();
        pickMenuItem(R.id.action_interested);
        confirm();
        // The row leaves the first tab's list once the move is done.
        Ui.waitFor(() -> row(inquiries, "Aarav Shah") == null);
        // The server kept it: the inquiry is now among the interested ones
        InquiryDashboardActivity again = open();
        RecyclerView interested = tab(again, 1);
        Ui.waitFor(() -> row(interested, "Aarav Shah") != null);
        // The interested badge rises from one to two with the moved inquiry.
        assertEquals("2", count(again, 1));
    }

    @Test
    public void filtersByStandard() {
        SignIn.as(SignIn.User.ADMIN);
        InquiryDashboardActivity activity = open();
        RecyclerView inquiries = tab(activity, 0);
        // The condition also requires the three standards to be loaded, so the class list in the
        // filter is complete.
        Ui.waitFor(() -> row(inquiries, "Kabir Singh") != null && activity.standardBeans.size() == 3);
        Ui.waitFor(() -> activity.toolBarCustom.getMenu().findItem(R.id.action_filter) != null);
        // every tab's first list (each answer brings the counts) has arrived before the filter
        Ui.settle();
        // Runs the toolbar's filter item as if it had been chosen; clicking txtStandrad then opens
        // the class list.
        activity.toolBarCustom.getMenu().performIdentifierAction(R.id.action_filter, 0);
        activity.txtStandrad.performClick();
        RecyclerView standards = activity.findViewById(R.id.rvStandrads);
        // Notifying the adapter and then measuring and laying out the list binds the class rows,
        // so their check boxes can be found.
        standards.getAdapter().notifyDataSetChanged();
        standards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        standards.layout(0, 0, 1080, 2000);
        for (int i = 0; i < standards.getChildCount(); i++) {
            android.widget.CheckBox box = standards.getChildAt(i).findViewById(R.id.cb_role);
            // Checking the box is expected to update the selection text, which the assertion below
            // reads back.
            if ("Class 8".contentEquals(box.getText())) box.setChecked(true);
        }
        assertEquals("Class 8", activity.txtStandrad.getText().toString());
        activity.findViewById(R.id.txtApplyFilter).performClick();
        // the tab's count comes with its own answer
        Ui.waitFor(() -> row(inquiries, "Aarav Shah") == null && row(inquiries, "Kabir Singh") != null && "1".equals(count(activity, 0)));
    }
}
