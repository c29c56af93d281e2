/*
 * Tests the call-log path into a new inquiry. A provider registered under the call-log authority
 * serves one call row, and READ_CALL_LOG is granted. The dashboard's call-logs menu item then
 * leads to the call list. The listed call is clicked and confirmed, and the form it starts opens
 * with the caller's name and number filled in. After the form is submitted, the dashboard's first
 * tab is searched for the new row. Helpers from the dashboard and inquiry-form tests open the
 * screens, answer the dialog and read the fields.
 */
package com.fensaro.inquiryModule.activity;

import static com.fensaro.inquiryModule.activity.CreateNewInquiryActivityTest.openForm;
import static com.fensaro.inquiryModule.activity.CreateNewInquiryActivityTest.texts;
import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.confirm;
import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.open;
import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.row;
import static com.fensaro.inquiryModule.activity.InquiryDashboardActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From a phone call: a call of the device's call log becomes an inquiry with the caller filled in. */
@RunWith(RobolectricTestRunner.class)
public class CallLogsActivityTest {

    /** The screens' last answers arrive before the next test starts (late, they would run in a later test). */
    @After
    public void answersArrived() {
        // JUnit runs this after failing tests as well, so a test that breaks midway still has its
        // answers drained.
        Ui.settled();
    }

    /** The device's call log: one incoming call. */
    public static class DeviceCallLog extends ContentProvider {
        /**
         * Every query gets the same one-row cursor, whatever its uri, projection, selection or
         * sort order. Writes change nothing: insert returns null, and delete and update report
         * zero rows.
         */
        @Override
        public boolean onCreate() {
            // Returning true tells the platform that the provider loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor has only these five columns, so a reader that asks for any other column
            // by name gets -1 from getColumnIndex.
            MatrixCursor cursor = new MatrixCursor(new String[]{CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER,
                    CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION});
            // MatrixCursor converts values when they are read, so the duration given as the string
            // "95" can still be read through getLong.
            cursor.addRow(new Object[]{"Ravi Kumar", "9100000021", CallLog.Calls.INCOMING_TYPE, 1_760_000_000_000L, "95"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void createsAnInquiryForACaller() {
        SignIn.as(SignIn.User.ADMIN);
        // This must come before the call list opens, so that queries to the CallLog authority
        // reach this provider.
        Robolectric.setupContentProvider(DeviceCallLog.class, CallLog.AUTHORITY);
        // The permission is granted up front, so any check for it in the call list finds it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG);
        InquiryDashboardActivity dashboard = open();
        // clickMenuItem fires the options item as a tap would; the activity it starts is not
        // launched but queued.
        shadowOf(dashboard).clickMenuItem(R.id.action_call_logs);
        Intent callLogIntent = shadowOf(dashboard).getNextStartedActivity();
        CallLogsActivity callLog = Robolectric.buildActivity(CallLogsActivity.class, callLogIntent).setup().get();

        RecyclerView calls = callLog.findViewById(R.id.recyclerView);
        // A RecyclerView has no child rows until it is measured and laid out, so getChildAt(0)
        // needs this step first.
        calls.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        calls.layout(0, 0, 1080, 2000);
        View call = calls.getChildAt(0);
        assertEquals("Ravi Kumar", ((android.widget.TextView) call.findViewById(R.id.txtCallerName)).getText().toString());
        // The row was added with INCOMING_TYPE, and the screen labels that type "Incoming".
        assertEquals("Incoming", ((android.widget.TextView) call.findViewById(R.id.txtCallType)).getText().toString());
        call.performClick();
        // The dashboard test's helper answers the dialog that the click raises; only after that is
        // the form's Intent read.
        confirm();

        // texts collects EditTexts in view order: index 0 holds the name and index 1 the mobile
        // number.
        CreateNewInquiryActivity form = openForm(shadowOf(callLog).getNextStartedActivity());
        assertEquals("Ravi Kumar", texts(form).get(0).getText().toString());
        assertEquals("9100000021", texts(form).get(1).getText().toString());
        form.findViewById(R.id.btnCreateInquiry).performClick();
        Ui.waitFor(form::isFinishing);

        // A new dashboard is opened, and the test waits until the created inquiry's row appears in
        // its first list.
        RecyclerView inquiries = tab(open(), 0);
        Ui.waitFor(() -> row(inquiries, "Ravi Kumar") != null);
    }
}
