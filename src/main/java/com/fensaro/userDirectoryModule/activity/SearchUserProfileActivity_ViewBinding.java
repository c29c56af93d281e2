/*
 * Connects the views of a SearchUserProfileActivity layout to the activity's fields, attaches
 * click listeners, and undoes both in unbind. The constructor looks up each id under the source
 * view, casts it to the field's type and writes it straight into the activity, so those fields
 * must be reachable from this package. Five views also get their own listener object, built from
 * this binding and the activity. Each of those raw views is kept here so unbind can detach its
 * listener later. unbind may run only once per binding: it clears the activity fields first, then
 * the listeners.
 */
package com.fensaro.userDirectoryModule.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

/**
 * Holds the activity and the five clickable views between binding and unbinding; a null target
 * marks a binding that has already been cleared.
 */
public class SearchUserProfileActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first in unbind, which is how a second unbind call is
     * detected.
     */
    private SearchUserProfileActivity target;
    /**
     * Plain View references, kept apart from the activity's typed fields, because unbind nulls
     * those fields before it removes the listeners from these views.
     */
    private View imgCancleView;
    private View imgQRCodeView;
    private View cardCategoryView;
    private View qrCardView;
    private View cardViewUserSummeryView;

    /**
     * Precondition: source must contain every id used below, each with a view of the stated type.
     * Otherwise Utils throws IllegalStateException, and the text passed in, such as "field
     * 'txtCategory'", names the member in the message. Binding stops at the first failure and
     * nothing is rolled back, so fields assigned earlier stay set.
     */
    public SearchUserProfileActivity_ViewBinding(SearchUserProfileActivity target, View source) {
        this.target = target;
        target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rvSearchResult, "field 'rvSearchResult'", RecyclerView.class);
        // Clickable views are fetched as a plain View first, so the same object can be cast for
        // the field, stored for unbind and given a listener. Example: if the layout held a
        // TextView under imgCancle, castView would throw here and no listener would be attached.
        View view = Utils.findRequiredView(source, R.id.imgCancle, "field 'imgCancle' and method 'onViewClicked'");
        target.imgCancle = Utils.castView(view, R.id.imgCancle, "field 'imgCancle'", ImageView.class);
        this.imgCancleView = view;
        // Each clickable view gets a distinct listener class, constructed with this binding and
        // the activity.
        view.setOnClickListener(new SearchUserProfileClickListener1(this, target));
        view = Utils.findRequiredView(source, R.id.imgQRCode, "field 'imgQRCode' and method 'onViewClicked'");
        target.imgQRCode = Utils.castView(view, R.id.imgQRCode, "field 'imgQRCode'", ImageView.class);
        this.imgQRCodeView = view;
        view.setOnClickListener(new SearchUserProfileClickListener2(this, target));
        // The field mainContainer is bound to the id main_container; the description string
        // carries the field name, not the id.
        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cardCategory, "field 'cardCategory' and method 'onViewClicked'");
        target.cardCategory = Utils.castView(view, R.id.cardCategory, "field 'cardCategory'", CardView.class);
        this.cardCategoryView = view;
        view.setOnClickListener(new SearchUserProfileClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.qrCard, "field 'qrCard' and method 'onViewClicked'");
        target.qrCard = Utils.castView(view, R.id.qrCard, "field 'qrCard'", CardView.class);
        this.qrCardView = view;
        view.setOnClickListener(new SearchUserProfileClickListener4(this, target));
        target.txtNoDataAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDataAvailable, "field 'txtNoDataAvailable'", TextView.class);
        target.txtOr = Utils.findRequiredViewAsType(source, R.id.txtOr, "field 'txtOr'", TextView.class);
        target.cardViewBottomSheet = Utils.findRequiredViewAsType(source, R.id.cardViewBottomSheet, "field 'cardViewBottomSheet'", CardView.class);
        target.linearRecyclerView = Utils.findRequiredViewAsType(source, R.id.linearRecyclerView, "field 'linearRecyclerView'", LinearLayout.class);
        // viewBlur is fetched as a plain View, so any widget type under that id is accepted.
        target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
        target.txtUserSummery = Utils.findRequiredViewAsType(source, R.id.txtUserSummery, "field 'txtUserSummery'", TextView.class);
        target.ll_viewUsersSummery = Utils.findRequiredViewAsType(source, R.id.ll_viewUsersSummery, "field 'll_viewUsersSummery'", LinearLayout.class);
        // Uses its own local variable instead of reusing view, but follows the same lookup, cast,
        // store and listener steps as the other four clickable views.
        View userSummeryView = Utils.findRequiredView(source, R.id.cardViewUserSummery, "field 'cardViewUserSummery' and method 'onViewClicked'");
        target.cardViewUserSummery = Utils.castView(userSummeryView, R.id.cardViewUserSummery, "field 'cardViewUserSummery'", CardView.class);
        this.cardViewUserSummeryView = userSummeryView;
        userSummeryView.setOnClickListener(new SearchUserProfileClickListener5(this, target));
    }

    @Override
    public void unbind() {
        // Reads target into a local and then nulls the field before any other work, so a repeated
        // call finds null and throws instead of touching cleared state.
        SearchUserProfileActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // All 17 activity fields set by the constructor are nulled, so the activity no longer
            // holds these views after unbinding.
            target.txtCategory = null;
            target.edtSearch = null;
            target.progressBar = null;
            target.rvSearchResult = null;
            target.imgCancle = null;
            target.imgQRCode = null;
            target.mainContainer = null;
            target.cardCategory = null;
            target.qrCard = null;
            target.txtNoDataAvailable = null;
            target.txtOr = null;
            target.cardViewBottomSheet = null;
            target.linearRecyclerView = null;
            target.viewBlur = null;
            target.txtUserSummery = null;
            target.ll_viewUsersSummery = null;
            target.cardViewUserSummery = null;
            // Listeners are removed through the stored views because the matching activity fields
            // were just cleared; each stored reference is dropped right after.
            this.imgCancleView.setOnClickListener(null);
            this.imgCancleView = null;
            this.imgQRCodeView.setOnClickListener(null);
            this.imgQRCodeView = null;
            this.cardCategoryView.setOnClickListener(null);
            this.cardCategoryView = null;
            this.qrCardView.setOnClickListener(null);
            this.qrCardView = null;
            this.cardViewUserSummeryView.setOnClickListener(null);
            this.cardViewUserSummeryView = null;
        }
    }
}
