/*
 * Fills a ListView-style list of class members, using row_classroom_list for each row and showing
 * role, city, name, picture and a type badge. Whether the viewer is an admin is read from
 * preferences once, in the constructor. For admins, each row also gets an action button that opens
 * AdminMenuClickListener and a long-press popup from AdminLongClickListener. Tapping the picture
 * shows it through AppUtils.showImage, which needs the context to be an Activity.
 */
package com.fensaro.classroom.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensaro.Utils.AppUtils;
import com.fensaro.classroom.model.ClassMemberModel;
import com.fensaro.common.NetworkUtil;
import com.school365.csi.R;

import app.storage.prefs.PrefsHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class MemberListAdapter extends BaseAdapter {
    /**
     * Scratch fields overwritten on every getView call; name holds the member's role, not the
     * member's name.
     */
    private String city;
    public Context context;
    private Boolean isAdmin;
    public ArrayList<ClassMemberModel> members;
    private String name;

    public MemberListAdapter(Context context, ArrayList<ClassMemberModel> members) {
        this.context = context;
        this.members = members;
        // Read only here, so a change to the preference takes effect only in a new adapter.
        this.isAdmin = PrefsHelper.get("is_admin", false);
    }

    @Override
    public int getCount() {
        return this.members.size();
    }

    @Override
    public Object getItem(int position) {
        return this.members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every view state below is set on each call, not only when a row is
        // first inflated.
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.row_classroom_list, null);
        }
        LinearLayout rlMemberList = (LinearLayout) convertView.findViewById(R.id.rl_row_joined_list);
        TextView tvStudentStatus = (TextView) convertView.findViewById(R.id.student);
        TextView tvCity = (TextView) convertView.findViewById(R.id.member_city);
        this.name = this.members.get(position).getRole();
        this.city = this.members.get(position).getCity();
        tvStudentStatus.setText(this.name);
        tvCity.setText(this.city);
        ((TextView) convertView.findViewById(R.id.textView)).setText(this.members.get(position).getName());
        ImageView icon = (ImageView) convertView.findViewById(R.id.row_insight_img_circle);
        String profileUrl = this.members.get(position).getProfileImage();
        // For an invalid URL, any earlier load into a recycled icon is cancelled so it cannot
        // replace the default icon.
        if (NetworkUtil.isValidUrl(profileUrl)) {
            RequestCreator creator = Picasso.with(this.context).load(profileUrl);
            creator.fit();
            creator.placeholder(this.context.getResources().getDrawable(R.drawable.ic_user_class));
            creator.into(icon, new ProfileImageCallback(this, icon));
        } else {
            Picasso.with(this.context).cancelRequest(icon);
            icon.setImageResource(R.drawable.ic_user_class);
        }
        // position is final so that the anonymous listener can capture it.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showImage((Activity) MemberListAdapter.this.context, MemberListAdapter.this.members.get(position).getProfileImage());
            }
        });
        Button btn_user = (Button) convertView.findViewById(R.id.fragment_btn_user_type);
        // Admin takes precedence over premium. Only the admin badge is visible; the premium and
        // free texts are set but hidden with GONE.
        if (this.members.get(position).getAdminFlag().contains("1")) {
            btn_user.setText(this.context.getString(R.string.memberListAdmin));
            btn_user.setVisibility(View.VISIBLE);
            btn_user.setTextColor(this.context.getResources().getColor(R.color.primary));
            btn_user.setBackgroundResource(R.drawable.btn_user_type_admin);
        } else if (this.members.get(position).getPremiumFlag().contains("1")) {
            btn_user.setText(this.context.getString(R.string.memberListPremium));
            btn_user.setVisibility(View.GONE);
            btn_user.setTextColor(this.context.getResources().getColor(R.color.btn_bg_color_pressed));
            btn_user.setBackgroundResource(R.drawable.btn_user_type_private);
        } else {
            btn_user.setText(this.context.getString(R.string.memberListFree));
            btn_user.setVisibility(View.GONE);
            btn_user.setTextColor(this.context.getResources().getColor(R.color.green));
            btn_user.setBackgroundResource(R.drawable.btn_user_type_public);
        }
        ImageView btn_make_admin = (ImageView) convertView.findViewById(R.id.ivImage);
        // Reset to GONE on every bind and shown again only when the viewer is an admin.
        btn_make_admin.setVisibility(View.GONE);
        if (this.isAdmin.booleanValue()) {
            btn_make_admin.setVisibility(View.VISIBLE);
            btn_make_admin.setOnClickListener(new AdminMenuClickListener(this, position));
            // Admins get no action menu on their own row
            if (PrefsHelper.get("user_id", "").equals(this.members.get(position).getUserId())) {
                btn_make_admin.setOnClickListener(null);
            }
            // Admins also get the make-admin popup when they long-press a row.
            rlMemberList.setOnLongClickListener(new AdminLongClickListener(this, position, rlMemberList));
        }
        return convertView;
    }
}
