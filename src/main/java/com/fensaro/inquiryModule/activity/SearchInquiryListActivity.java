/*
 * Searches inquiries by one of four fields and lists the matches. searchType picks which field the
 * typed text is matched against, and the Retrofit reply goes to SearchInquiryListCallback, which
 * holds this activity. Text in the search box is handled by SearchTextWatcher and
 * SearchEditorActionListener. Views are bound by ButterKnife into package-visible fields, which
 * those listeners and the click handlers can read and write.
 */
package com.fensaro.inquiryModule.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.model.SearchInquiryListModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.school365.csi.R;

import java.util.ArrayList;

public class SearchInquiryListActivity extends BaseActivity {
    RecyclerView mRecyclerViewInquiry;
    TextView txtCategory;
    EditText edtSearch;
    ProgressBar progressBar;
    ImageView imgCancle;
    CardView cardCategory;
    TextView txtNoDataAvailable;

    private Context context;
    private Activity activity;
    /**
     * Read by the cancel click: when it is 0, the click only hides views; any other value also
     * empties the search box.
     */
    int queryState = 0;
    String query = "";
    /**
     * Chooses the searchBy key in searchInquiries; it is set to 1, the student name, in initViews.
     */
    int searchType;
    com.fensaro.inquiryModule.adapter.SearchInquiryListAdapter adapter;
    /**
     * The same list object is given to the adapter in initViews, so filling it and notifying the
     * adapter updates the screen.
     */
    ArrayList<SearchInquiryListModel.DataBean.InquiryDetailBean> inquiries = new ArrayList<>();

    private void initViews() {
        this.activity = this;
        this.context = this;
        ButterKnife.bind(this.activity);
        // The cancel icon and the progress bar both start hidden, and name search is the default.
        this.imgCancle.setVisibility(View.GONE);
        this.searchType = 1;
        setProgressVisible(false);
        // Listeners are attached after binding, because they use edtSearch, which binding fills
        // in.
        initListeners();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.adapter = new com.fensaro.inquiryModule.adapter.SearchInquiryListAdapter(this, this.inquiries);
        this.mRecyclerViewInquiry.setLayoutManager(layoutManager);
        this.mRecyclerViewInquiry.setAdapter(this.adapter);
    }

    private void initListeners() {
        this.edtSearch.addTextChangedListener(new SearchTextWatcher(this));
        this.edtSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    @Override
    public void onBackPressed() {
        // Closes the screen, then hides the soft keyboard that onCreate asked to keep visible.
        super.onBackPressed();
        AppUtils.hideKeyboard(this.activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_inquiry_list);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.inquiry_search_list));
        getSupportActionBar().setElevation(0.0f);
        // The keyboard opens with the screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Click target for both bound views, routed here through the binding class. The category card
     * opens the search-type popup. The cancel icon hides itself and the result list, and it also
     * empties the search box when queryState is non-zero.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cardCategory:
                showPopup(this.cardCategory);
                return;
            case R.id.imgCancle:
                if (this.queryState == 0) {
                    this.imgCancle.setVisibility(View.GONE);
                    this.mRecyclerViewInquiry.setVisibility(View.GONE);
                    return;
                }
                this.edtSearch.setText("");
                this.imgCancle.setVisibility(View.GONE);
                this.mRecyclerViewInquiry.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    /**
     * Inflates the search-type menu anchored to the given view; setting the item listener after
     * show still works, because item clicks can only arrive later.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(this.context, v);
        popup.getMenuInflater().inflate(R.menu.menu_search_inquiry_list, popup.getMenu());
        popup.show();
        popup.setOnMenuItemClickListener(new SearchMenuItemClickListener(this));
    }

    /**
     * Maps searchType to a searchBy key: 1 gives student_name, 2 student_mobile, 3 inquiry_no, and
     * any other value parent_mobile. For example, searchType 3 with the text "42" sends inquiry_no
     * and 42. Each branch hides the no-data text before the request goes out.
     */
    void searchInquiries(String searchText) {
        String searchBy;
        if (this.searchType == 1) {
            this.txtNoDataAvailable.setVisibility(View.GONE);
            searchBy = "student_name";
        } else if (this.searchType == 2) {
            this.txtNoDataAvailable.setVisibility(View.GONE);
            searchBy = "student_mobile";
        } else if (this.searchType == 3) {
            this.txtNoDataAvailable.setVisibility(View.GONE);
            searchBy = "inquiry_no";
        } else {
            this.txtNoDataAvailable.setVisibility(View.GONE);
            searchBy = "parent_mobile";
        }
        // Requires the starting intent to carry extras; a missing "yearId" key reads as 0.
        ApiHelper.getApiInterface().getSearchInquiryList(AppUtils.UserSession.getInstituteId(), String.valueOf(getIntent().getExtras().getInt("yearId")), AppUtils.UserSession.getUserId(), searchText, searchBy).enqueue(new SearchInquiryListCallback(this));
    }

    /**
     * Shows the progress bar or removes it from the layout.
     */
    void setProgressVisible(boolean progressVisible) {
        if (progressVisible) {
            this.progressBar.setVisibility(View.VISIBLE);
        } else {
            this.progressBar.setVisibility(View.GONE);
        }
    }
}
