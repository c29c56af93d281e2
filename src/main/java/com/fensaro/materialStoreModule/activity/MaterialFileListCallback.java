package com.fensaro.materialStoreModule.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.AllMaterialFileListModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles one page of files: merges it into both lists, ends loading, and switches between the
 * list and the empty message.
 */
class MaterialFileListCallback implements Callback<AllMaterialFileListModel> {
	final MaterialFilesListActivity activity;

	MaterialFileListCallback(MaterialFilesListActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onFailure(Call<AllMaterialFileListModel> call, Throwable error) {
		// isLoading is reset on both paths, so another page can be requested after a failure.
		activity.isLoading = false;
		activity.dismissProgress();
		activity.swipeRefreshForFileList.setRefreshing(false);
		AppUtils.handleException(error);
	}

	@Override
	public void onResponse(Call<AllMaterialFileListModel> call, Response<AllMaterialFileListModel> response) {
		activity.isLoading = false;
		activity.dismissProgress();
		// A null body leaves the lists and views unchanged.
		if (response.body() != null) {
			AllMaterialFileListModel model = response.body();
			if (model.getStatus() == 0) {
				if (!activity.swipeRefreshForFileList.isRefreshing()) {
					activity.dismissProgress();
				} else {
					activity.swipeRefreshForFileList.setRefreshing(false);
				}

				if (model.getInfo() != null && model.getInfo().size() > 0) {
					// Page index 0 marks a fresh load, so both lists are emptied before the new
					// results are added.
					if (activity.pageIndex == 0) {
						activity.allFiles.clear();
						activity.filteredFiles.clear();
					}

					activity.allFiles.addAll(model.getInfo());
					activity.filteredFiles.addAll(model.getInfo());
					// At offset 0 the scroll listener starts counting pages over.
					if (activity.page == 0) {
						activity.scrollListener.setCurrentPage(0);
						activity.scrollListener.setPreviousItemCount(0);
						activity.scrollListener.setStartingPageIndex(0);
						activity.scrollListener.setLoading(true);
					}

					// Advance the offset for the next page
					if (activity.filteredFiles.size() > 0) {
						activity.pageIndex = 1;
						// The offset moves in steps of 60, e.g. 60 becomes 120.
						activity.page = activity.page + 60;
					}

					// An active filter is reapplied to the merged results instead of showing them
					// unfiltered.
					if (!activity.selectedFilter.equalsIgnoreCase("")) {
						activity.filterByType(activity.selectedFilter);
					} else {
						activity.txtNoFilesFound.setVisibility(View.GONE);
						activity.rvMaterialFileList.setVisibility(View.VISIBLE);
						activity.adapter.notifyDataSetChanged();
					}
				} else if (activity.pageIndex != 0 && activity.filteredFiles.size() > 0) {
					activity.txtNoFilesFound.setVisibility(View.GONE);
					activity.rvMaterialFileList.setVisibility(View.VISIBLE);
				} else {
					if (activity.pageIndex == 0) {
						activity.allFiles.clear();
						activity.filteredFiles.clear();
						activity.adapter.notifyDataSetChanged();
					}
					activity.txtNoFilesFound.setVisibility(View.VISIBLE);
					activity.rvMaterialFileList.setVisibility(View.GONE);
				}
			} else {
				// A non-zero status leaves the lists as they are and only updates visibility and
				// the refresh state.
				if (activity.filteredFiles.size() > 0) {
					activity.txtNoFilesFound.setVisibility(View.GONE);
					activity.rvMaterialFileList.setVisibility(View.VISIBLE);
				} else {
					activity.txtNoFilesFound.setVisibility(View.VISIBLE);
					activity.rvMaterialFileList.setVisibility(View.GONE);
				}

				if (!activity.swipeRefreshForFileList.isRefreshing()) {
					activity.dismissProgress();
				} else {
					activity.swipeRefreshForFileList.setRefreshing(false);
				}
			}

		}
	}
}
