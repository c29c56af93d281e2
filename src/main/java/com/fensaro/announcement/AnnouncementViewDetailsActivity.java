/*
 * Shows one announcement passed as a parcelable in the launching intent: its text with read-more
 * folding, user and SMS counts, like and view counts, roles, institutes, edit details and a like
 * button. initViews builds the read-more helper first, then the toolbar, then reads the intent.
 * Within that step, bindDetails must run before setupRoles, because it fills roleNames, which the
 * role adapter is given. Liking and loading the liker list go out as Volley JSON requests with
 * form parameters, and the answers go to listener classes that receive this activity.
 */
package com.fensaro.announcement;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.announcement.Utils.AnnouncementLikeViewDialog;
import com.fensaro.announcement.Utils.ExpandableTextHelper;
import com.fensaro.announcement.UtilsLikeAnimation.LikeButton;
import com.fensaro.announcement.adapters.AdapterAnnouncementViewDetailsInstitutes;
import com.fensaro.announcement.adapters.RoleListAdapter;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.model.AnnouncementLikeViewModel;
import com.fensaro.model.AnnouncementListModel;
import com.fensaro.webserviceConstant.MyApplication;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AnnouncementViewDetailsActivity extends BaseActivity {

    ImageView imgActionInfo;
    TextView txtMessageNew;
    TextView txtUserSelected;
    TextView txtSMSStatus;
    LinearLayout dummyLine;
    LikeButton thumbButton;
    TextView txtCountLikes;
    TextView txtWatchListViews;
    LinearLayout cardBg;
    LinearLayout likeViewContainer;
    CardView cardContainer;
    TextView txtAddAllAttechment;
    TextView txtRoles;
    RecyclerView rvRoles;
    CardView cardRoleContainer;
    RecyclerView rvInstitute;
    TextView txtEditedBy;
    TextView txtEditedAt;
    LinearLayout editByContainer;

    /**
     * Read from the "VIEW_DETAILS" extra; it stays null when that extra is missing.
     */
    AnnouncementListModel.DataBean.InstituteDetailsBean announcementDetails;
    AnnouncementLikeViewDialog userDialogHelper = new AnnouncementLikeViewDialog();
    /**
     * Replaced by bindDetails with the parsed role names; setupRoles hands whatever list is here
     * at that moment to the adapter.
     */
    List<String> roleNames = new ArrayList<>();
    List<AnnouncementLikeViewModel.DataBean.UsersListBean> likeUsers = new ArrayList<>();
    private ExpandableTextHelper readMoreHelper;
    AnnouncementLikeViewModel likeViewModel;

    int pageIndex = 0;

    /**
     * Taken from "ITEM_POSITION", default 0, and used only to pick the card background colour.
     */
    private int itemPosition = 0;
    /**
     * Taken from "LIKED_STATUS", default false, and used as the like button's starting state.
     */
    private boolean likedStatus = false;

    int likeCounter = 0;
    /**
     * Sent as the "offset" field of each liker-page request of 10.
     */
    int likeUsersOffset = 0;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_view_details);
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The adapter shows one row per entry of getInstitute_list.
     */
    private void setupInstituteList() {
        rvInstitute.setLayoutManager(new LinearLayoutManager(context));
        AdapterAnnouncementViewDetailsInstitutes adapterAnnouncementViewDetailsInstitutes
                = new AdapterAnnouncementViewDetailsInstitutes(
                context, announcementDetails.getInstitute_list());
        rvInstitute.setAdapter(adapterAnnouncementViewDetailsInstitutes);
    }

    private void setupToolbar() {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.announcement_status));
    }

    @SuppressWarnings("ConstantConditions")
    private void initViews() {
        ButterKnife.bind(this);
        setupReadMore();
        setupToolbar();
        checkIntentDetails();
    }

    private void checkIntentDetails() {
        // Without the extra, only a toast is shown and every view keeps its layout defaults.
        if (getIntent().hasExtra("VIEW_DETAILS")) {

            Bundle extrasBundle = getIntent().getExtras();
            // getExtras is non-null here, since hasExtra just found an extra.
            announcementDetails = extrasBundle.getParcelable("VIEW_DETAILS");
            likedStatus = getIntent().getBooleanExtra("LIKED_STATUS", false);
            itemPosition = getIntent().getIntExtra("ITEM_POSITION", 0);

            bindDetails();
            setupRoles();
            setupInstituteList();
            // The saved state is applied before the listener is attached, so setting it does not
            // go through AnnouncementLikeButtonListener.
            thumbButton.setLiked(likedStatus);
            thumbButton.setSoundEffectsEnabled(false);
            thumbButton.setOnLikeListener(new AnnouncementLikeButtonListener(this));
            // A del_flag of 1 leaves the like button visible but disabled.
            if (announcementDetails.getDel_flag() == 1) thumbButton.setEnabled(false);
            announcementDetails.getViews();
            announcementDetails.getLikes();

            // Both fields must be non-empty for the container to show; if either is empty the
            // whole block is hidden.
            if (!announcementDetails.getEdited_by().equalsIgnoreCase("") &&
                    !announcementDetails.getEdited_at().equalsIgnoreCase("")) {
                editByContainer.setVisibility(View.VISIBLE);
                // Only the label is bold, for example "<b>label</b> name at time", and
                // Html.fromHtml turns the markup into styled text.
                String html = "<b>" + getResources().getString(R.string.edited_by) + "</b> "
                        + announcementDetails.getEdited_by()
                        + " at " + announcementDetails.getEdited_at();
                txtEditedBy.setText(Html.fromHtml(html));
            } else {
                editByContainer.setVisibility(View.GONE);
            }


        } else {
            Toast.makeText(this, getResources().getString(R.string.something_went_wrong_), Toast.LENGTH_SHORT).show();
        }
    }

    private void bindDetails() {

        readMoreHelper.applyTo(txtMessageNew, announcementDetails.getDescription());
        // The count is shown after the label, separated by a single space.
        txtUserSelected.setText(getResources().getString(R.string.user_selected) + " " + announcementDetails.getUser_count());
        // Only a send_sms value of 1 shows the SMS line; any other value hides it.
        if (announcementDetails.getSend_sms() == 1) {
            txtSMSStatus.setVisibility(View.VISIBLE);
            txtSMSStatus.setText(getResources().getString(R.string.sms_status)
                    + " " + announcementDetails.getSms_count() + " " + getResources().getString(R.string.sent));

        } else {
            txtSMSStatus.setVisibility(View.GONE);
        }

        txtCountLikes.setText(announcementDetails.getLikes() + "  " + getResources().getString(R.string.likes));
        txtWatchListViews.setText(announcementDetails.getViews()
                + "  " + getResources().getString(R.string.views));

        // Collects the role names of the first institute only; an empty institute list makes
        // get(0) throw IndexOutOfBoundsException.
        List<String> allNames = new ArrayList<>();
        for (AnnouncementListModel.DataBean.InstituteDetailsBean.InstituteListBean.RolesBean roleRow
                : announcementDetails.getInstitute_list().get(0).getRoles()) {
            allNames.add(roleRow.getName());
        }
        // Goes through the list's string form and splits it again. Example: ["Teacher", "Parent"]
        // becomes "[Teacher, Parent]", then "Teacher, Parent", then two entries. No roles gives
        // "[]", then "", then one empty entry. A name that contains a comma comes out as two
        // entries. Arrays.asList gives a fixed-size list.
        roleNames = Arrays.asList(allNames.toString().replace("[", "").replace("]", "").split("\\s*,\\s*"));

        // The colour depends on itemPosition, so it changes with the position sent in the intent.
        int color = AppUtils.getCardColor(context, itemPosition, false);
        cardContainer.setBackgroundColor(color);

        // Tapping the like count or the view count starts the matching listener, which receives
        // this activity.
        txtCountLikes.setOnClickListener(new AnnouncementDetailsLikesClickListener(this));
        txtWatchListViews.setOnClickListener(new AnnouncementDetailsViewsClickListener(this));
    }

    /**
     * Both heights are 40f and animation is off; the labels and their colour come from resources.
     */
    private void setupReadMore() {
        ExpandableTextHelper.ExpandableTextBuilder builder = new ExpandableTextHelper.ExpandableTextBuilder(context);

        builder.setReadMoreText(context.getResources().getString(R.string.read_more));
        builder.setReadLessText(context.getResources().getString(R.string.read_less));
        builder.setReadMoreColor(context.getResources().getColor(R.color.deep_blue_new));
        builder.setReadLessColor(context.getResources().getColor(R.color.deep_blue_new));
        builder.setAnimate(false);
        builder.setCollapsedHeight(40.0f);
        builder.setExpandedHeight(40.0f);
        readMoreHelper = builder.build();
    }

    /**
     * The adapter takes roleNames as it is now, so this must follow bindDetails.
     */
    private void setupRoles() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(0);
        layoutManager.setFlexWrap(1);
        rvRoles.setLayoutManager(layoutManager);
        RoleListAdapter adapter = new RoleListAdapter(context, roleNames);
        rvRoles.setAdapter(adapter);
    }


    /**
     * Sends the session's institute ids together with the announcement id and like value. The
     * reply goes to AnnouncementLikeCountResponseListener and any error to
     * AnnouncementDetailsErrorListener.
     */
    final void likeAnnouncement(int id, int like) {
        Map<String, String> params = new HashMap<>();
        params.put("institute_id", AppUtils.UserSession.getInstituteId());
        params.put("institute_user_id", AppUtils.UserSession.getInstituteUserId());
        params.put("announcement_id", String.valueOf(id));
        params.put("like", String.valueOf(like));

        AppUtils.logRequest("callWebserviceAnnouncemetnLiked",
                "https://portal.example/api/announcement/like_announcement", params);
        com.android.volley.Request<JSONObject> request = new DebugJsonRequest(com.android.volley.Request.Method.POST,
                "https://portal.example/api/announcement/like_announcement", params,
                new AnnouncementLikeCountResponseListener(this),
                new AnnouncementDetailsErrorListener(this));
        // The initial timeout is 300000 ms, five minutes, with at most 2 retries and a backoff
        // multiplier of 1.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(300000, 2, 1f));
        // It is queued under the same tag string that the log call above uses.
        MyApplication.getInstance().addToRequestQueue(request, "callWebserviceAnnouncemetnLiked");
    }

    /**
     * Requests one page of 10 users of the given type, starting at likeUsersOffset. The progress
     * dialog shows before queueing, and LikeViewResponseListener receives tag, id and type to
     * build the result.
     */
    void loadLikeUsers(int announcementId, String likeType, String tag) {
        Map<String, String> viewWisePaginationParam = new HashMap<>();
        viewWisePaginationParam.put("announcement_id", String.valueOf(announcementId));
        viewWisePaginationParam.put("type", likeType);
        viewWisePaginationParam.put("offset", String.valueOf(likeUsersOffset));
        viewWisePaginationParam.put("limit", String.valueOf(10));

        showProgress();
        AppUtils.logRequest("callWebserviceAnnouncemetnLikeView",
                "https://portal.example/api/announcement/get_like_users", viewWisePaginationParam);
        com.android.volley.Request<JSONObject> likeWiserequest = new DebugJsonRequest(
                1, "https://portal.example/api/announcement/get_like_users", viewWisePaginationParam,
                new LikeViewResponseListener(this, tag, announcementId, likeType),
                new AnnouncementDetailsNetworkErrorListener(this));
        likeWiserequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(300000, 2, 1f));
        MyApplication.getInstance().addToRequestQueue(likeWiserequest, "callWebserviceAnnouncemetnLikeView");

    }
}
