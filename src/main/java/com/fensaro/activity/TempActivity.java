/*
 * Keeps a bottom-sheet card hidden until the floating action button expands it, and places a
 * FilterDataFragment in frameContainer. onCreate binds the views with Butter Knife, then
 * setupBottomSheet hides the sheet and adds the fragment. After that, the toolbar is set as the
 * action bar and the button is wired.
 */
package com.fensaro.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.fensaro.fragment.FilterDataFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.school365.csi.R;

public class TempActivity extends AppCompatActivity {

    Toolbar toolbar;
    FloatingActionButton fab;
    FrameLayout frameContainer;
    CardView cardViewBottomSheet;
    private BottomSheetBehavior bottomSheetBehavior;


    private void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frameContainer, fragment);
        fragmentTransaction.commit();
    }

    private void setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(cardViewBottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // Adds the fragment only when the container is empty, so after re-creation the fragment
        // restored by the fragment manager is not added a second time.
        if (getSupportFragmentManager().findFragmentById(R.id.frameContainer) == null) {
            showFragment(new FilterDataFragment());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp);
        ButterKnife.bind(this);
        // setupBottomSheet reads cardViewBottomSheet, so it has to run after ButterKnife.bind
        // fills that field.
        setupBottomSheet();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(view -> bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED));
    }
}
