/*
 * Displays one notice's title, description and image, read from the Intent extras under the keys
 * NoticeboardItemClickListener writes. When the title or description is empty, or no Intent is
 * present, the screen shows a "something went wrong" toast instead of filling the views.
 */
package com.fensaro.noticeboard;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.school365.csi.R;

import com.squareup.picasso.Picasso;

public class NoticeboardDetailActivity extends FragmentActivity {

	private final String logTag = NoticeboardDetailActivity.class
			.getSimpleName();
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_noticeboard_detail);

		context = this;
		if (getIntent() != null) {
			String title = "";
			String desc = "", fullImagePath = "";

			try {
				title = getIntent().getStringExtra("nb_title");
				desc = getIntent().getStringExtra("nb_desc");
				fullImagePath = getIntent().getStringExtra("full_image_path");
			} catch (Exception e) {
				// In the catch, only the title and description are reset; fullImagePath keeps
				// whatever was read before the exception.
				title = "";
				desc = "";
			}

			// Both texts must be non-empty. For example, a notice with a title but an empty
			// description gets only the toast, and its image is not loaded.
			if (!title.equals("") && !desc.equals("")) {
				TextView titleView = (TextView) findViewById(R.id.tvNoticeTitle);
				TextView descView = (TextView) findViewById(R.id.tvNoticeDesc);
				ImageView imageView = (ImageView) findViewById(R.id.ivNoticeImage);

				titleView.setText(title);
				descView.setText(desc);
				Picasso
						.with(context)
						.load(fullImagePath)
						.into(imageView);
			} else
				Toast.makeText(context,
						getString(R.string.msg_something_went_wrong),
						Toast.LENGTH_SHORT).show();

		} else
			Toast.makeText(context,
					getString(R.string.msg_something_went_wrong),
					Toast.LENGTH_SHORT).show();

	}

}
