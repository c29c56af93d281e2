/*
 * Handles a click on one classroom row by looking up the class at the position fixed at
 * construction in the adapter's list. Type 2 classes open the paid-class dialog or show a capacity
 * toast; every other type opens the join confirmation.
 */
package com.fensaro.classroom;

import android.view.View;
import android.widget.Toast;

class ClassroomItemClickListener
  implements View.OnClickListener
{
  final ClassRoomListFragment.ClassRoomAdapter adapter;
  final int position;

  ClassroomItemClickListener(ClassRoomListFragment.ClassRoomAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }
  
  @Override
  public void onClick(View view)
  {
    // Items of type 2 are only opened while the classroom still has capacity
    if (this.adapter.classes.get(this.position).getClassType() == 2)
    {
      // This is an exact string match, so only the lowercase text "true" opens the paid dialog;
      // "TRUE" or "yes" leads to the toast.
      if (this.adapter.classes.get(this.position).getCapacityAvailable().equals("true"))
      {
        this.adapter.fragment.showPaidClassDialog(this.adapter.classes.get(this.position), this.adapter.classes.get(this.position).getRoomId());
        return;
      }
      Toast.makeText(this.adapter.fragment.getActivity(), "Classroom capacity reached", Toast.LENGTH_SHORT).show();
      return;
    }
    this.adapter.fragment.showJoinConfirmDialog(this.adapter.classes.get(this.position).getClassId(), this.adapter.classes.get(this.position).getClassName(), this.adapter.classes.get(this.position).getRoomId());
  }
}
