package com.brivofen.fookiiapp.activity.mikigoo.b;

/**
 * View for entering customs identity details. It covers the card images, card number, expiry,
 * type, email and names, plus the progress dialog and toasts.
 */
public interface IdentityView {

    public void showToast(String text);

    public void showDialog();

    public void dissDialog();

    public void finishView();

    /**
     * 显示证件正反面的图片
     * @param front 正面图片
     * @param isUpDate
     */
    public void showCardImgA(String front, boolean isUpDate);
    /**
     * Back-side counterpart of showCardImgA, with the same isUpDate flag.
     */
    public void showCardImgB(String back, boolean isUpDate);

    public void showAbimage();

    /**
     * 获取证件号码
     * @return
     */
    public String getCardNumber();

    /**
     * 设置证件号码
     * @param cardNum
     */
    public void setCardNumber(String cardNum);

    /**
     * 获取证件失效日期
     * @return
     */
    public String getCardValid();

    /**
     * 设置证件失效日期
     * @param cardValid
     */
    public void setCardValid(String cardValid);

    /**
     * 设置证件类型
     * @param cardType
     */
    public void setIdType(String cardType);

    /**
     * 获取证件类型
     * @return
     */
    public String getCardType();

    /**
     * 获取是否长期有效
     * @return
     */
    public String isLongTime();

    /**
     * 设置是否长期有效
     */
    public void setIsLongTime(boolean ex);

    /**
     * 获取Email
     * @return
     */
    public String getEmail();

    /**
     * 设置Email
     * @param email
     */
    public void setEmail(String email);

    /**
     * Shows the input layout for the chosen card type; the meaning of each int is decided by the
     * implementing view.
     */
    public void showIdTypeView(int type);

    /**
     * 获取收件人名称
     * @return
     */
    public String getUserName();

    /**
     * 设置名字
     * @param string
     */
    public void setFullName(String string);

    /**
     * 设置真实姓名(支付宝支付用的名字)
     * @param string
     */
    public void setRealName(String string);

    /**
     * 设置提示字段
     * @param tips
     */
    public void setTips(String tips);

    /**
     * 设置提交的文字
     * @param commitTxt
     */
    public void setCommitTxt(String commitTxt);


}
