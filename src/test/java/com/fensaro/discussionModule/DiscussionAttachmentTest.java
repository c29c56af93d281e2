package com.fensaro.discussionModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fensaro.discussionModule.Adapter.SliderImageViewPager;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * A discussion's attachments, from the attachment row or "+N more" of the discussion's details
 * (DiscussionDetails hands on the discussion's dis_attachments as "attachmentArray"): pictures open in the slider,
 * other files are downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscussionAttachmentTest {

    static DiscussionAttachment open() throws Exception {
        JSONArray files = AddDiscussionTest.api("get_descussion_details", "institute_user_id", "103", "discussion_id", "1",
                "api_key", "123").getJSONObject("data").getJSONArray("dis_attachments");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscussionAttachment.class).putExtra("attachmentArray", files.toString());
        return Robolectric.buildActivity(DiscussionAttachment.class, intent).setup().get();
    }

    @Test
    public void aPictureOpensInTheSlider() throws Exception {
        SignIn.as(SignIn.User.STUDENT);
        DiscussionAttachment activity = open();
        ListView list = activity.attachmentList;
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("volcano.png", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tvElementAttechmentName)).getText().toString());

        Shadows.shadowOf(list).performItemClick(0);
        Intent slider = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SliderImageViewPager.class.getName(), slider.getComponent().getClassName());
        SliderImageViewPager pager = Robolectric.buildActivity(SliderImageViewPager.class, slider).setup().get();
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void aDocumentIsDownloaded() throws Exception {
        SignIn.as(SignIn.User.STUDENT);
        DiscussionAttachment activity = open();

        Shadows.shadowOf(activity.attachmentList).performItemClick(1);

        // the download is asked for, but the DownloadManager refuses the app's folder (no standard public directory
        // from API 29): the user is told it failed
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.download_started_)));
        assertEquals(activity.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
    }
}
