/*
 * Shows one goods item: it reads a product id and SKU number from the launching intent, requests
 * the item from the server, and fills in name, price, rating percentages, shipping text and banner
 * images. The price area switches to a flash-sale price with a live countdown while the current
 * time is inside the promotion window. Pull-to-refresh repeats the same request, and refreshMode
 * tells the shared callbacks whether to settle the loading screen or the refresh header. The
 * favourite checkbox adds or removes the item through toggleCollect, with favId carrying the
 * favourite id between loads and requests. initData uses views bound by findView, so binding has
 * to happen first.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.activity.mikigoo.model.GoodsModelImpl;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooGoodsSearchEntity;
import com.brivofen.fookiiapp.adapter.BannerPagerAdapter;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.config.ServerHosts;
import com.brivofen.fookiiapp.entity.BannerEntity;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.support.rollviewpager.RollPagerView;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.MapUtils;
import com.utils.tools.NumberUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 商品展示
 */
public class MikigooGoodsShowActivity extends BaseActivity {

	@Bind(R.id.sell_num)
	TextView sellNum;
	@Bind(R.id.goods_name)
	TextView goodsName;
	@Bind(R.id.price)
	TextView priceTv;
	@Bind(R.id.good_appraise)
	TextView goodAppraise;
	@Bind(R.id.good_appraise_text)
	TextView goodAppraiseText;
	@Bind(R.id.middle_appraise)
	TextView middAppraise;
	@Bind(R.id.middle_appraise_text)
	TextView middAppraiseText;
	@Bind(R.id.bad_appraise)
	TextView badAppraise;
	@Bind(R.id.bad_appraise_text)
	TextView badAppraiseText;
	@Bind(R.id.all_appraise)
	TextView allAppraise;
	@Bind(R.id.goods_xianshi)
	TextView xiangouTimeText;
	@Bind(R.id.goods_xianshi_price)
	TextView xiangouPriceText;
	@Bind(R.id.shoucang)
	CheckBox addCollect;

	@Bind(R.id.pub_rgt_img_center_title)
	TextView titleText;
	@Bind(R.id.show_goods_weight_msg)
	TextView goodsWeightTv;// 重量
	@Bind(R.id.show_goods_address_msg)
	TextView originAreaTv;// 原产地
	@Bind(R.id.show_goods_carriage_price)
	TextView carriageTv;// 运费
	@Bind(R.id.show_goods_carriage_msg)
	TextView weightMsgTv;// 重量非通关商品

	@Bind(R.id.mikigoo_show_goods_viewpager)
	RollPagerView rollPagerView;
	@Bind(R.id.mikigoo_show_goods_ptr_framelayout)
	PtrClassicFrameLayout ptrFrameLayout;
	@Bind(R.id.mikigoo_show_goods_scrollview)
	ScrollView scrollView;
	@Bind(R.id.mikigoo_show_goods_loading_layout)
	LoadingProgressLayout loadingProgressLayout;
	@Bind(R.id.mikigoo_show_goods_imgnumber)
	TextView imgnumber;
	@Bind(R.id.mikigoo_show_goods_framelayout)
	FrameLayout framelayout;

	private String productId;
	private String skuNo;
	/**
	 * Intent extra key for the product id; it is also used when opening the detail and appraisal
	 * screens.
	 */
	public static final String PID = "product_id";
	private MikigooGoodsSearchEntity goodsEntity;
	private BannerPagerAdapter bannerAdapter;
	private FlashSaleCountDown flashSaleTimer;
	/**
	 * Filled from the loaded goods and from the add-favourite response, then sent as fav_id when
	 * the checkbox is cleared.
	 */
	private String favId = "";// 收藏id
	// 0：首次加载，1：下拉刷新
	private int refreshMode;
	/**
	 * Value of is_promote that turns on flash-sale pricing in bindGoodsData.
	 */
	private String promoteFlag = "1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_goods_layout);
	}

	@Override
	protected void onDestroy() {
		// The countdown updates views on each tick, so it is stopped here to keep it from touching
		// this screen after it is destroyed.
		if (flashSaleTimer != null) {
			flashSaleTimer.cancel();
			flashSaleTimer = null;
		}
		goodsEntity = null;
		super.onDestroy();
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
		initBanner();
		// Both flash-sale views start hidden; bindGoodsData shows them only when the promotion is
		// active right now.
		xiangouTimeText.setVisibility(View.GONE);// 限时购隐藏
		xiangouPriceText.setVisibility(View.GONE);// 限时购隐藏
		titleText.setText("商品展示");// 标题部分
		initPtrFrame();

		productId = getIntent().getStringExtra(PID);
		skuNo = getIntent().getStringExtra("sku_no");

		loadingProgressLayout.showLoadingView();
		// Marks this as the first load, so a failure shows the full-screen error view instead of
		// closing a refresh header.
		refreshMode = 0;
		requestGoodsDetail(productId);
	}

	private void initPtrFrame() {
		ptrFrameLayout.setLastUpdateTimeRelateObject(this);
		ptrFrameLayout.setPtrHandler(new PtrHandler() {

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame,
					View content, View header) {
				// Tests the scroll view instead of the content view passed in, so a pull only
				// starts a refresh when the scroll view is at its top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						scrollView, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// Must be set before the request so that its callbacks close the refresh header.
				refreshMode = 1;
				// 下拉刷新
				requestGoodsDetail(productId);
			}
		});

		ptrFrameLayout.setResistance(1.7f);
		ptrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
		ptrFrameLayout.setDurationToClose(200);
		ptrFrameLayout.setDurationToCloseHeader(1000);
		// With pull-to-refresh off, the refresh fires when the user lets go past the threshold
		// rather than while still dragging.
		ptrFrameLayout.setPullToRefresh(false);
		ptrFrameLayout.setKeepHeaderWhenRefresh(true);
	}

	/**
	 * 加载轮播图
	 */
	private void initBanner() {
		bannerAdapter = new BannerPagerAdapter(rollPagerView);
		rollPagerView.setAdapter(bannerAdapter);
		// Banners whose image fails to load show this drawable instead.
		bannerAdapter.setErrorId(R.drawable.property_logo);
		bannerAdapter.setScaleType(ImageView.ScaleType.CENTER);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onPageStart(this, "美国生活馆商品展示页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "美国生活馆商品展示页");
	}

	private void toggleCollect(String session, String operateId,
			final boolean isCollect) {
		String url;

		// Adding sends the product id as pid; removing sends the stored favourite id as fav_id,
		// and both send the session and SKU.
		ApiParams params = new ApiParams();
		params.append("session_id", session);
		params.append("sku_no", skuNo);
		if (isCollect) {// 收藏
			url = ServerHosts.addUserFavUrl;
			params.append("pid", operateId);
		} else {
			// 取消收藏
			url = ServerHosts.delUserFavUrl;
			params.append("fav_id", operateId);
		}

		HttpUtils.post(this, url, params, new HttpResultCallBack() {
			@Override
			public void onError(Call call, Exception e) {
				// A cancelled call shows nothing, only real network failures show the toast and
				// put the checkbox back to its previous state.
				if (!call.isCanceled()) {
					CustomToast.showToast(getApplicationContext(),
							R.string.net_error_msg, false);
					// The listener is removed while the box is reset so that reverting the check
					// state does not start a second request in the opposite direction.
					addCollect.setOnCheckedChangeListener(null);
					addCollect.setChecked(!isCollect);
					addCollect.setOnCheckedChangeListener(collectCheckListener);
				}
			}

			@Override
			public void onResponse(HttpResultEntity httpretEntity) {
				if (isCollect) {
					handleAddCollectResult(httpretEntity);
				} else {
					handleRemoveCollectResult(httpretEntity);
				}
			}
		});
	}

	private void handleAddCollectResult(HttpResultEntity httpretEntity) {
		loadingProgressLayout.dissLoadingView();
		if (httpretEntity != null) {
			boolean result = httpretEntity.state;
			String msg = "";
			if (httpretEntity.state) {
				// On success the data field holds JSON whose fav_id is kept, so clearing the box
				// later can remove this exact favourite.
				JSONObject object = JSON.parseObject(httpretEntity.data);
				if (result) {
					msg = object.getString("msg");
					favId = object.getString("fav_id");
				} else {
					favId = object.getString("fav_id");
					msg = httpretEntity.errMsg;
				}
				CustomToast.showToast(getApplicationContext(), msg, result);
			} else {
				CustomToast.showToast(getApplicationContext(),
						httpretEntity.errMsg, result);
			}
		}
	}

	private void handleRemoveCollectResult(HttpResultEntity httpretEntity) {
		loadingProgressLayout.dissLoadingView();
		if (httpretEntity != null) {
			boolean result = httpretEntity.state;
			String msg = "";
			if (result) {
				// On success the server's data string is shown directly as the toast text.
				msg = httpretEntity.data;
			} else {
				msg = httpretEntity.errMsg;
			}
			CustomToast.showToast(getApplicationContext(), msg, result);
		}
	}

	private void requestGoodsDetail(String pid) {
		String url = ServerHosts.productItemUrl;

		ApiParams params = new ApiParams();
		// The session may be empty for a logged-out user; the request is still sent with it.
		params.append("session_id", LoginApi.getAccessToken());
		params.append("pid", pid);
		params.append("sku_no", skuNo);
		HttpUtils.get(this, url, params, new HttpResultCallBack() {
			@Override
			public void onError(Call call, Exception e) {
				if (!call.isCanceled()) {
					CustomToast.showToast(getApplicationContext(),
							R.string.net_error_msg, false);
					// refreshMode decides what to reset: the full-screen loader on the first load,
					// or the pull header on a refresh.
					if(refreshMode == 0){
						loadingProgressLayout.showErrorView(R.drawable.no_net_error);
					}else{
						ptrFrameLayout.refreshComplete();
					}
				}
			}

			@Override
			public void onResponse(HttpResultEntity httpretEntity) {
				// GoodsModelImpl turns the raw result into a map with state, search_entity, errMsg
				// and errCode keys, which bindGoodsData reads.
				HashMap<String, Object> result = GoodsModelImpl.getJsonToGoodsShowData(httpretEntity);
				bindGoodsData(result);
			}
		});
	}

	private void bindGoodsData(HashMap<String, Object> goodsData) {
		// An empty map is treated as no content; the refresh header is not closed on this path.
		if (MapUtils.isEmpty(goodsData)) {
			loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
		} else {
			boolean state = (boolean) goodsData.get("state");
			if (state) {
				goodsEntity = (MikigooGoodsSearchEntity) goodsData
						.get("search_entity");
				favId = goodsEntity.fav_id;
				// An empty fav_id means the item is not a favourite. The first time data arrives
				// the listener is attached only after this setChecked, so showing the initial
				// state sends no request.
				if (favId.equals("")) {
					addCollect.setChecked(false);
				} else {
					addCollect.setChecked(true);
				}
				addCollect.setOnCheckedChangeListener(collectCheckListener);
				goodsName.setText(goodsEntity.pname);
				String promote_start_date = goodsEntity.promote_start_date;// 特惠开始时间
				String promote_end_date = goodsEntity.promote_end_date;// 特惠结束时间
				String price = goodsEntity.price;// 商品原价
				String is_promote = goodsEntity.is_promote;// 是否开启特惠
				// Promotion bounds are compared in seconds, so milliseconds are divided down here.
				long currentTime = System.currentTimeMillis() / 1000;// 当前时间戳
				// 当前时间在特惠时间区间，显示特惠价格，隐藏原价；
				// 不在特惠时间区间，隐藏特惠价格，显示商品原价；
				// 后台关闭特惠时间区间，显示商品原价，该时间段内后台取消特惠
				if (promoteFlag.equals(is_promote)) {
					// Both ends are inclusive. For example, with start 1000, end 5000 and now
					// 3000, the flash price is shown and the timer runs for (5000 - 3000) * 1000 =
					// 2,000,000 ms.
					if (currentTime >= Long.parseLong(promote_start_date)
							&& currentTime <= Long.parseLong(promote_end_date)) {
						xiangouTimeText.setVisibility(View.VISIBLE);// 显示
						xiangouPriceText.setVisibility(View.VISIBLE);// 显示
						priceTv.setVisibility(View.GONE);

						xiangouPriceText.setText("限时价：¥"
								+ goodsEntity.promote_price);
						long time = (Long.parseLong(promote_end_date) - currentTime) * 1000;
						// Any timer from an earlier load is cancelled first, so only one countdown
						// writes to the time label.
						if (flashSaleTimer != null) {
							flashSaleTimer.cancel();
						}
						flashSaleTimer = new FlashSaleCountDown(time, 1000);
						flashSaleTimer.start();
					} else {
						priceTv.setText("¥" + price);
						priceTv.setVisibility(View.VISIBLE);
					}
				} else {
					priceTv.setText("¥" + price);
					priceTv.setVisibility(View.VISIBLE);
					xiangouTimeText.setVisibility(View.GONE);// 区间外隐藏
					xiangouPriceText.setVisibility(View.GONE);// 区间外隐藏
				}
				goodAppraise.setText(goodsEntity.p_count + "");
				middAppraise.setText(goodsEntity.m_count + "");
				badAppraise.setText(goodsEntity.n_count + "");
				allAppraise.setText("累计评价(" + goodsEntity.all_count + ")");
				// With no ratings at all, the shares are shown as fixed values rather than
				// dividing by zero.
				if (goodsEntity.all_count.equals("0")) {
					goodAppraiseText.setText(changTextColor("好评100%"));
					middAppraiseText.setText(changTextColor("中评0%"));
					badAppraiseText.setText(changTextColor("差评0%"));
				} else {
					// Middle and bad shares are each count * 100 / total, taken to zero decimal
					// places by NumberUtil; the good share is what is left of 100, so the three
					// always add up to 100. For example m=1, n=1, total=4 gives 25, 25 and 50.
					String middlePercent = NumberUtil.divide(
							NumberUtil.multiply(goodsEntity.m_count, "100"),
							goodsEntity.all_count, 0);
					String badPercent = NumberUtil.divide(
							NumberUtil.multiply(goodsEntity.n_count, "100"),
							goodsEntity.all_count, 0);
					String goodPercent = NumberUtil.subtract(NumberUtil
							.subtract("100", middlePercent), badPercent);
					goodAppraiseText.setText(changTextColor("好评" + goodPercent
							+ "%"));
					middAppraiseText.setText(changTextColor("中评"
							+ middlePercent + "%"));
					badAppraiseText.setText(changTextColor("差评" + badPercent
							+ "%"));
				}
				sellNum.setText(goodsEntity.sell_num);
				showShippingInfo(goodsEntity);
				showBanners(goodsEntity.imgs);
				loadingProgressLayout.dissLoadingView();
			} else {
				String msg = (String) goodsData.get("errMsg");
				CustomToast.showToast(getApplicationContext(), msg);
				int code = (int) goodsData.get("errCode");
				// Error code 2 closes the screen; other errors leave it open on the no-content
				// view.
				if(code == 2){
					finish();
				}
				loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
			}
			
			// Only a pull-to-refresh has a header to close; the first load closes its loader in
			// the branches above.
			if(refreshMode == 1){
				ptrFrameLayout.refreshComplete();
			}
		}
	}

	private void showBanners(ArrayList<String> imgs) {
		// A new list is built on every load, so the adapter's banners are replaced, not added to.
		ArrayList<BannerEntity> bannerEntitys = new ArrayList<>();
		int length = ListUtils.getSize(imgs);
		for (int i = 0; i < length; i++) {
			BannerEntity entity = new BannerEntity();
			entity.banner_path = imgs.get(i);
			bannerEntitys.add(entity);
		}

		bannerAdapter.updateBanner(bannerEntitys);
	}

	/**
	 * 显示商品运送方式
	 */
	private void showShippingInfo(MikigooGoodsSearchEntity entity) {
		String isShipping = entity.is_shipping;
		String origin = entity.origin;

		// Every item is shown the same way here: weight visible, the alternative weight note
		// hidden, and shipping fixed as free.
		goodsWeightTv.setVisibility(View.VISIBLE);
		weightMsgTv.setVisibility(View.GONE);

		originAreaTv.setText("原产地：" + origin);
		goodsWeightTv.setText("重量：" + entity.product_weight + "kg");
		carriageTv.setText("运费：包邮");
	}

	CompoundButton.OnCheckedChangeListener collectCheckListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton checkBox,
				boolean isChecked) {
			String session = LoginApi.getAccessToken();

			// Without a session the box is unchecked again and the login screen is opened instead
			// of sending a request.
			if (StringUtils.isEmpty(session)) {
				checkBox.setChecked(false);
				IntentUtil.startActivity(MikigooGoodsShowActivity.this,
						LoginByPasswordActivity.class);
			} else {
				// Checking adds by product id; unchecking removes by the favourite id saved from
				// the last load or add.
				if (isChecked) {
					toggleCollect(session, productId, isChecked);
				} else {
					toggleCollect(session, favId, isChecked);
				}
			}
		}
	};

	public SpannableStringBuilder changTextColor(String texts) {
		SpannableStringBuilder style = new SpannableStringBuilder(texts);
		// Colours everything from index 2 to the end, leaving the two-character label in its
		// default colour; callers always pass a label followed by a percentage.
		style.setSpan(new ForegroundColorSpan(Color.rgb(84, 200, 247)), 2,
				texts.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return style;
	}

	class FlashSaleCountDown extends CountDownTimer {
		/**
		 * @param millisInFuture
		 *            The number of millis in the future from the call to
		 *            {@link #start()} until the countdown is done and
		 *            {@link #onFinish()} is called.
		 * @param countDownInterval
		 *            The interval along the way to receive
		 *            {@link #onTick(long)} callbacks.
		 */
		public FlashSaleCountDown(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Gets the remaining time in milliseconds and converts it to whole seconds for
			// getTime.
			xiangouTimeText.setText("剩余" + getTime(millisUntilFinished / 1000));
		}

		@Override
		public void onFinish() {
			// When the promotion runs out, the flash-sale views are hidden; the regular price view
			// remains hidden.
			xiangouTimeText.setVisibility(View.GONE);// 区间外隐藏
			xiangouPriceText.setVisibility(View.GONE);// 区间外隐藏
		}
	}

	public String getTime(long time) {
		// Splits a count of seconds into days, hours, minutes and seconds; for example 90061
		// becomes 1 day, 1 hour, 1 minute and 1 second.
		long day = time / (60 * 60 * 24);
		long hour = time % (60 * 60 * 24) / 3600;
		long minute = time % (60 * 60 * 24) % 3600 / 60;
		long second = time % (60 * 60 * 24) % 3600 % 60;
		String str = day + "天" + hour + "时" + minute + "分" + second + "秒";
		return str;
	}

	// 返回按钮
	@OnClick(R.id.pub_rgt_img_left_layout)
	void comebackClick() {
		finish();
	}

	// 立即购买按钮
	@OnClick(R.id.buy)
	void buyBtnClick() {
		// Rapid repeated taps are ignored; a logged-out user is sent to the login screen, and a
		// missing goods entity produces a toast instead of opening the buy screen.
		if (!CommonHelper.isFastDoubleClick()) {
			if (!StringUtils.isEmpty(LoginApi.getAccessToken())) {
				if(goodsEntity != null){
					Intent intent = new Intent(getApplicationContext(),
							MikigooGoodsBuyActivity.class);
					intent.putExtra("title", "立即购买");
					intent.putExtra("isOnceBuy", true);
					intent.putExtra("goodsInfo", goodsEntity);
					intent.putExtra("sku_no", skuNo);
					startActivity(intent);
				}else{
					CustomToast.showToast(getApplicationContext(), "该商品已失效!", false);
				}
				
			} else {
				IntentUtil.startActivity(MikigooGoodsShowActivity.this,
						LoginByPasswordActivity.class);
			}
		}
	}

	// 购物车
	@OnClick(R.id.show_goods_shopping_button)
	void stepToScart() {
		Intent intent = new Intent(getApplicationContext(),
				MikigooScartActivity.class);
		intent.putExtra("scart_flag", 1);
		startActivity(intent);
	}

	// 加入购物车
	@OnClick(R.id.add_cart)
	void stepToGoodsShow() {
		// Opens the same buy screen as the buy button but with isOnceBuy false, and unlike
		// buyBtnClick it does not check for login first.
		if (!CommonHelper.isFastDoubleClick()) {
			Intent intent = new Intent(getApplicationContext(),
					MikigooGoodsBuyActivity.class);
			intent.putExtra("title", "加入购物车");
			intent.putExtra("isOnceBuy", false);
			intent.putExtra("goodsInfo", goodsEntity);
			intent.putExtra("sku_no", skuNo);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}

	// 查看详情
	@OnClick(R.id.goods_detail)
	void stepToGoodsDetail() {
		Intent intent = new Intent(getApplicationContext(),
				MikigooGoodsDetailActivity.class);
		// The detail screen receives only the product id and loads its own data.
		intent.putExtra(PID, productId);
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	// 全部评价
	@OnClick(R.id.all_appraise)
	void stepToAppraise() {
		Intent intent = new Intent(getApplicationContext(),
				MikigooAppraiseActivity.class);
		// The appraisal screen receives only the product id, just like the detail screen.
		intent.putExtra(PID, productId);
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
