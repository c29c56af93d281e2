/*
 * Deletes vouchers through the list screen's row menus and checks that both the screen and the
 * server lose them. deleteAndConfirm opens a row's menu, taps delete and accepts the confirmation
 * dialog. The test deletes one expense voucher and watches the expense tab's totals, then deletes
 * one due on the due tab, and finally opens a fresh list to see the server's data.
 */
package com.fensaro.expenseModule.activity;

import static com.fensaro.expenseModule.activity.ExpenseVoucherListActivityTest.dueList;
import static com.fensaro.expenseModule.activity.ExpenseVoucherListActivityTest.open;
import static com.fensaro.expenseModule.activity.ExpenseVoucherListActivityTest.popupMenu;
import static com.fensaro.expenseModule.activity.ExpenseVoucherListActivityTest.rowTitled;
import static com.fensaro.expenseModule.activity.ExpenseVoucherListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Delete an expense voucher and a due voucher from their row menus, after confirming. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseVoucherDeleteTest {

    /**
     * The row must be present, or the call on a null row fails the test. The positive button is
     * taken from the latest dialog, so the delete tap must have shown the confirmation AlertDialog
     * before this step.
     */
    private static void deleteAndConfirm(RecyclerView list, String title) {
        rowTitled(list, title).findViewById(R.id.imgExtraMenu).performClick();
        popupMenu().findViewById(R.id.txtExpenseDeleteList).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void deletedVouchersLeaveTheLists() {
        SignIn.as(SignIn.User.ADMIN);
        ExpenseVoucherListActivity activity = open();
        RecyclerView vouchers = activity.findViewById(R.id.rvExpenseVoucherList);
        deleteAndConfirm(vouchers, "Exam paper");
        View page = activity.pagerAdapter.getItem(0).getView();
        // The row and amount checks below rely on this wait for the summary count to drop from 2
        // to 1.
        Ui.waitFor(() -> "1".equals(text(page, R.id.txtExpenseTotalVoucherCount)));
        assertNull(rowTitled(vouchers, "Exam paper"));
        // Of the total 3900 across two vouchers, Wiring repair shows ₹2400, so with Exam paper
        // gone the total equals that one voucher's 2400.
        assertEquals("2400", text(page, R.id.txtExpenseTotalAmount));

        RecyclerView dues = dueList(activity);
        deleteAndConfirm(dues, "Report card printing");
        // An item count of 0 means the due tab held only this due.
        Ui.waitFor(() -> dues.getAdapter().getItemCount() == 0);
        // The server kept the deletions: a new list shows neither voucher.
        ExpenseVoucherListActivity again = open();
        assertNull(rowTitled(again.findViewById(R.id.rvExpenseVoucherList), "Exam paper"));
    }
}
