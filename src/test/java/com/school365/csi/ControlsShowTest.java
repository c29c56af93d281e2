/*
 * Checks that each tappable view listed in CONTROLS can be seen on a 480 x 800 dp screen. Each
 * layout is inflated inside a themed AppCompatActivity, and each listed view is forced visible.
 * When the view is an entry of a floating action menu, the menu is opened first. The root is then
 * laid out at the screen's pixel size. A failure is recorded when the view has no width or height,
 * or when neither the view (or, for a menu entry, its label) nor any descendant shows text, a hint
 * or a drawable. Failures are collected across every entry and reported together, so one bad
 * control does not hide the others.
 */
package com.school365.csi;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.clans.fab.FloatingActionMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Every view the code makes tappable (a click listener, {@code @OnClick}) shows on a phone: inflated in its layout at 480 x 800 dp
 * and laid out, it has a size and shows its word (a TextView with text, or the hint it shows until the code fills it in) or its
 * picture (an ImageView with a drawable).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class ControlsShowTest {

    /** {layout, id} of each tappable view. */
    private static final String[][] CONTROLS = {
            {"activity_add_announcement", "imgAttachment"},
            {"activity_calender", "rlTilteLayout"},
            {"activity_chat_main_screen_wittout_drawer", "linearAttachmentCamera"},
            {"activity_chat_main_screen_wittout_drawer", "linearAttachmentDocument"},
            {"activity_chat_main_screen_wittout_drawer", "linearAttachmentGallery"},
            {"activity_chat_main_screen_wittout_drawer", "llGropuInfo"},
            {"activity_chat_main_screen_wittout_drawer", "relativeSendMessage"},
            {"activity_chat_main_screen_wittout_drawer", "rlNotParticipant"},
            {"activity_custom_view_finder_scanner", "cv_sync"},
            {"activity_custom_view_finder_scanner", "cv_view_report"},
            {"activity_custom_view_finder_scanner", "rl_flash"},
            {"activity_custom_view_finder_scanner", "rl_switch_camera"},
            {"activity_delivery_report", "ll_app_views_layout"},
            {"activity_delivery_report", "ll_selected_audience_layout"},
            {"activity_delivery_report", "ll_sms_delivered_layout"},
            {"activity_event_details", "llEventDetailsPeopleGoing"},
            {"activity_exam_schedule_date_wise_list", "ibBottomSheetClose"},
            {"activity_exam_schedule_list", "ibBottomSheetClose"},
            {"activity_exam_schedule_list", "linearExamSchedulesContainer"},
            {"activity_exam_schedule_list", "linearMyResultContainer"},
            {"activity_faculty_apply_leave", "lytNoConnection"},
            {"activity_faculty_apply_leave", "lyt_no_connection"},
            {"activity_faculty_my_leave", "lyt_no_connection"},
            {"activity_gallery", "fbGalleryAddImage"},
            {"activity_google_places", "ibGooglePlaceBack"},
            {"activity_google_places", "ibGooglePlacesMyLocation"},
            {"activity_google_places", "ibGooglePlacesSave"},
            {"activity_google_places", "ibMapCrossButton"},
            {"activity_holiday_calender", "lytNoConnection"},
            {"activity_institute_profile", "cardInstituteRemark"},
            {"activity_language_selection", "llContinueActLangSelection"},
            {"activity_material_store_list", "ibBottomSheetClose"},
            {"activity_my_followups", "searchFollowupDate"},
            {"activity_right_drawer_head", "imgRightMenu"},
            {"activity_right_drawer_head", "llSections"},
            {"activity_setting", "linearChangePasswordContainer"},
            {"activity_setting", "llLangActSettings"},
            {"activity_splash_pager_1", "activity_splash_pager_btn_join_now"},
            {"activity_splash_pager_1", "activity_splash_pager_btn_login"},
            {"activity_splash_pager_1", "linearInstituteProfileContainer"},
            {"activity_templet_list", "floatingCreateTemplate"},
            {"adapter_exam_result_subjectwise_summery_list", "linearLayoutExamResultList"},
            {"adapter_holiday_calender", "moreOption"},
            {"adapter_material_file_list", "imgMoreOptionBtn"},
            {"adapter_material_file_with_image_thumbnail_list", "imgMoreOptionBtn"},
            {"adapter_user_remark_list_admin_faculty", "moreOption"},
            {"admin_leader_board_fragment", "llbutton1"},
            {"admin_leader_board_fragment", "llbutton2"},
            {"assign_to_dialog", "ivToolbarSpinner"},
            {"assign_to_dialog", "llSpinnerToolbar"},
            {"classroom_card_list", "btn_invite_class"},
            {"classroom_card_list", "btn_join_class"},
            {"classroom_card_list", "ll_classroom_list"},
            {"classroom_listview", "btnStartNewDiscussion"},
            {"classroom_main", "fBtnCreate"},
            {"custom_popup_edit_delete", "popup_edit_delete_rl_main"},
            {"dialog_create_inbox_topic", "imgFilterList"},
            {"discussion_fragment", "btnStartNewDiscussion"},
            {"element_attechment", "linearAttachmentParent"},
            {"element_discussion_list_item", "lnElementDiscussionListItemLikeLinear"},
            {"element_discussion_list_item", "lvCardView"},
            {"element_exam_analysis", "llElementExamAnalysisMain"},
            {"element_my_class_list", "btn_invite_class"},
            {"element_my_class_list", "fl_main_content_layout"},
            {"element_my_class_list", "ll_classroom_list"},
            {"element_route_play_back_item", "element_route_main"},
            {"fragment_discuss_list", "fragment_discuss_list_ll_download_open"},
            {"fragment_discuss_list", "fragment_discuss_list_ll_watchlist"},
            {"fragment_faculty_leave_management_pending", "lyt_no_connection"},
            {"fragment_faculty_leave_management_processed", "lyt_no_connection"},
            {"fragment_guest_user_dashboard", "cardViewGuestDashboard"},
            {"fragment_inquiry_dashboard", "fbDetailedInquiry"},
            {"fragment_inquiry_dashboard", "fbQuickInquiry"},
            {"fragment_material_store_list", "fragment_material_store_iv_create_store"},
            {"fragment_normal_user_dashboard", "linearAnnouncementContainer"},
            {"fragment_normal_user_dashboard", "linearNotificationContainer"},
            {"fragment_normal_user_dashboard", "linearViewProfileContainer"},
            {"fragment_normal_user_dashboard", "relativeGuestUser"},
            {"inquiry_list_row_holder", "linearParent"},
            {"inquiry_year_item_view", "lyt_inquiry_year"},
            {"item_list_followupsinquiry", "lytMarkasComplete"},
            {"item_list_followupsinquiry", "lytStudentNumber"},
            {"popup_view_all_leave", "lyt_no_connection"},
            {"raw_material_list", "raw_material_list_ll_discuss"},
            {"raw_material_list", "raw_material_list_ll_download_open"},
            {"row_classroom_list", "linearMemberDataContainer"},
            {"row_classroom_list", "rl_row_joined_list"},
            {"search_inquiry_list_item", "linearParent"},
            {"single_exam_result_student_item", "linearParent"},
            {"single_inqury_template_item_row", "linearTemplateContainer"},
            {"single_template_item_row", "linearTemplateContainer"},
            {"test_desh_board_element", "btInviteTestDesh"},
            {"test_desh_board_element", "btStartTestDesh"},
            {"test_desh_board_fragment", "btnAddNewTest"},
            {"you_tab_listview", "btnCreate_New_class"},
    };

    @Test
    public void eachTappableViewHasASizeAndShowsItsWordOrPicture() {
        // The theme is set before setup() so that the activity's create step already uses
        // AppTheme, which AppCompat widgets in these layouts need in order to inflate.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        Activity activity = controller.setup().get();
        // These are the pixel dimensions of the configured screen. Each root is measured exactly
        // at this size.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        List<String> failed = new ArrayList<>();
        // Maps a layout name to its inflated root, so several ids of the same layout are checked
        // in one tree.
        Map<String, View> roots = new HashMap<>();
        for (String[] control : CONTROLS) {
            // a layout is inflated once: one with a <fragment> can't be inflated twice in an activity
            View root = roots.computeIfAbsent(control[0], layout -> LayoutInflater.from(activity).inflate(
                    activity.getResources().getIdentifier(layout, "layout", activity.getPackageName()), new FrameLayout(activity), false));
            // An id that is not in this root gives null, which ends the test with an exception on
            // the next line instead of adding a listed failure.
            View view = root.findViewById(activity.getResources().getIdentifier(control[1], "id", activity.getPackageName()));
            // the code shows it when it applies (a no-connection notice, an optional entry)
            view.setVisibility(View.VISIBLE);
            // The view's own size is always the one tested, but for a menu entry the word or
            // picture is looked for in its label.
            View shown = view;
            // an entry of a floating menu shows once the user opens the menu; the menu draws the entry's icon
            // itself and its word in a label beside it
            if (view.getParent() instanceof FloatingActionMenu) {
                ((FloatingActionMenu) view.getParent()).open(false);
                // Opening the menu is driven by the main looper's clock, so one second of looper
                // time is run before the label is read.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                // The label is read from the entry's tag stored under fab_label.
                shown = (View) view.getTag(R.id.fab_label);
            }
            // Layout is redone for every entry, because forcing a view visible or opening a menu
            // changes the sizes of this root.
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
            if (view.getWidth() == 0 || view.getHeight() == 0 || !showsWordOrPicture(shown)) {
                // Records the layout, the id and the measured size, for example
                // "activity_gallery/fbGalleryAddImage 0x0".
                failed.add(control[0] + "/" + control[1] + " " + view.getWidth() + "x" + view.getHeight());
            }
        }
        // Fails once, listing every control that failed.
        assertTrue("shown without a size, word or picture: " + failed, failed.isEmpty());
    }

    /**
     * Walks down the tree. A view counts only if it is visible and has a size, so a child inside a
     * hidden or zero-sized parent never counts, because the parent returns false first.
     */
    private static boolean showsWordOrPicture(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) return false;
        // a TextView with no text yet (the code fills it) shows its hint
        if (view instanceof TextView && (((TextView) view).getText().length() > 0 || !TextUtils.isEmpty(((TextView) view).getHint()))) return true;
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) return true;
        // A group with nothing of its own passes if any descendant passes, for example a row whose
        // TextView child has text.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsWordOrPicture(group.getChildAt(i))) return true;
            }
        }
        // Reached by a visible, sized view that is not a TextView with text or hint, not an
        // ImageView with a drawable, and not a group with such a descendant.
        return false;
    }
}
