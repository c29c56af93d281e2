package com.fensaro.calenderModule;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 20: who is going to an event, from the "people going" row of EventDetails (the seeded "Annual Day"). */
@RunWith(RobolectricTestRunner.class)
public class AudienceVisitTest {

    @Test
    public void facultySeesWhoIsGoing() {
        SignIn.as(SignIn.User.FACULTY);
        AudienceVisit visit = Robolectric.buildActivity(AudienceVisit.class,
                new Intent(RuntimeEnvironment.getApplication(), AudienceVisit.class).putExtra("eventId", "1")).setup().get();
        Ui.waitFor(() -> visit.listView.getAdapter() != null && visit.listView.getAdapter().getCount() == 1);
        View row = visit.listView.getAdapter().getView(0, null, visit.listView);
        assertEquals("Rohan Mehta", ((TextView) row.findViewById(R.id.etElementAudienceVisitName)).getText().toString());
        assertEquals(visit.getString(R.string.audienceStatusYes), ((TextView) row.findViewById(R.id.tvElementAudienceVisitSelected)).getText().toString());
    }
}
