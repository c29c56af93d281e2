/*
 * Opens the AddDiscussion screen when tapped, passing the store id and class id from the
 * fragment's materialStore in a Bundle and starting it through the fragment.
 */
package com.fensaro.classroom.materiallist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fensaro.discussionModule.AddDiscussion;

class AddDiscussionClickListener implements View.OnClickListener {
    final MaterialListFragment owner;

    AddDiscussionClickListener(MaterialListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.context, AddDiscussion.class);
        Bundle bundle = new Bundle();
        bundle.putString("store_id", owner.materialStore.getStoreId());
        bundle.putString("class_id", owner.materialStore.getClassId());
        // Every launch from this listener sends is_edit as false and check as true.
        bundle.putBoolean("is_edit", false);
        bundle.putBoolean("check", true);
        intent.putExtras(bundle);
        owner.startActivity(intent);
    }
}
