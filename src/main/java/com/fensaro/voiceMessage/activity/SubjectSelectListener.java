/*
 * OK handler for the subject picker of SendVoiceMessageActivity. It takes the adapter's selected
 * ids and rejects an empty selection with a toast, leaving the dialog open. Otherwise it rebuilds
 * the activity's subjectList and the dropdown label from the matching SectionRecord entries. A
 * class-wise choice only sets the label and leaves subjectList empty. The audience text is
 * refreshed in every case.
 */
package com.fensaro.voiceMessage.activity;

import android.view.View;
import android.widget.Toast;

import app.attendance.model.SectionRecord;
import com.fensaro.model.SubjectData;
import com.school365.csi.R;

import java.util.List;

class SubjectSelectListener implements View.OnClickListener {
    final SendVoiceMessageActivity activity;
    final List subjectList;

    SubjectSelectListener(SendVoiceMessageActivity activity, List list) {
        this.activity = activity;
        this.subjectList = list;
    }

    @Override
    public void onClick(View v) {
        activity.selectedSubjectIds.clear();
        // The old list is emptied first, and then the field is pointed at the adapter's list.
        activity.selectedSubjectIds = activity.subjectAdapter.getSelectedSubjects();
        if (activity.selectedSubjectIds.size() == 0) {
            Toast.makeText(activity.activity, "Please Select Subject", Toast.LENGTH_SHORT).show();
        } else {
            activity.alertDialog.dismiss();
            activity.subjectList.clear();
            // Only the first selected id is checked for the class-wise text.
            if (activity.selectedSubjectIds.get(0).contains(activity.getResources().getString(R.string.class_wise))) {
                activity.txtDropDownSubject.setText(activity.getResources().getString(R.string.class_wise));
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < subjectList.size(); i++) {
                    if (activity.selectedSubjectIds.contains("" + ((SectionRecord) subjectList.get(i)).getIdLabel())) {

                        stringBuilder.append(((SectionRecord) subjectList.get(i)).getTitleLabel());
                        // subjectList gains one entry after this check on each match, so it equals
                        // the selection size minus one only on the last match. For example, ids
                        // {"4","7"} give "Math," and then "Math,Art ".
                        if (activity.subjectList.size() == activity.selectedSubjectIds.size() - 1) {
                            stringBuilder.append(" ");
                        } else {
                            stringBuilder.append(",");
                        }
                        SubjectData subject = new SubjectData();
                        subject.setId(((SectionRecord) subjectList.get(i)).getIdLabel());
                        subject.setSubjectName(((SectionRecord) subjectList.get(i)).getTitleLabel());
                        activity.subjectList.add(subject);
                    }
                }
                activity.txtDropDownSubject.setText(stringBuilder.toString());
            }
        }
        activity.updateAudienceText();
    }
}
