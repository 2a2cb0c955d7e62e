/*
 * Pages through community property notices in a pull-to-refresh list and opens a detail screen for
 * a tapped notice. Unlike the lazy fragments, it inflates and loads on every onCreateView,
 * starting again from offset 0. One shared callback handles every request, and loadMode tells it
 * which kind finished: 0 for the first load, 1 for a refresh, 2 for load-more. pageOffset moves by
 * CommonHelper.PAGE_SIZE per page. An EventBus post tagged property_update_notice triggers a
 * refresh, and setUserVisibleHint reports page start and end.
 */
package com.brivofen.fookiiapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.PropertyInfoDetailActivity;
import com.brivofen.fookiiapp.adapter.NoticeListAdapter;
import com.brivofen.fookiiapp.api.CommunityInfoApi;
import com.brivofen.fookiiapp.api.HomeDataApi;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.NoticeEntity;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.ListUtils;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

public class PropertyInfoFragment extends Fragment implements XListView.IXListViewListener {


    @Bind(R.id.refresh_listview)
    XListView mListView;
    /**
     * These ids and the token are read once in onCreate, so later changes reach only a new
     * instance.
     */
    private String appId;
    private String accessToken;
    private String corpId;
    private String communityId;
    /**
     * Offset of the most recently requested page; 0 means the first page.
     */
    private int pageOffset = 0;
    /**
     * 0 means the first load, 1 a refresh and 2 a load-more; the callback chooses its error and
     * success handling from this value.
     */
    private int loadMode = 0;
    private NoticeListAdapter adapter;
    LoadingProgressLayout loadingLayout;



    public static PropertyInfoFragment getInstance(int position) {
        PropertyInfoFragment propertyInfoFragment = new PropertyInfoFragment();
        return propertyInfoFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appId = HomeDataApi.getAppId();
        corpId = HomeDataApi.getCorpId();
        communityId = HomeDataApi.getCommunityId();
        accessToken = LoginApi.getAccessToken();
        // Registered for the whole fragment lifetime, until onDestroy, not just while the view
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ziizaa_refresh_listview_layout,container,false);
        loadingLayout = (LoadingProgressLayout) root.findViewById(R.id.property_info_loading_progress_view);
        ButterKnife.bind(this,root);
        // Resetting the mode and offset makes a recreated view start from the first page with the
        // full-screen loading view.
        loadMode = 0;
        pageOffset = 0;
        mListView.setXListViewListener(this);
        loadingLayout.showLoadingView();
        loadNotices();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    private void loadNotices() {
        new CommunityInfoApi().getPropertyInfoList(getActivity(), accessToken, corpId, communityId, pageOffset, new HttpResultCallBack() {

            @Override
            public void onError(Call call, Exception e) {
                // A failed load-more undoes its offset step. With a page size of 10, offset 20
                // falls back to 10, so the next load-more asks for 20 again. This happens even
                // when the call was cancelled.
                if(loadMode == 2){
                    pageOffset-=CommonHelper.PAGE_SIZE;
                }
                // Cancelled calls, or calls that finish with no list view, leave the UI as it is.
                if(!call.isCanceled() && mListView != null){
                    if(loadMode == 0){
                        loadingLayout.showErrorView(R.drawable.no_net_error);
                    }else if(loadMode == 1){
                        mListView.stopRefresh();
                    }else{
                        mListView.stopLoadMore();
                    }
                }
            }

            @Override
            public void onResponse(HttpResultEntity data) {
                ArrayList<NoticeEntity> entities = null;
                if (data != null && data.state) {
                    entities = data.getEntitys(NoticeEntity.class);
                }
                int size = ListUtils.getSize(entities);
                if(mListView!=null){
                    // Load-more is offered only after a full page. With a page size of 10, a reply
                    // of 10 items enables it; a reply of 7 treats this as the last page.
                    mListView.setPullLoadEnable(size>=CommonHelper.PAGE_SIZE);
                    // Only load-more replies go to appendNotices; first loads and refreshes both
                    // go to showNotices.
                    if(loadMode == 2){
                        appendNotices(entities,size);
                    }else{
                        showNotices(entities,size);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        loadMode = 1;
        pageOffset = 0;
        loadNotices();
    }

    @Override
    public void onLoadMore() {
        loadMode = 2;
        pageOffset+=CommonHelper.PAGE_SIZE;
        loadNotices();
    }

    @Subscribe(tag = "property_update_notice")
    private void onNoticeUpdated(String rowId){

        loadMode = 1;
        pageOffset = 0;
        loadNotices();
    }

    @OnItemClick(R.id.refresh_listview)
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        NoticeEntity entity = (NoticeEntity) adapterView.getItemAtPosition(i + 1);
        // A null item opens nothing.
        if(entity!=null){
            openNoticeDetail(0,entity.row_id,entity.isread);
        }
    }

    private void openNoticeDetail(int action,String rowId,String isRead) {
        Intent intent = new Intent(getActivity(), PropertyInfoDetailActivity.class);
        intent.putExtra("rowId",rowId);
        intent.putExtra("action",action);
        intent.putExtra("isRead", isRead);
        startActivity(intent);
        // Applies the slide transition to the activity just started.
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    private void showNotices(ArrayList<NoticeEntity> notices,int size){
        // An empty reply shows the no-content image and keeps the previous adapter on the list.
        if(size == 0 ){
            loadingLayout.showErrorView(R.drawable.icon_for_no_content);
        }else {
            adapter = new NoticeListAdapter(getActivity(),notices);
            mListView.setAdapter(adapter);
            loadingLayout.dissLoadingView();
        }
        // Called for first loads as well as refreshes, so the header state is reset whichever kind
        // of request finished.
        mListView.stopRefresh();
    }

    private void appendNotices(ArrayList<NoticeEntity> notices,int size){
        // Without an adapter from an earlier showNotices, a load-more page is dropped, but the
        // footer is still stopped.
        if(size != 0 && adapter!= null ){
            adapter.setData(notices);
        }
        mListView.stopLoadMore();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            StatService.onPageStart(getActivity(), "小区公告列表");
            CollectionDao.onResume(30);
        } else {
            StatService.onPageEnd(getActivity(), "小区公告列表");
            CollectionDao.onPause(30);
        }
    }

}
