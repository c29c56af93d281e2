/*
 * Shows chat members as rows with a picture, a name, a selection colour and a delete button that
 * can be hidden, and offers a Filter over them. filteredMembers starts as the same list object as
 * allMembers, and getItemCount and onBindViewHolder read only filteredMembers, so whatever
 * ChatMemberFilter puts there decides which rows appear. Row clicks and delete clicks go to
 * ChatMemberItemClickListener and ChatMemberSelectListener, each given this adapter so they can
 * reach its lists, selection map and listener. selectMode is read only when a holder is created;
 * deleteMode is read both then and on each bind.
 */
package com.fensaro.communicationModule.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.school365.csi.R;

import app.chat.socket.data.model.ChatMember;
import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;

public class AdapterChatMember extends RecyclerView.Adapter<AdapterChatMember.SearchItemViewHolder> implements Filterable {

    private Context context;
    ArrayList<ChatMember> allMembers = new ArrayList<>();
    ArrayList<ChatMember> filteredMembers;
    /**
     * Keys are user ids held as Integers. The map comes from the caller, so selections changed
     * there show on the next bind.
     */
    private HashMap<Integer,ChatMember> selectedMembers;
    // 0 shows the selection background on each row
    private int selectMode;
    // 0 shows the delete button on each row
    int deleteMode = 1;
    MemberDeleteListener deleteListener;


    public AdapterChatMember(Context context,int selectMode,ArrayList<ChatMember> allMembers,HashMap<Integer,ChatMember> selectedMembers) {
        this.context = context;
        this.selectMode = selectMode;
        this.allMembers = allMembers;
        // Both fields point at one list until a filter replaces filteredMembers, so until then a
        // change to either list shows in the other.
        this.filteredMembers = allMembers;
        this.selectedMembers = selectedMembers;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new ChatMemberFilter bound to this adapter.
        return new ChatMemberFilter(this);
    }

    /**
     * A row's focus and foreground follow deleteMode only when its holder is created, so call this
     * before rows are created; the delete button follows it on each bind.
     */
    public void setDeleteMode(int deleteMode){
        this.deleteMode = deleteMode;
    }

    public void setDeleteListener(MemberDeleteListener deleteListener){
        this.deleteListener = deleteListener;
    }

    /**
     * Compares each key's decimal text with userId, so only exact text matches: key 42 matches
     * "42" but not "042", and a null userId matches nothing. Each bound row scans the whole map.
     */
    private boolean isSelected(String userId){
        for (Integer key : selectedMembers.keySet()){
            if (String.valueOf(key).equals(userId)){
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(final SearchItemViewHolder holder, final int position) {

        final ChatMember item = filteredMembers.get(position);



        holder.txtUserName.setText(item.getName());
        // The colour is set in both branches because a recycled holder would otherwise keep the
        // previous row's colour.
        if (isSelected(item.getUserId())){

            holder.selectorView.setBackgroundColor(ContextCompat.getColor(context,R.color.primaryBlueLight));
        }else{
            holder.selectorView.setBackgroundColor(ContextCompat.getColor(context, R.color.silver));
        }

        holder.txtUserClass.setVisibility(View.GONE);

        // A null or empty URL loads the default drawable instead. That drawable is also the
        // placeholder and the error image, so a recycled row shows it until its own picture
        // arrives.
        if (item.getImageUrl() != null && !item.getImageUrl().equalsIgnoreCase("")){

            RequestCreator rq = Picasso.with(context)
                    .load(item.getImageUrl());

            rq.error(R.drawable.ic_user_class);rq.placeholder(R.drawable.ic_user_class);

            rq.into(holder.imgProPic);
        }else{
            RequestCreator rq = Picasso.with(context).load(R.drawable.ic_user_class);
            rq.error(R.drawable.ic_user_class);rq.placeholder(R.drawable.ic_user_class);
            rq.into(holder.imgProPic);
        }

        // Each bind makes a new listener holding this adapter, the holder and the position as it
        // was at this bind.
        holder.rootView.setOnClickListener(new ChatMemberItemClickListener(AdapterChatMember.this,holder,position));
        // the signed-in user cannot remove themselves
        if (item.getUserId().equalsIgnoreCase(AppUtils.UserSession.getUserId())){
            holder.ivMemberDelete.setVisibility(View.GONE);
            holder.txtUserName.setText("You");
        }else{
            // For other members the button shows only in delete mode 0. It is set in both branches
            // so a recycled holder does not keep another row's visibility.
            holder.ivMemberDelete.setVisibility(deleteMode == 0 ? View.VISIBLE : View.GONE);
        }

        // The listener is attached even when the button is hidden. A GONE view gets no clicks, so
        // it only fires when the button is visible.
        holder.ivMemberDelete.setOnClickListener(new ChatMemberSelectListener(AdapterChatMember.this, item));


    }

    @Override
    public SearchItemViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int position) {
        final View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_chat_user_list_item, viewGroup, false);
        return new SearchItemViewHolder(itemView);
    }


    @Override
    public int getItemCount() {
        // A null filtered list counts as zero rows.
        return filteredMembers != null ? filteredMembers.size() : 0;
    }

    /**
     * Stored by setDeleteListener; onMemberClick receives the member of the affected row.
     */
    public interface MemberDeleteListener{
        void onMemberClick(ChatMember member);
    }

    /**
     * An inner (non-static) class, so its constructor can read the adapter's deleteMode and
     * selectMode.
     */
    public class SearchItemViewHolder extends RecyclerView.ViewHolder {

        CircleImageView imgProPic;

        TextView txtUserName;
        TextView txtTypes;
        TextView txtUserClass;
        View selectorView;
        View rootView;
        ImageView ivMemberDelete;



        @SuppressLint("ResourceType")
        public SearchItemViewHolder(View view) {
            super(view);

            // This must run before the mode checks below, which use ivMemberDelete and
            // selectorView.
            ButterKnife.bind(this, view);

            // In delete mode 0 the row is made non-focusable. On API 23 and up, where
            // View.setForeground exists, its foreground drawable is also removed.
            if (deleteMode == 0){
                ivMemberDelete.setVisibility(View.VISIBLE);
                view.setFocusableInTouchMode(false);
                view.setFocusable(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    view.setForeground(null);
                }
            }else {
                ivMemberDelete.setVisibility(View.GONE);
            }
            // The binding class does not fill rootView, so it is assigned here; onBindViewHolder
            // puts the row click listener on it.
            this.rootView = view;


            // selectMode is set only in the constructor, so every holder of one adapter shows or
            // hides the selection view alike.
            if (selectMode == 0){
                selectorView.setVisibility(View.VISIBLE);
            }else{
                selectorView.setVisibility(View.GONE);
            }

        }
    }


}
