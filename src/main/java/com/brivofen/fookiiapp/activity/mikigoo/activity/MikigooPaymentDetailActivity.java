/*
 * Shows a checkout page for the goods passed in the launching intent, loads the user's default
 * shipping address and submits the order. initData reads the seller list, computes the total and
 * calls loadAddress, whose response fills the address views and the addressId, zipCode and
 * cardNumber fields; event-bus messages can replace those fields later. clickCommitBtn checks the
 * address, zip code and card number in that order, while doCommonAccount, the base-class hook,
 * builds the order JSON for submitOrder. handleOrderResult then rewrites the saved cart selection
 * and either opens the payment page or closes.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.VisitorBaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.adapter.PaymentDetailAdapter;
import com.brivofen.fookiiapp.activity.mikigoo.model.GoodsModelImpl;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooGoodsEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooSellerEntity;
import com.brivofen.fookiiapp.activity.personal.AddressInfoActivity;
import com.brivofen.fookiiapp.activity.personal.AddressListActivity;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.config.ServerHosts;
import com.brivofen.fookiiapp.entity.AddressEntity;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.NetUtil;
import com.utils.tools.NumberUtil;
import com.utils.tools.StringUtils;
import com.view.CustomExpandableListView;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.view.PubAlert;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 商品结算页
 * 调接口提交订单
 */
public class MikigooPaymentDetailActivity extends VisitorBaseActivity{
	/**
	 * These fields are filled by the generated binder during findView, so no code may read them
	 * before that call.
	 */
	@Bind(R.id.pub_rgt_img_center_title)
	TextView titleText;
	@Bind(R.id.setting_settle_accounts_create_address_layout)
	LinearLayout createAddressLayout;
	@Bind(R.id.setting_settle_accounts_address_layout)
	LinearLayout addressLayout;
	@Bind(R.id.setting_settle_acccounts_name)
	TextView nameText;
	@Bind(R.id.setting_settle_acccounts_mobile)
	TextView mobileText;
	@Bind(R.id.setting_settle_acccounts_address)
	TextView addressText;
	@Bind(R.id.setting_settle_acccounts_radiogroup)
	RadioGroup radioGroup;
	@Bind(R.id.setting_settle_accounts_totalprice)
	TextView payMoneyText;
	@Bind(R.id.setting_settle_acccounts_exlistview)
	CustomExpandableListView expandableListView;
	@Bind(R.id.mikigoo_settle_accounts_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    @Bind(R.id.setting_settle_acccounts_tel)
    TextView telText;
    @Bind(R.id.setting_settle_acccounts_isidcard)
    TextView idcardText;
	@Bind(R.id.addressimg)
    ImageView addressImg;

	private PaymentDetailAdapter sellerAdapter;
	private ArrayList<MikigooSellerEntity> sellerList;
	/**
	 * addressId and zipCode start empty, not null, so the equals and isEmpty checks work before
	 * any address arrives; an empty addressId blocks order submission.
	 */
	private String addressId = "";
    private String zipCode = "";
	/**
	 * Kept so the confirm button of the zip-code prompt can dismiss that same dialog.
	 */
	private Dialog alertDialog;
	/**
	 * Current shipping address, sent along when the user is directed to edit the zip code or
	 * complete identity details.
	 */
	private AddressEntity addressEntity;
    /**
     * Starts null; while null or empty, committing asks for identity details instead of
     * proceeding.
     */
    private String cardNumber;
    //支付类型
	private String payType = "1";
	//配送方式
	private String shipType = "0";

	/**
	 * Decimal string set once in initData and reused as both the product amount and the order
	 * amount.
	 */
	private String totalPrice = "0.00";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_settle_new_accounts);
	}

	@Override
	protected void findView() {
		// Runs the generated binder; initData dereferences the bound views, so this binding must
		// already have happened.
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		// Registered here and unregistered in onDestroy, so the tagged updateAddress and
		// updateCardNumber handlers receive events only in between.
		EventBus.getDefault().register(this);
		titleText.setText(R.string.write_order_text);
		// addressId still holds its initial empty value at this point, so the create-address
		// layout shows until loadAddress responds.
		if(addressId.equals("")){
			createAddressLayout.setVisibility(View.VISIBLE);
			addressLayout.setVisibility(View.GONE);
		}else{
			createAddressLayout.setVisibility(View.GONE);
			addressLayout.setVisibility(View.VISIBLE);
		}

		// Both calculateTotalPrice and the adapter read this list from the intent's "sellerList"
		// extra.
		sellerList = (ArrayList<MikigooSellerEntity>) getIntent().getSerializableExtra("sellerList");
		totalPrice = calculateTotalPrice();
		payMoneyText.setText("￥" + totalPrice);

		sellerAdapter = new PaymentDetailAdapter(this,sellerList);
		expandableListView.setAdapter(sellerAdapter);
		int groupCount = ListUtils.getSize(sellerList);
		// Every seller group is expanded so all goods are visible without tapping.
		for (int i = 0; i< groupCount; i++){
			expandableListView.expandGroup(i);
		}
        // The loading view covers the page until handleAddressResponse dismisses it or an error
        // view replaces it.
        loadingProgressLayout.showLoadingView();
		loadAddress();
	}

	/**
	 * Works on decimal strings through NumberUtil: per seller, multiply(product_number,
	 * product_price) is summed from "0.00", seller_carriage is added once, and that seller amount
	 * joins the running total. With two sellers the result is add(add(goods1, carriage1),
	 * add(goods2, carriage2)); when the size is zero the loop never runs and "0.00" is returned.
	 */
	private String calculateTotalPrice(){
		int mikiSellerSize = ListUtils.getSize(sellerList);
		String sellerPrice = "0.00";
		for (int i = 0; i < mikiSellerSize; i++){
			ArrayList<MikigooGoodsEntity> goodsList = sellerList.get(i).goods_list;
			int goodsSize = ListUtils.getSize(goodsList);
			String sumPrice = "0.00";
			for (int j = 0; j < goodsSize; j++){
				MikigooGoodsEntity goodsEntity = goodsList.get(j);
				String price = NumberUtil.multiply(goodsEntity.product_number, goodsEntity.product_price);
				sumPrice = NumberUtil.add(sumPrice, price);
			}
			String freight = NumberUtil.add(sumPrice, sellerList.get(i).seller_carriage);
			sellerPrice = NumberUtil.add(sellerPrice, freight);
		}
		return sellerPrice;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page timing starts here and ends in onPause under the same page name, so the two labels
		// must stay identical.
		StatService.onPageStart(this,"美国生活馆商品结算页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this,"美国生活馆商品结算页");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	private void loadAddress(){
		ApiParams params = new ApiParams();
		params.append("session_id",LoginApi.getAccessToken());

		HttpUtils.get(this,ServerHosts.defaultAddressUrl,params,new HttpResultCallBack() {

			@Override
			public void onError(Call call, Exception error) {
				// Cancelled calls are ignored; only real failures swap the loading view for the
				// network error view and show a toast.
				if(!call.isCanceled()){
					loadingProgressLayout.showErrorView(R.drawable.no_net_error);
					CustomToast.showToast(getApplicationContext(),R.string.net_error_msg,false);
				}
			}

			@Override
			public void onResponse(HttpResultEntity infos) {
				handleAddressResponse(infos);
			}

		});
	}

	/**
	 * Dismisses the loading view first; a successful response fills the views and the addressId,
	 * zipCode and cardNumber fields that the commit checks rely on, and any other response shows
	 * the create-address layout with a prompt to add an address.
	 */
	private void handleAddressResponse(HttpResultEntity infos){
		loadingProgressLayout.dissLoadingView();
		// Visitors get no address arrow image, matching stepToAddressList ignoring their taps.
		if(LoginApi.isVisitor()){
			addressImg.setVisibility(View.GONE);
		}
        if(infos != null && infos.state){
            addressEntity = infos.getEntity(AddressEntity.class);
            AddressEntity defAddressEntity = infos.getEntity(AddressEntity.class);
            addressLayout.setVisibility(View.VISIBLE);
            createAddressLayout.setVisibility(View.GONE);

            String userName = defAddressEntity.username;
            String mobile = defAddressEntity.mobile;
            String address = defAddressEntity.address;
            String tel = defAddressEntity.tel;
            String idType = defAddressEntity.idtype;
            // An empty idtype marks the receiver as having no identity information; otherwise the
            // type name is shown as verified.
            if(StringUtils.isEmpty(idType)){
                idcardText.setText("(当前收货人未填写身份通信息)");
            }else{
                idcardText.setText("(当前收货人已通过"+idType+"验证)");
            }

            // Appending "" turns address_id into the string form used by the empty checks and the
            // order JSON.
            addressId = defAddressEntity.address_id+"";
            zipCode = defAddressEntity.zipcode;
            cardNumber = defAddressEntity.cardno;
            Log.d("zipid",String.valueOf(zipCode));
            // A null username or address leaves the text empty rather than showing the label
            // alone.
            nameText.setText(userName == null ? "" : "收货人："+userName);
            // The mobile and landline rows are hidden when empty, so no blank label remains.
            if(!StringUtils.isEmpty(mobile)){
                mobileText.setVisibility(View.VISIBLE);
                mobileText.setText(mobile);
            }else{
                mobileText.setVisibility(View.GONE);
            }
            if(!StringUtils.isEmpty(tel)){
                telText.setVisibility(View.VISIBLE);
                telText.setText("固话:"+tel);
            }else{
                telText.setVisibility(View.GONE);
            }
            addressText.setText(address == null ? "" : "收货地址："+address);
        }else{
            addressLayout.setVisibility(View.GONE);
            createAddressLayout.setVisibility(View.VISIBLE);
			CustomToast.showToast(getApplicationContext(),"请先添加收货地址",false);
        }
	}

	@Override
	protected void setListener() {
		// The radio group is the only thing that changes payType; without this listener every
		// order goes out with the default "1".
		radioGroup.setOnCheckedChangeListener(payTypeListener);
	}

	/**
	 * Replaces every address field the commit path reads with the entity sent under this tag; a
	 * null entity only switches back to the create-address layout.
	 */
	@Subscribe(tag = "update_address_for_mikigoo")
	void updateAddress(AddressEntity addressEntity){
		if(addressEntity != null){
			this.addressEntity = addressEntity;
			zipCode = addressEntity.zipcode;
			String userName = addressEntity.username;
			String mobile = addressEntity.mobile;
			String tel = addressEntity.tel;
			String address = addressEntity.address;
			addressId = addressEntity.address_id+"";
            cardNumber = addressEntity.cardno;
			// Unlike handleAddressResponse, the name and address labels are always prefixed here,
			// with the name passed through getNoEmpty.
			nameText.setText("收货人："+StringUtils.getNoEmpty(userName));
			addressText.setText("收货地址："+address);
			if(!StringUtils.isEmpty(mobile)){
				mobileText.setText(mobile);
				mobileText.setVisibility(View.VISIBLE);
			}else{
				mobileText.setVisibility(View.GONE);
			}
			if(!StringUtils.isEmpty(tel)){
				telText.setText("固话:"+tel);
				telText.setVisibility(View.VISIBLE);
			}else{
				telText.setVisibility(View.GONE);
			}
			createAddressLayout.setVisibility(View.GONE);
			addressLayout.setVisibility(View.VISIBLE);
            String idType = addressEntity.idtype;
            if(StringUtils.isEmpty(idType)){
                idcardText.setText("(当前收货人未填写身份通信息)");
            }else{
                idcardText.setText("(当前收货人已通过"+idType+"验证)");
            }
		}else{
			createAddressLayout.setVisibility(View.VISIBLE);
			addressLayout.setVisibility(View.GONE);
		}
	}

    /**
     * Overwrites cardNumber from an event under this tag; a non-empty value lets the next commit
     * skip the identity prompt.
     */
    @Subscribe (tag = "get_card_numbder")
    void updateCardNumber(String cardNo){
        cardNumber = cardNo;
    }
	
	/**
	 * Maps the three radio buttons to payType "1", "2" and "3"; any other checked id keeps the
	 * previous value.
	 */
	RadioGroup.OnCheckedChangeListener payTypeListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			if (checkedId == R.id.setting_settle_acccounts_radiobutton01) {
                payType = "1";
			}else if (checkedId == R.id.setting_settle_acccounts_radiobutton02) {
                payType = "2";
			}else if (checkedId == R.id.setting_settle_acccounts_radiobutton03) {
                payType = "3";
			}
		}
	};

	@OnClick(R.id.pub_rgt_img_left_layout)
	void clickComebackBtn(){
		finish();
	}


	//地址
	@OnClick({R.id.setting_settle_accounts_create_address_layout,R.id.setting_settle_accounts_address_layout})
	void stepToAddressList(){
		// Taps from visitors are ignored; other users get the address list with the current
		// addressId and isBuy set to true.
		if(!LoginApi.isVisitor()){
			Intent intent = new Intent(this, AddressListActivity.class);
			intent.putExtra("addressId", addressId);
			intent.putExtra("isBuy", true);
			startActivity(intent);
		}
	}


	@OnClick(R.id.setting_settle_accounts_commit_button)
	void clickCommitBtn(){
		// Checks run in order: an address must exist, visitors go straight to actionForVisitor, a
		// missing zip code opens a prompt to edit the address, a missing card number opens a
		// prompt to complete identity details, and only with both present does a logged-in user
		// reach actionForVisitor.
		if(!StringUtils.isEmpty(addressId)){
			if(LoginApi.isVisitor())
				actionForVisitor(this);
			else{
				if(StringUtils.isEmpty(zipCode)){
					// The confirm button dismisses this dialog and opens AddressInfoActivity in
					// modify mode with the current address so the zip code can be added.
					alertDialog = PubAlert.showExitAlert(this, "提示", "亲，您的收货地址中的邮编未设置，需要设置邮编后才能下单哦。是否设置？",
							"邮编设置", "否", new View.OnClickListener() {
								@Override
								public void onClick(View arg0) {
									if(alertDialog != null)
										alertDialog.dismiss();
									Intent intent = new Intent();
									intent.putExtra("entity", addressEntity);
									intent.putExtra("isModify", true);
									intent.setClass(getApplicationContext(), AddressInfoActivity.class);
									startActivity(intent);
								}
							});
				}else{
                    if(StringUtils.isEmpty(cardNumber)){
                        // Only the left button acts, opening the postal identity screen; the
                        // right-button callback is empty.
                        PubAlert.showAlertDialog(this, "提示", CommonHelper.getStr(R.string.commit_order_no_card_info),
                                "去完善", "",new PubAlert.DialogButtonClick() {
                                    @Override
                                    public void rightBtnClick() {

                                    }

                                    @Override
                                    public void leftBtnClick() {
                                        openPostalIdentity();
                                    }
                                });
                    }else{
                        actionForVisitor(this);
                    }
                }
			}
		}else{
			CustomToast.showToast(getApplicationContext(),"提交失败，收货人地址不能为空",false);
		}
	}

    /**
     * Hands the identity screen the current address plus a "payment_detail" marker for prev_class.
     */
    private void openPostalIdentity(){
        Intent intent = new Intent(getApplicationContext(), MikigooPostalIdentityActivity.class);
        intent.putExtra("address_info",addressEntity);
        intent.putExtra("prev_class","payment_detail");
        startActivity(intent);
    }

	@Override
	public void doCommonAccount() {
		// Rapid repeat taps are dropped before any network or address check.
		if (CommonHelper.isFastDoubleClick()) return;
		if (!NetUtil.isConnectInternet(getBaseContext())) {
			CustomToast.showToast(getApplicationContext(),R.string.net_error_msg,false);
        }else{
			// No coupon is applied, so both amounts equal the computed total and both coupon
			// strings are empty.
			String productAmountStr = totalPrice;
			String orderAmountStr = totalPrice;
			String couponStrForOrder = "";
			String couponCodeStr = "";
            if (addressId.equals("")) {
                CustomToast.showToast(getApplicationContext(),"提交失败，收货人地址不能为空",false);
            }else{
                // sellerAdapter exists only after initData; without it nothing is submitted and no
                // loading view appears.
                if(sellerAdapter != null){
                    String jsonStr = GoodsModelImpl.getJsonForOrder(sellerAdapter.getSellerInfoList(),productAmountStr, orderAmountStr,
                            couponStrForOrder,couponCodeStr,addressId,payType,shipType);
                    loadingProgressLayout.showLoadingView();
                    submitOrder(jsonStr);
                }
            }
        }
	}

	/**
	 * Posts the session token and the order JSON as "param", flattens the response into a Bundle
	 * and passes it to handleOrderResult; a null response instead only shows the no-content error
	 * view.
	 */
	private void submitOrder(String jsonStr){
		ApiParams params = new ApiParams();
		params.append("session_id", LoginApi.getAccessToken());
		params.append("param", jsonStr);

		LogUtils.e("-------order's url---------"+ServerHosts.submitOrderV2Url);
		LogUtils.e("-------order's params---------" + jsonStr);

		HttpUtils.post(this, ServerHosts.submitOrderV2Url, params, new HttpResultCallBack() {
			@Override
			public void onError(Call call, Exception error) {
				if(!call.isCanceled()){
					loadingProgressLayout.showErrorView(R.drawable.no_net_error);
					CustomToast.showToast(getApplicationContext(),R.string.net_error_msg,false);
				}
			}

			@Override
			public void onResponse(HttpResultEntity infos) {
				Bundle bundle = new Bundle();
				if (infos != null) {
					if(infos.state) {
						// A successful response carries a JSON object whose msg and order_sn move
						// forward; order_sn is what the payment page receives.
						JSONObject response = JSON.parseObject(infos.data);
						String data = response.getString("msg");
						bundle.putString("data", data);
						bundle.putString("order_sn", response.getString("order_sn"));
					} else{
                        // A failure body shaped like a JSON object supplies the rejected product
                        // in illegal_prod plus its own msg; any other body falls back to the
                        // response's errMsg.
                        if(infos.data.startsWith("{") && infos.data.endsWith("}")){
                            JSONObject msgObj = JSON.parseObject(infos.data);
                            bundle.putString("error_id",msgObj.getString("illegal_prod"));
                            bundle.putString("errMsg", msgObj.getString("msg"));
                        }else{
                            bundle.putString("errMsg", infos.errMsg);
                        }
                    }
				}else{
					loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
					return;
				}
				// state and errCode are added for every non-null response, so handleOrderResult
				// can branch on state.
				bundle.putBoolean("state", infos.state);
				bundle.putInt("errCode", infos.errCode);
				handleOrderResult(bundle);
			}

		});
	}

	/**
	 * Dismisses the loading view and rewrites the saved selection; on success it posts true under
	 * "update_scart_view", opens MikigooNowPaymentActivity with order_sn and closes, and on
	 * failure it toasts errMsg.
	 */
	private void handleOrderResult(Bundle data){
        loadingProgressLayout.dissLoadingView();
        if(data != null){
            boolean state = data.getBoolean("state");
            // Whatever the outcome, the goods chosen for this order leave the saved cart.
            //清除被选中的商品，进入等待支付页面
            ArrayList<MikigooSellerEntity> noSelectList = (ArrayList<MikigooSellerEntity>) getIntent().getSerializableExtra("noSellectList");
            ArrayList<MikigooSellerEntity> saveList = null;
            // Only the unselected goods from the intent stay saved; an empty list, or one whose
            // first entry lacks store_id, saves an empty list instead.
            if(ListUtils.isEmpty(noSelectList) ||
                    StringUtils.isEmpty(noSelectList.get(0).store_id)){
                saveList = new ArrayList<>();
            }else{
                saveList = noSelectList;
            }
            GoodsModelImpl.saveSelectGoodsInfo(saveList);
            if(state){
                EventBus.getDefault().post(true,"update_scart_view");
                String response = data.getString("data");
                String orderSn = data.getString("order_sn");
				Intent intent = new Intent(getApplicationContext(),MikigooNowPaymentActivity.class);
                intent.putExtra("order_sn", orderSn);
                startActivity(intent);
                finish();
			}else{
				String errMsg = data.getString("errMsg");
				CustomToast.showToast(getApplicationContext(), errMsg, false);
                int errCode = data.getInt("errCode");
                // On failure the page closes, so the user starts again from the cart.
                finish();
			}
		}
	}
	
}
