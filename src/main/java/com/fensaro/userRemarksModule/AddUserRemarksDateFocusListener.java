package com.fensaro.userRemarksModule;

import com.fensaro.common.utils.KeyboardUtils;

/**
 * Focus listener for the remark date field that hides the soft keyboard on every focus change;
 * when focus arrives it also empties the field and opens the activity's date picker.
 */
class AddUserRemarksDateFocusListener implements android.view.View.OnFocusChangeListener {

    final AddUserRemarksFacultyAdminActivity activity;

    AddUserRemarksDateFocusListener(AddUserRemarksFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(android.view.View v, boolean hasFocus) {
        KeyboardUtils.hideKeyboard(activity.activity);
        if (hasFocus) {
            KeyboardUtils.hideKeyboard(activity.activity);
            activity.edtRemarkDate.setText("");
            activity.showDatePicker();
        }
    }

}
