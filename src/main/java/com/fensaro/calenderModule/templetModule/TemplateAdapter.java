/*
 * Binds templates to RecyclerView rows and filters them by search text. Rows are drawn from
 * visibleTemplates. TemplateFilter searches allTemplates and writes its matches back into
 * visibleTemplates. Both lists come from the caller and are held by reference, so the adapter and
 * its creator share them. Row taps, the more icon and the popup's edit and delete entries each get
 * a small listener class that calls into the TemplateActionListener. The one popupWindow field is
 * shared by showPopupMenu and the edit and delete listeners that dismiss it.
 */
package com.fensaro.calenderModule.templetModule;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.model.TemplateList;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.util.ArrayList;

import app.storage.prefs.PrefsHelper;
public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder> implements Filterable {
    Context context;
    /**
     * The empty list is always replaced in the constructor by the caller's list. The filter only
     * reads it.
     */
    private ArrayList<TemplateList.EventsBean> allTemplates = new ArrayList<>();
    /**
     * The rows on screen. getItemCount, onBindViewHolder and the click listeners index into it,
     * and publishResults clears and refills it in place.
     */
    ArrayList<TemplateList.EventsBean> visibleTemplates = new ArrayList<>();
    TemplateActionListener listener;
    /**
     * Set on the first showPopupMenu call. TemplateEditClickListener and
     * TemplateDeleteClickListener call dismiss on it.
     */
    PopupWindow popupWindow;
    private TemplateFilter filter;
    /**
     * When true, every row shows the more icon. When false, only rows whose user_id matches the
     * stored id do.
     */
    private boolean editable;

    /**
     * Callbacks for a row tap, an edit choice and a confirmed delete.
     */
    public interface TemplateActionListener {
        void onItemClick(TemplateList.EventsBean template);

        void onEditClick(TemplateList.EventsBean template);

        void onDeleteClick(TemplateList.EventsBean template);
    }

    /**
     * Holds the title, description, more icon and clickable container views found once when a row
     * is created.
     */
    public static class TemplateViewHolder extends RecyclerView.ViewHolder {
        TextView title, description;
        ImageView moreButton;
        LinearLayout container;

        public TemplateViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.txtExampleTitle);
            description = (TextView) view.findViewById(R.id.txtExampleDescription);
            moreButton = (ImageView) view.findViewById(R.id.imgMore);
            container = (LinearLayout) view.findViewById(R.id.linearTemplateContainer);
        }
    }

    /**
     * Returns the one TemplateFilter made in the constructor, so every search reuses it.
     */
    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Both lists are stored as given, not copied, so changes the caller makes show after
     * notifyDataSetChanged.
     */
    public TemplateAdapter(ArrayList<TemplateList.EventsBean> allTemplates,
                           ArrayList<TemplateList.EventsBean> visibleTemplates,
                           boolean editable,
                           Context context,
                           TemplateActionListener listener) {
        this.allTemplates = allTemplates;
        this.visibleTemplates = visibleTemplates;
        this.context = context;
        this.listener = listener;
        this.editable = editable;
        this.filter = new TemplateFilter(this);
    }

    /**
     * Fills the row and attaches listeners that capture this position. The listeners read
     * visibleTemplates when clicked, so they get whatever item sits at that index at that moment.
     */
    @Override
    public void onBindViewHolder(TemplateViewHolder holder, final int position) {
        holder.description.setText(this.visibleTemplates.get(position).getDescription());
        holder.title.setText(this.visibleTemplates.get(position).getTitle());

        // Click on item
        holder.container.setOnClickListener(new TemplateItemClickListener(this, position));

        // Click on more
        holder.moreButton.setOnClickListener(new TemplateMoreClickListener(this, position, holder));

        if (editable) {
            holder.moreButton.setVisibility(View.VISIBLE);
        } else {
            // Read on every bind of a non-editable adapter. The stored id is compared with each
            // row's user_id.
            int userId = Integer.parseInt(PrefsHelper.get("user112", ""));

            // Only the template's owner gets the edit/delete menu
            if (this.visibleTemplates.get(position).getUser_id() == userId) {
                holder.moreButton.setVisibility(View.VISIBLE);
            } else {
                holder.moreButton.setVisibility(View.GONE);
            }
        }

        getItemCount();
    }

    @Override
    public TemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.single_template_item_row, parent, false);
        TemplateViewHolder viewHolder = new TemplateViewHolder(v);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return visibleTemplates.size();
    }

    /**
     * Toggles the edit and delete popup under the given icon. If a popup is showing, it is only
     * dismissed. Otherwise a new one is built around a freshly inflated layout and shown as a
     * drop-down. The edit and delete listeners are always set on that new layout, which is
     * displayed only in the second case.
     */
    public void showPopupMenu(final TemplateList.EventsBean bean, ImageView editIv) {
        LayoutInflater mInflater = (LayoutInflater) MyApplication.getAppContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // inflate the view from a predefined XML layout
        final View layout = mInflater.inflate(R.layout.element_discussion_list_edit,
                null, false);

        // Dismiss Available PopUp
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // creating the PopupWindow
            popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext()
                    .getResources(), ""));
            // With a background set, focusable and outside-touchable let a touch outside the popup
            // or the back key close it.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);

            // Open Popup
            popupWindow.showAsDropDown(editIv);

        }

        // get a reference to the TextView in the PopUp layout
        final TextView edit = (TextView) layout.findViewById(R.id.tvElementDiscussionListEdit);
        final TextView delete = (TextView) layout.findViewById(R.id.tvElementDiscussionListDelete);
        final TextView watchlisting = (TextView) layout.findViewById(R.id.tvElementDiscussionWatchList);
        // The shared layout also has a watch-list entry, which is hidden here so only edit and
        // delete are offered.
        watchlisting.setVisibility(View.GONE);
        edit.setVisibility(View.VISIBLE);
        delete.setVisibility(View.VISIBLE);

        // Edit template action
        edit.setOnClickListener(new TemplateEditClickListener(this, bean));

        // Delete Action
        delete.setOnClickListener(new TemplateDeleteClickListener(this, bean));

    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread. Only publishResults touches visibleTemplates and the adapter.
     */
    public class TemplateFilter extends Filter {

        private TemplateFilter(TemplateAdapter templateAdapter) {
            this.adapter = templateAdapter;
        }

        private TemplateAdapter adapter;

        /**
         * Matching is a case-insensitive substring test on title or description. For example, "
         * Math " becomes "math" and matches a title "Maths Test". An empty query returns all of
         * allTemplates. A query of only spaces passes the length check but trims to "", which
         * every title contains, so every template matches.
         */
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // A fresh list so results never pile onto the previous query's matches.
            final ArrayList<TemplateList.EventsBean> matches = new ArrayList<>();
            final FilterResults results = new FilterResults();

            if (charSequence.length() == 0) {
                matches.addAll(allTemplates);
            } else {
                final String filterPattern = charSequence.toString().toLowerCase().trim();

                for (final TemplateList.EventsBean mWords : allTemplates) {
                    if (mWords.getTitle().toLowerCase().contains(filterPattern) ||
                            mWords.getDescription().toLowerCase().contains(filterPattern)) {
                        matches.add(mWords);
                    }
                }
            }
            System.out.println("Count Number " + matches.size());
            results.values = matches;
            results.count = matches.size();

            return results;
        }

        /**
         * visibleTemplates is refilled from the results before the adapter is notified; the match
         * count, 0 when nothing matched, goes to toggleEmptyView.
         */
        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            visibleTemplates.clear();
            visibleTemplates.addAll((ArrayList<TemplateList.EventsBean>) filterResults.values);
            adapter.notifyDataSetChanged();

            TemplateListingActivity.toggleEmptyView(filterResults.count);
        }
    }
}
