/*
 * Shows the user's bound communities and lets them choose the default one or unbind one. initData
 * registers on the event bus, sets up pull-to-refresh, shows the loading view and requests the
 * house lists. The response either fills the approved list and the refused-record list inside the
 * scroll view or shows the empty layout. refreshMode tells the callbacks whether to close the pull
 * header or the full-screen loading or error view. Tapping an approved row saves it as the default
 * community and posts "update_property_info". deleteCommunityInfoByNet stores the row position
 * that handleDeleteResponse later removes from the adapter.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.ApproveHouseListAdapter;
import com.brivofen.fookiiapp.adapter.HouseRecorderListAdapter;
import com.brivofen.fookiiapp.api.HomeDataApi;
import com.brivofen.fookiiapp.api.HouseApi;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.entity.CorpEntity;
import com.brivofen.fookiiapp.entity.MineHouseEntity;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomListView;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import okhttp3.Call;

public class HouseInfoActivity extends BaseActivity {

    /**
     * Rebuilt on each successful load and set to null in onDestroy, so every use checks it for
     * null first.
     */
    private ApproveHouseListAdapter approveAdapter;

    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleText;
    @Bind(R.id.ziizaa_house_info_community_name)
    TextView communityNameTxt;
    @Bind(R.id.ziizaa_house_info_community_address)
    TextView addressTxt;
    @Bind(R.id.ziizaa_house_info_recorder_txt)
    TextView recorderTxt;
    @Bind(R.id.ziizaa_house_info_listview)
    CustomListView mListView;
    @Bind(R.id.ziizaa_house_info_recorder_listview)
    CustomListView recordListView;

    @Bind(R.id.ziizaa_house_info_no_content_layout) LinearLayout noContentLayout;
    @Bind(R.id.ziizaa_house_info_scrollview) ScrollView scrollView;

    @Bind(R.id.property_house_info_loading_layout) LoadingProgressLayout loadingProgressLayout;
    @Bind(R.id.property_house_info_ptr_frame_layout) PtrClassicFrameLayout ptrFrameLayout;

    /**
     * 0 means the first load, which is shown with the full loading view. 1 means a
     * pull-to-refresh. Once onRefreshBegin sets it to 1, nothing sets it back to 0.
     */
    private int refreshMode;

    /**
     * Holds the service phone of the community most recently passed to updateHouse.
     */
    private String servicePhone = "";
    /**
     * Row index of the pending unbind request; handleDeleteResponse reads it when the reply
     * arrives.
     */
    private int deletePosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ziizaa_house_info_layout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so the bus stops delivering "house_info" and
        // "update_houseInfo" posts to this finished activity.
        EventBus.getDefault().unregister(this);

        approveAdapter = null;
    }

    @Override
    protected void findView() {
        // The @Bind fields are null until this call, so the view code in initData depends on it
        // having run.
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        titleText.setText("我的小区");

        // Registering here lets the activity receive "house_info" posts, which close it, and
        // "update_houseInfo" posts, which refresh the header.
        EventBus.getDefault().register(this);

        // Both areas stay hidden until handleHouseInfoResponse decides which one to show.
        noContentLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);

        // With mode 0, a failed first request shows the error view rather than trying to close a
        // pull header that was never opened.
        refreshMode = 0;
        setupPullToRefresh();
        loadingProgressLayout.showLoadingView();
        loadHouseInfo();
    }

    private void setupPullToRefresh() {
        ptrFrameLayout.setLastUpdateTimeRelateObject(this);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks scrollView instead of the content argument, so a pull starts a refresh
                // only when the scroll view is already at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, scrollView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                refreshMode = 1;
                loadHouseInfo();
            }
        });
        // With resistance 1.7 the header moves about 1/1.7 of the finger's travel. A ratio of 1.2
        // means the user must pull 1.2 header heights before release triggers a refresh. Because
        // setPullToRefresh is false, the refresh starts on release rather than when the pull
        // reaches that distance.
        ptrFrameLayout.setResistance(1.7f);
        ptrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrFrameLayout.setDurationToClose(200);
        ptrFrameLayout.setDurationToCloseHeader(1000);
        ptrFrameLayout.setPullToRefresh(false);
        ptrFrameLayout.setKeepHeaderWhenRefresh(true);
    }


    private void loadHouseInfo() {
        String token = LoginApi.getAccessToken();
        new HouseApi().getHouseInfoOfMine(this, token, new HttpResultCallBack() {
            @Override
            public void onResponse(HttpResultEntity httpResultEntity) {
                handleHouseInfoResponse(httpResultEntity);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A cancelled request changes no view and shows no toast.
                if (!call.isCanceled()) {
                    // Closes whichever indicator the current mode opened, then warns about the
                    // network in both cases.
                    if (refreshMode == 1) {
                        ptrFrameLayout.refreshComplete();
                    } else {
                        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                    }
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }
        });
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    public void comebackClick(View v) {
        System.gc();
        finish();
    }

    /*** 增加房屋 */
    @OnClick(R.id.ziizaa_house_info_add_btn)
    public void addHouseClick(View v) {
        // The add button and the select-house area open the same CommunityListActivity.
        IntentUtil.startActivity(this, CommunityListActivity.class);
    }

    @OnClick(R.id.ziizaa_house_info_step_to_select_house_layout)
    public void stepToCommunityList() {
        IntentUtil.startActivity(this, CommunityListActivity.class);
    }

    @OnItemClick(R.id.ziizaa_house_info_listview)
    public void itemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The item comes from the adapter set in showApproveList, so it is cast to CorpEntity.
        CorpEntity entity = (CorpEntity)adapterView.getItemAtPosition(position);
        if (entity != null) {
            String rowId = entity.getRow_id();
            // The row id is saved and "update_property_info" is posted only when it differs from
            // the stored one. For example, if "A" is stored and the user taps "B", then B is saved
            // and one post is sent. updateHouse then finds B already stored and does not post a
            // second time.
            if (!rowId.equals(SharedpreferencesUtil.getCorpRowId())) {
                SharedpreferencesUtil.saveCorpRowId(rowId);
                EventBus.getDefault().post(true, "update_property_info");
            }
        }

        HomeDataApi.saveCorpInfo(entity);

        if (approveAdapter != null) {
            // Passes the tapped position to the adapter as the new default community.
            approveAdapter.updateDefaultCommunity(position);
        }

        // Updates the name and address text for the tapped entity by calling the same method that
        // handles "update_houseInfo" posts.
        updateHouse(entity);

    }

    /**
     * Any post on the "house_info" tag closes the screen; notifyAll is ignored.
     */
    @Subscribe(tag = "house_info")
    public void finish(boolean notifyAll) {
        finish();
    }

    /**
     * 监听社区是否改变
     * @param entity 当前社区
     */
    @Subscribe(tag = "update_houseInfo")
    public void updateHouse(CorpEntity entity) {
        // A null entity leaves the text and the stored row id unchanged.
        if (entity != null) {
            String address = entity.getAddress();
            servicePhone = entity.getService_phone();

            String name = getCommunityDisplayName(entity);
            communityNameTxt.setText(StringUtils.getNoEmpty(name));
            addressTxt.setText(address);

            // Applies the same rule as itemClick: the row id is saved and "update_property_info"
            // is posted only when it changes.
            if(!SharedpreferencesUtil.getCorpRowId().equals(entity.getRow_id())){
                SharedpreferencesUtil.saveCorpRowId(entity.getRow_id());
                EventBus.getDefault().post(true, "update_property_info");
            }
        }
    }

    /**
     * 解绑社区信息
     */
    public void deleteCommunityInfoByNet(int pos, CorpEntity entity) {
        // The position is recorded before the request is made, and handleDeleteResponse removes
        // that row on success.
        deletePosition = pos;
        String token = LoginApi.getAccessToken();
        // With a null entity, no request is sent and only deletePosition changes.
        if (entity != null) {
            String corp_id = entity.getCorp_id();
            String house_id = entity.getHouse_id();
            String community_id = entity.getCommunity_id();
            String app_id = entity.getApp_id();
            String row_id = entity.getRow_id();

            new HouseApi().deleteHouse(this, token, corp_id, community_id, house_id, app_id,
                    row_id, new HttpResultCallBack() {
                        @Override
                        public void onResponse(HttpResultEntity httpResultEntity) {
                            handleDeleteResponse(httpResultEntity);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // A network failure only shows a toast, and the list keeps the row.
                            if (!call.isCanceled())
                                CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                        }
                    });
        }

    }

    /**
     * Uses name if it is non-null, otherwise community_name, and "" for a null entity. For
     * example, name null and community_name "X" gives "X". An empty but non-null name is kept as
     * is.
     */
    private String getCommunityDisplayName(CorpEntity entity) {
        String name = "";
        if (entity != null) {
            name = entity.getName();
            if (name == null) {
                name = entity.getCommunity_name();
            }
        }
        return name;
    }

    @Override
    protected void onResume() {
        // Passes the same argument as the CollectionDao.onPause call in onPause.
        CollectionDao.onResume(10);
        super.onResume();
    }

    @Override
    protected void onPause() {
        CollectionDao.onPause(10);
        super.onPause();
    }


    private void handleHouseInfoResponse(HttpResultEntity httpResultEntity) {
        // Every response, even a null one, dismisses the loading view and closes a pull header
        // opened by a refresh.
        loadingProgressLayout.dissLoadingView();
        if (refreshMode == 1) {
            ptrFrameLayout.refreshComplete();
        }

        if (httpResultEntity != null) {
            MineHouseEntity entity = (MineHouseEntity) httpResultEntity.getEntity(MineHouseEntity.class);
            if (entity != null) {
                ArrayList<CorpEntity> refuseList = entity.refuse_list;
                ArrayList<CorpEntity> approveList = entity.approve_list;
                // The scroll view is shown only for a non-empty approved list. A null response, a
                // null entity or an empty approved list all fall through to the empty layout, even
                // when refused records exist.
                if (!ListUtils.isEmpty(approveList)) {
                    showApproveList(approveList);
                    showRecordList(refuseList);

                    noContentLayout.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }

        noContentLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }

    private void showApproveList(ArrayList<CorpEntity> approveEntities) {
        // A new adapter replaces the old one on each load, so itemClick and unbinding act on the
        // latest list.
        approveAdapter = new ApproveHouseListAdapter(this, approveEntities);
        mListView.setAdapter(approveAdapter);
    }

    private void showRecordList(ArrayList<CorpEntity> refuseEntities) {
        // An empty or null refused list hides the record heading, but the adapter is still set
        // with that list.
        if (ListUtils.isEmpty(refuseEntities)) {
            recorderTxt.setVisibility(View.GONE);
        }
        HouseRecorderListAdapter adapter = new HouseRecorderListAdapter(this.getApplicationContext(), refuseEntities);
        recordListView.setAdapter(adapter);
    }

    private void handleDeleteResponse(HttpResultEntity httpResultEntity) {
        if (httpResultEntity != null) {
            // On success, the "msg" field of the data JSON is shown and the row at deletePosition
            // is removed from the approved list. On failure, the server's errMsg is shown and the
            // list stays as it is.
            if (httpResultEntity.state) {
                JSONObject object = JSON.parseObject(httpResultEntity.data);
                CustomToast.showToast(getApplicationContext(), object.getString("msg"), true);
                // 解绑之后，从房间列表作删除
                if (approveAdapter != null) {
                    approveAdapter.updateDeleteAdapter(deletePosition);
                }
            } else {
                CustomToast.showToast(getApplicationContext(), httpResultEntity.errMsg, true);
            }
        } else {
            // A null result gets a fixed "unbind failed" toast, and the list stays as it is.
            CustomToast.showToast(getApplicationContext(), "解绑失败!", false);
        }
    }
}
