/*
 * Carries one page of material stores together with three can_ values at the reply's top level,
 * the class choices for a filter, a message and a status code. Gson fills all of them, and they
 * are exposed only through getters.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/list_all_material, read by Gson: field names are the JSON keys. The stores of a
 * page (data) with the member's rights on them, and the classes to filter by (classData).
 */
public class AllMaterialStoreListModel {
    /**
     * These three sit at the top level, so they cover the whole page, unlike can_upload_material
     * and upload_access, which each store carries for itself.
     */
    private int can_create;
    private int can_edit;
    private int can_remove;
    private List<ClassDataBean> classData;
    private List<DataBean> data;
    private String msg;
    private int status;

    public int getCan_create() {
        return can_create;
    }

    public int getCan_edit() {
        return can_edit;
    }

    public int getCan_remove() {
        return can_remove;
    }

    public List<ClassDataBean> getClassData() {
        return classData;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class ClassDataBean {
        /**
         * The class id is a String here, while DataBean.class_id is an int, so comparing the two
         * needs a conversion.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class DataBean {
        private int can_upload_material;
        private int class_id;
        private String classroom_name;
        private String create_by;
        /**
         * file_count is a String, not an int, so any arithmetic on it needs parsing first.
         */
        private String file_count;
        private String on_create;
        private int store_id;
        private String store_name;
        private int upload_access;

        public int getCan_upload_material() {
            return can_upload_material;
        }

        public int getClass_id() {
            return class_id;
        }

        public String getClassroom_name() {
            return classroom_name;
        }

        public String getCreate_by() {
            return create_by;
        }

        public String getFile_count() {
            return file_count;
        }

        public String getOn_create() {
            return on_create;
        }

        public int getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public int getUpload_access() {
            return upload_access;
        }
    }
}
