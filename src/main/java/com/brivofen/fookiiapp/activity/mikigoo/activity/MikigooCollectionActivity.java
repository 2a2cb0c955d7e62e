/*
 * Shows the signed-in user's favorited goods in a pull-to-refresh list, with select-all and batch
 * delete. onStart, onRefresh and onLoadMore each set loadType and pageOffset and then call
 * loadCollections. Its callback reads those same two fields to decide whether to replace the list
 * through showCollections or append to the adapter through appendCollections. Deletion reads the
 * selected ids from the adapter, asks for confirmation, posts them to the server, and on success
 * reloads from offset zero as an initial load. setButtonSate and setDeleteButtonState are public
 * hooks that sync the select-all box and the delete button with a state passed in.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.config.ServerHosts;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.adapter.MikigooCollectionAdapter;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.GoodsEntity;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.ListUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.view.PubAlert;
import com.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 收藏页面.
 * 
 */
public class MikigooCollectionActivity extends BaseActivity implements XListView.IXListViewListener {
    
    /**
     * ButterKnife fills these view fields in findView through the generated binder and clears them
     * in onDestroy, so they are null before bind and after unbind.
     */
    @Bind(R.id.ecom_collection_loading_view)
    LoadingProgressLayout loadingProgressLayout;
    
    @Bind(R.id.pub_rgt_img_center_title)
    TextView title;
    
    @Bind(R.id.ecom_collection_listView)
    XListView mListView;
    
    @Bind(R.id.ecom_collection_allcheck)
    CheckBox allCheck;
    
    @Bind(R.id.ecom_collection_del)
    TextView delTv;
    
    /**
     * 当前列表数据的适配器
     */
    private MikigooCollectionAdapter adapter;
    
    /**
     * setButtonSate handles these select states: only STATE_SELECT_ALL checks the select-all box,
     * while the partial and deselect states both uncheck it.
     */
    private static final int STATE_SELECT_ALL = 1;
    private static final int STATE_SELECT_PARTIAL = 2;
    private static final int STATE_DESELECT_ALL = 3;
    
    /**
     * 当前分页偏移
     */
    private int pageOffset;
    
    /**
     * 数据加载类型
     */
    private int loadType;// 0-初始化加载，1-刷新，2-追加
    
    /**
     * Kept in a field so the confirm button's listener can dismiss the dialog it belongs to.
     */
    private Dialog deleteDialog;
    
    /**
     *  收藏id.
     */
    private String favoriteId;
    
    /**
     * Only inflates the layout; binding, the title and the listeners are set in the findView,
     * initData and setListener overrides.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ecom_collection);
        
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base class's destroy has run.
        ButterKnife.unbind(this);
        adapter = null;
        System.gc();
    }
    
    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }
    
    @Override
    protected void initData() {
        title.setText("我的收藏");
    }
    
    /**
     * Because the load starts in onStart, the list reloads from the first page, behind the loading
     * view, every time the screen becomes visible again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        
        // 加载收藏
        this.loadingProgressLayout.showLoadingView();
        this.loadType = 0;
        this.pageOffset = 0;
        this.loadCollections();
    }
    
    @Override
    protected void setListener() {
        this.mListView.setXListViewListener(this);
        this.mListView.setOnItemClickListener(itemClickListener);
    }

    /**
     * 收藏点击
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // 收藏点击
            GoodsEntity goodsEntity = (GoodsEntity) parent.getItemAtPosition(position + 1);
            if (goodsEntity != null) {
                // The detail URL adds pid, sku_no and the current access token to the configured
                // product base URL, and the first separator added is '&'.
                String webUrl = ServerHosts.productWebUrl + "&pid=" + goodsEntity.pid + "&sku_no=" + goodsEntity.sku_no + "&session_id=" + LoginApi.getAccessToken();
                Intent intent = new Intent(MikigooCollectionActivity.this, MikigooGoodsWebDetailActivity.class);
                intent.putExtra("url", webUrl);
                startActivity(intent);
            }
        }
    };
    
    @OnClick(R.id.pub_rgt_img_left_layout)
    void clickComebackBtn() {
        finish();
    }

    /**
     * activity resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "美国生活馆我的收藏页");
    }

    /**
     * activity pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "美国生活馆我的收藏页");
    }

    /**
     * 全选
     */
    @OnClick(R.id.ecom_collection_allcheck)
    void clickAllCheckBtn() {
        // Does nothing until a non-empty load has created the adapter; showCollections sets it
        // back to null on an empty result.
        if (adapter != null) {
            // The checkbox has already toggled when the click arrives, so isChecked gives the new
            // state: checked selects every row, unchecked resets the selection through initState.
            if (allCheck.isChecked()) {
                allCheck.setChecked(true);
                adapter.checkAll();
                adapter.notifyDataSetChanged();
            } else {
                allCheck.setChecked(false);
                adapter.initState();
                adapter.notifyDataSetChanged();
            }
        }
    }
    
    /**
     * 删除收藏
     */
    @OnClick(R.id.ecom_collection_del)
    void clickCollectionDelBtn() {
        
        // 批量删除收藏
        if (!CommonHelper.isFastDoubleClick() && adapter != null) {
            // deleteGoods is called here only to test for an empty selection; the confirm handler
            // calls it again, so the ids sent are those selected when the user confirms.
            String selectedGoods = adapter.deleteGoods();
            if (!selectedGoods.equals("")) {
                deleteDialog = PubAlert.showExitAlert(this, "提醒", "确定要删除选中的商品吗？", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deleteDialog != null) {
                            deleteDialog.dismiss();
                        }
                        if (adapter != null) {
                            // The string returned by deleteGoods becomes the fav_id parameter of
                            // the delete request.
                            favoriteId = adapter.deleteGoods();
                            cancelFavorite();
                        }
                    }
                });
            } else {
                CustomToast.showToast(getApplicationContext(), "请选择要删除的收藏商品", false);
            }
        }
    }
    
    /**
     * Maps a selection state to the select-all checkbox; any other value leaves it unchanged.
     */
    public void setButtonSate(int state) {
        switch (state) {
        case STATE_SELECT_ALL:
            allCheck.setChecked(true);
            break;
        case STATE_SELECT_PARTIAL:
            allCheck.setChecked(false);
            break;
        case STATE_DESELECT_ALL:
            allCheck.setChecked(false);
            break;
        default:
            break;
        }
    }
    
    /**
     * The delete button is shown when at least one entry in the map is true, and hidden for an
     * empty map or one with only false values.
     */
    public void setDeleteButtonState(HashMap<Integer, Boolean> selectedHashMap) {
        if (selectedHashMap.containsValue(true)) {
            delTv.setVisibility(View.VISIBLE);
        } else {
            delTv.setVisibility(View.GONE);
        }
    }
    
    /**
     * Refresh restarts from offset 0; loadType 1 makes the callback replace the list and stop the
     * refresh header instead of showing the full-screen error or empty view.
     */
    @Override
    public void onRefresh() {
        loadType = 1;
        pageOffset = 0;
        loadCollections();
    }
    
    @Override
    public void onLoadMore() {
        loadType = 2;
        // The offset moves forward one page before the request, and onError moves it back by
        // PAGE_SIZE, so a failed load-more leaves the offset where it was.
        this.pageOffset += CommonHelper.PAGE_SIZE;
        loadCollections();
    }
    
    /**
     * 加载收藏.
     */
    private void loadCollections() {
        
        ApiParams params = new ApiParams();
        params.append("session_id", LoginApi.getAccessToken()); // accessToken
        params.append("location_count", this.pageOffset + ""); // offset
        params.append("count", "20");// count
        // A random value makes each request's query string unique.
        params.append("radom", Math.random() + "");
        
        HttpUtils.get(this, ServerHosts.userFavListUrl, params, new HttpResultCallBack() {
            
            @Override
            public void onError(Call call, Exception e) {
                
                // Cancelled calls return without touching the views or the offset.
                if (call.isCanceled()) {
                    return;
                }
                
                // 加载失败
                if (loadType == 0) {
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                } else if (loadType == 1) {
                    mListView.stopRefresh();
                } else {
                    pageOffset -= CommonHelper.PAGE_SIZE;
                    mListView.stopLoadMore();
                }
                
                // 网络情况
                CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
            }
            
            @Override
            public void onResponse(HttpResultEntity result) {
                
                // 解析收藏商品
                ArrayList<GoodsEntity> goods = null;
                // A null result or a false state leaves goods null and still goes through
                // onResponse rather than onError, so the offset is not rolled back.
                if (result != null && result.state) {
                    goods = result.getEntitys(GoodsEntity.class);
                }
                
                // 前端控制分页
                int goodsCount = ListUtils.getSize(goods);
                // Load-more stays enabled only when the page came back with at least PAGE_SIZE
                // items; a shorter page is taken as the last one.
                mListView.setPullLoadEnable(goodsCount >= CommonHelper.PAGE_SIZE);
                
                // 显示数据，初始加载，刷新加载
                if (loadType == 0 || loadType == 1) {
                    showCollections(goods);
                    return;
                }
                
                // 追加数据
                appendCollections(goods);
            }
        });
    }
    
    /**
     * 显示收藏.
     * 
     * @param goods
     */
    private void showCollections(ArrayList<GoodsEntity> goods) {
        
        // Cleared first so an empty result leaves no adapter, which also makes the select-all and
        // delete handlers do nothing until data arrives.
        this.adapter = null;
        if (!ListUtils.isEmpty(goods)) {
            MikigooCollectionActivity.this.adapter = new MikigooCollectionAdapter(MikigooCollectionActivity.this, goods);
            this.mListView.setAdapter(this.adapter);
            this.loadingProgressLayout.dissLoadingView();
            this.mListView.stopRefresh();
        } else {
            // 无数据
            this.mListView.setAdapter(null);
            // An empty initial load shows the no-collection view; an empty refresh only closes the
            // refresh header and leaves the list blank.
            if (loadType == 0) {
                this.loadingProgressLayout.showNoDataView(R.string.no_collection_goods, R.drawable.icon_for_mikigoo_no_collection);
            } else {
                this.mListView.stopRefresh();
            }
        }
    }
    
    /**
     * 追加收藏.
     * 
     * @param goods
     */
    private void appendCollections(ArrayList<GoodsEntity> goods) {
        
        if (!ListUtils.isEmpty(goods)) {
            // Relies on the adapter that showCollections created for an earlier non-empty page.
            this.adapter.addData(goods);
            this.adapter.notifyDataSetChanged();
        }
        // Runs whether or not goods came back, so the load-more footer is closed either way.
        mListView.stopLoadMore();
    }
    
    /**
     * 取消收藏
     */
    private void cancelFavorite() {
        
        ApiParams params = new ApiParams();
        params.append("session_id", LoginApi.getAccessToken());
        // favoriteId holds the string taken from adapter.deleteGoods when the user confirmed.
        params.append("fav_id", this.favoriteId);
        HttpUtils.post(this, ServerHosts.delUserFavUrl, params, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                
                if (call.isCanceled()) {
                    return;
                }
                
                CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
            }
            
            @Override
            public void onResponse(HttpResultEntity result) {
                
                if (result != null) {
                    boolean state = result.state;
                    String msg;
                    
                    // On success the list reloads as an initial load from offset 0, so an empty
                    // result afterwards shows the no-collection view. The toast shows the server's
                    // data text on success and errMsg on failure.
                    if (state) {
                        msg = result.data;
                        loadType = 0;
                        pageOffset = 0;
                        loadCollections();
                    } else {
                        msg = result.errMsg;
                    }
                    
                    CustomToast.showToast(getApplicationContext(), msg, state);
                } else {
                    // A null result gets a fixed failure message.
                    CustomToast.showToast(getApplicationContext(), "取消失败!", false);
                }
            }
        });
    }
}
