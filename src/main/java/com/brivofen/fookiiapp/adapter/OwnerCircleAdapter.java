/*
 * Shows OwnerCircleEntity items as rows with a title, a network image and an HTML-formatted intro,
 * using the fookiiapp_convenient_info_item layout. Each getView either inflates a row and caches
 * its three views in an OwnerCircleViewHolder tag, or reuses that holder from a recycled row. It
 * then fills the views from the entity at that position. setData adds items to the held list.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.OwnerCircleEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class OwnerCircleAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<OwnerCircleEntity> circles;
    public OwnerCircleAdapter(Context context, ArrayList<OwnerCircleEntity> circles){
        this.context = context;
        this.circles = circles;
    }

    /**
     * Appends into the list passed to the constructor and does not call notifyDataSetChanged, so
     * the caller must notify before the new rows appear.
     */
    public void setData(ArrayList<OwnerCircleEntity> circles){
            this.circles.addAll(circles);
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(circles);
    }

    @Override
    public Object getItem(int position) {
        return circles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OwnerCircleViewHolder holder;
        if(convertView == null){
            holder = new OwnerCircleViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fookiiapp_convenient_info_item,null);
            holder.upText = (TextView)convertView.findViewById(R.id.convenient_up_msg);
            holder.downText = (TextView)convertView.findViewById(R.id.convenient_down_msg);
            holder.imageView = (ImageView)convertView.findViewById(R.id.convenient_up_img);
            convertView.setTag(holder);
        }else{
            holder = (OwnerCircleViewHolder)convertView.getTag();
        }
        OwnerCircleEntity entity = (OwnerCircleEntity)getItem(position);
        String title = entity.title;
        String intro = entity.intro;
        holder.upText.setText(StringUtils.getNoEmpty(title));
        // Called on every bind, including recycled rows, with the current entity's image.
        ImageLoader.getImageLoader().showNetImage(entity.image,holder.imageView);
        // The intro is parsed as HTML. An empty intro sets empty text, so a recycled row does not
        // keep the previous item's intro.
        if(!StringUtils.isEmpty(intro)){
            holder.downText.setText(Html.fromHtml(intro));
        }else{
            holder.downText.setText("");
        }
        return convertView;
    }

    class OwnerCircleViewHolder{
        private TextView upText;
        private TextView downText;
        private ImageView imageView;
    }
}
