/*
 * Form for publishing or editing a tutoring listing. FamilyEducationPublishPresenter is created in
 * the constructor and is given the launching intent in initData. It fills the form through the
 * setters, reads it back through the getters on commit, and shows progress, toasts, photos and
 * redirects through the PersonVerifyView callbacks. Two EventBus subscriptions, active between
 * initData and onDestroy, deliver the picked city and a finish signal. The personal or
 * organization choice is kept in both radio buttons and the visibility of the organization layout.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.houseinfo.CityListActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.CityEntity;
import com.brivofen.fookiiapp.presenter.FamilyEducationPublishPresenter;
import com.brivofen.fookiiapp.view.PersonVerifyView;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.StringUtils;
import com.view.CustomToast;

import java.io.File;

public class PublishFamilyEducationActivity extends BaseActivity implements
        PersonVerifyView {

    @Bind(R.id.publish_family_education_commit_btn)
    Button commitBtn;
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt;
    @Bind(R.id.publish_family_education_pic_imageview)
    ImageView imageView;
    @Bind(R.id.publish_family_education_subject_edit)
    EditText subjectEdit;
    @Bind(R.id.publish_family_education_city_txt)
    TextView cityTxt;
    @Bind(R.id.publish_family_education_region_eidt)
    EditText regionEdit;
    @Bind(R.id.publish_family_education_contact_edit)
    EditText contactTxt;
    @Bind(R.id.publish_family_education_identity_edit)
    EditText identityEdit;
    @Bind(R.id.publish_family_education_tel_txt)
    TextView mobileTxt;
    @Bind(R.id.publish_family_education_address_edit)
    EditText addressEdit;
    @Bind(R.id.publish_family_education_intro_edit)
    EditText introEdit;
    @Bind(R.id.publish_family_education_radio_btn1)
    RadioButton radioButton1;
    @Bind(R.id.publish_family_education_radio_btn2)
    RadioButton radioButton2;
    @Bind(R.id.publish_family_education_organization_name_edit)
    EditText organizationaNameEdit;
    @Bind(R.id.publish_family_education_organization_layout)
    LinearLayout organizationLayout;

    FamilyEducationPublishPresenter presenter;				//MVP模式
    private ProgressDialog progressDialog;

    public PublishFamilyEducationActivity() {
        presenter = new FamilyEducationPublishPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_family_education_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        isBaseActivityTrue = false;
        // Registration here and unregistration in onDestroy bound the time in which onCityPicked
        // and onFinishPublish can receive events.
        EventBus.getDefault().register(this);
        // The mobile field is prefilled from the logged-in account and getMobile later reads it
        // back from the same view.
        String mobile = LoginApi.getLoginAccount();
        mobileTxt.setText(mobile);

        // The organization section starts hidden; only choosing the second radio button or setType
        // with a value other than 1 shows it.
        organizationLayout.setVisibility(View.GONE);

        presenter.initView(getApplicationContext(), getIntent());
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.publish_family_education_photo_imageview)
    void clickPhotoBtn() {
        presenter.selectPhoto(this,getSupportFragmentManager());
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void clickComebackBtn() {
        finish();
    }

    @OnClick(R.id.publish_family_education_city_txt)
    void clickCityBtn() {		//进入该城市
        // startActivity is used rather than startActivityForResult, so no result comes back here;
        // cityTxt changes only through onCityPicked or setCityTxt.
        Intent intent = new Intent(getApplicationContext(),
                CityListActivity.class);
        intent.putExtra("is_publish_city", 3);
        startActivity(intent);
    }

    @Subscribe(tag = "get_city_for_publish_education")
    void onCityPicked(CityEntity _city) {  //EventBus传回的eventEntity
        // A null event is ignored. Otherwise the name goes into the text and the id into the tag,
        // where getCityId reads it at commit time.
        if (_city != null) {
            String citynName = _city.getCity_name();
            cityTxt.setText(citynName);
            cityTxt.setTag(_city.getCity_id());
        }
    }

    @OnClick(R.id.publish_family_education_commit_btn)
    void clickCommitBtn() {
        // This second guard rejects a commit that comes too soon after the previous click, on top
        // of the binder's debounce.
        if (!CommonHelper.isFastDoubleClick()) {
            presenter.commitFamilyEducation(getApplicationContext());
        }
    }

    @OnClick({R.id.publish_family_education_radio_btn1,
            R.id.publish_family_education_radio_btn2})
    void onGroupRadiCohange(RadioButton button) {
        // Both checked states are set explicitly so that exactly one option is checked, because
        // getType looks only at radioButton1.
        if (button.getId() == R.id.publish_family_education_radio_btn1) {	// 个人
            radioButton1.setChecked(true);
            radioButton2.setChecked(false);
            organizationLayout.setVisibility(View.GONE);
        } else {// 机构
            radioButton1.setChecked(false);
            radioButton2.setChecked(true);
            organizationLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching this activity once it is being destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoadingView() {
        // The guard keeps a single dialog, so dissLoadingView always dismisses the one that is
        // showing.
        if (progressDialog == null) {
            progressDialog = CommonHelper.showDialog(this, "", "提交数据中...");
        }
    }

    @Override
    public void showTitleView(String id) {
        // An empty id selects the publish title and any other id the edit title.
        if (StringUtils.isEquals(id, "")) {
            titleTxt.setText("发布家教");
        } else {
            titleTxt.setText("编辑家教");
        }
    }

    @Override
    public void dissLoadingView() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    @Override
    public void showToast(String msg) {
        CustomToast.showToast(getApplicationContext(), msg);
    }

    @Override
    public String getSubject() {
        return subjectEdit.getText().toString().trim();
    }

    @Override
    public String getCityId() {
        Object tag = cityTxt.getTag();
        // With no city picked the tag is null and "" is returned; a city whose id tag is 12 yields
        // "12".
        return tag == null ? "" : tag.toString().trim();
    }

    @Override
    public String getRegion() {
        return regionEdit.getText().toString().trim();
    }

    @Override
    public String getContact() {
        return contactTxt.getText().toString().trim();
    }

    @Override
    public String getIdentity() {
        return identityEdit.getText().toString().trim();
    }

    @Override
    public String getMobile() {
        return mobileTxt.getText().toString().trim();
    }

    @Override
    public String getAddress() {
        return addressEdit.getText().toString().trim();
    }

    @Override
    public String getIntro() {
        return introEdit.getText().toString().trim();
    }

    @Override
    public String getType() {
        // "1" means the first option is checked and "2" the second, the same mapping setType
        // reads, where 1 selects the first option.
        return radioButton1.isChecked() ? "1" : "2";
    }

    @Override
    public String getOrganizationName() {
        return organizationaNameEdit.getText().toString().trim();
    }

    @Override
    public void showPersonPhoto(File file) {
        // The file's absolute path is handed to showNetImage, and the image is skipped when that
        // path is empty.
        if (!StringUtils.isEmpty(file.getAbsolutePath())
                && !file.getAbsolutePath().equals("")) {
            ImageLoader.getImageLoader().showNetImage(file.getAbsolutePath(),
                    imageView);
        }
    }

    @Override
    public void stepToLogin() {
        startActivity(new Intent(getApplicationContext(),
                LoginByPasswordActivity.class));
    }

    @Override
    public void stepToVerify() {
        startActivity(new Intent(getApplicationContext(), PublishAuthenticationActivity.class));
    }

    @Override
    public void setCommitTxt(String str) {
        commitBtn.setText(str);
    }

    @Override
    public void showPersonPhotoByNet(String photoUrl) {
        // An empty URL leaves the current image untouched instead of loading nothing into the
        // view.
        if (!StringUtils.isEmpty(photoUrl) && !photoUrl.equals("")) {
            ImageLoader.getImageLoader().showNetImage(photoUrl,
                    imageView);
        }
    }

    @Override
    public void setSubject(String str) {
        subjectEdit.setText(str);
    }

    @Override
    public void setCityTxt(CityEntity entity) {
        cityTxt.setText(entity.getCity_name());
        // As in onCityPicked, the id goes into the tag so getCityId returns it unchanged on
        // commit.
        cityTxt.setTag(entity.getCity_id());
    }

    @Override
    public void setRegion(String str) {
        regionEdit.setText(str);
    }

    @Override
    public void setContact(String str) {
        contactTxt.setText(str);
    }

    @Override
    public void setIdentity(String str) {
        identityEdit.setText(str);
    }

    @Override
    public void setAddress(String str) {
        addressEdit.setText(str);
    }

    @Override
    public void setIntro(String str) {
        introEdit.setText(str);
    }

    @Override
    public void setType(int typeNum) {
        // Any value other than 1, such as 2 or 0, selects the organization option and shows its
        // layout.
        if (typeNum == 1) {
            radioButton1.setChecked(true);
            radioButton2.setChecked(false);
            organizationLayout.setVisibility(View.GONE);
        } else {
            radioButton1.setChecked(false);
            radioButton2.setChecked(true);
            organizationLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setGroupName(String str) {
        organizationaNameEdit.setText(StringUtils.getNoEmpty(str));
    }

    @Subscribe(tag = "finish_publish_type")
    void onFinishPublish(boolean issucess) {
        // A false event leaves the form open, so the user can still correct it and resubmit.
        if (issucess) {
            finish();
        }
    }
}
