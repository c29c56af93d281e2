/*
 * JavaScript bridge exposed to the payment page. When the page calls processHTML, it returns the
 * stored payment response, plus the class, amount, date and member count from the launching
 * intent, to the caller with RESULT_OK. It then closes the payment screen.
 */
package com.fensaro.classroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

class PaymentJavascriptBridge {
    final PaymentActivity activity;

    PaymentJavascriptBridge(PaymentActivity activity) {
        this.activity = activity;
    }

    /**
     * This annotation is what allows scripts in the page to call the method on current Android
     * versions.
     */
    @JavascriptInterface
    public void processHTML(String html) {
        // Without launch extras, the call does nothing and the payment screen stays open.
        Bundle extras = this.activity.getIntent().getExtras();
        if (extras != null) {
            Intent intent = new Intent();
            intent.putExtra("PaymentResponse", this.activity.paymentResponse.toString());
            intent.putExtra("classId", extras.getString("classId"));
            intent.putExtra("className", extras.getString("className"));
            intent.putExtra("amount", extras.getString("amount"));
            intent.putExtra("year", extras.getString("year"));
            intent.putExtra("month", extras.getString("month"));
            intent.putExtra("day", extras.getString("day"));
            intent.putExtra("members", extras.getInt("members"));
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        }
    }
}
