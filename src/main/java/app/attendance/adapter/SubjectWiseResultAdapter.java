/*
 * Binds a list of CreatedClassBean entries to RecyclerView cards of adapter_guest_class_item and
 * passes a tapped card's bean to a ClassClickListener. The list is the caller's own reference, so
 * after changing it the caller must notify the adapter for the count and the cards to match.
 */
package app.attendance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.model.MyClassroomListing;
import com.school365.csi.R;

import java.util.List;

/**
 * The guest dashboard's "my classes": one card a class (name, who made it, members); a tap opens the class.
 */
public class SubjectWiseResultAdapter extends RecyclerView.Adapter<SubjectWiseResultAdapter.ClassHolder> {

    public interface ClassClickListener {
        void onClassClick(MyClassroomListing.CreatedClassBean createdClassBean);
    }

    private final List<MyClassroomListing.CreatedClassBean> classes;
    private final ClassClickListener listener;

    public SubjectWiseResultAdapter(List<MyClassroomListing.CreatedClassBean> classes, ClassClickListener listener) {
        this.classes = classes;
        this.listener = listener;
    }

    @Override
    public ClassHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_guest_class_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ClassHolder holder, int position) {
        MyClassroomListing.CreatedClassBean bean = classes.get(position);
        holder.name.setText(bean.getClass_name());
        holder.creator.setText(bean.getCreate_By());
        // The member count is formatted through the members_count string resource, with the value
        // from getMembers() as its format argument.
        holder.members.setText(holder.itemView.getContext().getString(R.string.members_count, bean.getMembers()));
        // The lambda captures the bean of this bind, and a recycled holder gets a new listener on
        // its next bind, so a tap reports the class the card currently shows.
        holder.itemView.setOnClickListener(v -> listener.onClassClick(bean));
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    /**
     * Looks up the three text views once per inflated card, so binding does no findViewById calls.
     */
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
