/*
 * Opens EditClassRoomActivity for the class shown in MemberDetailActivity, copying the activity's
 * fields into extras. Each extra is added only when its field is non-null, so the editor finds the
 * key absent rather than holding null. Request code 555 marks the result when it returns to
 * MemberDetailActivity.
 */
package com.fensaro.classroom;

import android.content.Intent;
import android.view.View;

final class MemberDetailEditClickListener implements View.OnClickListener {
    final MemberDetailActivity activity;

    MemberDetailEditClickListener(MemberDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity,
                EditClassRoomActivity.class);

        if (activity.className != null) {
            intent.putExtra("class_name", activity.className);
        }
        if (activity.classId != null) {
            intent.putExtra("class_id", activity.classId);
        }
        // categoryId and category go under class_catid and class_cat; the editor's key names
        // differ from the field names.
        if (activity.categoryId != null) {
            intent.putExtra("class_catid", activity.categoryId);
        }
        if (activity.category != null) {
            intent.putExtra("class_cat", activity.category);
        }
        if (activity.city != null) {
            intent.putExtra("class_city", activity.city);
        }
        if (activity.keywords != null) {
            intent.putExtra("class_keywords", activity.keywords);
        }
        if (activity.description != null) {
            intent.putExtra("class_desc", activity.description);
        }
        if (activity.classType != null) {
            intent.putExtra("class_type", activity.classType);
        }
        if (activity.amount != null) {
            intent.putExtra("class_amount", activity.amount);
        }
        if (activity.countryId != null) {
            // countryId and cityId are sent as separate extras, alongside the city name added
            // above.
            intent.putExtra("class_countryid", activity.countryId);
        }
        if (activity.cityId != null) {
            intent.putExtra("class_cityid", activity.cityId);
        }
        activity.startActivityForResult(intent, 555);
    }
}
