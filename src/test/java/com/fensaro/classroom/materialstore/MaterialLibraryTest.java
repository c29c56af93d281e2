package com.fensaro.classroom.materialstore;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.fensaro.classroom.model.MaterialStore;
import com.fensaro.instituteProfile.Utils.MaterialListOpenViewActivity;
import com.school365.csi.R;
import com.school365.csi.testing.SignIn;
import com.school365.csi.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage.prefs.PrefsHelper;

/** Job 64: a store's materials, as a store card opens them; the premium one stays closed to a free member. */
@RunWith(RobolectricTestRunner.class)
public class MaterialLibraryTest {

    @After
    public void answersArrive() {
        // the list is fetched in onCreate and again in onCreateView, each showing a progress dialog; the first stays up
        Ui.settle(false);
    }

    @Test
    public void freeMemberSeesStoreMaterialsWithPremiumOneClosed() {
        SignIn.as(SignIn.User.STUDENT);
        PrefsHelper.put("is_member", true);
        MaterialStore store = new MaterialStore();
        store.setStoreId("1");
        store.setClassId("11");
        store.setStoreName("Experiments");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHelperActivity.class);
        intent.putExtra("from", 2);
        intent.putExtra("MaterialStoreList", store);
        FragmentHelperActivity activity = Robolectric.buildActivity(FragmentHelperActivity.class, intent).setup().get();

        GridView grid = activity.findViewById(R.id.fragment_material_lv_material);
        View[] premium = {null};
        Ui.waitFor(() -> {
            ListAdapter adapter = grid.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                View row = adapter.getView(i, null, grid);
                TextView name = row.findViewById(R.id.raw_material_list_tv_material_name);
                if (name != null && "Lab safety guide".equals(name.getText().toString())) premium[0] = row;
            }
            return premium[0] != null;
        });
        assertEquals(activity.getString(R.string.status_premium), ((TextView) premium[0].findViewById(R.id.raw_material_list_tv_status)).getText().toString());

        // the free picture, touched where the grid draws it, opens in the library's viewer
        View free = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if ("Volcano model".equals(((TextView) cell.findViewById(R.id.raw_material_list_tv_material_name)).getText().toString())) free = cell;
        }
        Ui.tap(free.findViewById(R.id.raw_material_list_iv_type));
        Ui.waitForStart(activity, MaterialListOpenViewActivity.class);
    }
}
