/*
 * Binds each DashboardSection to a card row with a title, a fully expanded grid of the section's
 * items, a color chosen by section type and a background image chosen by row position. Each bind
 * builds a grid adapter that is kept in gridAdapters. The search listener registered with
 * DashboardActivity at construction passes the search text to every grid filter. Grid clicks come
 * back through onGridItemClick, which subclasses implement.
 */
package com.fensaro.Dashboard;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.school365.csi.R;

import app.attendance.model.UserProfile2;

import java.util.ArrayList;
import java.util.List;

public abstract class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.SectionViewHolder> {

    private List<DashboardSection> sections;

    private Context context;

    private LayoutInflater inflater;
    /**
     * Institute profile read once at construction; when it is null, the grids keep the background
     * from their layout.
     */
    private UserProfile2 colorScheme;

    protected DashboardAdapter(Context context, List<DashboardSection> sections){
        this.sections = sections;
        this.context = context;
        inflater = LayoutInflater.from(context);

        DatabaseUtils databaseUtils = new DatabaseUtils();
        colorScheme = databaseUtils.getCurrentInstitute();

        // Each search text is handed to the filter of every grid adapter registered so far; each
        // filter runs off the main thread and the lambda only logs the match count.
        DashboardActivity.setSearchResultListener(searchText ->{
            Log.i(DashboardAdapter.class.getSimpleName(), "@@@ Adapter Search Result : "  + searchText );

            if(gridAdapters.size() > 0){
                for(DashboardGridAdapter adapter : gridAdapters){
                    adapter.getFilter().filter(searchText, i -> {
                        Log.i(DashboardAdapter.class.getSimpleName(), "@@@ count : " + i );
                    });
                }
            }

        });
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View sectionView = inflater.inflate(R.layout.dashboard_list_element, parent, false);
        return new SectionViewHolder(sectionView);
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        try {
            holder.titleView.setText(sections.get(position).getTitle());
            // The status listener lets this grid's filter hide or show this holder's card.
            SectionGridAdapter adapter = new SectionGridAdapter(this, context, sections.get(position).getItems(), new AdapterStatusListener(this, holder));
            // A new grid adapter replaces this holder's previous one so that later searches reach it.
            if (holder.gridAdapter != null) {
                gridAdapters.remove(holder.gridAdapter);
            }
            holder.gridAdapter = adapter;
            // Together with the removal above, gridAdapters holds at most one adapter per holder,
            // so rebinding a row does not make it filter twice.
            gridAdapters.add(adapter);
            holder.gridView.setAdapter(adapter);
            holder.gridView.setVerticalScrollBarEnabled(false);
            // Expanded mode makes the grid measure its full height, so the outer RecyclerView does
            // the scrolling instead of the grid.
            holder.gridView.setExpanded(true);

            if (colorScheme != null) {
                // Type 0 takes the primary color, 1 the secondary and any other value the
                // tertiary; Color.parseColor throws on a malformed string, which lands in the
                // catch below.
                if(sections.get(position).getType() == 0) {
                    holder.gridView.setBackgroundColor(Color.parseColor(colorScheme.getPrimaryColor()));
                }
                else if (sections.get(position).getType() == 1){
                    holder.gridView.setBackgroundColor(Color.parseColor(colorScheme.getSecondaryColor()));
                }
                else {
                    holder.gridView.setBackgroundColor(Color.parseColor(colorScheme.getTertiaryColor()));
                }
            }

            // The image depends on row position, not section type: row 0 gets modules, row 1
            // activities, every later row analysis.
            if(position == 0){
                holder.backgroundView.setBackground(ContextCompat.getDrawable(context,R.drawable.modules));
            }else if(position == 1){
                holder.backgroundView.setBackground(ContextCompat.getDrawable(context,R.drawable.activities));
            }else{
                holder.backgroundView.setBackground(ContextCompat.getDrawable(context,R.drawable.analysis));
            }
        }
        catch (Exception e){
            // On any failure the error is only printed and the remaining steps of this bind are
            // skipped.
            e.printStackTrace();
        }
    }

    /**
     * Receives the value the grid passes on a click, which is the clicked item's icon resource id,
     * not a position.
     */
    public abstract void onGridItemClick(int position);

    @Override
    public int getItemCount() {
        return sections.size();
    }

    /**
     * Although declared below the constructor, this field is initialized before the constructor
     * body runs, so the search lambda always finds a list.
     */
    ArrayList<DashboardGridAdapter> gridAdapters = new ArrayList<>();

    /**
     * Keeps the views of one section row plus the grid adapter currently bound to it, so a rebind
     * can drop that adapter from gridAdapters.
     */
    class SectionViewHolder extends RecyclerView.ViewHolder{

        TextView titleView;
        private CustomGridView gridView;
        private ImageView backgroundView;
        CardView cardContainer;
        DashboardGridAdapter gridAdapter;
        SectionViewHolder(View itemView) {
            super(itemView);
            gridView = itemView.findViewById(R.id.gvDashboardGrid);
            titleView = itemView.findViewById(R.id.tvDashboardTitle);
            backgroundView = itemView.findViewById(R.id.imgGridBackground);
            cardContainer = itemView.findViewById(R.id.cardViewModuleContainer);
        }
    }
}
