package com.fensaro.common;

/**
 * Material store: list and delete materials.
 */
public class ApiConstants {

    public static final String MATERIAL_LIST_URL = "https://school-portal.example/api/list_material";
    public static final String DELETE_MATERIAL_URL = "https://school-portal.example/api/delete_material";
}
