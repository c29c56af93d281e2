/*
 * Handles the reply to a user search on the new-topic screen. A non-empty status-0 result is
 * copied into searchedUsers on a worker thread, and this callback waits for that thread to finish.
 * The results are then shown: the first time in a new UserListPopupWindow anchored under the
 * search field, and later by refreshing the adapter that popup already uses. Page scrolling stays
 * off while results are shown.
 */
package com.fensaro.communicationModule.activityDialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.SearchUserResultInChatModule;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SearchUsersResponseCallback implements Callback<SearchUserResultInChatModule> {
    final CreateNewTopicActivityDialog dialog;

    SearchUsersResponseCallback(CreateNewTopicActivityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<SearchUserResultInChatModule> call, Throwable t) {
        AppUtils.handleError(t);
    }

    @Override
    public void onResponse(Call<SearchUserResultInChatModule> call, Response<SearchUserResultInChatModule> response) {
        // A null body, a non-zero status or an empty data list leave the list and the popup as
        // they were.
        if (response.body() == null) {
            return;
        }

        SearchUserResultInChatModule searchResult = response.body();

        if (searchResult.getStatus() == 0 && searchResult.getData().size() > 0) {

            Thread listUpdateThread = new UserListUpdateThread(this, searchResult);
            listUpdateThread.start();

            try {
                // join blocks until the copy is done, so the size check and the adapter refresh
                // below see the new list. An interrupt skips the display step.
                listUpdateThread.join();

                if (dialog.userListPopup == null) {
                    dialog.scrollview.setScrollingEnabled(false);
                    int height;

                    // More than three results cap the popup at 550 pixels, so five users give 550.
                    // Three or fewer use -2, which is WRAP_CONTENT, so the popup is sized to fit
                    // its rows.
                    if (dialog.searchedUsers.size() > 3)
                        height = 550;
                    else
                        height = -2;

                    dialog.userListPopup = new UserListPopupWindow(dialog.context, dialog.searchUsersAdapter);
                    dialog.userListPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
                    dialog.userListPopup.setHeight(height);
                    dialog.userListPopup.showOnAnchor(dialog.edtSearchUser, 2, 0, true);
                    dialog.userListPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                    dialog.userListPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                    dialog.userListPopup.setOnDismissListener(new PopupDismissListener(this));
                    dialog.userListPopup.setFocusable(false);
                    dialog.userListPopup.setElevation(16);
                    dialog.userListPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                } else {
                    dialog.scrollview.setScrollingEnabled(false);
                    dialog.searchUsersAdapter.notifyDataSetChanged();
                }

                dialog.searchUsersAdapter.notifyDataSetChanged();

            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }
}
