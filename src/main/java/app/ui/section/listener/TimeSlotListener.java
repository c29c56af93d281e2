package app.ui.section.listener;

/**
 * A tap on a canteen time-slot header, by its adapter position.
 */
public interface TimeSlotListener {
    void onGroupClick(int position);
}
