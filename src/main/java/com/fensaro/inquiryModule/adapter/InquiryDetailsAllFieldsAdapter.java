/*
 * Binds each field of one inquiry to a name cell and a value cell from adpterlayout_otherfields. A
 * field of type 5 or 6 whose value contains "http" shows the view label underlined, and a click
 * passes the raw value and the field name to the OnFieldClickListener. Any other field shows its
 * value, or " - " when the value is null or empty, with the underline and click handler removed.
 * The list passed in is kept and counted as it is.
 */
package com.fensaro.inquiryModule.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.model.InquiryDetails;
import com.fensaro.userDirectoryModule.adapters.OtherFieldListAdapter;
import com.school365.csi.R;

import java.util.List;

/**
 * Every field of one inquiry as name/value cells. File fields (types 5 image and 6 document) with a
 * link show "view", which hands the link and the field's name to the listener.
 */
public class InquiryDetailsAllFieldsAdapter extends RecyclerView.Adapter<InquiryDetailsAllFieldsAdapter.FieldViewHolder> {

    private Context context;
    private List<InquiryDetails.DataBean.AllFieldsBean> fields;
    private OtherFieldListAdapter.OnFieldClickListener listener;

    public InquiryDetailsAllFieldsAdapter(Context context, List<InquiryDetails.DataBean.AllFieldsBean> fields,
                                          OtherFieldListAdapter.OnFieldClickListener listener) {
        this.context = context;
        this.fields = fields;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(FieldViewHolder holder, int position) {
        final InquiryDetails.DataBean.AllFieldsBean bean = fields.get(position);
        holder.nameView.setText(bean.getField_name());
        // A null value becomes empty text, so the contains and isEmpty checks below can't fail.
        String value = bean.getField_value() == null ? "" : bean.getField_value();
        // Both conditions must hold. A type 6 field with no link takes the else branch and shows "
        // - ", and a text field that holds a link shows the raw text.
        if ((bean.getField_type() == 5 || bean.getField_type() == 6) && value.contains("http")) {
            holder.valueView.setText(context.getResources().getString(R.string.view));
            // 8 = Paint.UNDERLINE_TEXT_FLAG, shows the value as a link
            holder.valueView.setPaintFlags(holder.valueView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // The listener receives the full stored value, not the view label that is displayed.
            holder.valueView.setOnClickListener(view -> listener.onFieldClick(value, bean.getField_name()));
        } else {
            holder.valueView.setText(value.isEmpty() ? " - " : value);
            // Rows are recycled, so the underline and click set for a file row must be cleared
            // here, or a text row reusing that view would keep them.
            holder.valueView.setPaintFlags(holder.valueView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            holder.valueView.setOnClickListener(null);
        }
    }

    @Override
    public FieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpterlayout_otherfields, parent, false);
        return new FieldViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // fields must not be null, because its size is read directly.
        return fields.size();
    }

    class FieldViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView valueView;

        FieldViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txtFieldName);
            valueView = itemView.findViewById(R.id.txtFieldValue);
        }
    }
}
