package com.fensaro.classroom;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.fensaro.activity.BaseActivity;
import com.fensaro.common.UserSession;
import com.school365.csi.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The payment page of a paid classroom: the payment gateway's form (split settlement) posted in a
 * WebView with the order of PaymentClickListener's extras. The gateway ends on RETURN_URL, whose
 * parameters PaymentWebViewClient keeps as paymentResponse; PaymentJavascriptBridge then hands
 * them back to the class list (request code 534) and closes this page. Until the gateway answers,
 * nothing is paid.
 */
public class PaymentActivity extends BaseActivity {

    static final String RETURN_URL = "https://school-portal.example/api/payment_response";

    String logTag = "PaymentActivity";
    WebView webView;
    String postData;
    StringBuilder paymentResponse = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        webView = (WebView) findViewById(R.id.webViewPayment);
        Bundle extras = getIntent().getExtras();
        UserSession session = new UserSession(this);
        postData = "order_id=" + encode(extras.getString("order_id"))
                + "&amount=" + encode(extras.getString("amount"))
                + "&mode=" + encode(extras.getString("mode"))
                + "&currency=INR"
                + "&description=" + encode(extras.getString("className"))
                + "&udf1=" + encode(extras.getString("classId"))
                + "&udf2=" + encode(session.getInstituteUserId())
                + "&split_info=" + encode(extras.getString("vendorCode") + ":" + extras.getString("vendorPercentage"))
                + "&return_url=" + encode(RETURN_URL);
        new Handler().post(new PaymentLoadRunnable(this));
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
