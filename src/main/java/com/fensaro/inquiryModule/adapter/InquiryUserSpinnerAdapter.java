/*
 * Feeds a Spinner with inquiry users, showing each user's name in one TextView row. getView reuses
 * convert views and keeps a SpinnerItemHolder in each view's tag. The drop-down list uses the same
 * rows, because BaseAdapter's getDropDownView calls getView.
 */
package com.fensaro.inquiryModule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensaro.model.InquiryUserList;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.util.ArrayList;

public class InquiryUserSpinnerAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<InquiryUserList.InquiryUsersBean> users;


    public InquiryUserSpinnerAdapter(ArrayList<InquiryUserList.InquiryUsersBean> users) {
        this.users = users;
        // The inflater comes from the context that MyApplication.getAppContext returns, not from
        // any activity.
        inflater = LayoutInflater.from(MyApplication.getAppContext());
    }

    @Override
    public int getCount() {
        return this.users.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpinnerItemHolder holder;

        // Inflates and tags a holder only for new views. A recycled view already carries its
        // holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.single_spinner_item, parent, false);

            holder = new SpinnerItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Works only because every view this adapter returns was tagged with a
            // SpinnerItemHolder when it was inflated.
            holder = (SpinnerItemHolder) convertView.getTag();
        }
        InquiryUserList.InquiryUsersBean user = getItem(position);
        holder.nameView.setText(user.getUser_name());

        return convertView;
    }

    @Override
    public InquiryUserList.InquiryUsersBean getItem(int i) {
        return this.users.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so the spinner's selected item id does not tell users apart.
        return 0;
    }

    public class SpinnerItemHolder {
        TextView nameView;

        public SpinnerItemHolder(View view) {
            nameView = view.findViewById(R.id.tvElementSpinnerItem);
        }
    }

}
