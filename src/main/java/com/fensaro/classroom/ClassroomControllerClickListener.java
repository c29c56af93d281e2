/*
 * Routes a click to createClass on the ClassSearchController given at construction; the clicked
 * view is not used.
 */
package com.fensaro.classroom;

import android.view.View;

class ClassroomControllerClickListener
  implements View.OnClickListener
{
  final ClassSearchController fragment;

  ClassroomControllerClickListener(ClassSearchController controller) {
    this.fragment = controller;
  }
  
  @Override
  public void onClick(View view)
  {
    this.fragment.createClass();
  }
}
