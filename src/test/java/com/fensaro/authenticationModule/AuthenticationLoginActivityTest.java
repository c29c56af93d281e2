/*
 * Drives the login screen. typeAndLogin picks India through pickCountry, types the number and
 * password and taps login, and each case reads what follows. A good login finishes the screen,
 * starts the dashboard and stores the institute and user names in PrefsHelper. A bad password
 * leaves the server's toast with the screen open, and an empty password is caught on the field
 * itself. For a user of two institutes, the institute sheet lists both; a tap on the expired one
 * only toasts, while picking the other and applying signs in.
 */
package com.fensaro.authenticationModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.storage.prefs.PrefsHelper;

import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.school365.csi.R;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Logging in with the mobile number and password typed in (the country picked from the server's list), the
 * institute sheet of a user of two institutes (an expired one can't be picked) and the server's refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationLoginActivityTest {

    @After
    public void answersArrive() {
        Ui.settle();
    }

    private AuthenticationLoginActivity typeAndLogin(String mobile, String password) {
        AuthenticationLoginActivity activity = Robolectric.buildActivity(AuthenticationLoginActivity.class).setup().get();
        activity.edtCountry.getEditText().performClick();
        pickCountry(activity.bottomSheetCountryList, activity.rvCountryList, "India");
        // The picked country's name is written into the country field.
        assertEquals("India", activity.edtCountry.getEditText().getText().toString());
        ((EditText) activity.edtMobileNumber.getEditText()).setText(mobile);
        ((EditText) activity.edtPassword.getEditText()).setText(password);
        Ui.tap(activity.findViewById(R.id.btnLogin));
        return activity;
    }

    @Test
    public void seededAdminLogsInAndReachesTheDashboard() {
        AuthenticationLoginActivity activity = typeAndLogin("9000000001", "admin123");
        // The screen finishes when it hands over to the next one, so waiting on isFinishing waits
        // for the login answer.
        Ui.waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing extra fail, so the dashboard must have been started
        // with the extra set to 1.
        assertEquals(1, next.getIntExtra("IsOfflineDataCalled", 0));
        assertEquals("Green Valley School", PrefsHelper.getString("institute_name", ""));
        assertEquals("Asha Rao", PrefsHelper.getString("user_name", ""));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        AuthenticationLoginActivity activity = typeAndLogin("9000000001", "wrong");
        Ui.waitFor(() -> "Invalid mobile number or password".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anExpiredInstituteCannotBePickedFromTheInstituteSheet() {
        AuthenticationLoginActivity activity = typeAndLogin("9000000002", "faculty123");
        RecyclerView sheet = activity.recycleViewElementListing;
        // Two rows means the sheet holds both institutes of this user.
        Ui.waitFor(() -> sheet.getChildCount() == 2);
        View expired = row(sheet, "Hill View Academy");
        // The sheet must stop moving before drawn positions are checked; otherwise a row could be
        // judged while it is still sliding in.
        Ui.sheetSettled(activity.bottomSheet);
        Ui.assertDrawnInside(activity.bottomSheet, expired);
        Ui.tap(expired);
        // The toast joins the institute's name, a space and the disable message.
        assertEquals("Hill View Academy " + activity.getString(R.string.instituteDisableMessage), String.valueOf(ShadowToast.getTextOfLatestToast()));
        // Tapping the expired row selects nothing: instituteId keeps its empty value.
        assertEquals("", activity.instituteId);

        Ui.tap(row(sheet, "Green Valley School"));
        // Apply must be drawn within the sheet, where a user could reach it.
        Ui.assertDrawnInside(activity.bottomSheet, activity.txtBottomSheetApply);
        Ui.tap(activity.txtBottomSheetApply);
        Ui.waitFor(activity::isFinishing);
        assertEquals(DashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Applying stores the chosen institute's id, "1" in the seed, as a string.
        assertEquals("1", PrefsHelper.getString("institute_id", ""));
    }

    @Test
    public void anEmptyPasswordIsRefusedWithoutAskingTheServer() {
        AuthenticationLoginActivity activity = typeAndLogin("9000000001", "");
        // The error is on the password field immediately after the tap, with no wait for an
        // answer.
        assertEquals(activity.getString(R.string.activity_login_password_validation), String.valueOf(activity.edtPassword.getError()));
        // The login button is still shown for another try.
        assertTrue(activity.btnLogin.getVisibility() == View.VISIBLE);
    }

    /**
     * The country sheet (of login, register, forgot password) has risen over the page with the server's two countries:
     * taps the country's row where the sheet draws it.
     */
    static void pickCountry(View sheet, RecyclerView countries, String name) {
        // a tap before the screen's own country list came asks for it again, and each answer fills the sheet and the
        // field with the first country: the user waits for both answers before picking
        Ui.settle();
        // Two rows matches the server's two countries; fewer means the list has not yet been
        // filled.
        Ui.waitFor(() -> countries.getChildCount() == 2);
        Ui.sheetSettled(sheet);
        for (int i = 0; i < countries.getChildCount(); i++) {
            TextView text = countries.getChildAt(i).findViewById(R.id.txtCountryName);
            // contentEquals compares characters against the CharSequence shown, so no toString is
            // needed.
            if (!name.contentEquals(text.getText())) continue;
            // The tap goes to the row's lyt_parent container rather than to the name text.
            View row = countries.getChildAt(i).findViewById(R.id.lyt_parent);
            // The row must be drawn within the sheet, so the tap lands where a user could touch.
            Ui.assertDrawnInside(sheet, row);
            Ui.tap(row);
            return;
        }
        // Reached only when no row currently laid out carries the name.
        throw new AssertionError("no country " + name);
    }

    /**
     * Finds an institute sheet row by its title and returns the title TextView itself, not the row
     * container.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.txtElementTitle);
            if (title.contentEquals(text.getText())) return text;
        }
        throw new AssertionError("no row " + title);
    }
}
