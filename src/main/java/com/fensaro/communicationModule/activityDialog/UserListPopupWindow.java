package com.fensaro.communicationModule.activityDialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The user-search results of the new-topic form, in a popup under (or over) the search field, showing the given
 * adapter's rows.
 */
public class UserListPopupWindow extends PopupWindow {

    public static final int ABOVE = 1;
    public static final int BELOW = 2;

    public UserListPopupWindow(Context context, RecyclerView.Adapter<?> adapter) {
        super(context);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        setContentView(list);
    }

    /**
     * Shows the popup against the anchor: vertPos ABOVE or BELOW it, moved horizPos pixels sideways; with fitInScreen
     * the window is kept inside the screen.
     */
    public void showOnAnchor(View anchor, int vertPos, int horizPos, boolean fitInScreen) {
        setClippingEnabled(fitInScreen);
        if (vertPos == ABOVE) {
            getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            showAsDropDown(anchor, horizPos, -(anchor.getHeight() + getContentView().getMeasuredHeight()), Gravity.START);
        } else {
            showAsDropDown(anchor, horizPos, 0, Gravity.START);
        }
    }
}
