package com.fensaro.announcement;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Job 49: read and like announcements, from the dashboard's announcement card. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementListActivityTest {

    static AnnouncementListActivity open() {
        AnnouncementListActivity activity = Robolectric.buildActivity(AnnouncementListActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AnnouncementListActivity.class)).setup().get();
        Ui.waitFor(() -> activity.rvAnnouncementList.getAdapter().getItemCount() > 0);
        return activity;
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 8000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The device plays any sound or clip: a second long. */
    @Before
    public void mediaPlays() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void studentReadsAndLikesTheSchoolsAnnouncement() {
        SignIn.as(SignIn.User.STUDENT);
        AnnouncementListActivity activity = open();

        View first = row(activity.rvAnnouncementList, 0);
        assertEquals("Welcome to the new academic year 2025-2026.", text(first, R.id.txtMessageNew));
        assertEquals("Asha Rao", text(first, R.id.txtSenderName));
        assertEquals(View.GONE, activity.floatingCreateAnnouncement.getVisibility());

        first.findViewById(R.id.thumb_button).performClick();
        Ui.waitFor(() -> text(row(activity.rvAnnouncementList, 0), R.id.txtCountLikes).startsWith("1 "));
    }
}
