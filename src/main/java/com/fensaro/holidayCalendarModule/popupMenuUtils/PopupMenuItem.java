package com.fensaro.holidayCalendarModule.popupMenuUtils;

/**
 * One entry of a {@link PowerMenu}: its title and an optional icon (0 for none).
 */
public class PopupMenuItem {
    private final String title;
    private final int icon;

    public PopupMenuItem(String title) {
        this(title, 0);
    }

    public PopupMenuItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
