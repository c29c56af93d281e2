/*
 * Serves one material-list request for the fragment. getParams builds the query and shows a
 * progress dialog. onSuccess caches the raw JSON per store and hands it to fillMaterials, and
 * onError stops the loading indicators and reports the error. isRefresh, isSearch and keyword are
 * fixed per instance, so each request needs its own callback.
 */
package com.fensaro.classroom.materiallist;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.classroom.materialstore.BaseClassroomFragment;
import com.fensaro.common.utils.CustomProgressDialog;
import com.school365.csi.R;

import app.storage.prefs.PrefsHelper;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import app.attendance.network.ApiCallback;

class MaterialListCallback implements ApiCallback {
    final MaterialListFragment owner;
    final boolean isRefresh;
    final boolean isSearch;
    final String keyword;

    MaterialListCallback(MaterialListFragment owner, boolean isRefresh, boolean isSearch, String keyword) {
        this.owner = owner;
        this.isRefresh = isRefresh;
        this.isSearch = isSearch;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(JSONObject result) {
        // The key is "materiallist" plus the store id, so each store keeps only its latest
        // response.
        PrefsHelper.put("materiallist" + owner.materialStore.getStoreId(), result.toString());
        PrefsHelper.commit();
        owner.fillMaterials(result, isRefresh);
        Log.e("MaterialListFragment", "OnSuccessListener: " + result.toString());
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseClassroomFragment.session.getUserId());

        // With a store id, the request is scoped to that store. With an empty id, store_id is sent
        // empty and the selected year, department and saved institute id are sent instead.
        if (!owner.materialStore.getStoreId().isEmpty()) {
            params.put("store_id", owner.materialStore.getStoreId());
        } else {
            params.put("store_id", "");
            params.put("year_id", owner.selectedYearId);
            params.put("department_id", owner.selectedDeptId);
            params.put("institute_id", PrefsHelper.get("institute_id", ""));
        }

        params.put("limit", owner.pageSize + "");

        // When isRefresh is true, the request continues after what is already held: with 40
        // materials loaded, offset is "40". Otherwise it starts at "0".
        if (isRefresh) {
            params.put("offset", owner.materials.size() + "");
        } else {
            params.put("offset", "0");
        }

        if (isSearch) {
            params.put("keyword", keyword);
        }

        // The dialog is only shown while the fragment is attached, since getResources needs an
        // attached fragment.
        if (owner.isAdded()) {
            owner.dialogHelper = new CustomProgressDialog(owner.activity,
                    owner.getResources().getString(R.string.please_wait));
            owner.dialogHelper.show();
        }

        AppUtils.logRequest("MaterialListFragment", "https://lms-service.example/api/list_material", params);
        Log.e("MaterialListFragment", "OnPreExecute: " + params);
        return params;
    }

    @Override
    public void onError(String error_msg) {
        owner.swipeRefresh.setRefreshing(false);
        if (owner.dialogHelper.isShowing()) owner.dialogHelper.dismiss();
        Toast.makeText(owner.activity, error_msg, Toast.LENGTH_SHORT).show();
        // emptyView stays hidden while earlier materials are still listed and appears only when
        // none are held.
        if (owner.materials.size() > 0) {
            owner.emptyView.setVisibility(View.GONE);
        } else {
            owner.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
