/*
 * Holds the lists of remark categories and remark types as read-only fields beside msg and status.
 * Both lists have id and name entries that are read only from the JSON.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/user_remark/remarks_category, read by Gson: field names are the JSON keys.
 */
public class UserRemarkTypeCategoryModel {
    private List<CategoriesBean> categories;
    private String msg;
    private int status;
    private List<TypesBean> types;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public List<TypesBean> getTypes() {
        return types;
    }

    /**
     * Identical in shape to TypesBean, but kept as a separate class. A category list and a type
     * list are therefore distinct types and cannot be passed in each other's place.
     */
    public static class CategoriesBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The id is an int, so a missing key reads as 0.
     */
    public static class TypesBean {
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
