/*
 * Shows the shipment packages of one order in an expandable list. initData reads the order number
 * from the intent, shows a loading view and requests the package list. The callback hands the
 * parsed map to showTrackingList, which fills and expands the list or shows an error image. The
 * order number is kept in a field so that steptoLogisticsdetails can forward it together with a
 * chosen express code. Page visits are reported to Baidu statistics between onResume and onPause.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.adapter.LogisticsGoodsExpandableAdapter;
import com.brivofen.fookiiapp.activity.mikigoo.model.GoodsModelImpl;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.config.ServerHosts;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.ListUtils;
import com.utils.tools.MapUtils;
import com.view.CustomExpandableListView;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 
* @ClassName: MikigooLogisticsTrackingActivity.java
* 物流追踪
 */
public class MikigooLogisticsTrackingActivity extends BaseActivity {

	@Bind(R.id.pub_rgt_txt_left_layout) RelativeLayout backLayout;
	@Bind(R.id.pub_rgt_txt_center_title) TextView titleTxt;
	@Bind(R.id.logistics_tracking_exlistview) CustomExpandableListView mExpandableListView;
	@Bind(R.id.mikigoo_logistics_tracking_loading_layout) LoadingProgressLayout loadingProgressLayout;
	private LogisticsGoodsExpandableAdapter trackingAdapter;
	
	/**
	 * Set once in initData from the "order_sn" extra.
	 */
	private String orderSn;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logistics_tracking_expandablelistview_layout);	
	}
	
	@Override
	protected void onDestroy() {
		backLayout.removeAllViews();
		super.onDestroy();
	}
	
	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	/**
	 * Works on the views bound in findView, so findView must have run first.
	 */
	@Override
	protected void initData() {
		titleTxt.setText(R.string.ecom_logistics_title);
		
		Intent sIntent = getIntent();
		orderSn = sIntent.getStringExtra("order_sn");
		
		loadingProgressLayout.showLoadingView();
		loadTrackingData(orderSn);
	}
	
	@Override
	protected void setListener() {
	}

	@Override
	protected void onResume() {
		super.onResume();
        // onPause uses the same page name, so the start and end of each visit pair up.
        StatService.onPageStart(this, "美国生活馆物流详细页");
	}
	 
	@Override
	protected void onPause() {
		super.onPause();
        StatService.onPageEnd(this, "美国生活馆物流详细页");
	}

	private void loadTrackingData(String orderSn){
		String url = ServerHosts.orderPackageUrl;
		ApiParams apiParams = new ApiParams();
		apiParams.append("session_id", LoginApi.getAccessToken());
		apiParams.append("order_sn", orderSn);
		// The request sends the current access token as session_id. A canceled call is ignored
		// rather than shown as a network error.
		HttpUtils.get(this, url, apiParams, new HttpResultCallBack() {
			@Override
			public void onError(Call call, Exception e) {
				if(!call.isCanceled()){
					loadingProgressLayout.showErrorView(R.drawable.no_net_error);
					CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
				}
			}
			@Override
			public void onResponse(HttpResultEntity response) {
				// The goods model turns the raw response into a map, and showTrackingList reads
				// its "state" and "logtackList" entries.
				HashMap<String, Object> map = GoodsModelImpl.getLogisticsTrackingList(response);
				showTrackingList(map);
			}
		});
	}
	
	private void showTrackingList(HashMap<String,Object> map){
		if(loadingProgressLayout != null){
			loadingProgressLayout.dissLoadingView();
		}
		// An empty map means nothing usable came back, so the no-content image is shown instead of
		// the list.
		if(MapUtils.isEmpty(map)){
			loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
		} else {
			// The cast expects a Boolean under "state" whenever the map is not empty.
			boolean isSuccess = (Boolean) map.get("state");
			if(isSuccess){
				ArrayList trackingList = (ArrayList) map.get("logtackList");
				// If the state is successful but the list is empty, the loading view is gone and
				// the list is left without an adapter.
				if(!ListUtils.isEmpty(trackingList)){
					trackingAdapter = new LogisticsGoodsExpandableAdapter(
							MikigooLogisticsTrackingActivity.this, 
							mExpandableListView, trackingList);
					mExpandableListView.setAdapter(trackingAdapter);
					int parentSize = ListUtils.getSize(trackingList);
					// Every group is expanded so each package's entries show without a tap; with 3
					// packages, groups 0, 1 and 2 are opened.
					for (int i = 0; i < parentSize; i++){
						mExpandableListView.expandGroup(i);
					}
				}
			} else {
				loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
			}
		}
	}
	
	@OnClick(R.id.pub_rgt_txt_left_layout) void comebackClick(){
		finish();
	}
	
	/**
	 * Opens the details screen for one package, passing the order number from the intent and the
	 * given express code, and uses the push_left animations for the switch.
	 */
	public void steptoLogisticsdetails(String expressCode){
		Intent sIntent = new Intent(MikigooLogisticsTrackingActivity.this,
					MikigooGoodsLogisticsdetailsActivity.class);
		sIntent.putExtra("order_sn", orderSn);
		sIntent.putExtra("express_code", expressCode);
		startActivity(sIntent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
}
