/*
 * Loads one rental listing by the id carried in the launching intent and pushes its formatted
 * fields to a HouseDetailView. intehouseDetailView must run first: it stores the context, creates
 * the banner adapter and starts the request whose callback calls showHouseDetail. The view later
 * hands the picture list and facility flags back through showHouseImgForBanner and
 * showRadioButtons, which rely on the adapter built during that setup. onResume and onPause report
 * the stored houseId to CollectionDao, and the dial action reads the phone number back from the
 * view.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.adapter.BannerPagerAdapter;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.entity.BannerEntity;
import com.brivofen.fookiiapp.entity.RentHouseEntity;
import com.brivofen.fookiiapp.service.HouseKeeperRepository;
import com.brivofen.fookiiapp.service.PublishApi;
import com.brivofen.fookiiapp.view.HouseDetailView;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.support.rollviewpager.RollPagerView;
import com.utils.collection.CollectionDao;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

import okhttp3.Call;

public class HouseDetailPresenter {

    private HouseDetailView view;
    private Context context;
    private BannerPagerAdapter bannerAdapter;

    private PublishApi houseService;
    private String houseId;

    public HouseDetailPresenter(HouseDetailView view) {
        this.view = view;
        houseService=new HouseKeeperRepository();
        
    }

    /**
     * Order matters here. The context is stored before loadHouseDetail uses it for the request,
     * and the banner adapter exists before any response can reach showHouseImgForBanner. houseId
     * stays null when the intent lacks the "houseId" extra, and that null is then sent to the
     * service and to CollectionDao.
     */
    public void intehouseDetailView(Context context, Intent intent,RollPagerView bannerPager){
        this.context = context;
        initBannerView(bannerPager);

        view.showLoadingView();

        houseId = intent.getStringExtra("houseId");
        loadHouseDetail(houseId);
    }

    /**
     * The adapter is given the property logo drawable as its error image, and FIT_XY stretches
     * each picture to the pager's bounds.
     */
    private void initBannerView(RollPagerView bannerPager){
        bannerAdapter = new BannerPagerAdapter(bannerPager);
        bannerPager.setAdapter(bannerAdapter);

        bannerAdapter.setErrorId(R.drawable.property_logo);
        bannerAdapter.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * The access token is read when the request is made, so the request carries whatever LoginApi
     * holds at that moment.
     */
    private void loadHouseDetail(String houseId){
        String accessToken = LoginApi.getAccessToken();
        houseService.getRentHouseDetail(context, accessToken, houseId, new ResponseResultCallBack() {

            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call leaves the view untouched. Any other failure shows the network
                // toast and the no-network view.
                if(!call.isCanceled()){
                    view.showToast(R.string.net_error_msg);
                    view.showNoNetErrorView();
                }
            }

            @Override
            public void onResponse(ResponseEntity entity) {
                // A null entity, an unsuccessful result or a null from getEntity all reduce to
                // null, which showHouseDetail turns into the no-data view.
                RentHouseEntity houseInfo = entity!=null&&entity.isSuccess()?
                        (RentHouseEntity)entity.getEntity(RentHouseEntity.class):null;
                showHouseDetail(houseInfo);
            }
        });
    }

    public void onResume(){
        // Both lifecycle hooks pass the same houseId and the same constant 3 to CollectionDao, so
        // the two calls must stay paired.
        CollectionDao.onResume(houseId,3);
    }

    public void onPause(){
        CollectionDao.onPause(houseId,3);
    }

    /**
     * Only the success path dismisses the loading view; a null house replaces it with the no-data
     * view instead.
     */
    private void showHouseDetail(RentHouseEntity houseInfo){
        if(houseInfo!=null){
            String prise="";
            String housemianji="";
            String huxing="";
            String housecity="";
            String houseloucen="";

            String housePrice = StringUtils.getNoEmpty(houseInfo.lease_price);
            // E.g. lease_price "2500" becomes "2500元/月", and area "80" becomes "80平" below.
            prise =housePrice+"元/月";

            String houseArea= StringUtils.getNoEmpty(houseInfo.area);
            housemianji=houseArea+"平";

            String houseRoom = StringUtils.getNoEmpty(houseInfo.room);
            String houseHall = StringUtils.getNoEmpty(houseInfo.hall);
            String houseToilet = StringUtils.getNoEmpty(houseInfo.bathroom);

            housecity = StringUtils.getNoEmpty(houseInfo.lease_name);

            int houseTypes = houseInfo.lease_type;
            int houset = houseInfo.share_type;

            // lease_type 1 builds a room/hall/bathroom layout, so room "2", hall "1", bathroom "1"
            // gives "2室1厅1卫". Any other lease_type picks a label by share_type 1 to 4, and a
            // share_type outside that range leaves the layout string empty.
            if (houseTypes == 1) {
                huxing = houseRoom + "室" + houseHall + "厅" + houseToilet + "卫";
            } else {
                if (houset == 1) {
                    huxing = "主卧";
                } else if (houset == 2) {
                    huxing = "次卧";
                } else if (houset == 3) {
                    huxing = "隔断间";
                } else if (houset == 4) {
                    huxing = "床位";
                }
            }

            String floor = StringUtils.getNoEmpty(houseInfo.floor);
            String floor_total = StringUtils.getNoEmpty(houseInfo.floor_total);
            // floor "5" with floor_total "18" gives "5层/共18层".
            houseloucen = floor+"层/共"+floor_total+"层";

            // The picture and device lists are passed to the view as they are, with no null check.
            ArrayList<String> houseImgList = houseInfo.pictures;
            ArrayList<Integer> housesheshilist =houseInfo.device;

            view.setHouseDetailDetailAllName( StringUtils.getNoEmpty(houseInfo.title));
            view.showHousetype(housecity);
            view.showHouseprise(prise);
            view.showHousemianji(housemianji);
            view.showHousehuxing(huxing);
            view.showHouseloucen(houseloucen);
            view.setHousedescrebe( StringUtils.getNoEmpty(houseInfo.brief));

            view.sethousexiaoquName( StringUtils.getNoEmpty(houseInfo.community_name));
            view.sethousexiaoquAddress(StringUtils.getNoEmpty(houseInfo.community_address));
            view.sethouseTel( StringUtils.getNoEmpty(houseInfo.mobile));
            view.sethousewuyexia( StringUtils.getNoEmpty(houseInfo.fullname));
            view.setHouseImg(houseImgList);
            view.setHousesheshi(housesheshilist);

            view.dissLoadView();

        }else{
            view.showNoDataView("暂无数据");
        }
    }

    //显示是否设置有这些设施
    public void showRadioButtons(ArrayList<Integer> housesheshilist, ArrayList<RadioButton> radioButtons) {
        // The flag at index i sets the RadioButton at the same index, which is checked only when
        // the flag equals 1. radioButtons must hold at least as many entries as the flag list.
        // E.g. flags [1,0,1] check buttons 0 and 2 and clear button 1.
        int count = housesheshilist.size();
        for (int i = 0; i < count; i++) {
            if (housesheshilist.get(i) == 1) {
                radioButtons.get(i).setChecked(true);
            } else {
                radioButtons.get(i).setChecked(false);
            }           
        }
    }


    //显示物业房源图片
    public void showHouseImgForBanner(ArrayList<String> houseImgList){
        ArrayList<BannerEntity> bannerVec = new ArrayList<BannerEntity>();
        // Each path becomes a BannerEntity's banner_path, and the whole set replaces the adapter's
        // content, so bannerAdapter must already exist from intehouseDetailView.
        int imgCount = ListUtils.getSize(houseImgList);
        for(int i=0;i<imgCount;i++){
            BannerEntity banner = new BannerEntity();
            banner.banner_path = houseImgList.get(i);
            bannerVec.add(banner);
        }

        bannerAdapter.updateBanner(bannerVec);
    }

    public void clickHouseDetailPhone() {
        String tel = view.gethouseTel();
        // The number comes from the view rather than the loaded entity. ACTION_DIAL only opens the
        // dialer with the number filled in, and an empty number does nothing.
        if(!StringUtils.isEmpty(tel)){
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+tel));
            view.stepToCallPhone(intent);
        }
    }
}
