/*
 * Binds AddMaterialStoreActivity's view fields to an inflated layout with ButterKnife helpers and
 * routes clicks on the create button to the activity's onViewClicked. The constructor looks up
 * each field by ID. unbind, which may run only once, nulls all of them and detaches the button's
 * listener so the activity and its views can be released.
 */
package com.fensaro.materialStoreModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class AddMaterialStoreActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private AddMaterialStoreActivity target;

    /**
     * Only the create button gets a listener, so it is the one view kept for unbind to detach.
     */
    private View createButtonView;

    public AddMaterialStoreActivity_ViewBinding(final AddMaterialStoreActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its ID is missing from source or the view is of a different class;
        // the quoted field name appears in that exception's message.
        target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txtStoreName, "field 'txtStoreName'", TextView.class);
        target.edtStoreName = Utils.findRequiredViewAsType(source, R.id.edtStoreName, "field 'edtStoreName'", AppCompatEditText.class);
        target.cardStoreName = Utils.findRequiredViewAsType(source, R.id.cardStoreName, "field 'cardStoreName'", CardView.class);
        target.txtClassName = Utils.findRequiredViewAsType(source, R.id.txtClassName, "field 'txtClassName'", TextView.class);
        target.txtClassList = Utils.findRequiredViewAsType(source, R.id.txtClassList, "field 'txtClassList'", TextView.class);
        target.btToggleClassList = Utils.findRequiredViewAsType(source, R.id.btToggleClassList, "field 'btToggleClassList'", ImageView.class);
        target.cbSelectAllClass = Utils.findRequiredViewAsType(source, R.id.cbSelectAllClass, "field 'cbSelectAllClass'", CheckBox.class);
        target.rvSelectClassMaterialList = Utils.findRequiredViewAsType(source, R.id.rvSelectClassMaterialList, "field 'rvSelectClassMaterialList'", RecyclerView.class);
        target.lytExpandClassList = Utils.findRequiredViewAsType(source, R.id.lytExpandClassList, "field 'lytExpandClassList'", LinearLayout.class);
        target.cardViewClassList = Utils.findRequiredViewAsType(source, R.id.cardViewClassList, "field 'cardViewClassList'", CardView.class);
        target.nsvClassList = Utils.findRequiredViewAsType(source, R.id.nsvClassList, "field 'nsvClassList'", NestedScrollView.class);
        target.txtOtherCanUploadMaterial = Utils.findRequiredViewAsType(source, R.id.txtOtherCanUploadMaterial, "field 'txtOtherCanUploadMaterial'", TextView.class);
        target.radioBtnNoUpload = Utils.findRequiredViewAsType(source, R.id.radioBtnNoUpload, "field 'radioBtnNoUpload'", AppCompatRadioButton.class);
        target.radioBtnYesUpload = Utils.findRequiredViewAsType(source, R.id.radioBtnYesUpload, "field 'radioBtnYesUpload'", AppCompatRadioButton.class);
        target.llStoreUpload = Utils.findRequiredViewAsType(source, R.id.llStoreUpload, "field 'llStoreUpload'", LinearLayout.class);
        target.radioGroupStoreUpload = Utils.findRequiredViewAsType(source, R.id.radioGroupStoreUpload, "field 'radioGroupStoreUpload'", RadioGroup.class);
        // The message names both the field and the method because this one view serves both roles.
        view = Utils.findRequiredView(source, R.id.btnCreate, "field 'btnCreate' and method 'onViewClicked'");
        target.btnCreate = Utils.castView(view, R.id.btnCreate, "field 'btnCreate'", Button.class);
        createButtonView = view;
        // Debouncing drops a repeat click that arrives before the first is handled, so one double
        // tap does not send two create or update requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // onViewClicked switches on the view ID, and btnCreate is the ID it handles.
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AddMaterialStoreActivity target = this.target;
        // Calling unbind twice throws here instead of failing later on the nulled listener field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All seventeen view fields are nulled so the activity holds no views after release.
        target.txtStoreName = null;
        target.edtStoreName = null;
        target.cardStoreName = null;
        target.txtClassName = null;
        target.txtClassList = null;
        target.btToggleClassList = null;
        target.cbSelectAllClass = null;
        target.rvSelectClassMaterialList = null;
        target.lytExpandClassList = null;
        target.cardViewClassList = null;
        target.nsvClassList = null;
        target.txtOtherCanUploadMaterial = null;
        target.radioBtnNoUpload = null;
        target.radioBtnYesUpload = null;
        target.llStoreUpload = null;
        target.radioGroupStoreUpload = null;
        target.btnCreate = null;

        // Detaching the listener drops the anonymous class's reference to target.
        createButtonView.setOnClickListener(null);
        createButtonView = null;
    }
}
