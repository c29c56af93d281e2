/*
 * Handles the confirm tap of the subject picker. It takes the checked ids from the subject adapter
 * and refuses an empty pick with a toast. Otherwise it closes the dialog, rebuilds the activity's
 * subjectDataList from the subjects passed in at construction and writes a summary into the
 * subject field. refreshSubjectEntries runs last, after the list is complete.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.Toast;

import app.attendance.model.SectionRecord;
import com.fensaro.model.SubjectData;

import java.util.List;

class CreateExamSubjectSelectListener implements View.OnClickListener {

    /**
     * The full subject list the picker was built from; its order sets the order of the names and
     * the entries.
     */
    final List<SectionRecord> subjects;
    final CreateExamSchedulerRevisedActivity activity;

    CreateExamSubjectSelectListener(CreateExamSchedulerRevisedActivity activity, List<SectionRecord> subjects) {
        this.activity = activity;
        this.subjects = subjects;
    }

    @Override
    public void onClick(View v) {

        activity. subjectIds.clear();

        activity.subjectIds = activity.subjectAdapter.getSelectedSubjectIds();
        if(activity.subjectIds.size() == 0)
        {
            Toast.makeText(activity.activity, "Please Select Subject", Toast.LENGTH_SHORT).show();
        }
        else
        {
            activity.dialog.dismiss();
            // Cleared first so that entries from an earlier pick don't stay beside the new ones.
            activity.subjectDataList.clear();

            // Equal counts mean every subject was picked: the field shows one label and every
            // subject becomes an entry.
            if(subjects.size() == activity.subjectIds.size())
            {
                activity.etSubject.setText("All Subjects");

                for (int i=0;i<subjects.size();i++)
                {
                    SubjectData subjectData = new SubjectData();
                    subjectData.setId(subjects.get(i).getIdLabel());
                    subjectData.setSubjectName(subjects.get(i).getTitleLabel());
                    activity.subjectDataList.add(subjectData);
                }
            }
            else
            {
                StringBuilder builder = new StringBuilder();
                int appendedCount = 0;

                for(int i = 0;i<subjects.size(); i++)
                {
                    // Ids are compared as strings, so each id label is turned into text.
                    if (activity.subjectIds.contains(""+subjects.get(i).getIdLabel()))
                    {
                        builder.append(subjects.get(i).getTitleLabel());
                        appendedCount++;

                        // The last matching title ends with a space and the others end with a
                        // comma: picking Maths and Art gives "Maths,Art ".
                        if (appendedCount == activity.subjectIds.size())
                            builder.append(" ");
                        else
                            builder.append(",");

                        SubjectData subjectData = new SubjectData();
                        subjectData.setId(subjects.get(i).getIdLabel());
                        subjectData.setSubjectName(subjects.get(i).getTitleLabel());
                        activity.subjectDataList.add(subjectData);

                    }
                }
                activity.etSubject.setText(builder.toString());
            }

           activity. refreshSubjectEntries();


        }

    }
}
