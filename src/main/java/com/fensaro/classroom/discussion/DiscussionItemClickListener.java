/*
 * Opens ClassDiscussionDetailActivity for the tapped row of the fragment's discussion list,
 * passing the discussion id, the fragment's class id and the row position.
 */
package com.fensaro.classroom.discussion;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fensaro.classroom.ClassDiscussionDetailActivity;

class DiscussionItemClickListener implements AdapterView.OnItemClickListener {
    final DiscussionFragment owner;

    DiscussionItemClickListener(DiscussionFragment context) {
        owner = context;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent discussion = new Intent(owner.context, ClassDiscussionDetailActivity.class);
        // The position indexes owner.discussions directly, so that list must hold the same items,
        // in the same order, as the adapter showing them.
        discussion.putExtra("ID", owner.discussions.get(position).getId());
        discussion.putExtra("class_id", owner.classId);
        discussion.putExtra("position", position);
        owner.startActivity(discussion);
    }
}
