/*
 * Lets a user enter marks for every student of one class in an exam subject and submit them to the
 * server. onViewCreated reads the class details and numeric ids from the arguments, builds an
 * ExamScheduleFillMarksAdapter over two shared student lists, then fills those lists. A submit
 * click first checks each mark against totalMarks. Only then are the marks posted through a Volley
 * request, as a JSON array with the user, institute, exam and subject ids. Search queries filter
 * the adapter, and the sort popup hands its choice to a separate menu listener.
 */
package com.fensaro.examSchedulerRevised.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fensaro.Utils.AppUtils;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.CustomJsonRequest;
import com.fensaro.examSchedulerRevised.adapter.ExamScheduleFillMarksAdapter;
import com.fensaro.fragment.BaseFragment;
import com.fensaro.model.ExamSchedulerFillMarks;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import core.ui.search.listener.SearchListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamSchedulerFillMarksFragment extends BaseFragment implements SearchListener {
    static final String TAG = ExamSchedulerFillMarksFragment.class.getSimpleName();
    RecyclerView recyclerView;
    Button btnSubmit;
    LinearLayout linearRecyclerViewContainer;
    TextView txtSortBy;
    private int subjectId;
    private int examId;
    /**
     * Read from the arguments and passed by value to the adapter when it is created.
     */
    private boolean canFillMarks = false;
    private ExamSchedulerFillMarks.DataBean.ClassDetailsBean classDetails;
    /**
     * Both lists are passed to the adapter and refilled in place by loadStudents, never replaced.
     */
    private ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> students = new ArrayList<>();
    private ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> filteredStudents = new ArrayList<>();
    ExamScheduleFillMarksAdapter adapter;
    private int totalMarks = 0;
    private int sortIndex = 0;
    private String searchQuery = "";
    private Unbinder unbinder;

    /**
     * The adapter is created in onViewCreated, so a query before that throws NullPointerException.
     */
    @Override
    public void onSearchQuery(String query) {
        adapter.getFilter().filter(query);
        adapter.notifyDataSetChanged();
    }

    public static ExamSchedulerFillMarksFragment newInstance(Bundle bundle) {

        ExamSchedulerFillMarksFragment examResultAdminOverviewFragment = new ExamSchedulerFillMarksFragment();
        examResultAdminOverviewFragment.setArguments(bundle);
        return examResultAdminOverviewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_scheduler_fill_marks, null);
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
        if (bundle != null) {
            classDetails = bundle.getParcelable("data");
            // Each of these strings must hold an integer. A missing or non-numeric value makes
            // Integer.parseInt throw NumberFormatException before any view is set up.
            totalMarks = Integer.parseInt(bundle.getString("totalMarks"));
            examId = Integer.parseInt(bundle.getString("examId"));
            subjectId = Integer.parseInt(bundle.getString("subjectId"));
            canFillMarks = bundle.getBoolean("canFillMarks");
            // setupRecyclerView uses the bound views and canFillMarks, so it must run after both. It
            // also creates the adapter that loadStudents needs.
            setupRecyclerView();
            loadStudents();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Marks are posted only when every student passes validateMarks.
                if (validateMarks())
                    submitMarks();
                break;
            case R.id.txtSortBy:
                showSortMenu(txtSortBy);
                break;
            default:
                break;
        }
    }

    private void submitMarks() {

        // Without connectivity the method returns before building the request, so no progress
        // indicator appears.
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }

        final Map<String, String> params = new HashMap<>();
        // inst_user_id is the alternate user id when the session says to use it, otherwise the
        // session's own user id.
        if (AppUtils.UserSession.useAlternateUserId()) {
            params.put("inst_user_id", AppUtils.UserSession.getAlternateUserId());
        } else {
            params.put("inst_user_id", AppUtils.UserSession.getUserId());
        }

        params.put("i_id", AppUtils.UserSession.getInstituteId());
        params.put("exam_id", String.valueOf(examId));
        params.put("subject_id", String.valueOf(subjectId));

        // marks carries the text of the JSON array from collectMarksJson: one object per student,
        // with the keys institute_user_id, marks and classroom_id.
        params.put("marks", collectMarksJson().toString());
        // Progress is shown before the request is queued. Both the response listener and the error
        // listener receive this fragment.
        showProgress();
        AppUtils.logRequest(TAG, "https://exams.example/api/examscheduler_new/store_fill_mark", params);

        Request<JSONObject> jsonObjReq = new CustomJsonRequest(1,
                "https://exams.example/api/examscheduler_new/store_fill_mark", params,
                new FillMarksResponseListener(this), new FillMarksErrorListener(this));

        // Volley waits up to 300000 ms, five minutes, on the first attempt and retries at most
        // twice, growing the timeout by the default backoff multiplier.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(300000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(jsonObjReq, "callWebServiceInquiryList");

    }

    private JSONArray collectMarksJson() {
        JSONArray jsonArray = new JSONArray();

        // Entries follow the order of the adapter's getStudents list. A JSONException ends the
        // loop, and the array built so far is returned.
        ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> mStudents = adapter.getStudents();
        try {
            for (int i = 0; i < mStudents.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("institute_user_id", mStudents.get(i).getInstitute_user_id());
                object.put("marks", mStudents.get(i).getMarks());
                object.put("classroom_id", mStudents.get(i).getClassroom_id());
                jsonArray.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * Runs from onViewCreated, before loadStudents fills the lists. The cache size is taken from
     * the list as it is at that moment.
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemViewCacheSize(filteredStudents.size());
        adapter = new ExamScheduleFillMarksAdapter(context, students, filteredStudents, canFillMarks);
        recyclerView.setAdapter(adapter);
        btnSubmit.setVisibility(View.GONE);
    }

    private boolean validateMarks() {
        ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> mStudents = adapter.getStudents();
        for (int i = 0; i < mStudents.size(); i++) {
            try {
                // na and n/a in any case, and empty values, count as not entered and are skipped.
                // Any other value must parse as a number no greater than totalMarks. With
                // totalMarks 100, "100" passes, "100.5" fails the range check and "abc" fails
                // parsing. Checking stops at the first failing student, whose name appears in a
                // toast, and each student's marks must be non-null.
                if (
                        !mStudents.get(i).getMarks().equalsIgnoreCase("na") &&
                                !mStudents.get(i).getMarks().equalsIgnoreCase("n/a") &&
                                !mStudents.get(i).getMarks().isEmpty() &&
                                Double.parseDouble(mStudents.get(i).getMarks()) > totalMarks) {
                    Toast.makeText(activity, "Entered marks should not be greater than total marks of " + mStudents.get(i).getName(), Toast.LENGTH_LONG).show();
                    return false;
                }
            } catch (NumberFormatException e) {
                Toast.makeText(activity, "Entered marks are not valid for " + mStudents.get(i).getName(), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Requires setupRecyclerView to have created the adapter. Both lists get the class's students
     * before sortStudents(1) orders them. The submit button, hidden during setup, becomes visible
     * only when there is at least one student.
     */
    private void loadStudents() {

        students.clear();
        filteredStudents.clear();
        students.addAll(classDetails.getStudents());
        filteredStudents.addAll(classDetails.getStudents());
        adapter.sortStudents(1);
        adapter.notifyDataSetChanged();

        if (classDetails.getStudents().size() > 0)
            btnSubmit.setVisibility(View.VISIBLE);
    }

    public void showSortMenu(View anchor) {
        PopupMenu popup = new PopupMenu(context, anchor);
        popup.getMenuInflater().inflate(R.menu.menu_examschedule_fillmarks_sorting, popup.getMenu());

        popup.show();
        // The chosen item is handled by FillMarksMenuListener, which receives this fragment.
        popup.setOnMenuItemClickListener(new FillMarksMenuListener(this));
    }
}
