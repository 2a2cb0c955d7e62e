/*
 * Loads one business-circle shop's details and hands each field to a BusinessDetailView, which
 * this presenter drives. initBusinessCircleDetail must be called first because it stores the
 * Context and reads the "sq_id" extra. requestDetail, onResume and onPause all use that id. The
 * network callback feeds showDetail, which fills the view and keeps the shop's latitude and
 * longitude in fields so clickMap can later pass them to the route screen. clickBusinessPhone
 * reads the phone number back from the view.
 */
package com.brivofen.fookiiapp.activity.business_circle;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.service.BusinessCircleApi;
import com.brivofen.fookiiapp.service.BusinessCircleApiImpl;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.entity.BusinessEntity;
import com.brivofen.fookiiapp.view.BusinessDetailView;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.StringUtils;

import okhttp3.Call;

/**
 * 社区商圈的详情界面的展示与逻辑控制
 */
public class BusinessCircleDetailPresenter {

    private BusinessDetailView view;
    private BusinessCircleApi service = new BusinessCircleApiImpl();
    private Context context;

    /**
     * Null until initBusinessCircleDetail runs, and also null when the launching intent has no
     * "sq_id" extra, since getStringExtra then returns null.
     */
    private String sqId;
    /**
     * Both coordinates are set only by showDetail, so clickMap sends null for them before a detail
     * response has arrived.
     */
    private String longitude; //经度
    private String latitude; //纬度


    public BusinessCircleDetailPresenter(BusinessDetailView view) {
        this.view = view;
    }


    //初始化界面
    public void initBusinessCircleDetail(Context context, Intent intent) {
        this.context = context;
        view.showLoadingView();
        sqId = intent.getStringExtra("sq_id");
        requestDetail(sqId);
    }

    //请求商圈详情数据
    private void requestDetail(String sqId) {
        String accessToken = LoginApi.getAccessToken();
        // The request uses the stored context, so it must follow the assignment in
        // initBusinessCircleDetail.
        service.getBusinessCircleDetail(context, accessToken, sqId, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call shows nothing and leaves the loading view up; any other failure
                // shows a toast and the no-network view.
                if (!call.isCanceled()) {
                    view.showToast(R.string.net_error_msg);
                    view.showNoNetErrorView();
                }
            }

            @Override
            public void onResponse(ResponseEntity entity) {
                // A null entity and an unsuccessful response both reach showDetail as null, which
                // shows the no-data view.
                BusinessEntity businessEntity = null;
                if (entity != null && entity.isSuccess()) {
                    businessEntity = (BusinessEntity) entity.getEntity(BusinessEntity.class);
                }
                showDetail(businessEntity);
            }
        });
    }


    //点开时的统计
    public void onResume() {
        // Passes the same sqId and constant 3 as onPause, so the two calls pair up.
        CollectionDao.onResume(sqId, 3);
    }

    //离开时的统计
    public void onPause() {
        CollectionDao.onPause(sqId, 3);
    }

    private void showDetail(BusinessEntity businessEntity) {
        if (businessEntity != null) {
            // The name is later run through Html.fromHtml and back to plain text, so markup is
            // stripped and entities decoded: "A&amp;B" is shown as "A&B".
            String name = businessEntity.getName();
            String tel = businessEntity.getTel();
            String address = businessEntity.getAddress();
            String time = businessEntity.getService_time();
            String product = businessEntity.getService();
            String img = businessEntity.getLogo();
            String business_intro = businessEntity.getDesc();
            latitude = businessEntity.getLatitude();
            longitude = businessEntity.getLongitude();

            //Html转换
            String st = Html.fromHtml(StringUtils.getNoEmpty(name)).toString();

            //为界面的组件设置数据
            view.setBusinessDetailName(st);
            view.setBusinessTel(StringUtils.getNoEmpty(tel));
            view.setBusinessAddress(StringUtils.getNoEmpty(address));
            view.setBusinessTime(StringUtils.getNoEmpty(time));
            view.setBusinessProduct(StringUtils.getNoEmpty(product));
            view.showBusinessDetailImg(StringUtils.getNoEmpty(img));

            //返回值是否存在商家相关介绍
            if (StringUtils.isEmpty(business_intro)) {
                // Without an introduction, the web view is hidden entirely instead of showing an
                // empty page.
                view.setWebViewVisible(View.GONE);
            } else {
                view.showBusinessIntro(StringUtils.getNoEmpty(business_intro));
                view.setWebViewVisible(View.VISIBLE);
            }
            // The loading view is dismissed only on this path; the null branch shows the no-data
            // view instead.
            view.dissLoadView();
        } else {
            view.showNoDataView("暂无数据");
        }
    }

    //点击电话号码拨打电话
    public void clickBusinessPhone() {
        // Uses the number as the view currently shows it, not the entity's field; an empty number
        // does nothing.
        String number = view.getBusinessTel();
        Intent intent = null;
        if (!StringUtils.isEmpty(number)) { //判断电话号码是否为空
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call
            // itself.
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
            view.stepToCallPhone(intent);
        }
    }


    //点击详情地址进入查看路线
    public void clickMap() {
        Intent intent = new Intent();
        // These three extra keys are the ones SeeRouteActivity reads in showDestination.
        intent.putExtra("address", view.getBusinessDetailAddress());
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        view.stepToSeeRote(intent);
    }

}
