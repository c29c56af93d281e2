/*
 * Starts the payment page with the extras the paid class dialog's pay button passes and checks
 * that the page reports no result while it loads. It then plays the gateway's return: the WebView
 * client sees the return URL finish, and the page's JavaScript bridge hands over the HTML. The
 * activity must then end with RESULT_OK and an intent that carries the gateway's answer and the
 * class id.
 */
package com.fensaro.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A paid class room: the payment page, started with the extras of the paid class dialog's pay button. It
 * answers nothing (so nothing is paid) until the gateway's return page hands its answer over.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    @Test
    public void paymentPageStaysUnpaidUntilTheGatewayAnswers() throws Exception {
        SignIn.as(SignIn.User.STUDENT);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class);
        // Every extra is put as a string except members, which is put as an int.
        intent.putExtra("amount", "500");
        intent.putExtra("mode", "LIVE");
        intent.putExtra("order_id", "3f2a9c1e");
        intent.putExtra("classId", "12");
        intent.putExtra("className", "Maths Olympiad");
        intent.putExtra("year", "0");
        intent.putExtra("month", "3");
        intent.putExtra("day", "0");
        intent.putExtra("vendorCode", "GVS");
        intent.putExtra("vendorPercentage", "10");
        intent.putExtra("members", 1);
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        WebView page = payment.findViewById(R.id.webViewPayment);
        // The test needs the page's WebView client to play the return, so it waits until one is
        // set.
        Ui.waitFor(() -> shadowOf(page).getWebViewClient() != null);

        assertFalse(payment.isFinishing());
        // No result intent yet means nothing counts as paid.
        assertNull(shadowOf(payment).getResultIntent());

        // What the gateway's return page does once the payment went through.
        shadowOf(page).getWebViewClient().onPageFinished(page, PaymentActivity.RETURN_URL + "?response_code=0&transaction_id=T1");
        ((PaymentJavascriptBridge) shadowOf(page).getJavascriptInterface("HTMLOUT")).processHTML("<html></html>");

        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        Intent result = shadowOf(payment).getResultIntent();
        // response_code 0 from the return URL's query comes back in the PaymentResponse JSON, and
        // classId echoes the "12" extra.
        assertEquals("0", new JSONObject(result.getStringExtra("PaymentResponse")).getString("response_code"));
        assertEquals("12", result.getStringExtra("classId"));
    }
}
