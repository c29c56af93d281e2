package com.fensaro.classroom;

import android.view.View;
import android.widget.ImageView;

/**
 * The close button of the search box: clears the search, which shows the whole list again.
 */
class HideImageClickListener implements View.OnClickListener {
    final ClassSearchController fragment;
    final ImageView closeImage;

    HideImageClickListener(ClassSearchController fragment, ImageView closeImage) {
        this.fragment = fragment;
        this.closeImage = closeImage;
    }

    @Override
    public void onClick(View view) {
        fragment.searchEdit.setText("");
    }
}
