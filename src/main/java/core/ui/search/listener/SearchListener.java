package core.ui.search.listener;

/**
 * A page (exam marks, exam results, inbox search) that filters itself by the query typed in its
 * activity's search box.
 */
public interface SearchListener {
    void onSearchQuery(String query);
}
