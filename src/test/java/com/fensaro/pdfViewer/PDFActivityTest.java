/*
 * Builds the PDF viewer twice for a signed-in student. The first test has no permission: it
 * accepts the dialog shown on setup and checks the read-storage request and its code 123. The
 * second test grants the permission first and passes a cache file that was never written, then
 * checks for the not-available toast.
 */
package com.fensaro.pdfViewer;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The PDF viewer asks for read-storage permission (request 123) before it shows the file. */
@RunWith(RobolectricTestRunner.class)
public class PDFActivityTest {

    @Test
    public void storagePermissionIsAskedFirst() {
        SignIn.as(SignIn.User.STUDENT);
        // Setup alone shows a dialog before any request is made; pressing its positive button is
        // what makes the permission request.
        PDFActivity pdf = Robolectric.buildActivity(PDFActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PDFActivity.class)).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The condition is already true, so this returns once Ui.waitFor has done whatever it does
        // before its first check.
        Ui.waitFor(() -> true);
        ShadowActivity.PermissionsRequest request = shadowOf(pdf).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        org.junit.Assert.assertEquals(123, request.requestCode);
    }

    /** A file that can't be opened says so instead of leaving the screen empty. */
    @Test
    public void aFileThatCantBeOpenedSaysSo() {
        SignIn.as(SignIn.User.STUDENT);
        // Granted up front, so the viewer goes on to open the file instead of asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Only a path in the cache directory; the file is never created, so opening it fails.
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.pdf");
        Robolectric.buildActivity(PDFActivity.class, new Intent(RuntimeEnvironment.getApplication(), PDFActivity.class)
                .setData(Uri.fromFile(gone))).setup();
        org.junit.Assert.assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pdf_not_available),
                ShadowToast.getTextOfLatestToast());
    }
}
