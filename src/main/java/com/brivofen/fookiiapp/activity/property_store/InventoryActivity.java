/*
 * Shows the order checklist for goods kept in shared preferences, fills in the default receiver
 * and a recommended delivery time from the server, prices the order with any delivery fee, and
 * submits it. initData starts three independent loads, and only the receiver request hides the
 * loading layout. The selectedDate, selectedHour and selectedPeriod fields are shared by the time
 * loader, the time picker result and every commit path. goodsTotal, computed by
 * totalPriceListener, decides at commit time whether a fee confirmation dialog appears. Views are
 * bound in findView, which must run before initData touches them.
 */
package com.brivofen.fookiiapp.activity.property_store;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.VisitorBaseActivity;
import com.brivofen.fookiiapp.activity.promotion.OrderListActivity;
import com.brivofen.fookiiapp.adapter.GoodsAdapter;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.api.HomeDataApi;
import com.brivofen.fookiiapp.api.PropertyStoreApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.PropertyGoodsEntity;
import com.brivofen.fookiiapp.entity.ReceiverEntity;
import com.brivofen.fookiiapp.entity.RecommendTimeEntity;
import com.brivofen.fookiiapp.entity.StoreHoursEntity;
import com.brivofen.fookiiapp.entity.TimeFrameEntity;
import com.support.eventbus.EventBus;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.DateTimeUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.NumberUtil;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomListView;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.view.PubAlert;

import java.util.ArrayList;

import okhttp3.Call;

// ======================================================================
public class InventoryActivity extends VisitorBaseActivity {

	// ======================================================================
	/** 请求码 */
	private final static int REQUEST_ADDRESS = 0;
	private final static int STATE_IDLE = 0;
	private final static int STATE_LOADING = 1;
	private final static int STATE_FINISHED = 2;

	@Bind(R.id.inventory_receiver_address_info)
	TextView receiverAddressInfo;

	@Bind(R.id.inventory_total_price)
	TextView totalPriceText;

	@Bind(R.id.inventory_goods_list)
	CustomListView listView;

	@Bind(R.id.inventory_receiver_name)
	TextView receiverNameTxt;

	@Bind(R.id.inventory_receiver_mobile)
	TextView telEd;

	@Bind(R.id.pub_rgt_img_center_title)
	TextView titleText;

	@Bind(R.id.inventory_select_time)
	TextView selectTimeTxt;

	@Bind(R.id.inventory_buy_msg)
	EditText buyMsg;

	/** 免运费文本显示 */
	@Bind(R.id.inventory_carriage_tip_txt)
	TextView carriageTipTxt;

	/** 运费文本显示 */
	@Bind(R.id.inventory_carriage_price)
	TextView carriageTxt;

	/** 选中日期 */
	private String selectedDate = "";
	/** 时间段 */
	private String selectedHour = "";
	/** 具体时间 */
	private String selectedPeriod = "";

	/**
	 * Read from shared preferences under "prop_goodInfo" and given to the adapter; the price total
	 * and the submitted order are both built from it.
	 */
	private ArrayList<PropertyGoodsEntity> goodsList;

	private Dialog loadingDialog;

	/** 提交接口的时候，附加的一些参数 */
	private String payParams = "";

	/**
	 * Free-delivery threshold and per-order delivery fee as decimal strings; initData replaces
	 * both with the launching intent's extras.
	 */
	private String minFee = "0.00";
	private String deliveryFee = "0.00";

	private ProgressDialog progressDialog;
	/**
	 * Set true by a tap on the time button, so the next time response opens the picker and a
	 * network error is reported. initData sets it false, so the first load only fills in the
	 * recommended time.
	 */
	private boolean waitingForTime = false;
	/**
	 * Goods-only sum from the last price calculation, before any fee is added; doCommonAccount
	 * compares it with minFee.
	 */
	private double goodsTotal;

	@Bind(R.id.property_store_inventory_loading_layout)
	LoadingProgressLayout loadingProgressLayout;

	/**
	 * Recomputes the payable total once in loadGoodsList and again whenever the adapter calls it.
	 * Each item adds count times a unit price: xianshi_discount when xianshi_flag is "1",
	 * otherwise discount_price unless it is empty or "0.00", otherwise price. For example, price
	 * 10.00 with discount_price "0.00" and count 3 gives 30.00. Sums are kept as strings through
	 * NumberUtil.
	 */
	GoodsAdapter.TotalPriceListener totalPriceListener = new GoodsAdapter.TotalPriceListener() {
		@Override
		public void showTotalPrice(ArrayList<PropertyGoodsEntity> list) {
			PropertyGoodsEntity goodsEntity;
			String singleTotal;

			String total = "0.00";
			// A null or empty argument leaves the total at "0.00" and goodsTotal unchanged;
			// otherwise the loop walks the activity's goodsList field.
			if (ListUtils.getSize(list) != 0) {
				int len = ListUtils.getSize(goodsList);

				for (int i = 0; i < len; i++) {
					goodsEntity = goodsList.get(i);

					String flag = goodsEntity.getXianshi_flag();
					if (!StringUtils.isEmpty(flag) && flag.equals("1")) {
						//	限时
						singleTotal = NumberUtil.multiply(goodsEntity.getXianshi_discount(), goodsEntity.getCount() + "");
					} else {
						//	普通
						String discountPrice = goodsEntity.getDiscount_price();
						if (!StringUtils.isEmpty(discountPrice) && !discountPrice.equals("0.00")) {
							singleTotal = NumberUtil.multiply(discountPrice, goodsEntity.getCount() + "");
						} else {
							singleTotal = NumberUtil.multiply(goodsEntity.getPrice(), goodsEntity.getCount() + "");
						}
					}

					total = NumberUtil.add(total, singleTotal);
				}

				goodsTotal = PropertyStoreApi.str2Long(total);
				double minPriceValue = PropertyStoreApi.str2Long(minFee);
				double deliveryFeeValue = PropertyStoreApi.str2Long(deliveryFee);
				//	最小商品配送金额 需要配送金额都不为空的时候，才进行判断
				if (minPriceValue != 0 && deliveryFeeValue != 0) {
					// With minFee "50.00" and deliveryFee "5.00", goods of 30.00 fall short, so
					// the total becomes 35.00 and the fee line shows ￥5.00. Goods of 60.00 stay at
					// 60.00 and the line shows free. A nonzero minFee with a zero fee adds nothing
					// and leaves the fee line unchanged.
					if (goodsTotal < minPriceValue) {
						total = NumberUtil.add(total, deliveryFee);
						carriageTxt.setText("￥" + deliveryFee);
					} else {
						//	可以免运费
						carriageTxt.setText("免费");
					}
				} else if (minPriceValue == 0) {
					total = NumberUtil.add(total, deliveryFee);
					carriageTxt.setText("免费");
				}
			}
			totalPriceText.setText("￥" + total);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inventory_layout);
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
		titleText.setText("清单");

		Intent intent = getIntent();
		minFee = intent.getStringExtra("minFee");
		deliveryFee = intent.getStringExtra("deliveryFee");

		waitingForTime = false;
		// The loading layout stays up until the receiver request ends, in handleReceiverResult or
		// in its onError.
		loadingProgressLayout.showLoadingView();

		//	收货地址接口 默认地址
		loadReceiverInfo();

		//	时间选择 [请求最近的可选时间]
		loadStoreTime();

		//	清单内容
		loadGoodsList();
	}

	/**
	 * 加载编辑收货地址信息
	 */
	private void loadReceiverInfo(){
		// A response goes to handleReceiverResult. A failure hides the loading layout and shows a
		// toast unless the call was cancelled.
		String app_id = HomeDataApi.getAppId();
		String token = LoginApi.getAccessToken();
		String corp_id = HomeDataApi.getCorpId();
		String community_id = HomeDataApi.getCommunityId();
		//	请求接口
		new PropertyStoreApi().getReceiverInfo(this, token, app_id, corp_id, community_id, new HttpResultCallBack() {
			@Override
			public void onError(Call call, Exception e) {
				loadingProgressLayout.dissLoadingView();
				if( !call.isCanceled() ) {
					CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
				}
			}

			@Override
			public void onResponse(HttpResultEntity entity) {
				handleReceiverResult( entity );
			}
		});
	}


	/**
	 * 查询默认可选时间
	 */
	private void loadStoreTime() {
		String app_id = HomeDataApi.getAppId();
		String corp_id = HomeDataApi.getCorpId();
		String community_id = HomeDataApi.getCommunityId();
		// waitingForTime decides what this request is for. On the initial load it only applies the
		// recommended time; after a tap it opens the picker with the returned list.
		new PropertyStoreApi().getStoreDefaultTime(this, app_id, corp_id, community_id, new HttpResultCallBack() {
			@Override
			public void onError(Call call, Exception e) {
				if( progressDialog != null ) {
					progressDialog.dismiss();
				}
				// Errors from the initial load stay silent; only a refresh the user asked for
				// reports them.
				if( waitingForTime && !call.isCanceled() ) {
					CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
				}

			}

			@Override
			public void onResponse(HttpResultEntity entity) {
				if (entity != null) {
					ArrayList<StoreHoursEntity> list = entity.getEntitys(StoreHoursEntity.class);

					if( waitingForTime ) {
						//	1,正在等待中
						if( progressDialog != null ) {
							progressDialog.dismiss();
						}
						openSelectTimePage(list );
					} else {
						if (!ListUtils.isEmpty(list)) {
							//	2，有数据返回
							applyRecommendTime(list);
						} else {
							//	3，没有数据返回
							CustomToast.showToast(getApplicationContext(), "暂无送货时间", false);
						}
					}
				}
			}

		});
	}

	/**
	 * 提交订单
	 * @param date
	 * @param hour
	 * @param period
	 * @param data
	 */
	private void commitOrder(String date, String hour, String period, String data) {
		String token = LoginApi.getAccessToken();

		String corp_id = HomeDataApi.getCorpId();
		String app_id = HomeDataApi.getAppId();
		String community_id = HomeDataApi.getCommunityId();
		// Sends the chosen delivery slot and the payParams string. Either outcome dismisses the
		// progress dialog, and a response goes to showResultViewForCommitOrder.
		new PropertyStoreApi().commitPropertyStoreOrder(this, token, app_id, corp_id, community_id, date, hour, period, data, new HttpResultCallBack() {
			@Override
			public void onError(Call call, Exception e) {
				if( progressDialog != null ) {
					progressDialog.dismiss();
				}
				loadingProgressLayout.dissLoadingView();
				if( !call.isCanceled() ) {
					CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
				}
			}

			@Override
			public void onResponse(HttpResultEntity entity) {
				if( progressDialog != null ) {
					progressDialog.dismiss();
				}
				showResultViewForCommitOrder(entity);
			}
		});
	}

	/**
	 * 显示各个商品项
	 */
	private void loadGoodsList() {
		// The stored object is cast to a goods list without a type check.
		goodsList = (ArrayList<PropertyGoodsEntity>) SharedpreferencesUtil.getObject("prop_goodInfo");

		//	提前计算总价
		totalPriceListener.showTotalPrice(goodsList);

		GoodsAdapter adapter = new GoodsAdapter(this, goodsList);
		adapter.setShow(totalPriceListener);
		listView.setAdapter(adapter);
	}

	// ======================================================================
	// 一些生命周期的方法
	@Override
	protected void onResume() {
		super.onResume();
		// Page start and end are reported as a pair in onResume and onPause under the same page
		// name, with CollectionDao calls using the same id.
		StatService.onPageStart(this, "小区即送清单页");
        CollectionDao.onResume(35);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "小区即送清单页");
        CollectionDao.onPause(35);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		loadingDialog = null;
		progressDialog = null;

		if (!ListUtils.isEmpty(goodsList)) {
			goodsList.clear();
			goodsList = null;
		}
	}

	/**
	 * 查找默认地址
	 * @param list
	 */
	private ReceiverEntity findDefaultReceiver(ArrayList<ReceiverEntity> list) {
		// Returns the first receiver whose default_addr flag reads "1", or null when none does.
		int len = ListUtils.getSize(list);

		ReceiverEntity temp;
		for (int i = 0; i < len; i++) {
			temp = list.get(i);
			String defaultValue = StringUtils.getNoEmpty(temp.getDefault_addr());
			if( defaultValue.equals("1") ) {
				return temp;
			}
		}
		return null;
	}

	private void showReceiverInfo(String address, String name, String tel) {
		receiverAddressInfo.setText(StringUtils.getNoEmpty(address));
		receiverNameTxt.setText(StringUtils.getNoEmpty(name));
		telEd.setText(StringUtils.getNoEmpty(tel));

		// The free-delivery hint is rewritten with minFee every time receiver details are shown,
		// including after returning from the address page.
		carriageTipTxt.setText("(满" + "￥" + minFee + "元免运费)");
	}

	/**
	 * 操作订单结果显示
	 * @param entity
	 */
	public void showResultViewForCommitOrder(HttpResultEntity entity) {
		if (entity != null) {
			String msg = "";

			// On success, the data field is parsed as JSON for its msg. The order list then opens
			// with myorder set to 1, and this screen finishes with RESULT_OK; the toast below
			// still shows the message.
			if (entity.state == true) {
				String infoStr = entity.data;
				JSONObject jsonObject = JSON.parseObject(infoStr);
				msg = jsonObject.getString("msg");

				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), OrderListActivity.class);
				intent.putExtra("myorder", 1);
				startActivity(intent);
				setResult(Activity.RESULT_OK);
				finish();


			} else {
				//	提交失败后，自动返回再次刷新一下
				notifyGoodsUpdated();

				msg = entity.errMsg;
			}

			CustomToast.showToast(getApplicationContext(), msg, false);
		} else {
			// A null response counts as a failure: the goods list is told to refresh and a generic
			// message is shown.
			notifyGoodsUpdated();

			CustomToast.showToast(getApplicationContext(), "提交失败!", false);
		}
	}

	/**
	 * 发送消息通知商品列表更新
	 */
	private void notifyGoodsUpdated() {
		// Posts true under the tag "update_goods" on the default EventBus for any subscriber that
		// refreshes the goods.
		EventBus.getDefault().post(Boolean.valueOf(true), "update_goods");
	}

	/**
	 * 根据推荐日期，显示选中时间
	 * @param list
	 */
	private void applyRecommendTime(ArrayList<StoreHoursEntity> list) {
		// Uses the first entry's recommended date, hour and period. When that date is today
		// (compareDate returns 0), hour and period are replaced by the first slot, and that slot's
		// first period, from spitTimeByCurr. If that call returns nothing, the recommended values
		// stay.
		int size = ListUtils.getSize(list);
		if (size != 0) {
			StoreHoursEntity storeHoursEntity = list.get(0);
			storeHoursEntity.getTimestamp();
			RecommendTimeEntity recommend = storeHoursEntity.getRecommend_time();
			if (recommend != null) {
				selectedDate = recommend.getDate();
				selectedHour = recommend.getHour();
				selectedPeriod = recommend.getPeriod();

				//	如果是今天，需要再次根据推荐时间获取一个相对合适的，今天推荐的时间段
				if (!StringUtils.isEmpty(selectedDate) && DateTimeUtil.compareDate( DateTimeUtil.strToDate( selectedDate ) ) == 0 ) {
					//	当前日期起后的可选时间
					ArrayList<TimeFrameEntity> temp = PropertyStoreApi.spitTimeByCurr(storeHoursEntity.getList(), selectedDate);
					if (!ListUtils.isEmpty(temp)) {
						TimeFrameEntity entity = temp.get(0);
						if (entity != null) {
							selectedHour = entity.getHour();
							ArrayList<String> periodList = entity.getPeriod();
							if (!ListUtils.isEmpty(periodList)) {
								selectedPeriod = periodList.get(0);
							}
						}
					}
				}
			}
		}

		// Only date and period are shown; selectedHour is kept for the commit.
		String showTxt = selectedDate + " " + selectedPeriod;
		selectTimeTxt.setText(showTxt);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if( resultCode == Activity.RESULT_OK && data != null ) {
			// 100 is the request code openSelectTimePage uses for the picker; the period comes
			// back under the key "peroid".
			if ( requestCode == 100 ) {
				selectedDate = data.getStringExtra("date");
				selectedHour = data.getStringExtra("hour");
				selectedPeriod = data.getStringExtra("peroid");
				String showTxt = selectedDate + " " + selectedPeriod;
				selectTimeTxt.setText(showTxt);
			} else if ( requestCode == REQUEST_ADDRESS ) {
				// Result from the address page under REQUEST_ADDRESS. It updates only the
				// displayed receiver fields, which doCommonAccount later reads back as the order's
				// contact.
				String address = data.getStringExtra("address");
				String userName = data.getStringExtra("owner_name");
				String tel = data.getStringExtra("tel");
				showReceiverInfo( address, userName, tel );
			}
		}
	}

	@OnClick(R.id.pub_rgt_img_left_layout)
	public void comebackClick(View view) {
		finish();
	}

	@OnClick(R.id.inventory_select_time_btn)
	public void selectTimeClick(View view ) {
		// Refetches the time list with waitingForTime set, so the response opens the picker
		// instead of applying a recommendation.
		progressDialog = CommonHelper.showDialog(this, "", "正在获取数据...");
		waitingForTime = true;
		loadStoreTime();
	}

	/**
	 * 打开一个时间选择弹出框
	 * @param list
	 */
	private void openSelectTimePage(ArrayList<StoreHoursEntity> list ) {
		// An empty list opens nothing; the caller has already dismissed the progress dialog.
		if( ListUtils.isEmpty(list) ) {
			//	如果是空的，不需要打开
		} else {
			Intent intent = new Intent( getApplicationContext(), PropertyStoreSelectTimeActivity.class );
			intent.putExtra( "hoursList", list );
			startActivityForResult( intent, 100 );
		}
	}

	@OnClick(R.id.inventory_commit_button)
	public void commitBtnClick( View view ) {
		//	提交
		actionForVisitor( this );
	}

	@Override
	public void doCommonAccount() {
		// Overrides the inherited hook and does the actual submission. A rapid second tap is
		// ignored, the contact is checked and the order parameters are built. The fee rules then
		// choose between a confirmation dialog and an immediate commit.
		if ( CommonHelper.isFastDoubleClick() ) return;

		String shouhuoAddress = receiverAddressInfo.getText().toString();
		String name = receiverNameTxt.getText().toString();
		// The displayed total always starts with the ￥ written by showTotalPrice, so substring(1)
		// leaves the amount, fee included; it is passed to getPayParamData twice.
		String totalPrice = totalPriceText.getText().toString().substring(1);

		String info = buyMsg.getText().toString().trim();
		String tel = telEd.getText().toString().trim();

		if( validateOrderContact( shouhuoAddress, tel ) ) {
			if (!ListUtils.isEmpty(goodsList)) {
				/**
				 * String singleTotalPrice, 单品价格
				 * String total, 	总价
				 * String shouhuoAddress,	收货地址
				 * String name, 			收货人
				 * String tel, 			收货电话
				 * String info,			买家留言
				 * ArrayList<PropertyGoodsEntity> list  商品列表
				 */
				payParams = PropertyStoreApi.getPayParamData(totalPrice, totalPrice, shouhuoAddress, name, tel, TextUtils.htmlEncode(info), goodsList );

				double minPriceValue = PropertyStoreApi.str2Long(minFee);
				double deliveryFeeValue = PropertyStoreApi.str2Long(deliveryFee);
				//	最小商品配送金额 需要配送金额都不为空的时候，才进行判断
				if (minPriceValue != 0 && deliveryFeeValue != 0) {
					// Below the threshold, the user confirms the fee first and CommitClickListener
					// commits. With minFee "50.00", a goodsTotal of 30 asks for confirmation and
					// 60 submits directly.
					if( goodsTotal < minPriceValue ) {
						//	需要额外加送货费
						loadingDialog = PubAlert.showExitDialog(this, "", "送货费:" + deliveryFee + "元" + "   购满" + minFee + "元即可享受免费送货上门服务。确认提交订单吗？", "确认", "取消", new CommitClickListener(payParams));
					} else {
						//	可以免运费,直接提交订单
						progressDialog = ProgressDialog.show(this, "", "数据加载中，请稍后");
						commitOrder(selectedDate, selectedHour, selectedPeriod, payParams);
					}
				} else if (minPriceValue == 0) {
					//	免运费判断,有配送费则需要弹出提示框,无配送费则直接提交
					if( deliveryFeeValue != 0 ) {
						// With no threshold, a nonzero fee is charged on every order, so the user
						// confirms it first.
						loadingDialog = PubAlert.showExitDialog(this, "", "每单需收取￥" + deliveryFee + "送货费", "提交", "再逛逛", new CommitClickListener(payParams));
					} else {
						//	配送费用为0,无需弹出提示框
						progressDialog = ProgressDialog.show(this, "", "数据加载中，请稍后");
						commitOrder(selectedDate, selectedHour, selectedPeriod, payParams);
					}

				} else {
					//	不需要提示框,同上
					progressDialog = ProgressDialog.show(this, "", "数据加载中，请稍后");
					commitOrder(selectedDate, selectedHour, selectedPeriod, payParams);
				}

			} else {
				CustomToast.showToast(getApplicationContext(), "请先选择商品!", false);
			}
		}
	}


	/**
	 * 处理收货地址请求数据
	 * @param entity
	 */
	private void handleReceiverResult( HttpResultEntity entity ) {
		// A non-empty receiver list shows the default receiver, or empty fields when none is
		// marked default. A null or empty result leaves the fields as they are, and the loading
		// layout is hidden in every case.
		if( entity != null ) {
			ArrayList<ReceiverEntity> list = entity.getEntitys(ReceiverEntity.class);

			if (!ListUtils.isEmpty(list)) {
				String userName = "";
				String tel = "";
				String shouhuoAddress = "";

				//	查找默认地址
				ReceiverEntity defaultRecevier = findDefaultReceiver( list );
				if( defaultRecevier != null ) {
					userName = defaultRecevier.getOwner_name();
					shouhuoAddress = defaultRecevier.getAddress();
					tel = defaultRecevier.getOwner_mobile();
				}
				showReceiverInfo(shouhuoAddress, userName, tel);
			}
		}

		//	直到该位置时，loading 才消失
		loadingProgressLayout.dissLoadingView();
	}


	/**
	 * Confirm action of the fee dialog. payParams is fixed when the dialog is built, but the
	 * delivery slot is read from the activity when the button is pressed. The dialog is closed
	 * before the progress dialog opens.
	 */
	class CommitClickListener implements View.OnClickListener {
		private String payParams;

		public CommitClickListener( String payParams ) {
			this.payParams = payParams;
		}

		@Override
		public void onClick(View v) {
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}

			progressDialog = ProgressDialog.show(InventoryActivity.this, "", "数据加载中，请稍后");
			commitOrder(selectedDate, selectedHour, selectedPeriod, payParams);
		}
	}

	/**
	 * 电话号码的有效性验证
	 * @param address
	 * @param tel
	 * @return
	 */
	private boolean validateOrderContact( String address, String tel ) {
		// Checks in order: empty address, empty phone, then a phone that matches neither
		// telMatcher nor mobileMatcher. The first failure is shown as a toast, and false is
		// returned.
		boolean flag = false;
		String msg = "";
		if( StringUtils.isEmpty( address ) ) {
			msg = "联系地址不能为空!";
		} else if( StringUtils.isEmpty( tel ) ) {
			msg = "请输入联系方式!";
		} else if( CommonHelper.telMatcher( tel ) || CommonHelper.mobileMatcher( tel ) ) {
			flag = true;
		} else {
			msg = "请输入正确的联系方式!";
		}

		if( ! flag ) {
			CustomToast.showToast( getApplicationContext(), msg, false );
		}

		return flag;
	}

}
// ======================================================================
