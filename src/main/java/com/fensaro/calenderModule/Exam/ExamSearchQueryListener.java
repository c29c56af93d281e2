/*
 * Filters the exam result list as the search text changes, lowercasing the query before handing it
 * to the adapter's filter.
 */
package com.fensaro.calenderModule.Exam;

import androidx.appcompat.widget.SearchView;

class ExamSearchQueryListener implements SearchView.OnQueryTextListener {
    final StudentExamAnalysis activity;

    ExamSearchQueryListener(StudentExamAnalysis activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Until a successful response has built the adapter, typing is ignored.
        if (this.activity.resultAdapter != null)
            this.activity.resultAdapter.getFilter().filter(newText.toLowerCase());
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling.
        return false;
    }
}
