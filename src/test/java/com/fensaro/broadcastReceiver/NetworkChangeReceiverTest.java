/*
 * Checks the IsSyncData flag that the network receiver keeps in PrefsHelper. The active network is
 * removed and then restored on the shadow ConnectivityManager, with a connectivity broadcast sent
 * and the main looper run each time so the receiver handles it before the flag is read.
 */
package com.fensaro.broadcastReceiver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.storage.prefs.PrefsHelper;

import com.school365.csi.testing.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The application's network receiver marks offline work for syncing when the network returns (the offline
 * attendance itself is sent by CalendarSyncTask: AttendanceActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {

    @Test
    public void networkLossAndReturnSetTheSyncFlag() {
        SignIn.as(SignIn.User.FACULTY);
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network can be restored later.
        NetworkInfo network = connectivity.getActiveNetworkInfo();

        // A null active network makes the device appear offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs the main looper so the broadcast is delivered before the flag is read.
        ShadowLooper.idleMainLooper();
        // The default of true means this passes only if false was written.
        assertFalse(PrefsHelper.get("IsSyncData", true));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        // The default of false here means only a written true passes.
        assertTrue(PrefsHelper.get("IsSyncData", false));
    }
}
