/*
 * Shows one teacher's profile and acts as the view half of a presenter pair. initData shows the
 * loading overlay and hands the launching intent to TeacherDetailPresenter. The presenter then
 * pushes each profile value back through the set methods and switches the overlay between loading,
 * empty and no-network states. Tapping the call button asks the presenter to act on the phone
 * number. The presenter can read that number back through getTeacherTel and return a ready intent
 * through stepToCallPhone. initData uses fields bound in findView, so findView has to run before
 * it.
 */
package com.brivofen.fookiiapp.activity.privateteacher;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.view.TeacherDetailView;
import com.brivofen.fookiiapp.presenter.TeacherDetailPresenter;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

/**
 * 家教详情页面
 *
 */
public class PrivateTeacherDetailActivity extends BaseActivity implements TeacherDetailView{
	@Bind(R.id.pub_rgt_txt_left_layout) RelativeLayout comebackLayout;
	@Bind(R.id.pub_rgt_txt_center_title) TextView titleText;
	@Bind(R.id.teacher_detail_img) ImageView teacherimg;
	@Bind(R.id.teacher_detail_name) TextView teacherName;
	@Bind(R.id.teacher_Id_gender) TextView teacherIdgender;
	@Bind(R.id.teacher_detail_subject) TextView teachersubject;
	@Bind(R.id.teacher_detail_servicecity) TextView teacherServicecity;
	@Bind(R.id.teacher_detail_servicezone) TextView teacherServiceZone;
	@Bind(R.id.teacher_detail_address) TextView teacheraddress;
	@Bind(R.id.teacher_detail_nativeplace) TextView teacherNativ;
	@Bind(R.id.teacher_detail_describe) TextView teacherdescribe;
	@Bind(R.id.teacher_detail_nametwo) TextView teacherNametwo;
	@Bind(R.id.teacher_detail_phone) TextView teacherPhone;
	@Bind(R.id.teacher_detail_renzheng) TextView teacherRenZheng;
	@Bind(R.id.teacher_detail_loading_layout) LoadingProgressLayout loadingProgressLayout;
	
	/**
	 * The presenter is created with this activity as its view when the object is constructed,
	 * before any layout exists or any field is bound.
	 */
	private TeacherDetailPresenter presenter = new TeacherDetailPresenter(PrivateTeacherDetailActivity.this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set here so that the ids ButterKnife.bind looks up in findView exist in
		// the content view.
		this.setContentView(R.layout.teacher_detail_layout);
	}

	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		titleText.setText("家教详情");
		loadingProgressLayout.showLoadingView();
		// The application context and the intent this screen was started with go to the presenter.
		// The list screen's stepToDetail builds that intent, so its extras are what the presenter
		// has to work from.
		presenter.inteTeacherDetail(getApplicationContext(), getIntent());
	}

	@Override
	protected void setListener() {
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The page name passed to onPageStart is the same string passed to onPageEnd in onPause,
		// so each visit is measured as one page.
		StatService.onPageStart(this, "家教详细页");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "家教详细页");
	}

	@OnClick (R.id.pub_rgt_txt_left_layout )void comebackClick(){
		finish();
	}
	
	@OnClick(R.id.teacher_detail_call) void clickMobile(){
		presenter.clickTeacherPhone();
	}

	@Override
	public void showLoadingView() {
		loadingProgressLayout.showLoadingView();
	}

	@Override
	public void showNoDataView(String errorMsg) {
		// The error message is not shown. Every no-data case displays the same empty-content icon
		// in the overlay.
		loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
	}

	@Override
	public void dissLoadView() {
		loadingProgressLayout.dissLoadingView();
	}

	@Override
	public void showToast(int resId) {
		CustomToast.showToast(getApplicationContext(), resId, false);
	}

	@Override
	public void showNoNetErrorView() {
		loadingProgressLayout.showErrorView(R.drawable.no_net_error);
	}

	@Override
	public void setTeacherDetailName(String nameTwo, String name) {
		teacherName.setText(name);
		teacherNametwo.setText(nameTwo);
	}

	@Override
	public void setTeacherIdandGender(String idandgender) {
		teacherIdgender.setText(idandgender);
	}

	@Override
	public void setTeacherTel(String phone) {
		teacherPhone.setText(phone);
	}

	@Override
	public String getTeacherTel() {
		// The phone number is read back from the displayed text and trimmed, so it is whatever
		// setTeacherTel last put on screen.
		return teacherPhone.getText().toString().trim();
	}

	@Override
	public void setTeacherDetailVerify(int verify_number, String verify_text) {
		// Only the verification text is displayed.
		teacherRenZheng.setText(verify_text);
	}

	@Override
	public void setTeacherSubject(String subject) {
		// Only the subject goes through StringUtils.getNoEmpty before display; the other setters
		// pass their value straight to the TextView.
		teachersubject.setText(StringUtils.getNoEmpty(subject));
	}

	@Override
	public void setTeacherServiceCity(String city) {
		teacherServicecity.setText(city);
	}

	@Override
	public void setTeacherservicezone(String servicezone) {
		teacherServiceZone.setText(servicezone);
	}

	@Override
	public void setTeacherAddress(String address) {
		teacheraddress.setText(address);
	}

	@Override
	public void setTeacherNativeplace(String nativeplace) {
		teacherNativ.setText(nativeplace);
	}

	@Override
	public void setTeacherDescribe(String describe) {
		teacherdescribe.setText(describe);
	}

	@Override
	public void setTeacherImg(String img) {
		// The image string is handed to the shared ImageLoader, which loads it as a network image
		// into teacherimg.
		ImageLoader.getImageLoader().showNetImage(img,teacherimg);
	}

	@Override
	public void stepToCallPhone(Intent intent) {
		// The intent is started exactly as the presenter built it, with no class or extras added
		// here.
		startActivity(intent);
	}
}
