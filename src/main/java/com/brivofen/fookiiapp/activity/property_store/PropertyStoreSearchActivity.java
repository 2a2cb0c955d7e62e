/*
 * Shows the goods that match a search key passed in the intent, and keeps a running total for the
 * goods the user picks. The grid adapter reports the current selection through totalPriceListener,
 * which stores it in selectedGoods and re-prices it. The pay button passes the selection and the
 * delivery fee values from the intent on to the inventory screen. A result with request code 22
 * sends a goods entity back to the adapter.
 */
package com.brivofen.fookiiapp.activity.property_store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.adapter.PropertyMainGridAdapter;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.api.HomeDataApi;
import com.brivofen.fookiiapp.api.PropertyStoreApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.PropertyGoodsEntity;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.NetUtil;
import com.utils.tools.NumberUtil;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import java.util.ArrayList;

import okhttp3.Call;

public class PropertyStoreSearchActivity extends BaseActivity {

    @Bind(R.id.gridview)
    GridView gridView;
    @Bind(R.id.total_price)
    TextView totalPriceText;
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleText;
    @Bind(R.id.property_store_search_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    private String searchKey;
    private PropertyMainGridAdapter gridAdapter;
    /**
     * Passed to the adapter in onActivityResult; no code shown here assigns it.
     */
    private View selectedView;
    /**
     * Replaced in initData by the intent extra, which is null when the caller did not supply one.
     */
    private String minFee ="";
    private String deliveryFee ="";
    /**
     * Latest selection reported by the adapter; commitOrderBtnClick reads it.
     */
    private  ArrayList<PropertyGoodsEntity> selectedGoods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_goods_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleText.setText("搜索结果");
        // The total starts at zero until the adapter reports a selection.
        totalPriceText.setText("0.00");
        Intent intent = getIntent();
        searchKey = intent.getStringExtra("key");
        minFee = intent.getStringExtra("minFee");
        deliveryFee = intent.getStringExtra("deliveryFee");
        loadingProgressLayout.showLoadingView();
        loadSearchResults();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this,"小区即送搜索結果页");
        CollectionDao.onResume(38);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"小区即送搜索結果页");
        CollectionDao.onPause(38);
    }

    private void loadSearchResults() {
        String token = LoginApi.getAccessToken();
        String corp_id = HomeDataApi.getCorpId();
        String community_id = HomeDataApi.getCommunityId();
        String app = HomeDataApi.getAppId();
        new PropertyStoreApi().getPropertyStoreGoodsForSearch(this, token,app, corp_id, community_id, searchKey, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (!call.isCanceled()){
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                }
            }
            @Override
            public void onResponse(HttpResultEntity resultEntity) {
                showSearchResults(resultEntity);
            }
        });
    }


    /**
     * A missing result, a false state or an empty list all lead to the no-content view, and the
     * adapter is created only when goods are present.
     */
    private void showSearchResults(HttpResultEntity resultEntity) {
        ArrayList<PropertyGoodsEntity> goods = null;
        if (resultEntity != null && resultEntity.state) {
            goods = resultEntity.getEntitys(PropertyGoodsEntity.class);
        }
        if (!ListUtils.isEmpty(goods)) {
            gridAdapter = new PropertyMainGridAdapter(this);
            gridAdapter.updateGoods(goods);
            gridAdapter.setShow(totalPriceListener);
            gridView.setAdapter(gridAdapter);
            loadingProgressLayout.dissLoadingView();
        }else {
            loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
        }
    }

    /**
     * 计算总费用
     */
    PropertyMainGridAdapter.TotalPriceListener totalPriceListener = new PropertyMainGridAdapter.TotalPriceListener() {
        @Override
        public void showTotalPrice(ArrayList<PropertyGoodsEntity> list) {


            // Keeps the reported list so the pay button sends exactly the goods that were priced.
            selectedGoods = list;
            int sizeList = ListUtils.getSize(selectedGoods);
            String res = "0.00";
            for (int i = 0; i < sizeList; i++) {
                PropertyGoodsEntity goodsEntity = selectedGoods.get(i);
                String xianshi = goodsEntity.getXianshi_flag();
                String singlePrice="";
                // The price source is chosen per item. When the flag is "1", the time-limited
                // discount is used. Otherwise discount_price is used, unless it is empty or
                // "0.00", in which case the list price is used. For example, discount 9.50 with
                // count 2 adds 19.00 to the total.
                if (!StringUtils.isEmpty(xianshi) && xianshi.equals("1")){
                    //支持限时优惠
                    singlePrice= NumberUtil.multiply(goodsEntity.getXianshi_discount(),""+goodsEntity.getCount());
                }else {
                    String discountPrice = goodsEntity.getDiscount_price();
                    if (!StringUtils.isEmpty(discountPrice) && !discountPrice.equals("0.00")){
                        singlePrice=  NumberUtil.multiply(discountPrice,""+goodsEntity.getCount());
                    }else {
                        singlePrice=  NumberUtil.multiply(goodsEntity.getPrice(),""+goodsEntity.getCount());
                    }
                }
                // Sums as strings through NumberUtil, starting from "0.00", so an empty selection
                // shows 0.00.
                res = NumberUtil.add(res,singlePrice);
            }
            totalPriceText.setText(res);
        }
    };

    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackBtnClick(){
        this.finish();
    }
    @OnClick(R.id.goto_pay)
    void commitOrderBtnClick(){
        // Checks run in a fixed order: network, then login, then the double-click guard, then the
        // "is_check" flag, then a non-empty selection. The first failing check decides the toast
        // or redirect.
        if (NetUtil.isConnectInternet(getApplicationContext())) {
            if (!StringUtils.isEmpty(LoginApi.getAccessToken())) {
                if (!CommonHelper.isFastDoubleClick()) {
                    //跳转到购物车
                    if(SharedpreferencesUtil.getString("is_check").equals("1")){
                        if(ListUtils.getSize(selectedGoods)!= 0) {
                            openInventory(selectedGoods);
                        }else{
                            CustomToast.showToast(getApplicationContext(), "您还未选择商品!", false);
                        }
                    }else {
                        CustomToast.showToast(getApplicationContext(), "您还未加入该小区!", false);
                    }
                }
            } else {
                // A missing access token sends the user to password login instead of the cart.
                IntentUtil.startActivity(this, LoginByPasswordActivity.class);
            }
        } else {
            CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 22 that carries data is applied. A missing position extra
        // defaults to 0.
        if (resultCode == Activity.RESULT_OK && requestCode == 22 && data != null) {
            PropertyGoodsEntity entity = (PropertyGoodsEntity) data.getSerializableExtra("goodsEntity");
            int postion = data.getIntExtra("position", 0);
            if (gridAdapter != null ) {
                gridAdapter.validateGoods(entity, postion,selectedView);
            }
        }
    }
    private void openInventory(ArrayList<PropertyGoodsEntity> goods) {
        // The selection goes to InventoryActivity through shared preferences under
        // "prop_goodInfo", and only the fee values travel as intent extras.
        SharedpreferencesUtil.putObject("prop_goodInfo", goods);
        Intent intentpay = new Intent(getApplicationContext(), InventoryActivity.class);
        intentpay.putExtra("minFee",minFee);
        intentpay.putExtra("deliveryFee",deliveryFee);
        PropertyStoreSearchActivity.this.startActivityForResult(intentpay, 101);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
