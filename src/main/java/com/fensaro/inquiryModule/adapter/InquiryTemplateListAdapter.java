/*
 * Lists message templates, each row showing a title and a message. The row holder's views are
 * filled by ButterKnife. Each bind attaches a TemplateClickListener with the row position, and a
 * template is reported through OnTemplateClickListener.
 */
package com.fensaro.inquiryModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.model.InquiryTemplateListModel;
import com.school365.csi.R;

import java.util.ArrayList;

public class InquiryTemplateListAdapter extends RecyclerView.Adapter<InquiryTemplateListAdapter.TemplateListRowHolder> {

    /**
     * The initial empty list is replaced by the caller's list in the constructor, which is kept by
     * reference.
     */
    ArrayList<InquiryTemplateListModel.InquiryTemplateBean> templates = new ArrayList<>();
    private Context context;
    OnTemplateClickListener listener;

    public InquiryTemplateListAdapter(Context context, ArrayList<InquiryTemplateListModel.InquiryTemplateBean> templates,
                                      OnTemplateClickListener listener) {
        this.context = context;
        this.templates = templates;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final TemplateListRowHolder rowViewHolder,
                                 final int position) {
        rowViewHolder.txtTemplateTitle.setText(templates.get(position).getTitle());
        rowViewHolder.txtTemplateDescription.setText(templates.get(position).getMessage());

        // A new listener on each bind keeps the captured position in step with the row's current
        // position.
        rowViewHolder.linearTemplateContainer.setOnClickListener(new TemplateClickListener(this, position));
    }

    @Override
    public TemplateListRowHolder onCreateViewHolder(ViewGroup viewGroup, int deviceType) {
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.single_inqury_template_item_row, viewGroup, false);
        return new TemplateListRowHolder(itemView);
    }


    @Override
    public int getItemCount() {
        return templates.size();
    }

    public class TemplateListRowHolder extends RecyclerView.ViewHolder {
        TextView txtTemplateTitle;
        TextView txtTemplateDescription;
        LinearLayout linearTemplateContainer;

        public TemplateListRowHolder(View view) {
            super(view);
            // Fills txtTemplateTitle, txtTemplateDescription and linearTemplateContainer through
            // the matching ViewBinding class. Those fields stay package-private so that the
            // binding can set them.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnTemplateClickListener{
        void onTemplateClick(InquiryTemplateListModel.InquiryTemplateBean model);
    }
}
