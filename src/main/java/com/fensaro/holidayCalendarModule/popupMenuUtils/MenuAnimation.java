package com.fensaro.holidayCalendarModule.popupMenuUtils;

/**
 * How a {@link PowerMenu} appears and goes: FADE fades it in and out.
 */
public enum MenuAnimation {
    FADE(android.R.style.Animation_Toast);

    final int style;

    MenuAnimation(int style) {
        this.style = style;
    }
}
