package com.fensaro.classroom;

import android.view.View;

import com.fensaro.classroom.model.ClassItem;

import app.storage.prefs.PrefsHelper;

/**
 * A tap on a class card: a class the user has joined opens; any other goes the way of the join
 * button (a free class asks to join, a paid one shows its price).
 */
class ClassItemClickListener implements View.OnClickListener {
    final ClassRoomListFragment.ClassRoomAdapter adapter;
    final int position;

    ClassItemClickListener(ClassRoomListFragment.ClassRoomAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ClassItem item = adapter.classes.get(position);
        if (item.isJoined()) {
            PrefsHelper.put("class_id", item.getClassId());
            PrefsHelper.put("class_name", item.getClassName());
            PrefsHelper.put("is_member", true);
            PrefsHelper.save();
            adapter.fragment.openClassDetail(item.getClassId(), item.getClassName());
        } else {
            new ClassroomItemClickListener(adapter, position).onClick(view);
        }
    }
}
