/*
 * Fills a pull-to-refresh list with door-opening records, fetched one page at a time. On the first
 * load, any records that OpenDoorRecords holds locally are uploaded first and cleared only when
 * the server reports success. The list request then follows whether the upload worked or not. The
 * shared callbacks read loadMode to decide which view calls to make: 0 for the initial load,
 * REFRESH_MODE for pull-down and 2 for load-more. offset is reset to 0 on refresh and advanced by
 * CommonHelper.PAGE_SIZE on load-more. The presenter becomes the XListView listener through
 * setListViewListener.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.KeysEntity;
import com.brivofen.fookiiapp.service.PersonalApi;
import com.brivofen.fookiiapp.service.PersonalApiImpl;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.view.KeysPullListView;
import com.support.ble.OpenDoorRecords;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 门禁记录的P层
 *
 */

public class OpenDoorRecordPresenter implements XListView.IXListViewListener {
    private KeysPullListView view;
    private Context context;
    /**
     * The record offset sent with each list request. It moves by CommonHelper.PAGE_SIZE and goes
     * back to 0 on refresh.
     */
    private int offset = 0;
    /**
     * Selects the view path for the next response: 0 is the initial load, REFRESH_MODE (1) is
     * pull-down and 2 is load-more.
     */
    private int loadMode;
    private static final int REFRESH_MODE = 1;// 下拉刷新
    private PersonalApi api;

    public OpenDoorRecordPresenter(KeysPullListView view) {
        this.view = view;
        api = new PersonalApiImpl();
    }

    public void initRecordListView(Context context) {
        this.context = context;
        // Mode 0 sends results to setAdapter and failures to the network-error view.
        loadMode = 0;
        view.showLoadingView();
        ArrayList<String> records =  OpenDoorRecords.getRecordForOpenDoors();
        if(!ListUtils.isEmpty(records)){
            // 上传门禁记录
            uploadOpenDoorRecords(records.toString());
        }else {
            requestRecordList(offset);
        }

    }

    private void uploadOpenDoorRecords(String param) {
        PersonalApi Api = new PersonalApiImpl();
        LogUtils.e("param:"+param);
        Api.uploadRecordForOpenDoors(context,param,
                new ResponseResultCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A failed upload does not block the list. The local records are kept and
                        // will be uploaded again on the next init.
                        requestRecordList(offset);
                    }

                    @Override
                    public void onResponse(ResponseEntity arg) {
                        LogUtils.e("onResponse:"+(arg != null ? arg.data : null));

                        if(arg!=null&&arg.isSuccess()){
                            // Local records are deleted only after a successful upload, so an
                            // unsuccessful or null response keeps them for a later attempt.
                            OpenDoorRecords.cleanRecordForOpenDoors();
                        }
                        requestRecordList(offset);
                    }
                });
    }

    public void setListViewListener(XListView lv) {
        lv.setXListViewListener(this);
    }

    private void requestRecordList(int page) {
        String accessToken = LoginApi.getAccessToken();
        api.getRecordListForOpenDoors(context, accessToken, page,
                new ResponseResultCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (!call.isCanceled()) {
                            if (loadMode == 0) {
                                view.showNetErrorView();
                            } else if (loadMode == REFRESH_MODE) {
                                view.stopRefresh();
                            } else if (loadMode == 2) {
                                // onLoadMore advanced offset before the request, so a failure
                                // undoes that step and the next load-more asks for the same page
                                // again.
                                offset -= CommonHelper.PAGE_SIZE;
                                view.stopLoadMore();
                            }
                            view.showToast(CommonHelper
                                    .getStr(R.string.net_error_msg));
                        }
                    }

                    @Override
                    public void onResponse(ResponseEntity arg) {
                        showRecordList(arg);
                    }
                });
    }

    private void showRecordList(ResponseEntity arg) {
        if (null != arg) {
            if (arg.isSuccess()) {
                ArrayList<KeysEntity> massSendEntitys = arg
                        .getEntitys(KeysEntity.class);
                int size = ListUtils.getSize(massSendEntitys);
                // Pull-up loading stays available only when a page holds at least 20 entries. A
                // page of 15 entries hides it as the last page.
                view.setPullLoadVisible(size < 20 ? false : true);
                // An empty page ends the current mode through showEmptyState. Only the initial
                // load shows the "no records" message.
                if (size == 0) {
                    showEmptyState("暂无开门记录");
                } else {
                    if (loadMode == 0) {
                        view.setAdapter(massSendEntitys);
                        view.dissLoadingView();
                    } else if (loadMode == REFRESH_MODE) {
                        view.refreshListView(massSendEntitys);
                        view.stopRefresh();
                    } else if (loadMode == 2) {
                        view.loadMoreViewForListView(massSendEntitys);
                        view.stopLoadMore();
                    }
                }
            } else {
                showEmptyState("暂无开门记录");
            }
        } else {
            showEmptyState("暂无开门记录");
        }
    }

    /**
     * Ends whichever loading indicator the current mode started. The message is shown only on the
     * initial load, while refresh and load-more just stop their indicators.
     */
    private void showEmptyState(String msg) {
        if (loadMode == 0) {
            view.dissLoadingView(msg);
        } else if (loadMode == REFRESH_MODE) {
            view.stopRefresh();
        } else if (loadMode == 2) {
            view.stopLoadMore();
        }
    }

    @Override
    public void onRefresh() {
        loadMode = REFRESH_MODE;
        // A refresh always restarts from the first page. The view then replaces its list through
        // refreshListView, and new rows are not appended.
        offset = 0;
        requestRecordList(offset);
    }

    @Override
    public void onLoadMore() {
        loadMode = 2;
        offset += CommonHelper.PAGE_SIZE;
        requestRecordList(offset);
    }
}
