/*
 * Holds the parsed list of other classes: a status, a message and an info block that wraps the
 * class list one level deeper, so callers go through getInfo().getData(). Each class carries ids,
 * text, a member count, money-related strings, and a date split into three ints.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/view_class as the guest dashboard's "other classes" reads it (Gson: field names are the JSON keys).
 */
public class OtherClassListing {
    private int status;
    private String msg;
    private InfoBean info;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int class_id;
            private String class_name;
            private String class_desc;
            /**
             * Capitalised to match the key Create_By. Gson's default naming takes the field name
             * as is, so renaming the field loses the value.
             */
            private String Create_By;
            private int class_type;
            private String is_capacity;
            private int members;
            /**
             * amount and vendor_percent are strings. A caller must parse them before arithmetic
             * and handle null when a key is missing.
             */
            private String amount;
            /**
             * year, month and day arrive as separate ints, and each reads 0 when missing. A caller
             * building a date must check for 0 first.
             */
            private int year;
            private int month;
            private int day;
            private String vendor_code;
            private String vendor_percent;

            public int getClass_id() {
                return class_id;
            }

            public String getClass_name() {
                return class_name;
            }

            public String getClass_desc() {
                return class_desc;
            }

            public String getCreate_By() {
                return Create_By;
            }

            public int getClass_type() {
                return class_type;
            }

            public String getIs_capacity() {
                return is_capacity;
            }

            public int getMembers() {
                return members;
            }

            public String getAmount() {
                return amount;
            }

            public int getYear() {
                return year;
            }

            public int getMonth() {
                return month;
            }

            public int getDay() {
                return day;
            }

            public String getVendor_code() {
                return vendor_code;
            }

            public String getVendor_percent() {
                return vendor_percent;
            }
        }
    }
}
