/*
 * Checks the audience list screen in the modes its extras select. With only eventId it lists who
 * is going to the event. Adding check and comment lists who liked a discussion, and OpenForComment
 * then lists who viewed it, with the name in a different view of the row. Each case waits until
 * the adapter holds one row before reading it.
 */
package com.fensaro.calenderModule;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import java.io.IOException;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Who is going to an event, from the "people going" row of EventDetails (the seeded "Annual Day"); who liked
 * and who viewed a class discussion, from the discussion screens' counts.
 */
@RunWith(RobolectricTestRunner.class)
public class AudienceVisitTest {

    /**
     * Copies the given extras into an explicit Intent and runs the full setup() lifecycle, so the
     * returned screen has already sent its request.
     */
    static AudienceVisit open(Intent extras) {
        return Robolectric.buildActivity(AudienceVisit.class,
                new Intent(RuntimeEnvironment.getApplication(), AudienceVisit.class).putExtras(extras)).setup().get();
    }

    /**
     * Builds the first row fresh from the adapter; callers must first wait for at least one row,
     * as getView at position 0 has nothing to show otherwise.
     */
    static String rowText(AudienceVisit visit, int id) {
        return ((TextView) visit.listView.getAdapter().getView(0, null, visit.listView).findViewById(id)).getText().toString();
    }

    @Test
    public void facultySeesWhoIsGoing() {
        SignIn.as(SignIn.User.FACULTY);
        AudienceVisit visit = open(new Intent().putExtra("eventId", "1"));
        Ui.waitFor(() -> visit.listView.getAdapter() != null && visit.listView.getAdapter().getCount() == 1);
        View row = visit.listView.getAdapter().getView(0, null, visit.listView);
        assertEquals("Rohan Mehta", ((TextView) row.findViewById(R.id.etElementAudienceVisitName)).getText().toString());
        assertEquals(visit.getString(R.string.audienceStatusYes), ((TextView) row.findViewById(R.id.tvElementAudienceVisitSelected)).getText().toString());
    }

    @Test
    public void facultySeesWhoLikedAndViewedADiscussion() throws IOException {
        SignIn.as(SignIn.User.FACULTY);
        // The student's phone opens the class discussion and likes it.
        for (String call : new String[]{"get_descussion_details?discussion_id=1", "discussion_like_unlike?did=1"}) {
            // Each path already has a query, so the student id is appended with "&"; opening and
            // closing the stream is enough to send the request.
            new URL("https://school-portal.example/api/" + call + "&institute_user_id=103").openStream().close();
        }

        AudienceVisit likes = open(new Intent().putExtra("eventId", "1").putExtra("check", true).putExtra("comment", true));
        Ui.waitFor(() -> likes.listView.getAdapter() != null && likes.listView.getAdapter().getCount() == 1);
        assertEquals("Rohan Mehta", rowText(likes, R.id.etElementAudienceVisitName));

        AudienceVisit views = open(new Intent().putExtra("eventId", "1").putExtra("check", true)
                .putExtra("OpenForComment", true).putExtra("comment", true));
        Ui.waitFor(() -> views.listView.getAdapter() != null && views.listView.getAdapter().getCount() == 1);
        // Viewer rows show the name in etDiscussionViewName, not in the view used for likes.
        assertEquals("Rohan Mehta", rowText(views, R.id.etDiscussionViewName));
    }
}
