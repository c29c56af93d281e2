/*
 * Gson takes the full generic type, an ArrayList of DataBean, from this subclass, so member lists
 * can be converted to and from JSON without losing the element type.
 */
package com.fensaro.communicationModule.activity;

import com.fensaro.model.SearchUserResultInChatModule;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Parameterizes TypeToken with ArrayList<SearchUserResultInChatModule.DataBean> and keeps the creating
 * activity.
 */
class CreateTopicMembersTypeToken extends TypeToken<ArrayList<SearchUserResultInChatModule.DataBean>>
{
	final CreateTopicSelectedUsersActivity activity;

	CreateTopicMembersTypeToken(CreateTopicSelectedUsersActivity activity)
	{
		this.activity = activity;
	}
}
