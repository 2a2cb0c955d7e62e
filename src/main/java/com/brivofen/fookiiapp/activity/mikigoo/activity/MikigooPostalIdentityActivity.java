/*
 * Shows and edits postal identity details: name, email, ID type and number, validity date and two
 * card pictures. User actions go to PostalIdentityPresenter, which calls back through the
 * IdentityView methods to fill fields, toggle views, show progress and close the screen. initData
 * asks the presenter to fill the screen from the launch intent, and registers the activity with
 * EventBus until onDestroy. The getters return trimmed text from the inputs for the presenter to
 * read, while the setters and show methods only write to views.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.presenter.PostalIdentityPresenter;
import com.brivofen.fookiiapp.activity.mikigoo.b.IdentityView;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.support.eventbus.EventBus;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.StringUtils;
import com.view.CustomToast;

import java.io.File;

/**
 * 设置中心-邮政投递-身份信息
 */
public class MikigooPostalIdentityActivity extends BaseActivity implements IdentityView{

	private PostalIdentityPresenter presenter = new PostalIdentityPresenter(this);
	@Bind(R.id.pub_rgt_img_center_title)
	TextView titleTxt;
	@Bind(R.id.setting_postalidentity_name_text)
	TextView userNameTxt;
	@Bind(R.id.setting_postalidentity_email_edit)
	EditText emailEdit;
	@Bind(R.id.setting_postalidentity_type_text)
	TextView typeText;
	@Bind(R.id.setting_postalidentity_type_name_check_layout)
	LinearLayout typeNameCheckLayout;
	@Bind(R.id.setting_postalidentity_type_name_check)
	CheckBox typeNameCheck;
	@Bind(R.id.setting_postalidentity_number_edit)
	EditText numberEdit;
	@Bind(R.id.setting_postalidentity_time_layout)
	FrameLayout timeLayout;
	@Bind(R.id.setting_postalidentity_time_text)
	TextView timeTxt;
	@Bind(R.id.setting_postalidentity_time_check)
	CheckBox timeCheck;
	@Bind(R.id.setting_postalidentity_commit_btn)
	Button commitBtn;

	@Bind(R.id.idsetting_postalidentity_tips_msg)
	TextView tipsTxt;
	@Bind(R.id.setting_postalidentity_pic_a_layout)
	FrameLayout aPicLayout;
	@Bind(R.id.setting_postalidentity_pic_a_img)
	ImageView defaultAPicImg;
	@Bind(R.id.idsetting_postalidentity_tips_layout)
	LinearLayout tipsLayout;
	@Bind(R.id.setting_postalidentity_b_body_layout)
	LinearLayout bBodyLayout;
	@Bind(R.id.setting_postalidentity_pic_b_img)
	ImageView defaultBPicImg;

	/**
	 * Set only between showDialog and dissDialog; null means no progress dialog is open.
	 */
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_postalidentity_layout);
	}
	
	@Override
	protected void findView() {
		// Fills every @Bind field. initData uses titleTxt and the presenter's callbacks write to
		// the fields, so this bind must run before them or those calls hit null references.
		ButterKnife.bind(this);
	}
	
	@Override
	protected void setListener() {

	}
	
	@Override
	protected void initData() {
		titleTxt.setText(R.string.ecom_person_text);
		presenter.initView(getApplicationContext(), getIntent());
		// Paired with the unregister in onDestroy, so the activity gets EventBus events only
		// between these two points.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page timing starts on every resume and ends in onPause under the same label, so each
		// visible period is reported separately.
		StatService.onPageStart(MikigooPostalIdentityActivity.this, "美国生活馆上传身份页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(MikigooPostalIdentityActivity.this, "美国生活馆上传身份页");
	}

	
	@OnClick(R.id.pub_rgt_img_left_layout) void clickComebackBtn(){
		finish();
	}

	/**
	 * Taps on the date area reach the presenter only while the long-term checkbox is unchecked;
	 * while it is checked they are ignored.
	 */
	@OnClick(R.id.setting_postalidentity_time_layout) void clickTimeCheckBtn(){
		if(!timeCheck.isChecked()){
			presenter.clickTimeBtn(MikigooPostalIdentityActivity.this);
		}
	}

	/**
	 * Runs on a click of the box after it has already toggled, so isChecked gives the new state.
	 * Checked greys the date area and unchecked restores the rounded edit background, as in
	 * setIsLongTime.
	 */
	@OnClick(R.id.setting_postalidentity_time_check) void timeCheckChange(){
		if(timeCheck.isChecked()){
			timeLayout.setBackgroundResource(R.color.list_item_line_grey);
		}else {
			timeLayout.setBackgroundResource(R.drawable.edit_round_bg);
		}
	}

	@OnClick(R.id.setting_postalidentity_type_layout) void clickTypeBtn(){
		presenter.clickTypeBtn(MikigooPostalIdentityActivity.this);
	}

	@OnClick(R.id.setting_postalidentity_pic_a) void clickApic(){
		// The second argument is 0 here and 1 in clickBpic, and it is the only difference between
		// the two picture requests.
		presenter.selectPhoto(MikigooPostalIdentityActivity.this, 0, getSupportFragmentManager());
	}

	@OnClick(R.id.setting_postalidentity_pic_b) void clickBpic(){
		presenter.selectPhoto(MikigooPostalIdentityActivity.this, 1, getSupportFragmentManager());
	}

	@OnClick(R.id.setting_postalidentity_commit_btn) void clickCommitBtn(){
		// When CommonHelper.isFastDoubleClick reports true, the click is dropped, so
		// commitIdentity runs only on clicks it lets through.
		if(!CommonHelper.isFastDoubleClick()){
			presenter.commitIdentity(getApplicationContext());
		}
	}

	@Override
	public void setTips(String msg) {
		// msg is parsed as HTML, so any markup in it is rendered rather than shown as raw text.
		tipsTxt.setText(Html.fromHtml(msg));
	}

	@Override
	public void setRealName(String realName) {
		userNameTxt.setText(realName);
	}

	@Override
	public void setFullName(String fullName) {

	}

	@Override
	public void setEmail(String email) {
		emailEdit.setText(email);
	}

	@Override
	public void setIdType(String type) {
		typeText.setText(type);
	}

	@Override
	public void setCardNumber(String cardNumber) {
		numberEdit.setText(cardNumber);
	}

	@Override
	public void setCardValid(String cardValid) {
		// An empty value and the literal "0" both show as a blank date. For example, "0" becomes
		// "", while any other value is shown as given; getCardValid then reads back "" in both
		// blank cases.
		if(StringUtils.isEmpty(cardValid) || cardValid.equals("0")){
			cardValid = "";
		}
		timeTxt.setText(cardValid);
	}

	@Override
	public void setIsLongTime(boolean isLongTime) {
		// setChecked from code does not fire the checkbox's click listener, so the background is
		// set here directly to match timeCheckChange.
		timeCheck.setChecked(isLongTime);
		if(isLongTime){
			timeLayout.setBackgroundResource(R.color.list_item_line_grey);
		}else {
			timeLayout.setBackgroundResource(R.drawable.edit_round_bg);
		}
	}

	@Override
	public void showCardImgA(String imgUrl, boolean isLocal) {
		// Only picture A forces its layout and image visible; showCardImgB leaves visibility to
		// showIdTypeView.
		loadImage(imgUrl, isLocal, defaultAPicImg);
		aPicLayout.setVisibility(View.VISIBLE);
		defaultAPicImg.setVisibility(View.VISIBLE);
	}

	@Override
	public void showCardImgB(String imgUrl, boolean isLocal) {
		loadImage(imgUrl, isLocal, defaultBPicImg);
	}

	@Override
	public void showIdTypeView(int show) {
		// show is a View visibility constant (VISIBLE, INVISIBLE or GONE) applied unchanged to all
		// five views; a later showCardImgA can make aPicLayout visible again.
		typeNameCheckLayout.setVisibility(show);
		bBodyLayout.setVisibility(show);
		aPicLayout.setVisibility(show);
		tipsLayout.setVisibility(show);
		defaultBPicImg.setVisibility(show);
	}

	@Override
	public String getUserName() {
		return userNameTxt.getText().toString().trim();
	}

	@Override
	public String getEmail() {
		return emailEdit.getText().toString().trim();
	}

	@Override
	public String getCardType() {
		// The card type returned is always "1", whatever typeText shows.
		return "1";
	}

	@Override
	public String getCardNumber() {
		return numberEdit.getText().toString().trim();
	}

	@Override
	public String getCardValid() {
		return timeTxt.getText().toString().trim();
	}

	@Override
	public String isLongTime() {
		// Encodes the checkbox state as "1" when checked and "0" when unchecked.
		return timeCheck.isChecked() ? "1" : "0";
	}

	@Override
	public void setCommitTxt(String msg) {
		commitBtn.setText(msg);
	}

	@Override
	public void showDialog() {
		// Repeated calls while a dialog is open create no second dialog.
		if(progressDialog == null){
			progressDialog = CommonHelper.showDialog(MikigooPostalIdentityActivity.this, "", "正在提交数据...");
		}
	}

	@Override
	public void dissDialog() {
		if(progressDialog != null){
			progressDialog.dismiss();
			// Reset to null so the next showDialog builds a new dialog.
			progressDialog = null;
		}
	}

	@Override
	public void showToast(String msg) {
		CustomToast.showToast(getApplicationContext(), msg);
	}

	@Override
	public void finishView() {
		finish();
	}

	@Override
	public void showAbimage() {
		// Puts both placeholder drawables back, replacing any card pictures loaded into these
		// views.
		defaultBPicImg.setImageResource(R.drawable.postal_default_b_bg);
		defaultAPicImg.setImageResource(R.drawable.postal_default_a_bg);
	}

	private void loadImage(String imgUrl, boolean isLocal, ImageView imageView){
		// isLocal picks the source: true treats imgUrl as a file path on local storage, and false
		// passes it as a network URL.
		if(isLocal){
			ImageLoader.getImageLoader().showSdCardImage(new File(imgUrl), imageView, 0);
		}else {
			ImageLoader.getImageLoader().showNetImage(imgUrl, imageView);
		}
	}

}
