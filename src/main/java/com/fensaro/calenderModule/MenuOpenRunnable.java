package com.fensaro.calenderModule;

import com.github.clans.fab.FloatingActionMenu;

/**
 * Posted so that open(true) is called on the held FloatingActionMenu later, not immediately.
 */
class MenuOpenRunnable implements Runnable
{
  final CalendarActivity calendarActivity;
  final FloatingActionMenu menu;
  
  MenuOpenRunnable(CalendarActivity calendarActivity, FloatingActionMenu menu)
  {
    this.calendarActivity = calendarActivity;
    this.menu = menu;
  }
  
  @Override
  public void run()
  {
    this.menu.open(true);
  }
}
