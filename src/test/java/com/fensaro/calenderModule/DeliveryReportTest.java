/*
 * Opens the delivery report for the seeded event and follows its three counters into the audience,
 * app-view and text-message lists, checking counts and row contents. Each list screen is built
 * from the Intent the report started last, so every click must come right before its build.
 * RecyclerView rows are read after a forced measure and layout, since a row exists only once laid
 * out. The second test cuts and restores the network around the app-view list to check paging.
 */
package com.fensaro.calenderModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * How an event was delivered, from the report icon of EventDetails (the seeded "Annual Day" of Class 1 A,
 * texted to the student and the parent, seen by the student).
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryReportTest {

    /**
     * The extras name the event, its type, its classes as a JSON-style list and the schedule type;
     * the wait returns only once the title has loaded.
     */
    static DeliveryReport open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliveryReport.class).putExtra("event_id", "1")
                .putExtra("EventType", "event").putExtra("classId", "[1]").putExtra("scheduleType", "1");
        DeliveryReport report = Robolectric.buildActivity(DeliveryReport.class, intent).setup().get();
        Ui.waitFor(() -> text(report, R.id.tv_event_title).equals("Annual Day"));
        return report;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A 1080 px width and up to 8000 px height lets every row be laid out; without the layout,
     * findViewByPosition returns null and the cast fails.
     */
    static String rowText(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 8000);
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    @Test
    public void adminSeesTheCountsAndWhoWasReached() {
        SignIn.as(SignIn.User.ADMIN);
        DeliveryReport report = open();
        // Two people selected, one app view and two texts delivered, matching the rows checked in
        // the lists below.
        assertEquals("2", text(report, R.id.tv_selected_audience_count));
        assertEquals("1", text(report, R.id.tvAppViewsCount));
        assertEquals("2", text(report, R.id.tv_sms_delivered_count));
        assertEquals("Class 1 A - By : Asha Rao", text(report, R.id.tvEventClasses));

        report.findViewById(R.id.ll_selected_audience_layout).performClick();
        SelectedAudienceActivity audience = Robolectric.buildActivity(SelectedAudienceActivity.class,
                shadowOf(report).getNextStartedActivity()).setup().get();
        // The audience list has two rows, and the title repeats the count before the "people
        // selected" text.
        Ui.waitFor(() -> audience.adapter != null && audience.adapter.getCount() == 2);
        View student = audience.adapter.getView(0, null, audience.audienceListView);
        assertEquals("Rohan Mehta", ((TextView) student.findViewById(R.id.etElementCustomizeAudienceName)).getText().toString());
        assertEquals("Class 1 A", ((TextView) student.findViewById(R.id.etElementCustomizeAudienceCityName)).getText().toString());
        assertEquals("2 " + audience.getString(R.string.people_selected), text(audience, R.id.tvTitleDeliveryReport));

        report.findViewById(R.id.ll_app_views_layout).performClick();
        TotalViewsStatus views = Robolectric.buildActivity(TotalViewsStatus.class, shadowOf(report).getNextStartedActivity()).setup().get();
        Ui.waitFor(() -> views.adapter != null && views.adapter.getItemCount() == 1);
        assertEquals("Rohan Mehta", rowText(views.recyclerView, 0, R.id.tvUserName));
        // The single viewer's row shows the viewing time exactly as the server sent it.
        assertEquals("2025-12-01 09:00:00", rowText(views.recyclerView, 0, R.id.tvDeliverTime));

        report.findViewById(R.id.ll_sms_delivered_layout).performClick();
        SentSmsStatus texts = Robolectric.buildActivity(SentSmsStatus.class, shadowOf(report).getNextStartedActivity()).setup().get();
        Ui.waitFor(() -> texts.adapter != null && texts.adapter.getItemCount() == 2);
        // Position 1 is the second text, the one sent to the parent, with its status and number.
        assertEquals("Meera Mehta", rowText(texts.reportList, 1, R.id.tvUserName));
        assertEquals("Delivered", rowText(texts.reportList, 1, R.id.tvDelivertDesc));
        assertEquals("9000000004", rowText(texts.reportList, 1, R.id.tvUserMobileNumber));
        texts.searchField.setText("rohan");
        // The lowercase query still leaves one row, so the search ignores case.
        Ui.waitFor(() -> texts.adapter.getItemCount() == 1);
    }

    /** The viewers scrolled to their end while offline: once the network is back, the next scroll asks for the next page. */
    @Test
    public void appViewsAskForTheNextPageOnceTheNetworkIsBack() {
        SignIn.as(SignIn.User.ADMIN);
        DeliveryReport report = open();
        report.findViewById(R.id.ll_app_views_layout).performClick();
        // The network drops while the screen opens: its first page is on the way.
        ActivityController<TotalViewsStatus> opening = Robolectric.buildActivity(TotalViewsStatus.class, shadowOf(report).getNextStartedActivity()).create();
        TotalViewsStatus views = opening.get();
        ConnectivityManager connectivity = (ConnectivityManager) views.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        opening.start().postCreate(null).resume().visible();
        // The first page still arrives and fills one row while the network is off.
        Ui.waitFor(() -> views.adapter != null && views.adapter.getItemCount() == 1);
        // A window lower than the row, so the list scrolls to its end.
        views.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        views.recyclerView.layout(0, 0, 1080, 50);
        views.recyclerView.scrollBy(0, 10);

        // With the network back, the next scroll must ask again, shown by a progress dialog.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        views.recyclerView.scrollBy(0, 10);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        // Lets that page's answer arrive within this test.
        Ui.settle();
    }
}
