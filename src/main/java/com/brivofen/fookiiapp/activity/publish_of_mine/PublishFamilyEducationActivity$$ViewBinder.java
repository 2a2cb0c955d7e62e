/*
 * Binds PublishFamilyEducationActivity's fifteen view fields and wires six click sources to its
 * handler methods. The city text, both radio buttons and the commit button are both fields and
 * click sources; the photo image and the back layout are click sources only. Every listener is
 * debounced. unbind clears the fields but leaves the listeners attached.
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

// Generated code from Butter Knife. Do not modify!
public class PublishFamilyEducationActivity$$ViewBinder<T extends PublishFamilyEducationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws, naming the field or method, if its id is not in the layout, so
   * binding fails as a whole rather than leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.publish_family_education_pic_imageview, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.publish_family_education_pic_imageview, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.publish_family_education_subject_edit, "field 'subjectEdit'");
    target.subjectEdit = finder.castView(view, R.id.publish_family_education_subject_edit, "field 'subjectEdit'");
    // The city text serves as both display and button: its click opens city selection through
    // clickCityBtn.
    view = finder.findRequiredView(source, R.id.publish_family_education_city_txt, "field 'cityTxt' and method 'clickCityBtn'");
    target.cityTxt = finder.castView(view, R.id.publish_family_education_city_txt, "field 'cityTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickCityBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.publish_family_education_region_eidt, "field 'regionEdit'");
    target.regionEdit = finder.castView(view, R.id.publish_family_education_region_eidt, "field 'regionEdit'");
    view = finder.findRequiredView(source, R.id.publish_family_education_contact_edit, "field 'contactTxt'");
    target.contactTxt = finder.castView(view, R.id.publish_family_education_contact_edit, "field 'contactTxt'");
    view = finder.findRequiredView(source, R.id.publish_family_education_identity_edit, "field 'identityEdit'");
    target.identityEdit = finder.castView(view, R.id.publish_family_education_identity_edit, "field 'identityEdit'");
    view = finder.findRequiredView(source, R.id.publish_family_education_tel_txt, "field 'mobileTxt'");
    target.mobileTxt = finder.castView(view, R.id.publish_family_education_tel_txt, "field 'mobileTxt'");
    view = finder.findRequiredView(source, R.id.publish_family_education_address_edit, "field 'addressEdit'");
    target.addressEdit = finder.castView(view, R.id.publish_family_education_address_edit, "field 'addressEdit'");
    view = finder.findRequiredView(source, R.id.publish_family_education_intro_edit, "field 'introEdit'");
    target.introEdit = finder.castView(view, R.id.publish_family_education_intro_edit, "field 'introEdit'");
    // The clicked view is cast to RadioButton through castParam and passed as the handler's single
    // argument, so onGroupRadiCohange can tell from its id which option was tapped.
    view = finder.findRequiredView(source, R.id.publish_family_education_radio_btn1, "field 'radioButton1' and method 'onGroupRadiCohange'");
    target.radioButton1 = finder.castView(view, R.id.publish_family_education_radio_btn1, "field 'radioButton1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onGroupRadiCohange(finder.<android.widget.RadioButton>castParam(v, "doClick", 0, "onGroupRadiCohange", 0));
      }
    });
    // Both radio buttons share one handler, which sets the checked state of both and shows or
    // hides the organization layout.
    view = finder.findRequiredView(source, R.id.publish_family_education_radio_btn2, "field 'radioButton2' and method 'onGroupRadiCohange'");
    target.radioButton2 = finder.castView(view, R.id.publish_family_education_radio_btn2, "field 'radioButton2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onGroupRadiCohange(finder.<android.widget.RadioButton>castParam(v, "doClick", 0, "onGroupRadiCohange", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.publish_family_education_organization_name_edit, "field 'organizationaNameEdit'");
    target.organizationaNameEdit = finder.castView(view, R.id.publish_family_education_organization_name_edit, "field 'organizationaNameEdit'");
    view = finder.findRequiredView(source, R.id.publish_family_education_organization_layout, "field 'organizationLayout'");
    target.organizationLayout = finder.castView(view, R.id.publish_family_education_organization_layout, "field 'organizationLayout'");
    // The commit button is debounced here and also guarded by isFastDoubleClick inside
    // clickCommitBtn.
    view = finder.findRequiredView(source, R.id.publish_family_education_commit_btn, "field 'commitBtn' and method 'clickCommitBtn'");
    target.commitBtn = finder.castView(view, R.id.publish_family_education_commit_btn, "field 'commitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickCommitBtn();
      }
    });
    // This is a different id from the pic image bound to imageView: tapping this one starts photo
    // selection, while the selected photo is shown in imageView.
    view = finder.findRequiredView(source, R.id.publish_family_education_photo_imageview, "method 'clickPhotoBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickPhotoBtn();
      }
    });
    // The back layout needs no field; its click just finishes the activity.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickComebackBtn();
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to its views, so any later getter call
   * would throw.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.imageView = null;
    target.subjectEdit = null;
    target.cityTxt = null;
    target.regionEdit = null;
    target.contactTxt = null;
    target.identityEdit = null;
    target.mobileTxt = null;
    target.addressEdit = null;
    target.introEdit = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.organizationaNameEdit = null;
    target.organizationLayout = null;
    target.commitBtn = null;
  }
}
