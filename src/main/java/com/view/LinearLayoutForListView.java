/*
 * A LinearLayout that shows the rows of a PayAddressAdapter as plain child views, each calling
 * LayoutClick with its row position when clicked. setAdapter binds the rows as soon as it is
 * called.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.brivofen.fookiiapp.adapter.PayAddressAdapter;

/**
 * 仿Listview（线性布局）
 */

public class LinearLayoutForListView extends LinearLayout {
	private PayAddressAdapter adapter;
	private LayoutClick layoutClick;

	/**
	 * 绑定布局
	 */
	public void bindLinearLayout() {
		// Each row is built with no recycled view and no parent and is inserted at its own index,
		// so child order matches adapter order.
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			View v = adapter.getView(i, null, null);
			// The position is fixed when the row is bound. setOnclickLinstener must be called
			// before any row is clicked, because layoutClick is used without a check.
			v.setOnClickListener(new LayoutOnClickListener(i));
			addView(v, i);
		}
	}

	/**
	 * 删除布局中指定索引的视图
	 */
	public void removeViewAtIndex(int index) {
		// An index with no child is ignored.
		View view = getChildAt(index);
		if (view != null) {
			removeView(view);
		}
		invalidate();
	}

	public LinearLayoutForListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LinearLayoutForListView(Context context) {
		super(context);
	}

	public PayAddressAdapter getAdpater() {
		return this.adapter;
	}

	public void setAdapter(PayAddressAdapter adapter) {
		this.adapter = adapter;
		bindLinearLayout();
	}

	public void setOnclickLinstener(LayoutClick layoutClick) {
		this.layoutClick = layoutClick;
	}

	class LayoutOnClickListener implements OnClickListener {

		private int position;

		public LayoutOnClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View view) {
			layoutClick.onClick(position);
		}
	}
	
	public interface LayoutClick{
		void onClick(int position);
	}

}
