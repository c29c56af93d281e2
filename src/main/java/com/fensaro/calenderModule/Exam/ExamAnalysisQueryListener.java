/*
 * Feeds search-box text, lower-cased, into the ExamAnalysis list adapter's filter on every change;
 * nothing happens until a response has created that adapter.
 */
package com.fensaro.calenderModule.Exam;

import androidx.appcompat.widget.SearchView;

class ExamAnalysisQueryListener implements SearchView.OnQueryTextListener {

    final ExamAnalysis analysis;

    ExamAnalysisQueryListener(ExamAnalysis examAnalysis) {
        this.analysis = examAnalysis;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default behaviour.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (analysis.examAdapter != null) {
            analysis.examAdapter.getFilter().filter(newText.toLowerCase());
        }
        return true;
    }
}
