/*
 * Binds PromotionEntity items into PromotionListViewHolder rows built from
 * promotion_goods_list_item, through the create and bind hooks of the ViewHolderAdapter base. Each
 * bind fills the image, title, organizer, price and sold count. The entity's state then decides
 * which of the buy button, remaining-time text and status label are shown, and whether the row is
 * enabled. Taps on the row or the buy button go to the listener set with setOnPromotionItemClick,
 * carrying the position and the entity id as a string.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.adapter.viewholder.PromotionListViewHolder;
import com.brivofen.fookiiapp.entity.PromotionEntity;
import com.utils.adapter.ViewHolderAdapter;
import com.utils.imageloader.ImageLoader;

import java.util.ArrayList;

/**
 * 促销商品的ListView的Adapter
 */
public class PromotionListAdapter extends ViewHolderAdapter<PromotionListViewHolder, PromotionEntity> {

    public PromotionListAdapter(Context context, ArrayList<PromotionEntity> lists) {
        super(context, lists);
    }

    /**
     * Set through setOnPromotionItemClick and read by each PromotionItemClickListener at click
     * time, so a listener set after binding still receives clicks.
     */
    OnPromotionItemClickListener itemClickListener;

    @Override
    public PromotionListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflate(R.layout.promotion_goods_list_item, viewGroup);
        return new PromotionListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PromotionListViewHolder holder, int position) {
        PromotionEntity entity = (PromotionEntity) getDatas().get(position);
        ImageLoader.getImageLoader().showNetImage(entity.goods_img, holder.imageView);
        holder.titleTxt.setText(entity.title);
        holder.introTxt.setText(entity.organizer);
        holder.priceTxt.setText("￥" + entity.sale_price);
        holder.sellerCountTxt.setText("已售出" + entity.sale_nums + "件");
        // State 0 is not started, 1 is on sale with time left, 2 is sold out and 3 is ended. Only
        // state 1 shows the buy button and enables the row. Any other value leaves the views as
        // the recycled row had them.
        switch (entity.state) {
            case 0:
                holder.goBuyTxt.setVisibility(View.GONE);
                holder.timeTxt.setVisibility(View.GONE);
                holder.buyTxt.setText("未开始");
                holder.buyTxt.setVisibility(View.VISIBLE);

                holder.itemView.setEnabled(false);
                break;
            case 1:
                holder.goBuyTxt.setVisibility(View.VISIBLE);
                holder.timeTxt.setText("仅剩" + entity.left_time);
                holder.timeTxt.setVisibility(View.VISIBLE);
                holder.buyTxt.setVisibility(View.GONE);

                holder.goBuyTxt.setOnClickListener(new PromotionItemClickListener(position));

                holder.itemView.setEnabled(true);
                break;
            case 2:
                holder.goBuyTxt.setVisibility(View.GONE);
                holder.timeTxt.setVisibility(View.GONE);
                holder.buyTxt.setText("已抢光");
                holder.buyTxt.setVisibility(View.VISIBLE);

                holder.itemView.setEnabled(false);
                break;
            case 3:
                holder.goBuyTxt.setVisibility(View.GONE);
                holder.timeTxt.setVisibility(View.GONE);
                holder.buyTxt.setText("已结束");
                holder.buyTxt.setVisibility(View.VISIBLE);

                holder.itemView.setEnabled(false);
                break;
        }
        // Attached in every state. In states 0, 2 and 3 the row is disabled, so a tap does not
        // trigger a click.
        holder.itemView.setOnClickListener(new PromotionItemClickListener(position));
    }

    public void setOnPromotionItemClick(OnPromotionItemClickListener itemClick) {
        itemClickListener = itemClick;
    }

    public class PromotionItemClickListener implements View.OnClickListener {
        private int position;

        public PromotionItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            itemClickListener.itemClick(position, (getDatas().get(position).id+""));
        }
    }

    public interface OnPromotionItemClickListener {
        void itemClick(int position, String id);
    }

}
