/*
 * Walks the forgot-password flow. askForCode picks India from the country sheet, types a number
 * and submits, and each case then waits on the screen's answer. The texted code is read back from
 * Outbox and verified. The intent that starts the password-change screen is reused to build that
 * screen, and the saved password then logs in through the login screen. The wrong-code and
 * unknown-number cases wait for the server's toast and check that the screen stays usable, while
 * the mismatch case builds the change screen directly.
 */
package com.fensaro.authenticationModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.school365.csi.R;
import com.school365.csi.testing.Outbox;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A forgotten password is reset with the code texted to the number, and the new one logs in; a wrong code
 * and an unknown number are refused with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationForgotPasswordActivityTest {

    @After
    public void answersArrive() {
        Ui.settle();
    }

    private AuthenticationForgotPasswordActivity askForCode(String mobile) {
        AuthenticationForgotPasswordActivity activity = Robolectric.buildActivity(AuthenticationForgotPasswordActivity.class).setup().get();
        // The screen loads its own country list on start; waiting for it first keeps a late answer
        // from refilling the field after the pick made next.
        Ui.waitFor(() -> activity.selectedCountry != null);
        activity.edtCountry.getEditText().performClick();
        AuthenticationLoginActivityTest.pickCountry(activity.bottomSheetCountryList, activity.rvCountryList, "India");
        assertEquals("India", activity.selectedCountry.getName());
        activity.edtMobileNumber.getEditText().setText(mobile);
        // Before submit only the number step shows; the OTP field is hidden.
        assertFalse(activity.edtEnterOtp.isShown());
        // Returns right after the tap, so each caller waits for the answer it expects.
        activity.findViewById(R.id.btnSubmit).performClick();
        return activity;
    }

    @Test
    public void aForgottenPasswordIsResetWithTheTextedCode() {
        AuthenticationForgotPasswordActivity forgot = askForCode("9000000003");
        Ui.waitFor(() -> forgot.edtEnterOtp.isShown());
        // Once the code has been sent, the number field is hidden and only the OTP step shows.
        assertFalse(forgot.edtMobileNumber.isShown());
        forgot.edtEnterOtp.getEditText().setText(Outbox.lastCode("9000000003"));
        forgot.findViewById(R.id.btnVerify).performClick();
        // The returned intent builds the next screen, so the extras the verify step put on it
        // arrive as a real start would deliver them.
        Intent changeIntent = Ui.waitForStart(forgot, AuthenticationPasswordChange.class);

        AuthenticationPasswordChange change = Robolectric.buildActivity(AuthenticationPasswordChange.class, changeIntent).setup().get();
        change.edtNewPassword.getEditText().setText("rohan2026");
        change.edtConfirmPassword.getEditText().setText("rohan2026");
        change.findViewById(R.id.btPasswordChangeSave).performClick();
        Ui.waitForStart(change, AuthenticationLoginActivity.class);

        AuthenticationLoginActivity login = Robolectric.buildActivity(AuthenticationLoginActivity.class).setup().get();
        login.edtCountry.getEditText().performClick();
        // No country is picked here: the login waits for its list to arrive and keeps the country
        // the screen fills in itself.
        Ui.waitFor(() -> login.countries != null && !login.countries.isEmpty());
        ((EditText) login.edtMobileNumber.getEditText()).setText("9000000003");
        ((EditText) login.edtPassword.getEditText()).setText("rohan2026");
        login.findViewById(R.id.btnLogin).performClick();
        Ui.waitForStart(login, DashboardActivity.class);
    }

    @Test
    public void aWrongCodeIsRefused() {
        AuthenticationForgotPasswordActivity forgot = askForCode("9000000003");
        Ui.waitFor(() -> forgot.edtEnterOtp.isShown());
        // Types a code certain to differ from the texted one: 111111 when the texted code is
        // 000000, otherwise 000000.
        forgot.edtEnterOtp.getEditText().setText("000000".equals(Outbox.lastCode("9000000003")) ? "111111" : "000000");
        forgot.findViewById(R.id.btnVerify).performClick();
        Ui.waitFor(() -> "Invalid OTP".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A refused code leaves the screen open for another try.
        assertFalse(forgot.isFinishing());
    }

    @Test
    public void anUnknownNumberIsRefused() {
        AuthenticationForgotPasswordActivity forgot = askForCode("9000000999");
        Ui.waitFor(() -> "This mobile number is not registered".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The submit button stays visible, so the number can be corrected and sent again.
        assertEquals(View.VISIBLE, forgot.btnSubmit.getVisibility());
    }

    @Test
    public void theTwoPasswordsMustMatch() {
        // Built straight from an intent carrying user id 3, which skips the code steps; the error
        // is read right after the click with no wait.
        AuthenticationPasswordChange change = Robolectric.buildActivity(AuthenticationPasswordChange.class,
                new Intent().putExtra("FORGOT_USER_ID", 3)).setup().get();
        change.edtNewPassword.getEditText().setText("rohan2026");
        change.edtConfirmPassword.getEditText().setText("rohan2027");
        change.findViewById(R.id.btPasswordChangeSave).performClick();
        assertEquals(change.getString(R.string.password_not_match), String.valueOf(change.edtConfirmPassword.getError()));
    }
}
