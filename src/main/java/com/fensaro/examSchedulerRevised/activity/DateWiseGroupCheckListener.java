/*
 * Handles a tap on a status checkbox row in the date-wise filter. Row 0 selects all, and rows from
 * 1 onward map to statuses.get(position − 1). The list entries are cast to StatusItem, and their
 * ids are stored as strings in selectedStatusIds.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.CheckBox;

class DateWiseGroupCheckListener  implements View.OnClickListener
{
  DateWiseGroupCheckListener(ExamScheduleDateWiseListActivity.FilterListAdapter adapter,int position,CheckBox checkBox){
    this.adapter=adapter;
    this.position=position;
    this.checkBox=checkBox;
  }
  @Override
  public void onClick(View view) {
    if (this.position == 0) {
      // The set is cleared first, so the checked state of row 0 alone decides whether every status
      // or none is selected.
      this.adapter.selectedStatusIds.clear();
      if (this.checkBox.isChecked()) {
        for (int i = 0; i < this.adapter.statuses.size(); i++) {
          this.adapter.selectedStatusIds.add("" + ((ExamScheduleDateWiseListActivity.StatusItem) this.adapter.statuses.get(i)).getStatusId());
        }
      }
      this.adapter.notifyDataSetChanged();
    } else {
      // Each other row toggles its own status. For example, row 2 adds or removes the id of
      // statuses.get(1).
      if (this.adapter.selectedStatusIds.contains("" + ((ExamScheduleDateWiseListActivity.StatusItem) this.adapter.statuses.get(this.position - 1)).getStatusId())) {
        this.adapter.selectedStatusIds.remove("" + ((ExamScheduleDateWiseListActivity.StatusItem) this.adapter.statuses.get(this.position - 1)).getStatusId());
      } else {
        this.adapter.selectedStatusIds.add("" + ((ExamScheduleDateWiseListActivity.StatusItem) this.adapter.statuses.get(this.position - 1)).getStatusId());
      }
      this.adapter.notifyDataSetChanged();
    }
  }
  final ExamScheduleDateWiseListActivity.FilterListAdapter adapter;
  final CheckBox checkBox;
  final int position;
}
