package com.fensaro.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The birthday greeting a notification opens (extra "id"): its title, the member's and the institute's names
 * from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class WishingOccasionActivityTest {

    @After
    public void answersArrive() {
        Ui.settle();
    }

    @Test
    public void theGreetingShowsWhoItIsForAndFromWhom() {
        SignIn.as(SignIn.User.STUDENT);
        // the greeting's looping sound: a player that can play any source
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WishingOccasionActivity.class).putExtra("id", "1");
        WishingOccasionActivity activity = Robolectric.buildActivity(WishingOccasionActivity.class, intent).setup().get();
        Ui.waitFor(() -> "Happy Birthday".contentEquals(activity.wishTitleView.getText()));
        assertEquals("Rohan Mehta", ((TextView) activity.findViewById(R.id.txtUserName)).getText().toString());
        assertEquals("Green Valley School", ((TextView) activity.findViewById(R.id.txtInstituteName)).getText().toString());
    }
}
