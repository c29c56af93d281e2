/*
 * RecyclerView adapter showing selected users, each with a name, a profile picture and a remove
 * icon. Each bind attaches an InboxSelectedUserRemoveListener holding that row's user, which calls
 * onUserRemovedListener through the holder's getOwnerAdapter. The adapter only reports the click;
 * it does not change its own list.
 */
package com.fensaro.communicationModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensaro.model.SearchUserResultInChatModule;
import com.school365.csi.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class InboxSelectedUserAdapter extends RecyclerView.Adapter<InboxSelectedUserAdapter.InboxSelectUserViewHolder> {
    /**
     * Must be set before any remove click, since InboxSelectedUserRemoveListener calls it without
     * a null check.
     */
    OnUserRemovedListener onUserRemovedListener;

    public void setOnUserRemovedListener(OnUserRemovedListener onUserRemovedListener) {
        this.onUserRemovedListener = onUserRemovedListener;
    }

    private ArrayList<SearchUserResultInChatModule.DataBean> users;
    private Context context;

    public InboxSelectedUserAdapter(Context context, ArrayList<SearchUserResultInChatModule.DataBean> users) {
        this.context = context;
        // The list is kept by reference, so changes the caller makes show after a notify call.
        this.users = users;
    }

    @Override
    public void onBindViewHolder(@NonNull InboxSelectUserViewHolder holder, int position) {
        holder.bind(users.get(position));
    }

    @Override
    public int getItemCount() {
        return this.users.size();
    }

    @NonNull
    @Override
    public InboxSelectUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No parent is passed, so the item root's layout_ attributes from the XML are not applied
        // at inflation.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.list_user_remark_list_users,
                        null,
                        false);

        return new InboxSelectUserViewHolder(view);
    }

    public interface OnUserRemovedListener {
        void onUserRemoved(SearchUserResultInChatModule.DataBean m);
    }

    public class InboxSelectUserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtUserName)
        TextView txtUserName;

        @BindView(R.id.imgUserImage)
        ImageView imgUserImage;

        @BindView(R.id.ivRemove)
        ImageView ivRemove;

        public InboxSelectUserViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        // Gives the remove click listener access to the enclosing adapter.
        InboxSelectedUserAdapter getOwnerAdapter() {
            return InboxSelectedUserAdapter.this;
        }

        public void bind(SearchUserResultInChatModule.DataBean m) {
            txtUserName.setText(m.getName());

            // Picasso shows the user icon while loading and if the load fails; the calls on
            // requestCreator configure the same request before into starts it.
            RequestCreator requestCreator = Picasso.with(context)
                    .load(m.getProfile_pic());
            requestCreator.error(R.drawable.ic_user_class);
            requestCreator.placeholder(R.drawable.ic_user_class);
            requestCreator.into(imgUserImage);

            // The icon is made visible on every bind and gets a new listener, so a recycled row
            // never keeps an earlier user.
            ivRemove.setVisibility(View.VISIBLE);
            ivRemove.setOnClickListener(new InboxSelectedUserRemoveListener(this, m));


        }
    }
}
