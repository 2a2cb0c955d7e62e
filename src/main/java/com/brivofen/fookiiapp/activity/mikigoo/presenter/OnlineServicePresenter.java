/*
 * Loads the online-service contact details for a ServiceInfoView and acts on them.
 * initOnlineServiceView first creates the Tencent QQ auth and WPA objects, then requests the info.
 * The reply is split into up to three QQ numbers, a service time and a phone number, which are
 * pushed into the view. callTelphone and onClickStartWPA later read these values back to open the
 * dialer or a QQ chat, so onClickStartWPA relies on initTencent having run to set wpa.
 */
package com.brivofen.fookiiapp.activity.mikigoo.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.b.ServiceInfoView;
import com.brivofen.fookiiapp.activity.mikigoo.model.MikigooRepository;
import com.brivofen.fookiiapp.activity.mikigoo.model.OrderModel;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.OnlineServiceEntity;
import com.brivofen.fookiiapp.common.App;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.tencent.connect.auth.QQAuth;
import com.tencent.utils.SystemUtils;
import com.tencent.wpa.WPA;
import com.utils.tools.StringUtils;

import okhttp3.Call;

public class OnlineServicePresenter {
    ServiceInfoView view;
    /**
     * Static, so every presenter shares one instance and each initTencent call replaces it.
     */
    public static QQAuth qqAuth;
    /**
     * Stays null until initTencent runs; onClickStartWPA uses it without a check.
     */
    WPA wpa = null;
    private OrderModel model = new MikigooRepository();

    public OnlineServicePresenter(ServiceInfoView view){
        this.view = view;
    }

    public void initOnlineServiceView(Activity activity){
        initTencent(activity);
        loadServiceInfo(activity);
    }

    public void initTencent(Activity activity) {
        qqAuth = QQAuth.createInstance("YOUR_QQ_APP_ID",activity);
        wpa = new WPA(activity,qqAuth.getQQToken());
    }

    private void loadServiceInfo(Context context){
        model.getMikigooOnlineServiceInfo(context, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled request shows nothing; only real failures get the toast and the
                // no-network view.
                if(!call.isCanceled()){
                    view.showToast(CommonHelper.getStr(R.string.net_error_msg));
                    view.showNoNetView();
                }
            }

            @Override
            public void onResponse(HttpResultEntity result) {
                OnlineServiceEntity entity;
                // Defaults for a null or failed reply: three null QQ slots and an empty time and
                // phone, which still flow into the view below.
                String[] serviceQQ = new String[3];
                String serviceTime = "";
                String telPhone = "";
                if(result!=null){
                    if(result.state){
                        entity = (OnlineServiceEntity) result.getEntity(OnlineServiceEntity.class);
                        if(entity!=null){
                            String qq = entity.qq;
                            if(StringUtils.isEmpty(qq)){
                                serviceQQ  = new String[]{"","",""};
                            }else{
                                // Splits on commas, and String.split drops trailing empty entries,
                                // so "111,222" gives two entries and "111,," gives one.
                                serviceQQ = qq.split("\\,");
                            }
                            serviceTime = entity.service_time;
                            telPhone = entity.tel;
                        }
                    }
                }
                // Only lengths 1 to 3 set anything, so a reply with four or more numbers sets no
                // QQ field at all. For example, two entries set QQ1 and QQ2 and leave QQ3
                // untouched.
                if(serviceQQ.length==1){
                    view.setServiceQQ1(StringUtils.getNoEmpty(serviceQQ[0]));
                }else if(serviceQQ.length==2){
                    view.setServiceQQ1(StringUtils.getNoEmpty(serviceQQ[0]));
                    view.setServiceQQ2(StringUtils.getNoEmpty(serviceQQ[1]));
                }else if(serviceQQ.length==3){
                    view.setServiceQQ1(StringUtils.getNoEmpty(serviceQQ[0]));
                    view.setServiceQQ2(StringUtils.getNoEmpty(serviceQQ[1]));
                    view.setServiceQQ3(StringUtils.getNoEmpty(serviceQQ[2]));
                }
                view.setServiceTime(StringUtils.getNoEmpty(serviceTime));
                view.setTelPhone(StringUtils.getNoEmpty(telPhone));
            }
        });
    }

    public void callTelphone(Activity activity){
        String telPhone = view.getTelPhone();
        // The number is read back from the view as loadServiceInfo set it; ACTION_DIAL only opens
        // the dialer with it filled in, and the user still places the call.
        if(!StringUtils.isEmpty(telPhone)){
            Intent call = new Intent();
            /* 设置Intent的 action属性 Action.DIAL */
            call.setAction(Intent.ACTION_DIAL);
            /* 设置Intent的data属性 */
            call.setData(Uri.parse("tel:" + telPhone));
            /* 启动 */
            activity.startActivity(call);
        }else{
            view.showToast("没找到服务热线");
        }
    }

    public void onClickStartWPA(int serviceID, String QQ){
        if (!StringUtils.isEmpty(QQ)) {
            // A null version name means the QQ package is not installed, so no chat is started.
            if (null == SystemUtils.getAppVersionName(App.getContext(), "com.tencent.mobileqq")) {
                view.showToast("亲，您还没有安装QQ哦！");
            }else{
                wpa.startWPAConversation(QQ, "");
            }
        }else {

            String flags;
            // Any serviceID other than 1 or 2 gets the QQ3 message.
            if (serviceID == 1){
                flags = "没找到在线客服QQ1的号码";
            } else if (serviceID == 2){
                flags = "没找到在线客服QQ2的号码";
            } else{
                flags = "没找到在线客服QQ3的号码";
            }

            view.showToast(flags);

        }
    }
}
