package app.common.listener;

/**
 * A pick from a wallet option list (collection centre, payment mode, cheque status): its id and
 * its name.
 */
public interface SelectionListener {
    void onItemSelected(int id, String name);
}
