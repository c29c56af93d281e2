package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.CheckBox;

import app.attendance.model.ClassRoom;

/**
 * Handles a tap on a class checkbox row in the date-wise filter. Row 0 selects all, and rows from
 * 1 onward map to classes.get(position − 1). Entries are cast to ClassRoom, and their ids are
 * stored as strings in selectedClassIds.
 */
class DateWiseSelectAllListener
  implements View.OnClickListener {
  final ExamScheduleDateWiseListActivity.FilterListAdapter adapter;
  final int position;
  final CheckBox checkBox;

  DateWiseSelectAllListener(ExamScheduleDateWiseListActivity.FilterListAdapter adapter, int position, CheckBox checkBox) {
    this.adapter = adapter;
    this.position = position;
    this.checkBox = checkBox;
  }

  @Override
  public void onClick(View view) {
    if (this.position == 0) {
      // The set is cleared first, so the checked state of row 0 alone decides whether every class
      // or none is selected.
      this.adapter.selectedClassIds.clear();
      if (this.checkBox.isChecked()) {
        for (int i = 0; i < this.adapter.classes.size(); i++) {
          this.adapter.selectedClassIds.add("" + ((ClassRoom) this.adapter.classes.get(i)).getClassId());
        }
      }
      this.adapter.notifyDataSetChanged();
    } else {
      // Each other row toggles its own class. For example, row 4 adds or removes the id of
      // classes.get(3).
      if (this.adapter.selectedClassIds.contains("" + ((ClassRoom) this.adapter.classes.get(this.position - 1)).getClassId())) {
        this.adapter.selectedClassIds.remove("" + ((ClassRoom) this.adapter.classes.get(this.position - 1)).getClassId());
      } else {
        this.adapter.selectedClassIds.add("" + ((ClassRoom) this.adapter.classes.get(this.position - 1)).getClassId());
      }
      this.adapter.notifyDataSetChanged();
    }
  }
}
