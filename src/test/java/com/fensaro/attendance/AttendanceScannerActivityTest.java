/*
 * Drives the gate scanner screen under Robolectric. Each code is fed through handleResult as a
 * decoded QR result, the sync card's count label shows how many punches are pending, and tapping
 * the card sends them. One case scans a known code, syncs it and opens the report in the web view.
 * The other scans an unknown code and checks that the server's refusal leaves the punch counted
 * and the card visible.
 */
package com.fensaro.attendance;

import static com.fensaro.calenderModule.AttendanceScreens.click;
import static com.fensaro.calenderModule.AttendanceScreens.start;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.fensaro.activity.CustomWebViewActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

/** Codes scanned at the gate are kept as punches and sent with the sync card. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceScannerActivityTest {

    /** Every answer the screen awaits arrives and shows before the test ends, none in a later test. */
    @After
    public void answered() {
        com.fensaro.calenderModule.AttendanceScreens.settled();
    }

    /**
     * Feeds a code as if the camera had decoded it, with no raw bytes or result points, in QR
     * format; the caller reads the screen only after the wait.
     */
    private static void scan(AttendanceScannerActivity scanner, String code) {
        scanner.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        Ui.waitFor(() -> true);
    }

    @Test
    public void scannedStudentIsSynced() {
        // Robolectric resets qualifiers for each test, so this 360 by 640 dp xhdpi screen applies
        // to this case only.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
        SignIn.as(SignIn.User.ADMIN);
        AttendanceScannerActivity scanner = start(AttendanceScannerActivity.class);
        assertEquals(scanner.getString(R.string.UserAttendance), scanner.getSupportActionBar().getTitle().toString());
        // Before any scan nothing is pending, so the sync card is hidden.
        assertEquals(View.GONE, scanner.findViewById(R.id.cv_sync).getVisibility());
        Ui.tap(scanner.findViewById(R.id.rl_switch_camera));
        // After the camera-switch tap, the last camera opened must be id 1.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        scan(scanner, "GVS103");
        // One scanned code shows as "(1)" on the sync card's count.
        assertEquals("(1)", ((TextView) scanner.findViewById(R.id.tv_sync_count_lbl)).getText().toString());

        Ui.tap(scanner.findViewById(R.id.cv_sync));
        Ui.waitFor(() -> "1 attendance punches saved".equals(ShadowToast.getTextOfLatestToast()));
        // Once the punch is saved, the card hides again because nothing is left to send.
        assertEquals(View.GONE, scanner.findViewById(R.id.cv_sync).getVisibility());

        // The report card must lead to the web view screen.
        Ui.tap(scanner.findViewById(R.id.cv_view_report));
        Ui.waitForStart(scanner, CustomWebViewActivity.class);
    }

    /** A code of no member is refused with the server's message and the punch stays to send again. */
    @Test
    public void unknownCodeIsRefusedAndKept() {
        SignIn.as(SignIn.User.ADMIN);
        AttendanceScannerActivity scanner = start(AttendanceScannerActivity.class);
        scan(scanner, "NOBODY");
        click(scanner.findViewById(R.id.cv_sync));
        Ui.waitFor(() -> "Unknown code NOBODY".equals(ShadowToast.getTextOfLatestToast()));
        // A refused punch keeps the card visible and the count at "(1)", so it can be sent again.
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.cv_sync).getVisibility());
        assertEquals("(1)", ((TextView) scanner.findViewById(R.id.tv_sync_count_lbl)).getText().toString());
    }
}
