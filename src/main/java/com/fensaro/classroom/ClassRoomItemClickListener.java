/*
 * Opens the detail screen for the tapped row of the adapter's displayList. It writes the class's
 * id, role flags, permissions and descriptive fields to PrefsHelper, then starts
 * ClassRoomDetaiilActivity for a result, passing much of the same data as extras. The position is
 * fixed when the listener is created, so it must still point to the same class at click time. Any
 * exception is printed, and the detail screen is then not started.
 */
package com.fensaro.classroom;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.storage.prefs.PrefsHelper;
final class ClassRoomItemClickListener implements View.OnClickListener {
    final ClassSearchController.ClassListAdapter owner;
    final int position;

    ClassRoomItemClickListener(ClassSearchController.ClassListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // userId holds the row's getClassId value and is used as both the class_id preference
            // and the class_id extra.
            String userId = owner.displayList.get(position).getClassId();
            Log.e(ClassSearchController.TAG, "onClick: User_Id : "
                    + owner.displayList.get(position).getClassId());
            Bundle b = new Bundle();
            b.putString("class_id", userId);
            b.putString("class_name", owner.displayList.get(position).getClassName());
            PrefsHelper.put("class_id", userId);
            // is_member is set to true for every class opened from this list.
            PrefsHelper.put("is_member", true);
            PrefsHelper.put("total_student1", owner.displayList.get(position).getMembers());
            PrefsHelper.put("is_admin", owner.displayList.get(position).isAdmin());
            PrefsHelper.put("is_premium", owner.displayList.get(position).isPremium());
            PrefsHelper.put("discussion111", owner.displayList.get(position).getCanPostTopic());
            PrefsHelper.put("material111", owner.displayList.get(position).getCanStoreMat());
            PrefsHelper.put("test111", owner.displayList.get(position).getCanTest());
            PrefsHelper.put("is_default", owner.displayList.get(position).getIsDefault());
            // The first save commits the id, membership and permission values; the second save
            // below commits the type, name, keywords and description added after it.
            PrefsHelper.save();

            String keywords = owner.displayList.get(position).getKeywords();

            PrefsHelper.put("class_type", owner.displayList.get(position).getClassType());
            PrefsHelper.put("class_room_name", owner.displayList.get(position).getClassName());
            PrefsHelper.put("class_keywords111", keywords);
            PrefsHelper.put("class_desc", owner.displayList.get(position).getClassDesc());
            PrefsHelper.save();

            Intent intent = new Intent(owner.fragment.context,
                    ClassRoomDetaiilActivity.class);

            // The extras repeat the stored values so the detail activity can read them from its
            // intent.
            intent.putExtra("class_id", userId);
            intent.putExtra("class_name", owner.displayList.get(position).getClassName());
            intent.putExtra("class_coverphoto", owner.displayList.get(position).getProfilePic());
            intent.putExtra("class_desc", owner.displayList.get(position).getClassDesc());
            intent.putExtra("class_type", owner.displayList.get(position).getClassType());
            intent.putExtra("class_keywords", keywords);
            intent.putExtra("class_cityid", owner.displayList.get(position).getCityId());
            intent.putExtra("class_countryid", owner.displayList.get(position).getCountryId());
            // The preference keeps the raw member count string, but the extra needs an int. A
            // value such as 12a throws NumberFormatException, which the catch below handles after
            // both saves have already run.
            intent.putExtra("members", Integer.parseInt(owner.displayList.get(position).getMembers()));
            intent.putExtra("type", owner.displayList.get(position).getType());
            intent.putExtra("canCreateTopic", owner.displayList.get(position).getCanPostTopic());
            intent.putExtra("canDisplayMaterial", owner.displayList.get(position).canDisplayLibrary());

            // Started from the owning fragment with request code 1, so the result comes back to
            // that fragment.
            owner.fragment.startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
