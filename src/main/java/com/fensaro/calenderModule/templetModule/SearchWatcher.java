package com.fensaro.calenderModule.templetModule;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the listed templates by the search text. A non-empty query also stops paging (see
 * TemplateListingActivity.loadNextPage).
 */
class SearchWatcher implements TextWatcher {
    final TemplateListingActivity activity;

    SearchWatcher(TemplateListingActivity templateListingActivity) {
        this.activity = templateListingActivity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable editable) {
        this.activity.searchQuery = editable.toString();
        this.activity.templateAdapter.getFilter().filter(editable.toString());
    }
}
