/*
 * Read-only screen that fills a CardView of TextViews with one due voucher's details. Every value
 * is taken as a string from the starting Intent's extras under fixed keys: title, company, vendor,
 * category, subcategory, date, institute, amount, due_amount and description. Views are bound by
 * ButterKnife annotations in onCreate, and the action bar's up button closes the screen.
 */
package com.fensaro.expenseModule.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensaro.activity.BaseActivity;
import com.school365.csi.R;

public class DueListDetailsActivity extends BaseActivity {

    @BindView(R.id.cardViewExpenseVoucherList)
    CardView cardViewExpenseVoucherList;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtCompany)
    TextView txtCompany;
    @BindView(R.id.txtVendorName)
    TextView txtVendorName;
    @BindView(R.id.txtCategory)
    TextView txtCategory;
    @BindView(R.id.txtSubCategory)
    TextView txtSubCategory;
    @BindView(R.id.txtPaymentDate)
    TextView txtPaymentDate;
    @BindView(R.id.txtInstitute)
    TextView txtInstitute;
    @BindView(R.id.txtAmount)
    TextView txtAmount;
    @BindView(R.id.txtDueAmount)
    TextView txtDueAmount;
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.llDueAmount)
    LinearLayout llDueAmount;
    @BindView(R.id.llAmount)
    LinearLayout llAmount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_due_list_details);
        // Must follow setContentView, because binding searches the content view just set and the
        // setText calls below need the bound fields.
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.due_voucher_detail));
        // Every key is read with getString, so the caller must store each value as a String;
        // amounts are shown exactly as passed, with no formatting here.
        Bundle extras = getIntent().getExtras();
        txtTitle.setText(extras.getString("title"));
        txtCompany.setText(extras.getString("company"));
        txtVendorName.setText(extras.getString("vendor"));
        txtCategory.setText(extras.getString("category"));
        txtSubCategory.setText(extras.getString("subcategory"));
        txtPaymentDate.setText(extras.getString("date"));
        txtInstitute.setText(extras.getString("institute"));
        txtAmount.setText(extras.getString("amount"));
        txtDueAmount.setText(extras.getString("due_amount"));
        // An empty description shows the text N/A instead of a blank line; any other value is
        // shown as given.
        if (extras.getString("description").isEmpty()){
            txtDescription.setText("N/A");
        }else {
            txtDescription.setText(extras.getString("description"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up arrow arrives as android.R.id.home and simply finishes this
            // activity; other items fall through to BaseActivity.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
