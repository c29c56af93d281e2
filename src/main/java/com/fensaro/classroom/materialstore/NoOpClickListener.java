/*
 * Ignores every click; attaching it still makes the view clickable, with no action.
 */
package com.fensaro.classroom.materialstore;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final MaterialAddFragment fragment;

    NoOpClickListener(MaterialAddFragment materialAddFragment) {
        fragment = materialAddFragment;
    }

    @Override
    public void onClick(View view) {
        // no-op
    }
}
