/*
 * Loads the property home page for the stored community and spreads the single response over the
 * HomePageView: notice icon, banners, community name and logo, door and feature access, promotion,
 * function grids, service shortcuts and the Mikigoo section. Every load goes through
 * loadPropertyData; its result is kept in homePageData, and its door keys feed a newly made
 * DoorOpenController used by openDoor. Banner, function and house-entry clicks share one gate: no
 * token leads to login, a set house-recommendation flag leads to confirmation, and an empty or "0"
 * community row id leads to the community list. Rendering also writes corp info, city, check
 * state, row id and access flags into shared storage.
 */
package com.brivofen.fookiiapp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooMainPageEntity;
import com.brivofen.fookiiapp.adapter.BannerPagerAdapter;
import com.brivofen.fookiiapp.common.App;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.BannerEntity;
import com.brivofen.fookiiapp.entity.CorpEntity;
import com.brivofen.fookiiapp.entity.KeysEntity;
import com.brivofen.fookiiapp.entity.PropertyFeePromoteEntity;
import com.brivofen.fookiiapp.entity.PropertyFunctionEntity;
import com.brivofen.fookiiapp.entity.PropertyHomePageEntity;
import com.brivofen.fookiiapp.entity.ServiceFunctionEntity;
import com.brivofen.fookiiapp.visitor.VisitorGate;
import com.brivofen.fookiiapp.service.PropertyHomeApi;
import com.brivofen.fookiiapp.service.PropertyHomeApiImpl;
import com.brivofen.fookiiapp.api.AccessControl;
import com.brivofen.fookiiapp.api.HomeDataApi;
import com.brivofen.fookiiapp.api.HouseApi;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.view.HomePageView;
import com.support.ble.DoorOpenController;
import com.support.ble.OpenResultListener;
import com.support.eventbus.EventBus;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.callback.entity.ResponseEntity;
import com.support.rollviewpager.RollPagerView;
import com.utils.tools.ListUtils;
import com.utils.tools.NetUtil;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;

import java.util.ArrayList;

import okhttp3.Call;

public class PropertyHomePresenter extends VisitorGate {
    private HomePageView view;
    private PropertyHomeApi propertyModel;
    /**
     * Created anew on each handled response, so openDoor expects at least one response to have
     * been handled first.
     */
    private DoorOpenController bleDoorManager;
    private BannerPagerAdapter bannerAdapter;
    private Context context;
    /**
     * Door keys from the latest handled response, handed to the controller when a door is opened.
     */
    private ArrayList<KeysEntity> doorKeys;
    /**
     * True from onRefresh until a response is handled; it makes the response stop the refresh
     * indicator and stops a failed refresh from rendering an empty page.
     */
    private boolean refreshing = false;
    /**
     * Null until a response is handled; a failed response replaces it with an empty entity.
     */
    private PropertyHomePageEntity homePageData = null;


    public PropertyHomePresenter(HomePageView view) {
        this.view = view;
        this.propertyModel = new PropertyHomeApiImpl();
    }

    /**
     * Must run before any load, because it stores the context and creates the banner adapter that
     * response handling uses; the door button stays hidden until access is known.
     */
    public void initView(Context context, RollPagerView banner_rollpagerview) {
        this.context = context;
        view.showDoorsVisible(View.INVISIBLE);
        view.setTitleBarName(CommonHelper.getStr(R.string.notice_str));
        bindBanner(banner_rollpagerview);
    }

    private void bindBanner(RollPagerView banner) {
        bannerAdapter = new BannerPagerAdapter(banner);
        banner.setAdapter(bannerAdapter);
        bannerAdapter.setErrorId(R.drawable.property_logo);
        bannerAdapter.setDefaultId(R.drawable.ziizaa_banner);
        bannerAdapter.setScaleType(ImageView.ScaleType.FIT_XY);
        bannerAdapter.setOnBannerItemClickListener(new BannerPagerAdapter.BannerClickListener() {
            @Override
            public void onBannerClick( final BannerEntity entity) {
                // Banner clicks are handled only while online; offline they show only the network
                // error toast.
                if(NetUtil.isConnectInternet(App.getContext())) {
                    handleBannerClick(entity);
                }else{
                    CustomToast.showToast(App.getContext(), R.string.net_error_msg, false);
                }
            }
        });
    }

    public void onRefresh() {
        // The flag tells handleHomePageResponse to stop the pull-to-refresh indicator when the
        // response arrives.
        refreshing = true;
        initPropertyView();
    }

    public void openDoor() {
        view.showPromoteDialogView("开门中...");
        // The callback always dismisses the dialog, shows tipMsg and resets BLE scanning;
        // resultCode is not used.
        bleDoorManager.openDoor(doorKeys, new OpenResultListener() {
            @Override
            public void showResultForOpenDoors(String tipMsg, int resultCode) {
                view.disPromoteDialogView();
                view.showToast(tipMsg, false);
                view.resetScanBle();
            }
        });
    }

    public void initPropertyView() {
        loadPropertyData();
    }

    private void loadPropertyData() {
        String token = LoginApi.getAccessToken();
        // The stored community row id selects which property's home data is fetched.
        String rowId = SharedpreferencesUtil.getCorpRowId();
        propertyModel.getPropertyHomePageData(context, token, rowId, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // Canceled calls change nothing. Otherwise only a failure before any data, outside
                // a refresh, renders null data: this hides the door button and the Mikigoo
                // section, shows the community placeholder and dismisses the loading view. Banners
                // are cleared, refresh is stopped and a toast is shown in every non-canceled case.
                if (!call.isCanceled()) {
                    if (homePageData == null && !refreshing)
                        renderHomePage(homePageData);
                    bannerAdapter.updateBanner(null);
                    view.stopRefresh();
                    view.showToast(CommonHelper.getStr(R.string.net_error_msg), false);
                }
            }

            @Override
            public void onResponse(ResponseEntity entity) {
                handleHomePageResponse(entity);
            }
        });
    }

    private void handleHomePageResponse(ResponseEntity entity) {
        // A failed or null response is rendered as an empty entity, so each section falls back to
        // its default.
        if (entity != null && entity.isSuccess()) {
            homePageData = (PropertyHomePageEntity) entity.getEntity(PropertyHomePageEntity.class);
        } else {
            homePageData = new PropertyHomePageEntity();
        }
        // Each handled response replaces the door keys and creates a new controller, as long as
        // the parsed entity is not null.
        if (homePageData != null) {
            this.doorKeys = homePageData.door_keys;
            bleDoorManager = new DoorOpenController(context);
        }
        // Clears the refresh flag so that a later error on a normal load can render again.
        if (refreshing) {
            refreshing = false;
            view.stopRefresh();
        }
        renderHomePage(homePageData);
    }

    private void renderHomePage(PropertyHomePageEntity homePageData) {
        // Order matters: showCommunity saves corp info and preferences, showDoorAccess updates the
        // access state, and showMikigoo then reads AccessControl's Mikigoo visibility. The loading
        // view is dismissed last.
        showNoticeIcon(homePageData);
        updateBanners(homePageData);
        showCommunity(homePageData);
        showDoorAccess(homePageData);
        showPromotion(homePageData);
        showPropertyAdapter(homePageData);
        showServiceFunctions(homePageData);
        showMikigoo(homePageData);
        view.dissLoadingView();
    }

    private void showPromotion(PropertyHomePageEntity data) {
        if (data != null) {
            // Only a promotion value of 1 shows the entry; with null data the visibility is left
            // as it was.
            if (data.promotion == 1) {
                view.setPromotionVisible(View.VISIBLE);
            } else {
                view.setPromotionVisible(View.GONE);
            }
        }
    }

    private void showNoticeIcon(PropertyHomePageEntity data) {
        int message;
        if (data != null) {
            // A msgcenter_flag of 1 picks the b icon and any other value the a icon; with null
            // data the icon is left unchanged.
            if (data.msgcenter_flag == 1)
                message = R.drawable.icon_for_notice_center_b;
            else
                message = R.drawable.icon_for_notice_center_a;
            view.showMsgView(message);
        }
    }

    private void showMikigoo(PropertyHomePageEntity data) {
        ArrayList<String> poster = null;
        if (data != null && data.poster != null) {
            poster = data.poster;
        }
        boolean showMikigoo = AccessControl.getMikigooVisible();
        // Needs both a non-empty poster list and the stored visibility flag; a non-empty poster
        // means data is non-null here.
        if (!ListUtils.isEmpty(poster) && showMikigoo) {
            view.showMikigooGoodsView(poster);
            String living = data.living;
            // parseObject expects a JSON object, so an empty value or the text "[]" is replaced by
            // "{}" and gives an entity with default fields.
            if (StringUtils.isEmpty(living) || living.equals("[]")) {
                living = "{}";
            }
            MikigooMainPageEntity entity = JSON.parseObject(living, MikigooMainPageEntity.class);
            view.showMikigooBannerView(entity);
            view.setMikigooVisible();
        } else {
            view.setMikigooGone();
        }
    }

    /**
     * 更新banner及活动
     */
    private void updateBanners(PropertyHomePageEntity data) {
        // Activities come first, then banners: with 2 activities and 3 banners the adapter gets 5
        // items. The activity list itself is reused, so the banners are appended into
        // data.activity. Null data gives an empty list.
        ArrayList<BannerEntity> list = new ArrayList<>();
        if (data != null) {
            if (data.activity != null)
                list = data.activity;
            if (data.banner != null)
                list.addAll(data.banner);
        }
        bannerAdapter.updateBanner(list);
    }

    /**
     * 展示物业信息
     */
    private void showCommunity(PropertyHomePageEntity data) {
        String courseName = "";
        String logoUrl = "";

        // Corp info is saved even for null data, as an entity that was never filled in.
        HomeDataApi.saveCorpInfo(buildCorpEntity(data));
        if (data != null) {
            courseName = data.community_name;
            logoUrl = data.logo_url;
        }

        if (StringUtils.isEmpty(courseName)) {
            courseName = "请选择小区";
        }
        view.setCommunityTxt(courseName);

        int showSetUp = View.VISIBLE;
        // Visitors get the title bar image hidden; everyone else sees it.
        if (isVisiter()) {
            showSetUp = View.GONE;
        }
        view.setTitleBarImgVisible(showSetUp);
        showCorpLogo(logoUrl);
    }

    private CorpEntity buildCorpEntity(PropertyHomePageEntity data) {
        CorpEntity corpEntity = new CorpEntity();
        if (data != null) {
            // Each field goes through getNoEmpty before it is stored on the entity.
            corpEntity.setCorp_id(StringUtils.getNoEmpty(data.corp_id));
            corpEntity.setCommunity_id(StringUtils.getNoEmpty(data.community_id));
            corpEntity.setCommunity_name(StringUtils.getNoEmpty(data.community_name));
            corpEntity.setCorp_name(StringUtils.getNoEmpty(data.corp_name));
            corpEntity.setExists_logo(StringUtils.getNoEmpty(data.exists_logo));
            corpEntity.setLogo(StringUtils.getNoEmpty(data.logo_url));
            corpEntity.setIs_check(StringUtils.getNoEmpty(data.is_check));
            corpEntity.setHouse_id(StringUtils.getNoEmpty(data.house_id));
            corpEntity.setService_phone(StringUtils.getNoEmpty(data.service_phone));
            corpEntity.setApp_id(StringUtils.getNoEmpty(data.app_id));
            corpEntity.setCityname(StringUtils.getNoEmpty(data.cityname));
            // These three preferences take the raw response values, not the getNoEmpty versions
            // used above.
            SharedpreferencesUtil.putString("cityname", data.cityname);
            SharedpreferencesUtil.putString("is_check", data.is_check);
            SharedpreferencesUtil.putString("row_id", data.row_id);
        }
        return corpEntity;
    }

    /**
     * 展示物业权限
     */
    private void showDoorAccess(PropertyHomePageEntity data) {
        ArrayList<String> access = null;
        if (data != null) {
            access = data.purview;
        }
        // A null or empty purview becomes an empty list, which hides the door button and is still
        // saved.
        if (ListUtils.isEmpty(access)) {
            access = new ArrayList<>();
        }

        int showDoors = View.INVISIBLE;
        boolean showDoor = AccessControl.getAccess(access, "door");
        if (showDoor) {
            showDoors = View.VISIBLE;
        }
        view.showDoorsVisible(showDoors);

        updateAccess(access);
        AccessControl.saveAccessList(access);
    }

    private void updateAccess(ArrayList<String> access) {
        boolean showMikigoo = AccessControl.getAccess(access, "hwzg");
        boolean mikigooChange = AccessControl.getMikigooVisible();
        boolean accessChange = AccessControl.hasAccess();
        // Posts the "hwzg" access to "update_main_tabs" when it differs from the stored Mikigoo
        // visibility or when hasAccess reports false. For example, stored visibility true and no
        // "hwzg" entry posts false.
        if (mikigooChange != showMikigoo || !accessChange) {
            AccessControl.saveHasMikigooAccess();
            EventBus.getDefault().post(showMikigoo, "update_main_tabs");
        }
    }

    /**
     * 物业功能权限
     */
    private void showPropertyAdapter(PropertyHomePageEntity data) {
        // The view gets the data as received, which is null when a failure is rendered before any
        // data exists.
        view.setPropertyAdapter(0, data);
    }

    /**
     * 展示服务功能列表
     */
    private void showServiceFunctions(PropertyHomePageEntity data) {
        if (data != null) {
            ArrayList<ServiceFunctionEntity> services = data.service;
            ArrayList<ServiceFunctionEntity> showService = new ArrayList<>();
            ArrayList<ServiceFunctionEntity> moreService = new ArrayList<>();
            int showSize = ListUtils.getSize(services);
            // With 3 or more services the first 3 are shown and the rest go to the more list; 5
            // services give 3 shown and 2 more. Exactly 3 still shows the more text, with an empty
            // more list.
            if (showSize >= 3) {
                for (int i = 0; i < showSize; i++) {
                    ServiceFunctionEntity item = services.get(i);
                    if (i < 3) {
                        showService.add(item);
                    } else {
                        moreService.add(item);
                    }
                }
                view.showMoreServiceFunction(moreService);
                view.setMoreFunctionTxt(View.VISIBLE);
            } else {
                view.setMoreFunctionTxt(View.GONE);
                // With fewer than 3, the response list is passed through unchanged and the more
                // text is hidden.
                showService = services;
            }
            view.setBusinessAdapter(showService);
        }
    }

    /**
     * 显示公司logo
     */
    private void showCorpLogo(String logoUrl) {
        // An empty or missing logo URL hides the logo view instead of loading it.
        if (!StringUtils.isEmpty(logoUrl)) {
            view.showCorpLogo(logoUrl);
            view.setCorpLogoVisible(View.VISIBLE);
        } else {
            view.setCorpLogoVisible(View.GONE);
        }
    }

    @Override
    protected void requireLogin(int reqCode) {
        view.stepToPersonInfo();
    }

    private void handleBannerClick(BannerEntity banner) {
        String actId = banner.act_id;
        String bannerUrl;
        // A banner with an act_id goes through the login and community gate; otherwise a non-empty
        // banner_url opens its detail page, and a banner with neither does nothing.
        if (!StringUtils.isEmpty(actId)) {
            // Rapid repeat taps are dropped here, before any gate check or request.
            if (!CommonHelper.isFastDoubleClick()) {
                boolean hasHouseRecommend = HouseApi.hasRecommend();
                boolean isLogin = !StringUtils.isEmpty(LoginApi.getAccessToken());
                if (isLogin) {
                    if (hasHouseRecommend) {
                        view.stepToHouseConfirm();
                    } else {
                        String corpRowId = SharedpreferencesUtil.getCorpRowId();
                        boolean hasCorp = !StringUtils.isEmpty(corpRowId);
                        // A row id of "0" counts as having no community, just like an empty one.
                        if (hasCorp && !corpRowId.equals("0")) {
                            view.showPromoteDialogView("数据加载中...");
                            requestPromoteInfo(actId);
                        } else {
                            //进入小区列表
                            view.stepToCommunityList();
                        }
                    }
                } else {
                    view.stepToLogin();
                }
            }
        } else {
            bannerUrl = banner.banner_url;
            if(!StringUtils.isEmpty(bannerUrl)){
                view.stepToBannerDetail(bannerUrl);
            }
        }
    }

    private void requestPromoteInfo(String actId) {
        String token = LoginApi.getAccessToken();
        propertyModel.getPromoteInfo(context, token, actId, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if(!call.isCanceled()) {
                    view.showToast(CommonHelper.getStr(R.string.net_error_msg), false);
                    view.disPromoteDialogView();
                }
            }
            @Override
            public void onResponse(HttpResultEntity result) {
                view.disPromoteDialogView();
                // The entity is parsed before the state is checked; the fee page needs both a true
                // state and a non-null entity.
                PropertyFeePromoteEntity entity = (PropertyFeePromoteEntity) result.getEntity(PropertyFeePromoteEntity.class);
                if (result.state && entity != null) {
                    String rcgJumpUrl = entity.url;
                    //进入物业缴费页面
                    view.stepToPromoteFee(rcgJumpUrl);
                } else {
                    view.showToast(result.errMsg, false);
                    // A failure also reloads the home page data after showing the server message.
                    loadPropertyData();
                }
            }
        });
    }

    public void clickSearchBtn() {
        if(NetUtil.isConnectInternet(App.getContext())){
            view.stepToSearch();
        }else{
            view.showToast(CommonHelper.getStr(R.string.net_error_msg), false);
        }
    }

    public void stepToHouseInfo() {
        // Visitors get no response at all; everyone else passes the same login, recommendation and
        // community gate as the banner clicks.
        if (!isVisiter()) {
            String token = LoginApi.getAccessToken();
            String rowId = SharedpreferencesUtil.getCorpRowId();
            boolean hasHouseRecommend = HouseApi.hasRecommend();
            boolean isLogin = !StringUtils.isEmpty(token);
            if (isLogin) {
                if (hasHouseRecommend) {
                    view.stepToHouseConfirm();
                } else {
                    boolean hasCorp = !StringUtils.isEmpty(rowId);
                    if (hasCorp && !rowId.equals("0")) {
                        //进入房屋信息页面
                        view.stepToHouseInfo();
                    } else {
                        //进入小区列表
                        view.stepToCommunityList();
                    }
                }
            } else {
                view.stepToLogin();
            }
        }
    }

    public void clickCorpFunction(AdapterView<?> adapterView, int position) {
        // The item at the clicked position must be a PropertyFunctionEntity, or the cast fails.
        PropertyFunctionEntity entity = (PropertyFunctionEntity) adapterView.getItemAtPosition(position);
        handleFunctionClick(entity);
    }

    public void clickBusinessItem(ServiceFunctionEntity entity) {
        if (entity != null) {
            int type = entity.id;
            Intent intent = new Intent();
            // The service id is mapped to a screen class. An unknown id gives null and a toast,
            // and the Intent is passed on empty.
            Class service = PropertyHomeApiImpl.getClassByServiceType(type);
            if (service != null) {
                view.stepToServiceFunction(intent, service);
            } else {
                view.showToast("没有这个功能,请在首页中刷新后重新尝试", false);
            }
        }
    }

    private void handleFunctionClick(PropertyFunctionEntity entity) {
        boolean hasHouseRecommend = HouseApi.hasRecommend();
        boolean isLogin = !StringUtils.isEmpty(LoginApi.getAccessToken());
        if (isLogin) {
            if (hasHouseRecommend) {
                view.stepToHouseConfirm();
            } else {
                String rowId = SharedpreferencesUtil.getCorpRowId();
                boolean hasCorp = !StringUtils.isEmpty(rowId);
                if (hasCorp && !rowId.equals("0")) {
                    dispatchFunction(entity);
                } else {
                    //进入小区列表
                    view.stepToCommunityList();
                }
            }
        } else {
            view.stepToLogin();
        }
    }

    private void dispatchFunction(PropertyFunctionEntity entity) {
        int textId = entity.textId;
        // Calling the property works whatever canClick says. The other functions need canClick,
        // and a clickable function whose textId matches none of them does nothing.
        if (textId == R.string.call_property_phone) {
            String phone = HomeDataApi.getServicePhone();
            if (!StringUtils.isEmpty(phone)) {
                view.stepToCallProperty(phone);
            } else {
                view.showToast("未找到物业电话!", false);
            }
        } else {
            if (entity.canClick) {
                if (textId == R.string.property_fee) {
                    view.stepToPropertyFee();
                } else if (textId == R.string.convenience_info) {
                    view.stepToPropertyInfo();
                } else if (textId == R.string.complaint_repairs) {
                    view.stepToRepairOnline();
                }
            } else {
                view.showToast("该物业没有开通该功能", false);
            }
        }
    }

    public void stepToPersonInfo(Activity context) {
        // The Activity argument is not used; navigation goes through the view.
        view.stepToPersonInfo();
    }

}
