/*
 * Filters the exam list as the query text changes, lowercasing it first; nothing is filtered until
 * the adapter exists. Submit returns false, so the SearchView keeps its default handling.
 */
package com.fensaro.calenderModule.Exam;

import androidx.appcompat.widget.SearchView;

class ExamListSearchListener implements SearchView.OnQueryTextListener {
    final ExamList list;

    ExamListSearchListener(ExamList list) {
        this.list = list;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        if (this.list.adapter != null) {
            this.list.adapter.getFilter().filter(query.toLowerCase());
        }

        return true;
    }
}
