/*
 * List adapter for a target's audience that sends row events to TargetAudienceActivity, reached
 * through the load listener it is given. Editing a row opens that activity's rating dialog, and a
 * status tap cycles the member's status and pushes the updated list back to the activity's
 * adapter.
 */
package com.fensaro.calenderModule.target;

import android.content.Context;

import java.util.List;

class AudienceAdapter extends TargetAudienceAdapter {

    final AudienceLoadSuccessListener object;

    AudienceAdapter(AudienceLoadSuccessListener object, List list, Context context) {
        super(list, context);
        this.object = object;
    }

    @Override
    public void updateTarget(int position, String date, String time, String rating, String name) {
        object.activity.showRatingDialog(position, date, time, rating, name);
    }

    @Override
    protected void updateStatus(int position, int oldStatus) {
        (object.activity.adapter).updateItems(object.activity.cycleAudienceStatus(position, oldStatus));
    }
}
