/*
 * Shows TestDashboardFragment in a bare activity after storing the class and membership in
 * preferences, then follows each row's start button. Today's test opens the secured test screen,
 * is answered and submitted, and leads to the result screen. Yesterday's test leads straight to
 * the result with rank, score, details and solutions, and a teacher gets the insights screen
 * instead. A non-member gets only a toast, and the premium test shows a become-premium popup.
 */
package com.fensaro.classroom.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.storage.prefs.PrefsHelper;

/**
 * The class's test tab (TestDashboardFragment, as the class's pager shows it once the class card has stored the
 * class and the membership) lists the tests; a student takes today's test on the secured test screen and sees the
 * result page; a premium test stays closed to a member who is not premium.
 */
@RunWith(RobolectricTestRunner.class)
public class TestDashboardFragmentTest {

    @After
    public void answersArrive() {
        Ui.settle();
    }

    @Test
    public void studentTakesTodaysTestAndSeesTheResult() {
        // The start button of today's test opens a popup headed with the test's name.
        FragmentActivity tab = openTab();
        clickStart(tab, "Maths Unit Test");
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Maths Unit Test", ((TextView) popup.findViewById(R.id.tvPopupHeaderPop)).getText().toString());
        TextView start = popup.findViewById(R.id.btStatPop);
        assertEquals(tab.getString(R.string.start_upper), start.getText().toString());
        start.performClick();

        // The test screen is started for a result, so the wait looks at the activities started for
        // a result.
        Ui.waitFor(() -> shadowOf(tab).peekNextStartedActivityForResult() != null);
        Intent testIntent = shadowOf(tab).getNextStartedActivityForResult().intent;
        assertEquals(RightDrawerActivity.class.getName(), testIntent.getComponent().getClassName());
        RightDrawerActivity test = Robolectric.buildActivity(RightDrawerActivity.class, testIntent).setup().get();
        // FLAG_SECURE on the window keeps the test out of screenshots and the recents preview.
        assertNotEquals(0, test.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        // The first question's views appear once the questions have loaded.
        Ui.waitFor(() -> test.findViewById(R.id.tvAnsTwoHeaderQuestion) != null);

        // 7 + 5 = 12 (B, right), 9 - 4 = 5 (B, wrong), a triangle's sides: 3 (A, right)
        answer(test, R.id.tvAnsTwoHeaderQuestion);
        answer(test, R.id.tvAnsTwoHeaderQuestion);
        answer(test, R.id.tvAnsOneHeaderQuestion);
        // After the last question, Next shows the submit dialog.
        Dialog submit = ShadowDialog.getLatestDialog();
        submit.findViewById(R.id.btYesSubmit).performClick();
        // Waits for a new dialog, the completed one with its text view, to take the submit
        // dialog's place.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != submit
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvTextCom) != null);
        Dialog completed = ShadowDialog.getLatestDialog();
        assertEquals(test.getString(R.string.test_completed_answer_saved),
                ((TextView) completed.findViewById(R.id.tvTextCom)).getText().toString());
        // The completed dialog's result button starts the result screen.
        completed.findViewById(R.id.btResultCom).performClick();

        Intent resultIntent = shadowOf(test).getNextStartedActivity();
        assertEquals(FragmentHelperActivity.class.getName(), resultIntent.getComponent().getClassName());
        ActivityController<FragmentHelperActivity> resultScreen = Robolectric.buildActivity(FragmentHelperActivity.class, resultIntent).setup();
        FragmentHelperActivity result = resultScreen.get();
        TextView score = result.findViewById(R.id.tvScoreLeader);
        // Two of three answers right give a score containing 4/6.
        Ui.waitFor(() -> score.getText().toString().contains("4/6"));

        // the solutions of a test not yet over don't come: the user leaves the screen before that answer, which is dropped
        result.findViewById(R.id.btSolutionLeader).performClick();
        // Runs the solutions fragment's transaction, so the loading dialog it shows is the latest
        // dialog when cancel is called.
        result.getSupportFragmentManager().executePendingTransactions();
        ShadowDialog.getLatestDialog().cancel();
        // The result screen is destroyed while the solutions request is still pending.
        resultScreen.pause().stop().destroy();
        // Settling after the destroy lets that pending answer arrive after the screen is gone.
        Ui.settle();
    }

    @Test
    public void studentSeesTheRankAndTheSolutionsOfYesterdaysTest() {
        FragmentActivity tab = openTab();
        clickStart(tab, "Science Weekly Test");
        // Yesterday's test is over, so start opens the result screen directly, with a plain start.
        Intent resultIntent = shadowOf(tab).getNextStartedActivity();
        assertEquals(FragmentHelperActivity.class.getName(), resultIntent.getComponent().getClassName());
        FragmentHelperActivity result = Robolectric.buildActivity(FragmentHelperActivity.class, resultIntent).setup().get();
        TextView rank = result.findViewById(R.id.tvUserRankLeader);
        // She is the only attendee, so her rank is 1 out of 1 and the top five holds one row.
        Ui.waitFor(() -> rank.getText().toString().equals("Your Rank 1 Out of 1"));
        assertTrue(((TextView) result.findViewById(R.id.tvScoreLeader)).getText().toString().contains("10/15"));
        ViewGroup topFive = result.findViewById(R.id.llTopFive);
        assertEquals(1, topFive.getChildCount());

        // the detailed result: 2 right, 1 wrong
        result.findViewById(R.id.btnViewDetail).performClick();
        Intent detailIntent = shadowOf(result).getNextStartedActivity();
        DetailExamResultActivity detail = Robolectric.buildActivity(DetailExamResultActivity.class, detailIntent).setup().get();
        assertEquals("2", ((TextView) detail.findViewById(R.id.tvCorrectNoLeader)).getText().toString());
        assertEquals("1", ((TextView) detail.findViewById(R.id.tvINCorrectNoLeader)).getText().toString());

        // The solutions of a finished test do come, and the first question shows as Q : 1.
        result.findViewById(R.id.btSolutionLeader).performClick();
        Ui.waitFor(() -> result.findViewById(R.id.tvQueNoSolution) != null
                && "Q : 1".equals(((TextView) result.findViewById(R.id.tvQueNoSolution)).getText().toString()));
    }

    /** The loading dialog cancelled, Next tapped before the solutions arrive: the screen waits for them. */
    @Test
    public void nextBeforeTheSolutionsArriveWaitsForThem() {
        FragmentActivity tab = openTab();
        clickStart(tab, "Science Weekly Test");
        FragmentHelperActivity result = Robolectric.buildActivity(FragmentHelperActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        result.findViewById(R.id.btSolutionLeader).performClick();
        result.getSupportFragmentManager().executePendingTransactions();
        // Cancelling the loading dialog leaves the solutions screen without its data.
        ShadowDialog.getLatestDialog().cancel();
        // Next is tapped before the solutions arrive; the wait checks that the screen shows
        // question 1 once they do.
        result.findViewById(R.id.btNextSolution).performClick();
        Ui.waitFor(() -> "Q : 1".equals(((TextView) result.findViewById(R.id.tvQueNoSolution)).getText().toString()));
    }

    @Test
    public void teacherWhoSetTheTestSeesItsInsights() {
        // For the teacher, the same start button starts the insights screen instead of the result.
        FragmentActivity tab = openTab(SignIn.User.FACULTY, true);
        clickStart(tab, "Science Weekly Test");
        Intent insightsIntent = shadowOf(tab).getNextStartedActivity();
        // The insights screen is chosen by identifier 0 on the intent; the -1 default makes a
        // missing extra fail the check.
        assertEquals(0, insightsIntent.getIntExtra("identifier", -1));
        FragmentHelperActivity insights = Robolectric.buildActivity(FragmentHelperActivity.class, insightsIntent).setup().get();
        TextView attendees = insights.findViewById(R.id.tvAttAdmin);
        // The attendee text starts with the leader board's attendees label once the insights have
        // loaded.
        Ui.waitFor(() -> attendees.getText().toString().startsWith(insights.getString(R.string.leaderBoardAttendees)));
        assertEquals(1, ((ViewGroup) insights.findViewById(R.id.llTopFiveAdmin)).getChildCount());
    }

    @Test
    public void aUserWhoIsNotAMemberCannotTakeTheTest() {
        // is_member is false: signed in, but not a member of the class.
        FragmentActivity tab = openTab(SignIn.User.STUDENT, false);
        clickStart(tab, "Maths Unit Test");
        assertEquals(tab.getString(R.string.you_cant_appear_for_test), ShadowToast.getTextOfLatestToast());
        // No popup was shown at all, so the latest dialog is still null.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void premiumTestStaysClosedToAMemberWhoIsNotPremium() {
        FragmentActivity tab = openTab();
        clickStart(tab, "Olympiad Mock Test");
        Dialog popup = ShadowDialog.getLatestDialog();
        TextView start = popup.findViewById(R.id.btStatPop);
        // For a member who is not premium, the popup's button offers premium membership instead of
        // start.
        assertEquals(tab.getString(R.string.become_premium_member), start.getText().toString());
        start.performClick();
        Dialog premium = ShadowDialog.getLatestDialog();
        // Tapping it opens a second dialog, and no test screen is started.
        assertNotEquals(popup, premium);
        assertEquals(null, shadowOf(tab).peekNextStartedActivityForResult());
    }

    private static FragmentActivity openTab() {
        // Defaults to a student who is a member.
        return openTab(SignIn.User.STUDENT, true);
    }

    /** Signs in the user, stores the class as the class card does, and shows the test tab. */
    private static FragmentActivity openTab(SignIn.User user, boolean member) {
        SignIn.as(user);
        PrefsHelper.put("class_id", "1");
        PrefsHelper.put("class_name", "Class 1 A");
        // is_member decides whether start opens the popup or only shows a toast.
        PrefsHelper.put("is_member", member);
        // Saved before the fragment is added, so the fragment reads this class.
        PrefsHelper.save();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TestDashboardFragment fragment = new TestDashboardFragment();
        // commitNow attaches the fragment at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The adapter is waited for until it holds the class's three tests.
        Ui.waitFor(() -> fragment.adapter != null && fragment.adapter.getCount() == 3);
        return host;
    }

    private static void clickStart(FragmentActivity tab, String testName) {
        ListView list = tab.findViewById(R.id.lvtestdeshboard);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Matches the exam name exactly; the first matching row's start is clicked and the
            // search ends.
            if (testName.equals(((TextView) row.findViewById(R.id.tvExamNameTestDesh)).getText().toString())) {
                row.findViewById(R.id.btStartTestDesh).performClick();
                return;
            }
        }
        // No row with that name fails the test and names the missing test.
        throw new AssertionError("no row " + testName);
    }

    /** Picks an option of the question shown and goes on to the next one (after the last: the submit dialog). */
    private static void answer(RightDrawerActivity test, int option) {
        test.findViewById(option).performClick();
        Ui.waitFor(() -> true);
        test.findViewById(R.id.btNextQuestions).performClick();
        Ui.waitFor(() -> true);
    }
}
