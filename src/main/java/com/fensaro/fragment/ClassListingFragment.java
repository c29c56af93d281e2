/*
 * Shows the class rooms for the current user and department in a list and opens a class on tap.
 * The list is loaded once per view creation by a Volley POST whose parameters come from this
 * fragment's userId and departmentId, so setupViews fills those before starting the request. The
 * response and error listeners are given this fragment. A tap stores the class details in
 * preferences and passes them as extras to the class room detail screen.
 */
package com.fensaro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fensaro.classroom.ClassRoomDetaiilActivity;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.UserSession;
import com.fensaro.model.MyClassroomListing;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import app.attendance.adapter.SubjectWiseResultAdapter;
import app.storage.prefs.PrefsHelper;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * for public classes.
 */
public class ClassListingFragment extends BaseFragment implements SubjectWiseResultAdapter.ClassClickListener {
    /**
     * Log tag, also used by ClassRoomListRequest.
     */
    static final String TAG = "B";
    RecyclerView recyclerView;
    SubjectWiseResultAdapter adapter;
    String userId, departmentId;
    TextView noDataText;
    MyClassroomListing classroomListing;
    /**
     * List passed to the adapter in setupViews; it starts empty for each new fragment.
     */
    ArrayList<MyClassroomListing.CreatedClassBean> classes = new ArrayList<>();
    private GuestDashboardFragment parentFragment;
    private View mView;

    public ClassListingFragment() {
        // Required empty public constructor
    }

    /**
     * Web service getClassRoomList
     */
    private void loadClassList() {
        showProgress();
        StringRequest request = new ClassRoomListRequest(this, Request.Method.POST, "https://server.example/api/get_class_rooms", new ClassRoomsListSuccessListener(this), new ClassRoomsListErrorListener(this));
        // 20 second timeout with 0 retries, so a slow server fails once after 20 s instead of the
        // POST being resent.
        request.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request, "callWebServiceGetClassList");
    }

    private void setupViews() {
        // The cast throws ClassCastException if the parent fragment is of another type; a fragment
        // with no parent gives null.
        parentFragment = (GuestDashboardFragment) getParentFragment();
        userId = new UserSession(context).getUserId();
        // Department defaults to 0 when none is selected, giving "0".
        departmentId = String.valueOf(PrefsHelper.get("selected_dept_id", 0));
        recyclerView = (RecyclerView) mView.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The layout manager and adapter are attached before any request so the list has a target.
        adapter = new SubjectWiseResultAdapter(classes, this);
        recyclerView.setAdapter(adapter);
        noDataText = (TextView) mView.findViewById(R.id.tvText);
        noDataText.setText(getString(R.string.no_public_classrooms_created_till_now));
        // Without a connection no request is sent, and only a toast is shown.
        if (NetworkUtil.isConnected(getActivity())) {
            loadClassList();
        } else Toast.makeText(context, "Please check your Internet connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_classroom_listing, container, false);
        // setupViews must run after inflation, since it looks up every view in mView.
        setupViews();
        return mView;
    }

    /**
     * Writes the class details to preferences under fixed keys, then opens the detail screen with
     * request code 1. Any exception on the way is printed and the tap is ignored.
     */
    @Override
    public void onClassClick(MyClassroomListing.CreatedClassBean createdClassBean) {
        try {
            // The class id is converted to a String once and reused for the preference and the
            // extra.
            String classId = String.valueOf(createdClassBean.getClass_id());
            Log.e(TAG, "onClick: User_Id : " + createdClassBean.getUser_id());
            Bundle bundle = new Bundle();
            bundle.putString("class_id", classId);
            bundle.putString("class_name", createdClassBean.getClass_name());
            PrefsHelper.put("class_id", classId);
            // is_member is always stored as true for classes opened from this list.
            PrefsHelper.put("is_member", true);
            PrefsHelper.put("total_student1", createdClassBean.getMembers());
            PrefsHelper.put("is_admin", createdClassBean.isIs_admin());
            PrefsHelper.put("is_premium", createdClassBean.isIs_premium());
            PrefsHelper.put("discussion111", createdClassBean.getActive_discussion());
            PrefsHelper.put("material111", createdClassBean.getCan_store_mat() + "");
            PrefsHelper.put("test111", createdClassBean.getCan_test());
            PrefsHelper.put("is_default", createdClassBean.getIs_default());
            PrefsHelper.apply();
            PrefsHelper.put("class_type", createdClassBean.getType());
            PrefsHelper.put("class_room_name", createdClassBean.getClass_name());
            PrefsHelper.put("class_desc", createdClassBean.getDescription());
            PrefsHelper.apply();
            // The intent is built from the application context but started through the fragment,
            // so the result returns to this fragment.
            Intent intent = new Intent(MyApplication.getAppContext(), ClassRoomDetaiilActivity.class);
            intent.putExtra("class_id", classId);
            intent.putExtra("class_name", createdClassBean.getClass_name());
            intent.putExtra("class_coverphoto", createdClassBean.getProfile_pic());
            intent.putExtra("class_desc", createdClassBean.getDescription());
            intent.putExtra("class_type", createdClassBean.getType());
            intent.putExtra("class_cityid", createdClassBean.getCity());
            // The country id is always sent empty.
            intent.putExtra("class_countryid", "");
            intent.putExtra("members", createdClassBean.getMembers());
            intent.putExtra("type", createdClassBean.getType());
            intent.putExtra("canCreateTopic", "" + createdClassBean.getCan_post_topic());
            intent.putExtra("canDisplayMaterial", true);
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
