package com.fensaro.announcement.adapters;

import com.fensaro.model.AnnouncementInstituteDataModel;

import java.util.Comparator;

/**
 * Orders departments by ascending institute id. Integer.compareTo avoids the overflow that
 * subtracting the two ids could cause.
 */
class DepartmentInstituteIdComparator implements Comparator<AnnouncementInstituteDataModel.DataBean.DepartmentBean> {
   final InstituteRoleAdapter adapter;

    DepartmentInstituteIdComparator(InstituteRoleAdapter adapter) {
       this.adapter = adapter;
    }

    @Override
    public int compare(AnnouncementInstituteDataModel.DataBean.DepartmentBean month1, AnnouncementInstituteDataModel.DataBean.DepartmentBean month2) {
        return Integer.valueOf(month1.getInstitute_id()).compareTo(Integer.valueOf(month2.getInstitute_id()));
    }
}
