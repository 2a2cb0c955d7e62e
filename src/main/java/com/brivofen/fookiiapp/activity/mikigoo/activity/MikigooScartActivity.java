/*
 * Shows the shopping cart, grouping chosen goods by seller in an expandable list. initData and
 * each "update_scart_view" event reload the saved list from GoodsModelImpl and rebuild the
 * adapter, which resets selection, the total and the select-all box. Select-all pushes its state
 * into the adapter and reveals the delete text. Delete keeps only the unselected goods and saves
 * them back to the store. Checkout needs an access token and passes the selected list, the
 * unselected list and the parsed total to the payment screen. initData uses the bound views, so it
 * relies on the ButterKnife.bind call in findView having already run.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.TabHostActivity;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.activity.mikigoo.adapter.MikigooScartExpandableAdapter;
import com.brivofen.fookiiapp.activity.mikigoo.model.GoodsModelImpl;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooGoodsEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooSellerEntity;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.config.ServerHosts;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.StringUtils;
import com.view.CustomExpandableListView;
import com.view.CustomToast;
import com.view.PubAlert;

import java.util.ArrayList;

/**
 * 购物车Activity
 */
public class MikigooScartActivity extends BaseActivity  {
    @Bind(R.id.pub_rgt_txt_left_layout)
    RelativeLayout comebackLayout;
    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleText;
    @Bind(R.id.pub_rgt_txt_right_txt)
    TextView rightTitleText;
    @Bind(R.id.ecom_shopping_carrier_body_layout)
    FrameLayout bodyLayout;
    @Bind(R.id.ecom_shopping_carrier_expandable_listview)
    CustomExpandableListView mExpandableListView;
    @Bind(R.id.ecom_shopping_carrier_fee_checkbox)
    CheckBox allCheck;
    @Bind(R.id.ecom_shopping_carrier_fee_totalprice)
    TextView totalPriceTxt;
    @Bind(R.id.ecom_shopping_carrier_fee_balance_button)
    Button totalButton;
    @Bind(R.id.ecom_shopping_scart_null_layout)
    LinearLayout noDataLayout;

    /**
     * Stays null until a non-empty list is shown, which is why the delete, checkout and select-all
     * handlers all check it first.
     */
    private MikigooScartExpandableAdapter cartAdapter;
    private ArrayList<MikigooSellerEntity> sellerList;
    /**
     * Held in a field so the confirm callback can dismiss the same dialog that clickRightBtn
     * opened.
     */
    private Dialog alertDialog;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before ButterKnife.bind in findView, or the required-view lookups
        // fail.
        setContentView(R.layout.ecom_shopping_carrier_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and page end are paired by the same label string, so this label must match
        // the one used in onPause.
        StatService.onPageStart(this, "美国生活馆购物车页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "美国生活馆购物车页");
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so update events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        titleText.setText("购物车");
        rightTitleText.setText("删除");
        // The delete text stays hidden until updateCheckState receives true from the select-all
        // box.
        rightTitleText.setVisibility(View.INVISIBLE);
        comebackLayout.setVisibility(View.VISIBLE);

        sellerList = GoodsModelImpl.getSelectGoodsInfo();
        LogUtils.e("json字符：" + JSON.toJSONString(sellerList));
        showSellerList(sellerList);
    }

    @OnClick(R.id.pub_rgt_txt_left_layout)
    void clickComebackBtn() {
        finish();
    }

    /**
     * The boolean payload is ignored; any event with this tag reloads the cart from the store and
     * redraws it.
     */
    @Subscribe(tag = "update_scart_view")
    void onScartViewUpdate(boolean f){
        sellerList = GoodsModelImpl.getSelectGoodsInfo();
        showSellerList(sellerList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示用户选择的列表
     */
    private void showSellerList(ArrayList<MikigooSellerEntity> sellerList) {
        rightTitleText.setVisibility(View.INVISIBLE);
        // Only the first seller is checked: an empty store_id there is treated as meaning the cart
        // has no real data.
        if (ListUtils.isEmpty(sellerList) || StringUtils.isEmpty(sellerList.get(0).store_id)) {
            showEmptyLayout();
        } else {
            // A fresh adapter starts with nothing selected, so the select-all box and the total
            // are reset below to match it.
            cartAdapter = new MikigooScartExpandableAdapter(this, sellerList);
            mExpandableListView.setAdapter(cartAdapter);

            //设置item点击效果
            cartAdapter.setOnChildItemClickListener(new MikigooScartExpandableAdapter.OnChildItemClickListener() {
                @Override
                public void onItemClick(MikigooGoodsEntity goodsEntity) {
                    // Builds the product detail URL by appending query parameters to the base. For
                    // example, pid 12 and spec_id 3 give base + "&pid=12&sku_no=3&session_id=" +
                    // the token.
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(ServerHosts.productWebUrl);
                    buffer.append("&pid=").append(goodsEntity.pid);
                    buffer.append("&sku_no=").append(goodsEntity.spec_id);
                    buffer.append("&session_id=").append(LoginApi.getAccessToken());
                    Intent intent = new Intent(getApplicationContext(), MikigooGoodsWebDetailActivity.class);
                    intent.putExtra("url", buffer.toString());
                    startActivity(intent);
                }
            });

            int groupCount = ListUtils.getSize(sellerList);
            // Expands every seller group so each good is visible without tapping a header.
            for (int i = 0; i < groupCount; i++) {
                mExpandableListView.expandGroup(i);
            }
            allCheck.setChecked(false);
            setTotalFee("0.00",0);
            showBodyLayout();
        }
    }

    /**
     * 显示没有数据的页面
     */
    private void showEmptyLayout(){
        noDataLayout.setVisibility(View.VISIBLE);
        bodyLayout.setVisibility(View.GONE);
        allCheck.setVisibility(View.GONE);
    }

    /**
     * 显示有数据的body
     */
    private void showBodyLayout(){
        noDataLayout.setVisibility(View.GONE);
        bodyLayout.setVisibility(View.VISIBLE);
        allCheck.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.pub_rgt_txt_right_txt)
    void clickRightBtn() {
        // The dialog is stored in alertDialog before any click can fire, so the callback can
        // dismiss it.
        alertDialog = PubAlert.showExitAlert(this, "提醒", "确定要删除这个商品吗？",
                "确定", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alertDialog != null)
                    alertDialog.dismiss();
                if (cartAdapter != null) {
                    // Deletion works by keeping whatever is not selected, then replacing the list
                    // with that remainder.
                    ArrayList<MikigooSellerEntity> temp = cartAdapter.getNoSelectList();
                    if (ListUtils.isEmpty(temp) || StringUtils.isEmpty(temp.get(0).store_id)) {
                        //没有数据了
                        showEmptyLayout();
                        // An empty or placeholder remainder is replaced with a new empty list
                        // before it is shown and saved.
                        temp = new ArrayList<>();
                    }else{
                        showBodyLayout();
                    }
                    //更新列表
                    cartAdapter.setSellerList(temp);
                    //更新状态
                    rightTitleText.setVisibility(View.INVISIBLE);
                    allCheck.setChecked(false);
                    setTotalFee("0.00",0);
                    // Saving the remainder makes the next load from GoodsModelImpl reflect the
                    // deletion.
                    GoodsModelImpl.saveSelectGoodsInfo(temp);
                }

            }
        });
    }

    @OnClick(R.id.ecom_shopping_carrier_fee_balance_button)
    void clickBalanceBtn() {
        if (!CommonHelper.isFastDoubleClick()) {
            // Without an access token the user is sent to the password login screen, and nothing
            // is submitted.
            if (StringUtils.isEmpty(LoginApi.getAccessToken())) {
                IntentUtil.startActivity(this, LoginByPasswordActivity.class);
            }else if(cartAdapter != null) {
                ArrayList<MikigooSellerEntity> sellerList = cartAdapter.getSelectList();
                if (!ListUtils.isEmpty(sellerList)) {
                    Intent intent = new Intent(this, MikigooPaymentDetailActivity.class);
                    intent.putExtra("flag", "scart");//表示从购物车来
                    intent.putExtra("sellerList", sellerList);
                    intent.putExtra("noSellectList", cartAdapter.getNoSelectList());
                    // The label is "合计:￥" + price, and substring(4) skips those four characters.
                    // For example, "合计:￥12.50" becomes "12.50". This depends on the exact prefix
                    // written in setTotalFee.
                    intent.putExtra("totalPrice", totalPriceTxt.getText().toString().trim().substring(4));
                    startActivity(intent);
                } else {
                    CustomToast.showToast(getApplicationContext(), "请选择商品后再进行结算", false);
                }
            }
        }
    }

    @OnClick(R.id.ecom_shopping_carrier_fee_checkbox)
    void clickAllCheckBox(){
        // The click fires after the box has toggled, so isChecked already holds the new state.
        boolean f = allCheck.isChecked();
        updateCheckState(f);
        if(cartAdapter != null)
            cartAdapter.setAllCheckState(f);
    }

    /**
     * 修改选择框状态
     */
    private void updateCheckState(boolean f){
        // Unchecked keeps the delete text hidden and uses the default button background; checked
        // shows it and swaps the background.
        int visibility = View.INVISIBLE;
        int buttonBack = R.drawable.botton_01_a_gai;
        if (f) {
            visibility = View.VISIBLE;
            buttonBack = R.drawable.button_02_gai;
        }
        rightTitleText.setVisibility(visibility);
        totalButton.setBackgroundResource(buttonBack);
    }

    @OnClick(R.id.shopping_carrier_tomainPage_button)
    void clickToMainPageBtn() {
        startActivity(new Intent(getApplicationContext(), TabHostActivity.class));
    }

    /**
     * This is public so other code can set the box; setChecked does not fire the click listener,
     * so the adapter's states are left unchanged.
     */
    public void setScartCheckState(boolean f) {
        allCheck.setChecked(f);
        updateCheckState(f);
    }

    /**
     * 设置结算信息
     * @param totalPrice 总金额
     * @param count 选中的购物车子数量
     */
    public void setTotalFee(String totalPrice,int count) {
        // The "合计:￥" prefix must stay four characters long, because clickBalanceBtn strips exactly
        // four characters to read the price.
        totalPriceTxt.setText("合计:￥" + totalPrice);
        totalButton.setText("结算(" + count + ")");
    }

}
