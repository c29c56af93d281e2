/*
 * Confirms the standard picker: copies the adapter's chosen standard ids into the fragment, labels
 * the standard drop-down and cancels the dialog. It then calls FilterDataFragment.updateStandard
 * with the selected department.
 */
package com.fensaro.fragment;

import android.view.View;
import android.widget.Toast;

import com.fensaro.model.StandardObject;
import com.school365.csi.R;

import java.util.List;

class StandardSelectListener implements View.OnClickListener {
    final FilterDataFragment fragment;
    final List items;

    StandardSelectListener(FilterDataFragment filterDataFragment, List list) {
        this.fragment = filterDataFragment;
        this.items = list;
    }

    @Override
    public void onClick(View view) {

        // Without an adapter or a selection list the click does nothing, not even the
        // updateStandard call.
        if (this.fragment.standardAdapter == null || this.fragment.standardAdapter.getSelectedStandardIds() == null)
            return;

        if (this.fragment.standardAdapter.getSelectedStandardIds().size() > 0) {
            // The fragment's list is refilled in place, so the fragment keeps its own list object.
            this.fragment.selectedStandardIds.clear();
            this.fragment.selectedStandardIds.addAll(this.fragment.standardAdapter.getSelectedStandardIds());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < this.items.size(); i++) {
                if (this.fragment.selectedStandardIds.contains("" + ((StandardObject) this.items.get(i)).getStandardId())) {
                    sb.append(", ");
                    sb.append(((StandardObject) this.items.get(i)).getStandardName());
                }
            }
            // Holding at least as many ids as there are items counts as all standards, and the
            // built text is then unused.
            if (this.fragment.selectedStandardIds.size() >= this.items.size()) {
                this.fragment.txtDropDownStandard.setText(this.fragment.getString(R.string.allStandard));
            } else {
                sb.replace(0, 2, "");
                this.fragment.txtDropDownStandard.setText(sb.toString());
            }
            this.fragment.dialog.cancel();
        } else {
            // An empty choice leaves the dialog open, yet updateStandard below still runs.
            Toast.makeText(this.fragment.activity13, this.fragment.getString(R.string.selectStandard), Toast.LENGTH_SHORT).show();
        }
        FilterDataFragment.updateStandard(this.fragment, this.fragment.selectedDepartment);
    }
}
