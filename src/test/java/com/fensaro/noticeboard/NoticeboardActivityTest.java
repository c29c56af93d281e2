/*
 * Opens the noticeboard screen as a signed-in user and reads the notice rows by asking the adapter
 * for each row view. It then opens a notice's detail screen from the intent the list started. A
 * second test opens the screen once while online, removes the network, and opens it again to check
 * that the same notices still show without a connection.
 */
package com.fensaro.noticeboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The drawer's "Noticeboard": the notices of the user's school, newest first, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class NoticeboardActivityTest {

    /**
     * Builds and sets up the screen, then blocks until the list has an adapter, because the
     * notices are filled in after setup. It returns the list and not the activity, because the
     * tests only read rows.
     */
    private static ListView open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeboardActivity.class);
        ActivityController<NoticeboardActivity> controller = Robolectric.buildActivity(NoticeboardActivity.class, intent).setup();
        ListView list = controller.get().findViewById(R.id.lvNoticeList);
        Ui.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * Renders the row through the adapter's getView with no recycled view, so the title can be
     * read without laying out the list.
     */
    private static String title(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tvNoticeTitle)).getText().toString();
    }

    @Test
    public void parentReadsTheSchoolsNoticesAndOpensOne() {
        SignIn.as(SignIn.User.PARENT);
        ListView list = open();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Library hours", title(list, 0));
        assertEquals("Sports Day", title(list, 1));

        // Clicks position 1 with id 1 and no view, which is the second notice in the order checked
        // above.
        list.performItemClick(null, 1, 1);
        // The detail intent is read from the application's shadow, not the activity's.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NoticeboardDetailActivity screen = Robolectric.buildActivity(NoticeboardDetailActivity.class, detail).setup().get();
        assertEquals("Sports Day", ((TextView) screen.findViewById(R.id.tvNoticeTitle)).getText().toString());
        assertEquals("Sports Day is on Friday; come in house colours.",
                ((TextView) screen.findViewById(R.id.tvNoticeDesc)).getText().toString());
    }

    @Test
    public void offlineTheNoticesLastReadStillShow() {
        SignIn.as(SignIn.User.STUDENT);
        // This first open, made while online, is what the second open must fall back on once there
        // is no network; its result is not needed.
        open();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity service report no connection when the
        // screen is opened again.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ListView list = open();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Library hours", title(list, 0));
    }
}
