package com.fensaro.classroom.model;

import org.json.JSONObject;

/**
 * One entry of the "cat" list of the city/category lookup: its id and name.
 */
public class CategoryItem {

    private String id;
    private String name;

    public CategoryItem(JSONObject object) {
        id = object.optString("id");
        name = object.optString("name");
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
