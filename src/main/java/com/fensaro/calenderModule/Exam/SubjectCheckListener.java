/*
 * Handles a tap on one row of SelectionAdapter by adding or removing class ids in its
 * selectedClassIds, then redrawing every row. Row 0 is the select-all entry, so rows are offset by
 * one: position 3 maps to classes.get(2).
 */
package com.fensaro.calenderModule.Exam;

import android.view.View;

class SubjectCheckListener implements View.OnClickListener {
    final StudentExamAnalysis.SelectionAdapter adapter;
    final int position;
    final StudentExamAnalysis.SelectionAdapter.ViewHolder holder;


    SubjectCheckListener(StudentExamAnalysis.SelectionAdapter paramSelectionAdapter, int paramInt, StudentExamAnalysis.SelectionAdapter.ViewHolder paramViewHolder)
    {
        adapter = paramSelectionAdapter;
        position = paramInt;
        holder = paramViewHolder;
    }

    // Position 0 is the "select all" row; other rows toggle a single class.
    @Override
    public void onClick(View paramView)
    {
        if (position == 0)
        {
            adapter.selectedClassIds.clear();
            // The checkbox state decides between selecting every class and leaving the cleared
            // list empty.
            if (holder.checkBox.isChecked()) {
                for (int i = 0; i < adapter.classes.size(); i++) {
                    adapter.selectedClassIds.add(adapter.classes.get(i).getClassId() + "");
                }
            }
            adapter.notifyDataSetChanged();
        }
        else if (adapter.selectedClassIds.contains(adapter.classes.get(position - 1).getClassId() + ""))
        {
            adapter.selectedClassIds.remove(adapter.classes.get(position - 1).getClassId() + "");
            adapter.notifyDataSetChanged();
        }
        else
        {
            adapter.selectedClassIds.add(adapter.classes.get(position - 1).getClassId() + "");
            adapter.notifyDataSetChanged();
        }
    }
}
