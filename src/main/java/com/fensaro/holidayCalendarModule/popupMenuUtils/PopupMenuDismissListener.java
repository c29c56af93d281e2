package com.fensaro.holidayCalendarModule.popupMenuUtils;

/**
 * Called when a {@link PowerMenu} closes.
 */
public interface PopupMenuDismissListener {
    void onDismissed();
}
