package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.CheckBox;

import app.attendance.model.SectionRecord;

/**
 * Handles a tap on a subject checkbox row in the date-wise filter. Row 0 selects all, and rows
 * from 1 onward map to subjects.get(position − 1). Entries are cast to SectionRecord, and the
 * result of getIdLabel is stored as a string in selectedSubjectIds.
 */
class DateWiseSubjectCheckListener  implements View.OnClickListener
{
  DateWiseSubjectCheckListener(ExamScheduleDateWiseListActivity.FilterListAdapter adapter,int position,CheckBox checkBox){
    this.adapter=adapter;
    this.position=position;
    this.checkBox=checkBox;
  }
  @Override
  public void onClick(View view) {
    if (this.position == 0) {
      // The set is cleared first, so the checked state of row 0 alone decides whether every
      // subject or none is selected.
      this.adapter.selectedSubjectIds.clear();
      if (this.checkBox.isChecked()) {
        for (int i = 0; i < this.adapter.subjects.size(); i++) {
          this.adapter.selectedSubjectIds.add("" + ((SectionRecord) this.adapter.subjects.get(i)).getIdLabel());
        }
      }
      this.adapter.notifyDataSetChanged();
    } else {
      // Each other row toggles its own subject. For example, row 1 adds or removes the id label of
      // subjects.get(0).
      if (this.adapter.selectedSubjectIds.contains("" + ((SectionRecord) this.adapter.subjects.get(this.position - 1)).getIdLabel())) {
        this.adapter.selectedSubjectIds.remove("" + ((SectionRecord) this.adapter.subjects.get(this.position - 1)).getIdLabel());
      } else {
        this.adapter.selectedSubjectIds.add("" + ((SectionRecord) this.adapter.subjects.get(this.position - 1)).getIdLabel());
      }
      this.adapter.notifyDataSetChanged();
    }
  }
  final ExamScheduleDateWiseListActivity.FilterListAdapter adapter;
  final CheckBox checkBox;
  final int position;
}
