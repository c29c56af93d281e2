package app.core.listener.search;

/**
 * A user-summary list page that filters itself by the query typed in its activity's search box.
 */
public interface SearchListener {
    void onSearchQueryChanged(String query);
}
