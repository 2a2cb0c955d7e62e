/*
 * Builds its screen in code: a black frame holding a ViewPager, with a counter on top, over the
 * list in the "imageUrl" extra. ImageAdapter makes one ImageView per page, loads it with Glide and
 * removes it when the pager lets it go. showIndex rewrites the counter for the start page and
 * after each page change. images must be set before the adapter is attached, since getCount reads
 * it.
 */
package com.widget;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Full-screen photo viewer. Extras: "imageUrl", the photos (web addresses or local file paths),
 * and "currIndex", the 1-based photo to open on. The top line shows "n/total"; a tap closes it.
 */
public class BigImageViewPager extends Activity {
	private ArrayList<String> images;
	private TextView indexText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		images = getIntent().getStringArrayListExtra("imageUrl");
		// A missing extra gives an empty pager with a blank counter.
		if (images == null) {
			images = new ArrayList<String>();
		}
		FrameLayout root = new FrameLayout(this);
		root.setBackgroundColor(Color.BLACK);
		ViewPager pager = new ViewPager(this);
		root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		indexText = new TextView(this);
		indexText.setTextColor(Color.WHITE);
		indexText.setTextSize(18);
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		indexText.setPadding(padding, padding, padding, padding);
		root.addView(indexText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
		setContentView(root);

		pager.setAdapter(new ImageAdapter());
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showIndex(position);
			}
		});
		// currIndex is 1-based and defaults to 1; e.g. with 5 images, currIndex 3 opens position
		// 2, and 9 is clamped to 4.
		int start = getIntent().getIntExtra("currIndex", 1) - 1;
		// With no images, min gives -1 and max lifts it to 0.
		start = Math.max(0, Math.min(start, images.size() - 1));
		// false skips the page animation, so the viewer opens straight on the chosen photo.
		pager.setCurrentItem(start, false);
		// Called directly so the counter is right even when setting the start page raises no
		// page-selected event.
		showIndex(start);
	}

	private void showIndex(int position) {
		// e.g. position 1 of 4 shows "2/4"; Locale.US keeps Western digits whatever the device
		// language.
		indexText.setText(images.isEmpty() ? "" : String.format(Locale.US, "%d/%d", position + 1, images.size()));
	}

	private class ImageAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = new ImageView(BigImageViewPager.this);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Any tap on the photo closes the viewer.
					finish();
				}
			});
			container.addView(imageView);
			Glide.with(BigImageViewPager.this).load(images.get(position)).into(imageView);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Pages are keyed by their own ImageView, which instantiateItem returns.
			return view == object;
		}
	}
}
