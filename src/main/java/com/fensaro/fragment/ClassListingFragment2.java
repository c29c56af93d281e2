/*
 * Lists classrooms for the selected department and lets the user join one. onCreateView inflates
 * the layout and runs setupViews, which reads the user and department ids, wires the RecyclerView
 * and calls loadClassList; that request's listeners fill the shared classes list or hide progress.
 * A tap reaches onClassClick: paid classes open a price dialog whose pay button starts payment,
 * and others open a confirmation whose OK calls joinClassroom. The helper listener and request
 * classes read and write this fragment's package-visible fields directly.
 */
package com.fensaro.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.common.NetworkUtil;
import com.fensaro.common.UserSession;
import com.fensaro.model.OtherClassListing;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import app.chat.adapter.OtherClassAdapter;
import app.storage.prefs.PrefsHelper;
import java.util.ArrayList;

import org.json.JSONObject;

public class ClassListingFragment2 extends BaseFragment implements OtherClassAdapter.OnClassClickListener {


    static final String TAG = "O";
    RecyclerView classRecycler;
    TextView emptyText;

    /**
     * Backing list handed to OtherClassAdapter; the response listener clears and refills it in
     * place, so the adapter keeps the same reference.
     */
    ArrayList<OtherClassListing.InfoBean.DataBean> classes = new ArrayList<>();
    OtherClassAdapter adapter;

    /**
     * ClassListingRequest reads both when its body is built, so setupViews assigns them before
     * calling loadClassList.
     */
    String userId;
    String departmentId;

    OtherClassListing listing;
    JSONObject responseJson;
    AlertDialog dialog;

    private GuestDashboardFragment tabsFragment;
    private View mView;

    /**
     * Shows progress and queues a POST with a 20000 ms timeout and 0 retries, so a slow server
     * fails once into ClassListingErrorListener. JoinResponseListener calls it again after a
     * successful join.
     */
    final void loadClassList() {
        showProgress();
        ClassListingRequest request = new ClassListingRequest(this, com.android.volley.Request.Method.POST, "https://school-portal.example/api/view_class", new ClassListingResponseListener(this), new ClassListingErrorListener(this));
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(request, "callWebServiceFetchOtherClasses");
    }

    private void setupViews() {
        // The parent must be a GuestDashboardFragment, or this cast throws ClassCastException.
        tabsFragment = (GuestDashboardFragment) getParentFragment();

        // context comes from BaseFragment.onCreate, which runs before onCreateView, so it is set
        // here; a missing department preference becomes "0".
        userId = new UserSession(context).getUserId();
        departmentId = String.valueOf(PrefsHelper.getInt("selected_dept_id", 0));

        classRecycler = mView.findViewById(R.id.recycleView);
        classRecycler.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new OtherClassAdapter(classes, this);
        classRecycler.setAdapter(adapter);


        emptyText = (TextView) mView.findViewById(R.id.tvText);
        emptyText.setText(getString(R.string.no_public_classrooms_created_till_now));

        // When offline, only a toast appears and no request is made, so the list stays as it was.
        if (NetworkUtil.isConnected(getActivity())) {

            loadClassList();
        } else {
            Toast.makeText(context, "Please check your Internet connection", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_classroom_listing, container, false);
        setupViews();
        return mView;
    }


    @Override
    public void onClassClick(OtherClassListing.InfoBean.DataBean bean) {
        // class_type 2 takes the paid path, which needs getIs_capacity to be exactly "true" and
        // otherwise shows a capacity toast. Any other type takes the free join path, with the
        // numeric id turned into a string.
        if (bean.getClass_type() == 2) {
            if (bean.getIs_capacity().equals("true"))
                showPaidClassDialog(bean, bean.getMembers());
            else
                Toast.makeText(getActivity(), "Classroom capacity reached", Toast.LENGTH_SHORT).show();
        } else
            showJoinConfirmDialog("" + bean.getClass_id(), bean.getClass_name(), bean.getMembers());
    }

    private void showJoinConfirmDialog(String id, String className, int members) {
        new AlertDialog.Builder(context)
                .setTitle("JOIN NOW")
                .setMessage("Are you sure to join this ClassRoom?")
                .setPositiveButton("OK", new JoinConfirmClickListener(this, id, className, members))
                .setNegativeButton("CANCEL", new DismissClickListener(this))
                .show();
    }

    private void showPaidClassDialog(OtherClassListing.InfoBean.DataBean bean, int members) {
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_paid_class, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        TextView tvClassName = (TextView) mView.findViewById(R.id.tvClassName);
        tvClassName.setText(bean.getClass_name());

        TextView tvClassDescription = (TextView) mView.findViewById(R.id.tvClassDescription);
        if (!(bean.getClass_desc() == null || bean.getClass_desc().trim().equalsIgnoreCase(""))) {

            tvClassDescription.setText(bean.getClass_desc());
        }
        // For example, year=1, month=2, day=0 gives "1 year , 2 months duration ". Each nonzero
        // part is appended, plural only above 1, with a comma first when text already exists.
        // "duration " is added only if a part was present, so all zeros give an empty string.
        String duration = "";
        if (bean.getYear() != 0) {
            duration = duration + "" + bean.getYear() + (bean.getYear() > 1 ? " years " : " year ");
        }
        if (bean.getMonth() != 0) {
            if (!duration.trim().equalsIgnoreCase(""))
                duration = duration + ", ";
            duration = duration + bean.getMonth() + (bean.getMonth() > 1 ? " months " : " month ");

        }
        if (bean.getDay() != 0) {
            if (!duration.trim().equalsIgnoreCase(""))
                duration = duration + ", ";
            duration = duration + bean.getDay() + (bean.getDay() > 1 ? " days " : " day ");

        }
        if (!duration.trim().equalsIgnoreCase("")) {
            duration = duration + "duration ";
        }
        TextView tvClassRoomPrice = (TextView) mView.findViewById(R.id.tvClassRoomPrice);
        tvClassRoomPrice.setText(bean.getAmount() + " Rs.");

        TextView tvClassRoomDuration = (TextView) mView.findViewById(R.id.tvClassRoomDuration);
        tvClassRoomDuration.setText(duration);

        TextView tvPayClass = mView.findViewById(R.id.tvPayClass);
        tvPayClass.setOnClickListener(new PayClickListener(this, bean, members));
        builder.setView(mView);
        builder.create();
        // Kept in the dialog field so PayClickListener can dismiss it after starting payment.
        dialog = builder.show();
    }

    /**
     * The argument order differs from JoinRequest: paymentKey is fifth here but last there.
     * className and members go only to JoinResponseListener, not into the request body.
     */
    final void joinClassroom(String url, String classId, String className, int isPaid, String paymentKey, String amount,
                             String year, String month, String day, int members) {

        showProgress();
        JoinRequest joinRequest = new JoinRequest(this, com.android.volley.Request.Method.POST, url, new JoinResponseListener(this, classId,
                className, members), new JoinErrorListener(this), classId, isPaid, amount, year, month, day, paymentKey);
        joinRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(joinRequest, "join_now");
    }
}
