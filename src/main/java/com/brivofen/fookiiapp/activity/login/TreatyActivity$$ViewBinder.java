/*
 * Binds TreatyActivity: stores the centre title TextView in text and makes the left title-bar
 * layout call comebackClick through a debounced listener; unbind clears text only.
 */
package com.brivofen.fookiiapp.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class TreatyActivity$$ViewBinder<T extends TreatyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws when the layout lacks this id, naming field 'text' in the message.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'text'");
    target.text = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'text'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.comebackClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.text = null;
  }
}
