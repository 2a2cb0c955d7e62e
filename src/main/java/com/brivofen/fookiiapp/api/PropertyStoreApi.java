/*
 * Sends property-store requests and provides static helpers that prepare their data. The class
 * keeps no fields: each request method takes its own Callback per call, builds ApiParams and sends
 * it through HttpUtils, and only order submission and receipt confirmation use POST. The static
 * helpers parse numeric strings into numbers, build an order JSON string from goods entities, and
 * drop delivery hours that are not after the current one when DateTimeUtil.compareDate returns 0.
 */
package com.brivofen.fookiiapp.api;

import android.content.Context;
import android.text.format.Time;

import com.brivofen.fookiiapp.config.ApiUrls;
import com.brivofen.fookiiapp.entity.PropertyGoodsEntity;
import com.brivofen.fookiiapp.entity.TimeFrameEntity;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;
import com.utils.tools.DateTimeUtil;
import com.utils.tools.StringUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * 物业商城相关接口
 */
@SuppressWarnings("rawtypes")
public class PropertyStoreApi {
	/**
	 * 获取物业商城 商品配置
	 * 
	 * @param app_id
	 * @param corp_id
	 * @param community_id
	 */
	public void getPropertyStoreGoodsConfig(Context context, String app_id, String corp_id,
			String community_id, final Callback callback) {
		// Asks for one fixed window, offset "0" with count "200"; the search below sends the same
		// window.
		ApiParams params = new ApiParams().append("app_id", app_id).append("corp_id", corp_id)
				.append("community_id", community_id).append("location_count", "0").append("count", "200");

		HttpUtils.get(context, ApiUrls.shopHomePageUrl, params, callback);
	}
	
	
	/**
	 * 搜索物业商城商品
	 * 
	 * @param session_id
	 * @param app_id
	 * @param corp_id
	 * @param community_id
	 * @param q
	 */
	public void getPropertyStoreGoodsForSearch(Context context, String session_id, String app_id,
			String corp_id, String community_id, String q, final Callback callback) {
		// The search text goes under the short key k.
		ApiParams params = new ApiParams().append("session_id", session_id).append("community_id", community_id)
				.append("app_id", app_id).append("corp_id", corp_id).append("k", q)
				.append("location_count", "0").append("count", "200");

		HttpUtils.get(context, ApiUrls.goodsSearchUrl, params, callback);
	}
	
	/**
	 * 获取物业商城商品
	 * 
	 * @param context
	 * @param params
	 * @param callback
	 */
    public void getGoodsSubList(Context context, ApiParams params, final Callback callback) {
        // The caller supplies the full query. getPropertyStoreSubGoods builds one for this same
        // URL with cid and count "100".
        HttpUtils.get(context, ApiUrls.goodsListUrl, params, callback);
    }


	/**
	 * 获取物业商城商品,商品列表
	 * 
	 * @param app_id
	 * @param corp_id
	 * @param community_id
	 * @param cid
	 */
	public void getPropertyStoreSubGoods(Context context, String app_id, String corp_id,
			String community_id, String cid, final Callback callback) {
		ApiParams params = new ApiParams().append("app_id", app_id).append("corp_id", corp_id)
				.append("community_id", community_id).append("cid", cid).append("location_count", "0")
				.append("count", "100");

		HttpUtils.get(context, ApiUrls.goodsListUrl, params, callback);
	}

	
	/**
	 * 物业商城商品详情
	 * 
	 * @param session_id
	 * @param pid
	 */
	public void getGoodsDetailInfo(Context context, String session_id, String pid, final Callback callback) {
		ApiParams params = new ApiParams().append("session_id", session_id).append("pid", pid);

		HttpUtils.get(context, ApiUrls.goodsInfoUrl, params, callback);
	}
	
	/**
	 * 获取我的收货地址
	 * 
	 * @param context
	 * @param session_id
	 * @param app_id
	 * @param corp_id
	 * @param community_id
	 * @param callback
	 */
	public void getReceiverInfo(Context context, String session_id, String app_id, String corp_id,
			String community_id, final Callback callback) {
		ApiParams params = new ApiParams().append("session_id", session_id).append("app_id", app_id)
				.append("corp_id", corp_id).append("community_id", community_id);
		HttpUtils.get(context, ApiUrls.myHouseAddressUrl, params, callback);
	}

	
	/**
	 * 获取默认物业商城配送时间表
	 * 
	 * @param context
	 * @param app_id
	 * @param corp_id
	 * @param community_id
	 * @param callback
	 */
	public void getStoreDefaultTime(Context context, String app_id, String corp_id,
			String community_id, final Callback callback) {
		ApiParams params = new ApiParams().append("app_id", app_id).append("corp_id", corp_id)
				.append("community_id", community_id);
		HttpUtils.get(context, ApiUrls.deliveryTimeUrl, params, callback);
	}
	
	/**
	 * 提交物业商城订单
	 * 
	 * @param context
	 * @param session_id
	 * @param app_id
	 * @param corp_id
	 * @param community_id
	 * @param date
	 * @param hour
	 * @param period
	 * @param param
	 * @param callback
	 */
	public void commitPropertyStoreOrder(Context context, String session_id, String app_id, String corp_id,
			String community_id, String date, String hour, String period, String param, final Callback callback) {
		// param is a single string value; getPayParamData below returns a JSON string of that
		// kind.
		ApiParams params = new ApiParams().append("session_id", session_id).append("app_id", app_id)
				.append("corp_id", corp_id).append("community_id", community_id).append("date", date)
				.append("hour", hour).append("period", period).append("param", param);
		HttpUtils.post(context, ApiUrls.shopSubmitOrderUrl, params, callback);
	}

	/**
	 * 获取物业商城订单详情
	 * 
	 * @param session_id
	 * @param app_id
	 * @param order_sn
	 */
	public void getPropertyStoreOrderDetail(Context context, String session_id, String app_id, String order_sn, final Callback callback) {
		ApiParams params = new ApiParams().append("session_id", session_id).append("app_id", app_id).append("order_sn", order_sn);
		HttpUtils.get(context, ApiUrls.orderDetailUrl, params, callback);
	}
	
	/**
	 * 确认收货
	 * @param context
	 * @param session_id
	 * @param app_id
	 * @param orderSn
	 * @param callback
	 */
 	public void confirmReceipt(Context context, String session_id, String app_id, String orderSn, final Callback callback) {
		// Sends the same three keys as getPropertyStoreOrderDetail, but with POST instead of GET.
		ApiParams apiParams = new ApiParams().append("session_id", session_id).append("app_id", app_id).append("order_sn", orderSn);
 		HttpUtils.post(context, ApiUrls.confirmReceiptUrl, apiParams, callback);
 	}

	/**
	 * 获取物业商城订单信息
	 * 
	 * @param session_id
	 * @param app_id
	 * @param corp_id
	 * @param status
	 * @param location
	 */
	public void getPropertyStoreOrderList(Context context, String session_id, String app_id, String corp_id,
			String status, int location, final Callback callback) {
		// location becomes location_count text, so 40 gives "40", and count is always "20".
		ApiParams params = new ApiParams().append("session_id", session_id).append("app_id", app_id)
				.append("corp_id", corp_id).append("status", status).append("location_count", location + "")
				.append("count", "20");

		HttpUtils.get(context, ApiUrls.orderListUrl, params, callback);
	}
	
	
	/**
	 * 将字符串转换为浮点型
	 * @param data
	 * @return
	 */
	public static double str2Long(String data) {
		// Despite the name, the result is a double. Empty input and text that Double.valueOf
		// rejects both give 0: "abc" returns 0.0, and "12.5" returns 12.5.
		double result = 0;
		
		try {
			if (!StringUtils.isEmpty(data)) {
				result = Double.valueOf(data);
			}
		} catch (NumberFormatException e) {
			
		}
		
		return result;
	}
	
	
	public static int str2Int(String data) {
		int result = 0;
		
		if (StringUtils.isEmpty(data))
			return result;
		
		// Parses as a double, then truncates toward zero, so "3.9" gives 3 and "-3.9" gives -3.
		// Unlike str2Long, nothing is caught here, so "abc" throws NumberFormatException to the
		// caller.
		return Double.valueOf(data).intValue();
	}
	
	/**
	 * 转义 JSON 字符串值中的特殊字符，null 原样返回
	 */
	private static String escapeJson(String value) {
		if (value == null) {
			return null;
		}
		// Backslashes are doubled first, because doing it after the quote step would double the
		// backslash just added. For example, a"b becomes a\"b, and a line break becomes the two
		// characters \n.
		return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
	}
	
	/**
	 * 获取提交订单参数 json格式数据
	 * @param amount
	 * @param pay_amount
	 * @param address
	 * @param owner
	 * @param tel
	 * @param note
	 * @param array
	 * @return
	 */
	public static String getPayParamData(String amount, String pay_amount, String address,
			String owner, String tel, String note, ArrayList<PropertyGoodsEntity> array) {
		StringBuilder builder = new StringBuilder();
		builder.append("{");
		// Every value is placed between quotes, so numbers are sent as JSON strings, for example
		// "amount":"25.00". Only address, owner, tel and note pass through escapeJson.
		builder.append("\"amount\":\"").append(StringUtils.getNoEmpty(amount)).append("\",");
		builder.append("\"pay_amount\":\"").append(StringUtils.getNoEmpty(pay_amount)).append("\",");
		builder.append("\"address\":\"").append(escapeJson(StringUtils.getNoEmpty(address))).append("\",");
		builder.append("\"owner\":\"").append(escapeJson(StringUtils.getNoEmpty(owner))).append("\",");
		builder.append("\"tel\":\"").append(escapeJson(tel)).append("\",");
		builder.append("\"note\":\"").append(escapeJson(note)).append("\",");
		builder.append("\"prod_list\":[");
		
		// An empty list gives "prod_list":[], because the loop body never runs.
		int len = array.size();
		
		for (int i = 0; i < len; i++) {
			PropertyGoodsEntity goodsEntity = array.get(i);
			builder.append("{");
			builder.append("\"pid\":\"").append(StringUtils.getNoEmpty(goodsEntity.getPid())).append("\",");
			builder.append("\"number\":\"").append(StringUtils.getNoEmpty(goodsEntity.getCount() + "")).append("\",");
			String xianshi_flag = goodsEntity.getXianshi_flag();
			String price = "";
			// Unless xianshi_flag is exactly "1", the discount price is used, falling back to the
			// regular price when the discount is the text "0.00"; with flag "1", xianshi_discount
			// is used. For example, discount "0.00" with price "12.50" sends "12.50", and discount
			// "9.90" sends "9.90". A discount of "0" does not equal "0.00" and is sent as is.
			if (StringUtils.isEmpty(xianshi_flag) || !xianshi_flag.equals("1")) {
				price = goodsEntity.getDiscount_price().equals("0.00") ? goodsEntity.getPrice() : goodsEntity.getDiscount_price();
				builder.append("\"price\":\"").append(StringUtils.getNoEmpty(price)).append("\"");
			} else {
				price = goodsEntity.getXianshi_discount();
				builder.append("\"price\":\"").append(StringUtils.getNoEmpty(price)).append("\"");
			}
			builder.append("}");
			
			// A comma follows every element except the last, so three goods give {..},{..},{..}.
			if (i != len - 1) {
				builder.append(",");
			}
		}
		
		builder.append("]");
		builder.append("}");
		
		return builder.toString();
	}
	
	/**
	 * 当天时间 只能获取大于现在时间的时间列表
	 * @param mTimes
	 * @param getTime
	 * @return
	 */
	public static ArrayList<TimeFrameEntity> spitTimeByCurr(ArrayList<TimeFrameEntity> mTimes, String getTime) {
		// The hour comes from the device clock in its current time zone and ranges from 0 to 23.
		Time t = new Time();
		t.setToNow();
		int currentHour = t.hour;
		
		Date curr_date = DateTimeUtil.strToDate(getTime);
		int flag = DateTimeUtil.compareDate(curr_date);
		// Filtering happens only when compareDate returns 0 for the parsed getTime. Any other
		// result returns the input list object unchanged.
		if (flag == 0) {
			ArrayList<TimeFrameEntity> mChooseTimes = new ArrayList<TimeFrameEntity>();
			
			for (TimeFrameEntity entity : mTimes) {
				String hour = entity.getHour();
				// The comparison is strict: at 14:30 currentHour is 14, so an entry with hour "14"
				// is dropped and "15" is kept. Empty hours are skipped, but a non-numeric hour
				// makes parseInt throw.
				if (!StringUtils.isEmpty(hour) && Integer.parseInt(hour) > currentHour) {
					mChooseTimes.add(entity);
				}
			}
			
			// The reference is replaced by a new list, so the caller's list itself is not
			// modified.
			mTimes = mChooseTimes;
		}
		
		return mTimes;
	}
}
