/*
 * Handles the create-or-edit store request for MaterialStoreFragment: getParams builds the form
 * fields and shows the progress bar, and onSuccess or onError hides it again. The useClassId flag
 * picks between a new store tied to the current class and a change to the existing storeId. On a
 * status of 0 the dialog closes and, when the device is online, the fragment list reloads in
 * whatever mode it is in.
 */
package com.fensaro.classroom.materialstore;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.fensaro.common.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
import app.attendance.network.ApiCallback;
class CreateStoreCallback implements ApiCallback {

    final MaterialStoreFragment fragment;
    final ProgressBar progressBar;
    final Dialog dialog;
    final Boolean useClassId;
    final String storeName;
    final String storeId;
    final String url;

    CreateStoreCallback(MaterialStoreFragment fragment, ProgressBar progressBar, Dialog dialog, Boolean useClassId, String storeName, String storeId, String url) {
        this.fragment = fragment;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.useClassId = useClassId;
        this.storeName = storeName;
        this.storeId = storeId;
        this.url = url;
    }

    @Override
    public void onSuccess(JSONObject response) {
        this.progressBar.setVisibility(View.GONE);
        Log.e(this.fragment.logTag, "API_CreateStore: Response: " + response.toString());
        // optInt returns 0 when status is absent, so a reply without a status is handled like
        // success; any other value leaves the dialog open.
        if (response.optInt("status") == 0) {
            this.dialog.dismiss();
            response.optString("msg");
            if (NetworkUtil.isConnected(this.fragment.context))
                this.fragment.refreshList(fragment.searchingMaterials);
        }
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        // Creating a new store sends the class context; editing sends the existing store id
        if (this.useClassId) {
            params.put("user_id", BaseClassroomFragment.session.getUserId());
            params.put("class_id", this.fragment.classId);
            params.put("institute_id", PrefsHelper.get("institute_id", ""));
            // The department and year ids are stored as ints that default to 0 when unset, in
            // which case the string "0" is sent.
            params.put("department_id", String.valueOf(PrefsHelper.get("selected_dept_id", 0)));
            params.put("year_id", String.valueOf(PrefsHelper.get("selected_year_id", 0)));
            params.put("store_name", this.storeName);

            // Only for store type 3 is the guest_class flag sent; other types omit the key
            // entirely.
            if (this.fragment.storeType == 3) {
                params.put("guest_class", "1");
            }
        } else {
            params.put("user_id", BaseClassroomFragment.session.getUserId());
            params.put("store_name", this.storeName);
            params.put("store_id", this.storeId);
        }

        this.progressBar.setVisibility(View.VISIBLE);
        Log.e(fragment.logTag, "API_CreateStore : URL: " + url + "| Params: " + params);
        return params;
    }

    @Override
    public void onError(String error) {
        progressBar.setVisibility(View.GONE);
        Log.e(this.fragment.logTag, "OnErrorListener: " + error);
    }
}
