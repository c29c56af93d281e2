/*
 * Walks a faculty user through attaching a PDF to the day's attendance, saving it, and reopening
 * that attendance from the dashboard's history to check and delete the stored document. Screens
 * are not started for real: each one is built from the Intent its caller recorded as started for a
 * result. Results go back through receiveResult with that same request Intent, so the order of
 * calls follows the app's own navigation. The @After hook waits until every pending answer has
 * arrived, so none reaches a later test.
 */
package com.fensaro.calenderModule;

import static com.fensaro.calenderModule.AttendanceScreens.click;
import static com.fensaro.calenderModule.AttendanceScreens.row;
import static com.fensaro.calenderModule.AttendanceScreens.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The attendance's documents: a teacher attaches a file to the attendance; editing it later, the document is removed. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceAttachmentActivityTest {

    /** Every answer the screen awaits arrives and shows before the test ends, none in a later test. */
    @After
    public void answered() {
        // Runs after each test body, so a late server answer cannot reach views of a test that has
        // already finished.
        AttendanceScreens.settled();
    }

    /**
     * Looks the list up again on every call instead of keeping it, so the waits in lambdas below
     * read the screen's current adapter.
     */
    private static ListView documents(AttendanceAttachmentActivity screen) {
        return screen.findViewById(R.id.lvDiscussionAttachmentList);
    }

    @Test
    public void documentIsSentWithTheAttendanceAndRemovedLater() throws IOException {
        SignIn.as(SignIn.User.FACULTY);
        AttendanceActivity attendance = start(AttendanceActivity.class);
        // Waiting for the first row of the attendance list shows the class's students have loaded;
        // settled() then lets the remaining requests finish before the menu is used.
        row(attendance.findViewById(R.id.rvAttendance), 0);
        AttendanceScreens.settled();
        shadowOf(attendance).clickMenuItem(R.id.action_attendance_attachment);
        // The recorded Intent is kept as opened so that the attach screen's result can later be
        // handed back against the same request.
        ShadowActivity.IntentForResult opened = shadowOf(attendance).getNextStartedActivityForResult();
        AttendanceAttachmentActivity attach = start(AttendanceAttachmentActivity.class, opened.intent);

        // The document button starts a picker for a result; the test writes a small file in the
        // app's files directory and answers the picker with its path under "SELECTED_DOCS".
        click(attach.findViewById(R.id.btDiscussionAttachmentDocument));
        File register = new File(RuntimeEnvironment.getApplication().getFilesDir(), "register.pdf");
        Files.write(register.toPath(), "%PDF-1.4 attendance register".getBytes());
        shadowOf(attach).receiveResult(shadowOf(attach).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_DOCS", new ArrayList<>(Collections.singletonList(register.getPath()))));
        // One path was picked, so the list holds exactly one row.
        assertEquals(1, documents(attach).getAdapter().getCount());
        // tapped, the document opens in a PDF viewer, which is handed a content URI it may read
        click(documents(attach).getAdapter().getView(0, null, documents(attach)).findViewById(R.id.linearAttachmentParent));
        // The started activity carries the real viewer Intent inside EXTRA_INTENT, and that inner
        // Intent's data must use the content scheme rather than a file path.
        Intent viewer = shadowOf(attach).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", viewer.getData().getScheme());
        ((EditText) attach.findViewById(R.id.etAttachmentContent)).setText("Register page");
        // Saving sets the attach screen's result Intent, which is passed on to the attendance
        // screen as the answer to opened.
        shadowOf(attach).clickMenuItem(R.id.action_save);
        shadowOf(attendance).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(attach).getResultIntent());

        // Submit opens a confirmation dialog, whose own submit button sends the attendance; the
        // toast confirms the save.
        click(attendance.findViewById(R.id.btAttendanceSubmit));
        click(AttendanceScreens.dialog().findViewById(R.id.btElementSubmit));
        Ui.waitForToast("Attendance saved successfully");

        // the dashboard's attendance history, the attendance opened to edit, its documents
        Intent fromDashboard = new Intent(RuntimeEnvironment.getApplication(), AttendanceActivity.class)
                .putExtra("date", AttendanceScreens.today()).putExtra("fromDashboard", true);
        // With today's date and fromDashboard set, the attendance screen starts the history screen
        // for a result as soon as it is built.
        AttendanceActivity edit = start(AttendanceActivity.class, fromDashboard);
        ShadowActivity.IntentForResult listed = shadowOf(edit).getNextStartedActivityForResult();
        HistoryAttendance history = start(HistoryAttendance.class, listed.intent);
        ListView rows = history.findViewById(R.id.lvAdminView);
        Ui.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        View row = rows.getAdapter().getView(0, null, rows);
        // The visible attachment icon on the history row shows that the saved attendance carries
        // the document.
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgAttachment).getVisibility());
        click(row.findViewById(R.id.btElementAdminViewTake));
        // Taking the row sets the history screen's result; delivering it loads that attendance
        // into edit.
        shadowOf(edit).receiveResult(listed.intent, Activity.RESULT_OK, shadowOf(history).getResultIntent());

        shadowOf(edit).clickMenuItem(R.id.action_attendance_attachment);
        AttendanceAttachmentActivity stored = start(AttendanceAttachmentActivity.class, shadowOf(edit).getNextStartedActivityForResult().intent);
        // The caption typed before saving comes back with the stored attendance.
        assertEquals("Register page", ((EditText) stored.findViewById(R.id.etAttachmentContent)).getText().toString());
        View document = documents(stored).getAdapter().getView(0, null, documents(stored));
        assertEquals("register.pdf", ((TextView) document.findViewById(R.id.tvElementAttechmentName)).getText().toString());
        click(document.findViewById(R.id.ivElementAttechmentDelete));
        // The removal is awaited instead of asserted at once, because the row may only drop once
        // the screen has handled the delete.
        Ui.waitFor(() -> documents(stored).getAdapter().getCount() == 0);
    }
}
