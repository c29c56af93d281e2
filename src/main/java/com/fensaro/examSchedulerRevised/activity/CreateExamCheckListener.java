/*
 * Handles a tap on a class checkbox row. Row 0 is a select-all entry, and rows from 1 onward map
 * to classes.get(position − 1). Selected class ids are stored as strings in the adapter's
 * selectedClassIds.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.CheckBox;

class CreateExamCheckListener
  implements View.OnClickListener {
  final CreateExamSchedulerRevisedActivity.SelectionAdapter adapter;
  final int position;
  final CheckBox checkBox;

  CreateExamCheckListener(CreateExamSchedulerRevisedActivity.SelectionAdapter adapter, int position, CheckBox checkBox) {
    this.adapter = adapter;
    this.position = position;
    this.checkBox = checkBox;
  }

  @Override
  public void onClick(View view) {
    if (this.position == 0) {
      // The set is cleared before refilling, so selecting all never adds duplicates, and an
      // unchecked box leaves nothing selected.
      this.adapter.selectedClassIds.clear();
      if (this.checkBox.isChecked()) {
        for (int i = 0; i < this.adapter.classes.size(); i++) {
          this.adapter.selectedClassIds.add("" + this.adapter.classes.get(i).getClassId());
        }
      }
      this.adapter.notifyDataSetChanged();
    } else {
      // Each other row toggles its own class. For example, row 3 adds or removes the id of
      // classes.get(2).
      if (this.adapter.selectedClassIds.contains("" + this.adapter.classes.get(this.position - 1).getClassId())) {
        this.adapter.selectedClassIds.remove("" + this.adapter.classes.get(this.position - 1).getClassId());
      } else {
        this.adapter.selectedClassIds.add("" + this.adapter.classes.get(this.position - 1).getClassId());
      }
      this.adapter.notifyDataSetChanged();
    }
  }
}
