/*
 * Plain holder for a list of ClassInfo items, a summary string and a count. Its fields start as
 * null, null and 0 until the setters are called.
 */
package com.fensaro.classroom.Test;

import java.util.List;

public class TestDataHolder {
    private List<ClassInfo> items;
    private String summary;
    private int count;

    public List<ClassInfo> getItems() {
        return items;
    }

    public String getSummary() {
        return summary;
    }

    public void setItems(List<ClassInfo> items) {
        this.items = items;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
