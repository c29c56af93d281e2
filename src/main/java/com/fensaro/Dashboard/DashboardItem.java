/*
 * Holds one dashboard grid entry: its title, the drawable resource id that serves as both its icon
 * and its click value, and a badge count that stays -1 until set.
 */
package com.fensaro.Dashboard;

public class DashboardItem {

    private String title;

    private int iconRes;

    private int badgeCount = -1;

    public int getIconRes() {
        return iconRes;
    }


    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public void setIcon(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
