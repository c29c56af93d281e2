/*
 * Attaches the widgets of a UserProfileActivity layout to the activity's fields, wires click
 * listeners on thirteen of them, and releases all of it in unbind. The constructor walks the
 * layout ids in a fixed order, looking each one up under the source view, casting it to the
 * field's declared type and writing it into the activity. For each clickable view, the raw View is
 * also stored in this binding and given its own listener object, built from this binding and the
 * activity. unbind clears the activity's 64 bound fields, then detaches and drops the thirteen
 * listeners, and it may run only once.
 */
package com.fensaro.userDirectoryModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A non-null target means the bindings are live; the thirteen View fields match exactly the views
 * that received a listener.
 */
public class UserProfileActivity_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind; once it is null, any later unbind call throws.
     */
    private UserProfileActivity target;
    /**
     * Untyped copies of the clickable views, kept so unbind can still reach them after it has
     * nulled the activity's typed fields.
     */
    private View txtStudentPhoneNumberView;
    private View constraintCard2View;
    private View parent1ContectCardView;
    private View parent2ContectCardView;
    private View cardViewUserDetailsView;
    private View cardViewExamDetailsView;
    private View txtAttendanceAnalysisDetailsView;
    private View txtChangeProfilePictureView;
    private View cardViewWalletTransactionView;
    private View cardViewResultAnalysisView;
    private View cardViewGPSInfoView;
    private View cardViewAttendanceAnalysisPunchInPunchOutWebViewView;
    private View txtFeeManagerDetailsView;

    /**
     * Precondition: every id below must exist under source, with a view assignable to the named
     * type. Utils throws IllegalStateException on the first missing or mismatched view and names
     * the field from the description string. Fields assigned before that point remain set, since
     * nothing is rolled back.
     */
    public UserProfileActivity_ViewBinding(UserProfileActivity target, View source) {
        this.target = target;
        // Views without a listener take a single call that both finds and casts.
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        // Clickable views are found as a plain View, cast into the field, stored here and given a
        // listener, in that order; their description names onViewClicked as well as the field.
        View view = Utils.findRequiredView(source, R.id.txtStudentPhoneNumber, "field 'txtStudentPhoneNumber' and method 'onViewClicked'");
        target.txtStudentPhoneNumber = Utils.castView(view, R.id.txtStudentPhoneNumber, "field 'txtStudentPhoneNumber'", TextView.class);
        this.txtStudentPhoneNumberView = view;
        // Listener class numbers do not follow layout order: this first clickable view gets
        // UserProfileClickListener5, and the numbering restarts at 1 for cardViewResultAnalysis
        // further down.
        view.setOnClickListener(new UserProfileClickListener5(this, target));
        target.txtParentDetails = Utils.findRequiredViewAsType(source, R.id.txtParentDetails, "field 'txtParentDetails'", TextView.class);
        target.civProfilePic = Utils.findRequiredViewAsType(source, R.id.civProfilePic, "field 'civProfilePic'", CircleImageView.class);
        // The field mAppBarLayout is bound to the id app_bar; the description carries the field
        // name, not the id.
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.profileContainer = Utils.findRequiredViewAsType(source, R.id.profileContainer, "field 'profileContainer'", CoordinatorLayout.class);
        // The field include is typed as NestedScrollView, so the view under the id include must be
        // one.
        target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
        // Of the six constraint cards, only constraintCard2 gets a listener; the other five are
        // only bound.
        target.constraintCard1 = Utils.findRequiredViewAsType(source, R.id.constraintCard1, "field 'constraintCard1'", CardView.class);
        view = Utils.findRequiredView(source, R.id.constraintCard2, "field 'constraintCard2' and method 'onViewClicked'");
        target.constraintCard2 = Utils.castView(view, R.id.constraintCard2, "field 'constraintCard2'", CardView.class);
        this.constraintCard2View = view;
        view.setOnClickListener(new UserProfileClickListener6(this, target));
        target.constraintCard3 = Utils.findRequiredViewAsType(source, R.id.constraintCard3, "field 'constraintCard3'", CardView.class);
        target.constraintCard4 = Utils.findRequiredViewAsType(source, R.id.constraintCard4, "field 'constraintCard4'", CardView.class);
        target.constraintCard5 = Utils.findRequiredViewAsType(source, R.id.constraintCard5, "field 'constraintCard5'", CardView.class);
        target.constraintCard6 = Utils.findRequiredViewAsType(source, R.id.constraintCard6, "field 'constraintCard6'", CardView.class);
        // The parent name and contact TextViews carry no listener; the clickable ones are the two
        // parent contect cards bound below.
        target.txtParent1Name = Utils.findRequiredViewAsType(source, R.id.txtParent1Name, "field 'txtParent1Name'", TextView.class);
        target.txtParent1Contact = Utils.findRequiredViewAsType(source, R.id.txtParent1Contact, "field 'txtParent1Contact'", TextView.class);
        target.txtParent2Name = Utils.findRequiredViewAsType(source, R.id.txtParent2Name, "field 'txtParent2Name'", TextView.class);
        target.txtParent2Contact = Utils.findRequiredViewAsType(source, R.id.txtParent2Contact, "field 'txtParent2Contact'", TextView.class);
        target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
        target.txtGrNumber = Utils.findRequiredViewAsType(source, R.id.txtGrNumber, "field 'txtGrNumber'", TextView.class);
        // parent1ContectCard and parent2ContectCard follow the clickable pattern, each with its
        // own listener class.
        view = Utils.findRequiredView(source, R.id.parent1ContectCard, "field 'parent1ContectCard' and method 'onViewClicked'");
        target.parent1ContectCard = Utils.castView(view, R.id.parent1ContectCard, "field 'parent1ContectCard'", CardView.class);
        this.parent1ContectCardView = view;
        view.setOnClickListener(new UserProfileClickListener7(this, target));
        view = Utils.findRequiredView(source, R.id.parent2ContectCard, "field 'parent2ContectCard' and method 'onViewClicked'");
        target.parent2ContectCard = Utils.castView(view, R.id.parent2ContectCard, "field 'parent2ContectCard'", CardView.class);
        this.parent2ContectCardView = view;
        view.setOnClickListener(new UserProfileClickListener8(this, target));
        // These RecyclerViews are only located and stored; this binding sets no adapter or layout
        // manager on them.
        target.rvAttendanceAnalysis = Utils.findRequiredViewAsType(source, R.id.rvAttendanceAnalysis, "field 'rvAttendanceAnalysis'", RecyclerView.class);
        target.rvExamAnalysis = Utils.findRequiredViewAsType(source, R.id.rvExamAnalysis, "field 'rvExamAnalysis'", RecyclerView.class);
        target.rvClassDetails = Utils.findRequiredViewAsType(source, R.id.rvClassDetails, "field 'rvClassDetails'", RecyclerView.class);
        target.txtUserDetails = Utils.findRequiredViewAsType(source, R.id.txtUserDetails, "field 'txtUserDetails'", TextView.class);
        // cardViewUserDetails and cardViewExamDetails are clickable, while txtUserDetails just
        // above is a plain field.
        view = Utils.findRequiredView(source, R.id.cardViewUserDetails, "field 'cardViewUserDetails' and method 'onViewClicked'");
        target.cardViewUserDetails = Utils.castView(view, R.id.cardViewUserDetails, "field 'cardViewUserDetails'", CardView.class);
        this.cardViewUserDetailsView = view;
        view.setOnClickListener(new UserProfileClickListener9(this, target));
        view = Utils.findRequiredView(source, R.id.cardViewExamDetails, "field 'cardViewExamDetails' and method 'onViewClicked'");
        target.cardViewExamDetails = Utils.castView(view, R.id.cardViewExamDetails, "field 'cardViewExamDetails'", CardView.class);
        this.cardViewExamDetailsView = view;
        view.setOnClickListener(new UserProfileClickListener10(this, target));
        // Both call icons are bound as AppCompatImageView, with no listener.
        target.imgCallDoubleContact = Utils.findRequiredViewAsType(source, R.id.imgCallDoubleContact, "field 'imgCallDoubleContact'", AppCompatImageView.class);
        target.imgCallSingleContact = Utils.findRequiredViewAsType(source, R.id.imgCallSingleContact, "field 'imgCallSingleContact'", AppCompatImageView.class);
        target.contactLinerCard = Utils.findRequiredViewAsType(source, R.id.contactLinerCard, "field 'contactLinerCard'", LinearLayout.class);
        target.rvFeeManager = Utils.findRequiredViewAsType(source, R.id.rvFeeManager, "field 'rvFeeManager'", RecyclerView.class);
        // contactCard is typed as ConstraintLayout, unlike the CardView-based cards, so this id
        // must hold a ConstraintLayout or a subclass of it.
        target.contactCard = Utils.findRequiredViewAsType(source, R.id.contactCard, "field 'contactCard'", ConstraintLayout.class);
        // Here the clickable view is a TextView rather than a card; it follows the same
        // store-and-listen steps.
        view = Utils.findRequiredView(source, R.id.txtAttendanceAnalysisDetails, "field 'txtAttendanceAnalysisDetails' and method 'onViewClicked'");
        target.txtAttendanceAnalysisDetails = Utils.castView(view, R.id.txtAttendanceAnalysisDetails, "field 'txtAttendanceAnalysisDetails'", TextView.class);
        this.txtAttendanceAnalysisDetailsView = view;
        view.setOnClickListener(new UserProfileClickListener11(this, target));
        // txtRoleName, txtExamAnalysis, txtFeeManager and txtOtherDetails are plain text fields;
        // the clickable fee manager view is txtFeeManagerDetails, bound last.
        target.txtRoleName = Utils.findRequiredViewAsType(source, R.id.txtRoleName, "field 'txtRoleName'", TextView.class);
        target.txtExamAnalysis = Utils.findRequiredViewAsType(source, R.id.txtExamAnalysis, "field 'txtExamAnalysis'", TextView.class);
        target.txtFeeManager = Utils.findRequiredViewAsType(source, R.id.txtFeeManager, "field 'txtFeeManager'", TextView.class);
        target.txtOtherDetails = Utils.findRequiredViewAsType(source, R.id.txtOtherDetails, "field 'txtOtherDetails'", TextView.class);
        // Unlike in the search screen binding, imgQRCode here gets no listener; it is bound
        // alongside cardViewQRCode and imgBarCode.
        target.imgQRCode = Utils.findRequiredViewAsType(source, R.id.imgQRCode, "field 'imgQRCode'", ImageView.class);
        target.cardViewQRCode = Utils.findRequiredViewAsType(source, R.id.cardViewQRCode, "field 'cardViewQRCode'", CardView.class);
        target.imgBarCode = Utils.findRequiredViewAsType(source, R.id.imgBarCode, "field 'imgBarCode'", ImageView.class);
        // The class teacher list and the subject teacher list each have a LinearLayout container
        // bound right after them.
        target.recyclerViewClassTeacherDetails = Utils.findRequiredViewAsType(source, R.id.recyclerViewClassTeacherDetails, "field 'recyclerViewClassTeacherDetails'", RecyclerView.class);
        target.linearFacultyClassTeacherContainer = Utils.findRequiredViewAsType(source, R.id.linearFacultyClassTeacherContainer, "field 'linearFacultyClassTeacherContainer'", LinearLayout.class);
        target.recyclerViewSubjectTeacherDetails = Utils.findRequiredViewAsType(source, R.id.recyclerViewSubjectTeacherDetails, "field 'recyclerViewSubjectTeacherDetails'", RecyclerView.class);
        target.linearFacultySubjectTeacherContainer = Utils.findRequiredViewAsType(source, R.id.linearFacultySubjectTeacherContainer, "field 'linearFacultySubjectTeacherContainer'", LinearLayout.class);
        target.cardViewFacultyDetails = Utils.findRequiredViewAsType(source, R.id.cardViewFacultyDetails, "field 'cardViewFacultyDetails'", CardView.class);
        // txtChangeProfilePicture is clickable, while civProfilePic, bound earlier, has no
        // listener.
        view = Utils.findRequiredView(source, R.id.txtChangeProfilePicture, "field 'txtChangeProfilePicture' and method 'onViewClicked'");
        target.txtChangeProfilePicture = Utils.castView(view, R.id.txtChangeProfilePicture, "field 'txtChangeProfilePicture'", TextView.class);
        this.txtChangeProfilePictureView = view;
        view.setOnClickListener(new UserProfileClickListener12(this, target));
        // remarkCount and cardRemark are bound without listeners.
        target.remarkCount = Utils.findRequiredViewAsType(source, R.id.remarkCount, "field 'remarkCount'", TextView.class);
        target.txtStudentUniqueNumber = Utils.findRequiredViewAsType(source, R.id.txtStudentUniqueNumber, "field 'txtStudentUniqueNumber'", TextView.class);
        target.linearGRNumberContainer = Utils.findRequiredViewAsType(source, R.id.linearGRNumberContainer, "field 'linearGRNumberContainer'", LinearLayout.class);
        target.cardRemark = Utils.findRequiredViewAsType(source, R.id.cardRemark, "field 'cardRemark'", CardView.class);
        target.txtWalletTransaction = Utils.findRequiredViewAsType(source, R.id.txtWalletTransaction, "field 'txtWalletTransaction'", TextView.class);
        // The wallet, result, GPS and punch-in/punch-out cards take listeners, and each is bound
        // right after its title TextView.
        view = Utils.findRequiredView(source, R.id.cardViewWalletTransaction, "field 'cardViewWalletTransaction' and method 'onViewClicked'");
        target.cardViewWalletTransaction = Utils.castView(view, R.id.cardViewWalletTransaction, "field 'cardViewWalletTransaction'", CardView.class);
        this.cardViewWalletTransactionView = view;
        view.setOnClickListener(new UserProfileClickListener13(this, target));
        target.txtResultAnalysis = Utils.findRequiredViewAsType(source, R.id.txtResultAnalysis, "field 'txtResultAnalysis'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cardViewResultAnalysis, "field 'cardViewResultAnalysis' and method 'onViewClicked'");
        target.cardViewResultAnalysis = Utils.castView(view, R.id.cardViewResultAnalysis, "field 'cardViewResultAnalysis'", CardView.class);
        this.cardViewResultAnalysisView = view;
        view.setOnClickListener(new UserProfileClickListener1(this, target));
        target.txtGPSInfo = Utils.findRequiredViewAsType(source, R.id.txtGPSInfo, "field 'txtGPSInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cardViewGPSInfo, "field 'cardViewGPSInfo' and method 'onViewClicked'");
        target.cardViewGPSInfo = Utils.castView(view, R.id.cardViewGPSInfo, "field 'cardViewGPSInfo'", CardView.class);
        this.cardViewGPSInfoView = view;
        view.setOnClickListener(new UserProfileClickListener2(this, target));
        // cardViewLeaveAnalysis, like cardViewFeesWebView below it, gets no listener, unlike the
        // neighbouring cards.
        target.txtLeaveAnalysis = Utils.findRequiredViewAsType(source, R.id.txtLeaveAnalysis, "field 'txtLeaveAnalysis'", TextView.class);
        target.cardViewLeaveAnalysis = Utils.findRequiredViewAsType(source, R.id.cardViewLeaveAnalysis, "field 'cardViewLeaveAnalysis'", CardView.class);
        target.txtAttendanceAnalysisPunchInPunchOutWebView = Utils.findRequiredViewAsType(source, R.id.txtAttendanceAnalysisPunchInPunchOutWebView, "field 'txtAttendanceAnalysisPunchInPunchOutWebView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cardViewAttendanceAnalysisPunchInPunchOutWebView, "field 'cardViewAttendanceAnalysisPunchInPunchOutWebView' and method 'onViewClicked'");
        target.cardViewAttendanceAnalysisPunchInPunchOutWebView = Utils.castView(view, R.id.cardViewAttendanceAnalysisPunchInPunchOutWebView, "field 'cardViewAttendanceAnalysisPunchInPunchOutWebView'", CardView.class);
        this.cardViewAttendanceAnalysisPunchInPunchOutWebViewView = view;
        view.setOnClickListener(new UserProfileClickListener3(this, target));
        target.txtFeesWebView = Utils.findRequiredViewAsType(source, R.id.txtFeesWebView, "field 'txtFeesWebView'", TextView.class);
        target.cardViewFeesWebView = Utils.findRequiredViewAsType(source, R.id.cardViewFeesWebView, "field 'cardViewFeesWebView'", CardView.class);
        // This is the last clickable view; its listener completes the thirteen stored views that
        // unbind detaches.
        view = Utils.findRequiredView(source, R.id.txtFeeManagerDetails, "field 'txtFeeManagerDetails' and method 'onViewClicked'");
        target.txtFeeManagerDetails = Utils.castView(view, R.id.txtFeeManagerDetails, "field 'txtFeeManagerDetails'", TextView.class);
        this.txtFeeManagerDetailsView = view;
        view.setOnClickListener(new UserProfileClickListener4(this, target));
    }

    @Override
    public void unbind() {
        // Reads target into a local and nulls this.target before anything else, so the rest of the
        // method works from the local copy.
        UserProfileActivity target = this.target;
        // A second call finds null and throws IllegalStateException, so nothing is cleared twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // The 64 activity fields are nulled in the same order the constructor set them, so the
            // activity keeps no view references after unbinding.
            target.progressbar = null;
            target.txtName = null;
            target.txtStudentPhoneNumber = null;
            target.txtParentDetails = null;
            target.civProfilePic = null;
            target.mAppBarLayout = null;
            target.profileContainer = null;
            target.include = null;
            target.constraintCard1 = null;
            target.constraintCard2 = null;
            target.constraintCard3 = null;
            target.constraintCard4 = null;
            target.constraintCard5 = null;
            target.constraintCard6 = null;
            target.txtParent1Name = null;
            target.txtParent1Contact = null;
            target.txtParent2Name = null;
            target.txtParent2Contact = null;
            target.txtEmail = null;
            target.txtGrNumber = null;
            target.parent1ContectCard = null;
            target.parent2ContectCard = null;
            target.rvAttendanceAnalysis = null;
            target.rvExamAnalysis = null;
            target.rvClassDetails = null;
            target.txtUserDetails = null;
            target.cardViewUserDetails = null;
            target.cardViewExamDetails = null;
            target.imgCallDoubleContact = null;
            target.imgCallSingleContact = null;
            target.contactLinerCard = null;
            target.rvFeeManager = null;
            target.contactCard = null;
            target.txtAttendanceAnalysisDetails = null;
            target.txtRoleName = null;
            target.txtExamAnalysis = null;
            target.txtFeeManager = null;
            target.txtOtherDetails = null;
            target.imgQRCode = null;
            target.cardViewQRCode = null;
            target.imgBarCode = null;
            target.recyclerViewClassTeacherDetails = null;
            target.linearFacultyClassTeacherContainer = null;
            target.recyclerViewSubjectTeacherDetails = null;
            target.linearFacultySubjectTeacherContainer = null;
            target.cardViewFacultyDetails = null;
            target.txtChangeProfilePicture = null;
            target.remarkCount = null;
            target.txtStudentUniqueNumber = null;
            target.linearGRNumberContainer = null;
            target.cardRemark = null;
            target.txtWalletTransaction = null;
            target.cardViewWalletTransaction = null;
            target.txtResultAnalysis = null;
            target.cardViewResultAnalysis = null;
            target.txtGPSInfo = null;
            target.cardViewGPSInfo = null;
            target.txtLeaveAnalysis = null;
            target.cardViewLeaveAnalysis = null;
            target.txtAttendanceAnalysisPunchInPunchOutWebView = null;
            target.cardViewAttendanceAnalysisPunchInPunchOutWebView = null;
            target.txtFeesWebView = null;
            target.cardViewFeesWebView = null;
            target.txtFeeManagerDetails = null;
            // Listeners are detached through this binding's stored views because the matching
            // activity fields are already null at this point. Each stored reference is then
            // dropped, so the binding also lets go of the views.
            this.txtStudentPhoneNumberView.setOnClickListener(null);
            this.txtStudentPhoneNumberView = null;
            this.constraintCard2View.setOnClickListener(null);
            this.constraintCard2View = null;
            this.parent1ContectCardView.setOnClickListener(null);
            this.parent1ContectCardView = null;
            this.parent2ContectCardView.setOnClickListener(null);
            this.parent2ContectCardView = null;
            this.cardViewUserDetailsView.setOnClickListener(null);
            this.cardViewUserDetailsView = null;
            this.cardViewExamDetailsView.setOnClickListener(null);
            this.cardViewExamDetailsView = null;
            this.txtAttendanceAnalysisDetailsView.setOnClickListener(null);
            this.txtAttendanceAnalysisDetailsView = null;
            this.txtChangeProfilePictureView.setOnClickListener(null);
            this.txtChangeProfilePictureView = null;
            this.cardViewWalletTransactionView.setOnClickListener(null);
            this.cardViewWalletTransactionView = null;
            this.cardViewResultAnalysisView.setOnClickListener(null);
            this.cardViewResultAnalysisView = null;
            this.cardViewGPSInfoView.setOnClickListener(null);
            this.cardViewGPSInfoView = null;
            this.cardViewAttendanceAnalysisPunchInPunchOutWebViewView.setOnClickListener(null);
            this.cardViewAttendanceAnalysisPunchInPunchOutWebViewView = null;
            this.txtFeeManagerDetailsView.setOnClickListener(null);
            this.txtFeeManagerDetailsView = null;
        }
    }
}
