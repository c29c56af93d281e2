/*
 * Models the canteen menu reply as a three-level tree: per timeslot, categories; per category,
 * food items with a name, description, price and image path. Alongside sits a plain list of date
 * Strings. Gson fills every level, and a missing list key leaves that list null, so callers check
 * each level before iterating.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/canteen_manage/menu_detail, read by Gson: field names are the JSON keys.
 */
public class CanteenMenuListModel {
    private List<DataBean> data;
    /**
     * A camelCase key, unlike the snake_case keys nested below; Gson needs the exact spelling.
     */
    private List<String> dateArray;
    private String msg;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public List<String> getDateArray() {
        return dateArray;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private List<CategoryBean> category;
        private String timeslot_name;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public String getTimeslot_name() {
            return timeslot_name;
        }

        public static class CategoryBean {
            private String category_name;
            private List<FoodDataBean> food_data;

            public String getCategory_name() {
                return category_name;
            }

            public List<FoodDataBean> getFood_data() {
                return food_data;
            }

            public static class FoodDataBean {
                private String food_description;
                private String food_name;
                /**
                 * The price is a String, so totals or comparisons need parsing and a null check
                 * first.
                 */
                private String food_price;
                private String path;

                public String getFood_description() {
                    return food_description;
                }

                public String getFood_name() {
                    return food_name;
                }

                public String getFood_price() {
                    return food_price;
                }

                public String getPath() {
                    return path;
                }
            }
        }
    }
}
