/*
 * Sends property-fee requests: the bill list, bill detail, order submission, payment-result
 * submission, the arrears notice list and the paid-fee list. Every request reports to the single
 * Callback passed to the constructor, so results of different calls on one instance arrive at the
 * same handler. The two static builders produce the ApiParams that commitOrder and
 * commitResultForPay post, so key names stay in this class while callers supply the values.
 */
package com.brivofen.fookiiapp.api;

import android.content.Context;

import com.brivofen.fookiiapp.config.ApiUrls;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;

public class PropertyFeeApi {
	public static final int KIND_FIRST = 0;
	
	public static final int KIND_SECOND = 1;
	
	public static final int KIND_THIRD = 2;
	/**
	 * Package-private and shared by all six request methods.
	 */
	Callback callback;
	
	public PropertyFeeApi(Callback response) {
		this.callback = response;
	}
	
	/**
	 * 获取物业账单列表信息
	 * @param access_token
	 * @param row_id
	 */
	public void getPropertyFee(Context context, String access_token, String row_id) {
		ApiParams params = new ApiParams().append("access_token", access_token)
										  .append("row_id", row_id);
		HttpUtils.get(context, ApiUrls.propertyFeeListUrl, params, callback);
	}
	
	/**
	 * 获取物业账单详情
	 * @param access_token
	 * @param row_id
	 * @param fee_ids
	 */
	public void getPropertyDetailFee(Context context,String access_token, String row_id,
									 String fee_ids) {
		// fee_ids is passed through as one string, so a caller with several ids must already have
		// joined them into that single value.
		ApiParams params = new ApiParams().append("access_token", access_token)
				                          .append("row_id", row_id)
				                          .append("fee_ids", fee_ids);
		HttpUtils.get(context, ApiUrls.propertyFeeInfoUrl, params, callback);
	}
	
	/**
	 * 提交订单
	 * @param params
	 */
	public void commitOrder(Context context, ApiParams params) {
		HttpUtils.post(context, ApiUrls.propertySubmitOrderUrl, params, callback);
	}
	
	/**
	 * 提交订单参数
	 * @param access_token
	 * @param row_id
	 * @param amount
	 * @param activity_id
	 * @param fee_ids
	 * @return
	 */
	public static ApiParams getParamsForCommitOrder(String access_token,
	                                                String row_id,
	                                                String amount,
	                                                String activity_id,
	                                                String fee_ids,
	                                                int pay_type) {
		// pay_type is the only non-string argument and is turned into text by concatenation, so 2
		// is sent as "2".
		return new ApiParams().append("access_token", access_token)
				              .append("row_id", row_id)
                              .append("amount", amount)
                              .append("activity_id", activity_id)
                              .append("fee_ids", fee_ids)
                              .append("pay_type", pay_type + "");
	}
	
	/**
	 * 提交支付结果
	 * @param params
	 */
	public void commitResultForPay(Context context, ApiParams params) {
		HttpUtils.post(context, ApiUrls.propertyPayResultUrl, params, callback);
	}
	
	public static ApiParams getParamForCommitPayResult(String access_token,
	                                                   String order_sn,
	                                                   String order_amount,
	                                                   String trade_no,
	                                                   String res_code) {
		// No value is converted or checked; each argument is handed to ApiParams as it is.
		return new ApiParams().append("access_token", access_token)
                              .append("order_sn", order_sn)
                              .append("order_amount", order_amount)
                              .append("trade_no", trade_no)
                              .append("res_code", res_code);
	}
	
	/**
	 * 获取物业停缴通知列表
	 * @param session_id
	 * @param corp_id
	 * @param app_id
	 * @param house_id
	 */
	public void getPropertyFeeNotice(Context context, String session_id,String corp_id,
	                                 String app_id,String house_id) {
		// The fixed type value "property" is appended last. These keys use session_id, while the
		// bill requests above send access_token.
		ApiParams params = new ApiParams().append("session_id", session_id)
		                                  .append("corp_id", corp_id)
				                          .append("app_id", app_id)
				                          .append("house_id", house_id).append("type", "property");
		HttpUtils.get(context, ApiUrls.messageListUrl, params, callback);
	}
	
	
	/**
	 * 获取物业缴费列表
	 * @param session_id
	 * @param corpId
	 */
	@SuppressWarnings("deprecation")
	public void getPropertyFeePaidList(Context context, String session_id, String appId, String houseId, String corpId) {
		ApiParams params = new ApiParams().append("session_id", session_id).append("house_id", houseId).append("corp_id", corpId);
		HttpUtils.get(context, ApiUrls.propertyFeeSelectUrl, params, callback);
	}
}
