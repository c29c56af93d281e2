package com.fensaro.canteenmodule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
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
        private final List<String> items = new ArrayList<>();
        private int selectedIndex = -1;
        private OnItemSelectedListener<String> onItemSelectedListener;
        private OnNothingSelectedListener onNothingSelectedListener;
        private OnSpinnerClosedListener onSpinnerClosedListener;
        private ListPopupWindow popup;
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
            setSelectedIndex(items.isEmpty() ? -1 : 0);
        }

        public List<String> getItems() {
            return items;
        }

        public void setSelectedIndex(int index) {
            selectedIndex = index;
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
            popup = new ListPopupWindow(getContext());
            popup.setAnchorView(this);
            popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
            picked = false;
            popup.setOnItemClickListener((parent, row, position, id) -> {
                picked = true;
                setSelectedIndex(position);
                popup.dismiss();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(this, position, id, items.get(position));
                }
            });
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
}
