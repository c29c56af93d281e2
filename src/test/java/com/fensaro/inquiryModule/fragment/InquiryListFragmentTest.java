/*
 * Exercises the inquiry dashboard's list rows under Robolectric: the per-row overflow menu
 * (assign, remove, edit), what a faculty user is shown, the web inquiry forms, and paging by drag.
 * Each test signs in, opens the dashboard through the shared helpers and waits for the target row
 * to bind. It then clicks views and reads the resulting popup, dialog, toast or recorded intent.
 * Removal is checked twice: by the row leaving the live list and by its absence from a freshly
 * opened dashboard.
 */
package com.fensaro.inquiryModule.fragment;

import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.confirm;
import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.count;
import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.open;
import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.row;
import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivityTest;
import com.fensaro.inquiryModule.activity.CreateNewInquiryActivityTest;
import com.fensaro.inquiryModule.activity.InquiryDashboardActivity;
import com.fensaro.inquiryModule.activity.InquiryDetailsActivity;
import com.fensaro.webview.GenericWebViewActivity;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An inquiry's row menu assigns it to a member of staff and removes it. */
@RunWith(RobolectricTestRunner.class)
public class InquiryListFragmentTest {

    /** The screens' last answers arrive before the next test starts (late, they would run in a later test). */
    @After
    public void answersArrived() {
        Ui.settled();
    }

    @Test
    public void assignsAndRemovesFromTheRowMenu() {
        SignIn.as(SignIn.User.ADMIN);
        InquiryDashboardActivity activity = open();
        RecyclerView inquiries = tab(activity, 0);
        // Rows arrive asynchronously, so the menu is not used until the named row is bound.
        Ui.waitFor(() -> row(inquiries, "Kabir Singh") != null);
        // the staff to assign to come with their own answer
        Ui.settled();

        // The overflow icon shows a PopupWindow; the application's shadow keeps the latest one,
        // whose content view holds the menu entries.
        row(inquiries, "Kabir Singh").findViewById(R.id.imgExtraAction).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.txtAssign).performClick();
        // The assign entry opens a dialog, and the latest dialog is its staff picker.
        Dialog assign = ShadowDialog.getLatestDialog();
        android.widget.Spinner staff = assign.findViewById(R.id.spinnerAssignList);
        // Selects the entry at position 1; the toast that follows names the member chosen.
        staff.setSelection(1);
        assign.findViewById(R.id.btnSubmit).performClick();
        // Assignment is confirmed only by the server's answer, so the test waits for its toast.
        Ui.waitFor(() -> "Inquiry is assigned to Vikram Nair".equals(ShadowToast.getTextOfLatestToast()));

        row(inquiries, "Kabir Singh").findViewById(R.id.imgExtraAction).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.txtRemove).performClick();
        // confirm() accepts the removal prompt; without it nothing is removed.
        confirm();
        Ui.waitFor(() -> row(inquiries, "Kabir Singh") == null);
        // A new dashboard reloads from the server, showing the removal persisted; the test waits
        // on another row so the list has loaded before it checks for absence.
        InquiryDashboardActivity again = open();
        RecyclerView left = tab(again, 0);
        Ui.waitFor(() -> row(left, "Aarav Shah") != null);
        assertEquals(null, row(left, "Kabir Singh"));
    }

    @Test
    public void facultyWorksOnlyOnTheirInquiriesAndDoesNotAssign() {
        SignIn.as(SignIn.User.FACULTY);
        InquiryDashboardActivity activity = open();
        // Tab 1 is waited on first; tab 0 is then waited on through its count, so the absence
        // check below runs on a loaded list.
        RecyclerView interested = tab(activity, 1);
        Ui.waitFor(() -> row(interested, "Diya Patel") != null);
        RecyclerView inquiries = tab(activity, 0);
        Ui.waitFor(() -> !count(activity, 0).isEmpty());
        // Aarav Shah is the admin's inquiry
        assertEquals(null, row(inquiries, "Aarav Shah"));
        row(interested, "Diya Patel").findViewById(R.id.imgExtraAction).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Faculty gets no assign entry at all, while remove stays available.
        assertEquals(View.GONE, popup.findViewById(R.id.txtAssign).getVisibility());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.txtRemove).getVisibility());
    }

    @Test
    public void opensTheWebFormsOfNewAndExistingInquiries() {
        SignIn.as(SignIn.User.ADMIN);
        InquiryDashboardActivity activity = open();
        RecyclerView inquiries = tab(activity, 0);
        Ui.waitFor(() -> row(inquiries, "Aarav Shah") != null);
        // The floating button starts the generic web screen with the form URL for institute 1 in
        // the url extra.
        activity.findViewById(R.id.fbDetailedInquiry).performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://inquiry.example/inquiry-form.php?institute_id=1", form.getStringExtra("url"));
        // Building that screen shows it hands the page on as an ACTION_VIEW intent for the same
        // URL instead of rendering it.
        GenericWebViewActivity web = Robolectric.buildActivity(GenericWebViewActivity.class, form).setup().get();
        Intent page = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://inquiry.example/inquiry-form.php?institute_id=1", page.getDataString());

        row(inquiries, "Aarav Shah").findViewById(R.id.imgExtraAction).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.txtEdit).performClick();
        // Edit reuses the form URL with random_number set to the row's inquiry identifier.
        assertEquals("https://inquiry.example/inquiry-form.php?institute_id=1&random_number=INQ1001",
                shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    /**
     * At 720x1280 px, with 20 inquiries more than the seeded ones (a page is 20): the list scrolled by touch loads its
     * next page, and its last row, tapped where drawn, opens that inquiry.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void scrollingLoadsTheNextPageAndTheLastRowOpens() {
        // Twenty quick inquiries on top of the seeded ones push the newest past the first page of
        // 20.
        SignIn.as(SignIn.User.ADMIN);
        Intent quickInquiry = CreateNewInquiryActivityTest.quickInquiry(open());
        // Each applicant gets distinct numbers: n=1 gives 9100000211 and 9100000311, and n=20
        // gives 9100000230 and 9100000330.
        for (int n = 1; n <= 20; n++) {
            CreateNewInquiryActivityTest.create(CreateNewInquiryActivityTest.openForm(quickInquiry),
                    "Applicant " + n, "91000002" + (10 + n), "91000003" + (10 + n));
        }

        InquiryDashboardActivity activity = open();
        RecyclerView inquiries = tab(activity, 0);
        // The first load holds exactly one page of 20 rows.
        Ui.waitFor(() -> inquiries.getAdapter().getItemCount() == 20);
        // The loop drags by -600 up to 60 times, settling after each drag so a page can load, and
        // stops as soon as the row is drawn.
        for (int drag = 0; drag < 60 && DashboardActivityTest.drawnText(inquiries, "Applicant 20") == null; drag++) {
            Ui.drag(inquiries, -600);
            Ui.settle();
        }
        TextView last = DashboardActivityTest.drawnText(inquiries, "Applicant 20");
        // A count above 20 shows that scrolling fetched the next page.
        assertTrue("the second page loaded", inquiries.getAdapter().getItemCount() > 20);
        assertNotNull("the last row is drawn", last);
        // Ui.tap hits the row where it is drawn, which the loop made sure of.
        Ui.tap(last);
        // Built from the intent the tap starts; its student name must match the tapped row.
        InquiryDetailsActivity details = Robolectric.buildActivity(InquiryDetailsActivity.class,
                Ui.waitForStart(activity, InquiryDetailsActivity.class)).setup().get();
        Ui.waitFor(() -> "Applicant 20".contentEquals(((TextView) details.findViewById(R.id.txtStudentName)).getText()));
    }
}
