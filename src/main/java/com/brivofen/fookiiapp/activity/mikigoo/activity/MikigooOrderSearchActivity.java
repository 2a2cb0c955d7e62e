/*
 * Lists orders page by page from the order list endpoint, sending a keyword from the search box,
 * and lets the user refresh, load more, open an order or a goods item, or cancel an order. Every
 * fetch goes through loadOrders, which sends the current keyword, the locationCount offset and
 * PAGE_SIZE. loadType decides whether a response replaces or extends the list and how a failure is
 * shown. Search, refresh, load-more and cancel all share the keyword, offset and loadType fields,
 * and each sets them just before calling loadOrders.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.config.ServerHosts;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.adapter.MikigooAllOrderAdapter;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooOrderEntity;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.GoodsEntity;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.ListUtils;
import com.utils.tools.NetUtil;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

public class MikigooOrderSearchActivity extends BaseActivity implements XListView.IXListViewListener {

    @Bind(R.id.main_expandable_list_view)
    XListView mListView;
    @Bind(R.id.zj_search_rgt_txt_edit)
    EditText searchEdit;
    @Bind(R.id.zj_search_rgt_txt_delete)
    ImageView searchResultDelete;
    /**
     * 列表每次请求20条数据
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Last submitted search term. It starts empty, so the first load from initData sends an empty
     * keyword.
     */
    private String keyword = "";
    /**
     * 0 means a first load or a new search shown through the full-screen loading layout, 1 a pull
     * refresh, and 2 a load-more. Both callbacks in loadOrders branch on it.
     */
    private int loadType;
    /**
     * Offset of the first order to fetch, sent as location_count. It is 0 for the first page and
     * grows by PAGE_SIZE with each load-more.
     */
    private int locationCount;

    @Bind(R.id.mikigoo_order_search_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    private MikigooAllOrderAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_search_layout);

    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        loadType = 0;
        locationCount = 0;
        loadOrders();
    }

    @Override
    protected void setListener() {
        // The list's refresh and load-more gestures call back into onRefresh and onLoadMore.
        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(itemClickListener);
        searchEdit.addTextChangedListener(textWatcher);
        searchEdit.setOnEditorActionListener(editorActionListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "美国生活馆搜索订单页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "美国生活馆搜索订单页");
    }

    /**
     * 请求订单列表
     */
    private void loadOrders() {
        ApiParams apiParams = new ApiParams();
        apiParams.append("session_id", LoginApi.getAccessToken());
        apiParams.append("k", keyword);
        // Numbers are sent as strings. For example, the third page sends location_count 40 and
        // count 20.
        apiParams.append("location_count", "" + locationCount);
        apiParams.append("count", "" + PAGE_SIZE);

        HttpUtils.post(this, ServerHosts.orderListUrl, apiParams, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (call.isCanceled()) {
                    return;
                }
                CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                // Recovery depends on the mode. A first load shows the network-error view and a
                // refresh just stops its spinner. A failed load-more also takes back the PAGE_SIZE
                // that onLoadMore added, so an offset raised from 20 to 40 returns to 20 and the
                // next load-more asks for the same page again.
                if (loadType == 0) {
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                } else if (loadType == 1) {
                    mListView.stopRefresh();
                } else {
                    locationCount -= PAGE_SIZE;
                    mListView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(HttpResultEntity allOrderEntity) {
                ArrayList<MikigooOrderEntity> orders = null;
                if (allOrderEntity != null) {
                    orders = allOrderEntity.getEntitys(MikigooOrderEntity.class);
                }
                int size = ListUtils.getSize(orders);
                // Load-more stays enabled only after a full page. For example, 20 results keep it
                // on and 13 turn it off; a null or empty result counts as size 0 and turns it off.
                mListView.setPullLoadEnable(size >= PAGE_SIZE);
                if (loadType == 0 || loadType == 1) {
                    showOrders(orders);
                } else {
                    appendOrders(orders);
                }
            }
        });
    }

    /**
     * A non-empty result replaces the adapter outright. An empty result shows the no-content view
     * on a first load or search, but on a refresh it only stops the spinner, leaving the previous
     * rows on screen.
     */
    private void showOrders(ArrayList<MikigooOrderEntity> orders) {
        if (!ListUtils.isEmpty(orders)) {
            adapter = new MikigooAllOrderAdapter(MikigooOrderSearchActivity.this, orders);
            mListView.setAdapter(adapter);
            loadingProgressLayout.dissLoadingView();
            mListView.stopRefresh();
        } else {
            if (loadType == 0) {
                loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
            } else {
                mListView.stopRefresh();
            }
        }
    }

    private void appendOrders(ArrayList<MikigooOrderEntity> orders) {
        // The footer is stopped first so it ends even when nothing came back. This relies on
        // adapter having been built by an earlier showOrders.
        mListView.stopLoadMore();
        if (!ListUtils.isEmpty(orders)) {
            adapter.addData(orders);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // Restarts from offset 0 with the refresh spinner instead of the loading layout, and
        // empties the search box.
        loadType = 1;
        locationCount = 0;
        searchEdit.setText("");
        searchResultDelete.setVisibility(View.GONE);
        loadOrders();
    }

    @Override
    public void onLoadMore() {
        loadType = 2;
        // The offset advances before the request, and the error path in loadOrders takes it back
        // if the request fails.
        locationCount += PAGE_SIZE;
        loadOrders();
    }

    @OnClick(R.id.zj_search_rgt_txt_comeback)
    void comebackClick() {
        finish();
    }

    /**
     * 搜索框删除按钮点击
     */
    @OnClick(R.id.zj_search_rgt_txt_delete)
    void deleteSearchKey() {
        // Only clears the box and the keyword; no request is sent, so the list keeps its last
        // results until the next search or refresh. Clearing the text also fires textWatcher,
        // which hides this icon.
        searchEdit.setText("");
        keyword = "";
    }


    /**
     * 搜索框监听
     */
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text made only of whitespace counts as empty, so the delete icon stays hidden for
            // it.
            if (!s.toString().trim().equals("")) {
                searchResultDelete.setVisibility(View.VISIBLE);
            } else {
                searchResultDelete.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 搜索的键盘搜索监听
     */
    EditText.OnEditorActionListener editorActionListener = new EditText.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Reacts to the keyboard's search action or to an Enter key event. event can be null
            // for plain editor actions, hence the null check.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                CommonHelper.hideSoftInput(MikigooOrderSearchActivity.this, getCurrentFocus().getWindowToken());
                // When offline, the search is skipped with a toast and keyword keeps its previous
                // value.
                if (!NetUtil.isConnectInternet(MikigooOrderSearchActivity.this)) {
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                } else {
                    // A new search goes back to the first page and the full-screen loading view
                    // (loadType 0), so an empty result shows the no-content view.
                    keyword = searchEdit.getText().toString().trim();
                    loadingProgressLayout.showLoadingView();
                    loadType = 0;
                    locationCount = 0;
                    loadOrders();
                }
            }
            // Returning false leaves the action unconsumed.
            return false;
        }
    };

    /**
     * 点击listview中的item监听
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                /*
                 * 如果点击了简要信息，则调转订单详情页面
				 * 如果点击了商品，则调转商品详情页
				 */
            if (parent.getItemAtPosition(position + 1) instanceof MikigooOrderEntity) {
                // The detail page's goods list needs order_status, and its review needs order_id.
                MikigooOrderEntity orderEntity = (MikigooOrderEntity) parent.getItemAtPosition(position + 1);
                // The row read is the one at position + 1. Only an order entity or a goods entity
                // there opens a page; any other item is ignored.
                Intent intent = new Intent(MikigooOrderSearchActivity.this,
                        MikigooOrderDetailActivity.class);
                intent.putExtra("order_sn", orderEntity.order_sn);
                intent.putExtra("order_id", orderEntity.order_id);
                intent.putExtra("order_status", orderEntity.order_status);
                startActivity(intent);
            } else if (parent.getItemAtPosition(position + 1) instanceof GoodsEntity) {
                // Goods rows open the goods page with both the product id and the SKU number.
                GoodsEntity goods = (GoodsEntity) parent.getItemAtPosition(position + 1);
                Intent intent = new Intent(MikigooOrderSearchActivity.this, MikigooGoodsShowActivity.class);
                intent.putExtra("product_id", goods.pid);
                intent.putExtra("sku_no", goods.sku_no);
                startActivity(intent);
            }
        }
    };

    /**
     * 取消订单
     */
    public void cancelOrder(String orderSn, String cancelReason) {
        // Any non-null response, success or not, shows a toast: data on success, errMsg otherwise.
        // It then reloads the first page as a refresh so the list shows the server's current
        // state. A null response does nothing.
        ApiParams apiParams = new ApiParams();
        apiParams.append("session_id", LoginApi.getAccessToken());
        apiParams.append("order_sn", orderSn);
        apiParams.append("reason", cancelReason);
        HttpUtils.post(this, ServerHosts.cancelOrderUrl, apiParams, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (call.isCanceled()) {
                    return;
                }
                CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
            }

            @Override
            public void onResponse(HttpResultEntity result) {
                if (result != null) {
                    boolean state = result.state;
                    String content;
                    if (state) {
                        content = result.data;
                    } else {
                        content = result.errMsg;
                    }
                    CustomToast.showToast(getApplicationContext(), content, state);
                    loadType = 1;
                    locationCount = 0;
                    loadOrders();
                }
            }
        });
    }

    /**
     * @param currentProductId 进入到详细展示页面
     */
    public void childClickListener(String currentProductId) {
        // Unlike a tapped goods row, this passes only product_id and no sku_no.
        Intent intent = new Intent(getApplicationContext(), MikigooGoodsShowActivity.class);
        intent.putExtra("product_id", currentProductId);
        //跳转到商品详细页面
        startActivity(intent);
        //加载动画
        overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }


}
