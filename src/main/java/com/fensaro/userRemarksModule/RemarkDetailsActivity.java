/*
 * Shows the details of one user remark whose integer id comes from the launching intent's
 * "userRemarkID" extra; without that extra the screen closes at once. onCreate inflates the layout
 * and calls init, which binds the views, sets up the toolbar, the two RecyclerViews and a
 * read-more text helper, and only then starts the network request. The response goes to
 * RemarkDetailsLoadCallback and attachment taps go to RemarkDetailsAttachmentListener, and both
 * are given this activity. The selected-user and attachment lists are created with the activity
 * and handed to their adapters, so they are never null.
 */
package com.fensaro.userRemarksModule;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.activity.BaseActivity;
import com.fensaro.announcement.Utils.ExpandableTextHelper;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.DownloadFileModel;
import com.fensaro.model.UserRemarkDetailsModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.fensaro.userRemarksModule.adapters.AdapterRemarkDetailsAttachmentList;
import com.fensaro.userRemarksModule.adapters.AdapterRemarkDetailsSelectedUserFacultyAdminList;
import com.fensaro.Utils.AppUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.List;

public class RemarkDetailsActivity extends BaseActivity {

    // Views are assigned by RemarkDetailsActivity_ViewBinding
    TextView txTitleNew;
    TextView txtRemarkType;
    TextView txtPrivacy;
    ImageView imgPrivacyFlag;
    TextView txtDescription;
    RecyclerView rvSelectedUsers;
    TextView txtRemarkCategory;
    TextView txtGivenBy;
    TextView txtRemarkTime;
    RecyclerView rvAttechament;
    LinearLayout cardBg;
    LinearLayout llDummyLineAttachment;
    
    AdapterRemarkDetailsSelectedUserFacultyAdminList selectedUsersAdapter;
    AdapterRemarkDetailsAttachmentList attachmentAdapter;
    ExpandableTextHelper expandableText;
    private int remarkId;
    UserRemarkDetailsModel remarkDetails = null;
    /**
     * Created empty when the activity is constructed and passed to selectedUsersAdapter in
     * setupSelectedUsersList; attachments below is passed to attachmentAdapter the same way.
     */
    List<UserRemarkDetailsModel.RemarksBean.UsersBean> selectedUsers = new ArrayList<>();
    List<UserRemarkDetailsModel.RemarksBean.AttachmentBean> attachments = new ArrayList<>();
    ArrayList<DownloadFileModel> downloadFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark_details);
        // finish() only schedules the close, so the return is what stops init from running without
        // a remark id.
        if (getIntent().hasExtra("userRemarkID")) {
            remarkId = getIntent().getIntExtra("userRemarkID", 999999999);
        } else {
            finish();
            return;
        }
        init();
    }

    private void init() {
        // Binding must come first because the setup methods below use rvSelectedUsers and
        // rvAttechament, which stay null until RemarkDetailsActivity_ViewBinding assigns them.
        ButterKnife.bind(this);
        setupToolbar();
        setupSelectedUsersList();
        setupAttachmentList();
        // The helper takes its read more and read less labels and colours from resources, has
        // animation turned off, and uses 40.0f for both collapsed and expanded height.
        ExpandableTextHelper.ExpandableTextBuilder builder = new ExpandableTextHelper.ExpandableTextBuilder(context);
        builder.setReadMoreText(context.getResources().getString(R.string.read_more));
        builder.setReadLessText(context.getResources().getString(R.string.read_less));
        builder.setReadMoreColor(context.getResources().getColor(R.color.deep_blue_new));
        builder.setReadLessColor(context.getResources().getColor(R.color.deep_blue_new));
        builder.setAnimate(false);
        builder.setCollapsedHeight(40.0f);
        builder.setExpandedHeight(40.0f);
        expandableText = builder.build();
        // Runs last, so the views, adapters and text helper are all set up before the request is
        // sent.
        loadRemarkDetails();
    }

    private void setupAttachmentList() {
        attachmentAdapter = new AdapterRemarkDetailsAttachmentList(context, attachments);
        rvAttechament.setAdapter(attachmentAdapter);
        attachmentAdapter.setAttachmentClickListener(new RemarkDetailsAttachmentListener(this));
    }

    private void setupSelectedUsersList() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        // NOWRAP keeps all selected users on one horizontal row instead of wrapping onto new
        // lines.
        layoutManager.setFlexWrap(FlexWrap.NOWRAP);
        rvSelectedUsers.setLayoutManager(layoutManager);
        selectedUsersAdapter = new AdapterRemarkDetailsSelectedUserFacultyAdminList(context, selectedUsers);
        rvSelectedUsers.setAdapter(selectedUsersAdapter);
    }

    private void setupToolbar() {
        // Turning on home-as-up shows the arrow whose click reaches onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.UserRemarksDetails));
    }

    private void loadRemarkDetails() {
        // When offline, the method returns before showProgress, so no request is made, no progress
        // indicator appears and this code does not retry.
        if (!CommonUtils.checkNetworkConnectivity(context))
            return;
        showProgress();
        // Sends the session's role, school, institute user and year ids together with remarkId;
        // Retrofit's enqueue runs the call off the calling thread and reports the result to the
        // callback.
        ApiHelper.getApiInterface()
                .getRemarkDetailsFacultyAdminModelList(AppUtils.UserSession.getRoleId(), 
                        AppUtils.UserSession.getSchoolId(), AppUtils.UserSession.getInstituteUserId(), 
                        AppUtils.UserSession.getYearId(), remarkId)
                .enqueue(new RemarkDetailsLoadCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like the back button, and any other item falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
