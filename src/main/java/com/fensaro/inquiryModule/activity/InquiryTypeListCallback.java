/*
 * Receives the inquiry types chosen in a selection dialog and copies them onto the bulk-SMS
 * screen. It saves their names as one comma-joined string and rebuilds the wrapping list that
 * shows them. The list's adapter gets an InquiryTypeSelectionListener that points back to this
 * callback, so an emptied selection can restore the hint text.
 */
package com.fensaro.inquiryModule.activity;

import android.util.Log;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.AppUtils;
import com.fensaro.inquiryModule.adapter.InquiryTypeListAdapter;
import com.fensaro.model.InquiryTypeListModel;
import com.google.android.flexbox.FlexboxLayoutManager;

import com.fensaro.inquiryModule.activityDialogue.SelectionListener;

import java.util.ArrayList;
import java.util.List;

class InquiryTypeListCallback implements SelectionListener {
    final SendSMSInBulkActivity activity;

    InquiryTypeListCallback(SendSMSInBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInquiryTypesSelected(List<InquiryTypeListModel> lstInquiryTypes) {
        ArrayList<String> templateTypes = new ArrayList<>();
        // Clearing before adding makes the activity's list mirror only the latest selection
        // instead of growing across dialog openings.
        this.activity.inquiryTypes.clear();
        this.activity.inquiryTypes.addAll(lstInquiryTypes);
        for (InquiryTypeListModel Obj : this.activity.inquiryTypes) {
            templateTypes.add(Obj.getInquiryTypeName());
        }
        String strTypes = templateTypes.toString();
        Log.d("### typeList :- ", strTypes);
        // With types A and B, toString gives "[A, B]" and the saved value becomes "A, B".
        AppUtils.saveInquiryTypes(strTypes.replace("[", "").replace("]", ""));
        if (templateTypes.size() > 0) {
            this.activity.txtHide.setVisibility(View.GONE);
        } else {
            this.activity.txtHide.setVisibility(View.VISIBLE);
        }
        // A new adapter and Flexbox layout manager are built on each callback, so the chips wrap
        // across lines and no state from the previous adapter carries over.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this.activity.getApplicationContext());
        RecyclerView.Adapter<InquiryTypeListAdapter.TypeViewHolder> adapter = new InquiryTypeListAdapter(templateTypes, new InquiryTypeSelectionListener(this));
        this.activity.rvSelectInquiryType.setAdapter(adapter);
        this.activity.rvSelectInquiryType.setLayoutManager(layoutManager);
        adapter.notifyDataSetChanged();
    }
}
