/*
 * Confirms the subject picker. It takes the adapter's selected subject ids, rebuilds the
 * fragment's subjects list from the matching items and writes a label into the subject drop-down.
 * It then calls applyFilter on the fragment.
 */
package com.fensaro.fragment;

import android.view.View;
import android.widget.Toast;

import app.attendance.model.SectionRecord;
import com.fensaro.model.SubjectData;

import java.util.List;

class SubjectSelectListener implements View.OnClickListener {
    final FilterDataFragment fragment;
    final List items;

    SubjectSelectListener(FilterDataFragment filterDataFragment, List list) {
        this.fragment = filterDataFragment;
        this.items = list;
    }

    @Override
    public void onClick(View view) {
        // The previous list is emptied, then the field is pointed at the adapter's own list.
        this.fragment.selectedSubjectIds.clear();
        FilterDataFragment filterDataFragment = this.fragment;
        filterDataFragment.selectedSubjectIds = filterDataFragment.subjectAdapter.getSelectedSubjectIds();
        // With nothing chosen a toast appears and the dialog stays open, but applyFilter below
        // still runs.
        if (this.fragment.selectedSubjectIds.size() == 0) {
            Toast.makeText(this.fragment.activity13, "Please Select Subject", Toast.LENGTH_SHORT).show();
        } else {
            this.fragment.dialog.dismiss();
            // subjects is rebuilt from scratch on each confirmed click, so it holds only the
            // current selection.
            this.fragment.subjects.clear();
            // Choosing as many ids as there are items counts as all subjects, and every item is
            // copied in.
            if (this.items.size() == this.fragment.selectedSubjectIds.size()) {
                this.fragment.txtDropDownSubject.setText("All Subjects");
                for (int i = 0; i < this.items.size(); i++) {
                    SubjectData subjectData = new SubjectData();
                    // Each item's id label and title label become the SubjectData id and name.
                    subjectData.setId(((SectionRecord) this.items.get(i)).getIdLabel());
                    subjectData.setSubjectName(((SectionRecord) this.items.get(i)).getTitleLabel());
                    this.fragment.subjects.add(subjectData);
                }
            } else {
                StringBuilder sb = new StringBuilder();
                for (int i2 = 0; i2 < this.items.size(); i2++) {
                    if (this.fragment.selectedSubjectIds.contains("" + ((SectionRecord) this.items.get(i2)).getIdLabel())) {
                        sb.append(((SectionRecord) this.items.get(i2)).getTitleLabel());
                        // The number of subjects already added picks the separator: the last match
                        // gets a space and earlier ones a comma, so choosing Math and Art out of
                        // three gives "Math,Art ".
                        if (this.fragment.subjects.size() == this.fragment.selectedSubjectIds.size() - 1) {
                            sb.append(" ");
                        } else {
                            sb.append(",");
                        }
                        SubjectData subjectData2 = new SubjectData();
                        subjectData2.setId(((SectionRecord) this.items.get(i2)).getIdLabel());
                        subjectData2.setSubjectName(((SectionRecord) this.items.get(i2)).getTitleLabel());
                        this.fragment.subjects.add(subjectData2);
                    }
                }
                this.fragment.txtDropDownSubject.setText(sb.toString());
            }
        }
        this.fragment.applyFilter();
    }
}
