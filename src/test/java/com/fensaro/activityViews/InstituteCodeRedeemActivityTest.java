package com.fensaro.activityViews;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.fensaro.authenticationModule.AuthenticationLoginActivity;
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

/**
 * A member of the guest institute opens Redeem in the dashboard's drawer, joins the school with its code (as a
 * student) and goes home; a code of an expired institute is refused with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class InstituteCodeRedeemActivityTest {

    @After
    public void answersArrive() {
        Ui.settle();
    }

    /** The seeded guest user (Neha Kapoor, institute "Guest") logs in through the login screen; returns the dashboard's Intent. */
    static Intent logInAsGuest() {
        AuthenticationLoginActivity login = SignIn.typed("9000000005", "guest123");
        return Ui.waitForStart(login, DashboardActivity.class);
    }

    private InstituteCodeRedeemActivity activity;

    private AlertDialog redeem(Intent intent, String code, int role) {
        activity = Robolectric.buildActivity(InstituteCodeRedeemActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_institute_code)).setText(code);
        ((Spinner) activity.findViewById(R.id.spinner_institute_code)).setSelection(role);
        activity.findViewById(R.id.btn_institute_code).performClick();
        Ui.waitFor(() -> answer() != null);
        return answer();
    }

    /** The shown dialog with the server's message (the dashboard behind may show its own dialogs meanwhile), or null. */
    private static AlertDialog answer() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing()
                    && dialog.findViewById(android.R.id.message) != null
                    && ((TextView) dialog.findViewById(android.R.id.message)).getText().length() > 0) return (AlertDialog) dialog;
        }
        return null;
    }

    @Test
    public void aGuestJoinsTheSchoolWithItsCodeFromTheDrawer() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, logInAsGuest()).setup().get();
        String redeem = dashboard.getString(R.string.redeem);
        Ui.waitFor(() -> DrawerActivityTest.row(dashboard.drawerList, redeem) >= 0);
        DrawerActivityTest.tap(dashboard, redeem);

        AlertDialog status = redeem(Ui.waitForStart(dashboard, InstituteCodeRedeemActivity.class), "GVS01", 1);
        assertEquals("You have joined Green Valley School", ((TextView) status.findViewById(android.R.id.message)).getText().toString());
        status.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Ui.waitForStart(activity, DashboardActivity.class);
    }

    @Test
    public void anExpiredInstitutesCodeIsRefused() {
        SignIn.as(SignIn.User.STUDENT);
        AlertDialog status = redeem(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), InstituteCodeRedeemActivity.class), "HVA02", 1);
        assertEquals("Hill View Academy has expired", ((TextView) status.findViewById(android.R.id.message)).getText().toString());
    }
}
