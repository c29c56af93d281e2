package com.fensaro.common;

/**
 * Material store: list materials.
 */
public class ApiConfig {

    public static final String MATERIAL_LIST_URL = ApiConstants.MATERIAL_LIST_URL;
}
