package com.fensaro.communicationModule.activity;

import com.fensaro.model.SearchUserResultInChatModule;

import e.f.c.b.a_2;

import java.util.ArrayList;

/**
 * Parameterizes a_2 with ArrayList<SearchUserResultInChatModule.DataBean> and keeps the creating
 * activity.
 */
class CreateTopicMembersTypeToken extends a_2<ArrayList<SearchUserResultInChatModule.DataBean>>
{
	final CreateTopicSelectedUsersActivity activity;

	CreateTopicMembersTypeToken(CreateTopicSelectedUsersActivity activity)
	{
		this.activity = activity;
	}
}
