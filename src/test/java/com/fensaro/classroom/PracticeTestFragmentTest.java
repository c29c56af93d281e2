/*
 * Covers the practice tab in two ways. Through the class screen, the third tab's row is tapped
 * once to download the free test and again once it reads start; the practice and result screens
 * are then driven. With PracticeTestFragment alone in a bare activity, the premium row shows a
 * message instead of opening anything. Both tests clear calendar folder 1 first, so the free test
 * starts undownloaded.
 */
package com.fensaro.classroom;

import static com.fensaro.classroom.ClassroomActivityTest.shownRow;
import static com.fensaro.classroom.ClassroomActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.fensaro.classroom.adapter.ClassroomPagerAdapter;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

/**
 * The class's third tab (practice) lists the class's practice tests; a free one is downloaded, taken and
 * scored; a premium one (PracticeTestFragment with the class's arguments, as the class's pager shows it) stays closed
 * to a member who is not premium.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeTestFragmentTest {

    @After
    public void answersArrive() {
        Ui.settle();
    }

    @Test
    public void studentTakesAPracticeTestFromTheClassThirdTabAndSeesTheScore() {
        SignIn.as(SignIn.User.STUDENT);
        // Removes an earlier download of test 1, so the row's button begins as a download and not
        // as start.
        delete(new File(com.fensaro.classroom.utill.CommonUtil.getCalendarDir(RuntimeEnvironment.getApplication()) + "1"));
        ClassRoomDetaiilActivity detail = ClassRoomDetaiilActivityTest.openClass("Class 1 A");
        ViewPager pager = detail.findViewById(R.id.pager_class_detail);
        // The tab strip's first child is the row of tab views, so child 2 is the third tab.
        LinearLayout tabs = (LinearLayout) ((ViewGroup) detail.findViewById(R.id.tabs_classroom_detail)).getChildAt(0);
        // Waits for the three tabs to be laid out; a tab with no width would fail tap.
        Ui.waitFor(() -> tabs.getChildCount() == 3 && tabs.getChildAt(2).getWidth() > 0);
        tap(tabs.getChildAt(2));
        assertEquals(2, pager.getCurrentItem());

        // The third page's fragment comes from the pager's adapter, and its view holds the
        // practice list.
        ListView list = ((ClassroomPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.lvtestdeshboard);
        // The first tap downloads the test.
        tap(shownRow(list, R.id.tvPracticeTestName, "Fractions practice").findViewById(R.id.tvPracticeICON));
        // Once the download ends the row's button reads start; the row is looked up again each
        // time, since the list may have rebuilt its views.
        Ui.waitFor(() -> detail.getString(R.string.start_upper).equals(((TextView) shownRow(list, R.id.tvPracticeTestName,
                "Fractions practice").findViewById(R.id.tvPracticeICON)).getText().toString()));
        // The second tap opens the test.
        tap(shownRow(list, R.id.tvPracticeTestName, "Fractions practice").findViewById(R.id.tvPracticeICON));

        // The right and wrong sounds: the device plays them (Robolectric's media player needs to be told they exist)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Intent started = Ui.waitForStart(detail, PracticeDrawerActivity.class);
        PracticeDrawerActivity practice = Robolectric.buildActivity(PracticeDrawerActivity.class, started).setup().get();
        Ui.waitFor(() -> practice.findViewById(R.id.rbQuestionAnsA) != null);
        Button submit = practice.findViewById(R.id.btQuestionSubmit);
        // Question 1: A is right, then CONTINUE; question 2: B is right, then RESULT.
        tap(practice.findViewById(R.id.rbQuestionAnsA));
        tap(submit);
        tap(submit);
        tap(practice.findViewById(R.id.rbQuestionAnsB));
        tap(submit);
        tap(submit);
        Result result = Robolectric.buildActivity(Result.class, Ui.waitForStart(practice, Result.class)).setup().get();
        // Both answers right give 2 right out of 2 answered.
        assertEquals("2 " + result.getString(R.string.right), ((TextView) result.findViewById(R.id.tvResultRight)).getText().toString());
        assertEquals("2", ((TextView) result.findViewById(R.id.tvResultAns)).getText().toString());
    }

    @Test
    public void premiumPracticeTestStaysClosedToAMemberWhoIsNotPremium() {
        AppCompatActivity tab = openTab();
        ListView list = tab.findViewById(R.id.lvtestdeshboard);
        // The row is built from the adapter, so the premium row is found whether or not it is laid
        // out.
        View premium = row(list, "Olympiad practice set");
        assertEquals(View.VISIBLE, premium.findViewById(R.id.tvPracticePremium).getVisibility());
        premium.findViewById(R.id.tvPracticeICON).performClick();
        AlertDialog message = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(tab.getString(R.string.join_as_premium_member),
                ((TextView) message.findViewById(android.R.id.message)).getText().toString());
        // No screen was started, so the premium test stayed closed.
        assertEquals(null, shadowOf(tab).getNextStartedActivity());
    }

    private static AppCompatActivity openTab() {
        SignIn.as(SignIn.User.STUDENT);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        delete(new File(com.fensaro.classroom.utill.CommonUtil.getCalendarDir(host) + "1"));
        Bundle arguments = new Bundle();
        arguments.putString("class_id", "1");
        arguments.putString("class_name", "Class 1 A");
        PracticeTestFragment fragment = new PracticeTestFragment();
        fragment.setArguments(arguments);
        // commitNow attaches the fragment at once, so its list can be found on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = host.findViewById(R.id.lvtestdeshboard);
        // The list holds the class's two practice tests, the free one and the premium one.
        Ui.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        return host;
    }

    private static View row(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convert view builds a fresh row rather than one on screen; its
            // listeners come from the adapter, so clicks on it act as on the shown row.
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.tvPracticeTestName)).getText().toString())) return row;
        }
        throw new AssertionError("no row " + name);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        file.delete();
    }
}
