/*
 * Binds and releases the two views of PublishTypeAdapter.ViewHolder. bind looks up the item image
 * and text as required views by layout id and casts them to the field types. unbind sets both
 * fields back to null.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PublishTypeAdapter$ViewHolder$$ViewBinder<T extends PublishTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.publish_type_item_img, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.publish_type_item_img, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.publish_type_item_text, "field 'textView'");
    target.textView = finder.castView(view, R.id.publish_type_item_text, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.textView = null;
  }
}
