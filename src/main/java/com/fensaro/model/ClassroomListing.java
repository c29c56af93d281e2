/*
 * Carries a class-details reply. data lists the classes with their teacher, student count and
 * total, and otherInfo wraps a single overall percentage as text. There are no setters, so Gson
 * fills every field by reflection, and the objects are only read afterwards.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/get_class_details_profile, read by Gson: field names are the JSON keys.
 */
public class ClassroomListing {
    private List<DataBean> data;
    private String msg;
    private OtherInfoBean otherInfo;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public OtherInfoBean getOtherInfo() {
        return otherInfo;
    }

    public int getStatus() {
        return status;
    }

    public static class OtherInfoBean {
        /**
         * Inside OtherInfoBean this name means the nested OtherInfoBean.DataBean below, not the
         * outer class-row type, because the inner declaration shadows the outer one; it holds only
         * the overall percentage.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String overAllpercentage;

            public String getOverAllpercentage() {
                return overAllpercentage;
            }
        }
    }

    public static class DataBean {
        private String class_teacher;
        private int id;
        private String name;
        private int studentCount;
        private int total;

        public String getClass_teacher() {
            return class_teacher;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getStudentCount() {
            return studentCount;
        }

        public int getTotal() {
            return total;
        }
    }
}
