/*
 * Drawer event listener whose four callbacks are all empty, so attaching it changes no behaviour;
 * the DrawerActivity it holds is never read.
 */
package com.fensaro.activityViews;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

class DrawerListener implements DrawerLayout.DrawerListener {

    final DrawerActivity activity;
    DrawerListener(DrawerActivity act)
    {
        activity = act;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
