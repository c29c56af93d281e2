/*
 * Clears an active timeline search and reloads unfiltered remarks; it is posted with a delay after
 * the search view closes.
 */
package com.fensaro.userRemarksModule;

class ClearSearchRunnable implements Runnable {

    final SearchViewVisibilityCallback outer;

    ClearSearchRunnable(SearchViewVisibilityCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Does nothing when the query is already empty, so no redundant reload is started.
        if (!outer.activity.searchQuery.isEmpty()) {
            // Any in-flight remark request is cancelled before paging is reset and the reload
            // begins.
            if (outer.activity.remarkCall != null) {
                outer.activity.remarkCall.cancel();
            }

            outer.activity.pageNumber = 0;
            outer.activity.offset = 0;
            outer.activity.searchQuery = "";
            outer.activity.loadRemarks();
        }
    }
}
