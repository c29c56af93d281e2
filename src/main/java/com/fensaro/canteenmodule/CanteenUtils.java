/*
 * Holds two self-contained views. MaterialSpinner builds a fresh popup list from its own copy of
 * the items on every tap and keeps the selected index itself. FullScreenImageView attaches itself
 * to its activity's window when showing and detaches on close, so "shown" is simply "has a
 * parent".
 */
package com.fensaro.canteenmodule;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Widgets shared by the canteen menu and the filter screens.
 */
public class CanteenUtils {

    /**
     * A drop-down field: it shows the selected item, and a tap opens the list of items under it.
     * Picking an item selects it and calls OnItemSelectedListener; closing the list without a pick
     * calls OnNothingSelectedListener; every close calls OnSpinnerClosedListener.
     */
    public static class MaterialSpinner extends AppCompatTextView implements View.OnClickListener {
        /**
         * This is the spinner's own copy of the items, and setItems replaces its contents.
         * getItems hands out this same list, so changes made through it reach the next popup
         * without touching the selection.
         */
        private final List<String> items = new ArrayList<>();
        /**
         * -1 means no selection. setSelectedIndex stores any value but shows text only for an
         * index inside the list.
         */
        private int selectedIndex = -1;
        private OnItemSelectedListener<String> onItemSelectedListener;
        private OnNothingSelectedListener onNothingSelectedListener;
        private OnSpinnerClosedListener onSpinnerClosedListener;
        private ListPopupWindow popup;
        /**
         * Set when a row is picked in the current popup, so the dismiss handler can tell a pick
         * from a close without one.
         */
        private boolean picked;

        public MaterialSpinner(Context context) {
            this(context, null);
        }

        public MaterialSpinner(Context context, AttributeSet attrs) {
            super(context, attrs);
            setOnClickListener(this);
        }

        public void setItems(List<String> items) {
            this.items.clear();
            this.items.addAll(items);
            // The check uses the argument, which has the same size as the copy. For example,
            // ["A","B"] shows "A" with index 0, and an empty list shows empty text with index -1.
            setSelectedIndex(items.isEmpty() ? -1 : 0);
        }

        public List<String> getItems() {
            return items;
        }

        public void setSelectedIndex(int index) {
            selectedIndex = index;
            // Out-of-range indexes such as -1 or items.size() show empty text but are still stored
            // and returned by getSelectedIndex.
            setText(index >= 0 && index < items.size() ? items.get(index) : "");
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public void setOnItemSelectedListener(OnItemSelectedListener<String> listener) {
            onItemSelectedListener = listener;
        }

        public void setOnNothingSelectedListener(OnNothingSelectedListener listener) {
            onNothingSelectedListener = listener;
        }

        public void setOnSpinnerClosedListener(OnSpinnerClosedListener listener) {
            onSpinnerClosedListener = listener;
        }

        @Override
        public void onClick(View view) {
            // A new popup and adapter are made on every tap, so the list shows the items as they
            // are at that moment.
            popup = new ListPopupWindow(getContext());
            popup.setAnchorView(this);
            popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
            // Reset before each show, because the same field serves every popup this spinner
            // opens.
            picked = false;
            popup.setOnItemClickListener((parent, row, position, id) -> {
                // The flag is set before dismiss() so that the dismiss handler sees the pick.
                picked = true;
                setSelectedIndex(position);
                popup.dismiss();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(this, position, id, items.get(position));
                }
            });
            // Runs on every close, whether from a pick, a tap outside or back. The
            // nothing-selected listener fires only when no row was picked.
            popup.setOnDismissListener(() -> {
                if (!picked && onNothingSelectedListener != null) {
                    onNothingSelectedListener.onNothingSelected(this);
                }
                if (onSpinnerClosedListener != null) {
                    onSpinnerClosedListener.onSpinnerClosed(this);
                }
            });
            popup.show();
        }

        public interface OnItemSelectedListener<T> {
            void onItemSelected(MaterialSpinner view, int position, long id, T item);
        }

        public interface OnNothingSelectedListener {
            void onNothingSelected(MaterialSpinner spinner);
        }

        public interface OnSpinnerClosedListener {
            void onSpinnerClosed(MaterialSpinner spinner);
        }
    }

    /**
     * A picture shown over the whole screen of its activity: showImage lays it over the window's
     * content (over the action bar too when full screen); the close icon, unless hidden, or a tap
     * on the picture when imageOnClickClose is set, takes it away.
     */
    public static class FullScreenImageView extends FrameLayout {
        private final ImageView image;
        private final ImageView closeIcon;
        private boolean fullScreen;
        private boolean imageOnClickClose;

        public FullScreenImageView(Context context) {
            super(context);
            // Being clickable lets the overlay take taps that would otherwise reach the views
            // underneath it.
            setClickable(true);
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(v -> {
                if (imageOnClickClose) {
                    close();
                }
            });
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            closeIcon = new ImageView(context);
            closeIcon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            closeIcon.setOnClickListener(v -> close());
            addView(closeIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }

        public void setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
        }

        public void setHideCloseIcon(boolean hideCloseIcon) {
            closeIcon.setVisibility(hideCloseIcon ? GONE : VISIBLE);
        }

        public void setImageOnClickClose(boolean imageOnClickClose) {
            this.imageOnClickClose = imageOnClickClose;
        }

        public void showImage(Drawable drawable) {
            image.setImageDrawable(drawable);
            // When already attached, only the picture is swapped, so repeated calls never add the
            // view twice.
            if (getParent() == null) {
                // The context must be an Activity, because it is cast without a check.
                Activity activity = (Activity) getContext();
                // fullScreen is read only here, so setFullScreen has to come before showImage to
                // take effect.
                ViewGroup root = fullScreen ? (ViewGroup) activity.getWindow().getDecorView()
                        : (ViewGroup) activity.findViewById(android.R.id.content);
                root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }

        public boolean isShowing() {
            return getParent() != null;
        }

        public void close() {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
        }
    }
}
