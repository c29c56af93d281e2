package com.fensaro.classroom;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Watches the payment page: when the gateway lands on the return URL, its parameters
 * (response_code, transaction id, ...) become the activity's paymentResponse as JSON and the page is
 * handed to PaymentJavascriptBridge ("HTMLOUT"), which returns the result.
 */
class PaymentWebViewClient extends WebViewClient {
    final PaymentLoadRunnable runnable;

    PaymentWebViewClient(PaymentLoadRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (url != null && url.startsWith(PaymentActivity.RETURN_URL)) {
            Uri uri = Uri.parse(url);
            JSONObject response = new JSONObject();
            try {
                for (String name : uri.getQueryParameterNames()) {
                    response.put(name, uri.getQueryParameter(name));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            runnable.activity.paymentResponse.setLength(0);
            runnable.activity.paymentResponse.append(response.toString());
            view.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
        }
    }
}
