/*
 * Shows two lists for the class and section selected in UserSummeryDetailsActivity: class teachers
 * and subject teachers. The data is fetched once, when the view is created. initViews binds the
 * views, gives each RecyclerView an adapter over one of this fragment's lists, and then queues the
 * request; ClassTeacherCallback fills those lists and reports a distinct user-name count to the
 * host activity. A search query starts two background filter tasks, one per list, which match the
 * user name case-insensitively and push their results to the adapters. The host must implement
 * PageSelectedListener and must be a UserSummeryDetailsActivity, because both are cast without a
 * check.
 */
package com.fensaro.userSummery.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.listener.search.SearchListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fensaro.Utils.AppUtils;
import com.fensaro.fragment.BaseFragment;
import com.fensaro.leaveManagmentModule.activity.StudentLeaveManagementActivity;
import com.fensaro.model.UserSummeryDetailsScreen;
import com.fensaro.model.UserSummeryDetailsScreen.DataBean.ClassteacherBean;
import com.fensaro.model.UserSummeryDetailsScreen.DataBean.SubjectTeachersBean;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.fensaro.userSummery.activity.UserSummeryDetailsActivity;
import com.fensaro.userSummery.adapter.CustomUserDetailsClassTeacherAdapter;
import com.fensaro.userSummery.adapter.CustomUserDetailsSubjectTeacherAdapter;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;

public class ClassTeacherFragment extends BaseFragment implements SearchListener {

    RecyclerView recycleViewClassTeacher;
    RecyclerView recycleViewSubjectTeacher;
    TextView txtNoClassTeacherFound;
    TextView txtNoSubTeacherFound;
    LinearLayout llnoClassTeacher;
    LinearLayout llnoSubjectTeacher;
    Activity hostActivity;
    CustomUserDetailsClassTeacherAdapter classTeacherAdapter;
    CustomUserDetailsSubjectTeacherAdapter subjectTeacherAdapter;
    private LinearLayoutManager classLayoutManager;
    private LinearLayoutManager subjectLayoutManager;
    private String searchText = "";

    /**
     * Set by ClassTeacherCallback to the size of userNames after each response.
     */
    int totalUserCount = 0;
    @Override
    public void onAttach(Activity activity) {
        // The host is cast to the page listener, so a host that does not implement it throws
        // ClassCastException on attach.
        hostActivity=activity;
        super.onAttach(activity);
        listener=(StudentLeaveManagementActivity.PageSelectedListener)hostActivity;

    }
    Unbinder binder;

    /**
     * Passed to the class-teacher adapter at construction. ClassTeacherCallback refills it in
     * place, so the adapter sees the new rows after notifyDataSetChanged.
     */
    ArrayList<UserSummeryDetailsScreen.DataBean.ClassteacherBean> classTeacherList = new ArrayList<>();
    ArrayList<UserSummeryDetailsScreen.DataBean.SubjectTeachersBean> subjectTeacherList = new ArrayList<>();
    /**
     * Reused by every search: each filter task clears it, refills it and hands that same list to
     * its adapter.
     */
    ArrayList<UserSummeryDetailsScreen.DataBean.ClassteacherBean> filteredClassTeachers = new ArrayList<>();
    ArrayList<UserSummeryDetailsScreen.DataBean.SubjectTeachersBean> filteredSubjectTeachers = new ArrayList<>();
    /**
     * Collects user names from both teacher lists. Because it is a set, the reported count is a
     * count of distinct names.
     */
    HashSet<String> userNames = new HashSet<>();

    StudentLeaveManagementActivity.PageSelectedListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_class_teacher, container, false);
        initViews(v, savedInstanceState);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. ClassTeacherCallback checks one of them to tell whether the
        // view still exists.
        binder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews(View v, Bundle savedInstanceState) {
        // Must come first: every view field used below is null until the binding assigns it.
        binder = ButterKnife.bind(this, v);
        subjectLayoutManager = new LinearLayoutManager(getActivity());
        classLayoutManager = new LinearLayoutManager(getActivity());
        subjectLayoutManager.setAutoMeasureEnabled(true);

        recycleViewClassTeacher.setLayoutManager(subjectLayoutManager);
        classTeacherAdapter=new CustomUserDetailsClassTeacherAdapter(getContext(), classTeacherList);
        recycleViewClassTeacher.setAdapter(classTeacherAdapter);
        recycleViewClassTeacher.setNestedScrollingEnabled(false);

        recycleViewSubjectTeacher.setLayoutManager(classLayoutManager);
        subjectTeacherAdapter=new CustomUserDetailsSubjectTeacherAdapter(getContext(), subjectTeacherList);
        recycleViewSubjectTeacher.setAdapter(subjectTeacherAdapter);
        recycleViewSubjectTeacher.setNestedScrollingEnabled(false);
        // The request is queued only after both adapters exist, because the callback calls
        // notifyDataSetChanged on them.
        fetchUserSummary();
    }
    private void fetchUserSummary() {
        final ProgressDialog ringProgressDialog = new ProgressDialog(context);
        ringProgressDialog.setMessage("Fetching data from server...");
        // The dialog cannot be cancelled, so it stays up until ClassTeacherCallback dismisses it
        // on success or failure.
        ringProgressDialog.setCancelable(false);
        ringProgressDialog.show();
        // The class and section ids come from the host activity; the institute, year and user ids
        // come from the session.
        Call<UserSummeryDetailsScreen> call = ApiHelper.getApiInterface().getUserSummerDetails(AppUtils.UserSession.getInstituteId(), AppUtils.UserSession.getYearId(), AppUtils.UserSession.getInstituteUserId(), ((UserSummeryDetailsActivity) getActivity()).getClassId(), AppUtils.UserSession.getUserId(), ((UserSummeryDetailsActivity) getActivity()).getSectionId());
        call.enqueue(new ClassTeacherCallback(this,ringProgressDialog));
    }
    @Override
    public void onSearchQueryChanged(String query) {
        searchText = query;
        // An empty query restores both full lists at once. The filter tasks still run, and since
        // every name contains "", they return every row again.
        if (searchText.isEmpty()) {
            classTeacherAdapter.updateItems(classTeacherList);
            subjectTeacherAdapter.setData(subjectTeacherList);
        }
        // Both tasks read searchText when they run, not when they are queued. With plain execute
        // they run one after another, in the order submitted.
        new ClassTeacherFilterTask().execute();
        new SubjectTeacherFilterTask().execute();
    }
    private class ClassTeacherFilterTask extends AsyncTask<Void, Void, List<ClassteacherBean>> {
        @Override
        protected List<ClassteacherBean> doInBackground(Void... voids) {
            // The task clears and refills the shared field list, then returns it, so onPostExecute
            // receives that same list object.
            filteredClassTeachers.clear();
            for (UserSummeryDetailsScreen.DataBean.ClassteacherBean content : classTeacherList) {
                // Case-insensitive substring match on the user name. For example, the query "ANN"
                // matches "Joanne".
                if (content.getUser().toLowerCase().contains(searchText.toLowerCase())) {
                    filteredClassTeachers.add(content);
                }
            }
            return filteredClassTeachers;
        }

        @Override
        protected void onPostExecute(List<ClassteacherBean> filteredList) {
            super.onPostExecute(filteredList);
            classTeacherAdapter.updateItems(filteredList);
            // No match hides the class-teacher rows and shows the no-data views. Any match
            // reverses this.
            if(filteredList.isEmpty()){
                llnoClassTeacher.setVisibility(View.VISIBLE);
                txtNoClassTeacherFound.setVisibility(View.VISIBLE);
                recycleViewClassTeacher.setVisibility(View.GONE);
            }else {
                llnoClassTeacher.setVisibility(View.GONE);
                txtNoClassTeacherFound.setVisibility(View.GONE);
                recycleViewClassTeacher.setVisibility(View.VISIBLE);
            }

        }
    }
    private class SubjectTeacherFilterTask extends AsyncTask<Void, Void, ArrayList<SubjectTeachersBean>> {
        @Override
        protected ArrayList<SubjectTeachersBean> doInBackground(Void... voids) {
            // Same steps as the class-teacher filter, applied to the subject-teacher list. The
            // result goes to the adapter through setData.
            filteredSubjectTeachers.clear();
            for (UserSummeryDetailsScreen.DataBean.SubjectTeachersBean content : subjectTeacherList) {
                if (content.getUser().toLowerCase().contains(searchText.toLowerCase())) {
                    filteredSubjectTeachers.add(content);
                }
            }
            return filteredSubjectTeachers;
        }

        @Override
        protected void onPostExecute(ArrayList<SubjectTeachersBean> filteredList) {
            super.onPostExecute(filteredList);
            subjectTeacherAdapter.setData(filteredList);
          if(filteredList.isEmpty()){
                llnoSubjectTeacher.setVisibility(View.VISIBLE);
                txtNoSubTeacherFound.setVisibility(View.VISIBLE);
              recycleViewSubjectTeacher.setVisibility(View.GONE);
          }else {
              llnoSubjectTeacher.setVisibility(View.GONE);
              txtNoSubTeacherFound.setVisibility(View.GONE);
              recycleViewSubjectTeacher.setVisibility(View.VISIBLE);
          }
        }
    }


}
