/*
 * Binds a JSONArray of student test results to leaderboard rows. Each row shows a name, avatar,
 * score line, optional pass/fail status and up to three phone numbers. getView inflates a row once
 * and caches its child views in a ViewHolder kept as the row's tag, then fills it from the JSON
 * object at that position. Phone numbers are stored both as text and as view tags. The three dial
 * listeners read those tags back and use the adapter's context to start the dialer. Dial listeners
 * are attached only when the device reports telephony support.
 */
package com.fensaro.classroom.leaderboard;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import com.android.volley.toolbox.ImageLoader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.json.JSONArray;
import org.json.JSONObject;

public class StudentResultAdapter extends BaseAdapter {
    /**
     * Package-private so the dial listeners can start the dialer activity with it.
     */
    Context context;
    private ImageLoader imageRequests;
    private JSONArray items;
    /**
     * Unboxed in every getView call, so it must not be null.
     */
    private Boolean showResult;
    private LayoutInflater inflater;
    /**
     * Checked once in the constructor; it decides whether phone numbers are made tappable.
     */
    private boolean telephonyAvailable;

    public StudentResultAdapter(Context context, JSONArray items, Boolean showResult) {
        this.imageRequests = MyApplication.getInstance().getCacheManager();
        this.items = items;
        this.showResult = showResult;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        telephonyAvailable = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    @Override
    public int getCount() {
        return items.length();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        // Returns null when the position is out of range or the entry isn't a JSON object.
        return items.optJSONObject(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row. The layout is inflated and its views
        // are looked up once; otherwise the cached holder is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.admin_leader_board_element, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvNameAdmin);
            holder.mobileText = (TextView) convertView.findViewById(R.id.tvResultStudentMobileNumber);
            holder.scoreView = (TextView) convertView.findViewById(R.id.tvScoreAdmin);
            holder.resultLayout = (LinearLayout) convertView.findViewById(R.id.llTestResult);
            holder.mobileLayout = (LinearLayout) convertView.findViewById(R.id.llResultStudentMobileNumber);
            holder.parent1Text = (TextView) convertView.findViewById(R.id.tvExamParentMobileNumber);
            holder.parent1Layout = (LinearLayout) convertView.findViewById(R.id.llExamParentMobileNumber);
            holder.parent2Layout = (LinearLayout) convertView.findViewById(R.id.llExamParent2MobileNumber);
            holder.parent2Text = (TextView) convertView.findViewById(R.id.tvExamParent2MobileNumber);
            holder.statusView = (TextView) convertView.findViewById(R.id.tvTestStatus);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.ivImgAdmin);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every entry must be a JSON object. A null here would fail on the first optString call
        // below.
        JSONObject job = items.optJSONObject(position);
        String percentage = "";
        if (showResult) {
            if (!job.optString("percentage").equalsIgnoreCase("")) {
                percentage = job.optString("percentage") + "%";
            }
        } else {
            percentage = job.optString("percentage");
        }
        // Status text and colors are shown only in result mode. A status of "Fail", in any letter
        // case, turns score, status and border dark red. Any other value, including a missing one,
        // makes them dark green.
        if (showResult) {
            // The result layout's background must be a GradientDrawable for this cast. Its border
            // is recolored with a 2-pixel stroke.
            GradientDrawable bdrawable = (GradientDrawable) holder.resultLayout.getBackground();
            holder.statusView.setText(context.getString(R.string.leaderBoardStatus) + job.optString("status"));
            if (job.optString("status").equalsIgnoreCase("Fail")) {
                holder.scoreView.setTextColor(ContextCompat.getColor(context, R.color.darkred));
                holder.statusView.setTextColor(ContextCompat.getColor(context, R.color.darkred));
                bdrawable.setStroke(2, ContextCompat.getColor(context, R.color.darkred));
            } else {
                holder.scoreView.setTextColor(ContextCompat.getColor(context, R.color.green_dark));
                holder.statusView.setTextColor(ContextCompat.getColor(context, R.color.green_dark));
                bdrawable.setStroke(2, ContextCompat.getColor(context, R.color.green_dark));
            }
        } else {
            // showResult is fixed for the adapter's lifetime, so a status view hidden here never
            // needs to be shown again.
            holder.statusView.setVisibility(View.GONE);
        }

        // A row reads "Absent" only when percentage is blank and rank is exactly "-". For example,
        // percentage "" with rank "4" still shows the score line.
        if (job.optString("percentage").trim().equalsIgnoreCase("") && job.optString("rank").trim().equalsIgnoreCase("-")) {
            holder.scoreView.setText("Absent");
        } else {
            // Builds the line as the score label, obtain_mark, the ranked label, rank, then "
            // Duration : " and test_duration. With marks 45, rank 3 and duration 20, that gives
            // "<score label> 45 <ranked label> 3 Duration : 20".
            holder.scoreView.setText(context.getString(R.string.leaderBoradScore) + " "
                        + job.optString("obtain_mark")
                        + " " + context.getString(R.string.leaderBoardRanked)
                        + " " + job.optString("rank") + " Duration : " + job.optString("test_duration"));
        }

        // A number that is blank after trimming hides its whole layout. Otherwise the layout is
        // made visible again, since a recycled row may have hidden it. The text and the tag the
        // dial listener reads are both set.
        if (job.optString("mobile").trim().equalsIgnoreCase("")) {
            holder.mobileLayout.setVisibility(View.GONE);
        } else {
            holder.mobileLayout.setVisibility(View.VISIBLE);
            holder.mobileText.setText(job.optString("mobile"));
            holder.mobileText.setTag(job.optString("mobile"));
        }

        // Same rule for the first parent number, using parent1_number.
        if (job.optString("parent1_number").trim().equalsIgnoreCase("")) {
            holder.parent1Layout.setVisibility(View.GONE);
        } else {
            holder.parent1Layout.setVisibility(View.VISIBLE);
            holder.parent1Text.setText(job.optString("parent1_number"));
            holder.parent1Text.setTag(job.optString("parent1_number"));
        }

        // Same rule for the second parent number, using parent2_number.
        if (job.optString("parent2_number").trim().equalsIgnoreCase("")) {
            holder.parent2Layout.setVisibility(View.GONE);
        } else {
            holder.parent2Layout.setVisibility(View.VISIBLE);
            holder.parent2Text.setText(job.optString("parent2_number"));
            holder.parent2Text.setTag(job.optString("parent2_number"));
        }

        // New listeners are attached on every bind. Each reads the holder's tags at click time, so
        // tapping always dials the row's current numbers.
        if (telephonyAvailable) {
            holder.mobileText.setOnClickListener(new StudentDialListener(this, holder));
            holder.parent1Text.setOnClickListener(new Parent1DialListener(this, holder));
            holder.parent2Text.setOnClickListener(new Parent2DialListener(this,holder));
        }
        holder.nameView.setText(job.optString("user_name"));
        Log.e(com.facebook.login.widget.ProfilePictureView.TAG, "getView: " + job.optString("profile_pic"));
        // Picasso shows ic_user_class while loading and if the load fails. Loading into a recycled
        // ImageView replaces any earlier request for that view.
        RequestCreator creator = Picasso.with(context).load(job.optString("profile_pic"));
        creator.error(R.drawable.ic_user_class);
        creator.placeholder(R.drawable.ic_user_class);
        creator.into(holder.avatarView);
        return convertView;
    }


    /**
     * Caches one row's child views so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        TextView scoreView;
        TextView nameView;
        TextView mobileText;
        TextView parent1Text;
        TextView parent2Text;
        TextView statusView;
        ImageView avatarView;
        LinearLayout mobileLayout;
        LinearLayout parent1Layout;
        LinearLayout parent2Layout;
        private LinearLayout resultLayout;
    }

}
