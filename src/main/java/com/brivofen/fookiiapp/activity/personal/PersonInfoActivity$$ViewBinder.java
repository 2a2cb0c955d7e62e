/*
 * Binds the profile screen's views and click handlers onto a PersonInfoActivity instance. bind
 * looks up each view by resource id in the source and casts it into the matching package-visible
 * field on the target. It also attaches debounced click listeners that forward to the activity's
 * handler methods, and unbind clears the seven view fields again. The names used here must match
 * the fields and handlers the activity declares, because the activity reads these fields directly.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.CircularImage;

/**
 * The type bound T lets this binder serve PersonInfoActivity or any subclass, whose inherited
 * fields are filled the same way.
 */
public class PersonInfoActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.personal.PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call is given a description naming the field or method it serves, and
    // ButterKnife uses it in the error it raises when the id is absent. A layout change that drops
    // one of these ids therefore fails at bind time rather than leaving a null field.
    view = (View) finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    target.titleTxt = (TextView) finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    // The portrait image is both stored in potraitImg and made clickable, so one lookup serves
    // both and its description names the field and addOwnerPic together.
    view = (View) finder.findRequiredView(source, R.id.owner_info_add_pic_img, "field 'potraitImg' and method 'addOwnerPic'");
    target.potraitImg = (CircularImage) finder.castView(view, R.id.owner_info_add_pic_img, "field 'potraitImg'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // opens a screen or dialog once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.addOwnerPic();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.owner_info_neakname_txt, "field 'neakNameTxt'");
    target.neakNameTxt = (TextView) finder.castView(view, R.id.owner_info_neakname_txt, "field 'neakNameTxt'");
    view = (View) finder.findRequiredView(source, R.id.owner_info_sex_txt, "field 'sexTxt'");
    target.sexTxt = (TextView) finder.castView(view, R.id.owner_info_sex_txt, "field 'sexTxt'");
    view = (View) finder.findRequiredView(source, R.id.owner_info_birthday_txt, "field 'birthdayTxt'");
    target.birthdayTxt = (TextView) finder.castView(view, R.id.owner_info_birthday_txt, "field 'birthdayTxt'");
    view = (View) finder.findRequiredView(source, R.id.owner_info_profession_txt, "field 'professionTxt'");
    target.professionTxt = (TextView) finder.castView(view, R.id.owner_info_profession_txt, "field 'professionTxt'");
    view = (View) finder.findRequiredView(source, R.id.owner_info_hobby_txt, "field 'hobbyTxt'");
    target.hobbyTxt = (TextView) finder.castView(view, R.id.owner_info_hobby_txt, "field 'hobbyTxt'");
    // From here on the views are looked up only to receive click listeners and are not kept in
    // fields, which is why unbind has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.comebackClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.owner_info_neakname_layout, "method 'modifyNeakName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.modifyNeakName();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.owner_info_sex_layout, "method 'modifySex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.modifySex();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.owner_info_birthday_layout, "method 'modifyBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.modifyBirthday();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.owner_info_profession_layout, "method 'modifyProfession'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.modifyProfession();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.owner_info_hobby_layout, "method 'modifyHobby'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.modifyHobby();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.owner_info_myaddress_title_txt, "method 'modifyAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.modifyAddress();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.owner_info_password_set_txt, "method 'modifyPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.modifyPassword();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.owner_info_mobile_vertify_txt, "method 'modifyMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.modifyMobile();
      }
    });
  }

  /**
   * Only the seven fields are nulled; the listeners set during bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.potraitImg = null;
    target.neakNameTxt = null;
    target.sexTxt = null;
    target.birthdayTxt = null;
    target.professionTxt = null;
    target.hobbyTxt = null;
  }
}
