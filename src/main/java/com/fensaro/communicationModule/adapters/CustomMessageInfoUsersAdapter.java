/*
 * RecyclerView adapter listing the users of a message, one row per object in a JSONArray.
 * onBindViewHolder reads uid, un, dd, sd and pp from the object at the position and fills the row:
 * the name, or "You" for the signed-in user; the two dates, formatted through AppUtils.formatDate
 * or shown as "-" when empty; and a profile picture loaded by Glide, with a default icon. The
 * holder's views are bound with ButterKnife.
 */
package com.fensaro.communicationModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fensaro.Utils.AppUtils;
import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomMessageInfoUsersAdapter extends RecyclerView.Adapter<CustomMessageInfoUsersAdapter.InboxTopicUserViewHolder> {

    private JSONArray users;
    private Context context;

    public CustomMessageInfoUsersAdapter(Context context, JSONArray users) {
        this.users = users;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull InboxTopicUserViewHolder holder, int position) {
        try {
            // A JSONException from get, such as an index out of range, skips the rest of the bind
            // and is only printed, so the row keeps whatever it showed before.
            JSONObject o = (JSONObject) this.users.get(position);

            // optString returns an empty string for a missing key, so an object without uid falls
            // through to the un name.
            if(o.optString("uid").equalsIgnoreCase(AppUtils.UserSession.getUserId())){
                holder.txtUserName.setText("You");
            }else{
                holder.txtUserName.setText(o.optString("un"));
            }

            // A missing or empty dd shows "-" instead of being passed to formatDate; sd below
            // follows the same rule.
            if(o.optString("dd").length() == 0){
                holder.txtDeliveryAtData.setText("-");
            }else{
                holder.txtDeliveryAtData.setText(AppUtils.formatDate(o.optString("dd")));
            }

            if(o.optString("sd").length() == 0){
                holder.txtSeenAtData.setText("-");
            }else{
                holder.txtSeenAtData.setText(AppUtils.formatDate(o.optString("sd")));
            }

            if(o.optString("pp").length() != 0) {
                RequestManager requestManager = Glide.with(context);
                // Images are cached on disk in all forms, sized to 1024 and centre-cropped, with
                // the user icon shown while loading and on error.
                requestManager.applyDefaultRequestOptions(
                                new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .override(1024)
                                        .placeholder(R.drawable.ic_user_class)
                                        .error(R.drawable.ic_user_class).centerCrop()
                        );
                requestManager.load(o.optString("pp"))
                        .into(holder.imgProPic);
            } else {
                // clear cancels any load still pending for this recycled view, so an earlier row's
                // picture cannot land after the default icon is set.
                Glide.with(context).clear(holder.imgProPic);
                holder.imgProPic.setImageResource(R.drawable.ic_user_class);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public InboxTopicUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_message_info_users_item, parent, false);
        return new InboxTopicUserViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.users.length();
    }

    public class InboxTopicUserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgProPic)
        CircleImageView imgProPic;
        @BindView(R.id.txtUserName)
        TextView txtUserName;
        @BindView(R.id.txtDeliveryAtData)
        TextView txtDeliveryAtData;
        @BindView(R.id.txtSeenAtData)
        TextView txtSeenAtData;

        public InboxTopicUserViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
