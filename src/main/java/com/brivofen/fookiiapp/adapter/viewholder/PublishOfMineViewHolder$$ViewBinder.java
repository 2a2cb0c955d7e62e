/*
 * Wires the twelve widget fields of PublishOfMineViewHolder to views inside an inflated row
 * layout, and clears them again. ButterKnife.bind in the holder's constructor finds this class by
 * the holder's class name plus "$$ViewBinder" and calls bind. For each field, bind first finds the
 * view by resource id and then casts it to the field's declared type. unbind nulls the same twelve
 * fields so the holder stops referencing those views.
 */
package com.brivofen.fookiiapp.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

/**
 * The type bound lets bind and unbind assign the holder's public fields directly on any T without
 * casts.
 */
public class PublishOfMineViewHolder$$ViewBinder<T extends PublishOfMineViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view handed to ButterKnife.bind, and finder resolves ids against it. Each
   * findRequiredView throws, quoting the field description, if the id is absent from source. A
   * layout lacking any of these ids therefore fails here instead of leaving a null field for
   * later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view is reused for every lookup. castView then checks the found view against the
    // field's type (ImageView here) and names the field in the exception on a mismatch.
    view = finder.findRequiredView(source, R.id.publish_of_mine_list_item_img, "field 'itemImage'");
    target.itemImage = finder.castView(view, R.id.publish_of_mine_list_item_img, "field 'itemImage'");
    view = finder.findRequiredView(source, R.id.publish_of_mine_list_item_title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.publish_of_mine_list_item_title_txt, "field 'titleTxt'");
    // These five ids are spelled pubilsh, unlike the rest. They are the same constants the
    // holder's @Bind annotations use, so both sides must keep that spelling together.
    view = finder.findRequiredView(source, R.id.pubilsh_of_mine_list_item_text1, "field 'itemText1'");
    target.itemText1 = finder.castView(view, R.id.pubilsh_of_mine_list_item_text1, "field 'itemText1'");
    view = finder.findRequiredView(source, R.id.pubilsh_of_mine_list_item_text2, "field 'itemText2'");
    target.itemText2 = finder.castView(view, R.id.pubilsh_of_mine_list_item_text2, "field 'itemText2'");
    view = finder.findRequiredView(source, R.id.pubilsh_of_mine_list_item_text3, "field 'itemText3'");
    target.itemText3 = finder.castView(view, R.id.pubilsh_of_mine_list_item_text3, "field 'itemText3'");
    view = finder.findRequiredView(source, R.id.pubilsh_of_mine_list_item_region_txt, "field 'regionTxt'");
    target.regionTxt = finder.castView(view, R.id.pubilsh_of_mine_list_item_region_txt, "field 'regionTxt'");
    view = finder.findRequiredView(source, R.id.pubilsh_of_mine_list_item_region_layout, "field 'regionLayout'");
    target.regionLayout = finder.castView(view, R.id.pubilsh_of_mine_list_item_region_layout, "field 'regionLayout'");
    view = finder.findRequiredView(source, R.id.publish_of_mine_list_item_statu_txt, "field 'statuTxt'");
    target.statuTxt = finder.castView(view, R.id.publish_of_mine_list_item_statu_txt, "field 'statuTxt'");
    // The description carries the full name publishOfMineListItemStatuLayout, so a lookup or cast
    // failure reports that exact field.
    view = finder.findRequiredView(source, R.id.publish_of_mine_list_item_statu_layout, "field 'publishOfMineListItemStatuLayout'");
    target.publishOfMineListItemStatuLayout = finder.castView(view, R.id.publish_of_mine_list_item_statu_layout, "field 'publishOfMineListItemStatuLayout'");
    view = finder.findRequiredView(source, R.id.publish_of_mine_item_delete_btn, "field 'deleteBtn'");
    target.deleteBtn = finder.castView(view, R.id.publish_of_mine_item_delete_btn, "field 'deleteBtn'");
    view = finder.findRequiredView(source, R.id.publish_of_mine_item_edit_btn, "field 'editBtn'");
    target.editBtn = finder.castView(view, R.id.publish_of_mine_item_edit_btn, "field 'editBtn'");
    view = finder.findRequiredView(source, R.id.publish_of_mine_item_idetity_btn, "field 'iDetityBtn'");
    target.iDetityBtn = finder.castView(view, R.id.publish_of_mine_item_idetity_btn, "field 'iDetityBtn'");
  }

  /**
   * Nulls exactly the twelve fields set in bind, in the same order. Afterwards every one of them
   * reads as null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.itemImage = null;
    target.titleTxt = null;
    target.itemText1 = null;
    target.itemText2 = null;
    target.itemText3 = null;
    target.regionTxt = null;
    target.regionLayout = null;
    target.statuTxt = null;
    target.publishOfMineListItemStatuLayout = null;
    target.deleteBtn = null;
    target.editBtn = null;
    target.iDetityBtn = null;
  }
}
