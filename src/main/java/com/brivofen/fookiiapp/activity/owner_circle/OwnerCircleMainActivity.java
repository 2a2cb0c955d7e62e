/*
 * Shows a paged, searchable, category-filtered list of owner-circle posts, with links to publish,
 * log in and open a post's detail. The first load, search, category choice, pull-to-refresh and
 * load-more each set the shared fields pageMode, pageOffset, searchKeyword and categoryId, then
 * call loadOwnerCircles. Its callback routes into onMainResult, which refreshes the category list
 * and the load-more switch. It then replaces the list for modes 0 and 1 or hands the page to the
 * adapter for mode 2. Both the request and the callback read the shared fields, so they must be
 * set before loadOwnerCircles is called.
 */
package com.brivofen.fookiiapp.activity.owner_circle;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.adapter.OwnerCircleAdapter;
import com.brivofen.fookiiapp.adapter.PopListAdapter;
import com.brivofen.fookiiapp.api.HomeDataApi;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.api.OwnerCircleApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.OwnerCircleEntity;
import com.brivofen.fookiiapp.entity.OwnerCircleMainEntity;
import com.brivofen.fookiiapp.entity.OwnerCircleTypeEntity;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.NetUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 业主商圈主页
 */
public class OwnerCircleMainActivity extends BaseActivity implements XListView.IXListViewListener {

    @Bind(R.id.zj_search_rgt_txt_edit)
    EditText searchEdit;
    @Bind(R.id.zj_search_rgt_txt_delete)
    ImageView delImg;
    @Bind(R.id.zj_search_right_txt_function)
    TextView rightTxt;
    @Bind(R.id.ownercircle_category_text)
    TextView categoryTv;
    @Bind(R.id.fookiiapp_ownercircle_main_listview)
    XListView mListView;//列表(包括搜索)
    @Bind(R.id.owner_circle_main_laoding_layout)
    LoadingProgressLayout loadingProgressLayout;//加载的状态
    @Bind(R.id.ownercircle_main_type_layout)
    LinearLayout typeLayout;//分类布局
    /**
     * Rebuilt by every non-empty full load; while it is null, appendList drops incoming pages.
     */
    private OwnerCircleAdapter adapter;
    private PopupWindow categoryPopup;//弹出的分类
    /**
     * Replaced by each successful response and read by the category popup to build its names and
     * map a chosen name back to an id.
     */
    ArrayList<OwnerCircleTypeEntity> typeList;
    /**
     * Sent as the request offset; it is reset to 0 for a new search, a category change and a
     * refresh, and raised by onLoadMore.
     */
    private int pageOffset = 0;//偏移量
    /**
     * Read when the response or error arrives, not when the request is sent, so whatever mode is
     * current at that moment decides how the result is shown.
     */
    private int pageMode;//页面模式(0,加载;1,下拉刷新;2,上拉加载)
    private String searchKeyword = "";//搜索关键字
    /**
     * An empty string means no category filter, which is the "全部" choice.
     */
    private String categoryId = "";//分类id

    @Override
    protected void findView() {
        // Every @Bind field stays null until this runs, so initData and setListener rely on it
        // having run first.
        ButterKnife.bind(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fookiiapp_ownercircle_main_layout);
    }

    @Override
    protected void initData() {
        // The first load starts in mode 0 with offset 0 and an empty keyword and category, behind
        // the full-screen loading view.
        categoryTv.setText("全部");
        searchEdit.requestFocus();
        rightTxt.setText("发布");
        rightTxt.setVisibility(View.VISIBLE);
        loadingProgressLayout.showLoadingView();
        pageMode = 0;
        loadOwnerCircles();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause, so that the time on
        // this page is paired up.
        StatService.onPageStart(this, "业主商圈主页");
        CollectionDao.onResume(15);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "业主商圈主页");
        CollectionDao.onPause(15);
    }

    private void onMainResult(HttpResultEntity result) {
        OwnerCircleMainEntity mainEntity;
        ArrayList<OwnerCircleEntity> list = null;
        // A null result, a failed state or an empty entity leaves list null; that turns load-more
        // off and takes the empty-list branch below.
        if (result != null && result.state) {
            mainEntity = (OwnerCircleMainEntity) result.getEntity(OwnerCircleMainEntity.class);
            if (mainEntity != null) {
                typeList = mainEntity.type_list;
                if (ListUtils.isEmpty(typeList)) {
                    typeLayout.setVisibility(View.GONE);
                } else {
                    typeLayout.setVisibility(View.VISIBLE);
                }
                list = mainEntity.list;
            }
        }
        int listSize = ListUtils.getSize(list);
        // A full page, for example PAGE_SIZE rows, enables load-more, while a short page (say 7
        // rows) disables it. A final page of exactly PAGE_SIZE rows therefore costs one extra,
        // empty request.
        if (listSize >= CommonHelper.PAGE_SIZE) {// 可以上拉加载更多
            mListView.setPullLoadEnable(true);
        } else {// 如果加载完所有数据
            mListView.setPullLoadEnable(false);
        }
        // Initial loads and refreshes replace the list; only mode 2 adds to it.
        if (pageMode == 1 || pageMode == 0) {
            showList(list);
        } else {
            appendList(list);
        }
    }

    /**
     * 显示列表
     *
     */
    private void showList(ArrayList<OwnerCircleEntity> list) {
        if (!ListUtils.isEmpty(list)) {
            // A new adapter is built from this page alone, so rows from earlier pages are dropped.
            adapter = new OwnerCircleAdapter(getApplicationContext(), list);
            mListView.setAdapter(adapter);
            mListView.stopRefresh();
            loadingProgressLayout.dissLoadingView();
        } else {
            // An empty first load shows the no-content view over the list. An empty refresh only
            // stops the spinner and keeps the old rows.
            if (pageMode == 0)
                loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
            else
                mListView.stopRefresh();
        }
    }


    private void appendList(ArrayList<OwnerCircleEntity> list) {
        // The page is handed to the existing adapter through setData.
        if (adapter != null && !ListUtils.isEmpty(list)) {
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
        // Runs even when nothing was added, so the load-more footer always stops.
        mListView.stopLoadMore();
    }

    /**
     * 加载业主商圈的主页面
     */
    private void loadOwnerCircles() {
        String appId = HomeDataApi.getAppId();
        String corpId = HomeDataApi.getCorpId();
        String communityId = HomeDataApi.getCommunityId();
        OwnerCircleApi api = new OwnerCircleApi();
        // The filter, keyword and offset are captured as they stand at call time.
        api.getOwnerCircleList(this, appId, corpId, communityId, categoryId, searchKeyword, pageOffset, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A canceled call changes nothing on screen and shows no toast.
                if (!call.isCanceled()) {
                    if (pageMode == 0)
                        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                    else if (pageMode == 1)
                        mListView.stopRefresh();
                    else {
                        // Example: if onLoadMore raised the offset to twice PAGE_SIZE and the
                        // request fails, it drops back to PAGE_SIZE, so the next pull asks for the
                        // same page again.
                        pageOffset -= CommonHelper.PAGE_SIZE;
                        mListView.stopLoadMore();
                    }
                    CustomToast.showToast(getApplicationContext(), CommonHelper.getStr(R.string.net_error_msg), false);
                }
            }

            @Override
            public void onResponse(HttpResultEntity result) {
                onMainResult(result);
            }
        });
    }

    @Override
    protected void setListener() {
        searchEdit.addTextChangedListener(searchTextWatcher);
        searchEdit.setOnEditorActionListener(editorActionListener);
        mListView.setOnItemClickListener(itemClickListener);
        // Registers this activity so that XListView calls onRefresh and onLoadMore.
        mListView.setXListViewListener(this);
    }

    @OnClick(R.id.ownercircle_category_text)
    void clickCategoryBtn(View view) {
        showCategoryPopup(view);
    }

    @OnClick(R.id.zj_search_rgt_txt_comeback)
    void clickSearchBtn() {
        System.gc();
        // The keyboard tied to searchEdit is hidden before the screen closes.
        CommonHelper.hintSoftKeyboard(OwnerCircleMainActivity.this, searchEdit);
        finish();
    }

    /**
     * 弹出发布
     */
    @OnClick(R.id.zj_search_right_txt_function)
    void clickSearchRightBtn() {
        // Any non-empty access token counts as logged in; without one the user is sent to the
        // password login screen instead of the publish screen.
        boolean isLogin = !StringUtils.isEmpty(LoginApi.getAccessToken());
        if (isLogin) {
            IntentUtil.startActivity(OwnerCircleMainActivity.this, OwnerCirclePublishActivity.class);
        } else {
            IntentUtil.startActivity(OwnerCircleMainActivity.this, LoginByPasswordActivity.class);
        }
    }


    /**
     * 删除搜索框的内容
     */
    @OnClick(R.id.zj_search_rgt_txt_delete)
    void clickSearchEditDeleteBtn() {
        // Clearing the box does not reload the list; the empty keyword is only used by the next
        // load. The text watcher then hides this button.
        searchEdit.setText("");
        searchKeyword = "";
    }

    /**
     * 点击发布
     */
    @OnClick(R.id.ownercircle_publish_text)
    void clickPublishBtn() {
        // Unlike clickSearchRightBtn, this opens the publish screen without checking for an access
        // token.
        IntentUtil.startActivity(OwnerCircleMainActivity.this,
                OwnerCirclePublishActivity.class);
    }

    /**
     * 搜索点击监听
     */
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The search IME action arrives with a null event, hence the null check; a hardware
            // Enter key is matched through the event instead.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                CommonHelper.hideSoftInput(OwnerCircleMainActivity.this,
                        OwnerCircleMainActivity.this.getCurrentFocus().getWindowToken());
                // While offline, only a toast is shown, and the current list and all state stay
                // unchanged.
                if (!NetUtil.isConnectInternet(OwnerCircleMainActivity.this)) {
                    CustomToast.showToast(OwnerCircleMainActivity.this.getApplicationContext(),
                            R.string.net_error_msg, false);
                } else {
                    // A new search restarts at offset 0 in mode 0, so the result replaces the list
                    // behind the full loading view.
                    searchKeyword = searchEdit.getText().toString().trim();
                    loadingProgressLayout.showLoadingView();
                    pageOffset = 0;
                    pageMode = 0;
                    loadOwnerCircles();
                }
            }
            // Returning false lets the default editor action handling also run.
            return false;
        }
    };
    /**
     * 搜索框监听
     */
    TextWatcher searchTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 根据编辑框是否为空来设置删除按钮的可见性
            if (!StringUtils.isEmpty(s.toString().trim())) {
                // The text is trimmed first, so whitespace-only input still hides the delete
                // button.
                delImg.setVisibility(View.VISIBLE);
            } else {
                delImg.setVisibility(View.GONE);
            }
        }
    };


    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            int realPos = position + 1;
            OwnerCircleEntity entity = (OwnerCircleEntity)parent.getItemAtPosition(realPos);
            Intent intent = new Intent(OwnerCircleMainActivity.this, OwnerCircleDetailActivity.class);
            intent.putExtra("flag", "main");
            // The detail screen receives the post's sq_id as serviceId and its title, with flag
            // "main".
            intent.putExtra("serviceId", entity.sq_id);
            intent.putExtra("title", entity.title);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    };

    /**
     * 点击类别
     */
    private void showCategoryPopup(View v) {
        final ArrayList<String> names = new ArrayList<>();//存放名称
        // Index 0 is always "全部", so popup row i + 1 corresponds to typeList entry i.
        names.add("全部");
        int size = ListUtils.getSize(typeList);
        for (int i = 0; i < size; i++) {
            names.add(typeList.get(i).getType_name());
        }
        AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                if (categoryPopup != null && categoryPopup.isShowing()) {
                    categoryPopup.dismiss();
                }
                // Clearing the adapter means a load-more response still in flight cannot add rows
                // to the old list; the mode 0 load below builds a fresh one.
                adapter = null;
                pageOffset = 0;
                String name = names.get(position);
                // "全部" clears the filter; any other name is matched against typeList, and if two
                // types share a name the last match sets categoryId.
                if (name.equals("全部")) {
                    categoryId = "";
                    name = "全部";
                } else {
                    for (int i = 0; i < typeList.size(); i++) {
                        if (name.equals(typeList.get(i).getType_name())) {
                            name = typeList.get(i).getType_name();
                            categoryId = typeList.get(i).getType_id();
                        }
                    }
                }
                categoryTv.setText(name);
                // The category change keeps the typed keyword, unlike refresh.
                searchKeyword = searchEdit.getText().toString().trim();
                pageMode = 0;
                loadOwnerCircles();
            }
        };
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View contentView = inflater.inflate(R.layout.pop_list_layout, null);
        ListView listView = (ListView) contentView.findViewById(R.id.pop_listview);
        listView.setSelector(R.drawable.pop_list_item_bg);
        listView.setOnItemClickListener(itemListener);
        PopListAdapter adapter = new PopListAdapter(this, names);
        listView.setAdapter(adapter);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int height;
        // With fewer than 5 rows the popup wraps its content; with more, it is fixed at 270dp and
        // the list scrolls.
        if (ListUtils.getSize(names) < 5) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            height = CommonHelper.dip2px(getApplicationContext(), 270.0F);
        }
        // The popup is as wide as the category label it drops from.
        categoryPopup = new PopupWindow(contentView, categoryTv.getWidth(), height);
        categoryPopup.setOutsideTouchable(true);
        categoryPopup.setFocusable(true);
        // PopupWindow needs a background drawable on many platform levels before outside touches
        // and the back key will dismiss it.
        categoryPopup.setBackgroundDrawable(new BitmapDrawable());
        // The y offset of -30 pixels raises the popup to overlap the bottom of the label.
        categoryPopup.showAsDropDown(categoryTv, 0, -30);
        categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh also clears the search text and keyword, but keeps the selected category.
        pageMode = 1;
        pageOffset = 0;
        searchEdit.setText("");
        searchKeyword = "";
        loadOwnerCircles();
    }

    @Override
    public void onLoadMore() {
        // Mode 2 makes the response append to the list and lets a failed request undo the offset
        // step below.
        pageMode = 2;
        // Offsets go 0, 20, 40, and so on. A failed load rolls it back.
        pageOffset += CommonHelper.PAGE_SIZE;
        loadOwnerCircles();
    }
}
