package com.fensaro.activityViews;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import android.app.AlertDialog;

import com.fensaro.authenticationModule.AuthenticationLoginActivity;
import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 10: a member of the guest institute joins the school with its code (as a student) and goes home; a code of an
 * expired institute is refused with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class InstituteCodeRedeemActivityTest {

    @After
    public void answersArrive() {
        Ui.settle();
    }

    /** The seeded guest user (Neha Kapoor, institute "Guest") logs in through the login screen. */
    static void logInAsGuest() {
        AuthenticationLoginActivity login = Robolectric.buildActivity(AuthenticationLoginActivity.class).setup().get();
        TextInputLayout country = login.findViewById(R.id.edtCountry);
        country.getEditText().performClick();
        Ui.waitFor(() -> !country.getEditText().getText().toString().isEmpty());
        login.<TextInputLayout>findViewById(R.id.edtMobileNumber).getEditText().setText("9000000005");
        login.<TextInputLayout>findViewById(R.id.edtPassword).getEditText().setText("guest123");
        login.findViewById(R.id.btnLogin).performClick();
        Ui.waitForStart(login, DashboardActivity.class);
    }

    private InstituteCodeRedeemActivity activity;

    private AlertDialog redeem(String code, int role) {
        activity = Robolectric.buildActivity(InstituteCodeRedeemActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_institute_code)).setText(code);
        ((Spinner) activity.findViewById(R.id.spinner_institute_code)).setSelection(role);
        activity.findViewById(R.id.btn_institute_code).performClick();
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aGuestJoinsTheSchoolWithItsCode() {
        logInAsGuest();
        AlertDialog status = redeem("GVS01", 1);
        assertEquals("You have joined Green Valley School", ((TextView) status.findViewById(android.R.id.message)).getText().toString());
        status.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Ui.waitForStart(activity, DashboardActivity.class);
    }

    @Test
    public void anExpiredInstitutesCodeIsRefused() {
        SignIn.as(SignIn.User.STUDENT);
        AlertDialog status = redeem("HVA02", 1);
        assertEquals("Hill View Academy has expired", ((TextView) status.findViewById(android.R.id.message)).getText().toString());
    }
}
