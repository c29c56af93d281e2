package com.fensaro.userRemarksModule;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.GenericAPIResponse;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Removes the remark at position once the server answers that it deleted it. position must still be
 * its index in remarks.
 */
class RemarkDeleteCallback implements Callback<GenericAPIResponse> {
   final RemarksListFacultyAdminActivity activity;
   final int position;

   RemarkDeleteCallback(RemarksListFacultyAdminActivity activity, int position) {
      this.activity = activity;
      this.position = position;
   }

   @Override
   public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
      this.activity.dismissProgress();
      AppUtils.showToast(this.activity.getResources().getString(R.string.something_went_wrong_));
      AppUtils.logException(t);
   }

   @Override
   public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
      this.activity.dismissProgress();
      // Any non-null body shows its message. Only status 0 (deleted on the server) removes the item.
      if(response != null && response.body() != null) {
         GenericAPIResponse body = response.body();
         if(body.getStatus() == 0) {
            this.activity.remarks.remove(this.position);
            this.activity.adapter.notifyItemRemoved(this.position);
            // Rebinds the items from position onward so their bound positions move down by one after
            // the removal.
            this.activity.adapter.notifyItemRangeChanged(this.position, this.activity.remarks.size());
         }
         AppUtils.showToast(body.getMsg());
      }

   }
}
