package com.fensaro.classroom;

import android.view.View;

/**
 * The list's floating button: starts a new class room (or says the user may not).
 */
class RetryClickListener implements View.OnClickListener {
    final ClassRoomListFragment fragment;

    RetryClickListener(ClassRoomListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.createClassRoom();
    }
}
