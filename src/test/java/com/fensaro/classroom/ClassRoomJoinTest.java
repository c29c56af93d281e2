/*
 * Robolectric tests of joining class rooms from the second tab of the classrooms screen: a free
 * one is joined after the confirm dialog and opens its detail screen, and a paid one goes through
 * the payment page. The payment page is driven by calling its WebViewClient and JavaScript bridge
 * directly with a return URL and a response code. Its result is then handed to the list fragment's
 * onActivityResult by hand with request code 534. otherClasses, openPaymentPage and finishPayment
 * share the static fragment instance and the last shown dialog.
 */
package com.fensaro.classroom;

import static com.fensaro.classroom.ClassroomActivityTest.rowWith;
import static com.fensaro.classroom.ClassroomActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Joining a free class room after a confirmation, and a paid one only through the payment page. */
@RunWith(RobolectricTestRunner.class)
public class ClassRoomJoinTest {

    @After
    public void answersArrive() {
        // Lets pending server answers finish so they don't run during the next test.
        Ui.settle();
    }

    @Test
    public void studentJoinsFreeClassRoomAndItOpens() {
        SignIn.as(SignIn.User.STUDENT);
        ClassroomActivity activity = start();
        ClassRoomListFragment others = otherClasses();

        rowWith(others.classList, R.id.tvClassRoomName, "Science Club").findViewById(R.id.btn_join_class).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The toast marks the join answer as handled; the detail screen for class 11 is expected
        // to have been started by then.
        Ui.waitFor(() -> "You have joined Science Club".equals(ShadowToast.getTextOfLatestToast()));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassRoomDetaiilActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("11", opened.getStringExtra("class_id"));
        Ui.settle(); // the member's classes, reloaded with the joined one (its tabs come from them)
        ClassRoomDetaiilActivity detail = Robolectric.buildActivity(ClassRoomDetaiilActivity.class, opened).setup().get();
        assertEquals("Science Club", ((android.widget.TextView) detail.findViewById(R.id.tvActionBarTitle)).getText().toString());
        // The discussion list is expected to be shown as soon as the joined class opens.
        assertTrue(detail.findViewById(R.id.lvDiscussion).isShown());
        ListView mine = ClassRoomFragment.instance.getView().findViewById(R.id.pager).findViewById(R.id.list_youtab);
        // rowWith waits until the member's own list, reloaded after the join, includes the club.
        rowWith(mine, R.id.tvClassRoomName, "Science Club");
    }

    @Test
    public void paidClassRoomStaysClosedUntilThePaymentPageAnswersPaid() {
        SignIn.as(SignIn.User.STUDENT);
        ClassroomActivity activity = start();
        ClassRoomListFragment others = otherClasses();

        PaymentActivity payment = openPaymentPage(activity, others);
        WebView page = payment.findViewById(R.id.webViewPayment);
        // The page can only be driven once the activity has set its WebViewClient; until then
        // there is nothing to call onPageFinished on.
        Ui.waitFor(() -> shadowOf(page).getWebViewClient() != null);
        // Before any gateway answer, the page neither finishes nor sets a result.
        assertFalse(payment.isFinishing());
        assertNull(shadowOf(payment).getResultIntent());

        // The gateway refuses the payment: the page returns its answer, the class stays closed.
        finishPayment(payment, page, "1");
        // The result is delivered by hand with request code 534, using the code and intent the
        // payment screen set.
        others.onActivityResult(534, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        assertEquals("payment fail", ShadowToast.getTextOfLatestToast());
        View row = rowWith(others.classList, R.id.tvClassRoomName, "Maths Olympiad");
        // The join button is still visible, so the paid class was not joined.
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_join_class).getVisibility());

        // Only a successful answer of the gateway (the test's own call) joins the member.
        PaymentActivity second = openPaymentPage(activity, others);
        WebView secondPage = second.findViewById(R.id.webViewPayment);
        Ui.waitFor(() -> shadowOf(secondPage).getWebViewClient() != null);
        // Response code 0 is the answer this test treats as success, against 1 for the refusal
        // above.
        finishPayment(second, secondPage, "0");
        others.onActivityResult(534, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        Ui.waitFor(() -> "You have joined Maths Olympiad".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static ClassRoomListFragment otherClasses() {
        // Switches to the second tab and takes its fragment from the pager adapter, where index 1
        // holds the class rooms to join.
        ClassRoomFragment.instance.viewPager.setCurrentItem(1);
        return (ClassRoomListFragment) ClassRoomFragment.instance.adapter.getFragment(1);
    }

    private static PaymentActivity openPaymentPage(ClassroomActivity activity, ClassRoomListFragment others) {
        rowWith(others.classList, R.id.tvClassRoomName, "Maths Olympiad").findViewById(R.id.btn_join_class).performClick();
        // Join on a paid class shows a dialog with its price: 500 Rs. there, and amount 500 in the
        // payment intent.
        View price = ShadowDialog.getLatestDialog().findViewById(R.id.tvClassRoomPrice);
        assertEquals("500 Rs.", ((android.widget.TextView) price).getText().toString());
        // Pay starts the payment screen, whose intent is asserted and then used to build it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPayClass).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(PaymentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("500", intent.getStringExtra("amount"));
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    /** What the gateway's return page does: it lands on the return URL and its script hands the page over. */
    private static void finishPayment(PaymentActivity payment, WebView page, String responseCode) {
        // Lands the page on RETURN_URL with response_code and transaction_id in the query, for
        // example response_code=1&transaction_id=T1 for the refusal.
        shadowOf(page).getWebViewClient().onPageFinished(page, PaymentActivity.RETURN_URL + "?response_code=" + responseCode + "&transaction_id=T" + responseCode);
        ((PaymentJavascriptBridge) shadowOf(page).getJavascriptInterface("HTMLOUT")).processHTML("<html></html>");
        // Both answers end with RESULT_OK, so the result code alone does not tell a refused
        // payment from a paid one.
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
    }
}
