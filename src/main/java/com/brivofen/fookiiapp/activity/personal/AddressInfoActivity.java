/*
 * Form screen for creating or editing a delivery address, acting as the view half of a presenter
 * pair. The constructor gives an AddressEditPresenter this activity, and the presenter reads and
 * fills the form through the AddressEditView getters and setters. Those getters return trimmed
 * EditText text and the setters write text straight in. The launch extras "isModify" and "entity"
 * are exposed through isModify and getAddressInfo. finishView posts true on "update_address_list"
 * so the list screen reloads, then closes this screen.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.presenter.AddressEditPresenter;
import com.brivofen.fookiiapp.entity.AddressEntity;
import com.brivofen.fookiiapp.view.AddressEditView;
import com.support.eventbus.EventBus;
import com.view.CustomToast;

public class AddressInfoActivity extends BaseActivity implements
		AddressEditView {

	@Bind(R.id.pub_rgt_txt_center_title)
	TextView titleText;
	@Bind(R.id.property_payment_address_info_name_edit)
	EditText nameEdit;
	@Bind(R.id.property_payment_address_info_address_edit)
	TextView locationTxt;
	@Bind(R.id.property_payment_address_info_area_edit)
	EditText addressEdit;
	@Bind(R.id.property_payment_address_info_mobile_edit)
	EditText mobileEdit;
	@Bind(R.id.property_payment_address_info_telephone_edit)
	EditText telephoneEdit;
	@Bind(R.id.property_payment_address_info_zip_edit)
	EditText zipEdit;
	@Bind(R.id.property_payment_address_info_email_edit)
	EditText emailEdit;
	@Bind(R.id.property_payment_address_info_default_checkbox)
	CheckBox defaultCheckBox;
	@Bind(R.id.property_receiver_address_setto_new_btn)
	Button settoButton;

	private AddressEditPresenter presenter;
	private ProgressDialog loadingDialog;

	public AddressInfoActivity() {
		// The presenter is created in the constructor, before onCreate, so it exists before any
		// view is bound. Its form getters and setters only work once findView has run
		// ButterKnife.bind.
		presenter = new AddressEditPresenter(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.property_payment_address_info_layout);
	}

	@Override
	protected void findView() {
		// Fills the @Bind fields through the generated AddressInfoActivity$$ViewBinder, which
		// throws if a required id is missing from the layout.
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		isBaseActivityTrue = false;
		settoButton.setText("完成");
		presenter.initAddressInfoConfig(getApplicationContext());
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The same page name goes to onPageStart and onPageEnd so that StatService pairs them as
		// one page visit.
		StatService.onPageStart(AddressInfoActivity.this, "美国生活馆修改收货地址页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(AddressInfoActivity.this, "美国生活馆修改收货地址页");
	}

	@OnClick(R.id.pub_rgt_txt_left_layout)
	void comebackClick() {
		this.finish();
	}

	@OnClick(R.id.property_receiver_address_setto_new_btn)
	void commitAddress() {
		// When isVisitor(this) is true, nothing is sent to the presenter.
		if (!isVisitor(this)) {
			presenter.commitModifyAddress(this);
		}
	}

	@OnClick(R.id.property_payment_address_info_address_edit)
	void locationTxtClick() {
		presenter.clickLocationEdit(this);
	}

	@OnClick(R.id.property_payment_address_info_zip_search)
	void zipSearch() {
		presenter.geturl();
		presenter.zipSearch(this, AddressZipSearchActivity.class);
	}

	@Override
	protected void onDestroy() {
		// After unbind the bound fields are null, so any view setter called later would find a
		// null field.
		super.onDestroy();
		ButterKnife.unbind(this);
	}

	@Override
	public boolean isModify() {
		// Returns false when the extra is absent. AddressListActivity passes false for a new
		// address and true when editing.
		return getIntent().getBooleanExtra("isModify", false);
	}

	@Override
	public AddressEntity getAddressInfo() {
		// Returns null when there is no "entity" extra, which is the case for a new address, where
		// AddressListActivity puts a null entity.
		AddressEntity entity = getIntent().getParcelableExtra("entity");
		return entity;
	}

	@Override
	public String getUserName() {
		// Trimmed, so "  Tom " comes back as "Tom" and a field of spaces comes back as "".
		return nameEdit.getText().toString().trim();
	}

	@Override
	public String getAddress() {
		return addressEdit.getText().toString().trim();
	}

	@Override
	public String getMobile() {
		return mobileEdit.getText().toString().trim();
	}

	@Override
	public String getTelephone() {
		return telephoneEdit.getText().toString().trim();
	}

	@Override
	public String getZipcode() {
		return zipEdit.getText().toString().trim();
	}

	@Override
	public String getEmail() {
		return emailEdit.getText().toString().trim();
	}

	@Override
	public boolean getIsDefault() {
		return defaultCheckBox.isChecked();
	}

	@Override
	public void setUserName(String username) {
		nameEdit.setText(username);
	}

	@Override
	public void setAddress(String address) {
		addressEdit.setText(address);
	}

	@Override
	public void setMobile(String mobile) {
		mobileEdit.setText(mobile);
	}

	@Override
	public void setTelephone(String telephone) {
		telephoneEdit.setText(telephone);
	}

	@Override
	public void setZipcode(String zipcode) {
		zipEdit.setText(zipcode);
	}

	@Override
	public void setEmail(String email) {
		emailEdit.setText(email);
	}

	@Override
	public void setIsDefault(boolean defaultTxt) {
		defaultCheckBox.setChecked(defaultTxt);
	}

	@Override
	public void setLocation(String text) {
		locationTxt.setText(text);
	}

	@Override
	public String getLocation() {
		// Reads back the text shown in the location field, which setLocation writes, trimmed the
		// same way as the edit fields.
		return locationTxt.getText().toString().trim();
	}

	@Override
	public void showToast(String text, boolean show) {
		CustomToast.showToast(getApplicationContext(), text, show);
	}

	@Override
	public void finishView() {
		// AddressListActivity.onUpdateAddressList subscribes to this tag and reloads its list when
		// it receives true. The post happens before finish so the list is refreshed when it comes
		// back into view.
		EventBus.getDefault().post(true, "update_address_list");
		AddressInfoActivity.this.finish();
	}

	@Override
	public void showLoadingView(String text) {
		// Only one dialog at a time: a call while one is showing is ignored and keeps the first
		// text.
		if (loadingDialog == null) {
			loadingDialog = CommonHelper.showDialog(AddressInfoActivity.this,
					"", text);
		}
	}

	@Override
	public void hiddenLoadingView() {
		// Setting the field to null lets the next showLoadingView create a fresh dialog.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	@Override
	public void setTitle(String title) {
		titleText.setText(title);
	}
}
