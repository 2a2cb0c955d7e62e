/*
 * Shows the property home page: a banner pager, service and company function grids, a product
 * banner and grid, and a title bar with door opening, notices and account name. The fragment is
 * the passive view for PropertyHomePresenter. Taps and pull-to-refresh are forwarded to the
 * presenter, which calls back through the HomePageView methods to fill adapters, toggle visibility
 * and start activities. The inflated layout is cached in rootView so its views and adapters are
 * built once. Event bus registration, refresh setup and door service binding run on every
 * onCreateView call. Event bus subscribers reload property data, close the promotion dialog or
 * open a share chooser.
 */
package com.brivofen.fookiiapp.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.andriodpn.PushRouter;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.adapter.PropertyHomePageAdapter;
import com.brivofen.fookiiapp.adapter.PropertyMikigooAdAdapter;
import com.brivofen.fookiiapp.adapter.PropertyServiceFunctionAdapter;
import com.brivofen.fookiiapp.activity.DoorsKeyListActivity;
import com.brivofen.fookiiapp.activity.OnlineRepairListActivity;
import com.brivofen.fookiiapp.activity.PropertyFeeMainActivity;
import com.brivofen.fookiiapp.activity.PropertyFeePromotionActivity;
import com.brivofen.fookiiapp.activity.PropertyHomePageDetailActivity;
import com.brivofen.fookiiapp.activity.PropertyInfoListActivity;
import com.brivofen.fookiiapp.activity.PropertyMoreFunctionActivity;
import com.brivofen.fookiiapp.activity.PushListActivity;
import com.brivofen.fookiiapp.activity.houseinfo.CommunityListActivity;
import com.brivofen.fookiiapp.activity.houseinfo.HouseInfoActivity;
import com.brivofen.fookiiapp.activity.houseinfo.PropertyHouseConfirmActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooGoodsWebDetailActivity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooMainPageEntity;
import com.brivofen.fookiiapp.activity.promotion.PromotionGoodsListActivity;
import com.brivofen.fookiiapp.activity.property_search.HomepageSearchResultActivity;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.config.ServerHosts;
import com.brivofen.fookiiapp.entity.KeysEntity;
import com.brivofen.fookiiapp.entity.PropertyHomePageEntity;
import com.brivofen.fookiiapp.entity.ServiceFunctionEntity;
import com.brivofen.fookiiapp.presenter.PropertyHomePresenter;
import com.brivofen.fookiiapp.view.HomePageView;
import com.support.ble.BluetoothScanner;
import com.support.ble.ServiceDoorOpener;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.support.rollviewpager.RollPagerView;
import com.tencent.PersonalShare;
import com.tencent.WeixinShareApi;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;
import com.view.CircularImage;
import com.view.CustomToast;
import com.view.InitGridView;
import com.view.LoadingProgressLayout;
import com.view.PubAlert;
import com.view.ScrollViewExtend;
import com.zbar.lib.CaptureActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

public class PropertyHomepageFragment extends Fragment implements HomePageView
{
    @Bind(R.id.property_homepage_viewpager)
    RollPagerView rollPagerView;
    
    @Bind(R.id.mainpage_titlebar_property_log_img)
    CircularImage propertyLogoImg;
    
    @Bind(R.id.mainpage_titlebar_xiala_img)
    ImageView propertyTitleBarImg;
    
    @Bind(R.id.mainpage_titlebar_center_text)
    TextView communityNameTxt;
    
    @Bind(R.id.property_homepage_business_grid)
    InitGridView businessGrid;
    
    @Bind(R.id.property_homepage_corp_grid)
    InitGridView corpGrid;
    
    @Bind(R.id.property_homepage_mikigoo_grid)
    InitGridView mikigooGrid;
    
    @Bind(R.id.property_homepage_ptr_framelayout)
    PtrClassicFrameLayout ptrFrameLayout;
    
    @Bind(R.id.property_main_titlebar_account_txt)
    TextView titleBarNameTxt;
    
    @Bind(R.id.property_main_titlebar_left_layout)
    RelativeLayout doorsLayout;
    
    @Bind(R.id.property_main_titlebar_right_img)
    ImageView noticeImg;
    
    @Bind(R.id.property_home_page_mikigoo_layout)
    LinearLayout mikigooLayout;
    
    @Bind(R.id.property_homepage_scrollview)
    ScrollViewExtend scrollView;
    
    /**
     * Kept across onCreateView calls, so the layout, its bound fields and its adapters are built
     * only on the first call.
     */
    private View rootView;
    
    private PropertyServiceFunctionAdapter businessAdapter;
    
    private PropertyMikigooAdAdapter mikigooAdapter;
    
    private PropertyHomePageAdapter propertyAdapter;
    
    /**
     * Built in the field initializer, so the presenter exists from construction onward and holds
     * this fragment as its view.
     */
    private PropertyHomePresenter presenter = new PropertyHomePresenter(this);
    
    @Bind(R.id.property_home_page_loading_layout)
    LoadingProgressLayout loadingLayout;
    
    @Bind(R.id.property_homepage_mikigoo_banner)
    ImageView mikigooBannerImg;
    
    @Bind(R.id.property_homepage_more_function_txt)
    TextView moreFunctionTxt;
    
    @Bind(R.id.property_homepage_more_function_layout)
    LinearLayout moreFunctionLayout;
    
    @Bind(R.id.property_homepage_promote_img)
    ImageView promoteImg;
    
    /**
     * Holds at most one promotion dialog. showPromoteDialogView creates one only when this is
     * null, and disPromoteDialogView dismisses it and resets it, so a second show request while
     * one is open is ignored.
     */
    private Dialog promoteDialog;
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // Arguments mean the fragment was opened from a push. It forwards at once to the activity
        // PushRouter picks for push_type and passes the row id along. Arguments survive
        // recreation, so this forward runs only on first creation, when there is no saved state.
        Bundle bundle = getArguments();
        if (bundle != null && savedInstanceState == null)
        {
            String pushType = bundle.getString("push_type");
            String pushRowId = bundle.getString("push_row_id");
            Intent intent = new Intent(getActivity(), PushRouter.getPushClass(pushType));
            intent.putExtra("push_row_id", pushRowId);
            startActivity(intent);
        }
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Only the first call inflates and binds. Later calls return the same rootView, with
        // whatever adapters and view state it already has.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.zj_property_homepage_layout, container, false);
            ButterKnife.bind(this, rootView);
            
            // The scroll view stays hidden behind the loading view until the no-argument
            // dissLoadingView makes it visible. The String overload hides only the loading view
            // and leaves the content gone.
            loadingLayout.showLoadingView();
            scrollView.setVisibility(View.GONE);
            presenter.initView(getActivity(), rollPagerView);
            
            // initPropertyView is also what the update_property_info and update_notice_info events
            // call to reload the same data.
            presenter.initPropertyView();
            
            // 初始化物业公司服务功能
            businessAdapter = new PropertyServiceFunctionAdapter(getActivity());
            // Created empty here. setBusinessAdapter only updates it and sets its listener, so it
            // must exist before the presenter delivers the service list.
            businessGrid.setAdapter(businessAdapter);
            
            // 初始化mikigoo广告图
            mikigooAdapter = new PropertyMikigooAdAdapter(getActivity());
            mikigooGrid.setAdapter(mikigooAdapter);
        }
        
        // 注册事件
        EventBus.getDefault().register(this);
        // 初始化下拉刷新控件
        initPtrFrameLayout();
        // 停止刷新
        if (ptrFrameLayout.isRefreshing())
        {
            // Ends any refresh still marked as running on the reused layout, so the refresh header
            // closes instead of staying open.
            ptrFrameLayout.refreshComplete();
        }
        
        // A reused rootView can still be attached to the container from the previous call. Android
        // lets a view have only one parent, so it is detached before being returned to the
        // fragment manager.
        ViewGroup parent = (ViewGroup)rootView.getParent();
        if (parent != null)
        {
            parent.removeView(rootView);
        }
        // The door-opening service is bound each time the view is handed out, not only on first
        // inflation; the opener object is not kept.
        new ServiceDoorOpener(getActivity()).bindService();
        return rootView;
    }
    
    /**
     * Runs on every onCreateView call and configures pull-to-refresh. A pull can start only when
     * the scroll view is at its top. A started refresh goes to presenter.onRefresh, and
     * stopRefresh ends it later.
     */
    private void initPtrFrameLayout()
    {
        // Uses this fragment as the key under which the header stores its last-update time.
        ptrFrameLayout.setLastUpdateTimeRelateObject(this);
        ptrFrameLayout.setPtrHandler(new PtrHandler()
        {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
            {
                // Tests scrollView rather than the content view passed in, because the pull should
                // begin only once the scroll view cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,
                    scrollView,
                    header);
            }
            
            @Override
            public void onRefreshBegin(PtrFrameLayout frame)
            {
                presenter.onRefresh();
            }
        });
        // Resistance 1.7 moves the header about 1/1.7 of the finger's travel. A refresh triggers
        // once the pull reaches 1.2 times the header height, for example 120 px for a 100 px
        // header.
        ptrFrameLayout.setResistance(1.7f);
        ptrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        // Returning to rest after a pull takes 200 ms. Closing the header after refreshComplete
        // takes 1000 ms.
        ptrFrameLayout.setDurationToClose(200);
        ptrFrameLayout.setDurationToCloseHeader(1000);
        // With this set to false, a refresh starts when the finger is released past the threshold,
        // not while still pulling. The header stays shown during the refresh, and horizontal moves
        // such as swiping the banner pager do not start a pull.
        ptrFrameLayout.setPullToRefresh(false);
        ptrFrameLayout.setKeepHeaderWhenRefresh(true);
        ptrFrameLayout.disableWhenHorizontalMove(true);
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
        // The dialog does not stay up while the page is paused. Because the reference is reset, a
        // later show request builds a new dialog.
        disPromoteDialogView();
        System.gc();
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Pairs with the register call in onCreateView, so events keep reaching this fragment
        // until it is destroyed, even while its view is not shown.
        EventBus.getDefault().unregister(this);
    }
    
    /** 关闭弹框，并重新扫描蓝牙 */
    @Subscribe(tag = "diss_dialog")
    private void onDissDialogEvent(boolean msg)
    {
        // The boolean payload is not read; any diss_dialog post runs both steps.
        disPromoteDialogView();
        resetScanBle();
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        // Restarts the Bluetooth scan on every resume, for example when returning from another
        // screen, if the device supports it.
        resetScanBle();
    }
    
    /***************************************************************
     *
     * 点击事件
     *
     */
    /**
     * <p>功能描述：开门事件</p>
     */
    @OnClick(R.id.property_main_titlebar_left_layout)
    void openDoors()
    {
        // This check runs on top of the binder's debouncing, so rapid repeated taps send a single
        // open request to the presenter.
        if (!CommonHelper.isFastDoubleClick())
        {
            presenter.openDoor();
        }
    }
    
    /**
     * <p>功能描述：小区 house事件</p>
     */
    @OnClick(R.id.mainpage_titlebar_property_layout)
    void stepToHouse()
    {
        presenter.stepToHouseInfo();
    }
    
    /**
     * <p>功能描述：小区 进入个人中心的页</p>
     */
    @OnClick(R.id.property_main_titlebar_right_layout)
    void stepToPersonCenter()
    {
        presenter.stepToPersonInfo(getActivity());
    }
    

    /**
     * <p>功能描述：搜索功能</p>
     */
    @OnClick(R.id.property_homepage_search_txt)
    void stepToSearchActivity()
    {
        presenter.clickSearchBtn();
    }
    
    /**
     * <p>功能描述：跳转二维码扫描</p>
     */
    @OnClick(R.id.property_homepage_scanner_layout)
    void stepToScanner()
    {
        // Opens the scanner directly, without going through the presenter.
        IntentUtil.startActivity(getActivity(), CaptureActivity.class);
    }
    
    /**
     * <p>功能描述：跳转公司的各种功能</p>
     */
    @OnItemClick(R.id.property_homepage_corp_grid)
    void clickCorpFunction(AdapterView<?> parent, View itemView, int position, long id)
    {
        // itemView and id are dropped; only parent and position are passed to the presenter.
        presenter.clickCorpFunction(parent, position);
    }
    
    /***************************************************************
     *
     *  Override
     *
     */
    @Override
    public void showLoadingView()
    {
        loadingLayout.showLoadingView();
    }
    
    @Override
    public void dissLoadingView()
    {
        loadingLayout.dissLoadingView();
        scrollView.setVisibility(View.VISIBLE);
    }
    
    /**
     * Unlike the no-argument version, this leaves scrollView as it was, so content that is still
     * hidden stays hidden. msg is not used here.
     */
    @Override
    public void dissLoadingView(String msg)
    {
        loadingLayout.dissLoadingView();
    }
    
    @Override
    public void setCommunityTxt(String txt)
    {
        communityNameTxt.setText(txt);
    }
    
    @Override
    public void setTitleBarImgVisible(int visible)
    {
        propertyTitleBarImg.setVisibility(visible);
    }
    
    @Override
    public void stepToPromoteFee(String url)
    {
        // Visitors stay on the page; only a non-visitor account opens the promotion fee page with
        // the given url.
        if (!LoginApi.isVisitor(getActivity()))
        {
            Intent intent = new Intent(getActivity(), PropertyFeePromotionActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }
    
    @Override
    public void stepToBannerDetail(String url)
    {
        Intent intent = new Intent(getActivity(), PropertyHomePageDetailActivity.class);
        intent.putExtra("content", url);
        startActivity(intent);
    }
    
    @Override
    public void showCorpLogo(String logoUrl)
    {
        // A null or empty url hides the logo instead of loading it. The trailing 0 is passed to
        // showNetImage as given.
        if (!StringUtils.isEmpty(logoUrl))
        {
            ImageLoader.getImageLoader().showNetImage(logoUrl, propertyLogoImg, 0);
            propertyLogoImg.setVisibility(View.VISIBLE);
        }else
        {
            propertyLogoImg.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void setCorpLogoVisible(int visible)
    {
        propertyLogoImg.setVisibility(visible);
    }
    
    @Override
    public void setPropertyAdapter(int responseStatus, PropertyHomePageEntity resultEntity)
    {
        // Does nothing while corpGrid is null. Each call builds a new adapter, so propertyAdapter
        // holds the latest status and entity, and stepToRepairOnline and stepToPropertyFee read
        // their flags from it.
        if (corpGrid != null)
        {
            propertyAdapter = new PropertyHomePageAdapter(getActivity(),
                responseStatus,
                resultEntity);
            corpGrid.setAdapter(propertyAdapter);
        }
    }
    
    @Override
    public void setBusinessAdapter(ArrayList<ServiceFunctionEntity> serviceList)
    {
        // A null or empty list leaves the current items in place rather than clearing them. The
        // click listener is installed on every call either way.
        if (!ListUtils.isEmpty(serviceList))
        {
            businessAdapter.updateItemView(serviceList);
        }
        
        businessAdapter.setOnItemClickListener(new PropertyServiceFunctionAdapter.BusinessFunctionItemClickListener()
        {
            @Override
            public void onBusinessFunctionItemClick(ServiceFunctionEntity entity)
            {
                presenter.clickBusinessItem(entity);
            }
        });
    }
    
    // 跳转到物业基础信息
    @Override
    public void stepToPropertyInfo()
    {
        IntentUtil.startActivity(getActivity(), PropertyInfoListActivity.class);
    }
    
    // 跳转到在线报修
    @Override
    public void stepToRepairOnline()
    {
        Intent intent = new Intent(getActivity(), OnlineRepairListActivity.class);
        // repair_flag is read from the adapter built by the latest setPropertyAdapter call.
        intent.putExtra("repair_flag", propertyAdapter.getRepairFlag());
        startActivity(intent);
    }
    
    // 跳转到物业费
    @Override
    public void stepToPropertyFee()
    {
        Intent intent = new Intent(getActivity(), PropertyFeeMainActivity.class);
        // Before any adapter exists, the hasNew extra is simply left out.
        if (propertyAdapter != null)
        {
            intent.putExtra("hasNew", propertyAdapter.getFeeFlag());
        }
        startActivity(intent);
    }
    
    // 拨打物业电话
    @Override
    public void stepToCallProperty(String corpTel)
    {
        CommonHelper.callTelPhone(getActivity(), corpTel);
    }
    
    @Override
    public void stepToHouseConfirm()
    {
        IntentUtil.startActivity(getActivity(), PropertyHouseConfirmActivity.class);
    }
    
    @Override
    public void stepToHouseInfo()
    {
        IntentUtil.startActivity(getActivity(), HouseInfoActivity.class);
    }
    
    @Override
    public void stepToSearch()
    {
        IntentUtil.startActivity(getActivity(), HomepageSearchResultActivity.class);
    }
    
    @Override
    public void stepToCommunityList()
    {
        IntentUtil.startActivity(getActivity(), CommunityListActivity.class);
    }
    
    @Override
    public void stepToLogin()
    {
        IntentUtil.startActivity(getActivity(), LoginByPasswordActivity.class);
    }
    
    @Override
    public void showToast(final String message, final boolean isLong)
    {
        // Posts to the UI thread, so callers on any thread can show a toast.
        getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                CustomToast.showToast(getActivity(), message, isLong);
            }
        });
    }
    
    @Override
    public void stepToKeysListView(Intent intent)
    {
        // The extras already in the incoming intent are kept; only its target class is set here.
        intent.setClass(getActivity(), DoorsKeyListActivity.class);
        startActivity(intent);
    }
    
    @Override
    public void stepToPersonInfo()
    {
        // Opens the push message list.
        this.startActivity(new Intent(getActivity(), PushListActivity.class));
    }
    
    @Override
    public void setTitleBarName(String name)
    {
        titleBarNameTxt.setText(name);
    }
    
    @Override
    public void disPromoteDialogView()
    {
        // Does nothing when no dialog is open. Resetting the field lets the next
        // showPromoteDialogView build a new dialog.
        if (promoteDialog != null)
        {
            promoteDialog.dismiss();
            promoteDialog = null;
        }
    }
    
    @Override
    public void showPromoteDialogView(String message)
    {
        if (promoteDialog == null)
        {
            // The title is empty, so only the message is shown.
            promoteDialog = CommonHelper.showDialog(getActivity(), "", message);
        }
    }
    
    @Override
    public void stopRefresh()
    {
        ptrFrameLayout.refreshComplete();
    }
    
    @Override
    public void showDoorsVisible(int visible)
    {
        doorsLayout.setVisibility(visible);
    }
    
    @Override
    public void showMikigooGoodsView(final ArrayList<String> imgArray)
    {
        mikigooAdapter.updateItemView(imgArray);
    }
    
    @Override
    public void showMsgView(int resId)
    {
        noticeImg.setImageResource(resId);
    }
    
    /***************************************************************
     *
     * MikigooGoods
     *
     */
    @Override
    public void setMikigooVisible()
    {
        mikigooLayout.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void setMikigooGone()
    {
        mikigooLayout.setVisibility(View.GONE);
    }
    
    @Override
    public void showMikigooBannerView(final MikigooMainPageEntity banner)
    {
        if (banner != null)
        {
            // banner is captured as final, so a tap uses the banner from this call. A later call
            // replaces the listener with one bound to the new banner.
            ImageLoader.getImageLoader().showNetImage(banner.img, mikigooBannerImg);
            mikigooBannerImg.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (banner != null)
                    {
                        String pid = banner.pid;
                        // An empty pid or the string "0" means the tap does nothing. For example,
                        // pid 42 and sku_no A1 give productWebUrl +
                        // "&pid=42&sku_no=A1&session_id=" followed by the current access token.
                        if (!StringUtils.isEmpty(pid) && !pid.equals("0"))
                        {
                            String url = ServerHosts.productWebUrl + "&pid=" + banner.pid
                                + "&sku_no=" + banner.sku_no + "&session_id=" + LoginApi
                                .getAccessToken();
                            Intent intent = new Intent(getActivity(),
                                MikigooGoodsWebDetailActivity.class);
                            intent.putExtra("url", url);
                            startActivity(intent);
                        }
                    }
                }
            });
        }
    }
    
    @Override
    public void showMoreServiceFunction(final ArrayList<ServiceFunctionEntity> functionList)
    {
        // Only installs the click handler. The captured list is sent as a parcelable list under
        // propety_function_list, which requires ServiceFunctionEntity to be Parcelable.
        moreFunctionLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(getActivity(), PropertyMoreFunctionActivity.class);
                intent.putParcelableArrayListExtra("propety_function_list", functionList);
                startActivity(intent);
            }
        });
        
    }
    
    @Override
    public void setMoreFunctionTxt(int visible)
    {
        moreFunctionTxt.setVisibility(visible);
    }
    
    @Override
    public void stepToServiceFunction(Intent intent, Class serviceClass)
    {
        // Keeps the extras prepared by the presenter and sets serviceClass as the target activity.
        intent.setClass(getActivity(), serviceClass);
        startActivity(intent);
    }
    
    @Override
    public void setPromotionVisible(int visible)
    {
        promoteImg.setVisibility(visible);
    }
    
    @Override
    public void resetScanBle()
    {
        // Devices without Bluetooth support skip scanning entirely.
        if (BluetoothScanner.isSupportBluetooth(getActivity()))
        {
            BluetoothScanner.getBlueth().scanBle(getActivity());
        }
    }
    
    /** 开门事件 **/
    @Subscribe(tag = "open_the_door")
    private void onOpenTheDoorEvent(KeysEntity entity)
    {
    }
    
    /** 重新获取物业信息 **/
    @Subscribe(tag = "update_property_info")
    private void onUpdatePropertyInfoEvent(boolean msg)
    {
        // A false payload is ignored; true reloads through the same initPropertyView used on first
        // inflation.
        if (msg)
        {
            presenter.initPropertyView();
        }
    }
    
    /** 公告信息更新后重新获取物业信息 **/
    @Subscribe(tag = "update_notice_info")
    private void onUpdateNoticeInfoEvent(boolean msg)
    {
        if (msg)
        {
            // Same reload as the property-info event, triggered after notice information changes.
            presenter.initPropertyView();
        }
    }
    
    @Subscribe(tag = "share_app")
    private void onShareAppEvent(String shareText)
    {
        // Shows a chooser built from PersonalShare.getShareItems(). The chosen index goes to
        // ShareDialogItemClickListener together with the text to share.
        PubAlert
            .showAlert(getActivity(), "分享给朋友", PersonalShare.getShareItems(), new ShareDialogItemClickListener(
                shareText));
    }
    
    /**
     * Maps a chosen index to an action: 0 calls shareToWeixin with mode 1, 1 calls it with mode 2,
     * and 3 copies the same link that shareToWeixin sends to the clipboard. Other indexes do
     * nothing.
     */
    class ShareDialogItemClickListener implements PubAlert.ItemClickListener
    {
        String shareText;
        
        public ShareDialogItemClickListener(String shareText)
        {
            this.shareText = shareText;
        }
        
        @Override
        public void onItemClick(int which)
        {
            if (which == 0)
            {
                shareToWeixin(1, shareText);
            }
            else if (which == 1)
            {
                shareToWeixin(2, shareText);
            }
            else if (which == 3)
            {
                PersonalShare.setClipBoard("http://m.download.example/download.php", getActivity());
            }
        }
    }
    
    /**
     * sellWeiXin is the mode chosen in the dialog, 1 or 2, and is passed through as given. The
     * message is the app name followed by the link, with R.drawable.fookii_log_2 as the image
     * resource.
     */
    private void shareToWeixin(int sellWeiXin, String shareText)
    {
        WeixinShareApi shareApi = new WeixinShareApi(getActivity());
        shareApi.showShareWeiXiFriQuan(shareText,
            "http://m.download.example/download.php",
            getResources().getString(R.string.app_name) + "APP  http://m.download.example/download.php",
            R.drawable.fookii_log_2,
            sellWeiXin);
    }
    
    @OnClick(R.id.property_homepage_promote_img)
    void clickPromotionBtn()
    {
        // Opens the promotion goods list directly; unlike stepToPromoteFee, there is no visitor
        // check.
        startActivity(new Intent(getActivity(), PromotionGoodsListActivity.class));
    }
    
}
