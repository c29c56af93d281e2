package com.fensaro.classroom.utill;

import com.fensaro.webserviceConstant.WebServiceConstants;

/**
 * Addresses of the legacy PHP scripts, and what the open discussion screen tells the push handler.
 */
public class AppConfig {

    public static final String BASE_URL = WebServiceConstants.BASE_URL;
    public static final String CALENDAR_PATH = BASE_URL + "calendar/";

    /** True while DiscussionDetails shows the discussion lastUpdateId. */
    public static boolean isDetailOpen = false;
    /** The discussion open in DiscussionDetails, "0" when none. */
    public static String lastUpdateId = "0";
    /** The class whose discussions DiscussionFragment shows, "0" when none. */
    public static String lastSyncId = "0";
}
