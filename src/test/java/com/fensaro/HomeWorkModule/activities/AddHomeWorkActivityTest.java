/*
 * Robolectric tests that drive the homework screen as signed-in users. Each test builds the
 * activity with a mode extra and lays out its subject list at a fixed size so the cards' views
 * exist. It then acts through clicks, dialogs and hand-delivered activity results. The staff tests
 * attach a file through the attachment screen, pass that screen's result back to the homework
 * screen, and save. One of them then deletes the upload and saves again. The parent test first
 * posts homework straight to the server with OkHttp and then opens the read-only mode. The tests
 * share static helpers that take the activity, plus a one-element array that carries the
 * attachment request between calls.
 */
package com.fensaro.HomeWorkModule.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** Set homework for a class (staff) and read it (students, parents), from the dashboard's homework card. */
@RunWith(RobolectricTestRunner.class)
public class AddHomeWorkActivityTest {

    /** The screens' last answers arrive before the next test starts (late, they would run in a later test). */
    @After
    public void answersArrived() {
        // Runs after every test, whether it passed or failed.
        Ui.settled();
    }

    /** The screen as the dashboard's homework card opens it: AddHomework 2 for students and parents, else 1. */
    static AddHomeWorkActivity open(int mode) {
        // The mode travels under the "AddHomework" extra, and setup() takes the activity through
        // create, start and resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddHomeWorkActivity.class).putExtra("AddHomework", mode);
        AddHomeWorkActivity activity = Robolectric.buildActivity(AddHomeWorkActivity.class, intent).setup().get();
        // Every caller looks up card 0 or card 1 right away, so the condition requires the subject
        // list to have rows.
        Ui.waitFor(() -> activity.rvSubjectList.getAdapter().getItemCount() > 0);
        return activity;
    }

    static View card(RecyclerView list, int position) {
        // A RecyclerView creates child views only during layout, so the list is measured at
        // exactly 1080 wide and at most 8000 tall, then laid out. A row lying below 8000 pixels
        // gets no view, and findViewByPosition returns null for it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 8000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View card, int id) {
        // An id missing from the card makes findViewById return null, and the call then throws.
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /** Writes the first card's (Mathematics) homework and saves it; waits for the list the server then answers. */
    static void setMathsHomework(AddHomeWorkActivity activity, String homework, String message) {
        // Card 0 is the first subject, which the staff tests assert is Mathematics.
        View maths = card(activity.rvSubjectList, 0);
        ((TextView) maths.findViewById(R.id.edtHWDescription)).setText(homework);
        maths.findViewById(R.id.txtHomeworkSave).performClick();
        // the save's answer asks for the list again: the user waits for both answers
        Ui.settle();
        // The toast tells a first save ("added") from a save of homework that already exists
        // ("updated"). The second check requires that the server assigned an id above 0 and that
        // the description came back unchanged.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertTrue(activity.homeWorkList.get(0).getHomework_id() > 0 && homework.equals(activity.homeWorkList.get(0).getDescription()));
    }

    /** The attachment screen that a card's attach button opens (for a result, as the homework screen starts it). */
    static HomeWorkAttachmentActivity openAttachments(AddHomeWorkActivity activity, ShadowActivity.IntentForResult[] started) {
        // Robolectric records the started activity but does not launch it. The request is
        // therefore kept in started[0], so the test can later return the attachment screen's
        // result under that same intent, and the screen is built by hand from it.
        card(activity.rvSubjectList, 0).findViewById(R.id.imgAttechment).performClick();
        started[0] = shadowOf(activity).getNextStartedActivityForResult();
        return Robolectric.buildActivity(HomeWorkAttachmentActivity.class, started[0].intent).setup().get();
    }

    /**
     * Takes a constant such as DialogInterface.BUTTON_POSITIVE. Idling the main looper runs the
     * work the click posted before the caller asserts.
     */
    static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A file the user picks, in the app's files. */
    static String file(Activity activity, String name, String content) throws IOException {
        // Overwrites any earlier file of that name; the content is written in the platform's
        // default charset.
        File file = new File(activity.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes());
        }
        return file.getPath();
    }

    /** The teacher's homework of today for a subject of Class 1 A, set as the homework screen sends it. */
    static void homeworkSetByTeacher(int subjectId, String homework) throws IOException {
        // The US locale keeps the date digits ASCII whatever the default locale, so the homework
        // is stored as today's.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
        // homework_id 0 is the value an unsaved subject shows before its first save. The homework
        // text goes into the JSON unescaped, so it must contain no double quote or backslash.
        okhttp3.RequestBody form = new okhttp3.FormBody.Builder().add("institute_id", "1").add("year_id", "1").add("role_id", "2")
                .add("date", today).add("institute_user_id", "102").add("classroomid", "1").add("departmentid", "1").add("user_id", "2")
                .add("homework_id", "0").add("data", "[{\"subject_id\":" + subjectId + ",\"description\":\"" + homework + "\"}]").build();
        try (okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url("https://school.example/api/homework/storehomework").post(form).build()).execute()) {
            // The body is read once; try-with-resources closes the response even if the assertion
            // fails.
            assertTrue(answer.body().string().contains("\"status\":0"));
        }
    }

    /**
     * The faculty user starts on Class 1 A, and its first card is Mathematics.
     */
    @Test
    public void teacherSetsTheDaysMathematicsHomeworkWithAWorksheet() throws IOException {
        SignIn.as(SignIn.User.FACULTY);
        AddHomeWorkActivity activity = open(1);
        assertEquals("Class 1 A", activity.etClass.getText().toString());
        assertEquals("Mathematics", text(card(activity.rvSubjectList, 0), R.id.txtSubjectName));

        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        HomeWorkAttachmentActivity attachments = openAttachments(activity, started);
        // The file tab starts a picker for a result, and the test answers it with a SELECTED_DOCS
        // list holding one path.
        attachments.navigation.findViewById(R.id.navigation_file).performClick();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(file(attachments, "worksheet.pdf", "%PDF-1.4"));
        shadowOf(attachments).receiveResult(shadowOf(attachments).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_DOCS", picked));
        // The pick opens a dialog; after its negative button the attachment list holds exactly the
        // one file.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, attachments.lvHomeworkAttechmentlist.getAdapter().getCount());
        // Going back finishes the attachment screen with a result code and intent, which are
        // delivered to the homework screen under the original request.
        attachments.onBackPressed();
        shadowOf(activity).receiveResult(started[0].intent, shadowOf(attachments).getResultCode(), shadowOf(attachments).getResultIntent());
        assertEquals("worksheet.pdf", text(card((RecyclerView) card(activity.rvSubjectList, 0).findViewById(R.id.rvAttechmentName), 0), R.id.txtAttechmentName));

        setMathsHomework(activity, "Exercise 4.2, sums 1 to 10", "Homework added successfully");
        View maths = card(activity.rvSubjectList, 0);
        assertEquals("Exercise 4.2, sums 1 to 10", text(maths, R.id.edtHWDescription));
        assertTrue(activity.homeWorkList.get(0).getMedia().get(0).getPath().startsWith("https://"));
        assertEquals("worksheet.pdf", text(card((RecyclerView) maths.findViewById(R.id.rvAttechmentName), 0), R.id.txtAttechmentName));
    }

    /**
     * The admin chooses row 1 of the class dialog (Class 1 B) and confirms with OK.
     */
    @Test
    public void teacherRemovesAnUploadedFile() throws IOException {
        SignIn.as(SignIn.User.ADMIN);
        AddHomeWorkActivity activity = open(1);
        // another class of the department: Class 1 B
        activity.etClass.performClick();
        android.widget.ListView classes = ShadowDialog.getLatestDialog().findViewById(R.id.lvDialogClass);
        classes.getAdapter().getView(1, null, classes).findViewById(R.id.tvElementFacultyName).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogClassOK).performClick();
        // After a pick, the class field ends with a space, unlike the preset "Class 1 A".
        assertEquals("Class 1 B ", activity.etClass.getText().toString());
        // the list shown until Class 1 B's answer (Class 1 A's) can look the same: the user waits for the answer
        Ui.settle();
        // Class 1 B has two subjects and the first has homework_id 0, so the save below is a first
        // add.
        assertTrue(activity.classId == 2 && activity.homeWorkList.size() == 2 && activity.homeWorkList.get(0).getHomework_id() == 0);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        HomeWorkAttachmentActivity attachments = openAttachments(activity, started);
        attachments.navigation.findViewById(R.id.navigation_image).performClick();
        // the image chooser: from the gallery, one photo
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(file(attachments, "board.jpg", "JPEG"));
        shadowOf(attachments).receiveResult(shadowOf(attachments).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        attachments.onBackPressed();
        shadowOf(activity).receiveResult(started[0].intent, shadowOf(attachments).getResultCode(), shadowOf(attachments).getResultIntent());
        setMathsHomework(activity, "Copy the board", "Homework added successfully");

        // The helper overwrites started[0] with the new request, so the result below goes back
        // under it.
        HomeWorkAttachmentActivity again = openAttachments(activity, started);
        View row = again.lvHomeworkAttechmentlist.getAdapter().getView(0, null, again.lvHomeworkAttechmentlist);
        row.findViewById(R.id.ivElementAttechmentDelete).performClick();
        // Deletion waits for the confirm dialog's positive button.
        press(DialogInterface.BUTTON_POSITIVE);
        Ui.waitFor(() -> again.lvHomeworkAttechmentlist.getAdapter().getCount() == 0);
        assertEquals("Attachment deleted", ShadowToast.getTextOfLatestToast());
        again.onBackPressed();
        shadowOf(activity).receiveResult(started[0].intent, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        // This save sees an existing id, hence "updated". The reloaded list carries no media.
        setMathsHomework(activity, "Copy the board neatly", "Homework updated successfully");
        assertEquals(0, activity.homeWorkList.get(0).getMedia().size());
    }

    @Test
    public void parentReadsTheHomeworkTheTeacherSet() throws IOException {
        // Posted before sign-in because the helper sends its own fixed user and class ids. Subject
        // 2 shows as card 1.
        homeworkSetByTeacher(2, "Read chapter 5 aloud");
        SignIn.as(SignIn.User.PARENT);
        AddHomeWorkActivity activity = open(2);
        View english = card(activity.rvSubjectList, 1);
        assertEquals("English", text(english, R.id.txtSubjectName));
        assertEquals("Read chapter 5 aloud", text(english, R.id.edtHWDescription));
        assertEquals("Vikram Nair", text(english, R.id.txtGivenByData));
        assertEquals("No Status yet", text(english, R.id.txtHomeWorkStatus));
        // In mode 2 the save button is GONE, so the reader cannot edit.
        assertEquals(View.GONE, english.findViewById(R.id.txtHomeworkSave).getVisibility());
    }

    @Test
    public void savingAnEmptyHomeworkAsksForIt() {
        SignIn.as(SignIn.User.FACULTY);
        AddHomeWorkActivity activity = open(1);
        View english = card(activity.rvSubjectList, 1);
        ((TextView) english.findViewById(R.id.edtHWDescription)).setText("");
        // The description is empty and card 1 has no attachments in this test, so the save is
        // refused.
        english.findViewById(R.id.txtHomeworkSave).performClick();
        assertEquals("Please add homework description or media files", ShadowToast.getTextOfLatestToast());
    }
}
