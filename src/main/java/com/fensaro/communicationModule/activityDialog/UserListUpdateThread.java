/*
 * Worker thread that replaces the contents of the new-topic screen's searchedUsers with the data
 * from one search result. SearchUsersResponseCallback starts it and joins it before reading the
 * list.
 */
package com.fensaro.communicationModule.activityDialog;

import com.fensaro.model.SearchUserResultInChatModule;

class UserListUpdateThread extends Thread {
    final SearchUsersResponseCallback callback;

    final SearchUserResultInChatModule searchResult;

    UserListUpdateThread(SearchUsersResponseCallback searchUsersResponseCallback, SearchUserResultInChatModule searchUserResultInChatModule) {
        this.callback = searchUsersResponseCallback;
        this.searchResult = searchUserResultInChatModule;
    }

    @Override
    public void run() {
        callback.dialog.searchedUsers.clear();
        if (!searchResult.getData().isEmpty()) {
            callback.dialog.searchedUsers.addAll(searchResult.getData());
        }
    }
}
