/*
 * Shows a paged, filterable list of classrooms for the selected department inside a parent
 * ClassRoomFragment. Data comes from Volley requests or, when offline, from responses stored in
 * PrefsHelper. loadClassList fetches the first page and fetchClassList fetches later pages. Both
 * hand their JSON to parseClassResponse, which appends ClassItem entries to classRooms, binds or
 * refreshes ClassRoomAdapter, and updates the count and empty-state views. The adapter asks for
 * the next page when its last row is bound, guarded by isLoadingPage and noMoreData. Joining,
 * paying and opening class details go through dialogs and activity results, and onActivityResult
 * then reloads this list or the sibling search page.
 */
package com.fensaro.classroom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.classroom.adapter.ClassroomFragmentAdapter;
import com.fensaro.classroom.model.CategoryItem;
import com.fensaro.classroom.model.ClassItem;
import com.fensaro.classroom.model.ContactToken;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.ClassroomHelper;
import com.fensaro.common.NetworkUtil;
import com.melnykov.fab.FloatingActionButton;
import com.fensaro.common.CommonHelper;
import com.fensaro.common.widget.ContactsCompletionView;
import com.fensaro.webserviceConstant.MyApplication;
import com.fensaro.webserviceConstant.ServiceUris;
import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
/**
 * Must be hosted as a child of a ClassRoomFragment, because parseClassResponse and openClassDetail
 * cast getParentFragment() to that type. onActivityResult also looks the parent up by its simple
 * class name as a fragment tag.
 */
public class ClassRoomListFragment extends androidx.fragment.app.Fragment {

    static final String TAG = "_a";
    public ListView classList;
    public CommonHelper helper;
    private View mView;
    private Animation slideDownAnimation;
    ClassRoomAdapter adapter;
    Boolean isLoading = false;
    ArrayList<ClassItem> classRooms = new ArrayList<>();
    TextView noResponseText;
    ProgressBar progressBar;

    ImageView searchIcon;
    private TextView totalCountText;
    /**
     * Request code that onActivityResult answers by switching the parent pager back to page 0 and
     * reloading that page's classes.
     */
    private int requestCode = 888;

    List<CategoryItem> topics = new ArrayList<CategoryItem>();
    ArrayAdapter<ContactToken> tokenAdapter;
    List<String> cities = new ArrayList<String>();
    ContactsCompletionView tokenView;
    AlertDialog dialog;
    private View dummyView;
    ArrayList<ClassItem> searchResults = new ArrayList<>();
    String selectedClass;
    String searchText;
    private TextView emptyText;
    ArrayAdapter listAdapter = null;
    ArrayList<ContactToken> members = new ArrayList<>();
    /**
     * Paging guard: it starts true so no extra page is requested until the first response has been
     * parsed. It is set true again before each page request.
     */
    int pageNumber;
    boolean isRefreshing = false;
    boolean isLoadingPage = true;
    /**
     * Set once a page arrives with an empty or missing data array, after which loadMoreIfNeeded
     * stops requesting pages.
     */
    private boolean noMoreData = false;
    int pageSize = 10;
    SwipeRefreshLayout swipeRefresh = null;
    JSONObject searchParams;
    private String isAdmin;
    private String classCreate;
    private Boolean hasData = false;
    private FloatingActionButton startDiscussionButton;
    /**
     * Total taken from the last parsed response's total_class. It decides whether the list starts
     * visible and what happens after a result with code 1.
     */
    private int totalClasses;
    /**
     * Filled with eight drawables in onCreateView; getRandomIcon indexes into it, so it must be
     * populated first.
     */
    private ArrayList<Integer> dashboardIcons = new ArrayList<>();
    private Random random = new Random();
    Context context;
    String userId;
    ImageView closeSearchButton;
    AutoCompleteTextView searchInput;


    public ClassRoomListFragment() {
    }

    /**
     * Only RESULT_OK results are handled; any other result code falls straight through to the
     * super call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Payment flow: the extra PaymentResponse holds a JSON string, and only a
            // response_code of "0" counts as success.
            if (requestCode == 534) {
                String result = data.getStringExtra("PaymentResponse");
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    // set title
                    alertDialogBuilder.setTitle("Payment Status");

                    alertDialogBuilder.setCancelable(false);
                    String response = jsonObject.optString("response_code");
                    if(response.equals("0")) {
                        Toast.makeText(getActivity(), "payment successful", Toast.LENGTH_LONG).show();
                        // On success the join is sent as paid (isPaid 1), carrying the raw payment
                        // response plus the amount and the duration extras from the same intent.
                        joinClassRequest("https://portal.example/api/class_room_join", data.getStringExtra("classId"), data.getStringExtra("className"), 1, result.toString(), data.getStringExtra("amount"), data.getStringExtra("year"), data.getStringExtra("month"), data.getStringExtra("day"), data.getIntExtra("members",0));
                    } else {
                        Toast.makeText(getActivity(), "payment fail", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // A malformed payment response is only logged, so no join request is sent.
                    e.printStackTrace();
                }
            } else if (requestCode == 1) {
                if (totalClasses < 1) {
                    classList.setVisibility(View.GONE);
                } else {
                    classList.setVisibility(View.VISIBLE);
                }
                // The final false makes parseClassResponse build a fresh adapter rather than
                // notify the current one.
                loadClassList("https://portal.example/api/view_class", true, String.valueOf(PrefsHelper.get("selected_dept_id", 0)), false);
            } else if(requestCode == this.requestCode) {
                // The parent is found by tag in the parent's fragment manager; a missing parent
                // would throw here.
                ClassRoomFragment classRoomFragment = (ClassRoomFragment) getParentFragment().getFragmentManager().findFragmentByTag((ClassRoomFragment.class.getSimpleName()));
                ViewPager viewPager = classRoomFragment.viewPager;
                if(viewPager != null) {
                    viewPager.setCurrentItem(0);
                    ClassroomFragmentAdapter adapter = (ClassroomFragmentAdapter) viewPager.getAdapter();
                    // Page 0 of the pager is expected to be a ClassSearchController, and it is
                    // reloaded only if it is already registered.
                    ClassSearchController fragment = (ClassSearchController) adapter.getRegisteredFragment(0);
                    if(fragment != null) {
                        fragment.reloadClasses();
                    }
                }
            }
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.classroom_listview, container, false);

        // context, helper and listAdapter are set before any request is made, because the loaders
        // and parseClassResponse all use context.
        context = getActivity();
        userId = PrefsHelper.get("user112", "");
        helper = new CommonHelper(context);
        listAdapter = new ArrayAdapter(context, R.layout.row_list_city, cities);
        CommonUtil.log("Other class TAB");

        progressBar = (ProgressBar) mView.findViewById(R.id.pbLoading);
        classList = (ListView) mView.findViewById(R.id.list_classroom);
        noResponseText = (TextView) mView.findViewById(R.id.tvNoResponse);
        totalCountText = (TextView) mView.findViewById(R.id.tvTotalClassCount);
        emptyText = (TextView) mView.findViewById(R.id.tvText);
        // Exactly eight icons are added, matching the bound passed to random.nextInt in
        // getRandomIcon.
        dashboardIcons.add(R.drawable.ic_dashboard1);
        dashboardIcons.add(R.drawable.ic_dashboard2);
        dashboardIcons.add(R.drawable.ic_dashboard3);
        dashboardIcons.add(R.drawable.ic_dashboard4);
        dashboardIcons.add(R.drawable.ic_dashboard5);
        dashboardIcons.add(R.drawable.ic_dashboard6);
        dashboardIcons.add(R.drawable.ic_dashboard7);
        dashboardIcons.add(R.drawable.ic_dashboard8);


        dummyView = mView.findViewById(R.id.dummyView);
        closeSearchButton = (ImageView) mView.findViewById(R.id.iv_search_class_close);
        ImageView searchClassIcon = (ImageView) mView.findViewById(R.id.ivSearchClass);


        // totalClasses is still 0 on first creation, so the list starts INVISIBLE and
        // parseClassResponse makes it visible once data is parsed.
        if (totalClasses > 0) {
            classList.setVisibility(View.VISIBLE);
        } else {
            classList.setVisibility(View.INVISIBLE);
        }

        searchClassIcon.setOnClickListener(new ClassSearchClickListener(this));
        closeSearchButton.setOnClickListener(new ViewClassClickListener(this));

        swipeRefresh = (SwipeRefreshLayout) mView.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setColorSchemeResources(R.color.popup_red, R.color.popup_yellowGreen, R.color.popup_orange, R.color.popup_sky);
        swipeRefresh.setOnRefreshListener(new ClassRefreshListener(this));

        slideDownAnimation = AnimationUtils.loadAnimation(context, R.anim.move_to_bottom);
        slideDownAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        slideDownAnimation.setFillAfter(true);
        slideDownAnimation.setAnimationListener(new AnimationStateListener(this));

        Animation anim = AnimationUtils.loadAnimation(context, R.anim.move_to_center);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setFillAfter(true);
        anim.setAnimationListener(new MoveToCenterAnimationListener(this));

        // isAdmin and classCreate are read through ClassroomHelper, while the button visibility
        // below checks the class_create value kept in PrefsHelper.
        isAdmin = ClassroomHelper.getPreference(getActivity(), "isadmin", "0");
        classCreate = ClassroomHelper.getPreference(getActivity(), "class_create", "0");

        startDiscussionButton = (FloatingActionButton) mView.findViewById(R.id.btnStartNewDiscussion);
        if(((PrefsHelper.get("class_create", "0")).equalsIgnoreCase("1"))) {
            startDiscussionButton.setVisibility(View.GONE);
        } else {
            startDiscussionButton.setVisibility(View.GONE);
        }
        classList.setOnScrollListener(new ScrollForwarder(this));
        startDiscussionButton.setOnClickListener(new RetryClickListener(this));
        // The initial load runs last, after progressBar, swipeRefresh and the other views are
        // bound, because loadClassList and parseClassResponse use them.
        loadClassList("https://portal.example/api/view_class", true, String.valueOf(PrefsHelper.get("selected_dept_id", 0)), false);

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    final void createClassRoom() {
        // Creation is allowed only when the stored class_create preference equals "1"
        // (case-insensitive); otherwise a dialog explains the missing permission.
        if (((PrefsHelper.get("class_create", "0")).equalsIgnoreCase("1"))) {
            Intent intent = new Intent(getActivity(), CreateClassRoomActivity.class);
            // Started through the hosting activity with request code 1.
            getActivity().startActivityForResult(intent, 1);
        } else {
            new AlertDialog.Builder(context).
                    setMessage("You can't create class room as you have no permission to create classroom.")
                    .setPositiveButton("Ok", new DismissClickListener3(this))
                    .show();
        }
    }

    /**
     * Walks every token currently in tokenView and appends each one's toString on its own line.
     */
    final void logSelectedTokens() {

        StringBuilder sb = new StringBuilder("Current tokens:\n");
        for (Object token : tokenView.getObjects()) {
            sb.append(token.toString()).append("\n");
        }
    }

    /**
     * Adapter over a ClassItem list. It is created with classRooms itself, so items appended to
     * that list show up after notifyDataSetChanged, until a filter publishes a different list.
     */
    public class ClassRoomAdapter extends BaseAdapter implements Filterable {

        private LayoutInflater inflater;
        final ClassRoomListFragment fragment = ClassRoomListFragment.this;
        ArrayList<ClassItem> classes;
        AlphaAnimation fadeAnimation;
        Context context;
        ClassRoomFilter filter = new ClassRoomFilter();

        public ClassRoomAdapter(Context context, ArrayList<ClassItem> classes) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.classes = classes;
            // The filter field is already initialised, so this call returns the existing instance.
            getFilter();
        }

        @Override
        public int getCount() {
            return classes.size();
        }

        @Override
        public Filter getFilter() {
            if (filter == null) {
                filter = new ClassRoomFilter();
            }
            return filter;
        }

        @Override
        public Object getItem(int position) {
            // Returns the class name rather than the ClassItem.
            return classes.get(position).getName();
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ClassRoomViewHolder holder;

            // A new row view is inflated and its holder filled. Row data is bound further down for
            // both new and recycled rows.
            if (convertView == null) {
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.classroom_card_list, null);
                holder = new ClassRoomViewHolder();
                holder.cardLayout = (LinearLayout) convertView.findViewById(R.id.ll_classroom_list);
                holder.userImage = (CircleImageView) convertView.findViewById(R.id.civUser);
                holder.className = (TextView) convertView.findViewById(R.id.tvClassRoomName);
                holder.memberCount = (TextView) convertView.findViewById(R.id.tvClassRoomMember);
                holder.userName = (TextView) convertView.findViewById(R.id.tvUserName);
                holder.userLocation = (TextView) convertView.findViewById(R.id.tvUserLocation);
                holder.testMaterial = (TextView) convertView.findViewById(R.id.tvTestMaterial);
                holder.freeMaterials = (TextView) convertView.findViewById(R.id.tvFreeMaterials);
                holder.paidMaterials = (TextView) convertView.findViewById(R.id.tvPaidMaterials);
                holder.studentJoined = (TextView) convertView.findViewById(R.id.tvStudentJoined);
                holder.inviteButton = (LinearLayout) convertView.findViewById(R.id.btn_invite_class);
                holder.messageLayout = (LinearLayout) convertView.findViewById(R.id.llMessageList);
                holder.cardView = convertView.findViewById(R.id.vClassRoomCardList);
                holder.joinButton = (LinearLayout) convertView.findViewById(R.id.btn_join_class);
                holder.dashIcon = (ImageView) convertView.findViewById(R.id.iv_class_dash);
                // When the current institute's messaging flag is "0", the message, invite and card
                // views are hidden once per inflated row and stay hidden when that view is
                // recycled.
                if (new DatabaseUtils().getCurrentInstitute().getMessagingFlag().equalsIgnoreCase("0")) {
                    holder.messageLayout.setVisibility(View.GONE);
                    holder.inviteButton.setVisibility(View.GONE);
                    holder.cardView.setVisibility(View.GONE);
                }
                // A newly inflated row gets a random dashboard icon only if it has no background
                // yet. A recycled row gets a fresh random icon on every bind, so icons can change
                // while scrolling.
                if(holder.dashIcon.getBackground() == null)
                    holder.dashIcon.setBackgroundDrawable(getResources().getDrawable(getRandomIcon()));
                convertView.setTag(holder);

            } else {

                holder = (ClassRoomViewHolder) convertView.getTag();
                holder.className.setText(classes.get(position).getName());
                holder.className.setTag(classes.get(position).getId());
                holder.userLocation.setText(classes.get(position).getUserLocation());
                holder.userName.setText(classes.get(position).getUserName());
                holder.dashIcon.setBackgroundDrawable(getResources().getDrawable(getRandomIcon()));
            }
            // Binding the last row is the trigger for loading the next page.
            if ((position + 1) == classes.size()) {
                loadMoreIfNeeded(position);
            }
            // With class_ui_flag set to "1", cards get a rotating border and a 10-pixel bottom
            // margin.
            if (PrefsHelper.get("class_ui_flag", "0").equalsIgnoreCase("1")) {
                holder.cardLayout.setBackgroundResource(getCardBackground(position));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 10);
                holder.cardLayout.setLayoutParams(params);
            }
            classes.get(position).getId();

            final String classId = classes.get(position).getClassId();
            final String classUserName = classes.get(position).getUserName();

            holder.userName.setText("" + classUserName);
            final String className = classes.get(position).getClassName();
            holder.className.setText(classes.get(position).getName());
            String member = " members";
            // Singular label only for a count of exactly "1": "1 member", but "0 members" and "5
            // members".
            if(classes.get(position).getMemberCount().equalsIgnoreCase("1")) {
                member = " member";
            }
            holder.memberCount.setText(classes.get(position).getMemberCount()+ member);
            holder.userName.setText("" + classes.get(position).getUserName());
            holder.userLocation.setText("" + classes.get(position).getUserLocation());
            holder.testMaterial.setText(classes.get(position).getTestMaterial());
            holder.freeMaterials.setText(classes.get(position).getFreeMaterials());
            holder.paidMaterials.setText(classes.get(position).getPaidMaterials());
            holder.studentJoined.setText(classes.get(position).getMemberCount());

            // Any exception while loading the image or attaching listeners is caught and logged,
            // so the row is still returned.
            try {
                // Picasso is only started when the image URL is non-empty; otherwise the row keeps
                // whatever image it already shows.
                if (!classes.get(position).getImageUrl().equalsIgnoreCase("")) {
                    com.squareup.picasso.RequestCreator picassoInstance = com.squareup.picasso.Picasso.with(ClassRoomListFragment.this.context).load(classes.get(position).getImageUrl());
                    picassoInstance.fit();
                    picassoInstance.placeholder(ClassRoomListFragment.this.context.getResources().getDrawable(R.drawable.ic_user_class));
                    picassoInstance.into(holder.userImage);
                }
                final String imageUrl = classes.get(position).getImageUrl();
                if (!imageUrl.equalsIgnoreCase("")) {
                    com.squareup.picasso.RequestCreator picassoInstance = com.squareup.picasso.Picasso.with(ClassRoomListFragment.this.context).load(imageUrl);
                    picassoInstance.fit();
                    picassoInstance.placeholder(ClassRoomListFragment.this.context.getResources().getDrawable(R.drawable.ic_user_class));
                    picassoInstance.into(holder.userImage);
                }
                holder.userImage.setOnClickListener(new ProfilePicDialogClickListener(this, classUserName, imageUrl, className, classId));
                holder.cardLayout.setOnClickListener(new ClassItemClickListener(this, position));
                holder.inviteButton.setOnClickListener(new ShareClickListener(this, position));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The join button shows only for classes the user has not joined. Its listener
            // receives the row position, so it reads from the adapter's current list.
            if (!classes.get(position).isJoined()) {
                holder.joinButton.setVisibility(View.VISIBLE);
            } else {
                holder.joinButton.setVisibility(View.GONE);
            }
            holder.joinButton.setOnClickListener(new ClassroomItemClickListener(this, position));

            if (position != classes.size() - 1) {
                dummyView.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Picks one of four borders by position modulo 4. For example, position 5 gives 1, which
         * is border_homework, and position 8 gives 0, which is border_event.
         */
        private int getCardBackground(int position) {
            int pos = position % 4;
            switch (pos) {
                case 0:
                    return R.drawable.border_event;
                case 1:
                    return R.drawable.border_homework;
                case 2:
                    return R.drawable.border_note;
                default:
                    return R.drawable.border_result;
            }
        }

        class ClassRoomViewHolder {
            LinearLayout cardLayout;
            TextView className, userName, userLocation, memberCount, testMaterial, freeMaterials, paidMaterials, studentJoined;
            LinearLayout inviteButton, joinButton;
            View cardView;
            LinearLayout messageLayout;
            ImageView dashIcon;
            CircleImageView userImage;
        }

        /**
         * Filters by class name, case-insensitively, over the adapter's current list.
         */
        private class ClassRoomFilter extends Filter {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                // Example: the constraint "mat" becomes "MAT" and matches "Maths" because "MATHS"
                // contains it. A null or empty constraint returns the whole list unchanged.
                if (constraint != null && constraint.length() > 0) {
                    ArrayList<ClassItem> filterList = new ArrayList<>();

                    for (int i = 0; i < classes.size(); i++) {

                        if (classes.get(i).getName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                            // Matches are rebuilt from searchParams, with only the user name,
                            // location, name and id copied from the source item. Other fields come
                            // from whatever searchParams yields.
                            ClassItem classItem = new ClassItem(searchParams);
                            classItem.setUserName(classes.get(i).getUserName());
                            classItem.setUserLocation(classes.get(i).getUserLocation());
                            classItem.setName(classes.get(i).getName());
                            classItem.setId(classes.get(i).getId());
                            filterList.add(classItem);
                        }
                    }
                    results.count = filterList.size();
                    results.values = filterList;
                } else {
                    results.count = classes.size();
                    results.values = classes;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {

                // The adapter's list reference is replaced by the result, so a later filter call
                // searches the list published last.
                classes = (ArrayList<ClassItem>) filterResults.values;
                notifyDataSetChanged();
            }
        }


        private void loadMoreIfNeeded(int position) {
            if ((position + 1) == classes.size()) {
                // No request while a page is in flight or after an empty page has been seen. For
                // example, with 10 rows bound, binding position 9 asks for more only if both flags
                // are false.
                if (!isLoadingPage && !noMoreData)
                    fetchClassList("https://portal.example/api/view_class", true);
            }
        }
    }

    /**
     * Picks uniformly from the first eight icons; it relies on onCreateView having filled
     * dashboardIcons.
     */
    public int getRandomIcon() {
        return dashboardIcons.get(random.nextInt(8));
    }

    /**
     * Loads the next page. Offline, it reads the PrefsHelper entry whose key is "allClass1"
     * followed by the current item count, so with 10 classes loaded the key is "allClass110". With
     * no such entry, nothing happens.
     */
    private void fetchClassList(String url, final boolean animate) {

        final boolean isConnected = NetworkUtil.isConnected(context);
        if (!isConnected) {
            // offline: fall back to the cached page, if any
            if (PrefsHelper.contains("allClass1" + classRooms.size())) {
                hasData = true;
                // Set before parsing or queueing so loadMoreIfNeeded cannot start a second page
                // request meanwhile. parseClassResponse clears it again.
                isLoadingPage = true;
                String result = PrefsHelper.get("allClass1" + classRooms.size(), "");
                // The offline page is parsed with the caller's animate value as the flag for
                // notifying the existing adapter.
                parseClassResponse(result, animate);
            }
        } else {
            hasData = true;
            isLoadingPage = true;
            if (!progressBar.isShown()) {
                progressBar.setVisibility(View.VISIBLE);
            }

            UpdateNowClickListener classRequest = new UpdateNowClickListener(this, 1,
                    url, new ClassListLoadResponseListener(this, animate), new ClassListErrorLogListener(this), url);
            // Volley retry policy: a 20-second timeout, no retries and a backoff multiplier of
            // 1.0. The same policy is used for every request in this class.
            classRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0F));
            MyApplication.getInstance().addToRequestQueue(classRequest, "json_news_req");
        }
    }

    final void fetchCityList(String url) {
        ClassFetchRequest cityRequest = new ClassFetchRequest(this, 1,
                url, new CategoryResponseListener(this), new SilentErrorListener(this));
        cityRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(cityRequest, "view_city");
    }

    final void fetchJsonData(String url) {
        // The URL is passed through ServiceUris.buildUri before the request is built.
        url = ServiceUris.buildUri(url).toString();
        ClassRequest classRequest = new ClassRequest(this, 0,
                url, new ClassKeywordLoadListener(this), new DiscussionErrorListener(this));
        classRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(classRequest, "json_news_req");
    }

    /**
     * Shows the progress bar, hides the count and no-response texts, and empties searchResults
     * before the search request is queued.
     */
    final void searchClasses(String url) {
        progressBar.setVisibility(View.VISIBLE);
        noResponseText.setVisibility(View.GONE);
        totalCountText.setVisibility(View.GONE);
        searchResults.clear();
        ClassSearchRequest classRequest = new ClassSearchRequest(this, 1,
                url, new ClassListResponseListener(this), new HideProgressErrorListener(this));
        classRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(classRequest, "json_news_req");
    }

    /**
     * animate only controls the progress bar. ffff is passed on to parseClassResponse, where true
     * notifies the existing adapter and false builds a new one.
     */
    public void loadClassList(String url, final boolean animate, final String deptId, final boolean ffff) {
        if (animate) {
            if (!progressBar.isShown()) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        final boolean isConnected = NetworkUtil.isConnected(getActivity());
        if (!isConnected) {
            // offline: fall back to the cached class list, if any
            if (PrefsHelper.contains("allClass2")) {
                String result = PrefsHelper.get("allClass2", "");
                classRooms.clear();
                parseClassResponse(result, ffff);
            }
        } else {
            hasData = true;
            // Cleared before the request, so the response replaces the list rather than appending
            // to it.
            classRooms.clear();
            ClassListByDepartmentRequest classRequest = new ClassListByDepartmentRequest(this, 1,
                    url, new ClassListResponseListener2(this, ffff), new ClassListErrorListener(this), deptId, url);
            classRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0F));
            MyApplication.getInstance().addToRequestQueue(classRequest, "json_news_req");
        }
    }

    /**
     * Confirm dialog for a join; OK hands the class id, name and member count to
     * JoinClassClickListener.
     */
    final void showJoinConfirmDialog(String classId, String className, int memberCount) {
        new AlertDialog.Builder(context)
                .setTitle(getString(R.string.classJoinTitle))
                .setMessage(getString(R.string.classJoinMessage))
                .setPositiveButton(getString(R.string.OK), new JoinClassClickListener(this, classId, className, memberCount))
                .setNegativeButton(getString(R.string.CANCEL), new DismissClickListener4(this))
                .show();
    }

    /**
     * Shows a paid class's name, description, price in Rs. and duration, and wires the pay button
     * to PaymentClickListener. The description is set only when it is non-blank.
     */
    void showPaidClassDialog(final ClassItem classItem, final int memberCount) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_paid_class, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        ((TextView) dialogView.findViewById(R.id.tvClassName)).setText(classItem.getName());
        if (classItem.getDescription() != null && !classItem.getDescription().trim().equalsIgnoreCase("")) {
            ((TextView) dialogView.findViewById(R.id.tvClassDescription)).setText(classItem.getDescription());
        }
        // Builds the duration from non-zero years, months and days. For example, 1 year, 2 months
        // and 0 days gives "1 year , 2 months duration ". With all three zero the text is empty
        // and "duration " is not added.
        String duration = "";
        if (classItem.getYears() != 0) {
            duration = duration + classItem.getYears() + (classItem.getYears() > 1 ? " years " : " year ");
        }
        if (classItem.getMonths() != 0) {
            if (!duration.trim().equalsIgnoreCase(""))
                duration = duration + ", ";
            duration = duration + classItem.getMonths() + (classItem.getMonths() > 1 ? " months " : " month ");
        }
        if (classItem.getDays() != 0) {
            if (!duration.trim().equalsIgnoreCase(""))
                duration = duration + ", ";
            duration = duration + classItem.getDays() + (classItem.getDays() > 1 ? " days " : " day ");
        }

        if (!duration.trim().equalsIgnoreCase(""))
            duration += "duration ";
        ((TextView) dialogView.findViewById(R.id.tvClassRoomPrice)).setText(classItem.getPrice() + " Rs.");
        ((TextView) dialogView.findViewById(R.id.tvClassRoomDuration)).setText(duration);
        dialogView.findViewById(R.id.tvPayClass).setOnClickListener(new PaymentClickListener(this, classItem, memberCount));
        builder.setView(dialogView);
        builder.create();
        // The shown dialog is kept in the dialog field.
        dialog = builder.show();
    }

    public void parseClassResponse(String response, boolean ffff) {

        // Progress and refresh indicators are cleared and isLoadingPage is reset before parsing,
        // so this happens even when the JSON turns out to be invalid.
        progressBar.setVisibility(View.GONE);
        noResponseText.setVisibility(View.GONE);
        classList.setVisibility(View.VISIBLE);

        isLoadingPage = false;
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        try {

            JSONObject jsonObject = new JSONObject(response);
            int status = jsonObject.optInt("status");
            int total_class = jsonObject.optInt("total_class");
            // getJSONObject throws when info is missing, which skips every status branch and only
            // logs the error.
            JSONObject json_obj = jsonObject.getJSONObject("info");


            totalClasses = total_class;

            // Status 0 means data. Status 1 changes nothing. Status 101 shows "No record". Any
            // other status leaves the views as set above.
            if (status == 0) {
                totalCountText.setVisibility(View.VISIBLE);
                try {
                    JSONArray jsonArray = json_obj.optJSONArray("data");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        if (jsonArray != null) {
                            totalCountText.setText("\"" + jsonObject.optInt("total_class") + "\" Class Rooms Available");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                classRooms.add(new ClassItem(jsonArray.getJSONObject(i)));
                                // With ffff true the existing adapter must already be set, and it
                                // is notified for each added item. With false a new adapter over
                                // classRooms is set for each item, and the last one sees the whole
                                // list.
                                if (ffff) {
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter = new ClassRoomAdapter(context, classRooms);
                                    classList.setAdapter(adapter);
                                }
                            }
                        }
                    } else {
                        // An empty or missing data array marks the end of paging.
                        noMoreData = true;
                    }
                    progressBar.setVisibility(View.GONE);
                    final ClassRoomFragment fragment = (ClassRoomFragment) getParentFragment();
                    // The parent's count is updated with the number of items in classRooms, not
                    // with total_class.
                    fragment.updateCount(1, classRooms.size());
                    // The empty text is shown only when classRooms is still empty after parsing.
                    if (classRooms.size() > 0) {
                        emptyText.setVisibility(View.GONE);
                    } else {
                        Log.e(TAG, "fillClassList1: Visible" );
                        emptyText.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (status == 1) {
            } else if (status == 101) {
                noResponseText.setVisibility(View.VISIBLE);
                noResponseText.setText("No record");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the join, optionally with payment details. classRooms is replaced by a new empty list
     * first, and the response listener receives the class id, name and member count.
     */
    final void joinClassRequest(String url, final String classId, final String className, final int isPaid, final String response, final String amount, final String year, final String month, final String day, final int member) {
        classRooms = new ArrayList<ClassItem>();
        progressBar.setVisibility(View.VISIBLE);
        PaymentRequest paymentRequest = new PaymentRequest(this, 1,
                url, new JoinClassResponseListener(this, classId, className, member), new ClassErrorListener(this), classId, isPaid, amount, year, month, day, response);
        paymentRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(paymentRequest, "join_now");
    }

    /**
     * Switches the parent pager to page 1 and reloads the ClassSearchController on page 0, then
     * opens the detail activity with request code 1 so that returning reloads this list.
     */
    public void openClassDetail(String classId, String className) {
        ClassRoomFragment classRoomFragment = (ClassRoomFragment) getParentFragment().getFragmentManager().findFragmentByTag((ClassRoomFragment.class.getSimpleName()));
        ViewPager viewPager = classRoomFragment.viewPager;
        if(viewPager != null) {
            viewPager.setCurrentItem(1);
            ClassroomFragmentAdapter adapter = (ClassroomFragmentAdapter) viewPager.getAdapter();
            ClassSearchController fragment = (ClassSearchController) adapter.getRegisteredFragment(0);
            if(fragment != null) {
                fragment.reloadClasses();
            }
        }
        // The classId and className arguments are replaced by the stored class_id (default "17")
        // and class_name (default "") preferences before the intent is built.
        classId = PrefsHelper.get("class_id", "17");
        className = PrefsHelper.get("class_name", "");
        Intent intent = new Intent(context, ClassRoomDetaiilActivity.class);
        intent.putExtra("class_id", classId);
        intent.putExtra("class_name", className);
        intent.putExtra("from", 1);
        startActivityForResult(intent, 1);
    }


}
