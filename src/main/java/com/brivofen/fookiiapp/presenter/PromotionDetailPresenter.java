/*
 * Loads one promotion's detail for the id passed in the launching Intent and pushes its fields
 * into PromotionDetailView. initView starts the request. The callback stores the parsed
 * PromotionEntity in promotion and copies contact out of it. The later actions (payment, seller
 * detail, phone call) read those two fields, so they only have data once a successful response has
 * arrived.
 */
package com.brivofen.fookiiapp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.PromotionEntity;
import com.brivofen.fookiiapp.service.PromotionApi;
import com.brivofen.fookiiapp.service.PromotionApiImpl;
import com.brivofen.fookiiapp.api.LoginApi;
import com.brivofen.fookiiapp.view.PromotionDetailView;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;

public class PromotionDetailPresenter {
    PromotionDetailView view;
    PromotionApi service;
    /**
     * Set only by a successful response; when a request fails it stays null or keeps its earlier
     * value.
     */
    private PromotionEntity promotion = null;
    /**
     * Copied from the loaded promotion in showDetail and read by callPhone; it stays null until a
     * detail has loaded.
     */
    private String contact;

    public PromotionDetailPresenter(PromotionDetailView view){
        this.view = view;
        service = new PromotionApiImpl();
    }

    public void initView(Context context, Intent data) {
        String pid = data.getStringExtra("detailId");
        view.showLoadingView();
        loadDetail(context, pid);
    }

    /**
     * Sends the access token, the promotion id and the stored corp row id, and both callbacks hide
     * the loading view before doing anything else.
     */
    private void loadDetail(Context context, String pid){
        String akToken = LoginApi.getAccessToken();
        String cid = SharedpreferencesUtil.getCorpRowId();
        service.getPromotionGoodsDetail(context,akToken, pid,cid, new ResponseResultCallBack(){
            @Override
            public void onError(okhttp3.Call call, Exception e) {
                view.dissLoadingView();
                // A cancelled call ends silently; only other failures show the network error
                // toast.
                if (!call.isCanceled()) {
                    view.showToast(CommonHelper.getStr(R.string.net_error_msg));
                }
            }

            @Override
            public void onResponse(ResponseEntity response) {
                view.dissLoadingView();
                if(response != null && response.isSuccess()){
                    promotion = (PromotionEntity) response.getEntity(PromotionEntity.class);
                }
                // Called even when the request failed; showDetail does nothing for null, so no
                // field is filled in.
                showDetail(promotion);
            }
        });
    }

    private void showDetail(PromotionEntity dete){
        if(dete != null){
            view.showAvatarView(dete.avatar);;
            view.setOwnerName(dete.organizer);
            view.setAddress(dete.addr);
            view.showBigImg(dete.goods_img);
            String stock = "库存充足";
            // A limit_nums of 10 or less picks the low-stock label: 10 gives it, while 11 keeps
            // the default text.
            if(dete.limit_nums <= 10){
                stock = "库存紧张";
            }
            String sale = "已售出"+dete.sale_nums+"件，";
            String time = dete.left_time;
            // The remaining-time line is set only when left_time is non-empty, so an empty value
            // leaves the time view untouched.
            if(!StringUtils.isEmpty(time)){
                time = "距离结束仅剩"+time;
                view.setTime(time);
            }
            view.setContentTitle(dete.title);
            view.showGoodsDetail(dete.activity_intro);
            view.setSmallGoodsName(dete.goods_name);
            view.showSmallerGoodsImg(dete.goods_img);
            String price = "￥"+dete.sale_price;
            view.setSmallerPrice(price);
            String tips = dete.goods_brief;
            view.setTips(tips);
            contact = dete.contact;
            view.setSmallSellerNum(sale,stock);

        }
    }

    public void stepToPayment() {
        // Does nothing until a detail has loaded successfully.
        if(promotion != null){
            view.stepToPayment(promotion);
        }
    }

    public void callPhone(Activity context){
        if(StringUtils.isEmpty(contact)){
            view.showToast("联系方式不存在");
        }else{
            CommonHelper.callTelPhone(context, contact);
        }

    }

    public void stepToPromotionSellerDetail(){
        Intent intent = new Intent();
        intent.putExtra("promotion_entity", promotion);
        view.stepToPromotionSellerDetail(intent);
    }
}
