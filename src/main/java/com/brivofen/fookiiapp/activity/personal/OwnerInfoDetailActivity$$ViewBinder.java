/*
 * Binds the owner-detail edit layout. It stores the title, submit text, edit field and delete
 * icon, and wires three click targets (submit text, delete icon, back area) plus a text watcher on
 * the edit field to the activity's handlers. The submit text and the delete icon each serve as
 * both a stored field and a click source from a single lookup. bind needs the inflated layout and
 * throws on a missing or wrongly typed view. unbind nulls the four fields but leaves the watcher
 * and listeners on the views.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class OwnerInfoDetailActivity$$ViewBinder<T extends OwnerInfoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    // The lookup description names both the field and the method, so a missing view is reported
    // against each.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'commitTxt' and method 'comitBtnClick'");
    target.commitTxt = finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'commitTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comitBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.zj_owner_info_detail_edit, "field 'ownerInfoEdit' and method 'editTextChange'");
    target.ownerInfoEdit = finder.castView(view, R.id.zj_owner_info_detail_edit, "field 'ownerInfoEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editTextChange();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.zj_owner_info_detail_delete_img, "field 'deleteImg' and method 'deleteEditContent'");
    target.deleteImg = finder.castView(view, R.id.zj_owner_info_detail_delete_img, "field 'deleteImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteEditContent();
      }
    });
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackBtn();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.commitTxt = null;
    target.ownerInfoEdit = null;
    target.deleteImg = null;
  }
}
