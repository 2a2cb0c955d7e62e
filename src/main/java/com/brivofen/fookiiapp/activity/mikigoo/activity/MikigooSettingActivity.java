/*
 * Shows the user's order and service menu. On every start it requests the account record from the
 * server and fills five per-state order counts. Its click handlers open the order list filtered by
 * state, or the collection, online service or common-problem screens, or toggle the
 * special-statement text. findView binds the views through the generated binder, and initData
 * writes the title, so it needs that binding first. userInfo stays null until a response arrives
 * and is passed on to the online service screen. Page start and end are reported to Baidu
 * statistics in onResume and onPause.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.config.ServerHosts;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.entity.UserInfoEntity;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.StringUtils;
import com.view.CustomToast;

import okhttp3.Call;

public class MikigooSettingActivity extends BaseActivity {
	
	@Bind(R.id.pub_rgt_img_center_title) TextView title;
	
	@Bind(R.id.number_1) TextView num_1;
	@Bind(R.id.number_2) TextView num_2;
	@Bind(R.id.number_3) TextView num_3;
	@Bind(R.id.number_4) TextView num_4;
	@Bind(R.id.number_5) TextView num_5;
	
	@Bind(R.id.ecom_special_content_text1) TextView ecomSpecialText;
	
	/**
	 * Holds the last parsed account record. It is null before the first response and is reassigned
	 * by each later successful one.
	 */
	UserInfoEntity userInfo; 
	/**
	 * Tracks whether ecomSpecialText is currently shown so that clickSpecialContentBtn can toggle
	 * it; it starts as false.
	 */
	private boolean specialContentShown = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ecom_person_info_layout);
	}

	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void setListener() {
		
	}

	@Override
	protected void initData() {
		title.setText(R.string.myorder_mikigoo_text);
	}
	
	@Override
    protected void onStart() {
        // Runs on every start, including returns from the screens opened below, so the counts
        // refresh each time this page comes back.
        loadUserInfo();
    	super.onStart();
    };
    
	@Override
	protected void onResume() {
		super.onResume();
		
		/**百度统计*/
		StatService.onPageStart(MikigooSettingActivity.this, "美国生活馆设置页");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		/**百度统计END*/
		StatService.onPageEnd(MikigooSettingActivity.this, "美国生活馆设置页");
	}
	
	// 待付款
	@OnClick(R.id.state_1)
	void clickStateNum1() {
		openOrderList("0", "待付款");
	}

	//待发货
	@OnClick(R.id.state_2)
	void clickStateNum2() {
		openOrderList("1", "待发货");
	}
	
	//待收货
	@OnClick(R.id.state_3)
	void clickStateNum3() {
		openOrderList("2", "待收货");
	}
	
	//待评价
	@OnClick(R.id.state_4)
	void clickStateNum4() {
		openOrderList("3", "待评价");
	}

	//已完成订单
	@OnClick(R.id.state_5)
	void clickStateNum5() {
		openOrderList("4", "已完成");
	}
	
	//全部订单
	@OnClick(R.id.person_info_dingdan_layout)
	void clickAllOrderBtn() {
		openOrderList("", "全部订单");
	}
	
	/**
	 * Each state button passes its own status string and screen title, and the all-orders button
	 * passes an empty status. For example, clickStateNum3 sends status "2" with its title under
	 * the extras "status" and "title".
	 */
	private void openOrderList(String status, String title) {
		Intent intent = new Intent(this, MikigooAllOrderActivity.class);
		intent.putExtra("status", status);
		intent.putExtra("title", title);
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	//返回
	@OnClick(R.id.pub_rgt_img_left_layout)
	void clickComebackBtn() {
		finish();
	}
	
	//收藏
	@OnClick(R.id.person_info_shoucan_layout)
	void clickCollectionBtn() {
		Intent intent = new Intent(this, MikigooCollectionActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	//在线客服
	@OnClick(R.id.person_info_online_layout)
	void clickServiceOnlineBtn() {
		Intent intent = new Intent(this, MikigooOnlineServiceActivity.class);
		intent.putExtra("entity", userInfo);
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	//常见问题
	@OnClick(R.id.person_info_problem_layout)
	void clickProblemBtn() {
		// Connectivity is checked first, so when no network is connected only a toast appears and
		// the problem screen is not opened.
		if (!isNetworkAvailable(MikigooSettingActivity.this)) {
			CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
		} else {
			Intent intent = new Intent(getBaseContext(), MikigooProblemActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}
	
	//特别申明
	@OnClick(R.id.ecom_special_content_layout)
	void clickSpecialContentBtn() {
		// INVISIBLE rather than GONE keeps the text's space in the layout while it is hidden.
		if (specialContentShown) {
			ecomSpecialText.setVisibility(View.INVISIBLE);
			specialContentShown = false;
		} else {
			specialContentShown = true;
			ecomSpecialText.setVisibility(View.VISIBLE);
		}
	} 
	
	/**
	 * Sends the stored access token as session_id. The callback runs later, and onError leaves the
	 * counts as they were.
	 */
	private void loadUserInfo() {
		ApiParams params = new ApiParams();
		params.append("session_id", LoginApi.getAccessToken());
		HttpUtils.get(this, ServerHosts.myAccountUrl, params, new HttpResultCallBack() {
			
			@Override
			public void onResponse(HttpResultEntity result) {
				// A failed or null result keeps the previous userInfo and counts. A successful
				// result whose entity parses to null sets userInfo to null without touching the
				// counts.
				if (result != null && result.state) {
	                userInfo = (UserInfoEntity) result.getEntity(UserInfoEntity.class);
					if (userInfo != null) {
						String state1 = userInfo.getState1();
						String state2 = userInfo.getState2();
						String state3 = userInfo.getState3();
						String state4 = userInfo.getState4();
						String state5 = userInfo.getState5();
						
						// state1 to state5 fill num_1 to num_5 in order.
						showStateCount(num_1, state1);
						showStateCount(num_2, state2);
						showStateCount(num_3, state3);
						showStateCount(num_4, state4);
						showStateCount(num_5, state5);
					}
				}
			}
			@Override
			public void onError(Call call, Exception error) {
				
			}
		});
	}
	
	/**
	 * Hides the view when the value normalised by StringUtils.getNoEmpty equals "0", and otherwise
	 * shows the raw value. For example, "3" is shown as 3 and "0" is hidden; "00" does not equal
	 * "0", so it is shown.
	 */
	private void showStateCount(TextView textView, String number) {
		if (!StringUtils.getNoEmpty(number).equals("0")) {
			textView.setVisibility(View.VISIBLE);
			textView.setText(number);
		} else {
			textView.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent arg2) {
		// Reloads the counts on RESULT_OK whatever the requestCode, and ignores any other result
		// code.
		if (resultCode == RESULT_OK) {
			loadUserInfo();
		}
	}
	
	/**
	 * Returns true as soon as any network reported by ConnectivityManager is CONNECTED. A missing
	 * service, a null array or no connected entry all give false.
	 */
	public static boolean isNetworkAvailable(Context context) {
	  ConnectivityManager connectivityManager = (ConnectivityManager) 
	    context.getSystemService(Context.CONNECTIVITY_SERVICE);
	  	if (connectivityManager == null) {
	  		return false;
      } else {
        NetworkInfo[] net_info = connectivityManager.getAllNetworkInfo();
        if (net_info != null) {
            for (int i = 0; i < net_info.length; i++) {
                if (net_info[i].getState() == NetworkInfo.State.CONNECTED) {
                	return true;
                }
            }
        }
        return false;
      }
	 }
}
