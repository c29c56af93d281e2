/*
 * Reacts to selection changes in the inquiry-type chip list. When the selection becomes empty, it
 * puts the select-type prompt back into the hint text and shows it; a non-empty selection is only
 * logged. It reaches the activity through the callback that created it.
 */
package com.fensaro.inquiryModule.activity;

import android.util.Log;

import android.view.View;
import com.fensaro.inquiryModule.adapter.InquiryTypeListAdapter;
import com.school365.csi.R;

import java.util.List;

class InquiryTypeSelectionListener implements InquiryTypeListAdapter.OnSelectionChangedListener {
    final InquiryTypeListCallback callback;

    InquiryTypeSelectionListener(InquiryTypeListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSelectionChanged(List<String> selected) {
        if (selected.size() > 0) {
            Log.d("### have", String.valueOf(selected.size()));
        } else {
            Log.d("### Not have", String.valueOf(selected.size()));
            this.callback.activity.txtHide.setText(R.string.Select_Type);
            this.callback.activity.txtHide.setVisibility(View.VISIBLE);
        }
    }
}
