package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/faculty_leave/leave_balance, read by Gson: field names are the JSON keys. One row per leave group:
 * its allowance and the leaves still available.
 */
public class FacultyLeaveBalanceModel {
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
        private List<LeaveCountBean> leave_count;

        public List<LeaveCountBean> getLeave_count() {
            return leave_count;
        }

        public static class LeaveCountBean {
            private String leave_group;
            private String type;
            private String total_leave;
            private String available_leaves;

            public String getLeave_group() {
                return leave_group;
            }

            public String getType() {
                return type;
            }

            public String getTotal_leave() {
                return total_leave;
            }

            public String getAvailable_leaves() {
                return available_leaves;
            }
        }
    }
}
