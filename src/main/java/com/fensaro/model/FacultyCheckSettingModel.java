package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/faculty_leave/check_setting, read by Gson: field names are the JSON keys. The faculty member's job and
 * the leave groups assigned to it, each with its allowance and what is left.
 */
public class FacultyCheckSettingModel {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int job_id;
        private List<AllLeaveBean> all_leave;

        public int getJob_id() {
            return job_id;
        }

        public List<AllLeaveBean> getAll_leave() {
            return all_leave;
        }

        public static class AllLeaveBean {
            private int job_category_id;
            private String name;
            private String availbleLeave;
            private String remainingLeave;

            public int getJob_category_id() {
                return job_category_id;
            }

            public String getName() {
                return name;
            }

            public String getAvailbleLeave() {
                return availbleLeave;
            }

            public String getRemainingLeave() {
                return remainingLeave;
            }
        }
    }
}
