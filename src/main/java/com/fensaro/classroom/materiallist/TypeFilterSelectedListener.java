/*
 * Maps the type spinner's selected position to a filter string and runs the adapter's filter with
 * it. Before that, it styles the spinner's shown text white, centered and without padding.
 */
package com.fensaro.classroom.materiallist;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.school365.csi.R;

class TypeFilterSelectedListener implements AdapterView.OnItemSelectedListener {
    final MaterialListFragment owner;

    TypeFilterSelectedListener(MaterialListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

        // Styling is skipped when the spinner has no first child view.
        if (parent.getChildAt(0) != null) {
            ((TextView) parent.getChildAt(0))
                    .setTextColor(ContextCompat.getColor(owner.getActivity(), R.color.white));
            parent.getChildAt(0).setPadding(0, 0, 0, 0);
            ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);
        }

        // Positions map as 0 all, 1 ppt, 2 xls, 3 doc, 4 pdf, 5 image extensions, 6 video
        // extensions and 7 mp3; any other position falls back to all. Every string shares the same
        // prefix, and several extensions are separated by spaces, as at positions 5 and 6.
        if (position == 0) {
            owner.adapter.getFilter().filter("@@@@@@@@@@@@@@@all");
        } else if (position == 4) {
            owner.adapter.getFilter().filter("@@@@@@@@@@@@@@@pdf");
        } else if (position == 3) {
            owner.adapter.getFilter().filter("@@@@@@@@@@@@@@@doc");
        } else if (position == 1) {
            owner.adapter.getFilter().filter("@@@@@@@@@@@@@@@ppt");
        } else if (position == 2) {
            owner.adapter.getFilter().filter("@@@@@@@@@@@@@@@xls");
        } else if (position == 5) {
            owner.adapter.getFilter().filter("@@@@@@@@@@@@@@@png jpg jpeg");
        } else if (position == 6) {
            owner.adapter.getFilter().filter("@@@@@@@@@@@@@@@mp4 3gp mkv");
        } else if (position == 7) {
            owner.adapter.getFilter().filter("@@@@@@@@@@@@@@@mp3");
        } else {
            owner.adapter.getFilter().filter("@@@@@@@@@@@@@@@all");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
