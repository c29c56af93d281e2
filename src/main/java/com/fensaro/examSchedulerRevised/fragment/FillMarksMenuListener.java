/*
 * Handles the sort popup. Picking the name or roll number entry relabels the sort text with that
 * entry's title and a trailing marker, re-sorts the fragment's adapter and redraws the list.
 */
package com.fensaro.examSchedulerRevised.fragment;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.school365.csi.R;

class FillMarksMenuListener implements PopupMenu.OnMenuItemClickListener {
   final ExamSchedulerFillMarksFragment fragment;

   FillMarksMenuListener(ExamSchedulerFillMarksFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      int itemId = item.getItemId();
      if (itemId == R.id.name) {
         this.fragment.txtSortBy.setText(item.getTitle() + " \u25bc");
         // The name entry passes 0 and the roll number entry passes 1; notifyDataSetChanged then
         // redraws every row in the new order.
         this.fragment.adapter.sortStudents(0);
         this.fragment.adapter.notifyDataSetChanged();
      } else if (itemId == R.id.roll_no) {
         this.fragment.txtSortBy.setText(item.getTitle() + " \u25bc");
         this.fragment.adapter.sortStudents(1);
         this.fragment.adapter.notifyDataSetChanged();
      }

      // Returns true for every item, unmatched ids included, so the menu click always counts as
      // handled.
      return true;
   }
}
