package com.fensaro.calenderModule.templetModule;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Tracks the description length for the shared counter. TitleWatcher tracks the title length.
 */
class DescriptionWatcher implements TextWatcher {
    final AddEditTemplateActivity activity;

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    DescriptionWatcher(AddEditTemplateActivity addEditTemplateActivity) {
        this.activity = addEditTemplateActivity;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    // Shows the combined title and description length with the resulting SMS page count
    public void afterTextChanged(Editable editable) {
        // Example: title 20 plus description 130 shows "150/2" and sets smsCount to 2. A cleared
        // field counts as 0, so this counts the title alone, and "0/1" when both are empty.
        this.activity.descriptionLength = editable.length();
        TextView countView = this.activity.descriptionCountView;
        int total = this.activity.descriptionLength + this.activity.titleLength;
        countView.setText(total + "/" + this.activity.calculateSmsPages(this.activity.descriptionLength + this.activity.titleLength));
        this.activity.smsCount = this.activity.calculateSmsPages(this.activity.descriptionLength + this.activity.titleLength);
    }
}
