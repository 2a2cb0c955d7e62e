/*
 * Fetches the user's door keys and shows them in a pull-to-refresh list. refreshState records
 * whether the current request is the first load (0) or a refresh (1). initKeysView sets 0, while
 * pull-to-refresh and downLoadKeys set 1, and all three then call getKeysForDoors. The callback
 * reads that state to decide whether to stop the refresh header, whether to toast a refresh
 * success and how to show errors.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.KeysEntity;
import com.brivofen.fookiiapp.service.PersonalApi;
import com.brivofen.fookiiapp.service.PersonalApiImpl;
import com.brivofen.fookiiapp.view.KeysListView;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.ListUtils;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * @Description:   下载钥匙业务处理层
 */
public class KeysPresenter {
	
	private KeysListView view;
	
	/**
	 * 0 means first load and 1 means refresh. One field serves every request, so a refresh started
	 * while the first load is pending changes how that first load's response is handled.
	 */
	private int refreshState;
	private Context context;
	private PersonalApi dataService = new PersonalApiImpl();
	
	public KeysPresenter(KeysListView view) {
		this.view = view;
	}
	
	public void initKeysView(Context context){
		this.context = context;
		view.showLoadingView();
		refreshState = 0;
		getKeysForDoors();
	}
	
	/**
	 * 设置下拉刷新事件
	 * @param mListView  
	 */
	public void setRefreshListener(XListView mListView){
		mListView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				refreshState = 1;
				getKeysForDoors();
			}
			
			// Load-more does nothing; only refresh requests the list again.
			@Override
			public void onLoadMore() {
			}
		});
	}
	
	/**
	 * 获取钥匙串信息
	 */
	public void getKeysForDoors(){
		String accessToken = LoginApi.getAccessToken();
		dataService.getKeysForDoors(context, accessToken, new ResponseResultCallBack() {
			@Override
			public void onResponse(ResponseEntity entity) {
				view.dismissDialog();
				if(refreshState == 1){
					view.stopRefresh();
				}
				
				// An unsuccessful response, a null entity and an empty list all end in the same
				// no-keys message and toast.
				boolean isSuccess = false;
				if(entity != null && entity.isSuccess()){
					ArrayList<KeysEntity> entitys = entity.getEntitys(KeysEntity.class);
					if(!ListUtils.isEmpty(entitys)){
						view.setAdapter(entitys);
						view.dissLoadingView();
						isSuccess = true;
					}
				}
				
				if(!isSuccess){
					view.dissLoadingView("没有钥匙串，详情请联系物业");
					view.showToast("没有钥匙串，详情请联系物业!", false);
				}else{
					if(refreshState == 1){
						view.showToast("钥匙串刷新成功!", false);
					}
				}
			}
			
			@Override
			public void onError(Call call, Exception exception) {
				view.showToast(CommonHelper.getStr(R.string.net_error_msg), false);
				// A failure on the first load dismisses the dialog and shows the network error
				// view. A failure during a refresh only stops the refresh header.
				if(refreshState == 0){
					view.dismissDialog();
					view.showNetErrorView();
				}else{
					view.stopRefresh();
				}
				
			}
		});
	}
	
	/**
	 * 下载钥匙串
	 */
	public void downLoadKeys(){
		refreshState = 1;
		getKeysForDoors();
	}
}
