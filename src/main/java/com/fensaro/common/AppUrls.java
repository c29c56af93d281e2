package com.fensaro.common;

/**
 * Material store: add and edit a material (multipart).
 */
public class AppUrls {

    public static final String ADD_MATERIAL_URL = "https://school-portal.example/api/upload_material";
    public static final String EDIT_MATERIAL_URL = "https://school-portal.example/api/edit_material";
}
