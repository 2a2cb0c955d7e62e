/*
 * Shows a property-fee screen: a pull-to-refresh list of monthly fee items with a select-all
 * checkbox, the selected and payable totals, a promotion line and three payment-method radio
 * buttons. Nearly all decisions sit in PropertyFeePresenter. The activity forwards taps,
 * refreshes, event-bus notices and activity results to it, and the presenter drives the screen
 * back through the PropertyFeeView methods implemented here. Row selection is queried from the
 * adapter. Event-bus registration lasts from initData to onDestroy.
 */
package com.brivofen.fookiiapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.VisitorBaseActivity;
import com.brivofen.fookiiapp.adapter.PropertyFeeMainAdapter;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.PropertyFeeByMonthEntity;
import com.brivofen.fookiiapp.presenter.PropertyFeePresenter;
import com.brivofen.fookiiapp.view.PropertyFeeView;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.utils.collection.CollectionDao;
import com.view.CustomListView;
import com.view.CustomToast;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

/**
 * 物业缴费主页面
 * 
 */
public class PropertyFeeMainActivity extends VisitorBaseActivity implements
		PropertyFeeView {
	@Bind(R.id.pub_rgt_img_right_layout)
	RelativeLayout rightLayout;// 右边查记录
	@Bind(R.id.pub_rgt_img_right_img)
	ImageView rightImage;
	@Bind(R.id.pub_rgt_img_center_title)
	TextView titleText;
	@Bind(R.id.property_fee_main_initlistview)
	CustomListView listView;
	@Bind(R.id.property_fee_main_select_price)
	TextView selectPriceTxt;// 多项费用中已选的费用
	@Bind(R.id.property_fee_main_all_checkbox)
	CheckBox allCheckBox;

	@Bind(R.id.property_fee_promote_layout)
	LinearLayout promoteLayout;// 优惠信息显示layout

	@Bind(R.id.property_fee_practical_price_txt)
	TextView practicalTxt;// 实际缴费
	@Bind(R.id.property_fee_promote_price_txt)
	TextView promoteTxt;// 优惠提示
	@Bind(R.id.property_error_layout)
	FrameLayout errorLayout;// 错误界面的总layout

	@Bind(R.id.property_fee_error_progress_layout)
	LinearLayout progressLayout;// 加载中布局
	@Bind(R.id.property_fee_error_tip_layout)
	FrameLayout noContentLayout;// 错误界面，没记录提示
	@Bind(R.id.property_fee_main_no_net_img)
	ImageView noNetImg;// 错误界面，没网络显示

	@Bind(R.id.property_fee_main_scrollview)
	ScrollView scrollView;
	@Bind(R.id.property_fee_main_refresh_ptr_layout)
	PtrClassicFrameLayout ptrFrameLayout;

	@Bind(R.id.property_fee_pay_style_rdbtn)
	RadioGroup radioGroup;
	@Bind(R.id.property_fee_alipay_rdbtn)
	RadioButton alipayRadioBtn;// 支付宝支付
	@Bind(R.id.property_fee_union_rdbtn)
	RadioButton unionRadioBtn;// 银联支付
	@Bind(R.id.property_fee_wx_rdbtn)
	RadioButton wxRadioBtn;// 微信支付

	private PropertyFeeMainAdapter adapter;
	/**
	 * Built with this during construction, before any view is bound, so the presenter must not
	 * call view methods until findView has run.
	 */
	private PropertyFeePresenter presenter = new PropertyFeePresenter(this);
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.property_fee_main_layout);
	}

	@Override
	protected void findView() {
		// Binding must precede setListener and initData, which both dereference bound fields such
		// as radioGroup and titleText.
		ButterKnife.bind(this);
	}

	@Override
	protected void setListener() {
		//注册支付方式选择的监听
		presenter.setPayTypeChangeListener(radioGroup);
	}

	@Override
	protected void initData() {
		// Paired with the unregister in onDestroy; while registered, onFeeUpdateNotice and
		// onWxResultNotice receive posts on their tags.
		EventBus.getDefault().register(this);
		
		titleText.setText("物业缴费");
		rightImage.setImageResource(R.drawable.icon_for_property_paid_info);
		rightLayout.setVisibility(View.VISIBLE);

		initPtrRefresh();

		// The presenter receives the launching intent; updateNoticeView later reads the same
		// intent's hasNew extra.
		presenter.initPropertyFeeView(this,getIntent());
	}

	/**
	 * 初始化下拉刷新控件控件属性
	 */
	private void initPtrRefresh() {
		// Example: with a 100 px header, the settings below require a drag to 120 px (ratio 1.2),
		// roughly 204 px of finger travel at resistance 1.7, before release starts a refresh.
		ptrFrameLayout.setLastUpdateTimeRelateObject(this);
		ptrFrameLayout.setPtrHandler(new PtrHandler() {

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
					View header) {
				// Tests scrollView rather than the content argument, so a pull can start a refresh
				// only while the scroll view is at its top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						scrollView, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// The header is kept during refresh until the presenter calls stopRefresh.
				presenter.onRefresh();
			}
		});

		// 阻尼系数，越大，感觉下拉时越吃力
		ptrFrameLayout.setResistance(1.7f);
		// 触发刷新时移动的位置比例，移动达到头部高度1.2倍时可触发刷新操作
		ptrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
		// 回弹延时，回弹到刷新高度所用时间
		ptrFrameLayout.setDurationToClose(200);
		// 头部回弹时间
		ptrFrameLayout.setDurationToCloseHeader(1000);
		// 刷新是否保持头部
		ptrFrameLayout.setKeepHeaderWhenRefresh(true);
		// 设置是否在下拉时即触发刷新
		ptrFrameLayout.setPullToRefresh(false);
	}

	/**
	 * @Description 展示选择的费用
	 * @param notAllSelected
	 * @param price
	 */
	public void showSelectFeePrice(boolean notAllSelected, String price) {
		// The box is checked only when every fee is selected.
		allCheckBox.setChecked(!notAllSelected);
		// The display gets a ￥ prefix, e.g. "120.00" shows as ￥120.00, while the presenter
		// receives the bare string to work out the payable amount.
		selectPriceTxt.setText("￥" + price);
		presenter.calculateFactPrice(price);
	}

	/**
	 * @Description 进入缴费详情
	 * @param parent
	 * @param position
	 */
	@OnItemClick(R.id.property_fee_main_initlistview)
	public void listItemClick(AdapterView<?> parent, int position) {
		presenter.stepToFeeDetail(parent, position);
	}

	/**
	 * @Description 页面返回点击事件
	 * @param view
	 */
	@OnClick(R.id.pub_rgt_img_left_layout)
	public void comebackClick(View view) {
		// System.gc only requests a collection; the screen closes through finish either way.
		System.gc();
		finish();
	}

	/**
	 * @Description 点击进入缴费记录
	 */
	@OnClick(R.id.pub_rgt_img_right_layout)
	public void rightBtnClick() {
		startActivity(new Intent(getApplicationContext(),PropertyFeeRecordActivity.class));
	}
	
	/**
	 * 进入物业缴费历史
	 */
	@OnClick(R.id.property_fee_error_tip_btn)
	void stepToFindRecorder(){
		// Reusing rightBtnClick makes the error-tip button and the top-right button open the same
		// record screen.
		rightBtnClick();
	}

	/**
	 * @Description 全选或不全选
	 * @param view
	 */
	@OnClick(R.id.property_fee_main_all_checkbox)
	public void selectFeeCheckClick(View view) {
		presenter.clickFeeCheck();
	}

	/**
	 * 缴费点击
	 * 
	 * @param view
	 */
	@OnClick(R.id.property_fee_main_pay_button)
	public void payFeeBtnClick(View view) {
		// Payment is not started here directly: the tap goes to the inherited actionForVisitor.
		actionForVisitor(this);
	}

	@Subscribe(tag = "update_property_fee")
	void onFeeUpdateNotice(boolean update) {
		// The boolean payload is ignored. Any post on update_property_fee, such as the one from
		// the pay-result screen, makes the presenter reload fee and promotion status.
		presenter.updateFeeOrPromoteStatu();
	}

	/**
	 * @Description 支付微信支付结果展示
	 * @param msg
	 */
	@Subscribe(tag = "wx_result_notice")
	void onWxResultNotice(String msg) {
		presenter.showWxPayResult(msg);
	}

	/**
	 * @Description 银联返回结果地方
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// All three values go to the presenter unfiltered, so it decides which request codes
		// concern it.
		presenter.showUnionPayResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		super.onResume();
		//检查微信是否支付结果
		presenter.hasGetResultForWX();

		// The page name and the number 22 must match those in onPause so start and end calls pair
		// up.
		StatService.onPageStart(this, "缴物业费主页");
		CollectionDao.onResume(22);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Closing and dropping the dialog on pause means showDialog builds a fresh one next time.
		dismissDialog();

		StatService.onPageEnd(this, "缴物业费主页");
		CollectionDao.onPause(22);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void doCommonAccount() {
		// Order submission is handed entirely to the presenter's clickCommitOrder.
		presenter.clickCommitOrder(PropertyFeeMainActivity.this);
	}

	//>>>>>>>>>错误界面显示
	@Override
	public void showLoadingView() {
		// Each of the five state methods sets all five views, so the result never depends on the
		// previous state. Loading, failure and network error each show errorLayout plus exactly
		// one of its three indicators.
		scrollView.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
		progressLayout.setVisibility(View.VISIBLE);
		noContentLayout.setVisibility(View.GONE);
		noNetImg.setVisibility(View.GONE);
	}

	@Override
	public void dissLoadView() {
		scrollView.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		progressLayout.setVisibility(View.GONE);
		noContentLayout.setVisibility(View.GONE);
		noNetImg.setVisibility(View.GONE);
	}

	@Override
	public void showLoadFailedView() {
		scrollView.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
		progressLayout.setVisibility(View.GONE);
		noContentLayout.setVisibility(View.VISIBLE);
		noNetImg.setVisibility(View.GONE);
	}

	@Override
	public void showNetErrorView() {
		scrollView.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
		progressLayout.setVisibility(View.GONE);
		noContentLayout.setVisibility(View.GONE);
		noNetImg.setVisibility(View.VISIBLE);
	}

	@Override
	public void showNothingView() {
		// Unlike the other states, this hides the content as well as every error view, leaving the
		// area blank.
		scrollView.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		progressLayout.setVisibility(View.GONE);
		noContentLayout.setVisibility(View.GONE);
		noNetImg.setVisibility(View.GONE);
	}


	//<<<<<<<<错误界面显示

	@Override
	public void setFactFee(String price){
		practicalTxt.setText(price);
	}

	@Override
	public void setPromoteTxt(String text){
		promoteTxt.setText(text);
	}

	@Override
	public void setPromoteViewVisible(int visible){
		promoteLayout.setVisibility(visible);
	}

	@Override
	public void setFeeAdapter(ArrayList<PropertyFeeByMonthEntity> list) {
		// Each call replaces the adapter, so later selection queries and select-all go to the new
		// one.
		adapter = new PropertyFeeMainAdapter(PropertyFeeMainActivity.this, list);
		listView.setAdapter(adapter);
	}

	@Override
	public void setFeeChecked(boolean select) {
		allCheckBox.setChecked(select);
	}

	@Override
	public boolean getFeeChecked() {
		return allCheckBox.isChecked();
	}

	@Override
	public void updateFeeCheck(boolean select) {
		// While adapter is null (before setFeeAdapter), select-all is ignored, hasSelectFee gives
		// false and getSelectIds gives an empty string.
		if (adapter != null)
			adapter.setAllCheck(select);
	}

	@Override
	public boolean hasSelectFee() {
		if(adapter==null)
			return false;
		else
		    return adapter.hasSelectFee();
	}

	@Override
	public String getAmount() {
		// The amount is read back from the displayed text, so it is whatever setFactFee last
		// wrote, trimmed; e.g. " 98.00 " returns "98.00".
		return practicalTxt.getText().toString().trim();
	}

	@Override
	public String getSelectIds() {
		if(adapter==null)
			return "";
		else
		   return adapter.getIds();
	}

	@Override
	public void showDialog() {
		// The null check makes repeated calls share one dialog; dismissDialog resets the field so
		// a later call shows a new one.
		if (progressDialog == null)
			progressDialog = CommonHelper.showDialog(PropertyFeeMainActivity.this,"", "正在获取订单...");
	}

	@Override
	public void dismissDialog() {
		if(progressDialog!=null){
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	public void showToast(String msg) {
		CustomToast.showToast(getApplicationContext(),msg,false);
	}

	@Override
	public void stepToFeeDetail(Intent intent) {
		// The presenter builds the intent and its extras; only the target class is set here, and
		// the same holds for stepToPaySuccess.
		intent.setClass(getApplicationContext(), PropertyFeeDetailActivity.class);
		startActivity(intent);
	}

	@Override
	public void stepToPaySuccess(Intent intent) {
		intent.setClass(getApplicationContext(), PropertyFeePaySuccessActivity.class);
		startActivity(intent);
	}

	@Override
	public void setAlipayDefault() {
		alipayRadioBtn.setChecked(true);
	}

	@Override
	public void setAlipayVisible(int visible) {
		alipayRadioBtn.setVisibility(visible);
	}

	@Override
	public void setUnionPayDefault() {
		unionRadioBtn.setChecked(true);
	}

	@Override
	public void setUnionPayVisible(int visible) {
		unionRadioBtn.setVisibility(visible);
	}

	@Override
	public void setWxPayDefault() {
		wxRadioBtn.setChecked(true);
	}

	@Override
	public void setWxPayVisible(int visible) {
		wxRadioBtn.setVisibility(visible);
	}

	@Override
	public void stopRefresh(){
		// Ends the refresh begun in onRefreshBegin; without this call the header stays open, since
		// it is kept while refreshing.
		ptrFrameLayout.refreshComplete();
	}

	/**
	 * Posts true on update_notice_info only when the launching intent's hasNew extra equals 1; a
	 * missing extra reads as -1 and posts nothing.
	 */
	@Override
	public void updateNoticeView() {
		//更新通知View的显示
		if(getIntent().getIntExtra("hasNew",-1)==1)
			EventBus.getDefault().post(true,"update_notice_info");
	}
}
