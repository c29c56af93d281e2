/*
 * Robolectric tests of the user search screen, each started with a plain Intent as a signed-in
 * user. A test types into the search field, waits with rowWith for the matching row, clicks it,
 * and uses next to build the screen that was started, which fails if a different screen started.
 * One test switches the search category through the popup menu to search by GR number. Another
 * drives the QR scanner by handing its view a generated camera frame.
 */
package com.fensaro.userDirectoryModule.activity;

import static com.fensaro.userDirectoryModule.activity.DirectoryScreens.click;
import static com.fensaro.userDirectoryModule.activity.DirectoryScreens.next;
import static com.fensaro.userDirectoryModule.activity.DirectoryScreens.rowWith;
import static com.fensaro.userDirectoryModule.activity.DirectoryScreens.start;
import static com.fensaro.userDirectoryModule.activity.DirectoryScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Find a user by name, GR number or a scanned QR code and open the profile. */
@RunWith(RobolectricTestRunner.class)
public class SearchUserProfileActivityTest {

    /** The dashboard's "user profile detail" card starts the search with a plain Intent. */
    private static SearchUserProfileActivity openSearch() {
        return start(SearchUserProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchUserProfileActivity.class));
    }

    @Test
    public void nameFindsTheStudentAndOpensTheProfile() {
        SignIn.as(SignIn.User.ADMIN);
        SearchUserProfileActivity search = openSearch();
        ((EditText) search.findViewById(R.id.edtSearch)).setText("roh");

        // rowWith waits until the adapter has bound a row whose text view shows exactly this name,
        // so the search result must have arrived.
        View row = rowWith(search.findViewById(R.id.rvSearchResult), R.id.txtSearchItem, "Rohan Mehta");
        click(row);
        UserProfileActivity profile = next(search, UserProfileActivity.class);
        // The profile loads from the server after it starts, so its role line is waited for, not
        // read at once.
        Ui.waitFor(() -> "Student | Class 1 A".equals(text(profile, R.id.txtRoleName)));
    }

    @Test
    public void unknownGrNumberShowsTheServersMessage() {
        SignIn.as(SignIn.User.FACULTY);
        SearchUserProfileActivity search = openSearch();
        // Clicking the category card opens a PopupMenu, which the shadow records as the latest
        // one.
        click(search.findViewById(R.id.cardCategory));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The shadow's registered listener is called directly with the GR number item, as if the
        // user had chosen it from the menu.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.grNumber));
        ((EditText) search.findViewById(R.id.edtSearch)).setText("GR9999");

        // The server's message for an unknown number appears as a toast.
        Ui.waitFor(() -> "No user found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, search.findViewById(R.id.txtNoDataAvailable).getVisibility());
        // Beyond the empty-state view, the result list itself holds no entries.
        assertEquals(0, search.searchResults.size());
    }

    @Test
    public void scannedQrCodeOpensThatUsersProfile() throws Exception {
        SignIn.as(SignIn.User.ADMIN);
        // The camera permission is granted before the QR card is tapped, so the scanner screen can
        // start without asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SearchUserProfileActivity search = openSearch();
        click(search.findViewById(R.id.qrCard));
        CustomViewFinderScannerActivity scanner = next(search, CustomViewFinderScannerActivity.class);

        // The camera hands the scanner a preview frame showing the student's QR code (the profile's unique id).
        Camera camera = Camera.open(0);
        // The preview size set here is the size the scanner uses to read the frame, so it must
        // match the 320 by 240 frame built below.
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(320, 240);
        camera.setParameters(parameters);
        // The frame is handed straight to the scanner view's preview callback, as a camera would
        // deliver it.
        scanner.scannerView.onPreviewFrame(frame("GVS103", 320, 240), camera);

        // peek, not get, leaves the started Intent in the queue for next() to take and check.
        Ui.waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        UserProfileActivity profile = next(scanner, UserProfileActivity.class);
        Ui.waitFor(() -> "Rohan Mehta".equals(text(profile, R.id.txtName)) && "GR1001".equals(text(profile, R.id.txtGrNumber)));
    }

    /** An NV21 frame (luminance first) with the text as a QR code on white. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // The writer sizes the matrix to at least 200 by 200 modules; the code below uses its
        // actual width and height.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        // An NV21 frame holds a full-size luminance plane plus a half-size chroma plane: 320 × 240
        // = 76800 bytes, × 3 / 2 = 115200 bytes.
        byte[] data = new byte[width * height * 3 / 2];
        // Every byte starts at 255, so the luminance plane reads as white; only that plane is
        // written below.
        java.util.Arrays.fill(data, (byte) 255);
        // Centres the code: for a 200-wide code in a 320-wide frame, left = (320 − 200) / 2 = 60;
        // top = (240 − 200) / 2 = 20.
        int left = (width - code.getWidth()) / 2;
        int top = (height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                // Row-major luminance index: pixel (left + x, top + y) is at (top + y) × width +
                // left + x. Dark modules become 0, i.e. black.
                if (code.get(x, y)) data[(top + y) * width + left + x] = 0;
            }
        }
        return data;
    }
}
