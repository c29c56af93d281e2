/*
 * Saves the typed description of one homework entry and, only when it is non-empty, hands the
 * entry to subjectClickListener. The text from edtHWDescription is written into the model first,
 * so even a rejected save leaves the edit stored in homeworkList.
 */
package com.fensaro.HomeWorkModule.adapters;

import android.view.View;
import android.widget.Toast;

class SubjectDescriptionSaveListener implements View.OnClickListener {


    final HomeWorkSubjectAdapter adapter;
    final int position;
    final HomeWorkSubjectAdapter.SubjectCardHolder holder;

    SubjectDescriptionSaveListener(HomeWorkSubjectAdapter adapter, int position, HomeWorkSubjectAdapter.SubjectCardHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.homeworkList.get(position).setDescription(holder.edtHWDescription.getEditableText().toString());
        // An empty description blocks the save whether or not media exists; the media count only
        // changes which toast is shown.
        if (adapter.homeworkList.get(position).getDescription().length() == 0 && adapter.homeworkList.get(position).getMedia().size() == 0) {
            Toast.makeText(adapter.activity, "Please add homework description or media files", Toast.LENGTH_SHORT).show();
        } else if (adapter.homeworkList.get(position).getDescription().length() == 0) {
            Toast.makeText(adapter.activity, "Please add homework description.", Toast.LENGTH_SHORT).show();
        } else {
            adapter.subjectClickListener.onSubjectSelected(adapter.homeworkList.get(position));
        }
    }
}
