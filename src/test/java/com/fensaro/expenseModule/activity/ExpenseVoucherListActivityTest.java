/*
 * Drives the expense voucher list screen under Robolectric and supplies the helpers that the other
 * voucher tests import. open builds the screen and waits for expense rows; dueList switches the
 * pager to the due tab and waits for its rows; settle runs queued work until no progress dialog
 * shows; row scrolls a position into view so its holder exists, and rowTitled scans rows through
 * row. Each test here signs in, then opens the list.
 */
package com.fensaro.expenseModule.activity;

import static com.fensaro.expenseModule.activity.AddExpenseVoucherActivityTest.pickDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Browse and filter expense and due vouchers, from the dashboard's expense card. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseVoucherListActivityTest {

    /** Opens the list as the dashboard card does (no extras) and waits for the expense tab's rows. */
    static ExpenseVoucherListActivity open() {
        ExpenseVoucherListActivity activity =
                Robolectric.buildActivity(ExpenseVoucherListActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvExpenseVoucherList);
        // The adapter is checked for null first, because until the list is given one there is no
        // count to read.
        Ui.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Rows showing is not enough: settle also waits out any request still in flight, such as
        // the totals.
        settle();
        return activity;
    }

    /** The due tab, once its rows have loaded. */
    static RecyclerView dueList(ExpenseVoucherListActivity activity) {
        // Page 1 is the due tab, and choosing it is what starts its load.
        activity.viewPagerExpenseList.setCurrentItem(1);
        RecyclerView dues = activity.findViewById(R.id.rvExpenseDueVoucherList);
        Ui.waitFor(() -> dues.getAdapter().getItemCount() > 0);
        return dues;
    }

    /**
     * Lets the requests in flight answer (their progress dialog closes) and the expand animations, the delayed
     * toggles and the layouts run.
     */
    static void settle() {
        // The loop runs at least one pass. Each pass runs Ui.settle and then moves the main looper
        // clock on by one second, so delayed toggles and animations shorter than that run. It
        // repeats while any progress dialog still shows, so a request that another request's
        // answer started is also waited for.
        do {
            Ui.settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } while (loading());
    }

    private static boolean loading() {
        // Every shown dialog is checked, not only the latest, because another dialog may have
        // opened on top of a progress dialog.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing());
    }

    static String text(View root, int id) {
        // Only fits views whose id is a TextView; any other type throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row at the position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the list scrolls there and settles before the holder is read.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row showing this title, or null. */
    static View rowTitled(RecyclerView list, String title) {
        // getItemCount is read again on each pass. When row reaches the last row the list may
        // fetch its next page, and the scan then carries on into the added rows. The first match
        // is returned.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (title.equals(text(row, R.id.txtTitle))) return row;
        }
        return null;
    }

    /** The row menu (edit, delete, add payment) that a row's menu icon opened last. */
    static View popupMenu() {
        // This is the latest popup window in the whole application, so it must be read right after
        // the menu icon's click and before any other popup opens.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void listsExpenseVouchersAndDuesWithTheirTotals() {
        SignIn.as(SignIn.User.ADMIN);
        ExpenseVoucherListActivity activity = open();
        RecyclerView vouchers = activity.findViewById(R.id.rvExpenseVoucherList);
        View page = activity.pagerAdapter.getItem(0).getView();
        assertEquals("2", text(page, R.id.txtExpenseTotalVoucherCount));
        // Two vouchers total 3900; Wiring repair's ₹2400 below leaves 1500 for Exam paper.
        assertEquals("3900", text(page, R.id.txtExpenseTotalAmount));
        assertEquals("City Stationers", text(rowTitled(vouchers, "Exam paper"), R.id.txtVendorName));
        View cheque = rowTitled(vouchers, "Wiring repair");
        assertEquals("₹2400", text(cheque, R.id.txtAmount));
        assertEquals("Cheque", text(cheque, R.id.txtPaymentType));

        // The due tab loads when it is chosen.
        RecyclerView dues = dueList(activity);
        View due = rowTitled(dues, "Report card printing");
        // The due row shows ₹2000, the figure the details screen puts in txtDueAmount, not its
        // txtAmount of 3000.
        assertEquals("₹2000", text(due, R.id.txtAmount));

        // A due row opens its details.
        due.performClick();
        // getNextStartedActivity takes the intent off the queue, so each started screen can be
        // read only once.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        DueListDetailsActivity details = Robolectric.buildActivity(DueListDetailsActivity.class, opened).setup().get();
        View screen = details.getWindow().getDecorView();
        assertEquals("Report card printing", text(screen, R.id.txtTitle));
        assertEquals("3000", text(screen, R.id.txtAmount));
        assertEquals("2000", text(screen, R.id.txtDueAmount));
        assertEquals("Printing of term report cards", text(screen, R.id.txtDescription));
    }

    @Test
    public void filterByVendorShowsOnlyThatVendorsVouchers() {
        SignIn.as(SignIn.User.ADMIN);
        ExpenseVoucherListActivity activity = open();
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        settle();
        activity.btnToggleFilterVendor.performClick();
        // Index 1 of the two vendors is Sharma Electricals, as the next assertion checks.
        Ui.waitFor(() -> activity.rvSelectVendor.getAdapter().getItemCount() == 2);
        row(activity.rvSelectVendor, 1).findViewById(R.id.txtBankName).performClick();
        settle();
        assertEquals("Sharma Electricals", activity.txtSelectFilterVendor.getText().toString());

        activity.btnFilterExpenseList.performClick();
        RecyclerView vouchers = activity.findViewById(R.id.rvExpenseVoucherList);
        // Only Wiring repair belongs to that vendor, so the list shrinks to one row.
        Ui.waitFor(() -> vouchers.getAdapter().getItemCount() == 1);
        assertEquals("Wiring repair", text(row(vouchers, 0), R.id.txtTitle));
    }

    /** Tapping the From date again empties the To date, and the list is then no longer cut at that To date. */
    @Test
    public void aNewFromDateDropsTheEmptiedToDate() {
        SignIn.as(SignIn.User.ADMIN);
        ExpenseVoucherListActivity activity = open();
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        settle();
        pickDate(activity.edtExpenseFromDate, 2025, 5, 1);
        pickDate(activity.edtExpenseToDate, 2025, 5, 10);
        // Picking From again empties To, and filtering then keeps both vouchers, including Wiring
        // repair.
        pickDate(activity.edtExpenseFromDate, 2025, 5, 1);
        assertEquals("", activity.edtExpenseToDate.getText().toString());

        activity.btnFilterExpenseList.performClick();
        settle();
        RecyclerView vouchers = activity.findViewById(R.id.rvExpenseVoucherList);
        assertEquals(2, vouchers.getAdapter().getItemCount());
        assertTrue(rowTitled(vouchers, "Wiring repair") != null);
    }

    @Test
    public void facultyMayAddButNotEditOrDelete() {
        // A faculty user still sees the add button, but the row menu hides edit and delete
        // (View.GONE, not merely disabled).
        SignIn.as(SignIn.User.FACULTY);
        ExpenseVoucherListActivity activity = open();
        View page = activity.pagerAdapter.getItem(0).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.fabExpenseAddVoucher).getVisibility());
        RecyclerView vouchers = activity.findViewById(R.id.rvExpenseVoucherList);
        row(vouchers, 0).findViewById(R.id.imgExtraMenu).performClick();
        assertEquals(View.GONE, popupMenu().findViewById(R.id.txtExpenseEditList).getVisibility());
        assertEquals(View.GONE, popupMenu().findViewById(R.id.txtExpenseDeleteList).getVisibility());
    }

    @Test
    public void voucherDetailsShowWhatTheRowOpensThemWith() {
        SignIn.as(SignIn.User.ADMIN);
        ExpenseVoucherListActivity activity = open();
        rowTitled(activity.findViewById(R.id.rvExpenseVoucherList), "Wiring repair").performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoucherDetailsActivity.class.getName(), opened.getComponent().getClassName());

        VoucherDetailsActivity details = Robolectric.buildActivity(VoucherDetailsActivity.class, opened).setup().get();
        View screen = details.getWindow().getDecorView();
        assertEquals("Wiring repair", text(screen, R.id.txtTitle));
        assertEquals("EV-0002", text(screen, R.id.txtReceiptNo));
        assertEquals("004512", text(screen, R.id.txtChequeNo));
        assertEquals("Green Valley School", text(screen, R.id.txtInstitute));
        // A cheque voucher with no bank shows the literal N/A.
        assertEquals("N/A", text(screen, R.id.txtBankName));
        assertTrue(details.getSupportActionBar().getTitle().toString().contains("Expense Voucher"));
    }
}
