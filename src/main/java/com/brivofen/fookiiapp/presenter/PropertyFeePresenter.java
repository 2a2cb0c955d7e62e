/*
 * Runs the property-fee screen: initView checks that the user is a verified owner, reads an
 * optional discount from the Intent and loads the fee list, whose response fills the list and the
 * offered payment options and picks a default payType. clickCommitOrder validates the selection
 * and submits an order; handleOrderResponse then calls payFee, which either skips payment for a
 * zero-amount discounted order or pays through PayManager. Payment outcomes are reported by
 * commitPayResultWith using the stored orderSn and prepayId, and any server reply to that report
 * reloads the list. page tells the first load from a pull refresh, so errors show either a full
 * error view or just stop the refresh.
 */
package com.brivofen.fookiiapp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pay.PayManager;
import com.pay.alipay.PayStatuUtils;
import com.pay.PayCallback;
import com.pay.wx.WxPay;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.PropertyFeeMainActivity;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.config.ApiUrls;
import com.brivofen.fookiiapp.entity.PropertyFeeByMonthEntity;
import com.brivofen.fookiiapp.entity.PropertyFeeMainEntity;
import com.brivofen.fookiiapp.service.PropertyFeeApi;
import com.brivofen.fookiiapp.service.PropertyFeeApiImpl;
import com.brivofen.fookiiapp.api.AccessControl;
import com.brivofen.fookiiapp.api.HomeDataApi;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.view.PropertyFeeView;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.NumberUtil;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.PubAlert;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PropertyFeePresenter {
	private PropertyFeeView view;
	private Context context;
	
	private int page;    //0为首次加载，1为下拉刷新
	
	private PropertyFeeApi service;
	
	/**
	 * promoteFee is kept as a decimal string and is never left empty, because showPromoteFee and
	 * calculateFactPrice parse it with Double.valueOf.
	 */
	private String promoteFee,promoteId,notice;
	private boolean promoteFlag;
	
	private String amount;   //此次缴纳费用
	
	private int payType;  //支付方式，> 1:支付宝，2：银联；3：微信
	
	private String prepayId,orderSn; 
	private PropertyFeeMainActivity activity;
	
	public PropertyFeePresenter(PropertyFeeView view) {
		this.view=view;
		 service=new PropertyFeeApiImpl();
	}
	
	
	public void initPropertyFeeView(Context context, Intent intent){
		this.context=context;
		
		// An unverified user gets the empty view and nothing is loaded.
		boolean checkFlag=HomeDataApi.isCommunityCheck();
		if(!checkFlag){
			view.showNothingView();
			view.showToast("很抱歉，您还不是当前房产的业主，不能进行缴费");
			return;
		}
		
		promoteFee=intent.getStringExtra("promoteFee");
		promoteId=intent.getStringExtra("promoteId");
		
		if(StringUtils.isEmpty(promoteFee)){
			promoteFee="0.00";
		}
		
		if(StringUtils.isEmpty(promoteId)){
			promoteId="";
		}
		
		// promoteFlag lets payFee skip payment when the discount brings the total to 0.00.
		promoteFlag=intent.getBooleanExtra("promoteFlag", false);
		
		showPromoteFee(promoteFee);
		
		view.showLoadingView();
		
		page=0;
		loadPropertyFee();
	}
	
	
	public void onRefresh() {
		page=1;
		loadPropertyFee();
	}

	
	public void setPayTypeChangeListener(RadioGroup group) {
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Other ids leave payType unchanged; showPayWays also sets it when the list loads.
				switch(checkedId){
				case R.id.property_fee_alipay_rdbtn:   //支付宝支付
					payType=1;
					break;
				case R.id.property_fee_union_rdbtn:   //银联支付
					payType=2;
					break;
				case R.id.property_fee_wx_rdbtn:   //微信支付
					payType=3;
					break;
				}
			}
		});
	}
	
	public void hasGetResultForWX(){
		boolean wxPay = WxPay.isWxPay();
		boolean hasResultFlag=WxPay.hasResultForWX();
		// If a WeChat payment returns with no result recorded, it is treated as cancelled and
		// reported with status -1 and the stored amount.
		if(wxPay && !hasResultFlag){
			view.showToast("取消支付");
			commitPayResultWith("-1",amount);
			WxPay.saveWxPay(false);
		}
	}
	

	/**
	 * The argument is parsed as the fee amount; for "300.00" with a discount of "50.00" the view
	 * shows "￥250.00", and any fee at or below the discount shows "￥0.00".
	 */
	public void calculateFactPrice(String feeId) {
		String property_fee=feeId;
		double propertyFee=Double.valueOf(property_fee);
		double promote=Double.valueOf(promoteFee);
		
		String factPrice="0.00";
		if(propertyFee>promote){
			factPrice = NumberUtil.subtract(property_fee, promoteFee);
		}
		
		view.setFactFee("￥"+factPrice);
	}
	
	private void showPromoteFee(String promoteMoney){
		double promoteFeeValue=Double.valueOf(promoteMoney);
		int visible=View.VISIBLE;
		// A discount of 0 hides the discount row; any other value shows it with the ￥ sign.
		if(promoteFeeValue!=0){
			view.setPromoteTxt("￥"+promoteMoney);
		}else {
			visible=View.GONE;
		}
		
		view.setPromoteViewVisible(visible);
	}


	public void clickFeeCheck(){
		boolean feeChecked=view.getFeeChecked();
		// The view gets the flipped state, while updateFeeCheck gets the state before the click:
		// true before the click gives setFeeChecked(false) and updateFeeCheck(true).
		feeChecked=!feeChecked;
		view.setFeeChecked(feeChecked);
		
		view.updateFeeCheck(!feeChecked);
	}
	
	
	public void stepToFeeDetail(AdapterView<?> parent, int position){
		PropertyFeeByMonthEntity entity=(PropertyFeeByMonthEntity)parent.getItemAtPosition(position);
		if(entity!=null){
			Intent data=new Intent();
			data.putExtra("feeIds", entity.getIds());//物业费账单详情需要的参数
			view.stepToFeeDetail(data);
		}
	}
	
	/**
	 * Drops the discount and reloads as a first load, so errors show the full error view.
	 */
	public void updateFeeOrPromoteStatu() {
		promoteFee="0.00";
		page=0;
		promoteFlag=false;
		loadPropertyFee();
	}
	
	
	/**
	 * 加载服务器返回的物业费数据
	 */
	private void loadPropertyFee(){
		String communityId=SharedpreferencesUtil.getCorpRowId();
    	String token=LoginApi.getAccessToken();
    	
    	service.getPropertyFee(context,token, communityId, new ResponseResultCallBack() {
			
			@Override
			public void onResponse(ResponseEntity response) {
				handlePropertyFeeResponse(response);
			}
			
			@Override
			public void onError(Call call, Exception e) {
				// A cancelled request shows nothing.
				if(!call.isCanceled()){
					if(page==0){
						view.showNetErrorView();
					}else {
						view.stopRefresh();
					}
					view.showToast(CommonHelper.getStr(R.string.net_error_msg));
				}
			}
		});
    }
	
	
	
	private void commitOrder(ApiParams params){
		service.commitOrder(context, params, new ResponseResultCallBack() {
			
			@Override
			public void onResponse(ResponseEntity response) {
				handleOrderResponse(response);
			}
			
			@Override
			public void onError(Call call, Exception e) {
				if(!call.isCanceled()){
					view.showToast(CommonHelper.getStr(R.string.net_error_msg));
					view.dismissDialog();
				}
			}
		});
	}
	
	
	private void commitPayResult(ApiParams params){
		service.commitResultForPay(context,params, new ResponseResultCallBack() {
			
			@Override
			public void onResponse(ResponseEntity response) {
				// Any server reply, success or not, reloads the list as a first load; only a
				// network error leaves the screen as it is.
				view.showLoadingView();
				page=0;
				loadPropertyFee();
			}
			
			@Override
			public void onError(Call call, Exception e) {
				if(!call.isCanceled()){
					view.showToast(CommonHelper.getStr(R.string.net_error_msg));
				}
			}
		});
	}
	
	
	
	
	private void handlePropertyFeeResponse(ResponseEntity response){
		// error stays true unless a non-empty fee_list arrives, so an empty list shows the
		// load-failed view, although notice and payment options are still updated.
		boolean error=true;
		if(response!=null && response.isSuccess()){
			PropertyFeeMainEntity entity=(PropertyFeeMainEntity)response.getEntity(PropertyFeeMainEntity.class);
			notice=entity.notice;
			
			String payWays=entity.pay_way;
			showPayWays(payWays);
			
			ArrayList<PropertyFeeByMonthEntity> feeEntities=entity.fee_list;
			if(!ListUtils.isEmpty(feeEntities)){
				error=false;
				view.setFeeAdapter(feeEntities);
				view.setFeeChecked(true);
				view.updateFeeCheck(true);
				
				view.dissLoadView();
				
				view.stopRefresh();
			}
		}
		
		if(page==1){
			view.stopRefresh();
		}
		
		view.updateNoticeView();
		
		if(error){
			view.showLoadFailedView();
		}
	}
	
	
	
	//提交点击事件
	public void clickCommitOrder(PropertyFeeMainActivity activity){
		// The activity is kept for payFee, which runs later from the order response.
		this.activity=activity;
		if(CommonHelper.isFastDoubleClick()) return;
		
		boolean canPay = AccessControl.getAccessForPropertyPayFee();
		if(!canPay){
			// notice comes from the last fee-list response and is empty if no load has succeeded.
			PubAlert.showPropertyFeePayTip(activity, StringUtils.getNoEmpty(notice));
			return;
		}
		
		boolean hasSelectFee = view.hasSelectFee();
		if(!hasSelectFee){
			view.showToast("请选择要缴纳的费用!");
			return;
		}
		
		// amount is kept in the field because failure reports and WeChat and UnionPay results are
		// sent with it.
		amount=view.getAmount();
		String ids=view.getSelectIds();
		amount=amount.substring(1);   //去除所选费用中的￥
		
		view.showDialog();

  		ApiParams params=buildCommitOrderParams(ids, amount);
  		commitOrder(params);
	}
	
	
	private ApiParams buildCommitOrderParams(String ids,String amount){
		// The current payType is sent with the order, so the option picked by showPayWays or by
		// the radio group must already be set.
		return com.brivofen.fookiiapp.api.PropertyFeeApi.getParamsForCommitOrder(LoginApi.getAccessToken(), 
				SharedpreferencesUtil.getCorpRowId(), amount, promoteId, ids, payType);
	}
	
	
	
	//data=["1","2","3"]
	/**
	 * 显示支付方式
	 */
	private void showPayWays(String payWays){
		// The quotes and brackets are stripped before splitting: "[\"1\",\"3\"]" becomes "1,3", so
		// "1" becomes the default with payType 1, "2" is hidden and "3" is shown but not selected.
		if(!StringUtils.isEmpty(payWays)){
			payWays=payWays.replace("\"", "").replace("[", "").replace("]", "").trim();
			String[] ways=payWays.split(",");
			List<String> wayList=new ArrayList<String>();
			for(String id:ways){
				wayList.add(id);
			}
			boolean alipayFlag=false,union=false;
			if(wayList.contains("1")){
				view.setAlipayDefault();
				payType=1;
				view.setAlipayVisible(View.VISIBLE);
				alipayFlag=true;
			}else {
				view.setAlipayVisible(View.GONE);
			}
			
			if(wayList.contains("2")){
				if(!alipayFlag){
					payType=2;
					view.setUnionPayDefault();
				}
				
				view.setUnionPayVisible(View.VISIBLE);
				union=true;
			}else {
				view.setUnionPayVisible(View.GONE);
			}
			
			if(wayList.contains("3")){
				if(!alipayFlag && !union) {
					payType=3;
					view.setWxPayDefault();
				}
				view.setWxPayVisible(View.VISIBLE);
			}else {
				view.setWxPayVisible(View.GONE);
			}
		}
	}
	
	
	private void handleOrderResponse(ResponseEntity response){
		view.dismissDialog();
		// On failure the order is reported with status -1, and the reply to that report reloads
		// the list.
		if(response!=null && response.isSuccess()){
			JSONObject json = JSON.parseObject(response.data);
			orderSn=json.getString("order_sn");
			prepayId =json.getString("prepay_id");
			
			payFee(activity,orderSn,prepayId);
			
			return;
		}
		
		view.showToast("提交订单失败!");
		view.showLoadingView();
		commitPayResultWith("-1",amount);
	}
	
	
	/**
	 * 支付宝/微信/银联
	 * @param activity
	 * @param orderSn
	 * @param prepayId
	 */
	private void payFee(Activity activity,String orderSn,String prepayId) {
		String amount=view.getAmount().substring(1);
		
		// A discounted order whose total reads "0.00" goes straight to the success screen with
		// payStatu "9000" and no PayManager call.
		if(amount.equals("0.00") && promoteFlag){
			Intent intent=new Intent();
			intent.putExtra("payStatu", "9000");
			view.stepToPaySuccess(intent);
		}else {
			WxPay.saveHasNoResultForWx(false);
			
			payByWay(activity,orderSn,prepayId,payType,amount);
		}
	}

	
	
	private void payByWay(Activity activity,final String orderSn, final String prepayId, int payType, final String amount) {
		PayManager payManager=new PayManager();
		// Stored so the WeChat and UnionPay result methods, which run later, report against this
		// order.
		this.amount=amount;
		this.prepayId=prepayId;
		this.orderSn=orderSn;
		
		payManager.payByWay(activity, "物业缴费-订单号:", orderSn, prepayId, payType,amount, ApiUrls.propertyAlipayNotifyUrl, new PayCallback() {
			@Override
			public void payResult(int result, String json) {
				String tips="";
				String rightAmount=amount;
				
				// On success 9000 is reported with the selected amount; on failure the amount is
				// taken from the payment result JSON, falling back to the view.
				if(result==0){
					tips="支付成功";
					result=9000;
					finishPayment(tips);
				}else {
					tips=PayStatuUtils.getStrByPayStatu(result+"");
					view.showToast(tips);
					
					rightAmount=parseOrderAmount(json);
				}
				commitPayResultWith(result+"", rightAmount);  //上传至自己的服务器
			}
		});
	}
	
	
	private void finishPayment(String resultStr){
		view.showToast(resultStr);
		page=0;
		loadPropertyFee();
	}
	
	
	/**
	 * 获取支付结果中的订单金额，为空时使用所选金额
	 */
	private String parseOrderAmount(String orderInfo){
		JSONObject json=PayManager.getOrderInfoByAlipyResult(orderInfo);
		String orderAmount=json.getString("orderAmount");
		
		// If the payment result holds no orderAmount, the selected amount without its ￥ sign is
		// used.
		if(StringUtils.isEmpty(orderAmount)){
			orderAmount=view.getAmount().substring(1);
		}
		
		return orderAmount;
	}
	
	//上传支付结果
	private void commitPayResultWith(String statu,String amount){
		// Uses the orderSn and prepayId fields, so a report made before any order response carries
		// no order number.
		ApiParams params=com.brivofen.fookiiapp.api.PropertyFeeApi.getParamForCommitPayResult(LoginApi.getAccessToken()
				, orderSn, amount, prepayId, statu);
		commitPayResult(params);
	}
	
	
	public void showWxPayResult(String result){
		LogUtils.e("微信返回结果:"+result);
		String[] details=result.split(":");
		String statu=details[0];
		
		// Success reloads the list without sending a report here; any other status is shown and
		// reported as received, and "-2" gives the cancel text.
		if(statu.equals("0")){
			finishPayment("支付成功");
		}else {
			String toastStr="支付失败";
			if(statu.equals("-1")){
				toastStr="支付失败";
			}else if(statu.equals("-2")){
				toastStr="取消支付";
			}
			view.showToast(toastStr);
			commitPayResultWith(details[0],amount);
		}
	}
	
	
	
	/**
	 * 获取用户使用银联支付的支付结果
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public void showUnionPayResult(int requestCode, int resultCode, Intent data) {
		String payResult="";
		String toastStr="";
		
		if(data!=null){
			payResult=data.getStringExtra("pay_result");
			if(payResult.equalsIgnoreCase("success")){//支付成功
				toastStr="支付成功！";
			}else if(payResult.equalsIgnoreCase("fail")){
				toastStr="支付失败！";
			}else if(payResult.equalsIgnoreCase("cancel")){
				toastStr="取消了支付";
			}
		}
		
		view.showToast(StringUtils.getNoEmpty(toastStr));
		
		// The status is reported first, then the list is reloaded with the toast text shown again.
		commitPayResultWith(payResult,amount);
		
		finishPayment(toastStr);
	}
	
}
