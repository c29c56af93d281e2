/*
 * Builds the request Uris for the app's web service calls from URL constants held in
 * WebServiceConstants. Each method parses its base URL anew on every call and returns a new
 * immutable Uri; the action-style methods add an rquest query parameter naming the operation, the
 * numbered methods return their URL unchanged, and the search method adds the typed text as a
 * keyword parameter. The second group gives screen-facing names to the numbered endpoints, several
 * of them routing to the same one.
 */
package com.fensaro.webserviceConstant;

import android.net.Uri;

public class ServiceUris {
    /**
     * Example: a base URL with no query gains ?rquest=addComment; one that already has a query
     * gets &rquest=addComment after it, since buildUpon keeps the existing query.
     */
    public static Uri getAddCommentUri() {
        return Uri.parse(WebServiceConstants.API_URL).buildUpon()
                .appendQueryParameter("rquest", "addComment").build();
    }

    public static Uri getAddRatingUri() {
        return Uri.parse(WebServiceConstants.API_URL).buildUpon()
                .appendQueryParameter("rquest", "addRating").build();
    }

    public static Uri getAddDiscussionUri() {
        return Uri.parse(WebServiceConstants.API_URL).buildUpon()
                .appendQueryParameter("rquest", "addDiscussion").build();
    }

    public static Uri getAddToWatchlistUri() {
        return Uri.parse(WebServiceConstants.API_URL).buildUpon()
                .appendQueryParameter("rquest", "addToWatchlist").build();
    }

    /**
     * Parsing and then calling buildUpon().build() with no changes yields a Uri equal to parsing
     * the constant alone.
     */
    public static Uri getFirstEndpointUri() {
        return Uri.parse(WebServiceConstants.FIRST_ENDPOINT_URL).buildUpon().build();
    }

    public static Uri getSecondEndpointUri() {
        return Uri.parse(WebServiceConstants.SECOND_ENDPOINT_URL).buildUpon().build();
    }

    public static Uri getThirdEndpointUri() {
        return Uri.parse(WebServiceConstants.THIRD_ENDPOINT_URL).buildUpon().build();
    }

    public static Uri getFourthEndpointUri() {
        return Uri.parse(WebServiceConstants.FOURTH_ENDPOINT_URL).buildUpon().build();
    }

    public static Uri getFifthEndpointUri() {
        return Uri.parse(WebServiceConstants.FIFTH_ENDPOINT_URL).buildUpon().build();
    }

    /**
     * Same rquest pattern as the add methods, here naming getDiscussionDetails.
     */
    public static Uri getDiscussionDetailsUri() {
        return Uri.parse(WebServiceConstants.API_URL).buildUpon()
                .appendQueryParameter("rquest", "getDiscussionDetails").build();
    }

    public static Uri getSixthEndpointUri() {
        return Uri.parse(WebServiceConstants.SIXTH_ENDPOINT_URL).buildUpon().build();
    }

    public static Uri getSeventhEndpointUri() {
        return Uri.parse(WebServiceConstants.SEVENTH_ENDPOINT_URL).buildUpon().build();
    }

    public static Uri getEighthEndpointUri() {
        return Uri.parse(WebServiceConstants.EIGHTH_ENDPOINT_URL).buildUpon().build();
    }

    public static Uri getNinthEndpointUri() {
        return Uri.parse(WebServiceConstants.NINTH_ENDPOINT_URL).buildUpon().build();
    }

    public static Uri getTenthEndpointUri() {
        return Uri.parse(WebServiceConstants.TENTH_ENDPOINT_URL).buildUpon().build();
    }

    public static Uri getEleventhEndpointUri() {
        return Uri.parse(WebServiceConstants.ELEVENTH_ENDPOINT_URL).buildUpon().build();
    }

    public static Uri getTwelfthEndpointUri() {
        return Uri.parse(WebServiceConstants.TWELFTH_ENDPOINT_URL).buildUpon().build();
    }

    public static Uri getThirteenthEndpointUri() {
        return Uri.parse(WebServiceConstants.THIRTEENTH_ENDPOINT_URL).buildUpon().build();
    }

    /**
     * The fourteenth endpoint has no screen-facing name in this class.
     */
    public static Uri getFourteenthEndpointUri() {
        return Uri.parse(WebServiceConstants.FOURTEENTH_ENDPOINT_URL).buildUpon().build();
    }

    /**
     * appendQueryParameter percent-encodes the text, so spaces, ampersands and other reserved
     * characters cannot break the query; for example a&b is sent as keyword=a%26b.
     */
    public static Uri getSearchUri(String searchText) {
        return Uri.parse(WebServiceConstants.SEARCH_URL)
                .buildUpon()
                .appendQueryParameter("keyword", searchText)
                .build();
    }

    // The names the screens call the numbered endpoints by.

    /** Logout. */
    public static Uri getUriM() {
        return getFirstEndpointUri();
    }

    /** Request for premium access to a class. */
    public static Uri getMembersUri() {
        return getSecondEndpointUri();
    }

    /**
     * Same result as getMembersUri; getUriS below is a third name for the second endpoint.
     */
    public static Uri getMembersUrl() {
        return getMembersUri();
    }

    public static Uri getUriS() {
        return getMembersUri();
    }

    /** Leave a class. */
    public static Uri getClassInfoUri() {
        return getThirdEndpointUri();
    }

    /** Make a member an admin of the class. */
    public static Uri getMemberActionUri() {
        return getFourthEndpointUri();
    }

    /** Remove a member from the class. */
    public static Uri getOwnerActionUri() {
        return getFifthEndpointUri();
    }

    public static Uri getTransferOwnerUri() {
        return getSixthEndpointUri();
    }

    public static Uri getRedeemCouponUri() {
        return getSeventhEndpointUri();
    }

    public static Uri getSearchClassesUri() {
        return getEighthEndpointUri();
    }

    /** The class categories ("cat") to filter by. */
    public static Uri getCityListUri() {
        return getNinthEndpointUri();
    }

    public static Uri getCreateClassUri() {
        return getTenthEndpointUri();
    }

    public static Uri getNotificationUri() {
        return getEleventhEndpointUri();
    }

    /** Remove a member from the class (the member list's remove item). */
    public static Uri getMemberInfoUri() {
        return getTwelfthEndpointUri();
    }

    /** Make a member an admin of the class, or an admin a member again (the member list's admin item). */
    public static Uri getClassDetailsUri() {
        return getThirteenthEndpointUri();
    }

    /** Keyword suggestions for the text typed so far. */
    public static Uri buildUri(String searchText) {
        return getSearchUri(searchText);
    }
}
