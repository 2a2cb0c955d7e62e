/*
 * Binds BindHouseActivity's views to its fields and click handlers. bind looks up four views by id
 * and casts them into titleText, commitTxt, ownerNameEdit and bindCodeEdit. It also attaches click
 * listeners: the right-hand text calls bindHouseByErCode and the left layout calls comebackClick.
 * A missing view makes findRequiredView fail with the quoted description, and unbind clears the
 * four fields.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class BindHouseActivity$$ViewBinder<T extends BindHouseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'commitTxt' and method 'bindHouseByErCode'");
    target.commitTxt = finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'commitTxt'");
    // The debouncing listener lets a quick burst of taps trigger a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindHouseByErCode();
      }
    });
    view = finder.findRequiredView(source, R.id.zizaa_house_bind_name_edit, "field 'ownerNameEdit'");
    target.ownerNameEdit = finder.castView(view, R.id.zizaa_house_bind_name_edit, "field 'ownerNameEdit'");
    view = finder.findRequiredView(source, R.id.ziizaa_house_bind_code_edit, "field 'bindCodeEdit'");
    target.bindCodeEdit = finder.castView(view, R.id.ziizaa_house_bind_code_edit, "field 'bindCodeEdit'");
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.comebackClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.titleText = null;
    target.commitTxt = null;
    target.ownerNameEdit = null;
    target.bindCodeEdit = null;
  }
}
