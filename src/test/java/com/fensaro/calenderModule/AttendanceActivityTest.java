/*
 * Drives the class attendance screen for a signed-in faculty user through the AttendanceScreens
 * helpers: start opens a screen, row returns a list row, click taps a view and dialog returns the
 * open dialog. Each case fills the list, marks or keeps statuses and submits through the submit
 * dialog, sometimes ticking the parent-text box. It then checks the saved toast, the parent text
 * in Outbox and the AttendanceSubmitObj rows left in Realm. Other cases cover a network loss that
 * keeps attendance in Realm until the next online submit, a zero SMS balance, a holiday alert and
 * subject attendance read back through HistoryAttendance.
 */
package com.fensaro.calenderModule;

import static com.fensaro.calenderModule.AttendanceScreens.click;
import static com.fensaro.calenderModule.AttendanceScreens.dialog;
import static com.fensaro.calenderModule.AttendanceScreens.row;
import static com.fensaro.calenderModule.AttendanceScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.attendance.model.AttendanceSubmitObj;

import app.storage.prefs.PrefsHelper;

import com.school365.csi.R;
import com.school365.csi.testing.Outbox;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A teacher takes a class's attendance (the dashboard's "take attendance"), sent through CalendarSyncTask. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceActivityTest {

    /** Every answer the screen awaits arrives and shows before the test ends, none in a later test. */
    @After
    public void answered() {
        AttendanceScreens.settled();
    }

    @Test
    public void teacherMarksAStudentAbsentAndTheParentIsTexted() {
        SignIn.as(SignIn.User.FACULTY);
        AttendanceActivity activity = start(AttendanceActivity.class);
        // Without extras, the screen opens on the faculty's class, "Class 1 A" in the seed.
        assertEquals("Class 1 A", activity.classView.getText().toString());
        RecyclerView list = activity.findViewById(R.id.rvAttendance);
        // The row is looked up before settling and again afterwards, so each check uses the row as
        // it stands once the screen's answers have arrived.
        row(list, 0);
        AttendanceScreens.settled();
        // The status view is held across the click below, so this same view must change from P to
        // A.
        TextView status = row(list, 0).findViewById(R.id.tvElementAttendanceListSelect);
        assertEquals("Rohan Mehta", ((TextView) row(list, 0).findViewById(R.id.etElementAttendanceListName)).getText().toString());
        // A student starts out present.
        assertEquals("P", status.getText().toString());
        // Tapping a row switches its status to A.
        click(row(list, 0));
        assertEquals("A", status.getText().toString());

        click(activity.findViewById(R.id.btAttendanceSubmit));
        // Ticking the dialog's parent box asks for the absent student's parent to be texted.
        Dialog submit = dialog();
        ((CheckBox) submit.findViewById(R.id.cbElementSendParent)).setChecked(true);
        click(submit.findViewById(R.id.btElementSubmit));

        Ui.waitForToast("Attendance saved successfully");
        // The parent text is the student's name, "was absent on" and the attendance date, here
        // today as given by AttendanceScreens.today.
        assertEquals("Rohan Mehta was absent on " + AttendanceScreens.today(), Outbox.lastText("9000000004"));
        // An online submit leaves nothing queued in Realm.
        assertEquals(0, Realm.getDefaultInstance().where(AttendanceSubmitObj.class).findAll().size());
    }

    /** A day's attendance taken before shows; a student changed to absent stays absent through a search and is sent so. */
    @Test
    public void aChangeToTakenAttendanceOutlastsASearch() {
        SignIn.as(SignIn.User.FACULTY);
        // Seeds attendance already taken for that date before the screen opens.
        AttendanceScreens.taken("2025-09-01", 1);
        // The extras open the screen on class 1 and the seeded date rather than on today.
        AttendanceActivity activity = start(AttendanceActivity.class, new Intent(RuntimeEnvironment.getApplication(), AttendanceActivity.class)
                .putExtra("class_id", "1").putExtra("date", "2025-09-01").putExtra("departmentId", 1));
        RecyclerView list = activity.findViewById(R.id.rvAttendance);
        row(list, 0);
        AttendanceScreens.settled();
        // The seeded attendance shows the student present.
        assertEquals("P", ((TextView) row(list, 0).findViewById(R.id.tvElementAttendanceListSelect)).getText().toString());
        // Marks the student absent, then filters the list by name; the change must survive the
        // filtering.
        click(row(list, 0));
        ((EditText) activity.findViewById(R.id.etAttendanceSearch)).setText("Rohan");
        assertEquals("A", ((TextView) row(list, 0).findViewById(R.id.tvElementAttendanceListSelect)).getText().toString());

        click(activity.findViewById(R.id.btAttendanceSubmit));
        Dialog submit = dialog();
        ((CheckBox) submit.findViewById(R.id.cbElementSendParent)).setChecked(true);
        click(submit.findViewById(R.id.btElementSubmit));
        Ui.waitForToast("Attendance saved successfully");
        // The text carries the date from the intent, not today.
        assertEquals("Rohan Mehta was absent on 2025-09-01", Outbox.lastText("9000000004"));
    }

    /**
     * Without a network the attendance stays in Realm; the next attendance taken online sends both. The server's answers
     * are handled without holding the screen up; the toast follows.
     */
    @Test
    public void offlineAttendanceIsSentWithTheNextOne() {
        SignIn.as(SignIn.User.FACULTY);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the submit below cannot reach the server.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AttendanceActivity offline = start(AttendanceActivity.class);
        row(offline.findViewById(R.id.rvAttendance), 0);
        AttendanceScreens.settled();
        submit(offline);
        // The offline toast says the data is kept for syncing.
        assertEquals(offline.getString(R.string.data_saved_network_connected_sync), ShadowToast.getTextOfLatestToast());
        // One AttendanceSubmitObj row holds the offline attendance.
        assertEquals(1, Realm.getDefaultInstance().where(AttendanceSubmitObj.class).findAll().size());

        // The network is back before the second screen opens, so this submit goes online.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        AttendanceActivity online = start(AttendanceActivity.class);
        row(online.findViewById(R.id.rvAttendance), 0);
        AttendanceScreens.settled();
        submit(online);
        // Measures the longest stretch the main thread was held while waiting for Realm's queue to
        // empty, that is, for both attendances to be sent.
        long held = Ui.longestHold(() -> Realm.getDefaultInstance().where(AttendanceSubmitObj.class).findAll().isEmpty());
        // A hold of 5,000 ms or more fails, with the measured time in the message.
        assertTrue("the main thread was held for " + held + " ms", held < 5_000);
        Ui.waitForToast("Attendance saved successfully");
    }

    /** A text to parents needs an SMS balance: at zero nothing is kept or sent. */
    @Test
    public void parentTextIsRefusedAtZeroBalance() {
        SignIn.as(SignIn.User.FACULTY);
        // A balance of 0 is stored before the screen opens.
        PrefsHelper.put("remainingBalance", 0);
        AttendanceActivity activity = start(AttendanceActivity.class);
        row(activity.findViewById(R.id.rvAttendance), 0);
        AttendanceScreens.settled();
        click(activity.findViewById(R.id.btAttendanceSubmit));
        Dialog submit = dialog();
        ((CheckBox) submit.findViewById(R.id.cbElementSendParent)).setChecked(true);
        click(submit.findViewById(R.id.btElementSubmit));
        // The refusal shows immediately after the click, with no wait.
        assertEquals(activity.getString(R.string.insufficient_balance), ShadowToast.getTextOfLatestToast());
        // Nothing is queued in Realm and the screen stays open.
        assertTrue(Realm.getDefaultInstance().where(AttendanceSubmitObj.class).findAll().isEmpty());
        assertFalse(activity.isFinishing());
    }

    /** A holiday of the class (Independence Day in the seed) is announced; OK leaves the screen. */
    @Test
    public void holidayIsAnnounced() {
        SignIn.as(SignIn.User.FACULTY);
        // The extras match what a history row passes: class name and id, the seeded holiday date,
        // the check flag, an empty subject with id "0" and department 1.
        Intent historyRow = new Intent(RuntimeEnvironment.getApplication(), AttendanceActivity.class)
                .putExtra("class_name", "Class 1 A").putExtra("class_id", "1").putExtra("date", "2025-08-15")
                .putExtra("check", true).putExtra("subject_name", "").putExtra("subject_id", "0").putExtra("departmentId", 1);
        AttendanceActivity activity = start(AttendanceActivity.class, historyRow);
        // The alert names the holiday, and its positive button is the OK.
        click(AttendanceScreens.alert("Independence Day is a holiday, attendance can't be taken.").getButton(Dialog.BUTTON_POSITIVE));
        // OK closes the screen.
        assertTrue(activity.isFinishing());
    }

    /** Attendance of one subject: its students are listed and the history shows the subject. */
    @Test
    public void subjectAttendanceIsKeptForTheSubject() {
        SignIn.as(SignIn.User.FACULTY);
        AttendanceActivity activity = start(AttendanceActivity.class);
        row(activity.findViewById(R.id.rvAttendance), 0);
        AttendanceScreens.settled();
        // Tapping the subject field opens the subject picker dialog.
        click(activity.findViewById(R.id.etAttendanceSubject));
        Dialog picker = dialog();
        // The picker's list; the subject at position 1 of its adapter gets ticked.
        android.widget.ListView subjects = picker.findViewById(R.id.lvDialogClass);
        ((CheckBox) subjects.getAdapter().getView(1, null, subjects).findViewById(R.id.cbElementClassName)).setChecked(true);
        click(picker.findViewById(R.id.tvDialogClassOK));
        // The header shows the chosen subject; trim drops the spacing around the name.
        assertEquals("Mathematics", activity.classText.getText().toString().trim());
        // Choosing a subject reloads the list, so the row is waited for and settled again.
        row(activity.findViewById(R.id.rvAttendance), 0);
        AttendanceScreens.settled();
        submit(activity);
        Ui.waitForToast("Attendance saved successfully");

        // The history for today must list the attendance just saved.
        HistoryAttendance history = start(HistoryAttendance.class, new Intent(RuntimeEnvironment.getApplication(), HistoryAttendance.class)
                .putExtra("date", AttendanceScreens.today()));
        android.widget.ListView list = history.findViewById(R.id.lvAdminView);
        Ui.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        TextView subject = list.getAdapter().getView(0, null, list).findViewById(R.id.tvElementSubject);
        // The subject text ends with the subject's name, after whatever precedes it.
        assertTrue(subject.getText().toString().endsWith("Mathematics"));
    }

    /**
     * Submits with the dialog as it opens, without touching the parent-text box.
     */
    private static void submit(AttendanceActivity activity) {
        click(activity.findViewById(R.id.btAttendanceSubmit));
        click(dialog().findViewById(R.id.btElementSubmit));
    }
}
