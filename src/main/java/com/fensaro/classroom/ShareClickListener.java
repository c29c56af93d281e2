/*
 * Sends the class name of one card through the system share chooser as a plain-text invitation.
 */
package com.fensaro.classroom;

import android.content.Intent;
import android.view.View;

import com.fensaro.classroom.model.ClassItem;

/**
 * Shares a plain-text invitation that names this card's class.
 */
class ShareClickListener implements View.OnClickListener {
    final ClassRoomListFragment.ClassRoomAdapter adapter;
    final int position;

    ShareClickListener(ClassRoomListFragment.ClassRoomAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is the one captured when the card was bound, and the class name is set
        // inside the fixed sentence: a class "Physics" gives "...Join My ClassRoom Physics On...".
        ClassItem item = adapter.classes.get(position);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "hi! I am inviting you to Join My ClassRoom " + item.getClassName() + " On My Edunet App.");
        adapter.fragment.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
