/*
 * Builds every mall endpoint address from one base server setting, read from a system property
 * when the class loads.
 */
package com.brivofen.fookiiapp.config;

/**
 * The one server address setting: the system property "fookii.server", by default a server on
 * this machine. The mall ("mikigoo") endpoints are under it; pages loaded in a web view end in '?'
 * so that callers can append "&k=v".
 */
public class ServerHosts {
    /**
     * The property is read once at class load, so setting it later changes nothing. The value must
     * end in '/' because paths are appended to it directly, as in SERVER + "mall/".
     */
    public static final String SERVER = System.getProperty("fookii.server", "http://127.0.0.1:18080/");
    private static final String MALL = SERVER + "mall/";

    /**
     * SERVER comes from a runtime call, so none of these are compile-time constants. Each one is
     * built at class load and is not copied into other classes when they compile.
     */
    public static final String MIKIGOO_HOME_URL = MALL + "web/home?";
    public static final String addProductEvaluateUrl = MALL + "addProductEvaluate";
    public static final String addUserFavUrl = MALL + "addUserFav";
    /**
     * Unlike web/home, web/productDetail and web/product, this and the other web/ pages below have
     * no trailing '?', so "&k=v" appended to them would not start a query string.
     */
    public static final String afterServiceUrl = MALL + "web/afterService";
    public static final String authorizePageUrl = MALL + "web/authorize";
    public static final String cancelOrderUrl = MALL + "cancelOrder";
    public static final String confirmReceiptUrl = MALL + "confirmReceipt";
    public static final String customServiceUrl = MALL + "customService";
    public static final String defaultAddressUrl = MALL + "defaultAddress";
    public static final String delUserFavUrl = MALL + "delUserFav";
    public static final String expressInfoUrl = MALL + "expressInfo";
    public static final String faqUrl = MALL + "web/faq";
    public static final String identityDetailUrl = MALL + "identityDetail";
    public static final String mallPaymentNotifyUrl = MALL + "notify/alipay";
    public static final String myAccountUrl = MALL + "myAccount";
    public static final String orderDetailUrl = MALL + "orderDetail";
    public static final String orderListUrl = MALL + "orderList";
    public static final String orderPackageUrl = MALL + "orderPackage";
    public static final String paymentUrl = MALL + "payment";
    public static final String policyPageUrl = MALL + "web/policy";
    public static final String productBaseUrl = MALL + "productBase";
    public static final String productCategoryUrl = MALL + "productCategory";
    public static final String productDetailUrl = MALL + "web/productDetail?";
    public static final String productEvaluateUrl = MALL + "productEvaluate";
    public static final String productInfoUrl = MALL + "productInfo";
    public static final String productItemUrl = MALL + "productItem";
    public static final String productWebUrl = MALL + "web/product?";
    public static final String submitOrderV2Url = MALL + "submitOrderV2";
    public static final String userBaseUrl = MALL + "userBase";
    public static final String userFavListUrl = MALL + "userFavList";
}
