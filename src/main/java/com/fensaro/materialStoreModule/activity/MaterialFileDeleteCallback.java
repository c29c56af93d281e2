package com.fensaro.materialStoreModule.activity;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.GenericAPIResponse;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Deletes the file at position; on success the list reloads from offset 0.
 */
class MaterialFileDeleteCallback implements Callback<GenericAPIResponse> {
	final MaterialFilesListActivity activity;
	/**
	 * Indexes allFiles, so it must still point at the same entry when the response arrives.
	 */
	final int position;

	MaterialFileDeleteCallback(MaterialFilesListActivity activity_, int position_) {
		activity = activity_;
		position = position_;
	}

	@Override
	public void onFailure(Call<GenericAPIResponse> call, Throwable error) {
		activity.dismissProgress();
		String response = activity.getResources().getString(R.string.something_went_wrong_);
		AppUtils.showMessage(response);
		// Failure shows a generic message, then passes the error on.
		AppUtils.handleException(error);

	}

	@Override
	public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
		activity.dismissProgress();
		if (response != null && response.body() != null) {
			GenericAPIResponse apiResponse = response.body();
			if (apiResponse.getStatus() == 0) {
				activity.allFiles.remove(position);
				activity.adapter.notifyItemRemoved(position);
				activity.adapter.notifyItemRangeChanged(position, activity.allFiles.size());
				// The offset and page index reset so the reload starts from the first page.
				activity.page = 0;
				activity.pageIndex = 0;
				activity.loadFiles();
			} else {
				// A non-zero status shows the server message and keeps the item.
				AppUtils.showMessage(apiResponse.getMsg());
			}

		}
	}
}
