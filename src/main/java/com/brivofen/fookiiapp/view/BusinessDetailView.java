/*
 * Declares a business detail screen: setters for name, address, hours, telephone and products,
 * loading, empty and no-network states, intro and image display, and two navigation calls that
 * take a ready-built Intent. Address and telephone also have getters, so the caller can read back
 * what the screen shows.
 */
package com.brivofen.fookiiapp.view;

import android.content.Intent;

public interface BusinessDetailView {
    public void setBusinessDetailName(String name);

    public void setBusinessAddress(String address);

    public void setBusinessTime(String time);

    public void setBusinessTel(String tel);

    public void setBusinessProduct(String product);

    public void setWebViewVisible(int visible);

    public void showLoadingView();

    public void dissLoadView();

    public void showNoDataView(String message);

    public void showNoNetErrorView();

    public void showBusinessIntro(String intro);

    public void showBusinessDetailImg(String url);
    
    public void showToast(int resId);
    
    public void stepToCallPhone(Intent intent);
    
    public void stepToSeeRote(Intent intent);
    
    public String getBusinessDetailAddress();
    
    public String getBusinessTel();
}
