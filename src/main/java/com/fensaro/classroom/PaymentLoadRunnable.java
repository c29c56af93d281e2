/*
 * Sets up the payment WebView and opens the payment page. It enables JavaScript, registers the
 * bridge under the name HTMLOUT, installs the page client and posts the activity's postData bytes
 * to the payment gateway.
 */
package com.fensaro.classroom;

import android.util.Log;

import java.util.Arrays;

class PaymentLoadRunnable implements Runnable {
    final PaymentActivity activity;

    PaymentLoadRunnable(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.webView.getSettings().setJavaScriptEnabled(true);
        // The bridge is registered before postUrl, so the page's script can reach HTMLOUT as soon
        // as the page loads.
        this.activity.webView.addJavascriptInterface(new PaymentJavascriptBridge(this.activity), "HTMLOUT");
        this.activity.webView.setWebViewClient(new PaymentWebViewClient(this));
        Log.e(this.activity.logTag, "run:splitsettlement : " + Arrays.toString(this.activity.postData.getBytes()));
        this.activity.webView.postUrl("https://biz.traknpay.in/v1/splitsettlement", this.activity.postData.getBytes());
    }
}
