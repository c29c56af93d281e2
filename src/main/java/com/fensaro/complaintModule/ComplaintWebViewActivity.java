/*
 * Hosts the complaint web form. onCreate installs the toolbar as the action bar, sets its title
 * and wires its navigation icon to back. On first creation it also puts a ComplaintWebViewFragment
 * into the container view.
 */
package com.fensaro.complaintModule;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.FragmentTransaction;

import com.fensaro.activity.BaseActivity;
import com.school365.csi.R;

public class ComplaintWebViewActivity extends BaseActivity {
    private static final String TAG = "ComplaintWebViewActivity";
    private Toolbar complaintToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_web_view);

        complaintToolbar = findViewById(R.id.grievanceToolbar);
        setSupportActionBar(complaintToolbar);
        setTitle(R.string.add_complaint);
        complaintToolbar.setNavigationOnClickListener(new ComplaintBackClickListener(ComplaintWebViewActivity.this));
        // On recreation the fragment manager restores the earlier fragment by itself, so adding
        // one only when there is no saved state keeps a second copy out of the container.
        if (savedInstanceState == null) {
            Log.v(TAG, "MainFragment Creation");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, new ComplaintWebViewFragment());
            transaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, home or not, so no selection reaches the base class.
        return true;
    }

}
