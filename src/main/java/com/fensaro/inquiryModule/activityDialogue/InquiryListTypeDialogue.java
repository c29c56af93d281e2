/*
 * Builds six status entries with ids 1 to 6 in label order. Each entry whose id matches one in the
 * passed-in list starts ticked. show puts the entries as checkboxes in an AlertDialog, and each
 * tap adds or removes that entry in the checked list. Done gathers the ticked entries in display
 * order and hands them to the SelectionListener, while Cancel only dismisses. The caller's list is
 * only read, so changes reach the caller only through Done.
 */
package com.fensaro.inquiryModule.activityDialogue;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.inquiryModule.adapter.InquiryTypeAdapter;
import com.fensaro.model.InquiryTypeListModel;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user tick the inquiry statuses a bulk SMS goes to (the six status tabs of the inquiry
 * dashboard, 1 inquiry to 6 confirmed admission). The types already chosen start ticked; Done hands
 * the ticked ones to the listener.
 */
public class InquiryListTypeDialogue {
    private final Activity activity;
    private final SelectionListener listener;
    private final List<InquiryTypeListModel> types = new ArrayList<>();
    private final List<InquiryTypeListModel> checked = new ArrayList<>();
    private AlertDialog dialog;

    public InquiryListTypeDialogue(Activity activity, List<InquiryTypeListModel> selected, SelectionListener listener) {
        this.activity = activity;
        this.listener = listener;
        int[] labels = {R.string.inquiry, R.string.interested, R.string.confirmation, R.string.rejected,
                R.string.admission, R.string.confirmAdmission};
        for (int i = 0; i < labels.length; i++) {
            // The id is the position plus one, so the third label, confirmation, gets id 3.
            InquiryTypeListModel type = new InquiryTypeListModel(i + 1, activity.getString(labels[i]));
            types.add(type);
            for (InquiryTypeListModel old : selected) {
                // Matching is by id, because the caller's entries are not the objects built here.
                // Only objects from types ever go into checked.
                if (old.getInquiryTypeId() == type.getInquiryTypeId()) {
                    checked.add(type);
                }
            }
        }
    }

    public void show() {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new InquiryTypeAdapter<>(activity, types, (holder, item, position) -> {
            holder.checkBox.setText(item.getInquiryTypeName());
            // checked holds the same objects as types, so contains finds them whether or not the
            // model overrides equals.
            holder.checkBox.setChecked(checked.contains(item));
            holder.checkBox.setOnClickListener(v -> {
                if (checked.contains(item)) {
                    checked.remove(item);
                } else {
                    checked.add(item);
                }
                // Resets the box from the list after the toggle, so the box and checked never
                // disagree.
                holder.checkBox.setChecked(checked.contains(item));
            });
        }));
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.Select_Type)
                .setView(recyclerView)
                .setPositiveButton(R.string.done, (d, which) -> {
                    List<InquiryTypeListModel> picked = new ArrayList<>();
                    // Walking types instead of checked keeps the display order, e.g. ticking 4 and
                    // then 2 gives [2, 4].
                    for (InquiryTypeListModel type : types) {
                        if (checked.contains(type)) picked.add(type);
                    }
                    // If nothing is ticked, Done still calls the listener, passing an empty list.
                    listener.onInquiryTypesSelected(picked);
                })
                .setNegativeButton(R.string.cancel, (d, which) -> d.dismiss())
                .create();
        // Cancel leaves checked as it was, so calling show again on this object starts from the
        // last ticks.
        dialog.show();
    }
}
