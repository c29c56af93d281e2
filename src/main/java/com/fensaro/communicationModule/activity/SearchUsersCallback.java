/*
 * Retrofit callback for the user search in InboxSelectUserActivity. A status-0 reply replaces the
 * activity's searchResults list, refreshes its adapter and then updates the empty-state view.
 */
package com.fensaro.communicationModule.activity;

import android.util.Log;

import com.fensaro.model.SearchUserResultInChatModule;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SearchUsersCallback implements Callback<SearchUserResultInChatModule> {
    final InboxSelectUserActivity activity;

    SearchUsersCallback(InboxSelectUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<SearchUserResultInChatModule> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<SearchUserResultInChatModule> call, Response<SearchUserResultInChatModule> response) {
        // A null body returns early, and so does a failed call or a non-zero status, leaving the
        // list as it was.
        if (response.body() == null) {
            return;
        }

        SearchUserResultInChatModule searchResult = response.body();

        if (searchResult.getStatus() == 0) {
            if (searchResult.getData().size() > 0) {
                activity.searchResults.clear();
                activity.searchResults.addAll(searchResult.getData());
                activity.searchAdapter.notifyDataSetChanged();

                Log.i(activity.tag, "@@@Response Result : " + searchResult.toString());
            } else {
                activity.searchResults.clear();
                activity.searchAdapter.notifyDataSetChanged();
            }

            activity.updateEmptyState();
        }
    }
}
