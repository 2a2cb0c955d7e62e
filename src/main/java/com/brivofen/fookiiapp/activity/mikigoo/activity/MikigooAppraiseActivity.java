/*
 * Shows a product's reviews in a pull-to-refresh list, filterable by grade, with a count for each
 * grade. Every load goes through loadAppraises, which requests one page for productId, the grade
 * filter and offset. GoodsModelImpl parses the reply and handleResponse updates the counts. It
 * then either replaces the list (first load or refresh) or appends to it (load more). loadMode,
 * offset and gradeFilter are shared state: callers set them before a request, and the callbacks
 * read them again when the result or error arrives.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.config.ServerHosts;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.model.GoodsModelImpl;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooAppraiseEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooGoodsSearchEntity;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.ListUtils;
import com.utils.tools.MapUtils;
import com.utils.tools.NumberUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class MikigooAppraiseActivity extends BaseActivity implements XListView.IXListViewListener
{
	@Bind(R.id.all_appraise_layout)
	LinearLayout allAppraiseLayout;
	@Bind(R.id.good_appraise)
	LinearLayout goodAppraise;
	@Bind(R.id.middle_appraise)
	LinearLayout middAppraise;
	@Bind(R.id.bad_appraise)
	LinearLayout badAppraise;

	@Bind(R.id.all_appraise)
	TextView allAppraise;
	@Bind(R.id.good_appraise_num)
	TextView good_appraise_num;
	@Bind(R.id.midd_appraise_num)
	TextView middle_appraise_num;
	@Bind(R.id.bad_appraise_num)
	TextView bad_appraise_num;

	@Bind(R.id.listView)
	XListView listView;
	@Bind(R.id.pub_rgt_img_left_layout)
	RelativeLayout comebackLayout;
	@Bind(R.id.pub_rgt_img_center_title)
	TextView titleText;
	@Bind(R.id.appraise_goods_list_loading_layout)
	LoadingProgressLayout loadingProgressLayout;

	/**
	 * Created in findView and used by the adapter to inflate rows.
	 */
	LayoutInflater inflater;

	/**
	 * Replaced by showAppraises on every non-empty first load or refresh. appendAppraises adds to
	 * it.
	 */
	private AppraiseAdapter adapter;

	private String gradeFilter = "";		// 搜索过滤
	private int loadMode;					// 加载模式: 0 首次, 1 刷新, 2 加载更多
	/**
	 * Index of the first review requested, sent as location_count. It moves by
	 * CommonHelper.PAGE_SIZE per load-more and returns to 0 on refresh or a grade change.
	 */
	private int offset = 0;
	/**
	 * Sent as the count parameter of every request.
	 */
	private String pageSize = "20";
	/**
	 * Recomputed only while no grade filter is active.
	 */
	private String totalCount;				// 总评价
	private String productId;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Only the layout is set here. Views are bound in findView, which must run before any
		// bound field is used.
		setContentView(R.layout.appraise_goods_layout);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// super.onDestroy runs first, then child views are detached from the grade and back
		// layouts and the inflater and adapter references are dropped.
		allAppraiseLayout.removeAllViews();
		goodAppraise.removeAllViews();
		middAppraise.removeAllViews();
		badAppraise.removeAllViews();
		comebackLayout.removeAllViews();
		inflater = null;
		adapter = null;
	}

	@Override
	protected void findView()
	{
		ButterKnife.bind(this);
		inflater = LayoutInflater.from(this);
	}

	/**
	 * Relies on findView having bound titleText and loadingProgressLayout already. Mode 0 together
	 * with an empty gradeFilter requests the first page of all grades behind the loading view.
	 */
	@Override
	protected void initData()
	{
		productId = getIntent().getStringExtra("product_id");
		titleText.setText("累计评价");
		loadMode = 0;
		loadingProgressLayout.showLoadingView();
		loadAppraises(gradeFilter);
	}

	@Override
	protected void setListener()
	{
		listView.setXListViewListener(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		StatService.onPageStart(this, "美国生活馆商品评价页");
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		StatService.onPageEnd(this, "美国生活馆商品评价页");
	}

	/**
	 * Keeps the current grade filter and restarts from offset 0, so the result replaces the list.
	 */
	@Override
	public void onRefresh()
	{
		loadMode = 1;
		offset = 0;
		loadAppraises(gradeFilter);
	}

	/**
	 * offset is advanced before the request. If the request fails, onError moves it back.
	 */
	@Override
	public void onLoadMore()
	{
		loadMode = 2;
		offset += CommonHelper.PAGE_SIZE;
		loadAppraises(gradeFilter);
	}

	private void loadAppraises(final String grade)
	{

		String url = ServerHosts.productEvaluateUrl;
		ApiParams params = new ApiParams();
		params.append("pid", productId);
		params.append("grade", grade);
		params.append("location_count", String.valueOf(offset));
		params.append("count", pageSize);

		HttpUtils.get(this, url, params, new HttpResultCallBack()
		{

			@Override
			public void onError(Call call, Exception exception)
			{
				// Cancelled calls skip all handling. Otherwise each mode undoes its own pending
				// state: a failed first load shows the no-network view and a failed refresh stops
				// the header. A failed load-more rolls offset back, so the next pull asks for the
				// same page again; for example, offset goes from 0 to PAGE_SIZE and back to 0.
				if(! call.isCanceled())
				{
					CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
					if(loadMode == 0)
						loadingProgressLayout.showErrorView(R.drawable.no_net_error);
					else if(loadMode == 1)
						listView.stopRefresh();
					else
					{
						offset -= CommonHelper.PAGE_SIZE;
						listView.stopLoadMore();
					}
				}
			}

			@Override
			public void onResponse(HttpResultEntity httpResultEntity)
			{

				// Parsing uses the grade captured when the request was made, while handleResponse
				// reads the current gradeFilter field.
				HashMap<String, Object> map = GoodsModelImpl.getJsonToAppraiseData(grade, httpResultEntity);

				handleResponse(map);
			}
		});


	}

	private void handleResponse(HashMap<String, Object> map)
	{
		// If the map is empty or has no "entity", listEntities stays null. The code still falls
		// through to the show/append step, so spinners stop and a first load shows the no-content
		// view.
		ArrayList<MikigooAppraiseEntity> listEntities = null;
		MikigooGoodsSearchEntity entity;
		if(! MapUtils.isEmpty(map) && null != (entity = (MikigooGoodsSearchEntity)map.get("entity")))
		{
			// 评价数目
			if(gradeFilter.equals(""))
			{
				// With no filter, the total is built from the three string counts via
				// NumberUtil.add. Only this branch updates totalCount and the all-grades label.
				totalCount = NumberUtil.add(NumberUtil.add(entity.p_count, entity.m_count), entity.n_count);
				allAppraise.setText(totalCount);
				good_appraise_num.setText(entity.p_count);
				middle_appraise_num.setText(entity.m_count);
				bad_appraise_num.setText(entity.n_count);
			}
			else if(gradeFilter.equals("p"))
			{
				// With a filter set, only that grade's count is refreshed and the other labels
				// keep their previous values.
				good_appraise_num.setText(entity.p_count);
			}
			else if(gradeFilter.equals("m"))
			{
				middle_appraise_num.setText(entity.m_count);
			}
			else if(gradeFilter.equals("n"))
			{
				bad_appraise_num.setText(entity.n_count);
			}

			listEntities = entity.lists;
		}



		// set XListView pull load status
		int listSize = ListUtils.getSize(listEntities);
		// A page of at least CommonHelper.PAGE_SIZE items enables pull-up loading. A shorter page
		// means nothing more is fetched.
		listView.setPullLoadEnable(listSize >= CommonHelper.PAGE_SIZE);

		if(loadMode == 0 || loadMode == 1)
			showAppraises(listEntities);
		else
			appendAppraises(listEntities);
	}

	/**
	 * A non-empty result gets a fresh adapter over that list and hides the loading view. An empty
	 * first load shows the no-content image, while an empty refresh leaves the old rows in place.
	 * stopRefresh runs in every case.
	 */
	private void showAppraises(ArrayList<MikigooAppraiseEntity> entities)
	{
		if(! ListUtils.isEmpty(entities))
		{
			adapter = new AppraiseAdapter(entities);
			listView.setAdapter(adapter);
			loadingProgressLayout.dissLoadingView();
		}
		else
		{
			if(loadMode == 0)
				loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
		}
		listView.stopRefresh();
	}

	private void appendAppraises(ArrayList<MikigooAppraiseEntity> entities)
	{
		// The footer is stopped first, so it resets even when the page came back empty. An empty
		// page leaves the adapter unchanged.
		listView.stopLoadMore();

		if(! ListUtils.isEmpty(entities))
		{
			adapter.setData(entities);
			adapter.notifyDataSetChanged();
		}
	}

	@OnClick(R.id.pub_rgt_img_left_layout)
	void comebackClick()
	{
		finish();
	}

	/**
	 * Background b marks the selected layout and a marks the others. Resetting loadMode to 0 and
	 * offset to 0 makes the result replace the list, and it makes an empty result or a network
	 * error show the full-screen view.
	 */
	@OnClick(R.id.all_appraise_layout)
	void allAppraiseClick()
	{
		allAppraiseLayout.setBackgroundResource(R.drawable.pingjia_button_b);
		goodAppraise.setBackgroundResource(R.drawable.pingjia_button_a);
		middAppraise.setBackgroundResource(R.drawable.pingjia_button_a);
		badAppraise.setBackgroundResource(R.drawable.pingjia_button_a);
		gradeFilter = "";
		loadMode = 0;
		offset = 0;
		loadAppraises(gradeFilter);
	}
	@OnClick(R.id.good_appraise)
	void goodAppraiseClick()
	{
		allAppraiseLayout.setBackgroundResource(R.drawable.pingjia_button_a);
		goodAppraise.setBackgroundResource(R.drawable.pingjia_button_b);
		middAppraise.setBackgroundResource(R.drawable.pingjia_button_a);
		badAppraise.setBackgroundResource(R.drawable.pingjia_button_a);
		// "p" selects good reviews; the middle and bad handlers below use "m" and "n".
		gradeFilter = "p";
		loadMode = 0;
		offset = 0;
		loadAppraises(gradeFilter);

	}
	@OnClick(R.id.middle_appraise)
	void middleAppraiseClick()
	{
		allAppraiseLayout.setBackgroundResource(R.drawable.pingjia_button_a);
		goodAppraise.setBackgroundResource(R.drawable.pingjia_button_a);
		middAppraise.setBackgroundResource(R.drawable.pingjia_button_b);
		badAppraise.setBackgroundResource(R.drawable.pingjia_button_a);
		gradeFilter = "m";
		loadMode = 0;
		offset = 0;
		loadAppraises(gradeFilter);
	}
	@OnClick(R.id.bad_appraise)
	void badAppraiseClick()
	{
		allAppraiseLayout.setBackgroundResource(R.drawable.pingjia_button_a);
		goodAppraise.setBackgroundResource(R.drawable.pingjia_button_a);
		middAppraise.setBackgroundResource(R.drawable.pingjia_button_a);
		badAppraise.setBackgroundResource(R.drawable.pingjia_button_b);
		gradeFilter = "n";
		loadMode = 0;
		offset = 0;
		loadAppraises(gradeFilter);
	}

	/**
	 * Holds the list passed in, not a copy. setData appends later pages into that same list, so
	 * the first page's list grows with each load-more.
	 */
	private class AppraiseAdapter extends BaseAdapter
	{
		private ArrayList<MikigooAppraiseEntity> items;

		public AppraiseAdapter(ArrayList<MikigooAppraiseEntity> items)
		{
			this.items = items;
		}

		public void setData(ArrayList<MikigooAppraiseEntity> items)
		{
			this.items.addAll(items);
		}

		@Override
		public int getCount()
		{
			return items.size();
		}

		@Override
		public Object getItem(int position)
		{
			return items.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			// Position doubles as the row id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Recycled rows carry their ViewHolder in the view tag, so binding only happens when a
			// new row is inflated.
			ViewHolder holder = null;
			if(null == convertView)
			{
				convertView = inflater.inflate(R.layout.appraise_item, parent, false);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder)convertView.getTag();
			}

			MikigooAppraiseEntity item = (MikigooAppraiseEntity)getItem(position);
			holder.username.setText(item.getUsername());
			holder.msg.setText(item.getMsg());
			holder.date.setText(item.getAtime());
			String grade = item.getGrade();
			// An empty grade shows zero stars. Otherwise the string is parsed, so "4" gives a
			// rating of 4.0, and a non-numeric grade makes parseFloat throw NumberFormatException.
			if(StringUtils.isEmpty(grade))
				holder.ratingBar.setRating(0.0F);
			else
				holder.ratingBar.setRating(Float.parseFloat(grade));

			return convertView;
		}
	}

	/**
	 * Binds the row's four views in its constructor through Butter Knife, using the row view as
	 * the source.
	 */
	protected static class ViewHolder {
		@Bind(R.id.ecom_apprise_username_text)
		TextView username;
		@Bind(R.id.ecom_apprise_content_text)
		TextView msg;
		@Bind(R.id.ecom_apprise_time_text)
		TextView date;
		@Bind(R.id.ecom_apprise_ratingbar)
		RatingBar ratingBar;

		public ViewHolder(View itemView)
		{
			ButterKnife.bind(this, itemView);
		}
	}

}
