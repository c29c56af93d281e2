/*
 * Click handler that only calls showPostCommentDialog on the given discussion fragment, whichever
 * view was clicked.
 */
package com.fensaro.classroom.materialstore;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    final DiscussListFragment fragment;

    ReloadClickListener(DiscussListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        fragment.showPostCommentDialog();
    }
}
