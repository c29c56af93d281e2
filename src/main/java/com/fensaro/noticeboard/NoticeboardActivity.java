/*
 * Shows the signed-in user's notices in a list, fetched from the server when a network is
 * available and otherwise read back from a copy cached in preferences. Both paths end in
 * LoadNoticesTask, which parses the "data" array off the main thread into the shared notices list
 * and then, on the main thread, attaches a NoticeAdapter built on that same list to noticeList. A
 * successful server reply is stored under "noticeboard" plus the user id before it is parsed, so
 * the offline path can replay the same JSON later. The click listener reads notices by position,
 * so list order is the order rows appear.
 */
package com.fensaro.noticeboard;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.fensaro.classroom.model.NoticeItem;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.fensaro.webserviceConstant.WebServiceConstants;
import com.school365.csi.R;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.storage.prefs.PrefsHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoticeboardActivity extends FragmentActivity implements
		Response.Listener<JSONObject>, Response.ErrorListener {
	private final String logTag = NoticeboardActivity.class.getSimpleName();
	Context context;
	private ListView noticeList;
	/**
	 * Shared by LoadNoticesTask, which appends parsed items, NoticeAdapter, which is handed this
	 * same list, and NoticeboardItemClickListener, which indexes it by clicked row.
	 */
	ArrayList<NoticeItem> notices = new ArrayList<NoticeItem>();

	/**
	 * Posts the stored user_id, or an empty string when none is stored. This activity is both the
	 * listener and the error listener, so the reply arrives in onResponse or onErrorResponse, and
	 * both of them dismiss the progress dialog shown here.
	 */
	public void loadNoticeboardData() {
		String requestUrl = WebServiceConstants.BASE_URL + "GetNoticeboardData.php";
		Map<String, String> params = new HashMap<>();
		params.put("user_id", PrefsHelper.get("user_id", ""));
		CommonUtils.showProgressDialog(NoticeboardActivity.this, getString(R.string.get_data));
		// 1 is the POST request method
		DebugJsonRequest jsObjRequest = new DebugJsonRequest(
				1, requestUrl, params,
				NoticeboardActivity.this,
				this);
		MyApplication.getInstance()
				.addToRequestQueue(jsObjRequest, "Notice Board");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_noticeboard);

		context = this;
		noticeList = (ListView) findViewById(R.id.lvNoticeList);
		// The listener keeps this activity and reads its context and notices fields at click time,
		// so context is set just above and items exist only after a load.
		noticeList.setOnItemClickListener(new NoticeboardItemClickListener(this));

		// The connectivity check picks the data source. When offline with no cached entry, or with
		// cached text that fails to parse as JSON, nothing is loaded and the list stays empty with
		// no message.
		if (NetworkUtil.isNetworkAvailable(NoticeboardActivity.this))
			loadNoticeboardData();
		else {
			// Offline: show the notices cached for this user, if any
			String key = "noticeboard" + PrefsHelper.get("user_id", "");
			// The key matches the one written in onResponse. For example, user id "42" gives
			// "noticeboard42", so each user reads only their own cache.
			if (PrefsHelper.contains(key)) {
				try {
					JSONObject cached = new JSONObject(PrefsHelper.get(key, ""));
					new LoadNoticesTask(cached).execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Binds each NoticeItem to a custom_noticeboard_row. It keeps the list reference passed in, so
	 * positions here are the same positions the click listener uses on notices.
	 */
	private class NoticeAdapter extends BaseAdapter {
		private ArrayList<NoticeItem> notices;
		private LayoutInflater inflater;

		public NoticeAdapter(Context context, ArrayList<NoticeItem> notices) {
			this.inflater = LayoutInflater.from(context);
			this.notices = notices;
		}

		@Override
		public int getCount() {
			return notices.size();
		}

		@Override
		public Object getItem(int position) {
			return notices.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position serves as the id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			// A new row is inflated only when there is no recycled view, and its four child views
			// are looked up once and kept in a ViewHolder tag. A recycled row reuses that tag and
			// skips findViewById.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.custom_noticeboard_row, parent, false);
				holder = new ViewHolder();

				holder.titleView = (TextView) convertView
						.findViewById(R.id.tvNoticeTitle);
				holder.descView = (TextView) convertView
						.findViewById(R.id.tvNoticeDesc);
				holder.dateView = (TextView) convertView
						.findViewById(R.id.tvCreatedDate);
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.ivNoticeImage);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.titleView.setText(notices.get(position).getTitle());
			holder.descView.setText(notices.get(position).getDescription());
			holder.dateView.setText(notices.get(position).getCreatedDate());
			// Picasso loads the image asynchronously into this row's ImageView, using the
			// activity's context field.
			Picasso.with(context)
					.load(notices.get(position).getFullImagePath())
					.into(holder.imageView);

			return convertView;
		}

		class ViewHolder {
			TextView titleView, descView, dateView;
			ImageView imageView;
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Dismissing first keeps the dialog from loadNoticeboardData off the screen after a failed
		// request. Cached notices are not shown on this path.
		CommonUtils.dismissProgressDialog();
		CommonUtils.showServerError(NoticeboardActivity.this);

	}

	@Override
	public void onResponse(JSONObject response) {
		CommonUtils.dismissProgressDialog();
		// A null or empty response only dismisses the dialog.
		if (response != null && response.length() > 0) {
			// optInt returns 0 when "status" is absent, so such a reply takes the success branch.
			int status = response.optInt("status");

			if (status == 0) { // Success
				// The raw reply is cached before parsing, so it is stored even if its "data" array
				// later fails to parse.
				PrefsHelper.put("noticeboard" + PrefsHelper.get("user_id", ""), response.toString());
				PrefsHelper.commit();

				new LoadNoticesTask(response).execute();
				Toast.makeText(this, response.optString("msg"),
						Toast.LENGTH_SHORT).show();
			} else {
				CommonUtils.showRequestFailed(NoticeboardActivity.this);
			}
		}
	}

	/**
	 * Parses in doInBackground and touches views only in onPreExecute and onPostExecute.
	 * resultCode stays 0 unless parsing throws, which sets it to 903 and skips attaching the
	 * adapter. Items parsed before the exception remain in notices.
	 */
	private class LoadNoticesTask extends AsyncTask<Void, Void, Void> {

		private ProgressDialog progressDialog;
		private JSONObject response;
		private int resultCode;

		public LoadNoticesTask(JSONObject jsonResponse) {
			this.response = jsonResponse;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				JSONArray returnData = response.getJSONArray("data");

				// Each array element becomes one NoticeItem, appended in array order; that order
				// becomes the row order and the click positions.
				for (int i = 0; i < returnData.length(); i++) {
					notices.add(new NoticeItem(returnData.getJSONObject(i)));
				}
			} catch (Exception e) {
				resultCode = 903;
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is shown only if the activity is not finishing, since a window cannot be
			// shown for an activity that is going away.
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage(getString(R.string.msg_please_wait));
			progressDialog.setCancelable(false);
			if (!isFinishing())
				progressDialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// This guards dismiss because show may have been skipped in onPreExecute.
			if (progressDialog.isShowing())
				progressDialog.dismiss();
			if (resultCode == 0) {
				// A successful parse with an empty "data" array leaves the ListView without an
				// adapter.
				if (notices.size() > 0) {
					noticeList.setAdapter(new NoticeAdapter(context, notices));
				}
			}
		}
	}
}
