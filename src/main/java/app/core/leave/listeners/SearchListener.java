package app.core.leave.listeners;

/**
 * A leave list page that filters itself by the query typed in its activity's search box.
 */
public interface SearchListener {
    void onSearch(String query);
}
