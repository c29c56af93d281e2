/*
 * Ties the calendar screen's navigation drawer to its toolbar and rebuilds the options menu
 * whenever the drawer opens or closes.
 */
package com.fensaro.calenderModule;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

class CalendarDrawerToggle extends ActionBarDrawerToggle {
	final CalendarActivity calendarActivity;

	CalendarDrawerToggle(CalendarActivity owner, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescRes, int closeDescRes) {
		super(activity, drawerLayout, toolbar, openDescRes, closeDescRes);
		calendarActivity = owner;
	}

	@Override
	public void onDrawerClosed(View view) {
		// Closing the drawer also closes the activity's action menu, and invalidateOptionsMenu
		// makes Android rebuild the options menu for the closed state.
		calendarActivity.closeActionMenu();
		calendarActivity.invalidateOptionsMenu();
	}

	@Override
	public void onDrawerOpened(View view) {
		super.onDrawerOpened(view);
		calendarActivity.invalidateOptionsMenu();
	}
}
