/*
 * Shows service functions as items with an icon, a name and an intro, taking one
 * ServiceFunctionEntity per position from getDatas. onCreateViewHolder wraps a
 * property_more_function_item view in a PropertyMoreFunctionHolder, and onBindViewHolder fills it.
 * The icon is loaded from the entity's img URL through ImageLoader, while the name and intro are
 * set as text.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.adapter.viewholder.PropertyMoreFunctionHolder;
import com.brivofen.fookiiapp.entity.ServiceFunctionEntity;
import com.utils.adapter.ViewHolderAdapter;
import com.utils.imageloader.ImageLoader;

/**
 * 功能描述： 功能服务更多
 */
public class PropertyMoreFunctionAdapter extends ViewHolderAdapter<PropertyMoreFunctionHolder, ServiceFunctionEntity> {

    public PropertyMoreFunctionAdapter(Context context) {
        super(context);
    }

    @Override
    public PropertyMoreFunctionHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        View view = inflate(R.layout.property_more_function_item, arg0);
        return new PropertyMoreFunctionHolder(view);
    }

    @Override
    public void onBindViewHolder(PropertyMoreFunctionHolder holder, int arg1) {
       final ServiceFunctionEntity item = getDatas().get(arg1);
       ImageLoader.getImageLoader().showNetImage(item.img, holder.imageView);
       holder.titleTxt.setText(item.name);
       holder.introTxt.setText(item.intro);
    }

}
