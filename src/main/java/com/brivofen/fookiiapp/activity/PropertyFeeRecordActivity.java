/*
 * Shows fee records in two swipeable pages, paid records first and notices second, each paired
 * with a radio button in the title bar. After findView binds the views, initData labels the
 * buttons and builds the pager. Buttons and pages are kept in step both ways: a tap checks its
 * button and moves the pager, and a swipe clicks the button for the new page, which runs the same
 * handler.
 */
package com.brivofen.fookiiapp.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.fragment.PropertyFeeNoticeFragment;
import com.brivofen.fookiiapp.fragment.PropertyFeePaidFragment;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

public class PropertyFeeRecordActivity extends BaseActivity {

    @Bind(R.id.property_info_left_radiobtn)
    RadioButton leftBtn;

    @Bind(R.id.property_info_right_btn)
    RadioButton rightBtn;

    @Bind(R.id.property_info_list_viewpager)
    ViewPager viewPager;

    @Bind(R.id.pub_right_img_titlebar_layout)
    LinearLayout linearLayout;

    /**
     * Holds the two page fragments in tab order, index 0 paid records and index 1 notices; the
     * adapter reads straight from it, so it must be filled before setAdapter.
     */
    private ArrayList<Fragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.property_info_list_layout);
        linearLayout.setVisibility(View.GONE);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        leftBtn.setText(getResources().getString(R.string.property_fee_paid_record));
        rightBtn.setText(getResources().getString(R.string.property_fee_notice));
        setupViewPager();
    }

    @Override
    protected void setListener() {

    }

    private void setupViewPager(){
        fragments = new ArrayList<Fragment>();
        PropertyFeePaidFragment paidFragment = PropertyFeePaidFragment.getInstance(0);
        PropertyFeeNoticeFragment noticeFragment = PropertyFeeNoticeFragment.getInstance(1);
        fragments.add(paidFragment);
        fragments.add(noticeFragment);
        RecordPagerAdapter pagerAdapter = new RecordPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of one keeps the page not shown alive while the other is
        // displayed.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOnPageChangeListener(pageChangeListener);
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            // Pages other than 0 and 1 fall through; the list holds exactly those two.
            if(i == 0){
                leftBtn.performClick();
            }else if (i ==1){
                rightBtn.performClick();
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    @OnClick(R.id.property_info_left_radiobtn)
    public void leftClick(View view){
        leftBtn.setChecked(true);
        // Index 0 matches the paid records fragment added first in setupViewPager.
        viewPager.setCurrentItem(0);
    }
    @OnClick(R.id.property_info_right_btn)
    public void rightClick(View view){
        rightBtn.setChecked(true);
        viewPager.setCurrentItem(1);
    }

    @OnClick(R.id.property_info_comeback)
    public void comebackClick(View view){
        finish();
    }


    public class RecordPagerAdapter extends FragmentPagerAdapter {

        public RecordPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(fragments);
        }

        @Override
        public Fragment getItem(int position) {
            // Position comes from the pager and stays below getCount, so it always falls within
            // the list.
            return fragments.get(position);
        }
    }

}
