/*
 * Connects the profile activity to its layout. The constructor looks up each required view in the
 * source hierarchy by id, casts it to the field's type and stores it on the activity. For five
 * clickable views it also keeps its own reference and attaches a debounced listener that forwards
 * to the activity's onViewClicked. unbind reverses this by clearing every activity field and
 * detaching those listeners, and it may be called only once per binding.
 */
package com.fensaro.instituteProfile.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InstituteProfileActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which also marks the binding
     * as already unbound.
     */
    private InstituteProfileActivity target;

    /**
     * Clickable views are kept here as plain View references so unbind can detach their listeners
     * after the activity's typed fields have been cleared.
     */
    private View instituteIconView;

    private View callButtonView;

    private View contactButtonView;

    private View visitWebButtonView;

    private View address2View;

    /**
     * Every lookup is required: ButterKnife's Utils throws an IllegalStateException naming the
     * quoted field when an id is absent or the view has the wrong class, so the layout must
     * contain all of these ids.
     */
    public InstituteProfileActivity_ViewBinding(final InstituteProfileActivity target, View source) {
        this.target = target;

        // The local is reused for each clickable view, holding the untyped view between lookup,
        // cast, storage and listener registration.
        View view;
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        // Clickable views are looked up untyped first so the same instance can be both cast for
        // the field and remembered for unbind. The description names the method because a missing
        // view breaks both.
        view = Utils.findRequiredView(source, R.id.img_InstituteIcon, "field 'img_InstituteIcon' and method 'onViewClicked'");
        target.img_InstituteIcon = Utils.castView(view, R.id.img_InstituteIcon, "field 'img_InstituteIcon'", CircleImageView.class);
        instituteIconView = view;
        // Each clickable view gets its own listener instance, but all of them call the same
        // onViewClicked, which tells them apart by the view argument.
        view.setOnClickListener(new IconClickListener(this, target));
        // Plain field bindings follow; their order does not matter because no lookup depends on
        // another.
        target.rvAchievement = Utils.findRequiredViewAsType(source, R.id.rvAchievement, "field 'rvAchievement'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvInfrastructure = Utils.findRequiredViewAsType(source, R.id.rvInfrastructure, "field 'rvInfrastructure'", RecyclerView.class);
        target.rvDownloads = Utils.findRequiredViewAsType(source, R.id.rvDownloads, "field 'rvDownloads'", RecyclerView.class);
        target.instituteContainer = Utils.findRequiredViewAsType(source, R.id.instituteContainer, "field 'instituteContainer'", CoordinatorLayout.class);
        target.txtInstName = Utils.findRequiredViewAsType(source, R.id.txtInstName, "field 'txtInstName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgCallBtn, "field 'imgCallBtn' and method 'onViewClicked'");
        target.imgCallBtn = Utils.castView(view, R.id.imgCallBtn, "field 'imgCallBtn'", Button.class);
        callButtonView = view;
        view.setOnClickListener(new CallClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.imgCntctBtn, "field 'imgCntctBtn' and method 'onViewClicked'");
        target.imgCntctBtn = Utils.castView(view, R.id.imgCntctBtn, "field 'imgCntctBtn'", Button.class);
        contactButtonView = view;
        view.setOnClickListener(new ContactClickListener(this, target));
        target.txtInstAddress = Utils.findRequiredViewAsType(source, R.id.txtInstAddress, "field 'txtInstAddress'", TextView.class);
        target.txtInstPhoneNum = Utils.findRequiredViewAsType(source, R.id.txtInstPhoneNum, "field 'txtInstPhoneNum'", TextView.class);
        target.txtInstEmail = Utils.findRequiredViewAsType(source, R.id.txtInstEmail, "field 'txtInstEmail'", TextView.class);
        target.txtInstAboutus = Utils.findRequiredViewAsType(source, R.id.txtInstAboutus, "field 'txtInstAboutus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnVisitweb, "field 'btnVisitweb' and method 'onViewClicked'");
        target.btnVisitweb = Utils.castView(view, R.id.btnVisitweb, "field 'btnVisitweb'", Button.class);
        visitWebButtonView = view;
        view.setOnClickListener(new VisitWebClickListener(this, target));
        target.llInstituteProfile = Utils.findRequiredViewAsType(source, R.id.llInstituteProfile, "field 'llInstituteProfile'", LinearLayout.class);
        target.llInfrastructure = Utils.findRequiredViewAsType(source, R.id.ll_Infrastructure, "field 'llInfrastructure'", LinearLayout.class);
        target.llAchievement = Utils.findRequiredViewAsType(source, R.id.ll_Achievement, "field 'llAchievement'", LinearLayout.class);
        target.llAlldownloads = Utils.findRequiredViewAsType(source, R.id.ll_Alldownloads, "field 'llAlldownloads'", LinearLayout.class);
        target.llInstitutePhone = Utils.findRequiredViewAsType(source, R.id.ll_InstitutePhone, "field 'llInstitutePhone'", LinearLayout.class);
        target.llInstituteEmail = Utils.findRequiredViewAsType(source, R.id.ll_InstituteEmail, "field 'llInstituteEmail'", LinearLayout.class);
        target.llInstituteAddress = Utils.findRequiredViewAsType(source, R.id.ll_InstituteAddress, "field 'llInstituteAddress'", LinearLayout.class);
        target.imgInstituteDirection = Utils.findRequiredViewAsType(source, R.id.img_InstituteDirection, "field 'imgInstituteDirection'", ImageView.class);
        // The second address text is clickable, while txtInstAddress above is bound as plain text
        // only.
        view = Utils.findRequiredView(source, R.id.txtInstAddress2, "field 'txtInstAddress2' and method 'onViewClicked'");
        target.txtInstAddress2 = Utils.castView(view, R.id.txtInstAddress2, "field 'txtInstAddress2'", TextView.class);
        address2View = view;
        view.setOnClickListener(new AddressClickListener(this, target));
        target.remarkCount = Utils.findRequiredViewAsType(source, R.id.remarkCount, "field 'remarkCount'", TextView.class);
        target.dummyLineInfra = Utils.findRequiredViewAsType(source, R.id.dummyLineInfra, "field 'dummyLineInfra'", LinearLayout.class);
        target.dummyLineAchivemnts = Utils.findRequiredViewAsType(source, R.id.dummyLineAchivemnts, "field 'dummyLineAchivemnts'", LinearLayout.class);
        target.dummyLineDownload = Utils.findRequiredViewAsType(source, R.id.dummyLineDownload, "field 'dummyLineDownload'", LinearLayout.class);
        // toolbarLayout and img_InstituteIcon, bound here, are read by the app bar offset listener
        // whenever the bar scrolls.
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.llInstituteDirection = Utils.findRequiredViewAsType(source, R.id.ll_InstituteDirection, "field 'llInstituteDirection'", LinearLayout.class);
        target.cardInstituteRemark = Utils.findRequiredViewAsType(source, R.id.cardInstituteRemark, "field 'cardInstituteRemark'", CardView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local lets the method clear this.target right away while still nulling the
        // activity's fields through the copy.
        InstituteProfileActivity target = this.target;
        // A second unbind call fails here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block the activity holds no references to the bound views, and any later
        // access through these fields sees null.
        target.appBar = null;
        target.img_InstituteIcon = null;
        target.rvAchievement = null;
        target.toolbar = null;
        target.rvInfrastructure = null;
        target.rvDownloads = null;
        target.instituteContainer = null;
        target.txtInstName = null;
        target.imgCallBtn = null;
        target.imgCntctBtn = null;
        target.txtInstAddress = null;
        target.txtInstPhoneNum = null;
        target.txtInstEmail = null;
        target.txtInstAboutus = null;
        target.btnVisitweb = null;
        target.llInstituteProfile = null;
        target.llInfrastructure = null;
        target.llAchievement = null;
        target.llAlldownloads = null;
        target.llInstitutePhone = null;
        target.llInstituteEmail = null;
        target.llInstituteAddress = null;
        target.imgInstituteDirection = null;
        target.txtInstAddress2 = null;
        target.remarkCount = null;
        target.dummyLineInfra = null;
        target.dummyLineAchivemnts = null;
        target.dummyLineDownload = null;
        target.toolbarLayout = null;
        target.llInstituteDirection = null;
        target.cardInstituteRemark = null;

        // Listeners are detached through the saved views, not the activity fields, because those
        // fields were nulled just above. This also drops each listener's references to the
        // activity and to this binding.
        instituteIconView.setOnClickListener(null);
        instituteIconView = null;
        callButtonView.setOnClickListener(null);
        callButtonView = null;
        contactButtonView.setOnClickListener(null);
        contactButtonView = null;
        visitWebButtonView.setOnClickListener(null);
        visitWebButtonView = null;
        address2View.setOnClickListener(null);
        address2View = null;
    }
}
