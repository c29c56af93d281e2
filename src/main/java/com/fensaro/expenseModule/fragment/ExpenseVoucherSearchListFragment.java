/*
 * Shows a paged, searchable and filterable list of expense vouchers fetched from the server. Every
 * load goes through loadVouchers, which queues a request with the current pageNumber, the search
 * text and the filters it is passed. Resets set pageNumber to 0 and loadMode to 1, while reaching
 * the end of the list runs loadNextPage, which increments the page and sets loadMode 2. Filters
 * arrive from the host activity's row callbacks. Helper listener and callback classes read and
 * write the package-private fields directly. setupViews must run before any load because it binds
 * the views those paths use.
 */
package com.fensaro.expenseModule.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.AppUtils.UserSession;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.expenseModule.activity.AddExpenseVoucherActivity;
import com.fensaro.expenseModule.activity.ExpenseVoucherListActivity;
import com.fensaro.expenseModule.adapter.CustomExpenseVoucherListAdapter;
import com.fensaro.fragment.BaseFragment;
import com.fensaro.model.ExpenseAllVoucherListModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.school365.csi.R;
import app.ui.search.listener.SearchListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpenseVoucherSearchListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        SearchListener,ExpenseVoucherListActivity.VoucherRowChosenListener {

    static final String TAG = "ExpenseVoucherSearchListFragment";
    /**
     * Set by the bind in setupViews and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Unbinder from the second bind in onCreateView.
     */
    Unbinder viewUnbinder;
     /**
      * Filled in by the generated binding during setupViews, and set to null when that binding is
      * unbound.
      */
     RecyclerView rvExpenseVoucherList;
     FloatingActionButton fabExpenseAddVoucher;
     SwipeRefreshLayout swipeRefreshLayout;
     TextView txtExpenseTotalVoucherCount, txtExpenseTotalAmount, txtNoDataFound;

    LinearLayoutManager layoutManager;
    CustomExpenseVoucherListAdapter adapter;
    ExpenseAllVoucherListModel.FlagsBean flags;
    ExpenseVoucherListActivity.VoucherListListener activityListener;
    String removeVoucherId = "";
    boolean hasRows = false, isFirstPage = true;

    /**
     * For pagination and search
     **/
    private String mSearchText = "";
    /**
     * Sent as the sort parameter of every list request.
     */
    private String mSearchSortBy = "";
    private int mSearchOffset = 0;
    /**
     * pageNumber is sent as the page parameter. lastVisibleItem is written by the scroll listener.
     */
    int startRow = 0, pageNumber = 0, lastVisibleItem = 0;
    /**
     * isLoading is set by loadVouchers and blocks loadNextPage while it is true. autoLoadEnabled
     * must also be true for scrolling to load more.
     */
    boolean isLoading = false, autoLoadEnabled = true;
    /**
     * loadNextPage sets 2. Every reset path sets 1 together with pageNumber 0.
     */
    int loadMode = 2;

    /**
     * Loaded rows and active filters
     **/
    ArrayList<ExpenseAllVoucherListModel.RowsBean> vouchers = new ArrayList<>();
    /**
     * Active filters, filled in together by onVoucherRowChosen and cleared by the row-select
     * callback. loadNextPage, the swipe refresh and the delayed reload in onResume reuse them.
     */
    String vendorId="",companyId="",paymentMode="",fromDate="",toDate="",categoryId="",institute="";

    private boolean isDebugEnabled=false;

    /**
     * Posts the delayed filtered reload from onResume. Pending posts are removed in onPause.
     */
    private Handler handler;


    /**
     * Checks in order: a load in flight is skipped silently, and no network shows a toast. Only
     * with auto-load on does it advance: for example, pageNumber 2 becomes 3, and page "3" is
     * requested with the stored filters.
     */
    final void loadNextPage() {
        if (!isLoading) {
            if (CommonUtils.checkNetworkConnectivity(activity)) {
                if (autoLoadEnabled) {
                    pageNumber++;
                    loadMode = 2;
                    loadVouchers(vendorId,companyId,paymentMode,fromDate,toDate,categoryId,institute);
                }
            } else {
                Toast.makeText(context, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reads rvExpenseVoucherList, so it must run after the bind in setupViews.
     */
    private void setupScrollListener() {
        rvExpenseVoucherList.addOnScrollListener(new ExpenseVoucherScrollListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8001 is the add-voucher screen started from the button and reloads whatever the result
        // code is. 101 reloads only on RESULT_OK. Both pass empty filters and reload from the
        // first page, replacing the list.
        if(requestCode==8001){
            pageNumber = 0;
            loadMode = 1;
            loadVouchers("","","","","","","");
        }
        if(requestCode==101 && resultCode==Activity.RESULT_OK) {
            pageNumber = 0;
            loadMode = 1;
            loadVouchers("","","","","","","");
        }
    }

    /**
     * setupViews runs before the first load because loadVouchers reads swipeRefreshLayout, which
     * the bind fills in.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expense_voucher_search_list, container, false);
        flags = new ExpenseAllVoucherListModel.FlagsBean();
        setupViews(view);
        startRow = 0;
        isFirstPage = true;
        pageNumber = 0;
        loadMode = 1;
        loadVouchers("","","","","","","");
        // The activity's static setter receives the listener that reloads this list unfiltered
        // from page 0.
        ExpenseVoucherListActivity.setVoucherModelListener(new ExpenseVoucherResetListener(this));
        activityListener = new ExpenseVoucherLogListener(this);
        if(!isDebugEnabled)
        {
            Log.d(TAG, "onCreateView: "+isDebugEnabled);
        }

        // A second bind on the same view assigns the view fields again and replaces the button's
        // click listener. Its unbinder is kept in viewUnbinder.
        viewUnbinder= ButterKnife.bind(this,view);
        return view;
    }
    /**
     * Only the unbinder from setupViews is released here, which nulls the view fields and removes
     * the add-button listener.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    /**
     * Each resume reloads page 0 unfiltered, then reloads with the stored filters 300 ms later. On
     * first display this comes after the load already started in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        startRow = 0;
        isFirstPage = true;
        pageNumber = 0;
        loadMode = 1;
        loadVouchers("","","","","","","");

        // Reload with the active filters shortly after the unfiltered request
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadVouchers(vendorId,companyId,paymentMode,fromDate,toDate,categoryId,institute);
            }
        }, 300);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fabExpenseAddVoucher:
                startActivityForResult(new Intent(activity, AddExpenseVoucherActivity.class), 8001);
                break;
        }
    }

    /**
     * The casts require the host to be ExpenseVoucherListActivity and throw ClassCastException
     * otherwise.
     */
    private void setupViews(View view) {
        unbinder = ButterKnife.bind(this, view);
        layoutManager = new LinearLayoutManager(context);
        setupScrollListener();
        swipeRefreshLayout.setOnRefreshListener(new ExpenseVoucherRefreshListener(this));
        ((ExpenseVoucherListActivity)getActivity()).setVoucherRowChosenListener(this);
        ((ExpenseVoucherListActivity)getActivity()).setVoucherRowSelectListener(new ExpenseVoucherListActivity.VoucherRowSelectListener() {
            // The selected row itself is not read.
            @Override
            public void onVoucherRowSelected(ExpenseAllVoucherListModel.RowsBean rowsBean) {
                // Every filter is cleared, and the reload restarts the list from page 0.
                vendorId="";
                companyId="";
                paymentMode="";
                fromDate="";
                toDate="";
                categoryId="";
                institute="";
                loadMode=1;
                pageNumber=0;
                loadVouchers(vendorId,companyId,paymentMode,fromDate,toDate,categoryId,institute);
            }
        });
    }

    /**
     * The text is stored on every call, so later requests send it. A reload runs only for empty
     * text or three or more characters: "ab" is kept without a request.
     */
    @Override
    public void onSearchTextChanged(String text) {
        mSearchText = text;
        if (text.length() >= 3) {
            loadMode = 1;
            pageNumber = 0;
            loadVouchers(vendorId,companyId,paymentMode,fromDate,toDate,categoryId,institute);
            // The clear happens after the request is queued. Retrofit delivers the response later
            // on the main thread, so the clear comes first.
            vouchers.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
        }
        if (text.length() == 0) {
            loadMode = 1;
            pageNumber = 0;
            loadVouchers(vendorId,companyId,paymentMode,fromDate,toDate,categoryId,institute);
            vouchers.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

    /**
     * When offline it returns with no message. The request sends removeVoucherId, and the callback
     * captures the row at position now for removal on success.
     */
    final void deleteVoucher(ExpenseAllVoucherListModel.RowsBean row, int position) {
        if (!CommonUtils.checkNetworkConnectivity(context)) return;
        ApiHelper.getApiInterface().getRemoveExpenseVouchersList(removeVoucherId, UserSession.getUserId(), UserSession.getAuthToken())
                .enqueue(new ExpenseVoucherDeleteCallback(this, position));
    }

    /**
     * When offline it returns before touching isLoading or any indicator. Filters come from the
     * parameters rather than the fields, so callers can send an unfiltered request without
     * clearing the stored filters.
     */
    final void loadVouchers(String vendorId,String companyId,String paymentMode,String fromDate,String toDate,String categoryId,String institute) {
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }
        isLoading = true;
        // During a swipe refresh the spinner is already showing, so the progress indicator is
        // shown only otherwise.
        if (!swipeRefreshLayout.isRefreshing()) {
            showProgress();
        }
        ApiHelper.getApiInterface().getExpenseAllVouchersList(UserSession.getSchoolId(),UserSession.getUserId(), String.valueOf(pageNumber),
                mSearchText, UserSession.getAuthToken(),
                UserSession.getUserType(), UserSession.getSessionYear(),
                mSearchSortBy,vendorId,companyId,paymentMode,fromDate,toDate,categoryId,institute)
                .enqueue(new ExpenseVoucherCallback(this));
    }

    /**
     * With every filter empty, the list is cleared first and an unfiltered request is sent.
     * Otherwise the stored filters are sent.
     */
    @Override
    public void onRefresh() {
        startRow = 0;
        isFirstPage = true;
        pageNumber = 0;
        loadMode = 1;
        if(vendorId.isEmpty() && companyId.isEmpty() && paymentMode.isEmpty() && fromDate.isEmpty() && toDate.isEmpty()
                && categoryId.isEmpty() && institute.isEmpty()) {
            vouchers.clear();
            loadVouchers("","","","","","","");
        } else {
            loadVouchers(vendorId,companyId,paymentMode,fromDate,toDate,categoryId,institute);
        }
    }

    /**
     * Copies the chosen row's filter values into the fields so that later page loads, refreshes
     * and the resume reload keep them, then reloads from page 0.
     */
    @Override
    public void onVoucherRowChosen(ExpenseAllVoucherListModel.RowsBean rowsBean) {

        vendorId=rowsBean.getVendor_id();
        companyId=rowsBean.getCompany_id();
        paymentMode=rowsBean.getPayment_mode();
        fromDate=rowsBean.getFrom_date();
        toDate=rowsBean.getTo_date();
        categoryId=rowsBean.getCategory_id();
        institute=rowsBean.getInstitute();
        loadMode=1;
        pageNumber=0;
        loadVouchers(vendorId,companyId,paymentMode,fromDate,toDate,categoryId,institute);
    }

}
