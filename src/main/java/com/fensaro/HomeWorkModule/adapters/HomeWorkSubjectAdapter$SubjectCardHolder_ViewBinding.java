/*
 * Connects each view field of a SubjectCardHolder to its view in the inflated homework card
 * layout, and can later clear those fields again. ButterKnife finds this class by its name when
 * the holder calls ButterKnife.bind, so both the class name and the constructor signature must
 * match what that lookup expects. The constructor runs once for each holder, and unbind may then
 * run once.
 */
package com.fensaro.HomeWorkModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

/**
 * Holds the bound holder until unbind, so a second unbind can be detected.
 */
public class HomeWorkSubjectAdapter$SubjectCardHolder_ViewBinding implements Unbinder {
  private HomeWorkSubjectAdapter.SubjectCardHolder target;

  /**
   * Each lookup below searches source for a layout id and casts the view to the field's type. If
   * the id is absent from the layout, ButterKnife throws IllegalStateException and uses the quoted
   * field description in the message.
   */
  public HomeWorkSubjectAdapter$SubjectCardHolder_ViewBinding(
      HomeWorkSubjectAdapter.SubjectCardHolder target, View source) {
    this.target = target;

    target.txtSubjectName = Utils.findRequiredViewAsType(source, R.id.txtSubjectName, "field 'txtSubjectName'", TextView.class);
    target.rvAttechmentName = Utils.findRequiredViewAsType(source, R.id.rvAttechmentName, "field 'rvAttechmentName'", RecyclerView.class);
    target.cardHomeWork = Utils.findRequiredViewAsType(source, R.id.card_HomeWork, "field 'cardHomeWork'", CardView.class);
    target.edtHWDescription = Utils.findRequiredViewAsType(source, R.id.edtHWDescription, "field 'edtHWDescription'", AppCompatEditText.class);
    target.imgAttechment = Utils.findRequiredViewAsType(source, R.id.imgAttechment, "field 'imgAttechment'", ImageView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.imgEdit, "field 'imgEdit'", ImageView.class);
    target.imgDone = Utils.findRequiredViewAsType(source, R.id.imgDone, "field 'imgDone'", ImageView.class);
    target.txtHomeworkSave = Utils.findRequiredViewAsType(source, R.id.txtHomeworkSave, "field 'txtHomeworkSave'", TextView.class);
    target.txtGivenByData = Utils.findRequiredViewAsType(source, R.id.txtGivenByData, "field 'txtGivenByData'", TextView.class);
    target.linearGivenByContainer = Utils.findRequiredViewAsType(source, R.id.linearGivenByContainer, "field 'linearGivenByContainer'", LinearLayout.class);
    target.linearMediaContainer = Utils.findRequiredViewAsType(source, R.id.linearMediaContainer, "field 'linearMediaContainer'", LinearLayout.class);
    target.lytHomeWorkContainer = Utils.findRequiredViewAsType(source, R.id.lytHomeWorkContainer, "field 'lytHomeWorkContainer'", LinearLayout.class);
    target.imgReport = Utils.findRequiredViewAsType(source, R.id.imgReport, "field 'imgReport'", ImageView.class);
    target.lytBgBorder = Utils.findRequiredViewAsType(source, R.id.lytBgBorder, "field 'lytBgBorder'", LinearLayout.class);
    // viewBottom is declared as a plain View, so this lookup finds the view but does no type cast.
    target.viewBottom = Utils.findRequiredView(source, R.id.viewBottom, "field 'viewBottom'");
    target.txtHomeWorkStatus = Utils.findRequiredViewAsType(source, R.id.txtHomeWorkStatus, "field 'txtHomeWorkStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeWorkSubjectAdapter.SubjectCardHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the holder is released even if a later step throws.
    this.target = null;

    // Nulling each field drops the holder's references to the card's views; any access to these
    // fields after this point gets null.
    target.txtSubjectName = null;
    target.rvAttechmentName = null;
    target.cardHomeWork = null;
    target.edtHWDescription = null;
    target.imgAttechment = null;
    target.imgEdit = null;
    target.imgDone = null;
    target.txtHomeworkSave = null;
    target.txtGivenByData = null;
    target.linearGivenByContainer = null;
    target.linearMediaContainer = null;
    target.lytHomeWorkContainer = null;
    target.imgReport = null;
    target.lytBgBorder = null;
    target.viewBottom = null;
    target.txtHomeWorkStatus = null;
  }
}
