/*
 * Lists user search results in a RecyclerView and opens UserProfileActivity with the tapped
 * record. Each row shows name, role and picture, plus, depending on the record, a GR number and
 * class line, a unique id and a mobile number. getItemCount treats a null list as empty, while
 * binding reads the list directly by position. Each optional view gets its visibility set in both
 * branches, so a recycled row does not keep the state of an earlier user.
 */
package com.fensaro.userDirectoryModule.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.model.SearchUserProfile;
import com.fensaro.userDirectoryModule.activity.UserProfileActivity;
import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class SearchItemListAdapter extends RecyclerView.Adapter<SearchItemListAdapter.SearchItemViewHolder> {
    private static final String TAG = SearchItemViewHolder.class.getSimpleName();
    private Context context;
    private List<SearchUserProfile.DataBean> dataList;


    public SearchItemListAdapter(Context context, List<SearchUserProfile.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public SearchItemListAdapter.SearchItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.search_item_layout, parent, false);
        return new SearchItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchItemViewHolder holder, int position) {
        final SearchUserProfile.DataBean bean = dataList.get(position);
        holder.txtSearchItem.setText(bean.getName());
        // Only role id 3 shows the GR number line, but its text is set for every role.
        if (bean.getRole_id() == 3) {
            holder.txtGrNumber.setVisibility(View.VISIBLE);
        } else {
            holder.txtGrNumber.setVisibility(View.GONE);
        }
            // The GR No and Class labels sit inside black font tags for Html.fromHtml, so only the
            // labels are colored; with GR number 12 and class 5A the line reads GR No : 12 | Class
            // : 5A.
            holder.txtGrNumber.setText(Html.fromHtml("<font color='#000000'>" + "GR No : " + "</font> " + bean.getGr_no() + " " + Html.fromHtml("<font color='#000000'>" + " | " + "</font>") + " <font color='#000000'>" + "Class : " + "</font> " + bean.getClassroom()));

            // The unique id line appears only for a non-empty id, which is read again from
            // dataList at the same position, the same record as bean.
            if(!dataList.get(position).getUnique_id().isEmpty() && dataList.get(position).getUnique_id().length()!=0) {
                holder.txtUniqueNumber.setVisibility(View.VISIBLE);
                holder.txtUniqueNumber.setText("Unique Id : " + dataList.get(position).getUnique_id());
            }
            else {
                holder.txtUniqueNumber.setVisibility(View.GONE);
            }

            String strmobileno=context.getResources().getString(R.string.mobile_number_)+" "+bean.getMobile();
            // A null or empty value, or "n/a" in any case, hides the mobile line; txtMobileNo is
            // hidden in both branches.
            if(bean.getMobile()!=null && !bean.getMobile().isEmpty() && !bean.getMobile().equalsIgnoreCase("n/a")) {

                holder.txtMobileNumber.setText(strmobileno);
                holder.txtMobileNumber.setVisibility(View.VISIBLE);
                holder.txtMobileNo.setVisibility(View.GONE);
            }

            else {
                holder.txtMobileNumber.setVisibility(View.GONE);
                holder.txtMobileNo.setVisibility(View.GONE);
            }
            holder.txtRoleName.setText(String.valueOf(bean.getRole_name()));

            // Picasso loads the picture asynchronously into the circle view and shows
            // ic_user_class both while loading and when the load fails.
            RequestCreator request = Picasso.with(context).load(bean.getProfile_pic());
            request.error(R.drawable.ic_user_class);
            request.placeholder(R.drawable.ic_user_class);
            request.into(holder.imgProPic);

        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, UserProfileActivity.class);
            // The whole record goes under the "STUDENT MODEL" key, so UserProfileActivity has to
            // read it with that same key.
            intent.putExtra("STUDENT MODEL", bean);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public class SearchItemViewHolder extends RecyclerView.ViewHolder{
        TextView txtSearchItem;
        CircleImageView imgProPic;
        TextView txtGrNumber;
        TextView txtMobileNumber;
        TextView txtMobileNo;
        TextView txtRoleName;
        TextView txtUniqueNumber;
        ImageView imgCall;
        LinearLayout ll_CallFunction;


        View itemView;
        public SearchItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

}
