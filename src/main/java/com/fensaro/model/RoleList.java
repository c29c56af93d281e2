package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/get_institute_roles, read by Gson: field names are the JSON keys.
 */
public class RoleList {
    private List<DataBean> data;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String name;
        private String subrole_id;

        public String getName() {
            return name;
        }

        public String getSubrole_id() {
            return subrole_id;
        }
    }
}
