/*
 * Looks up the six views of the class-teacher layout in a root view and assigns them to
 * ClassTeacherFragment's fields. unbind sets those fields back to null. Each lookup is a required
 * lookup, so a missing id or a view of the wrong type fails while binding instead of later.
 */
package com.fensaro.userSummery.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class ClassTeacherFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks this binding as already used up.
   */
  private ClassTeacherFragment target;

  public ClassTeacherFragment_ViewBinding(ClassTeacherFragment target, View source) {
    this.target = target;

    // The string argument names the field in the exception raised if the id is absent or the view
    // has another type.
    target.recycleViewClassTeacher = Utils.findRequiredViewAsType(source, R.id.recycleViewClassTeacher, "field 'recycleViewClassTeacher'", RecyclerView.class);
    target.recycleViewSubjectTeacher = Utils.findRequiredViewAsType(source, R.id.recycleViewSubjectTeacher, "field 'recycleViewSubjectTeacher'", RecyclerView.class);
    target.txtNoClassTeacherFound = Utils.findRequiredViewAsType(source, R.id.txtNoClassTeacherFound, "field 'txtNoClassTeacherFound'", TextView.class);
    target.txtNoSubTeacherFound = Utils.findRequiredViewAsType(source, R.id.txtNoSubTeacherFound, "field 'txtNoSubTeacherFound'", TextView.class);
    target.llnoClassTeacher = Utils.findRequiredViewAsType(source, R.id.llnoClassTeacher, "field 'llnoClassTeacher'", LinearLayout.class);
    target.llnoSubjectTeacher = Utils.findRequiredViewAsType(source, R.id.llnoSubjectTeacher, "field 'llnoSubjectTeacher'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassTeacherFragment target = this.target;
    // A binding can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The callback's null check on recycleViewClassTeacher relies on this assignment to detect a
    // view that is gone.
    target.recycleViewClassTeacher = null;
    target.recycleViewSubjectTeacher = null;
    target.txtNoClassTeacherFound = null;
    target.txtNoSubTeacherFound = null;
    target.llnoClassTeacher = null;
    target.llnoSubjectTeacher = null;
  }
}
