/*
 * Builds a popup menu in code rather than from a layout. Builder gathers the entries and the
 * style, and build() hands it to the constructor. The constructor draws a rounded background,
 * wraps a vertical LinearLayout in a focusable PopupWindow and fills one TextView row per entry.
 * fillList is the one place rows are made; it runs at construction and again on each
 * setSelectedPosition, rebuilding every row so the bold entry moves. Showing, dismissing and the
 * showing check each forward to the PopupWindow.
 */
package com.fensaro.holidayCalendarModule.popupMenuUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A small popup menu: a list of {@link PopupMenuItem}s shown in a PopupWindow under an anchor view.
 * A tap on an entry goes to the item listener; the menu stays open until it is dismissed (by the
 * listener, a tap outside or a second toggle). The selected entry is shown in bold.
 */
public class PowerMenu {
    private final Context context;
    private final List<PopupMenuItem> items;
    private final PopupMenuItemListener<PopupMenuItem> itemListener;
    private final int textColor;
    private final LinearLayout list;
    private final PopupWindow window;
    private int selectedPosition;

    PowerMenu(Builder builder) {
        context = builder.context;
        // The menu keeps the builder's list itself rather than a copy.
        items = builder.items;
        itemListener = builder.itemListener;
        textColor = builder.textColor;
        // The builder default of -1 means no entry is bold.
        selectedPosition = builder.selectedPosition;

        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.menuColor);
        background.setCornerRadius(builder.menuRadius);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackground(background);
        list.setElevation(builder.menuShadow);

        // The last argument makes the window focusable, so it takes key input; together with
        // setOutsideTouchable, a tap outside closes it.
        window = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setElevation(builder.menuShadow);
        // With no animation set, the window keeps its default animation style.
        if (builder.animation != null) {
            window.setAnimationStyle(builder.animation.style);
        }
        final PopupMenuDismissListener dismissListener = builder.dismissListener;
        if (dismissListener != null) {
            // Adapts the PopupWindow's dismiss callback to the menu's own listener; without a
            // listener nothing is registered.
            window.setOnDismissListener(dismissListener::onDismissed);
        }
        fillList();
    }

    private void fillList() {
        // Clearing first keeps rows from doubling when fillList runs again from
        // setSelectedPosition.
        list.removeAllViews();
        // Converts 12 density-independent pixels to pixels: at density 2.0 this is 24, so the
        // right padding is 48.
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final PopupMenuItem item = items.get(i);
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setTextColor(textColor);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding * 2, padding);
            row.setCompoundDrawablePadding(padding);
            // An icon id of 0 sets no drawable, so entries without an icon show text only.
            row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
            row.setTypeface(null, position == selectedPosition ? Typeface.BOLD : Typeface.NORMAL);
            // Each row captures its own loop index, so a tap reports that row's position; with no
            // item listener a tap does nothing.
            row.setOnClickListener(v -> {
                if (itemListener != null) {
                    itemListener.onItemClick(position, item);
                }
            });
            list.addView(row);
        }
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        window.dismiss();
    }

    public void showAsDropDown(View anchor) {
        window.showAsDropDown(anchor);
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        // The offsets are in pixels from the anchor's bottom-left corner.
        window.showAsDropDown(anchor, xOff, yOff);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        fillList();
    }

    /**
     * Collects the entries and the look of a menu; {@link #build()} makes it.
     */
    public static class Builder {
        final Context context;
        final List<PopupMenuItem> items = new ArrayList<>();
        PopupMenuItemListener<PopupMenuItem> itemListener;
        PopupMenuDismissListener dismissListener;
        MenuAnimation animation;
        float menuRadius;
        float menuShadow;
        int textColor = Color.BLACK;
        int menuColor = Color.WHITE;
        /**
         * Defaults are no corner radius or shadow, black text on white, and no selected entry.
         */
        int selectedPosition = -1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addItem(PopupMenuItem item) {
            items.add(item);
            return this;
        }

        public Builder setAnimation(MenuAnimation animation) {
            this.animation = animation;
            return this;
        }

        public Builder setMenuRadius(float radius) {
            this.menuRadius = radius;
            return this;
        }

        public Builder setMenuShadow(float shadow) {
            this.menuShadow = shadow;
            return this;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder setMenuColor(int color) {
            this.menuColor = color;
            return this;
        }

        public Builder setSelectedPosition(int position) {
            this.selectedPosition = position;
            return this;
        }

        public Builder setOnMenuItemClickListener(PopupMenuItemListener<PopupMenuItem> listener) {
            this.itemListener = listener;
            return this;
        }

        public Builder setOnDismissListener(PopupMenuDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public PowerMenu build() {
            return new PowerMenu(this);
        }
    }
}
