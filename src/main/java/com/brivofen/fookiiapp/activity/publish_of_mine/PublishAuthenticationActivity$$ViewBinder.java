/*
 * Binds PublishAuthenticationActivity's views to its fields and click handlers. bind finds each
 * required view by id in source, casts it into the matching target field, and attaches debounced
 * listeners that all forward to target.onClick. unbind clears the five field references. bind must
 * run before the activity reads any of these fields.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

// Generated code from Butter Knife. Do not modify!
public class PublishAuthenticationActivity$$ViewBinder<T extends PublishAuthenticationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from the inflated layout, and the description
   * string names the field or method that needed it, so every id here must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'rightTxt'");
    target.rightTxt = finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'rightTxt'");
    view = finder.findRequiredView(source, R.id.publish_authentication_upload_img, "field 'imageView' and method 'onClick'");
    target.imageView = finder.castView(view, R.id.publish_authentication_upload_img, "field 'imageView'");
    // The debouncing listener drops a click that follows another too quickly, so a double tap on
    // the image opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.publish_authentication_name_edit, "field 'nameEdit'");
    target.nameEdit = finder.castView(view, R.id.publish_authentication_name_edit, "field 'nameEdit'");
    view = finder.findRequiredView(source, R.id.publish_authentication_number_edit, "field 'numberEdit'");
    target.numberEdit = finder.castView(view, R.id.publish_authentication_number_edit, "field 'numberEdit'");
    // The back and post layouts are only click sources and get no field, so the activity cannot
    // reach them except through the View passed to onClick.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pub_right_txt_titlebar_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.rightTxt = null;
    target.imageView = null;
    target.nameEdit = null;
    target.numberEdit = null;
  }
}
