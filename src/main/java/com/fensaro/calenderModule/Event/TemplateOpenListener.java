/*
 * Click handler that opens the template listing screen for a result; AddEvent must handle request
 * code 9001 in its result handler to read what that screen returns.
 */
package com.fensaro.calenderModule.Event;

import android.content.Intent;
import android.view.View;

import com.fensaro.calenderModule.templetModule.TemplateListingActivity;

class TemplateOpenListener implements View.OnClickListener {
        final AddEvent activity;

        TemplateOpenListener(AddEvent activityObj) {
            this.activity = activityObj;
        }

        public void onClick(View view) {
            Intent intent = new Intent(activity, TemplateListingActivity.class);
            activity.startActivityForResult(intent, 9001);
        }
    }
