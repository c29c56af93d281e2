/*
 * Lists user search results with name, role, class line and profile picture. Its holder's fields
 * are filled by the ButterKnife binding class. Tapping a row creates SearchUserClickListener,
 * which hands that row's DataBean to the listener set with setSelectListener. Until a listener is
 * set, taps do nothing.
 */
package com.fensaro.userRemarksModule.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.model.SearchUserProfile;
import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class AdapterSearchAddRemarksUserslist extends RecyclerView.Adapter<AdapterSearchAddRemarksUserslist.SearchItemViewHolder> {

    /**
     * Kept by reference and read at tap time by SearchUserClickListener.
     */
    List<SearchUserProfile.DataBean> dataList;
    SearchUserSelectListener selectListener;
    private Context context;

    public AdapterSearchAddRemarksUserslist(Context context, List<SearchUserProfile.DataBean> list) {
        this.context = context;
        this.dataList = list;
    }

    public void setSelectListener(SearchUserSelectListener searchUserListener) {
        this.selectListener = searchUserListener;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchItemViewHolder holder, int position) {

        SearchUserProfile.DataBean data = dataList.get(position);

        holder.txtUserName.setText(data.getName());
        // getClassroom must not be null; an empty value hides the class line, though its text is
        // still set below.
        if (data.getClassroom().isEmpty())
            holder.txtUserClass.setVisibility(View.GONE);
        else
            holder.txtUserClass.setVisibility(View.VISIBLE);

        // The class value is spliced into HTML markup, so any tags in it are rendered; e.g. "5A"
        // shows " | Class : 5A" with the label in its own font tag.
        holder.txtUserClass.setText(Html.fromHtml(" | <font color='#000000'>Class : </font> " + data.getClassroom()));

        // String.valueOf shows a null role as "null" rather than throwing.
        holder.txtTypes.setText(String.valueOf(data.getRole_name()));

        // The same drawable serves as placeholder while loading and as the image on failure.
        RequestCreator rb = Picasso.with(context).load(data.getProfile_pic());
        rb.error(R.drawable.ic_user_class);
        rb.placeholder(R.drawable.ic_user_class);
        rb.into(holder.imgProPic);

        // The listener keeps the position given at bind time.
        holder.rootView.setOnClickListener(new SearchUserClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        if (dataList != null) {
            return dataList.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public SearchItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.remarks_search_suggetion_item_layout, parent, false);
        return new SearchItemViewHolder(view);
    }

    public class SearchItemViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imgProPic;
        TextView txtUserName;
        TextView txtTypes;
        TextView txtUserClass;

        View rootView;

        public SearchItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Runs the generated binding, which fills the four view fields; the whole row is kept
            // for the click handler.
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }


    public interface SearchUserSelectListener {
        public void onUserSelected(SearchUserProfile.DataBean data);
    }

}
