/*
 * Shows a profile's custom fields as name/value rows in a RecyclerView. Image or file fields whose
 * value holds a web address become an underlined link, and taps on it go to the caller's
 * OnFieldClickListener. The list passed to the constructor is read by position in onBindViewHolder
 * and sized in getItemCount with no copy or null check, so the caller must pass a non-null list
 * and notify the adapter after changing it.
 */
package com.fensaro.userDirectoryModule.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.model.UserProfile;
import com.school365.csi.R;

import java.util.List;

public class OtherFieldListAdapter extends RecyclerView.Adapter<OtherFieldListAdapter.FieldsViewHolder> {

    private Context context;
    private List<UserProfile.CustomFieldBean> fields;
    private OnFieldClickListener listener;

    public OtherFieldListAdapter(Context context, List<UserProfile.CustomFieldBean> fields, OnFieldClickListener listener) {
        this.context = context;
        this.fields = fields;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(FieldsViewHolder holder, int position) {
        final UserProfile.CustomFieldBean bean = fields.get(position);
        holder.txtFieldName.setText(bean.getName());
        // Holders are recycled, so the underline and click handler that an earlier link row left
        // on this view are cleared before any branch runs; only the link branch puts them back.
        holder.txtFieldValue.setPaintFlags(holder.txtFieldValue.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        holder.txtFieldValue.setOnClickListener(null);
        // The type match ignores case, so "Image" or "FILE" also qualify; any other type, and an
        // image or file value without a web address, shows the raw value.
        if (bean.getType().equalsIgnoreCase("image") || bean.getType().equalsIgnoreCase("file")) {
            if(bean.getValue().contains("http") || bean.getValue().contains("https")) {
                holder.txtFieldValue.setText(context.getResources().getString(R.string.view));
                // Underlined, it shows the value as a link
                holder.txtFieldValue.setPaintFlags(holder.txtFieldValue.getPaintFlags() |Paint.UNDERLINE_TEXT_FLAG);
                // The listener receives the stored value and type, not the label shown in the
                // view.
                holder.txtFieldValue.setOnClickListener(view ->
                        listener.onFieldClick(bean.getValue(), bean.getType()));
            }
            else{
                holder.txtFieldValue.setText(bean.getValue());

            }
        } else
            holder.txtFieldValue.setText(bean.getValue());
    }

    @Override
    public FieldsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.adpterlayout_otherfields, viewGroup, false);
        return new FieldsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return fields.size();
    }

    class FieldsViewHolder extends RecyclerView.ViewHolder {
        TextView txtFieldName;
        TextView txtFieldValue;

        FieldsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnFieldClickListener {
        void onFieldClick(String strValue, String strType);
    }
}
