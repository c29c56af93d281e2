/*
 * Robolectric tests open ExamResult for an exam and read one student's score, rank, percentage and
 * top-five rows once the score text is filled. A second open after going offline must show the
 * score at once from what the first open stored. The settle helper runs after each test.
 */
package com.fensaro.calenderModule.Exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One student's result for an exam: rank, score, percentage and the top five. */
@RunWith(RobolectricTestRunner.class)
public class ExamResultTest {

    @After
    public void answersArrive() {
        Ui.settle();
    }

    static ExamResult open(String examId) {
        // The exam id and the I_id extra, set to "1", select the result to load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamResult.class).putExtra("examId", examId).putExtra("I_id", "1");
        return Robolectric.buildActivity(ExamResult.class, intent).setup().get();
    }

    @Test
    public void studentSeesTheirRankScoreAndTheTopFive() {
        SignIn.as(SignIn.User.STUDENT);
        ExamResult result = open("2");
        TextView score = result.findViewById(R.id.tvScoreLeader);
        // The result arrives after setup, so the score is read only once its text is non-empty.
        Ui.waitFor(() -> score.getText().length() > 0);

        // Score 142 of 200 follows the "Your Score : " label and a line break.
        assertEquals("Your Score : \n142/200", score.getText().toString());
        assertTrue(((TextView) result.findViewById(R.id.tvUserRankLeader)).getText().toString().startsWith("Your Rank 1"));
        // 142/200 = 0.71 is shown as 71% after a leading space.
        assertEquals(" 71%", ((TextView) result.findViewById(R.id.totalQuestionLeader)).getText().toString());
        assertEquals("Mid Term's result", result.getSupportActionBar().getTitle().toString());
        LinearLayout topFive = result.findViewById(R.id.llTopFive);
        // Only one student has a result, so the top five holds one row.
        assertEquals(1, topFive.getChildCount());
        assertEquals("Rohan Mehta", ((TextView) topFive.getChildAt(0).findViewById(R.id.tvNameLeader)).getText().toString());
    }

    @Test
    public void offlineTheLastResultLoadedIsShown() {
        SignIn.as(SignIn.User.STUDENT);
        // The online load stores the result for later offline use.
        TextView online = open("2").findViewById(R.id.tvScoreLeader);
        Ui.waitFor(() -> online.getText().length() > 0);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        ExamResult offline = open("2");
        // Offline, the score is already set when setup returns, with no wait.
        assertEquals("Your Score : \n142/200", ((TextView) offline.findViewById(R.id.tvScoreLeader)).getText().toString());
    }
}
