package com.fensaro.userRemarksModule.utils;

import android.content.Context;
import android.graphics.Color;

import androidx.lifecycle.LifecycleOwner;

import com.fensaro.holidayCalendarModule.popupMenuUtils.MenuAnimation;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuDismissListener;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuItem;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PowerMenu;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuItemListener;

/**
 * The "search by" menu of the add-remark user search. Position 0 is its heading; 1 to 4 pick the
 * field the search text is sent as (name, mobile, GR number, unique id), 1 selected at first.
 */
public class FilterMenuUtils {

    public static PowerMenu createFilterMenu(Context context, LifecycleOwner lifecycleOwner,
                                             PopupMenuItemListener<PopupMenuItem> itemListener,
                                             PopupMenuDismissListener dismissListener) {
        return new PowerMenu.Builder(context)
                .addItem(new PopupMenuItem("Search by"))
                .addItem(new PopupMenuItem("Name"))
                .addItem(new PopupMenuItem("Mobile"))
                .addItem(new PopupMenuItem("GR No"))
                .addItem(new PopupMenuItem("Unique ID"))
                .setAnimation(MenuAnimation.FADE)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .setTextColor(Color.BLACK)
                .setMenuColor(Color.WHITE)
                .setSelectedPosition(1)
                .setOnMenuItemClickListener(itemListener)
                .setOnDismissListener(dismissListener)
                .build();
    }
}
