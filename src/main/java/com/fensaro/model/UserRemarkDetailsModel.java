/*
 * Holds one remark's details as read-only fields. The reply wraps a single RemarksBean, not a
 * list, beside msg and status. The remark nests lists of attachments and tagged users and one type
 * and one category object, so a missing key leaves that member null.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/user_remark/remark_detail, read by Gson: field names are the JSON keys.
 */
public class UserRemarkDetailsModel {
    private String msg;
    private RemarksBean remarks;
    private int status;

    public String getMsg() {
        return msg;
    }

    public RemarksBean getRemarks() {
        return remarks;
    }

    public int getStatus() {
        return status;
    }

    public static class RemarksBean {
        /**
         * May be null when the key is absent, so check it before iterating.
         */
        private List<AttachmentBean> attachment;
        private List<UsersBean> users;
        private String title;
        private String description;
        private TypeBean type;
        private CategoryBean category;
        /**
         * This int and institute_achievement are read as numbers. A missing key gives 0.
         */
        private int is_public;
        private int institute_achievement;
        /**
         * A separate field from date. The two are read independently and neither is derived from
         * the other.
         */
        private String select_date;
        private String creator;
        private String date;

        public List<AttachmentBean> getAttachment() {
            return attachment;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public TypeBean getType() {
            return type;
        }

        public CategoryBean getCategory() {
            return category;
        }

        public int getIs_public() {
            return is_public;
        }

        public int getInstitute_achievement() {
            return institute_achievement;
        }

        public String getSelect_date() {
            return select_date;
        }

        public String getCreator() {
            return creator;
        }

        public String getDate() {
            return date;
        }

        public static class AttachmentBean {
            /**
             * The attachment id is an int while path is a string.
             */
            private int id;
            private String path;

            public int getId() {
                return id;
            }

            public String getPath() {
                return path;
            }
        }

        public static class UsersBean {
            private String classroom;
            /**
             * id and user_id are both strings here, so compare them with equals, not ==.
             */
            private String id;
            private String name;
            private String profile_pic;
            private String user_id;

            public String getClassroom() {
                return classroom;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getProfile_pic() {
                return profile_pic;
            }

            public String getUser_id() {
                return user_id;
            }
        }

        /**
         * Has the same fields as TypesBean in UserRemarkTypeCategoryModel, but it is a different
         * class, so the two cannot be swapped directly.
         */
        public static class TypeBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class CategoryBean {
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
