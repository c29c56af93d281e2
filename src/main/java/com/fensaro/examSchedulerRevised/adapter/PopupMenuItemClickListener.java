/*
 * Handles a choice made in a row's options popup. Each recognised item sets the adapter's
 * layoutMode to a code, reports the row's bean, position and code to publishListener, then
 * dismisses the popup.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.fensaro.model.ExamScheduleExamListModel;
import com.school365.csi.R;

class PopupMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final ExamScheduleExamListModel.DataBean bean;
    final int position;
    final PopupMenu menu;
    final ExamScheduleListAdapter adapter;

    PopupMenuItemClickListener(ExamScheduleListAdapter adapter, ExamScheduleExamListModel.DataBean bean, int position, PopupMenu menu) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
        this.menu = menu;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // edit gives code 1, delete_exam gives 0 and delete_result gives 2, and the code stays
        // stored on the adapter afterwards. Any other item is consumed by returning true, with no
        // callback and no dismiss.
        switch (item.getItemId()) {
            case R.id.edit:
                adapter.layoutMode = 1;
                adapter.publishListener.onOptionSelected(bean, position, adapter.layoutMode);
                menu.dismiss();
                return true;
            case R.id.delete_exam:
                adapter.layoutMode = 0;
                adapter.publishListener.onOptionSelected(bean, position, adapter.layoutMode);
                menu.dismiss();
                return true;
            case R.id.delete_result:
                adapter.layoutMode = 2;
                adapter.publishListener.onOptionSelected(bean, position, adapter.layoutMode);
                menu.dismiss();
                return true;
            default:
                return true;
        }
    }
}
