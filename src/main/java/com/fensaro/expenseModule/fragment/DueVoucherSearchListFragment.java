/*
 * Shows a paged list of due expense vouchers for the current user session. It reloads from the
 * server on pull-to-refresh, on search text, on filter choices from ExpenseVoucherListActivity,
 * and when the add screen returns OK. Every load goes through fetchVouchers, which reads the
 * shared pageNumber, searchText and filter fields and enqueues a DueVoucherListCallback. Callers
 * set requestType to 1 and pageNumber to 0 for a fresh list, or to 2 with an incremented
 * pageNumber for the next page. A delete enqueues a remove call whose DueVoucherDeleteCallback
 * receives the row index.
 */
package com.fensaro.expenseModule.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ui.search.listener.SearchListener;

import com.fensaro.Utils.AppUtils;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.expenseModule.activity.AddDueExpenseVoucherActivity;
import com.fensaro.expenseModule.activity.ExpenseVoucherListActivity;
import com.fensaro.expenseModule.adapter.CustomDueVoucherListAdapter;
import com.fensaro.fragment.BaseFragment;
import com.fensaro.model.ExpenseAllDueVoucherListModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.school365.csi.R;

import java.util.ArrayList;

public class DueVoucherSearchListFragment extends BaseFragment
        implements
        SwipeRefreshLayout.OnRefreshListener,
        SearchListener,
        ExpenseVoucherListActivity.DueRowChosenListener {

    private ArrayList<ExpenseAllDueVoucherListModel> voucherPages = new ArrayList<>();
    RecyclerView rvExpenseDueVoucherList;
    LinearLayoutManager layoutManager;
    CustomDueVoucherListAdapter adapter;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView txtNoDataFound;
    FloatingActionButton fabExpenseAddDueVoucher;
    TextView txtExpenseTotalVoucherCount;
    TextView txtExpenseTotalAmount;
    /**
     * The backing list shared with the adapter. Search clears it in place and notifies the
     * adapter, so it must stay the same instance.
     */
    ArrayList<ExpenseAllDueVoucherListModel.RowsBean> vouchers = new ArrayList<>();
    ExpenseVoucherListActivity.VoucherListListener filterListener;
    Unbinder viewsUnbinder;
    Unbinder rootUnbinder;
    // 1 for a fresh list, 2 when the next page is requested
    int requestType = 2, pageNumber = 0, offset = 0, totalVouchers = 0;
    boolean isLoading = false, hasMore = true, isFirstPage = true;
    private boolean pendingRefresh = false;
    /**
     * Filter values sent with each list request. The row-select reset path sets them all to empty
     * strings.
     */
    String removeFilter = "", vendorId = "", companyId = "", paymentMode = "", fromDate = "", toDate = "", category = "", institute = "";
    /**
     * The last search text, sent on every request. That includes page loads made while the text is
     * only one or two characters long and did not itself trigger a reload.
     */
    private String searchText = "";

    /**
     * Re-sends the list request with the current filter fields; requestType and pageNumber must
     * already be set by the caller.
     */
    final void reload() {
        fetchVouchers(vendorId, companyId, paymentMode, fromDate, toDate, category, institute);
    }

    /**
     * Returns at once while a request is in flight, so repeated scroll events cannot skip pages.
     * With no network it only shows a toast and leaves pageNumber unchanged. Example: after page 0
     * has loaded and hasMore is true, one call sets pageNumber to 1 and requestType to 2.
     */
    final void loadNextPage() {
        if (isLoading) return;
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            if (hasMore) {
                pageNumber++;
                requestType = 2;
                reload();
            }
        } else {
            Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
        }
    }

    private void setupScrollListener() {
        rvExpenseDueVoucherList.addOnScrollListener(new DueVoucherScrollListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success, both request codes reload from the first page, as
        // pull-to-refresh does.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
        if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paging state is reset on every new view because field values persist on the fragment
        // instance; no request is started in this method.
        View rootView = inflater.inflate(R.layout.fragment_due_voucher_search_list, container, false);
        setupViews(rootView);
        offset = 0;
        isFirstPage = true;
        pageNumber = 0;
        requestType = 1;
        // Registers a DueVoucherResetListener with the activity through a static setter, and keeps
        // a DueVoucherReloadListener as the filter listener.
        ExpenseVoucherListActivity.setVoucherModelListener(new DueVoucherResetListener(this));
        filterListener = new DueVoucherReloadListener(this);
        rootUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the views bound in setupViews, so the list, refresh layout and text fields are
        // null until the next onCreateView.
        viewsUnbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens the add screen with request code 1001, which onActivityResult turns into a fresh
     * reload on RESULT_OK; FRAGMENT_ID 1 is passed as an extra.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.fabExpenseAddDueVoucher) {
            Intent i = new Intent(activity, AddDueExpenseVoucherActivity.class);
            i.putExtra("FRAGMENT_ID", 1);
            startActivityForResult(i, 1001);
        }
    }

    /**
     * Must run before any fetch, because it binds swipeRefreshLayout, which fetchVouchers reads.
     * It assumes the host is ExpenseVoucherListActivity, since any other host fails the casts
     * below with ClassCastException.
     */
    private void setupViews(View view) {
        viewsUnbinder = ButterKnife.bind(this, view);
        layoutManager = new LinearLayoutManager(context);
        // The adapter wraps the shared vouchers list, and item events go to a
        // DueVoucherItemListener built on this fragment.
        adapter = new CustomDueVoucherListAdapter(getContext(), vouchers, new DueVoucherItemListener(this));
        ((ExpenseVoucherListActivity) getActivity()).setDueRowChosenListener(this);
        rvExpenseDueVoucherList.setLayoutManager(layoutManager);
        rvExpenseDueVoucherList.setAdapter(adapter);
        setupScrollListener();
        swipeRefreshLayout.setOnRefreshListener(new DueVoucherRefreshListener(this));
        ((ExpenseVoucherListActivity) getActivity()).setDueRowSelectListener(rowsBean -> {
            // Row selection clears every filter field and reloads page 0 as a fresh list; the
            // rowsBean argument is not read.
            vendorId = "";
            companyId = "";
            paymentMode = "";
            fromDate = "";
            toDate = "";
            category = "";
            institute = "";
            requestType = 1;
            pageNumber = 0;
            fetchVouchers(vendorId, companyId, paymentMode, fromDate, toDate, category, institute);
        });

    }

    /**
     * Restarts from page 0 as a fresh list (requestType 1); onActivityResult also calls this after
     * a successful add.
     */
    @Override
    public void onRefresh() {
        offset = 0;
        isFirstPage = true;
        pageNumber = 0;
        requestType = 1;
        reload();
    }

    /**
     * Sends removeFilter with the school and session ids, and the item itself is not part of the
     * request. The index is passed to DueVoucherDeleteCallback. When offline the method returns
     * after the connectivity check.
     */
    final void deleteVoucher(ExpenseAllDueVoucherListModel.RowsBean item, int index) {

        if (!CommonUtils.checkNetworkConnectivity(context))
            return;

        ApiHelper.getApiInterface().getRemoveExpenseDueVouchersList(
                removeFilter,
                AppUtils.UserSession.getSchoolId(),
                AppUtils.UserSession.getSessionId()
        ).enqueue(new DueVoucherDeleteCallback(this, index));
    }

    /**
     * Reloads only when the text is empty or at least three characters long; one or two characters
     * just store the text. Example: typing a, ab, abc sends one request, at abc. The list is
     * cleared right after the request is enqueued, before its response is handled.
     */
    @Override
    public void onSearchTextChanged(String text) {
        searchText = text;
        if (text.length() >= 3) {
            requestType = 1;
            pageNumber = 0;
            reload();
            this.vouchers.clear();
            adapter.notifyDataSetChanged();
        }
        if (text.length() == 0) {
            requestType = 1;
            pageNumber = 0;
            reload();
            this.vouchers.clear();
            adapter.notifyDataSetChanged();
        }
    }

    // Method to make Network call to fetch Data
    private void fetchVouchers(
            String vendorId,
            String companyId,
            String paymentMode,
            String fromDate,
            String toDate,
            String category,
            String institute
    ) {
        // Returns before isLoading is set when offline, so a later scroll can try again.
        if (!CommonUtils.checkNetworkConnectivity(context))
            return;
        // While true, loadNextPage ignores further calls.
        isLoading = true;
        // The progress view is skipped during pull-to-refresh, which already shows its own
        // indicator.
        if (!swipeRefreshLayout.isRefreshing())
            showProgress();
        // The page number is sent as a string. Filter values come from the parameters, and user,
        // school, session, type and branch come from the session.
        ApiHelper.getApiInterface().getExpenseAllDueVouchersList(
                AppUtils.UserSession.getUserId(),
                AppUtils.UserSession.getSchoolId(),
                String.valueOf(pageNumber),
                searchText,
                AppUtils.UserSession.getSessionId(),
                AppUtils.UserSession.getUserType(),
                AppUtils.UserSession.getBranchId(),
                vendorId,
                companyId,
                paymentMode,
                fromDate,
                toDate,
                category,
                institute
        ).enqueue(new DueVoucherListCallback(this));
    }

    /**
     * Copies the chosen row's filter values into the fields and reloads from page 0 as a fresh
     * list.
     */
    @Override
    public void onDueRowChosen(ExpenseAllDueVoucherListModel.RowsBean chosenRow) {
        vendorId = chosenRow.getVendor_id();
        companyId = chosenRow.getCompany_id();
        paymentMode = chosenRow.getPayment_mode();
        fromDate = chosenRow.getFrom_date();
        toDate = chosenRow.getTo_date();
        category = chosenRow.getCategory_id();
        institute = chosenRow.getInstitute();
        requestType = 1;
        pageNumber = 0;
        reload();
    }
}
