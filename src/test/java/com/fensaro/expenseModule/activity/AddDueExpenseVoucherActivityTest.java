package com.fensaro.expenseModule.activity;

import static com.fensaro.expenseModule.activity.AddExpenseVoucherActivityTest.pick;
import static com.fensaro.expenseModule.activity.AddExpenseVoucherActivityTest.pickDate;
import static com.fensaro.expenseModule.activity.AddExpenseVoucherActivityTest.submit;
import static com.fensaro.expenseModule.activity.AddExpenseVoucherActivityTest.submitOffline;
import static com.fensaro.expenseModule.activity.ExpenseVoucherListActivityTest.open;
import static com.fensaro.expenseModule.activity.ExpenseVoucherListActivityTest.popupMenu;
import static com.fensaro.expenseModule.activity.ExpenseVoucherListActivityTest.dueList;
import static com.fensaro.expenseModule.activity.ExpenseVoucherListActivityTest.row;
import static com.fensaro.expenseModule.activity.ExpenseVoucherListActivityTest.rowTitled;
import static com.fensaro.expenseModule.activity.ExpenseVoucherListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Record a due voucher (the due tab's add button), then pay a due (the due row menu's add payment). */
@RunWith(RobolectricTestRunner.class)
public class AddDueExpenseVoucherActivityTest {

    /** The screens' last answers arrive before the next test starts (late, they would run in a later test). */
    @After
    public void answersArrived() {
        Ui.settled();
    }

    /** Opens the payment form of the due, as its row menu's add payment does. */
    static AddExpenseVoucherFromDueListActivity payDue(ExpenseVoucherListActivity list, String title) {
        rowTitled(dueList(list), title).findViewById(R.id.imgExtraMenu).performClick();
        popupMenu()
                .findViewById(R.id.txtAddExpensePayment).performClick();
        Intent pay = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(AddExpenseVoucherFromDueListActivity.class.getName(), pay.getComponent().getClassName());
        return Robolectric.buildActivity(AddExpenseVoucherFromDueListActivity.class, pay).setup().get();
    }

    static AddExpenseVoucherFromDueListActivity payFirstDue() {
        return payDue(open(), "Report card printing");
    }

    /** Picks the payment form's first collection center and first payment mode. */
    static void pickFirstCenterAndMode(AddExpenseVoucherFromDueListActivity form) {
        pick(form.btnToggleCollectionCenter, form.rvSelectCollectionCenter, 0);
        pick(form.btnTogglePaymentMode, form.rvSelectPaymentMode, 0);
    }

    /** Back on the list from the form, with the form's result. */
    static void back(ExpenseVoucherListActivity list, Activity form) {
        shadowOf(list).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    /** A due the admin recorded on another phone: Sharma Electricals, Maintenance (Electrical). */
    static void dueRecordedElsewhere(String title, String amount) throws IOException {
        FormBody form = new FormBody.Builder().add("institute_user_id", "101").add("institute_id", "1").add("vendor_id", "2")
                .add("name", title).add("amount", amount).add("description", "").add("date", "01-09-2025")
                .add("category_id", "2").add("subcategory_id", "3").build();
        Request request = new Request.Builder().url("https://school-portal.example/api/expense/store_due").post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
        }
    }

    /** The due tab's add button opens the form; back on the list, reloaded from its first page, the new due shows. */
    @Test
    public void recordsADueThatTheDueListThenShows() {
        SignIn.as(SignIn.User.ADMIN);
        ExpenseVoucherListActivity list = open();
        RecyclerView dues = dueList(list);
        // the user looks down the list to its last due (the list asks for its next page)
        row(dues, dues.getAdapter().getItemCount() - 1);
        View add = list.findViewById(R.id.fabExpenseAddDueVoucher);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(1, intent.getIntExtra("FRAGMENT_ID", 0));
        AddDueExpenseVoucherActivity form = Robolectric.buildActivity(AddDueExpenseVoucherActivity.class, intent).setup().get();
        pick(form.btnToggleInstituteVendor, form.rvSelectInstituteVendor, 1);
        pick(form.btnToggleInstituteCompany, form.rvSelectInstituteCompany, 0);
        pick(form.btnToggleCategory, form.rvSelectExpenseCategory, 1);
        assertEquals("Electrical", form.txtSelectExpenseSubCategory.getText().toString());
        assertEquals("Green Valley School", form.txtSelectExpenseInstitute.getText().toString());
        form.edtExpenseTitle.setText("Generator service");
        form.edtExpenseDescription.setText("Yearly service");
        form.edtExpenseAmount.setText("4500");
        pickDate(form.edtExpenseDate, 2025, 8, 1);
        submit(form.btnSubmitExpense);
        Ui.waitFor(form::isFinishing);
        assertEquals("Due voucher added", ShadowToast.getTextOfLatestToast());

        back(list, form);
        Ui.waitFor(() -> rowTitled(dues, "Generator service") != null);
        View added = rowTitled(dues, "Generator service");
        assertEquals("Generator service", text(added, R.id.txtTitle));
        assertEquals("Sharma Electricals", text(added, R.id.txtVendorName));
        assertEquals("Maintenance", text(added, R.id.txtCategory));
        assertEquals("Electrical", text(added, R.id.txtSubCategory));
        assertEquals("₹4500", text(added, R.id.txtAmount));
    }

    /** The network drops before the user submits a whole due: nothing is sent, so nothing is said to be added. */
    @Test
    public void aDueSubmittedOfflineIsNotReportedAsAdded() {
        SignIn.as(SignIn.User.ADMIN);
        AddDueExpenseVoucherActivity form = Robolectric.buildActivity(AddDueExpenseVoucherActivity.class, new Intent()).setup().get();
        pick(form.btnToggleInstituteVendor, form.rvSelectInstituteVendor, 1);
        pick(form.btnToggleInstituteCompany, form.rvSelectInstituteCompany, 0);
        pick(form.btnToggleCategory, form.rvSelectExpenseCategory, 1);
        form.edtExpenseTitle.setText("Generator service");
        form.edtExpenseDescription.setText("Yearly service");
        form.edtExpenseAmount.setText("4500");
        pickDate(form.edtExpenseDate, 2025, 8, 1);
        submitOffline(form, form.btnSubmitExpense, "Due Expense is SuccessFully Added");
    }

    @Test
    public void payingPartOfADueLowersWhatIsDue() {
        SignIn.as(SignIn.User.ADMIN);
        ExpenseVoucherListActivity dues = open();
        AddExpenseVoucherFromDueListActivity form = payDue(dues, "Report card printing");
        assertEquals("Report card printing", form.edtExpenseTitle.getText().toString());
        assertEquals("2000", form.edtExpenseAmount.getText().toString());
        pickFirstCenterAndMode(form);
        form.edtExpenseAmount.setText("500");
        submit(form.btnSubmitExpense);
        Ui.waitFor(form::isFinishing);
        assertEquals("Expense voucher added", ShadowToast.getTextOfLatestToast());

        // the due list on screen reloads
        back(dues, form);
        Ui.waitFor(() -> "₹1500".equals(text(rowTitled(dueList(dues), "Report card printing"), R.id.txtAmount)));
        ExpenseVoucherListActivity list = open();
        assertEquals("₹500", text(rowTitled(list.findViewById(R.id.rvExpenseVoucherList), "Report card printing"), R.id.txtAmount));
    }

    /** A due's payment is filed under the due's own category, not the company's first one. */
    @Test
    public void aPaymentKeepsTheDuesCategory() throws IOException {
        SignIn.as(SignIn.User.ADMIN);
        dueRecordedElsewhere("Wiring check", "800");
        AddExpenseVoucherFromDueListActivity form = payDue(open(), "Wiring check");
        pickFirstCenterAndMode(form);
        assertEquals("Maintenance", form.txtSelectExpenseCategory.getText().toString());
        submit(form.btnSubmitExpense);
        Ui.waitFor(form::isFinishing);

        View paid = rowTitled(open().findViewById(R.id.rvExpenseVoucherList), "Wiring check");
        assertEquals("Maintenance", text(paid, R.id.txtCategory));
        assertEquals("Electrical", text(paid, R.id.txtSubCategory));
    }

    /** The network drops before the user pays a due: nothing is sent, so nothing is said to be added. */
    @Test
    public void aPaymentSubmittedOfflineIsNotReportedAsAdded() {
        SignIn.as(SignIn.User.ADMIN);
        AddExpenseVoucherFromDueListActivity form = payFirstDue();
        pickFirstCenterAndMode(form);
        submitOffline(form, form.btnSubmitExpense, "Expense is SuccessFully Added");
    }

    @Test
    public void aPaymentAboveTheDueIsRefused() {
        SignIn.as(SignIn.User.ADMIN);
        AddExpenseVoucherFromDueListActivity form = payFirstDue();
        pickFirstCenterAndMode(form);
        form.edtExpenseAmount.setText("2500");
        submit(form.btnSubmitExpense);
        assertEquals("Due amount should not be higher than expense amount", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /** An amount that is no number (a lone decimal point) is refused with a message, not a crash. */
    @Test
    public void aPaymentThatIsNoNumberIsRefused() {
        SignIn.as(SignIn.User.ADMIN);
        AddExpenseVoucherFromDueListActivity form = payFirstDue();
        form.edtExpenseAmount.setText(".");
        submit(form.btnSubmitExpense);
        assertEquals("Please Fill Amount", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
