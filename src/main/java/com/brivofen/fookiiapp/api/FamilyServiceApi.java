package com.brivofen.fookiiapp.api;

import android.content.Context;

import com.brivofen.fookiiapp.config.ApiUrls;
import com.support.http.HttpUtils;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.utils.ApiParams;

/**
 * Every request reports to the single ResponseResultCallBack given at construction. The static
 * methods only assemble ApiParams for the publish calls.
 */
public class FamilyServiceApi {

	private ResponseResultCallBack callback;
	
	public FamilyServiceApi(ResponseResultCallBack callback) {
		this.callback = callback;
	}
	
	/**
	 * 获取家庭生活 列表每种 列表 类型 （教育 携归 租房）
	 * @param context
	 * @param session_id
	 * @param person_age
	 * @param row_id
	 * @param region_woke_in
	 * @param location
	 * @param key
	 */
	public void getFamilyEducationList(Context context, String session_id, String person_age,
			String row_id, String region_woke_in, int location, String key) {
		// Server keys differ from the parameter names: person_age goes as personal and
		// region_woke_in as cityname. location is the paging offset and count fixes the page size
		// at 20.
		ApiParams params = new ApiParams()	.append("access_token", session_id)
											.append("personal", person_age)
											.append("location", location + "")
											.append("key", key)
										 	.append("row_id", row_id)
										 	.append("cityname", region_woke_in)
										 	.append("count", "20");
		HttpUtils.get(context, ApiUrls.educationListUrl, params, callback);
	}

	public void getFamilyEducationDetail(Context context, String session_id, String id) {
		ApiParams params = new ApiParams().append("access_token", session_id).append("id", id);
		HttpUtils.get(context, ApiUrls.educationDetailUrl, params, callback);
	}

	/**
	 * 添加教育资讯
	 * @param context
	 * @param para
	 */
	public void publishFamilyEducation(Context context, ApiParams para) {
		HttpUtils.post(context, ApiUrls.educationSaveUrl, para, callback);
	}
	
	/**
	 * 添加教育资讯参数
	 * @param session_id
	 * @param picture
	 * @param subject
	 * @param cityid
	 * @param region
	 * @param full_name
	 * @param identity_desc
	 * @param mobile
	 * @param address
	 * @param brief
	 * @param personal
	 * @param group_name
	 * @return
	 */
	public static ApiParams getPubishFamilyEdicationParams(String session_id, String picture,
			String subject, String cityid, String region, String full_name, String identity_desc,
			String mobile, String address, String brief, String personal, String group_name) {
		// full_name is sent under the key fullname, and all other keys match the parameter names.
		ApiParams ap = new ApiParams();
		ap.append("access_token", session_id);
		ap.append("picture", picture);
		ap.append("subject", subject);
		ap.append("cityid", cityid);
		ap.append("region", region);
		ap.append("fullname", full_name);
		ap.append("identity_desc", identity_desc);
		ap.append("mobile", mobile);
		ap.append("address", address);
		ap.append("brief", brief);
		ap.append("personal", personal);
		ap.append("group_name", group_name);
		
		return  ap;
	}
	
	/**
	 * 发布保姆信息
	 * @param context
	 * @param params
	 */
	public void publishNanny(Context context, ApiParams params) {
		HttpUtils.post(context, ApiUrls.nurseSaveUrl, params, callback);
	}
	
	/**
	 * 发布保姆信息参数
	 * @param session_id
	 * @param picture
	 * @param service_type
	 * @param cityid
	 * @param region
	 * @param full_name
	 * @param mobile
	 * @param is_live
	 * @param duration_type
	 * @param address
	 * @param brief
	 * @return
	 */
	public static ApiParams getPublishHouseKeeperParams(String session_id, String picture,
			String service_type, String cityid, String region, String full_name, String mobile,
			String is_live, String duration_type, String address, String brief) {
		// full_name is sent as fullname, as in the education parameters.
		ApiParams ap = new ApiParams();
		ap.append("access_token", session_id);
		ap.append("picture", picture);
		ap.append("service_type", service_type);
		ap.append("cityid", cityid);
		ap.append("region", region);
		ap.append("fullname", full_name);
		ap.append("mobile", mobile);
		ap.append("is_live", is_live);
		ap.append("duration_type", duration_type);
		ap.append("address", address);
		ap.append("brief", brief);
		
		return ap;
	}
	
	/**
	 * 获取家政信息列表
	 * @param context
	 * @param session_id
	 * @param service_type
	 * @param sex
	 * @param age_range
	 * @param key
	 * @param row_id
	 * @param cityname
	 * @param location
	 */
	public void getNannyList(Context context, String session_id, String service_type, String sex,
			String age_range, String key, String row_id, String cityname, int location) {
		// Returns pages of 20 starting at location, and each filter is sent under its own key.
		ApiParams params = new ApiParams().append("access_token", session_id)
										  .append("service_type", service_type)
										  .append("sex", sex)
										  .append("age_range", age_range)
										  .append("key", key)
										  .append("row_id", row_id)
										  .append("cityname", cityname)
										  .append("location", location + "")
										  .append("count", "20");
		HttpUtils.get(context, ApiUrls.nurseListUrl, params, callback);
	}
	
	/**
	 * 获取家政信息详情
	 * @param session_id
	 * @param id
	 */
	public void getNanyDetail(Context context, String session_id, String id) {
		ApiParams params = new ApiParams().append("access_token", session_id)
										  .append("id", id);
		HttpUtils.get(context, ApiUrls.nurseDetailUrl, params, callback);
	}
	
	/**
	 * 添加出租信息
	 * @param params
	 */
	@SuppressWarnings("deprecation")
	public void publishRentHouse(Context context, ApiParams params) {
		// Takes params from getPublishRentHouseParams. This publish call is a GET, unlike
		// publishNanny and publishFamilyEducation.
		HttpUtils.get(context, ApiUrls.rentSaveUrl, params, callback);
	}
	
	/**
	 * 出租信息列表
	 * @param session_id
	 * @param key
	 * @param cityid
	 * @param location
	 */
	@SuppressWarnings("deprecation")
	public void getRentHouseList(Context context, String session_id, String key, String cityid, int location) {
		// cityid is sent under the key cityname.
		ApiParams params = new ApiParams()	.append("access_token", session_id)
											.append("key", key) 
											.append("cityname", cityid) 
											.append("location", location + "") 
											.append("count", "20");
		HttpUtils.get(context, ApiUrls.rentListUrl, params, callback);
	}
	
	/**
	 * 获取出租细信息
	 * @param session_id
	 * @param _id
	 */
	@SuppressWarnings("deprecation")
	public void getRentHouseDetail(Context context, String session_id, String _id) {
		ApiParams params = new ApiParams().append("access_token", session_id)
										  .append("id", _id);
		HttpUtils.get(context, ApiUrls.rentDetailUrl, params, callback);
	}	

	
	/**
	 * 添加出租信息 参数获取
	 * @param session_id
	 * @param lease_type
	 * @param row_id
	 * @param room
	 * @param hall
	 * @param compass
	 * @param area
	 * @param lease_price
	 * @param share_type
	 * @param device
	 * @param title
	 * @param floor
	 * @param floor_total
	 * @param fullname
	 * @param mobile
	 * @param brief
	 * @param img
	 * @return
	 */
	public static ApiParams getPublishRentHouseParams(String session_id, String lease_type, String row_id, String room, String hall,
			String compass, String area, String lease_price, String share_type,
			String device, String title, String floor, String floor_total, String fullname,
			String mobile, String brief, String img) {
		ApiParams ap = new ApiParams();
		ap.append("access_token", session_id);
		ap.append("lease_type",lease_type);
		ap.append("row_id", row_id);
		ap.append("room", room);
		ap.append("hall", hall);
		// compass is sent under the key bathroom.
		ap.append("bathroom", compass);
		ap.append("area", area);
		ap.append("lease_price", lease_price);
		ap.append("share_type", share_type);
		ap.append("device", device);
		ap.append("title", title);
		ap.append("floor", floor);
		ap.append("floor_total", floor_total);
		ap.append("fullname", fullname);
		ap.append("mobile", mobile);
		ap.append("brief", brief);
		ap.append("img", img);
		
		return ap;
	}
	
	/**
	 * 获取自己的房子列表
	 * @param session_id
	 */
	@SuppressWarnings("deprecation")
	public void getHouseListOfMine(Context context, String session_id) {
		ApiParams params = new ApiParams().append("access_token", session_id);
		HttpUtils.get(context, ApiUrls.ownedHouseListUrl, params, callback);
	}
	
	/**
	 * 获取“我的发布”中自己的发布列表
	 * @param session_id
	 */
	@SuppressWarnings("deprecation")
	public void getPublishListOfMine(Context context, String session_id) {
		ApiParams params = new ApiParams().append("access_token", session_id);
		HttpUtils.get(context, ApiUrls.myPostUrl, params, callback);
	}
	
	/**
	 * 添加房屋认证
	 * @param session_id
	 * @param img
	 * @param identity_name
	 * @param identity_no
	 */
	@SuppressWarnings("deprecation")
	public void publishAuthentication(Context context,String session_id, String img,String identity_name,String identity_no ){
		// Sent as a POST, like publishNanny and publishFamilyEducation.
		ApiParams params = new ApiParams().append("access_token", session_id)
				                          .append("img", img)
				                          .append("identity_name", identity_name)
				                          .append("identity_no", identity_no);
		HttpUtils.post(context, ApiUrls.verifySaveUrl, params, callback);
	}
	
	/**
	 * 获取编辑类表详情
	 * @param session_id
	 * @param type
	 * @param id
	 */
	@SuppressWarnings("deprecation")
	public void getPublishOfMineDetailForEdit(Context context, String session_id,
			String type, String id) {
		ApiParams params = new ApiParams().append("access_token", session_id)
				                          .append("type", type)
				                          .append("id", id);
		HttpUtils.get(context, ApiUrls.postEditUrl, params, callback);
	}
	
	/**
	 * 列表编辑后提交
	 * @param params
	 * @param type
	 * @param id
	 */
	@SuppressWarnings("deprecation")
	public void savePublisOfMineForModify(Context context, ApiParams params,
			String type, String id) {
		// Adds type and id to the caller's own params object, so that instance is changed. Type
		// and id name the post, as in getPublishOfMineDetailForEdit.
		params.append("type", type).append("id", id);
		HttpUtils.get(context, ApiUrls.postSaveUrl, params, callback);
	}
	
	/**
	 * 删除发布列表
	 * @param session_id
	 * @param type
	 * @param id
	 */
	@SuppressWarnings("deprecation")
	public void deletePublishOfMine(Context context, String session_id, String type,
			String id) {
		// Type and id together pick the post to delete.
		ApiParams params = new ApiParams();
		params.append("access_token", session_id);
		params.append("type", type);
		params.append("id", id);
		HttpUtils.get(context, ApiUrls.postDeleteUrl, params, callback);
	}
	
	/**
	 * 上架／下架 状态
	 * @param session_id
	 * @param type
	 * @param id
	 * @param val
	 */
	@SuppressWarnings("deprecation")
	public void setPublishOfMineVisible(Context context, String session_id, String type,
			String id, String val) {
		// val carries the new shown or hidden state for the post picked by type and id.
		ApiParams params = new ApiParams();
		params.append("access_token", session_id);
		params.append("type", type);
		params.append("id", id);
		params.append("val", val);
		HttpUtils.get(context, ApiUrls.postShowUrl, params, callback);
	}
}
