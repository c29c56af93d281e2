/*
 * Holds one class's details as read-only fields. The reply's data object carries three lists:
 * members, class teachers and subject teachers. Every id in the three bean types is a string, and
 * each bean has its own set of fields, so code that handles people from different lists cannot
 * share one type.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/single_class_details, read by Gson: field names are the JSON keys.
 */
public class UserSummeryDetailsScreen {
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
         * Any of the three lists is null if its key is missing from the reply.
         */
        private List<MemberBean> member;
        /**
         * A list even for the class teacher, so callers should handle zero or several entries.
         */
        private List<ClassteacherBean> classteacher;
        private List<SubjectTeachersBean> subject_teachers;

        public List<MemberBean> getMember() {
            return member;
        }

        public List<ClassteacherBean> getClassteacher() {
            return classteacher;
        }

        public List<SubjectTeachersBean> getSubject_teachers() {
            return subject_teachers;
        }

        /**
         * All fields are strings, including user_id and unique_id, so compare them with equals.
         */
        public static class ClassteacherBean {
            private String mobile;
            private String profile_pic;
            private String unique_id;
            /**
             * The JSON key is user, and the name of the field must match it for Gson to fill it.
             */
            private String user;
            private String user_id;

            public String getMobile() {
                return mobile;
            }

            public String getProfile_pic() {
                return profile_pic;
            }

            public String getUnique_id() {
                return unique_id;
            }

            public String getUser() {
                return user;
            }

            public String getUser_id() {
                return user_id;
            }
        }

        /**
         * Adds gr_no, role_name and roll_no to the fields a class teacher has. roll_no is a
         * string, so sorting by it is text order: "10" comes before "9".
         */
        public static class MemberBean {
            private String gr_no;
            private String mobile;
            private String profile_pic;
            private String role_name;
            private String roll_no;
            private String unique_id;
            private String user;
            private String user_id;

            public String getGr_no() {
                return gr_no;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProfile_pic() {
                return profile_pic;
            }

            public String getRole_name() {
                return role_name;
            }

            public String getRoll_no() {
                return roll_no;
            }

            public String getUnique_id() {
                return unique_id;
            }

            public String getUser() {
                return user;
            }

            public String getUser_id() {
                return user_id;
            }
        }

        /**
         * subjects is one string, not a list, so it is shown or split as it arrives.
         */
        public static class SubjectTeachersBean {
            private String mobile;
            private String profile_pic;
            private String subjects;
            private String unique_id;
            private String user;
            private String user_id;

            public String getMobile() {
                return mobile;
            }

            public String getProfile_pic() {
                return profile_pic;
            }

            public String getSubjects() {
                return subjects;
            }

            public String getUnique_id() {
                return unique_id;
            }

            public String getUser() {
                return user;
            }

            public String getUser_id() {
                return user_id;
            }
        }
    }
}
