/*
 * Lists departments with a title and an action icon: a refresh symbol for downloaded departments
 * and a down arrow otherwise. A tap on the icon goes through DepartmentDownloadClickListener to
 * the DepartmentClickListener given at construction, which receives the department's id. Row
 * fields are filled by ButterKnife through the matching view binding.
 */
package com.fensaro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.school365.csi.R;

import app.attendance.model.DeptRecord;
import app.attendance.model.DepartmentItem;

import io.realm.RealmResults;

import java.util.List;

public class CustomDepartmentDownloadAdapter extends RecyclerView.Adapter<CustomDepartmentDownloadAdapter.DepartmentListRowHolder> {
    List<DepartmentItem> departments;
    private Context context;
    /**
     * Replaced on each bind with the stored records for the current user.
     */
    private RealmResults<DeptRecord> realmList;
    DepartmentClickListener listener;

    public CustomDepartmentDownloadAdapter(Context context, List<DepartmentItem> departments, DepartmentClickListener listener) {
        this.context = context;
        this.departments = departments;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(DepartmentListRowHolder holder, int i) {
        try {
            holder.txtDepartmentTitle.setText(departments.get(i).getTitle());
            DatabaseUtils databaseUtils = new DatabaseUtils();
            // The user id is parsed as an int. If this or the query throws, the catch below skips
            // the click listener and icon for this row, leaving whatever a recycled row had.
            realmList = databaseUtils.getRecordsByItemId(Integer.parseInt(AppUtils.UserSession.getUserId()));
            holder.imgRefreshData.setOnClickListener(new DepartmentDownloadClickListener(this,i));
            if(departments.get(i).isDownloaded()){
                holder.imgRefreshData.setImageResource(R.drawable.ic_action_refresh);
            }else
            {
                holder.imgRefreshData.setImageResource(R.drawable.ic_down_arrow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public CustomDepartmentDownloadAdapter.DepartmentListRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.single_download_department_item, viewGroup, false);
        CustomDepartmentDownloadAdapter.DepartmentListRowHolder datafetcherViewHolder = new CustomDepartmentDownloadAdapter.DepartmentListRowHolder(v);
        return datafetcherViewHolder;
    }

    @Override
    public int getItemCount() {
        return departments.size();
    }

    /**
     * Callback for icon taps; the argument is the department id, not its position.
     */
    public interface DepartmentClickListener {
       public void onRefreshClick(int id);

    }


    public class DepartmentListRowHolder extends RecyclerView.ViewHolder {
        TextView txtDepartmentTitle;

        ImageView imgRefreshData;

        public DepartmentListRowHolder(View view) {
            super(view);
            // Binds fields through the matching _ViewBinding class, which requires both views to
            // exist.
            ButterKnife.bind(this,view);
        }
    }
}
