/*
 * Hosts MaterialStoreFragment under a toolbar with an up button, forwarding the guest id only when
 * the launching intent marks the user as a guest.
 */
package com.fensaro.guestModule;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.materialstore.MaterialStoreFragment;
import com.school365.csi.R;

public class GuestUserMaterialStoreActivity extends BaseActivity {
    private Toolbar toolbar;
    private String guestId;
    private void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.container, fragment);
        fragmentTransaction.commit();

    }

    private void setUpToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_user_material_store);
        setUpToolbar();

        // guestId is read only when data equals "forGuestUser", ignoring case; otherwise it stays
        // null and the fragment gets empty arguments.
        if (getIntent().getStringExtra("data") != null && getIntent().getStringExtra("data").equalsIgnoreCase("forGuestUser")) {
            guestId = (getIntent()).getStringExtra("guestId");
        }

        Bundle args = new Bundle();

        if (guestId != null && !guestId.isEmpty()) {
            args.putString("data", "forGuestUser");
            args.putString("guestId", guestId);

        }

        Fragment fragment = new MaterialStoreFragment();
        fragment.setArguments(args);
        // On recreation the fragment manager restores the earlier fragment, so adding only when
        // savedInstanceState is null avoids stacking a second copy in the container; the fragment
        // built above is then discarded.
        if (savedInstanceState == null) showFragment(fragment);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow finishes the activity rather than navigating to a parent.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

}
