/*
 * Picks the new class owner from the member list. A tap stores that member's user id as
 * newOwnerId, announces the choice in a toast, marks only that row selected and then redraws the
 * list.
 */
package com.fensaro.classroom;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.school365.csi.R;

class MemberSelectItemClickListener implements AdapterView.OnItemClickListener {
    final MemberDetailActivity activity;

    MemberSelectItemClickListener(MemberDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.newOwnerId = this.activity.memberItems.get(position).getUserId();
        String name = this.activity.memberItems.get(position).getName();
        Toast.makeText(this.activity.context, this.activity.getString(R.string.you_select) + " " + name + " " + this.activity.getString(R.string.for_owner_of_classroom), Toast.LENGTH_SHORT).show();
        // The radio button is found by a tag equal to its row position, so the adapter has to tag
        // each one that way; otherwise this returns null and setChecked fails.
        RadioButton radioButton = (RadioButton) view.findViewWithTag(position);
        if (this.activity.memberItems.get(position).isSelected()) {
            radioButton.setChecked(false);
            this.activity.memberItems.get(position).setSelected(false);
        } else {
            radioButton.setChecked(true);
            this.activity.memberItems.get(position).setSelected(true);
        }
        // Keep only the clicked member selected
        for (int i = 0; i < this.activity.memberItems.size(); i++) {
            // This pass sets the clicked row back to selected even if the toggle above just
            // cleared it, so tapping an already selected member keeps it selected.
            if (i != position)
                this.activity.memberItems.get(i).setSelected(false);
            else
                this.activity.memberItems.get(i).setSelected(true);
        }

        ((MemberDetailActivity.MemberAdapter) this.activity.ownerListView.getAdapter()).notifyDataSetChanged();
    }
}
