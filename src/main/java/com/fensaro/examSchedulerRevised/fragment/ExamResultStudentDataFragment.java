/*
 * Shows the result statistics and a sortable, searchable student list for one exam subject, built
 * from Parcelables in the fragment arguments. After ButterKnife binds the views in onCreateView,
 * onViewCreated reads the arguments. populateViews then fills the two student lists shared with
 * StudentResultAdapter, writes the summary figures and applies the initial sort. Search queries
 * and the sort popup act on that adapter afterwards. The host activity must implement
 * FragmentAttachListener. The ids of the student name views are captured half a second after
 * layout for callers of the getters.
 */
package com.fensaro.examSchedulerRevised.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fensaro.Utils.AppUtils;
import com.fensaro.examSchedulerRevised.adapter.StudentResultAdapter;
import com.fensaro.fragment.BaseFragment;
import com.fensaro.model.ExamResultAdmin;
import com.school365.csi.R;

import core.ui.exam.dialog.StudentResultDialog;
import app.common.fragment.listener.FragmentAttachListener;
import core.ui.search.listener.SearchListener;

import java.util.ArrayList;

public class ExamResultStudentDataFragment extends BaseFragment implements SearchListener, View.OnClickListener {
    TextView txtLowestData;
    TextView txtMaximumMarkData;
    TextView txtPassingMarkData;
    TextView txtPassingMarksTag;
    TextView txtStudentAppearedData;
    TextView txtHighestData;
    TextView txtAverageData;
    RecyclerView recycleView;
    NestedScrollView nestedScrollView;
    LinearLayout nestContainer;
    LinearLayout llPassingMarksTag;
    TextView txtSortBy;
    private LinearLayoutManager layoutManager;

    private ExamResultAdmin.DataBean.ExamDetailsBean examDetails;
    private ExamResultAdmin.DataBean.MarksDataBean marksData;
    private StudentResultAdapter adapter;
    /**
     * students and filteredStudents are the same list objects handed to the adapter. For that
     * reason they are cleared and refilled in place, never replaced.
     */
    private ArrayList<ExamResultAdmin.DataBean.MarksDataBean.StudentsBean> students = new ArrayList<>();
    private ArrayList<ExamResultAdmin.DataBean.MarksDataBean.StudentsBean> filteredStudents = new ArrayList<>();
    private int sortMode = 0;
    private int tabId;
    /**
     * Both ids stay 0 until the delayed lookup in populateViews finds the matching views.
     */
    private int studentNameRId;
    private int studentNameId;
    private int firstVisiblePosition;
    Unbinder unbinder;
    private FragmentAttachListener listener;

    public static ExamResultStudentDataFragment newInstance(Bundle bundle) {

        ExamResultStudentDataFragment examResultAdminOverviewFragment = new ExamResultStudentDataFragment();
        examResultAdminOverviewFragment.setArguments(bundle);
        return examResultAdminOverviewFragment;
    }

    /**
     * Requires marksData to be set. It is called only from onViewCreated, and only when arguments
     * exist.
     */
    private void populateViews() {
        students.clear();
        filteredStudents.clear();
        students.addAll(marksData.getStudents());
        filteredStudents.addAll(marksData.getStudents());

        txtSortBy.setOnClickListener(this);
        txtMaximumMarkData.setText(String.valueOf(marksData.getMaximum_marks()));
        txtPassingMarkData.setText(String.valueOf(marksData.getPassing_marks()));
        txtHighestData.setText(String.valueOf(marksData.getHighest_mark()));
        txtLowestData.setText(String.valueOf(marksData.getLowest_mark()));
        txtAverageData.setText(String.valueOf(marksData.getAverage_marks()));

        // A subject_id of "0" changes both the appeared figure and the row click. For example,
        // present 80 shows "80%", while present 25 with total_students 30 shows "25/30".
        if (marksData.getSubject_id().equalsIgnoreCase("0")) {
            txtStudentAppearedData.setText(marksData.getPresent() + "%");
        } else {
            txtStudentAppearedData.setText(marksData.getPresent() + "/" + marksData.getTotal_students());
        }

        // When subject_id is "0", a row click opens a StudentResultDialog with the exam details.
        // Otherwise it opens the student's profile by user id and name.
        adapter = new StudentResultAdapter(context, students, filteredStudents, bean -> {
            if (marksData.getSubject_id().equalsIgnoreCase("0")) {
                StudentResultDialog dialog = new StudentResultDialog(context, bean, examDetails);
                dialog.show();
            } else {
                AppUtils.openStudentProfile(bean.getUser_id(), bean.getName());
            }
        });

        // Kept in a field so the delayed lookup below can ask it for the first visible position.
        layoutManager = new LinearLayoutManager(context);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setAdapter(adapter);
        // Mode 2 is the value the rank menu entry passes, so the list starts ordered as if rank
        // had been picked.
        adapter.sortStudents(2);
        adapter.notifyDataSetChanged();

        // Skipped for an empty student list, which leaves both ids unchanged, 0 on first use.
        if (marksData.getStudents().size() != 0) {
            // Read the ids of the name views once the first rows are laid out
            new Handler().postDelayed(() -> {
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                // recycleView is null-checked because the callback may run after onDestroyView has
                // unbound the views. Each stored id equals R.id.txtStudentNameR or
                // R.id.txtStudentName when such a view exists anywhere under the row's root view.
                // Otherwise the field keeps its previous value.
                View firstRow = null != recycleView ? recycleView.getChildAt(firstVisiblePosition) : null;
                if (null != firstRow && null != firstRow.getRootView().findViewById(R.id.txtStudentNameR))
                    studentNameRId = firstRow.getRootView().findViewById(R.id.txtStudentNameR).getId();

                if (null != firstRow && null != firstRow.getRootView().findViewById(R.id.txtStudentName))
                    studentNameId = firstRow.getRootView().findViewById(R.id.txtStudentName).getId();
            }, 500);
        }
        // tabId 0 hides the passing-marks tag, and any other tab shows it.
        if (tabId == 0) {
            if (llPassingMarksTag != null)
                llPassingMarksTag.setVisibility(View.GONE);
        } else {
            if (llPassingMarksTag != null)
                llPassingMarksTag.setVisibility(View.VISIBLE);
        }
        recycleView.setFocusable(false);
        nestContainer.requestFocus();
    }

    @Override
    public void onSearchQuery(String query) {
        // An empty query is ignored, so the previous filter stays applied. A query that arrives
        // before populateViews has created the adapter is also ignored.
        if (query.length() > 0) {
            if (adapter != null) {
                adapter.getFilter().filter(query);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public int getStudentNameRId() {
        return studentNameRId;
    }

    public int getStudentNameId() {
        return studentNameId;
    }

    public NestedScrollView getNestedScrollView() {
        return nestedScrollView;
    }

    public TextView getSortTextView() {
        return txtSortBy;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Throws ClassCastException if the host activity does not implement
            // FragmentAttachListener.
            listener = (FragmentAttachListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement LogoutUser");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtSortBy:
                showSortMenu(txtSortBy);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. The Unbinder returned by bind is released in onDestroyView,
        // which nulls every bound view field.
        View view = inflater.inflate(R.layout.fragment_exam_result_student_data, null);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments nothing is populated and adapter stays null. Search queries are then
        // ignored, and txtSortBy never gets its click listener.
        if (bundle != null) {
            this.marksData = bundle.getParcelable("data");
            this.examDetails = bundle.getParcelable("examDetails");
            this.tabId = bundle.getInt("tabId");
            populateViews();
        }
    }

    public void showSortMenu(View anchor) {
        PopupMenu popup = new PopupMenu(context, anchor);
        popup.getMenuInflater().inflate(R.menu.menu_examschedule_fillmarks_sorting, popup.getMenu());
        // The rank entry is made visible explicitly here. Each choice writes the item title plus ▼
        // into txtSortBy and re-sorts with 0 for name, 1 for roll number or 2 for rank.
        popup.getMenu().findItem(R.id.rank).setVisible(true);

        popup.show();
        // Setting the listener after show is enough, because items can only be chosen once the
        // popup is on screen.
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.name:
                    txtSortBy.setText(item.getTitle() + " ▼");
                    adapter.sortStudents(0);
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.roll_no:
                    txtSortBy.setText(item.getTitle() + " ▼");
                    adapter.sortStudents(1);
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.rank:
                    txtSortBy.setText(item.getTitle() + " ▼");
                    adapter.sortStudents(2);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            return true;
        });
    }
}
