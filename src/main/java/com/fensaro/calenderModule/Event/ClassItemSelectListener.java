/*
 * Row click handler for a single-choice department list: tapping the row at position copies that
 * department into the AddEvent form, then closes the selection dialog.
 */
package com.fensaro.calenderModule.Event;

import android.view.View;

class ClassItemSelectListener implements View.OnClickListener {
        final AddEvent.SelectionAdapter adapter;
        final int position;

        ClassItemSelectListener(AddEvent.SelectionAdapter adapter1, int i) {
            this.adapter = adapter1;
            this.position = i;
        }

        public void onClick(View view) {
            adapter.addEvent.departmentField.setText(adapter.departments.get(position).getName());
            // The field's tag carries the department's getEntries() value as an Integer, next to
            // its displayed name.
            adapter.addEvent.departmentField.setTag(Integer.valueOf(adapter.departments.get(position).getEntries()));
            adapter.addEvent.selectedDepartment = adapter.departments.get(position);
            adapter.addEvent.selectDepartment(adapter.departments.get(position));
            adapter.addEvent.selectionDialog.dismiss();


        }
}
