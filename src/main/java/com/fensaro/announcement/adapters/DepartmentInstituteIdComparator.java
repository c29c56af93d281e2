/*
 * Orders departments by ascending institute id using Integer.compareTo, which avoids the overflow
 * that subtracting ids could cause. Collections.sort is stable, so departments with equal ids keep
 * their earlier relative order.
 */
package com.fensaro.announcement.adapters;

import com.fensaro.model.AnnouncementInstituteDataModel;

import java.util.Comparator;

class DepartmentInstituteIdComparator implements Comparator<AnnouncementInstituteDataModel.DataBean.DepartmentBean> {
   final InstituteRoleAdapter adapter;

    DepartmentInstituteIdComparator(InstituteRoleAdapter adapter) {
       this.adapter = adapter;
    }

    @Override
    public int compare(AnnouncementInstituteDataModel.DataBean.DepartmentBean first, AnnouncementInstituteDataModel.DataBean.DepartmentBean second) {
        return Integer.valueOf(first.getInstitute_id()).compareTo(Integer.valueOf(second.getInstitute_id()));
    }
}
