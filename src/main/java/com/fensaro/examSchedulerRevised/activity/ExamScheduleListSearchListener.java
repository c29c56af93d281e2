/*
 * Turns search box input into a fresh exam list load. The text is always saved as searchQuery.
 * When it is longer than two characters, or empty, reloadFlag, pageReset and offset go back to 0
 * before loadExamList runs. Typing and submitting follow the same rules.
 */
package com.fensaro.examSchedulerRevised.activity;

import androidx.appcompat.widget.SearchView;

class ExamScheduleListSearchListener implements SearchView.OnQueryTextListener {
    final ExamScheduleListActivity activity;

    ExamScheduleListSearchListener(ExamScheduleListActivity activity) {
        this.activity = activity;
    }

    public boolean onQueryTextChange(String newText) {
        this.activity.searchQuery = newText;
        // One or two characters are stored but start no load. For example, "ma" waits, "mat"
        // loads, and clearing the box loads again with an empty query.
        if (newText.length() > 2) {
            this.activity.reloadFlag = 0;
            this.activity.pageReset = 0;
            // Resetting offset to 0 makes the new query start from the first page rather than
            // continue an earlier one.
            this.activity.offset = 0;
            this.activity.loadExamList();
        }
        if (newText.length() == 0) {
            this.activity.reloadFlag = 0;
            this.activity.pageReset = 0;
            this.activity.offset = 0;
            this.activity.loadExamList();
        }
        return false;
    }

    public boolean onQueryTextSubmit(String query) {
        this.activity.searchQuery = query;
        if (query.length() > 2) {
            this.activity.reloadFlag = 0;
            this.activity.pageReset = 0;
            this.activity.offset = 0;
            this.activity.loadExamList();
        }
        if (query.length() == 0) {
            this.activity.reloadFlag = 0;
            this.activity.pageReset = 0;
            this.activity.offset = 0;
            this.activity.loadExamList();
        }
        return false;
    }
}
