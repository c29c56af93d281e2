/*
 * Runs UpdateFCMTokenService once in each test and waits on the fcm_token_updated preference. It
 * must become true after the signed-in parent's stored token is sent, and false when user_id names
 * no known user.
 */
package com.fensaro.services;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import app.storage.prefs.PrefsHelper;

import com.fensaro.Utils.GlobalPreferences;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device registers its push token for the signed-in user (started by MyFirebaseMessagingService). */
@RunWith(RobolectricTestRunner.class)
public class UpdateFCMTokenServiceTest {

    private static void runService() {
        Robolectric.buildIntentService(UpdateFCMTokenService.class,
                new Intent(RuntimeEnvironment.getApplication(), UpdateFCMTokenService.class)).create().handleIntent();
    }

    @Test
    public void tokenIsRegisteredForTheUser() {
        SignIn.as(SignIn.User.PARENT);
        // Stored before the run, so the service has a token to send.
        new GlobalPreferences().setFcmToken("token-of-this-device");
        runService();
        Ui.waitFor(() -> PrefsHelper.get("fcm_token_updated", false));
    }

    @Test
    public void anUnknownUserLeavesTheTokenNotUpdated() {
        SignIn.as(SignIn.User.PARENT);
        // Starts true, so the wait below can only end once the service writes false. user_id is
        // overwritten after sign-in with an id that no user has.
        PrefsHelper.put("fcm_token_updated", true);
        PrefsHelper.putString("user_id", "999999");
        runService();
        Ui.waitFor(() -> !PrefsHelper.get("fcm_token_updated", true));
        assertFalse(PrefsHelper.get("fcm_token_updated", true));
    }
}
