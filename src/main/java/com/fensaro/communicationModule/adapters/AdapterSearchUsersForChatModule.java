/*
 * Lists users from a search result in a RecyclerView, marks the ones present in a selection map
 * the caller owns, and reports a tapped user to a listener. Each bind shows name, role, photo,
 * class and phone, and picks the marker colour by whether the user's id is a key in selectedUsers.
 * The adapter never changes that map, so after the caller edits it the rows must be rebound to
 * show the new colours. selectionMode is read when a row holder is created and decides whether the
 * marker is shown at all.
 */
package com.fensaro.communicationModule.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.model.SearchUserResultInChatModule;
import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdapterSearchUsersForChatModule extends RecyclerView.Adapter<AdapterSearchUsersForChatModule.SearchItemViewHolder>
        implements Filterable {
    /**
     * users and displayedUsers start as the same list object the caller passed.
     */
    List<SearchUserResultInChatModule.DataBean> users = new ArrayList<>();
    List<SearchUserResultInChatModule.DataBean> displayedUsers;
    private Context context;
    private int selectionMode;
    private OnUserSelectedListener listener;
    private HashMap<Integer, SearchUserResultInChatModule.DataBean> selectedUsers;

    public AdapterSearchUsersForChatModule(Context context, int selectionMode, List<SearchUserResultInChatModule.DataBean> users, HashMap<Integer, SearchUserResultInChatModule.DataBean> selectedUsers) {
        this.context = context;
        this.selectionMode = selectionMode;
        this.users = users;
        this.displayedUsers = users;
        this.selectedUsers = selectedUsers;
    }

    @Override
    public Filter getFilter() {
        // A new filter object is made on every call, each given this adapter.
        return new SearchUsersChatFilter(this);
    }

    public void setListener(OnUserSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(SearchItemViewHolder searchItemViewHolder, final int i) {
        final SearchUserResultInChatModule.DataBean user = displayedUsers.get(i);
        searchItemViewHolder.txtUserName.setText(user.getName());

        if (selectedUsers.containsKey(user.getUser_id())) {
            searchItemViewHolder.selectorView.setBackgroundColor(ContextCompat.getColor(context, R.color.primaryBlueLight));
        } else {
            searchItemViewHolder.selectorView.setBackgroundColor(ContextCompat.getColor(context, R.color.silver));
        }

        // A missing or empty class hides the class text; the text is still set below and reads
        // "null" for a null class, but it is not visible.
        if ((user.getClassroom() == null || user.getClassroom().isEmpty())) {
            searchItemViewHolder.txtUserClass.setVisibility(View.GONE);
        } else {
            searchItemViewHolder.txtUserClass.setVisibility(View.VISIBLE);
        }

        // txtMobileNo is hidden in the holder constructor, so this text is set but not seen.
        if ((user.getMobile() == null || user.getMobile().equalsIgnoreCase(""))) {
            searchItemViewHolder.txtMobileNo.setText("-");
        } else searchItemViewHolder.txtMobileNo.setText(user.getMobile());

        searchItemViewHolder.txtUserClass.setText(Html.fromHtml(" | <font color='#000000'>Class : </font> " + user.getClassroom()));
        searchItemViewHolder.txtTypes.setText(String.valueOf(user.getRole_name()));
        // The same default icon shows while the photo loads and when loading fails, so a reused
        // row shows that icon rather than the previous user's photo while loading.
        RequestCreator requestCreator = Picasso.with(context).load(user.getProfile_pic());
        requestCreator.error(R.drawable.ic_user_class);
        requestCreator.placeholder(R.drawable.ic_user_class);
        requestCreator.into(searchItemViewHolder.imgProPic);
        // The position i is the one captured when the row was bound; a tap with no listener set is
        // ignored.
        searchItemViewHolder.rootView.setOnClickListener(v -> {
            if (listener == null)
                return;
            listener.onUserSelected(displayedUsers.get(i));
        });
    }

    @Override
    public SearchItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_chat_user_list_item, viewGroup, false);
        return new SearchItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return displayedUsers != null ? displayedUsers.size() : 0;
    }

    public interface OnUserSelectedListener {
        void onUserSelected(SearchUserResultInChatModule.DataBean user);
    }

    public class SearchItemViewHolder extends RecyclerView.ViewHolder {

        CircleImageView imgProPic;
        TextView txtUserName;
        TextView txtTypes;
        TextView txtUserClass;
        View selectorView;
        LinearLayout llRoleClass;
        TextView txtMobileNo;

        /**
         * Kept so that bind can attach the click handler to the whole row.
         */
        View rootView;

        public SearchItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;

            // selection mode 0 shows the selection marker
            if (selectionMode == 0)
                selectorView.setVisibility(View.VISIBLE);
            else
                selectorView.setVisibility(View.GONE);

            // The role and class line is always shown and the phone always hidden, whatever the
            // data.
            llRoleClass.setVisibility(View.VISIBLE);
            txtMobileNo.setVisibility(View.GONE);
        }
    }

}
