/*
 * Builds the dashboard in Robolectric for each signed-in user type and checks what it shows and
 * which activity its cards start. openDashboard is the shared entry, and findText, a depth-first
 * exact-text search, is public and also used by the attendance history tests. card scrolls the
 * card grid by position, while drawnTitle drags the page until a title is drawn whole. Tests tap
 * cards and wait for the started intent with Ui.waitForStart, read the department spinner and
 * prefs after a switch, and capture System.err during a typed login to check the download prompt.
 * Ui.settle runs after each test.
 */
package com.fensaro.calenderModule.ParentDashboardNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.storage.prefs.PrefsHelper;

import com.fensaro.activityViews.AddUserActivity;
import com.fensaro.authenticationModule.AuthenticationLoginActivity;
import com.fensaro.calenderModule.AttendanceActivity;
import com.fensaro.calenderModule.Exam.ExamAnalysis;
import com.fensaro.expenseModule.activity.ExpenseVoucherListActivity;
import com.fensaro.galleryModule.GalleryAlbumListActivity;
import com.fensaro.transportation.VehicleRouteInfoActivity;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home dashboard after login (IsOfflineDataCalled 1): the profile card, the newest announcement, the
 * unread count, one card per module the institute enables (a card opens its module; a parent's transport card the
 * child's route), a parent's child, and switching the department in the drawer; after a login, the department list of
 * the download prompt, filled without an error.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @After
    public void answersArrive() {
        Ui.settle();
    }

    public static DashboardActivity openDashboard(SignIn.User user) {
        SignIn.as(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra("IsOfflineDataCalled", 1);
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        // The wait ends once the static progressDialog5 is hidden and the "Gallery" title appears
        // anywhere in the window.
        Ui.waitFor(() -> !DashboardActivity.progressDialog5.isShowing() && findText(activity.getWindow().getDecorView(), "Gallery") != null);
        // the offline data is asked for twice (at the start and after the institute profiles), and each answer builds the
        // dashboard anew (its cards, the drawer's spinners): the user waits for both
        Ui.settle();
        return activity;
    }

    public static TextView findText(View view, String text) {
        // contentEquals compares the view's CharSequence with text by content, so a styled
        // (Spanned) title still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text view under view that reads text, if it is drawn whole on the screen; else null. */
    public static TextView drawnText(View view, String text) {
        TextView found = findText(view, text);
        // A title that exists but is scrolled off or clipped counts as absent.
        return found != null && Ui.drawnWhole(found) ? found : null;
    }

    /** The dashboard's card titled so, scrolled to and checked to be shown with a size (a user can tap it). */
    public static View card(DashboardActivity activity, String title) {
        androidx.recyclerview.widget.RecyclerView cards = activity.findViewById(R.id.rvDashboard);
        // Scrolling goes position by position until the title appears or every adapter position
        // has been tried.
        for (int i = 0; findText(cards, title) == null && i < cards.getAdapter().getItemCount(); i++) {
            cards.scrollToPosition(i);
            // The condition is true at once; the call only pauses between a scroll and the next
            // search.
            Ui.waitFor(() -> true);
        }
        View card = findText(cards, title);
        assertNotNull(title, card);
        while (!(card.getParent() instanceof com.balysv.materialripple.MaterialRippleLayout)) card = (View) card.getParent();
        // Being shown with a non-zero size is required, because a card that exists but has no size
        // could not be tapped.
        assertTrue(card.isShown() && card.getWidth() > 0 && card.getHeight() > 0);
        return card;
    }

    @Test
    public void theDashboardShowsTheUserTheNewestAnnouncementAndTheModuleCards() {
        DashboardActivity activity = openDashboard(SignIn.User.ADMIN);
        assertTrue(((TextView) activity.findViewById(R.id.txtDashboardUserName)).getText().toString().contains("Asha Rao"));
        Ui.waitFor(() -> "Library books are due back by the 15th.".contentEquals(((TextView) activity.findViewById(R.id.txtAnnouncementDescription)).getText()));
        View root = activity.getWindow().getDecorView();
        // Each name is mapped to its string resource, so the search uses the title the app
        // displays.
        for (String card : new String[]{"Classrooms", "Academic planner", "Expense management", "Gallery"}) {
            assertNotNull(card, findText(root, activity.getString(titleOf(card))));
        }
    }

    /**
     * Any name not listed maps to the gallery title.
     */
    private static int titleOf(String card) {
        switch (card) {
            case "Classrooms":
                return R.string.classrooms;
            case "Academic planner":
                return R.string.academic_planner;
            case "Expense management":
                return R.string.expense_management;
            default:
                return R.string.gallery;
        }
    }

    @Test
    public void aCardOpensItsModule() {
        DashboardActivity activity = openDashboard(SignIn.User.FACULTY);
        card(activity, "Gallery").performClick();
        Intent gallery = Ui.waitForStart(activity, GalleryAlbumListActivity.class);
        assertTrue(gallery.getBooleanExtra("check", false));
    }

    @Test
    public void theAddUsersCardOpensTheAddUserPageOnce() {
        DashboardActivity activity = openDashboard(SignIn.User.ADMIN);
        View card = card(activity, activity.getString(R.string.add_users));
        while (shadowOf(activity).getNextStartedActivity() != null) ; // screens started before the tap
        // Exactly one start must follow the tap: AddUserActivity first, then nothing.
        card.performClick();
        assertEquals(AddUserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aParentsTransportCardOpensTheChildsRoute() {
        DashboardActivity activity = openDashboard(SignIn.User.PARENT);
        // A parent's transport card is found without scrolling, so it must already be bound on the
        // first screen.
        View card = findText(activity.getWindow().getDecorView(), activity.getString(R.string.transport_GPS));
        while (!(card.getParent() instanceof com.balysv.materialripple.MaterialRippleLayout)) card = (View) card.getParent();
        assertTrue(card.isShown() && card.getWidth() > 0 && card.getHeight() > 0);
        card.performClick();
        assertNotNull(Ui.waitForStart(activity, VehicleRouteInfoActivity.class));
    }

    /** The card's title, with the page dragged up by touch until the title is drawn whole on the screen. */
    private static TextView drawnTitle(DashboardActivity activity, String title) {
        View screen = activity.findViewById(android.R.id.content);
        // Up to 20 drags of 400 px upward, with the check before each drag; after that the test
        // fails.
        for (int drags = 0; drags < 20; drags++) {
            TextView found = drawnText(screen, title);
            if (found != null) return found;
            Ui.drag(screen, -400);
        }
        fail(title + " is not drawn whole");
        // Unreachable because fail throws, but required for the method to compile.
        return null;
    }

    /** The section's title, drawn whole, lies above the section's first card. */
    private static void headsItsCards(DashboardActivity activity, int section) {
        TextView title = drawnTitle(activity, activity.getString(section));
        // The climb stops at the RecyclerView's direct child, the section row whose
        // gvDashboardGrid holds that section's cards.
        View row = title;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        int[] titleAt = new int[2];
        int[] cardAt = new int[2];
        title.getLocationInWindow(titleAt);
        ((ViewGroup) row.findViewById(R.id.gvDashboardGrid)).getChildAt(0).getLocationInWindow(cardAt);
        // The title's bottom must not pass the first card's top. For example, a title at y=200
        // that is 48 px high needs the card at y ≥ 248.
        assertTrue(title.getText() + " is drawn below its first card", titleAt[1] + title.getHeight() <= cardAt[1]);
    }

    /** Titles are measured with real fonts (NATIVE), so a long one wraps as on a phone. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAdminScrollsToCardsOfEverySectionAndOpensThem() {
        DashboardActivity activity = openDashboard(SignIn.User.ADMIN);
        // Sections are checked top to bottom, each drag continuing from where the last left the
        // page, and one card in each is tapped.
        headsItsCards(activity, R.string.Modules);
        Ui.tap(drawnTitle(activity, activity.getString(R.string.expense_management)));
        assertNotNull(Ui.waitForStart(activity, ExpenseVoucherListActivity.class));
        headsItsCards(activity, R.string.activities);
        Ui.tap(drawnTitle(activity, activity.getString(R.string.take_attendance)));
        assertNotNull(Ui.waitForStart(activity, AttendanceActivity.class));
        headsItsCards(activity, R.string.analysis);
        Ui.tap(drawnTitle(activity, activity.getString(R.string.result_analysis)));
        assertNotNull(Ui.waitForStart(activity, ExamAnalysis.class));
    }

    @Test
    public void theUnreadCountShowsOnTheNotificationCard() {
        DashboardActivity activity = openDashboard(SignIn.User.STUDENT);
        // The student's single unread notification is awaited as the text "1 New".
        Ui.waitFor(() -> "1 New".contentEquals(((TextView) activity.findViewById(R.id.txtNotificationCount)).getText()));
    }

    @Test
    public void aParentSeesTheirChild() {
        DashboardActivity activity = openDashboard(SignIn.User.PARENT);
        Ui.waitFor(() -> "Rohan Mehta".contentEquals(((TextView) activity.findViewById(R.id.txtDashboardUserName)).getText()));
        assertEquals("Class 1 A", ((TextView) activity.findViewById(R.id.txtDashboardUserClassName)).getText().toString());
    }

    @Test
    public void anotherDepartmentIsPickedInTheDrawer() {
        DashboardActivity activity = openDashboard(SignIn.User.ADMIN);
        Spinner departments = activity.findViewById(R.id.spinnerDepartment);
        assertEquals("Primary", departments.getSelectedItem().toString());
        // Selecting the second department raises a confirming dialog, and the change is saved only
        // after its positive button is pressed.
        departments.setSelection(1);
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, departments.getAdapter().getCount());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The saved id is polled for, since the switch completes after the click; the stored name
        // must then match.
        Ui.waitFor(() -> PrefsHelper.getInt("selected_dept_id", 0) == 2);
        assertEquals("Secondary", PrefsHelper.getString("selected_dept_name", ""));
    }

    @Test
    public void aLoginListsTheDepartmentsToDownloadWithoutAnError() {
        // System.err is redirected into a buffer with auto-flush, and the finally block restores
        // it even if a wait fails.
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        PrintStream stderr = System.err;
        System.setErr(new PrintStream(errors, true));
        Dialog prompt;
        try {
            AuthenticationLoginActivity login = SignIn.typed("9000000001", "admin123");
            // The dashboard the login starts is built from that started intent, as the real launch
            // would.
            Robolectric.buildActivity(DashboardActivity.class, Ui.waitForStart(login, DashboardActivity.class)).setup();
            Dialog[] shown = {null};
            // The prompt is the first showing dialog that holds the department download list.
            Ui.waitFor(() -> (shown[0] = ShadowDialog.getShownDialogs().stream()
                    .filter(d -> d.isShowing() && d.findViewById(R.id.rvDepartmentDownload) != null).findFirst().orElse(null)) != null);
            prompt = shown[0];
            Ui.settle();
        } finally {
            System.setErr(stderr);
        }
        // Nothing written to System.err during the login may name refreshDepartmentArrayList.
        assertFalse(errors.toString().contains("DashboardActivity.refreshDepartmentArrayList"));
        View list = prompt.findViewById(R.id.rvDepartmentDownload);
        assertNotNull(findText(list, "Primary"));
        assertNotNull(findText(list, "Secondary"));
    }
}
