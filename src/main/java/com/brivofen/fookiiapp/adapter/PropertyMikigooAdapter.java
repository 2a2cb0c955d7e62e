/*
 * Shows goods entities in a grid, with an image, a name and a price per cell. updateGoodsView
 * replaces the whole list and refreshes the grid. getView reuses cells through a ViewHolder kept
 * in the view's tag and loads each image with Glide.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooMainPageEntity;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

public class PropertyMikigooAdapter extends BaseAdapter {

    /**
     * The adapter's own list; updateGoodsView copies entries into it, so the caller's list object
     * is not kept.
     */
    private ArrayList<MikigooMainPageEntity> goodsList;

    private Context context;

    public PropertyMikigooAdapter(final Context context) {
        this.context = context;
        this.goodsList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(goodsList);
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    public void updateGoodsView(final ArrayList<MikigooMainPageEntity> goodsLists) {
        goodsList.clear();
        goodsList.addAll(goodsLists);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ecom_main_page_third_grid_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MikigooMainPageEntity goods = (MikigooMainPageEntity) getItem(position);

        // Glide shows the property logo until the image loads, which also covers the old picture
        // on a recycled cell.
        Glide.with(context)
                .load(goods.img)
                .placeholder(R.drawable.property_logo)
                .into(holder.imageView);

        holder.goodsNameTxt.setText(goods.pname);
        // The price string is shown after a yen sign exactly as given, with no number formatting.
        holder.goodsPriceTxt.setText("￥" + goods.price);

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.mikigoo_goods_grid_pic_img)
        ImageView imageView;

        @Bind(R.id.mikigoo_goods_grid_name_txt)
        TextView goodsNameTxt;

        @Bind(R.id.mikigoo_goods_grid_price_txt)
        TextView goodsPriceTxt;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
