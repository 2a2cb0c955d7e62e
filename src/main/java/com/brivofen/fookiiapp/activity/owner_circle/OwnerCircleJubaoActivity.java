/*
 * Collects a report against an owner-circle listing and submits it to the server. The radio group
 * sets reportType to "1" or "2". Commit calls the base class's actionForVisitor, and
 * doCommonAccount carries out the submission. With no access token it opens password login;
 * otherwise it validates the fields, requires community membership, shows a progress dialog and
 * calls submitReport, whose callbacks dismiss the dialog and close the screen on success.
 */
package com.brivofen.fookiiapp.activity.owner_circle;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.VisitorBaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.api.HomeDataApi;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.api.OwnerCircleApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.StringUtils;
import com.view.CustomToast;

import okhttp3.Call;

public class OwnerCircleJubaoActivity extends VisitorBaseActivity {

	@Bind(R.id.pub_rgt_img_center_title)
	TextView titleText;
	@Bind(R.id.ownercircle_jubao_introduce_msg)
	EditText introduceTv;
	@Bind(R.id.ownercircle_jubao_tel_msg)
	EditText telTv;
	@Bind(R.id.ownercircle_jubao_radiogp)
	RadioGroup jubaoRg;
	@Bind(R.id.ownercircle_jubao_false_btn)
	RadioButton falseBtn;
	@Bind(R.id.ownercircle_jubao_tel_btn)
	RadioButton telBtn;
	/**
	 * Starts at "1", matching falseBtn being checked in initData.
	 */
	private String reportType = "1";
	private ProgressDialog progressDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fookiiapp_ownercircle_jubao_layout);
	}

	@Override
	protected void findView() {
		ButterKnife.bind(this);	
	}

	@Override
	protected void initData() {
		titleText.setText(getResources().getString(R.string.ownercicle_jubao));
		falseBtn.setChecked(true);
		telBtn.setChecked(false);
	}
	
	/**
	 * Any checked id other than falseBtn's is treated as telBtn and gives "2"; the setChecked
	 * calls keep both buttons in step with reportType.
	 */
	RadioGroup.OnCheckedChangeListener checkedListener=new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			if(checkedId==falseBtn.getId()){
				reportType = "1";
				falseBtn.setChecked(true);
				telBtn.setChecked(false);
			}else{
				reportType = "2";
				falseBtn.setChecked(false);
				telBtn.setChecked(true);
			}
		}
	};

	 /** 
     * 提交举报
     * @param reportType
     * @param content
     * @param tel
     */
	private void submitReport(String reportType, String content, String tel) {
		String accesstoken = LoginApi.getAccessToken();
		String appId = HomeDataApi.getAppId();
		String corpId = HomeDataApi.getCorpId();
		// Read from the "serviceId" extra that the detail screen puts in its Intent; content and
		// tel are sent as typed, without trimming.
		String serviceId = getIntent().getStringExtra("serviceId");
		new OwnerCircleApi().getParamsForReport(this, accesstoken, appId, corpId, serviceId, reportType, content, tel, new HttpResultCallBack() {
			@Override
			public void onError(Call arg0, Exception e) {
				// Both callbacks dismiss the dialog before reporting the result.
				if(progressDialog!=null){
    				progressDialog.dismiss();
    			}
				if(!arg0.isCanceled()){
					CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
				}

			}

			@Override
			public void onResponse(HttpResultEntity entity) {
				if(progressDialog!=null){
					progressDialog.dismiss();
				}
				if(entity!=null){
					if(entity.state){
						// On success the server's data text is shown and the screen closes; on
						// failure errMsg is shown and the user can submit again.
						CustomToast.showToast(getApplicationContext(), entity.data, false);
						finish();
					}else{
						CustomToast.showToast(getApplicationContext(), entity.errMsg, false);
					}
				}else{
					CustomToast.showToast(getApplicationContext(), "提交失败!",true);
				}
			}
		});

	}
	@Override
	protected void setListener() {
		jubaoRg.setOnCheckedChangeListener(checkedListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onPageStart(this, "业主商圈举报页");
		// Only the constant 17 is passed here, without the listing id.
		CollectionDao.onResume(17);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this,"业主商圈举报页");
		CollectionDao.onPause(17);
	}
	//返回
	@OnClick(R.id.pub_rgt_img_left_layout)
	void clickComebackBtn(){
		finish();
	}
	//提交
	@OnClick(R.id.ownercircle_jubao_commit)
	void clickCommitBtn(){
		actionForVisitor(this);
	}
	
	@Override
	public void doCommonAccount() {
		// When CommonHelper.isFastDoubleClick returns true, the tap is ignored entirely.
		if(!CommonHelper.isFastDoubleClick()){
		String accessToken = LoginApi.getAccessToken();
		// An empty token opens password login without finishing this screen, so the typed text is
		// still there on return.
		if(StringUtils.isEmpty(accessToken)){
			Intent intent = new Intent(getApplicationContext(), LoginByPasswordActivity.class);
			startActivity(intent);
		}else{
				String contentStr = introduceTv.getText().toString();
		    String telStr = telTv.getText().toString();
		    if(validateInput(contentStr,telStr)){
		    	// Membership is checked only after validation passes, and the dialog is created
		    	// just before the request, so the callbacks always have one to dismiss.
		    	if(HomeDataApi.isCommunityCheck()){
		    		progressDialog = CommonHelper.showDialog(this, "", getResources().getString(R.string.waiting_text));
		    		submitReport(reportType,contentStr,telStr);
		    	}else{
		    		CustomToast.showToast(getApplicationContext(), "您还没有加入小区", false);
		    	}
		    }
			}
		}
	}

	/**
	 * The description is required; the phone number is optional, but if it is not blank it must
	 * pass CommonHelper.telMatcher on the untrimmed text. Content "abc" with an empty tel passes,
	 * while blank content fails whatever the tel, and only the first failing rule is shown.
	 */
	private boolean validateInput(String contentStr, String telStr) {
	    boolean ready = true;
	    String msg = "";
	    if(StringUtils.isEmpty(contentStr.toString().trim())){
	    	msg = "补充说明不能为空";
	    	ready = false;
	    }else if(!StringUtils.isEmpty(telStr.toString().trim()) & !CommonHelper.telMatcher(telStr)){
	    	msg = "手机号码格式不正确!";
	    	ready = false;
	    }
	    if(!ready){
	    	CustomToast.showToast(getApplicationContext(), msg, false);
	    }
	    return ready;
	}
}
