/*
 * Fragment that lists the user's classrooms, fetched from the server with Volley when online or
 * built from local database rows when offline. onCreateView binds the views and listeners and,
 * offline, fills the list at once; onResume and setDepartmentId go through reloadClasses to
 * fetchClasses, which resets classes and posts the department's request. parseClasses appends the
 * default, created and joined classes from a response to classes and hands them to
 * ClassListAdapter. Because parseClasses only appends, a response parsed without a preceding
 * fetchClasses adds its entries a second time. The inner adapter mixes null ad slots into its rows
 * and filters rows by class name.
 */
package com.fensaro.classroom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.fensaro.classroom.adapter.ClassroomFragmentAdapter;
import com.fensaro.classroom.model.CategoryItem;
import com.fensaro.classroom.model.ClassInfo;
import com.fensaro.classroom.model.ContactToken;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.ClassroomHelper;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.UserSession;
import com.melnykov.fab.FloatingActionButton;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.widget.ContactsCompletionView;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.fensaro.webserviceConstant.ServiceUris;
import com.school365.csi.R;

import app.attendance.model.RecordDetail;
import app.attendance.model.RecordEntry;
import app.attendance.model.UserProfile2;
import app.storage.prefs.PrefsHelper;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * parseClasses and openClassRoom cast getParentFragment() to ClassRoomFragment, so this fragment
 * only works as a child of that fragment.
 */
public class ClassSearchController extends androidx.fragment.app.Fragment {

    /**
     * Filled from the local database only on the offline path of onCreateView.
     */
    List<RecordEntry> invites;
    List<RecordDetail> classRooms;
    public ClassListAdapter classAdapter;
    SwipeRefreshLayout refreshLayout;
    List<CategoryItem> pendingClasses = new ArrayList<CategoryItem>();
    /**
     * Static, so every instance shares one field, and it holds the list view of whichever instance
     * ran onCreateView last.
     */
    public static ListView classListView;
    /**
     * Rows shown by the adapter. fetchClasses and reloadClasses replace it with a new list instead
     * of clearing it, so an adapter still holding the old list keeps showing it until
     * updateClasses or a new adapter receives the new one.
     */
    public ArrayList<ClassInfo> classes = new ArrayList<>();
    private String userId;
    static final String TAG = "id";
    /**
     * Starts from the int pref selected_dept_id as text (0 becomes "0"), is replaced by
     * setDepartmentId, and is sent as the branch id by fetchClasses.
     */
    private String selectedDeptId;
    EditText searchEdit;
    private int classRequestCode = 889;

    ContactsCompletionView tokenCompletionView;
    ArrayAdapter<ContactToken> personAdapter;
    ArrayList<ContactToken> persons = new ArrayList<ContactToken>();
    FloatingActionButton createFab;

    String sessionKey;
    AutoCompleteTextView searchAutoComplete;

    // this flag will be true when first time whole view is loaded
    boolean viewReady;

    // progress view
    ProgressBar progressBar;
    // loading flag
    Boolean isLoading = false;
    ImageView headerImage;

    // cities auto complete view
    ArrayAdapter cityAdapter = null;
    List<String> cityNames = new ArrayList<String>();

    /**
     * The host activity, captured in onCreateView; the dialogs and adapters below use it, so they
     * need the view to have been created first.
     */
    Context context;

    // responses
    JSONObject responseObject;

    /**
     * Receives eight dashboard drawables in onCreateView.
     */
    ArrayList<Integer> dashboardIcons = new ArrayList<>();
    Random random = new Random();
    private TextView noDataLabel;
    View mView;
    /**
     * Both flags are read in onCreateView and default to "0" when no value is stored.
     */
    String isAdmin;
    String classCreatePermission;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(
                R.layout.you_tab_listview, container, false);
        mView = root;
        context = getActivity();
        viewReady = true;

        progressBar = (ProgressBar) root.findViewById(R.id.pbLoading);

        classListView = (ListView) mView.findViewById(R.id.list_youtab);
        noDataLabel = (TextView) mView.findViewById(R.id.lblNoData);
        noDataLabel.setVisibility(View.GONE);
        // PrefsHelper stores the department as an int, so it is converted to text here; the
        // default 0 gives "0".
        selectedDeptId= String.valueOf(PrefsHelper.get("selected_dept_id",0));
        ImageView closeImage;
        ImageView searchClassRoom = (ImageView) mView
                .findViewById(R.id.ivSearch);
        searchEdit = (EditText) mView.findViewById(R.id.etSearch);
        closeImage = (ImageView) mView.findViewById(R.id.iv_search_close);

        CommonUtil.trackScreen("Class page");
        sessionKey = (new UserSession(context)).getSessionKey();
        // Backed by cityNames, so suggestions change when that list changes and the adapter is
        // notified.
        cityAdapter = new ArrayAdapter<String>(context,
                R.layout.row_list_city, cityNames);

        dashboardIcons.add(R.drawable.ic_dashboard1);
        dashboardIcons.add(R.drawable.ic_dashboard2);
        dashboardIcons.add(R.drawable.ic_dashboard3);
        dashboardIcons.add(R.drawable.ic_dashboard4);
        dashboardIcons.add(R.drawable.ic_dashboard5);
        dashboardIcons.add(R.drawable.ic_dashboard6);
        dashboardIcons.add(R.drawable.ic_dashboard7);
        dashboardIcons.add(R.drawable.ic_dashboard8);

        refreshLayout = (SwipeRefreshLayout) root
                .findViewById(R.id.swipeRefreshLayout_you_tab);

        refreshLayout.setColorSchemeResources(R.color.popup_red,
                R.color.popup_yellowGreen, R.color.popup_orange,
                R.color.popup_sky);
        refreshLayout.setOnRefreshListener(
                new FragmentRefreshListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher2(this));
        View.OnClickListener openContactDialogListener = new SearchDialogClickListener(this,
                savedInstanceState);

        searchClassRoom
                .setOnClickListener(openContactDialogListener);

        closeImage.setOnClickListener(new HideImageClickListener(this, closeImage));

        isAdmin = ClassroomHelper.getValue(getActivity(), "isadmin", "0");
        classCreatePermission = ClassroomHelper.getValue(getActivity(), "class_create", "0");
        createFab = (FloatingActionButton) root.findViewById(R.id.btnCreate_New_class);
        if (PrefsHelper.get("class_create", "0").equalsIgnoreCase("1")) {
            createFab.setVisibility(View.GONE);
        } else {
            createFab.setVisibility(View.GONE);
        }

        createFab.setOnClickListener(new ClassroomControllerClickListener(this));

        // Compared in getView with each class's user id to decide whether the admin badge shows,
        // so it must be set before the first row is drawn.
        userId = PrefsHelper.get("user112" , "");

        if (!NetworkUtil.isConnected(getActivity())) {
            DatabaseUtils db = new DatabaseUtils();
            classRooms = db.getFirstItemById(PrefsHelper.get("institute_id" , ""));
            invites = db.getItemsByItemId(PrefsHelper.get("institute_id" , ""));

            // Database class rooms come first, then invites. createdBy is set to "", so these rows
            // show an empty owner name.
            classes = new ArrayList<ClassInfo>();

            for (int i = 0; i< classRooms.size(); i++) {
                ClassInfo classInfo = new ClassInfo();
                // Appending "" turns the id into the String that ClassInfo stores.
                classInfo.setClassId(classRooms.get(i).getClassId() + "");
                classInfo.setClassName(classRooms.get(i).getClassName());
                classInfo.setFreeMaterials(classRooms.get(i).getFreeMaterials());
                classInfo.setPaidMaterials(classRooms.get(i).getPaidMaterials());
                classInfo.setClassDesc(classRooms.get(i).getDescription());
                classInfo.setMembers(classRooms.get(i).getMembers());
                classInfo.setCity(classRooms.get(i).getCity());
                classInfo.setClassType(classRooms.get(i).getType());
                classInfo.setProfilePic(classRooms.get(i).getProfilePic());
                classInfo.setCreatedBy("");

                classes.add(classInfo);
            }

            for (int i = 0; i< invites.size(); i++) {
                ClassInfo classInfo = new ClassInfo();

                classInfo.setCreatedBy("");
                classInfo.setClassId(invites.get(i).getClassId() + "");
                classInfo.setClassName(invites.get(i).getClassName());
                classInfo.setFreeMaterials(invites.get(i).getFreeMaterials());
                classInfo.setPaidMaterials(invites.get(i).getPaidMaterials());
                classInfo.setClassDesc(invites.get(i).getDescription());
                classInfo.setMembers(invites.get(i).getMembers());
                classInfo.setCity(invites.get(i).getCity());
                classInfo.setClassType(invites.get(i).getType());
                classInfo.setProfilePic(invites.get(i).getProfilePic());

                classes.add(classInfo);
            }
            // If the database returns no rows, no adapter is set and the list stays as it was. The
            // progress bar is hidden in either case.
            if (classes.size() > 0) {
                if (classAdapter == null) {
                    classAdapter = new ClassListAdapter(
                            context, classes, getActivity());
                    classListView.setAdapter(classAdapter);

                } else {
                    classAdapter
                            .updateClasses(classes);
                }
            }
            progressBar.setVisibility(View.GONE);
        }

        return root;
    }

    @Override
    public void onResume() {
        searchEdit.setText("");
        reloadClasses();

        super.onResume();

    }

    /**
     * Only users whose pref class_create is "1" reach CreateClassRoomActivity. It is started from
     * the host activity with request code 555, so the result goes to the activity's
     * onActivityResult, not to this fragment. Other users get a dialog instead.
     */
    final void createClass() {
        if (PrefsHelper.get("class_create", "0").equalsIgnoreCase("1")) {
            Intent ii = new Intent(getActivity(),
                    CreateClassRoomActivity.class);
            getActivity().startActivityForResult(ii, 555);
        } else {

            new AlertDialog.Builder(context)
                    .setMessage("You can't create class room as you have no permission to create classroom.")
                    .setPositiveButton("Ok",
                            new DismissDialogListener4(this))
                    .show();
        }
    }

    // prepare token lists for auto tokens lists
    final void showTokens() {
        StringBuilder tokens = new StringBuilder("Current tokens:\n");

        for (Object token : tokenCompletionView.getObjects()) {
            tokens.append(token.toString()).append("\n");
        }

    }

    // loadIng cities
    public void loadCities(String uri) {
        // Method 1 is Volley's POST. The retry policy allows 20 seconds per attempt, no retries
        // and a backoff multiplier of 1, so a single timeout ends the request.
        CategoryRequest jsObjRequest = new CategoryRequest(this,
                1, uri, new CategoryLoadListener(this),
                new CategoryLoadErrorListener(this));

        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0F);
        jsObjRequest.setRetryPolicy(retryPolicy);
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, "view_city");

    }

    // parse class rooms from the response and fill the class list
    public void parseClasses(String classesResponse) {
        // Stays 1 only when default_class is missing or empty, and then it allows the no-data
        // branch below.
        int flagDefault = 1;
        noDataLabel.setVisibility(View.GONE);
        try {
            JSONObject object = new JSONObject(classesResponse);
            // The full parsed response is kept in responseObject.
            responseObject = object;
            // get class room arrays from response
            JSONArray defaultClassArray = object.optJSONArray("default_class");

            if (defaultClassArray != null && defaultClassArray.length() > 0) {
                for (int i = 0; i < defaultClassArray.length(); i++) {
                    classes.add(new ClassInfo(defaultClassArray.getJSONObject(i)));
                    flagDefault = 0;
                }
            }

            JSONArray createdClassArray = object.optJSONArray("created_class");
            // count of class created if view pager is attached then passing count
            ((ClassRoomFragment)getParentFragment()).updateCount(0,
                    createdClassArray != null ? createdClassArray.length() : 0);

            if (createdClassArray != null && createdClassArray.length() > 0) {

                for (int i = 0; i < createdClassArray.length(); i++) {
                    classes.add(new ClassInfo(createdClassArray
                            .getJSONObject(i)));

                }
            } else if (flagDefault == 1){
                // Sets an empty adapter and shows the no-data label. Joined classes parsed next
                // are still appended, and because classAdapter is now non-null they reach it
                // through updateClasses, while the label stays visible.
                classes.clear();
                classAdapter = new ClassListAdapter(
                        context, classes,
                        getActivity());
                classListView.setAdapter(classAdapter);
                // if no created array. no classes then showing no data
                noDataLabel.setVisibility(View.VISIBLE);
                noDataLabel.setText("No class is added to this department, please select other department");
            }
            JSONArray joinedClassArray = object
                    .optJSONArray("joined_class");

            if (joinedClassArray != null && joinedClassArray.length() > 0) {
                for (int i = 0; i < joinedClassArray.length(); i++) {
                    classes.add(new ClassInfo(joinedClassArray
                            .getJSONObject(i)));
                    }
            }
            // Rows end up ordered default, created, then joined. For example, 2 default, 0 created
            // and 1 joined give 3 rows and no label. An empty result leaves the adapter untouched.
            // A JSONException, from text that is not JSON or an array element that is not an
            // object, leaves the entries added so far in classes without updating the adapter.
            if (classes.size() > 0) {
                if (classAdapter == null) {
                    classAdapter = new ClassListAdapter(
                            context, classes,
                            getActivity());

                    classListView.setAdapter(classAdapter);
                } else {
                    classAdapter
                            .updateClasses(classes);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // reload the class rooms of the selected department
    public void reloadClasses() {
        // Online, the request is sent with showProgress false; callers that want the bar, such as
        // setDepartmentId, show it themselves first.
        if (NetworkUtil.isConnected(getActivity())) {
            // if network there
            fetchClasses(false, selectedDeptId);
        } else {
            // Offline, nothing happens unless the pref myClass exists. In that case classes
            // becomes a new empty list while the adapter keeps its own list, so the visible rows
            // stay.
            if (PrefsHelper.contains("myClass")) {
                progressBar.setVisibility(View.GONE);
                searchEdit.setText("");
                classes = new ArrayList<ClassInfo>();

                if (refreshLayout.isRefreshing())
                    refreshLayout.setRefreshing(false);
            }
        }
    }

    public void setDepartmentId(String id) {
        // progress bar only show during request

        if (!progressBar.isShown()){
            progressBar.setVisibility(View.VISIBLE);}

        selectedDeptId = id;
        reloadClasses();
    }

    // post request for the class rooms of a department
    private void fetchClasses(boolean showProgress, String branchId) {

        // The bar is shown only when the caller asks for it, and not if it is already on screen.
        if (!progressBar.isShown() && showProgress) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // The swipe spinner stops when the request is sent, not when the response arrives.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        searchEdit.setText("");
        // A fresh list, so parseClasses starts from empty instead of adding to the previous
        // department's classes.
        classes = new ArrayList<ClassInfo>();

        String uri = "https://backend.example/api/get_class_rooms";

        // Method 1 is Volley's POST. branchId is handed to ClassRoomsRequest along with the
        // listeners that receive the response or the error.
        com.android.volley.Request<String> jsObjRequest = new ClassRoomsRequest(
                this, 1, uri,
                new ClassRoomsListResponseListener(this),
                new ClassRoomsErrorListener(this), branchId);

        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0F);
        jsObjRequest.setRetryPolicy(retryPolicy);

        MyApplication.getInstance().addToRequestQueue(jsObjRequest,
                "json_news_req");

    }

    final void fetchUsers(String searchKeyword) {
        // The keyword is put into the URL by ServiceUris, and the request is sent with method 0,
        // Volley's GET.
        String uri = ServiceUris.getSearchUri(searchKeyword).toString();

        FormPostRequest jsObjRequest = new FormPostRequest(this,
                0, uri, new CategoryKeywordLoadListener(this),
                new CategoryRefreshErrorListener(this));

        com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0F);
        jsObjRequest.setRetryPolicy(retryPolicy);
        MyApplication.getInstance().addToRequestQueue(jsObjRequest,
                "json_news_req");

    }

    public void openClassRoom(String id, String name) {
        // Finds the ClassRoomFragment through the parent's fragment manager, using the tag equal
        // to its simple class name. A missing fragment makes the cast result null, and
        // dereferencing it throws.
        ViewPager viewPager = ((ClassRoomFragment)getParentFragment().getFragmentManager().findFragmentByTag(ClassRoomFragment.class.getSimpleName())).viewPager;
        if (viewPager != null) {
            // Switches to page 1 and reloads the list of the fragment on page 0. The cast assumes
            // page 0 holds a ClassSearchController.
            viewPager.setCurrentItem(1);
            ClassSearchController controller = (ClassSearchController) ((ClassroomFragmentAdapter)viewPager.getAdapter()).getFragment(0);
            if (controller != null)
                controller.reloadClasses();
        }
                id = PrefsHelper.get("class_id","17");
        name = PrefsHelper.get("class_name","");
                Intent ii = new Intent(context, ClassRoomDetaiilActivity.class);
                ii.putExtra("class_id", id);
                ii.putExtra("class_name", name);
                ii.putExtra("from", 1);
                // Started from this fragment with request code 1, so the result comes back to this
                // fragment's onActivityResult; the extra from is 1.
                startActivityForResult(ii, 1);
    }


    /**
     * Adapter whose displayList may hold null entries, each drawn as an ad row. allClasses is the
     * source the filter searches.
     */
    public class ClassListAdapter extends BaseAdapter implements Filterable {
        // initialize vars and class item views array
        // LayoutInflater -  for preparing class view from class layout
        private LayoutInflater inflater;
        Context context;
        final ClassSearchController fragment = ClassSearchController.this;

        private ArrayList<ClassInfo> allClasses;
        ArrayList<ClassInfo> displayList;
        /**
         * One filter instance serves every getFilter call.
         */
        ClassFilter filter = new ClassFilter();
        private Handler handler;
        Activity activity;
        RelativeLayout adContainerLayout;

        /**
         * Ad slots are added only when a current institute exists, its list ad status is "0" and
         * the network is up; otherwise the given list is shown as is. allClasses is then the same
         * list as displayList, ad slots included.
         */
        public ClassListAdapter(Context context, ArrayList<ClassInfo> classRooms, Activity activity) {
            this.context = context;
            UserProfile2 activeClass = new DatabaseUtils().getCurrentInstitute();

            if (activeClass != null) {
                if (activeClass.getListAdStatus().equalsIgnoreCase("0")) {
                    if (CommonUtils.checkNetworkConnectivity(context)) {
                        displayList = insertAdSlots(classRooms);
                    } else {
                        displayList = classRooms;
                    }
                }  else {
                    displayList = classRooms;
                }
            } else {
                displayList = classRooms;
            }

            handler = new Handler();

            inflater = LayoutInflater.from(context);
            allClasses = displayList;
            this.activity = activity;
        }

        @Override
        public int getCount() {
            if(displayList == null){
                return 0;
            } else {
                return displayList.size();
            }

        }

        @Override
        public Object getItem(int position) {
            return displayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, so ids shift whenever filtering or ad slots change the row
            // order.
            return position;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // class item view holder for view reusing
            ViewHolder holder;
            if (convertView == null) {
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // Inflating with a null parent means the root's layout_ attributes in the XML are
                // not applied.
                convertView = this.inflater.inflate(R.layout.element_my_class_list,null);
                holder = new ViewHolder();

                holder.cardMain = (CardView) convertView.findViewById(R.id.fl_main_content_layout);
                holder.adLayout = (LinearLayout) convertView.findViewById(R.id.ll_advertise_main_layout);
                holder.adContainer = (RelativeLayout) convertView.findViewById(R.id.rl_advertise_container_ayout);
                holder.classListLayout = (LinearLayout) convertView.findViewById(R.id.ll_classroom_list);
                holder.inviteLayout = (LinearLayout) convertView.findViewById(R.id.youCardListInvite);
                holder.avatar = (CircleImageView) convertView.findViewById(R.id.civ);
                holder.className = (TextView) convertView.findViewById(R.id.tvClassRoomName);
                holder.memberCount = (TextView) convertView.findViewById(R.id.tvClassRoomMember);
                holder.userName = (TextView) convertView.findViewById(R.id.tvUserName);
                holder.userLocation = (TextView) convertView.findViewById(R.id.tvUserLocation);

                holder.freeMaterials = (TextView) convertView.findViewById(R.id.tvFreeMaterials);
                holder.paidMaterials = (TextView) convertView.findViewById(R.id.tvPaidMaterials);
                holder.testMaterial = (TextView) convertView.findViewById(R.id.tvTestMaterial);
                holder.rippleView = convertView.findViewById(R.id.rippleView);
                holder.studentJoined = (TextView) convertView.findViewById(R.id.tvStudentJoined);
                holder.inviteButton = (LinearLayout) convertView.findViewById(R.id.btn_invite_class);
                holder.adminImage = (ImageView) convertView.findViewById(R.id.you_tab_image_admin);
                holder.viewClassList = convertView.findViewById(R.id.viewClassList);
                holder.dashIcon = (ImageView) convertView.findViewById(R.id.iv_class_dash);
                holder.dashIcon.getBackground();
                // hide invite button in individual account
                UserProfile2 currentInstitute = new DatabaseUtils().getCurrentInstitute();
                if (currentInstitute != null && currentInstitute.getAddMemberFlag().equalsIgnoreCase("0")) {
                    holder.inviteLayout.setVisibility(View.GONE);
                }

                convertView.setTag(holder);
            } else {
                // getting class view from recycled item else from holder
                holder = (ViewHolder) convertView.getTag();
            }

            // When class_ui_flag is "1", rows get a background that cycles through four colors by
            // position, with white text; otherwise the layout's colors are kept.
            if (PrefsHelper.get("class_ui_flag", "0").equalsIgnoreCase("1")) {

                    holder.classListLayout.setBackgroundColor(ContextCompat.getColor(context, getColorForPosition(position)));
                holder.className.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.memberCount.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.userName.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.userLocation.setTextColor(ContextCompat.getColor(context, R.color.white));
            }

            // loading class information from current class item in arraylist

            if (displayList.get(position) != null) {
                holder.adLayout.setVisibility(View.GONE);
                holder.cardMain.setVisibility(View.VISIBLE);

                holder.className.setText(displayList.get(position).getClassName() + "");

                String membersLabel;
                // Members is compared as text: "1" gives "1 member" and "3" gives "3 members".
                if (displayList.get(position).getMembers().equalsIgnoreCase("1")) {
                     membersLabel = " member";
                } else {
                    membersLabel = " members";
                }
                holder.memberCount.setText(displayList.get(position).getMembers() + membersLabel);
                holder.userName.setText("" + displayList.get(position).getCreatedBy());
                holder.userLocation.setText(displayList.get(position).getCity() + "");

                holder.freeMaterials.setText(displayList.get(position).getFreeMaterials() + "");
                holder.testMaterial.setText(displayList.get(position).getTests());
                holder.paidMaterials.setText(displayList.get(position).getPaidMaterials() + "");
                holder.studentJoined.setText(displayList.get(position).getMembers() + "");

                // The admin badge shows when the row's user id matches the pref user112, ignoring
                // case.
                if (userId.equalsIgnoreCase(displayList.get(position).getUserId())) {
                    holder.adminImage.setVisibility(View.VISIBLE);
                } else {
                    holder.adminImage.setVisibility(View.GONE);
                }

                // With no picture URL, any pending Picasso load into this recycled ImageView is
                // cancelled, so an image from the row that used it before cannot arrive late; the
                // default icon is shown.
                if (!displayList.get(position).getProfilePic().equals("")) {
                    com.squareup.picasso.RequestCreator creator = com.squareup.picasso.Picasso.with(ClassSearchController.this.context).load(displayList.get(position).getProfilePic());
                    creator.fit();
                    creator
                            .placeholder(ClassSearchController.this.context.getResources().getDrawable(R.drawable.ic_user_class));
                    creator.into(holder.avatar);
                } else {
                    com.squareup.picasso.Picasso.with(ClassSearchController.this.context).cancelRequest(holder.avatar);
                    holder.avatar.setImageResource(R.drawable.ic_user_class);
                }

                // Listeners are set again on every bind with the current position, so a recycled
                // row acts on the item it now shows.
                holder.cardMain.setOnClickListener(new ClassRoomItemClickListener(this,
                        position));

                // getting class item user information
                String user = displayList.get(position).getUserId();

                String name = displayList.get(position).getCreatedBy();

                String picUrl = displayList.get(position).getProfilePic();

                holder.userName.setText("" + name);

                holder.avatar.setOnClickListener(new ProfilePicClickListener(this, position , name , picUrl, user));

              holder.inviteButton.setOnClickListener(new ShareInviteListener(this, position));

            } else {

                // The field is overwritten by each ad row as it is bound, so it refers to the last
                // ad container drawn.
                adContainerLayout = (RelativeLayout)convertView.findViewById(R.id.rl_advertise_container_ayout);

                holder.adLayout.setVisibility(View.VISIBLE);
                holder.cardMain.setVisibility(View.GONE);
                adContainerLayout.setVisibility(View.VISIBLE);
                // Loads an ad into the container with the classroom card placement id from the
                // string resources.
                CommonUtil.showAd(adContainerLayout, activity, null,getString(R.string.classroom_card_list_placement_id));
            }

            return convertView;
        }

        /**
         * Position 5 gives 5 % 4 = 1, which is the homework color. Positions count ad slots too,
         * because they are indexes into displayList.
         */
        private int getColorForPosition(int position) {
            switch (position % 4) {
                case 0:
                    return R.color.event;
                case 1:
                    return R.color.homework;
                case 2:
                    return R.color.note;
                default:
                    return R.color.result;
            }
        }

        class ViewHolder {
            LinearLayout classListLayout;
            CardView cardMain;
            View viewClassList;
            ImageView adminImage, dashIcon;
            LinearLayout inviteLayout;
            CircleImageView avatar;
            View rippleView;
            RelativeLayout adContainer;
            TextView className, userName, userLocation,
                    memberCount , freeMaterials, testMaterial , paidMaterials, studentJoined;
            LinearLayout inviteButton, adLayout;
        }

        @Override
        public Filter getFilter() {
            return filter;
        }

        /**
         * Matches class names containing the query, ignoring case, over allClasses. A non-empty
         * query drops ad slots. An empty or null query returns allClasses itself, ad slots
         * included if it has any.
         */
        private class ClassFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults oReturn = new FilterResults();
                List<ClassInfo> results = allClasses;
                if (constraint != null && constraint.length() > 0) {
                    List<ClassInfo> gList = new ArrayList<ClassInfo>();
                    for (int c = 0; c < results.size(); c++) {
                        if (results != null) {
                            if (results.get(c) != null && results
                                    .get(c)
                                    .getClassName()
                                    .toUpperCase()
                                    .contains(constraint.toString().toUpperCase())) {
                                gList.add(results.get(c));
                            }
                        }
                    }
                    oReturn.count = gList.size();
                    oReturn.values = gList;
                } else {
                    oReturn.count = results.size();
                    oReturn.values = results;
                }

                return oReturn;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence contraint,
                                          FilterResults results) {

                // With an empty query displayList becomes the allClasses list itself, so both
                // fields point to one list until the next update.
                displayList = ((ArrayList<ClassInfo>) results.values);
                notifyDataSetChanged();
            }
        }

        /**
         * Applies the same ad rules as the constructor, but allClasses gets the list without ad
         * slots. After an update, clearing the search therefore shows the rows without ads.
         */
        public void updateClasses(ArrayList<ClassInfo> classesItems) {
            UserProfile2 activeClass = new DatabaseUtils().getCurrentInstitute();
            if (activeClass != null) {
                if (activeClass.getListAdStatus().equalsIgnoreCase("0")) {
                    // This checks connectivity through the stored activity, while the constructor
                    // uses the adapter's context.
                    if (CommonUtils.checkNetworkConnectivity((Context) activity)) {
                        displayList = insertAdSlots(classesItems);
                    } else {
                        displayList = classesItems;
                    }

                } else {
                    displayList = classesItems;
                }
            } else {
                displayList = classesItems;
            }
            allClasses = classesItems;
            notifyDataSetChanged();
        }

        // null entries mark the slots where an ad is shown
        private ArrayList<ClassInfo> insertAdSlots(ArrayList<ClassInfo> classesItems) {
            // With fewer than 4 classes, every class is copied and one null follows, so 3 classes
            // give [a, b, c, null] and 0 classes give a single ad row. A null input returns an
            // empty list.
            ArrayList<ClassInfo> itemMenusList = new ArrayList<ClassInfo>();
            if (classesItems != null) {
                if (classesItems.size() < 4) {
                    for (int k = 0; k < classesItems.size() + 1; k++) {
                        if (k < classesItems.size()) {
                            itemMenusList.add(classesItems.get(k));
                        } else {
                            itemMenusList.add(null);
                        }
                    }
                } else {
                    // Every index that is a nonzero multiple of 4 gets a null, and every other
                    // index takes the next class. For 5 classes and a total of 6: a, b, c, d,
                    // null, e. Later groups hold 3 classes, because index 8 is the next ad after
                    // classes at 5, 6 and 7.
                    for (int i = 0, j = 0; i < CommonUtil.getListSizeWithAds(classesItems.size(), 4); i++) {
                        if ((i % 4) == 0 && i != 0) {
                            itemMenusList.add(null);
                        } else {
                            if (j < classesItems.size()) {
                                itemMenusList.add(classesItems.get(j));
                                j++;
                            }
                        }
                    }
                }
            }

            return itemMenusList;
        }
    }



}
