/*
 * Shows PropertyFeeMessageEntity items as rows with content, a posting time and a marker image,
 * inflated from property_message_list. getView inflates a row and caches its views in a
 * PropertyFeeViewHolder tag once. On every call, including recycled rows, it fills those views
 * from the entity at that position.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.PropertyFeeMessageEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class PropertyFeeMessageAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<PropertyFeeMessageEntity> items;

    public PropertyFeeMessageAdapter(Context context, ArrayList<PropertyFeeMessageEntity> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(items);
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PropertyFeeViewHolder holder;
        if (null == convertView) {
            holder = new PropertyFeeViewHolder();
            // Inflated without a parent, so the root layout attributes of the layout file are not
            // applied.
            convertView = inflater.inflate(R.layout.property_message_list, null);
            holder.contentText = (TextView) convertView.findViewById(R.id.property_message_content_textview);
            holder.postTimeText = (TextView) convertView.findViewById(R.id.property_message_posttime_textview);
            holder.readImage = (ImageView) convertView.findViewById(R.id.property_message_isread_img);
            convertView.setTag(holder);
        } else {
            holder = (PropertyFeeViewHolder) convertView.getTag();
        }

        PropertyFeeMessageEntity entity = (PropertyFeeMessageEntity) getItem(position);
        String content = entity.getContent();
        String posttime = entity.getPosttime();
        // Both texts pass through getNoEmpty and are set on every bind, so a recycled row's
        // earlier content and time are overwritten.
        holder.contentText.setText(StringUtils.getNoEmpty(content));
        holder.postTimeText.setText(StringUtils.getNoEmpty(posttime));
        // The marker image shows only when isread is exactly "1". Any other value, such as "0",
        // hides it with GONE, so the row collapses that space.
        if(entity.getIsread().equals("1")){
            holder.readImage.setVisibility(View.VISIBLE);
        }else{
            holder.readImage.setVisibility(View.GONE);
        }
        return convertView;
    }

    class PropertyFeeViewHolder {
        TextView contentText;
        TextView postTimeText;
        ImageView readImage;
    }
}
