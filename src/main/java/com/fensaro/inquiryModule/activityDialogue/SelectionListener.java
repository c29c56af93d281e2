package com.fensaro.inquiryModule.activityDialogue;

import com.fensaro.model.InquiryTypeListModel;

import java.util.List;

/**
 * Receives the inquiry types picked in InquiryListTypeDialogue.
 */
public interface SelectionListener {
    void onInquiryTypesSelected(List<InquiryTypeListModel> inquiryTypes);
}
