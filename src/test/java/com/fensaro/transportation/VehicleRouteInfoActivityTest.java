/*
 * Robolectric tests of the transport screens, run as a signed-in user against the app's server.
 * Each test opens the route screen with a plain Intent and waits until either its data panel or
 * its no-data panel shows. A button on that screen starts the live tracking or waypoint screen;
 * the test takes that Intent from the route screen's shadow and builds the next activity from it.
 * The fixed position on the location client is static state shared across tests, so it is cleared
 * after each one. The helpers lay out recycler views by hand so that their rows exist to be read
 * and clicked.
 */
package com.fensaro.transportation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.storage.prefs.PrefsHelper;

/** A parent sees the child's route, tracks the bus live and chooses the point to be notified about. */
@RunWith(RobolectricTestRunner.class)
public class VehicleRouteInfoActivityTest {

    @After
    public void noPosition() {
        // The fixed position is set through the class, not an instance, so it outlives a test;
        // clearing it here keeps a later test from seeing the live tracking test's position.
        FusedLocationProviderClient.setFixedLocation(null);
    }

    /** The route screen as the dashboard's transport card opens it, once the route is shown. */
    static VehicleRouteInfoActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleRouteInfoActivity.class);
        // setup() takes the activity through create, start and resume, so the screen has begun
        // loading the route before the wait below.
        VehicleRouteInfoActivity activity = Robolectric.buildActivity(VehicleRouteInfoActivity.class, intent).setup().get();
        // The route arrives asynchronously, so asserting before either panel becomes visible would
        // read empty fields. Accepting either panel lets the same helper serve the test for a
        // member with no route.
        Ui.waitFor(() -> activity.findViewById(R.id.linearData).getVisibility() == View.VISIBLE
                || activity.findViewById(R.id.linearNoDataFound).getVisibility() == View.VISIBLE);
        return activity;
    }

    static String text(View parent, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // view cannot find it.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(android.app.Activity activity, int id) {
        // The decor view holds the whole window, so ids anywhere on the screen are found.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The rows a recycler view shows. */
    static List<View> rows(RecyclerView list) {
        // RecyclerView creates its child rows only during layout, so without this measure and
        // layout getChildCount() would be 0. The width is exactly 1080 and the height at most
        // 4000.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        // Only the rows laid out inside the 4000-pixel height are children. Rows beyond it are not
        // returned.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** The waypoint list the route screen's notification button opens. */
    static WayPointListingActivity openWaypoints(VehicleRouteInfoActivity route) {
        route.findViewById(R.id.btnNotification).performClick();
        // getNextStartedActivity() removes the Intent from the shadow's queue, so a second call
        // returns the activity started after it.
        Intent intent = shadowOf(route).getNextStartedActivity();
        return Robolectric.buildActivity(WayPointListingActivity.class, intent).setup().get();
    }

    static String checkedWaypoint(WayPointListingActivity activity) {
        for (View row : rows(activity.recyclerView)) {
            // The first row whose radio button is checked gives the name. The method returns null
            // when no row is checked.
            if (((RadioButton) row.findViewById(R.id.rbNotifyWaypoint)).isChecked()) return text(row, R.id.txtWaypointName);
        }
        return null;
    }

    /** The stops the map shows (the markers with the stop's name). */
    static List<String> stops(LiveTrackingActivity live) {
        List<String> stops = new ArrayList<>();
        // Only markers with a snippet are collected. The test below expects exactly the four stop
        // names, so the other markers it waits for must carry none.
        for (Marker marker : live.mMap.getMarkers()) if (marker.getSnippet() != null) stops.add(marker.getSnippet());
        return stops;
    }

    static void grantLocation() {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted on the application's shadow, so the live tracking screen
        // finds them already held when it checks.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void aParentSeesTheChildsRouteAndTracksTheBus() {
        SignIn.as(SignIn.User.PARENT);
        VehicleRouteInfoActivity route = open();
        assertEquals("Kothrud - School", text(route, R.id.txtRouteNameData));
        assertEquals("Kothrud Depot", text(route, R.id.txtgetorigin));
        assertEquals("Green Valley School", text(route, R.id.txtgetdestination));
        assertEquals("MH12 AB 1234", text(route, R.id.txtgetBusNumber));
        assertEquals("Ramesh Patil", text(route, R.id.txtgetDriverName));
        assertEquals("Karve Nagar", text(route, R.id.txtUserWayPointData));

        // Granted before the click, so the live screen can ask for the device position as soon as
        // it starts.
        grantLocation();
        Location here = new Location("fused");
        here.setLatitude(18.5);
        here.setLongitude(73.83);
        // The location client reports this position, which the map later marks as the parent's
        // own.
        FusedLocationProviderClient.setFixedLocation(here);
        route.findViewById(R.id.btnLiveTracking).performClick();
        Intent intent = shadowOf(route).getNextStartedActivity();
        LiveTrackingActivity live = Robolectric.buildActivity(LiveTrackingActivity.class, intent).setup().get();
        // The bus marker and the stop markers are added asynchronously after the map loads, so
        // both must be present before the assertions run.
        Ui.waitFor(() -> live.busMarker != null && stops(live).size() == 4);

        // the bus at its last reported position, the route's stops and the parent's own position
        assertEquals(new LatLng(18.5102, 73.8123), live.busMarker.getPosition());
        assertEquals("MH12 AB 1234", text(live, R.id.txtVehicleNumber));
        // The label and the value are joined by a single space, e.g. the "last updated" label,
        // then " ", then the reported time.
        assertEquals(live.getString(R.string.lastUpdatedOn) + " 2025-12-02 07:35:00", text(live, R.id.txtLastUpdatedOn));
        assertEquals(live.getString(R.string.speed) + " 24 KMPH", text(live, R.id.txtSpeed));
        // Advancing the looper by one second lets the bottom sheet finish laying out before the
        // checks that its text lies within its drawn bounds.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Ui.assertDrawnInside(live.findViewById(R.id.bottomSheet), live.findViewById(R.id.txtVehicleNumber));
        Ui.assertDrawnInside(live.findViewById(R.id.bottomSheet), live.findViewById(R.id.txtSpeed));
        assertEquals(List.of("Kothrud Depot", "Karve Nagar", "Deccan Gymkhana", "Green Valley School"), stops(live));
        // The delta of 0 means the camera zoom must be exactly 17.
        assertEquals(17f, live.mMap.getCameraPosition().zoom, 0f);
        // The parent's own marker depends on the location request and can appear after the bus and
        // stop markers, so it is waited for separately.
        Ui.waitFor(() -> live.mMap.getMarkers().stream().anyMatch(m -> "You're here!".equals(m.getTitle())));
    }

    @Test
    public void aParentChoosesThePointToBeNotifiedAbout() {
        SignIn.as(SignIn.User.PARENT);
        // the child the dashboard selects by default (its user id)
        PrefsHelper.putString("userId1", "3");
        WayPointListingActivity waypoints = openWaypoints(open());
        // The four rows are the route's four stops, matching the four stop markers on the map.
        assertEquals(4, rows(waypoints.recyclerView).size());
        // Before any choice, the route's origin is the checked stop.
        assertEquals("Kothrud Depot", checkedWaypoint(waypoints));

        // Index 2 is the third row. Tapping it asks for confirmation in a dialog instead of
        // changing the choice at once.
        rows(waypoints.recyclerView).get(2).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The check moves only after the server accepts the choice, so the test waits for it.
        Ui.waitFor(() -> "Deccan Gymkhana".equals(checkedWaypoint(waypoints)));

        // the server kept it: the route opened again shows it
        assertEquals("Deccan Gymkhana", checkedWaypoint(openWaypoints(open())));
    }

    @Test
    public void aMemberWithNoRouteSeesNoData() {
        // The faculty user has no route, so the screen should show its no-data panel.
        SignIn.as(SignIn.User.FACULTY);
        VehicleRouteInfoActivity route = open();
        assertEquals(View.VISIBLE, route.findViewById(R.id.linearNoDataFound).getVisibility());
        assertEquals(View.GONE, route.findViewById(R.id.linearData).getVisibility());
    }

    @Test
    public void theNotificationStopOpensTheWaypointList() {
        SignIn.as(SignIn.User.PARENT);
        VehicleRouteInfoActivity route = open();
        route.findViewById(R.id.txtNotificationWaypoint).performClick();
        Intent intent = shadowOf(route).getNextStartedActivity();
        // The null check makes a missing Intent fail as an assertion on the class name instead of
        // a NullPointerException.
        assertEquals(WayPointListingActivity.class.getName(), intent == null ? null : intent.getComponent().getClassName());
        WayPointListingActivity waypoints = Robolectric.buildActivity(WayPointListingActivity.class, intent).setup().get();
        // The list opened from the stop's text shows the same four rows as the one opened from the
        // notification button.
        assertEquals(4, rows(waypoints.recyclerView).size());
    }
}
