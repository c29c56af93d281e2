/*
 * Search view visibility listener. Opening the view does nothing; closing it posts
 * RemarksListSearchDebounceTask with a 300 ms delay on a new Handler, which is tied to the looper
 * of the thread that closed the view.
 */
package com.fensaro.userRemarksModule;

class RemarksListSearchViewCallback implements com.fensaro.userRemarksModule.utils.MaterialSearchView.SearchViewVisibilityListener {

    final RemarksListFacultyAdminActivity activity;

    RemarksListSearchViewCallback(RemarksListFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchViewOpened() {
    }

    @Override
    public void onSearchViewClosed() {
        android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new RemarksListSearchDebounceTask(this), 300);
    }
}
