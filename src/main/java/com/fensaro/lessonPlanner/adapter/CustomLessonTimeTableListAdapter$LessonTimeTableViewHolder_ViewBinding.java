/*
 * Connects a timetable row's view holder to its layout: the constructor looks up each required
 * child view by id in the inflated row and stores it in the holder's fields, and unbind clears
 * them. ButterKnife.bind in the holder's constructor finds this class by its name, so renaming
 * either side breaks the link.
 */
package com.fensaro.lessonPlanner.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class CustomLessonTimeTableListAdapter$LessonTimeTableViewHolder_ViewBinding implements Unbinder {
  private CustomLessonTimeTableListAdapter.LessonTimeTableViewHolder target;

  public CustomLessonTimeTableListAdapter$LessonTimeTableViewHolder_ViewBinding(CustomLessonTimeTableListAdapter.LessonTimeTableViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the row or its view has another type,
    // so every id here must exist in the row layout with the named type.
    target.txtTimeTableTiming = Utils.findRequiredViewAsType(source, R.id.txtTimeTableTiming, "field 'txtTimeTableTiming'", TextView.class);
    target.txtTimeTableSubjectName = Utils.findRequiredViewAsType(source, R.id.txtTimeTableSubjectName, "field 'txtTimeTableSubjectName'", TextView.class);
    target.recyclerViewTopicData = Utils.findRequiredViewAsType(source, R.id.recyclerViewTopicData, "field 'recyclerViewTopicData'", RecyclerView.class);
    target.txtClassworkData = Utils.findRequiredViewAsType(source, R.id.txtClassworkData, "field 'txtClassworkData'", TextView.class);
    target.txtHomeworkData = Utils.findRequiredViewAsType(source, R.id.txtHomeworkData, "field 'txtHomeworkData'", TextView.class);
    target.linearTimeTableDataContainer = Utils.findRequiredViewAsType(source, R.id.linearTimeTableDataContainer, "field 'linearTimeTableDataContainer'", LinearLayout.class);
    target.linearTimeTableParent = Utils.findRequiredViewAsType(source, R.id.linearTimeTableParent, "field 'linearTimeTableParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomLessonTimeTableListAdapter.LessonTimeTableViewHolder target = this.target;
    // A second unbind call fails here, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.txtTimeTableTiming = null;
    target.txtTimeTableSubjectName = null;
    target.recyclerViewTopicData = null;
    target.txtClassworkData = null;
    target.txtHomeworkData = null;
    target.linearTimeTableDataContainer = null;
    target.linearTimeTableParent = null;
  }
}
