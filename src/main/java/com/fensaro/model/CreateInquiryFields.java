/*
 * Holds what an inquiry form needs from the server: the input fields to draw, the SMS templates to
 * pick from and the standards to choose. Each InputFieldsBean also keeps the answer being typed,
 * so the same objects carry the form's state while it is filled in. The getters for the answer
 * values turn a JSON null into "" or an empty list, so views can read them without null checks.
 */
package com.fensaro.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of /api/inquiry/create_inquiry and /edit_inquiry, read by Gson: field names are the JSON
 * keys. The form's fields, the SMS templates and the standards an inquiry can be made for.
 */
public class CreateInquiryFields {
    private int status;
    private String msg;
    /**
     * These start empty because Gson builds the object through its no-argument constructor first,
     * so a reply that leaves out one of these keys still gives an empty list rather than null.
     */
    private List<InputFieldsBean> input_fields = new ArrayList<>();
    private List<SmsTemplateBean> sms_template = new ArrayList<>();
    private List<StandardBean> standards = new ArrayList<>();

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<InputFieldsBean> getInput_fields() {
        return input_fields;
    }

    public List<SmsTemplateBean> getSms_template() {
        return sms_template;
    }

    public List<StandardBean> getStandards() {
        return standards;
    }

    /**
     * One form field. data holds the answer being entered (a local path for file fields);
     * user_value and user_value_array hold what the server has stored.
     */
    public static class InputFieldsBean {
        private int id;
        private String input_name;
        private String field_label;
        private int field_type;
        private String field_type_name;
        private int field_required;
        private List<String> field_values_array = new ArrayList<>();
        private String user_value = "";
        private List<String> user_value_array = new ArrayList<>();
        private String data = "";
        private String fileName = "";

        public int getId() {
            return id;
        }

        public String getInput_name() {
            return input_name;
        }

        public String getField_label() {
            return field_label;
        }

        public int getField_type() {
            return field_type;
        }

        public String getField_type_name() {
            return field_type_name;
        }

        public int getField_required() {
            return field_required;
        }

        public List<String> getField_values_array() {
            return field_values_array;
        }

        /**
         * An explicit JSON null replaces the "" default, so this maps null back to "". For
         * example, "user_value": null reads as "", which callers can compare or show directly.
         */
        public String getUser_value() {
            return user_value == null ? "" : user_value;
        }

        public void setUser_value(String user_value) {
            this.user_value = user_value;
        }

        /**
         * On null this returns a new empty list on every call and does not store it, so anything
         * added to the returned list is lost; use setUser_value_array to keep a list.
         */
        public List<String> getUser_value_array() {
            return user_value_array == null ? new ArrayList<>() : user_value_array;
        }

        public void setUser_value_array(List<String> user_value_array) {
            this.user_value_array = user_value_array;
        }

        /**
         * Maps null to "" in the same way as getUser_value, so even after setData(null) this reads
         * back as "".
         */
        public String getData() {
            return data == null ? "" : data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }

    public static class SmsTemplateBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class StandardBean {
        private int standard_id;
        private String standard_name;

        public int getStandard_id() {
            return standard_id;
        }

        public String getStandard_name() {
            return standard_name;
        }
    }
}
