/*
 * RecyclerView adapter listing the users a remark was given to, in remark details. Each chip shows
 * name, class and profile picture, with no delete control; a tap on the content goes to a listener
 * holding the adapter and row position. The list is the caller's, read live by getItemCount, so
 * changes need an adapter notify.
 */
package com.fensaro.userRemarksModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.model.UserRemarkDetailsModel;
import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class AdapterRemarkDetailsSelectedUserFacultyAdminList extends RecyclerView.Adapter<AdapterRemarkDetailsSelectedUserFacultyAdminList.SelectedUserViewHolder> {
    private Context context;
    /**
     * Same list object the caller passed in; it is not copied.
     */
    List<UserRemarkDetailsModel.RemarksBean.UsersBean> users;

    public AdapterRemarkDetailsSelectedUserFacultyAdminList(Context context, List<UserRemarkDetailsModel.RemarksBean.UsersBean> list) {
        this.context = context;
        this.users = list;
    }

    public class SelectedUserViewHolder extends RecyclerView.ViewHolder {
        View itemView;

        RelativeLayout container;

        LinearLayout content;

        CircleImageView imgUser;

        TextView txtClassName;

        TextView txtUserName;

        public SelectedUserViewHolder(View view) {
            super(view);
            // Populates the fields below through the generated binding, so they must remain
            // non-private.
            ButterKnife.bind(this, view);
            this.itemView = view;
        }
    }

    @Override
    public void onBindViewHolder(SelectedUserViewHolder selectedUserViewHolder, int position) {
        selectedUserViewHolder.txtUserName.setText(this.users.get(position).getName());
        selectedUserViewHolder.txtClassName.setText(this.users.get(position).getClassroom());
        // The image is resized to 100x100 pixels and centerInside keeps its aspect ratio. The user
        // drawable shows while loading or before the load completes.
        RequestCreator request = Picasso.with(this.context).load(this.users.get(position).getProfile_pic());
        request.resize(100, 100);
        request.placeholder(R.drawable.user);
        request.centerInside();
        request.into(selectedUserViewHolder.imgUser);
        // Rebinding replaces the recycled holder's listener with one for the current position.
        selectedUserViewHolder.content.setOnClickListener(new RemarkDetailsUserClickListener(this, position));
        // Both branches are needed because a recycled holder keeps the visibility of its previous
        // row.
        if (this.users.get(position).getClassroom().isEmpty()) {
            selectedUserViewHolder.txtClassName.setVisibility(View.GONE);
        } else {
            selectedUserViewHolder.txtClassName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public SelectedUserViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new SelectedUserViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chip_view_reamark_list_faculty_admin, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.users.size();
    }
}
