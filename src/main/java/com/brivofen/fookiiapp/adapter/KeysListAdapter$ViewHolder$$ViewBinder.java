/*
 * Connects the title and key TextViews of a key row to the matching ViewHolder fields by id, and
 * unbind sets both back to null.
 */
package com.brivofen.fookiiapp.adapter;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class KeysListAdapter$ViewHolder$$ViewBinder<T extends KeysListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails if either id is missing from the row layout.
    target.titleTxt = finder.castView(finder.findRequiredView(source, R.id.key_list_item_title_txt, "field 'titleTxt'"), R.id.key_list_item_title_txt, "field 'titleTxt'");
    target.keysTxt = finder.castView(finder.findRequiredView(source, R.id.key_list_item_keys_txt, "field 'keysTxt'"), R.id.key_list_item_keys_txt, "field 'keysTxt'");
  }

  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.keysTxt = null;
  }
}
