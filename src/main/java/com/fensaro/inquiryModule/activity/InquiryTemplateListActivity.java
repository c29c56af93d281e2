/*
 * Lists inquiry templates for the session's institute and year. onCreate sets the layout and
 * action bar, then setupRecyclerView binds views, attaches an adapter over the templates list with
 * a TemplateSelectedListener, and starts the load. TemplateListCallback receives the reply. With
 * no network connection the load is skipped and no progress is shown.
 */
package com.fensaro.inquiryModule.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.inquiryModule.adapter.InquiryTemplateListAdapter;
import com.fensaro.model.InquiryTemplateListModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.school365.csi.R;

import java.util.ArrayList;

public class InquiryTemplateListActivity extends BaseActivity {

    TextView txtNoDataFound;
    RecyclerView rvTemplateList;


    InquiryTemplateListAdapter templateAdapter;
    /**
     * Created empty and passed to the adapter's constructor.
     */
    ArrayList<InquiryTemplateListModel.InquiryTemplateBean> templates = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_template_list);
        // getSupportActionBar() is used without a null check, so the screen's theme must supply an
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.inquiry_template);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // Binding happens here rather than in onCreate, so rvTemplateList stays null until this
        // line runs.
        ButterKnife.bind(this);
        // context and activity are inherited fields, since this class declares neither.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        rvTemplateList.setLayoutManager(layoutManager);
        templateAdapter = new InquiryTemplateListAdapter(activity, templates, new TemplateSelectedListener(this));
        rvTemplateList.setAdapter(templateAdapter);
        loadTemplateList();
    }

    private void loadTemplateList() {
        // Offline, the method returns before showProgress, so no progress indicator is left to
        // dismiss.
        if (!CommonUtils.checkNetworkConnectivity(context)){return;}
        showProgress();
          /*
                 Read Inquiry Template List
             */
        ApiHelper.getApiInterface().getInquiryTemplateList(AppUtils.UserSession.getInstituteId(),
                AppUtils.UserSession.getYearId()).enqueue(new TemplateListCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up closes the screen and consumes the event.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
