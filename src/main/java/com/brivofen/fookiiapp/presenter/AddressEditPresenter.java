/*
 * Drives the add/edit shipping address screen. initAddressInfoConfig must run first: it stores the
 * Context and, in edit mode, seeds the province, city and area ids, the address id and the
 * original consignee from the entity the view supplies. clickLocationEdit replaces those region
 * ids through a location wheel. commitModifyAddress validates the form and sends either an add or
 * a modify request; on success the callbacks post addressEntity on the event bus and close the
 * view. zipSearch opens a given activity with a query URL built from the location text.
 */
package com.brivofen.fookiiapp.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.AddressEntity;
import com.brivofen.fookiiapp.entity.LocationEntity;
import com.brivofen.fookiiapp.service.PersonalApi;
import com.brivofen.fookiiapp.service.PersonalApiImpl;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.view.AddressEditView;
import com.support.eventbus.EventBus;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomLocationWheel;
import com.view.PubAlert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Call;

/**
 * 地址编辑功能实现类
 */
public class AddressEditPresenter {

	/**
	 * Region ids kept as strings. They are filled from the entity in edit mode or from the
	 * location wheel, and sent as request parameters. When modifying they are parsed back to int
	 * with Integer.parseInt, so they must hold numeric text then.
	 */
	String province;
	String city;
	String area;

	/** 修改时提交的地址信息, 成功后通过事件发出 **/
	private AddressEntity addressEntity = new AddressEntity();
	/** 是否为修改 **/
	private boolean isModify = false;
	/** 编辑时保存传入的id, 修改时用 **/
	private String addressId;
	/** 修改前的收货人 **/
	private String userName;
	private AddressEditView view;
	private PersonalApi addressService;
	private Context context;
	AlertDialog dialog;

	/**
	 * Encoding of is_default: intToBoolean maps only 1 to true, so any other value reads as not
	 * default.
	 */
	private final static int NO_DEFAULT_FLAG = 0;
	private final static int IS_DEFAULT_FLAG = 1;

	public AddressEditPresenter(AddressEditView view) {
		this.view = view;
		addressService = new PersonalApiImpl();
	}

	/**
	 * isModify is read from the view before fillAddressForm, because that method branches on it.
	 */
	public void initAddressInfoConfig(Context context) {
		this.context = context;
		AddressEntity addressEntity = view.getAddressInfo();
		isModify = view.isModify();

		fillAddressForm(addressEntity);
	}

	/**
	 * 填写地址表单
	 *
	 * @param addressEntity
	 */
	private void fillAddressForm(AddressEntity addressEntity) {
		String titleStr = "";
		// Edit mode needs both the flag and an entity; a null entity falls back to the new-address
		// title.
		if (isModify && addressEntity != null) {
			String location = "";
			String address = "";
			String fullAddress = addressEntity.address;
			userName = addressEntity.username;
			// Appending an empty string turns the numeric region ids into text for the string
			// fields.
			province = addressEntity.province + "";
			city = addressEntity.city + "";
			area = addressEntity.area + "";

			addressId = "" + addressEntity.address_id;

			// 地址以第一个空格分为所在地区和详细地址
			if (fullAddress != null && fullAddress.contains(" ")) {
				int index = fullAddress.indexOf(" ");
				location = fullAddress.substring(0, index);
				address = fullAddress.substring(index, fullAddress.length());

			}
			view.setUserName(addressEntity.username);
			view.setLocation(location);
			view.setAddress(address);
			view.setMobile(addressEntity.mobile);
			view.setTelephone(addressEntity.tel);
			view.setZipcode(addressEntity.zipcode);
			view.setEmail(addressEntity.email);
			view.setIsDefault(intToBoolean(addressEntity.is_default));

			titleStr = "修改收货地址";
		} else {

			// For a new address, the stored addressusername preference is reset to an empty
			// string.
			SharedpreferencesUtil.putString("addressusername", "");
			titleStr = "新增收货地址";
		}
		view.setTitle(titleStr);
	}

	/**
	 * 提交修改信息
	 *
	 * @param activity
	 */
	public void commitModifyAddress(final Activity activity) {
		String userName = view.getUserName();
		String address = view.getAddress();
		String mobile = view.getMobile();
		String telephone = view.getTelephone();
		String zipcode = view.getZipcode();
		String email = view.getEmail();
		int isDefault = booleanToInt(view.getIsDefault());

		// validateAddressForm already shows the first failing message as a toast, so nothing else
		// happens when it returns false.
		if (validateAddressForm(userName, address, mobile, telephone, zipcode, email)) {
			final ApiParams params = new ApiParams();
			params.append("access_token", LoginApi.getAccessToken());
			params.append("username", userName);
			params.append("province", province);
			params.append("city", city);
			params.append("area", area);
			params.append("address", address);
			params.append("mobile", mobile);
			params.append("tel", telephone);
			params.append("email", email);
			params.append("zipcode", zipcode);
			params.append("is_default", isDefault + "");

			if (isModify) {
				params.append("address_id", addressId);
				// The entity posted after success is filled here. Integer.parseInt throws
				// NumberFormatException if a region id or the address id is not numeric text.
				addressEntity.province = Integer.parseInt(province);
				addressEntity.zipcode = zipcode;
				addressEntity.mobile = mobile;
				addressEntity.tel = telephone;
				addressEntity.email = email;
				addressEntity.is_default = isDefault;
				addressEntity.address = address;
				addressEntity.username = userName;
				addressEntity.area = Integer.parseInt(area);
				addressEntity.address_id = Integer.parseInt(addressId);
				addressEntity.city = Integer.parseInt(city);

				// If the consignee differs from the one loaded in fillAddressForm (both compared
				// after StringUtils.getNoEmpty), the request waits for confirmation. The left
				// button (是) submits it; the right one drops it.
				if (!StringUtils.getNoEmpty(this.userName).equals(StringUtils.getNoEmpty(userName))) {
					PubAlert.showAlertDialog(activity, "提示", CommonHelper.getStr(R.string.address_modify_tips), "是", "否",
							new PubAlert.DialogButtonClick() {

								@Override
								public void leftBtnClick() {

									modifyAddress(params);

								}

								@Override
								public void rightBtnClick() {

								}
							});
				} else {
					modifyAddress(params);
				}

			} else {

				addAddress(params);
			}
		}
	}

	/**
	 * 添加数据
	 *
	 * @param params
	 */
	private void addAddress(ApiParams params) {
		// Both callbacks hide the loading view. On success the server message is shown,
		// addressEntity is posted with the update_address_for_mikigoo tag and the view closes; a
		// null response shows a fixed failure text.
		addressService.addAddress(context, params, new ResponseResultCallBack() {

			@Override
			public void onError(Call call, Exception ex) {
				if (dialog != null)
					dialog.dismiss();

				view.hiddenLoadingView();
				view.showToast(CommonHelper.getStr(R.string.net_error_msg), false);
			}

			@Override
			public void onResponse(ResponseEntity response) {

				view.hiddenLoadingView();
				if (response != null) {
					boolean isSuccess = response.isSuccess();
					String msg = response.msg;
					view.showToast(msg, isSuccess);

					if (isSuccess) {
						EventBus.getDefault().post(addressEntity, "update_address_for_mikigoo");

						view.finishView();
					}
				} else {
					view.showToast("添加失败!", false);
				}
			}
		});
	}

	/**
	 * 修改收获地址
	 *
	 * @param params
	 */
	private void modifyAddress(ApiParams params) {
		// Same flow as addAddress, but against the modify endpoint and with its own failure text.
		addressService.modifyAddress(context, params, new ResponseResultCallBack() {

			@Override
			public void onError(Call call, Exception ex) {
				if (dialog != null) {
					dialog.dismiss();
				}

				view.hiddenLoadingView();
				view.showToast(CommonHelper.getStr(R.string.net_error_msg), false);
			}

			@Override
			public void onResponse(ResponseEntity response) {
				view.hiddenLoadingView();

				if (response != null) {
					boolean isSuccess = response.isSuccess();
					String msg = response.msg;

					view.showToast(msg, isSuccess);

					if (isSuccess) {
						EventBus.getDefault().post(addressEntity, "update_address_for_mikigoo");

						view.finishView();
					}
				} else {
					view.showToast("修改失败!", false);
				}
			}
		});
	}

	/**
	 * local edit button clicked
	 *
	 * @param activity
	 */
	public void clickLocationEdit(Activity activity) {
		// The wheel opens on the current ids. A non-null selection replaces all three ids and
		// shows the names joined with no separator.
		new CustomLocationWheel().showLocationView(activity, province, city, area, new CustomLocationWheel.ILocationChangeListener() {

			@Override
			public void onLocationChange(LocationEntity location) {
				if (location != null) {
					province = location.getProvinceId();
					city = location.getCityId();
					area = location.getTownId();
					String locationName = location.getProvinceName() + location.getCityName() + location.getTownName();
					view.setLocation(locationName);
				}
			}
		});
	}

	/**
	 * Checks run in order and stop at the first failure: name present and 2 to 15 characters long;
	 * city and area chosen; address present; at least one of mobile and telephone; each given
	 * number matching its pattern; then email and zipcode required and well formed. Province is
	 * not checked.
	 */
	private boolean validateAddressForm(String userName, String address, String mobile, String telephone, String zipcode, String email) {
		int nameSize = userName.length();
		String msg = "";
		boolean result = true;
		if (StringUtils.isEmpty(userName)) {
			msg = "收货人不能为空";
			result = false;
		} else if (nameSize < 2 || nameSize > 15) {
			msg = "收货人姓名长度在2-15位字符之间!";
			result = false;
		} else if (StringUtils.isEmpty(city) || StringUtils.isEmpty(area)) {
			msg = "请选择一个地址!";
			result = false;
		} else if (StringUtils.isEmpty(address)) {
			msg = "地址不能为空";
			result = false;
		} else if (StringUtils.isEmpty(mobile) && StringUtils.isEmpty(telephone)) {
			msg = "手机号码和电话号码至少填写一个";
			result = false;
		} else if (!StringUtils.isEmpty(mobile) && !CommonHelper.telMatcher(mobile)) {
			msg = "手机号码格式不正确";
			result = false;
		} else if (!StringUtils.isEmpty(telephone) && !CommonHelper.mobileMatcher(telephone)) {
			msg = "固定电话号码格式不正确";
			result = false;
		} else if (StringUtils.isEmpty(email)) {
			msg = "邮箱不能为空";
			result = false;
		} else if (!StringUtils.isEmpty(email) && !CommonHelper.emailMatcher(email)) {
			msg = "邮箱地址格式不正确";
			result = false;
		} else if (StringUtils.isEmpty(zipcode)) {
			msg = "邮政编码不能为空";
			result = false;
		} else if (!StringUtils.isEmpty(zipcode) && !CommonHelper.matcherZipcode(zipcode)) {
			msg = "邮政编码为6位数字";
			result = false;
		}

		if (!result) {
			view.showToast(msg, false);
		}
		return result;
	}

	/**
	 * Encodes the current location text as GBK and places it in the wd query parameter of the
	 * returned URL.
	 */
	public String geturl() {
		String area = view.getLocation();
		String uri = null;
		try {
			uri = URLEncoder.encode(area, "GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();

		}
		return "http://opendata.baidu.com/post/s?wd=" + uri + "&rn=20&p=mini";
	}

	public void zipSearch(Activity activity, Class<?> clz) {

		// A null or empty location opens the same page with an empty wd parameter instead of
		// calling geturl.
		if (view.getLocation() != null && !view.getLocation().equals("")) {

			Intent i = new Intent();
			i.setClass(activity, clz);
			i.putExtra("url", geturl());
			activity.startActivity(i);
		} else {
			Intent i = new Intent();
			i.setClass(activity, clz);
			i.putExtra("url", "http://opendata.baidu.com/post/s?wd=&rn=20&p=mini");
			activity.startActivity(i);
		}
	}

	private boolean intToBoolean(int value) {
		return (value == IS_DEFAULT_FLAG) ? true : false;
	}

	private int booleanToInt(boolean bool) {
		return bool ? IS_DEFAULT_FLAG : NO_DEFAULT_FLAG;
	}

}
