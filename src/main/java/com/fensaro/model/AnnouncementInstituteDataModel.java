/*
 * Models the reply that lists institutes with their SMS counts, plus departments and roles, where
 * each department carries its institute's id. Gson builds the tree by reflection.
 * InstituteDetailsBean alone defines equality, on its id only, so it can be kept in sets or found
 * in lists without duplicates.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/announcement/get_institutes_lists, read by Gson: field names are the JSON keys.
 */
public class AnnouncementInstituteDataModel {
    private DataBean data;
    private String msg;
    /**
     * This reply reports its outcome in success, not status as most replies in this package do, so
     * callers must check this field.
     */
    private int success;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getSuccess() {
        return success;
    }

    public static class DataBean {
        private List<InstituteDetailsBean> institute_details;
        private List<DepartmentBean> department;
        private List<RolesBean> roles;

        public List<InstituteDetailsBean> getInstitute_details() {
            return institute_details;
        }

        public List<DepartmentBean> getDepartment() {
            return department;
        }

        public List<RolesBean> getRoles() {
            return roles;
        }

        public static class DepartmentBean {
            private int department_id;
            private int institute_id;
            private String name;

            public int getDepartment_id() {
                return department_id;
            }

            public int getInstitute_id() {
                return institute_id;
            }

            public String getName() {
                return name;
            }
        }

        public static class InstituteDetailsBean {
            private int institute_id;
            private String name;
            private int sms_count;

            /**
             * Declaring the three-argument constructor removes the implicit default one, so this
             * explicit no-arg constructor keeps a zero-argument way to create the bean, which Gson
             * uses when reading JSON.
             */
            public InstituteDetailsBean() {
            }

            public InstituteDetailsBean(int institute_id, String name, int sms_count) {
                this.institute_id = institute_id;
                this.name = name;
                this.sms_count = sms_count;
            }

            public int getInstitute_id() {
                return institute_id;
            }

            public String getName() {
                return name;
            }

            public int getSms_count() {
                return sms_count;
            }

            /** Institutes are the same when their ids are. */
            @Override
            public boolean equals(Object o) {
                // name and sms_count play no part, instanceof makes null compare unequal, and a
                // subclass instance with the same id also counts as equal.
                return o instanceof InstituteDetailsBean && ((InstituteDetailsBean) o).institute_id == institute_id;
            }
            
            @Override
            public int hashCode() {
                // Returns the id itself so equal beans always share a hash code; two beans with id
                // 7 but different names fall into one HashSet entry.
                return institute_id;
            }
        }

        public static class RolesBean {
            private String name;
            private int role_id;
            private int subrole_id;

            public String getName() {
                return name;
            }

            public int getRole_id() {
                return role_id;
            }

            public int getSubrole_id() {
                return subrole_id;
            }
        }
    }
}
