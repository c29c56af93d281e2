/*
 * Shows a list it does not own: the constructor keeps the caller's list, so after changing it the
 * caller calls refresh, which redraws every row. Each bound row gets a fresh click listener that
 * hands that row's bean to the OnClassClickListener.
 */
package app.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.model.OtherClassListing;
import com.school365.csi.R;

import java.util.List;

/**
 * The guest dashboard's "other classes" a guest may join: one card a class (name, who made it, members, the price of
 * a paid one); a tap offers to join it.
 */
public class OtherClassAdapter extends RecyclerView.Adapter<OtherClassAdapter.ClassHolder> {

    public interface OnClassClickListener {
        void onClassClick(OtherClassListing.InfoBean.DataBean bean);
    }

    private final List<OtherClassListing.InfoBean.DataBean> classes;
    private final OnClassClickListener listener;

    public OtherClassAdapter(List<OtherClassListing.InfoBean.DataBean> classes, OnClassClickListener listener) {
        // The list is stored, not copied, so the caller's later changes show after refresh.
        this.classes = classes;
        this.listener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public ClassHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_guest_class_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ClassHolder holder, int position) {
        OtherClassListing.InfoBean.DataBean bean = classes.get(position);
        // Class type 2 gets its amount appended, so a class named Maths with amount 500 reads
        // "Maths (500 Rs.)"; any other type shows the bare name.
        holder.name.setText(bean.getClass_type() == 2 ? bean.getClass_name() + " (" + bean.getAmount() + " Rs.)" : bean.getClass_name());
        holder.creator.setText(bean.getCreate_By());
        // members_count is a format string filled with the member count from the bean.
        holder.members.setText(holder.itemView.getContext().getString(R.string.members_count, bean.getMembers()));
        // Replaced at every bind, so a recycled row always reports the bean it now shows.
        holder.itemView.setOnClickListener(v -> listener.onClassClick(bean));
    }

    @Override
    public int getItemCount() {
        // Read live from the shared list, so it matches the rows only after refresh follows a
        // change.
        return classes.size();
    }

    static class ClassHolder extends RecyclerView.ViewHolder {
        final TextView name, creator, members;

        ClassHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txtGuestClassName);
            creator = itemView.findViewById(R.id.txtGuestClassCreator);
            members = itemView.findViewById(R.id.txtGuestClassMembers);
        }
    }
}
