/*
 * Gson reads the generic list type from this subclass's superclass signature, so JSON member
 * arrays deserialize into DataBean lists rather than untyped maps.
 */
package com.fensaro.communicationModule.activity;

import com.fensaro.model.SearchUserResultInChatModule;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Parameterizes TypeToken with ArrayList<SearchUserResultInChatModule.DataBean>; it keeps the activity
 * reference.
 */
class ChatGroupMembersTypeToken extends TypeToken<ArrayList<SearchUserResultInChatModule.DataBean>>
{
	final ChatGroupInfoActivity activity;

	ChatGroupMembersTypeToken(ChatGroupInfoActivity activity)
	{
		this.activity = activity;
	}
}
