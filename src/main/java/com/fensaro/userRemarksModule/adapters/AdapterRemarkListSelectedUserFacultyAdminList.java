/*
 * Fills the horizontal strip of users attached to one remark. Each chip shows the user's name, the
 * classroom and a profile picture loaded with Picasso. The faculty-admin remark adapter builds one
 * of these on every bind and passes that remark's users list, which is read by reference and not
 * copied.
 */
package com.fensaro.userRemarksModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.model.RemarkListFacultyAdminModel;
import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class AdapterRemarkListSelectedUserFacultyAdminList extends RecyclerView.Adapter<AdapterRemarkListSelectedUserFacultyAdminList.SelectedUserViewHolder> {

    private Context context;
    List<RemarkListFacultyAdminModel.RemarksBean.UsersBean> users;

    public AdapterRemarkListSelectedUserFacultyAdminList(Context context, List<RemarkListFacultyAdminModel.RemarksBean.UsersBean> users) {
        this.context = context;
        this.users = users;
    }

    @NonNull
    @Override
    public AdapterRemarkListSelectedUserFacultyAdminList.SelectedUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chip_view_reamark_list_faculty_admin, parent, false);
        return new AdapterRemarkListSelectedUserFacultyAdminList.SelectedUserViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterRemarkListSelectedUserFacultyAdminList.SelectedUserViewHolder holder, int position) {
        holder.txtUserName.setText(users.get(position).getName());
        holder.txtClassName.setText(users.get(position).getClassroom());

        // load the profile picture at 100x100 with a default user placeholder
        RequestCreator requestCreator = Picasso.with(context).load(users.get(position).getProfile_pic());
        // Picasso accepts centerInside only after resize, because it scales the picture to fit
        // inside the 100x100 box while keeping its aspect ratio. into() on a recycled ImageView
        // replaces the request still pending for that view, so a late image from an old row does
        // not land here.
        requestCreator.resize(100, 100);
        requestCreator.placeholder(R.drawable.user);
        requestCreator.centerInside();
        requestCreator.into(holder.imgUser);

        // The listener keeps this adapter and the position from bind time.
        holder.content.setOnClickListener(new RemarkListSelectedUserClickListener(this, position));

        // A classroom of "" hides the class line. Both branches run so a recycled chip resets its
        // visibility, and a null classroom throws.
        if(users.get(position).getClassroom().isEmpty())
            holder.txtClassName.setVisibility(View.GONE);
        else
            holder.txtClassName.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // The count follows the users list, which must not be null.
        return users.size();
    }

    public class SelectedUserViewHolder extends RecyclerView.ViewHolder {

        CircleImageView imgUser;
        TextView txtUserName;
        TextView txtClassName;
        LinearLayout content;
        RelativeLayout container;

        View rootView;


        public SelectedUserViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;

        }
    }
}
