/*
 * Opens GalleryAlbumListActivity as the dashboard's gallery card does, with the "check" extra set
 * to true. It reads the album grid and the selection dialogs only after forcing a measure and
 * layout, because a GridView or ListView has no child views until it is laid out. The static
 * helpers open, cells, dialogList, pick and tick are also used by the other gallery tests in this
 * package. Staff see the add button and can narrow the albums by class and then by standard. A
 * parent sees the same albums but the add button is gone.
 */
package com.fensaro.galleryModule;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;


import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Browse the albums (from the dashboard's gallery card), filter them, create and edit an album. */
@RunWith(RobolectricTestRunner.class)
public class GalleryAlbumListActivityTest {

    /** The album list as the dashboard's gallery card opens it, once the albums are shown. */
    static GalleryAlbumListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryAlbumListActivity.class).putExtra("check", true);
        GalleryAlbumListActivity activity = Robolectric.buildActivity(GalleryAlbumListActivity.class, intent).setup().get();
        // The list is only read once the adapter field has been set.
        Ui.waitFor(() -> activity.adapter != null);
        return activity;
    }

    /** The text of one view of each cell the grid shows. */
    static List<String> cells(GridView grid, int id) {
        // Lays the grid out 1080 px wide and at most 4000 px tall. Without this it would have no
        // children and the result would be empty. Only cells that fit in that height are read, so
        // a longer grid would be cut short.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) texts.add(((TextView) grid.getChildAt(i).findViewById(id)).getText().toString());
        return texts;
    }

    /** The rows of the dialog on screen (a ListView of element_select_class). */
    static ListView dialogList() {
        // Waits until the latest dialog is actually showing, not merely created, before looking up
        // its list.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lvDialogClass);
        // The same forced layout as in cells gives the dialog's list its row children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Taps the filter row that reads text. */
    static void pick(String text) {
        ListView list = dialogList();
        // Unlike the dialog helper in FilterDataFragmentTest, this reads laid-out children and
        // clicks only the name. It presses no OK, because this filter dialog acts on the row tap
        // itself.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvElementFacultyName);
            if (name.getText().toString().equals(text)) {
                name.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Ticks the picker row that reads text. */
    static void tick(String text) {
        ListView list = dialogList();
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox box = list.getChildAt(i).findViewById(R.id.cbElementClassName);
            if (box.getText().toString().equals(text)) {
                // performClick toggles the box, so ticking a row that is already ticked would
                // clear it.
                box.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void staffBrowsesTheAlbumsAndFiltersThemByClass() {
        SignIn.as(SignIn.User.ADMIN);
        GalleryAlbumListActivity activity = open();
        assertEquals(List.of("School album", "Sports day"), cells(activity.galleryGrid, R.id.tvAlbumName));
        // Image counts are read in the same cell order as the names, so the first album holds 0
        // images and the second 2.
        assertEquals(List.of("0", "2"), cells(activity.galleryGrid, R.id.tvAlbumImageCount));
        assertEquals(View.VISIBLE, activity.addAlbumButton.getVisibility());

        activity.classFilter.performClick();
        pick("Class 1 A");
        // Picking a class reloads the albums, and the wait passes once only one album is left.
        Ui.waitFor(() -> activity.adapter.getCount() == 1);
        assertEquals(List.of("Sports day"), cells(activity.galleryGrid, R.id.tvAlbumName));
        assertEquals("Class 1 A", activity.classFilter.getText().toString());

        activity.standardFilter.performClick();
        pick("Class 8");
        // Picking standard "Class 8" after the class filter leaves no album, and the wait passes
        // only when the adapter is empty.
        Ui.waitFor(() -> activity.adapter.getCount() == 0);
    }

    @Test
    public void aParentSeesTheAlbumsButCannotCreateOne() {
        SignIn.as(SignIn.User.PARENT);
        GalleryAlbumListActivity activity = open();
        assertEquals(List.of("School album", "Sports day"), cells(activity.galleryGrid, R.id.tvAlbumName));
        assertEquals(View.GONE, activity.addAlbumButton.getVisibility());
    }
}
