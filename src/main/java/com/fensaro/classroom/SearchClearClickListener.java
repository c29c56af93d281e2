/*
 * Clears the search input, hides the search icon and resets the fragment's isLoading flag when the
 * clear view is clicked.
 */
package com.fensaro.classroom;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
    final ClassSearchClickListener host;

    SearchClearClickListener(ClassSearchClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        this.host.fragment.searchInput.setText("");
        this.host.fragment.searchIcon.setVisibility(View.GONE);
        this.host.fragment.isLoading = false;
    }
}
