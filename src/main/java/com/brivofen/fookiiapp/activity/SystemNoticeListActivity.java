/*
 * Lists the user's system notices fetched through UserInfoApi and opens SystemNoticeDetailActivity
 * for a tapped entry. loadType decides how a response is applied: 0 builds the adapter and hides
 * the loading layout, while 1 passes the data to the existing adapter and ends the
 * pull-to-refresh. The screen registers with EventBus in initData and unregisters in onDestroy.
 * While it is registered, an update_notice_info event posted by the detail screen reloads the
 * list. Loading more is switched off, so onLoadMore does nothing.
 */
package com.brivofen.fookiiapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.SystemNoticeListAdapter;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.api.UserInfoApi;
import com.brivofen.fookiiapp.entity.SystemNoticeEntity;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.tools.ListUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 系统消息列表页面
 */
public class SystemNoticeListActivity extends BaseActivity implements XListView.IXListViewListener{

    @Bind(R.id.zj_system_notice_list_listview)
    XListView mListView;
    @Bind(R.id.system_notice_list_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleText;
    // 0: initial load, 1: pull-to-refresh
    private int loadType;
    /**
     * Created only by an initial load that returns items. Refresh responses pass their data into
     * this same instance.
     */
    SystemNoticeListAdapter adapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zj_system_notice_layout);
    }

    @Override protected void findView() {
        ButterKnife.bind(this);
    }

    @Override protected void initData() {
        // Pairs with the unregister in onDestroy. Until then, posts tagged update_notice_info
        // reach onNoticeUpdate.
        EventBus.getDefault().register(this);
        titleText.setText("系统消息");
        mListView.setPullLoadEnable(false);
        loadingProgressLayout.showLoadingView();
        loadType = 0;
        loadNotices();
    }
    @OnItemClick(R.id.zj_system_notice_list_listview) void onItemClick(AdapterView<?> parent, View view, int position, long id){
        SystemNoticeEntity notice = (SystemNoticeEntity)parent.getItemAtPosition(position+1);
        // A null item opens nothing.
        if(notice != null) {
            Intent intent = new Intent(getApplicationContext(), SystemNoticeDetailActivity.class);
            intent.putExtra("rowId", notice.row_id);
            // isread is passed on so the detail screen can post update_notice_info when it equals
            // "1".
            intent.putExtra("isRead", notice.isread);
            startActivity(intent);
        }
    }

    @Override protected void setListener() {
        mListView.setXListViewListener(this);
    }
    /**
     * The reload keeps the current loadType. Before any pull-to-refresh, a reload is handled as an
     * initial load and builds a new adapter. After a refresh, it updates the existing adapter.
     */
    @Subscribe(tag = "update_notice_info") private void onNoticeUpdate(boolean update){
        loadNotices();
    }
    private void loadNotices(){
        String accessToken = LoginApi.getAccessToken();
        requestNotices(accessToken);
    }

    private void requestNotices(String accessToken){
        new UserInfoApi(new HttpResultCallBack() {
            @Override public void onError(Call call, Exception e) {
                // A cancelled call changes nothing. Otherwise an initial load shows the no-network
                // error view and a refresh only stops the refresh header, and both show the
                // network error toast.
                if(!call.isCanceled()){
                    if(loadType==0) {
                        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                    }else{
                        mListView.stopRefresh();
                    }
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, true);
                }
            }

            @Override public void onResponse(HttpResultEntity httpResultEntity) {
                // Starts as an empty list, so a null response falls into the empty branch below.
                ArrayList<SystemNoticeEntity> systemNoticeEntityArrayList = new ArrayList<>();
                if (httpResultEntity != null) {
                    systemNoticeEntityArrayList = httpResultEntity.getEntitys(SystemNoticeEntity.class);
                }
                // Load-more stays disabled after every response.
                mListView.setPullLoadEnable(false);
                if(ListUtils.isEmpty(systemNoticeEntityArrayList)){
                    // An empty result on the initial load shows the no-content view. On a refresh
                    // it only stops the refresh, so the items already shown stay in place.
                    if(loadType==0){
                        loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
                    }else{
                        mListView.stopRefresh();
                    }
                }else{
                    if(loadType==0) {
                        adapter = new SystemNoticeListAdapter(getApplicationContext(), systemNoticeEntityArrayList);
                        mListView.setAdapter(adapter);
                        loadingProgressLayout.dissLoadingView();
                    }else if(loadType==1){
                        adapter.updateSystemNotice(systemNoticeEntityArrayList);
                        mListView.stopRefresh();
                    }
                }
            }
        }).getSystemNoticeList(getApplicationContext(), accessToken);
    }

    @OnClick(R.id.pub_rgt_img_left_layout) void comebackClick(){
        finish();
    }

    @Override public void onRefresh() {
        // Nothing resets loadType to 0 afterwards, so every later load, including event-triggered
        // reloads, is applied as a refresh.
        loadType= 1;
        loadNotices();
    }

    @Override public void onLoadMore() {

    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // After this, onNoticeUpdate no longer receives events for this screen.
        EventBus.getDefault().unregister(this);
    }
}
