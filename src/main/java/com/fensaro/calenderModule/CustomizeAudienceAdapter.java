/*
 * List adapter for choosing an event audience. Each EventRecord row shows a name, a second line, a
 * picture and up to three check boxes whose states live in the record's allDay, notify and repeat
 * flags. A box is enabled only when a matching field is non-blank: remark for the child box,
 * createdBy for the parent box and owner for the second parent box. Select-all methods and per-row
 * listeners, which receive this adapter and a position, change those flags and refresh the list. A
 * text filter narrows items by description while originalItems keeps the full list; sorting acts
 * on the visible items.
 */
package com.fensaro.calenderModule;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensaro.calenderModule.utill.CircleImageView1;
import com.school365.csi.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CustomizeAudienceAdapter extends BaseAdapter implements
		Filterable {

	/**
	 * Rows are drawn from this list. It starts as the same list object as originalItems; filtering
	 * swaps in a new list that holds the same record objects, so flag changes show in both.
	 */
	List<EventRecord> items;

	private Activity activity;
	private LayoutInflater inflater = null;

	/**
	 * Source list for the filter, also returned by getOriginalItems; only the constructor assigns
	 * it.
	 */
	private List<EventRecord> originalItems;
	private CustomizeAudienceFilter filter;

	/**
	 * When true, getView hides both parent columns and their separators, leaving only the child
	 * box.
	 */
	private boolean hideParents = false;

	private String logTag = "CustomizeAudienceA";

	public CustomizeAudienceAdapter(Activity activity, List<EventRecord> items,
									boolean hideParents) {
		super();
		this.items = items;
		this.activity = activity;
		this.hideParents = hideParents;
		originalItems = items;
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Selecting sets repeat only on visible records with a non-empty owner and leaves the others
	 * as they were; deselecting clears repeat on every visible record. Unlike the other select-all
	 * methods, owner is not trimmed, so an owner made of spaces counts.
	 */
	public void selectAllParent2(boolean selected) {
		for (EventRecord item : items) {
			if (selected) {
				String owner = item.getOwner();
				if (owner != null && !owner.equalsIgnoreCase("")) {
					item.setRepeat(true);
				}
			} else {
				item.setRepeat(false);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Filter getFilter() {
		// The filter is created on the first request and reused afterwards.
		if (filter == null) {
			filter = new CustomizeAudienceFilter();
		}
		return filter;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when the list is filtered or sorted.
		return position;
	}

	/**
	 * Caches a row's views so that recycled rows skip findViewById.
	 */
	class ViewHolder {
		private TextView nameText, cityText;
		private CheckBox childCheckBox, parentCheckBox, addEventCheckBox;
		private CircleImageView1 profileImage;
		private LinearLayout llParent, llParent2;
		private View viewParent1, viewParent2;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder viewHolder;
		// A row is inflated only when there is none to reuse; its holder is carried in the view
		// tag.
		if (view == null) {
			view = inflater.inflate(R.layout.element_customize_audience,
					parent, false);
			viewHolder = new ViewHolder();
			viewHolder.nameText = (TextView) view
					.findViewById(R.id.etElementCustomizeAudienceName);

			viewHolder.cityText = (TextView) view
					.findViewById(R.id.etElementCustomizeAudienceCityName);

			viewHolder.childCheckBox = (CheckBox) view
					.findViewById(R.id.cbElementCustomizeAudienceChild);

			viewHolder.parentCheckBox = (CheckBox) view
					.findViewById(R.id.cbElementCustomizeAudienceParent);

			viewHolder.profileImage = (CircleImageView1) view
					.findViewById(R.id.cvElementCustomizeAudience);

			viewHolder.addEventCheckBox = (CheckBox) view
					.findViewById(R.id.cbAddEventParent2);

			viewHolder.llParent = (LinearLayout) view
					.findViewById(R.id.llElementCustomizeAudienceParent);
			viewHolder.llParent2 = (LinearLayout) view
					.findViewById(R.id.llElementCustomizeAudienceParent2);
			viewHolder.viewParent1 = view.findViewById(R.id.viewParent1);
			viewHolder.viewParent2 = view.findViewById(R.id.viewParent2);

			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		viewHolder.nameText.setText(items.get(position).getDescription());
		viewHolder.cityText.setText(items.get(position).getTime());

		// endDate is handed to Picasso as the picture location; a null or empty value shows the
		// placeholder picture instead.
		if (items.get(position).getEndDate() == null || items.get(position).getEndDate().equalsIgnoreCase("")) {
			viewHolder.profileImage.setImageResource(R.drawable.pic_dummy);
		} else {
			Picasso.with(activity).load(items.get(position).getEndDate()).into(viewHolder.profileImage);
		}

		if (hideParents) {
			// With parents hidden, the child box is still enabled only for a non-blank remark.
			viewHolder.childCheckBox.setEnabled(items.get(position).getRemark() != null
					&& !items.get(position).getRemark().trim().equalsIgnoreCase(""));
			viewHolder.llParent.setVisibility(View.GONE);
			viewHolder.llParent2.setVisibility(View.GONE);
			viewHolder.viewParent1.setVisibility(View.GONE);
			viewHolder.viewParent2.setVisibility(View.GONE);
		} else {
			viewHolder.llParent.setVisibility(View.VISIBLE);
			viewHolder.llParent2.setVisibility(View.VISIBLE);
			viewHolder.viewParent1.setVisibility(View.VISIBLE);
			viewHolder.viewParent2.setVisibility(View.VISIBLE);
			// Every state is set in both directions, because a reused row otherwise keeps what the
			// previous record left.
			if (items.get(position).getRemark() != null
					&& !items.get(position).getRemark().trim()
					.equalsIgnoreCase("")) {
				viewHolder.childCheckBox.setEnabled(true);
			} else {
				viewHolder.childCheckBox.setEnabled(false);
			}

			if (items.get(position).getOwner() != null
					&& !items.get(position).getOwner().equalsIgnoreCase("")) {
				viewHolder.addEventCheckBox.setEnabled(true);
			} else {
				viewHolder.addEventCheckBox.setEnabled(false);
			}
			if (items.get(position).getCreatedBy() != null
					&& !items.get(position).getCreatedBy().trim()
					.equalsIgnoreCase("")) {
				viewHolder.parentCheckBox.setEnabled(true);
			} else {
				viewHolder.parentCheckBox.setEnabled(false);
			}

			if (items.get(position).isRepeat()) {
				viewHolder.addEventCheckBox.setChecked(true);
			} else {
				viewHolder.addEventCheckBox.setChecked(false);
			}

			if (items.get(position).isNotify()) {
				viewHolder.parentCheckBox.setChecked(true);
			} else {
				viewHolder.parentCheckBox.setChecked(false);
			}

			// Listeners are replaced on every bind so that a reused row acts on its current
			// position.
			viewHolder.addEventCheckBox
					.setOnClickListener(new ToggleParentListener(this, position));

			viewHolder.parentCheckBox
					.setOnClickListener(new ToggleChildListener(this, position));

		}

		// The child box reflects allDay in both modes.
		if (items.get(position).isAllDay()) {
			viewHolder.childCheckBox.setChecked(true);
		} else {
			viewHolder.childCheckBox.setChecked(false);
		}

		viewHolder.childCheckBox.setOnClickListener(new ToggleSelectListener(this, position));

		return view;
	}

	/**
	 * Select-all for the parent column. Only records with a non-blank createdBy get notify set.
	 * Deselecting clears notify on all records.
	 */
	public void selectAllParent(boolean selected) {
		for (EventRecord item : items) {
			if (selected) {
				String createdBy = item.getCreatedBy();
				if (createdBy != null && !createdBy.trim().equalsIgnoreCase("")) {
					item.setNotify(true);
				}
			} else {
				item.setNotify(false);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Follows the same rule as selectAllParent, but for the child column. Selecting sets allDay
	 * only where remark is non-blank after trimming; deselecting clears allDay on every visible
	 * record.
	 */
	public void selectAllChild(boolean selected) {
		for (EventRecord item : items) {
			if (selected) {
				String remark = item.getRemark();
				if (remark != null && !remark.trim().equalsIgnoreCase("")) {
					item.setAllDay(true);
				}
			} else {
				item.setAllDay(false);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Matches a case-insensitive substring of each description against originalItems; a null or
	 * empty query returns originalItems itself.
	 */
	private class CustomizeAudienceFilter extends Filter {

		@Override
		protected void publishResults(CharSequence constraint,
									  FilterResults results) {
			// items becomes the result list, so later sorts and select-all calls act only on the
			// matches.
			items = (ArrayList<EventRecord>) results.values;
			notifyDataSetChanged();
		}

		@Override
		protected FilterResults performFiltering(CharSequence searchString) {
			FilterResults results = new FilterResults();

			List<EventRecord> filteredItems = new ArrayList<>();
			if (searchString != null && searchString.length() > 0) {
				for (int i = 0; i < originalItems.size(); i++) {
					// A record whose description is null throws inside the try and is left out,
					// without ending the filter.
					try {
						if (originalItems
								.get(i)
								.getDescription()
								.toLowerCase()
								.contains(
										searchString.toString().toLowerCase())) {
							filteredItems.add(originalItems.get(i));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				results.values = filteredItems;
				results.count = filteredItems.size();
			} else {
				// No query restores the original list object, so items and originalItems are the
				// same list again.
				results.values = originalItems;
				results.count = originalItems.size();
			}
			return results;
		}
	}

	public List<EventRecord> getOriginalItems() {
		return originalItems;
	}

	/**
	 * sortType 0 sorts by count ascending; any other value sorts by description, ignoring case.
	 * Sorting reorders items in place, and items is also originalItems while no filter is active.
	 */
	public void sortItems(int sortType) {
		if (sortType == 0) {
			Collections.sort(items, new CompareByRankComparator());
			notifyDataSetChanged();
		} else {
			Collections.sort(items, new CompareByNameComparator());
			notifyDataSetChanged();
		}

	}

	class CompareByRankComparator implements Comparator<EventRecord> {

		@Override
		public int compare(EventRecord record1, EventRecord record2) {
			// The difference of counts orders ascending: counts 2 and 5 give -3, so 2 comes first.
			return record1.getCount() - record2.getCount();
		}
	}

	class CompareByNameComparator implements Comparator<EventRecord> {
		@Override
		public int compare(EventRecord record1, EventRecord record2) {
			// Names that differ only in case compare equal and keep their relative order, since
			// Collections.sort is stable.
			return record1.getDescription().compareToIgnoreCase(record2.getDescription());
		}
	}
}
