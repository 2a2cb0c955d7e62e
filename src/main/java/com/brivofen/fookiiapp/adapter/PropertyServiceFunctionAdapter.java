/*
 * Shows a property's service functions, each with a name and an icon loaded from the entity's img
 * URL, and forwards item clicks to an optional BusinessFunctionItemClickListener. Each bind
 * installs a fresh click listener on the holder's itemView that captures that position's entity. A
 * recycled view therefore always reports the entity it currently shows.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.adapter.viewholder.PropertyServicefunctionHolder;
import com.brivofen.fookiiapp.entity.ServiceFunctionEntity;
import com.utils.adapter.ViewHolderAdapter;
import com.utils.imageloader.ImageLoader;

/**
 * 功能描述： 物业服务功能列表
 */
public class PropertyServiceFunctionAdapter extends ViewHolderAdapter<PropertyServicefunctionHolder, ServiceFunctionEntity> {
    /**
     * Set by setOnItemClickListener; while it is null, clicks on items are ignored.
     */
    BusinessFunctionItemClickListener listener;
    public PropertyServiceFunctionAdapter(Context context) {
        super(context);
    }

    @Override
    public PropertyServicefunctionHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        View view = inflate(R.layout.property_service_function_item, arg0);
        return new PropertyServicefunctionHolder(view);
    }

    @Override
    public void onBindViewHolder(PropertyServicefunctionHolder holder, int position) {
        final ServiceFunctionEntity entity = getDatas().get(position);
        holder.functionNameTxt.setText(entity.name);
        ImageLoader.getImageLoader().showNetImage(entity.img, holder.functionImg);
        
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check runs at click time, so a listener set after rows were bound still
                // receives their clicks.
                if(listener != null){
                    listener.onBusinessFunctionItemClick(entity);
                }
                
            }
        });
    }
    public void setOnItemClickListener(BusinessFunctionItemClickListener listener){
        this.listener = listener;
    }
    
    public interface BusinessFunctionItemClickListener{
        void onBusinessFunctionItemClick(ServiceFunctionEntity serviceFunction);
    }

}
