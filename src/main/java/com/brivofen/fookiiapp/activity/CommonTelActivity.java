/*
 * Shows a paged list of common phone numbers for the user's community and lets the user move a
 * chosen entry up the order. initData reads the token and ids, then loadCommonTelList fetches one
 * page at pageOffset, and its callback hands the entries to onListLoaded. onListLoaded rebuilds
 * the adapter for an initial load or a refresh, and appends to it for a load-more. loadMode,
 * pageOffset and commonTelAdapter are shared by all these steps, so each caller sets the offset
 * and mode before it starts a request.
 */
package com.brivofen.fookiiapp.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.adapter.CommonTelAdapter;
import com.brivofen.fookiiapp.api.CommunityInfoApi;
import com.brivofen.fookiiapp.api.HomeDataApi;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.CommonTelEntity;
import com.brivofen.fookiiapp.entity.ConvenientEntity;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

/**
 *  [常用电话主页 Activity]
 */
public class CommonTelActivity extends BaseActivity implements XListView.IXListViewListener{

    //加载控的加载层布局
    @Bind(R.id.common_tel_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    //返回布局
    @Bind(R.id.pub_rgt_img_left_layout)
    RelativeLayout comebackLayout;
    //listView控件
    @Bind(R.id.common_tel_listview)
    XListView listView;
    //标题文本
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleText;
    //用于显示常用电话详情的适配器
    private CommonTelAdapter commonTelAdapter;
    //页面偏移量
    private int pageOffset = 0;
    //用户登录的令牌
    private String accessToken;
    //应用ID
    private String appId;
    //集团的id
    private String corpId = "";
    //社区的id
    private String communityId = "";
    //用于进度条显示
    private ProgressDialog progressDialog;
    /**
     * Never changed in this class, so an empty first page always shows the no-content image; the
     * value is also passed to each new adapter.
     */
    private String searchKeyword = ""; // 用于区分搜索与正常页面显示
    /**
     * Read again when a response arrives, so a later refresh or load-more changes how an earlier,
     * still pending response is handled.
     */
    private int loadMode; // 0初始加载，1刷新，2加载更多

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_tel_layout);

    }

    @Override
    protected void findView() {
        //黄牛刀类库
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleText.setText("常用电话");// 界面标题

        // The loading view covers the list until the first page arrives; refreshList then hides it
        // or swaps in the no-content image.
        loadingProgressLayout.showLoadingView();
        // Read only here; every later request in this class reuses these values rather than asking
        // for them again.
        accessToken = LoginApi.getAccessToken();
        appId =  HomeDataApi.getAppId();
        corpId = HomeDataApi.getCorpId();
        communityId = HomeDataApi.getCommunityId();
        loadMode = 0;
        loadCommonTelList();
    }

    @Override
    protected void setListener() {
        listView.setXListViewListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and page end use the same page name in onResume and onPause, so the
        // statistics service can pair them.
        StatService.onPageStart(this, "常用电话主页");
        CollectionDao.onResume(7);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "常用电话主页");
        CollectionDao.onPause(7);
    }

    /**
     * 上传新的常用电话序列号
     */
    public void uploadNewTelSort(int sort){
        // Without a token the upload is skipped and the login screen opens instead; either
        // callback of submitTelSort dismisses the dialog shown here.
        if (!StringUtils.isEmpty(accessToken) ){
            progressDialog = CommonHelper.showDialog(CommonTelActivity.this, "", "正在提交数据...");
            submitTelSort(sort);
        }else{
            IntentUtil.startActivity(CommonTelActivity.this, LoginByPasswordActivity.class);
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from a launched screen triggers a reload, done like a
        // pull-to-refresh from the first page.
        if (resultCode == Activity.RESULT_OK){
            onRefresh();
        }
    }

    /**
     *  【返回布局点击事件】
     *
     */
    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick(){
        CommonTelActivity.this.finish();
    }

    // 刷新
    @Override
    public void onRefresh() {
        // Goes back to the first page. Dropping the adapter means appendToList ignores any
        // load-more rows that arrive before refreshList builds a new adapter.
        pageOffset = 0;
        loadMode = 1;
        commonTelAdapter = null;
        loadCommonTelList();
    }

    // 加载更多
    @Override
    public void onLoadMore() {
        // Moves forward one page before the request. If this load-more fails, the error handler
        // steps back by PAGE_SIZE so a retry asks for the same page; with a page size of 20, the
        // offset goes 0 to 20 and back to 0.
        pageOffset += CommonHelper.PAGE_SIZE;
        loadMode = 2;
        loadCommonTelList();
    }

    /**
     *  [加载常用电话列表]
     */
    private void loadCommonTelList() {
        // Captures the mode at request time, because loadMode may change before the callback runs.
        final int requestMode = loadMode;
        new CommunityInfoApi().getCommonTelList(
                getApplicationContext(),
                accessToken,
                corpId,
                communityId,
                pageOffset,
                new HttpResultCallBack() {

            @Override
            public void onError(Call call, Exception e2) {
                // A cancelled call leaves the screen untouched.
                if(call.isCanceled())return;
                // The widget that gets reset depends on the current mode: the initial load shows
                // the no-network image, a refresh stops the pull header, and a load-more stops the
                // footer.
                if(loadMode == 0){
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                }else if(loadMode == 1){
                    listView.stopRefresh();
                }else{
                    if(requestMode == 2){
                        pageOffset -= CommonHelper.PAGE_SIZE;
                    }
                    listView.stopLoadMore();
                }
                CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
            }

            @Override
            public void onResponse(HttpResultEntity result) {
                // A load-more response that arrives after a refresh or a new initial load has
                // begun only closes the footer, so stale rows are not appended to the fresh list.
                if(requestMode == 2 && loadMode != 2){
                    listView.stopLoadMore();
                    return;
                }
                CommonTelEntity telEntity = (CommonTelEntity) result.getEntity(CommonTelEntity.class);
                // If the entity is missing, list stays null and is passed on as null.
                ArrayList<ConvenientEntity> list = null;
                if(telEntity != null){
                    list = telEntity.list;
                }
                onListLoaded(list);
            }
        });
    }

    /**
     * [提交优先显示的常用电话序列]
     */
    private void submitTelSort(int sort) {
        // The new position is sent as a string, and appId is sent only with this request, not with
        // the list loads.
        new CommunityInfoApi().setTelCommon(getApplicationContext(), accessToken,corpId, communityId, appId,""+sort, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if(progressDialog != null){
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onResponse(HttpResultEntity result) {
                if(progressDialog != null){
                    progressDialog.dismiss();
                }
                // A null result only dismisses the dialog and shows no message.
                if (result!=null){
                    if(result.state){
                        // On success the list reloads from the first page in initial mode, so
                        // refreshList replaces the whole adapter with the new order.
                        pageOffset = 0;
                        loadMode = 0;
                        CustomToast.showToast(getApplicationContext(), result.data, true);
                        loadCommonTelList();//加载新数据
                    }else{
                        CustomToast.showToast(getApplicationContext(), result.errMsg, false);
                    }
                }
            }
        });
    }


    // 加载完成
    private void onListLoaded(ArrayList<ConvenientEntity> list){
        int loadSize = ListUtils.getSize(list);
        // A full page means more may follow, so pull-up loading stays enabled; a short page, for
        // example 7 entries with a page size of 20, turns it off.
        listView.setPullLoadEnable(loadSize >= CommonHelper.PAGE_SIZE); // 设置是否允许上拉更多
        if(loadMode == 0 || loadMode == 1){
            refreshList(list, loadSize);
        }else{ // 加载更多
            appendToList(list);
        }
    }

    private void refreshList(ArrayList<ConvenientEntity> list, int size){
        // An empty result with no keyword shows the no-content image instead of an empty list.
        // Otherwise a new adapter replaces the old one, even on a refresh.
        if(size == 0 && StringUtils.isEmpty(searchKeyword)){
            loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
        }else{
            commonTelAdapter = new CommonTelAdapter(this, list,searchKeyword);
            listView.setAdapter(commonTelAdapter);
            loadingProgressLayout.dissLoadingView();
        }
        listView.stopRefresh();
    }

    private void appendToList(ArrayList<ConvenientEntity> list){
        // The adapter is null after a refresh has begun or when the first page was empty, and in
        // those cases the appended rows are dropped.
        if(commonTelAdapter != null){
            commonTelAdapter.addData(list);
        }
        listView.stopLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissed here as well, because a submission may still be in flight when the screen
        // closes.
        if (progressDialog != null){
            progressDialog.dismiss();
        }
        comebackLayout.removeAllViews();
        commonTelAdapter = null;
    }
}
