/*
 * Shows the bulk SMS the institute has sent and fetches the list again each time the screen
 * resumes. onCreate binds the views and builds a BankAccountAdapter over bulkSmsList, with each
 * row showing the creation time and the message on two lines. An adapter observer keeps the
 * empty-list text in step with that list. loadSentSms requests the list for the session's
 * institute and passes the response to InquiryBulkSmsListCallback, which is given this activity.
 * onViewClicked opens SendSMSInBulkActivity, and because loading runs in onResume, a message sent
 * there shows up on return.
 */
package com.fensaro.inquiryModule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.model.BulkSmsListModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The bulk SMS the institute has sent to inquirers, newest first; the add button opens
 * SendSMSInBulkActivity. The list reloads whenever the screen comes back.
 */
public class InquiryBulkSmsListActivity extends BaseActivity {

    RecyclerView rvBulkSmsList;
    TextView txtNoDataFound;

    /**
     * Rows are drawn from this list object, and the empty-text observer checks this same object.
     */
    List<BulkSmsListModel.DataBean> bulkSmsList = new ArrayList<>();
    BankAccountAdapter<BulkSmsListModel.DataBean> bulkSmsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_bulk_sms_list);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.send_bulk_sms);
        }
        rvBulkSmsList.setLayoutManager(new LinearLayoutManager(this));
        bulkSmsAdapter = new BankAccountAdapter<>(this, bulkSmsList, (holder, item, position) ->
                holder.nameView.setText(item.getCreated_at() + "\n" + item.getMessage()));
        rvBulkSmsList.setAdapter(bulkSmsAdapter);
        // RecyclerView calls onChanged only for notifyDataSetChanged, not for item-range
        // notifications, so the empty text updates only after a full refresh of the adapter.
        bulkSmsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A list with no entries shows the empty text, and any other size hides it, e.g.
                // three messages give GONE.
                txtNoDataFound.setVisibility(bulkSmsList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so this one call covers the first load as well as the
        // return from SendSMSInBulkActivity.
        loadSentSms();
    }

    private void loadSentSms() {
        // When there is no connection, nothing is requested and the list keeps the rows it already
        // had.
        if (!CommonUtils.checkNetworkConnectivity(this)) {
            return;
        }
        showProgress();
        ApiHelper.getApiInterface().getInquirySendBulkSmsList(AppUtils.UserSession.getInstituteId())
                .enqueue(new InquiryBulkSmsListCallback(this));
    }

    /** The add button: a new bulk SMS. */
    void onViewClicked() {
        startActivity(new Intent(this, SendSMSInBulkActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
