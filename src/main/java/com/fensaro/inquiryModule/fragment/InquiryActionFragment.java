/*
 * Base fragment that sends inquiry actions (transfer, remove, assign) and loads the inquiry users
 * list through the app's Volley request queue. Each request first checks connectivity and shows a
 * no-internet message instead of sending. Otherwise it builds string parameters, logs them, and
 * queues a CustomJsonRequest whose listener classes handle the reply; transfer, remove and assign
 * also open a cancelable progress dialog that those listeners close. onCreate reads the stored
 * user id and then fetches the users list. Transfer and remove report back through ResultCallback,
 * while assign only shows toasts.
 */
package com.fensaro.inquiryModule.fragment;

import android.os.Bundle;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.Utils.AppUtils;
import com.fensaro.common.UserSession;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.CustomJsonRequest;
import com.fensaro.fragment.BaseFragment;
import com.fensaro.model.InquiryListModel;
import com.fensaro.model.InquiryUserList;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
public class InquiryActionFragment extends BaseFragment {
    /**
     * UserListResponseListener refills this list with clear-then-addAll, so the list object stays
     * the same; it stays empty until a status 1 users reply arrives.
     */
    public ArrayList<InquiryUserList.InquiryUsersBean> inquiryUsers = new ArrayList<>();
    static final String TAG = "v";
    /**
     * Set from preferences in loadUserId and sent only by transferInquiry; remove and assign take
     * the user id from other sources.
     */
    private String userId;

    /**
     * Receives the outcome of a transfer or removal: the response listeners pass status 1 with the
     * server message on success, and 0 with an empty message otherwise.
     */
    public interface ResultCallback {
        void onResult(int status, String message);
    }

    /**
     * Runs from onCreate, so the users request starts before any view exists.
     */
    private void loadUserId() {
        this.userId = PrefsHelper.get("user112", "");
        loadInquiryUsers();
    }

    /**
     * Numbers are sent as decimal strings; for example, inquiryId 42 and status 3 become "42" and
     * "3".
     */
    public void transferInquiry(int inquiryId, int status, ResultCallback callback) {
        if (!CommonUtils.checkNetworkConnectivity(this.context)) {
            AppUtils.showNoInternetMessage();
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", this.userId);
            params.put("transfer_status", status + "");
            params.put("inquiry_id", inquiryId + "");
            AppUtils.logRequest(TAG, "https://backend.example/api/inquiry/inquiry_transfer_to", params);
            CommonUtils.showCancelableProgressDialog(this.activity,getString(R.string.loading));
            Request<JSONObject> transferRequest = new CustomJsonRequest(1, "https://backend.example/api/inquiry/inquiry_transfer_to", params, new TransferResponseListener(this,callback), new TransferErrorListener(this));
            // Timeout 300000 ms, 2 retries and backoff multiplier 1.0. Volley adds timeout ×
            // multiplier after each try, so the three attempts wait 5, 10 and 20 minutes.
            transferRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
            MyApplication.getInstance().addToRequestQueue(transferRequest, "callWebServiceInquiryList");
        }
    }

    /**
     * Status codes map to labels: 1 inquiry, 2 interested, 3 confirmation, 4 rejected, 5
     * admission, 6 confirm admission. Any other code, such as 0, gives an empty string.
     */
    public String getStatusLabel(int status) {
        if (status == 1) {
            return getString(R.string.inquiry);
        }
        if (status == 3) {
            return getString(R.string.confirmation);
        }
        if (status == 2) {
            return getString(R.string.interested);
        }
        if (status == 4) {
            return getString(R.string.rejected);
        }
        if (status == 5) {
            return getString(R.string.admission);
        }
        if (status == 6) {
            return getString(R.string.confirmAdmission);
        }
        return "";
    }

    /**
     * This request opens no progress dialog, and its error listener only logs. The department and
     * year ids are read as ints with default 0 and sent as strings.
     */
    public void loadInquiryUsers() {
        if (!CommonUtils.checkNetworkConnectivity(this.context)) {
            AppUtils.showNoInternetMessage();
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", PrefsHelper.get("user112", ""));
            params.put("institute_id", PrefsHelper.get("institute_id", ""));
            params.put("department_id", String.valueOf(PrefsHelper.get("selected_dept_id", 0)));
            params.put("year_id", String.valueOf(PrefsHelper.get("selected_year_id", 0)));
            AppUtils.logRequest(TAG, "https://backend.example/api/inquiry/inquiry_users_list", params);
            Request<JSONObject> inquiryUserRequest = new CustomJsonRequest(1, "https://backend.example/api/inquiry/inquiry_users_list", params, new UserListResponseListener(this), new UserListErrorListener(this));
            inquiryUserRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
            MyApplication.getInstance().addToRequestQueue(inquiryUserRequest, "callWebServiceInquiryRemove");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUserId();
    }

    public void removeInquiry(String inquiryId, ResultCallback callback) {
        if (!CommonUtils.checkNetworkConnectivity(this.context)) {
            AppUtils.showNoInternetMessage();
        } else {
            Map<String, String> params = new HashMap<>();
            // The session's user id is the second argument to the preferences lookup of user_id.
            params.put("user_id", PrefsHelper.get("user_id", new UserSession(this.context).getUserId()));
            params.put("inquiry_id", inquiryId);
            AppUtils.logRequest(TAG, "https://backend.example/api/inquiry/remove_inquiry", params);
            CommonUtils.showCancelableProgressDialog(this.activity,getString(R.string.loading));
            Request<JSONObject> removeRequest = new CustomJsonRequest(1, "https://backend.example/api/inquiry/remove_inquiry", params, new RemoveInquiryResponseListener(this,callback), new RemoveInquiryErrorListener(this));
            removeRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
            MyApplication.getInstance().addToRequestQueue(removeRequest, "callWebServiceInquiryRemove");
        }
    }

    /**
     * Callers get no callback; assignedUserName appears only in the success toast.
     */
    public void assignInquiry(int inquiryId, int assignUserId, String assignedUserName) {
        if (!CommonUtils.checkNetworkConnectivity(this.context)) {
            AppUtils.showNoInternetMessage();
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", AppUtils.Session.getUserId());
            params.put("inquiry_id", inquiryId + "");
            params.put("assign_user_id", assignUserId + "");
            AppUtils.logRequest(TAG, "https://backend.example/api/inquiry/assign_inquiry_to_user", params);
            CommonUtils.showCancelableProgressDialog(this.activity,getString(R.string.loading));
            Request<JSONObject> assignRequest = new CustomJsonRequest(1, "https://backend.example/api/inquiry/assign_inquiry_to_user", params, new AssignInquiryResponseListener(this, assignedUserName), new AssignInquiryErrorListener(this));
            assignRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
            MyApplication.getInstance().addToRequestQueue(assignRequest, "callWebServiceInquiryRemove");
        }
    }

    /**
     * The parent fragment must be an InquiryDashboardFragment. Any other parent throws
     * ClassCastException, and with no parent the null result fails on the call.
     */
    public void notifyCountsChanged(InquiryListModel.CountsBean counts) {
        ((InquiryDashboardFragment) getParentFragment()).showCounts(counts);
    }
}
