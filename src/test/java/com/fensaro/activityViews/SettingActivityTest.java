/*
 * Drives the settings screen as the seeded roles. open() signs in and builds the screen, and each
 * test clicks its views, then checks the activity started next, the stored preferences or a shown
 * dialog. The password test follows the change through the password screen and back to a fresh
 * login with the new password. The @After hook lets pending answers finish before the next test
 * begins.
 */
package com.fensaro.activityViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import app.storage.prefs.PrefsHelper;

import com.fensaro.authenticationModule.AuthenticationLoginActivity;
import com.fensaro.authenticationModule.AuthenticationPasswordChange;
import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * From the settings screen: changing the password while signed in, the sound and vibration switches, the
 * institute's website (admins only) and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void answersArrive() {
        // Waits for answers still in flight, so that a late one does not run inside the next test.
        Ui.settle();
    }

    private SettingActivity open(SignIn.User user) {
        // Signing in comes before the build so the screen is set up for that user's role, which
        // the website-entry tests depend on.
        SignIn.as(user);
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void thePasswordIsChangedAndTheNewOneLogsIn() {
        SettingActivity settings = open(SignIn.User.PARENT);
        View changePassword = settings.findViewById(R.id.linearChangePasswordContainer);
        // performClick works even on a view with no size, so the row being shown and laid out is
        // checked first to prove a user could reach it.
        assertTrue(changePassword.isShown() && changePassword.getWidth() > 0 && changePassword.getHeight() > 0);
        changePassword.performClick();
        Intent changeIntent = Ui.waitForStart(settings, AuthenticationPasswordChange.class);

        AuthenticationPasswordChange change = Robolectric.buildActivity(AuthenticationPasswordChange.class, changeIntent).setup().get();
        change.<com.google.android.material.textfield.TextInputLayout>findViewById(R.id.edtNewPassword).getEditText().setText("meera2026");
        change.<com.google.android.material.textfield.TextInputLayout>findViewById(R.id.edtConfirmPassword).getEditText().setText("meera2026");
        change.findViewById(R.id.btPasswordChangeSave).performClick();
        // Saving returns to the login screen, where logging in with the new password proves the
        // change took effect.
        Ui.waitForStart(change, AuthenticationLoginActivity.class);

        AuthenticationLoginActivity login = SignIn.typed("9000000004", "meera2026");
        Ui.waitForStart(login, DashboardActivity.class);
    }

    @Test
    public void soundAndVibrationSwitchesAreKept() {
        SettingActivity settings = open(SignIn.User.STUDENT);
        ((SwitchCompat) settings.findViewById(R.id.switchMyReminder)).performClick();
        ((SwitchCompat) settings.findViewById(R.id.switchMyReminder1)).performClick();
        // Each switch starts on and one click turns it off; the true default in these reads means
        // a missing key would also fail the assertion.
        assertFalse(PrefsHelper.get("sound1", true));
        assertFalse(PrefsHelper.get("vibrate1", true));
        // A second, freshly built screen shows the switch off, so the choice is read back from
        // storage and survives leaving the screen.
        assertFalse(Robolectric.buildActivity(SettingActivity.class).setup().get().<SwitchCompat>findViewById(R.id.switchMyReminder).isChecked());
    }

    @Test
    public void anAdminSetsTheInstituteWebsite() {
        SettingActivity settings = open(SignIn.User.ADMIN);
        settings.findViewById(R.id.txtSettingURLTitle).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etWebsiteURL)).setText("https://greenvalley.example");
        dialog.findViewById(R.id.btnSave).performClick();
        // The stored value is written some time after the click, so the test polls until the
        // website preference holds the typed address.
        Ui.waitFor(() -> "https://greenvalley.example".equals(PrefsHelper.getString("website_url", "")));
    }

    @Test
    public void onlyAnAdminSeesTheWebsiteEntry() {
        SettingActivity settings = open(SignIn.User.FACULTY);
        // isShown is false when the view or any of its parents is hidden, so this holds however
        // the entry is hidden for faculty.
        assertFalse(settings.findViewById(R.id.txtSettingURLTitleData).isShown());
    }

    @Test
    public void loggingOutReturnsToTheLoginScreen() {
        SettingActivity settings = open(SignIn.User.STUDENT);
        settings.findViewById(R.id.btnLogout).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitForStart(settings, AuthenticationLoginActivity.class);
        // Confirming logout starts the login screen, finishes the settings screen and empties the
        // stored user entry.
        assertTrue(settings.isFinishing());
        assertEquals("", PrefsHelper.getString("user112", ""));
    }
}
