/*
 * Lists faculty or admin users found by an inbox search, one row per ChildGroup.ChildItem, showing
 * a picture, the user name, the child name and the class name. The list is kept by reference and
 * read by position on each bind. The holder's views are filled by ButterKnife.bind through its
 * binding class.
 */
package com.fensaro.communicationModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.core.inbox.model.ChildGroup;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class AdapterInboxSearchFacultyAdminUserItem extends RecyclerView.Adapter<AdapterInboxSearchFacultyAdminUserItem.FacultyAdminUserViewHolder> {

    private List<ChildGroup.ChildItem> items;
    private Context context;

    public AdapterInboxSearchFacultyAdminUserItem(Context context, List<ChildGroup.ChildItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(FacultyAdminUserViewHolder holder, int position) {

        // The user drawable shows while each picture loads, so a recycled row does not keep the
        // previous row's picture during the load.
        RequestCreator rq = Picasso.with(context).load(items.get(position).getImageUrl());
        rq.placeholder(R.drawable.user);
        rq.into(holder.imgUserImage);

        holder.txtUserName.setText(items.get(position).getUserName());
        // The child line is the localized child_ label, a space, then the name: label L and name N
        // give "L N".
        holder.txtChildName.setText(context.getResources().getString(R.string.child_)+" "+items.get(position).getChildName());
        holder.txtClassName.setText(items.get(position).getClassName());
    }

    @Override
    public FacultyAdminUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_inbox_faculty_admin_user_item, parent, false);
        return new FacultyAdminUserViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // The size is read directly, so items must not be null.
        return items.size();
    }

    public class FacultyAdminUserViewHolder extends RecyclerView.ViewHolder {

        CircleImageView imgUserImage;
        RelativeLayout rlUserImageContainer;
        TextView txtUserName;
        TextView txtClassName;
        TextView txtChildName;
        LinearLayout llMainContainer;

        public FacultyAdminUserViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }
}
