/*
 * Shows one page of store goods in a grid, loading them over HTTP for the config id in the
 * fragment arguments, and loads again on a pull-down or on a result from a launched screen.
 * onCreateView binds the views, reads the arguments and session ids, sets up the pull handler and
 * starts the first load. Each load's callback fills the grid adapter or shows an error or empty
 * view. The adapter reports chosen goods through priceListener, which stores them in priceMap
 * under this page's position and recomputes a total over every entry. The total appears only after
 * setShowView has supplied a TextView.
 */
package com.brivofen.fookiiapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.adapter.PropertyMainGridAdapter;
import com.brivofen.fookiiapp.api.HomeDataApi;
import com.brivofen.fookiiapp.api.PropertyStoreApi;
import com.brivofen.fookiiapp.entity.PropertyGoodsEntity;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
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
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

/***********************
 * 
 * 
 * 便利店展示商品详情
 * 
 *
 */

public class PropertyStoreGoodsFragment extends Fragment {

	@Bind(R.id.property_store_goods_grid)
	GridView mGridView;
	@Bind(R.id.property_store_main_refresh_ptrlayout)
	PtrClassicFrameLayout ptrFrameLayout;
	private int position;
	private static final String positionKey = "position";
	private String cid;

	private boolean isRefresh = false;

	private String corpId;
	private String appId;

	private View goodsView;// 商品view
	private PropertyMainGridAdapter gridAdapter;
	private LoadingProgressLayout loadingLayout;

	private String communityId;
	/**
	 * Chooses how a failed load is shown: 0 replaces the page with the error view, 1 only closes
	 * the pull header. onRefreshBegin sets it to 1 and nothing shown sets it back, so every later
	 * failure is handled the pull way.
	 */
	private int refreshState = 0;// 0 init 1 ptr

	private TextView totalPriceView;
	/**
	 * Goods lists keyed by page position. getPageTotalPrice sums every list in the map, so a map
	 * handed in through setMap can carry totals for several pages.
	 */
	private HashMap<Integer, ArrayList<PropertyGoodsEntity>> priceMap;

	/**
	 * All inputs go into the arguments bundle so they survive recreation. loadArguments reads back
	 * only position, isRefresh and cid; the corp and community ids come from HomeDataApi instead.
	 */
	public static PropertyStoreGoodsFragment newInstance(int position,
			String configId, String corpid, String communityid,
			boolean isRefresh) {
		PropertyStoreGoodsFragment pageFragment = new PropertyStoreGoodsFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(positionKey, position);
		bundle.putString("cid", configId);
		bundle.putString("corpid", corpid);
		bundle.putString("communityid", communityid);
		bundle.putBoolean("isRefresh", isRefresh);
		pageFragment.setArguments(bundle);

		return pageFragment;
	}

	/********************
	 * 替换更新数据
	 * 
	 * @param cid
	 */

	public void resetData(String cid) {

		// Changes only the arguments, so the new cid takes effect the next time onCreateView calls
		// loadArguments. Until then, pulls still load the old cid.
		getArguments().putString("cid", cid);
	}

	// 定价监听
	PropertyMainGridAdapter.TotalPriceListener priceListener = new PropertyMainGridAdapter.TotalPriceListener() {

		// Replaces any earlier list for this position rather than merging it, then recomputes the
		// sum.
		@Override
		public void showTotalPrice(ArrayList<PropertyGoodsEntity> list) {

			if (priceMap == null) {

				priceMap = new HashMap<Integer, ArrayList<PropertyGoodsEntity>>();
			}
			priceMap.put(position, list);
			getPageTotalPrice();
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View contentView;
		contentView = inflater.inflate(
				R.layout.property_store_main_grid_layout, null);
		// position is read from the arguments here, because loadArguments runs further down.
		position = getArguments().getInt(positionKey);
		// Removes this page's old entry before the grid is reloaded, so the total does not count
		// goods from an earlier view of the page.
		if (!MapUtils.isEmpty(priceMap)) {
			if (priceMap.containsKey(position)) {
				priceMap.remove(position);
			}
		}
		ButterKnife.bind(this, contentView);
		loadingLayout = (LoadingProgressLayout) contentView
				.findViewById(R.id.property_store_main_no_content_layout);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);

		// The fragment returns this new full-size FrameLayout, which wraps the inflated content.
		FrameLayout parentLayout = new FrameLayout(getActivity());
		parentLayout.setLayoutParams(lp);
		parentLayout.addView(contentView);
		loadingLayout.showLoadingView();

		if (isRefresh) {
			if (priceMap != null)
				priceMap.clear();
		}
		gridAdapter = new PropertyMainGridAdapter(getActivity());
		mGridView.setAdapter(gridAdapter);
		// This must run before loadGoods, which sends appId, corpId, communityId and cid.
		loadArguments();
		initPtrRefresh();
		loadGoods();
		return parentLayout;
	}

	private void initPtrRefresh() {

		ptrFrameLayout.setLastUpdateTimeRelateObject(this);
		ptrFrameLayout.setPtrHandler(new PtrHandler() {

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				refreshState = 1;
				loadGoods();
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame,
					View content, View header) {
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						content, header);// 默认处理方式
			}
		});

		// Resistance 1.7 slows the drag, and a pull of 1.2 times the header height is needed to
		// refresh. The close animations take 200 and 1000 ms. With setPullToRefresh(false) the
		// refresh starts on release.
		ptrFrameLayout.setResistance(1.7f);
		ptrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
		ptrFrameLayout.setDurationToClose(200);
		ptrFrameLayout.setDurationToCloseHeader(1000);
		ptrFrameLayout.setPullToRefresh(false);
		ptrFrameLayout.setKeepHeaderWhenRefresh(true);

	}

	private void loadArguments() {

		position = getArguments().getInt(positionKey);
		isRefresh = getArguments().getBoolean("isRefresh");
		cid = getArguments().getString("cid");
		LogUtils.e("=========getConfigId======" + cid);
		corpId = HomeDataApi.getCorpId();
		communityId = HomeDataApi.getCommunityId();
		appId = HomeDataApi.getAppId();

	}

	/*******************
	 * 获取数据
	 */
	private void loadGoods() {

		PropertyStoreApi api = new PropertyStoreApi();
		api.getPropertyStoreSubGoods(getActivity(), appId, corpId, communityId,
				cid, new HttpResultCallBack() {

					@Override
					public void onError(Call call, Exception exception) {

						// A cancelled call shows nothing. Otherwise the initial load shows the
						// no-network view, a pull only closes the header, and both show a toast.
						if (!call.isCanceled()) {
							if (refreshState == 0) {
								loadingLayout.showErrorView(R.drawable.no_net_error);
							} else {
								ptrFrameLayout.refreshComplete();
							}
							CustomToast.showToast(getActivity(),
									R.string.net_error_msg, false);
						}
					}

					@Override
					public void onResponse(HttpResultEntity entity) {

						ArrayList<PropertyGoodsEntity> list = null;
						if (entity != null) {
							list = (ArrayList<PropertyGoodsEntity>) entity
									.getEntitys(PropertyGoodsEntity.class);
						}
						// A null entity, an empty list or a missing adapter all end in the
						// no-content view. The header is closed after every response.
						if (gridAdapter != null && !ListUtils.isEmpty(list)) {

							gridAdapter.updateGoods(list);
							gridAdapter.setShow(priceListener);
							loadingLayout.dissLoadingView();

						} else {
							loadingLayout
									.showErrorView(R.drawable.icon_for_no_content);
						}
						ptrFrameLayout.refreshComplete();
					}
				});

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request 22 with RESULT_OK and data updates one grid item in place, using the returned
		// goodsEntity and position (0 if absent). Result code 100 reloads the whole page instead.
		if (requestCode == 22) {// 刷新数据。

			if (resultCode == Activity.RESULT_OK) {

				if (data != null) {
					PropertyGoodsEntity mProperyGoodsEntity = data.getParcelableExtra("goodsEntity");
					int tempPosition = data.getIntExtra("position", 0);
					if (gridAdapter != null) {

						gridAdapter.validateGoods(mProperyGoodsEntity,
								tempPosition, goodsView);
					}

				}
			} else if (resultCode == 100) {
				loadGoods();
			}
		}
	}


	/******************
	 * 重新计算分类下的商品总价
	 */
	public void getPageTotalPrice() {

		// Each line costs a unit price times the count. The unit price is the time-limited
		// discount when xianshi_flag is "1", else discount_price unless it is empty or "0.00",
		// else the plain price. For example, with no flag, price "5.00", discount_price "4.50" and
		// count 2, multiply gets "4.50" and "2". The product is then added to the string total,
		// which starts at "0.00". savePrice is reused to hold the count as a string.
		String totalPrice = "0.00";
		Set<Map.Entry<Integer, ArrayList<PropertyGoodsEntity>>> entrye = priceMap.entrySet();
		for (Map.Entry<Integer, ArrayList<PropertyGoodsEntity>> entry : entrye) {

			ArrayList<PropertyGoodsEntity> entryList = entry.getValue();
			for (int i = 0; i < entryList.size(); i++) {
				PropertyGoodsEntity priceGoodEntity = entryList.get(i);
				String realPrice = "0.00";
				// 取原价
				String actualPrice = priceGoodEntity.getPrice();
				String isTimeLimitDiscount = priceGoodEntity.getXianshi_flag();
				String savePrice = priceGoodEntity.getDiscount_price();

				// 如果限时折扣开启，取折扣的价格。
				if (!StringUtils.isEmpty(isTimeLimitDiscount)
						&& isTimeLimitDiscount.equals("1")) {
					realPrice = priceGoodEntity.getXianshi_discount();
					savePrice = "" + priceGoodEntity.getCount();
					realPrice = NumberUtil.multiply(realPrice, savePrice);
				} else {
					if (StringUtils.isEmpty(savePrice)) {
						savePrice = "" + priceGoodEntity.getCount();
						realPrice = NumberUtil.multiply(actualPrice, savePrice);
					} else {

						if (savePrice.equals("0.00")) {
							savePrice = "" + priceGoodEntity.getCount();
							realPrice = NumberUtil.multiply(actualPrice,
									savePrice);
						} else {
							String discountPrice = savePrice;
							savePrice = "" + priceGoodEntity.getCount();
							realPrice = NumberUtil.multiply(discountPrice,
									savePrice);
						}
					}
				}
				totalPrice = NumberUtil.add(totalPrice, realPrice);

			}
		}
		if (StringUtils.isEmpty(totalPrice)) {
			totalPrice = "0.00";
		}
		// With no view set, the sum is computed but not displayed.
		if (totalPriceView != null) {

			totalPriceView.setText(totalPrice);
		}

	}

	public void setShowView(TextView priceView) {

		this.totalPriceView = priceView;
	}

	public void setMap(HashMap<Integer, ArrayList<PropertyGoodsEntity>> map) {

		this.priceMap = map;
	}

	@Override
	public void onPause() {
		super.onPause();
		System.gc();
	}

}
