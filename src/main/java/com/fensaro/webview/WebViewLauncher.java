package com.fensaro.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fensaro.model.InquiryListModel;

/**
 * Turns a web screen's index into the screen that shows it. Written so far for the inquiry module's
 * web forms: 8 the detailed inquiry form (its URL given), 9 an inquiry's form to edit (the Intent
 * from buildInquiryIntent); both open in GenericWebViewActivity.
 */
public class WebViewLauncher {

    public void launch(Context context, int index, String url) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        openWebView(context, index, intent);
    }

    /** The inquiry form of the list's link, for the inquiry with this reference number. */
    public Intent buildInquiryIntent(InquiryListModel model, String randomNumber) {
        Intent intent = new Intent();
        String link = model.getAdd_inquiry_link();
        intent.putExtra("url", link + (link.contains("?") ? "&" : "?") + "random_number=" + randomNumber);
        return intent;
    }

    public void openWebView(Context context, int index, Intent intent) {
        if (index == 8 || index == 9) {
            intent.setClass(context, GenericWebViewActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /** A web screen of the institute that needs no URL of its caller (3 the attendance-machine report). */
    public void launch(Context context, int index) {
        openWebView(context, index, new Intent());
    }
}
