/*
 * Shows a product list fetched from the server and lets the user re-sort it by price, time or
 * sales count, refresh it and page through it. Intent extras choose between a search title bar
 * with an editable keyword and a plain title bar with a page title, and they also pick the request
 * type and category. Each path (start-up, pull-to-refresh, load-more, sort tab tap, keyboard
 * search) sets loadType, offset and the sort fields, then calls loadData. The response callback
 * then reads loadType to decide whether to replace the adapter, append to it, or show an error or
 * empty view.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.config.ServerHosts;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.adapter.GoodsSearchAdapter;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooGoodsSearchEntity;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.ListUtils;
import com.utils.tools.NetUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

/**
 * 搜索结果展示页面
 */

public class MikigooGoodsSearchResultActivity extends BaseActivity implements XListView.IXListViewListener {

    private LinearLayout searchTitleLayout;  //带搜索框的titlebar标题栏
    private LinearLayout rightImgTitleLayout;    //不带搜索框的titlebar标题栏
    private RelativeLayout backLayout;       //返回按钮
    private EditText searchEdit;         //输入框
    private ImageView deleteImage;       //删除图标


    private RelativeLayout priceLayout;    //按价格排序的主布局
    private RelativeLayout timeLayout;    //按时间排序的主布局
    private RelativeLayout sellNumLayout;  //按销量排序的主布局
    private ImageView priceImage;      //按价格排序指示图
    private ImageView timeImage;       //按时间排序指示图
    private ImageView sellNumImage;     //按销量排序指示图
    private TextView priceText;        //按价格排序文本
    private TextView timeText;         //按时间排序文本
    private TextView sellNumText;       //按销量排序文本

    private XListView resultListView;
    private GoodsSearchAdapter adapter;
    /**
     * Set from the "search" extra, and it decides which title bar views exist; in list mode
     * searchEdit and deleteImage are never looked up and stay null.
     */
    private boolean isSearchMode;   //是否显示带搜索框的标题栏
    private int loadType;   //加载类型，0：初始加载，1：刷新加载，2：加载更多
    /**
     * Grows by CommonHelper.PAGE_SIZE on each load-more, drops back by the same amount if that
     * request fails, and is reset to 0 by refresh, sort changes and keyboard search.
     */
    private int offset = 0;  //加载偏移量
    private String keyword = "";
    /**
     * The text form of one of the order fields below, sent to the server as the "up" parameter.
     */
    private String sortDirection = "0"; //排序方向
    private String sortField = "price"; //排序字段
    /**
     * The order fields hold -1, 0 or 1, and toggleSortArrow and selectSortTab move them between
     * these values.
     */
    private int priceOrder = 0;  //按价格排序的升，降序
    private int timeOrder = -1;  //按时间排序的升，降序
    private int sellNumOrder = 1; //按销量排序的升，降序
    private String categoryId = "";
    /**
     * Read from the "action" extra, defaulting to 0; loadData maps 0, 1 and 2 to three server
     * method names.
     */
    private int requestAction;   //请求数据类型，0：搜索，1：商品列表，2：推荐商品
    private String pageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ecom_search_result_layout);
    }

    @Override
    protected void onDestroy() {
        // Assumes findView has already assigned these layouts; a null layout here would throw
        // before super.onDestroy runs.
        searchTitleLayout.removeAllViews();
        rightImgTitleLayout.removeAllViews();
        backLayout.removeAllViews();
        priceLayout.removeAllViews();
        timeLayout.removeAllViews();
        sellNumLayout.removeAllViews();

        deleteImage = null;
        priceImage = null;
        timeImage = null;
        sellNumImage = null;
        adapter = null;
        super.onDestroy();
    }

    /**
     * Covers the list area during the first load and shows the network-error or no-content image
     * when loadType is 0.
     */
    LoadingProgressLayout loadingLayout;

    @Override
    protected void findView() {
        Intent intent = getIntent();
        isSearchMode = intent.getBooleanExtra("search", false);    //是否是单纯的搜索
        if (isSearchMode) {
            keyword = intent.getStringExtra("keyword");
        } else {
            pageTitle = intent.getStringExtra("title");
        }
        // priceOrder is still 0 at this point, so the first request sends up=0. Only after that is
        // priceOrder set to 1, so the first tap on the price tab sends up=1 and flips the arrow to
        // the x_jd_b image.
        sortDirection = priceOrder + "";
        categoryId = intent.getStringExtra("cid");
        // An intent without "action" falls back to 0, which is the product search method.
        requestAction = intent.getIntExtra("action", 0);
        priceOrder = 1;

        searchTitleLayout = (LinearLayout) findViewById(R.id.pub_inpage_search_title_layout);

        loadingLayout = (LoadingProgressLayout) findViewById(R.id.mikigoo_search_result_loading_layout);

        rightImgTitleLayout = (LinearLayout) findViewById(R.id.pub_right_img_titlebar_layout);

        if (isSearchMode) {    //搜索页面，显示带搜索框的标题栏
            backLayout = (RelativeLayout) findViewById(R.id.zj_search_rgt_img_comeback);
            searchEdit = (EditText) findViewById(R.id.zj_search_rgt_img_edit);
            deleteImage = (ImageView) findViewById(R.id.zj_search_rgt_img_delete);
            // A missing "keyword" extra would be null, so the box gets an empty string instead;
            // note the keyword field itself stays null in that case.
            searchEdit.setText(keyword == null ? "" : keyword);

            searchTitleLayout.setVisibility(View.VISIBLE);
            rightImgTitleLayout.setVisibility(View.GONE);

            // These listeners are attached only in search mode, which is why the delete-icon
            // branch of onClick can only fire here.
            searchEdit.addTextChangedListener(searchTextWatcher);
            searchEdit.setOnEditorActionListener(editorActionListener);
            deleteImage.setOnClickListener(this);
        } else {//商品列表，显示带左侧返回的按钮标题栏
            // The back button uses a different view id in each title bar, and onClick handles both
            // ids.
            backLayout = (RelativeLayout) findViewById(R.id.pub_rgt_img_left_layout);
            TextView title = (TextView) findViewById(R.id.pub_rgt_img_center_title);
            title.setText(pageTitle == null ? "" : pageTitle);

            searchTitleLayout.setVisibility(View.GONE);
            rightImgTitleLayout.setVisibility(View.VISIBLE);
        }

        resultListView = (XListView) findViewById(R.id.search_result_listview);

        priceLayout = (RelativeLayout) findViewById(R.id.property_search_result_price_layout);
        timeLayout = (RelativeLayout) findViewById(R.id.property_search_result_time_layout);
        sellNumLayout = (RelativeLayout) findViewById(R.id.property_search_result_sell_num_layout);
        priceImage = (ImageView) findViewById(R.id.property_search_result_price_image);
        timeImage = (ImageView) findViewById(R.id.property_search_result_time_image);
        sellNumImage = (ImageView) findViewById(R.id.property_search_result_sell_num_image);
        priceText = (TextView) findViewById(R.id.property_search_result_price_text);
        timeText = (TextView) findViewById(R.id.property_search_result_time_image_text);
        sellNumText = (TextView) findViewById(R.id.property_search_result_sell_num_image_text);
    }

    @Override
    protected void initData() {
        // Highlights the price tab so the first view matches the default sortField "price".
        priceText.setTextColor(getResources().getColor(R.color.light_red));
        //搜索数据
        loadType = 0;
        // loadType 0 makes the callback report errors and empty results through loadingLayout, not
        // through the list's refresh header.
        loadingLayout.showLoadingView();
        loadData(requestAction);
    }

    @Override
    protected void setListener() {
        backLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        sellNumLayout.setOnClickListener(this);
        resultListView.setXListViewListener(this);
        resultListView.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "美国生活馆商品搜索页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "美国生活馆商品搜索页");
    }

    @Override
    public void onRefresh() {
        // Dropping the adapter and zeroing offset makes the response build a fresh adapter in
        // showResult, not append to the old one.
        loadType = 1;
        offset = 0;
        adapter = null;
        if (isSearchMode) {
            // In search mode the box is re-read, so text typed but not submitted still takes
            // effect on refresh.
            keyword = searchEdit.getText().toString().trim();
        }
        loadData(requestAction);
    }

    @Override
    public void onLoadMore() {
        if (isSearchMode) {
            keyword = searchEdit.getText().toString().trim();
        }
        loadType = 2;
        // The offset moves before the request; onError undoes this step so a retry asks for the
        // same page again.
        offset += CommonHelper.PAGE_SIZE;
        loadData(requestAction);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int resId = v.getId();
        // The search bar's back button goes through onBackPressed, while the list bar's back
        // button calls finish directly.
        if (resId == R.id.zj_search_rgt_img_comeback) {
            onBackPressed();
        } else if (resId == R.id.pub_rgt_img_left_layout) {
            finish();
        } else if (resId == R.id.zj_search_rgt_img_delete) {
            // Clearing the box only resets the keyword and hides the keyboard; no new request is
            // sent until the user searches or refreshes.
            searchEdit.setText("");
            keyword = "";
            CommonHelper.hideSoftInput(MikigooGoodsSearchResultActivity.this, searchEdit.getWindowToken());
        } else if (resId == R.id.property_search_result_price_layout) {
            selectSortTab(0);
        } else if (resId == R.id.property_search_result_time_layout) {
            selectSortTab(1);
        } else if (resId == R.id.property_search_result_sell_num_layout) {
            selectSortTab(2);
        }
    }

    TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimmed text is checked, so a box holding only spaces still hides the delete icon.
            String text = s.toString().trim();
            if (!StringUtils.isEmpty(text)) {
                deleteImage.setVisibility(View.VISIBLE);
            } else {
                deleteImage.setVisibility(View.GONE);
            }
        }
    };

    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Accepts both the keyboard's search action and a hardware Enter key, since some
            // keyboards report one and some the other.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                CommonHelper.hideSoftInput(MikigooGoodsSearchResultActivity.this, getCurrentFocus().getWindowToken());
                // Offline, the method returns false before any state changes, so the current list
                // and offset stay as they were.
                if (!NetUtil.isConnectInternet(MikigooGoodsSearchResultActivity.this)) {
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                    return false;
                }

                // A new keyword starts over: the adapter is discarded, offset goes to 0 and
                // requestAction is forced to the search method, whatever action the intent gave.
                keyword = searchEdit.getText().toString().trim();
                adapter = null;
                offset = 0;
                isSearchMode = true;
                requestAction = 0;
                loadType = 0;
                loadData(requestAction);

            }
            // Every other editor action is also reported as handled.
            return true;
        }
    };

    /**
     * index 0, 1 and 2 stand for the price, time and sales tabs; the chosen tab turns red, the
     * others go black with their arrows reset to x_jd_a.
     */
    private void selectSortTab(int index) {
        switch (index) {
            case 0:
                // sortDirection is taken before toggling. From the start-up state priceOrder=1, so
                // this tap sends "1" and priceOrder becomes 0; the next tap sends "0" and
                // priceOrder becomes 1.
                sortDirection = priceOrder + "";
                priceOrder = toggleSortArrow(priceImage, priceOrder);
                priceText.setTextColor(getResources().getColor(R.color.light_red));
                timeText.setTextColor(getResources().getColor(R.color.property_fee_black));
                sellNumText.setTextColor(getResources().getColor(R.color.property_fee_black));
                timeImage.setImageResource(R.drawable.x_jd_a);
                // Resetting timeOrder to -1 means a later tap on the time tab first sends "-1" and
                // then moves timeOrder to 1.
                timeOrder = -1;
                sellNumOrder = 0;
                sellNumImage.setImageResource(R.drawable.x_jd_a);
                sortField = "price";
                break;
            case 1:
                // Sequence from a reset tab: the first tap sends "-1" (timeOrder becomes 1), the
                // second sends "1" (becomes 0), the third sends "0" (becomes 1).
                sortDirection = timeOrder + "";
                timeOrder = toggleSortArrow(timeImage, timeOrder);
                priceText.setTextColor(getResources().getColor(R.color.property_fee_black));
                timeText.setTextColor(getResources().getColor(R.color.light_red));
                sellNumText.setTextColor(getResources().getColor(R.color.property_fee_black));
                priceOrder = -1;
                priceImage.setImageResource(R.drawable.x_jd_a);
                sellNumOrder = 0;
                sellNumImage.setImageResource(R.drawable.x_jd_a);
                sortField = "time";
                break;
            case 2:
                // The sales tab toggles in place and never uses toggleSortArrow; it starts at 1,
                // so the first tap sets 0 with the x_jd_c image.
                if (sellNumOrder == 0) {
                    sellNumOrder = 1;
                    sellNumImage.setImageResource(R.drawable.x_jd_b);
                } else if (sellNumOrder == 1) {
                    sellNumOrder = 0;
                    sellNumImage.setImageResource(R.drawable.x_jd_c);
                }
                priceText.setTextColor(getResources().getColor(R.color.property_fee_black));
                timeText.setTextColor(getResources().getColor(R.color.property_fee_black));
                sellNumText.setTextColor(getResources().getColor(R.color.light_red));
                // Unlike the other two tabs, the direction here is read after the toggle, so the
                // value sent matches the arrow just shown.
                sortDirection = sellNumOrder + "";
                timeImage.setImageResource(R.drawable.x_jd_a);
                timeOrder = -1;
                priceImage.setImageResource(R.drawable.x_jd_a);
                priceOrder = -1;
                sortField = "sell_num";
                break;
        }
        // Each tab tap is treated as a first load: the adapter is dropped, offset returns to 0,
        // and errors or an empty result go to loadingLayout.
        adapter = null;
        offset = 0;
        loadType = 0;
        loadData(requestAction);
    }

    /**
     * 翻转排序箭头指示图
     */
    private int toggleSortArrow(ImageView imageView, int orderType) {
        // Both -1 and 0 move to 1 with the x_jd_c image, and 1 moves to 0 with x_jd_b. Any other
        // value comes back unchanged and the image is left as it is.
        switch (orderType) {
            case -1:
                imageView.setImageResource(R.drawable.x_jd_c);
                orderType = 1;
                break;
            case 0:
                imageView.setImageResource(R.drawable.x_jd_c);
                orderType = 1;
                break;
            case 1:
                orderType = 0;
                imageView.setImageResource(R.drawable.x_jd_b);
                break;
        }
        return orderType;
    }

    /**
     * 加载数据
     */
    private void loadData(int requestAction) {
        // A requestAction outside 0 to 2 leaves the method name empty, but the request is still
        // sent.
        String methodName = "";
        if (requestAction == 0) {
            methodName = "get_product_search";
        } else if (requestAction == 1) {
            methodName = "get_product_list";
        } else if (requestAction == 2) {
            methodName = "get_recommend_product";
        }
        ApiParams params = new ApiParams();
        params.append("method", methodName);
        params.append("rsa", "YOUR_RSA_KEY");
        params.append("session_id", LoginApi.getAccessToken());
        // keyword, sort and category values go in as they are, so a null keyword or a missing
        // "cid" extra is passed to ApiParams as null.
        params.append("k", keyword);
        params.append("up", sortDirection);
        params.append("sort", sortField);
        params.append("cid", categoryId);
        // Paging is expressed as a start position plus a fixed page size of 20 rows.
        params.append("location_count", offset + "");
        params.append("count", "20");
        HttpUtils.get(this, ServerHosts.productBaseUrl, params, new HttpResultCallBack() {
            @Override
            public void onError(okhttp3.Call call, Exception ex) {
                // A cancelled call returns early, so the list and the loading view are left
                // untouched.
                if (call.isCanceled()) {
                    return;
                }

                if (loadType == 0) {
                    loadingLayout.showErrorView(R.drawable.no_net_error);
                } else if (loadType == 1) {
                    resultListView.stopRefresh();
                } else {
                    // Undoes the offset step from onLoadMore so that paging stays in line with the
                    // rows already shown.
                    offset -= CommonHelper.PAGE_SIZE;
                    resultListView.stopLoadMore();
                }
                CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
            }

            @Override
            public void onResponse(HttpResultEntity result) {

                ArrayList<MikigooGoodsSearchEntity> searchResultList = null;
                // A null result or a false state leaves the list null, which counts as size 0
                // below.
                if (null != result && result.state) {
                    searchResultList = result.getEntitys(MikigooGoodsSearchEntity.class);
                }
                int totalSize = ListUtils.getSize(searchResultList);
                // Load-more stays on only while a full page arrives. For example, with a 20-row
                // page a response of 20 rows keeps it on, and 7 rows turns it off.
                resultListView.setPullLoadEnable(totalSize >= CommonHelper.PAGE_SIZE);
                if (loadType == 0 || loadType == 1) {
                    showResult(searchResultList);
                } else {
                    appendResult(searchResultList);
                    resultListView.stopLoadMore();
                }
            }
        });
    }

    /**
     * A non-empty result always gets a new adapter, replacing the whole list. An empty result
     * shows the no-content image and leaves the old adapter in place.
     */
    private void showResult(ArrayList<MikigooGoodsSearchEntity> result) {
        if (!ListUtils.isEmpty(result)) {
            adapter = new GoodsSearchAdapter(MikigooGoodsSearchResultActivity.this, result);
            resultListView.setAdapter(adapter);
            loadingLayout.dissLoadingView();
        } else {
            loadingLayout.showErrorView(R.drawable.icon_for_no_content);
        }
        // Runs for both first loads and refreshes, so the refresh header is closed in either case.
        resultListView.stopRefresh();
    }

    /**
     * 加载更多
     */
    private void appendResult(ArrayList<MikigooGoodsSearchEntity> result) {
        // Empty pages add nothing but still close the load-more footer. A non-empty page is added
        // to the adapter built by showResult.
        if (!ListUtils.isEmpty(result)) {
            adapter.addData(result);
            adapter.notifyDataSetChanged();
        }
        resultListView.stopLoadMore();
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            MikigooGoodsSearchEntity entity = (MikigooGoodsSearchEntity) parent.getItemAtPosition(position + 1);
            Intent intent = new Intent(MikigooGoodsSearchResultActivity.this, MikigooGoodsShowActivity.class);
            // Opens the detail page with the chosen item's pid and sku_no, sliding in from the
            // left.
            intent.putExtra("product_id", entity.pid);
            intent.putExtra("sku_no", entity.sku_no);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    };

}
