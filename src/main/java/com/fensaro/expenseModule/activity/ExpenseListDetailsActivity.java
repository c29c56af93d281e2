/*
 * Screen that shows one expense voucher taken entirely from the launching intent's extras.
 * onCreate sets the layout, binds the views, fills each text view from a string extra, then shows
 * or hides the cheque and account rows by payment mode and puts N/A in place of an empty
 * description. The up button closes the screen.
 */
package com.fensaro.expenseModule.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.fensaro.activity.BaseActivity;
import com.school365.csi.R;

public class ExpenseListDetailsActivity extends BaseActivity {
    /**
     * Assigned by ExpenseListDetailsActivity_ViewBinding during ButterKnife.bind and nulled by its
     * unbind, so these stay package-visible and usable only between those two calls.
     */
    TextView txtTitle;
    TextView txtReceiptNo;
    TextView txtPaymentDate;
    TextView txtVendorName;
    TextView txtCompany;
    TextView txtInstitute;
    TextView txtCategory;
    TextView txtSubCategory;
    TextView txtDescription;
    TextView txtAmount;
    TextView txtPaymentType;
    LinearLayout llPaymentType;
    TextView txtChequeDate;
    LinearLayout llChequeDate;
    TextView txtChequeNo;
    LinearLayout llChequeNum;
    LinearLayout llAccountDetails;
    TextView txtCollectionCenter;
    TextView txtAccount;
    CardView cardViewExpenseVoucherList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_list_details);
        // Must follow setContentView, because the binding looks up every view in the layout just
        // set.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.expense_voucher_detail));

        // payment_mode and description are used with method calls below, so both extras must be
        // present.
        Bundle b = getIntent().getExtras();
        txtTitle.setText(b.getString("title"));
        txtReceiptNo.setText(b.getString("receipt_no"));
        txtCompany.setText(b.getString("company"));
        txtVendorName.setText(b.getString("vendor"));
        txtCategory.setText(b.getString("category"));
        txtSubCategory.setText(b.getString("subcategory"));
        txtPaymentDate.setText(b.getString("date"));
        txtInstitute.setText(b.getString("institute"));
        txtAmount.setText(b.getString("amount"));
        txtPaymentType.setText(b.getString("payment_type"));
        txtChequeDate.setText(b.getString("cheque_date"));
        txtChequeNo.setText(b.getString("cheque_no"));
        txtCollectionCenter.setText(b.getString("center"));
        txtAccount.setText(b.getString("account"));

        // Mode "0", compared as a string ignoring case, hides cheque date, cheque number and
        // account details; any other mode, such as "1", shows all three.
        if(b.getString("payment_mode").equalsIgnoreCase(String.valueOf(0))){
            llChequeDate.setVisibility(View.GONE);
            llChequeNum.setVisibility(View.GONE);
            llAccountDetails.setVisibility(View.GONE);
        }else{
            llChequeDate.setVisibility(View.VISIBLE);
            llChequeNum.setVisibility(View.VISIBLE);
            llAccountDetails.setVisibility(View.VISIBLE);
        }
        if(b.getString("description").isEmpty()){
            txtDescription.setText("N/A");
        }else{
            txtDescription.setText(b.getString("description"));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
