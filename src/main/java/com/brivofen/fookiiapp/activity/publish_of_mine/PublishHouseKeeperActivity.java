/*
 * Runs the form for publishing or editing a housekeeper listing, acting as the ServiceApplyView of
 * a NannyPublishPresenter. The presenter reads the form through the getter methods and fills it
 * for editing through the setters. It also asks this screen to show toasts, the loading dialog and
 * photos, and to open the login, verification or service-type screens. A chosen city and the
 * service-type list come back as EventBus events tagged for this screen, so initData registers
 * with the bus and onDestroy unregisters. initData uses the views bound in findView, so binding
 * has to happen first.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.brivofen.fookiiapp.entity.HouseKeeperServiceTypeEntity;
import com.brivofen.fookiiapp.presenter.NannyPublishPresenter;
import com.brivofen.fookiiapp.view.ServiceApplyView;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.StringUtils;
import com.view.CustomToast;

import java.io.File;
import java.util.ArrayList;

/**
 * 发布家政员
 */
public class PublishHouseKeeperActivity extends BaseActivity implements ServiceApplyView
{
	@Bind(R.id.pub_rgt_img_center_title) TextView titleTxt;
	@Bind(R.id.publish_nanny_pic_imageview) ImageView imageView;
	@Bind(R.id.publish_nanny_service_type_layout) LinearLayout linearLayout;

	@Bind(R.id.publish_nanny_service_type_txt) TextView serviceTypeTxt;
	@Bind(R.id.publish_nany_city_edit) TextView cityTxt;
	@Bind(R.id.publish_nany_region_edit) EditText regionEdit;
	@Bind(R.id.publish_nanny_owner_name_edit) EditText ownerNameEdit;
	@Bind(R.id.publish_nanny_mobile_edit) TextView mobileTxt;
	@Bind(R.id.publish_nanny_address_edit) EditText addressEdit;
	@Bind(R.id.publish_nanny_intro_edit) EditText introEdit;

	@Bind(R.id.publish_nanny_time_radiobtn1) RadioButton timeRadioBtn1;
	@Bind(R.id.publish_nanny_time_radiobtn2) RadioButton timeRadioBtn2;
	@Bind(R.id.publish_nanny_living_home_radiobtn1) RadioButton livingHomeRadioBtn1;
	@Bind(R.id.publish_nanny_living_home_radiobtn2) RadioButton livingHomeRadioBtn2;

	@Bind(R.id.publish_family_education_commit_btn) Button commitBtn;
	/**
	 * Null whenever no loading dialog is showing; showLoadingDialog and dissDialog keep to that
	 * rule.
	 */
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.publish_nanny_layout);
	}

	@Override
	protected void findView()
	{
		ButterKnife.bind(this);
	}

	@Override
	protected void initData()
	{
		isBaseActivityTrue = false;
		EventBus.getDefault().register(this);

		// The contact mobile is prefilled from the logged-in account, and getOwnerMobile later
		// reads it back from the same view.
		String mobile = LoginApi.getLoginAccount();
		mobileTxt.setText(mobile);

		presenter.initView(getApplicationContext(), getIntent());
	}

	@Override
	protected void setListener()
	{
	}

	/**
	 * Created by the field initializers, before onCreate, so it already exists when initData and
	 * the click handlers use it.
	 */
	private NannyPublishPresenter presenter = new NannyPublishPresenter(this);

	@OnClick(R.id.publish_family_education_commit_btn)
	void clickCommitBtn()
	{
		// A second guard on top of the binder's debouncing: the commit is skipped when
		// CommonHelper reports a fast repeated click.
		if (!CommonHelper.isFastDoubleClick())
		{
			presenter.commitNanny(getApplicationContext());
		}
	}

	@OnClick(R.id.pub_rgt_img_left_layout)
	void clickComebackBtn()
	{
		finish();
	}

	/**
	 * 选择图片的按钮
	 */
	@OnClick(R.id.publish_nanny_photo_imageview)
	void clickSelectPhotoBtn()
	{
		presenter.selectPhoto(this, getSupportFragmentManager());
	}

	/**
	 * 点击选择城市按钮
	 */
	@OnClick(R.id.publish_nany_city_edit)
	void clickCityBtn()
	{
		Intent intent = new Intent(getApplicationContext(), CityListActivity.class);
		intent.putExtra("is_publish_city", 2);

		startActivity(intent);
	}

	/**
	 * 点击选择服务类型按钮
	 */
	@OnClick(R.id.publish_nanny_service_type_layout)
	void clickServiceTypeBtn()
	{
		presenter.stepToServiceType();
	}

	// 选择的城市
	@Subscribe(tag = "get_city_for_publish_nanny")
	void onCityReceived(CityEntity entity)
	{
		// A null event is ignored. Otherwise the name is shown and the city id is kept in the
		// view's tag, where getCityId reads it back.
		if (entity != null)
		{
			cityTxt.setText(entity.getCity_name());
			cityTxt.setTag(entity.getCity_id());
		}
	}

	@Subscribe(tag = "get_service_type_by_publish_house_keep")
	void onServiceTypesReceived(ArrayList<HouseKeeperServiceTypeEntity> entities)
	{
		presenter.showServiceTypeView(entities);
	}

	@Override
	public void initView()
	{
		// Defaults both radio groups to their first button, so an untouched form reports "1" from
		// getWorkTime and from getIsLivingHome.
		timeRadioBtn1.setChecked(true);
		livingHomeRadioBtn1.setChecked(true);
	}

	@Override
	public void showTitleView(String str)
	{
		// An empty string gives the publish title; any other value gives the edit title.
		if (StringUtils.isEquals(str, ""))
			titleTxt.setText("发布保姆");
		else
			titleTxt.setText("编辑保姆");
	}

	@Override
	public void showToast(String str)
	{
		CustomToast.showToast(getApplicationContext(), str);
	}

	@Override
	public void showLoadingDialog()
	{
		// Creates a dialog only when none is open, so repeated calls do not stack dialogs.
		if (progressDialog == null)
		{
			progressDialog = CommonHelper.showDialog(this, "", "提交数据中...");
		}
	}

	@Override
	public void dissDialog()
	{
		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}
		// Reset even when nothing was showing, so the next showLoadingDialog always builds a fresh
		// dialog.
		progressDialog = null;
	}

	@Override
	public String getCityId()
	{
		Object tagObj = cityTxt.getTag();
		// Returns "" when no city has been chosen, because the id lives only in the tag set by
		// onCityReceived or setCityTxt.
		return tagObj == null ? "" : tagObj.toString();
	}

	@Override
	public String getRegion()
	{
		return regionEdit.getText().toString().trim();
	}

	@Override
	public String getOwnerName()
	{
		return ownerNameEdit.getText().toString().trim();
	}

	@Override
	public String getOwnerMobile()
	{
		return mobileTxt.getText().toString().trim();
	}

	@Override
	public String getIsLivingHome()
	{
		// Encodes the pair as "1" when the first button is checked and "0" otherwise, the same
		// codes setIsLivingHome accepts.
		return livingHomeRadioBtn1.isChecked() ? "1" : "0";
	}

	@Override
	public String getWorkTime()
	{
		return timeRadioBtn1.isChecked() ? "1" : "0";
	}

	@Override
	public String getAddress()
	{
		return addressEdit.getText().toString().trim();
	}

	@Override
	public String getIntro()
	{
		return introEdit.getText().toString().trim();
	}

	@Override
	public void showPhotoView(File file)
	{
		// Shows the local file through the network image loader, and only when its absolute path
		// is not empty.
		if (!StringUtils.isEmpty(file.getAbsolutePath()) && !file.getAbsolutePath().equals(""))
		{
			ImageLoader.getImageLoader().showNetImage(file.getAbsolutePath(), imageView);
		}
	}

	@Override
	public void stepToVerify()
	{
		startActivity(new Intent(getApplicationContext(), PublishAuthenticationActivity.class));
	}

	@Override
	public void stepToLogin()
	{
		startActivity(new Intent(getApplicationContext(), LoginByPasswordActivity.class));
	}

	@Override
	public void setCommitTxt(String str)
	{
		commitBtn.setText(str);
	}

	@Override
	public void showPersonPhotoByNet(String photo)
	{
		// An empty URL leaves whatever image is already in the view.
		if (!StringUtils.isEmpty(photo) && !photo.equals(""))
			ImageLoader.getImageLoader().showNetImage(photo, imageView);
	}

	@Override
	public void setServiceType(String serviceType)
	{
		serviceTypeTxt.setText(serviceType);
	}

	@Override
	public void setCityTxt(CityEntity entity)
	{
		cityTxt.setText(entity.getCity_name());
		cityTxt.setTag(entity.getCity_id());
	}

	@Override
	public void setRegion(String region)
	{
		regionEdit.setText(region);
	}

	@Override
	public void setContact(String contact)
	{
		ownerNameEdit.setText(contact);
	}

	@Override
	public void setIsLivingHome(String isLivingHome)
	{
		// Values other than "1" or "0" leave the radio group as it was.
		if (isLivingHome.equals("1"))
			livingHomeRadioBtn1.setChecked(true);
		else if (isLivingHome.equals("0"))
			livingHomeRadioBtn2.setChecked(true);
	}

	@Override
	public void setDuration(String duration)
	{
		// Uses the same encoding as getWorkTime: "1" checks the first time button, "0" the second,
		// and anything else changes nothing.
		if (duration.equals("1"))
			timeRadioBtn1.setChecked(true);
		else if (duration.equals("0"))
			timeRadioBtn2.setChecked(true);
	}

	@Override
	public void setAddress(String address)
	{
		addressEdit.setText(address);
	}

	@Override
	public void setIntro(String intro)
	{
		introEdit.setText(intro);
	}

	@Override
	public void stepToServiceType(Intent intent)
	{
		// Keeps the extras the presenter put in the intent and only sets the target class.
		intent.setClass(getApplicationContext(), HouseKeeperServiceTypeActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Pairs with the register call in initData, so the bus stops delivering events to this
		// destroyed screen.
		EventBus.getDefault().unregister(this);
	}
}
