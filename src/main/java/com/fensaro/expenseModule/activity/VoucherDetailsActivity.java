package com.fensaro.expenseModule.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.fensaro.activity.BaseActivity;
import com.school365.csi.R;

/**
 * Read-only screen for one expense voucher, opened from a row of the expense voucher list with
 * each field of the voucher, its payment and its receipt as a String extra.
 */
public class VoucherDetailsActivity extends BaseActivity {

    /**
     * The extra keys CustomExpenseVoucherListAdapter puts, each shown in the view at the same
     * index of VALUE_IDS.
     */
    private static final String[] EXTRA_KEYS = {"title", "receipt_no", "date", "vendor", "company",
            "institute_name", "category", "subcategory", "description", "amount", "payment_type",
            "cheque_no", "cheque_date", "cheque_amount", "bank_name", "branch_name", "transaction_no",
            "transaction_by_id", "receipt_payment_received", "receipt_date", "receipt_cheque_no",
            "receipt_bank_name", "receipt_branch_name", "receipt_transaction_no", "receipt_transaction_by"};

    private static final int[] VALUE_IDS = {R.id.txtTitle, R.id.txtReceiptNo, R.id.txtPaymentDate,
            R.id.txtVendorName, R.id.txtCompany, R.id.txtInstitute, R.id.txtCategory, R.id.txtSubCategory,
            R.id.txtDescription, R.id.txtAmount, R.id.txtPaymentType, R.id.txtChequeNo, R.id.txtChequeDate,
            R.id.txtChequeAmount, R.id.txtBankName, R.id.txtBranchName, R.id.txtTransactionNo,
            R.id.txtTransactionBy, R.id.txtReceiptPaymentReceived, R.id.txtReceiptDate,
            R.id.txtReceiptChequeNo, R.id.txtReceiptBankName, R.id.txtReceiptBranchName,
            R.id.txtReceiptTransactionNo, R.id.txtReceiptTransactionBy};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.expense_voucher_detail));

        for (int i = 0; i < EXTRA_KEYS.length; i++) {
            String value = getIntent().getStringExtra(EXTRA_KEYS[i]);
            // An absent or empty value shows as "N/A", as on the other voucher screens.
            ((TextView) findViewById(VALUE_IDS[i])).setText(value == null || value.isEmpty() ? "N/A" : value);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
