/*
 * Renders promotion orders from PromotionOrderEntity into PromotionOrderListViewHolder rows. Each
 * bind copies the order fields into text views and gets the status text and pay button visibility
 * from bindOrderState. It also hides the divider on the last row and wires the pay button. Clicks
 * reach the OnItemPayListener set with setOnItemPayListener, and CommonHelper.isFastDoubleClick
 * filters out rapid repeats.
 */
package com.brivofen.fookiiapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.adapter.viewholder.PromotionOrderListViewHolder;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.PromotionOrderEntity;
import com.utils.adapter.ViewHolderAdapter;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.StringUtils;

/**
 * 促销订单列表的Adapter
 */
public class PromotionOrderAdapter extends ViewHolderAdapter<PromotionOrderListViewHolder, PromotionOrderEntity> {

    private OnItemPayListener payListener;

    public PromotionOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public PromotionOrderListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflate(R.layout.promotion_order_list_item, viewGroup);
        return new PromotionOrderListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PromotionOrderListViewHolder holder, int position) {
        PromotionOrderEntity entity = (PromotionOrderEntity) getDatas().get(position);

        holder.orderSnTxt.setText(entity.order_sn);
        bindOrderState(holder, entity);
        ImageLoader.getImageLoader().showNetImage(entity.goods_img, holder.goodsImg);
        holder.orderActivityNameTxt.setText(entity.title);
        holder.orderPayWayTxt.setText(entity.pay_name);
        holder.orderNeedPaidTxt.setText("￥" + entity.order_amount);
        holder.orderFactPaidTxt.setText("￥" + entity.pay_amount);
        holder.goodsNameTxt.setText(entity.goods_name);
        // Shows unit price and quantity; for example, sale_price 9.9 and nums 2 give "￥9.9 x 2".
        holder.priceTxt.setText("￥" + entity.sale_price + " x " + entity.nums);
        holder.orderTimeTxt.setText(entity.create_time);
        holder.orderJoinWayTxt.setText(entity.shipping_name);
        holder.orderOwnerNameTxt.setText(entity.organizer);
        holder.orderOwnerMobileTxt.setText(entity.contact);
        holder.ordermsgTxt.setText(StringUtils.getNoEmpty(entity.order_msg));

        holder.orderPayBtn.setOnClickListener(new PayButtonClickListener(position, entity));
        // Hides the divider under the final row. With 5 orders only position 4 hides it. Every
        // other position sets it visible again, because a recycled row may have had it hidden.
        if (position == getCount() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
    }

    private void bindOrderState(PromotionOrderListViewHolder holder, PromotionOrderEntity entity) {
        int order_state = entity.order_state;
        int pay_state = entity.pay_state;
        // Stays empty for unlisted states, for example order_state 2 with pay_state 0. In that
        // case the pay button is hidden.
        String stateText = "";
        // Hidden first, so every branch that does not show the button, including unmatched states,
        // leaves it hidden on a recycled row.
        holder.orderPayBtn.setVisibility(View.GONE);
        if (order_state == 1) {
            stateText = "未支付";
            // An unpaid order offers payment when pay_way is 1 or a prepay_id is present. For
            // example, pay_way 2 with an empty prepay_id hides the button.
            if(entity.pay_way == 1 || !StringUtils.isEmpty(entity.prepay_id)) {
                holder.orderPayBtn.setVisibility(View.VISIBLE);
            }else {
                holder.orderPayBtn.setVisibility(View.GONE);
            }
        } else if (order_state == 2) {
            // Order state 2 splits on pay state: 1 is confirming payment, 2 is awaiting shipment
            // and 3 is payment failed. Only pay state 3 shows the pay button.
            if (pay_state == 1) {
                stateText = "支付确认中";
                holder.orderPayBtn.setVisibility(View.GONE);
            } else if (pay_state == 2) {
                stateText = "待发货";
                holder.orderPayBtn.setVisibility(View.GONE);
            } else if (pay_state == 3) {
                stateText = "支付失败";
                holder.orderPayBtn.setVisibility(View.VISIBLE);
            }
        } else if (order_state == 3) {
            stateText = "已发货";
            holder.orderPayBtn.setVisibility(View.GONE);
        } else if (order_state == 4) {
            stateText = "已收货";
            holder.orderPayBtn.setVisibility(View.GONE);
        } else if (order_state == 5) {
            stateText = "已取消";
            holder.orderPayBtn.setVisibility(View.GONE);
        }
        holder.orderStatuTxt.setText(stateText);
    }

    public void setOnItemPayListener(OnItemPayListener listener) {
        this.payListener = listener;
    }

    class PayButtonClickListener implements View.OnClickListener {
        int position;
        PromotionOrderEntity entity;

        /**
         * Holds the entity from bind time, so a click reports the order that was bound to that
         * row.
         */
        public PayButtonClickListener(int position, PromotionOrderEntity entity) {
            this.position = position;
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            // Skips the call when no listener is set or the tap is a rapid repeat, so a double tap
            // does not call itemPay twice.
            if (payListener != null && !CommonHelper.isFastDoubleClick()) {
                payListener.itemPay(position, entity);
            }
        }
    }

    public interface OnItemPayListener {
        void itemPay(int position, PromotionOrderEntity entity);
    }
}
