/*
 * Receives the topic categories for the new-topic screen. A status-0 reply replaces
 * topicCategories in place and refreshes the adapter, any other status shows an error dialog, and
 * failed calls go to AppUtils.handleError.
 */
package com.fensaro.communicationModule.activityDialog;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ChatTopicCategory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TopicCategoryCallback implements Callback<ChatTopicCategory> {
    final CreateNewTopicActivityDialog dialog;

    TopicCategoryCallback(CreateNewTopicActivityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ChatTopicCategory> call, Throwable t) {
        AppUtils.handleError(t);
    }

    @Override
    public void onResponse(Call<ChatTopicCategory> call, Response<ChatTopicCategory> response) {
        if (response.body() == null) {
            return;
        }

        ChatTopicCategory chatTopicCategory = response.body();

        if (chatTopicCategory.getStatus() == 0) {
            // Clearing and refilling the same list object keeps the adapter, which holds this
            // list, in step. A null body changes nothing.
            dialog.topicCategories.clear();
            dialog.topicCategories.addAll(chatTopicCategory.getData());
            dialog.topicCategoryAdapter.notifyDataSetChanged();
        } else {
            AppUtils.showErrorDialog();
        }
    }
}
