/*
 * Holds one dashboard row: its title, its grid items and a type that DashboardAdapter maps to the
 * primary (0), secondary (1) or tertiary (any other value) color.
 */
package com.fensaro.Dashboard;

import java.util.List;

public class DashboardSection {

    private String title;

    private List<DashboardItem> items;

    private int type;


    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public List<DashboardItem> getItems() {
        return items;
    }

    public void setItems(List<DashboardItem> items) {
        this.items = items;
    }

    public void setType(int type) {
        this.type = type;
    }
}
