package com.fensaro.announcement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job 50: publish an announcement, from the list's add button. */
@RunWith(RobolectricTestRunner.class)
public class AddAnnouncementActivityTest {

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 8000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static AddAnnouncementActivity openNew() {
        AddAnnouncementActivity activity = Robolectric.buildActivity(AddAnnouncementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddAnnouncementActivity.class)).setup().get();
        Ui.waitFor(() -> activity.rvSelectInstitute.getAdapter().getItemCount() > 0);
        return activity;
    }

    /** Picks the institute, all its departments and every role. */
    static void chooseWholeSchool(AddAnnouncementActivity activity) {
        ((CheckBox) row(activity.rvSelectInstitute, 0).findViewById(R.id.cb_role)).performClick();
        ((CheckBox) row(activity.rvSelectDepartment, 0).findViewById(R.id.cbSelectAll)).performClick();
        activity.cbRoleSelectAll.performClick();
    }

    @Test
    public void adminPublishesToTheWholeSchoolAndStudentsReadIt() {
        SignIn.as(SignIn.User.ADMIN);
        AddAnnouncementActivity activity = openNew();
        activity.edtAnnouncementText.setText("Sports day is on Friday.");
        chooseWholeSchool(activity);

        activity.btnPublish.performClick();
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.announcement_published), ShadowToast.getTextOfLatestToast());

        SignIn.as(SignIn.User.STUDENT);
        AnnouncementListActivity list = AnnouncementListActivityTest.open();
        assertEquals("Sports day is on Friday.", AnnouncementListActivityTest.text(
                AnnouncementListActivityTest.row(list.rvAnnouncementList, 0), R.id.txtMessageNew));
        assertEquals("Asha Rao", AnnouncementListActivityTest.text(
                AnnouncementListActivityTest.row(list.rvAnnouncementList, 0), R.id.txtSenderName));
    }

    @Test
    public void adminEditsAnAnnouncementFromTheListMenu() {
        SignIn.as(SignIn.User.ADMIN);
        AnnouncementListActivity list = AnnouncementListActivityTest.open();
        int count = list.rvAnnouncementList.getAdapter().getItemCount();
        AnnouncementListActivityTest.pickFromMenu(AnnouncementListActivityTest.rowWith(list.rvAnnouncementList, AnnouncementListActivityTest.WELCOME), 0);
        Intent edit = shadowOf(list).getNextStartedActivity();

        AddAnnouncementActivity activity = Robolectric.buildActivity(AddAnnouncementActivity.class, edit).setup().get();
        assertEquals(AnnouncementListActivityTest.WELCOME, activity.edtAnnouncementText.getText().toString());
        assertEquals(activity.getString(R.string.update), activity.btnPublish.getText().toString());
        Ui.waitFor(() -> activity.selectedRoles.size() == 4 && activity.selectedDepartments.size() == 2);
        activity.edtAnnouncementText.setText("Welcome back: the new year starts on Monday.");
        activity.btnPublish.performClick();
        AnnouncementListActivityTest.press(DialogInterface.BUTTON_POSITIVE);
        Ui.waitFor(activity::isFinishing);

        AnnouncementListActivity again = AnnouncementListActivityTest.open();
        assertTrue(AnnouncementListActivityTest.rowWith(again.rvAnnouncementList, "Welcome back: the new year starts on Monday.") != null);
        assertEquals(count, again.rvAnnouncementList.getAdapter().getItemCount());
    }

    @Test
    public void publishingWantsAnAudienceAndATextOrARecording() {
        SignIn.as(SignIn.User.FACULTY);
        AddAnnouncementActivity activity = openNew();

        activity.btnPublish.performClick();
        assertEquals(activity.getString(R.string.plz_select_role), ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();

        chooseWholeSchool(activity);
        activity.btnPublish.performClick();
        Ui.waitFor(() -> activity.getString(R.string.plz_add_recording_title).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());
    }
}
