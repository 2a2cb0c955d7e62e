/*
 * Shows one feedback entry with its reply thread and posts new replies. initFeedbackRecordConfig
 * loads the detail for the view's row id. On the first successful load, the original content and
 * time are added above the list; the reply JSON is then parsed into records for the adapter.
 * replyFeedback sends the typed reply and, on success, asks the view to update and clears the
 * input. replyFeedback reuses the context stored by initFeedbackRecordConfig, so
 * initFeedbackRecordConfig must run first.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.FeedbackEntity;
import com.brivofen.fookiiapp.entity.FeedbackRecordEntity;
import com.brivofen.fookiiapp.service.PersonalApi;
import com.brivofen.fookiiapp.service.PersonalApiImpl;
import com.brivofen.fookiiapp.view.FeedbackRecordView;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * @Description:  意见反馈记录回复页面业务层
 */
public class FeedbackRecordPresenter {
	
	private FeedbackRecordView view;
	private Context context;
	/**
	 * Guards the header row so that later successful loads by the same presenter do not add the
	 * original content a second time. It is never set back to true.
	 */
	private boolean firstLoad = true;
	private PersonalApi dataService;
	
	public FeedbackRecordPresenter(FeedbackRecordView view) {
		this.view = view;
		dataService = new PersonalApiImpl();
	}
	
	/**
	 * 初始化意见反馈记录
	 */
	public void initFeedbackRecordConfig(Context context){
		this.context = context;
		view.showLoadingView();
		String rowId = view.getRowId();
		String accessToken = LoginApi.getAccessToken();
		
		dataService.getFeedbackListDetail(this.context, accessToken, rowId, new ResponseResultCallBack() {
			
			@Override
			public void onResponse(ResponseEntity entity) {
				showRecordResult(entity);
			}
			
			@Override
			public void onError(Call call, Exception exception) {
				if(!call.isCanceled()){
					view.showToast(CommonHelper.getStr(R.string.net_error_msg), false);
				}
				// The error view is shown even for cancelled calls; only the toast is skipped.
				view.showNetErrorView();
			}
		});
	}
	
	private void showRecordResult(ResponseEntity entity){
		if(entity != null){
			// Stays false unless the response succeeds and carries a FeedbackEntity. An error
			// response and an empty payload therefore both end in the no-data view.
			boolean isSuccess = false;
			if(entity.isSuccess()){
				FeedbackEntity prodata = (FeedbackEntity) entity.getEntity(FeedbackEntity.class);
				if(prodata != null){
					if(firstLoad){
						String add_time = prodata.getAdd_time();
						String content = prodata.getContent();
						view.addViewForFirstOfListView(StringUtils.getNoEmpty(content),StringUtils.getNoEmpty(add_time));
						firstLoad = false;
					}
					// The entry's reply field is a JSON array string, which fastjson parses into a
					// list of FeedbackRecordEntity items.
					ArrayList<FeedbackRecordEntity> recordEntitys = (ArrayList<FeedbackRecordEntity>) JSON.parseArray(prodata.getReply(), FeedbackRecordEntity.class);
					
					view.setAdapter(recordEntitys);
					isSuccess = true;
					view.dissLoadView();
				}
			}
			if(!isSuccess){
				view.showNoDataView();
			}
		}else{
			view.showNoDataView();
		}
	}
	
	/**
	 * 回复某一条意见反馈消息
	 */
	public void replyFeedback(){
		// Rapid repeat taps return here, before any validation, toast or request.
		if(CommonHelper.isFastDoubleClick()){return;}
		String replyText = view.getReplyText();
		
		if(StringUtils.isEmpty(replyText)){
			view.showToast("回复内容不能为空", false);
		}else{
			view.showLoadingDialog("数据加载中，请稍后...");
			// The token is read straight from SharedPreferences under "access_token" here, not
			// through LoginApi.
			String accessToken = SharedpreferencesUtil.getString("access_token");
			String rowId = view.getRowId();
			
			dataService.replyFeedback(this.context, accessToken, rowId, replyText, new ResponseResultCallBack() {
				@Override
				public void onResponse(ResponseEntity entity) {
					handleReplyResult(entity);
				}
				
				@Override
				public void onError(Call call, Exception exception) {
					if(!call.isCanceled()){
						view.showToast(CommonHelper.getStr(R.string.net_error_msg), false);
					}
					view.hiddenLoadingView();
				}
			});
		}
	}
	
	private void handleReplyResult(ResponseEntity entity){
		view.hiddenLoadingView();
		if(entity != null){
			boolean isTrue = entity.isSuccess();
			String msg = entity.msg;
			view.showToast(msg, isTrue);
			// Only on success does the view update the thread and empty the input. On failure the
			// typed reply stays in place.
			if(isTrue){
				view.updateFeedbackRecordView();
				view.setReplyEditEmpty();
			}
		}else{
			view.showToast("提交失败!", false);
		}
	}
}
