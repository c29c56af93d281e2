/*
 * Thread body that replaces searchUserResults with the data of the activity's searchUserProfile.
 * When that data is empty, the results list is only cleared, so the list ends up matching the
 * profile data either way.
 */
package com.fensaro.userRemarksModule;

class RemarksListDataSyncThread extends Thread {

    final UserSearchCallback holder;

    RemarksListDataSyncThread(UserSearchCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (!holder.activity.searchUserProfile.getData().isEmpty()) {
            holder.activity.searchUserResults.clear();
            holder.activity.searchUserResults.addAll(holder.activity.searchUserProfile.getData());
        } else holder.activity.searchUserResults.clear();
    }

}
