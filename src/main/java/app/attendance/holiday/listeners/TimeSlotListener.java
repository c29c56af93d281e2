package app.attendance.holiday.listeners;

/**
 * A tap on a holiday list header, by its position.
 */
public interface TimeSlotListener {
    void onHeaderChanged(int position);
}
