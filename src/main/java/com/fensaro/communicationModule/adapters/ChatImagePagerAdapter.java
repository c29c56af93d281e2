/*
 * ViewPager adapter that shows one page per image URL in images. instantiateItem inflates a page,
 * starts a circular spinner, keeps it as the page's tag and uses it as Glide's placeholder while
 * the image loads. ChatImageLoadListener stops the spinner when the image is ready, and
 * destroyItem stops it when the page is removed. The page view is itself the key object, which
 * isViewFromObject checks by equality.
 */
package com.fensaro.communicationModule.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.fensaro.galleryModule.slider.TouchImageView;
import com.school365.csi.R;

import java.util.ArrayList;

public class ChatImagePagerAdapter extends PagerAdapter {
	private Context context;

	private LayoutInflater inflater;

	private ArrayList<String> images;

	public ChatImagePagerAdapter(Context context, ArrayList<String> images) {
		this.context = context;
		this.images=images;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public void destroyItem(ViewGroup view, int position, Object object) {
		// object is the page view returned by instantiateItem. Its spinner is stopped and the
		// view removed.
		stopSpinner((View) object);
		view.removeView((View) object);
	}

	/**
	 * Stops the spinner that instantiateItem keeps as the tag of a page view, if it has one.
	 */
	static void stopSpinner(View page) {
		Object spinner = page.getTag();
		if (spinner instanceof CircularProgressDrawable) {
			((CircularProgressDrawable) spinner).stop();
		}
	}

	@Override
	public int getCount() {
		// The list is kept by reference, so the count follows its current size.
		return images.size();
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		View imageLayout = inflater.inflate(R.layout.single_chat_image_viewpager_item, view, false);
		TouchImageView imgContentChat = (TouchImageView) imageLayout.findViewById(R.id.imgContentChat);
		ImageView loadimgContentChat = (ImageView) imageLayout.findViewById(R.id.loadimgContentChat);



		CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
		circularProgressDrawable.setStrokeWidth(5f);
		circularProgressDrawable.setCenterRadius(30f);
		circularProgressDrawable.start();
		// The tag is how stopSpinner finds this spinner later without another field.
		imageLayout.setTag(circularProgressDrawable);

		RequestManager requestManager = Glide.with(context);
		// The spinner becomes the placeholder through the manager's default options before load is
		// called, so the request built next picks it up.
		requestManager.applyDefaultRequestOptions(new RequestOptions().placeholder(circularProgressDrawable));
		RequestBuilder<Drawable> requestBuilder = requestManager.load(images.get(position));
		requestBuilder.listener(new ChatImageLoadListener(this, loadimgContentChat, imgContentChat));
		requestBuilder.into(loadimgContentChat);


		view.addView(imageLayout, 0);
		return imageLayout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {}

	@Override
	public Parcelable saveState() {
		// Returning null here and ignoring restoreState means no pager state is kept; pages are
		// rebuilt from images when needed.
		return null;
	}

}
