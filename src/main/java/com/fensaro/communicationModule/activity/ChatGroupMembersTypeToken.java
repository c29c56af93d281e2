package com.fensaro.communicationModule.activity;

import com.fensaro.model.SearchUserResultInChatModule;

import e.f.c.b.a_2;

import java.util.ArrayList;

/**
 * Parameterizes a_2 with ArrayList<SearchUserResultInChatModule.DataBean>; it keeps the activity
 * reference.
 */
class ChatGroupMembersTypeToken extends a_2<ArrayList<SearchUserResultInChatModule.DataBean>>
{
	final ChatGroupInfoActivity activity;

	ChatGroupMembersTypeToken(ChatGroupInfoActivity activity)
	{
		this.activity = activity;
	}
}
