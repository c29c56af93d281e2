/*
 * Connects AddWalletMoneyActivity's view fields to views found by resource id under a source view,
 * and attaches click listeners to the cheque date, payment date and submit button. Every lookup is
 * required: a missing id or a view of the wrong type throws at bind time with the field name in
 * the message, before the activity's initViews runs. unbind undoes this by clearing every field,
 * removing the three listeners and dropping the target; a second unbind throws.
 */
package com.fensaro.walletModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class AddWalletMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind; null marks the bindings as cleared.
     */
    private AddWalletMoneyActivity target;

    /**
     * The three views that get click listeners are kept here so unbind can remove those listeners
     * after the activity's fields are nulled.
     */
    private View chequeDateView;
    private View submitPaymentView;
    private View paymentDateView;

    public AddWalletMoneyActivity_ViewBinding(final AddWalletMoneyActivity target, View source) {
        this.target = target;

        // Scratch reference for views that also get a listener: each is found untyped first, cast
        // into its field, then stored and given its listener.
        View view;
        // Looks the id up under source and casts it to TextView; either failure throws
        // IllegalStateException whose message names the field.
        target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
        target.recyclerViewPaymentType = Utils.findRequiredViewAsType(source, R.id.recyclerViewPaymentType, "field 'recyclerViewPaymentType'", RecyclerView.class);
        target.linearPaymentTypeContainer = Utils.findRequiredViewAsType(source, R.id.linearPaymentTypeContainer, "field 'linearPaymentTypeContainer'", LinearLayout.class);
        target.cardType = Utils.findRequiredViewAsType(source, R.id.cardType, "field 'cardType'", CardView.class);
        target.nsvPaymentType = Utils.findRequiredViewAsType(source, R.id.nsvPaymentType, "field 'nsvPaymentType'", NestedScrollView.class);
        target.etChequeNumber = Utils.findRequiredViewAsType(source, R.id.etChequeNumber, "field 'etChequeNumber'", AppCompatEditText.class);
        // The description names onViewClicked, the activity handler whose txtChequeDate case opens
        // the date picker.
        view = Utils.findRequiredView(source, R.id.txtChequeDate, "field 'txtChequeDate' and method 'onViewClicked'");
        target.txtChequeDate = Utils.castView(view, R.id.txtChequeDate, "field 'txtChequeDate'", TextView.class);
        chequeDateView = view;
        // The listener object receives both this binding and the target activity.
        view.setOnClickListener(new ClickActionFirst(this, target));
        target.etChequeBankName = Utils.findRequiredViewAsType(source, R.id.etChequeBankName, "field 'etChequeBankName'", AppCompatEditText.class);
        target.etChequeBankBranchName = Utils.findRequiredViewAsType(source, R.id.etChequeBankBranchName, "field 'etChequeBankBranchName'", AppCompatEditText.class);
        target.linearChequeDetailsContainer = Utils.findRequiredViewAsType(source, R.id.linearChequeDetailsContainer, "field 'linearChequeDetailsContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.txtPaymentDate, "field 'txtPaymentDate' and method 'onViewClicked'");
        target.txtPaymentDate = Utils.castView(view, R.id.txtPaymentDate, "field 'txtPaymentDate'", TextView.class);
        paymentDateView = view;
        // The payment date gets its own listener class, ClickActionSecond, built the same way.
        view.setOnClickListener(new ClickActionSecond(this, target));
        target.cardViewWalletDate = Utils.findRequiredViewAsType(source, R.id.cardViewWalletDate, "field 'cardViewWalletDate'", CardView.class);
        target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", AppCompatEditText.class);
        target.cardViewDescription = Utils.findRequiredViewAsType(source, R.id.cardViewDescription, "field 'cardViewDescription'", CardView.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", AppCompatEditText.class);
        target.cardViewAmount = Utils.findRequiredViewAsType(source, R.id.cardViewAmount, "field 'cardViewAmount'", CardView.class);
        target.txtCollectionCenter = Utils.findRequiredViewAsType(source, R.id.txtCollectionCenter, "field 'txtCollectionCenter'", TextView.class);
        target.imgCollectionCenter = Utils.findRequiredViewAsType(source, R.id.imgCollectionCenter, "field 'imgCollectionCenter'", ImageView.class);
        target.recyclerViewCollectionCenter = Utils.findRequiredViewAsType(source, R.id.recyclerViewCollectionCenter, "field 'recyclerViewCollectionCenter'", RecyclerView.class);
        target.linearCollectionCenterContainer = Utils.findRequiredViewAsType(source, R.id.linearCollectionCenterContainer, "field 'linearCollectionCenterContainer'", LinearLayout.class);
        target.cardTypeCollectionCenter = Utils.findRequiredViewAsType(source, R.id.cardTypeCollectionCenter, "field 'cardTypeCollectionCenter'", CardView.class);
        target.nsvCollectionCenter = Utils.findRequiredViewAsType(source, R.id.nsvCollectionCenter, "field 'nsvCollectionCenter'", NestedScrollView.class);
        target.imgPaymentModeExpand = Utils.findRequiredViewAsType(source, R.id.imgPaymentModeExpand, "field 'imgPaymentModeExpand'", ImageView.class);
        target.scrollViewParent = Utils.findRequiredViewAsType(source, R.id.scrollViewParent, "field 'scrollViewParent'", ScrollView.class);
        // The submit button follows the same found-then-cast sequence; its description also names
        // onViewClicked, whose btnSubmitPayment case validates and submits.
        view = Utils.findRequiredView(source, R.id.btnSubmitPayment, "field 'btnSubmitPayment' and method 'onViewClicked'");
        target.btnSubmitPayment = Utils.castView(view, R.id.btnSubmitPayment, "field 'btnSubmitPayment'", Button.class);
        submitPaymentView = view;
        view.setOnClickListener(new ClickActionThird(this, target));
        target.txtChequeStatus = Utils.findRequiredViewAsType(source, R.id.txtChequeStatus, "field 'txtChequeStatus'", TextView.class);
        target.imgChequeStatusExpand = Utils.findRequiredViewAsType(source, R.id.imgChequeStatusExpand, "field 'imgChequeStatusExpand'", ImageView.class);
        target.recyclerViewChequeStatus = Utils.findRequiredViewAsType(source, R.id.recyclerViewChequeStatus, "field 'recyclerViewChequeStatus'", RecyclerView.class);
        target.linearChequeStatusContainer = Utils.findRequiredViewAsType(source, R.id.linearChequeStatusContainer, "field 'linearChequeStatusContainer'", LinearLayout.class);
        target.nsvChequeStatus = Utils.findRequiredViewAsType(source, R.id.nsvChequeStatus, "field 'nsvChequeStatus'", NestedScrollView.class);
        target.linearPaymentTypeParent = Utils.findRequiredViewAsType(source, R.id.linearPaymentTypeParent, "field 'linearPaymentTypeParent'", LinearLayout.class);
        target.txtStudentName = Utils.findRequiredViewAsType(source, R.id.txtStudentName, "field 'txtStudentName'", TextView.class);
        // Bound without a cast because the field is declared as a plain View.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.checkBoxStudent = Utils.findRequiredViewAsType(source, R.id.checkBoxStudent, "field 'checkBoxStudent'", CheckBox.class);
        target.checkBoxParent1 = Utils.findRequiredViewAsType(source, R.id.checkBoxParent1, "field 'checkBoxParent1'", CheckBox.class);
        target.checkBoxParent2 = Utils.findRequiredViewAsType(source, R.id.checkBoxParent2, "field 'checkBoxParent2'", CheckBox.class);
    }

    @Override
    public void unbind() {
        // The local copy lets this.target be cleared first while the fields stay reachable; the
        // null check makes a second call throw instead of clearing twice.
        AddWalletMoneyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        // After these assignments any activity method that reads a view field will find null.
        target.txtType = null;
        target.recyclerViewPaymentType = null;
        target.linearPaymentTypeContainer = null;
        target.cardType = null;
        target.nsvPaymentType = null;
        target.etChequeNumber = null;
        target.txtChequeDate = null;
        target.etChequeBankName = null;
        target.etChequeBankBranchName = null;
        target.linearChequeDetailsContainer = null;
        target.txtPaymentDate = null;
        target.cardViewWalletDate = null;
        target.etDescription = null;
        target.cardViewDescription = null;
        target.etAmount = null;
        target.cardViewAmount = null;
        target.txtCollectionCenter = null;
        target.imgCollectionCenter = null;
        target.recyclerViewCollectionCenter = null;
        target.linearCollectionCenterContainer = null;
        target.cardTypeCollectionCenter = null;
        target.nsvCollectionCenter = null;
        target.imgPaymentModeExpand = null;
        target.scrollViewParent = null;
        target.btnSubmitPayment = null;
        target.txtChequeStatus = null;
        target.imgChequeStatusExpand = null;
        target.recyclerViewChequeStatus = null;
        target.linearChequeStatusContainer = null;
        target.nsvChequeStatus = null;
        target.linearPaymentTypeParent = null;
        target.txtStudentName = null;
        target.line = null;
        target.checkBoxStudent = null;
        target.checkBoxParent1 = null;
        target.checkBoxParent2 = null;

        // Listeners are removed through the saved views, since the activity's fields for them are
        // already null; each saved reference is then dropped too.
        chequeDateView.setOnClickListener(null);
        chequeDateView = null;
        paymentDateView.setOnClickListener(null);
        paymentDateView = null;
        submitPaymentView.setOnClickListener(null);
        submitPaymentView = null;
    }
}
