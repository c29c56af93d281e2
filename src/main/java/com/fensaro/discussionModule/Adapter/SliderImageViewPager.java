/*
 * Full-screen pager for the image attachments passed in the intent. onCreate reads the attachment
 * list from the "path" extra as a JSON array and keeps only image entries. It opens on the entry
 * whose attachment_file matches the "attachment_file" extra. ImagePagerAdapter builds each page
 * from a local copy under postDir when one exists, or else from the server. PagerChangeListener
 * updates the title counter and downloadNeeded as pages scroll, and the download menu item queues
 * the current page's file with DownloadManager.
 */
package com.fensaro.discussionModule.Adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.galleryModule.slider.TouchImageView;
import com.school365.csi.R;

import app.storage.prefs.PrefsHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SliderImageViewPager extends BaseActivity
{
    private ViewPager pager;
    private TouchImageView currentImage;
    /**
     * Index, within the filtered image list, of the attachment the screen opens on; it stays 0
     * when no entry matches.
     */
    int currentIndex = 0;
    /**
     * Back returns RESULT_OK only when this is true.
     */
    boolean hasChanges = false;
    JSONArray attachments;

    /**
     * Set by PagerChangeListener to whether the scrolled page's file is missing locally.
     */
    Boolean downloadNeeded = true;


    /**
     * Local folder for downloaded attachments, built from the posted_by preference once, when the
     * activity object is constructed and before onCreate.
     */
    String postDirPath = CommonUtil.getDownloadBasePath() + PrefsHelper.get("posted_by","") + "/";
    final File postDir = new File(postDirPath);

    public void onBackPressed()
    {
        if (hasChanges)
            setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_pager);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         pager = (ViewPager)findViewById(R.id.pager);


        if (getIntent().getStringExtra("path") != null)
        {
            try
            {
                // The "path" extra holds the whole attachment list as a JSON array string, not a
                // file path.
                JSONArray m = new JSONArray(getIntent().getStringExtra("path"));


                attachments = new JSONArray();



                // Keep only image attachments and remember where the selected one lands
                for (int i = 0; i < m.length(); i++)
                {

                    JSONObject attachment = m.optJSONObject(i);
                    if (attachment.optString("attachment_type").trim().equalsIgnoreCase("image")
                            || attachment.optString("attachment_type").trim().equalsIgnoreCase("images"))
                    {
                        // The index is read before put, so it is the position the match is about
                        // to take. Entries image a, video b, image c with c selected give index 1.
                        // If several names match, the last one wins.
                        if (getIntent().getStringExtra("attachment_file").equalsIgnoreCase(attachment.optString("attachment_file")))
                            currentIndex = attachments.length();
                        attachments.put(attachment);
                    }
                }

                ImagePagerAdapter adapter=new ImagePagerAdapter(this,attachments);
                pager.setAdapter(adapter);

                    // Keeps one page on each side of the current page built.
                    pager.setOffscreenPageLimit(1);

                    pager.addOnPageChangeListener(new PagerChangeListener(this));
                pager.setCurrentItem(currentIndex);

            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }

        }

    }

    private MenuItem downloadItem;

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_download, menu);
        // The menu is inflated again each time PagerChangeListener calls invalidateOptionsMenu.
        downloadItem = menu.findItem(R.id.exam_download);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.exam_download:
                // The item stays hidden until the menu is next rebuilt, and a page scroll triggers
                // that rebuild.
                item.setVisible(false);
                Toast.makeText(this, R.string.download_started_, Toast.LENGTH_LONG).show();
                initContexts();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void initContexts()
    {
        try
        {
            // Uses the attachment of the page that is shown now.
            JSONObject attachment = attachments.optJSONObject(pager.getCurrentItem());

            // Spaces in the file name become %20: attachment_url "u/" and file "a b.jpg" give
            // "u/a%20b.jpg".
            String attachmentUrl = attachment.optString("attachment_url") + attachment.optString("attachment_file").replace(" ", "%20");
            String postDirPath = CommonUtil.getDownloadBasePath() + PrefsHelper.get("posted_by","") + "/";

            File postDir = new File(postDirPath);
            File attachmentFile = new File(postDir, attachment.optString("attachment_file"));

            Toast.makeText(this, R.string.download_started_, Toast.LENGTH_SHORT).show();
            DownloadManager.Request req = new DownloadManager.Request(Uri.parse(attachmentUrl));
            req.setTitle(getResources().getString(R.string.app_name));
            req.setDescription(getString(R.string.file_is_being_downloaded));
            req.allowScanningByMediaScanner();
            req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            if (!postDir.isDirectory()) postDir.mkdirs();
            // The request writes into getDownloadDirName + posted_by in external public storage,
            // with attachment_file as the file name.
            req.setDestinationInExternalPublicDir(CommonUtil.getDownloadDirName((Context) this) + PrefsHelper.get("posted_by",""), attachment.optString("attachment_file"));
            DownloadManager downloader = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            downloader.enqueue(req);

        }
        catch (Exception e)
        {
            // Any failure is logged and reported to the user. This includes a missing attachment at
            // the current index or a null attachments array.
            e.printStackTrace();
            Toast.makeText(this, R.string.download_failed, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds one page per image: a full-size RelativeLayout wrapping a TouchImageView, and that
     * layout is returned as the page key.
     */
    public class ImagePagerAdapter  extends PagerAdapter
    {
        private JSONArray attachments;
        Activity activity;

        public ImagePagerAdapter(Activity activity,JSONArray attachments)
        {
            this.attachments = attachments;
            this.activity = activity;

        }

        @Override
        public int getCount()
        {
            // Counts the list passed in, which onCreate supplies as the same filtered array the
            // outer field holds.
            return attachments.length();
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            // The layout returned by instantiateItem is the key, so an identity comparison matches
            // each page to its view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            final RelativeLayout layout = new RelativeLayout(activity);
            layout.setLayoutParams(params);

            // Overwritten on every page build, so it refers to the page built most recently. With
            // offscreen pages, that may not be the page on screen.
            currentImage = new TouchImageView(activity);
            currentImage.setLayoutParams(params);


            JSONObject attachment = SliderImageViewPager.this.attachments.optJSONObject(position);

            // Prefer the already downloaded copy, otherwise load from the server
            File attachmentFile = new File(postDir, attachment.optString("attachment_file"));
            if (attachmentFile.exists())
            {


                currentImage.setImageBitmap(CommonUtil.decodeBitmap(attachmentFile));



            }
            else
            {
                // Remote pages load attachment_url as it is, with a progress placeholder.
                RequestCreator rc = Picasso.with(activity).load(attachment.optString("attachment_url"));
                rc.placeholder(R.drawable.progress_animation);
                rc.into(currentImage);
            }




            layout.addView(currentImage);
            container.addView(layout, 0);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            // Removes the wrapper layout that instantiateItem added.
            container.removeView((View) object);
        }
    }



}
