/*
 * Robolectric tests of the user profile screen, each opened with an Intent that carries a user id
 * and name and is waited on until the profile has loaded. The tests read its text fields, find
 * rows in its lists with rowWith, and tap cards through tapShown, which scrolls the view into
 * place first. Each then checks the Intent the tap started or the dialog it showed. The picture
 * test goes through the chooser result and the crop screen, hands the crop's result back to the
 * profile, and reopens the profile to show that the server kept the picture.
 */
package com.fensaro.userDirectoryModule.activity;

import static com.fensaro.userDirectoryModule.activity.DirectoryScreens.click;
import static com.fensaro.userDirectoryModule.activity.DirectoryScreens.rowWith;
import static com.fensaro.userDirectoryModule.activity.DirectoryScreens.start;
import static com.fensaro.userDirectoryModule.activity.DirectoryScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.model.UserProfile;
import com.fensaro.userRemarksModule.RemarkTimeLineActivity;
import com.fensaro.userSummery.activity.UserSummeryDetailsActivity;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A user's profile (student, parent's child, staff) and a new profile picture. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {

    /** The Intent AppUtils.openUserProfile and the leave rows build (user id and name). */
    private static Intent profileOf(String userId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class);
        // The screen reads the user by these two extra keys; other keys would leave it without a
        // user to load.
        intent.putExtra("STUDENT_ID", userId);
        intent.putExtra("STUDENT_NAME", name);
        return intent;
    }

    private static UserProfileActivity open(Intent intent) {
        UserProfileActivity activity = start(UserProfileActivity.class, intent);
        // userProfile is set once the server's reply arrives, so tests that read fields start only
        // after that.
        Ui.waitFor(() -> activity.userProfile != null);
        return activity;
    }

    @Test
    public void staffSeeAStudentsProfileAndOpenItsClass() {
        SignIn.as(SignIn.User.ADMIN);
        UserProfileActivity activity = open(profileOf("3", "Rohan Mehta"));

        assertEquals("Rohan Mehta", text(activity, R.id.txtName));
        assertEquals("Student | Class 1 A", text(activity, R.id.txtRoleName));
        assertEquals("Meera Mehta", text(activity, R.id.txtParent1Name));
        assertEquals("9000000004", text(activity, R.id.txtParent1Contact));
        // isShown() is false when the view or any ancestor is not visible, so a student with one
        // parent shows no second parent line.
        assertFalse(activity.findViewById(R.id.txtParent2Name).isShown());
        assertEquals("GR1001", text(activity, R.id.txtGrNumber));
        // The student has exactly one exam analysis entry in the server's data.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rvExamAnalysis)).getAdapter().getItemCount());

        View row = rowWith(activity.findViewById(R.id.rvClassDetails), R.id.txtClassName, "Class 1 A");
        assertEquals("RollNo : 1", ((TextView) row.findViewById(R.id.txtRollNo)).getText().toString());
        // A plain performClick() would skip the scroll; tapShown brings the class card on screen
        // first and taps it where it is drawn.
        tapShown(row.findViewById(R.id.cardViewContainer));
        Intent summary = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserSummeryDetailsActivity.class.getName(), summary.getComponent().getClassName());
        // Both the id and the listType extras are "1" for this class.
        assertEquals("1", summary.getStringExtra("id"));
        assertEquals("1", summary.getStringExtra("listType"));

        tapShown(activity.findViewById(R.id.cardRemark));
        Intent timeline = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemarkTimeLineActivity.class.getName(), timeline.getComponent().getClassName());
        // The timeline receives the whole user as a Parcelable extra, not just an id.
        assertEquals("Rohan Mehta", timeline.<UserProfile.UserBean>getParcelableExtra("UserBean").getName());
        // the card counts the remarks its timeline lists (the private one is in neither)
        RecyclerView remarks = start(RemarkTimeLineActivity.class, timeline).findViewById(R.id.rvRemarkList);
        // The timeline loads its remarks asynchronously, so its count is read only once it is
        // non-zero.
        Ui.waitFor(() -> remarks.getAdapter().getItemCount() > 0);
        // The number on the profile's remark card must equal the number of rows the timeline
        // lists.
        assertEquals(text(activity, R.id.remarkCount), String.valueOf(remarks.getAdapter().getItemCount()));
    }

    /** The profile's cards open the user's details and the institute's extra fields. */
    @Test
    public void detailCardsListTheUsersDetailsAndExtraFields() {
        SignIn.as(SignIn.User.ADMIN);
        UserProfileActivity activity = open(profileOf("3", "Rohan Mehta"));

        click(activity.findViewById(R.id.cardViewUserDetails));
        UserProfileDetailsActivity details = DirectoryScreens.next(activity, UserProfileDetailsActivity.class);
        // Details are listed as name and value rows; the gender row is found by its field name.
        View gender = rowWith(details.findViewById(R.id.recyclerViewDetails), R.id.txtFieldName, "Gender");
        assertEquals("M", ((TextView) gender.findViewById(R.id.txtFieldValue)).getText().toString());

        // The second card opens the same details screen, but listing the institute's extra fields.
        click(activity.findViewById(R.id.constraintCard2));
        UserProfileDetailsActivity other = DirectoryScreens.next(activity, UserProfileDetailsActivity.class);
        View blood = rowWith(other.findViewById(R.id.recyclerViewDetails), R.id.txtFieldName, "Blood group");
        assertEquals("B+", ((TextView) blood.findViewById(R.id.txtFieldValue)).getText().toString());
    }

    /** The parent's child card: no wallet, and the class summary is refused. */
    @Test
    public void parentSeesTheChildButNotTheClassSummary() {
        SignIn.as(SignIn.User.PARENT);
        Intent intent = profileOf("3", "Rohan Mehta");
        // The OPEN_AS_A_PARENT extra with "1" opens the profile as a parent sees a child.
        intent.putExtra("OPEN_AS_A_PARENT", "1");
        UserProfileActivity activity = open(intent);

        assertEquals("Student | Class 1 A", text(activity, R.id.txtRoleName));
        // The wallet line is hidden for a parent.
        assertFalse(activity.findViewById(R.id.txtWalletTransaction).isShown());
        tapShown(rowWith(activity.findViewById(R.id.rvClassDetails), R.id.txtClassName, "Class 1 A").findViewById(R.id.cardViewContainer));
        // Nothing is started; the refusal is shown in a dialog instead.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // android.R.id.message is the platform id of an alert dialog's message text.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.accessDeniedCallDetails), message.getText().toString());
    }

    @Test
    public void staffProfileListsTheClassesTheyTeach() {
        SignIn.as(SignIn.User.ADMIN);
        // User id 2 is a staff member, so the screen shows teaching lists instead of parent lines.
        UserProfileActivity activity = open(profileOf("2", "Vikram Nair"));

        assertEquals("Faculty", text(activity, R.id.txtRoleName));
        assertTrue(activity.findViewById(R.id.recyclerViewClassTeacherDetails).isShown());
        // The found row is not used; rowWith serves as the check that the class is listed.
        rowWith(activity.findViewById(R.id.recyclerViewClassTeacherDetails), R.id.txtFieldValue, "Class 1 A");
        View subject = rowWith(activity.findViewById(R.id.recyclerViewSubjectTeacherDetails), R.id.txtFieldValue, "Mathematics");
        // In a subject row the field name holds the class and the field value holds the subject.
        assertEquals("Class 1 A", ((TextView) subject.findViewById(R.id.txtFieldName)).getText().toString());
        assertFalse(activity.findViewById(R.id.txtParent1Name).isShown());
    }

    @Test
    public void newProfilePictureIsUploadedAndKept() throws Exception {
        SignIn.as(SignIn.User.ADMIN);
        UserProfileActivity activity = open(profileOf("3", "Rohan Mehta"));

        click(activity.findViewById(R.id.txtChangeProfilePicture));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The change picture link starts a chooser, not the gallery directly.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser's result carries the picture's file URI as its data, as a gallery pick
        // would.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture()));

        // After receiving the picture, the profile starts the crop screen.
        Intent cropIntent = shadowOf(activity).getNextStartedActivity();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        // The crop screen's button is found by its label, since its id is not referenced here.
        click(button(crop.getWindow().getDecorView(), "Crop"));
        // The crop's own result code and Intent are passed back to the profile, which then uploads
        // the cropped picture.
        shadowOf(activity).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        Ui.waitFor(() -> activity.getString(R.string.uploadSuccessMessage).equals(ShadowToast.getTextOfLatestToast()));

        // A freshly opened profile loads the user again from the server, so a URL under /uploads/
        // shows that the upload was stored.
        UserProfileActivity again = open(profileOf("3", "Rohan Mehta"));
        click(again.findViewById(R.id.civProfilePic));
        Intent full = shadowOf(again).getNextStartedActivity();
        assertEquals(ProfilePicOrVideoActivity.class.getName(), full.getComponent().getClassName());
        assertTrue(full.getStringExtra("URL").contains("/uploads/"));
    }

    /** Scrolls the profile to the view, as a user does, and taps it where it is drawn. */
    private static void tapShown(View view) {
        // Running 20 ms of main-looper work lets pending layout passes finish, so the view has its
        // size before the rectangle is built from it.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        // The rectangle covers the whole view in its own coordinates; passing true asks the
        // parents to scroll at once, without animation.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Ui.tap(view);
    }

    /** A picture in the gallery, as a file. */
    private static Uri picture() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // A 40 × 30 solid blue bitmap is enough to pass through the chooser, crop and upload.
        bitmap.eraseColor(Color.BLUE);
        // The same cache file name is used on every call, so each call overwrites the last
        // picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static Button button(View view, String label) {
        // contentEquals compares the label with the button's CharSequence text without converting
        // it to a String first.
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            // Depth-first search in child order; the first matching button found is returned, and
            // null if none matches.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }
}
