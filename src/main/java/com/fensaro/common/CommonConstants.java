/*
 * Endpoints of the material list. The watchlist pair only refers to ApiUrls, so changing an
 * address there changes it here too.
 */
package com.fensaro.common;

/**
 * Material list: watchlist, search and store name.
 */
public class CommonConstants {

    public static final String ADD_TO_WATCHLIST_URL = ApiUrls.ADD_WATCHLIST_URL;
    public static final String REMOVE_FROM_WATCHLIST_URL = ApiUrls.REMOVE_WATCHLIST_URL;
    public static final String SEARCH_MATERIAL_URL = "https://school-portal.example/api/search_material";
    public static final String EDIT_STORE_URL = "https://school-portal.example/api/update_store";
}
