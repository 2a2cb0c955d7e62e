/*
 * Runs a search screen that shows server-supplied hot keywords, a locally stored search history
 * and a results list, switching among them by toggling view visibility. After the views are bound,
 * initData shows the loading state, requests hot keywords and renders the saved history. A search,
 * started from the enter key, a hot keyword or a history row, goes through showLoadingState and
 * searchKeyword, which falls back to loadDefaultResults when the search fails or returns nothing.
 * searchHistory is the in-memory list shared by the history rows and searches; each change is
 * saved through HomeDataApi and the rows are rebuilt. Tapping a result opens a detail screen
 * chosen by the entry's type.
 */
package com.brivofen.fookiiapp.activity.property_search;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.PropertyHomePageDetailActivity;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.business_circle.BusinessCircleDetailActivity;
import com.brivofen.fookiiapp.activity.owner_circle.OwnerCircleDetailActivity;
import com.brivofen.fookiiapp.activity.property_store.PropertyGoodsDetailActivity;
import com.brivofen.fookiiapp.adapter.SearchResultAdapter;
import com.brivofen.fookiiapp.api.HomeDataApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.config.ApiUrls;
import com.brivofen.fookiiapp.entity.HomePageEntity;
import com.brivofen.fookiiapp.entity.SearchResultEntity;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.view.PubAlert;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 搜索结果
 */
public class HomepageSearchResultActivity extends BaseActivity implements
		View.OnTouchListener, AdapterView.OnItemClickListener {
	@Bind(R.id.zj_search_rgt_txt_edit)
	EditText keyEdit;
	@Bind(R.id.zj_search_rgt_txt_delete)
	ImageView deleteKeyImage;
	@Bind(R.id.zj_search_rgt_txt_comeback)
	RelativeLayout cancelLayout;
	@Bind(R.id.home_page_search_result_listview)
	ListView resultListView;
	@Bind(R.id.home_page_search_result_hot_layout)
	LinearLayout hotKeyLayout;
	@Bind(R.id.home_page_search_result_hot_text)
	TextView hotKeyTxt;
	@Bind(R.id.home_page_search_result_hot_text1)
	TextView hotKeyTxt1;
	@Bind(R.id.home_page_search_result_hot_text2)
	TextView hotKeyTxt2;
	@Bind(R.id.home_page_search_result_hot_text3)
	TextView hotKeyTxt3;
	@Bind(R.id.home_page_search_result_hot_text4)
	TextView hotKeyTxt4;
	@Bind(R.id.home_page_search_result_scrollview)
	ScrollView scrollview;
	@Bind(R.id.home_page_search_history_layout)
	LinearLayout historyLayout;
	@Bind(R.id.homepage_search_result_layout)
	LinearLayout searchResultLayout;
	@Bind(R.id.homepage_search_no_result_layout)
	RelativeLayout noContentLayout;
	@Bind(R.id.homepage_search_result_loading_layout)
	LoadingProgressLayout loadingProgressLayout;

	/**
	 * Set in initData and used to inflate every history row, so createHistoryItem and
	 * createClearItem depend on initData having run first.
	 */
	private LayoutInflater layoutInflater;
	private ArrayList<String> searchHistory;//搜索历史
	/**
	 * Turned false by every search path and never set back to true in this class, so once a search
	 * has run, each press on the input restores the history.
	 */
	private boolean isSearchIdle = true;//是否尚未发起搜索
	private Dialog clearDialog;//清除搜索记录对话框
	/**
	 * The four ACTION codes choose the branch HistoryClickListener.onClick takes; they only need
	 * to be distinct.
	 */
	private static final int ACTION_DELETE_HISTORY = 0;
	private static final int ACTION_SEARCH_HISTORY = 1;
	private static final int ACTION_SHOW_CLEAR_DIALOG = 2;
	private static final int ACTION_CONFIRM_CLEAR = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_page_search_result_layout);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy; searchHistory becomes null, which is why searchKeyword
		// checks it for null before adding to it.
		cancelLayout.removeAllViews();
		hotKeyLayout.removeAllViews();
		historyLayout.removeAllViews();
		searchResultLayout.removeAllViews();
		noContentLayout.removeAllViews();
		layoutInflater = null;
		searchHistory = null;
	}

	@Override
	protected void findView() {
		// Every @Bind field is null until this call, so setListener and initData have to come
		// after it.
		ButterKnife.bind(this);
	}

	@Override
	protected void setListener() {
		// The watcher only toggles the delete icon; typing never starts a search.
		keyEdit.addTextChangedListener(textWatcher);
		keyEdit.setOnKeyListener(keyListener);
		keyEdit.setOnTouchListener(this);
		resultListView.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {
		layoutInflater = getLayoutInflater();
		// showLoadingState hides every section; the hot-keyword callback later dismisses the
		// loading view, while the history is rendered right away.
		showLoadingState();
		loadHotKeys();//加载热搜词汇
		//加载搜索历史
		searchHistory = HomeDataApi.getSearchHistory(getApplicationContext());
		showSearchHistory(searchHistory);
		// Needed because showLoadingState just hid the scroll view and showSearchHistory only
		// shows it when there is history.
		scrollview.setVisibility(View.VISIBLE);
	}

	/**
	 * 加载热门搜索关键词
	 */
	private void loadHotKeys() {
		// No parameters are passed, so the request carries no query arguments.
		HttpUtils.get(this, ApiUrls.navKeywordUrl, null,
				new HttpResultCallBack() {
					@Override
					public void onError(Call call, Exception e) {
						// Cancelled calls are ignored so that they raise no error view or toast.
						if (!call.isCanceled()) {
							loadingProgressLayout.showErrorView(R.drawable.no_net_error);
							CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
							hotKeyLayout.setVisibility(View.GONE);
						}
					}

					@Override
					public void onResponse(HttpResultEntity entity) {
						if (entity != null) {
							ArrayList<HomePageEntity> entities = entity.getEntitys(HomePageEntity.class);
							if (ListUtils.isEmpty(entities)) {
								hotKeyLayout.setVisibility(View.GONE);
							} else {
								// Fills at most five slots: with 3 entities, size is min(3, 5) =
								// 3, so hotKeyTxt to hotKeyTxt2 get titles and the other two keep
								// the text they already hold; with 8 entities only the first five
								// titles are used.
								TextView[] hotKeys = {hotKeyTxt, hotKeyTxt1, hotKeyTxt2, hotKeyTxt3, hotKeyTxt4};
								int size = Math.min(ListUtils.getSize(entities), hotKeys.length);
								for (int i = 0; i < size; i++) {
									String key = entities.get(i).getTitle();
									if (hotKeys[i] != null) {
										hotKeys[i].setText(key);
									}
								}
								hotKeyLayout.setVisibility(View.VISIBLE);
							}
						}
						// Dismissed even when entity is null; the hot layout then stays hidden
						// from showLoadingState.
						loadingProgressLayout.dissLoadingView();
					}
				});
	}

	/**
	 * 根据输入搜索
	 *
	 * @param keyword 关键词
	 */
	private void searchKeyword(final String keyword) {
		// Every 市 character is removed from the stored city name and the result is trimmed, so
		// "广州市" is sent as "广州"; a name without it is sent as stored, untrimmed.
		String temp_cityName = SharedpreferencesUtil.getString("city_name");
		String cityName = "";
		if (temp_cityName.contains("市")) {
			cityName = temp_cityName.replace("市", "").toString().trim();
		} else {
			cityName = temp_cityName;
		}
		// The request sends the city as city_name and the keyword as k.
		ApiParams apiParams = new ApiParams().append("city_name", cityName)
				.append("k", keyword);

		HttpUtils.get(this, ApiUrls.searchMessageUrl, apiParams, new HttpResultCallBack() {
			@Override
			public void onError(Call call, Exception e) {
				// Any failure that is not a cancellation falls back to the recommended list, so
				// the loading view stays up until that second request ends.
				if (!call.isCanceled()) {
					loadDefaultResults();
				}
			}

			@Override
			public void onResponse(HttpResultEntity entity) {
				if (entity != null) {
					ArrayList<SearchResultEntity> entities = entity.getEntitys(SearchResultEntity.class);
					if (ListUtils.isEmpty(entities)) {
						loadDefaultResults();
					} else {
						// The keyword is recorded only after a non-empty result, at most once, and
						// appended at the end; the null check covers a response that arrives after
						// onDestroy.
						if (searchHistory != null && !searchHistory.contains(keyword)) {
							searchHistory.add(keyword);
							HomeDataApi.saveSearchHistory(getApplicationContext(), searchHistory);//同时保存到历史记录
						}
						SearchResultAdapter adapter = new SearchResultAdapter(getApplicationContext(), entities);
						resultListView.setAdapter(adapter);

						resultListView.setVisibility(View.VISIBLE);
						searchResultLayout.setVisibility(View.VISIBLE);
						noContentLayout.setVisibility(View.GONE);
						// Results replace the scroll view that holds the history and hot keywords.
						scrollview.setVisibility(View.GONE);
						loadingProgressLayout.dissLoadingView();
					}
				} else {
					loadDefaultResults();
				}
			}
		});
	}

	/**
	 * 加载推荐结果
	 */
	private void loadDefaultResults() {
		String temp_cityName = SharedpreferencesUtil.getString("city_name");
		String cityName = "";
		if (temp_cityName.contains("市")) {
			cityName = temp_cityName.replace("市", "").toString().trim();
		} else {
			cityName = temp_cityName;
		}
		// Uses the same city normalization as searchKeyword but sends no keyword.
		ApiParams apiParams = new ApiParams().append("city_name", cityName);

		HttpUtils.get(this, ApiUrls.recommendContentUrl, apiParams, new HttpResultCallBack() {
			@Override
			public void onError(Call call, Exception e) {
				if (!call.isCanceled()) {
					loadingProgressLayout.showErrorView(R.drawable.no_net_error);
					// On failure the error view is left showing and every result section is
					// hidden.
					resultListView.setVisibility(View.GONE);
					searchResultLayout.setVisibility(View.GONE);
					noContentLayout.setVisibility(View.GONE);
				}
			}

			@Override
			public void onResponse(HttpResultEntity entity) {
				if (entity != null) {
					ArrayList<SearchResultEntity> entities = entity.getEntitys(SearchResultEntity.class);
					if (ListUtils.isEmpty(entities)) {
						// Empty recommendations leave the error view showing the no-content icon;
						// the result sections stay hidden from showLoadingState.
						loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
					} else {
						SearchResultAdapter adapter = new SearchResultAdapter(getApplicationContext(), entities);
						resultListView.setAdapter(adapter);
						resultListView.setVisibility(View.VISIBLE);
						searchResultLayout.setVisibility(View.VISIBLE);
						// Unlike a successful search, noContentLayout is shown together with the
						// list, so the recommended entries appear alongside the no-result notice.
						noContentLayout.setVisibility(View.VISIBLE);
						scrollview.setVisibility(View.GONE);
						loadingProgressLayout.dissLoadingView();
					}
				} else {
					loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
				}
			}
		});
	}

	TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Input made only of spaces counts as empty, so "   " keeps the delete icon hidden.
			String key = s.toString().trim();
			if (StringUtils.isEmpty(key)) {
				deleteKeyImage.setVisibility(View.GONE);
			} else {
				deleteKeyImage.setVisibility(View.VISIBLE);
			}
		}
	};

	View.OnKeyListener keyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Returning false below leaves the key event to the EditText's own handling.
			if (keyCode == 66) {//键盘回车键
				isSearchIdle = false;
				showLoadingState();
				// The trimmed text is sent even when it is empty.
				String keyword = keyEdit.getText().toString().trim();
				searchKeyword(keyword);
			}
			return false;
		}
	};

	/**
	 * 已发起过搜索时，按下输入框即重新显示搜索历史
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only a press after a search counts; before any search the history is already on screen
		// from initData. Reloading from HomeDataApi replaces the in-memory list with the stored
		// one, and returning false still lets the EditText handle the touch.
		if (event.getAction() == MotionEvent.ACTION_DOWN && !isSearchIdle) {
			searchHistory = HomeDataApi.getSearchHistory(getApplicationContext());
			scrollview.setBackgroundColor(getResources().getColor(R.color.transparent_background));
			showSearchHistory(searchHistory);
			showHistoryView();
		}
		return false;
	}

	/**
	 * 清除输入框中的内容
	 */
	@OnClick(R.id.zj_search_rgt_txt_delete)
	void clickSearchDeleteBtn() {
		// Clearing the text fires textWatcher, which hides the delete icon.
		keyEdit.setText("");
		keyEdit.requestFocus();
	}

	/**
	 * 取消当前搜索
	 */
	@OnClick(R.id.zj_search_rgt_txt_comeback)
	void clickComebackBtn() {
		CommonHelper.hintSoftKeyboard(this, keyEdit);
		finish();
	}

	/**
	 * 点击第一个热门词汇
	 */
	@OnClick(R.id.home_page_search_result_hot_text)
	void clickHotTextBtn() {
		// Searches whatever text the view holds, including a slot that loadHotKeys never filled.
		String key = hotKeyTxt.getText().toString().trim();
		startSearch(key);
	}

	/**
	 * 点击第二个热门词汇
	 */
	@OnClick(R.id.home_page_search_result_hot_text1)
	void clickHotText1Btn() {
		String key = hotKeyTxt1.getText().toString().trim();
		startSearch(key);
	}

	/**
	 * 点击第三个热门词汇
	 */
	@OnClick(R.id.home_page_search_result_hot_text2)
	void clickHotText2Btn() {
		String key = hotKeyTxt2.getText().toString().trim();
		startSearch(key);
	}

	/**
	 * 点击第四个热门词汇
	 */
	@OnClick(R.id.home_page_search_result_hot_text3)
	void clickHotText3Btn() {
		String key = hotKeyTxt3.getText().toString().trim();
		startSearch(key);
	}

	/**
	 * 点击第五个热门词汇
	 */
	@OnClick(R.id.home_page_search_result_hot_text4)
	void clickHotText4Btn() {
		String key = hotKeyTxt4.getText().toString().trim();
		startSearch(key);
	}

	/**
	 * searchKeyword is called before setText. Setting the text only updates the input and, through
	 * textWatcher, shows the delete icon; it starts no second search, because text changes never
	 * trigger one.
	 */
	private void startSearch(String key) {
		showLoadingState();
		isSearchIdle = false;
		searchKeyword(key);
		keyEdit.setText(key);
	}

	/**
	 * 显示用户之前的搜索记录
	 *
	 * @param searchHistory 搜索记录
	 */
	private void showSearchHistory(ArrayList<String> searchHistory) {
		// Rows are removed and rebuilt on every call, so the position stored in each row matches
		// its index in the list passed in. A null or empty list hides the layout, and otherwise a
		// clear row is appended after the entries.
		historyLayout.removeAllViews();
		if (ListUtils.isEmpty(searchHistory)) {
			historyLayout.setVisibility(View.GONE);
		} else {
			int size = ListUtils.getSize(searchHistory);
			for (int i = 0; i < size; i++) {
				View view = createHistoryItem(searchHistory.get(i), i);
				historyLayout.addView(view);
			}
			View deleteView = createClearItem();
			historyLayout.addView(deleteView);

			historyLayout.setVisibility(View.VISIBLE);
			scrollview.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 创建每一个搜索记录Item
	 *
	 * @param key      搜索词
	 * @param position 在搜索记录中的位置
	 * @return 搜索记录Item
	 */
	private View createHistoryItem(String key, int position) {
		View view = layoutInflater.inflate(R.layout.homepage_history_search_item, null);
		TextView titleView = (TextView) view.findViewById(R.id.homepage_history_search_item_title);
		FrameLayout deleteLayout = (FrameLayout) view.findViewById(R.id.homepage_history_search_item_framelayout);
		titleView.setText(StringUtils.getNoEmpty(key));
		// Each row gets two listeners sharing its index: the title searches that entry and the
		// frame deletes it.
		titleView.setOnClickListener(new HistoryClickListener(position, ACTION_SEARCH_HISTORY));
		deleteLayout.setOnClickListener(new HistoryClickListener(position, ACTION_DELETE_HISTORY));
		return view;
	}

	/**
	 * 创建清除搜索历史Item
	 *
	 * @return 清除搜索历史Item
	 */
	private View createClearItem() {
		View view = layoutInflater.inflate(R.layout.homepage_search_result_clean_item, null);
		view.setOnClickListener(new HistoryClickListener(ACTION_SHOW_CLEAR_DIALOG));
		return view;
	}

	/**
	 * 显示用户搜索历史Layout
	 */
	private void showHistoryView() {
		// Unlike the loading state, this keeps the results list visible, while the hot keywords
		// stay hidden.
		historyLayout.setVisibility(View.VISIBLE);
		hotKeyLayout.setVisibility(View.GONE);
		scrollview.setVisibility(View.VISIBLE);
		resultListView.setVisibility(View.VISIBLE);
		searchResultLayout.setVisibility(View.VISIBLE);
		noContentLayout.setVisibility(View.GONE);
		loadingProgressLayout.dissLoadingView();
	}

	private void showLoadingState() {
		loadingProgressLayout.showLoadingView();
		historyLayout.setVisibility(View.GONE);
		hotKeyLayout.setVisibility(View.GONE);
		scrollview.setVisibility(View.GONE);
		resultListView.setVisibility(View.GONE);
		searchResultLayout.setVisibility(View.GONE);
		noContentLayout.setVisibility(View.GONE);
	}

	/**
	 * 点击搜索结果Item
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SearchResultEntity entity = (SearchResultEntity) parent.getItemAtPosition(position);
		if (entity == null) {
			return;
		}
		String type = entity.getType();
		if (!StringUtils.isEmpty(type)) {
			Intent intent = null;
			// The type string is parsed as an integer. Type 1 opens BusinessCircleDetailActivity
			// with sq_id, type 2 opens OwnerCircleDetailActivity with serviceId, flag "main" and
			// title, type 3 opens PropertyHomePageDetailActivity with the entry's content, and
			// type 4 opens PropertyGoodsDetailActivity with pid, appId and flag 0. Any other
			// number leaves intent null, so nothing opens.
			switch (Integer.parseInt(type)) {
				case 2:
					intent = new Intent(getApplicationContext(), OwnerCircleDetailActivity.class);
					intent.putExtra("serviceId", entity.getRow_id());
					intent.putExtra("flag", "main");
					intent.putExtra("title", entity.getName());
					break;
				case 1:
					intent = new Intent(getApplicationContext(), BusinessCircleDetailActivity.class);
					intent.putExtra("sq_id", entity.getRow_id());
					break;
				case 3:
					intent = new Intent(getApplicationContext(), PropertyHomePageDetailActivity.class);
					intent.putExtra("type", "content");
					intent.putExtra("content", entity.getContent());
					break;
				case 4:
					intent = new Intent(getApplicationContext(), PropertyGoodsDetailActivity.class);
					intent.putExtra("pid", entity.getRow_id());
					intent.putExtra("appId", entity.getApp_id());
					LogUtils.e("appId:" + entity.getApp_id());
					intent.putExtra("flag", 0);
					break;
			}
			if (intent != null) {
				startActivity(intent);
			}
		}
	}

	/**
	 * 点击历史搜索条目
	 */
	class HistoryClickListener implements View.OnClickListener {
		/**
		 * Stays 0 for listeners made with the one-argument constructor, whose actions never read
		 * it.
		 */
		private int position;
		private int action;//操作的动作

		public HistoryClickListener(int action) {
			this.action = action;
		}

		/**
		 * Delegates to the one-argument constructor, then stores the row index.
		 */
		public HistoryClickListener(int position, int action) {
			this(action);
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			switch (action) {
				case ACTION_DELETE_HISTORY:
					// Removes the entry by index; the rebuild that follows gives the remaining
					// rows fresh positions, so later clicks still match their entries.
					searchHistory.remove(position);
					HomeDataApi.saveSearchHistory(getApplicationContext(), searchHistory);
					showSearchHistory(searchHistory);
					break;
				case ACTION_SEARCH_HISTORY:
					CommonHelper.hintSoftKeyboard(HomepageSearchResultActivity.this, keyEdit);
					// The stored entry is put into the input and read back trimmed, so the search
					// uses exactly what the input shows; the keyboard is hidden first.
					keyEdit.setText(searchHistory.get(position));
					showLoadingState();
					isSearchIdle = false;
					String keyword = keyEdit.getText().toString().trim();
					searchKeyword(keyword);
					break;
				case ACTION_SHOW_CLEAR_DIALOG:
					// The dialog is kept in clearDialog so the confirm branch can dismiss it;
					// PubAlert receives a listener whose action is ACTION_CONFIRM_CLEAR.
					clearDialog = PubAlert.showExitDialog(HomepageSearchResultActivity.this, "", "是否清除搜索记录？", "确定", "取消",
							new HistoryClickListener(ACTION_CONFIRM_CLEAR));
					break;
				case ACTION_CONFIRM_CLEAR:
					if (clearDialog != null) {
						clearDialog.dismiss();
					}
					// The shared list is emptied in place and the empty list is saved, so
					// showSearchHistory then hides the history layout.
					searchHistory.clear();
					HomeDataApi.saveSearchHistory(getApplicationContext(), searchHistory);
					showSearchHistory(searchHistory);
					break;
			}
		}
	}
}
