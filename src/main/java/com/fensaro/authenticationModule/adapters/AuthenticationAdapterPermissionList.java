/*
 * Shows a list of permission entries in a RecyclerView, with an icon, a name and a description in
 * each row. onCreateViewHolder inflates the row layout and wraps it in a LikeViewHolder, whose
 * fields ButterKnife fills through the generated binding class. onBindViewHolder then copies the
 * entry at a position into those views. The list passed to the constructor is kept by reference,
 * so later changes to it appear only after the adapter is notified.
 */
package com.fensaro.authenticationModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.model.AuthenticationPermissionModel;
import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class AuthenticationAdapterPermissionList extends RecyclerView.Adapter<AuthenticationAdapterPermissionList.LikeViewHolder> {

    /**
     * The list is read on every bind and count; getItemCount calls size on it directly, so a null
     * list would throw there.
     */
    private List<AuthenticationPermissionModel> permissionModels;
    private Context context;

    public AuthenticationAdapterPermissionList(Context context, List<AuthenticationPermissionModel> Data) {
        this.context = context;
        this.permissionModels = Data;
    }

    @Override
    public LikeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params are built for it.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_premisssion_adapter, parent, false);
        return new LikeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final LikeViewHolder holder, final int pos) {
        // The entry's drawable value is both loaded and set as the placeholder, so the icon shows
        // it while the Picasso request runs.
        RequestCreator requestCreator = Picasso.with(context).load(permissionModels.get(pos).getDrawable());
        requestCreator.placeholder(permissionModels.get(pos).getDrawable());
        requestCreator.into(holder.imgImage);

        // Only imgImage, txtPermissionName and txtPermissionDescription are set on bind; the
        // background image, checked layout and parent layout keep their inflated state.
        holder.txtPermissionName.setText(permissionModels.get(pos).getPermissionName());
        holder.txtPermissionDescription.setText(permissionModels.get(pos).getPermissionDescription());

    }

    @Override
    public int getItemCount() {
        return permissionModels.size();
    }

    public class LikeViewHolder extends RecyclerView.ViewHolder {
        /**
         * The fields are package-private so the generated binding class in the same package can
         * assign them.
         */
        CircleImageView imgImageBackground;
        ImageView imgImage;
        RelativeLayout lytChecked;
        TextView txtPermissionName;
        TextView txtPermissionDescription;
        LinearLayout lytParent;

        public LikeViewHolder(View itemView) {
            super(itemView);
            /**
             * here we are going to use Butterknife
             * it is binding library
             * and reduce the boilerplate code
             */
            ButterKnife.bind(this, itemView);

        }
    }
}
