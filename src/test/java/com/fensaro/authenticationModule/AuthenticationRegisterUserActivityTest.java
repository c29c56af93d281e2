/*
 * Drives registration. enterMobile picks India through the shared pickCountry, types a number and
 * taps register. For a new number, the second phase shows; the name, city and password are typed.
 * Each next screen is built from the intent that started it: OTP verification with the code read
 * from Outbox, then the photo screen, whose skip reaches the dashboard with a guest institute
 * stored. A registered number is refused with the server's toast, and a wrong code with an OTP
 * toast.
 */
package com.fensaro.authenticationModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.storage.prefs.PrefsHelper;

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
 * A new number registers (mobile, then name, city and password, then the texted OTP), skips the photo and
 * reaches the dashboard of the guest institute; a number already registered is sent to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationRegisterUserActivityTest {

    @After
    public void answersArrive() {
        Ui.settle();
    }

    private AuthenticationRegisterUserActivity enterMobile(String mobile) {
        AuthenticationRegisterUserActivity activity = Robolectric.buildActivity(AuthenticationRegisterUserActivity.class).setup().get();
        activity.edtCountry.getEditText().performClick();
        AuthenticationLoginActivityTest.pickCountry(activity.bottomSheetCountryList, activity.rvCountryList, "India");
        // selectedCountry holds the picked country object, not just the field's text.
        assertEquals("India", activity.selectedCountry.getName());
        activity.edtMobileNumber.getEditText().setText(mobile);
        // The second phase stays hidden until the number is accepted.
        assertFalse(activity.btnRegisterSecondPhase.isShown());
        activity.findViewById(R.id.btnRegister).performClick();
        // Returns right after the tap, so each case waits for its own answer.
        return activity;
    }

    @Test
    public void aNewNumberRegistersAndReachesTheDashboard() {
        AuthenticationRegisterUserActivity register = enterMobile("9000000111");
        Ui.waitFor(() -> register.btnRegisterSecondPhase.isShown());
        // Once the number is accepted, the number field hides.
        assertFalse(register.edtMobileNumber.isShown());
        register.edtUSerName.getEditText().setText("Kiran Joshi");
        register.edtCity.getEditText().setText("Pune");
        register.edtPassword.getEditText().setText("kiran123");
        register.findViewById(R.id.btnRegisterSecondPhase).performClick();
        // The verify screen is built from this intent, so the details entered travel with it.
        Intent verifyIntent = Ui.waitForStart(register, AuthenticationRegisterVerifyOtpActivity.class);

        AuthenticationRegisterVerifyOtpActivity verify = Robolectric.buildActivity(AuthenticationRegisterVerifyOtpActivity.class, verifyIntent).setup().get();
        verify.edtEnterOtp.getEditText().setText(Outbox.lastCode("9000000111"));
        verify.findViewById(R.id.btnVerify).performClick();
        Intent picIntent = Ui.waitForStart(verify, AuthenticationRegisterUploadPicActivity.class);
        // The typed name is carried on to the photo screen as the "name" extra.
        assertEquals("Kiran Joshi", picIntent.getStringExtra("name"));

        AuthenticationRegisterUploadPicActivity pic = Robolectric.buildActivity(AuthenticationRegisterUploadPicActivity.class, picIntent).setup().get();
        pic.findViewById(R.id.txtSkip).performClick();
        Ui.waitForStart(pic, DashboardActivity.class);
        // Skipping the photo still signs in, into the institute named Guest, and stores the typed
        // name as the user name.
        assertEquals("Guest", PrefsHelper.getString("institute_name", ""));
        assertEquals("Kiran Joshi", PrefsHelper.getString("user_name", ""));
    }

    @Test
    public void aRegisteredNumberIsSentToLogIn() {
        AuthenticationRegisterUserActivity register = enterMobile("9000000001");
        Ui.waitFor(() -> "This mobile number is already registered. Please log in.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The number field stays shown, so the user can change it or go to log in.
        assertTrue(register.edtMobileNumber.isShown());
    }

    @Test
    public void aWrongCodeIsRefused() {
        // A different new number from the first case, so each case registers its own number.
        AuthenticationRegisterUserActivity register = enterMobile("9000000112");
        Ui.waitFor(() -> register.btnRegisterSecondPhase.isShown());
        assertFalse(register.edtMobileNumber.isShown());
        register.edtUSerName.getEditText().setText("Kiran Joshi");
        register.edtCity.getEditText().setText("Pune");
        register.edtPassword.getEditText().setText("kiran123");
        register.findViewById(R.id.btnRegisterSecondPhase).performClick();
        Intent verifyIntent = Ui.waitForStart(register, AuthenticationRegisterVerifyOtpActivity.class);
        AuthenticationRegisterVerifyOtpActivity verify = Robolectric.buildActivity(AuthenticationRegisterVerifyOtpActivity.class, verifyIntent).setup().get();
        // Types a code certain to differ from the texted one: 111111 when the texted code is
        // 000000, otherwise 000000.
        verify.edtEnterOtp.getEditText().setText("000000".equals(Outbox.lastCode("9000000112")) ? "111111" : "000000");
        verify.findViewById(R.id.btnVerify).performClick();
        Ui.waitFor(() -> "Invalid OTP".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

}
