package com.fensaro.Utils;

/**
 * Keys sent to the backend and the role names its registration answers carry.
 */
public class AppConstants {

    /** Sent as "x_api_key" with the notification list request. */
    public static final String X_API_KEY = "school365-android";

    /** The role of a newly registered user, as the registration API names it. */
    public static class AppUserRole {
        public static final String STUDENT = "student";
        public static final String STAFF = "staff";
        public static final String TEACHER = "teacher";
        public static final String ADMIN = "admin";
        public static final String SCHOOL = "school";
    }
}
