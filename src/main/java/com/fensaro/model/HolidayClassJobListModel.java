/*
 * Holds the reply that lists the classrooms and job titles a holiday can apply to, each as an id
 * with a display name, and classrooms also carry their department. Gson fills every field by
 * reflection from same-named JSON keys, and none of these beans is Parcelable.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/holiday/get_classrooms_and_jobtitles, read by Gson: field names are the JSON keys.
 */
public class HolidayClassJobListModel {
    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        /**
         * Both lists stay null, not empty, when their keys are missing, so check before use.
         */
        private List<ClassroomsBean> classrooms;
        private List<JobtitlesBean> jobtitles;

        public List<ClassroomsBean> getClassrooms() {
            return classrooms;
        }

        public List<JobtitlesBean> getJobtitles() {
            return jobtitles;
        }

        public static class ClassroomsBean {
            private String class_name;
            /**
             * department_id and id are ints and stay 0 when absent from the JSON, which cannot be
             * told apart from a real 0.
             */
            private int department_id;
            private String department_name;
            private int id;

            public String getClass_name() {
                return class_name;
            }

            public int getDepartment_id() {
                return department_id;
            }

            public String getDepartment_name() {
                return department_name;
            }

            public int getId() {
                return id;
            }
        }

        public static class JobtitlesBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
