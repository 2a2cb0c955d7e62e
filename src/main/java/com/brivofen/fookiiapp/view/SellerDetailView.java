/*
 * Declares setters for a seller's address, intro, organization and seller names, plus an image
 * from a URL.
 */
package com.brivofen.fookiiapp.view;

public interface SellerDetailView {
    public void setAddress(String address);

    public void setIntro(String intro);

    public void setOrganazitionName(String organazitionName);

    public void setSellerName(String sellerName);

    public void showSellerImg(String url);
}
