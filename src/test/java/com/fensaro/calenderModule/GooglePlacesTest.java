package com.fensaro.calenderModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fensaro.calenderModule.Event.AddEvent;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The event's place: AddEvent's place field opens the place picker. Google's place services are not
 * served here, so the address found under the pin stays empty and saving it is refused; an address typed by
 * hand comes back to the event form.
 */
@RunWith(RobolectricTestRunner.class)
public class GooglePlacesTest {

    @Test
    public void adminTypesThePlaceOfAnEvent() {
        SignIn.as(SignIn.User.ADMIN);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AddEvent form = Robolectric.buildActivity(AddEvent.class,
                new Intent(RuntimeEnvironment.getApplication(), AddEvent.class)).setup().get();
        form.findViewById(R.id.etAddEventLocation).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        // The address lookup under the pin runs in step with the screen (it answers at once).
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        GooglePlaces places = Robolectric.buildActivity(GooglePlaces.class, picker.intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("", places.searchBox.getText().toString());

        places.findViewById(R.id.ibGooglePlacesSave).performClick();
        assertEquals(places.getString(R.string.please_select_location), ShadowToast.getTextOfLatestToast());

        places.findViewById(R.id.ivEnterLocation).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etLocation)).setText("Town Hall, Pune");
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(places.isFinishing());

        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(places).getResultIntent());
        assertEquals("Town Hall, Pune", ((TextView) form.findViewById(R.id.etAddEventLocation)).getText().toString());
    }
}
