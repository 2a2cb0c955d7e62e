/*
 * Shows the user's profile (nickname, sex, birthday, profession, hobby and portrait) and opens a
 * separate screen to edit each item. It acts as the view for OwnerInfoPresenter, which fills the
 * fields through the setters and reads them back through the getters. The presenter also asks this
 * screen to navigate, to show or hide a loading dialog, and to show toasts. Portrait results from
 * PhotoTool go to the presenter's uploadPhoto, and edits reported back over the event bus go to
 * updateOwnerInfo. Page visits are timed with StatService between onResume and onPause.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.login.ModifyPhoneActivity;
import com.brivofen.fookiiapp.view.PersonalInfoEditView;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.presenter.OwnerInfoPresenter;
import com.brivofen.fookiiapp.entity.FileEntity;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.utils.photo.IUploadFilecallBack;
import com.utils.photo.PhotoTool;
import com.utils.tools.StringUtils;
import com.view.CircularImage;
import com.view.CustomToast;

import java.io.File;

/**
 * 个人资料
 */
public class PersonInfoActivity  extends BaseActivity implements PersonalInfoEditView {
	
    /**
     * These fields are package-visible so the binder can assign them directly. They are null until
     * findView has run.
     */
    @Bind(R.id.pub_rgt_txt_center_title) TextView titleTxt;//标题
    @Bind(R.id.owner_info_neakname_txt) TextView neakNameTxt;//昵称
    @Bind(R.id.owner_info_sex_txt) TextView sexTxt;//性别
    @Bind(R.id.owner_info_birthday_txt) TextView birthdayTxt;//生日
    @Bind(R.id.owner_info_profession_txt) TextView professionTxt;//职业
    @Bind(R.id.owner_info_hobby_txt) TextView hobbyTxt;//爱好
    @Bind(R.id.owner_info_add_pic_img) CircularImage potraitImg;//头像
    /**
     * Holds at most one loading dialog; null means none is showing, and both showLoadingView and
     * hiddenLoadingView rely on that.
     */
    private ProgressDialog loadingDialog;
    /**
     * The presenter is created with this activity as its view during field initialisation, so it
     * already exists by the time any lifecycle method runs.
     */
    private OwnerInfoPresenter ownerInfoPresenter = new OwnerInfoPresenter(this);
    
    @Override
	protected void setListener() {}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_info_layout);
    }
    
    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }
    
    @Override
    protected void initData() {
    	// Needs findView to have run first, because titleTxt is used here. Registering on the
    	// event bus at this point lets onOwnerInfoUpdated receive changes until onDestroy
    	// unregisters.
    	titleTxt.setText("个人资料");
    	EventBus.getDefault().register(this);
    	//加载用户信息
    	ownerInfoPresenter.initOwnerInfoView(this,getIntent());
    }

	@Override
	public String getNeakName() {
        // The getters return the displayed text trimmed, so "  Tom " comes back as "Tom". The
        // presenter reads the screen's current values through them.
        return neakNameTxt.getText().toString().trim();
	}

	@Override
	public void setNeakName(String neakName) {
		neakNameTxt.setText(StringUtils.getNoEmpty(neakName));
	}

	@Override
	public String getSex() {
        return sexTxt.getText().toString().trim();
	}

	@Override
	public void setSex(String sex) {
		sexTxt.setText(StringUtils.getNoEmpty(sex));
	}

	@Override
	public String getBirthday() {
        return birthdayTxt.getText().toString().trim();
	}

	@Override
	public void setBirthday(String birthday) {
		birthdayTxt.setText(StringUtils.getNoEmpty(birthday));
	}

	@Override
	public String getProfession() {
		return professionTxt.getText().toString().trim();
	}

	@Override
	public void setProfession(String profession) {
		professionTxt.setText(StringUtils.getNoEmpty(profession));
	}

	@Override
	public String getHobby() {
        return hobbyTxt.getText().toString().trim();
	}

	@Override
	public void setHobby(String hobby) {
		hobbyTxt.setText(StringUtils.getNoEmpty(hobby));
	}

	@Override
	public CircularImage getOwnerImg() {
		return potraitImg;
	}

	@Override
	public void stepToNext(Class cls, Bundle bundle) {
        // The bundle travels under the "bundle" extra. modifyAddress and modifyMobile pass null,
        // so the screens they start find no bundle there.
        Intent goIntent  =  new Intent(getApplicationContext(), cls);
        goIntent.putExtra("bundle", bundle);
        startActivity(goIntent);
	}
	
    @Override
    protected void onResume() {
    	super.onResume();
    	// Start and end are reported under the same page name, so each visible period between
    	// onResume and onPause counts as one page view.
    	StatService.onPageStart(PersonInfoActivity.this, "个人资料页");
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	StatService.onPageEnd(PersonInfoActivity.this, "个人资料页");
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// The loading dialog is dismissed before the activity goes away, and then the bus
    	// registration made in initData is released.
    	hiddenLoadingView();
    	EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick(){
        finish();
    }
    
    /**
     * 上传头像
     */
    @OnClick(R.id.owner_info_add_pic_img)
    void addOwnerPic(){
    	//弹出照片操作框
    	new PhotoTool(PersonInfoActivity.this, new IUploadFilecallBack() {
						
			@Override
			public void onUploadFileResult(int result_code, FileEntity jsonBean, File rFile) {
			   ownerInfoPresenter.uploadPhoto(result_code, jsonBean, rFile);
			}
		}).showPhotoAlert(getSupportFragmentManager());
    }
    
    /**
     * 修改昵称
     */
    @OnClick(R.id.owner_info_neakname_layout)
    void modifyNeakName(){
    	// The nickname, profession and hobby rows all open OwnerInfoDetailActivity, so the layout
    	// id passed is the only value that tells the three cases apart.
    	ownerInfoPresenter.stepToNext(OwnerInfoDetailActivity.class, R.id.owner_info_neakname_layout);
    }
    
    /**
     * 修改性别
     */
    @OnClick(R.id.owner_info_sex_layout)
    void modifySex(){
    	ownerInfoPresenter.stepToNext(OwnerInfoSexActivity.class, R.id.owner_info_sex_layout);
    }
    
    /**
     * 修改生日
     */
    @OnClick(R.id.owner_info_birthday_layout)
    void modifyBirthday(){
    	ownerInfoPresenter.stepToNext(OwnerInfoDatePickerActivity.class, R.id.owner_info_birthday_layout);
    }
    
    /**
     * 修改职业
     */
    @OnClick(R.id.owner_info_profession_layout)
    void modifyProfession(){
    	ownerInfoPresenter.stepToNext(OwnerInfoDetailActivity.class, R.id.owner_info_profession_layout);
    }
    
    /**
     * 修改爱好
     */
    @OnClick(R.id.owner_info_hobby_layout)
    void modifyHobby(){
    	ownerInfoPresenter.stepToNext(OwnerInfoDetailActivity.class, R.id.owner_info_hobby_layout);
    }
    
    /**
     * 修改收货地址
     */
    @OnClick(R.id.owner_info_myaddress_title_txt)
    void modifyAddress(){
    	// The address and mobile screens are started directly, without the presenter and with no
    	// bundle.
    	stepToNext(AddressListActivity.class, null);
    }
    
    /**
     * 修改密码
     */
    @OnClick(R.id.owner_info_password_set_txt)
    void modifyPassword(){
    	// No target class is given here; the presenter chooses which password screen to open.
    	ownerInfoPresenter.stepToPasswordView();
    }
    
    /**
     * 更换手机号码
     */
    @OnClick(R.id.owner_info_mobile_vertify_txt)
    void modifyMobile(){
    	stepToNext(ModifyPhoneActivity.class, null);
    }
    
    /**
     * 修改用户信息
     */
    @Subscribe(tag = "update_owner_info")
    void onOwnerInfoUpdated(Bundle bundle) {
    	ownerInfoPresenter.updateOwnerInfo(bundle);
    }
    
	@Override
	public void showLoadingView(String loadingMsg) {
		// A second call while a dialog is open keeps the first dialog and its message. Only after
		// hiddenLoadingView clears the field does a new call create a new dialog.
		if(loadingDialog == null)loadingDialog = CommonHelper.showDialog(this, "", loadingMsg);
	}

	@Override
	public void hiddenLoadingView() {
		if(loadingDialog != null){
		   loadingDialog.dismiss();
		   loadingDialog = null;
		}
	}
    
	@Override
	public void showToast(boolean isSuccess, String info) {
		// The isSuccess flag is passed straight to CustomToast along with the message.
		CustomToast.showToast(getApplicationContext(), info, isSuccess);
	}
}
