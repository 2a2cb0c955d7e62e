/*
 * Submits user feedback and keeps the icons beside the optional contact fields in step with their
 * content. addFeedback reads the five fields from the FeedbackSubmitView, drops rapid repeat taps,
 * validates, then posts through PersonalApi. Success opens a thank-you dialog and failure toasts
 * the server message. setImageView works on its own and picks a filled or empty icon for one edit
 * field.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.service.PersonalApi;
import com.brivofen.fookiiapp.service.PersonalApiImpl;
import com.brivofen.fookiiapp.view.FeedbackSubmitView;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.StringUtils;

import okhttp3.Call;

/**
 * @Description:  意见提交业务层
 */
public class FeedbackPresenter {
	
	private FeedbackSubmitView view;
	private Context context;
	private PersonalApi dataService;
	
	public FeedbackPresenter(FeedbackSubmitView view) {
		this.view = view;
		dataService = new PersonalApiImpl();
	}
	
	/**
	 * 提交意见信息
	 */
	public void addFeedback(Context context){
		this.context = context;
		String accessToken = LoginApi.getAccessToken();
		
		String question = view.getQuestion();
		String suggest = view.getSuggest();
		String qq = view.getQQ();
		String tel = view.getTel();
		String address = view.getAddress();
		
		// A tap that comes too soon after the last one is dropped without any message, so one
		// quick double tap cannot send two submissions.
		if(!CommonHelper.isFastDoubleClick()){
			boolean validater = validateFeedback(question,suggest,tel);
			if(validater){
				view.showLoadingView("数据加载中...");
				// qq and address are sent as entered; only question, suggest and tel are
				// validated.
				dataService.addFeedback(this.context, accessToken, question, suggest, qq, 
						tel, address, new ResponseResultCallBack() {
					@Override
					public void onResponse(ResponseEntity entity) {
						view.hiddenLoadingView();
						if(entity != null){
							boolean isTure = entity.isSuccess();
							String msg = entity.msg;
							if(isTure){
								view.stepToShowDialog(isTure, "亲，已发送成功，谢谢您的建议!");
							}else{
								view.showToast(msg, false);
							}
						}else{
							view.showToast("提交失败!", false);
						}
					}
					
					@Override
					public void onError(Call call, Exception exception) {
						// For a cancelled call the loading view is left showing. Only real
						// failures hide it and show the network toast.
						if(!call.isCanceled()){
							view.hiddenLoadingView();
							view.showToast(CommonHelper.getStr(R.string.net_error_msg), false);
						}
					}
				});
			}
		}
	}
	
	/**
	 * 验证意见提交数据
	 * @param question
	 * @param suggest
	 * @param tel
	 * @return
	 */
	private boolean validateFeedback(String question,String suggest,String tel){
		String toastMsg = "";
		boolean result = true;
		// At least one of question and suggest must be non-empty. After that, tel must match
		// either telMatcher or mobileMatcher, so either a mobile or a landline format is accepted.
		if((StringUtils.isEmpty(question) && StringUtils.isEmpty(suggest))){
			toastMsg = "吐槽和我的建议必须填一个哦～亲 >_<";
			result = false;
		}else if(!CommonHelper.telMatcher(tel) && !CommonHelper.mobileMatcher(tel)){
			toastMsg = "请输入正确的手机号或座机!";
			result = false;
		}
		
		if(!result){
			view.showToast(toastMsg, false);
		}
		
		return result;
	}

	/**
	 * 根据EditText的内容设置对应的图标
	 */
	public void setImageView(ImageView mImageView, EditText mEditText) {
		// The edit field's view id selects the icon pair. Any other id leaves resultId at 0, and 0
		// is passed to setFieldIcon unchanged.
		int resId = mEditText.getId();
		String text = mEditText.getText().toString().trim();
		
		int resultId = 0;
		switch (resId) {
		case R.id.feedback_address_edit:
			// Trimmed empty text picks the 02 drawable and non-empty text picks the 01 drawable;
			// for example, "  " trims to "" and gives feedback_address02.
			resultId = StringUtils.isEmpty(text) ? R.drawable.feedback_address02 : R.drawable.feedback_address01;
			break;
		case R.id.feedback_phone_edit:
			resultId = StringUtils.isEmpty(text) ? R.drawable.feedback_call02 : R.drawable.feedback_call01;
			break;
		case R.id.feedback_qq_edit:
			resultId = StringUtils.isEmpty(text) ? R.drawable.suggest_qq02 : R.drawable.suggest_qq01;
			break;
		}
		
		view.setFieldIcon(mImageView, resultId);
	}
}
