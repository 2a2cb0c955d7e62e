/*
 * Drives a shopping cart shown as an expandable list, where each group is a seller with a checkbox
 * and each child is a goods row with its own checkbox. Group ticks live in groupCheckState keyed
 * by seller index, and goods ticks live in each goods entity's isScartSelect flag. Clicks on
 * either box go through SellerCheckListener or GoodsCheckListener, which keep group and goods
 * ticks in step, then call updateTotalFee to recompute each seller's subtotal and carriage and the
 * cart total sent to the activity, and then redraw. getSelectList and getNoSelectList split the
 * cart by those flags, and setSellerList swaps in new data with every tick cleared.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooScartActivity;
import com.brivofen.fookiiapp.activity.mikigoo.model.CarriageCalculator;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooGoodsEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooSellerEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.NumberUtil;
import com.utils.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("UseSparseArrays")
public class MikigooScartExpandableAdapter extends BaseExpandableListAdapter {

    private MikigooScartActivity activity;
    private ArrayList<MikigooSellerEntity> sellerList;
    private LayoutInflater inflater; // 得到一个LayoutInfalter对象用来导入布局
    /**
     * Keyed by seller index from 0 to seller count minus one; other loops use its size as the
     * group count, and initCheckStates rebuilds it whenever sellerList is replaced.
     */
    private HashMap<Integer, Boolean> groupCheckState; // 父商品选中状态

    public MikigooScartExpandableAdapter(MikigooScartActivity activity, ArrayList<MikigooSellerEntity> list) {
        this.activity = activity;
        this.sellerList = list;
        inflater = activity.getLayoutInflater();
        initCheckStates();
    }

    /**
     * Builds a new map with every seller unticked and clears isScartSelect on each goods entity,
     * so after construction or setSellerList nothing in the cart is selected.
     */
    private void initCheckStates() {
        groupCheckState = new HashMap<Integer, Boolean>();
        int parentCount = ListUtils.getSize(sellerList);
        for (int i = 0; i < parentCount; i++) {
            ArrayList<MikigooGoodsEntity> goodsList = sellerList.get(i).goods_list;
            int childCount = ListUtils.getSize(goodsList);
            groupCheckState.put(i, false);
            for (int j = 0; j < childCount; j++) {
                goodsList.get(j).isScartSelect = false;
            }
        }
    }

    @Override
    public int getGroupCount() {
        return ListUtils.getSize(sellerList);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return sellerList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Ids are plain positions, so they do not follow an item when the list changes order.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ScartViewHolder holder = null;
        if (convertView == null) {
            holder = new ScartViewHolder();
            convertView = inflater.inflate(R.layout.ecom_scart_parent_item, null);
            holder.groupCheckBox = (CheckBox) convertView.findViewById(R.id.ecom_scart_parent_item_checkbox);
            holder.storeNameText = (TextView) convertView.findViewById(R.id.ecom_scart_parent_item_title_text);
            holder.groupDividerTop = (TextView) convertView.findViewById(R.id.car_bigshowline);
            holder.carriageText = (TextView) convertView.findViewById(R.id.ecom_scart_parent_item_seller_carriage_text);
            holder.groupDividerBottom = (TextView) convertView.findViewById(R.id.car_bigshowline_te);
            convertView.setTag(holder);
        } else {
            holder = (ScartViewHolder) convertView.getTag();
        }

        MikigooSellerEntity entity = sellerList.get(groupPosition);
        String storeName = entity.store_name;
        // Carriage is shown only for a ticked seller; an unticked one is forced to "0.00", which
        // then hides the carriage text below.
        boolean carrage11 = groupCheckState.get(groupPosition);
        String carriage = carrage11 == true ? StringUtils.getNoEmpty(entity.seller_carriage) : "0.00";
        holder.carriageText.setText("运费:\uffe5" + carriage);
        // The dividers are hidden above the first seller, so the list does not start with a
        // separator line.
        if (groupPosition != 0) {
            holder.groupDividerTop.setVisibility(TextView.VISIBLE);
            holder.groupDividerBottom.setVisibility(TextView.VISIBLE);
        } else {
            holder.groupDividerTop.setVisibility(TextView.GONE);
            holder.groupDividerBottom.setVisibility(TextView.GONE);
        }

        if (!StringUtils.isEquals("0.00", carriage)) {
            holder.carriageText.setVisibility(TextView.VISIBLE);
        } else {
            holder.carriageText.setVisibility(TextView.GONE);
        }

        holder.storeNameText.setText("  " + storeName);
        // The listener is rebuilt on each bind because a recycled group view can now belong to
        // another seller.
        holder.groupCheckBox.setOnClickListener(new SellerCheckListener(groupPosition));
        holder.groupCheckBox.setChecked(groupCheckState.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ScartViewHolder holder = null;
        if (convertView == null) {
            holder = new ScartViewHolder();
            convertView = inflater.inflate(R.layout.ecom_scart_goods_item, null);
            holder.goodsCheckBox = (CheckBox) convertView.findViewById(R.id.ecom_scart_goods_checkbox);
            holder.goodsImage = (ImageView) convertView.findViewById(R.id.ecom_scart_goods_imageview);
            holder.goodsNameText = (TextView) convertView.findViewById(R.id.ecom_scart_goods_name_text);
            holder.goodsPriceText = (TextView) convertView.findViewById(R.id.ecom_scart_goods_price_text);
            holder.goodsPriceNumText = (TextView) convertView.findViewById(R.id.ecom_scart_goods_price_num);
            holder.goodsAttrText = (TextView) convertView.findViewById(R.id.ecom_scart_goods_attr_text);
            holder.goodsTotalPriceText = (TextView) convertView.findViewById(R.id.ecom_scart_goods_totalprice_text);
            holder.goodsDivider = (TextView) convertView.findViewById(R.id.car_showline);
            holder.goodsContainer = (LinearLayout) convertView.findViewById(R.id.isincludeyflinearlayout);
            convertView.setTag(holder);
        } else {
            holder = (ScartViewHolder) convertView.getTag();
        }

        final MikigooGoodsEntity entity = sellerList.get(groupPosition).goods_list.get(childPosition);
        // min_transport_fee is the amount at which this seller ships free, and xiaoji is the
        // subtotal last written by updateTotalFee.
        String payPrice = sellerList.get(groupPosition).min_transport_fee;
        String img = entity.img;
        String goodsName = entity.original_pname;
        String price = entity.product_price;

        ImageLoader.getImageLoader().showNetImage(img, holder.goodsImage);
        holder.goodsNameText.setText(goodsName);
        holder.goodsAttrText.setText(entity.spec_info);// 商品的属性
        holder.goodsPriceText.setText("\uffe5" + price);// 单个商品的价格
        holder.goodsPriceNumText.setText("x" + entity.product_number);// 商品数量
        int goodsSize = sellerList.get(groupPosition).goods_list.size();
        String xiaoji = sellerList.get(groupPosition).xiaoji == null ? "0.00" : sellerList.get(groupPosition).xiaoji;
        // Below the threshold, the row shows how much more to buy: a threshold of 99.00 and a
        // subtotal of 60.00 give 39.00. Otherwise it says free shipping already applies. An empty
        // threshold leaves the text as it was, and the footer is then hidden.
        if (!StringUtils.isEmpty(payPrice)) {
            if (Double.valueOf(payPrice) > Double.valueOf(xiaoji)) {
                xiaoji = NumberUtil.subtract(payPrice, xiaoji);
                holder.goodsTotalPriceText.setText("再买" + xiaoji + "元享包邮");
            } else {
                holder.goodsTotalPriceText.setText("您已享受满" + payPrice + "元包邮优惠");
            }
        }

        // 最后一个才有TotalPrice
        if (!StringUtils.isEmpty(payPrice) && childPosition == goodsSize - 1) {
            holder.goodsDivider.setVisibility(TextView.VISIBLE);
            holder.goodsContainer.setVisibility(LinearLayout.VISIBLE);
        } else {
            holder.goodsDivider.setVisibility(TextView.GONE);
            holder.goodsContainer.setVisibility(LinearLayout.GONE);
        }

        // As with groups, a new listener is made on each bind, and the box state comes from the
        // entity's isScartSelect.
        holder.goodsCheckBox.setOnClickListener(new GoodsCheckListener(groupPosition, childPosition));
        holder.goodsCheckBox.setChecked(entity.isScartSelect);

        // A tap on the row body, not on the checkbox, hands the goods entity to the listener set
        // by setOnChildItemClickListener, since isChildSelectable returns false for every row.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onChildItemClickListener != null) {
                    onChildItemClickListener.onItemClick(entity);
                }
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int goodsSize = ListUtils.getSize(sellerList.get(groupPosition).goods_list);
        return goodsSize;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return sellerList.get(groupPosition).goods_list.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * 计算总金额
     */
    private void updateTotalFee() {
        // Walks sellers by index up to the map size, and only ticked sellers add to the total. For
        // each one, selected goods add number times price to xiaoji and their product_carriage to
        // carriage, and count grows by one for each selected goods item.
        int size = groupCheckState.size();
        String totalFee = "0.00";
        int count = 0;
        for (int i = 0; i < size; i++) {
            if (groupCheckState.get(i)) {
                ArrayList<MikigooGoodsEntity> goodsList = sellerList.get(i).goods_list;
                int goodsSize = ListUtils.getSize(goodsList);
                String carriage = "0.00"; // 此时的运费是单个商铺的总运费
                String xiaoji = "0.00";
                for (int j = 0; j < goodsSize; j++) {
                    MikigooGoodsEntity entity = goodsList.get(j);
                    LogUtils.e(entity.pid + "------商品选中状态--------" + entity.isScartSelect);
                    if (entity.isScartSelect) { // 选中的商品
                        xiaoji = NumberUtil.add(xiaoji, NumberUtil.multiply(entity.product_number, entity.product_price));
                        carriage = NumberUtil.add(carriage, entity.product_carriage);
                        count++;
                    }
                }

                // 设置每个商铺的运费
                // 如果小计不小于最小包邮值，那么运费不计
                double minTrans = NumberUtil.strToDouble(sellerList.get(i).min_transport_fee);
                double xiaojiDouble = NumberUtil.strToDouble(xiaoji);
                // With a threshold of 99.00, a subtotal of 120.00 drops carriage to 0.00 and the
                // seller adds 120.00; a subtotal of 60.00 with 8.00 carriage adds 68.00.
                if (minTrans <= xiaojiDouble) {
                    carriage = "0.00";
                }
                // The subtotal and carriage are written back onto the seller so getGroupView and
                // getChildView can show them on the next redraw; unticked sellers keep whatever
                // values were set earlier.
                sellerList.get(i).seller_carriage = carriage;
                sellerList.get(i).xiaoji = xiaoji;
                String sellerTotal = NumberUtil.add(xiaoji, carriage);
                totalFee = NumberUtil.add(totalFee, sellerTotal);
            }
        }
        // The activity receives the grand total and the number of selected goods items.
        activity.setTotalFee(totalFee, count);
    }

    /**
     * Returns the live map, not a copy, so a caller that changes it changes the adapter's own tick
     * state.
     */
    public HashMap<Integer, Boolean> getGroupState() {
        return groupCheckState;
    }

    public ArrayList<MikigooSellerEntity> getSellerList() {
        return sellerList;
    }

    /**
     * 获取父商品选中的商品
     */
    public ArrayList<MikigooSellerEntity> getSelectList() {
        // Builds new seller entities for ticked sellers only, copying carriage, store id, name and
        // threshold, each with a new list that holds just the selected goods; the goods entities
        // themselves are the same objects as in the cart.
        int size = groupCheckState.size();
        ArrayList<MikigooSellerEntity> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            MikigooSellerEntity entity = new MikigooSellerEntity();
            if (groupCheckState.get(i)) {
                MikigooSellerEntity tempEntity = sellerList.get(i);
                entity.seller_carriage = tempEntity.seller_carriage;
                entity.store_id = tempEntity.store_id;
                entity.store_name = tempEntity.store_name;
                entity.min_transport_fee = tempEntity.min_transport_fee;

                ArrayList<MikigooGoodsEntity> goodsList = sellerList.get(i).goods_list;
                ArrayList<MikigooGoodsEntity> tempList = new ArrayList<>();
                int size2 = ListUtils.getSize(goodsList);
                for (int j = 0; j < size2; j++) {
                    MikigooGoodsEntity entity2 = goodsList.get(j);
                    if (entity2.isScartSelect) {
                        tempList.add(entity2);
                    }
                }
                entity.goods_list = tempList;
                list.add(entity);
            }
        }
        return list;
    }

    /**
     * 获取未选中的
     */
    public ArrayList<MikigooSellerEntity> getNoSelectList() {
        // Unlike getSelectList, every seller is examined whatever its group tick, and its
        // unselected goods are collected.
        int size = groupCheckState.size();
        ArrayList<MikigooSellerEntity> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            MikigooSellerEntity entity = new MikigooSellerEntity();
            {
                MikigooSellerEntity tempEntity = sellerList.get(i);
                entity.seller_carriage = tempEntity.seller_carriage;
                entity.store_id = tempEntity.store_id;
                entity.store_name = tempEntity.store_name;
                entity.min_transport_fee = tempEntity.min_transport_fee;

                ArrayList<MikigooGoodsEntity> goodsList = sellerList.get(i).goods_list;
                ArrayList<MikigooGoodsEntity> tempList = new ArrayList<>();
                int size2 = ListUtils.getSize(goodsList);
                for (int j = 0; j < size2; j++) {
                    MikigooGoodsEntity entity2 = goodsList.get(j);
                    if (!entity2.isScartSelect) {
                        tempList.add(entity2);
                    }
                }
                entity.goods_list = tempList;

                // A seller is kept only if it has unselected goods and the first of them has a
                // non-empty store_id.
                if (!ListUtils.isEmpty(entity.goods_list) && !StringUtils.isEmpty(entity.goods_list.get(0).store_id))
                    list.add(entity);
            }
        }
        return list;
    }


    public void setSellerList(ArrayList<MikigooSellerEntity> list) {
        // A null or empty argument is replaced by a new empty list.
        if (ListUtils.isEmpty(list)) {
            list = new ArrayList<>();
        }
        // The previous list object is cleared before the field moves to the new one, so anything
        // still holding the old list sees it empty.
        this.sellerList.clear();
        this.sellerList = list;
        initCheckStates();
        notifyDataSetChanged();
    }

    /**
     * Ticks or unticks every seller and every goods item at once, and unticking also zeroes each
     * subtotal. Each seller's carriage is first taken from CarriageCalculator, but for ticked
     * sellers updateTotalFee then overwrites it with its own sum.
     */
    public void setAllCheckState(boolean state) {
        int size = groupCheckState.size();
        for (int i = 0; i < size; i++) {
            if (!state) {
                sellerList.get(i).xiaoji = "0.00";
            }
            groupCheckState.put(i, state);
            // 所有商品设置为同一选中状态
            int goodsSize = ListUtils.getSize(sellerList.get(i).goods_list);
            for (int j = 0; j < goodsSize; j++) {
                sellerList.get(i).goods_list.get(j).isScartSelect = state;
            }
            sellerList.get(i).seller_carriage = CarriageCalculator.getCarriageForSeller(sellerList.get(i));
        }
        updateTotalFee();
        notifyDataSetChanged();
    }


    private class ScartViewHolder {
        private CheckBox groupCheckBox;
        private CheckBox goodsCheckBox;
        private TextView storeNameText;
        private TextView carriageText;
        private TextView goodsNameText;
        private TextView goodsAttrText;
        private TextView goodsPriceText;
        private TextView goodsPriceNumText;
        private TextView goodsTotalPriceText;
        private TextView goodsDivider;
        private TextView groupDividerTop;
        private TextView groupDividerBottom;
        private LinearLayout goodsContainer;
        private ImageView goodsImage;
    }

    private class SellerCheckListener implements View.OnClickListener {
        int groupIndex;

        public SellerCheckListener(int groupIndex) {
            this.groupIndex = groupIndex;
        }

        @Override
        public void onClick(View view) {
            MikigooSellerEntity sellerEntity = sellerList.get(groupIndex);
            // 获取当前的store的状态（是否选中）
            boolean groupState = groupCheckState.get(groupIndex);
            // The group flips to the opposite of its old state. Unticking zeroes the seller's
            // carriage and subtotal, while ticking asks CarriageCalculator for a carriage that
            // updateTotalFee then recomputes.
            groupCheckState.put(groupIndex, groupState == true ? false : true);
            if (groupState) {
                sellerEntity.seller_carriage = "0.00";
                sellerEntity.xiaoji = "0.00";
            } else {
                sellerList.get(groupIndex).seller_carriage = CarriageCalculator.getCarriageForSeller(sellerList
                        .get(groupIndex));
            }
            // 选中则所有商品都选中，否则所有商品都不选中
            ArrayList<MikigooGoodsEntity> goodsList = sellerEntity.goods_list;
            // Every goods item of the seller follows the new group state, so ticking a seller
            // selects all of its goods.
            int size = ListUtils.getSize(goodsList);
            for (int i = 0; i < size; i++) {
                goodsList.get(i).isScartSelect = !groupState;
            }
            updateTotalFee();
            // The activity is told whether at least one seller is ticked after the change.
            activity.setScartCheckState(groupCheckState.containsValue(true));
            notifyDataSetChanged();
        }
    }

    private class GoodsCheckListener implements View.OnClickListener {
        int groupIndex;
        int childIndex;

        public GoodsCheckListener(int groupIndex, int childIndex) {
            this.groupIndex = groupIndex;
            this.childIndex = childIndex;
        }

        @Override
        public void onClick(View view) {
            // Flips only this goods item, then derives the group tick from its siblings: the
            // seller stays ticked while any of its goods is selected. Unticking the last selected
            // item of three unticks the seller and zeroes its subtotal.
            boolean state = sellerList.get(groupIndex).goods_list.get(childIndex).isScartSelect;
            sellerList.get(groupIndex).goods_list.get(childIndex).isScartSelect = state == true ? false : true;

            ArrayList<MikigooGoodsEntity> goodsList = sellerList.get(groupIndex).goods_list;
            int size = ListUtils.getSize(goodsList);
            boolean flag = false;
            int some = 0;

            for (int i = 0; i < size; i++) {
                if (goodsList.get(i).isScartSelect) { // 有一个选中都选中状态

                    flag = true;
                    some++;
                }
            }

            if (some == 0) {
                sellerList.get(groupIndex).xiaoji = "0.00";
            }

            groupCheckState.put(groupIndex, flag);
            updateTotalFee();
            activity.setScartCheckState(groupCheckState.containsValue(true));
            notifyDataSetChanged();
        }
    }


    /**
     * Callback for taps on a goods row body, receiving that row's entity; when none is set, such
     * taps do nothing.
     */
    public static interface OnChildItemClickListener {
        public void onItemClick(MikigooGoodsEntity entity);
    }

    OnChildItemClickListener onChildItemClickListener;

    public void setOnChildItemClickListener(OnChildItemClickListener l) {
        this.onChildItemClickListener = l;
    }
}
