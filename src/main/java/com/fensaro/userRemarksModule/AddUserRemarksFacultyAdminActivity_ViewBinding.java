/*
 * Binds the views of the add-remarks layout to fields of AddUserRemarksFacultyAdminActivity using
 * Butter Knife's Utils helpers, and later releases them. The constructor looks up every view by
 * its R.id inside the given source view; the findRequired helpers throw if an id is missing or the
 * view has another type, so the layout must contain every id listed here. The four attachment
 * buttons and btnAdd are also kept as plain View fields, because each gets a click listener that
 * unbind() has to detach. unbind() can run only once after construction; a second call throws
 * IllegalStateException.
 */
package com.fensaro.userRemarksModule;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.announcement.Utils.LockableScrollView;
import com.school365.csi.R;

public class AddUserRemarksFacultyAdminActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind() sets this to null, and that null is how a
     * repeated unbind is detected.
     */
    private AddUserRemarksFacultyAdminActivity target;

    /**
     * Image attachment button as a plain View, kept so unbind() can remove its click listener.
     */
    private View view7263;
    /**
     * Video attachment button as a plain View, kept for listener removal in unbind().
     */
    private View view7261;
    /**
     * Document attachment button as a plain View, kept for listener removal in unbind().
     */
    private View view7264;

    /**
     * Audio attachment button as a plain View, kept for listener removal in unbind().
     */
    private View view7260;

    /**
     * The add button (btnAdd) as a plain View, kept for listener removal in unbind().
     */
    private View view7269;

    /**
     * Fills each field of target from source; the quoted string in each call names the field, and
     * the method too for clickable views, so a failed lookup reports which binding broke. No
     * lookup depends on another, except that each clickable button is found as a raw View before
     * it is cast and given a listener.
     */
    public AddUserRemarksFacultyAdminActivity_ViewBinding(AddUserRemarksFacultyAdminActivity target, View source) {
        this.target = target;

        // Plain views are found and cast in one step by findRequiredViewAsType; they get no
        // listeners here.
        target.imgFilterList = Utils.findRequiredViewAsType(source, R.id.imgFilterList, "field 'imgFilterList'", ImageButton.class);
        target.txtUser = Utils.findRequiredViewAsType(source, R.id.txtUser, "field 'txtUser'", TextView.class);
        target.txtSelectedFilterType = Utils.findRequiredViewAsType(source, R.id.txtSelectedFilterType, "field 'txtSelectedFilterType'", TextView.class);
        target.edtSearchUser = Utils.findRequiredViewAsType(source, R.id.edtSearchUser, "field 'edtSearchUser'", EditText.class);
        target.btToggleSelectedUserList = Utils.findRequiredViewAsType(source, R.id.btToggleSelectedUserList, "field 'btToggleSelectedUserList'", ImageView.class);
        target.rvSelectedUser = Utils.findRequiredViewAsType(source, R.id.rvSelectedUser, "field 'rvSelectedUser'", RecyclerView.class);
        target.lytExpandListSelectedUser = Utils.findRequiredViewAsType(source, R.id.lytExpandListSelectedUser, "field 'lytExpandListSelectedUser'", LinearLayout.class);
        target.llPopupRef = Utils.findRequiredViewAsType(source, R.id.llPopupRef, "field 'llPopupRef'", LinearLayout.class);
        target.cardSearchUser = Utils.findRequiredViewAsType(source, R.id.cardSearchUser, "field 'cardSearchUser'", CardView.class);
        target.nestedScrollViewSearchUser = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewSearchUser, "field 'nestedScrollViewSearchUser'", NestedScrollView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edtTitle'", AppCompatEditText.class);
        target.cardTitle = Utils.findRequiredViewAsType(source, R.id.cardTitle, "field 'cardTitle'", CardView.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
        target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edtDescription, "field 'edtDescription'", AppCompatEditText.class);
        target.cardDescription = Utils.findRequiredViewAsType(source, R.id.cardDescription, "field 'cardDescription'", CardView.class);
        target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
        target.btToggleTypeList = Utils.findRequiredViewAsType(source, R.id.btToggleTypeList, "field 'btToggleTypeList'", ImageView.class);
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'rvType'", RecyclerView.class);
        target.lytExpandTypeList = Utils.findRequiredViewAsType(source, R.id.lytExpandTypeList, "field 'lytExpandTypeList'", LinearLayout.class);
        target.cardType = Utils.findRequiredViewAsType(source, R.id.cardType, "field 'cardType'", CardView.class);
        target.nsvType = Utils.findRequiredViewAsType(source, R.id.nsvType, "field 'nsvType'", NestedScrollView.class);
        target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
        target.txtWordCount = Utils.findRequiredViewAsType(source, R.id.txtWordCount, "field 'txtWordCount'", TextView.class);
        target.btToggleCategoryList = Utils.findRequiredViewAsType(source, R.id.btToggleCategoryList, "field 'btToggleCategoryList'", ImageView.class);
        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
        target.lytExpandCategoryList = Utils.findRequiredViewAsType(source, R.id.lytExpandCategoryList, "field 'lytExpandCategoryList'", LinearLayout.class);
        target.cardCategory = Utils.findRequiredViewAsType(source, R.id.cardCategory, "field 'cardCategory'", CardView.class);
        target.nsvCategory = Utils.findRequiredViewAsType(source, R.id.nsvCategory, "field 'nsvCategory'", NestedScrollView.class);
        // Clickable buttons take three steps: findRequiredView returns the raw View, castView
        // checks it is an ImageView and stores it on target, and a listener built from this
        // binding and target is attached to the raw View.
        view7263 = Utils.findRequiredView(source, R.id.btnAddEventAttachmentImage, "field 'btnAddEventAttachmentImage' and method 'onViewClicked'");
        target.btnAddEventAttachmentImage = Utils.castView(view7263, R.id.btnAddEventAttachmentImage, "field 'btnAddEventAttachmentImage'", ImageView.class);
        // Each of the five clickable buttons gets its own listener class, all constructed with the
        // same two arguments.
        view7263.setOnClickListener(new AddRemarksClickAction(this, target));
        view7261 = Utils.findRequiredView(source, R.id.btnAddEventAttachmentVideo, "field 'btnAddEventAttachmentVideo' and method 'onViewClicked'");
        target.btnAddEventAttachmentVideo = Utils.castView(view7261, R.id.btnAddEventAttachmentVideo, "field 'btnAddEventAttachmentVideo'", ImageView.class);
        view7261.setOnClickListener(new AddRemarksClickBinder(this, target));
        view7264 = Utils.findRequiredView(source, R.id.btnAddEventAttachmentDocument, "field 'btnAddEventAttachmentDocument' and method 'onViewClicked'");
        target.btnAddEventAttachmentDocument = Utils.castView(view7264, R.id.btnAddEventAttachmentDocument, "field 'btnAddEventAttachmentDocument'", ImageView.class);
        view7264.setOnClickListener(new AddRemarksViewClickAction(this, target));
        view7260 = Utils.findRequiredView(source, R.id.btnAddEventAttachmentAudio, "field 'btnAddEventAttachmentAudio' and method 'onViewClicked'");
        target.btnAddEventAttachmentAudio = Utils.castView(view7260, R.id.btnAddEventAttachmentAudio, "field 'btnAddEventAttachmentAudio'", ImageView.class);
        view7260.setOnClickListener(new AddRemarksViewClickBinder(this, target));
        // The calendar icon is bound as a field only; no click listener is set on it here.
        target.imgFromDateCalIcon = Utils.findRequiredViewAsType(source, R.id.imgFromDateCalIcon, "field 'imgFromDateCalIcon'", ImageView.class);
        target.llAddEventAttachmentMaterial = Utils.findRequiredViewAsType(source, R.id.llAddEventAttachmentMaterial, "field 'llAddEventAttachmentMaterial'", LinearLayout.class);
        target.lvAddEventList = Utils.findRequiredViewAsType(source, R.id.lvAddEventList, "field 'lvAddEventList'", RecyclerView.class);
        // The two radio buttons and their RadioGroup are bound separately, so the activity can
        // read either the buttons or the group.
        target.rbPublic = Utils.findRequiredViewAsType(source, R.id.rbPublic, "field 'rbPublic'", AppCompatRadioButton.class);
        target.rbPrivate = Utils.findRequiredViewAsType(source, R.id.rbPrivate, "field 'rbPrivate'", AppCompatRadioButton.class);
        target.rgRemarkPublishType = Utils.findRequiredViewAsType(source, R.id.rgRemarkPublishType, "field 'rgRemarkPublishType'", RadioGroup.class);
        target.cbSendNotification = Utils.findRequiredViewAsType(source, R.id.cbSendNotification, "field 'cbSendNotification'", CheckBox.class);
        // btnAdd follows the same three steps as the attachment buttons, but castView checks for a
        // Button instead of an ImageView.
        view7269 = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view7269, R.id.btnAdd, "field 'btnAdd'", Button.class);
        view7269.setOnClickListener(new AddRemarksOnClickAction(this, target));
        // Bound as LockableScrollView rather than a plain ScrollView, so the field keeps that
        // subtype's extra methods.
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", LockableScrollView.class);
        target.progressbarAdd = Utils.findRequiredViewAsType(source, R.id.progressbarAdd, "field 'progressbarAdd'", ProgressBar.class);
        target.cbAddAsInstituteAchivment = Utils.findRequiredViewAsType(source, R.id.cbAddAsInstituteAchivment, "field 'cbAddAsInstituteAchivment'", CheckBox.class);
        target.edtRemarkDate = Utils.findRequiredViewAsType(source, R.id.edtRemarkDate, "field 'edtRemarkDate'", AppCompatEditText.class);
        target.remarkDateCard = Utils.findRequiredViewAsType(source, R.id.remarkDateCard, "field 'remarkDateCard'", CardView.class);
    }

    /**
     * Reverses the constructor: it nulls this.target first so a repeated call fails, then clears
     * every field set on the activity, then detaches the five click listeners and drops the kept
     * button views.
     */
    @Override
    public void unbind() {
        // Copied to a local because this.target is cleared at once, while the activity's fields
        // still have to be cleared through it.
        AddUserRemarksFacultyAdminActivity target = this.target;
        // On a second call this.target is already null from the first, so the call stops here
        // before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is set back to null, so the activity holds no
        // view references after unbinding.
        target.imgFilterList = null;
        target.txtUser = null;
        target.txtSelectedFilterType = null;
        target.edtSearchUser = null;
        target.btToggleSelectedUserList = null;
        target.rvSelectedUser = null;
        target.lytExpandListSelectedUser = null;
        target.llPopupRef = null;
        target.cardSearchUser = null;
        target.nestedScrollViewSearchUser = null;
        target.progressBar = null;
        target.txtTitle = null;
        target.edtTitle = null;
        target.cardTitle = null;
        target.txtDescription = null;
        target.edtDescription = null;
        target.cardDescription = null;
        target.txtType = null;
        target.btToggleTypeList = null;
        target.rvType = null;
        target.lytExpandTypeList = null;
        target.cardType = null;
        target.nsvType = null;
        target.txtCategory = null;
        target.txtWordCount = null;
        target.btToggleCategoryList = null;
        target.rvCategory = null;
        target.lytExpandCategoryList = null;
        target.cardCategory = null;
        target.nsvCategory = null;
        target.btnAddEventAttachmentImage = null;
        target.btnAddEventAttachmentVideo = null;
        target.btnAddEventAttachmentDocument = null;
        target.btnAddEventAttachmentAudio = null;
        target.imgFromDateCalIcon = null;
        target.llAddEventAttachmentMaterial = null;
        target.lvAddEventList = null;
        target.rbPublic = null;
        target.rbPrivate = null;
        target.rgRemarkPublishType = null;
        target.cbSendNotification = null;
        target.btnAdd = null;
        target.scrollview = null;
        target.progressbarAdd = null;
        target.cbAddAsInstituteAchivment = null;
        target.edtRemarkDate = null;
        target.remarkDateCard = null;

        // Removing each listener cuts the link from the button to the listener object, which was
        // built with this binding and the activity.
        view7263.setOnClickListener(null);
        view7263 = null;
        view7261.setOnClickListener(null);
        view7261 = null;
        view7264.setOnClickListener(null);
        view7264 = null;
        view7260.setOnClickListener(null);
        view7260 = null;
        view7269.setOnClickListener(null);
        view7269 = null;
    }
}
