/*
 * Takes practice test 1 end to end. open downloads its archive into ZipDownloadTask's static
 * folders, reads the unpacked details.json and hands it to start. start stores it in preferences
 * with the test's id and name, then builds the drawer screen. The first test answers two
 * questions, opens the solution of the wrong one and reads the result. The second answers one
 * question, leaves, and reopens from the saved details.json to find the answer kept.
 */
package com.fensaro.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.ZipDownloadTask;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.storage.prefs.PrefsHelper;

/**
 * A practice test of the class, downloaded as the practice list's download button does it (ZipDownloadTask with
 * the list's file_name) and opened as the list's start button opens it (PracticeTestFragment.openPracticeTest: the
 * questions of details.json in "test_questions", then PracticeDrawerActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeDrawerActivityTest {

    /**
     * Address of test 1's archive, handed to ZipDownloadTask.
     */
    private static final String ARCHIVE = "https://school-portal.example/api/practice_test_file?practice_test_id=1";

    @Test
    public void studentPractisesAndSeesScoreAndSolution() throws Exception {
        SignIn.as(SignIn.User.STUDENT);
        PracticeDrawerActivity practice = open();

        // Question 1 (1/2 + 1/4): A is right
        practice.findViewById(R.id.rbQuestionAnsA).performClick();
        // The one button submits an answer, then reads CONTINUE to move on, or RESULT after the
        // last question.
        Button submit = practice.findViewById(R.id.btQuestionSubmit);
        submit.performClick();
        assertEquals(View.VISIBLE, practice.findViewById(R.id.ivQuestionAnsARight).getVisibility());
        assertEquals("CONTINUE", submit.getText().toString());

        // Question 2 (2/3 or 3/5): A is wrong, B is right
        submit.performClick();
        practice.findViewById(R.id.rbQuestionAnsA).performClick();
        submit.performClick();
        assertEquals(View.VISIBLE, practice.findViewById(R.id.ivQuestionAnsAwrong).getVisibility());
        assertEquals(View.VISIBLE, practice.findViewById(R.id.ivQuestionAnsBRight).getVisibility());
        assertEquals("RESULT", submit.getText().toString());

        // The solution button opens the solution of the question on screen, here question 2, which
        // was answered wrong.
        practice.findViewById(R.id.btQuestionSolution).performClick();
        Intent solutionIntent = shadowOf(practice).getNextStartedActivity();
        SolutionQuizActivity solution = Robolectric.buildActivity(SolutionQuizActivity.class, solutionIntent).setup().get();
        assertEquals(View.VISIBLE, solution.findViewById(R.id.ivSolutionYourAnsWrong).getVisibility());
        assertTrue(solution.findViewById(R.id.tvSolutionCorrectOption).isShown());
        // The explanation is loaded into the WebView as HTML, so the check reads the data passed
        // to loadDataWithBaseURL.
        assertTrue(shadowOf(solution.explainAnsView).getLastLoadDataWithBaseURL().data.contains("2/3 = 10/15"));

        // Tapping RESULT starts the result screen.
        submit.performClick();
        Intent resultIntent = shadowOf(practice).getNextStartedActivity();
        assertEquals(Result.class.getName(), resultIntent.getComponent().getClassName());
        Result result = Robolectric.buildActivity(Result.class, resultIntent).setup().get();
        // Question 1 right and question 2 wrong give 1 right, 1 wrong and 2 answered.
        assertEquals("1 " + result.getString(R.string.right), ((TextView) result.findViewById(R.id.tvResultRight)).getText().toString());
        assertEquals("1 " + result.getString(R.string.wrong), ((TextView) result.findViewById(R.id.tvResultWrong)).getText().toString());
        assertEquals("2", ((TextView) result.findViewById(R.id.tvResultAns)).getText().toString());

        // Leaving the result: the institute shows ads, the ad stand-in has none to show, and the screen closes
        result.findViewById(R.id.btExit).performClick();
        Ui.waitFor(result::isFinishing);
    }

    @Test
    public void reopenedPracticeShowsWhatWasAnswered() throws Exception {
        SignIn.as(SignIn.User.STUDENT);
        PracticeDrawerActivity practice = open();
        practice.findViewById(R.id.rbQuestionAnsC).performClick();
        practice.findViewById(R.id.btQuestionSubmit).performClick();
        // The answer is read back from details.json after the screen has finished.
        practice.finish();

        JSONArray saved = new JSONArray(read(new File(ZipDownloadTask.calendarDir + "1/details.json")));
        // Question 1's is_read list keeps the chosen option C under ans.
        assertEquals("C", saved.getJSONObject(0).getJSONArray("is_read").getJSONObject(0).getString("ans"));

        // Reopened from the saved JSON, question 1 comes back answered: submit reads CONTINUE, C
        // is marked wrong and A right, and B can no longer be picked.
        PracticeDrawerActivity again = start(saved.toString());
        assertEquals("CONTINUE", ((Button) again.findViewById(R.id.btQuestionSubmit)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.ivQuestionAnsCwrong).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.ivQuestionAnsARight).getVisibility());
        assertTrue(!again.findViewById(R.id.rbQuestionAnsB).isEnabled());
    }

    /** Downloads practice test 1 and opens it as the practice list does. */
    private static PracticeDrawerActivity open() throws Exception {
        // A bare activity serves as the context the practice list would provide.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // where the practice screens keep the archives and the tests
        ZipDownloadTask.storageDir = CommonUtil.getStorageDir(list);
        ZipDownloadTask.calendarDir = CommonUtil.getCalendarDir(list);
        File testDir = new File(ZipDownloadTask.calendarDir + "1");
        // Clears any earlier download of test 1, so the wait below can only end on this run's
        // unpacking.
        delete(testDir);
        new ZipDownloadTask(list).execute(list, ARCHIVE, "1", "1");
        // The wait ends once a folder named 1 exists inside the test's folder; details.json is
        // read after that.
        Ui.waitFor(() -> new File(testDir, "1").isDirectory());
        return start(read(new File(testDir, "details.json")));
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Deletes depth first, since File.delete fails on a folder that still holds files. listFiles
     * is null for a plain file or a missing path, which ends the recursion, and a failed delete is
     * ignored.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        file.delete();
    }

    private static PracticeDrawerActivity start(String questions) {
        // The right and wrong sounds: the device plays them (Robolectric's media player needs to be told they exist)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // The drawer screen reads its questions, test id and name from these preferences.
        PrefsHelper.put("test_questions", questions);
        PrefsHelper.put("test_id", "1");
        PrefsHelper.put("test_name", "Fractions practice");
        // Removes any right and wrong entries an earlier run stored, so they don't carry into this
        // run's result.
        PrefsHelper.remove("right");
        PrefsHelper.remove("wrong");
        // Committed before the screen is built, so the screen reads these values.
        PrefsHelper.commit();
        PracticeDrawerActivity practice = Robolectric.buildActivity(PracticeDrawerActivity.class).setup().get();
        // The wait ends once the question views are in the screen.
        Ui.waitFor(() -> practice.findViewById(R.id.rbQuestionAnsA) != null);
        return practice;
    }
}
