package com.fensaro.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.CustomWebViewActivity;
import com.fensaro.activityViews.AddUserActivity;
import com.fensaro.activityViews.LibraryWebViewActivity;
import com.fensaro.complaintModule.ComplaintWebViewActivity;
import com.fensaro.examSchedulerRevised.activity.ExamResultReportCardActivity;
import com.fensaro.model.InquiryListModel;
import com.fensaro.paymentModule.FeesPaymentActivity;
import com.fensaro.paymentModule.FeesReportActivity;
import com.fensaro.paymentModule.TakeFeesActivity;

/**
 * Turns a web screen's index into the screen that shows it: 0 add users, 1 complaint, 2 collect fees, 3 the
 * attendance-machine report, 4 library, 5 the result report card, 7 a student's fees, 8 the detailed inquiry form
 * (its URL given), 9 an inquiry's form to edit (the Intent from buildInquiryIntent), 12 the fees report. A URL
 * given goes with the Intent as "url"; the screens build their own page otherwise.
 */
public class WebViewLauncher {

    public void open(Context context, int index) {
        launch(context, index, "");
    }

    /** The web screen of this index with the given query (the page's URL; "" for the screen's own page). */
    public void openWithQuery(Context context, int index, String query) {
        launch(context, index, query);
    }

    public void launch(Context context, int index) {
        launch(context, index, "");
    }

    public void launch(Context context, int index, String url) {
        Intent intent = new Intent();
        if (url != null && !url.isEmpty()) intent.putExtra("url", url);
        openWebView(context, index, intent);
    }

    public Intent createIntent(Context context, int index) {
        return createIntent(context, index, "");
    }

    /** The Intent that opens the web screen of this index (e.g. for a notification). */
    public Intent createIntent(Context context, int index, String url) {
        Intent intent = new Intent();
        if (url != null && !url.isEmpty()) intent.putExtra("url", url);
        setScreen(context, index, intent);
        return intent;
    }

    /** The inquiry form of the list's link, for the inquiry with this reference number. */
    public Intent buildInquiryIntent(InquiryListModel model, String randomNumber) {
        Intent intent = new Intent();
        String link = model.getAdd_inquiry_link();
        intent.putExtra("url", link + (link.contains("?") ? "&" : "?") + "random_number=" + randomNumber);
        return intent;
    }

    public void openWebView(Context context, int index, Intent intent) {
        if (setScreen(context, index, intent)) {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    private boolean setScreen(Context context, int index, Intent intent) {
        switch (index) {
            case 0:
                intent.setClass(context, AddUserActivity.class);
                return true;
            case 1:
                intent.setClass(context, ComplaintWebViewActivity.class);
                return true;
            case 2:
                intent.setClass(context, TakeFeesActivity.class);
                return true;
            case 3:
                intent.setClass(context, CustomWebViewActivity.class);
                if (!intent.hasExtra("url")) {
                    intent.putExtra("url", "https://portal.example/wv/attendance/machine_report?institute_id=" + AppUtils.UserSession.getInstituteId()
                            + "&user_id=" + AppUtils.UserSession.getUserId() + "&year_id=" + AppUtils.UserSession.getYearId()
                            + "&token=" + AppUtils.getToken());
                }
                return true;
            case 4:
                intent.setClass(context, LibraryWebViewActivity.class);
                return true;
            case 5:
                intent.setClass(context, ExamResultReportCardActivity.class);
                return true;
            case 7:
                intent.setClass(context, FeesPaymentActivity.class);
                return true;
            case 8:
            case 9:
                intent.setClass(context, GenericWebViewActivity.class);
                return true;
            case 12:
                intent.setClass(context, FeesReportActivity.class);
                return true;
            default:
                return false;
        }
    }
}
