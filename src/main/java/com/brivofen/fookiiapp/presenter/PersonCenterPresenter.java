/*
 * Supports the personal center screen. getPersonCenterInfo shows the logged-out view when there is
 * no access token. With a token it fetches the profile, keeps the entity for stepToOwnerDetail,
 * saves the nickname to SharedPreferences, toggles the system-message dot and shows a time-based
 * greeting with the nickname and portrait. stepToNext sends users without a token to login, and
 * the remaining methods hide entries by access rights and open the share dialog.
 */
package com.brivofen.fookiiapp.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.PersonCenterEntity;
import com.brivofen.fookiiapp.service.PersonalApi;
import com.brivofen.fookiiapp.service.PersonalApiImpl;
import com.brivofen.fookiiapp.api.AccessControl;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.view.PersonCenterView;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.tencent.AppShareListener;
import com.tencent.PersonalShare;
import com.utils.tools.DateTimeUtil;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.PubAlert;

import okhttp3.Call;

public class PersonCenterPresenter {
	private PersonalApi api = new PersonalApiImpl();
	private PersonCenterView view;
	private Context context;
	/**
	 * Set only by a successful fetch that returns an entity. It remains null until then.
	 */
	private PersonCenterEntity personCenterEntity;

	public PersonCenterPresenter(PersonCenterView view) {
		this.view = view;
	}

	public void getPersonCenterInfo(Context context) {
		this.context = context;
		final String accessToken = LoginApi.getAccessToken();
		if (!StringUtils.isEmpty(accessToken)) {
			api.getPersonInfo(context, accessToken, new ResponseResultCallBack() {

				@Override
				public void onError(Call call, Exception e) {
					if (!call.isCanceled()) {
						//按当前时间显示问候语
						String sayHello=DateTimeUtil.getStrInCurrTime();
						view.setSayHello(sayHello);
						view.showToast(false, CommonHelper.getStr(R.string.net_error_msg));
					}
				}

				@Override
				public void onResponse(ResponseEntity arg) {
					// These defaults mean that an unsuccessful response or a null entity still
					// shows the logged-in view, with a greeting but an empty name and portrait.
					int remind = 0;
					String portraitLink = "";
					String nickname = "";
					String sayHello=DateTimeUtil.getStrInCurrTime();
					if (null != arg) {
						if (arg.isSuccess()) {
							personCenterEntity = (PersonCenterEntity) arg.getEntity(PersonCenterEntity.class);
							if (null != personCenterEntity) {
								portraitLink = personCenterEntity.getImg();
								nickname = personCenterEntity.getNickname();
								SharedpreferencesUtil.putString("nickname", nickname);
								remind = personCenterEntity.getRemind();
								//跟新界面显示系统消息小圆点
								view.setSystemVisible(remind == 0 ? View.GONE : View.VISIBLE);
							}
						}
					} else {
						// Only a null response toasts this message. An unsuccessful response shows
						// no toast, and both cases fall through to showLoginView.
						view.showToast(false, "获取个人资料失败!");
					}
					view.showLoginView(sayHello, nickname, portraitLink);
				}

			});
		} else {
			view.showNoLoginView();
		}
	}

	public void hiddenOrderByAccess(TextView hwzgView, TextView comselOrderView) {
		AccessControl control = new AccessControl();
		// 按权限控制hwzg入口显示隐藏
		control.hintViewByAccess(hwzgView, "hwzg");
		// 控制定制订单
		control.hintViewByAccess(comselOrderView, "com_sel_order");
	}

	public void shareToFriend(Activity context) {
		PubAlert.showAlert(context, "分享给朋友", PersonalShare.getShareItems(),
				new AppShareListener(context));
	}

	public void stepToNext(Class<?> cls) {
		String accessToken = LoginApi.getAccessToken();
		if (StringUtils.isEmpty(accessToken))
			view.stepToLogin();
		else
			view.stepToNextView(cls);
	}
	public void stepToOwnerDetail(Activity activity) {
		if (!LoginApi.isVisitor()){
			// Passes the entity stored by the last successful fetch, which is null if none has
			// completed.
			view.stepToOwnerDetail(personCenterEntity);
		}else{
			// Visitors are sent to log in instead of opening the detail screen.
			LoginApi.isVisitortologin(activity);
		}
	}
}
