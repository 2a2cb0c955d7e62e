/*
 * Builds the two loading-state views that a refresh list uses for online repair items: a footer
 * that drives "load more", and a full-area view that stands in for the list while it loads, fails
 * or is empty. The factory returns a fresh inner-class instance on each call. Both views keep the
 * refresh listener handed to their init method and must be initialised before any show method
 * runs, since their fields stay null until then.
 */
package com.support.refreshview.loadview_factory;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.adapter.OnlineRepairListAdapter;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.support.eventbus.EventBus;
import com.support.refreshview.mvc.FootViewAdder;
import com.support.refreshview.mvc.ILoadMoreView;
import com.support.refreshview.mvc.ILoadView;
import com.support.refreshview.mvc.ILoadViewFactory;
import com.support.refreshview.view.vary.VaryViewHelper;
import com.view.CustomToast;

public class OnlineRepairLoadViewFactory implements ILoadViewFactory {

	public OnlineRepairLoadViewFactory(OnlineRepairListAdapter onlineRepairListAdapter){
		this.adapter = onlineRepairListAdapter;
	}
	@Override
	public ILoadMoreView madeLoadMoreView() {
		return new OnlineRepairLoadMoreView();
	}

	@Override
	public ILoadView madeLoadView() {
		return new OnlineRepairLoadView();
	}
	
	/**
	 * The footer has three visible states. Normal and fail both attach the refresh listener, so a
	 * tap requests the next page. Loading and no-more detach it.
	 */
	private class OnlineRepairLoadMoreView implements ILoadMoreView{

        protected TextView footView;
        protected OnClickListener onClickRefreshListener;

        @Override
        public void init(FootViewAdder footViewHolder, OnClickListener onClickRefreshListener) {
            // The cast only works if the footer layout's root view is a TextView.
            footView = (TextView) footViewHolder.addFootView(R.layout.layout_listview_foot);
            this.onClickRefreshListener = onClickRefreshListener;
            showNormal();
        }

        @Override
        public void showNormal() {
            footView.setVisibility(View.VISIBLE);
            footView.setText("点击加载更多");
            footView.setOnClickListener(onClickRefreshListener);

        }

        @Override
        public void showLoading() {
            footView.setText("正在加载中..");
            // Clearing the listener here keeps repeated taps from starting a second load while one
            // is in progress.
            footView.setOnClickListener(null);
        }

        @Override
        public void showFail(Exception e) {
            footView.setText("加载失败，点击重新加载");
            footView.setOnClickListener(onClickRefreshListener);

        }

        @Override
        public void showNomore() {
            // showNormal makes the footer visible again after this.
            footView.setVisibility(View.GONE);
            footView.setOnClickListener(null);
        }
		
	}
	
	private OnlineRepairListAdapter adapter;
	
	private class OnlineRepairLoadView implements ILoadView{

        private Context context;
        private OnClickListener onClickRefreshListener;
        private VaryViewHelper helper;

        @Override
        public void init(View targetView, OnClickListener onClickRefreshListener) {
            // The application context is kept rather than the view's context, because it is only
            // used for toasts.
            context = targetView.getContext().getApplicationContext();
            this.onClickRefreshListener = onClickRefreshListener;
            // The helper swaps the target view for inflated state layouts, and restore puts the
            // original list back in place.
            helper = new VaryViewHelper(targetView);
        }


        @Override
        public void restore() {
            helper.restoreView();
        }

        @Override
        public void showLoading() {
            View loadingView = helper.inflate(R.layout.load_ing);
            TextView tv_content = (TextView) loadingView.findViewById(R.id.textView1);
            tv_content.setText("加载中...");
            helper.showLayout(loadingView);
        }

        @Override
        public void tipFail(Exception e) {
        	// Unlike showFail, this only shows a toast and leaves the current layout as it is.
        	CustomToast.showToast(context, CommonHelper.getStr(R.string.net_error_msg), false);
        }

        @Override
        public void showFail(Exception e) {
            // The no-content layout is reused for network failure: the text is hidden, and the
            // image holder is shown with the error drawable.
            View retryView = helper.inflate(R.layout.property_app_no_content);
            TextView tv = (TextView) retryView.findViewById(R.id.property_app_no_content_text);
            ImageView iv = (ImageView) retryView.findViewById(R.id.property_goods_detail_no_data);
            RelativeLayout img = (RelativeLayout) retryView.findViewById(R.id.property_goods_detail_no_data_image);
            iv.setImageResource(R.drawable.no_net_error);
            tv.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
            helper.showLayout(retryView);
        }

        @Override
		public void showEmpty() {
			
			View emptyView = helper.inflate(R.layout.repair_online_list_error_layout);
			
			TextView repair_online_list_tip_btn = (TextView) emptyView.findViewById(R.id.repair_online_list_tip_btn);
			repair_online_list_tip_btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Posts true to the default EventBus under this tag, so only subscribers
					// registered for that tag receive it.
					EventBus.getDefault().post(true, "");
				}
			});
			helper.showLayout(emptyView);
		}
		
	}

}
