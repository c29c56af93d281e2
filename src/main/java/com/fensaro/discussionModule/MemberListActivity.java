/*
 * Shows a class's members in a RecyclerView. When online it loads them from the server with
 * paginated POST requests, and when offline it builds them from Realm records or a cached JSON
 * reply. parseMembers is the single place where a reply becomes ClassMemberModel rows. It mirrors
 * the rows into the static sharedMembers, and either creates the adapter (first load) or updates
 * it (later page). The flags isLoading, hasMorePages and searchQuery decide whether loadOnStart
 * fetches another page. Every network call here goes through the app's Volley queue with a
 * 20-second timeout and no retries, and shows a progress dialog that the handlers close.
 */
package com.fensaro.discussionModule;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.calenderModule.utill.MultipartRequest;
import com.fensaro.classroom.EditClassRoomActivity;
import com.fensaro.classroom.adapter.ClassroomMembersAdapter;
import com.fensaro.classroom.model.ClassMemberModel;
import com.fensaro.classroom.model.RealmMemberModel;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.UserSession;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.fensaro.webserviceConstant.ServiceUris;
import com.fensaro.webserviceConstant.WebServiceConstants;
import com.data.realm.OfflineClassMembers;
import com.google.android.material.appbar.AppBarLayout;
import com.school365.csi.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.storage.prefs.PrefsHelper;
import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberListActivity extends BaseActivity {
   /**
    * Static copy of the current member list, shared across instances. parseMembers clears it and
    * refills it with the full list on every successful load.
    */
   public static ArrayList<ClassMemberModel> sharedMembers = new ArrayList();
   String classAmount;
   String classCatId;
   String classCat;
   String classCity;
   String classCityId;
   String classCountryId;
   String classDesc;
   /**
    * Starts as the "class_id" intent extra, but onCreate then replaces it with the stored
    * preference. Requests and the cache key use that stored value.
    */
   String classId;
   String className;
   String classType;
   String userId;
   AppBarLayout appBar;
   CoordinatorLayout coordinatorLayout;
   RecyclerView memberRecycler;
   ImageView classImage;
   /**
    * Pages are fetched by loadOnStart only while this is empty.
    */
   String searchQuery;
   Toolbar toolbar;
   ArrayList<ClassMemberModel> members;
   ClassroomMembersAdapter adapter;
   TextView noRightsText;
   LinearLayoutManager layoutManager;
   MenuItem editItem;
   String tag;
   /**
    * Read from the "type" extra (default 0) and only logged in this class.
    */
   int listType;
   /**
    * Holds the paths returned by the photo picker. Only the first path is shown and uploaded.
    */
   ArrayList<String> selectedPhotos;
   /**
    * Set once in onCreate, before an adapter exists, so it holds the layout manager's no-position
    * value at that point.
    */
   int scrollPosition;
   /**
    * Set to true each time loadMembers queues a request. While it is true, loadOnStart does
    * nothing.
    */
   boolean isLoading;
   /**
    * Starts true and becomes false when a reply carries an empty "member" array. After that,
    * loadOnStart stops fetching.
    */
   private boolean hasMorePages;
   int pageSize;

   public MemberListActivity() {
      this.tag = "MemberListActivity";
      this.selectedPhotos = new ArrayList();
      this.searchQuery = "";
      this.hasMorePages = true;
      this.scrollPosition = 0;
      this.pageSize = 30;
      this.isLoading = false;
   }

   /**
    * Fetches the next page: all three conditions (empty search, not loading, more pages) must
    * hold. Passing true keeps the existing list so the page is appended. When offline it only
    * shows a toast, even if more pages remain.
    */
   final void loadOnStart() {
      StringBuilder message = new StringBuilder();
      message.append("onCreate: ClassId");
      message.append(this.getIntent().getStringExtra("class_id"));
      Log.e(this.tag, message.toString());
      if(this.searchQuery.isEmpty() && !this.isLoading) {
         if(NetworkUtil.isConnected(this)) {
            if(this.hasMorePages) {
               this.loadMembers("https://portal.example/api/get_class_details", this, true);
            }
         } else {
            Toast.makeText(this, R.string.msg_no_internet, Toast.LENGTH_LONG).show();
         }
      }

   }

   private void setupPagination() {
      // Installs the scroll listener that drives paging; onCreate calls this before the first
      // load.
      this.memberRecycler.addOnScrollListener(new MemberListScrollListener(this));
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Handles the photo picker result. The chosen image is shown immediately from the local file
      // and then uploaded. Missing data or an empty list throws inside the try, and the failure is
      // only printed.
      if(requestCode == 233 && resultCode == RESULT_OK) {
         try {
            this.selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            this.classImage.setImageURI(Uri.fromFile(new File(this.selectedPhotos.get(0))));
            this.uploadClassImage(this.selectedPhotos.get(0));
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_member_list);
      CommonUtil.logEvent("Member page");
      this.toolbar = this.findViewById(R.id.tbMemberList);
      this.setSupportActionBar(this.toolbar);
      this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      String logTag;
      if(this.getIntent() != null) {
         this.className = this.getIntent().getStringExtra("class_name");
         this.classId = this.getIntent().getStringExtra("class_id");
         this.classCatId = this.getIntent().getStringExtra("class_catid");
         this.classCat = this.getIntent().getStringExtra("class_cat");
         this.classCity = this.getIntent().getStringExtra("class_city");
         this.classDesc = this.getIntent().getStringExtra("class_desc");
         this.classType = this.getIntent().getStringExtra("class_type");
         this.classAmount = this.getIntent().getStringExtra("class_amount");
         this.classCountryId = this.getIntent().getStringExtra("class_countryid");
         this.classCityId = this.getIntent().getStringExtra("class_cityid");
         this.listType = this.getIntent().getIntExtra("type", 0);
         logTag = this.tag;
         StringBuilder typeMessage = new StringBuilder();
         typeMessage.append("type::");
         typeMessage.append(this.listType);
         Log.e(logTag, typeMessage.toString());
         this.getSupportActionBar().setTitle(this.className);
      }

      this.userId = (new UserSession(this)).getUserId();
      // This overwrites the id read from the intent with the stored preference, defaulting to "1".
      // The offline Realm lookup below still uses the intent extra.
      this.classId = PrefsHelper.getString("class_id", "1");
      this.appBar = this.findViewById(R.id.app_bar);
      this.coordinatorLayout = this.findViewById(R.id.coMemberList);
      this.memberRecycler = this.findViewById(R.id.rvMemberList);
      this.noRightsText = this.findViewById(R.id.txtNoRights);
      this.layoutManager = new LinearLayoutManager(this);
      this.memberRecycler.setLayoutManager(this.layoutManager);
      this.scrollPosition = this.layoutManager.findFirstVisibleItemPosition();
      this.classImage = this.findViewById(R.id.ivMemberList);
      this.setupPagination();
      // Only admins get a click listener on the class image.
      if(PrefsHelper.getBoolean("is_admin", false)) {
         this.classImage.setOnClickListener(new MemberListNoOpClickListener(this));
      }

      logTag = this.tag;
      StringBuilder classIdMessage = new StringBuilder();
      classIdMessage.append("onCreate: ClassId");
      classIdMessage.append(this.getIntent().getStringExtra("class_id"));
      Log.e(logTag, classIdMessage.toString());
      if(NetworkUtil.isConnected(this)) {
         this.loadMembers("https://portal.example/api/get_class_details", this, false);
      } else {
         // Each offline record can hold several members; all of them are added to one flat list in
         // record order.
         List offlineMembers = (new DatabaseUtils()).getSubjectsByClassId(this.getIntent().getStringExtra("class_id"));
         this.members = new ArrayList();
         if(offlineMembers != null && offlineMembers.size() > 0) {
            Log.e(this.tag, "onCreate: offlineMemberObjs != null");
            logTag = this.tag;
            StringBuilder sizeMessage = new StringBuilder();
            sizeMessage.append("onCreate: ");
            sizeMessage.append(offlineMembers.size());
            Log.e(logTag, sizeMessage.toString());

            int i;
            for(i = 0; i < offlineMembers.size(); ++i) {
               StringBuilder nameMessage = new StringBuilder();
               nameMessage.append("onCreate: ");
               // Logs the first member's name of each record, or nothing when the record is empty,
               // without indexing into an empty list.
               nameMessage.append(((OfflineClassMembers)offlineMembers.get(i)).getMembers().isEmpty() ? "" : ((OfflineClassMembers)offlineMembers.get(i)).getMembers().get(0).getName());
               Log.e(this.tag, nameMessage.toString());
               RealmList realmMembers = ((OfflineClassMembers)offlineMembers.get(i)).getMembers();

               for(int j = 0; j < realmMembers.size(); ++j) {
                  ClassMemberModel member = new ClassMemberModel();
                  member.setName(((RealmMemberModel)realmMembers.get(j)).getName());
                  // The numeric user id and member type become strings for the model. memberTypeId
                  // below keeps the raw member type value.
                  member.setUserId(String.valueOf(((RealmMemberModel)realmMembers.get(j)).getUserId()));
                  member.setEmail(((RealmMemberModel)realmMembers.get(j)).getEmail());
                  member.setMobile(((RealmMemberModel)realmMembers.get(j)).getMobile());
                  member.setImage(((RealmMemberModel)realmMembers.get(j)).getImage());
                  member.setMemberType(String.valueOf(((RealmMemberModel)realmMembers.get(j)).getMemberType()));
                  member.setJoinDate(((RealmMemberModel)realmMembers.get(j)).getJoinDate());
                  member.setStatus(((RealmMemberModel)realmMembers.get(j)).getStatus());
                  member.setDesignation(((RealmMemberModel)realmMembers.get(j)).getDesignation());
                  member.setUserType(((RealmMemberModel)realmMembers.get(j)).getUserType());
                  member.setMemberTypeId(((RealmMemberModel)realmMembers.get(j)).getMemberType());
                  member.setIsAdmin(String.valueOf(((RealmMemberModel)realmMembers.get(j)).getIsAdmin()));
                  this.members.add(member);
               }
            }

            if(this.members != null) {
               Log.e(this.tag, "onCreate: mMemberList != null");
               // The mobile-visibility and settings flags come from the first offline record only.
               this.adapter = new ClassroomMembersAdapter(this, this.members, ((OfflineClassMembers)offlineMembers.get(0)).getIsViewMobile(), ((OfflineClassMembers)offlineMembers.get(0)).getIsSetting());
               this.memberRecycler.setAdapter(this.adapter);
               this.adapter.notifyDataSetChanged();
            } else {
               Log.e(this.tag, "onCreate: mMemberList = null");
            }
         } else {
            // This is shown when there is no network and no offline data.
            Toast.makeText(this, R.string.msg_no_internet, Toast.LENGTH_SHORT).show();
         }
      }

   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      // The edit item starts hidden. It is shown only when a server reply has is_setting equal to
      // 1.
      this.getMenuInflater().inflate(R.menu.menu_activity_memberlist, menu);
      this.editItem = menu.findItem(R.id.action_edit);
      this.editItem.setVisible(false);
      super.onCreateOptionsMenu(menu);
      return true;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // Home closes the screen, and edit opens the class form with this class's details. Search
      // attaches a fresh query listener each time it is selected.
      int itemId = item.getItemId();
      if(itemId == android.R.id.home) {
         this.finish();
         return true;
      } else if(itemId == R.id.action_edit) {
         Intent editIntent = new Intent(this, EditClassRoomActivity.class);
         editIntent.putExtra("class_name", this.className);
         editIntent.putExtra("class_id", this.classId);
         editIntent.putExtra("class_desc", this.classDesc);
         editIntent.putExtra("class_type", this.classType);
         editIntent.putExtra("class_keywords", this.getIntent().getStringExtra("class_keywords"));
         this.startActivity(editIntent);
         return true;
      }

      if(itemId == R.id.action_search2) {
         ((SearchView)item.getActionView()).setOnQueryTextListener(new MemberListSearchListener(this));
      }

      return super.onOptionsItemSelected(item);
   }

   /**
    * Posts memberUserId, with the current classId, to the member-info endpoint behind a
    * non-cancelable progress dialog. The success or error handler is responsible for dismissing
    * that dialog.
    */
   public void requestMemberInfo(String memberUserId, Context context) {
      String url = ServiceUris.getMemberInfoUri().toString();
      ProgressDialog dialog = new ProgressDialog(context);
      dialog.setMessage(this.getString(R.string.please_wait));
      dialog.setCancelable(false);
      dialog.show();
      ClassMembersRequest request = new ClassMembersRequest(this, com.android.volley.Request.Method.POST, url, new MemberListDeleteResponseHandler(this, dialog, context), new DismissOnErrorListener(this, dialog), memberUserId);
      // Retry policy values: 20000 ms timeout, 0 retries, backoff multiplier 1.0.
      request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
      MyApplication.getInstance().addToRequestQueue(request, "json_news_req");
   }

   /**
    * Uploads one image file as the "class_img" part of a multipart POST. user_id and class_id go
    * in the same request as form fields.
    */
   public void uploadClassImage(String imagePath) {
      File imageFile = new File(imagePath);
      File[] files = new File[1];
      files[0] = imageFile;
      StringBuilder urlBuilder = new StringBuilder();
      urlBuilder.append(WebServiceConstants.BASE_URL);
      urlBuilder.append("add_class_image.php");
      String url = urlBuilder.toString();
      HashMap<String, String> params = new HashMap();
      params.put("user_id", this.userId);
      params.put("class_id", this.classId);
      MultipartRequest request = new MultipartRequest(url, new MemberListResponseHandler(this), new MemberListErrorHandler(this), files, params, "class_img");
      request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
      MyApplication.getInstance().addToRequestQueue(request, "doUpload");
   }

   void loadMembers(String url, Context context, boolean isPaginationCall) {
      // Online, this marks loading, shows the dialog and queues the request. A first load
      // (isPaginationCall false) starts a fresh list, while a page call keeps it so new rows are
      // appended.
      if(CommonUtils.checkNetworkConnectivity((Context)this)) {
         this.isLoading = true;
         ProgressDialog dialog = new ProgressDialog(context);
         dialog.setMessage(this.getString(R.string.please_wait));
         dialog.setCancelable(false);
         dialog.show();
         StringBuilder message = new StringBuilder();
         message.append("getMemberInfo: isPaginationCall >> ");
         message.append(isPaginationCall);
         Log.i(this.tag, message.toString());
         if(!isPaginationCall) {
            this.members = new ArrayList();
         }

         // The flag is passed to both the request and the success handler, so the reply is parsed
         // in the same mode it was requested.
         MemberListRequest request = new MemberListRequest(this, com.android.volley.Request.Method.POST, url, new MemberListSuccessHandler(this, dialog, isPaginationCall), new MemberListErrorDialogHandler(this, dialog, context), isPaginationCall, url);
         request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
         MyApplication.getInstance().addToRequestQueue(request, "member_info");
      } else {
         // Offline: fall back to the cached member list
         StringBuilder keyBuilder = new StringBuilder();
         keyBuilder.append("member_list");
         keyBuilder.append(this.classId);
         keyBuilder.append(this.userId);
         if(PrefsHelper.contains(keyBuilder.toString())) {
            try {
               StringBuilder cacheKey = new StringBuilder();
               cacheKey.append("member_list");
               cacheKey.append(this.classId);
               cacheKey.append(this.userId);
               this.parseMembers(new JSONObject(PrefsHelper.getString(cacheKey.toString(), "")), false);
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }
      }

   }

   /**
    * Turns a reply into rows. An empty "member" array ends paging before anything else changes.
    * Otherwise it sets edit visibility from is_setting, loads the class image, appends each member
    * and updates the adapter. Any exception, including a missing array or key, stops parsing at
    * that point and is only printed.
    */
   void parseMembers(JSONObject response, boolean isPaginationCall) {
      try {
         JSONArray infoArray = response.optJSONArray("info");
         JSONArray memberArray = response.optJSONArray("member");
         if(memberArray.length() == 0) {
            // An empty page means there is nothing more to load
            this.hasMorePages = false;
            return;
         }

         int isSetting = response.optInt("is_setting");
         // An is_setting value of 1 shows the edit menu item; any other value, including an absent
         // one (0), hides it.
         if(isSetting == 1) {
            this.setEditVisible(true);
         } else {
            this.setEditVisible(false);
         }

         int isViewMobile = response.optInt("is_view_mobile");

         // Each info entry with a non-empty class_image loads into the same view, so the last such
         // entry wins. getString throws if "class_image" is absent, which ends parsing.
         for(int i = 0; i < infoArray.length(); ++i) {
            JSONObject info = infoArray.getJSONObject(i);
            if(info != null && !info.getString("class_image").equalsIgnoreCase("")) {
               RequestCreator creator = Picasso.with(this.getApplicationContext()).load(info.optString("class_image"));
               creator.placeholder(R.drawable.cover_bg);
               creator.error(R.drawable.cover_bg);
               creator.into(this.classImage);
            }
         }

         if(memberArray != null && memberArray.length() > 0) {
            for(int i = 0; i < memberArray.length(); ++i) {
               this.members.add(new ClassMemberModel(memberArray.getJSONObject(i)));
            }

            if(this.members != null) {
               StringBuilder message = new StringBuilder();
               message.append("fillMemberList: isPaginationCall >> ");
               message.append(isPaginationCall);
               Log.i(this.tag, message.toString());
               // Both branches refill sharedMembers with the whole list. A page call hands the
               // grown list to the adapter created by the first load. A first load builds a new
               // adapter with this reply's is_view_mobile and is_setting flags.
               if(isPaginationCall) {
                  sharedMembers.clear();
                  sharedMembers.addAll(this.members);
                  this.adapter.setMembers(this.members);
               } else {
                  sharedMembers.clear();
                  sharedMembers.addAll(this.members);
                  this.adapter = new ClassroomMembersAdapter(this, this.members, isViewMobile, isSetting);
                  this.memberRecycler.setAdapter(this.adapter);
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Same blocking-dialog pattern as requestMemberInfo. It sends memberUserId to the class-details
    * endpoint through MemberListUserRequest.
    */
   public void requestClassDetails(String memberUserId, Context context) {
      String url = ServiceUris.getClassDetailsUri().toString();
      ProgressDialog dialog = new ProgressDialog(context);
      dialog.setMessage(this.getString(R.string.please_wait));
      dialog.setCancelable(false);
      dialog.show();
      MemberListUserRequest request = new MemberListUserRequest(this, com.android.volley.Request.Method.POST, url, new MemberListDeleteHandler(this, dialog, context), new MemberListDismissErrorHandler(this, dialog), memberUserId);
      request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
      MyApplication.getInstance().addToRequestQueue(request, "json_news_req");
   }

   /**
    * Called from parseMembers, so it relies on onCreateOptionsMenu having already set editItem.
    */
   private void setEditVisible(boolean visible) {
      if(visible) {
         this.editItem.setVisible(true);
      } else {
         this.editItem.setVisible(false);
      }

   }
}
