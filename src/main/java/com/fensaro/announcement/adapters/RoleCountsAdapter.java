/*
 * Shows per-institute user counts in a sectioned list built on BaseSectionAdapter, with one
 * userCounts entry per position. Headers show the institute name, the summed role counts and the
 * SMS balance found by institute_id in smsBalances; item rows list each role with its count.
 * isDepartmentBoundary splits sections by comparing neighbouring names. Header clicks reach the
 * OnSectionToggleListener through RoleHeaderClickListener, and binding a header writes the summed
 * count back into its model.
 */
package com.fensaro.announcement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.model.AnnouncementInstituteDataModel;
import com.fensaro.model.AnnouncementUserCountModel;
import com.school365.csi.R;

import widget.section.recycler.base.BaseSectionAdapter;
import widget.section.recycler.base.OnSectionToggleListener;

import java.util.ArrayList;
import java.util.List;

public class RoleCountsAdapter extends BaseSectionAdapter<RoleCountsAdapter.GroupHeaderViewHolder,
            RoleCountsAdapter.RoleCountViewHolder> {

    public class RoleCountViewHolder extends RecyclerView.ViewHolder {

        TextView roleCountText;

        public RoleCountViewHolder(View itemView) {
            super(itemView);

            roleCountText = (TextView)itemView.findViewById(R.id.txtRoleCounts);
        }
    }

    public class GroupHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        ImageView arrowIcon;

        LinearLayout subheaderContainer;

        GroupHeaderViewHolder(View headerView) {
            super(headerView);

            titleText = (TextView) headerView.findViewById(R.id.subheaderText);
            arrowIcon = (ImageView)headerView.findViewById(R.id.arrow);

            subheaderContainer=(LinearLayout)headerView.findViewById(R.id.subhederContainer);
        }
    }

    private Context context;

    private List<AnnouncementUserCountModel.DataBean.InstituteDetailsBean> userCounts;

    private List<AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean> smsBalances;

    /**
     * Shared by all headers and overwritten by each header bind that finds a matching balance, so
     * it reflects the most recently bound such header: 0 when its users outnumber its balance,
     * otherwise 1.
     */
    private int smsAvailable = 1;

    OnSectionToggleListener listener;

    public RoleCountsAdapter(Context context,
                             List<AnnouncementUserCountModel.DataBean.InstituteDetailsBean> userCounts,
                             List<AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean> smsBalances,
                             OnSectionToggleListener listener) {

        this.context = context;

        this.userCounts = userCounts;
        this.smsBalances = smsBalances;
        this.listener = listener;
    }

    @Override
    public int getItemSize() {
        return userCounts.size();
    }

    @Override
    public boolean isDepartmentBoundary(int returnItemPosition) {

        AnnouncementUserCountModel.DataBean.InstituteDetailsBean current = userCounts.get(returnItemPosition);
        AnnouncementUserCountModel.DataBean.InstituteDetailsBean next = userCounts.get(returnItemPosition + 1);

        return !current.getName().equalsIgnoreCase(next.getName());
    }

    public AnnouncementUserCountModel.DataBean.InstituteDetailsBean getGroup(int position) {
        return userCounts.get(position);
    }

    @Override
    public void onBindItemViewHolder(RoleCountViewHolder holder, final int position) {

        AnnouncementUserCountModel.DataBean.InstituteDetailsBean item = userCounts.get(position);

        // With no roles the text is cleared.
        if (item.getRoles().size() > 0) {

            ArrayList<String> tempList = new ArrayList<>();

            for (int i = 0; i < item.getRoles().size(); i++) {
                tempList.add(item.getRoles().get(i).getName() + " : "
                        + item.getRoles().get(i).getCount());
            }

            // List.toString wraps the joined items in brackets, so roles A with 3 and B with 5
            // give "[A : 3, B : 5]", and stripping the brackets leaves "A : 3, B : 5". Any bracket
            // inside a role name is removed too.
            String result = tempList.toString().replace("[", "").replace("]","");

            holder.roleCountText.setText(result);

        } else {
            holder.roleCountText.setText("");
        }
    }

    @Override
    public RoleCountViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_announcement_role_counts, parent, false);

        return new RoleCountViewHolder(itemView);
    }

    @Override
    public GroupHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {

        View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_header_announcement, parent, false);
        return new GroupHeaderViewHolder(headerView);
    }

    @Override
    public void onBindHeaderViewHolder(GroupHeaderViewHolder holder, final int position) {

        // The arrow follows the section at the holder's current adapter position: up when
        // expanded, down when collapsed.
        if(isSectionExpanded(getSectionIndex(holder.getAdapterPosition()))) {

            holder.arrowIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(),
                    R.drawable.ic_keyboard_arrow_up_black_24dp));
        }
        else {
            holder.arrowIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(),
                    R.drawable.ic_keyboard_arrow_down_black_24dp));
        }

        holder.itemView.setOnClickListener(new RoleHeaderClickListener(this, holder));

        AnnouncementUserCountModel.DataBean.InstituteDetailsBean header = getGroup(position);

        int userCount = 0;
        int smsCount = 0;

        // Sums the role counts; for example, 40 and 25 give 65 users.
        for (AnnouncementUserCountModel.DataBean.InstituteDetailsBean.RolesBean object : header.getRoles()) {

            userCount += object.getCount();
        }

        for (int i = 0; i < header.getRoles().size(); i++) {

            // The balance lookup runs only on the first pass, so it happens once per bind. It does
            // not run at all when there are no roles, which leaves smsCount at 0 and smsAvailable
            // unchanged.
            if (i == 0) {

                for (int j = 0; j < smsBalances.size(); j++) {

                    if (header.getInstitute_id() == smsBalances.get(j).getInstitute_id()) {

                        smsCount = smsBalances.get(j).getSms_count();

                        // With 65 users and a balance of 50, smsAvailable becomes 0 and the scan
                        // stops. With a balance of 80, it becomes 1 and the scan goes on.
                        if (userCount > smsBalances.get(j).getSms_count()) {
                            smsAvailable = 0;
                            break;
                        }
                        smsAvailable = 1;

                    }
                }
            }
        }

        holder.titleText.setText(userCounts.get(position).getName() + " - "
                + userCount + " " + context.getResources().getString(R.string.users)
                + " - " + smsCount  + " " + context.getResources().getString(R.string.sms_balance));

        // Stores the sum in the model, so that code sharing this list can read the total once the
        // header is bound.
        userCounts.get(position).setTotalCount(userCount);
    }
}
