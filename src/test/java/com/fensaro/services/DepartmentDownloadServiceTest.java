/*
 * Drives DepartmentDownloadService through Robolectric's IntentService controller. A
 * DownloadResultReceiver's listener records each status code and bundle. The first test checks
 * that the department records land in Realm, then runs DownloadAudienceService and watches its
 * notification and the member count until both classes are stored. The second test hands one
 * service two intents back to back, before the first reply arrives. It checks that each finished
 * report names its own department and position, so replies must not be mixed up between requests.
 */
package com.fensaro.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.attendance.model.DeptRecord;
import app.attendance.model.Member;
import app.storage.prefs.PrefsHelper;

import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.IntentServiceController;

/** A department's offline data, then its classes' audience, are downloaded into Realm. */
@RunWith(RobolectricTestRunner.class)
public class DepartmentDownloadServiceTest {

    @Test
    public void departmentThenAudienceAreStoredOffline() {
        SignIn.as(SignIn.User.ADMIN);
        Context app = RuntimeEnvironment.getApplication();
        List<Bundle> results = new ArrayList<>();
        List<Integer> codes = new ArrayList<>();
        // Results come through a handler on the main looper, so the listener runs on the test's
        // thread and the plain lists need no locking.
        DownloadResultReceiver receiver = new DownloadResultReceiver(new Handler(Looper.getMainLooper()));
        receiver.setListener((status, data) -> {
            codes.add(status);
            results.add(data);
        });
        // user_id is the one SignIn stored; departmentName and position are read back from the
        // result bundle in the second test.
        Intent intent = new Intent(app, DepartmentDownloadService.class)
                .putExtra("departmentName", "Primary").putExtra("receiver", receiver).putExtra("department_id", 1)
                .putExtra("i_id", "1").putExtra("user_id", PrefsHelper.get("user_id", "")).putExtra("position", 0);
        Robolectric.buildIntentService(DepartmentDownloadService.class, intent).create().handleIntent();

        // Stops on status 1 or 2, either of which ends the run. Status 0 must already have come,
        // as the first entry.
        Ui.waitFor(() -> codes.contains(1) || codes.contains(2));
        assertEquals(Integer.valueOf(0), codes.get(0));
        // Only the last bundle is read, so the final reply must be the success.
        assertEquals("Success", results.get(results.size() - 1).getString("status"));
        // i_id is matched as a number here even though the intent passed it as a string.
        DeptRecord record = Realm.getDefaultInstance().where(DeptRecord.class).equalTo("i_id", 1).findFirst();
        assertNotNull(record);
        assertEquals("Primary", record.getDepartments().get(0).getName());
        // Two departments are stored, and the requested one comes first.
        assertEquals(2, record.getDepartments().size());

        // the audience of each of the department's two classes, one after the other, with the download notification
        // showing meanwhile
        int membersBefore = Realm.getDefaultInstance().where(Member.class).findAll().size();
        // The member count was taken before this run, so the wait below expects exactly two new
        // members, one per class.
        IntentServiceController<DownloadAudienceService> audience = Robolectric.buildIntentService(DownloadAudienceService.class,
                new Intent(app, DownloadAudienceService.class).putExtra("id", "1")).create().handleIntent();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Read straight after handleIntent, while the download is still running; index 0 is taken
        // as the download's notification.
        assertEquals("Downloading...", shadowOf(notifications).getAllNotifications().get(0).extras.getString("android.title"));
        // Both conditions together mark the end: no class ids left to process, and two members
        // added.
        Ui.waitFor(() -> audience.get().standardIds.isEmpty() && Realm.getDefaultInstance().where(Member.class).findAll().size() == membersBefore + 2);
        audience.destroy();
        // Once the service is destroyed, no notification with id 101 remains.
        assertNull(shadowOf(notifications).getNotification(101));
    }

    @Test
    public void twoDownloadsStartedTogetherEachReportTheirOwnDepartment() {
        SignIn.as(SignIn.User.ADMIN);
        Context app = RuntimeEnvironment.getApplication();
        List<String> finished = new ArrayList<>();
        DownloadResultReceiver receiver = new DownloadResultReceiver(new Handler(Looper.getMainLooper()));
        receiver.setListener((status, data) -> {
            // Only status 1 reports are kept, each as the name plus the position read back from
            // its bundle, for example "Primary 0".
            if (status == 1) finished.add(data.getString("departmentName") + " " + data.getInt("position"));
        });
        Intent primary = new Intent(app, DepartmentDownloadService.class)
                .putExtra("departmentName", "Primary").putExtra("receiver", receiver).putExtra("department_id", 1)
                .putExtra("i_id", "1").putExtra("user_id", PrefsHelper.get("user_id", "")).putExtra("position", 0);
        // A copy of primary, so receiver, i_id and user_id are shared; only the name, department
        // id and position differ.
        Intent secondary = new Intent(primary).putExtra("departmentName", "Secondary").putExtra("department_id", 2)
                .putExtra("position", 1);
        // handleIntent runs the primary intent; the secondary one is then passed straight to
        // onHandleIntent while the first reply is still pending.
        IntentServiceController<DepartmentDownloadService> service =
                Robolectric.buildIntentService(DepartmentDownloadService.class, primary).create().handleIntent();
        // the second intent is handled before the first reply arrives
        service.get().onHandleIntent(secondary);

        // Waits for both reports. contains() is used because either reply may arrive first.
        Ui.waitFor(() -> finished.size() == 2);
        assertTrue(finished.toString(), finished.contains("Primary 0") && finished.contains("Secondary 1"));
    }
}
