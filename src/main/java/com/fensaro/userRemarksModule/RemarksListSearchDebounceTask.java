package com.fensaro.userRemarksModule;

/**
 * Runnable scheduled with a 300ms {@link android.os.Handler#postDelayed(Runnable, long)}
 * delay from {@link RemarksListSearchViewCallback#onSearchClosed()}. If a search
 * text is set, it cancels any pending call, clears the search and fetches the
 * list again from the top.
 */
class RemarksListSearchDebounceTask implements Runnable {

    final RemarksListSearchViewCallback owner;

    RemarksListSearchDebounceTask(RemarksListSearchViewCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // searchText can change during the 300ms wait, so the check uses its value at run time.
        // With empty text nothing is cancelled or fetched.
        if (!owner.activity.searchText.isEmpty()) {
            if (owner.activity.remarkCall != null)
                owner.activity.remarkCall.cancel();
            owner.activity.pageNumber = 0;
            owner.activity.offset = 0;
            owner.activity.searchText = "";
            owner.activity.fetchRemarks();
        }
    }

}
