package com.fensaro.expenseModule.activity;

import static com.fensaro.expenseModule.activity.AddExpenseVoucherActivityTest.pick;
import static com.fensaro.expenseModule.activity.AddExpenseVoucherActivityTest.pickDate;
import static com.fensaro.expenseModule.activity.AddExpenseVoucherActivityTest.submit;
import static com.fensaro.expenseModule.activity.ExpenseVoucherListActivityTest.open;
import static com.fensaro.expenseModule.activity.ExpenseVoucherListActivityTest.popupMenu;
import static com.fensaro.expenseModule.activity.ExpenseVoucherListActivityTest.dueList;
import static com.fensaro.expenseModule.activity.ExpenseVoucherListActivityTest.rowTitled;
import static com.fensaro.expenseModule.activity.ExpenseVoucherListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 59: record a due voucher (the due tab's add button), then pay a due (the due row menu's add payment). */
@RunWith(RobolectricTestRunner.class)
public class AddDueExpenseVoucherActivityTest {

    /** The screens' last answers arrive before the next test starts (late, they would run in a later test). */
    @After
    public void answersArrived() {
        Ui.settled();
    }

    /** Opens the payment form of the first due, as its row menu's add payment does. */
    static AddExpenseVoucherFromDueListActivity payFirstDue() {
        ExpenseVoucherListActivity list = open();
        rowTitled(dueList(list), "Report card printing").findViewById(R.id.imgExtraMenu).performClick();
        popupMenu()
                .findViewById(R.id.txtAddExpensePayment).performClick();
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(AddExpenseVoucherFromDueListActivity.class.getName(), pay.getComponent().getClassName());
        return Robolectric.buildActivity(AddExpenseVoucherFromDueListActivity.class, pay).setup().get();
    }

    @Test
    public void recordsADueThatTheDueListThenShows() {
        SignIn.as(SignIn.User.ADMIN);
        Intent intent = new Intent().putExtra("FRAGMENT_ID", 1);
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

        RecyclerView dues = dueList(open());
        Ui.waitFor(() -> dues.getAdapter().getItemCount() == 2);
        View added = rowTitled(dues, "Generator service");
        assertEquals("Generator service", text(added, R.id.txtTitle));
        assertEquals("Sharma Electricals", text(added, R.id.txtVendorName));
        assertEquals("Maintenance", text(added, R.id.txtCategory));
        assertEquals("Electrical", text(added, R.id.txtSubCategory));
        assertEquals("₹4500", text(added, R.id.txtAmount));
    }

    @Test
    public void payingPartOfADueLowersWhatIsDue() {
        SignIn.as(SignIn.User.ADMIN);
        AddExpenseVoucherFromDueListActivity form = payFirstDue();
        assertEquals("Report card printing", form.edtExpenseTitle.getText().toString());
        assertEquals("2000", form.edtExpenseAmount.getText().toString());
        pick(form.btnToggleCollectionCenter, form.rvSelectCollectionCenter, 0);
        pick(form.btnTogglePaymentMode, form.rvSelectPaymentMode, 0);
        form.edtExpenseAmount.setText("500");
        submit(form.btnSubmitExpense);
        Ui.waitFor(form::isFinishing);
        assertEquals("Expense voucher added", ShadowToast.getTextOfLatestToast());

        ExpenseVoucherListActivity list = open();
        assertEquals("₹500", text(rowTitled(list.findViewById(R.id.rvExpenseVoucherList), "Report card printing"), R.id.txtAmount));
        assertEquals("₹1500", text(rowTitled(dueList(list), "Report card printing"), R.id.txtAmount));
    }

    @Test
    public void aPaymentAboveTheDueIsRefused() {
        SignIn.as(SignIn.User.ADMIN);
        AddExpenseVoucherFromDueListActivity form = payFirstDue();
        pick(form.btnToggleCollectionCenter, form.rvSelectCollectionCenter, 0);
        pick(form.btnTogglePaymentMode, form.rvSelectPaymentMode, 0);
        form.edtExpenseAmount.setText("2500");
        submit(form.btnSubmitExpense);
        assertEquals("Due amount should not be higher than expense amount", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
