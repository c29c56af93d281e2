package com.fensaro.instituteProfile.Utils;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.fensaro.model.DownloadFileModel;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The class material list's viewer (opened by MaterialListFragment with the materials and the tapped position): a
 * page per material, and the action button of the page shown (play for a video link, none for an image).
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialListOpenViewActivityTest {

    @Test
    public void theActionButtonFollowsThePageShown() {
        SignIn.as(SignIn.User.STUDENT);
        ArrayList<DownloadFileModel> materials = new ArrayList<>();
        materials.add(new DownloadFileModel("chart.jpg", "", "images", "https://school-portal.example/uploads/1/chart.jpg"));
        materials.add(new DownloadFileModel("lesson", "", "link", "https://www.youtube.com/watch?v=abc123"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaterialListOpenViewActivity.class);
        intent.putExtra("attachmentdata", materials);
        intent.putExtra("position", 1);
        MaterialListOpenViewActivity viewer = Robolectric.buildActivity(MaterialListOpenViewActivity.class, intent).setup().get();

        assertEquals(2, viewer.scrollGalleryView.getViewPager().getAdapter().getCount());
        assertEquals(1, viewer.scrollGalleryView.getCurrentItem());
        assertEquals(View.VISIBLE, viewer.imgActionPlayDownload.getVisibility());

        viewer.scrollGalleryView.getViewPager().setCurrentItem(0);
        Ui.waitFor(() -> viewer.imgActionPlayDownload.getVisibility() == View.GONE);
    }
}
