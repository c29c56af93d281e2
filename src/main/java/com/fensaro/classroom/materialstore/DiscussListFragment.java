/*
 * Shows one store material as a header above a swipe-refreshable comment list, and drives every
 * network action and popup for it. newInstance puts the store and item into the arguments,
 * onCreate reads them back, and onCreateView builds the view once and fills it from those two
 * objects. Package-private fields such as comments, inWatchlist, averageRating, ratingBar and the
 * views are shared with the separate listener and callback classes that this fragment hands itself
 * to. Each request method queues an ApiRequest with a callback that gets this fragment.
 * registerDownloadReceiver and onDestroy work as a pair around one broadcast receiver.
 */
package com.fensaro.classroom.materialstore;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.attendance.network.ApiRequest;
import com.fensaro.classroom.materiallist.MaterialCommentAdapter;
import com.fensaro.classroom.model.Comment;
import com.fensaro.classroom.model.MaterialItem;
import com.fensaro.classroom.model.MaterialStore;
import com.fensaro.common.ApiUrls;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.utils.CircleTransform;
import com.school365.csi.R;

import java.util.ArrayList;

public class DiscussListFragment extends BaseClassroomFragment {

	/**
	 * Kept across onCreateView calls, so the layout, header and view lookups run only on the first
	 * call and later calls reuse the same tree.
	 */
	private View rootView;
	ProgressBar progressBar;
	private ImageView userImage, shareImage;
	private TextView tvUserName, tvIndex, tvStoreName, tvCreatedOn,
			tvMaterialName, tvDescription, tvStatus, tvType;
	TextView tvDownloadCount, tvAverageRating;
	private TextView tvWatchlist;
	TextView tvDownloadOpen;
	private LinearLayout watchlistLayout, downloadOpenLayout;
	LinearLayout watchlistDownloadLayout;
	private Button btnPostComment;
	TextView tvNoComment,tvNoDiscussion;
	ListView commentList;
	MaterialCommentAdapter commentAdapter;
	Comment pendingComment = new Comment();
	/**
	 * The same list object is handed to commentAdapter, so it has to be changed in place; if the
	 * field were given a new list, the adapter would keep showing the old one.
	 */
	ArrayList<Comment> comments = new ArrayList<Comment>();
	SwipeRefreshLayout swipeRefresh;
	/**
	 * These defaults are replaced in onCreate only when arguments exist, so onCreateView always
	 * has an object to read from.
	 */
	private MaterialStore materialInfo = new MaterialStore();
	MaterialItem materialDetail = new MaterialItem();
	RatingBar ratingBar;
	/**
	 * ratingPending is set back to false each time the rating dialog opens, and inWatchlist
	 * decides whether toggleWatchlist calls the remove or the add URL.
	 */
	boolean ratingPending = false, inWatchlist = false;
	float selectedRating;
	/**
	 * Stays 0 unless the item's user-rating string is non-empty. It sets both the header bar and
	 * the starting value of the rating dialog.
	 */
	float averageRating = 0;
	ImageView watchlistImage;

	private ViewGroup headerLayout;
	
	/**
	 * Registered only by registerDownloadReceiver. The flag records that, so onDestroy and a
	 * second registration unregister it only when it is actually registered; Android throws
	 * IllegalArgumentException when an unregistered receiver is removed.
	 */
	BroadcastReceiver downloadReceiver = new DownloadCompleteReceiver(this);
	private boolean downloadReceiverRegistered = false;
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The keys must match the ones written in newInstance, or both fields keep their empty
		// defaults.
		if (getArguments() != null) {
			materialInfo = (MaterialStore) getArguments()
					.getSerializable("material_list");
			materialDetail = (MaterialItem) getArguments()
					.getSerializable("material_detail");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Only the first call inflates; otherwise the cached tree is detached from its previous
		// parent so it can be attached again.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_discuss_list,
					container, false);

			commentList = (ListView) rootView.findViewById(R.id.fragment_discuss_lv_comments);
			progressBar = (ProgressBar) rootView.findViewById(R.id.fragment_discuss_progressbar);

			// The header is inflated against commentList for its layout params but not attached;
			// it is added as a non-selectable header before setAdapter runs further down.
			headerLayout = (ViewGroup) activity.getLayoutInflater().inflate(
					R.layout.header_discuss_list, commentList, false);
			commentList.addHeaderView(headerLayout, null, false);

			((FragmentHelperActivity)getActivity()).titleView.setText(getString(R.string.app_name));
			
			userImage = (ImageView) rootView.findViewById(R.id.fragment_discuss_list_iv_user_image);
			tvUserName = (TextView) rootView.findViewById(R.id.fragment_discuss_list_tv_user_name);
			tvIndex = (TextView) rootView.findViewById(R.id.fragment_discuss_list_tv_index);
			tvStoreName = (TextView) rootView.findViewById(R.id.fragment_discuss_list_tv_store_name);
			tvCreatedOn = (TextView) rootView.findViewById(R.id.fragment_discuss_list_tv_store_created_on);
			tvNoDiscussion = (TextView) rootView.findViewById(R.id.txtNoDiscussionFound);
			tvDescription = (TextView) rootView.findViewById(R.id.fragment_discuss_list_tv_description);
			tvNoComment = (TextView) rootView.findViewById(R.id.fragment_discuss_tv_no_comment_found);
			tvNoComment.setText(activity.getResources().getString(R.string.no_discuss_fount));
			
			tvMaterialName = (TextView) rootView.findViewById(R.id.fragment_discuss_list_tv_material_name);
			tvStatus = (TextView) rootView.findViewById(R.id.fragment_discuss_list_tv_status);
			tvDownloadCount = (TextView) rootView.findViewById(R.id.fragment_discuss_list_tv_download_count);
			tvType = (TextView) rootView.findViewById(R.id.fragment_discuss_list_tv_type);
			tvAverageRating = (TextView) rootView.findViewById(R.id.fragment_discuss_list_tv_average_rating);

			tvDownloadOpen = (TextView) rootView.findViewById(R.id.fragment_discuss_list_tv_download_open);
			tvWatchlist = (TextView) rootView.findViewById(R.id.fragment_discuss_list_tv_watchlist);
			
			watchlistLayout = (LinearLayout) rootView.findViewById(R.id.fragment_discuss_list_ll_watchlist);
			downloadOpenLayout = (LinearLayout) rootView.findViewById(R.id.fragment_discuss_list_ll_download_open);
			watchlistDownloadLayout = (LinearLayout) rootView.findViewById(R.id.fragment_discuss_list_ll_watchlist_download);
			watchlistImage = (ImageView) rootView.findViewById(R.id.fragment_discuss_list_iv_watchlist);
			shareImage = (ImageView) rootView.findViewById(R.id.fragment_discuss_list_iv_share);
			ratingBar = (RatingBar) rootView.findViewById(R.id.fragment_discuss_list_ratingBar);
			
			btnPostComment = (Button) rootView.findViewById(R.id.fragment_discuss_list_btn_post_comment);
			swipeRefresh = (SwipeRefreshLayout)rootView.findViewById(R.id.activity_main_swipe_refresh_layout);

			swipeRefresh.setColorSchemeResources(R.color.popup_red, R.color.popup_yellowGreen, R.color.popup_orange, R.color.popup_sky);
		} else if (rootView != null) {
			// Detach the cached view from its old parent before reusing it
			if (rootView.getParent() != null) {
				((ViewGroup) rootView.getParent()).removeView(rootView);
			}
		}

		// Runs on every onCreateView, including when the cached view is reused; with no network
		// the list is not requested.
		if(NetworkUtil.isNetworkAvailable(context))
			loadComments();

		String profileImageURL = materialDetail.getProfileImageUrl();
		// A null or empty URL falls through to the launcher icon. Both branches crop to the same
		// square size and apply the circle transform.
		if (profileImageURL != null && profileImageURL.length() > 0) {
			com.squareup.picasso.Picasso.with(context).load(profileImageURL).centerCrop()
					.resize((int) context.getResources().getDimension(R.dimen.thirty), (int) context.getResources().getDimension(R.dimen.thirty))
					.noFade().transform(new CircleTransform()).placeholder(R.mipmap.ic_launcher)
					.error(R.mipmap.ic_launcher).into(userImage);
		} else {
			com.squareup.picasso.Picasso.with(context).load(R.mipmap.ic_launcher).noFade().transform(new CircleTransform()).centerCrop()
				.resize((int) context.getResources().getDimension(R.dimen.thirty), (int) context.getResources().getDimension(R.dimen.thirty))
				.into(userImage);
		}

		tvIndex.setText(materialInfo.getIndex());
		tvStoreName.setText(materialInfo.getStoreName());
		tvCreatedOn.setText(materialInfo.getCreatedOn());
		tvUserName.setText(materialDetail.getUserName());

		tvUserName.setText(materialDetail.getUserName());
		tvType.setText(materialDetail.getType());
		tvMaterialName.setText(materialDetail.getMaterialName());
		// An empty or missing description shows " - ", so the row never collapses to blank.
		if (materialDetail.getDescription() != null && materialDetail.getDescription().length() > 0) {
			tvDescription.setText(materialDetail.getDescription());
		} else {
			tvDescription.setText(" - ");
		}
		
		
		// Download state sets both the button label (OPEN or DOWNLOAD) and the background of the
		// watchlist/download row.
		if(materialDetail.isDownloaded()){
			tvDownloadOpen.setText(context.getResources().getString(R.string.OPEN));
			watchlistDownloadLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_blue_transparent));
		} else{
			tvDownloadOpen.setText(context.getResources().getString(R.string.DOWNLOAD));
			watchlistDownloadLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_light_gray));
		}
		
		// Seeded from the item here; only toggleWatchlist reads it afterwards in this class.
		inWatchlist = materialDetail.isInWatchlist();
		if(!inWatchlist){
			watchlistImage.setImageResource(R.drawable.ic_watchlist_drawer);
		} else{
			watchlistImage.setImageResource(R.drawable.ic_watchlist_added);
		}
		
		shareImage.setOnClickListener(new ShareClickListener(this));
			
		// Only the exact string "1" shows premium; any other status, including "0" or "", shows
		// free.
		if(materialDetail.getStatus().equals("1")){
			tvStatus.setText(context.getResources().getString(R.string.status_premium));
		}else{
			tvStatus.setText(context.getResources().getString(R.string.status_free));
		}
		
		tvDownloadCount.setText(materialDetail.getDownloadCount());
		
		// The string must be a decimal number such as "3.5", which puts three and a half stars on
		// the header bar.
		if(materialDetail.getUserRating() != null && materialDetail.getUserRating().length() > 0)
			averageRating = Float.parseFloat(materialDetail.getUserRating());

		// For example, an average of 4.2 from 17 ratings gives the label text followed by " 4.2
		// (17)".
		tvAverageRating.setText(getString(R.string.discussionShareAverage) + " " + materialDetail.getAverageRating() + " (" + materialDetail.getRatingCount() + ")");
		materialDetail.getAverageRating();
		ratingBar.setRating(averageRating);
		
		ratingBar.setOnTouchListener(new ScreenTouchListener(this));
		// The adapter wraps the shared comments list, so anything that fills that list and
		// notifies the adapter updates the rows below the header.
		commentAdapter = new MaterialCommentAdapter(activity, comments);
		commentList.setAdapter(commentAdapter);

		btnPostComment.setOnClickListener(new ReloadClickListener(this));
		watchlistLayout.setOnClickListener(new WatchlistClickListener(this));
		downloadOpenLayout.setOnClickListener(new MaterialOpenClickListener(this));
		swipeRefresh.setOnRefreshListener(new MaterialRefreshListener(this));
		
		return rootView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// Unregisters only when the flag is set, then clears it, so the receiver is not removed
		// twice.
		if (downloadReceiverRegistered) {
			activity.unregisterReceiver(downloadReceiver);
			downloadReceiverRegistered = false;
		}
		super.onDestroy();
	}
	
	/**
	 * The dialog cannot be cancelled, so only its cancel and download buttons close it; the
	 * download listener gets the url, the name and the dialog.
	 */
	public void showConfirmationDialog(final String url, final String materialName) {

		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.custom_popup_confirmation);

		// Copies the window's current attributes and then overrides only the size, so the popup
		// wraps its content instead of using the default dialog width.
		WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
		wmlp.copyFrom(dialog.getWindow().getAttributes());
		wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

		dialog.setCancelable(false);
		dialog.getWindow().setAttributes(wmlp);

		final Button btnDownload = (Button) dialog
				.findViewById(R.id.popup_confirmation_btn_download);
		final Button btnCancel = (Button) dialog
				.findViewById(R.id.popup_confirmation_btn_cancel);
		final ProgressBar progressBar = (ProgressBar) dialog
				.findViewById(R.id.popup_progressbar);

		btnCancel.setOnClickListener(new DetailDismissListener(this, dialog));

		btnDownload.setOnClickListener(new DownloadMaterialClickListener(
				this, url, materialName, dialog));

		dialog.show();
	}
	
	/**
	 * Picks the endpoint from inWatchlist but does not flip the flag itself; WatchlistCallback
	 * gets the fragment so it can act on the result.
	 */
	public void toggleWatchlist(){
		ApiRequest stringRequest;
		if(inWatchlist){
			stringRequest = new ApiRequest(1, ApiUrls.REMOVE_WATCHLIST_URL);
		} else{
			stringRequest = new ApiRequest(1, ApiUrls.ADD_WATCHLIST_URL);
		}
		
		stringRequest.setListener(new WatchlistCallback(this));
		stringRequest.addToQueue(requestQueue);
	}

	/**
	 * Posts for this material's comments; MaterialLoadListener gets the fragment and with it the
	 * shared comments list and adapter.
	 */
	public void loadComments() {
		ApiRequest stringRequest = new ApiRequest(1, ApiUrls.COMMENT_LIST_URL);
		stringRequest.setListener(new MaterialLoadListener(this));
		stringRequest.addToQueue(requestQueue);
	}

	/**
	 * Cancelable by back or outside touch, unlike the other two popups. It clears ratingPending
	 * before listeners attach, so a new dialog never starts with a leftover pending rating.
	 */
	public void showRatingDialog() {

		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.custom_popup_give_rating);

		WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
		wmlp.copyFrom(dialog.getWindow().getAttributes());
		wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

		dialog.setCancelable(true);
		dialog.getWindow().setAttributes(wmlp);

		ratingPending = false;

		Button btnSubmit = (Button) dialog
				.findViewById(R.id.popup_give_rating_btn_submit);
		Button btnCancel = (Button) dialog
				.findViewById(R.id.popup_give_rating_btn_cancel);
		// This local bar hides the field of the same name, so the header's bar is not touched
		// here; it starts at averageRating, for example 3.5 stars.
		RatingBar ratingBar = (RatingBar) dialog
				.findViewById(R.id.popup_give_rating_ratingBar);
		final ProgressBar progressBar = (ProgressBar) dialog
				.findViewById(R.id.popup_progressbar);
		
		ratingBar.setRating(averageRating);

		ratingBar.setOnRatingBarChangeListener(new RatingChangeListener2(this));

		btnCancel.setOnClickListener(new RatingDismissListener(this, dialog));
		btnSubmit.setOnClickListener(new SubmitRatingClickListener(this, progressBar, dialog));

		dialog.show();
	}
	
	public void showPostCommentDialog() {

		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.custom_popup_post_comment);

		WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
		wmlp.copyFrom(dialog.getWindow().getAttributes());
		wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

		dialog.setCancelable(false);
		dialog.getWindow().setAttributes(wmlp);

		LinearLayout mainLayout = (LinearLayout) dialog.findViewById(R.id.popup_ll_main);
		final Button btnPost = (Button) dialog.findViewById(R.id.popup_post_comment_btn_post_comment);
		final Button btnCancel = (Button) dialog.findViewById(R.id.popup_post_comment_btn_cancel);
		final EditText etComment = (EditText) dialog.findViewById(R.id.popup_post_comment_et_comment);
		final ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.popup_progressbar);

		btnCancel.setOnClickListener(new DialogDismissClickListener2(this, dialog));
		btnPost.setOnClickListener(new CommentSubmitClickListener(this, etComment, progressBar, dialog));

		dialog.show();
	}

	// Share Material Intent
	public void shareMaterial(String subject, String text) {
		// Plain-text share through the system chooser, titled with the app name.
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		shareIntent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(shareIntent, context.getResources().getString(R.string.app_name)));
	}

	// Instantiate New Fragment instance by passing params
	public static DiscussListFragment newInstance(MaterialStore materialList,
			MaterialItem materialDetail) {
		DiscussListFragment fragment = new DiscussListFragment();

		Bundle args = new Bundle();
		args.putSerializable("material_list", materialList);
		args.putSerializable("material_detail", materialDetail);

		fragment.setArguments(args);
		return fragment;
	}
	
	/**
	 * The message, progress bar and dialog are passed to SendMessageCallback, so the callback can
	 * update and close the popup that made the request.
	 */
	public void requestDownload(final String message, final ProgressBar progressBar, final Dialog dialog){
		ApiRequest stringRequest = new ApiRequest(1, ApiUrls.SEND_MESSAGE_URL);
		stringRequest.setListener(new SendMessageCallback(this, progressBar, dialog, message));
		stringRequest.addToQueue(requestQueue);
	}
	
	/**
	 * The chosen rating travels with the callback, which also gets the dialog's progress bar and
	 * the dialog.
	 */
	public void submitRating(final float rating, final ProgressBar progressBar, final Dialog dialog){
		ApiRequest stringRequest = new ApiRequest(1, ApiUrls.SUBMIT_RATING_URL);
		stringRequest.setListener(new SubmitRatingCallback(this, progressBar, dialog, rating));
		stringRequest.addToQueue(requestQueue);
	}
	
	/**
	 * The comment text is not put on the request here; it goes only to DownloadCountListener along
	 * with the fragment.
	 */
	public void submitComment(String comment){
		ApiRequest stringRequest = new ApiRequest(1, ApiUrls.DOWNLOAD_COUNT_URL);
		stringRequest.setListener(new DownloadCountListener(this, comment));
		stringRequest.addToQueue(requestQueue);
	}
	
	/**
	 * The id and path overwrite the previous pair in the "DownloadIDS" preferences, so only the
	 * latest download is kept. commit writes synchronously, so the pair is stored before the
	 * receiver is listening for DownloadManager.ACTION_DOWNLOAD_COMPLETE.
	 */
	public void registerDownloadReceiver(String msg, String filePath) {
		IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		SharedPreferences.Editor editor = activity.getSharedPreferences("DownloadIDS", Context.MODE_PRIVATE).edit();
		editor.putString("savedId", msg);
		editor.putString("filePath", filePath);
		editor.commit();
		// Unregistering before registering means one receiver instance is never registered twice
		// when several downloads are started.
		if (downloadReceiverRegistered) {
			activity.unregisterReceiver(downloadReceiver);
		}
		activity.registerReceiver(downloadReceiver, intentFilter);
		downloadReceiverRegistered = true;
	}
}
