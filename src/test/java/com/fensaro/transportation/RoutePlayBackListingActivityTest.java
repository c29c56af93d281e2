/*
 * Opens the route list, presses a row's playback or live-tracking button, and builds the screen
 * from the intent that button started. It shares the row, text and location-grant helpers with
 * VehicleRouteInfoActivityTest. Playback tests pick a day in the date-picker fragment, search, and
 * follow the replay through txtTime. Live tests wait for the bus marker and the four stop names.
 * Several tests call lifecycle, permission and activity-result callbacks directly, to check that
 * the screens carry on after a pause, a permission grant or location being turned on.
 */
package com.fensaro.transportation;

import static com.fensaro.transportation.VehicleRouteInfoActivityTest.grantLocation;
import static com.fensaro.transportation.VehicleRouteInfoActivityTest.rows;
import static com.fensaro.transportation.VehicleRouteInfoActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Staff list the routes, track a vehicle live or replay its day. */
@RunWith(RobolectricTestRunner.class)
public class RoutePlayBackListingActivityTest {

    /** The screens' last answers arrive before the next test starts (late, they would run in a later test). */
    @After
    public void answersArrived() {
        Ui.settled();
    }

    /** The route list as the dashboard's transport card opens it, once the routes are shown. */
    static RoutePlayBackListingActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoutePlayBackListingActivity.class);
        RoutePlayBackListingActivity activity = Robolectric.buildActivity(RoutePlayBackListingActivity.class, intent).setup().get();
        // The adapter is set only once the routes are in, so its presence marks the list as
        // loaded.
        Ui.waitFor(() -> activity.adapter != null);
        return activity;
    }

    /** The screen one of a row's buttons opens. */
    static <T extends android.app.Activity> T press(RoutePlayBackListingActivity list, int row, int button, Class<T> screen) {
        // Location is granted before the press, so the opened screen does not stop at a permission
        // request.
        grantLocation();
        // rows() gives the list's row views; the button id picks between playback and live
        // tracking.
        rows(list.recyclerView).get(row).findViewById(button).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // Built from the list's next started intent; the class passed must be the one that button
        // starts.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Picks a day in the playback's date picker and confirms it. */
    static void pickDate(RoutePlayBackActivity playback, int year, int month, int day) {
        playback.findViewById(R.id.etDateSelection).performClick();
        // The picker is a fragment tagged "all" that is added after the click, so the test waits
        // for it before walking its views.
        Ui.waitFor(() -> playback.getSupportFragmentManager().findFragmentByTag("all") != null);
        Fragment picker = playback.getSupportFragmentManager().findFragmentByTag("all");
        List<View> views = new ArrayList<>();
        collect(picker.getView(), views);
        List<NumberPicker> wheels = new ArrayList<>();
        // The wheels are taken in tree order, and the three setValue calls below rely on that
        // order being year, month, day.
        for (View v : views) if (v instanceof NumberPicker) wheels.add((NumberPicker) v);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        // Confirms through the button whose text is "OK"; any other button is left alone.
        for (View v : views) if (v instanceof Button && ((Button) v).getText().toString().equals("OK")) v.performClick();
    }

    /**
     * Adds each view before its children, walking the whole subtree depth first.
     */
    static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void staffListTheRoutesAndReplayADay() {
        SignIn.as(SignIn.User.ADMIN);
        RoutePlayBackListingActivity list = open();
        List<View> rows = rows(list.recyclerView);
        assertEquals(2, rows.size());
        assertEquals("Kothrud - School", text(rows.get(0), R.id.txtRouteNameData));
        assertEquals("Bus 1", text(rows.get(0), R.id.txtVehicleNameData));
        // The list shows the vehicle number in brackets with a trailing space; the playback screen
        // shows it bare.
        assertEquals("( MH12 AB 1234 ) ", text(rows.get(0), R.id.txtgetBusNumber));
        assertEquals("Aundh", text(rows.get(1), R.id.txtorigin));

        RoutePlayBackActivity playback = press(list, 0, R.id.btnbacktracking, RoutePlayBackActivity.class);
        assertEquals("MH12 AB 1234", text(playback, R.id.txtVehicleNumber));
        pickDate(playback, 2025, 12, 1);
        assertEquals("2025-12-01", text(playback, R.id.etDateSelection));
        playback.findViewById(R.id.btnSearch).performClick();
        // Waits until the distance label has been replaced by the search result.
        Ui.waitFor(() -> text(playback, R.id.txtDistance).startsWith("Distance"));
        assertEquals("Distance : 7.77 KM", text(playback, R.id.txtDistance));
        // One second lets the bottom sheet finish moving before its contents are checked to be
        // drawn inside it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Ui.assertDrawnInside(playback.findViewById(R.id.bottomSheet), playback.findViewById(R.id.txtDistance));
        Ui.assertDrawnInside(playback.findViewById(R.id.bottomSheet), playback.findViewById(R.id.imgPlayRoute));

        // the replay steps the bus through the day's positions
        List<String> times = new ArrayList<>();
        ((TextView) playback.findViewById(R.id.txtTime)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Keeps the last 8 characters, the hh:mm:ss time at the end of the label, for
                // example "07:30:00".
                String time = text.toString().substring(text.length() - 8);
                // An update that repeats the previous time is dropped, so each step of the replay
                // is listed once.
                if (times.isEmpty() || !times.get(times.size() - 1).equals(time)) times.add(time);
            }
        });
        playback.findViewById(R.id.imgPlayRoute).performClick();
        Ui.waitFor(() -> times.contains("07:58:00"));
        // Only the first four steps are checked; any steps after the wait ends are ignored.
        assertEquals(List.of("07:30:00", "07:38:00", "07:49:00", "07:58:00"), times.subList(0, 4));
        // Playback is stopped so it does not keep changing the label after the test.
        playback.stopPlayback();
    }

    @Test
    public void aDayWithoutPositionsShowsTheServersMessage() {
        SignIn.as(SignIn.User.ADMIN);
        RoutePlayBackActivity playback = press(open(), 0, R.id.btnbacktracking, RoutePlayBackActivity.class);
        pickDate(playback, 2025, 11, 30);
        playback.findViewById(R.id.btnSearch).performClick();
        // The server's message for a day with no positions is shown as a toast.
        Ui.waitFor(() -> "No tracking data found for 2025-11-30".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void staffTrackAVehicleLive() {
        SignIn.as(SignIn.User.ADMIN);
        LiveTrackingActivity live = press(open(), 0, R.id.btnLivetracking, LiveTrackingActivity.class);
        // Waits until the marker exists and the screen lists four stops, so both are read only
        // after they are filled.
        Ui.waitFor(() -> live.busMarker != null && VehicleRouteInfoActivityTest.stops(live).size() == 4);
        assertEquals(new LatLng(18.5102, 73.8123), live.busMarker.getPosition());
        assertEquals(List.of("Kothrud Depot", "Karve Nagar", "Deccan Gymkhana", "Green Valley School"),
                VehicleRouteInfoActivityTest.stops(live));
    }

    @Test
    public void aVehicleThatReportedNoPositionShowsTheServersMessage() {
        SignIn.as(SignIn.User.ADMIN);
        LiveTrackingActivity live = press(open(), 1, R.id.btnLivetracking, LiveTrackingActivity.class);
        Ui.waitFor(() -> "No position has been received from this vehicle yet".equals(ShadowToast.getTextOfLatestToast()));
        // No marker is placed when the vehicle has no position.
        assertEquals(null, live.busMarker);
    }

    @Test
    public void thePlaybackWorksOnceLocationIsAllowed() {
        SignIn.as(SignIn.User.ADMIN);
        RoutePlayBackListingActivity list = open();
        // Pressed without granting location, unlike press(), so the playback screen asks for it.
        rows(list.recyclerView).get(0).findViewById(R.id.btnbacktracking).performClick();
        RoutePlayBackActivity playback = Robolectric.buildActivity(RoutePlayBackActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();

        // the screen asks for location and the user allows it
        ShadowActivity.PermissionsRequest asked = shadowOf(playback).getLastRequestedPermission();
        // Granted before the callback, so the screen's own permission check agrees with the
        // results passed in.
        grantLocation();
        // Each 0 is PackageManager.PERMISSION_GRANTED, so the results report the permissions as
        // allowed.
        playback.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        assertEquals("MH12 AB 1234", text(playback, R.id.txtVehicleNumber));
        pickDate(playback, 2025, 12, 1);
        assertEquals("2025-12-01", text(playback, R.id.etDateSelection));
    }

    @Test
    public void liveTrackingGoesOnAfterTheScreenWasPaused() {
        SignIn.as(SignIn.User.ADMIN);
        RoutePlayBackListingActivity list = open();
        grantLocation();
        rows(list.recyclerView).get(0).findViewById(R.id.btnLivetracking).performClick();
        ActivityController<LiveTrackingActivity> screen = Robolectric.buildActivity(LiveTrackingActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        LiveTrackingActivity live = screen.get();
        Ui.waitFor(() -> live.busMarker != null);

        // away for longer than the 3 s between polls; what the sheet showed is cleared, so only a new answer fills it
        screen.pause();
        // Ten seconds is longer than three 3 s poll intervals while the screen is paused.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Ui.settle();
        ((TextView) live.findViewById(R.id.txtLastUpdatedOn)).setText("");
        screen.resume();
        // Each check moves the clock on by one second, so a 3 s poll falls within a few checks.
        Ui.waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return !text(live, R.id.txtLastUpdatedOn).isEmpty();
        });
        // The label is the localized prefix, a space, and the timestamp from the reply.
        assertEquals(live.getString(R.string.lastUpdatedOn) + " 2025-12-02 07:35:00", text(live, R.id.txtLastUpdatedOn));
    }

    @Test
    public void theStopsAreShownOnceAfterLocationIsTurnedOn() {
        SignIn.as(SignIn.User.ADMIN);
        LiveTrackingActivity live = press(open(), 0, R.id.btnLivetracking, LiveTrackingActivity.class);
        Ui.waitFor(() -> live.busMarker != null && VehicleRouteInfoActivityTest.stops(live).size() == 4);

        // the user turns location on in the settings dialog; the screen sets itself up again
        live.onActivityResult(100, android.app.Activity.RESULT_OK, null);
        Ui.settle();
        // Still exactly the four stops once the screen has set itself up again, with none added a
        // second time.
        assertEquals(List.of("Kothrud Depot", "Karve Nagar", "Deccan Gymkhana", "Green Valley School"),
                VehicleRouteInfoActivityTest.stops(live));
    }
}
