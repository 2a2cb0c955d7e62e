/*
 * Shows the first-run guide as swipeable full-screen images with a row of dot indicators. initData
 * decodes each image, wraps it in an ImageView and gives the views to the pager. initDotIndicator
 * then uses one existing child of the dot layout per image as that page's dot. onPageSelected
 * keeps the white dot on the current page and hides the dots on the last page. Only the last
 * page's image is clickable, and it leads to the password login screen. onDestroy recycles the
 * decoded bitmaps.
 */
package com.brivofen.fookiiapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.adapter.ViewListPagerAdapter;
import com.utils.tools.SharedpreferencesUtil;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * 软件开机向导的业务控制单元
 */
public class GuidePageActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPager viewPager;
    private ViewListPagerAdapter pagerAdapter;
    /**
     * This array sets the page order, and its length fixes how many pages, bitmaps and dots there
     * are; the dot layout needs at least that many ImageView children.
     */
    private int[] imageResIds = {R.drawable.launch_img_1, R.drawable.launch_img_2,
            R.drawable.launch_img_3, R.drawable.launch_img_4};
    private Bitmap[] bitmaps = new Bitmap[imageResIds.length];

    private ArrayList<View> pageViews;
    private LinearLayout dotLayout;
    private ImageView[] dotViews; //直接查找xml 中的IMAGEVIEW 更改IMAGEVIEW的图片资源更改
    /**
     * Index of the dot drawn white; every other dot is grey.
     */
    private int currentDot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch_main);
    }

    @Override
    protected void onDestroy() {
        // Recycles each decoded page image before the references are dropped.
        for (Bitmap bitmap : bitmaps) {
            bitmap.recycle();
        }
        imageResIds = null;
        bitmaps = null;
        dotLayout = null;
        dotViews = null;
        pageViews = null;
        pagerAdapter = null;
        viewPager = null;
        super.onDestroy();
    }

    /**
     * [以最省内存的方式读取本地资源的图片]
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores two bytes per pixel instead of four and has no alpha, so each image takes
        // half the memory.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        // 获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        return BitmapFactory.decodeStream(is, null, opt);
    }

    // 初始化引导页
    private void initDotIndicator() {
        dotLayout = (LinearLayout) findViewById(R.id.dotlayout);
        dotViews = new ImageView[imageResIds.length];

        for (int i = 0; i < imageResIds.length; i++) {
            // Dots are not created here: the i-th child of the dot layout is reused, tagged with
            // its page index, and given this activity as its click listener.
            dotViews[i] = (ImageView) dotLayout.getChildAt(i);
            dotViews[i].setImageResource(R.drawable.dot_for_grey);
            dotViews[i].setOnClickListener(this);
            dotViews[i].setTag(i);
        }

        currentDot = 0;
        dotViews[currentDot].setImageResource(R.drawable.dot_for_white);
    }


    /**
     * 跳转到指定页面
     */
    private void setPageIndex(int index) {
        // Out-of-range indexes are ignored; with four images, index 4 does nothing.
        if (index < 0 || index >= imageResIds.length) {
            return;
        }
        viewPager.setCurrentItem(index);
    }


    /**
     * 根据页面index 更改圆点指示
     */
    private void updateDotIndicator(int index) {
        // Skipping the current index matters: with currentDot 2 and index 2, the next two lines
        // would turn the only white dot grey.
        if (index < 0 || index > imageResIds.length - 1 || currentDot == index) {
            return;
        }

        dotViews[index].setImageResource(R.drawable.dot_for_white);
        dotViews[currentDot].setImageResource(R.drawable.dot_for_grey);
        currentDot = index;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int index, float offset, int pixelOffset) {
    }

    @Override
    public void onPageSelected(int index) {
        updateDotIndicator(index);
        // With four images the dots hide at index 3 and reappear when the user swipes back.
        if (index == imageResIds.length - 1) {
            dotLayout.setVisibility(View.GONE);
        } else {
            dotLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void findView() {
        // 获取ViewPager控件
        viewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    @Override
    protected void initData() {
        pageViews = new ArrayList<View>();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int indexPic = 0;
        for (int imgResId : imageResIds) {
            // Each bitmap is stored at the same index as its page, so onDestroy can recycle it.
            Bitmap bpm = readBitMap(getApplicationContext(), imgResId);
            bitmaps[indexPic] = bpm;
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(params);
            imageView.setImageBitmap(bpm);
            // Only the last page gets a click handler; the earlier pages can only be swiped past.
            if (indexPic == imageResIds.length - 1) {
                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // 重置使用次数并标记首次使用
                        SharedpreferencesUtil.putInt("useCount", 0);
                        SharedpreferencesUtil.putBoolean("isFirstUse", true);
                        startActivity(new Intent(getApplicationContext(), LoginByPasswordActivity.class));
                        // Finishing after starting the login screen keeps the guide out of the
                        // back stack.
                        GuidePageActivity.this.finish();
                    }
                });
            }

            pageViews.add(imageView);
            indexPic++;
        }
        pagerAdapter = new ViewListPagerAdapter(pageViews);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        // dotViews is filled only here, and updateDotIndicator and onPageSelected both index into
        // it.
        initDotIndicator();//初始化指示点

    }

    @Override
    protected void setListener() {

    }

}
