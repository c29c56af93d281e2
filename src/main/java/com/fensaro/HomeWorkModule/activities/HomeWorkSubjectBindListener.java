/*
 * Item action callback that, for a user allowed to view homework status or details, toggles the
 * bottom sheet and fills it with the subject, description and giver of the homework at the tapped
 * position. The status string then picks the badge: "0" completed in green, "1" partial in yellow,
 * "2" not completed in red, "3" pending in orange, and empty for no status yet. Rows with an empty
 * description do nothing.
 */
package com.fensaro.HomeWorkModule.activities;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.fensaro.HomeWorkModule.adapters.HomeWorkSubjectAdapter;
import com.fensaro.Utils.AppUtils;
import com.fensaro.model.HomeWorkSubjectCardModel;
import com.school365.csi.R;

/**
 * Shows the details and the status of the homework of the selected subject.
 */
class HomeWorkSubjectBindListener implements HomeWorkSubjectAdapter.OnItemActionListener {

    final AddHomeWorkActivity activity;

    HomeWorkSubjectBindListener(AddHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(LinearLayout item, int position) {

        if (AppUtils.UserSession.canViewHomeworkStatus() || AppUtils.UserSession.canViewHomeworkDetails()) {
            // Either permission is enough to pass; the sheet only opens for rows that carry
            // description text.
            if (!activity.homeWorkList.get(position).getDescription().isEmpty()) {

                activity.toggleBottomSheet();

                activity.txtSubjectName.setText(activity.homeWorkList.get(position).getSubject_name());
                activity.txtHomework.setText(activity.homeWorkList.get(position).getDescription());
                activity.txtGiveBy.setText(activity.homeWorkList.get(position).getHomework_given_by());
                String status = activity.homeWorkList.get(position).getHomework_status();

                // A switch on a String throws on null, so getHomework_status must not return null
                // here; a value other than the five listed leaves the badge unchanged.
                switch (status) {
                    case "0":
                        activity.lytHomeWorkContainer.setVisibility(View.VISIBLE);
                        activity.lytHomeWorkContainer.setBackgroundResource(R.drawable.button_green_color);
                        activity.txtHomeWorkStatus.setText(R.string.completed);
                        break;
                    case "1":
                        activity.lytHomeWorkContainer.setVisibility(View.VISIBLE);
                        activity.lytHomeWorkContainer.setBackgroundResource(R.drawable.button_yellow_color);
                        activity.txtHomeWorkStatus.setText(R.string.partial_completed);
                        break;
                    case "3":
                        activity.lytHomeWorkContainer.setVisibility(View.VISIBLE);
                        activity.lytHomeWorkContainer.setBackgroundResource(R.drawable.button_orange_color);
                        activity.txtHomeWorkStatus.setText(R.string.pending_status);
                        break;
                    case "2":
                        activity.lytHomeWorkContainer.setVisibility(View.VISIBLE);
                        activity.lytHomeWorkContainer.setBackgroundResource(R.drawable.button_red_color);
                        activity.txtHomeWorkStatus.setText(R.string.not_completed);
                        break;
                    // Only this empty case sets a text color; the other cases leave the status
                    // text color unchanged.
                    case "":
                        activity.lytHomeWorkContainer.setVisibility(View.VISIBLE);
                        activity.lytHomeWorkContainer.setBackgroundResource(R.drawable.button_white_color);
                        activity.txtHomeWorkStatus.setText(R.string.no_status_yet);
                        activity.txtHomeWorkStatus.setTextColor(Color.parseColor("#296da7"));
                        break;
                }
            }
        }
    }
}
