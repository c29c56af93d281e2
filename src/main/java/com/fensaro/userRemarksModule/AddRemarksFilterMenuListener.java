/*
 * Applies a filter chosen from the popup menu to the user search field of
 * AddUserRemarksFacultyAdminActivity. Each choice sets the keyboard input type, shows a one-letter
 * marker in txtSelectedFilterType and stores a numeric filterType on the activity. The item title
 * is then shown as a toast, and powerMenu records the position as selected.
 */
package com.fensaro.userRemarksModule;

import android.text.InputType;
import android.widget.Toast;

import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuItemListener;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuItem;

/**
 * Handles filter menu item selection.
 */
class AddRemarksFilterMenuListener
        implements PopupMenuItemListener<PopupMenuItem> {

    final AddUserRemarksFacultyAdminActivity activity;

    AddRemarksFilterMenuListener(
            AddUserRemarksFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, PopupMenuItem item) {

        // Positions 1 to 4 map directly to filterType 1 to 4. Position 2 is the only case that
        // switches the field to numeric input; every other case uses person-name text input. Each
        // numbered case also clears the search text.
        switch (position) {

            case 1:
                activity.edtSearchUser.setText("");
                activity.edtSearchUser.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                activity.txtSelectedFilterType.setText("N");
                activity.filterType = 1;
                break;

            case 2:
                activity.edtSearchUser.setText("");
                activity.edtSearchUser.setInputType(InputType.TYPE_CLASS_NUMBER);
                activity.txtSelectedFilterType.setText("M");
                activity.filterType = 2;
                break;

            case 3:
                activity.edtSearchUser.setText("");
                activity.edtSearchUser.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                activity.txtSelectedFilterType.setText("G");
                activity.filterType = 3;
                break;

            case 4:
                activity.edtSearchUser.setText("");
                activity.edtSearchUser.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                activity.txtSelectedFilterType.setText("U");
                activity.filterType = 4;
                break;

            // Any other position, including 0, falls back to the same settings as position 1.
            // Unlike the numbered cases, it leaves the current search text in place.
            default:
                activity.edtSearchUser.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                activity.txtSelectedFilterType.setText("N");
                activity.filterType = 1;
                break;
        }

        // The toast is shown for every position, including those handled by the default branch.
        Toast.makeText(activity.getBaseContext(), item.getTitle(),
                Toast.LENGTH_SHORT).show();

        // Position 0 is never stored as the selected position, so choosing it leaves the previous
        // entry marked even though filterType becomes 1.
        if (position != 0) {
            activity.powerMenu.setSelectedPosition(position);
        }
    }
}
