/*
 * Hosts two pages, notices and service info, in a view pager whose position stays in step with two
 * radio buttons. Tapping a button checks it and moves the pager. Swiping the pager clicks the
 * matching button, which runs the same handler. setupViewPager fills the fragment list before the
 * adapter is attached, and the adapter reads that list for its count and items.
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
import com.brivofen.fookiiapp.fragment.PropertyInfoFragment;
import com.brivofen.fookiiapp.fragment.ServiceInfoFragment;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

/**
 * 小区公告和服务信息承载Activity
 * 
 * 
 */
public class PropertyInfoListActivity extends BaseActivity {
	@Bind(R.id.property_info_left_radiobtn) RadioButton leftBtn;
	@Bind(R.id.property_info_right_btn) RadioButton rightBtn;
	@Bind(R.id.property_info_list_viewpager) ViewPager viewPager;
    @Bind(R.id.pub_right_img_titlebar_layout)LinearLayout linearLayout;

    private ArrayList<Fragment> fragments;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.property_info_list_layout);
        // linearLayout must already be bound when setContentView returns, or this line throws
        // NullPointerException. Hiding it removes the right-side title bar from this screen.
        linearLayout.setVisibility(View.GONE);
	}

	@Override
	protected void findView() {
        ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		leftBtn.setText(getResources().getString(R.string.village_notice));
		rightBtn.setText(getResources().getString(R.string.service_info));

		setupViewPager();
	}
	
	@Override
	protected void setListener() {
	}

	/**
     * 初始化ViewPager
     */
    private void setupViewPager() {
        fragments = new ArrayList<>();
		PropertyInfoFragment mNoticeFragment = PropertyInfoFragment.getInstance(0);
		ServiceInfoFragment mServiceFragment = ServiceInfoFragment.getInstance(1);

        fragments.add(mNoticeFragment);
        fragments.add(mServiceFragment);

        InfoPagerAdapter adapter = new InfoPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(pageChangeListener);
    }

	/**
	 * Example: swiping to page 1 calls rightBtn.performClick, which runs rightClick and then
	 * setCurrentItem(1). Page 1 is already current, so onPageSelected does not fire again and the
	 * chain ends.
	 */
	ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			if (position == 0) {
				leftBtn.performClick();
			} else if (position == 1) {
				rightBtn.performClick();
			}
		}
		
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}
		
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	};
	
	@OnClick(R.id.property_info_left_radiobtn)
	 public void leftClick() {
        leftBtn.setChecked(true);
		viewPager.setCurrentItem(0);
    }

	@OnClick(R.id.property_info_right_btn)
    public void rightClick(){
        rightBtn.setChecked(true);
        viewPager.setCurrentItem(1);
    }

	@OnClick(R.id.property_info_comeback)
	public void comebackClick() {
		// System.gc only requests a garbage collection; finish closes the screen either way.
		System.gc();
		finish();
	}
    /**
     * 资讯列表适配器
     * 
     *
     */
    public class InfoPagerAdapter extends FragmentPagerAdapter {

        public InfoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

		@Override
		public int getCount() {
			return ListUtils.getSize(fragments);
		}

		@Override
		public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for a position only when that fragment is not yet in the
            // fragment manager. Position 0 must stay the notice fragment and position 1 the
            // service fragment to match the buttons.
            return fragments.get(position);
        }
    }
    
}
