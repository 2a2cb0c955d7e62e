/*
 * Loads the user's feedback list with the stored access token and hands it to a FeedbackView.
 * getFeedbackList shows a loading view; the response either fills the adapter or ends loading with
 * a no-data message. Network errors that are not cancellations show a toast and the error view.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.FeedbackEntity;
import com.brivofen.fookiiapp.service.PersonalApi;
import com.brivofen.fookiiapp.service.PersonalApiImpl;
import com.brivofen.fookiiapp.view.FeedbackView;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * @Description:  意见反馈列表业务层
 */
public class FeedbackListPresenter {
	
	private FeedbackView view;
	private Context context;
	private PersonalApi dataService;
	
	public FeedbackListPresenter(FeedbackView view) {
		this.view = view;
		dataService = new PersonalApiImpl();
	}
	
	public void getFeedbackList(Context context){
		this.context = context;
		view.showLoadingView();
		String accessToken = LoginApi.getAccessToken();
		dataService.getFeedbackList(this.context, accessToken, new ResponseResultCallBack() {
			@Override
			public void onResponse(ResponseEntity entity) {
				if(entity != null){
					ArrayList<FeedbackEntity> entitys = entity.getEntitys(FeedbackEntity.class);
					// A null entity and an empty list both end in the same no-data state, so the
					// adapter is set only when there is at least one item.
					if(!ListUtils.isEmpty(entitys)){
						view.setAdapter(entitys);
						view.dissLoadingView(true, "");
					}else{
						view.dissLoadingView(false, "暂无数据");
					}
				}else{
					view.dissLoadingView(false, "暂无数据");
				}
			}
			
			@Override
			public void onError(Call call, Exception exception) {
				// A cancelled call ends silently and leaves the view in its loading state.
				if(!call.isCanceled()){
					view.showToast(CommonHelper.getStr(R.string.net_error_msg), false);
					view.showNetErrorView();
				}
			}
		});
	}
}
