package com.school365.csi;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every view the code makes tappable (a click listener, {@code @OnClick}) shows on a phone: inflated in its layout at 480 x 800 dp
 * and laid out, it has a size and shows its word (a TextView with text) or its picture (an ImageView with a drawable).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class ControlsShowTest {

    /** {layout, id} of each tappable view. */
    private static final String[][] CONTROLS = {
            {"activity_add_announcement", "imgAttachment"},
            {"activity_admin_view", "linearParent"},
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
            {"activity_due_list_details", "cardViewExpenseVoucherList"},
            {"activity_event_details", "llEventDetailsPeopleGoing"},
            {"activity_exam_schedule_date_wise_list", "ibBottomSheetClose"},
            {"activity_exam_schedule_list", "ibBottomSheetClose"},
            {"activity_exam_schedule_list", "linearExamSchedulesContainer"},
            {"activity_exam_schedule_list", "linearMyResultContainer"},
            {"activity_expense_list_details", "cardViewExpenseVoucherList"},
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
            {"activity_material_files_list", "llSpinnerToolbar"},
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
            {"activity_user_summery_details", "viewBlur"},
    };

    @Test
    public void eachTappableViewHasASizeAndShowsItsWordOrPicture() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        Activity activity = controller.setup().get();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        List<String> failed = new ArrayList<>();
        Map<String, View> roots = new HashMap<>();
        for (String[] control : CONTROLS) {
            // a layout is inflated once: one with a <fragment> can't be inflated twice in an activity
            View root = roots.computeIfAbsent(control[0], layout -> LayoutInflater.from(activity).inflate(
                    activity.getResources().getIdentifier(layout, "layout", activity.getPackageName()), new FrameLayout(activity), false));
            View view = root.findViewById(activity.getResources().getIdentifier(control[1], "id", activity.getPackageName()));
            // the code shows it when it applies (a no-connection notice, an optional entry)
            view.setVisibility(View.VISIBLE);
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
            if (view.getWidth() == 0 || view.getHeight() == 0 || !showsWordOrPicture(view)) {
                failed.add(control[0] + "/" + control[1] + " " + view.getWidth() + "x" + view.getHeight());
            }
        }
        assertTrue("shown without a size, word or picture: " + failed, failed.isEmpty());
    }

    private static boolean showsWordOrPicture(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) return false;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return true;
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsWordOrPicture(group.getChildAt(i))) return true;
            }
        }
        return false;
    }
}
