/*
 * Lists the user's delivery addresses, either as a picker during purchase (extra "isBuy") or as a
 * management page. AddressListPresenter loads the data and calls back through AddressListView to
 * build the adapter, remove rows and switch the loading views. Adding or editing opens
 * AddressInfoActivity, whose finish posts on "update_address_list", and this screen turns that
 * post into a presenter reload. Picking an address posts it on "update_address_for_mikigoo" and
 * closes the screen. The EventBus register in initData is paired with the unregister in onDestroy.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooPostalIdentityActivity;
import com.brivofen.fookiiapp.adapter.PayAddressAdapter;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.presenter.AddressListPresenter;
import com.brivofen.fookiiapp.view.AddressListView;
import com.brivofen.fookiiapp.entity.AddressEntity;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.utils.tools.ListUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AddressListActivity extends BaseActivity implements
		AddressListView {

	@Bind(R.id.pub_rgt_txt_center_title)
	TextView titleTxt;

	@Bind(R.id.property_receiver_address_listview)
	XListView mListView;
	@Bind(R.id.property_receiver_address_loading_layout)
	LoadingProgressLayout loadingProgressLayout;
	@Bind(R.id.property_receiver_address_add_new_btn)
	Button addAddressBtn;
	private ProgressDialog loadingDialog;
	public PayAddressAdapter addressAdapter;

	private AddressEntity selectedAddress;
	private AddressListPresenter addressPresenter;

	public AddressListActivity() {
		addressPresenter = new AddressListPresenter(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.property_receiver_address_listview);

	}

	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		// Registration here is what lets onUpdateAddressList receive posts. It must stay paired
		// with the unregister in onDestroy.
		EventBus.getDefault().register(this);
		// Load-more is turned off and only pull-to-refresh is used, which is why onLoadMore below
		// does nothing.
		mListView.setPullLoadEnable(false);
		if (isBuy()) {
			titleTxt.setText("选择收货地址");
		} else {
			titleTxt.setText("我的地址");
		}
		
		addressPresenter.initAddressListConfig(getApplicationContext());
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onPageStart(AddressListActivity.this, "美国生活馆收货地址列表页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(AddressListActivity.this, "美国生活馆收货地址列表页");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		ButterKnife.unbind(this);
	}

	public void deleteAddress(int addressId, int position) {
		// Visitors cannot delete: the call returns before reaching the presenter.
		if(isVisitor(this)){
			return;
		}
		addressPresenter.deleteAddressById(addressId, position);
	}

	@OnClick(R.id.pub_rgt_txt_left_layout)
	void comebackClick() {
		retureNext();
	}

	@OnClick(R.id.property_receiver_address_add_new_btn)
	void addNewAddress() {
		stepToAddressInfo(null, false);
	}
	@Subscribe(tag = "update_address_list")
	void onUpdateAddressList(boolean shoudlUpdate){
		// Only a true value triggers a reload; false is ignored.
		if(shoudlUpdate){
			addressPresenter.updateAddressList();
		}
	}

	@Override
	public void showLoadingView() {
		loadingProgressLayout.showLoadingView();
	}

	@Override
	public void showToast(String text, boolean show) {
		CustomToast.showToast(getApplicationContext(), text, show);
	}

	/**
	 * On failure the empty-content image is shown whatever the error text is.
	 */
	@Override
	public void dissLoadingView(boolean success, String error) {
		if (success) {
			loadingProgressLayout.dissLoadingView();
		} else {
			loadingProgressLayout
					.showErrorView(R.drawable.icon_for_no_content);
		}
	}

	@Override
	public void showLoadingView(String text) {
		// Only one dialog at a time; a call while one is showing is ignored.
		if (loadingDialog == null) {
			loadingDialog = CommonHelper.showDialog(
					AddressListActivity.this, "", text);
		}
	}

	@Override
	public void showNetErrorView() {
		loadingProgressLayout.showErrorView(R.drawable.no_net_error);
	}

	@Override
	public void hiddenLoadingView() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	@Override
	public void setCreateAddressBtnVisible(int visible) {
		addAddressBtn.setVisibility(visible);
	}

	@Override
	public boolean isBuy() {
		return getIntent().getBooleanExtra("isBuy", false);
	}
	
	/**
	 * The id of the address already chosen by the caller. It is null when no "addressId" extra was
	 * sent, and it is passed with isBuy to the adapter's initConfig.
	 */
	public String addressId() {
		return getIntent().getStringExtra("addressId");
	}

	@Override
	public void setAdapter(ArrayList<AddressEntity> addressList) {
		// Each call builds a new adapter, replacing the previous one together with its checkedMap,
		// and re-registers both listeners.
		addressAdapter = new PayAddressAdapter(
				AddressListActivity.this, addressList);
		addressAdapter.initConfig(isBuy(),addressId());
		mListView.setAdapter(addressAdapter);
		mListView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				addressPresenter.onRefresh();
			}

			@Override
			public void onLoadMore() {

			}
		});
		addressAdapter
				.setOnAddressItemClickListener(new PayAddressAdapter.OnAddressItemClickListener() {

					@Override
					public void clickEditIndentityBtn(int position,
							AddressEntity addressEntity) {
						// The identity button opens MikigooPostalIdentityActivity with the row's
						// entity under "address_info".
						Intent intent = new Intent(getApplicationContext(),
								MikigooPostalIdentityActivity.class);
						intent.putExtra("address_info", addressEntity);
						startActivity(intent);
					}

					@Override
					public void clickEditAddressBtn(int position,
							AddressEntity addressEntity) {
						stepToAddressInfo(addressEntity, true);
					}

					@Override
					public void clickDeleteAddressBtn(int position,
							AddressEntity addressEntity) {
						deleteAddress(addressEntity.address_id, position);
					}

					@Override
					public void clickAddressItem(AddressEntity addressEntity) {
						// A null entity is ignored, so tapping such a row neither posts nor
						// closes.
						if(addressEntity != null){
							stepToPrev(addressEntity);
						}
					}
				});
	}

	@Override
	public void updateListView(int position) {
		// Removes the row, then rebuilds the whole adapter from the remaining list. Deleting the
		// only address leaves the list empty, so the no-content image is shown and addressAdapter
		// stays null.
		if(addressAdapter != null){
			addressAdapter.removeAddress(position);
			ArrayList<AddressEntity> list = addressAdapter.getAddressList();
			addressAdapter = null;
			if(!ListUtils.isEmpty(list)){
				setAdapter(list);
			}else{
				dissLoadingView(false, "");
			}
		}
	}

	@Override
	public void stepToPrev(AddressEntity addressEntity) {
		// Carries the picked address to any subscriber of this tag before closing.
		EventBus.getDefault().post(addressEntity, "update_address_for_mikigoo");
		AddressListActivity.this.finish();
	}

	public void stepToAddressInfo(AddressEntity addressEntity, boolean isModify) {
		Intent intent = new Intent(getApplicationContext(),
				AddressInfoActivity.class);
		// The entity is null for a new address and isModify is false, which is what
		// AddressInfoActivity reads back.
		intent.putExtra("entity", addressEntity);
		intent.putExtra("isModify", isModify);
		startActivity(intent);
	}

	@Override
	public void stopRefresh() {
		mListView.stopRefresh();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press (repeat count 0) goes through retureNext; held-down repeats
		// fall to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			retureNext();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public void retureNext() {
		if (isBuy()) {
			if(addressAdapter != null){
				// Uses the last key with a true value that the iterator reaches. HashMap iteration
				// is not sorted, so with several true entries the result depends on that order.
				// Example: {0:false, 2:true} gives 2, so item 2 is returned.
				Integer ptsionNumber = 0;
				HashMap<Integer, Boolean> map = addressAdapter.checkedMap;
				Iterator<Map.Entry<Integer, Boolean>> iterator = map
						.entrySet().iterator();
				// 取最后一个被选中的位置
				while (iterator.hasNext()) {
					Integer key = iterator.next().getKey();
					if (map.get(key)) {
						ptsionNumber = key;
					}
				}
				// Position 0 checked and nothing checked both end at 0, so both fall back to the
				// first item whenever the adapter has any rows.
				if (ptsionNumber != 0) {
					selectedAddress = (AddressEntity) addressAdapter
							.getItem(ptsionNumber);
				} else {
					if (addressAdapter.getCount() > 0) {
						selectedAddress = (AddressEntity) addressAdapter
								.getItem(0);
					}
				}
				if (selectedAddress != null) {
					stepToPrev(selectedAddress);
				} else {
					AddressListActivity.this.finish();
				}
			}else{
				// With no adapter, because nothing loaded or the last address was deleted, the
				// screen closes without posting an address.
				AddressListActivity.this.finish();
			}
		} else {
			// On the management page, back just closes the screen without posting anything.
			AddressListActivity.this.finish();
		}
	}
}
