/*
 * Saves the edited due date and rating for one entry. It parses the due-date field and splits that
 * moment into separate date and time strings with the activity's two formats. It passes these with
 * the rating to updateRating, and the list that call returns replaces the adapter's rows.
 */
package com.fensaro.calenderModule.target;

import android.view.View;
import android.widget.RatingBar;

import java.text.ParseException;
import java.util.Date;

class SaveTargetListener implements View.OnClickListener {
    final TargetAudienceActivity activity;
    final RatingBar ratingBar;
    final int position;

    SaveTargetListener(TargetAudienceActivity targetAudienceActivity, int position, RatingBar ratingBar) {
        this.activity = targetAudienceActivity;
        this.position = position;
        this.ratingBar = ratingBar;
    }

    public void onClick(View view) {
        try {
            Date date = this.activity.displayDateTimeFormat.parse(this.activity.dueDateInput.getText().toString());
            String dateText = this.activity.dateFormat.format(date);
            String timeText = this.activity.timeFormat.format(date);
            // The rating is sent as float text, so four stars becomes "4.0".
            this.activity.adapter.updateItems(this.activity.updateRating(this.position, dateText, timeText, String.valueOf(this.ratingBar.getRating())));
            this.activity.dueDateDialog.cancel();
        } catch (ParseException e) {
            // When parsing fails nothing is saved and the dialog stays open.
            e.printStackTrace();
        }
    }
}
