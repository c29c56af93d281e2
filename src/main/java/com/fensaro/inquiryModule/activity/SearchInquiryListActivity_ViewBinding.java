/*
 * Connects SearchInquiryListActivity's ButterKnife fields to views found under the given root
 * view. Clicks on the cancel icon and the category card are routed to listeners that hold both
 * this binding and the activity. unbind undoes this: it nulls each field, detaches both click
 * listeners and drops the target, and a second call throws IllegalStateException.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class SearchInquiryListActivity_ViewBinding implements Unbinder {
    private View cardCategoryView;
    private View imgCancelView;
    private SearchInquiryListActivity target;

    /**
     * Each required lookup throws an exception naming the field if its id is absent, so the layout
     * must contain all seven views.
     */
    public SearchInquiryListActivity_ViewBinding(final SearchInquiryListActivity target, View source) {
        this.target = target;
        target.mRecyclerViewInquiry = Utils.findRequiredViewAsType(source, R.id.recyclerViewInquiryList, "field 'mRecyclerViewInquiry'", RecyclerView.class);
        target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        View view = Utils.findRequiredView(source, R.id.imgCancle, "field 'imgCancle' and method 'onViewClicked'");
        target.imgCancle = Utils.castView(view, R.id.imgCancle, "field 'imgCancle'", ImageView.class);
        // The raw clickable views are kept so that unbind can remove their click listeners.
        this.imgCancelView = view;
        view.setOnClickListener(new SearchInquiryListClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.cardCategory, "field 'cardCategory' and method 'onViewClicked'");
        target.cardCategory = Utils.castView(view, R.id.cardCategory, "field 'cardCategory'", CardView.class);
        this.cardCategoryView = view;
        view.setOnClickListener(new SearchInquiryListViewClickListener(this, target));
        target.txtNoDataAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDataAvailable, "field 'txtNoDataAvailable'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchInquiryListActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecyclerViewInquiry = null;
        target.txtCategory = null;
        target.edtSearch = null;
        target.progressBar = null;
        target.imgCancle = null;
        target.cardCategory = null;
        target.txtNoDataAvailable = null;
        // Removing the listeners stops these views from still referring to the binding and,
        // through it, the activity.
        this.imgCancelView.setOnClickListener(null);
        this.imgCancelView = null;
        this.cardCategoryView.setOnClickListener(null);
        this.cardCategoryView = null;
    }
}
