package com.fensaro.voiceMessage.activity;

import android.view.View;
import android.widget.Toast;

/**
 * Applies the classes checked in the dialog: their ids go to selectedClassIds and their names to
 * the class field, then the subjects and the audience are worked out again for them.
 */
class ClassSelectClickListener implements View.OnClickListener {
    final SendVoiceMessageActivity activity;

    ClassSelectClickListener(SendVoiceMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.classAdapter.getSelectedClasses().size() == 0) {
            Toast.makeText(activity.activity, "Please Select Class", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.selectedClassIds.clear();
        activity.selectedClassIds.addAll(activity.classAdapter.getSelectedClasses());
        activity.alertDialog.dismiss();
        if (activity.selectedClassIds.size() == activity.classList.size()) {
            activity.txtDropDownClass.setText(activity.getString(com.school365.csi.R.string.all_classes));
        } else {
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < activity.classList.size(); i++) {
                if (activity.selectedClassIds.contains("" + activity.classList.get(i).getClassId())) {
                    if (names.length() > 0)
                        names.append(", ");
                    names.append(activity.classList.get(i).getClassName());
                }
            }
            activity.txtDropDownClass.setText(names.toString());
        }
        activity.updateSubjectList();
    }
}
