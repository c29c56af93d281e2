package com.fensaro.common;

/**
 * One row of the navigation drawer: its title and its icon.
 */
public class DrawerMenuItem {

    private final String title;
    private final int icon;

    public DrawerMenuItem(String title, int icon) {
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
