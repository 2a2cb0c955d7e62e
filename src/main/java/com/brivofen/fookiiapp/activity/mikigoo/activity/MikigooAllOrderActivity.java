/*
 * Shows a paged list of the user's orders filtered by a status code fetched from the order list
 * endpoint, with a popup to switch status, pull-to-refresh and load-more. initData reads the
 * intent, prepares the title and status options, and starts the first load. loadOrders is the
 * single fetch path, and the shared fields loadMode and listOffset tell its asynchronous callback
 * whether to replace the list, append to it, or roll back after a failure. Refresh, load-more, the
 * status popup, cancel, confirm-receipt and returning results all set those two fields before
 * calling loadOrders.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.config.ServerHosts;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.adapter.MikigooAllOrderAdapter;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooOrderEntity;
import com.brivofen.fookiiapp.adapter.PopListAdapter;
import com.brivofen.fookiiapp.api.LoginApi;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 全部订单列表
 */
public class MikigooAllOrderActivity extends BaseActivity implements XListView.IXListViewListener {

	/**
	 * Sent as the status parameter on every list request; it is set from the intent in
	 * readIntentArgs and overwritten when the user picks a popup entry.
	 */
	private String orderStatus = "";	// 0 ⇒ 等待付款；1 ⇒ 等待发货；3 ⇒ 等待评价；4 ⇒ 交易完成；8 ⇒ 订单取消;  --- 传一个空字符串是查询所有
	private String pageTitle;
	
	/**
	 * Grows by CommonHelper.PAGE_SIZE on each load-more and is stepped back by the same amount if
	 * that load fails, so a retry asks for the same page again.
	 */
	private int listOffset;		// 分页偏移量，每页20条
	/**
	 * Read by the response and error callbacks of loadOrders to decide whether to replace or
	 * append, and which spinner or view to stop.
	 */
	private int loadMode; 		// 下拉刷新/上拉加载更多  -- 0默认状态 1为下拉刷新 2为上拉加载更多 
	
	/**
	 * Popup options, each a map holding a display label under state and a server code under
	 * status; list order is display order.
	 */
	private ArrayList<HashMap<String, String>> statusItems;
	private MikigooAllOrderAdapter orderAdapter;
	
	@Bind(R.id.mikigoo_order_list_loading_view) 
	LoadingProgressLayout loadingProgressLayout;
	
	@Bind(R.id.pub_rgt_txt_right_txt)
	TextView searchText;
	
	@Bind(R.id.main_expandable_list_view)
	XListView mListView;
	
	@Bind(R.id.pub_rgt_txt_center_title)
	TextView title;
	
    /**
     * Recreated on every title tap; onDestroy dismisses it if it is still showing.
     */
    private PopupWindow statusPopup;
    
	private static final int REQUEST_ORDER_DETAIL = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_order_layout);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		orderAdapter = null;
		statusItems = null;
		if(statusPopup != null && statusPopup.isShowing()) {
			statusPopup.dismiss();
		}
	}
	
	
	private void readIntentArgs() {
		Intent intent = getIntent();
		// Missing extras fall back to an empty status, which requests all orders, and to the
		// default all-orders title, which initData checks to decide whether filtering is offered.
		orderStatus =  intent.getStringExtra("status") == null ? "" : intent.getStringExtra("status");
		pageTitle = intent.getStringExtra("title") == null ? "全部订单" : intent.getStringExtra("title");
	}
	
	private void buildStatusItems() {
		statusItems = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map = null;
		map = new HashMap<String, String>();
		map.put("state", "全部订单");
		map.put("status", "");
		statusItems.add(map);
        map = new HashMap<String, String>();
		map.put("state", "等待付款");
		map.put("status", "0");
		statusItems.add(map);
		map = new HashMap<String, String>();
		map.put("state", "等待发货");
		map.put("status", "1");
		statusItems.add(map);
		map = new HashMap<String, String>();
		map.put("state", "等待评价");
		map.put("status", "3");
		statusItems.add(map);
		map = new HashMap<String, String>();
		map.put("state", "交易完成");
		map.put("status", "4");
		statusItems.add(map);
		map = new HashMap<String, String>();
		map.put("state", "订单取消");
		map.put("status", "8");
		statusItems.add(map);
	}
	
	private void bindListeners() {
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(itemClickListener);
	}
	
	

	@Override
	protected void findView() {
		// Views must be bound before bindListeners touches mListView.
		ButterKnife.bind(this);
		bindListeners();
	}

	@Override
	protected void setListener() {
		
	}

	@Override
	protected void initData() {
		// Relies on findView having already bound title, searchText and the loading layout.
		readIntentArgs();
		title.setText(pageTitle);
		title.setClickable(false);
		// Only the default all-orders title becomes tappable with a down arrow; a screen opened
		// for a named status keeps a fixed filter.
		if (pageTitle.equals("全部订单")) {
			//可以筛选订单状态
			Drawable drawable = this.getResources().getDrawable(R.drawable.point_to_bottom_bg);
			// setCompoundDrawables draws with the bounds it is given, so without this 36 by 38
			// pixel box the arrow would not appear.
			drawable.setBounds(0, 0, 36, 38);
			title.setCompoundDrawables(null, null, drawable, null);
			title.setClickable(true);
		}
		searchText.setVisibility(View.GONE);
		
		buildStatusItems();
		loadMode = 0;
		listOffset = 0;  // 第一次查询为0，第二次查询20
		loadingProgressLayout.showLoadingView();
		loadOrders();
	}
	
	
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
			// The order is read at position + 1, and the detail screen opens only when that item
			// is a MikigooOrderEntity; any other item does nothing.
			if (adapter.getItemAtPosition(position + 1) instanceof MikigooOrderEntity) {
				MikigooOrderEntity order = (MikigooOrderEntity) adapter.getItemAtPosition(position + 1);
				Intent intent = new Intent(getApplicationContext(), MikigooOrderDetailActivity.class);
				intent.putExtra("order_sn", order.order_sn);
				intent.putExtra("order_id", order.order_id);
				intent.putExtra("order_status", order.order_status);
				startActivityForResult(intent, REQUEST_ORDER_DETAIL);
			}
		}
	};

	@Override
	public void onRefresh() {
		// Restarts from the first page; showOrders then replaces the adapter.
		loadMode = 1;
		listOffset = 0;
		loadOrders();
	}

	@Override
	public void onLoadMore() {
		// For example, with a page size of 20 the third load sends location_count 40, and if it
		// fails onError brings the offset back to 20.
		loadMode = 2;
		listOffset = listOffset + CommonHelper.PAGE_SIZE;
		loadOrders();
	}
	
	/**
	 * Always asks for 20 orders starting at listOffset; the callback reads loadMode when the
	 * response arrives, so callers set both fields first.
	 */
	private void loadOrders() {
		ApiParams params = new ApiParams();
		params.append("session_id", LoginApi.getAccessToken());
		params.append("status", orderStatus);
		params.append("location_count", listOffset + "");
		params.append("count", "20");
		HttpUtils.get(this, ServerHosts.orderListUrl, params, new HttpResultCallBack() {
			
			@Override
			public void onResponse(HttpResultEntity httpEntity) {
				ArrayList<MikigooOrderEntity> orders = null;
				if (httpEntity != null) {
					orders = httpEntity.getEntitys(MikigooOrderEntity.class);
				}
				int orderCount = ListUtils.getSize(orders);
				// A page shorter than 20 switches load-more off; for example, 13 orders disables
				// it while exactly 20 keeps it on.
				mListView.setPullLoadEnable(orderCount < 20 ? false : true);
				if (loadMode == 0 || loadMode == 1) {
					showOrders(orders);
				} else {
					appendOrders(orders);
				}
			}
			
			@Override
			public void onError(okhttp3.Call call, Exception exception) {
				// Cancelled calls are skipped, so no toast or state change follows them.
				if (!call.isCanceled()) {
					CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
					if (loadMode == 0) {
						loadingProgressLayout.showErrorView(R.drawable.no_net_error);
					} else if (loadMode == 1) {
						mListView.stopRefresh();
					} else {
						// Undoes the increment made in onLoadMore so the next pull requests the
						// failed page again.
						listOffset = listOffset - CommonHelper.PAGE_SIZE;
						mListView.stopLoadMore();
					}
				}
				
			}
		});
	}
	
	
	/**
	 * A non-empty result replaces the whole adapter rather than merging, so a refresh drops pages
	 * appended earlier.
	 */
	private void showOrders(ArrayList<MikigooOrderEntity> orders) {
		if (!ListUtils.isEmpty(orders)) {
			orderAdapter = new MikigooAllOrderAdapter(MikigooAllOrderActivity.this, orders);
			mListView.setAdapter(orderAdapter);
			loadingProgressLayout.dissLoadingView();
			mListView.stopRefresh();
		} else {
			// Empty on the first load shows the no-orders placeholder; empty on a refresh only
			// stops the spinner and leaves the old rows.
			if (loadMode == 0) {
				loadingProgressLayout.showNoDataView(R.string.no_mikigoo_order, R.drawable.icon_for_mikigoo_no_order);
			} else {
				mListView.stopRefresh();
			}
		}
	}
	
	
	private void appendOrders(ArrayList<MikigooOrderEntity> orders) {
		if (!ListUtils.isEmpty(orders)) {
			// Appends in place to the adapter built by an earlier showOrders.
			orderAdapter.addData(orders);
			orderAdapter.notifyDataSetChanged();
		}
		// Stopped even when nothing came back, so the footer does not keep spinning.
		mListView.stopLoadMore();
	}
	
	
	@OnClick(R.id.pub_rgt_txt_left_layout)
	void comebackClick() {
		finish();
	}
	
	@OnClick(R.id.pub_rgt_txt_right_txt)
	void stepToOrderSearch() {
		IntentUtil.startActivity(this, MikigooOrderSearchActivity.class);
	}
	
	@OnClick(R.id.pub_rgt_txt_center_title)
	void orderStatuSelect() {
		LayoutInflater inflater = LayoutInflater.from(this.getApplicationContext());
        View view = inflater.inflate(R.layout.pop_list_layout, null);
        //创建PopupWindow,并绑定View、指定长宽(px)
        ListView listView = (ListView) view.findViewById(R.id.pop_listview);
        listView.setSelector(R.drawable.pop_list_item_bg);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
				// The chosen label goes into the title and its code into orderStatus, then the
				// list restarts from page one behind the loading view, as on first entry.
				HashMap<String, String> item = (HashMap<String, String>) adapter.getItemAtPosition(position);
				String state = item.get("state"); 
				title.setText(state);
				orderStatus = item.get("status");
				loadingProgressLayout.showLoadingView();
				loadMode = 0;
				listOffset = 0;
				loadOrders();
				statusPopup.dismiss();
			}
		});
        
        PopListAdapter popListAdapter = new PopListAdapter(this, statusItems);
        listView.setAdapter(popListAdapter);
        
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
    	// Width is the title's current pixel width plus 60, so the title must already be laid out;
    	// height wraps the option rows.
    	statusPopup = new PopupWindow(view, title.getWidth() + 60, LayoutParams.WRAP_CONTENT);
        //设置popupwindow外面点击弹窗就关闭
        statusPopup.setOutsideTouchable(true);
        //设置popupwindow获得焦点才能响应
        statusPopup.setFocusable(true);
        //作用：如果不设置,点击popupwindow外部  popupwindow不关闭(必须设置)
        statusPopup.setBackgroundDrawable(new BitmapDrawable());
        // Offset 40 px left and 30 px up from the title's lower-left corner.
        statusPopup.showAsDropDown(title, -40, -30);
        statusPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
			}
		});
	}
	
	
	/**
	 * 跳转到商品详情页
	 */
	public void childClickListener(String product_id) {
		Intent intent =  new Intent(getApplicationContext(), MikigooGoodsShowActivity.class);
		intent.putExtra("product_id", product_id);
		startActivity(intent);
	}
	
	/**
	 * 取消订单操作
	 * @param orderSn 订单号，reason 取消原因
	 */
	public void cancelOrder(String orderSn, String reason) {
		// On success the server's data text is toasted and the list reloads from page one; when
		// refused, errMsg is toasted and the list is kept; a null entity shows nothing.
		ApiParams params = new ApiParams();
		params.append("session_id", LoginApi.getAccessToken());
		params.append("order_sn", orderSn);
		params.append("reason", reason);
		params.append("count", "20");
		HttpUtils.post(this, ServerHosts.cancelOrderUrl, params, new HttpResultCallBack() {
			
			@Override
			public void onResponse(HttpResultEntity httpEntity) {
				String msg = null;
				if (httpEntity != null) {
					if (httpEntity.state) {
						msg = httpEntity.data;
						loadMode = 0;
						listOffset = 0;
						loadOrders();
					} else {
						msg = httpEntity.errMsg;
					}
					CustomToast.showToast(getApplicationContext(), msg, false);
				}
				
			}
			
			@Override
			public void onError(okhttp3.Call call, Exception exception) {
				if (!call.isCanceled()) {
					CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
				}
			}
		});
	}
	
	public void confirmReceipt(String orderSn) {
		// On success it toasts, marks this screen's result as OK for the activity that started it,
		// and reloads page one; a null or refused response shows the failure toast.
		ApiParams params = new ApiParams();
		params.append("session_id", LoginApi.getAccessToken());
		params.append("order_sn", orderSn);
		HttpUtils.post(this, ServerHosts.confirmReceiptUrl, params, new HttpResultCallBack() {
			
			@Override
			public void onResponse(HttpResultEntity httpEntity) {
				if (httpEntity != null && httpEntity.state) {
					CustomToast.showToast(getApplicationContext(), "确认收货成功", true);
					setResult(RESULT_OK);
					// The first page is reloaded from scratch.
					loadMode = 0;
					listOffset = 0;
					loadOrders();
				}  else {
					CustomToast.showToast(getApplicationContext(), "确认收货失败", false);
				}
				
			}
			
			@Override
			public void onError(okhttp3.Call call, Exception exception) {
				if (!call.isCanceled()) {
					CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
				}
			}
			
		});
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only OK results act: request code 113 reloads page one, and any other code, including
		// REQUEST_ORDER_DETAIL, closes this screen.
		if (resultCode == RESULT_OK) {
			if (requestCode == 113) {
				loadMode = 0;
				listOffset = 0;
				loadOrders();
			} else {
				finish();
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The same page name goes to onPageEnd in onPause so the statistics service can pair the
		// two calls.
		StatService.onPageStart(this, "美国生活馆订单列表页");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "美国生活馆订单列表页");
	}
}
