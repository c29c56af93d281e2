/*
 * Loads the role list for the filter fragment. A failed call goes to AppUtils.handleError, and a
 * status-0 reply adds its roles to the fragment's list and refreshes the role adapter if one
 * exists.
 */
package com.fensaro.fragment;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.RoleList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RoleListCallback implements Callback<RoleList> {
    final FilterDataFragment fragment;

    RoleListCallback(FilterDataFragment filterDataFragment) {
        this.fragment = filterDataFragment;
    }

    @Override
    public void onFailure(Call<RoleList> call, Throwable th) {
        AppUtils.handleError(th);
    }

    @Override
    public void onResponse(Call<RoleList> call, Response<RoleList> response) {
        if (response.body() == null)
            return;

        RoleList body = response.body();
        if (body.getStatus() == 0) {
            // Roles are appended rather than replacing the list, and they are kept even when no
            // adapter exists yet.
            this.fragment.roles.addAll(body.getData());
            if (this.fragment.roleAdapter != null) {
                this.fragment.roleAdapter.notifyDataSetChanged();
            }
        }
    }
}
