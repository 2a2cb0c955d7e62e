/*
 * Binds the repair-commit screen's views and click handlers onto an OnlineRepairCommitActivity
 * instance. bind looks up each view by id, casts it into the matching target field, and attaches
 * debounced click listeners that call back into the target for the commit button, the add-photo
 * image and the back layout. unbind clears the five view fields.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class OnlineRepairCommitActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.OnlineRepairCommitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    // This one view fills commitBtn and also triggers commitBtnClick.
    view = finder.findRequiredView(source, R.id.online_repair_commit_button, "field 'commitBtn' and method 'commitBtnClick'");
    target.commitBtn = finder.castView(view, R.id.online_repair_commit_button, "field 'commitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.online_repair_commit_edit, "field 'contentEdit'");
    target.contentEdit = finder.castView(view, R.id.online_repair_commit_edit, "field 'contentEdit'");
    view = finder.findRequiredView(source, R.id.online_repair_commit_img_layout, "field 'imageLayout'");
    target.imageLayout = finder.castView(view, R.id.online_repair_commit_img_layout, "field 'imageLayout'");
    // Tapping the add-photo image calls addPhotoLayoutClick; the activity turns this off through
    // setClickable once five pictures are attached.
    view = finder.findRequiredView(source, R.id.online_repair_commit_add_photo_image, "field 'addPicImage' and method 'addPhotoLayoutClick'");
    target.addPicImage = finder.castView(view, R.id.online_repair_commit_add_photo_image, "field 'addPicImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPhotoLayoutClick();
      }
    });
    // The back layout only gets a listener and no field, so unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comebackBtnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls each bound field so the target stops referring to the views after unbinding.
    target.titleText = null;
    target.commitBtn = null;
    target.contentEdit = null;
    target.imageLayout = null;
    target.addPicImage = null;
  }
}
