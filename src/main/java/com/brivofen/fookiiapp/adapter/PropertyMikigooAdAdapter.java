/*
 * Binds a list of image URL strings to property ad items, one image per position.
 * ViewHolderAdapter supplies inflate and getDatas. Each created holder wraps a
 * property_mikigoo_ad_item view, and each bind loads the URL at that position into the holder's
 * imageView through the shared ImageLoader.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.adapter.viewholder.PropertyMikigooAdHolder;
import com.utils.adapter.ViewHolderAdapter;
import com.utils.imageloader.ImageLoader;

/**
 * 功能描述： 物业广告
 */
public class PropertyMikigooAdAdapter extends ViewHolderAdapter<PropertyMikigooAdHolder, String> {

    public PropertyMikigooAdAdapter(Context context) {
        super(context);
    }

    @Override
    public PropertyMikigooAdHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        View view = inflate(R.layout.property_mikigoo_ad_item, arg0);
        return new PropertyMikigooAdHolder(view);
    }

    @Override
    public void onBindViewHolder(PropertyMikigooAdHolder holder, int arg1) {
        final String imageUrl = getDatas().get(arg1);
        ImageLoader.getImageLoader().showNetImage(imageUrl, holder.imageView);
    }
}
