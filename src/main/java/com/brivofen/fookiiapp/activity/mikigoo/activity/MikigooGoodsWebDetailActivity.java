/*
 * Shows a goods detail page in a WebView, loading the address passed in the "url" intent extra,
 * and lets the page call back into Java through the JsBridge registered as "loadhtml". Favorite
 * and unfavorite calls go to the server through GoodsModelImpl, and the outcome is handed back to
 * the page through its returnResult function. Buy-now builds a one-seller list and opens the
 * payment screen, while add-to-cart merges the item into the locally saved cart list. The skuNo,
 * productId and favId fields are shared between the bridge methods, toggleFavorite and its network
 * callback. initData uses the views bound in findView, so binding must come first.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.upgrade.AppUpdate;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.activity.mikigoo.model.CarriageCalculator;
import com.brivofen.fookiiapp.activity.mikigoo.model.GoodsModelImpl;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooGoodsEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooSellerEntity;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.NumberUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 
* @ClassName: MikigooGoodsWebDetailActivity.java
* 商品H5详情
 */
public class MikigooGoodsWebDetailActivity extends BaseActivity {
	
	@Bind(R.id.mikigoo_goods_detail_progressbar) ProgressBar progressBar;
	@Bind(R.id.mikigoo_goods_detail_webview) WebView webView;
	@Bind(R.id.mikigoo_goods_detail_loading_layout) 
	LoadingProgressLayout loadingProgressLayout;
	@Bind(R.id.mikigoo_goods_detail_no_data_layout) LinearLayout noDataLayout;
	
	/**
	 * Holds the favorite id last received from the page or the server, and it is sent back to the
	 * page after every server reply.
	 */
	private String favId = "";
	/**
	 * Keeps the values from the last well-formed page call, so a malformed later call reuses them.
	 */
	private String skuNo = "";
	private String productId = "";
	/**
	 * Non-null only while a favorite request is pending, so showSubmitDialog never stacks a second
	 * dialog.
	 */
	private ProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mikigoo_webview_goods_detail_layout);
	}
	
	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		// Starts hidden and is shown again only by showNetError.
		noDataLayout.setVisibility(View.GONE);
		Intent sintent=getIntent();
		String detailUrl = sintent.getStringExtra("url");
		loadDetailUrl(detailUrl);
	}

	@Override
	protected void setListener() {
		
	}
	
	private void showNetError(){
		loadingProgressLayout.showErrorView(R.drawable.no_net_error);
		noDataLayout.setVisibility(View.VISIBLE);
		webView.setVisibility(View.GONE);
	}
	
	@OnClick(R.id.pub_rgt_img_left_layout) void clickComebackBtn(){
		finish();
	}
	
	private void hideLoading(){
		loadingProgressLayout.dissLoadingView();
	}

	/**
	 * At 100 the bar is hidden; any lower value updates it and re-shows it, so a later navigation
	 * inside the page shows progress again.
	 */
	WebChromeClient chromeClient = new WebChromeClient() {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			if (progressBar != null) {
				if (newProgress == 100) {
					progressBar.setVisibility(View.GONE);
				} else {
					progressBar.setProgress(newProgress);
					if (progressBar.getVisibility() == View.GONE){
						progressBar.setVisibility(View.VISIBLE);
					}
				}
			}
		}
		
	};
	
	private void loadDetailUrl(String detailUrl) {
		WebSettings ws = webView.getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setBlockNetworkImage(false);
		// setLoadsImagesAutomatically is applied only from API 19 up.
		if (Build.VERSION.SDK_INT >= 19) {
			ws.setLoadsImagesAutomatically(true);
		}
		// With no cache, every load fetches the page fresh from the network.
		ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// Remote debugging of page content is turned on only for debuggable builds on API 19 and
		// above.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT
				&& (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			WebView.setWebContentsDebuggingEnabled(true);
		}
		ws.setDefaultTextEncodingName("UTF-8");
		ws.setUseWideViewPort(true);
		// Appends the app version to the browser user agent so the page can tell it runs inside
		// the app; for example, version name 2.3.1 adds " ziizaa_2.3.1".
		ws.setUserAgentString(ws.getUserAgentString() + " ziizaa_"+AppUpdate.getVersionName(getApplicationContext()));
		ws.setLoadWithOverviewMode(true);
		ws.setDomStorageEnabled(true);
		ws.setJavaScriptCanOpenWindowsAutomatically(true);

		webView.setWebChromeClient(chromeClient);
		webView.setWebViewClient(webViewClient);
		// The bridge is attached before loadUrl, so the page can call loadhtml.setFav and the
		// other methods as soon as it loads.
		webView.addJavascriptInterface(new JsBridge(), "loadhtml");
		webView.clearView();
		webView.loadUrl(detailUrl);
	}
	
	/**
	 * These methods are called from the WebView's bridge thread, not the main thread, so toasts
	 * and the favorite request are posted with runOnUiThread.
	 */
	public class JsBridge {

		@JavascriptInterface
		public void setFav(String goodsinfo) {
			// Only text that starts with "{" and ends with "}" is parsed; anything else, such as
			// an empty string, leaves the previous skuNo and productId in place for the request.
			if (!StringUtils.isEmpty(goodsinfo) && (goodsinfo.startsWith("{") && goodsinfo.endsWith("}"))) {
				JSONObject json = JSON.parseObject(goodsinfo);
				skuNo = json.getString("sku_no");
				productId = json.getString("pid");
			}
			// The page calls on its bridge thread; the dialog and toasts need the main one.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					toggleFavorite(skuNo, productId, "", true);
				}
			});
		}

		@JavascriptInterface
		public void delFav(String goodsinfo) {
			// Like setFav, but also reads fav_id, which identifies the favorite to remove on the
			// server.
			if (!StringUtils.isEmpty(goodsinfo) && (goodsinfo.startsWith("{") && goodsinfo.endsWith("}"))) {
				JSONObject json = JSON.parseObject(goodsinfo);
				skuNo = json.getString("sku_no");
				productId = json.getString("pid");
				favId = json.getString("fav_id");
			}
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					toggleFavorite(skuNo, productId, favId, false);
				}
			});
		}

		@JavascriptInterface
		public void goBuyNow(String result) {
			LogUtils.e("result:" + result);
			// The page's selection is parsed into one goods entity and checked for stock before it
			// is wrapped into a single-seller list for the payment screen.
			MikigooGoodsEntity goodsEntity = GoodsModelImpl.getSelectGoodsFromH5(result);
			boolean isHasStock = checkStock(goodsEntity);
			if (isHasStock) {
				MikigooSellerEntity sellerEntity = buildSellerEntity(goodsEntity);
				ArrayList<MikigooSellerEntity> sellerList = new ArrayList<>();
				sellerList.add(sellerEntity);
				Intent intent = new Intent(getApplicationContext(), MikigooPaymentDetailActivity.class);
				intent.putExtra("flag", "buy");
				intent.putExtra("sellerList", sellerList);
				// totalPrice is quantity times price without carriage. For price 10.00, quantity 2
				// and carriage 5, totalPrice is 20, while the seller's origin_total_fee is 25.
				intent.putExtra("totalPrice", getItemTotal(goodsEntity));
				startActivity(intent);
			}
		}

		@JavascriptInterface
		public void goUsaLifeIndex() {
			finish();
		}

		@JavascriptInterface
		public void stepToScartView() {
			Intent intent = new Intent(MikigooGoodsWebDetailActivity.this, MikigooScartActivity.class);
			startActivity(intent);
		}

		@JavascriptInterface
		public void addToScartView(String result) {
			// Merges the selected item into the saved cart. It looks for a seller with the same
			// store_id, then for goods with the same pid and spec. An empty spec counts as no
			// spec.
			MikigooGoodsEntity itemGoods = GoodsModelImpl.getSelectGoodsFromH5(result);
			boolean isHasStock = checkStock(itemGoods);
			if (isHasStock) {
				String storeId = itemGoods.store_id;
				int pid = itemGoods.pid;
				String specId = StringUtils.getNoEmpty(itemGoods.spec_id);
				MikigooSellerEntity itemSeller = buildSellerEntity(itemGoods);

				ArrayList<MikigooSellerEntity> list = GoodsModelImpl.getSelectGoodsInfo();
				if (ListUtils.isEmpty(list)) {
					list = new ArrayList<>();
					list.add(itemSeller);
				} else {
					int sellerPos = -1;
					int goodsPos = -1;
					int sellerSize = ListUtils.getSize(list);
					for (int x = 0; x < sellerSize; x++) {
						MikigooSellerEntity tempSeller = list.get(x);
						if (storeId.equals(tempSeller.store_id)) {
							sellerPos = x;
							int goodsSize = ListUtils.getSize(tempSeller.goods_list);
							for (int y = 0; y < goodsSize; y++) {
								MikigooGoodsEntity tempGoods = tempSeller.goods_list.get(y);
								// The last matching goods wins, because the ternary keeps
								// overwriting goodsPos as the loop runs.
								goodsPos = (pid == tempGoods.pid && specId.equals(StringUtils.getNoEmpty(tempGoods.spec_id))) ? y : goodsPos;
							}
						}
					}
					if (sellerPos != -1) {
						// An existing line adds up the quantities and takes the new price. For
						// example, quantity 1 plus an added 2 gives 3. Both the item and seller
						// carriage are then recomputed.
						if (goodsPos != -1) {
							MikigooGoodsEntity temp = list.get(sellerPos).goods_list.get(goodsPos);
							temp.product_number = NumberUtil.add(itemGoods.product_number, temp.product_number);
							temp.product_price = itemGoods.product_price;
							temp.product_carriage = CarriageCalculator.getCarriage(temp);
							list.get(sellerPos).seller_carriage = CarriageCalculator.getCarriageForSeller(list.get(sellerPos));
						} else {
							list.get(sellerPos).goods_list.add(itemGoods);
						}
					} else {
						list.add(itemSeller);
					}
				}
				// The whole list is written back, whether it was newly created or changed in
				// place.
				GoodsModelImpl.saveSelectGoodsInfo(list);
				showToastOnUiThread("加入购物车成功");
			}
		}

	}

	/**
	 * Builds a seller holding just this item. As a side effect it writes the computed carriage
	 * onto the goods entity, and the seller carriage equals that item's carriage.
	 */
	private MikigooSellerEntity buildSellerEntity(MikigooGoodsEntity goodsEntity) {
		MikigooSellerEntity sellerEntity = new MikigooSellerEntity();
		sellerEntity.store_id = goodsEntity.store_id;
		sellerEntity.store_name = goodsEntity.store_name;
		goodsEntity.product_carriage = CarriageCalculator.getCarriage(goodsEntity);
		sellerEntity.min_transport_fee = goodsEntity.min_transport_fee;
		sellerEntity.seller_carriage = goodsEntity.product_carriage;
		ArrayList<MikigooGoodsEntity> goodsList = new ArrayList<>();
		goodsList.add(goodsEntity);
		sellerEntity.origin_total_fee = calcTotalFee(goodsList);
		sellerEntity.goods_list = goodsList;
		return sellerEntity;
	}
	
	/**
	 * Fails with "商品不存在" for a null entity, or with "库存不足" when storage is 0 or below the
	 * requested quantity; for example, storage 3 with quantity "5" fails. The toast is posted to
	 * the main thread because callers run on the bridge thread.
	 */
	private boolean checkStock(MikigooGoodsEntity goodsEntity) {
		boolean result = false;
		String errMsg = "";
		if (goodsEntity != null) {
			int product_storage = GoodsModelImpl.getStorage(goodsEntity);
			if (product_storage != 0) {
				int preselect_qty = NumberUtil.strToInt(goodsEntity.product_number);
				if (product_storage >= preselect_qty) {
					result = true;
				} else {
					errMsg = "库存不足";
				}
			} else {
				errMsg = "库存不足";
			}
		} else {
			errMsg = "商品不存在";
		}
		if (!result) {
			showToastOnUiThread(errMsg);
		}
		return result;
	}

	private void showToastOnUiThread(final String msg) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CustomToast.showToast(getApplicationContext(), msg);
			}
		});
	}

	private String calcTotalFee(ArrayList<MikigooGoodsEntity> listGoods) {
		// An empty or missing list returns "0.00"; otherwise each item adds price times quantity
		// plus its carriage.
		String total = "0.00";
		int listSize = ListUtils.getSize(listGoods);
		for (int x = 0; x < listSize; x++) {
			MikigooGoodsEntity temp = listGoods.get(x);
			String itemTotal = NumberUtil.multiply(temp.product_price, temp.product_number);
			total = NumberUtil.add(total, NumberUtil.add(itemTotal, temp.product_carriage));
		}
		return total;
	}

	private String getItemTotal(MikigooGoodsEntity itemGoods) {
		return NumberUtil.multiply(itemGoods.product_number, itemGoods.product_price);
	}

	/**
	 * Without an access token it only opens the login screen, and the page gets no result. With a
	 * token, adding a favorite sends productId as the id, while removing one sends favId.
	 */
	private void toggleFavorite(String skuNo, final String productId, String favId, final boolean isLoveThis) {
		GoodsModelImpl goodsModel = new GoodsModelImpl();
		String accessToken = LoginApi.getAccessToken();
		if (StringUtils.isEmpty(accessToken)) {
			IntentUtil.startActivity(this, LoginByPasswordActivity.class);
		} else {
			showSubmitDialog();
			this.favId = favId;
			String id = isLoveThis ? productId : favId;
			final String skuNo1 = skuNo;
			goodsModel.collecionAction(getApplicationContext(), accessToken, skuNo1, id, isLoveThis, new HttpResultCallBack() {
				@Override
				public void onError(Call call, Exception e) {
					dismissSubmitDialog();
					// A cancelled call shows no toast, and no result is sent to the page in this
					// error path.
					if (!call.isCanceled()) {
						CustomToast.showToast(getApplicationContext(), R.string.net_error_msg);
					}
				}

				@Override
				public void onResponse(HttpResultEntity rsponse) {
					dismissSubmitDialog();
					if (rsponse != null && rsponse.state) {
						String data = rsponse.data;
						LogUtils.e("rsponse.data:" + data);
						if (!StringUtils.isEmpty(data) && data.startsWith("{") && data.endsWith("}")) {
							JSONObject jsdata = JSON.parseObject(data);
							// A successful reply whose JSON data contains fav_id replaces the
							// field. That field, not the argument, is what is sent back to the
							// page.
							if (rsponse.data.contains("fav_id")) {
								MikigooGoodsWebDetailActivity.this.favId = jsdata.getString("fav_id");
							}
						}
					} else if (rsponse != null && rsponse.errCode == 6) {
						CustomToast.showToast(getApplicationContext(), rsponse.errMsg);
					}
					sendResultToJs(rsponse.errCode, isLoveThis, skuNo1, productId, MikigooGoodsWebDetailActivity.this.favId);
				}
			});
		}
	}

	private void showSubmitDialog() {
		if (progressDialog == null) {
			progressDialog = CommonHelper.showDialog(this, "", "正在提交...");
		}
	}

	/**
	 * Resetting to null lets the next showSubmitDialog create a fresh dialog.
	 */
	private void dismissSubmitDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	private void sendResultToJs(int errCode, boolean isAdd, String skuNo, String pid, String favId) {
		String jsonResult = buildResultJson(errCode, isAdd, skuNo, pid, favId);
		// Calls the page's returnResult with the JSON string wrapped in single quotes, for example
		// returnResult('{"state":1,"action":"setFav",...}').
		webView.loadUrl("javascript:returnResult('" + jsonResult + "')");
	}
	
	private String buildResultJson(int errCode, boolean isAdd, String skuNo, String pid, String favId) {
		// Maps error code 0 to state 1, code 6 to state 6, and every other code to state 0.
		int state = 0;
		if (errCode == 0) {
			state = 1;
		} else if (errCode == 6) {
			state = 6;
		} else {
			state = 0;
		}
		String action = isAdd ? "setFav" : "delFav";
		JSONObject json = new JSONObject();
		json.put("state", state);
		json.put("action", action);
		json.put("sku_no", skuNo);
		json.put("pid", pid);
		json.put("fav_id", favId);
		return json.toJSONString();
	}

	WebViewClient webViewClient = new WebViewClient() {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false lets every link open inside this WebView instead of handing it to
			// another app.
			return false;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Any load error replaces the page with the error and no-data views.
			showNetError();
			view.setVisibility(View.GONE);
		}
	};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the WebView's history, and only falls to the superclass when
		// there is nothing to go back to.
		if ((keyCode == KeyEvent.KEYCODE_BACK) 
				&& webView.canGoBack()) {
			webView.goBack(); 
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
