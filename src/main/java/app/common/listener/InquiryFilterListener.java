package app.common.listener;

/**
 * Hands the inquiry dashboard's filter (standards, creators, form type, mode, date range and year)
 * to the screen that lists the inquiries, which reloads with it.
 */
public interface InquiryFilterListener {
    void refreshFragments(String standardIds, String creatorIds, String formType, String mode, String fromDate, String toDate, int yearId);
}
