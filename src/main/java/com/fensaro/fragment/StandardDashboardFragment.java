/*
 * Builds a home dashboard screen. It loads the current institute record from the local database
 * and copies some of its identity fields into preferences. Its per-feature enable flags become up
 * to three titled sections of tiles (Modules, Activities, Analysis) in a RecyclerView. A top image
 * slider is filled from a server album request, or from the cached copy of the last response when
 * offline. The slider auto-advances every 5 seconds, stops in onPause and is rescheduled in
 * onResume. For parent accounts the profile card shows a selected child, chosen from a bottom
 * sheet and stored in preferences. The screen also keeps announcement and notification counters
 * and a Communication badge read from the chat database. It has helpers to open or download a file
 * and to wire up audio playback with audio focus. Call order matters: onCreateView binds the
 * views, onViewCreated runs initViews, and onResume registers a broadcast receiver that onPause
 * unregisters.
 */
package com.fensaro.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.Dashboard.DashboardItem;
import com.fensaro.Dashboard.DashboardSection;
import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.AppUtils.UserSession;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.Utils.DownloadNotifier;
import com.fensaro.activityViews.DrawerActivity;
import com.fensaro.announcement.AnnouncementListActivity;
import com.fensaro.announcement.audio.AudioPlayerHelper;
import com.fensaro.calenderModule.ParentDashboardNew.ChildSelectAdapter;
import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.fensaro.calenderModule.ParentDashboardNew.ImagePagerAdapter;
import com.fensaro.classroom.NotificationActivity;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.JsonParamsRequest;
import com.fensaro.galleryModule.GalleryItemListActivity;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.fensaro.socket.roomDatabase.database.ChatDatabase;
import com.fensaro.userDirectoryModule.activity.UserProfileActivity;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.attendance.model.StudentRecord2;
import app.attendance.model.UserProfile2;
import app.storage.prefs.PrefsHelper;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Dashboard fragment.
 */
@SuppressWarnings("ALL")
public class StandardDashboardFragment extends BaseFragment implements View.OnClickListener {

    // Index of the Communication card in the modules section; used to refresh its unread badge
    public int communicationIndex = -1;
    /**
     * Receives the result of openOrDownload. When the file is already on disk, openOrDownload
     * calls onFileReady directly with its URI. On the download path the callback is handed to
     * FileDownloadCallback together with the target file.
     */
    public interface FileOpenCallback {
        void onFileReady(Uri uri);

        void onFailure();
    }
    /**
     * Log tag for the tooltip, audio-focus and file messages below.
     */
    private static final String TAG = "StandardDashboardFragment";

    private Unbinder unbinder;

    private View mView;
    ProgressBar mProgressBar;
    @BindView(R.id.rvDashboard)
    RecyclerView rvDashboard;

    @BindView(R.id.imgSliderEdit)
    AppCompatImageView imgSliderEdit;

    /**
     * The list the dashboard adapter is built from. buildSections clears and refills this same
     * list. refreshUnreadBadge treats index 0 as the Modules section, which is where buildSections
     * puts that section when it has any items.
     */
    List<DashboardSection> dashboardSections = new ArrayList<>();

    @BindView(R.id.llPagerIndicator)
    LinearLayout llPagerIndicator;

    @BindView(R.id.imgDashboardProfilePicture)
    CircleImageView imgDashboardProfilePicture;

    @BindView(R.id.viewPagerIndicator)
    RelativeLayout viewPagerIndicator;

    @BindView(R.id.viewPagerParentDashboard)
    ViewPager viewPagerParentDashboard;

    @BindView(R.id.txtDashboardUserName)
    TextView txtDashboardUserName;

    @BindView(R.id.txtDashboardUserClassName)
    TextView txtDashboardUserClassName;

    @BindView(R.id.linearAnnouncementAudioContainer)
    LinearLayout linearAnnouncementAudioContainer;

    @BindView(R.id.linearAnnouncementContainer)
    LinearLayout linearAnnouncementContainer;

    @BindView(R.id.linearGuestUser)
    LinearLayout linearGuestUser;

    @BindView(R.id.relativeGuestUser)
    RelativeLayout relativeGuestUser;

    @BindView(R.id.txtGuestPromotionalName)
    TextView txtGuestPromotionalName;

    @BindView(R.id.linearAnnouncementCountContainer)
    LinearLayout linearAnnouncementCountContainer;
    @BindView(R.id.linearAnnouncementProgressBarContainer)
    LinearLayout linearAnnouncementProgressBarContainer;

    @BindView(R.id.imgDownloadButton)
    ImageView imgDownloadButton;

    @BindView(R.id.seekBarMedia)
    SeekBar seekBarMedia;

    @BindView(R.id.txtRunTime)
    TextView txtRunTime;

    @BindView(R.id.txtTotalTime)
    TextView txtTotalTime;

    @BindView(R.id.imgActionPlay)
    ImageView imgActionPlay;

    @BindView(R.id.imgActionPause)
    ImageView imgActionPause;

    @BindView(R.id.downloadAudioContainer)
    LinearLayout downloadAudioContainer;

    @BindView(R.id.txtAudioInstruction)
    TextView txtAudioInstruction;

    @BindView(R.id.linearViewProfileContainer)
    LinearLayout linearViewProfileContainer;

    @BindView(R.id.txtAnnouncementCount)
    TextView txtAnnouncementCount;

    @BindView(R.id.txtAnnouncementDescription)
    TextView txtAnnouncementDescription;

    @BindView(R.id.nsvDashboard)
    NestedScrollView nsvDashboard;

    @BindView(R.id.coordinateStart)
    CoordinatorLayout coordinateStart;

    @BindView(R.id.linearNotificationContainer)
    LinearLayout linearNotificationContainer;

    @BindView(R.id.linearNotificationCountContainer)
    LinearLayout linearNotificationCountContainer;

    @BindView(R.id.linearNotificationProgressBarContainer)
    LinearLayout linearNotificationProgressBarContainer;

    @BindView(R.id.linearAnnouncementDataContainer)
    LinearLayout linearAnnouncementDataContainer;

    @BindView(R.id.txtViewProfile)
    TextView txtViewProfile;

    @BindView(R.id.txtNotificationCount)
    TextView txtNotificationCount;

    @BindView(R.id.cltbToolbar)
    LinearLayout cltbToolbar;

    @BindView(R.id.announcementCard)
    CardView announcementCard;

    /**
     * Set in onAttach only when the host is a DashboardActivity, otherwise it stays null.
     * showChildPicker calls fetchOfflineData on it after a child is chosen.
     */
    DashboardActivity dashboardActivity;
    /**
     * The framework recreates fragments through a public no-argument constructor, so no state is
     * passed in here. Everything is read from the database and preferences once the view exists.
     */
    public StandardDashboardFragment() {
        // Required empty public constructor
    }

    /**
     * Factory with no arguments and no Bundle. It is equivalent to calling the constructor.
     */
    public static StandardDashboardFragment newInstance() {
        return new StandardDashboardFragment();
    }
    /**
     * Helper instance held by the fragment. setupMediaPlayer configures whichever helper is passed
     * to it.
     */
    AudioPlayerHelper audioHelper = new AudioPlayerHelper();

    /**
     * Adapter currently on the slider. initSlider installs an empty one so the pager has an
     * adapter before any images arrive, and handleGalleryResponse replaces it with one per loaded
     * album.
     */
    private ImagePagerAdapter slideAdapter;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment.
     * slideRunnable is posted on it, so page changes run on that thread.
     */
    private Handler handler = new Handler();
    /**
     * The auto-advance step. It stays null until startSlideshow runs for an album with images, so
     * onResume and onPause have nothing to schedule or cancel before then.
     */
    private Runnable slideRunnable;
    /**
     * Kept so that startSlideshow can remove the previous listener before adding a new one.
     * Without this, each album reload would stack another listener on the pager.
     */
    private ViewPager.OnPageChangeListener pageIndicatorListener;
    /**
     * Page the slideshow asked for last, starting at 0. Only slideRunnable advances and wraps it.
     */
    private int slideIndex = 0;
    /**
     * Institute record read in initViews. When it is null every build method returns an empty
     * list, and the profile and slider code show a "not found" message instead.
     */
    private UserProfile2 userData;
    /**
     * Created in initViews and cancelled at the end of refreshDashboard.
     */
    private ProgressDialog progressDialog;
    /**
     * The child-picker sheet. showChildPicker replaces it on each call, and the item click reads
     * this field at click time, so it closes the sheet that is currently open.
     */
    private Dialog bottomDialog;
    /**
     * Tooltip prompt. onPause dismisses and finishes it, then clears the reference.
     */
    private MaterialTapTargetPrompt toolTip;
    MaterialTapTargetPrompt.Builder toolTipBuilder;
    /**
     * One indicator image per slider page. createPageIndicators rebuilds the array and the layout
     * together, so both always have pageCount entries.
     */
    ImageView dots[];
    /**
     * Number of indicator dots. startSlideshow sets it before calling createPageIndicators.
     */
    int pageCount;

    /**
     * Configures the {@link ViewPager} with an empty {@link ImagePagerAdapter}.
     */
    private void initSlider() {
        // An empty array gives the adapter zero pages, so the pager shows nothing until real
        // images arrive.
        JSONArray imgArray = new JSONArray();
        // The host activity must be a DashboardActivity, since this cast throws otherwise.
        slideAdapter = new ImagePagerAdapter((DashboardActivity) activity, imgArray);
        viewPagerParentDashboard.setAdapter(slideAdapter);
    }

    /**
     * Adds one tile for each module flag that equals exactly 1. Any other value leaves the tile
     * out, and the order of the if blocks is the order on screen. Returns an empty list when
     * userData is null. As a side effect it records where the Communication tile lands. If
     * Communication is disabled, communicationIndex keeps whatever value it already had.
     */
    private List<DashboardItem> buildModuleItems() {
        List<DashboardItem> items = new ArrayList<>();
        if (userData != null) {
            //communication.....
            if (userData.isVoiceMessageEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.voiceMessage));
                DashItem.setIcon(R.drawable.ic_voice_message);
                items.add(DashItem);
            }
            // The index is the list size before the add. With Voice Message also enabled, one item
            // is already present and communicationIndex becomes 1; with Voice Message off it
            // becomes 0.
            if (userData.isCommunicationEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.Communication));
                DashItem.setIcon(R.drawable.ic_chat_module);
                // Cache the index so onResume() can update just this card
                communicationIndex = items.size();
                items.add(DashItem);
            }

            //classroom.....
            if (userData.isClassroomsEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.classrooms));
                DashItem.setIcon(R.drawable.ic_classrooms);
                items.add(DashItem);
            }

            //Activity Calendar.....
            if (userData.isCalendarEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.Daily_Calendar));
                DashItem.setIcon(R.drawable.ic_activitycalender);
                items.add(DashItem);
            }

            //Gallery module add.....
            if (userData.isGalleryEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.gallery));
                DashItem.setIcon(R.drawable.ic_gallery);
                items.add(DashItem);
            }

            //MyCanteen Module ....
            if (userData.isCanteenEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.my_canteen));
                DashItem.setIcon(R.drawable.ic_mycanteen);
                items.add(DashItem);
            }

            //Inquiry.....
            if (userData.isInquiryEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.inquiry));
                DashItem.setIcon(R.drawable.ic_inquiry_svg);
                items.add(DashItem);
            }

            // Homework.....
            if (userData.isHomeworkEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.add_homework));
                DashItem.setIcon(R.drawable.ic_homework);
                items.add(DashItem);
            }

            // Time table.....
            if (userData.isTimetableEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.timetable));
                DashItem.setIcon(R.drawable.ic_timetable);
                items.add(DashItem);
            }

            // Transport.....
            if (userData.isTransportEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.transport_GPS));
                DashItem.setIcon(R.drawable.ic_transport);
                items.add(DashItem);
            }

            // Exam Scheduler.....
            if (userData.isExamSchedulerEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.exam_scheduler));
                DashItem.setIcon(R.drawable.ic_exams_results);
                items.add(DashItem);
            }

            // Books.....
            if (userData.isLibraryEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.library_books));
                DashItem.setIcon(R.drawable.ic_library);
                items.add(DashItem);
            }

            // ReportCard.....
            if (userData.isReportCardEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.exam_result_report_card));
                DashItem.setIcon(R.drawable.ic_result_report);
                items.add(DashItem);
            }

            // academic planner.....
            if (userData.isAcademicPlannerEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.academic_planner));
                DashItem.setIcon(R.drawable.ic_academic_planner);
                items.add(DashItem);
            }

            // achievement.....
            if (userData.isAchievementsEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.insti_Achievements));
                DashItem.setIcon(R.drawable.ic_remark_achivement);
                items.add(DashItem);
            }

            // Expense.....
            if (userData.isExpenseEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.expense_management));
                DashItem.setIcon(R.drawable.ic_expense);
                items.add(DashItem);
            }

            // Material Store.....
            if (userData.isMaterialStoreEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.material_store));
                DashItem.setIcon(R.drawable.ic_folder_neww);
                items.add(DashItem);
            }


        }
        return items;
    }

    /**
     * Builds the Activities tiles. It follows the same rule (flag must equal 1, block order is
     * display order, empty list for null userData), but some tiles also depend on the session
     * role.
     */
    private List<DashboardItem> buildActivityItems() {
        List<DashboardItem> items = new ArrayList<>();
        if (userData != null) {
            // Send SMS
            if (userData.isSmsEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.send_sms_note));
                DashItem.setIcon(R.drawable.ic_send_sms);
                items.add(DashItem);
            }

            // addUser.....
            if (userData.isAddUsersEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.add_users));
                DashItem.setIcon(R.drawable.ic_add_users);
                items.add(DashItem);
            }

            // Attendance .....
            if (userData.isAttendanceEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.take_attendance));
                DashItem.setIcon(R.drawable.ic_take_attendance);
                items.add(DashItem);
            }

            // sendExamMarks
            if (userData.isExamMarksEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.send_exam_marks));
                DashItem.setIcon(R.mipmap.ic_grid_send_exam_marks);
                items.add(DashItem);
            }
            //Create Event
            if (userData.isCreateEventEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.create_event));
                DashItem.setIcon(R.drawable.ic_create_event);
                items.add(DashItem);
            }

            // Collect Fees and Student Fee use separate flags, so both tiles can appear together.
            if (userData.isFeesEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.take_fees));
                DashItem.setIcon(R.drawable.ic_collect_fees);
                items.add(DashItem);
            }
            if (userData.isStudentFeeEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.student_fee));
                DashItem.setIcon(R.drawable.ic_student_fee);
                items.add(DashItem);
            }

            //Create target
            if (userData.isCreateTargetEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.create_target));
                DashItem.setIcon(R.drawable.ic_target_svg);
                items.add(DashItem);
            }


            // Shown only to parents and guardians. Parents get the "my child leave" title and
            // guardians get "my leave", under the same icon.
            if (userData.isLeaveEnabled() == 1 && (UserSession.isParent() || UserSession.isGuardian())) {
                DashboardItem DashItem = new DashboardItem();
                if (UserSession.isParent()) {
                    DashItem.setTitle(getString(R.string.my_child_leave));
                } else {
                    DashItem.setTitle(getString(R.string.my_leave));
                }
                DashItem.setIcon(R.drawable.ic_my_leave);
                items.add(DashItem);
            }

            // Faculty leave is offered only to teachers, with its own icon, even when the flag is
            // on for other roles.
            if (userData.isFacultyLeaveEnabled() == 1 && UserSession.isTeacher()) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.my_leave));
                DashItem.setIcon(R.drawable.ic_my_leave_faculty);
                items.add(DashItem);
            }

            // This check is the exact opposite of the role check above. For a given session, at
            // most one of the parent/guardian leave tile and the Student Leave tile can appear,
            // whatever the flags are.
            if (userData.isStudentLeaveEnabled() == 1 && !UserSession.isParent() && !UserSession.isGuardian()) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.Student_Leave));
                DashItem.setIcon(R.drawable.ic_student_leave_management);
                items.add(DashItem);
            }

            if (userData.isFacultyLeaveManagementEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.Faculty_Leave));
                DashItem.setIcon(R.drawable.ic_faculty_leave_management);
                items.add(DashItem);
            }

            if (userData.isComplaintEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.add_complaint));
                DashItem.setIcon(R.drawable.ic_complaint);
                items.add(DashItem);
            }

            if (userData.isUserRemarksEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.UserRemarks));
                DashItem.setIcon(R.drawable.ic_user_remark_list_admin_faculty);
                items.add(DashItem);
            }

            // The remarks timeline is hidden for admin users even when its flag is on.
            if (userData.isRemarksTimelineEnabled() == 1 && !(UserSession.isAdminUser())) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.RemarksTimeLine));
                DashItem.setIcon(R.drawable.ic_remark_timeline);
                items.add(DashItem);
            }
            if (userData.isUserAttendanceEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.UserAttendance));
                DashItem.setIcon(R.drawable.ic_qr_code);
                items.add(DashItem);
            }
        }

        return items;
    }

    /**
     * Builds the Analysis tiles with the same flag rule. isAttendanceEnabled also drives Take
     * Attendance in the Activities list, so that one flag adds a tile to both sections.
     */
    private List<DashboardItem> buildAnalysisItems() {
        List<DashboardItem> items = new ArrayList<>();
        if (userData != null) {
            // Attendance History.....
            if (userData.isAttendanceEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.attendance_history));
                DashItem.setIcon(R.drawable.ic_attendance_history);
                items.add(DashItem);
            }

            // Attendance Analytics
            if (userData.isAttendanceAnalysisEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.attendance_analysis));
                DashItem.setIcon(R.drawable.ic_attendance_analysis);
                items.add(DashItem);
            }

            // Result Analysis
            if (userData.isResultAnalysisEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.result_analysis));
                DashItem.setIcon(R.drawable.ic_result_analysis);
                items.add(DashItem);
            }

            // Progress Report
            if (userData.isProgressReportEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.student_progress_report));
                DashItem.setIcon(R.mipmap.ic_grid_progress_report);
                items.add(DashItem);
            }

            //feesReport...
            if (userData.isFeesReportEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.fees_report));
                DashItem.setIcon(R.drawable.ic_fees_report);
                items.add(DashItem);
            }

            // The attendance machine report has its own flag, separate from the attendance history
            // above.
            if (userData.isMachineReportEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.attendance_machin_history));
                DashItem.setIcon(R.drawable.ic_attendance_machine_report);
                items.add(DashItem);
            }

            //user profiles detail fetch................................
            if (userData.isUserProfileEnabled() == 1) {
                DashboardItem DashItem = new DashboardItem();
                DashItem.setTitle(getString(R.string.user_profile_detail));
                DashItem.setIcon(R.drawable.ic_search_user);
                items.add(DashItem);
            }

        }
        return items;
    }

    /**
     * Sets up the screen in a fixed order. The institute record must be loaded before
     * refreshDashboard, because every build method reads userData. The slider gets its empty
     * adapter before initContexts can replace it. Announcements and the preference listener are
     * set up last. initViews runs from onViewCreated, after ButterKnife has bound the views.
     */
    private void initViews() {
        progressDialog = new ProgressDialog(activity);
        userData = new DatabaseUtils().getCurrentInstitute();
        if (userData != null) {
            // Copies the institute identity fields into preferences under these keys, and commit
            // writes the whole batch. This happens only when a record was found.
            PrefsHelper.putString("institute_id", userData.getInstituteId());
            PrefsHelper.putString("institute_user_id", userData.getInstituteUserId());
            PrefsHelper.putString("institute_user_name", userData.getInstituteUserName());
            PrefsHelper.putString("role", userData.getRole());
            PrefsHelper.putString("pic111", userData.getProfilePic());
            PrefsHelper.commit();
        }
        // The vertical LinearLayoutManager stacks the sections. Nested scrolling is turned off so
        // the list scrolls together with the surrounding NestedScrollView instead of inside it.
        rvDashboard.setLayoutManager(new LinearLayoutManager(context));
        rvDashboard.setNestedScrollingEnabled(false);
        // Brings both guest views to the top of their parents' drawing order, so they are drawn
        // above their siblings.
        relativeGuestUser.bringToFront();
        linearGuestUser.bringToFront();
        initSlider();
        // Without an institute record the sections, slider and profile are not built at all, and
        // only a message is shown.
        if (userData != null) {
            refreshDashboard();
        } else {
            AppUtils.showMessage(getString(R.string.institute_data_not_found));
        }
        // Only admin users see the button that opens the slider album for editing.
        if (UserSession.isAdminUser()) {
            imgSliderEdit.setVisibility(View.VISIBLE);
        } else {
            imgSliderEdit.setVisibility(View.GONE);
        }

        // Load latest announcements
        loadAnnouncements();

        // Listen for SharedPreferences changes
        PreferenceManager.getDefaultSharedPreferences(activity)
                .registerOnSharedPreferenceChangeListener(new PreferenceChangeListener(this));
    }

    /**
     * Fetches the dashboard announcements via Retrofit, showing the loader
     * in {@link #linearAnnouncementProgressBarContainer} while loading.
     */
    private void loadAnnouncements() {
        // When offline it returns at once, the loader is never shown, and no request is made.
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            return;
        }

        // The loader is made visible before the call is queued, because the response arrives
        // asynchronously.
        linearAnnouncementProgressBarContainer.setVisibility(View.VISIBLE);

        // enqueue runs the request off the calling thread. The reply goes to AnnouncementCallback,
        // which receives this fragment.
        ApiHelper.getApiInterface()
                .getAnnouncementDashboardModelCall(
                        UserSession.getInstituteId(),
                        UserSession.getInstituteUserId())
                .enqueue(new AnnouncementCallback(this));
    }

    /**
     * Registers the fragment as the click handler for these four views, so their taps are routed
     * through onClick by view id.
     */
    private void bindClickListeners() {
        imgSliderEdit.setOnClickListener(this);
        relativeGuestUser.setOnClickListener(this);
        linearAnnouncementContainer.setOnClickListener(this);
        linearNotificationContainer.setOnClickListener(this);
    }

    /**
     * Re-reads the unread-message count from the local {@link ChatDatabase} and
     * refreshes the Communication card badge.
     */
    final void refreshUnreadBadge() {
        // Reads the count synchronously from the chat database on the calling thread, which is the
        // main thread when called from onResume.
        int communicationCount = ChatDatabase.getInstance()
                .topicDao().getUnreadCount(UserSession.getUserId());

        // Both guards are needed. With no sections there is no index 0, and -1 means no
        // Communication tile has been placed. A non-empty section list also means buildSections
        // has set an adapter, so getAdapter is not null here.
        if (dashboardSections.size() > 0 && communicationIndex != -1) {
            // Changes only the badge on the Communication item. notifyDataSetChanged then rebinds
            // the whole list so the new count is drawn.
            dashboardSections.get(0).getItems().get(communicationIndex).setBadgeCount(communicationCount);
            rvDashboard.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Groups the enabled items into the Modules, Activities and Analysis sections
     * and shows them in the RecyclerView.
     */
    private void buildSections() {
        // Clearing first keeps repeated calls from duplicating sections.
        dashboardSections.clear();
        if (userData != null) {
            // All three lists are built before any section is added, so communicationIndex is
            // final by the time the adapter is created.
            List<DashboardItem> moduleItems = buildModuleItems();
            List<DashboardItem> activityItems = buildActivityItems();
            List<DashboardItem> analysisItems = buildAnalysisItems();
            // Only non-empty sections are added, so a section's position depends on which others
            // exist. The type value (0, 1 or 2) records which kind it is. For example, with only
            // analysis flags on, the list holds one section of type 2 at index 0.
            if (moduleItems.size() > 0) {
                DashboardSection section = new DashboardSection();
                section.setTitle(getString(R.string.Modules));
                section.setItems(moduleItems);
                section.setType(0);
                dashboardSections.add(section);
            }
            if (activityItems.size() > 0) {
                DashboardSection section = new DashboardSection();
                section.setTitle(getString(R.string.activities));
                section.setItems(activityItems);
                section.setType(1);
                dashboardSections.add(section);
            }
            if (analysisItems.size() > 0) {
                DashboardSection section = new DashboardSection();
                section.setTitle(getString(R.string.analysis));
                section.setType(2);
                section.setItems(analysisItems);
                dashboardSections.add(section);
            }
            // A new adapter is created only when at least one section exists. Otherwise a message
            // is shown.
            if (dashboardSections.size() > 0) {
                DashboardItemAdapter adapter = new DashboardItemAdapter(this, activity, dashboardSections);
                rvDashboard.setAdapter(adapter);
            } else {
                AppUtils.showMessage(getString(R.string.data_not_found_dueto_internet));
            }
        } else {
            AppUtils.showMessage(getString(R.string.institute_data_not_found_turn_on_internet));
        }
    }

    /**
     * Rebuilds the slider's page indicator dots, marking the first one as selected.
     */
    private void createPageIndicators() {
        // The try block covers the case of an empty dots array, where dots[0] throws. The catch
        // absorbs that, leaving the indicator strip empty.
        try {
            // Old dots are removed first so that reloading an album does not add a second row of
            // dots.
            llPagerIndicator.removeAllViews();
            dots = new ImageView[pageCount];
            for (int i = 0; i < dots.length; i++) {
                dots[i] = new ImageView(activity);
                dots[i].setImageResource(R.drawable.non_selected_dots);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes raw pixels, so the gap between dots is 4 px on each side,
                // whatever the screen density.
                params.setMargins(4, 0, 4, 0);
                llPagerIndicator.addView(dots[i], params);
            }
            // The first dot starts as selected, to match startSlideshow moving the pager to page
            // 0.
            dots[0].setImageResource(R.drawable.selected_item_dot);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the profile card: for parents (role "4") the selected child,
     * otherwise the logged-in user.
     */
    private void bindUserProfile() {
        // Chooses between two layouts by comparing the role string with "4", ignoring case.
        // Parents see a child card and, when they have more than one child, a picker. Other roles
        // see their own photo and a greeting. A null userData shows a message and changes nothing.
        if (userData != null) {
            if (userData.getRole().equalsIgnoreCase("4")) {
                List<StudentRecord2> students = userData.getStudents();
                if (students != null && students.size() > 0) {
                    // Default to the first child when none was selected yet
                    if (PrefsHelper.getString("userId1", "").isEmpty()) {
                        String studentName = students.get(0).getStudentName();
                        String studentId = students.get(0).getStudentId();
                        String profilePic = students.get(0).getProfilePic();
                        String studentIId = students.get(0).getStudentInstituteId();
                        String deptId = students.get(0).getDepartmentId();
                        String classRoom = students.get(0).getClassroom();
                        PrefsHelper.putString("userId1", studentId);
                        PrefsHelper.putString("userName1", studentName);
                        PrefsHelper.putString("Student_profile_pic", profilePic);
                        PrefsHelper.putString("student_i_id", studentIId);
                        PrefsHelper.putString("student_dept_id", deptId);
                        PrefsHelper.putString("student_classroom", classRoom);
                        PrefsHelper.commit();
                    }
                    // The card is filled from preferences rather than from the student list, so it
                    // shows whichever child was last stored, either by the default above or by
                    // showChildPicker.
                    String profilePic = PrefsHelper.getString("Student_profile_pic", "");
                    if (!profilePic.isEmpty()) {
                        // The same picture is loaded into two places: the dashboard card, which
                        // falls back to the user drawable, and the drawer header image, which uses
                        // pic_dummy both while loading and on error.
                        RequestCreator profileRequest = Picasso.with(activity).load(profilePic);
                        profileRequest.error(R.drawable.user);
                        profileRequest.into(imgDashboardProfilePicture);
                        RequestCreator headerRequest = Picasso.with(context).load(profilePic);
                        headerRequest.error(R.drawable.pic_dummy);
                        headerRequest.placeholder(R.drawable.pic_dummy);
                        headerRequest.into(DrawerActivity.getProfileImage());
                    }
                    txtDashboardUserName.setText(PrefsHelper.getString("userName1", ""));
                    // An empty classroom hides the class line with INVISIBLE rather than GONE, so
                    // the line keeps its space in the layout.
                    if (PrefsHelper.getString("student_classroom", "").isEmpty()) {
                        txtDashboardUserClassName.setVisibility(View.INVISIBLE);
                    } else {
                        txtDashboardUserClassName.setText(PrefsHelper.getString("student_classroom", ""));
                        txtDashboardUserClassName.setVisibility(View.VISIBLE);
                    }
                    linearViewProfileContainer.setVisibility(View.VISIBLE);
                    // The extras are read from preferences at click time, so the profile opened is
                    // the child selected at that moment, even if the picker changed it after this
                    // listener was set.
                    linearViewProfileContainer.setOnClickListener(v -> {
                        Intent intent = new Intent(activity, UserProfileActivity.class);
                        intent.putExtra("STUDENT_NAME", PrefsHelper.getString("userName1", ""));
                        intent.putExtra("STUDENT_ID", PrefsHelper.getString("userId1", ""));
                        intent.putExtra("OPEN_AS_A_PARENT", "1");
                        activity.startActivity(intent);
                    });
                }
                // The picker is offered only when there are at least two children. A dropdown
                // arrow is added at the end of the class line, and both text views open the sheet.
                if (students != null && students.size() > 1) {
                    txtDashboardUserClassName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_svg,
                            0);
                    txtDashboardUserName.setOnClickListener(v -> showChildPicker(students));
                    txtDashboardUserClassName.setOnClickListener(v -> showChildPicker(students));
                } else {
                    txtDashboardUserClassName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            } else {
                // For non-parent roles the session's profile URL is used. An empty URL loads the
                // bundled user drawable into the card only, leaving the drawer header unchanged.
                if (!UserSession.getProfilePicUrl().isEmpty()) {
                    RequestCreator profileRequest = Picasso.with(activity).load(UserSession.getProfilePicUrl());
                    profileRequest.error(R.drawable.user);
                    profileRequest.into(imgDashboardProfilePicture);
                    RequestCreator headerRequest = Picasso.with(context).load(UserSession.getProfilePicUrl());
                    headerRequest.error(R.drawable.pic_dummy);
                    headerRequest.placeholder(R.drawable.pic_dummy);
                    headerRequest.into(DrawerActivity.getProfileImage());
                } else {
                    Picasso.with(activity).load(R.drawable.user).into(imgDashboardProfilePicture);
                }
                // The "%s %s" format joins the greeting string and the user name with one space
                // between them.
                txtDashboardUserName.setText(String.format("%s %s", getString(R.string.hello_message),
                        UserSession.getUserName()));
                linearViewProfileContainer.setVisibility(View.GONE);
                txtDashboardUserClassName.setVisibility(View.GONE);
            }
        } else {
            AppUtils.showMessage(getString(R.string.institute_data_not_found));
        }
    }

    /**
     * Rebuilds the dashboard sections, reloads the slider images and rebinds the
     * profile card, then dismisses the progress dialog.
     */
    private void refreshDashboard() {
        // Order of steps: the sections are rebuilt, then the slider image request starts, then the
        // profile card is bound. initContexts only queues a network request, so the slider may
        // fill after this method has returned.
        buildSections();
        initContexts();
        bindUserProfile();
        if (null != progressDialog)
            progressDialog.cancel();
    }

    /**
     * Loads the slider images of the institute album from the server, or from the
     * cached response when offline.
     */
    public void initContexts() {
        // Online, it posts the login id and the institute album id, then both displays and caches
        // the raw response under "galleryAlbum". Offline, it replays that cached string through
        // the same handler, if one exists. A failed request is only printed, and the slider keeps
        // its current adapter.
        if (userData != null) {
            if (NetworkUtil.isNetworkConnected(activity)) {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", UserSession.getLoginId());
                // The album id is read again from a fresh database lookup here, not from userData.
                params.put("albumId", new DatabaseUtils().getCurrentInstitute().getAlbumId());
                Request<JSONObject> request = new JsonParamsRequest(Request.Method.POST,
                        "https://school-portal.example/api/list_images", params,
                        response -> {
                            handleGalleryResponse(response);
                            PrefsHelper.putString("galleryAlbum", response.toString());
                            PrefsHelper.commit();
                        },
                        error -> {
                            error.printStackTrace();
                        });
                // Sets a 20,000 ms timeout with 0 retries, so a slow server fails once and the
                // request is not sent again.
                request.setRetryPolicy(new DefaultRetryPolicy(20_000, 0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                MyApplication.getInstance().addToRequestQueue(request, "Get gallery images");
            } else {
                try {
                    if (PrefsHelper.contains("galleryAlbum")) {
                        // A corrupt cached string makes the JSONObject constructor throw, which
                        // the catch absorbs.
                        handleGalleryResponse(new JSONObject(PrefsHelper.getString("galleryAlbum", "")));
                    }
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }
        } else {
            AppUtils.showMessage(getString(R.string.institute_data_not_found));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 103 is the request code used when the slider edit screen is started in onClick.
        // resultCode is not checked, so any return from that screen reloads the images.
        if (requestCode == 103) {
            // Album edited — reload the slider images
            initContexts();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Other hosts leave dashboardActivity null.
        if (context instanceof DashboardActivity) {
            dashboardActivity = (DashboardActivity) context;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Views registered in bindClickListeners that match
        // no case are ignored.
        int i = v.getId();
        switch (i) {
            case R.id.imgSliderEdit:
                // The edit screen is opened only when an institute record exists, since the album
                // id comes from it.
                if (userData != null) {
                    Intent intent = new Intent(activity, GalleryItemListActivity.class);
                    intent.putExtra("albumId", userData.getAlbumId());
                    intent.putExtra("Check", true);
                    // Pass the slider dimensions
                    intent.putExtra("Width", viewPagerParentDashboard.getWidth());
                    intent.putExtra("Height", viewPagerParentDashboard.getHeight());
                    startActivityForResult(intent, 103);
                }
                break;

            case R.id.linearAnnouncementContainer:
                Intent intent = new Intent(activity, AnnouncementListActivity.class);
                startActivity(intent);
                break;

            case R.id.linearNotificationContainer:
                // Start the notification activity
                Intent notificationIntent = new Intent(activity, NotificationActivity.class);
                startActivity(notificationIntent);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_normal_user_dashboard, container, false);
        // Fills every @BindView field from the inflated view. This must happen before
        // onViewCreated, because initViews uses those fields.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the bound view fields. Code that runs later must not expect
        // views, which is why handleGalleryResponse and slideRunnable check the pager for null.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // dismiss hides the prompt and finish ends it. The fields are then cleared so a new prompt
        // and builder are created next time.
        if (toolTip != null) {
            toolTip.dismiss();
            toolTip.finish();
            toolTip = null;
            Log.i(TAG, "onPause: toolTip sets NULL");
        }
        if (toolTipBuilder != null) {
            toolTipBuilder = null;
            Log.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
        }

        // Unregister the receiver registered in onResume()
        context.unregisterReceiver(dashboardReceiver);

        if (slideRunnable != null) {
            handler.removeCallbacks(slideRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("broadcastAction_DTCLR");
        // This registration is paired with the unregisterReceiver call in onPause.
        context.registerReceiver(dashboardReceiver, filter);

        // Immediate badge refresh from the local database
        refreshUnreadBadge();

        // removeCallbacks runs before posting so that only one slide step is ever pending. The
        // first page change after resuming comes 5000 ms later.
        if (slideRunnable != null) {
            handler.removeCallbacks(slideRunnable);
            handler.postDelayed(slideRunnable, 5000);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        bindClickListeners();
    }

    /**
     * Public method to set the notification count.
     * @param count The number of unread notifications.
     */
    public void setNotificationCount(int count) {
        if (count == 0) {
            linearNotificationCountContainer.setVisibility(View.GONE);
        } else {
            linearNotificationProgressBarContainer.setVisibility(View.GONE);
            linearNotificationCountContainer.setVisibility(View.VISIBLE);
            txtNotificationCount.setText(count + " New") ;
        }
    }

    /**
     * Handles the gallery album response and sets up the image slider
     */
    private void handleGalleryResponse(JSONObject response) {
        if (response == null) return;

        int status = response.optInt("status");
        if (status != 0) return;

        JSONArray images = response.optJSONArray("images");
        if (images != null && images.length() > 0) {
            // Only the first entry of the outer array is read. Any further entries are ignored.
            JSONObject imageDetails = images.optJSONObject(0);
            if (imageDetails != null) {
                JSONObject details = imageDetails.optJSONObject("imageDetails");
                JSONArray albumArray = details != null ? details.optJSONArray("images") : null;
                if (albumArray != null && albumArray.length() > 0) {
                    slideAdapter = new ImagePagerAdapter((DashboardActivity) activity, albumArray);
                    // The pager can be null when a late response arrives after onDestroyView has
                    // unbound the views.
                    if (viewPagerParentDashboard != null) {
                        viewPagerParentDashboard.setAdapter(slideAdapter);
                    }
                    startSlideshow(albumArray);
                }
            }
        }
    }


    /**
     * Starts the image slideshow with auto-scroll
     */
    private void startSlideshow(JSONArray albumArray) {
        try {
            // Stop any ongoing slideshow
            if (handler != null) {
                // Cancelling here stops the previous album's runnable before slideRunnable is
                // replaced. Otherwise two loops would advance the pager.
                handler.removeCallbacks(slideRunnable);
            }

            // Calculate page count and create indicators
            pageCount = albumArray.length() == 0 ? albumArray.length() + 1 : albumArray.length();
            // The ternary gives 1 dot for an empty array, and the array length otherwise.
            // handleGalleryResponse only calls this method with at least one image, so in practice
            // the count equals the number of images; 3 images give 3 dots.
            createPageIndicators();

            // Reset to first page
            viewPagerParentDashboard.setCurrentItem(0);

            // Set up page change listener
            if (pageIndicatorListener != null) {
                viewPagerParentDashboard.removeOnPageChangeListener(pageIndicatorListener);
            }
            // The new listener receives this fragment. Keeping it in a field lets the next reload
            // remove it.
            pageIndicatorListener = new PageIndicatorListener(this);
            viewPagerParentDashboard.addOnPageChangeListener(pageIndicatorListener);

            // Create and start the slideshow
            slideRunnable = () -> {
                // slideIndex wraps back to 0 after it has reached the last page. For
                // example, with 3 images the runnable asks for 1, 2, 0, 1, and so on.
                if (slideIndex >= albumArray.length() - 1) {
                    slideIndex = 0;
                } else {
                    slideIndex++;
                }

                if (viewPagerParentDashboard != null) {
                    viewPagerParentDashboard.setCurrentItem(slideIndex, true);
                }

                // The runnable re-posts itself every 5000 ms. onPause and the
                // removeCallbacks at the top of startSlideshow stop the loop.
                handler.postDelayed(slideRunnable, 5000);
            };

            if (handler != null) {
                // The first advance happens 5000 ms after the album loads. Each later one is
                // scheduled by the runnable itself.
                handler.postDelayed(slideRunnable, 5000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a bottom sheet listing the students, with one row per child. Tapping a row stores that
     * child's fields under the same preference keys bindUserProfile uses, updates the card's name,
     * class and picture, closes the sheet, and asks the host activity to load data for the child's
     * department.
     */
    private void showChildPicker(List<StudentRecord2> studentList) {
        View view = activity.getLayoutInflater().inflate(R.layout.parent_bottom_popup_list, null);
        ListView list = view.findViewById(R.id.lvChildList);
        ChildSelectAdapter adapter = new ChildSelectAdapter(activity, studentList);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, v, which, id) -> {
            String studentName = studentList.get(which).getStudentName();
            String studentId = studentList.get(which).getStudentId();
            String profilePic = studentList.get(which).getProfilePic();
            String studentIId = studentList.get(which).getStudentInstituteId();
            String deptId = studentList.get(which).getDepartmentId();
            String classRoom = studentList.get(which).getClassroom();
            // These keys are the ones bindUserProfile and the view-profile click read, so the
            // choice persists and later screens in this fragment follow it.
            PrefsHelper.putString("userId1", studentId);
            PrefsHelper.putString("userName1", studentName);
            PrefsHelper.putString("Student_profile_pic", profilePic);
            PrefsHelper.putString("student_i_id", studentIId);
            PrefsHelper.putString("student_dept_id", deptId);
            PrefsHelper.putString("student_classroom", classRoom);
            PrefsHelper.commit();
            txtDashboardUserName.setText(PrefsHelper.getString("userName1", ""));
            txtDashboardUserClassName.setText(PrefsHelper.getString("student_classroom", ""));
            // An empty or null picture leaves the previous child's image on the card.
            if (profilePic != null && !profilePic.equalsIgnoreCase("")) {
                RequestCreator profileRequest = Picasso.with(activity).load(profilePic);
                profileRequest.error(R.drawable.user);
                profileRequest.into(imgDashboardProfilePicture);
            }
            Log.i(TAG, "onItemClick: OPEN DIALOG studentName >> " + PrefsHelper.getString("userName1", ""));
            bottomDialog.dismiss();
            bottomDialog.cancel();
            // The department id is parsed as a decimal int, so a null or non-numeric id makes
            // Integer.parseInt throw. The call also relies on the host being a DashboardActivity,
            // so that dashboardActivity is set.
            dashboardActivity.fetchOfflineData(UserSession.getInstituteId(),
                    UserSession.getLoginId(), UserSession.getAccessToken(),
                    Integer.parseInt(deptId));
        });
        // The sheet style is applied, then the window is set to full width and content height and
        // pinned to the bottom. These window settings are made before show.
        bottomDialog = new Dialog(activity, R.style.MaterialDialogSheet);
        bottomDialog.setContentView(view);
        bottomDialog.setCancelable(true);
        bottomDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.show();
    }

    // Audio focus change listener
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioFocusListener(this);

    // Receives the dashboard refresh broadcasts
    private BroadcastReceiver dashboardReceiver = new MessageReceiver(this);

    /**
     * Asks for long-term focus (AUDIOFOCUS_GAIN) on the music stream, using audioFocusListener. It
     * returns true only for AUDIOFOCUS_REQUEST_GRANTED; any other result returns false.
     */
    boolean requestAudioFocus(Context context) {
        int result = ((AudioManager) context.getSystemService(
                Context.AUDIO_SERVICE)).requestAudioFocus(
                audioFocusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
        );
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Log.d(TAG, "Audio focus received");
            return true;
        } else {
            Log.d(TAG, "Audio focus NOT received");
            return false;
        }
    }

    /**
     * Shows either the loader or the count text, never both. This does not change the count
     * container, so after setNotificationCount(0) neither is visible.
     */
    public void setNotificationLoading(boolean isLoading) {
        if (isLoading) {
            txtNotificationCount.setVisibility(View.GONE);
            linearNotificationProgressBarContainer.setVisibility(View.VISIBLE);
        } else {
            txtNotificationCount.setVisibility(View.VISIBLE);
            linearNotificationProgressBarContainer.setVisibility(View.GONE);
        }

    }

    public void openOrDownload(String url, String filePath, FileOpenCallback callback) {
        Context context = MyApplication.getAppContext();
        File file = new File(filePath);
        Log.e(TAG, "openAndDownload: " + file);
        if (file.exists()) {
            // File already exists — hand out its URI
            Uri uri;
            // From API 23 up, a content URI is built through the FileProvider whose authority is
            // the package name plus ".provider". Below that, a plain file URI is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uri = FileProvider.getUriForFile(context,
                        context.getPackageName() + ".provider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            callback.onFileReady(uri);
            return;
        }
        if (url.contains("http://") || url.contains("https://")
                || url.contains("HTTP://") || url.contains("HTTPS://")) {
            if (!NetworkUtil.isNetworkConnected(context)) {
                return;
            }
            // Unique id per download
            int n = (int) System.currentTimeMillis();
            // The (int) cast keeps the low 32 bits of the millisecond clock, so the id can be
            // negative. The download writes to the absolute path of the same File that was checked
            // above.
            DownloadNotifier.downloadFile(n, url, file.getAbsolutePath(),
                    new FileDownloadCallback(this, context, file, callback));
        } else {
            Toast.makeText(context, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Configures an {@link AudioPlayerHelper} instance with the given data source
     * and wires up all playback controls (play, pause, seekbar, completion, play-position view).
     */
    final void setupMediaPlayer(AudioPlayerHelper audioHelper, Activity activity,
                                Uri uri, ImageView playBtn, ImageView pauseBtn, SeekBar seekBar, TextView playPosition,
                                TextView totalTime) {
        // System.gc only asks the runtime to collect garbage. The steps that follow do not depend
        // on it.
        System.gc();
        // A null helper is replaced with a new one. An existing helper is released first, so the
        // source it held is freed before the new one is set.
        if (audioHelper == null) {
            audioHelper = new AudioPlayerHelper();
        } else {
            audioHelper.release();
        }
        // The source is set before the controls, and the listeners are attached last. Each
        // listener gets this fragment, the total-time view and the activity, so it can update that
        // view.
        audioHelper.setSource(activity, uri);
        audioHelper.setPlayButton(playBtn);
        audioHelper.setPauseButton(pauseBtn);
        audioHelper.setSeekBar(seekBar);
        audioHelper.setRunTimeView(playPosition);
        audioHelper.setCompletionListener(new AudioCompletionListener(this, totalTime, activity));
        audioHelper.setPauseClickListener(new PauseClickListener(this, totalTime, activity));
        audioHelper.setPlayClickListener(new PlayAudioClickListener(this, totalTime, activity));
    }

    /**
     * Helper method to abandon audio focus
     */
    void abandonAudioFocus(Context context) {
        ((AudioManager) context.getSystemService(
                Context.AUDIO_SERVICE)).abandonAudioFocus(
                audioFocusListener
        );

    }

}
