package com.fensaro.calenderModule.ParentDashboardNew;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.school365.csi.R;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The dashboard's image slider: one page per picture of the institute album (a video shows its thumbnail).
 */
public class ImagePagerAdapter extends PagerAdapter {

    private final DashboardActivity activity;
    private final JSONArray images;

    public ImagePagerAdapter(DashboardActivity activity, JSONArray images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        JSONObject image = images.optJSONObject(position);
        String url = image == null ? "" : ("video".equalsIgnoreCase(image.optString("type")) ? image.optString("thumb_path") : image.optString("name"));
        if (!url.isEmpty()) {
            Picasso.with(activity).load(url).placeholder(R.drawable.progress_animation).into(imageView);
        }
        container.addView(imageView, 0);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
