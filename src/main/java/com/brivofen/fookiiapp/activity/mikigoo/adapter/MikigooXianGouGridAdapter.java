/*
 * Fills a grid of promoted goods, with each cell showing an image, a title, the current price and
 * an optional struck-through original price. ButterKnife looks up each cell's views once, in
 * ViewHolder, and the holder is reused through the view tag.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooMainPageEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class MikigooXianGouGridAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<MikigooMainPageEntity> items;

    public MikigooXianGouGridAdapter(Context context, ArrayList<MikigooMainPageEntity> items) {
        this.context = context;
        this.items = items;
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
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating against the parent without attaching lets the grid apply the item layout's
            // own size parameters.
            convertView = LayoutInflater.from(context).inflate(R.layout.ecom_main_page_xiangou_grid_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MikigooMainPageEntity entity = (MikigooMainPageEntity) getItem(position);
        String price = entity.price;
        String img = entity.img;
        String originalPrice = entity.miki_price;
        String title = entity.pname;

        holder.titleText.setText(StringUtils.getNoEmpty(title));
        // A null price leaves the text blank, but an empty price still shows the currency sign on
        // its own.
        holder.priceText.setText(price == null ? "" : "\uffe5" + price);
        // The original price is hidden when empty and made visible again otherwise, since a
        // recycled cell may have hidden it.
        if (StringUtils.isEmpty(originalPrice)) {
            holder.originalPriceText.setVisibility(View.GONE);
        } else {
            holder.originalPriceText.setVisibility(View.VISIBLE);
            holder.originalPriceText.setText("\uffe5" + originalPrice);
        }
        // setFlags replaces all paint flags with strike-through plus anti-aliasing, and it is
        // reapplied on every bind whether the text is shown or not.
        holder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        ImageLoader.getImageLoader().showNetImage(img, holder.imageView);
        return convertView;
    }

    /**
     * Static, so it keeps no reference to the adapter; the constructor has ButterKnife fill the
     * annotated fields from the cell view.
     */
    protected static class ViewHolder {
        @Bind(R.id.main_page_third_grid_image)
        ImageView imageView;
        @Bind(R.id.main_page_third_grid_title)
        TextView titleText;
        @Bind(R.id.main_page_third_grid_price)
        TextView priceText;
        @Bind(R.id.main_page_third_grid_yuan_price)
        TextView originalPriceText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
