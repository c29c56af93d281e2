/*
 * Both callbacks follow one rule: the query text goes only into activity.searchText. The fetch
 * itself uses the current canteen id, the selected date and that date's two-digit month. A fetch
 * runs for three or more characters and for an empty query, each time the text changes or is
 * submitted.
 */
package com.fensaro.canteenmodule.Activities;

import android.text.format.DateFormat;

import androidx.appcompat.widget.SearchView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Refetches the menu as the search text changes. One or two characters only update searchText and
 * fetch nothing. An empty query also fetches, which covers a cleared search box.
 */
class SearchQueryListener implements SearchView.OnQueryTextListener {

    final CanteenMenuViewActivity activity;

    SearchQueryListener(CanteenMenuViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Stored before the length checks, so searchText is updated even when no fetch follows.
        activity.searchText = query;
        String selectedDate = "";
        String currentMonth = "";
        String currentYear = "";

        // length > 2 means three or more characters; for example, ab fetches nothing while abc
        // fetches. A submit of text this long repeats the fetch that the last change already sent.
        if (query.length() > 2) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // If activity.selectedDate is not in yyyy-MM-dd form, the ParseException is
                // printed and this fetch is skipped, with searchText already updated.
                Date dt = sdf.parse(activity.selectedDate);
                selectedDate = (String) DateFormat.format("dd", dt);
                currentMonth = (String) DateFormat.format("MM", dt);
                currentYear = (String) DateFormat.format("yyyy", dt);
                CanteenMenuViewActivity.callLoadCanteenMenu(
                        activity,
                        activity.canteenId,
                        activity.selectedDate,
                        currentMonth
                );
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The two length checks exclude each other, so each call sends at most one fetch.
        if (query.length() == 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date dt = sdf.parse(activity.selectedDate);
                selectedDate = (String) DateFormat.format("dd", dt);
                currentMonth = (String) DateFormat.format("MM", dt);
                currentYear = (String) DateFormat.format("yyyy", dt);
                CanteenMenuViewActivity.callLoadCanteenMenu(
                        activity,
                        activity.canteenId,
                        activity.selectedDate,
                        currentMonth
                );
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Returning false leaves the submit to SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Set first, so searchText follows every keystroke, including the one- and two-character
        // texts that fetch nothing.
        activity.searchText = newText;
        String selectedDate = "";
        String currentMonth = "";
        String currentYear = "";

        // Each keystroke past two characters sends a new request. Earlier requests are not
        // cancelled here, so responses arrive in any order, and the last one to arrive sets the
        // lists.
        if (newText.length() > 2) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date dt = sdf.parse(activity.selectedDate);
                selectedDate = (String) DateFormat.format("dd", dt);
                currentMonth = (String) DateFormat.format("MM", dt);
                currentYear = (String) DateFormat.format("yyyy", dt);
                CanteenMenuViewActivity.callLoadCanteenMenu(
                        activity,
                        activity.canteenId,
                        activity.selectedDate,
                        currentMonth
                );
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (newText.length() == 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date dt = sdf.parse(activity.selectedDate);
                selectedDate = (String) DateFormat.format("dd", dt);
                currentMonth = (String) DateFormat.format("MM", dt);
                currentYear = (String) DateFormat.format("yyyy", dt);
                CanteenMenuViewActivity.callLoadCanteenMenu(
                        activity,
                        activity.canteenId,
                        activity.selectedDate,
                        currentMonth
                );
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Returning false lets SearchView carry out its default action for text changes, such as
        // showing suggestions.
        return false;
    }
}
