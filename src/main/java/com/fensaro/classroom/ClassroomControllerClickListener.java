package com.fensaro.classroom;

import android.view.View;

class ClassroomControllerClickListener
  implements View.OnClickListener
{
  final ClassSearchController fragment;

  ClassroomControllerClickListener(ClassSearchController paramClassListFragment) {
    this.fragment = paramClassListFragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // Any click starts class creation, and the clicked view is ignored.
    this.fragment.createClass();
  }
}
