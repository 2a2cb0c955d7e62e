/*
 * Connects the publish screen's layout to OwnerCirclePublishActivity. bind looks up each view by
 * id in source and casts it into the matching field of the target. It also attaches click
 * listeners that call the activity's handler methods. unbind later clears the view fields, but the
 * click listeners stay on the views. The activity's fields are package-visible so this class, in
 * the same package, can assign them directly.
 */
package com.brivofen.fookiiapp.activity.owner_circle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class OwnerCirclePublishActivity$$ViewBinder<T extends OwnerCirclePublishActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView fails with an error naming the quoted description if the id is absent
		// from the layout, so a missing view shows up at bind time rather than as a null field
		// later. castView repeats the id and description so that a wrong widget type is reported
		// the same way.
		target.titleText = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.pub_rgt_txt_center_title, "field 'titleText'"),
				R.id.pub_rgt_txt_center_title, "field 'titleText'");
		View view = (View) finder.findRequiredView(source,
				R.id.pub_rgt_txt_right_txt,
				"field 'fabuTextView' and method 'publishRecordClick'");
		target.fabuTextView = (TextView) finder.castView(view,
				R.id.pub_rgt_txt_right_txt, "field 'fabuTextView'");
		// DebouncingOnClickListener drops taps that arrive in quick succession, so one press opens
		// the records screen once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.publishRecordClick();
			}
		});
		target.titleEdit = (EditText) finder.castView((View) finder.findRequiredView(
				source, R.id.owner_circle_publish_title, "field 'titleEdit'"),
				R.id.owner_circle_publish_title, "field 'titleEdit'");
		// The local view is reused for every view that needs both a field and a click handler. It
		// must be reassigned before each setOnClickListener so the listener lands on the right
		// widget.
		view = (View) finder
				.findRequiredView(source, R.id.owner_circle_publish_address,
						"field 'addressEdit' and method 'publishAddressClick'");
		target.addressEdit = (EditText) finder.castView(view,
				R.id.owner_circle_publish_address, "field 'addressEdit'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.publishAddressClick();
			}
		});
		target.mobileEdit = (EditText) finder.castView((View) finder.findRequiredView(
				source, R.id.owner_circle_publish_mobile, "field 'mobileEdit'"),
				R.id.owner_circle_publish_mobile, "field 'mobileEdit'");
		view = (View) finder
				.findRequiredView(source, R.id.owner_circle_publish_category,
						"field 'categoryEdit' and method 'categoryClick'");
		target.categoryEdit = (EditText) finder.castView(view,
				R.id.owner_circle_publish_category, "field 'categoryEdit'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.categoryClick();
			}
		});
		target.usernameEdit = (EditText) finder.castView((View) finder
				.findRequiredView(source,
						R.id.owner_circle_publish_username,
						"field 'usernameEdit'"),
				R.id.owner_circle_publish_username, "field 'usernameEdit'");
		target.timeEdit = (EditText) finder.castView((View) finder.findRequiredView(
				source, R.id.owner_circle_publish_time, "field 'timeEdit'"),
				R.id.owner_circle_publish_time, "field 'timeEdit'");
		target.simplifyEdit = (EditText) finder
				.castView((View) finder.findRequiredView(source,
						R.id.owner_circle_publish_simplify, "field 'simplifyEdit'"),
						R.id.owner_circle_publish_simplify, "field 'simplifyEdit'");
		target.photoLayout = (LinearLayout) finder.castView((View) finder
				.findRequiredView(source, R.id.photo_layout, "field 'photoLayout'"),
				R.id.photo_layout, "field 'photoLayout'");
		view = (View) finder.findRequiredView(source, R.id.add_image,
				"field 'addImage' and method 'addPhotoClick'");
		target.addImage = (ImageView) finder.castView(view, R.id.add_image,
				"field 'addImage'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.addPhotoClick();
			}
		});
		// The back and commit views are looked up only to attach listeners. They have no field on
		// the activity, which is why unbind does not touch them.
		view = (View) finder.findRequiredView(source,
				R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.comebackClick();
			}
		});
		view = (View) finder.findRequiredView(source,
				R.id.owner_circle_publish_commit, "method 'publishCommitBtnClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.publishCommitBtnClick();
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only fields are cleared here. The listeners set in bind capture target and still
		// reference it until the views themselves are released.
		target.titleText = null;
		target.fabuTextView = null;
		target.titleEdit = null;
		target.addressEdit = null;
		target.mobileEdit = null;
		target.categoryEdit = null;
		target.usernameEdit = null;
		target.timeEdit = null;
		target.simplifyEdit = null;
		target.photoLayout = null;
		target.addImage = null;
	}
}
