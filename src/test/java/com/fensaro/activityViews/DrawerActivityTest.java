package com.fensaro.activityViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 13: the dashboard's drawer lists the screens the institute enables, and a tap on one opens it. */
@RunWith(RobolectricTestRunner.class)
public class DrawerActivityTest {

    @After
    public void answersArrive() {
        Ui.settle();
    }

    @Test
    public void theDrawerOpensTheSettings() {
        SignIn.as(SignIn.User.ADMIN);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra("IsOfflineDataCalled", 1);
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        ListView drawer = activity.drawerList;
        Ui.waitFor(() -> row(drawer, activity.getString(R.string.my_settings)) >= 0);
        assertEquals(0, row(drawer, activity.getString(R.string.dashboard)));

        int settings = row(drawer, activity.getString(R.string.my_settings));
        drawer.performItemClick(drawer.getAdapter().getView(settings, null, drawer), settings, settings);
        assertNotNull(Ui.waitForStart(activity, SettingActivity.class));
    }

    /** The position of the drawer row titled so, or -1. */
    private static int row(ListView drawer, String title) {
        for (int i = 0; drawer.getAdapter() != null && i < drawer.getAdapter().getCount(); i++) {
            View view = drawer.getAdapter().getView(i, null, drawer);
            if (title.contentEquals(((TextView) view.findViewById(R.id.title)).getText())) return i;
        }
        return -1;
    }
}
