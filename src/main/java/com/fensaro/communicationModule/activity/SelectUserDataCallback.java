/*
 * Gson TypeToken subclass that captures the type ArrayList<SearchUserResultInChatModule.DataBean>,
 * so Gson can parse JSON into that list; it also holds the activity.
 */
package com.fensaro.communicationModule.activity;

import com.fensaro.model.SearchUserResultInChatModule;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class SelectUserDataCallback extends TypeToken<ArrayList<SearchUserResultInChatModule.DataBean>> {
    final InboxSelectUserActivity activity;

    SelectUserDataCallback(InboxSelectUserActivity activity) {
        this.activity = activity;
    }
}
