package com.fensaro.expenseModule.activity;

import static com.fensaro.expenseModule.activity.ExpenseVoucherListActivityTest.open;
import static com.fensaro.expenseModule.activity.ExpenseVoucherListActivityTest.popupMenu;
import static com.fensaro.expenseModule.activity.ExpenseVoucherListActivityTest.row;
import static com.fensaro.expenseModule.activity.ExpenseVoucherListActivityTest.rowTitled;
import static com.fensaro.expenseModule.activity.ExpenseVoucherListActivityTest.settle;
import static com.fensaro.expenseModule.activity.ExpenseVoucherListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Record an expense voucher (the list's add button) and edit one (the row menu's edit). */
@RunWith(RobolectricTestRunner.class)
public class AddExpenseVoucherActivityTest {

    /** Opens a picker with its arrow and taps the row at the position, as the user picks from the list. */
    static void pick(ImageView toggle, RecyclerView list, int position) {
        toggle.performClick();
        Ui.waitFor(() -> list.getAdapter().getItemCount() > position);
        row(list, position).findViewById(R.id.txtBankName).performClick();
        settle();
    }

    /** Picks the first vendor, company, category, institute and collection centre, then the given payment mode. */
    static void pickFirstChoices(AddExpenseVoucherActivity form, int paymentMode) {
        pick(form.btnToggleInstituteVendor, form.rvSelectInstituteVendor, 0);
        pick(form.btnToggleInstituteCompany, form.rvSelectInstituteCompany, 0);
        pick(form.btnToggleCategory, form.rvSelectExpenseCategory, 0);
        pick(form.btnToggleInstitute, form.rvSelectExpenseInstitute, 0);
        pick(form.btnToggleCollectionCenter, form.rvSelectCollectionCenter, 0);
        pick(form.btnTogglePaymentMode, form.rvSelectPaymentMode, paymentMode);
    }

    /** Taps the date field and sets the date in the picker it opens. */
    static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /**
     * Taps a form's submit button. Its debounced listener takes one tap until the main looper runs again, so the
     * looper runs at once (as it does between a user's taps).
     */
    static void submit(Button button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The network drops, then the user submits: nothing is sent, so the form neither says it is added nor closes. */
    static void submitOffline(Activity form, Button button, String addedToast) {
        shadowOf((ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        submit(button);
        assertFalse(ShadowToast.showedToast(addedToast));
        assertFalse(form.isFinishing());
    }

    /** The list's add button opens the form; back on the list, reloaded from its first page, the new voucher shows. */
    @Test
    public void recordsAVoucherThatTheListThenShows() {
        SignIn.as(SignIn.User.ADMIN);
        ExpenseVoucherListActivity list = open();
        RecyclerView vouchers = list.findViewById(R.id.rvExpenseVoucherList);
        // the user looks down the list to its last voucher (the list asks for its next page)
        row(vouchers, vouchers.getAdapter().getItemCount() - 1);
        View add = list.findViewById(R.id.fabExpenseAddVoucher);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        AddExpenseVoucherActivity form = Robolectric.buildActivity(AddExpenseVoucherActivity.class, started).setup().get();
        pick(form.btnToggleInstituteVendor, form.rvSelectInstituteVendor, 0);
        pick(form.btnToggleInstituteCompany, form.rvSelectInstituteCompany, 0);
        pick(form.btnToggleCategory, form.rvSelectExpenseCategory, 0);
        assertEquals("Paper", form.txtSelectExpenseSubCategory.getText().toString());
        pick(form.btnToggleInstitute, form.rvSelectExpenseInstitute, 0);
        pick(form.btnToggleCollectionCenter, form.rvSelectCollectionCenter, 0);
        pick(form.btnTogglePaymentMode, form.rvSelectPaymentMode, 0);
        form.edtExpenseTitle.setText("Chalk boxes");
        form.edtExpenseAmount.setText("350");
        pickDate(form.edtExpenseDate, 2025, 7, 14);
        assertEquals("14-08-2025", form.edtExpenseDate.getText().toString());

        submit(form.btnSubmitExpense);
        Ui.waitFor(form::isFinishing);
        assertEquals("Expense voucher added successfully", ShadowToast.getTextOfLatestToast());

        shadowOf(list).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        Ui.waitFor(() -> rowTitled(vouchers, "Chalk boxes") != null);
        View added = rowTitled(vouchers, "Chalk boxes");
        assertEquals("Chalk boxes", text(added, R.id.txtTitle));
        assertEquals("Paper", text(added, R.id.txtSubCategory));
        assertEquals("₹350", text(added, R.id.txtAmount));
        assertEquals("14-08-2025", text(added, R.id.txtPaymentDate));
    }

    @Test
    public void aChequePaymentNeedsItsDateBeforeSaving() {
        SignIn.as(SignIn.User.ADMIN);
        AddExpenseVoucherActivity form = Robolectric.buildActivity(AddExpenseVoucherActivity.class, new Intent()).setup().get();
        submit(form.btnSubmitExpense);
        assertEquals("Please Select Vendor", ShadowToast.getTextOfLatestToast());

        pickFirstChoices(form, 1);
        assertEquals(View.VISIBLE, form.llChequeDetails.getVisibility());
        form.edtExpenseTitle.setText("Projector");
        form.edtExpenseAmount.setText("12000");
        pickDate(form.edtExpenseDate, 2025, 7, 14);
        submit(form.btnSubmitExpense);
        assertEquals("Please Select Cheque/DD/Ref. Date", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
    }

    /** The network drops before the user submits a whole voucher: nothing is sent, so nothing is said to be added. */
    @Test
    public void aVoucherSubmittedOfflineIsNotReportedAsAdded() {
        SignIn.as(SignIn.User.ADMIN);
        AddExpenseVoucherActivity form = Robolectric.buildActivity(AddExpenseVoucherActivity.class, new Intent()).setup().get();
        pickFirstChoices(form, 0);
        form.edtExpenseTitle.setText("Chalk boxes");
        form.edtExpenseAmount.setText("350");
        pickDate(form.edtExpenseDate, 2025, 7, 14);
        submitOffline(form, form.btnSubmitExpense, "Expense is SuccessFully Added");
    }

    /**
     * In Hindi the form's choosers still read as unchosen: Submit, tapped where drawn on an empty form, asks for a vendor
     * and the form stays, nothing saved.
     */
    @Test
    @Config(qualifiers = "hi-w360dp-h640dp-xhdpi")
    public void anEmptyFormInHindiAsksForAVendor() {
        SignIn.as(SignIn.User.ADMIN);
        ExpenseVoucherListActivity list = open();
        Ui.tap(list.findViewById(R.id.fabExpenseAddVoucher));
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        AddExpenseVoucherActivity form = Robolectric.buildActivity(AddExpenseVoucherActivity.class, started).setup().get();
        settle();
        for (int drag = 0; drag < 20 && !Ui.drawnWhole(form.btnSubmitExpense); drag++) {
            Ui.drag(form.findViewById(R.id.scrollView), -600);
        }
        Ui.tap(form.btnSubmitExpense);
        settle();
        assertEquals("Please Select Vendor", ShadowToast.getTextOfLatestToast());
        // the form finishes only once the voucher is sent
        assertFalse(form.isFinishing());
    }

    @Test
    public void editFromTheRowMenuUpdatesTheVoucher() {
        SignIn.as(SignIn.User.ADMIN);
        ExpenseVoucherListActivity list = open();
        rowTitled(list.findViewById(R.id.rvExpenseVoucherList), "Exam paper").findViewById(R.id.imgExtraMenu).performClick();
        popupMenu()
                .findViewById(R.id.txtExpenseEditList).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(AddExpenseVoucherActivity.class.getName(), edit.getComponent().getClassName());

        AddExpenseVoucherActivity form = Robolectric.buildActivity(AddExpenseVoucherActivity.class, edit).setup().get();
        settle();
        assertEquals("Exam paper", form.edtExpenseTitle.getText().toString());
        assertEquals("City Stationers", form.txtSelectInstituteVendor.getText().toString());
        assertEquals("Update", form.btnSubmitExpense.getText().toString());
        form.edtExpenseTitle.setText("Exam paper, term 1");
        submit(form.btnSubmitExpense);
        Ui.waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        ExpenseVoucherListActivity again = open();
        assertEquals("City Stationers",
                text(rowTitled(again.findViewById(R.id.rvExpenseVoucherList), "Exam paper, term 1"), R.id.txtVendorName));
    }

    /** Editing a cheque-paid voucher without touching its cheque date keeps the date it was saved with. */
    @Test
    public void anEditKeepsTheUntouchedChequeDate() {
        SignIn.as(SignIn.User.ADMIN);
        AddExpenseVoucherActivity form = editForm("Wiring repair");
        assertEquals("21-06-2025", form.edtChequeDate.getText().toString());
        form.edtExpenseTitle.setText("Wiring repair, hall");
        submit(form.btnSubmitExpense);
        Ui.waitFor(form::isFinishing);

        assertEquals("21-06-2025", editForm("Wiring repair, hall").edtChequeDate.getText().toString());
    }

    /** Opens the voucher list, and from the menu of the row titled so its edit form. */
    private AddExpenseVoucherActivity editForm(String title) {
        ExpenseVoucherListActivity list = open();
        rowTitled(list.findViewById(R.id.rvExpenseVoucherList), title).findViewById(R.id.imgExtraMenu).performClick();
        popupMenu().findViewById(R.id.txtExpenseEditList).performClick();
        AddExpenseVoucherActivity form = Robolectric.buildActivity(AddExpenseVoucherActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        settle();
        return form;
    }

    /** Editing, a change of company offers its first category's sub-categories, not the edited category's. */
    @Test
    public void anotherCompanyOffersItsFirstCategorysSubCategories() {
        SignIn.as(SignIn.User.ADMIN);
        AddExpenseVoucherActivity form = editForm("Exam paper");
        pick(form.btnToggleInstituteCompany, form.rvSelectInstituteCompany, 1);
        assertEquals("Fuel", form.txtSelectExpenseCategory.getText().toString());
        assertEquals(1, form.rvSelectExpenseSubCategory.getAdapter().getItemCount());
    }
}
