/*
 * Uses the same ascending institute-id order as DepartmentInstituteIdComparator. In
 * isDepartmentBoundary it runs as the second sort, on a list already in this order, so the stable
 * sort leaves the list unchanged.
 */
package com.fensaro.announcement.adapters;

import com.fensaro.model.AnnouncementInstituteDataModel;

import java.util.Comparator;

class DepartmentInstituteIdSortComparator implements Comparator<AnnouncementInstituteDataModel.DataBean.DepartmentBean> {
     final InstituteRoleAdapter adapter;

    DepartmentInstituteIdSortComparator(InstituteRoleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(AnnouncementInstituteDataModel.DataBean.DepartmentBean first, AnnouncementInstituteDataModel.DataBean.DepartmentBean second) {
        return Integer.valueOf(first.getInstitute_id()).compareTo(Integer.valueOf(second.getInstitute_id()));
    }
}
