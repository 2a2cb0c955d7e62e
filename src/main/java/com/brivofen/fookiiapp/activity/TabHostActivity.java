/*
 * Runs the app's main tabbed screen: a ViewPager of fragments handed over by HomePresenter,
 * mirrored in a TabLayout whose tabs get custom icon-and-title views, plus a barcode lookup that
 * opens a goods detail page. BaseActivity's setContentView runs findView (EventBus registration)
 * and then initData, which starts the presenter. initTabHost must run before addTab, because
 * addTab uses the viewPager and tabLayout it finds. updateTabs rebuilds the tabs on the
 * "update_main_tabs" event. Scan results arrive as "mikigoo_home_scaner_result" events and go
 * through getGoodsSkuByCode.
 */
package com.brivofen.fookiiapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.upgrade.ApkUpdateByBD;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooGoodsWebDetailActivity;
import com.brivofen.fookiiapp.activity.mikigoo.model.GoodsModelImpl;
import com.brivofen.fookiiapp.adapter.FragmentListAdapter;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.presenter.HomePresenter;
import com.brivofen.fookiiapp.view.TabHostView;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.FixedSpeedScroller;

import java.lang.reflect.Field;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * App主页面
 */
public class TabHostActivity extends BaseActivity implements TabHostView {
    /**
     * Built at field initialization with this activity as its view, so it exists before
     * setContentView starts the findView, setListener, initData chain.
     */
    HomePresenter presenter = new HomePresenter(this);
    /**
     * Filled by addTab and read by index in getTabItemView; tabIcons is kept at the same length
     * and order as this list.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    private ArrayList<Integer> tabIcons = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_layout);
    }

    @Override
    protected void findView() {
        // Registered here and unregistered in onDestroy, so the two @Subscribe methods receive
        // events only while the activity is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
        presenter.initView();
    }

    @Override
    public void initTabHost() {
        layoutInflater = LayoutInflater.from(this);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Must run after viewPager is assigned on the line above, since it swaps the scroller
        // inside that instance.
        setupScroller();
        presenter.addTab();
    }

    @Override
    public void addTab(ArrayList<Fragment> views) {
        // A tapped push comes through the launcher as "push_bundle"; the home fragment routes it once.
        views.get(0).setArguments(getIntent().getBundleExtra("push_bundle"));
        // After removal, a later rebuild through updateTabs gets null from getBundleExtra, so the
        // home fragment is given no arguments the second time.
        getIntent().removeExtra("push_bundle");
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), views);
        viewPager.setAdapter(adapter);
        // views must hold 2 or 3 fragments: the loop below reads one title and icon per fragment,
        // and only these two sizes are given a matching list.
        int len = views.size();

        tabTitles.add("居家生活");
        tabTitles.add("我的");

        tabIcons.add(R.drawable.main_tab_property_item);
        tabIcons.add(R.drawable.main_tab_setting_item);

        // With three fragments the extra title and icon are inserted at index 1, so the lists read
        // first, extra, last, in step with the pages.
        if (len == 3) {
            tabTitles.add(1, "欧美生活馆");
            tabIcons.add(1, R.drawable.main_tab_mikigoo_item);
        }
        // The count saved by the previous call; -1 is treated as no saved value, and the check is
        // skipped.
        int tabLayoutSize = SharedpreferencesUtil.getInt("tablayoutsize");
        if (tabLayoutSize != -1) {
            int size = tabLayoutSize;
            int uiSize = views.size();
            // Only a drop to two tabs (for example 3 saved, 2 now) reaches the adapter, which is
            // told that position 1 changed before the full refresh, because a different fragment
            // sat there last time.
            if (size != uiSize) {
                if (uiSize == 2) {
                    adapter.notifyChangeInPosition(1);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // setupWithViewPager recreates the tabs from the adapter, so the custom views can only be
        // attached after it, in the loop below.
        tabLayout.setupWithViewPager(viewPager);
        SharedpreferencesUtil.putInt("tablayoutsize", views.size());
        for (int i = 0, size = views.size(); i < size; i++) {
            tabLayout.getTabAt(i).setCustomView(getTabItemView(i));
        }
        // Going to page 1 and back makes the pager pass through a real page change that ends on
        // page 0, rather than a no-op set of the page already current.
        viewPager.setCurrentItem(1);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void checkUpdate() {
        new ApkUpdateByBD(this, false).updateApk();
    }

    @Override
    public int getTabCount() {
        return tabLayout.getTabCount();
    }

    @Override
    public void removeAllTabs() {
        tabLayout.removeAllTabs();
    }

    @Override
    public void updateTabs() {
        // Both lists are cleared before addTab runs again, because addTab appends; otherwise a
        // second pass would double them and shift every index.
        tabIcons.clear();
        tabTitles.clear();
        presenter.addTab();
    }

    private void setupScroller() {
        try {
            // Replaces ViewPager's private scroller with a FixedSpeedScroller by reflection; on
            // any of the caught exceptions the pager keeps its own scroller.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewPager.getContext());
            field.set(viewPager, scroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }

    public View getTabItemView(int position) {
        // position indexes both tabIcons and tabTitles, so it must be below the size of each.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item_view, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.tab_item_imageview);
        imageView.setImageResource(tabIcons.get(position));
        TextView textView = (TextView) view.findViewById(R.id.tab_item_textview);
        textView.setText(tabTitles.get(position));
        return view;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The presenter sees every key event first; its result is not used, and normal dispatch
        // always follows.
        presenter.dispatchKeyEvent(this, event);
        return super.dispatchKeyEvent(event);
    }

    @Subscribe(tag = "update_main_tabs")
    public void updateTab(boolean isForce) {
        presenter.updateTabs(isForce);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(tag = "mikigoo_home_scaner_result")
    void onScanResult(Bundle infoBundle) {
        // The event bundle carries the page URL under "url" and the scanned code under "result".
        String url = infoBundle.getString("url");
        String barCode = infoBundle.getString("result");
        showLoadingDialog();
        getGoodsSkuByCode(barCode, url);
    }

    public void getGoodsSkuByCode(String barCode, final String url) {
        String access_token = LoginApi.getAccessToken();
        GoodsModelImpl model = new GoodsModelImpl();
        model.getGoodsSkuOrIdByCode(getApplicationContext(), access_token, barCode, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // Both callbacks close the dialog before anything else, so it never outlives the
                // request; a cancelled call shows no toast.
                dismissLoadingDialog();
                if (!call.isCanceled())
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg);
            }

            @Override
            public void onResponse(HttpResultEntity entity) {
                dismissLoadingDialog();
                boolean success = false;
                String errMsg = "商品不存在或已下架";
                if (entity != null && entity.state) {
                    String data = entity.data;
                    // data is parsed only when it looks like a JSON object; any other payload
                    // falls through to the failure toast.
                    if (!StringUtils.isEmpty(data) && data.startsWith("{") && data.endsWith("}")) {
                        JSONObject object = JSON.parseObject(data);
                        String pid = object.getString("pid");
                        String sku_no = object.getString("sku_no");
                        // url must already carry a query string, since parameters are appended
                        // with "&": for example "detail?from=scan" with pid 12 and sku_no 34
                        // becomes "detail?from=scan&pid=12&sku_no=34". A missing key is appended
                        // as the text "null".
                        String detailUrl = url + "&pid=" + pid + "&sku_no=" + sku_no;
                        Intent intent = new Intent(getApplicationContext(), MikigooGoodsWebDetailActivity.class);
                        intent.putExtra("url", detailUrl);
                        startActivity(intent);
                        success = true;
                    }
                }

                if (!success) {
                    // A reply with state false shows the server's own errMsg; a null entity, or a
                    // successful reply without usable data, keeps the default message.
                    if (entity != null && !entity.state) errMsg = entity.errMsg;
                    CustomToast.showToast(getApplicationContext(), errMsg);
                }
            }
        });
    }

    private void showLoadingDialog() {
        // The null check keeps a second scan from stacking another dialog; dismissLoadingDialog
        // nulls the field so the next lookup opens a fresh one.
        if (progressDialog == null)
            progressDialog = CommonHelper.showDialog(this, "", "正在搜索...");
    }

    private void dismissLoadingDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
