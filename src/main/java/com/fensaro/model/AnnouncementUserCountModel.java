/*
 * Models the user-count reply: a success code, a message and, per institute, its roles, each with
 * a name and a count. Gson fills every field whose key is present; totalCount is the one value
 * that code can also set.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/announcement/get_users_count, read by Gson: field names are the JSON keys.
 */
public class AnnouncementUserCountModel {
    private DataBean data;
    private String msg;
    /**
     * The outcome is in success, not status, the same as in AnnouncementInstituteDataModel.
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

        public List<InstituteDetailsBean> getInstitute_details() {
            return institute_details;
        }

        public static class InstituteDetailsBean {
            private int institute_id;
            private String name;
            private List<RolesBean> roles;
            /**
             * Unlike the other fields it has a setter and a camelCase name, so code can store a
             * total it works out itself; Gson sets it only when the JSON has a "totalCount" key
             * and otherwise leaves 0.
             */
            private int totalCount;

            public int getInstitute_id() {
                return institute_id;
            }

            public String getName() {
                return name;
            }

            public List<RolesBean> getRoles() {
                return roles;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public static class RolesBean {
                private int count;
                private String name;

                public int getCount() {
                    return count;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
