package com.fensaro.classroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.fensaro.classroom.utill.ZipDownloadTask;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * Job 66: the class's practice tab (PracticeTestFragment with the class's arguments, as the class's pager shows it)
 * lists the class's practice tests; a free one is downloaded and then opened, a premium one stays closed to a member
 * who is not premium.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeTestFragmentTest {

    @After
    public void answersArrive() {
        Ui.settle();
    }

    @Test
    public void studentDownloadsAndOpensAPracticeTest() {
        AppCompatActivity tab = openTab();
        ListView list = tab.findViewById(R.id.lvtestdeshboard);
        TextView icon = row(list, "Fractions practice").findViewById(R.id.tvPracticeICON);
        icon.performClick();
        Ui.waitFor(() -> tab.getString(R.string.start_upper)
                .equals(((TextView) row(list, "Fractions practice").findViewById(R.id.tvPracticeICON)).getText().toString()));

        row(list, "Fractions practice").findViewById(R.id.tvPracticeICON).performClick();
        Intent practice = shadowOf(tab).getNextStartedActivity();
        assertEquals(PracticeDrawerActivity.class.getName(), practice.getComponent().getClassName());
    }

    @Test
    public void premiumPracticeTestStaysClosedToAMemberWhoIsNotPremium() {
        AppCompatActivity tab = openTab();
        ListView list = tab.findViewById(R.id.lvtestdeshboard);
        View premium = row(list, "Olympiad practice set");
        assertEquals(View.VISIBLE, premium.findViewById(R.id.tvPracticePremium).getVisibility());
        premium.findViewById(R.id.tvPracticeICON).performClick();
        AlertDialog message = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(tab.getString(R.string.join_as_premium_member),
                ((TextView) message.findViewById(android.R.id.message)).getText().toString());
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
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = host.findViewById(R.id.lvtestdeshboard);
        Ui.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        return host;
    }

    private static View row(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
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
