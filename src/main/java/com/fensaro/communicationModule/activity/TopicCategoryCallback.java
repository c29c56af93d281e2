/*
 * Loads topic categories into the create/edit topic screen. On status 0 it replaces the list and
 * redraws the adapter. When isEditFlag is "1", it also shows the name of the category whose id
 * equals selectedCategoryId.
 */
package com.fensaro.communicationModule.activity;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ChatTopicCategory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TopicCategoryCallback implements Callback<ChatTopicCategory>
{
	final CreateTopicSelectedUsersActivity activity;

	TopicCategoryCallback(CreateTopicSelectedUsersActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResponse(Call<ChatTopicCategory> call, Response<ChatTopicCategory> response)
	{
		if (response.body() == null)
		{
			return;
		}

		ChatTopicCategory categoryData = response.body();
		if (categoryData.getStatus() == 0)
		{
			// Clearing before addAll replaces the list, so repeated calls do not duplicate
			// categories.
			activity.topicCategories.clear();
			activity.topicCategories.addAll(categoryData.getData());
			activity.topicCategoryAdapter.notifyDataSetChanged();

			// Only the first matching id sets the label; if none matches, the label keeps its
			// current text.
			if (activity.isEditFlag.equalsIgnoreCase("1"))
			{
				for (int i = 0; i < activity.topicCategories.size(); i++)
				{
					if (activity.topicCategories.get(i).getId() == activity.selectedCategoryId)
					{
						activity.txtSelectTopicCategoryData.setText(activity.topicCategories.get(i).getCategory_name());
						break;
					}
				}
			}
		}
		else
		{
			// Any nonzero status shows the generic error message, while a null body returns above
			// and shows nothing.
			AppUtils.showErrorMessage();
		}
	}

	@Override
	public void onFailure(Call<ChatTopicCategory> call, Throwable t)
	{
		AppUtils.handleFailure(t);
	}
}
