package com.fensaro.calenderModule.ParentDashboardNew;

import app.attendance.model.DepartmentItem;

import java.util.ArrayList;

/**
 * What is told the departments a background download finished (DashboardActivity.onResult).
 */
interface ItemListAdapter {
    void setItems(ArrayList<DepartmentItem> items);
}
