/*
 * Extends ListView with a header row whose height follows a downward drag at the top, and a footer
 * text that counts an upward drag at the bottom. onTouchEvent tracks the finger through down, move
 * and release. It resizes the header or grows footerPull, and on release it either starts a
 * refresh or load-more through the listener or springs back. The refreshing and loadingMore flags
 * block a second start until stopRefresh or stopLoadMore clears them, and both pulls use
 * readyHeight as the release threshold.
 */
package com.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * List with pull-to-refresh and load-more. Pulling the top down past the header's ready height
 * and letting go calls onRefresh; pulling the bottom up past it, or tapping the footer, calls
 * onLoadMore. Each stays running until the caller's stopRefresh / stopLoadMore.
 * The refresh header is the list's first row: the item click listener is given the position
 * without it, so callers read the item with getItemAtPosition(position + 1).
 */
public class XListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/** Finger movement is damped by this factor while pulling. */
	private static final float PULL_RATIO = 1.8f;

	private IXListViewListener listener;
	private final TextView headerText;
	private final TextView footerText;
	private final int readyHeight;
	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable = true;
	private boolean refreshing;
	private boolean loadingMore;
	/**
	 * -1 means no finger position yet; the first move then measures from itself and gives dy 0.
	 */
	private float lastY = -1;
	/**
	 * Upward pull at the bottom after damping; it is always zero or negative.
	 */
	private float footerPull;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float density = getResources().getDisplayMetrics().density;
		// 60 dp: at density 2 this is 120 px, so with the damping the finger must travel 216 px to
		// reach it.
		readyHeight = (int) (60 * density);

		LinearLayout header = new LinearLayout(context);
		headerText = makeText(context);
		// The header starts at height 0, so no refresh row shows until a pull gives it one.
		header.addView(headerText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
		addHeaderView(header, null, false);

		LinearLayout footer = new LinearLayout(context);
		footerText = makeText(context);
		int padding = (int) (14 * density);
		footerText.setPadding(0, padding, 0, padding);
		footerText.setText("查看更多");
		footerText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		footer.addView(footerText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		addFooterView(footer, null, false);
	}

	private static TextView makeText(Context context) {
		TextView text = new TextView(context);
		text.setGravity(Gravity.CENTER);
		text.setTextColor(Color.GRAY);
		return text;
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		// While a refresh runs the header stays open; stopRefresh closes it.
		if (!enable && !refreshing) {
			setHeaderHeight(0);
		}
	}

	/** Off hides the footer. */
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		// Clearing loadingMore here lets a later enable start loading again even if stopLoadMore
		// never came.
		if (!enable) {
			loadingMore = false;
		}
		footerText.setText("查看更多");
		footerText.setVisibility(enable ? VISIBLE : GONE);
	}

	public void stopRefresh() {
		refreshing = false;
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		loadingMore = false;
		footerText.setText("查看更多");
	}

	/** The listener gets the position counted without the refresh header. */
	@Override
	public void setOnItemClickListener(final AdapterView.OnItemClickListener l) {
		super.setOnItemClickListener(l == null ? null : new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				l.onItemClick(parent, view, position - getHeaderViewsCount(), id);
			}
		});
	}

	private int getHeaderHeight() {
		return headerText.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerText.getLayoutParams();
		// Negative heights from an upward drag are clamped to 0. The hint then follows the height:
		// below readyHeight it asks to pull, at or above it it asks to release.
		params.height = Math.max(height, 0);
		headerText.setLayoutParams(params);
		if (refreshing) {
			headerText.setText("正在刷新...");
		} else {
			headerText.setText(params.height >= readyHeight ? "松开刷新数据" : "下拉刷新");
		}
	}

	private void startLoadMore() {
		// Keeps taps and pulls from calling onLoadMore again while a load runs or while loading is
		// off.
		if (!pullLoadEnable || loadingMore) {
			return;
		}
		loadingMore = true;
		footerText.setText("正在加载...");
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	private boolean atBottom() {
		// The adapter a ListView returns after addHeaderView and addFooterView wraps the caller's
		// and counts the header and footer rows, so this is true once the footer row is on screen.
		return getAdapter() != null && getLastVisiblePosition() >= getAdapter().getCount() - 1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastY = ev.getRawY();
				footerPull = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				if (lastY < 0) {
					lastY = ev.getRawY();
				}
				float dy = ev.getRawY() - lastY;
				lastY = ev.getRawY();
				// The header grows only while the list shows its first row, and once it is open it
				// also follows the finger back up; a 90 px move down adds 50 px.
				if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
						&& (getHeaderHeight() > 0 || dy > 0)) {
					setHeaderHeight((int) (getHeaderHeight() + dy / PULL_RATIO));
					// Keeps the list pinned on the header row while its height changes.
					setSelection(0);
				} else if (pullLoadEnable && !loadingMore && atBottom() && (footerPull < 0 || dy < 0)) {
					// Clamped to 0, so a downward move can only undo upward pull; a 90 px move up
					// takes it from 0 to -50.
					footerPull = Math.min(0, footerPull + dy / PULL_RATIO);
					footerText.setText(-footerPull >= readyHeight ? "松开载入更多" : "查看更多");
				}
				break;
			default:
				// Every action other than down and move is handled as a release, which also clears
				// lastY.
				lastY = -1;
				if (!refreshing && getHeaderHeight() > 0) {
					// Opened past the threshold, the header is held at readyHeight with the
					// refreshing text until stopRefresh; otherwise it closes.
					if (pullRefreshEnable && getHeaderHeight() >= readyHeight) {
						refreshing = true;
						setHeaderHeight(readyHeight);
						if (listener != null) {
							listener.onRefresh();
						}
					} else {
						setHeaderHeight(0);
					}
				}
				// The pull is negated before comparing: footerPull -130 against readyHeight 120
				// starts loading.
				if (-footerPull >= readyHeight) {
					startLoadMore();
				} else if (!loadingMore && pullLoadEnable) {
					footerText.setText("查看更多");
				}
				footerPull = 0;
				break;
		}
		return super.onTouchEvent(ev);
	}
}
