/*
 * Shows a paged list of announcements and handles the actions on them: loading, pull-to-refresh,
 * deleting with confirmation, liking, and listing the users behind an announcement's likes. Each
 * server call first checks connectivity and returns silently when offline. Otherwise it enqueues a
 * Retrofit request built from AppUtils.UserSession and hands the result to a small callback class.
 * That class writes back into this activity's package-private fields, such as likeModel, likeUsers
 * and the offset and flag counters. Paging adds 10 to listOffset before reloading, and onResume
 * reloads unless the adapter has reported a change since the last resume.
 */
package com.fensaro.announcement;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.EndlessScrollListener;
import com.fensaro.activity.BaseActivity;
import com.fensaro.announcement.Utils.AnnouncementLikeViewDialog;
import com.fensaro.announcement.adapters.AdapterAnnouncementList;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.AnnouncementLikeViewModel;
import com.fensaro.model.AnnouncementListModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.melnykov.fab.FloatingActionButton;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementListActivity extends BaseActivity {
    RecyclerView rvAnnouncementList;
    TextView txtAnnouncemntNotFound;

    AnnouncementListModel listModel;
    AnnouncementLikeViewModel likeModel;
    AdapterAnnouncementList adapter;
    LinearLayoutManager layoutManager;
    List<AnnouncementListModel.DataBean.InstituteDetailsBean> instituteList;
    List<AnnouncementLikeViewModel.DataBean.UsersListBean> likeUsers;
    AnnouncementLikeViewDialog userDialogHelper;
    EndlessScrollListener scrollListener;

    /**
     * Set to 1 by loadNextPage before it reloads, so later code can tell a next-page load from a
     * fresh one.
     */
    int loadMoreFlag = 0;
    /**
     * Offset sent with each list request: 0 after initViews, then 10, 20 and so on, one step per
     * loadNextPage.
     */
    int listOffset = 0;
    /**
     * When 1, LikeListingCallback appends the new users instead of replacing them and shows no "no
     * data" message; LoadMoreCallback sets it.
     */
    int silentLoadFlag = 0;
    /**
     * Offset of the liker page to request. LikeListingCallback opens the dialog only while it is
     * 0, and each LoadMoreCallback adds 10.
     */
    int likeListOffset = 0;
    /**
     * Set to 1 by ResumeRefreshListener and read and cleared in onResume.
     */
    int resumeRefreshFlag = 0;


    NestedScrollView include;
    SwipeRefreshLayout swipeRefresh;
    FloatingActionButton floatingCreateAnnouncement;

    /**
     * The lists and dialog helper are created here, before onCreate, so setupRecyclerView can hand
     * the adapter this same instituteList instance and the callbacks can fill likeUsers in place.
     */
    public AnnouncementListActivity() {
        instituteList = new ArrayList<>();
        likeUsers = new ArrayList<>();
        userDialogHelper = new AnnouncementLikeViewDialog();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_list);
        initViews();
    }

    private void initViews() {
        // Binding must come first, because every setup step below uses the bound views.
        ButterKnife.bind(this);
        setupToolbar();
        setupRecyclerView();
        listOffset = 0;
        floatingCreateAnnouncement.setOnClickListener(new OpenAddAnnouncementListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        // Assumes the theme supplies an action bar; a null one would throw here.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.announcement));
    }

    /**
     * The adapter receives separate listener objects for sort, like and view events, plus a menu
     * listener. Paging is driven by scroll changes of the NestedScrollView include, not of the
     * RecyclerView itself.
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        rvAnnouncementList.setLayoutManager(layoutManager);
        adapter = new AdapterAnnouncementList(
                activity, instituteList,
                new AnnouncementListSortListener(this),
                new AnnouncementListLikeListener(this),
                new AnnouncementListViewListener(this));
        rvAnnouncementList.setAdapter(adapter);
        adapter.setMenuItemSelectedListener(new AnnouncementItemMenuListener(this));

        swipeRefresh.setOnRefreshListener(new AnnouncementListRefreshListener(this));

        scrollListener = new AnnouncementListScrollListener(this, layoutManager);
        include.setOnScrollChangeListener(scrollListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is installed again on each resume. onResume also runs after onCreate, so
        // the first page is loaded here and not in onCreate.
        adapter.setDataChangedListener(new ResumeRefreshListener(this));
        // A change reported by the adapter skips the next reload once
        if (resumeRefreshFlag == 0) loadAnnouncements();
        else resumeRefreshFlag = 0;
    }

    /**
     * Because the dialog is not cancelable, it closes only through Yes, which passes id and
     * position on to AnnouncementListConfirmListener, or through Cancel.
     */
    final void showDeleteConfirm(int id, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AnnouncementListActivity.this);
        builder.setTitle(R.string.delete_msg);
        builder.setPositiveButton(R.string.yes, new AnnouncementListConfirmListener(this, id, position));
        builder.setNegativeButton(R.string.cancel, new DismissDialogListener(this));
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Offline, this returns before any progress is shown; otherwise AnnouncementDeleteCallback
     * receives the list position of the deleted item.
     */
    final void deleteAnnouncement(int announcementId, int position) {
        if (!CommonUtils.checkNetworkConnectivity(context)) return;
        showProgress();
        ApiHelper.getApiInterface().getAnnouncementDeleteStatus(
                AppUtils.UserSession.getInstituteUserId(), String.valueOf(announcementId))
                .enqueue(new AnnouncementDeleteCallback(this, position));
    }

    final void loadAnnouncements() {
        if (!CommonUtils.checkNetworkConnectivity(context)) return;
        // A pull-to-refresh already shows its own spinner, so the progress dialog is used only
        // when the swipe layout is not refreshing.
        if (!swipeRefresh.isRefreshing()) showProgress();
        else swipeRefresh.setRefreshing(true);
        // The page size is fixed at 10, matching the step in loadNextPage. An empty value from getSrid()
        // is sent as "0".
        ApiHelper.getApiInterface().getAnnouncementListing(
                AppUtils.UserSession.getInstituteId(),
                AppUtils.UserSession.getInstituteUserId(),
                AppUtils.UserSession.getUserId(),
                AppUtils.UserSession.getRoleId(),
                AppUtils.UserSession.getYearId(),
                AppUtils.UserSession.getSrid().isEmpty() ? "0" : AppUtils.UserSession.getSrid(),
                AppUtils.UserSession.getDepartmentId(),
                String.valueOf(listOffset),
                String.valueOf(10)
        ).enqueue(new AnnouncementListCallback(this));
    }

    /**
     * Shows no progress dialog; LikeStatusCallback receives the row position and the like value
     * that was sent.
     */
    void likeAnnouncement(int announcementId, int like, int position) {
        if (!CommonUtils.checkNetworkConnectivity(context)) return;
        ApiHelper.getApiInterface().getAnnouncementLikeStatus(
                AppUtils.UserSession.getInstituteId(),
                AppUtils.UserSession.getInstituteUserId(),
                String.valueOf(announcementId),
                String.valueOf(like))
                .enqueue(new LikeStatusCallback(this, position, like));
    }

    /**
     * Requests one page of 10 users starting at likeListOffset; tag travels through
     * LikeListingCallback and becomes the dialog title.
     */
    void loadLikeUsers(int announcementId, String likeType, String tag) {
        if (!CommonUtils.checkNetworkConnectivity(context)) return;
        showProgress();
        ApiHelper.getApiInterface().getAnnouncementLikeViewListing(
                String.valueOf(announcementId), likeType,
                String.valueOf(likeListOffset),
                String.valueOf(10))
                .enqueue(new LikeListingCallback(this, tag, announcementId, likeType));
    }

    final void loadNextPage() {
        // The connectivity check comes before the offset is advanced, so an offline attempt leaves
        // the offset where it was. Example: from offset 0, a call sets it to 10 and requests items
        // 10 to 19.
        if (!CommonUtils.checkNetworkConnectivity(context)) return;
        loadMoreFlag = 1;
        listOffset += 10;
        loadAnnouncements();
    }
}
