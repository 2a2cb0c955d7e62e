/*
 * Callbacks that a screen implements so shared code can show a toast or an offline view, and fill
 * in or read back a support phone number, three QQ numbers and service hours.
 */
package com.brivofen.fookiiapp.activity.mikigoo.b;

public interface ServiceInfoView {

    /**
     * 吐丝
     * @param msg
     */
    public void showToast(String msg);

    /**
     *  显示无网络界面
     */
    public void showNoNetView();

    /**
     *  设置电话号码
     */
    public void setTelPhone(String phone);

    /**
     * 获取电话号码
     * @return
     */
    public String getTelPhone();

    /**
     *  设置QQ号
     */
    public void setServiceQQ1(String qq);

    public void setServiceQQ2(String qq);

    public void setServiceQQ3(String qq);

    /**
     *  设置服务时间
     */
    public void setServiceTime(String time);


}
