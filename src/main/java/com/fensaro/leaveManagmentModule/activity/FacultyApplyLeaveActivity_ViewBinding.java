/*
 * Connects every view field of the apply-leave screen to its widget in the inflated layout and
 * attaches click actions to six widgets: the from-date and to-date fields, the apply button, the
 * image and document attachment buttons and the remove-file icon. The constructor runs once
 * against the root view, and each click action is built from this binding and the activity. unbind
 * nulls all fields, then detaches the six listeners through the views it kept, and throws if
 * called a second time.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.school365.csi.R;

public class FacultyApplyLeaveActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as already released.
     */
    private FacultyApplyLeaveActivity target;

    /**
     * The clickable widgets are also kept as plain views so unbind can detach their listeners
     * after the activity's typed fields have been nulled.
     */
    private View fromDateView;
    private View toDateView;
    private View applyButtonView;
    private View attachImageView;
    private View attachDocumentView;
    private View removeFileView;

    public FacultyApplyLeaveActivity_ViewBinding(final FacultyApplyLeaveActivity target, View source) {
        this.target = target;

        // Reused for each clickable widget: it is found, cast into the typed field, saved and
        // given its listener.
        View view;
        // The description string goes into the exception message if the id is missing, naming both
        // the field and the click method it serves.
        view = Utils.findRequiredView(source, R.id.etLeaveApplyFromDate, "field 'etLeaveApplyFromDate' and method 'onViewClicked'");
        // castView checks that the found widget is an EditText and throws with the field name if
        // it is not.
        target.etLeaveApplyFromDate = Utils.castView(view, R.id.etLeaveApplyFromDate, "field 'etLeaveApplyFromDate'", EditText.class);
        fromDateView = view;
        // The from-date and to-date fields each get their own listener class, so the two date taps
        // arrive by separate paths.
        view.setOnClickListener(new ApplyLeaveClickListener1(this, target));
        target.txtLeaveApplyFromDate = Utils.findRequiredViewAsType(source, R.id.txtLeaveApplyFromDate, "field 'txtLeaveApplyFromDate'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.etLeaveApplyToDate, "field 'etLeaveApplyToDate' and method 'onViewClicked'");
        target.etLeaveApplyToDate = Utils.castView(view, R.id.etLeaveApplyToDate, "field 'etLeaveApplyToDate'", EditText.class);
        toDateView = view;
        view.setOnClickListener(new ApplyLeaveClickListener2(this, target));
        target.txtLeaveApplyToDate = Utils.findRequiredViewAsType(source, R.id.txtLeaveApplyToDate, "field 'txtLeaveApplyToDate'", TextInputLayout.class);
        // This binding attaches no selection listener to any of the spinners.
        target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", AppCompatSpinner.class);
        target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", AppCompatSpinner.class);
        target.etLeaveReason = Utils.findRequiredViewAsType(source, R.id.etLeaveReason, "field 'etLeaveReason'", EditText.class);
        target.txtLeaveReason = Utils.findRequiredViewAsType(source, R.id.txtLeaveReason, "field 'txtLeaveReason'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'onViewClicked'");
        target.btnApply = Utils.castView(view, R.id.btnApply, "field 'btnApply'", Button.class);
        applyButtonView = view;
        // ApplyLeaveClickListener3 handles the apply button; the binding only wires it and does no
        // checks on the form itself.
        view.setOnClickListener(new ApplyLeaveClickListener3(this, target));
        // The container, progress bar and no-connection views are bound plainly; their visibility
        // is changed by the activity and its listeners.
        target.viewContainer = Utils.findRequiredViewAsType(source, R.id.viewContainer, "field 'viewContainer'", LinearLayout.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        // The field name differs from the layout id here: mainContainer is bound to rlayout1, so
        // renaming either side means updating this line.
        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.rlayout1, "field 'mainContainer'", RelativeLayout.class);
        target.textspinner1 = Utils.findRequiredViewAsType(source, R.id.textspinner1, "field 'textspinner1'", TextInputLayout.class);
        target.textspinner2 = Utils.findRequiredViewAsType(source, R.id.textspinner2, "field 'textspinner2'", TextInputLayout.class);
        target.llspinnerPartial = Utils.findRequiredViewAsType(source, R.id.llspinnerPartial, "field 'llspinnerPartial'", LinearLayout.class);
        target.txtnumOfleaves = Utils.findRequiredViewAsType(source, R.id.txtnumOfleaves, "field 'txtnumOfleaves'", TextView.class);
        target.txtTotaldaysCount = Utils.findRequiredViewAsType(source, R.id.txtTotaldaysCount, "field 'txtTotaldaysCount'", TextView.class);
        target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scrollContainer, "field 'scrollContainer'", ScrollView.class);
        target.spinnerLeaveGroup = Utils.findRequiredViewAsType(source, R.id.spinnerLeaveGroup, "field 'spinnerLeaveGroup'", AppCompatSpinner.class);
        // lytNoConnection maps to lyt_no_connection and noConnectionContainer to
        // no_connection_container; these ids do not match the field names.
        target.lytNoConnection = Utils.findRequiredViewAsType(source, R.id.lyt_no_connection, "field 'lytNoConnection'", LinearLayout.class);
        target.imgConnection = Utils.findRequiredViewAsType(source, R.id.imgConnection, "field 'imgConnection'", ImageView.class);
        target.txtConnectionTitle = Utils.findRequiredViewAsType(source, R.id.txtConnectionTitle, "field 'txtConnectionTitle'", TextView.class);
        target.txtPartialTitle = Utils.findRequiredViewAsType(source, R.id.txtPartialTitle, "field 'txtPartialTitle'", TextView.class);
        target.noConnectionContainer = Utils.findRequiredViewAsType(source, R.id.no_connection_container, "field 'noConnectionContainer'", RelativeLayout.class);
        target.txtAddAllAttechment = Utils.findRequiredViewAsType(source, R.id.txtAddAllAttechment, "field 'txtAddAllAttechment'", TextView.class);
        // Both attachment buttons are ImageViews used as buttons, each with its own listener
        // class, so image and document picks come in through different handlers.
        view = Utils.findRequiredView(source, R.id.btnAddEventAttachmentImage, "field 'btnAddEventAttachmentImage' and method 'onViewClicked'");
        target.btnAddEventAttachmentImage = Utils.castView(view, R.id.btnAddEventAttachmentImage, "field 'btnAddEventAttachmentImage'", ImageView.class);
        attachImageView = view;
        view.setOnClickListener(new ApplyLeaveClickListener4(this, target));
        view = Utils.findRequiredView(source, R.id.btnAddEventAttachmentDocument, "field 'btnAddEventAttachmentDocument' and method 'onViewClicked'");
        target.btnAddEventAttachmentDocument = Utils.castView(view, R.id.btnAddEventAttachmentDocument, "field 'btnAddEventAttachmentDocument'", ImageView.class);
        attachDocumentView = view;
        view.setOnClickListener(new ApplyLeaveClickListener5(this, target));
        target.llAddEventAttachmentMaterial = Utils.findRequiredViewAsType(source, R.id.llAddEventAttachmentMaterial, "field 'llAddEventAttachmentMaterial'", LinearLayout.class);
        target.imgSelectedImage = Utils.findRequiredViewAsType(source, R.id.imgSelectedImage, "field 'imgSelectedImage'", ImageView.class);
        target.txtSelectedFileName = Utils.findRequiredViewAsType(source, R.id.txtSelectedFileName, "field 'txtSelectedFileName'", TextView.class);
        // The remove-file icon gets the sixth and last click action; no widget bound after it has
        // a listener.
        view = Utils.findRequiredView(source, R.id.imgRemoveSelectedFile, "field 'imgRemoveSelectedFile' and method 'onViewClicked'");
        target.imgRemoveSelectedFile = Utils.castView(view, R.id.imgRemoveSelectedFile, "field 'imgRemoveSelectedFile'", ImageView.class);
        removeFileView = view;
        view.setOnClickListener(new ApplyLeaveClickListener6(this, target));
        target.linearSelectedFileContainer = Utils.findRequiredViewAsType(source, R.id.linearSelectedFileContainer, "field 'linearSelectedFileContainer'", LinearLayout.class);
        target.spinnerReason = Utils.findRequiredViewAsType(source, R.id.spinnerReason, "field 'spinnerReason'", AppCompatSpinner.class);
        // The sandwich break-up texts and their container are display-only here, bound without
        // listeners.
        target.txtSandwichBreakUpBefore = Utils.findRequiredViewAsType(source, R.id.txtSandwichBreakUpBefore, "field 'txtSandwichBreakUpBefore'", TextView.class);
        target.txtSandwichBreakUpAfter = Utils.findRequiredViewAsType(source, R.id.txtSandwichBreakUpAfter, "field 'txtSandwichBreakUpAfter'", TextView.class);
        target.linearSandwichContainer = Utils.findRequiredViewAsType(source, R.id.linearSandwichContainer, "field 'linearSandwichContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so a second unbind finds
        // null and throws instead of running again.
        FacultyApplyLeaveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here; a field added to the constructor
        // needs a matching line in this list.
        target.etLeaveApplyFromDate = null;
        target.txtLeaveApplyFromDate = null;
        target.etLeaveApplyToDate = null;
        target.txtLeaveApplyToDate = null;
        target.spinner1 = null;
        target.spinner2 = null;
        target.etLeaveReason = null;
        target.txtLeaveReason = null;
        target.btnApply = null;
        target.viewContainer = null;
        target.progressbar = null;
        target.mainContainer = null;
        target.textspinner1 = null;
        target.textspinner2 = null;
        target.llspinnerPartial = null;
        target.txtnumOfleaves = null;
        target.txtTotaldaysCount = null;
        target.scrollContainer = null;
        target.spinnerLeaveGroup = null;
        target.lytNoConnection = null;
        target.imgConnection = null;
        target.txtConnectionTitle = null;
        target.txtPartialTitle = null;
        target.noConnectionContainer = null;
        target.txtAddAllAttechment = null;
        target.btnAddEventAttachmentImage = null;
        target.btnAddEventAttachmentDocument = null;
        target.llAddEventAttachmentMaterial = null;
        target.imgSelectedImage = null;
        target.txtSelectedFileName = null;
        target.imgRemoveSelectedFile = null;
        target.linearSelectedFileContainer = null;
        target.spinnerReason = null;
        target.txtSandwichBreakUpBefore = null;
        target.txtSandwichBreakUpAfter = null;
        target.linearSandwichContainer = null;

        // Listeners are removed through the saved views because the activity fields for these same
        // widgets were nulled above.
        fromDateView.setOnClickListener(null);
        fromDateView = null;
        toDateView.setOnClickListener(null);
        toDateView = null;
        applyButtonView.setOnClickListener(null);
        applyButtonView = null;
        attachImageView.setOnClickListener(null);
        attachImageView = null;
        attachDocumentView.setOnClickListener(null);
        attachDocumentView = null;
        removeFileView.setOnClickListener(null);
        removeFileView = null;

    }
}
