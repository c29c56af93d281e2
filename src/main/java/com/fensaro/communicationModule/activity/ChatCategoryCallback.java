/*
 * Retrofit callback for the category list request. When the body has status 0, it finds the
 * category whose id equals the activity's categoryId and writes that category's name into the
 * activity's label. A non-zero status shows the server error, and a network failure is only
 * logged.
 */
package com.fensaro.communicationModule.activity;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ChatTopicCategory;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChatCategoryCallback implements Callback<ChatTopicCategory> {
    final ChatGroupInfoActivity activity;

    ChatCategoryCallback(ChatGroupInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ChatTopicCategory> call, Throwable t) {
        AppUtils.logError(t);
    }

    @Override
    public void onResponse(Call<ChatTopicCategory> call, Response<ChatTopicCategory> response) {
        // A missing body, as Retrofit gives for an HTTP error response, ends here with no message
        // shown.
        if (response.body() == null) return;

        ChatTopicCategory chatTopicCategory = response.body();
        if (chatTopicCategory.getStatus() == 0) {
            ArrayList<ChatTopicCategory.DataBean> categoryList = new ArrayList<>();
            categoryList.addAll(chatTopicCategory.getData());

            for (int i = 0; i < categoryList.size(); i++) {
                // Stops at the first match; if no id matches, the label is left unchanged.
                if (categoryList.get(i).getId() == activity.categoryId) {
                    activity.tvCategoryName.setText("Category Name : " + categoryList.get(i).getCategory_name());
                    break;
                }
            }
        } else {
            AppUtils.showServerError();
        }
    }
}
