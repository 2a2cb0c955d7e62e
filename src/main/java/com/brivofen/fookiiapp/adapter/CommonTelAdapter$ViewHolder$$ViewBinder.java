/*
 * Attaches the star button, title, number text and clickable frame of a
 * CommonTelAdapter.ViewHolder to its fields, and detaches them in unbind.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class CommonTelAdapter$ViewHolder$$ViewBinder<T extends CommonTelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id in source and cast to its field's type; findRequiredView fails with
   * the quoted field name if the row layout lacks that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_sort_button, "field 'sortCheck'");
    target.sortCheck = finder.castView(view, R.id.common_sort_button, "field 'sortCheck'");
    view = finder.findRequiredView(source, R.id.common_tel_title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.common_tel_title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.common_tel_number_text, "field 'telNumText'");
    target.telNumText = finder.castView(view, R.id.common_tel_number_text, "field 'telNumText'");
    view = finder.findRequiredView(source, R.id.common_tel_img_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.common_tel_img_layout, "field 'layout'");
  }

  /**
   * Nulls all four fields so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.sortCheck = null;
    target.titleText = null;
    target.telNumText = null;
    target.layout = null;
  }
}
