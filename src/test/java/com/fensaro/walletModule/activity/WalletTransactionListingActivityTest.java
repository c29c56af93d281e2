/*
 * Exercises a student's wallet as staff see it, together with the add and deduct form it opens.
 * open() starts the listing with the student's id and name as extras and waits for a balance.
 * form() clicks a floating button, builds the activity that click started and waits for collection
 * centres to load. pick, pickDate and clickButton fill the form's pickers, and rows() lays a
 * RecyclerView out at a fixed size to read its row texts. The tests cover balances, the credit
 * filter surviving a restart, a successful top-up, local checks on date, amount and cheque, and a
 * deduction the server refuses.
 */
package com.fensaro.walletModule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Staff see a student's wallet (from the student's profile) and add or deduct money. */
@RunWith(RobolectricTestRunner.class)
public class WalletTransactionListingActivityTest {

    /** The wallet as the student profile's wallet card opens it, once the history is shown. */
    static WalletTransactionListingActivity open() {
        Intent intent = new Intent();
        // The component is named by its class-name string rather than by a class literal.
        intent.setClassName(RuntimeEnvironment.getApplication(), "com.fensaro.walletModule.activity.WalletTransactionListingActivity");
        intent.putExtra("userId", 103);
        intent.putExtra("studentName", "Rohan Mehta");
        WalletTransactionListingActivity activity = Robolectric.buildActivity(WalletTransactionListingActivity.class, intent).setup().get();
        // A non-empty current balance is taken as the sign that the history has loaded.
        Ui.waitFor(() -> activity.txtCurrentWallet.getText().length() > 0);
        return activity;
    }

    /** The text of one view of each row a list shows. */
    static List<String> rows(RecyclerView list, int id) {
        // A RecyclerView creates row views only once it is measured and laid out. Here it is 1080
        // px wide and at most 4000 px tall, so only rows that fit in that height are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        // Each row must have a TextView under id, or the cast or the getText call fails.
        for (int i = 0; i < list.getChildCount(); i++) texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return texts;
    }

    /** Opens a picker of the form with its arrow and taps the entry that reads text. */
    static void pick(View arrow, RecyclerView list, String text) {
        arrow.performClick();
        // Text that is not listed gives -1 here, and the next line then ends the test with an
        // exception.
        int row = rows(list, R.id.txtItemName).indexOf(text);
        list.getChildAt(row).findViewById(R.id.txtItemName).performClick();
    }

    /** The add or deduct form the wallet's button opens. */
    static AddWalletMoneyActivity form(WalletTransactionListingActivity wallet, View button) {
        button.performClick();
        // Consumes the start that the button click recorded and builds that activity through its
        // full setup.
        AddWalletMoneyActivity form = Robolectric.buildActivity(AddWalletMoneyActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        // Collection centres arrive later; picking one before they load would find no rows.
        Ui.waitFor(() -> form.collectionCenterAdapter.getItemCount() > 0);
        return form;
    }

    /** Picks today in the form's date picker. */
    static void pickDate(AddWalletMoneyActivity form) {
        // Pending work is run before the tap and again after it, so the picker fragment is
        // attached before it is looked up.
        ShadowLooper.idleMainLooper();
        form.txtPaymentDate.performClick();
        ShadowLooper.idleMainLooper();
        // The picker is found under the tag given by the all string resource, and its OK button is
        // then clicked.
        Fragment picker = form.getSupportFragmentManager().findFragmentByTag(form.getString(R.string.all));
        clickButton(picker.getView(), form.getString(R.string.ok_upper));
        // Nothing is changed in the picker, so the confirmed date is the one it opens on, today.
        Ui.waitFor(() -> form.txtPaymentDate.getText().length() > 0);
    }

    static void clickButton(View view, String text) {
        // Every button whose text matches is clicked, not just the first one. If none matches,
        // nothing happens and only the wait in pickDate would catch it.
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clickButton(((ViewGroup) view).getChildAt(i), text);
        }
    }

    @Test
    public void staffSeeTheWalletAndAddMoney() {
        SignIn.as(SignIn.User.ADMIN);
        WalletTransactionListingActivity wallet = open();
        // The three figures agree: 500 credited minus 120 debited leaves 380. A debit's amount is
        // shown with a minus sign, as in "INR - 120".
        assertEquals("INR 380", wallet.txtCurrentWallet.getText().toString());
        assertEquals("INR 500", wallet.txtCreditWallet.getText().toString());
        assertEquals("INR 120", wallet.txtDebitWallet.getText().toString());
        assertEquals(List.of("Canteen lunch", "Canteen top-up"), rows(wallet.recyclerViewWalletTransaction, R.id.txtTransactionDescription));
        assertEquals(List.of("INR - 120", "INR 500"), rows(wallet.recyclerViewWalletTransaction, R.id.txtTransactionAmount));

        // the filter keeps the credits only
        wallet.imgFilter.performClick();
        wallet.txtCredit.performClick();
        assertEquals(List.of("Canteen top-up"), rows(wallet.recyclerViewWalletTransaction, R.id.txtTransactionDescription));

        assertEquals(View.VISIBLE, wallet.famCalender.getVisibility());
        AddWalletMoneyActivity form = form(wallet, wallet.fabAddMoney);
        assertEquals("Rohan Mehta", form.txtStudentName.getText().toString());
        pick(form.imgPaymentModeExpand, form.recyclerViewPaymentType, "Cash");
        pickDate(form);
        form.etDescription.setText("Term 3 top-up");
        form.etAmount.setText("200");
        pick(form.imgCollectionCenter, form.recyclerViewCollectionCenter, "Main Office");
        form.btnSubmitPayment.performClick();
        // The form finishes itself on success. A new listing is then opened so it loads again, and
        // the balance should read 380 + 200 = 580 with the new entry in the first row.
        Ui.waitFor(form::isFinishing);
        assertEquals("Money added to the wallet", ShadowToast.getTextOfLatestToast());

        WalletTransactionListingActivity updated = open();
        assertEquals("INR 580", updated.txtCurrentWallet.getText().toString());
        assertEquals("Term 3 top-up", rows(updated.recyclerViewWalletTransaction, R.id.txtTransactionDescription).get(0));
    }

    @Test
    public void theChosenFilterHoldsWhenTheUserComesBack() {
        SignIn.as(SignIn.User.ADMIN);
        Intent intent = new Intent();
        intent.setClassName(RuntimeEnvironment.getApplication(), "com.fensaro.walletModule.activity.WalletTransactionListingActivity");
        intent.putExtra("userId", 103);
        // The controller is kept so the test can drive the lifecycle by hand after the filter is
        // set.
        ActivityController<WalletTransactionListingActivity> controller = Robolectric.buildActivity(WalletTransactionListingActivity.class, intent).setup();
        WalletTransactionListingActivity wallet = controller.get();
        Ui.waitFor(() -> wallet.txtCurrentWallet.getText().length() > 0);
        wallet.imgFilter.performClick();
        wallet.txtCredit.performClick();

        // the user switches to another app and back: the list is fetched again
        controller.pause().stop().restart().start().resume();
        // Lets the reload finish. The check is only that the credit is shown and the debit is not,
        // rather than an exact list.
        Ui.settle();
        List<String> shown = rows(wallet.recyclerViewWalletTransaction, R.id.txtTransactionDescription);
        assertTrue(shown.contains("Canteen top-up") && !shown.contains("Canteen lunch"));
    }

    @Test
    public void aDeductionIsCheckedByTheFormAndTheServer() {
        SignIn.as(SignIn.User.ADMIN);
        WalletTransactionListingActivity wallet = open();
        AddWalletMoneyActivity form = form(wallet, wallet.fabDeductMoney);
        // The deduct form hides the payment-type section, so no payment mode is picked in this
        // test.
        assertEquals(View.GONE, form.linearPaymentTypeParent.getVisibility());

        form.btnSubmitPayment.performClick();
        // With nothing filled in, the date is the first thing the form rejects. Idling afterwards
        // lets the toast's work run before the date is picked.
        assertEquals("Please select date", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();

        pickDate(form);
        form.etDescription.setText("Books");
        form.etAmount.setText("1000");
        pick(form.imgCollectionCenter, form.recyclerViewCollectionCenter, "Accounts Desk");
        form.btnSubmitPayment.performClick();
        // An amount of 1000 passes the form's own checks but is more than the 380 balance. The
        // server rejects it, and the form must stay open.
        Ui.waitFor(() -> "Insufficient wallet balance".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!form.isFinishing());
    }

    @Test
    public void applyClosesTheFilter() {
        SignIn.as(SignIn.User.ADMIN);
        WalletTransactionListingActivity wallet = open();
        wallet.imgFilter.performClick();
        // The sheet animates, so its state is read only after it settles: expanded after the
        // filter tap, collapsed after Apply.
        Ui.sheetSettled(wallet.bottomSheet);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(wallet.bottomSheet).getState());
        wallet.txtBottomSheetApply.performClick();
        Ui.sheetSettled(wallet.bottomSheet);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(wallet.bottomSheet).getState());
    }

    @Test
    public void anAmountOfOnlyAPointIsRefused() {
        SignIn.as(SignIn.User.ADMIN);
        WalletTransactionListingActivity wallet = open();
        AddWalletMoneyActivity form = form(wallet, wallet.fabDeductMoney);
        pickDate(form);
        form.etDescription.setText("Books");
        // A lone point is non-empty text but no amount above zero, so it is refused locally and
        // the form stays open.
        form.etAmount.setText(".");
        form.btnSubmitPayment.performClick();
        assertEquals("Payment amount should be greater than 0", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertTrue(!form.isFinishing());
    }

    @Test
    public void aChequeNeedsItsDetails() {
        SignIn.as(SignIn.User.ADMIN);
        WalletTransactionListingActivity wallet = open();
        AddWalletMoneyActivity form = form(wallet, wallet.fabAddMoney);
        pick(form.imgPaymentModeExpand, form.recyclerViewPaymentType, "Cheque");
        // Choosing Cheque reveals the cheque fields. Everything else is filled, so the missing
        // cheque number is the only reason the form refuses.
        assertEquals(View.VISIBLE, form.linearChequeDetailsContainer.getVisibility());
        pickDate(form);
        form.etDescription.setText("Term 3 top-up");
        form.etAmount.setText("200");
        pick(form.imgCollectionCenter, form.recyclerViewCollectionCenter, "Main Office");
        form.btnSubmitPayment.performClick();
        assertEquals("Please add cheque number", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertTrue(!form.isFinishing());
    }
}
