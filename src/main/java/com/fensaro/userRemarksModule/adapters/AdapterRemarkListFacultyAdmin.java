/*
 * Fills a RecyclerView with remark cards for faculty or admin users. Each card shows the title,
 * description, giver, date and category, and a type badge whose color also tints a side strip. It
 * also holds a one-line strip of the remark's users, built by a fresh
 * AdapterRemarkListSelectedUserFacultyAdminList on every bind. The constructor reads the current
 * institute's access level once, and that sets whether each row shows the more-options button.
 * showPopupMenu builds an Edit/Delete menu and hands RemarkListPopupMenuListener the adapter, the
 * anchor, the row position and a mode code. The remarks list is kept by reference, so later edits
 * to it show only after the adapter is notified.
 */
package com.fensaro.userRemarksModule.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.holidayCalendarModule.popupMenuUtils.MenuAnimation;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuItem;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PowerMenu;
import com.fensaro.model.RemarkListFacultyAdminModel;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.school365.csi.R;

import java.util.List;

public class AdapterRemarkListFacultyAdmin extends RecyclerView.Adapter<AdapterRemarkListFacultyAdmin.RemarksViewHolder> {

    /**
     * Used for resources, for the flexbox layout manager, for the nested user adapter and for the
     * menu builder.
     */
    Context context;
    List<RemarkListFacultyAdminModel.RemarksBean> remarks;

    /**
     * Stays null until setListener is called.
     */
    AdapterRemarkListFacultyAdmin.OnMenuItemClickListener listener;
    /**
     * 1 shows the more-options button on every row and 0 hides it. The value is fixed when the
     * adapter is built, so a change in access level needs a new adapter.
     */
    private int moreOptionMode = 0;

    public AdapterRemarkListFacultyAdmin(Context context, List<RemarkListFacultyAdminModel.RemarksBean> remarks) {
        this.context = context;
        this.remarks = remarks;

        DatabaseUtils dbUtils = new DatabaseUtils();
        // Example: access level 0 gives mode 0 and hides the button, while 1, 2 or any other value
        // gives mode 1.
        if((dbUtils.getCurrentInstitute().getAccessLevel() == 0))
            moreOptionMode = 0;
        else
            moreOptionMode = 1;
    }
    public void setListener(AdapterRemarkListFacultyAdmin.OnMenuItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public AdapterRemarkListFacultyAdmin.RemarksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_user_remark_list_admin_faculty, parent, false);
        return new AdapterRemarkListFacultyAdmin.RemarksViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterRemarkListFacultyAdmin.RemarksViewHolder holder, int position) {

        holder.txtMessageNew.setText(remarks.get(position).getTitle());
        holder.txtDescription.setText(remarks.get(position).getDescription());

        // The GivenBy text, one space, then the creator name.
        holder.txtSenderName.setText(context.getResources().getString(R.string.GivenBy) +" "+ remarks.get(position).getCreator());
        holder.txtRemarkTime.setText(remarks.get(position).getDate());
        holder.txtRemarkCategory.setText(remarks.get(position).getCategory());

        // A new manager and a new nested adapter are made on every bind because a recycled row's
        // RecyclerView may have shown another remark's users. ROW with NOWRAP keeps every user on
        // a single line.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.NOWRAP);
        holder.rvSelectedUsers.setLayoutManager(layoutManager);

        AdapterRemarkListSelectedUserFacultyAdminList adapter = new AdapterRemarkListSelectedUserFacultyAdminList(context, remarks.get(position).getUsers());
        holder.rvSelectedUsers.setAdapter(adapter);

        holder.txtRemarkType.setText((remarks.get(position).getType()));
        // Matching ignores case, so "positive" and "POSITIVE" both give teal. Orange needs the
        // exact letters "Nuteral". Any other type, including "", falls through to blue. A null
        // type throws NullPointerException here, after setText has already run.
        if(remarks.get(position).getType().equalsIgnoreCase("Positive")){
            // Each branch sets both the strip and the badge, so a recycled row never keeps the
            // last remark's color.
            holder.imgTypeStrip.setBackgroundColor(context.getResources().getColor(R.color.teal_new));
            holder.txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.teal_new)));
        }
        else if(remarks.get(position).getType().equalsIgnoreCase("Negative")){
            holder.imgTypeStrip.setBackgroundColor(context.getResources().getColor(R.color.red_new));
            holder.txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red_new)));
        }
        else if(remarks.get(position).getType().equalsIgnoreCase("Nuteral")){
            holder.imgTypeStrip.setBackgroundColor(context.getResources().getColor(R.color.orange_new));
            holder.txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.orange_new)));
        }
        else{
            holder.imgTypeStrip.setBackgroundColor(context.getResources().getColor(R.color.blue_new));
            holder.txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.blue_new)));
        }

        // Both click listeners keep the position from bind time: this button opens the menu with
        // the remark's id, a card tap opens the remark.
        holder.moreOption.setOnClickListener(new com.fensaro.userRemarksModule.adapters.RemarkListItemMenuClickListener(this, position));
        // isEmpty is true only for "", so a description made only of spaces still shows. Both
        // branches set visibility because a recycled holder may carry the other state. A null
        // description throws.
        if(remarks.get(position).getDescription().isEmpty()){
            holder.txtDescription.setVisibility(View.GONE);
        }
        else{
            holder.txtDescription.setVisibility(View.VISIBLE);
        }

        holder.cardBg.setOnClickListener(new com.fensaro.userRemarksModule.adapters.RemarkListItemOpenClickListener(this, position));
        // The button's visibility is set on every bind for the same reason of recycling. Example:
        // mode 0 turns it GONE, so the layout closes the gap it leaves.
        if(moreOptionMode == 1)
            holder.moreOption.setVisibility(View.VISIBLE);
        else
            holder.moreOption.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so the list must not be null.
        return remarks.size();
    }


    public class RemarksViewHolder extends RecyclerView.ViewHolder {

        ImageView imgTypeStrip;
        TextView txtMessageNew;

        TextView txtDescription;

        RecyclerView rvSelectedUsers;

        TextView txtSenderName;

        TextView txtRemarkTime;
        TextView txtRemarkType;
        TextView txtRemarkCategory;
        LinearLayout cardBg;
        ImageButton moreOption;
        CardView cardContainer;

        View rootView;


        public RemarksViewHolder(View rootView) {
            super(rootView);
            // ButterKnife.bind fills every view field through the matching _ViewBinding class
            // before onBindViewHolder can touch them. A missing view fails here, at creation.
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
        }

    }


    /**
     * Keeps the adapter and the position it was given and calls showPopupMenu with mode 4. The
     * position is the one from bind time, so if rows shift without a rebind it names whatever row
     * now holds that index.
     */
    private class RemarkListItemMenuClickListener implements android.view.View.OnClickListener {

        AdapterRemarkListFacultyAdmin mAdapter;
        int position;

        RemarkListItemMenuClickListener(AdapterRemarkListFacultyAdmin adapter, int item_position){
            mAdapter = adapter;
            position = item_position;
        }

        @Override
        public void onClick(View view) {
            mAdapter.showPopupMenu(view, position, 4);
        }
    }

    /**
     * Same as the menu listener except that it passes mode 3, so a card tap here shows the same
     * Edit/Delete menu and only the mode differs.
     */
    private class RemarkListItemOpenClickListener implements android.view.View.OnClickListener {

        AdapterRemarkListFacultyAdmin mAdapter;
        int position;

        RemarkListItemOpenClickListener(AdapterRemarkListFacultyAdmin adapter, int item_position){
            mAdapter = adapter;
            position = item_position;
        }

        @Override
        public void onClick(View view) {
            mAdapter.showPopupMenu(view, position, 3);
        }
    }


    /**
     * The last menu built; null until the first show. showPopupMenu checks it to decide between
     * opening and closing.
     */
    PowerMenu powerMenu;

    /**
     * Builds a new Edit-then-Delete menu and replaces powerMenu, unless one is showing: then the
     * tap closes it. The menu listener gets the anchor view, the remark's id (position) and its
     * row (mode), so the handler knows which remark to edit or delete and which row to remove.
     */
    void showPopupMenu(View view, int position, int mode){
        // The builder and its listener are made on every call, even when the tap ends up only
        // dismissing the menu, because build() runs only in the else branch.
        PowerMenu.Builder builder = new PowerMenu.Builder(context);
        builder.addItem(new PopupMenuItem(context.getResources().getString(R.string.edit), R.drawable.ic_edit_hd_new));
        builder.addItem(new PopupMenuItem(context.getResources().getString(R.string.delete), R.drawable.ic_delete_button));
        builder.setAnimation(MenuAnimation.FADE);
        builder.setMenuRadius(10f);
        builder.setMenuShadow(10f);

        builder.setTextColor(context.getResources().getColor(R.color.black));
        builder.setMenuColor(Color.WHITE);
        // The listener gets this adapter, the anchor view, the position and the mode.
        builder.setOnMenuItemClickListener( new RemarkListPopupMenuListener(this, view, position, mode));

        // toggle: a second tap closes the menu that is already open
        if (powerMenu != null && powerMenu.isShowing()) {
            // Dismissing does not open a new menu. Example: with row 2's menu open, a tap on row 5
            // only closes it, and a second tap on row 5 opens row 5's menu.
            powerMenu.dismiss();
        } else {
            powerMenu = builder.build();
            // The menu is placed with offsets -370 across and 0 down from the anchor view.
            powerMenu.showAsDropDown(view, -370, 0);
        }



    }

    /**
     * Callback for a menu choice: the remark's id (position) and its row in the list (mode),
     * captured at bind time.
     */
    public interface OnMenuItemClickListener{
        void onMenuItemSelected(View view, PopupMenuItem menuItem, int position, int mode);
    }
}
