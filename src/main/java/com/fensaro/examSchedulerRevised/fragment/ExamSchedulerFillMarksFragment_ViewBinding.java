/*
 * Binds the fill-marks fragment to its layout. The constructor finds four views in the source view
 * and stores them in the fragment's fields. It also attaches click listeners to the submit button
 * and the sort label, and both forward to the fragment's onViewClicked. unbind clears those fields
 * and listeners. It works once per binding: a second call finds target null and throws.
 */
package com.fensaro.examSchedulerRevised.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class ExamSchedulerFillMarksFragment_ViewBinding implements Unbinder {
    private ExamSchedulerFillMarksFragment target;

    private View submitView;

    private View sortByView;

    public ExamSchedulerFillMarksFragment_ViewBinding(final ExamSchedulerFillMarksFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws, with the description string in its message, when the id
        // is not in the layout, so a missing view stops binding at that point.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        // The view is kept separately from the fragment field because unbind nulls the fragment
        // fields before it removes this listener.
        submitView = view;
        view.setOnClickListener(new FillMarksSubmitClickListener(this, target));
        target.linearRecyclerViewContainer = Utils.findRequiredViewAsType(source, R.id.linearRecyclerViewContainer, "field 'linearRecyclerViewContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.txtSortBy, "field 'txtSortBy' and method 'onViewClicked'");
        target.txtSortBy = Utils.castView(view, R.id.txtSortBy, "field 'txtSortBy'", TextView.class);
        sortByView = view;
        view.setOnClickListener(new FillMarksSortClickListener(this, target));
    }

    @Override
    public void unbind() {
        ExamSchedulerFillMarksFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.btnSubmit = null;
        target.linearRecyclerViewContainer = null;
        target.txtSortBy = null;

        submitView.setOnClickListener(null);
        submitView = null;
        sortByView.setOnClickListener(null);
        sortByView = null;
    }
}
