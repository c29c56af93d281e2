package app.ui.search.listener;

/**
 * An expense voucher list page that filters itself by the text typed in its activity's search box.
 */
public interface SearchListener {
    void onSearchTextChanged(String text);
}
