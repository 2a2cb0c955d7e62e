/*
 * Shows a grid of publish types and opens the matching publish screen when one is tapped. For two
 * of the types the screen opens at once; for the rent type, a request first fetches the user's
 * houses and opens the rent type screen only if that list has entries. A true event on the finish
 * tag closes this chooser, and the EventBus registration made in initData is dropped in onDestroy.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.PublishTypeAdapter;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.service.PublishApi;
import com.brivofen.fookiiapp.service.HouseKeeperRepository;
import com.brivofen.fookiiapp.entity.HouseEntity;
import com.brivofen.fookiiapp.entity.PropertyFunctionEntity;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.ListUtils;
import com.view.CustomToast;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * <p/>
 * 发布类型选择
 *
 */

public class PublishTypeActivity extends BaseActivity {

    /**
     * 标题
     */
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt;

    @Bind(R.id.publish_type_grid)
    GridView gridView;

    /**
     * Shared by openPublishPage and the rent request's error callback, and reset to null after
     * each pick so a later pick that matches no case starts nothing.
     */
    Class targetActivity = null;

    private ArrayList<HouseEntity> houseList;

    PublishApi houseDataSource = new HouseKeeperRepository();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_type_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        isBaseActivityTrue = false;
        titleTxt.setText(R.string.select_publish_type_str);
        EventBus.getDefault().register(this);
        initGrid();
    }

    private void initGrid() {
        PublishTypeAdapter adapter = new PublishTypeAdapter(getApplicationContext());
        gridView.setAdapter(adapter);
        // The adapter is attached before updateView fills it, and taps reach openPublishPage
        // through the listener set below.
        adapter.updateView();

        adapter.setOnPublishTypeClickLisnter(new PublishTypeAdapter.PublishTypeClickListener() {
            @Override
            public void publishTypeClick(PropertyFunctionEntity entity) {
                openPublishPage(entity);
            }
        });
    }

    @Override
    protected void setListener() {

    }

    /**
     * 返回事件
     */
    @OnClick(R.id.pub_rgt_img_left_layout)
    void clickComebackBtn() {
        finish();
    }

    /**
     * 打开需要发布的页面
     *
     * @param entity
     */
    private void openPublishPage(PropertyFunctionEntity entity) {
        // Switches on the string resource id of the tapped entry; an id that matches no case
        // leaves targetActivity null, so nothing opens.
        switch (entity.textId) {
            case R.string.family_education_str:
                targetActivity = PublishFamilyEducationActivity.class;
                break;
            case R.string.nanny_service_str:
                targetActivity = PublishHouseKeeperActivity.class;
                break;
            case R.string.rent_house_str:
                // This case leaves targetActivity null, so the check below starts nothing, and any
                // screen is opened later from the request callback.
                loadHouseList(getApplicationContext());
                break;
        }
        if (targetActivity != null) {
            startActivity(new Intent(getApplicationContext(), targetActivity));
        }
        targetActivity = null;
    }

    /**
     * 结束当前页面
     */
    @Subscribe(tag = "finish_publish_type")
    void onFinishPublishType(boolean event) {
        // Only a true value posted on this tag closes the chooser.
        if (event) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * -------------------------房屋资源获取
     */
    private void loadHouseList(Context activity) {
        // The current access token from LoginApi is sent with the request for the user's own
        // houses.
        String token = LoginApi.getAccessToken();
        houseDataSource.getHouseListOfMine(activity, token, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call shows no toast; any other failure clears targetActivity and
                // shows the network message.
                if (!call.isCanceled()) {
                    targetActivity = null;
                    CustomToast.showToast(getApplicationContext(), "亲，断网了哦，请检查网络设置");
                }
            }

            @Override
            public void onResponse(ResponseEntity response) {
                // A null or unsuccessful response does nothing, with no toast and no navigation.
                if (response != null && response.isSuccess()) {
                    houseList = response.getEntitys(HouseEntity.class);
                    // An empty parsed list shows a toast instead of opening
                    // PropertyRentHouseTypeActivity.
                    if (ListUtils.isEmpty(houseList)) {
                        CustomToast.showToast(getApplicationContext(), "亲，您还没有审核通过的房产");
                    } else {
                        startActivity(new Intent(getApplicationContext(), PropertyRentHouseTypeActivity.class));
                    }
                }
            }
        });
    }
}
