/*
 * Shows one user's wallet balances and transaction history, with an All/Credit/Debit filter in a
 * bottom sheet and buttons to add or deduct money. onCreate binds the views and setupViews wires
 * the adapter, sheet and click handlers; every onResume calls fetchTransactions, whose
 * TransactionListCallback fills transactions and filteredTransactions and calls showWalletInfo. A
 * filter tap sets filterType to 0, 1 or 2, restyles the three labels and runs applyFilter, which
 * rebuilds filteredTransactions from transactions. The add and deduct buttons open
 * AddWalletMoneyActivity for the same user.
 */
package com.fensaro.walletModule.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.Utils.IntentTypes;
import com.fensaro.activity.BaseActivity;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.WalletTransactionList;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.fensaro.walletModule.adapter.CustomWalletTransactionAdapter;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

import java.util.ArrayList;

import retrofit2.Call;

public class WalletTransactionListingActivity extends BaseActivity implements View.OnClickListener {

    TextView txtCurrentWallet;
    TextView txtCreditWallet;
    TextView txtDebitWallet;
    CollapsingToolbarLayout collapsingToolbar;
    AppBarLayout appBar;
    TextView txtNoDataFound;
    ImageView imgFilter;
    RecyclerView recyclerViewWalletTransaction;
    LinearLayout linearRecyclerViewContainer;
    NestedScrollView nestedInclude;
    View viewBlur;
    TextView txtBottomSheetTitle;
    TextView txtBottomSheetApply;
    View viewAll;
    TextView txtAll;
    View viewDebit;
    TextView txtDebit;
    View viewCredit;
    TextView txtCredit;
    CardView bottomSheet;
    CoordinatorLayout coordinatorLayout;
    FloatingActionButton fabAddMoney;
    FloatingActionButton fabDeductMoney;
    FloatingActionMenu famCalender;

    /**
     * Created in setupViews, so toggleBottomSheet can only work after onCreate has run.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Whose wallet is shown; read from the userId extra and left at 0 when that extra is absent.
     * Sent to the server and forwarded to AddWalletMoneyActivity.
     */
    private int userId;
    /**
     * Every row from the last successful non-empty fetch; applyFilter rebuilds the shown list from
     * this one.
     */
    ArrayList<WalletTransactionList.DataBean> transactions = new ArrayList<>();
    /**
     * The list the adapter displays; it is changed in place and followed by notifyDataSetChanged,
     * because the adapter was built around this very object.
     */
    ArrayList<WalletTransactionList.DataBean> filteredTransactions = new ArrayList<>();
    CustomWalletTransactionAdapter walletAdapter;
    /**
     * Selected filter: 0 all, 1 credit, 2 debit. TransactionListCallback also reads it, so a
     * refetch keeps the selection.
     */
    int filterType = 0;
    /**
     * Forwarded unchanged to AddWalletMoneyActivity; empty when the extra is missing.
     */
    private String studentName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_transaction_listing);
        // Binding must come before setupViews, which dereferences the bound view fields straight
        // away.
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; other items fall through to the base
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //To fetch the wallet transactions of the selected user
    private void fetchTransactions() {
        // Without a network connection the screen is closed rather than shown without data.
        if (CommonUtils.checkNetworkConnectivity(context)) {
            showProgress();
            // The user id is sent as a string by concatenation, so 42 becomes "42"; the other
            // arguments come from stored preferences and the current session.
            Call<WalletTransactionList> walletTransactionCall = ApiHelper.getApiInterface().getWalletTransactionList(AppUtils.UserPrefs.getSchoolId(), AppUtils.UserPrefs.getSessionYear(), AppUtils.UserPrefs.getUserType(), "" + userId, AppUtils.UserSession.getSrid());
            // The callback dismisses the progress shown above on both success and failure.
            walletTransactionCall.enqueue(new TransactionListCallback(WalletTransactionListingActivity.this));
        } else {
            finish();
        }
    }

    private void setupViews() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.walletTransaction));
        }

        if (getIntent().hasExtra("userId")) {
            userId = getIntent().getIntExtra("userId", 0);
        }
        if (getIntent().hasExtra("studentName")) {
            studentName = getIntent().getStringExtra("studentName");
        }

        // The adapter gets filteredTransactions, not transactions, so only the rows passing the
        // current filter are listed.
        walletAdapter = new CustomWalletTransactionAdapter(context, filteredTransactions);
        recyclerViewWalletTransaction.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewWalletTransaction.setAdapter(walletAdapter);
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheet));
        // A peek height of 0 makes the collapsed sheet fully hidden, so it appears only when
        // expanded from the filter icon.
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The callback shows and fades viewBlur while the sheet moves and hides it when collapsed.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetCallback(WalletTransactionListingActivity.this));

        // All seven click sources route to this activity's onClick, which tells them apart by view
        // id.
        txtDebit.setOnClickListener(this);
        txtCredit.setOnClickListener(this);
        txtAll.setOnClickListener(this);
        imgFilter.setOnClickListener(this);
        txtBottomSheetApply.setOnClickListener(this);
        fabAddMoney.setOnClickListener(this);
        fabDeductMoney.setOnClickListener(this);

        //The add/deduct menu is shown only when this value is non-zero
        if (new DatabaseUtils().getCurrentInstitute().getWalletAccess() == 0) {
            famCalender.setVisibility(View.GONE);
        } else {
            famCalender.setVisibility(View.VISIBLE);
        }
    }

    // To toggle the bottom sheet upon clicking on filter image
    private void toggleBottomSheet() {
        // From a click handler this is already the main thread, so runOnUiThread runs the block at
        // once.
        runOnUiThread(() -> {
            // Any other state, such as expanded or settling, collapses the sheet, so the same call
            // opens a closed sheet and closes an open one.
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheet.requestLayout();
                bottomSheet.invalidate();
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }

    //Filtering data according to type selected
    private void applyFilter() {
        // The shown list is rebuilt from transactions each time, so switching from Credit to Debit
        // never loses rows. Example: credit, debit, credit rows give two shown rows for filterType
        // 1 and one for filterType 2.
        filteredTransactions.clear();
        if (filterType == 0)
            filteredTransactions.addAll(transactions);
        else if (filterType == 1)
            for (int i = 0; i < transactions.size(); i++) {
                if (transactions.get(i).getType_name().equalsIgnoreCase("credit"))
                    filteredTransactions.add(transactions.get(i));
            }
        else
            for (int i = 0; i < transactions.size(); i++) {
                if (transactions.get(i).getType_name().equalsIgnoreCase("debit"))
                    filteredTransactions.add(transactions.get(i));
            }
        walletAdapter.notifyDataSetChanged();
        // Called from the open sheet, this toggle closes it once the filter is applied.
        toggleBottomSheet();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //To add amount in the wallet
            case R.id.fabAddMoney: {
                // Add and deduct launch the same screen and differ only in the type extra.
                Intent intent = new Intent(activity, AddWalletMoneyActivity.class);
                intent.putExtra("type", IntentTypes.TransactionType.ADD_MONEY);
                intent.putExtra("userId", userId);
                intent.putExtra("studentName", studentName);
                startActivity(intent);
                break;
            }

            //To deduct amount in the wallet
            case R.id.fabDeductMoney: {
                Intent intent = new Intent(activity, AddWalletMoneyActivity.class);
                intent.putExtra("type", IntentTypes.TransactionType.DEDUCT_MONEY);
                intent.putExtra("studentName", studentName);
                intent.putExtra("userId", userId);
                startActivity(intent);
                break;
            }

            // Highlights All in the primary colour at full opacity and dims Credit and Debit to
            // 0.54 alpha; their underlines become INVISIBLE rather than GONE so the tab row keeps
            // its layout.
            case R.id.txtAll:
                filterType = 0;
                txtAll.setTextColor(ContextCompat.getColor(context, R.color.primaryBlue));
                txtAll.setAlpha(1);
                viewAll.setVisibility(View.VISIBLE);

                txtCredit.setTextColor(Color.parseColor("#000000"));
                txtCredit.setAlpha(.54f);
                viewCredit.setVisibility(View.INVISIBLE);

                txtDebit.setTextColor(Color.parseColor("#000000"));
                txtDebit.setAlpha(.54f);
                viewDebit.setVisibility(View.INVISIBLE);

                applyFilter();
                break;
            // Only opens or closes the sheet; the filter stays as it was.
            case R.id.imgFilter:
                toggleBottomSheet();
                break;
            // Reapplies the current filterType, which the label taps have already set, and closes
            // the sheet.
            case R.id.txtBottomSheetApply:
                applyFilter();
                break;

            // Same pattern as All, with Credit highlighted and filterType 1.
            case R.id.txtCredit:
                filterType = 1;
                txtCredit.setTextColor(ContextCompat.getColor(context, R.color.primaryBlue));
                txtCredit.setAlpha(1);
                viewCredit.setVisibility(View.VISIBLE);

                txtDebit.setTextColor(Color.parseColor("#000000"));
                txtDebit.setAlpha(.54f);
                viewDebit.setVisibility(View.INVISIBLE);

                txtAll.setTextColor(Color.parseColor("#000000"));
                txtAll.setAlpha(.54f);
                viewAll.setVisibility(View.INVISIBLE);
                applyFilter();
                break;

            // Same pattern again, with Debit highlighted and filterType 2.
            case R.id.txtDebit:
                filterType = 2;
                txtDebit.setTextColor(ContextCompat.getColor(context, R.color.primaryBlue));
                txtDebit.setAlpha(1);
                viewDebit.setVisibility(View.VISIBLE);

                txtCredit.setTextColor(Color.parseColor("#000000"));
                txtCredit.setAlpha(.54f);
                viewCredit.setVisibility(View.INVISIBLE);

                txtAll.setTextColor(Color.parseColor("#000000"));
                txtAll.setAlpha(.54f);
                viewAll.setVisibility(View.INVISIBLE);
                applyFilter();
                break;
        }
    }

    //To fill up the amount details
    @SuppressLint("DefaultLocale")
    void showWalletInfo(WalletTransactionList.WalletInfoBean wallet_info) {
        txtCurrentWallet.setText(String.format("%s %s", wallet_info.getCurrency(), wallet_info.getCurrent_wallet_amount()));
        txtCreditWallet.setText(String.format("%s %s", wallet_info.getCurrency(), wallet_info.getTotal_credited_amount()));
        txtDebitWallet.setText(String.format("%s %s", wallet_info.getCurrency(), wallet_info.getTotal_debited_amount()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again each time the screen returns to the front, such as after
        // AddWalletMoneyActivity closes, so balances and rows are reloaded.
        fetchTransactions();
    }
}
