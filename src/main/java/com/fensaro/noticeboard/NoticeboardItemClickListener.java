/*
 * Opens NoticeboardDetailActivity for a tapped notice, copying its title, description and full
 * image path into extras.
 */
package com.fensaro.noticeboard;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class NoticeboardItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final NoticeboardActivity activity;

	NoticeboardItemClickListener(NoticeboardActivity noticeboardActivity) {
		activity = noticeboardActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes activity.notices directly; this matches the rows because NoticeAdapter
		// is built on that same list.
		Intent intent = new Intent(activity.context,
				NoticeboardDetailActivity.class);
		intent.putExtra("nb_title", activity.notices
				.get(position).getTitle());
		intent.putExtra("nb_desc", activity.notices
				.get(position).getDescription());
		intent.putExtra("full_image_path",
				activity.notices.get(position)
						.getFullImagePath());
		activity.startActivity(intent);
	}
}
