/*
 * Connects the three views of an InquiryTemplateListAdapter row holder to their layout ids. The
 * constructor fills the holder's fields, and unbind clears them once; ButterKnife.bind finds this
 * class by its name.
 */
package com.fensaro.inquiryModule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.school365.csi.R;

public class InquiryTemplateListAdapter$TemplateListRowHolder_ViewBinding implements Unbinder {
    private InquiryTemplateListAdapter.TemplateListRowHolder holder;

    public InquiryTemplateListAdapter$TemplateListRowHolder_ViewBinding(InquiryTemplateListAdapter.TemplateListRowHolder holder, View source) {
        this.holder = holder;
        // findRequiredViewAsType throws if the id is missing from the row layout or the view is
        // not of the stated type. The quoted field name appears in that error.
        holder.txtTemplateTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtTemplateTitle, "field 'txtTemplateTitle'", TextView.class);
        holder.txtTemplateDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtTemplateDescription, "field 'txtTemplateDescription'", TextView.class);
        holder.linearTemplateContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearTemplateContainer, "field 'linearTemplateContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InquiryTemplateListAdapter.TemplateListRowHolder holder = this.holder;
        // A second unbind finds the holder already null and throws.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder reference is dropped before its fields are cleared, so this binding cannot be
        // used again.
        this.holder = null;
        holder.txtTemplateTitle = null;
        holder.txtTemplateDescription = null;
        holder.linearTemplateContainer = null;
    }
}
