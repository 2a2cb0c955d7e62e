/*
 * Wires the housekeeper publish screen's views to its fields and click handlers, and unbind undoes
 * only the field half. bind looks up every view by id in source through the finder and casts it to
 * the field's type. For clickable views, it also attaches a listener that calls the matching
 * method on target. bind must run before the target touches any field. After unbind the fields are
 * null, but the listeners stay on the views.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PublishHouseKeeperActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.publish_of_mine.PublishHouseKeeperActivity>
	implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source)
	{
		// The id and description are passed again to castView, so a view of the wrong class fails
		// with a message naming the field.
		target.titleTxt = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.pub_rgt_img_center_title, "field 'titleTxt'"),
				R.id.pub_rgt_img_center_title, "field 'titleTxt'");
		target.imageView = (ImageView) finder.castView((View) finder.findRequiredView(
				source, R.id.publish_nanny_pic_imageview,
				"field 'imageView'"), R.id.publish_nanny_pic_imageview,
				"field 'imageView'");
		// A view that feeds both a field and a click method is looked up once into the shared
		// local view. That one reference is then cast for the field and given the listener.
		View view = (View) finder.findRequiredView(source,
				R.id.publish_nanny_service_type_layout,
				"field 'linearLayout' and method 'clickServiceTypeBtn'");
		target.linearLayout = (LinearLayout) finder.castView(view,
				R.id.publish_nanny_service_type_layout, "field 'linearLayout'");
		// DebouncingOnClickListener drops a click that arrives while an earlier one from any such
		// listener is still pending, so a fast double tap reaches the handler once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{

			@Override
			public void doClick(View view3)
			{
				target.clickServiceTypeBtn();
			}
		});
		target.serviceTypeTxt = (TextView) finder
				.castView((View) finder.findRequiredView(source,
						R.id.publish_nanny_service_type_txt,
						"field 'serviceTypeTxt'"),
						R.id.publish_nanny_service_type_txt,
						"field 'serviceTypeTxt'");
		view = (View) finder.findRequiredView(source,
				R.id.publish_nany_city_edit, "field 'cityTxt' and method 'clickCityBtn'");
		target.cityTxt = (TextView) finder.castView(view,
				R.id.publish_nany_city_edit, "field 'cityTxt'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{

			@Override
			public void doClick(View view3)
			{
				target.clickCityBtn();
			}
		});
		target.regionEdit = (EditText) finder.castView((View) finder.findRequiredView(
				source, R.id.publish_nany_region_edit, "field 'regionEdit'"),
				R.id.publish_nany_region_edit, "field 'regionEdit'");
		target.ownerNameEdit = (EditText) finder.castView((View) finder.findRequiredView(
				source, R.id.publish_nanny_owner_name_edit,
				"field 'ownerNameEdit'"), R.id.publish_nanny_owner_name_edit,
				"field 'ownerNameEdit'");
		// The mobile view is cast to TextView rather than EditText, matching the field's declared
		// type in the activity.
		target.mobileTxt = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.publish_nanny_mobile_edit, "field 'mobileTxt'"),
				R.id.publish_nanny_mobile_edit, "field 'mobileTxt'");
		target.addressEdit = (EditText) finder.castView((View) finder.findRequiredView(
				source, R.id.publish_nanny_address_edit, "field 'addressEdit'"),
				R.id.publish_nanny_address_edit, "field 'addressEdit'");
		target.introEdit = (EditText) finder.castView((View) finder.findRequiredView(
				source, R.id.publish_nanny_intro_edit, "field 'introEdit'"),
				R.id.publish_nanny_intro_edit, "field 'introEdit'");
		target.timeRadioBtn1 = (RadioButton) finder.castView((View) finder.findRequiredView(
				source, R.id.publish_nanny_time_radiobtn1,
				"field 'timeRadioBtn1'"), R.id.publish_nanny_time_radiobtn1,
				"field 'timeRadioBtn1'");
		target.timeRadioBtn2 = (RadioButton) finder.castView((View) finder.findRequiredView(
				source, R.id.publish_nanny_time_radiobtn2,
				"field 'timeRadioBtn2'"), R.id.publish_nanny_time_radiobtn2,
				"field 'timeRadioBtn2'");
		target.livingHomeRadioBtn1 = (RadioButton) finder.castView((View) finder
				.findRequiredView(source,
						R.id.publish_nanny_living_home_radiobtn1,
						"field 'livingHomeRadioBtn1'"),
				R.id.publish_nanny_living_home_radiobtn1,
				"field 'livingHomeRadioBtn1'");
		target.livingHomeRadioBtn2 = (RadioButton) finder.castView((View) finder
				.findRequiredView(source,
						R.id.publish_nanny_living_home_radiobtn2,
						"field 'livingHomeRadioBtn2'"),
				R.id.publish_nanny_living_home_radiobtn2,
				"field 'livingHomeRadioBtn2'");
		view = (View) finder.findRequiredView(source,
				R.id.publish_family_education_commit_btn,
				"field 'commitBtn' and method 'clickCommitBtn'");
		target.commitBtn = (Button) finder.castView(view,
				R.id.publish_family_education_commit_btn, "field 'commitBtn'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{

			@Override
			public void doClick(View view3)
			{
				target.clickCommitBtn();
			}
		});
		// The back layout and the photo view are bound only for clicks, with no field, so unbind
		// has nothing to clear for them.
		view = (View) finder.findRequiredView(source,
				R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{

			@Override
			public void doClick(View view3)
			{
				target.clickComebackBtn();
			}
		});
		view = (View) finder.findRequiredView(source,
				R.id.publish_nanny_photo_imageview, "method 'clickSelectPhotoBtn'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{

			@Override
			public void doClick(View view3)
			{
				target.clickSelectPhotoBtn();
			}
		});
	}

	/**
	 * Nulls the fifteen fields set by bind so the target no longer holds the views; the click
	 * listeners attached in bind are not removed.
	 */
	@Override
	public void unbind(T target)
	{

		target.titleTxt = null;
		target.imageView = null;
		target.linearLayout = null;
		target.serviceTypeTxt = null;
		target.cityTxt = null;
		target.regionEdit = null;
		target.ownerNameEdit = null;
		target.mobileTxt = null;
		target.addressEdit = null;
		target.introEdit = null;
		target.timeRadioBtn1 = null;
		target.timeRadioBtn2 = null;
		target.livingHomeRadioBtn1 = null;
		target.livingHomeRadioBtn2 = null;
		target.commitBtn = null;
	}
}
