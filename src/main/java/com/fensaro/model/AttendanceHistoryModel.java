/*
 * Holds one attendance record, both as Gson's target when the list reply is read and as a mutable
 * row that code can fill or change through setters. The three totals are ints, and ids come as a
 * mix of ints and Strings, so comparing them needs conversion. Attached documents are
 * DocumentArrayBean entries kept in an ArrayList that the getter and setter pass by reference,
 * never copied.
 */
package com.fensaro.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of /api/calendar/get_class_attendance_list(2): a class's attendance of one day (and
 * subject), with its totals and attached documents. DocumentArrayBean is also written by Gson into
 * the "documentData" extra, so its field names are the JSON keys.
 */
public class AttendanceHistoryModel {
    /**
     * attendance_id, created_id and standard_id are Strings while class_id and department_id are
     * ints, so matching ids across them needs conversion, and the Strings compare with equals.
     */
    private String attendance_id;
    private int attendance_taken;
    private String caption;
    private int class_id;
    private String class_name;
    private String created_by;
    private String created_id;
    /**
     * Unlike the snake_case fields, Gson maps this one to a JSON key spelled departmentName
     * exactly; renaming the field changes the key.
     */
    private String departmentName;
    private int department_id;
    /**
     * Declared as ArrayList so Gson builds an ArrayList from the JSON array; the getter hands it
     * out as List and the setter only accepts ArrayList.
     */
    private ArrayList<DocumentArrayBean> document_array;
    private int no;
    private String percentage_p;
    private String real_time;
    private String standard_id;
    private String standard_name;
    // The attendance's subject ids, comma separated ("0" for class-wise).
    private String subject_id;
    private String subject_name;
    /**
     * time and real_time are both Strings held as received; this class does no date handling.
     */
    private String time;
    private String timestamp_key;
    /**
     * total_a, total_l and total_p are ints; a missing key reads as 0, so a 0 cannot be told apart
     * from an absent value.
     */
    private int total_a;
    private int total_l;
    private int total_p;

    public String getAttendance_id() {
        return attendance_id;
    }

    public void setAttendance_id(String attendance_id) {
        this.attendance_id = attendance_id;
    }

    public int getAttendance_taken() {
        return attendance_taken;
    }

    public void setAttendance_taken(int attendance_taken) {
        this.attendance_taken = attendance_taken;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getCreated_id() {
        return created_id;
    }

    public void setCreated_id(String created_id) {
        this.created_id = created_id;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    /**
     * Returns the stored list itself, so adding or removing documents through it changes this row;
     * it is null when the JSON had no document_array.
     */
    public List<DocumentArrayBean> getDocument_array() {
        return document_array;
    }

    /**
     * Keeps the given list as is, without copying; later changes to it show here.
     */
    public void setDocument_array(ArrayList<DocumentArrayBean> document_array) {
        this.document_array = document_array;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public void setPercentage_p(String percentage_p) {
        this.percentage_p = percentage_p;
    }

    public String getReal_time() {
        return real_time;
    }

    public void setReal_time(String real_time) {
        this.real_time = real_time;
    }

    public String getStandard_id() {
        return standard_id;
    }

    public void setStandard_id(String standard_id) {
        this.standard_id = standard_id;
    }

    public String getStandard_name() {
        return standard_name;
    }

    public void setStandard_name(String standard_name) {
        this.standard_name = standard_name;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimestamp_key() {
        return timestamp_key;
    }

    public void setTimestamp_key(String timestamp_key) {
        this.timestamp_key = timestamp_key;
    }

    public int getTotal_a() {
        return total_a;
    }

    public void setTotal_a(int total_a) {
        this.total_a = total_a;
    }

    public int getTotal_l() {
        return total_l;
    }

    public void setTotal_l(int total_l) {
        this.total_l = total_l;
    }

    public int getTotal_p() {
        return total_p;
    }

    public void setTotal_p(int total_p) {
        this.total_p = total_p;
    }

    /**
     * Every field, id included, is a String; the setters let code build or edit an entry before it
     * is written to JSON.
     */
    public static class DocumentArrayBean {
        private String document;
        private String document_path;
        private String id;
        private String type;

        public String getDocument() {
            return document;
        }

        public void setDocument(String document) {
            this.document = document;
        }

        public String getDocument_path() {
            return document_path;
        }

        public void setDocument_path(String document_path) {
            this.document_path = document_path;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
