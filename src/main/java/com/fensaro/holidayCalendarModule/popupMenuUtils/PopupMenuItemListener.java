package com.fensaro.holidayCalendarModule.popupMenuUtils;

/**
 * Called with the index and the entry a user taps in a {@link PowerMenu}.
 */
public interface PopupMenuItemListener<T> {
    void onItemClick(int position, T item);
}
