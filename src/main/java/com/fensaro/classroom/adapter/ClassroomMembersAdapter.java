/*
 * Shows a class's members in a RecyclerView with name, city, role, picture, admin badge and, when
 * enabled, phone numbers, and narrows them by name through a Filter. members is the list shown and
 * allMembers is the list the filter searches; the constructor points both, and backupMembers, at
 * the list it is given. The filter builds a new list and swaps it into members, while setMembers
 * replaces both members and allMembers. Tapping a row opens a full-picture dialog through
 * FullImageClickListener, the options button opens MemberMenuClickListener, and tapping the data
 * area opens the profile.
 */
package com.fensaro.classroom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.AppUtils;
import com.fensaro.classroom.model.ClassMemberModel;
import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Iterator;

public class ClassroomMembersAdapter extends RecyclerView.Adapter<ClassroomMembersAdapter.MemberViewHolder> implements Filterable {
    private String tag = ClassroomMembersAdapter.class.getSimpleName();
    public ArrayList<ClassMemberModel> allMembers;
    private ArrayList<ClassMemberModel> backupMembers;
    Context context;
    private MemberFilter filter;
    private LayoutInflater inflater;
    public ArrayList<ClassMemberModel> members;
    /**
     * A value of 1 shows the per-row options button; any other value hides it.
     */
    private int showActions;
    /**
     * A value of 1 shows the phone numbers that are present. With any other value, binding leaves
     * the phone views in whatever state the layout or an earlier bind gave them.
     */
    private int showPhones;
    /**
     * Holds the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    private View rowView;

    /**
     * Keeps members whose trimmed name contains the trimmed query, ignoring case. For example, the
     * query " an" matches "Ann" and "Dan", and an empty query matches everyone because
     * contains("") is true.
     */
    class MemberFilter extends Filter {
        MemberFilter() {
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // constraint must not be null, since toString is called on it.
            String filter = constraint.toString().toLowerCase();
            ArrayList<ClassMemberModel> tempList = new ArrayList();
            // Searches allMembers rather than members, so each new query starts from the full list
            // instead of the previous result.
            Iterator it = ClassroomMembersAdapter.this.allMembers.iterator();
            while (it.hasNext()) {
                ClassMemberModel student = (ClassMemberModel) it.next();
                String studentName = student.getName();
                // getName must not return null, or trim throws.
                studentName = studentName.trim();
                if (studentName.toLowerCase().contains(filter.trim().toLowerCase())) {
                    tempList.add(student);
                }
            }
            results.count = tempList.size();
            results.values = tempList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            Log.i(ClassroomMembersAdapter.this.tag, "publishResults: filterCount >> " + results.count);
            // Filter calls publishResults on the main thread, which is where the list is swapped
            // and the RecyclerView is told to redraw.
            ClassroomMembersAdapter.this.members = (ArrayList) results.values;
            ClassroomMembersAdapter.this.members = (ArrayList) results.values;
            ClassroomMembersAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does no findViewById calls.
     */
    class MemberViewHolder extends RecyclerView.ViewHolder {
        TextView adminBadge;
        TextView cityText;
        LinearLayout dataContainer;
        CircleImageView profileImage;
        TextView studentText;
        ImageView optionsButton;
        TextView phoneText;
        TextView parentPhoneText;
        LinearLayout rowLayout;
        TextView nameText;

        public MemberViewHolder(View itemView) {
            super(itemView);
            this.rowLayout = (LinearLayout) itemView.findViewById(R.id.rl_row_joined_list);
            this.profileImage = (CircleImageView) itemView.findViewById(R.id.row_insight_img_circle);
            this.nameText = (TextView) itemView.findViewById(R.id.textView);
            this.phoneText = (TextView) itemView.findViewById(R.id.member_no);
            this.parentPhoneText = (TextView) itemView.findViewById(R.id.parent_no);
            this.cityText = (TextView) itemView.findViewById(R.id.member_city);
            this.studentText = (TextView) itemView.findViewById(R.id.student);
            this.optionsButton = (ImageView) itemView.findViewById(R.id.ivImage);
            this.adminBadge = (TextView) itemView.findViewById(R.id.fragment_btn_user_type);
            this.dataContainer = (LinearLayout) itemView.findViewById(R.id.linearMemberDataContainer);
        }
    }

    public ClassroomMembersAdapter(Context context, ArrayList<ClassMemberModel> members, int showPhones, int showActions) {
        this.context = context;
        this.showActions = showActions;
        this.showPhones = showPhones;
        this.members = members;
        this.inflater = LayoutInflater.from(context);
        this.filter = new MemberFilter();
        this.allMembers = members;
        this.backupMembers = members;
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a given member's id changes when filtering changes which members
        // are shown.
        return (long) position;
    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, int position) {
        Log.e(this.tag, "onBindViewHolder: " + this.members.size());
        holder.nameText.setText(this.members.get(position).getName());
        holder.cityText.setText(this.members.get(position).getCity());
        holder.studentText.setText(this.members.get(position).getRole());
        // With no picture URL, any pending Picasso load into this recycled view is cancelled so it
        // cannot later overwrite the default image.
        if (TextUtils.isEmpty(this.members.get(position).getProfileImage())) {
            Picasso.with(this.context).cancelRequest(holder.profileImage);
            holder.profileImage.setImageResource(R.drawable.user);
        } else {
            RequestCreator creator = Picasso.with(this.context).load(this.members.get(position).getProfileImage());
            creator.placeholder(R.drawable.user);
            creator.into(holder.profileImage);
        }
        // Any admin flag that contains the digit 1 shows the badge, for example "1".
        if (this.members.get(position).getAdminFlag().contains("1")) {
            holder.adminBadge.setText("ADMIN");
            holder.adminBadge.setVisibility(View.VISIBLE);
            holder.adminBadge.setTextColor(ContextCompat.getColor(this.context, R.color.green_dark));
            holder.adminBadge.setBackgroundResource(R.drawable.btn_user_type_admin);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so rows with and without it line
            // up.
            holder.adminBadge.setVisibility(View.INVISIBLE);
        }
        holder.dataContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the member at the bind-time position from the members list current at tap
                // time.
                AppUtils.openProfile(ClassroomMembersAdapter.this.members.get(position).getMemberId(), ClassroomMembersAdapter.this.members.get(position).getName());
            }
        });
        // A non-empty number is shown with an "S: +" prefix, and the tag keeps "+" and the number
        // for dialing. For example, 15551234 shows as "S: +15551234" with the tag "+15551234".
        if (this.showPhones == 1) {
            if (TextUtils.isEmpty(this.members.get(position).getPhone()) || this.members.get(position).getPhone() == null) {
                holder.phoneText.setVisibility(View.GONE);
            } else {
                holder.phoneText.setVisibility(View.VISIBLE);
                holder.phoneText.setText("S: +" + this.members.get(position).getPhone());
                holder.phoneText.setTag("+" + this.members.get(position).getPhone());
            }
            // Same for the parent number, with a "P: +" prefix in the text and "+" in the tag.
            if (TextUtils.isEmpty(this.members.get(position).getParentPhone()) || this.members.get(position).getParentPhone() == null) {
                holder.parentPhoneText.setVisibility(View.GONE);
            } else {
                holder.parentPhoneText.setVisibility(View.VISIBLE);
                holder.parentPhoneText.setText("P: +" + this.members.get(position).getParentPhone());
                holder.parentPhoneText.setTag("+" + this.members.get(position).getParentPhone());
            }
        }
        // With showActions 1 (the class's admin) the button shows and opens the member menu.
        // Otherwise it is INVISIBLE and keeps its space.
        if (this.showActions == 1) {
            holder.optionsButton.setVisibility(View.VISIBLE);
            holder.optionsButton.setOnClickListener(new MemberMenuClickListener(this, position));
        } else {
            holder.optionsButton.setVisibility(View.INVISIBLE);
        }
        // The phone texts only start dialing after the row has been tapped once, because
        // FullImageClickListener attaches their listeners when it runs.
        holder.rowLayout.setOnClickListener(new FullImageClickListener(this, position, holder));
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself while the parent's layout
        // params are still applied.
        this.rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_classroom_list, parent, false);
        MemberViewHolder viewHolder = new MemberViewHolder(this.rowView);
        return viewHolder;
    }

    /**
     * Replaces the visible list and allMembers, so a later filter searches the new list.
     */
    public void setMembers(ArrayList<ClassMemberModel> members) {
        this.members = members;
        this.allMembers = members;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts the list currently shown, which may be filtered.
        return this.members.size();
    }
}
