/*
 * Runs the checkout screen for one promotion: initView reads the PromotionEntity from the
 * launching Intent and fills the view with the goods, the payment options offered, the quantity
 * and the total. The quantity buttons keep nums between 1 and limit_nums and recompute amount.
 * commitOrder checks the token, the community id and the chosen payment option, submits the order,
 * stores order_sn and prepay_id, and starts payment through PayManager. The payment result arrives
 * through the PayCallback or through showWxPayResult, showUnionPayResult and hasGetResultForWX,
 * which read the stored orderSn, prepayId and amount, so they only make sense after a successful
 * commitOrder.
 */
package com.brivofen.fookiiapp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pay.PayCallback;
import com.pay.PayManager;
import com.pay.alipay.PayStatuUtils;
import com.pay.wx.WxPay;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.config.ApiUrls;
import com.brivofen.fookiiapp.entity.PromotionEntity;
import com.brivofen.fookiiapp.service.PromotionApi;
import com.brivofen.fookiiapp.service.PromotionApiImpl;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.api.PropertyFeeApi;
import com.brivofen.fookiiapp.view.GoodsPaymentView;
import com.support.eventbus.EventBus;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.ListUtils;
import com.utils.tools.NumberUtil;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

import okhttp3.Call;

public class PromotionOrderPresenter2 {
	private GoodsPaymentView view;
	private Activity activity;
	
	private PromotionEntity promotion;
	private String amount;
	/**
	 * Starts at 1, and clickReduceBtn never takes it below 1.
	 */
	private int nums=1;
	private PromotionApi service;
	
	/**
	 * Filled from the commitOrder response, then reused by every later payment-result report.
	 */
	private String orderSn,prepayId;
	
	public PromotionOrderPresenter2(GoodsPaymentView  view) {
		this.view=view;
		service=new PromotionApiImpl();
	}
	
	
	public void initView(Activity activity, Intent intent) {
		this.activity=activity;
		// May be null; updateAmount and commitOrder then return early, and showPromotionInfo shows
		// nothing.
		promotion=(PromotionEntity)intent.getParcelableExtra("promotion_info");
		showPromotionInfo();
		
	}
	
	
	public void clickReduceBtn() {
		// With nums at 1 the count stays 1, but the view and total are still refreshed.
		if(nums>1){
			nums--;
		}
		view.setNums(nums+"");
		updateAmount();
	}

	public void clickInCreaseBtn() {
		// With no promotion the limit is 0, so the count never rises; for example, with limit_nums
		// 2 and nums 2 the count stays 2 and the toast is shown.
		int mostNum=promotion!=null?promotion.limit_nums:0;
		
		if(nums<mostNum){
			nums++;
		}else {
			view.showToast("购买数量超出库存");
		}
		
		view.setNums(nums+"");
		updateAmount();
	}
	
	
	private void updateAmount() {
		if(promotion==null){
			return;
		}
		String number=promotion.sale_price;
		// amount is also the value sent with the order and the payment, so it must be refreshed
		// whenever nums changes.
		amount=NumberUtil.multiply(number,nums+"");
		
		view.setAmount("￥"+amount);
	}


	private void showPromotionInfo() {
		if(promotion!=null){
			ArrayList<String> pay_way = promotion.pay_way;
			if(!ListUtils.isEmpty(pay_way)){
				// Priority for the default option is "1", then "2", then "3": for pay_way
				// ["2","3"] the first option is hidden, "2" becomes the default and "3" is shown
				// without being selected. An empty list leaves the option views untouched.
				boolean alipayFlag=false,union=false;
				if(pay_way.contains("1")){
					view.setAlipayDefault();
					view.setAlipayVisible(View.VISIBLE);
					alipayFlag=true;
				}else {
					view.setAlipayVisible(View.GONE);
					alipayFlag=false;
				}
				
				if(pay_way.contains("2")){
					if(!alipayFlag){
						view.setUnionPayDefault();
					}
					
					view.setUnionPayVisible(View.VISIBLE);
					union=true;
				}else {
					view.setUnionPayVisible(View.GONE);
					union=false;
				}
				
				if(pay_way.contains("3")){
					if(!alipayFlag && !union) {
						view.setWxPayDefault();
					}
					view.setWxPayVisible(View.VISIBLE);
				}else {
					view.setWxPayVisible(View.GONE);
				}
			}
			view.setDeliveryWay(PromotionApiImpl.getDeliveryStrById(promotion.shipping_code));
			
			//商品
			view.showGoodsImg(promotion.goods_img);
			view.setGoodsName(promotion.goods_name);
			view.setPrice("￥"+promotion.sale_price);
			
			view.setNums(nums+"");
			view.setAddress(promotion.house_addr);
			// Sets the first amount, so an order can be submitted without touching the quantity
			// buttons.
			updateAmount();
		}
	}




	
	public void commitOrder(Context context){
		if(promotion==null){
			return;
		}
		// Checks run in order: login, community, payment option; the first failure shows its
		// message and stops before any request is sent.
		String token=LoginApi.getAccessToken();
    	
    	//判断登录失效后的操作，进行跳转到登录界面
    	if(StringUtils.isEmpty(token)){
    		view.stepToLogin();
    		return;
    	}
		
    	String communityId=SharedpreferencesUtil.getCorpRowId();
    	if(StringUtils.isEmpty(communityId) || communityId.equals("0")){
    		view.showToast("您还没有加入该小区，无法提交订单");
    		return;
    	}
    	
		int number=view.getPayAway();
		String shipMethod=promotion.shipping_code+"";
		
		// getPayAway returns -1 when no option is chosen in the view.
		if(number==-1){
			view.showToast("请选择支付方式!");
    		return;
    	}
		
		String subcribe=view.getSubcribe();
		view.showDialog("正在提交订单...");
		
		// The quantity is read back from the view, while the amount comes from the field kept by
		// updateAmount.
		service.commitPromotionOrder(context, token, promotion.id, communityId, view.getNums()+"", 
				amount, number+"", shipMethod, subcribe, new ResponseResultCallBack() {

					@Override
					public void onError(Call call, Exception e) {
						// A cancelled request is ignored silently, and the dialog is left to
						// whoever cancelled it.
						if(!call.isCanceled()){
							view.dissDialog();
							view.showToast(CommonHelper.getStr(R.string.net_error_msg));
						}
					}

					@Override
					public void onResponse(ResponseEntity response) {
						view.dissDialog();
						if(response!=null ){
							if(response.isSuccess()){
								// The order number and prepay id are kept in the fields so the
								// WeChat and UnionPay result methods can report against this
								// order.
								JSONObject json = JSON.parseObject(response.data);
								orderSn=json.getString("order_sn");
								prepayId =json.getString("prepay_id");
								
								payByWay(orderSn,prepayId);
							}else {
								view.showToast(response.msg);
							}
						} else {
							view.showToast("获取订单失败!");
						}
					}
		});
	}
	

	/**
	 * 支付宝支付
	 * @param orderSn
	 * @param prepayId
	 * @param signType
	 * @param signature
	 * @param metaData
	 */
	private void payByAlipay(final String orderSn,final String prepayId,String signType, String signature, String metaData) {
		WxPay.saveHasNoResultForWx(false);
		PayManager manager=new PayManager();
		view.getPayAway();
		manager.payFeeByAlipay(activity, signType, signature, metaData, "特价活动-订单号:", orderSn, amount, ApiUrls.promotionAlipayNotifyUrl, new PayCallback() {
			@Override
			public void payResult(int result, String json) {
				String str="";
				
				// A result of 0 is rewritten to 9000, which is the value sent to the server and
				// the only value that ends the order screen here.
				if(result==0){
					str="支付成功!";
					result=9000;
				} else{
					str=PayStatuUtils.getStrByPayStatu(result+"");  //通过全局配置获取支付的相关文字
				}
				view.showToast(str);
				commitPayResult(orderSn+"", amount+"", prepayId+"", result+"");
				
				if(result==9000){
					finishOrder();
				}
			}
		});
	}

	
	/**
	 * 支付
	 * @param orderSn
	 * @param prepayId
	 */
	private void payByWay(final String orderSn,final String prepayId) {
		// The WeChat no-result flag is reset before each payment starts.
		WxPay.saveHasNoResultForWx(false);
		PayManager manager=new PayManager();
		int payWay=view.getPayAway();
		
		manager.payByWay(activity, "特价活动-订单号:", orderSn, prepayId, payWay,amount, ApiUrls.promotionAlipayNotifyUrl, new PayCallback() {
			@Override
			public void payResult(int result, String json) {
				String str="";
				
				// Any result is reported and the screen always moves to the order list, whatever
				// the outcome.
				if(result==0){
					str="支付成功!";
					result=9000;
				} else{
					str=PayStatuUtils.getStrByPayStatu(result+"");  //通过全局配置获取支付的相关文字
				}
				view.showToast(str);
				commitPayResult(orderSn, amount, prepayId, result+"");

				finishOrder();
			}
		});
	}
	
	/**
	 * 同步返回的支付结果
	 * @param orderSn
	 * @param amount
	 * @param prepayId
	 * @param statu
	 */
	private void commitPayResult(String orderSn,String amount,String prepayId,String statu) {
		// The outcome of this report is not acted on; both callbacks are empty.
		ApiParams params=PropertyFeeApi.getParamForCommitPayResult(LoginApi.getAccessToken(), orderSn, amount, prepayId, statu);
		
		service.commitResultForPay(activity,params, new ResponseResultCallBack() {
			
			@Override
			public void onResponse(ResponseEntity response) {
				
			}
			
			@Override
			public void onError(Call call, Exception e) {
			}
		});
	}

	/**
	 * 显示微信支付返回的结果
	 * @param result
	 */
	public void showWxPayResult(String result){
		// Only the part before the first colon counts: "-2:msg" gives "-2" and the cancel toast,
		// while any status other than 0, -1 or -2 keeps the failure toast. The status is reported
		// as received.
		String[] details=result.split(":");
		String statu=details[0];
		String toastStr="支付失败";
		if(statu.equals("0")){
			toastStr="支付成功";
		}else if(statu.equals("-1")){
			toastStr="支付失败";
		}else if(statu.equals("-2")){
			toastStr="取消支付";
		}
		
		commitPayResult(orderSn, amount, prepayId, statu+"");
		view.showToast(toastStr);
		finishOrder();
	}
	
	/**
	 * 首先判断是否为微信客户端，如果是，再判断是否已获取微信返回的信息
	 */
	public void hasGetResultForWX(){
		boolean wxPay = WxPay.isWxPay();
		boolean hasResultFlag=WxPay.hasResultForWX();
		// Runs only when a WeChat payment was started and no result was recorded; it shows a
		// cancel toast, clears the WeChat flag and closes without reporting a status.
		if(wxPay && !hasResultFlag){
			view.showToast("取消支付");
			WxPay.saveWxPay(false);
			finishOrder();
		}
	}
	
	/**
	 * 显示银联返回的结果
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public void showUnionPayResult(int requestCode, int resultCode, Intent data) {
		String payResult="";
		String toastStr="";
		
		// With no data the reported status is empty and the toast text goes through
		// StringUtils.getNoEmpty.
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
		commitPayResult(orderSn, amount, prepayId, payResult);
		finishOrder();
	}
	
	
	/**
	 * Posts two EventBus events by tag, closing the promotion detail page and refreshing the
	 * promotion list, then opens the order list.
	 */
	void finishOrder(){
		EventBus.getDefault().post(true,"finish_promotion_view");  //关闭活动详情页
		EventBus.getDefault().post(true, "update_promotion_list");  //刷新活动列表
		
		view.stepToOrderList();
	}
}
