package com.fensaro.communicationModule.activity;

import com.fensaro.model.SearchUserResultInChatModule;

import e.f.c.b.a_2;

import java.util.ArrayList;

/**
 * Keeps a reference to the select-user activity it was created for.
 */
class SelectUserDataCallback extends a_2<ArrayList<SearchUserResultInChatModule.DataBean>> {
    final InboxSelectUserActivity activity;

    SelectUserDataCallback(InboxSelectUserActivity activity) {
        this.activity = activity;
    }
}
