/*
 * Robolectric tests drive the AddEvent screen as a user would: they open it with extras, fill its
 * fields, pick department, standards and class through the shared selection dialog, and press
 * save. They then check whether the screen finishes, which toasts appear, the text sent, the
 * stored balance, or what a picker hands back. `open` builds the activity, and `row`, `tick` and
 * `ok` act on whichever dialog was shown last, so each must follow the click that opened that
 * dialog. `chooseClass1A` chains them for department, then standards, then class. Other screens
 * are either built from the intents AddEvent starts or answered directly with `receiveResult`.
 */
package com.fensaro.calenderModule.Event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.storage.prefs.PrefsHelper;


import com.fensaro.calenderModule.CustomizeAudience;
import com.fensaro.calenderModule.templetModule.TemplateListingActivity;
import com.school365.csi.R;
import com.school365.csi.testing.Outbox;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Create an event, a note/SMS or a target (AddEvent with its "note" extra), from the dashboard cards and
 * the calendar's action buttons, for the classes of the signed-in user's department (offline data).
 */
@RunWith(RobolectricTestRunner.class)
public class AddEventTest {

    /**
     * The caller's extras are merged into an explicit intent for AddEvent, and setup() runs the
     * activity through create, start and resume so its views and listeners exist when it is
     * returned.
     */
    static AddEvent open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEvent.class).putExtras(extras);
        return Robolectric.buildActivity(AddEvent.class, intent).setup().get();
    }

    /** The row of the selection dialog on screen that shows the text. */
    static View row(String text) {
        // Only the most recent dialog is searched, so a row of an earlier dialog that is still
        // open is never found.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.lvDialogClass);
        // With no view to reuse, the adapter builds the row for position i. A click on it reaches
        // only the listeners the adapter attaches in getView.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (text.equals(((TextView) row.findViewById(R.id.tvElementFacultyName)).getText().toString())) return row;
        }
        // Failing with the missing text names the absent row instead of leaving a null to fail
        // later.
        throw new AssertionError("no row " + text);
    }

    /**
     * A click toggles the box, so ticking the same text twice leaves it unticked.
     */
    static void tick(String text) {
        ((CheckBox) row(text).findViewById(R.id.cbElementClassName)).performClick();
    }

    /**
     * Confirms the latest dialog, which must be the one the preceding field opened.
     */
    static void ok() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogClassOK).performClick();
    }

    /** Department "Primary", all its standards, and Class 1 A. */
    static void chooseClass1A(AddEvent activity) {
        // Each field click opens the dialog that the next row, tick or ok call reads as latest.
        // Department, standards and class are chosen in that order, each confirmed before the next
        // field is clicked.
        activity.departmentField.performClick();
        row("Primary").performClick();
        activity.standardField.performClick();
        // The label is read from the app's resources, so the row is found by the same text the
        // dialog shows.
        tick(activity.getString(R.string.allStandard));
        ok();
        activity.classField.performClick();
        tick("Class 1 A");
        ok();
    }

    @Test
    public void adminSendsAnEventWithATextToTheClass() {
        SignIn.as(SignIn.User.ADMIN);
        // The balance is read before the save so the decrease can be checked relative to it,
        // whatever value the sign-in left.
        int balance = PrefsHelper.get("remainingBalance", 0);
        AddEvent activity = open(new Intent().putExtra("checkCalender", true).putExtra("fromParentDashboard", true));
        activity.titleField.setText("Sports Day");
        activity.descriptionField.setText("Races on the main ground.");
        chooseClass1A(activity);
        // Each chosen class name is followed by a space, so one class gives a trailing space.
        assertEquals("Class 1 A ", activity.classField.getText().toString());
        assertEquals("1 " + activity.getString(R.string.member_selected), activity.audienceField.getText().toString());
        // Ticking the SMS box makes the save also send a text and spend balance.
        activity.smsBox.setChecked(true);

        activity.findViewById(R.id.btnAddEventSave).performClick();
        // The screen is finishing right after the click, before the creation toast is checked.
        assertTrue(activity.isFinishing());
        Ui.waitForToast("Event created");
        // The text sent is the title, a colon and a space, then the description.
        assertEquals("Sports Day: Races on the main ground.", Outbox.lastText("9000000003"));
        // One text to the one selected member lowers the balance by exactly 1.
        assertEquals(balance - 1, PrefsHelper.get("remainingBalance", 0));
    }

    @Test
    public void facultyPicksTheAudienceOfANote() {
        SignIn.as(SignIn.User.FACULTY);
        // A note opened with announce and message extras, as the SMS/Note card does.
        AddEvent activity = open(new Intent().putExtra("note", 1).putExtra("isForAnnounce", true)
                .putExtra("title", "Send SMS/Note").putExtra("isMessage", true));
        activity.titleField.setText("Bring crayons");
        chooseClass1A(activity);

        activity.audienceField.performClick();
        // Clicking the audience field starts CustomizeAudience for a result. The test builds that
        // screen from the same intent instead of letting it launch.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        CustomizeAudience audience = Robolectric.buildActivity(CustomizeAudience.class, picker.intent).setup().get();
        ListView members = (ListView) audience.findViewById(R.id.lvCustomizeAudience);
        // The member list is filled after setup returns, so the adapter is read only once it holds
        // the single member of Class 1 A.
        Ui.waitFor(() -> members.getAdapter() != null && members.getAdapter().getCount() == 1);
        View student = members.getAdapter().getView(0, null, members);
        assertEquals("Rohan Mehta", ((TextView) student.findViewById(R.id.etElementCustomizeAudienceName)).getText().toString());
        ((CheckBox) student.findViewById(R.id.cbElementCustomizeAudienceParent)).performClick();
        // The done menu item sets RESULT_OK together with the selection, which the next line hands
        // back to AddEvent with the original request intent.
        shadowOf(audience).clickMenuItem(R.id.action_done);
        assertEquals(Activity.RESULT_OK, shadowOf(audience).getResultCode());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(audience).getResultIntent());
        // After the picker's result, the audience still counts one selected member.
        assertEquals("1 " + activity.getString(R.string.member_selected), activity.audienceField.getText().toString());

        activity.findViewById(R.id.btnAddEventSave).performClick();
        Ui.waitForToast("Note created");
    }

    @Test
    public void aTextIsRefusedAtAZeroBalanceAndATitleIsNeeded() {
        SignIn.as(SignIn.User.ADMIN);
        PrefsHelper.put("remainingBalance", 0);
        // A note opened without a title, on a balance forced to 0.
        AddEvent activity = open(new Intent().putExtra("note", 1));
        chooseClass1A(activity);
        // With no title, save stops at the title check, and this toast appears first.
        activity.findViewById(R.id.btnAddEventSave).performClick();
        assertEquals(activity.getString(R.string.please_enter_title), ShadowToast.getTextOfLatestToast());

        activity.titleField.setText("Fees reminder");
        activity.smsBox.setChecked(true);
        // With a title and SMS on, the zero balance is checked next and the save is refused.
        activity.findViewById(R.id.btnAddEventSave).performClick();
        assertEquals(activity.getString(R.string.insufficient_balance), ShadowToast.getTextOfLatestToast());
        // A refused save leaves the screen open.
        assertFalse(activity.isFinishing());
        // The balance label's text is used only as the failure message; the check is that the
        // shown value ends in " 0".
        assertTrue(activity.getString(R.string.balance_sms) + " 0", activity.balanceView.getText().toString().endsWith(" 0"));
    }

    @Test
    public void facultyTakesTheTextOfATemplate() {
        SignIn.as(SignIn.User.FACULTY);
        AddEvent activity = open(new Intent().putExtra("note", 1));
        // The template button starts TemplateListingActivity for a result with request code 9001.
        activity.findViewById(R.id.btnAddEventTemplate).performClick();
        ShadowActivity.IntentForResult list = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TemplateListingActivity.class.getName(), list.intent.getComponent().getClassName());
        assertEquals(9001, list.requestCode);
        // The result carries a title and a description, and AddEvent copies them into its fields.
        shadowOf(activity).receiveResult(list.intent, Activity.RESULT_OK,
                new Intent().putExtra("title", "Holiday notice").putExtra("description", "The school stays closed tomorrow."));
        assertEquals("Holiday notice", activity.titleField.getText().toString());
        // The character count shown once the template text has been taken is "47/1".
        assertEquals("47/1", activity.characterCountView.getText().toString());
    }

    @Test
    public void facultySetsATargetForTheClass() {
        SignIn.as(SignIn.User.FACULTY);
        // Extra note 21 opens the form for a target, which also asks for a subject.
        AddEvent activity = open(new Intent().putExtra("note", 21));
        activity.titleField.setText("Learn the times tables");
        chooseClass1A(activity);
        // No field is clicked before this tick, so the Mathematics row is found in whichever
        // dialog is latest after the class is confirmed.
        tick("Mathematics");
        ok();
        // Like class names, each chosen subject is followed by a space.
        assertEquals("Mathematics ", activity.subjectField.getText().toString());

        activity.findViewById(R.id.btnAddEventSave).performClick();
        Ui.waitForToast("Target created");
    }

    @Test
    public void adminEditsAnEventFromItsDetails() {
        SignIn.as(SignIn.User.ADMIN);
        // The JSON holds the fields the editor reads: id, type, title, description, date, time,
        // address and the class list.
        String json = "{\"schedule_id\":1,\"schedule_type\":\"1\",\"title\":\"Annual Day\",\"description\":\"Annual day celebrations in the school hall.\","
                + "\"schedule_date\":\"2030-01-15\",\"start_time\":\"10:00:00\",\"address\":\"School hall\",\"class_list\":[{\"class_id\":\"1\",\"class_name\":\"Class 1 A\"}]}";
        // The json and check extras open the form prefilled for editing an existing event.
        AddEvent activity = open(new Intent().putExtra("json", json).putExtra("check", true));
        assertEquals("Annual Day", activity.titleField.getText().toString());
        // The stored date is shown as day, short month name and year.
        assertEquals("15 Jan 2030", activity.dateField.getText().toString());
        // The stored 24-hour time is shown in 12-hour form with AM or PM.
        assertEquals("10:00 AM", activity.timeField.getText().toString());
        activity.titleField.setText("Annual Day and prize giving");
        activity.findViewById(R.id.btnAddEventSave).performClick();
        Ui.waitForToast("Event updated");

        // The delivery report is opened on its own for event 1 to read back the saved title;
        // classId is passed as a bracketed list string.
        Intent report = new Intent(RuntimeEnvironment.getApplication(), com.fensaro.calenderModule.DeliveryReport.class)
                .putExtra("event_id", "1").putExtra("EventType", "event").putExtra("classId", "[1]");
        Activity details = Robolectric.buildActivity(com.fensaro.calenderModule.DeliveryReport.class, report).setup().get();
        Ui.waitFor(() -> "Annual Day and prize giving".equals(((TextView) details.findViewById(R.id.tv_event_title)).getText().toString()));
    }

    /** The server's answer to a sent event is handled without holding the screen up; its toast follows. */
    @Test
    public void theScreenIsNotHeldUpByTheAnswer() {
        SignIn.as(SignIn.User.ADMIN);
        AddEvent activity = open(new Intent().putExtra("checkCalender", true));
        activity.titleField.setText("Parents meeting");
        chooseClass1A(activity);
        activity.findViewById(R.id.btnAddEventSave).performClick();
        // The longest hold of the main thread is measured while no EventModel is stored yet, that
        // is, while the answer to the save is still pending.
        long held = Ui.longestHold(() -> Realm.getDefaultInstance().where(EventModel.class).findAll().isEmpty());
        // The hold must stay below 5,000 ms.
        assertTrue("the main thread was held for " + held + " ms", held < 5_000);
        Ui.waitForToast("Event created");
    }

    /** The backend's copy of the event with the title, as the admin reads it (event_detail). */
    static String savedEvent(String title) throws IOException {
        // Event ids 1 to 9 are fetched in turn, and the first body containing the exact quoted
        // title is returned. An IOException from any request ends the loop and is thrown to the
        // test.
        for (int id = 1; id < 10; id++) {
            URL url = new URL("https://school-portal.example/api/calendar/event_detail?institute_user_id=101&event_id=" + id);
            try (InputStream in = url.openStream()) {
                String event = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (event.contains("\"title\":\"" + title + "\"")) return event;
            }
        }
        // An empty string when no id matched makes any later `contains` check fail.
        return "";
    }

    /** A photo taken for the event goes to the camera as a content uri (from Android 7 a file uri leaving the app throws) and is attached. */
    @Test
    public void adminTakesAPhotoForTheEvent() {
        SignIn.as(SignIn.User.ADMIN);
        // as on a device, the public folders such as DCIM lie in the shared storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        AddEvent activity = open(new Intent().putExtra("checkCalender", true));
        View attach = activity.findViewById(R.id.btnAddEventAttachment);
        // the user scrolls the form down to its attach button
        for (int drags = 0; drags < 10 && !Ui.drawnWhole(attach); drags++) {
            Ui.drag(activity.findViewById(android.R.id.content), -400);
        }
        Ui.tap(attach);
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first choice of the attachment dialog is tapped.
        Ui.tap(choices.getListView().getChildAt(0));
        // the list takes a tap once its pressed state has shown
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // The started intent wraps the camera intent in EXTRA_INTENT, and the photo's destination
        // is that inner intent's EXTRA_OUTPUT.
        Uri output = camera.intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // The authority is the package name followed by ".provider".
        assertEquals(activity.getPackageName() + ".provider", output.getAuthority());
        // No data is returned, so AddEvent must take the photo from the output uri it chose.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The attachment list names the photo by a file name starting with "MyCC_".
        assertTrue(((String) activity.attachmentList.getAdapter().getItem(0)).startsWith("MyCC_"));
    }

    @Test
    public void adminSendsAnEventWithAPhoto() throws Exception {
        SignIn.as(SignIn.User.ADMIN);
        AddEvent activity = open(new Intent().putExtra("checkCalender", true));
        activity.titleField.setText("Science fair");
        chooseClass1A(activity);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "stall.jpg");
        // Three bytes are enough for a file that exists and has content.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        activity.findViewById(R.id.btnAddEventAttachment).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        // The gallery's answer is a file uri to the photo in the cache directory.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The attachment list shows the file's name, not its path.
        assertEquals("stall.jpg", activity.attachmentList.getAdapter().getItem(0));

        activity.findViewById(R.id.btnAddEventSave).performClick();
        Ui.waitForToast("Event created");
        // The backend's copy of the event lists the photo under file_name.
        assertTrue(savedEvent("Science fair").contains("\"file_name\":\"stall.jpg\""));
    }
}
