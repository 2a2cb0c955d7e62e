/*
 * Drives the order confirmation screen before payment: groups are MikigooSellerEntity stores with
 * a header of store name and shipping fee, and children are the entries of each seller's
 * goods_list. Only the last child of a seller shows the footer, with the item count, the seller
 * total built from carriage plus sumGoodsPrice, and an EditText for the buyer's message. A
 * BuyersMsgWatcher writes typed text back into that seller's buyers_msg, so getSellerInfoList
 * returns the sellers with their messages filled in. The inner PaymentGoodsAdapter is a plain list
 * adapter for MikigooGoodsSearchEntity rows built on the same holder class.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooPaymentDetailActivity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooGoodsEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooGoodsSearchEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooSellerEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.NumberUtil;
import com.utils.tools.StringUtils;
import com.view.CustomListView;

import java.util.ArrayList;

/**
 * 支付订单详情适配器
 */
public class PaymentDetailAdapter extends BaseExpandableListAdapter {
    private MikigooPaymentDetailActivity activity;
    /**
     * Held by reference: buyers_msg edits land in these same seller objects, which
     * getSellerInfoList hands back.
     */
    private ArrayList<MikigooSellerEntity> sellers;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public PaymentDetailAdapter(MikigooPaymentDetailActivity activity, ArrayList<MikigooSellerEntity> sellers) {
        this.activity = activity;
        this.sellers = sellers;
    }

    @Override
    public int getGroupCount() {
        return ListUtils.getSize(sellers);
    }

    @Override
    public int getChildrenCount(int pos) {
        // A group's children are its seller's goods_list, so pos must be a valid index into
        // sellers.
        return ListUtils.getSize(sellers.get(pos).goods_list);
    }

    @Override
    public Object getGroup(int pos) {
        return sellers.get(pos);
    }

    @Override
    public Object getChild(int grouPosition, int childPosition) {
        return sellers.get(grouPosition).goods_list.get(childPosition);
    }

    @Override
    public long getGroupId(int pos) {
        return pos;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int pos, boolean isExpanded, View contentView, ViewGroup parent) {
        PaymentViewHolder viewHolder = null;
        if (contentView == null) {
            viewHolder = new PaymentViewHolder();
            contentView = LayoutInflater.from(activity).inflate(R.layout.write_account_parent_item, null);

            viewHolder.supplyChainMsg = (TextView) contentView.findViewById(R.id.supply_chain_msg);
            viewHolder.discountPriceTitle = (TextView) contentView.findViewById(R.id.discount_price_title);

            contentView.setTag(viewHolder);
        } else {
            viewHolder = (PaymentViewHolder) contentView.getTag();
        }
        MikigooSellerEntity sellerEntity = (MikigooSellerEntity) getGroup(pos);
        LogUtils.e("为什么为空啊：" + StringUtils.getNoEmpty(sellerEntity.store_name));
        viewHolder.supplyChainMsg.setText(StringUtils.getNoEmpty(sellerEntity.store_name));

        // The fee text is always set, but the check compares strings: only the exact value "0.00"
        // hides it. "5.00" shows "运费：¥5.00", while "0" stays visible.
        String shippingFee = sellerEntity.seller_carriage;
        viewHolder.discountPriceTitle.setText("运费：¥"+sellerEntity.seller_carriage);
        if(!StringUtils.isEquals("0.00", shippingFee)){
        	viewHolder.discountPriceTitle.setVisibility(View.VISIBLE);
        }else{
        	viewHolder.discountPriceTitle.setVisibility(View.GONE);
        }
        return contentView;
    }

    @Override
    public View getChildView(int pos, int childPos, boolean isLastChild, View contentView, ViewGroup parent) {
        PaymentViewHolder viewHolder = null;
        if (contentView == null) {
            viewHolder = new PaymentViewHolder();
            contentView = LayoutInflater.from(activity).inflate(R.layout.write_account_child_item, null);
            viewHolder.childLayout = (LinearLayout) contentView.findViewById(R.id.write_account_child_layout);
            viewHolder.priceNumLayout = (LinearLayout) contentView.findViewById(R.id.write_goodsallnum_price);
            viewHolder.logisticsStyle = (TextView) contentView.findViewById(R.id.write_accout_child_item_wuliu_style);
            viewHolder.msgEdit = (EditText) contentView.findViewById(R.id.write_accout_child_item_msg);

            viewHolder.image = (ImageView) contentView.findViewById(R.id.imageView1);
            viewHolder.goodsTitle = (TextView) contentView.findViewById(R.id.goods_title);
            viewHolder.goodsAttr = (TextView) contentView.findViewById(R.id.goods_attr);
            viewHolder.goodsNums = (TextView) contentView.findViewById(R.id.goods_nums);
            viewHolder.priceAndNum = (TextView) contentView.findViewById(R.id.goods_price_and_num);

            viewHolder.allGoodsNum = (TextView) contentView.findViewById(R.id.write_all_goods_num);

            viewHolder.lastLine = (TextView) contentView.findViewById(R.id.write_lastline);
            viewHolder.secondLine = (TextView) contentView.findViewById(R.id.write_secondline);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (PaymentViewHolder) contentView.getTag();
        }

        // Seller and item are read directly by position; the seller's whole goods list is kept
        // because the footer totals need every item.
        MikigooSellerEntity sellerInfo = sellers.get(pos);
        ArrayList<MikigooGoodsEntity> goods = sellerInfo.goods_list;
        MikigooGoodsEntity goodsEntity = goods.get(childPos);

        String imgUrl = goodsEntity.img;
        String goodsTitle = goodsEntity.original_pname;
        String goodsPrice = goodsEntity.product_price;
        String goodsNums = goodsEntity.product_number;
        String goodsAttr = goodsEntity.spec_info;

        NumberUtil.multiply(goodsPrice, goodsNums);

        // The image comes from the item's img URL, with R.drawable.property_logo passed to the
        // loader alongside it.
        ImageLoader.getImageLoader().showNetImage(activity, imgUrl, viewHolder.image, R.drawable.property_logo);
        viewHolder.goodsTitle.setText(goodsTitle);
        viewHolder.priceAndNum.setText("¥" + goodsPrice);
        viewHolder.goodsAttr.setText(goodsAttr);
        viewHolder.goodsNums.setText("x" + goodsNums);

        // Computed before the branch; only the last-child branch below uses it.
        String allGoodsTotalPrice = sumGoodsPrice(goods);
        // Only a seller's last child carries the footer: with 3 goods, children 0 and 1 hide these
        // layouts and child 2 shows them. Both branches are needed because a recycled view that
        // was once a last child still has its footer visible.
        if (childPos != ListUtils.getSize(goods) - 1) {
        	viewHolder.childLayout.setVisibility(View.GONE);
            viewHolder.priceNumLayout.setVisibility(View.GONE);
            viewHolder.lastLine.setVisibility(View.GONE);
            viewHolder.secondLine.setVisibility(View.GONE);
        } else {
        	viewHolder.secondLine.setVisibility(View.VISIBLE);
            viewHolder.lastLine.setVisibility(View.VISIBLE);
            viewHolder.priceNumLayout.setVisibility(View.VISIBLE);
            viewHolder.childLayout.setVisibility(View.VISIBLE);
            String logisticFee = sellerInfo.seller_carriage;
            // The total is the seller's carriage passed through NumberUtil.add with the goods
            // subtotal, shown after the "合计：¥" prefix.
            String totalPrice = NumberUtil.add(logisticFee, allGoodsTotalPrice);
            viewHolder.logisticsStyle.setText("合计：¥" + totalPrice);
            viewHolder.allGoodsNum.setText("共" + goods.size() + "件商品");

            // The old watcher must come off before setText. It still points at the seller this
            // recycled row showed before, and setText would fire it and write this seller's
            // message into that other seller's buyers_msg.
            if (viewHolder.msgWatcher != null) {
                viewHolder.msgEdit.removeTextChangedListener(viewHolder.msgWatcher);
            }
            viewHolder.msgEdit.setText(StringUtils.getNoEmpty(sellerInfo.buyers_msg));
            // A fresh watcher bound to the current seller records each later edit into
            // sellerInfo.buyers_msg.
            viewHolder.msgWatcher = new BuyersMsgWatcher(sellerInfo);
            viewHolder.msgEdit.addTextChangedListener(viewHolder.msgWatcher);
        }
        return contentView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * One holder for three layouts (group header, goods child, inner list row); each inflation
     * path fills only the views its layout has, and the other fields stay null.
     */
    private class PaymentViewHolder {
        private LinearLayout childLayout;
        private LinearLayout priceNumLayout;
        private TextView supplyChainMsg,logisticsStyle, discountPriceTitle;
        private TextView goodsTitle, goodsAttr, goodsNums, priceAndNum;
        private TextView allGoodsNum;
        private EditText msgEdit;
        /**
         * The watcher currently attached to msgEdit, kept so it can be removed when the row is
         * rebound to another seller.
         */
        private BuyersMsgWatcher msgWatcher;
        private TextView lastLine, secondLine;
        private ImageView image;

        private CustomListView goodsListView;
    }

    /**
     * Returns the same list given to the constructor, with buyers_msg updated from whatever was
     * typed into the footers.
     */
    public ArrayList<MikigooSellerEntity> getSellerInfoList() {
        return sellers;
    }

    /**
     * Lists MikigooGoodsSearchEntity items with image, name and a price/quantity line, reusing
     * PaymentViewHolder for just three of its fields.
     */
    private class PaymentGoodsAdapter extends BaseAdapter {
        private ArrayList<MikigooGoodsSearchEntity> goods;
        private Context context;

        public PaymentGoodsAdapter(Context context, ArrayList<MikigooGoodsSearchEntity> goods) {
            this.context = context;
            this.goods = goods;
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(goods);
        }

        @Override
        public Object getItem(int pos) {
            return goods.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public View getView(int pos, View contentView, ViewGroup parent) {
            PaymentViewHolder viewholder = null;
            if(contentView==null){
                viewholder = new PaymentViewHolder();
                contentView = LayoutInflater.from(context).inflate(R.layout.write_account_child_list_item, null);

                viewholder.image = (ImageView) contentView.findViewById(R.id.imageView1);
                viewholder.goodsTitle = (TextView) contentView.findViewById(R.id.goods_title);
                viewholder.priceAndNum = (TextView) contentView.findViewById(R.id.goods_price_and_num);

                contentView.setTag(viewholder);
            } else {
                viewholder = (PaymentViewHolder) contentView.getTag();
            }
            MikigooGoodsSearchEntity goodEntity = (MikigooGoodsSearchEntity) getItem(pos);
            // Takes the first URL in imgs, so each item needs at least one image entry.
            String imgUrl = goodEntity.imgs.get(0);
            String goodsTitle = goodEntity.pname;
            String goodsPrice = goodEntity.realPrice;
            String goodsNums = goodEntity.num;

            NumberUtil.multiply(goodsPrice, goodsNums);

            ImageLoader.getImageLoader().showNetImage(context, imgUrl, viewholder.image, R.drawable.property_logo);
            viewholder.goodsTitle.setText(goodsTitle);
            // For example, realPrice "12.00" and num "3" produce "价格：￥12.00", two tabs, then
            // "数量：3".
            viewholder.priceAndNum.setText("价格：￥"+goodsPrice+"\t\t数量："+goodsNums);
            return contentView;
        }
    }

    /**
     * Starts from "0.00" and, for each item, feeds NumberUtil.multiply of product_price and
     * product_number into NumberUtil.add with the running total. With no items the loop doesn't
     * run and "0.00" is returned unchanged.
     */
    private String sumGoodsPrice(ArrayList<MikigooGoodsEntity> goods) {
        int size = ListUtils.getSize(goods);
        String allTotal = "0.00";
        for (int i = 0; i < size; i++) {
            MikigooGoodsEntity entity = goods.get(i);
            String tempTotal = NumberUtil.multiply(entity.product_price, entity.product_number);
            allTotal = NumberUtil.add(allTotal, tempTotal);
        }
        return allTotal;
    }

    // 买家留言的实时监听器
    private class BuyersMsgWatcher implements TextWatcher {
        private MikigooSellerEntity seller;

        public BuyersMsgWatcher(MikigooSellerEntity seller) {
            this.seller = seller;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String buyerMsg = s.toString();
            seller.buyers_msg = buyerMsg;
        }
    }
}
