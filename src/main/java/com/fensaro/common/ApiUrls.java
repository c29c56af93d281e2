/*
 * Endpoint addresses of the material detail screen; the two watchlist constants are also reached
 * through CommonConstants.
 */
package com.fensaro.common;

/**
 * Material detail: watchlist, comments, rating and download count.
 */
public class ApiUrls {

    public static final String ADD_WATCHLIST_URL = "https://school-portal.example/api/add_material_to_watchlist";
    public static final String REMOVE_WATCHLIST_URL = "https://school-portal.example/api/remove_material_from_watchlist";
    public static final String COMMENT_LIST_URL = "https://school-portal.example/api/material_comment_list";
    public static final String SEND_MESSAGE_URL = "https://school-portal.example/api/add_material_comment";
    public static final String SUBMIT_RATING_URL = "https://school-portal.example/api/rate_material";
    /**
     * WebServiceUrls.DOWNLOAD_COUNT_URL refers to this constant too, so both always hold the same
     * address.
     */
    public static final String DOWNLOAD_COUNT_URL = "https://school-portal.example/api/download_material_count";
}
