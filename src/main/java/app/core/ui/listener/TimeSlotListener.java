package app.core.ui.listener;

/**
 * A tap on a row of the inbox's student/parent search list, by its adapter position.
 */
public interface TimeSlotListener {
    void onTimeSlotSelected(int position);
}
