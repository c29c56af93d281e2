/*
 * Listener for a header's select-all checkbox. It reports the header position, the new checked
 * state and the institute id of the department at that position to the adapter's institute-checked
 * listener.
 */
package com.fensaro.announcement.adapters;

import android.widget.CompoundButton;

class DepartmentCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final InstituteRoleAdapter adapter;
    final int position;

    DepartmentCheckChangeListener(InstituteRoleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        adapter.instituteCheckedListener.onInstituteChecked(position, checked, adapter.departments.get(position).getInstitute_id());
    }
}
