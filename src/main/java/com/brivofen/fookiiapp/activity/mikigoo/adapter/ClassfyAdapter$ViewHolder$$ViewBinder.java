/*
 * Binds the title and content TextViews of ClassfyAdapter's group-row holder by id, failing if
 * either id is absent in the row, and unbind clears both fields.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class ClassfyAdapter$ViewHolder$$ViewBinder<T extends ClassfyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");

    target.content = finder.castView(finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.content = null;
  }
}
