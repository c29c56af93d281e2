/*
 * Shows a user's exam results grouped by subject: a list of subject summaries, and a bottom sheet
 * with one subject's totals and an exam-by-exam list. onCreate binds the views, builds the bottom
 * sheet behaviour and calls setupViews. setupViews shows progress, attaches an adapter to the
 * still-empty summaryList, enqueues the network request and keeps the sheet out of view. The
 * response is handed to ExamResultSubjectWiseSummeryCallback, which is given this activity.
 * Subject choices arrive through the SubjectSelectListener method onSubjectSelected, which toggles
 * the sheet and fills it.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.examSchedulerRevised.adapter.ExamResultClassAdapter;
import com.fensaro.examSchedulerRevised.adapter.ExamWiseAdapter;
import com.fensaro.examSchedulerRevised.adapter.SubjectWiseAdapter;
import com.fensaro.model.ExamResultSubjectwiseSummeryModel;
import com.fensaro.model.UserProfile;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

import java.util.ArrayList;

public class ExamResultSubjectWiseSummeryActivity  extends BaseActivity implements SubjectWiseAdapter.SubjectSelectListener {

    /**
     * Starts empty and is handed to summaryAdapter in setupSummaryList.
     */
    ArrayList<ExamResultSubjectwiseSummeryModel.DataBean> summaryList = new ArrayList<ExamResultSubjectwiseSummeryModel.DataBean>();

    RecyclerView recyclerviewExamSummery;
    RecyclerView recyclerviewExamSummeryDetail;

    TextView txtNoDataFound;

    ExamResultClassAdapter summaryAdapter;
    /**
     * Replaced with a new adapter on every subject selection, so it matches the most recently
     * selected subject.
     */
    private ExamWiseAdapter detailAdapter;

    /**
     * Created in onCreate from viewBottomSheet and null before that, so setupBottomSheet and the
     * selection handler rely on onCreate having run.
     */
    BottomSheetBehavior bottomSheetBehavior;
    View viewBottomSheet;

    TextView mSubjectName;
    TextView mTotalMarks;
    TextView mObtainedMarks;
    TextView mPercentage;
    ImageView mImageButtonCancel;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_subjectwise_result_summery);
        // Must come before BottomSheetBehavior.from below: it fills viewBottomSheet and the other
        // view fields through the matching _ViewBinding class, and they are null until this call.
        ButterKnife.bind(this);
        // Requires a theme or layout that supplies an action bar, since getSupportActionBar is
        // dereferenced directly.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.examDetails));

        // from() requires the view to be a direct child of a CoordinatorLayout with a
        // BottomSheetBehavior in its layout params, otherwise it throws IllegalArgumentException.
        bottomSheetBehavior = BottomSheetBehavior.from(viewBottomSheet);

        setupViews();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate is reported with this id, and finishing the
            // activity returns to the previous screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    private void setupViews() {
        // The adapter is attached before initContexts enqueues the request, so it already exists
        // when a response can arrive.
        showProgress();
        setupSummaryList();
        initContexts();
        setupBottomSheet();
    }
    private void setupBottomSheet() {
        // With a peek height of 0 the collapsed state shows none of the sheet, so it stays hidden
        // until its state is changed.
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setBottomSheetCallback(new ExamResultSubjectWiseBottomSheetCallback(this));
    }
    private void setupSummaryList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        summaryAdapter = new ExamResultClassAdapter(context, summaryList);
        this.recyclerviewExamSummery.setLayoutManager(layoutManager);
        recyclerviewExamSummery.setAdapter(summaryAdapter);
        // Runs while summaryList is still empty, so no rows are shown at first.
        summaryAdapter.notifyDataSetChanged();
    }

    /**
     * Primary id wins over secondary. Both session ids go through Integer.parseInt, so they must
     * be numeric strings, and are turned back into text for the request; a stored "042" is sent as
     * "42". The institute and academic year also come from the session, and enqueue runs the call
     * asynchronously.
     */
    void initContexts() {
        // The user ids kept in the session take precedence over the profile passed with the intent
        int iUserID = AppUtils.UserSession.isPrimaryUserIdSet() ? Integer.parseInt(AppUtils.UserSession.getPrimaryUserId()) :
                AppUtils.UserSession.isSecondaryUserIdSet() ? Integer.parseInt(AppUtils.UserSession.getSecondaryUserId()) :
                        ((UserProfile) getIntent().getParcelableExtra("userDetails")).getUser().getInstitute_user_id();
        ApiHelper.getApiService().getExamResultSubjectwiseSummery(String.valueOf(iUserID), AppUtils.UserSession.getInstituteId(), AppUtils.UserSession.getAcademicYearId()).enqueue(new ExamResultSubjectWiseSummeryCallback(this));
    }
    /**
     * Creates a fresh layout manager and adapter on every selection, replacing the previous ones
     * on the detail RecyclerView.
     */
    private void setupDetailList(ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean subjectWiseExamDataBean) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        detailAdapter = new ExamWiseAdapter(context, subjectWiseExamDataBean);
        this.recyclerviewExamSummeryDetail.setLayoutManager(layoutManager);
        recyclerviewExamSummeryDetail.setAdapter(detailAdapter);
        detailAdapter.notifyDataSetChanged();
    }
    @Override
    public void onSubjectSelected(ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean subjectWiseExamDataBean) {
        // Activity.runOnUiThread runs the toggler at once when already on the main thread, so for
        // a normal tap the sheet state changes before the detail list and labels are filled.
        runOnUiThread(new ExamResultSubjectWiseBottomSheetToggler(this));
        setupDetailList(subjectWiseExamDataBean);
        mSubjectName.setText(subjectWiseExamDataBean.getSubject_name());
        mTotalMarks.setText(String.valueOf(subjectWiseExamDataBean.getTotal_marks()));
        mObtainedMarks.setText(String.valueOf(subjectWiseExamDataBean.getObtained_marks()));
        // The concatenation already yields a String; a percentage of 82.5 shows as "82.5 %".
        mPercentage.setText(String.valueOf(subjectWiseExamDataBean.getPercentage() + " %"));
        // A new listener replaces the previous one on each selection, so only one is attached at a
        // time.
        mImageButtonCancel.setOnClickListener(new ExamResultSubjectWiseCollapseClickListener(this));
    }
}
