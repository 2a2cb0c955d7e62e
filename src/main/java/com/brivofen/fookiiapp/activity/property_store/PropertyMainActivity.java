/*
 * Runs the property delivery store page for the current community. It fetches the store config,
 * turns each category into a tab page through PropertyPagerAdapter, and records the minimum and
 * delivery fees. Every page fragment gets the same goodsMap and totalPriceText, and checkout
 * flattens that map into the list it saves and passes to InventoryActivity. Goods are reloaded in
 * onStart, on an "update_goods" event, and when the inventory screen returns RESULT_OK for request
 * 101. initData and setListener use fields bound in findView, so they need it to have run first.
 */
package com.brivofen.fookiiapp.activity.property_store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.activity.promotion.OrderListActivity;
import com.brivofen.fookiiapp.api.HomeDataApi;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.api.PropertyStoreApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.PropertyCategoryEntity;
import com.brivofen.fookiiapp.entity.PropertyGoodsEntity;
import com.brivofen.fookiiapp.entity.PropertyStoreEntity;
import com.brivofen.fookiiapp.fragment.PropertyStoreGoodsFragment;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.MapUtils;
import com.utils.tools.NetUtil;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 物业即送商品列表页面
 */
public class PropertyMainActivity extends BaseActivity
{
    @Bind(R.id.zj_search_rgt_img_edit)
    EditText searchEdit;
    @Bind(R.id.zj_search_rgt_img_delete)
    ImageView searchResultDelete;
    @Bind(R.id.zj_search_right_img_function_layout)
    RelativeLayout orderLayout;
    @Bind(R.id.zj_search_right_img_function)
    ImageView rightTitleImg;
    @Bind(R.id.property_main_page_img)
    ImageView imageView;
    @Bind(R.id.property_main_total_price)
    TextView totalPriceText;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.property_store_main_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    /**
     * Read once in initData and sent with the store request; corpId and communityId also go to
     * every page fragment.
     */
    private String appId, corpId, communityId;
    private PropertyPagerAdapter pagerAdapter;
    /**
     * The same map instance is handed to every page fragment, so clearing it here also clears the
     * selections those fragments see.
     */
    private HashMap<Integer, ArrayList<PropertyGoodsEntity>> goodsMap = new HashMap<Integer, ArrayList<PropertyGoodsEntity>>();
    /**
     * Becomes true only after checkout returns OK, and it is captured by fragments created after
     * that; initData resets it to false.
     */
    private boolean needReload = false;
    /**
     * Filled from the shipping config and forwarded to search and inventory; both stay "" if no
     * response ever carries shipping.
     */
    private String minFee = "";
    private String deliveryFee = "";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.property_main_layout);
    }

    @Override
    protected void findView()
    {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData()
    {
        // Paired with unregister in onDestroy, which lets onUpdateGoods receive "update_goods"
        // events while the activity lives.
        EventBus.getDefault().register(this);
        orderLayout.setVisibility(View.VISIBLE);
        rightTitleImg.setImageResource(R.drawable.proprety_order_icon);
        appId = HomeDataApi.getAppId();
        corpId = HomeDataApi.getCorpId();
        communityId = HomeDataApi.getCommunityId();

        // The loading view stays up until showCategories dismisses it or an error view replaces
        // it.
        loadingProgressLayout.showLoadingView();
        totalPriceText.setText("0.00");
        needReload = false;
    }

    @Override
    protected void setListener()
    {
        searchEdit.addTextChangedListener(searchWatcher);
        searchEdit.setOnEditorActionListener(editorActionListener);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Refetches every time the activity becomes visible, but this path leaves goodsMap as it
        // is.
        loadGoods();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        StatService.onPageStart(this, "小区即送商品列表页");
        CollectionDao.onResume(34);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        StatService.onPageEnd(this, "小区即送商品列表页");
        CollectionDao.onPause(34);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // 注销事件通知
        EventBus.getDefault().unregister(this);
        pagerAdapter = null;
        // The map is cleared before it is dropped, so fragments still holding it see it empty.
        goodsMap.clear();
        goodsMap = null;
    }

    private void loadGoods()
    {
        new PropertyStoreApi().getPropertyStoreGoodsConfig(this, appId, corpId, communityId, new HttpResultCallBack()
        {
            @Override
            public void onError(Call request, Exception e)
            {
                // A cancelled request shows nothing, and any other failure shows a toast and the
                // no-network error view.
                if (!request.isCanceled())
                {
                    CustomToast.showToast(PropertyMainActivity.this.getApplicationContext(), R.string.net_error_msg, false);
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                }
            }

            @Override
            public void onResponse(HttpResultEntity httpResultEntity)
            {
                handleStoreResult(httpResultEntity);
            }
        });
    }

    /**
     * 更新商品
     */
    @Subscribe(tag = "update_goods")
    void onUpdateGoods(boolean objects)
    {
        // Drops the old selections before refetching; the boolean payload is not used.
        if (!MapUtils.isEmpty(goodsMap))
        {
            goodsMap.clear();
        }
        loadGoods();
    }

    /******************
     * UI点击事件
     ******************/

    @OnClick(R.id.zj_search_rgt_img_comeback)
    public void comebackClick(View v)
    {
        System.gc();
        CommonHelper.hintSoftKeyboard(this, searchEdit);
        finish();
    }

    @OnClick(R.id.zj_search_rgt_img_delete)
    public void deleteClick(View v)
    {
        // Clearing the text fires afterTextChanged, which hides this delete button again.
        searchEdit.setText("");
        searchEdit.requestFocus();
    }

    @OnClick(R.id.zj_search_right_img_function_layout)
    public void orderClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), OrderListActivity.class);
        intent.putExtra("myorder", 1);
        startActivity(intent);
    }

    @OnClick(R.id.goto_pay)
    public void goToPayClick(View v)
    {
        // The checks run in order: network, then login, then double click, then community
        // membership, then a non-empty selection. For example, a logged-out user who is online
        // goes to the login screen, and nothing else is checked.
        String accessToken = LoginApi.getAccessToken();
        boolean isNetConnected = NetUtil.isConnectInternet(getApplicationContext());
        if (isNetConnected)
        {
            if (StringUtils.isEmpty(accessToken))
            {
                IntentUtil.startActivity(this, LoginByPasswordActivity.class);
            } else
            {
                if (!CommonHelper.isFastDoubleClick())
                {
                    boolean isCommunityCheck = HomeDataApi.isCommunityCheck();
                    if (isCommunityCheck)
                    {
                        ArrayList<PropertyGoodsEntity> goodsEntities = collectSelectedGoods();
                        int size = ListUtils.getSize(goodsEntities);
                        if (size == 0)
                        {
                            CustomToast.showToast(getApplicationContext(), "您还未选择商品!", false);
                        } else
                        {
                            openInventory(goodsEntities);
                        }
                    } else
                    {
                        CustomToast.showToast(getApplicationContext(), "您还未加入该小区!", false);
                    }
                }
            }
        } else
        {
            CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
        }
    }

    /**
     * 统计所选商品
     */
    private ArrayList<PropertyGoodsEntity> collectSelectedGoods()
    {
        ArrayList<PropertyGoodsEntity> goodsEntities = new ArrayList<PropertyGoodsEntity>();
        // Merges every category's list into one list, for example {0:[a,b], 2:[c]} becomes
        // [a,b,c]. The order follows HashMap iteration, so category order is not guaranteed.
        for (Map.Entry<Integer, ArrayList<PropertyGoodsEntity>> goodsEntries : goodsMap.entrySet())
        {
            goodsEntities.addAll(goodsEntries.getValue());
        }
        return goodsEntities;
    }

    /***************************
     * Activity回调
     ***************************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used in openInventory, so only a confirmed checkout triggers
        // this reload.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK)
        {
            // needReload is set before loadGoods so that fragments built from the new response are
            // created with true.
            needReload = true;
            // 清空总价
            totalPriceText.setText("0.00");
            goodsMap.clear();
            loadGoods();
        }
    }

    /**
     * 处理商品结果
     */
    private void handleStoreResult(HttpResultEntity httpResultEntity)
    {
        // A null result, a false state and a missing entity all end in the same no-content view.
        if (httpResultEntity != null)
        {
            if (httpResultEntity.state)
            {
                PropertyStoreEntity propertyStoreEntity = (PropertyStoreEntity) httpResultEntity.getEntity(PropertyStoreEntity.class);
                if (propertyStoreEntity != null)
                {
                    ArrayList<PropertyCategoryEntity> categoryEntities = propertyStoreEntity.getCategory();
                    PropertyStoreEntity.PropertyConfigBean shipping = propertyStoreEntity.getShipping();
                    // With no shipping block, minFee and deliveryFee keep their previous values.
                    if (shipping != null)
                    {
                        minFee = shipping.getMin_fee();
                        deliveryFee = shipping.getShipping_fee();
                    }
                    showCategories(categoryEntities);
                } else
                {
                    loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
                }
            } else
            {
                loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
            }
        } else
        {
            loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
        }
    }

    /**
     * 展示页面标签以及商品
     */
    private void showCategories(ArrayList<PropertyCategoryEntity> categoryEntities)
    {
        boolean isEmpty = ListUtils.isEmpty(categoryEntities);
        if (!isEmpty)
        {
            // Each load builds a new adapter from the fresh categories. If pager is null, the
            // loading view is never dismissed.
            pagerAdapter = new PropertyPagerAdapter(getSupportFragmentManager(), categoryEntities);
            if (pager != null)
            {
                pager.setAdapter(pagerAdapter);

                // Converts 4dp to pixels for the current screen; at density 2.0 that is 8 pixels
                // between pages.
                final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                        .getDisplayMetrics());
                pager.setPageMargin(pageMargin);

                int size = ListUtils.getSize(categoryEntities);
                if (!ListUtils.isEmpty(categoryEntities))
                {
                    // The limit equals the category count, so every category page is kept alive
                    // while the user switches tabs.
                    pager.setOffscreenPageLimit(size);
                }
                // The extra image shows only with five or more categories; with four it is hidden.
                if (size <= 4)
                {
                    imageView.setVisibility(View.GONE);
                } else
                {
                    imageView.setVisibility(View.VISIBLE);
                }
                // The tab strip is attached after the adapter is set, so it can read the page
                // titles from it.
                tabs.setViewPager(pager);

                loadingProgressLayout.dissLoadingView();
            }
        } else
        {
            loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
        }

    }

    /**
     * 搜索
     */
    private void startSearch()
    {
        boolean isNetConnected = NetUtil.isConnectInternet(getApplicationContext());
        if (isNetConnected)
        {
            // The trimmed key can be empty, and the search screen still opens with it.
            String searchKey = searchEdit.getText().toString().trim();
            Intent intent = new Intent(getApplicationContext(), PropertyStoreSearchActivity.class);
            intent.putExtra("key", searchKey);
            intent.putExtra("minFee", minFee);
            intent.putExtra("deliveryFee", deliveryFee);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else
        {
            CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
        }
    }

    /***************************
     * 搜索回调
     ***************************/
    TextWatcher searchWatcher = new TextWatcher()
    {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // Text made only of whitespace counts as empty and hides the delete button.
            boolean isEmpty = s.toString().trim().equals("");
            if (!isEmpty)
            {
                searchResultDelete.setVisibility(View.VISIBLE);
            } else
            {
                searchResultDelete.setVisibility(View.GONE);
            }

        }
    };

    /**
     * 搜索键盘弹出回调
     */
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener()
    {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
        {
            // 搜索键隐藏软键盘并弹出搜索列表
            if ((actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                    && (event == null || event.getAction() == KeyEvent.ACTION_DOWN))
            {
                // 隐藏软键盘
                CommonHelper.hideSoftInput(getApplicationContext(), getCurrentFocus().getWindowToken());
                startSearch();
            }
            // Returns true for every action, so the editor never handles any action itself.
            return true;
        }
    };

    /**
     * 下单清单页面
     */
    private void openInventory(ArrayList<PropertyGoodsEntity> goodsEntities)
    {
        // ----------- 将要下单的商品保存到本地
        SharedpreferencesUtil.putObject("prop_goodInfo", goodsEntities);
        Intent intent = new Intent(getApplicationContext(), InventoryActivity.class);
        intent.putExtra("minFee", minFee);
        intent.putExtra("deliveryFee", deliveryFee);
        startActivityForResult(intent, 101);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Supplies one PropertyStoreGoodsFragment per category, titled by its cname and built with its
     * cid.
     */
    public class PropertyPagerAdapter extends FragmentPagerAdapter
    {
        private ArrayList<PropertyCategoryEntity> categories;

        public PropertyPagerAdapter(FragmentManager fm, ArrayList<PropertyCategoryEntity> entities)
        {
            super(fm);
            this.categories = entities;

        }

        public ArrayList<PropertyCategoryEntity> getCategory()
        {
            return categories;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return categories.get(position).getCname();
        }

        @Override
        public int getCount()
        {
            // ListUtils.getSize gives the category count used for tabs and pages.
            return ListUtils.getSize(categories);
        }

        @Override
        public Fragment getItem(int position)
        {
            // getItem is called only when the FragmentManager has no fragment for this position
            // yet, so needReload and the ids are fixed when the fragment is created.
            PropertyStoreGoodsFragment goodsFragment = PropertyStoreGoodsFragment.newInstance(
                    position, categories.get(position).getCid(), corpId, communityId, needReload);
            goodsFragment.setShowView(totalPriceText);
            goodsFragment.setMap(goodsMap);
            return goodsFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            // instantiateItem also runs for fragments restored from the FragmentManager. It
            // reapplies the current goodsMap and resets the data by cid so that reused fragments
            // do not keep stale state.
            PropertyStoreGoodsFragment fragment = (PropertyStoreGoodsFragment) super.instantiateItem(container, position);
            fragment.setMap(goodsMap);
            fragment.resetData(categories.get(position).getCid());
            return fragment;
        }
    }
}
