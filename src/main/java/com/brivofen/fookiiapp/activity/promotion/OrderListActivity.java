/*
 * Shows order lists in a ViewPager, with two radio buttons acting as tabs. The "myorder" extra
 * decides both the header (a titlebar with a title, or the relay header) and which of the two
 * order pages go into the fragments list that OrderPagerAdapter reads. An "order_flag" of 0 opens
 * the pager on page 1. Swipes and radio clicks keep each other in step through onPageSelected,
 * leftClick and rightClick. The activity is registered with EventBus from initData until onDestroy
 * and relays activity results to subscribers.
 */
package com.brivofen.fookiiapp.activity.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.property_store.PropertyStoreOrderActivity;
import com.brivofen.fookiiapp.fragment.PromotionOrderFragment;
import com.support.eventbus.EventBus;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

/**
 * FileName:OrderListActivity
 *
 * @Description:订单列表activity
 */
public class OrderListActivity extends BaseActivity {
    @Bind(R.id.property_info_left_radiobtn)
    RadioButton leftBtn;
    @Bind(R.id.property_info_right_btn)
    RadioButton rightBtn;
    @Bind(R.id.property_info_list_viewpager)
    ViewPager viewPager;
    @Bind(R.id.ziizaa_property_info_relay)
    RelativeLayout ziizaainforelay;
    @Bind(R.id.pub_right_img_titlebar_layout)
    LinearLayout pubtitlebarlayout;
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleText;

    private ArrayList<Fragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.property_info_list_layout);
    }

    @Override
    protected void findView() {
        // Binds the annotated fields. initData dereferences them, so it depends on this having run
        // first.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // A missing "myorder" extra reads as 0 and falls to the last branch, which shows the relay
        // header and hides the titlebar.
        int flag = getIntent().getIntExtra("myorder",0);
        if(flag == 1){
            ziizaainforelay.setVisibility(View.GONE);
            pubtitlebarlayout.setVisibility(View.VISIBLE);
            titleText.setText("我的订单");
        }else if(flag == 2){
            ziizaainforelay.setVisibility(View.GONE);
            pubtitlebarlayout.setVisibility(View.VISIBLE);
            titleText.setText("特价活动订单");
        }else {
            ziizaainforelay.setVisibility(View.VISIBLE);
            pubtitlebarlayout.setVisibility(View.GONE);
        }

        leftBtn.setText("小区即送");
        rightBtn.setText("特价活动");
        // Registered before loadFragments and matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        loadFragments();
    }

    @Override
    protected void setListener() {
    }

    /**
     * 加载Fragments
     */
    private void loadFragments() {
        fragments = new ArrayList<>();
        // order_flag defaults to -1, so only an explicit 0 changes the starting page.
        int flag = getIntent().getIntExtra("order_flag", -1);
        Fragment fragment1 = PropertyStoreOrderActivity.getInstance();
        Fragment fragment2 = PromotionOrderFragment.getInstance();
        // Pages by myorder: 1 gives only the store orders page, 2 gives only the promotion orders
        // page, and any other value gives both, store first.
        int flag2 = getIntent().getIntExtra("myorder",0);
        if(flag2 != 2){
            fragments.add(fragment1);
        }
        if(flag2 != 1){
            fragments.add(fragment2);
        }

        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(pageChangeListener);

        // With both pages this opens the promotion page. With a single page, ViewPager clamps
        // index 1 down to page 0.
        if (flag == 0) {
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Created with the instance, before onCreate, so it is ready when loadFragments attaches it.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            // Page 0 maps to the left button and page 1 to the right. performClick runs the bound
            // click handler, which checks the button and sets the same page again.
            if (position == 0) {
                leftBtn.performClick();
            } else if (position == 1) {
                rightBtn.performClick();
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    @OnClick(R.id.property_info_left_radiobtn)
    public void leftClick() {
        // Checking the button and moving the pager together keep tab and page in step, whether a
        // tap or a swipe came first.
        leftBtn.setChecked(true);
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.property_info_right_btn)
    public void rightClick() {
        rightBtn.setChecked(true);
        viewPager.setCurrentItem(1);
    }

    @OnClick(R.id.property_info_comeback)
    public void comebackClick() {
        //内存回收
        System.gc();
        finish();
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    public void gobackClick() {
        // Same steps as comebackClick: System.gc() only requests a collection, then finish closes
        // the screen. Each of the two back controls has its own handler.
        System.gc();
        finish();
    }

    /**
     * 订单列表适配器
     */
    public class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count follows the fragments list built in loadFragments, so it is 1 or 2 pages.
            return ListUtils.getSize(fragments);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for
            // the position yet, so each list entry is used once per position.
            return fragments.get(position);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is posted under the "PROMOTION_UNIONPAY_FLAG" tag, whatever its request or
        // result code, and the Intent is passed on unchanged.
        EventBus.getDefault().post(data, "PROMOTION_UNIONPAY_FLAG");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
