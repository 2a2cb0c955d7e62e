/*
 * Binds a list of order entities to order rows, showing order number, shop name, status text,
 * time, total, item count and up to three product images, and wires the row buttons to actions.
 * getView uses order_status to pick which of button1, button2 and the logistics button appear and
 * to set their labels. It then attaches an OrderActionListener keyed by each button's label text;
 * the logistics button always gets the tracking listener. On click, the listener opens another
 * screen (payment, appraisal, logistics tracking), shows a toast, or calls cancelOrder or
 * confirmReceipt on the host activity. Those calls happen only when the host is
 * MikigooAllOrderActivity or MikigooOrderSearchActivity. The cancel-reason list and the confirm
 * dialog are adapter fields shared by all rows.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooAddAppraiseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooAllOrderActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooLogisticsTrackingActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooNowPaymentActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooOrderSearchActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooSettingActivity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooOrderEntity;
import com.brivofen.fookiiapp.view.ListItemClickListener;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;
import com.view.CancleOrderDialog;
import com.view.CustomToast;
import com.view.PubAlert;

import java.util.ArrayList;

public class MikigooAllOrderAdapter extends BaseAdapter{
	/**
	 * This is the caller's list instance, kept by reference, so rows appended by addData also
	 * appear in the caller's list.
	 */
	private ArrayList<MikigooOrderEntity> orderList;
	private Activity activity;
	private CancleOrderDialog cancelOrderDialog;  //取消订单原因弹出框
    /**
     * Refilled from the select_reason_item string array on every cancel click. The same list is
     * handed to the reason dialog, so a clicked position maps directly to a reason here.
     */
    private ArrayList<String> cancelReasons = new ArrayList<String>();
    /**
     * Held as a field so the confirm button's click handler can dismiss the dialog that contains
     * it. It is overwritten on each cancel confirmation.
     */
    private Dialog exitDialog;
	public MikigooAllOrderAdapter(Activity activity, ArrayList<MikigooOrderEntity> orderList){
		this.activity = activity;
		this.orderList = orderList;
	}
	
	/**
	 * Appends without notifying, so the list view shows the new rows only after
	 * notifyDataSetChanged is called. A null newList makes addAll throw.
	 */
	public void addData(ArrayList<MikigooOrderEntity> newList){
		orderList.addAll(newList);
	}

	@Override
	public int getCount() {
		return ListUtils.getSize(orderList);
	}

	@Override
	public Object getItem(int position) {
		return orderList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are list positions, not order ids.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A holder is inflated and bound only for a new row. A recycled convertView already
		// carries its holder as the tag and still shows the previous order's values until they are
		// set again below.
		if(convertView == null){
			convertView = LayoutInflater.from(activity).inflate(R.layout.see_order_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.button1.setTag(position );
		
		//拿到商品订单实体类
		MikigooOrderEntity orderEntity = (MikigooOrderEntity) getItem(position);
		
		//获取订单状态
		String status = orderEntity.order_status;
		
		String store_name=orderEntity.store_name;
		
		//获取refund_id
		String refund_id = orderEntity.refund_id;

		// The group separator appears above every row except the first: position 0 hides it, while
		// positions 1, 2 and 3 show it.
		if (position != 0){			//第一项不显示分组
			holder.seeordergrop.setVisibility(View.VISIBLE);
		}else {
			holder.seeordergrop.setVisibility(View.GONE);
		}

		//店铺名称
		if (StringUtils.isEmpty(store_name)){
			holder.supplyChainTv.setVisibility(View.GONE);
		}else {
			holder.supplyChainTv.setVisibility(View.VISIBLE);
			holder.supplyChainTv.setText(store_name);
		}
		// A null or empty status leaves the three buttons as they were. Otherwise one branch sets
		// their visibility; for example, status 2 shows the logistics button and button2 labelled
		// for confirming receipt, and hides button1.
		if (status != null && !status.equals("")){
			// Status 0 shows both action buttons, labelled for cancelling and for paying. Status 1
			// hides all three buttons, and statuses 3 and 4 show only logistics.
			if (status.equals("0")){	//0	待付款
				holder.button1.setVisibility(View.VISIBLE);
				holder.button2.setVisibility(View.VISIBLE);
				holder.logisticBtn.setVisibility(View.GONE);
				holder.button1.setText("取消订单");
				holder.button2.setText("付款");
			}else if (status.equals("1")){
				holder.logisticBtn.setVisibility(View.GONE);
				holder.button1.setVisibility(View.GONE);
				holder.button2.setVisibility(View.GONE);
			}else if (status.equals("2")){	//2	待收货
				holder.logisticBtn.setVisibility(View.VISIBLE);
				holder.button2.setVisibility(View.VISIBLE);
				holder.button2.setText("确认收货");
				holder.button1.setVisibility(View.GONE);
			}else if (status.equals("3")){
				holder.logisticBtn.setVisibility(View.VISIBLE);
				holder.button2.setVisibility(View.GONE);
				holder.button1.setVisibility(View.GONE);
			}else if (status.equals("4")){
				holder.logisticBtn.setVisibility(View.VISIBLE);
				holder.button1.setVisibility(View.GONE);
				holder.button2.setVisibility(View.GONE);
			}else {
				// Any other non-empty status hides all three buttons and also the bottom divider
				// line.
				holder.button1.setVisibility(View.GONE);
				holder.button2.setVisibility(View.GONE);
				holder.logisticBtn.setVisibility(View.GONE);
				holder.seeorderlastline.setVisibility(View.GONE);
			}
		}
		// The tracking listener is attached for every order, whether or not the button is visible.
		holder.logisticBtn.setOnClickListener(new OrderActionListener("物流跟踪", orderEntity));
		holder.button1.setTag(position);
		holder.orderNum.setText("订单号：" + orderEntity.order_sn);
		
		holder.time.setText(orderEntity.order_time);
		holder.totalPrice.setText("总金额：￥" + orderEntity.order_amount);
		holder.goodsCount.setText("共" + orderEntity.count + "件商品");
		//设置订单状态
		String orderStatus = StringUtils.getNoEmpty(orderEntity.status_desc);
		holder.orderState.setText(orderStatus);
		
		//设置产品图片，图片url在img_list中
		holder.image1.setVisibility(View.INVISIBLE);
		// All three thumbnails are reset to INVISIBLE, which keeps their space in the layout, so a
		// recycled row does not show images from an earlier order.
		holder.image2.setVisibility(View.INVISIBLE);
		holder.image3.setVisibility(View.INVISIBLE);
		ArrayList<String> imageUrlList = orderEntity.img_list;
		int size = ListUtils.getSize(imageUrlList);
		// Only the first three URLs are shown. With five URLs, i = 0..2 fill image1..image3, and i
		// = 3 and 4 find no view and are skipped. With one URL, image2 and image3 stay invisible.
		for(int i = 0; i< size; i++){
			String url = imageUrlList.get(i);
			ImageView imageView = null;
			if(i == 0){
				holder.image1.setVisibility(View.VISIBLE);
				imageView = holder.image1;
			}else if(i == 1){
				holder.image2.setVisibility(View.VISIBLE);
				imageView = holder.image2;
			}else if(i == 2){
				holder.image3.setVisibility(View.VISIBLE);
				imageView = holder.image3;
			}
			if(imageView != null){
				ImageLoader.getImageLoader().showNetImage(url, imageView);
			}
		}
		// Listeners are chosen from each button's current label rather than from the status. The
		// action string passed must equal that label for onClick to act.
		if (holder.button1.getText().toString().equals("取消订单")){
			holder.button1.setOnClickListener(new OrderActionListener("取消订单", orderEntity));
		}

		if (holder.button1.getText().toString().equals("申请退货")){
			holder.button1.setOnClickListener(new OrderActionListener("申请退货", orderEntity));
		}

		if (holder.button2.getText().toString().equals("付款")){
			holder.button2.setOnClickListener(new OrderActionListener("付款", orderEntity));
		}

		if (holder.button2.getText().toString().equals("评价")){
			holder.button2.setOnClickListener(new OrderActionListener("评价", orderEntity));
		}

		if(holder.button2.getText().toString().equals("确认收货")){
			holder.button2.setOnClickListener(new OrderActionListener("确认收货", orderEntity));
		}
		return convertView;
	}


	//按钮监听的响应方法
	class OrderActionListener implements View.OnClickListener{
		
		/**
		 * This is the label of the clicked button. onClick compares it with each known action
		 * string, and an unknown string does nothing.
		 */
		private String action;
		private MikigooOrderEntity order;

		private Dialog dialog;
		public OrderActionListener(String action, MikigooOrderEntity order){
			this.order = order;
			this.action = action;
		}

		@Override
		public void onClick(View v) {
			// Cancelling reloads the reasons, then opens a reason picker. Choosing a reason
			// cancels order_sn with that reason. Under MikigooAllOrderActivity an extra yes/no
			// confirmation comes first; under MikigooOrderSearchActivity the cancel happens
			// immediately.
			if (action.equals("取消订单")){
				cancelReasons.clear();
				String[] select_reason_item = activity.getResources().getStringArray(R.array.select_reason_item);
				for(int i = 0;i<select_reason_item.length;i++){
					cancelReasons.add(select_reason_item[i]);
				}
				//每次重新创建，使回调对应当前点击的订单
				cancelOrderDialog=new CancleOrderDialog(activity, "取消订单理由", new ListItemClickListener(){

					@Override
					public void onListItemClick(final int position,String content) {
						if(activity instanceof MikigooAllOrderActivity){
							exitDialog = PubAlert.showExitDialog(activity,
									"提示", "亲，确认要取消订单吗？", "确定",
									"否", new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											if(exitDialog != null){
								                exitDialog.dismiss();
								            }
											((MikigooAllOrderActivity)activity).cancelOrder(order.order_sn,cancelReasons.get(position));
										}
									});
						}else if(activity instanceof MikigooOrderSearchActivity){
							((MikigooOrderSearchActivity)activity).cancelOrder(order.order_sn,cancelReasons.get(position));
						}
					}
					
				});
				cancelOrderDialog.show();
				cancelOrderDialog.initListViewData(cancelReasons);
			}
			if (action.equals("付款")){
				String order_sn = order.order_sn;
				if (order_sn == null){
					order_sn = "";
				}
				// A missing or empty expiry becomes 0, which is earlier than any current time.
				// Such an order is treated as expired and cancelled with an empty reason.
				String expiretime = order.order_expire;
				if (expiretime == null || expiretime.equals("")){
					expiretime = "0";
				}
		        // order_expire is compared as seconds since the epoch. For example, expiry 1000
		        // with current millis 1005000 gives 1005 > 1000, so the order counts as expired. A
		        // non-numeric expiry makes parseLong throw.
		        long currentTime = System.currentTimeMillis()/1000;
		        long endTime = Long.parseLong(expiretime);
		        
		        // An expired order is cancelled through the host activity instead of opening
		        // payment. An expiry equal to the current second still counts as valid.
		        if(currentTime > endTime){
		        	CustomToast.showToast(activity, "当前订单已经失效!", false);
		        	if(activity instanceof MikigooAllOrderActivity){
		        		((MikigooAllOrderActivity)activity).cancelOrder(order.order_sn,"");
					}else if(activity instanceof MikigooOrderSearchActivity){
						((MikigooOrderSearchActivity)activity).cancelOrder(order.order_sn,"");
					}
		        }else{
					Intent intent = new Intent(activity, MikigooNowPaymentActivity.class);
					intent.putExtra("order_sn", order_sn);
					intent.putExtra("is_order_list", true);
					// Payment is opened for a result with request code 113, so the host activity
					// receives the outcome when that screen returns.
					activity.startActivityForResult(intent,113);
		        }
			}
			if (action.equals("评价")){
				Intent intent = new Intent(activity, MikigooAddAppraiseActivity.class);
				intent.putExtra("order_sn", order.order_sn);
				intent.putExtra("order_id", order.order_id);
				activity.startActivity(intent);
			}
			//申请退货，暂不支持
			if (action.equals("申请退货")){
				String text = "目前暂不支持手机端申请退货，请移步至http://www.shop.example/";
				CustomToast.showToast(activity,text,false);
			}

			if (action.equals("物流跟踪")){
				Intent intent = new Intent(activity,MikigooLogisticsTrackingActivity.class);
				 intent.putExtra("order_sn",order.order_sn);
				 activity.startActivity(intent);
			}
			if(action.equals("确认收货")){
				// Only MikigooAllOrderActivity handles this action; any other host does nothing.
				boolean isNetworkAvailable = MikigooSettingActivity.isNetworkAvailable(activity);
				// Receipt confirmation first checks connectivity. When offline it shows the
				// network error toast and makes no request.
				if(!isNetworkAvailable){
					CustomToast.showToast(activity, R.string.net_error_msg, false);
				}else if(activity instanceof MikigooAllOrderActivity){
					((MikigooAllOrderActivity)activity).confirmReceipt(order.order_sn);
				}
			}
		}
		
	}
	
	/**
	 * Holds the row's views. The constructor binds them through ButterKnife, which fills these
	 * fields by resource id and fails if any id is missing from the inflated row.
	 */
	protected static class ViewHolder{
		//订单号
		@Bind(R.id.order_num) TextView orderNum;
		//店铺名称
		@Bind(R.id.see_order_item_supply_chain) TextView supplyChainTv;
		
		//订单状态
		@Bind(R.id.order_state) TextView orderState;
		
		//商品数量
		@Bind(R.id.goods_count) TextView goodsCount;
		
		//图片1，2，3
		@Bind(R.id.image1) ImageView image1;
		@Bind(R.id.image2) ImageView image2;
		@Bind(R.id.image3) ImageView image3;
		
		//总价格
		@Bind(R.id.total_price) TextView totalPrice;
		//订单时间
		@Bind(R.id.time) TextView time;
		
		//按钮1，2
		@Bind(R.id.button1) Button button1;
		@Bind(R.id.button2) Button button2;
		//物流button
		@Bind(R.id.logistic_button) Button logisticBtn;
		//订单分组TextView
		@Bind(R.id.see_order_groptxt) TextView seeordergrop;
		//订单列表分割线
		@Bind(R.id.see_order_last_line) TextView seeorderlastline;

		public ViewHolder(View view){
			ButterKnife.bind(this,view);
		}
	}
	
	
}
