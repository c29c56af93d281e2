package com.fensaro.webserviceConstant;

/**
 * Addresses of the school backend that the screens and ServiceUris build their requests on.
 */
public class WebServiceConstants {

    /** The school's website; the legacy PHP scripts ("add_class_image.php", ...) live under it. */
    public static final String BASE_URL = "https://school-portal.example/";
    /** The legacy classroom API: the action goes in the "rquest" query parameter. */
    public static final String API_URL = BASE_URL + "api.php";
    /** Keyword suggestions; ServiceUris adds the "keyword" query parameter. */
    public static final String SEARCH_URL = "https://school-portal.example/api/search_keywords";

    public static final String REDEEM_URL = "https://school-portal.example/api/redeem_institute_code";
    public static final String SUBJECT_LIST_URL = "https://school-portal.example/api/calendar/subject_list";
    public static final String RATE_MATERIAL_URL = "https://school-portal.example/api/rate_material";
    public static final String RATE_MATERIAL = RATE_MATERIAL_URL;
    public static final String DELETE_MATERIAL = "https://school-portal.example/api/delete_material";

    // The numbered endpoints of ServiceUris, named there by what each does.
    public static final String FIRST_ENDPOINT_URL = "https://school-portal.example/api/logout";
    public static final String SECOND_ENDPOINT_URL = "https://school-portal.example/api/request_premium_access";
    public static final String THIRD_ENDPOINT_URL = "https://school-portal.example/api/leave_class_room";
    public static final String FOURTH_ENDPOINT_URL = "https://school-portal.example/api/make_class_admin";
    public static final String FIFTH_ENDPOINT_URL = "https://school-portal.example/api/remove_class_member";
    public static final String SIXTH_ENDPOINT_URL = "https://school-portal.example/api/transfer_class_ownership";
    public static final String SEVENTH_ENDPOINT_URL = "https://school-portal.example/api/redeem_class_coupon";
    public static final String EIGHTH_ENDPOINT_URL = "https://school-portal.example/api/search_class_rooms";
    public static final String NINTH_ENDPOINT_URL = "https://school-portal.example/api/class_categories";
    public static final String TENTH_ENDPOINT_URL = "https://school-portal.example/api/create_class_room";
    public static final String ELEVENTH_ENDPOINT_URL = "https://school-portal.example/api/get_notifications";
    public static final String TWELFTH_ENDPOINT_URL = FIFTH_ENDPOINT_URL;
    public static final String THIRTEENTH_ENDPOINT_URL = FOURTH_ENDPOINT_URL;
    public static final String FOURTEENTH_ENDPOINT_URL = API_URL;
}
