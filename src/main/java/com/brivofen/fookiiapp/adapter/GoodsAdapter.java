/*
 * Drives the cart list in InventoryActivity. Each row shows a goods image, name, quantity and the
 * price to charge, and offers minus, plus and delete actions. All three actions go through
 * GoodsActionListener, which changes the shared PropertyGoodsEntity list in place, then hands the
 * list to the TotalPriceListener so the owner can refresh the total, and finally notifies the list
 * to redraw. Plus is capped by stock and, during a limited-time discount, by the purchase limit.
 * Minus never goes below one, and delete first asks for confirmation in a dialog.
 */
package com.brivofen.fookiiapp.adapter;

import android.app.Dialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.property_store.InventoryActivity;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.PropertyGoodsEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.PubAlert;

import java.util.ArrayList;

public class GoodsAdapter extends BaseAdapter {
    private InventoryActivity activity = null;
    /**
     * Holds the confirmation dialog shown last; both its cancel button and the delete action
     * dismiss it through this field.
     */
    private Dialog dialog;
    /**
     * The list object passed in by the activity; deletes remove entries from it directly, so the
     * activity sees them.
     */
    private ArrayList<PropertyGoodsEntity> goodsList = null;

    public GoodsAdapter(InventoryActivity activity,
                        ArrayList<PropertyGoodsEntity> goodsList) {
        this.activity = activity;
        this.goodsList = goodsList;
    }

    public TotalPriceListener getShow() {
        return show;
    }

    public void setShow(TotalPriceListener show) {
        this.show = show;
    }

    /**
     * Must be set through setShow before any row button is tapped, because every action calls it
     * directly.
     */
    private TotalPriceListener show;// 显示总金额

    @Override
    public int getCount() {
        return ListUtils.getSize(goodsList);
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.inventory_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 得到一个商品的信息对象
        final PropertyGoodsEntity goods = (PropertyGoodsEntity) getItem(position);
        // 得到折扣价格
        String discount_price = goods.getDiscount_price();
        String img = goods.getImg();
        // 加载商品图片
        ImageLoader.getImageLoader().showNetImage(img, holder.goodsImg);
        holder.goodsName.setText(Html.fromHtml(goods.getPname()));
        holder.goodsCount.setText(goods.getCount() + "");
        String xianshi_flag = goods.getXianshi_flag();
        // With xianshi_flag exactly "1" the limited-time discount price is shown. Otherwise the
        // discount price is shown unless it is empty or "0.00", and then the regular price is
        // used; for example discount_price "0.00" with price "12.50" shows 12.50 after the
        // currency sign.
        if (!StringUtils.isEmpty(xianshi_flag) && xianshi_flag.equals("1")) {//限时
            holder.goodsPrice.setText("\uffe5" + goods.getXianshi_discount());
        } else {//普通
            if (!StringUtils.isEmpty(discount_price)
                    && !discount_price.equals("0.00")) {// 如果商品存在折扣价格，就显示折扣价
                holder.goodsPrice.setText("\uffe5" + discount_price);
            } else {
                holder.goodsPrice.setText("\uffe5" + goods.getPrice());
            }
        }
        // 减号的点击事件
        holder.minus_num.setOnClickListener(new GoodsActionListener(
                ACTION_MINUS, position, goods));
        // 加号的点击事件
        holder.add_num.setOnClickListener(new GoodsActionListener(ACTION_ADD,
                position, goods));
        // 删除的点击事件
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a confirm dialog: its confirm button runs a delete GoodsActionListener for
                // this row's position, and its cancel button only dismisses it. The dialog is kept
                // in the field so the delete action can close it.
                if (!CommonHelper.isFastDoubleClick()) {
                    dialog = PubAlert
                            .showExitAlert(
                                    activity,
                                    "",
                                    "是否要删除这个商品?",
                                    "确定",
                                    "取消",
                                    new GoodsActionListener(ACTION_DELETE,
                                            position, goods),
                                    new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            if (dialog != null) {
                                                dialog.dismiss();
                                            }
                                        }
                                    }
                            );
                }
            }
        });
        return convertView;
    }

    // 一些标识
    private static final int ACTION_MINUS = 0;// 减的点击事件
    /**
     * Action codes given to each button's listener and switched on in GoodsActionListener.onClick.
     */
    private static final int ACTION_ADD = 1; // 加的点击事件
    private static final int ACTION_DELETE = 2; // 删除的点击事件

    // 商品加减删除键的点击事件
    class GoodsActionListener implements View.OnClickListener {
        PropertyGoodsEntity goods;
        /**
         * count is working state for a single click; minus and plus reread it from the entity
         * first, so no old value carries over between taps.
         */
        int position, action, count;// count表示获取到购买的商品数量

        public GoodsActionListener(int action, int position,
                                   PropertyGoodsEntity goods) {
            this.position = position;
            this.action = action;
            this.goods = goods;
        }

        @Override
        public void onClick(View v) {
            switch (action) {
                case ACTION_MINUS:
                    count = goods.getCount(); // 得到商品的数量
                    // Minus stops at one: a count of 3 becomes 2, and a count of 1 stays 1; the
                    // count is written back even when it is unchanged.
                    if (count > 1) {
                        count--;
                    }
                    goods.setCount(count);
                    break;
                case ACTION_ADD:
                    count = goods.getCount();
                    String xianshi_flag = goods.getXianshi_flag();// 代表限时折扣是否是开始状态
                    String storage = goods.getStorage();// 代表商品库存
                    int p_storage = 0;// 代表商品实际库存
                    if (!StringUtils.isEmpty(storage)) {
                        // Stock arrives as a string, is parsed through Double and then truncated,
                        // so "5.0" or "5.9" gives 5; empty stock leaves it at 0, which blocks
                        // every increase.
                        p_storage = Double.valueOf(storage).intValue();
                    }
                    // A flag that parses to 1 or more counts as an active limited-time discount,
                    // and then count must be below both the purchase limit and the stock to go up.
                    // For example, with a limit of 3 and stock of 10, a count of 2 becomes 3, and
                    // the next tap shows the over-limit toast.
                    if (!StringUtils.isEmpty(xianshi_flag)
                            && Double.valueOf(xianshi_flag).intValue() >= 1) {// 如果正在进行限时折扣
                        String goods_can_buy_str = goods.getGoods_can_buy();// 代表限时抢购的数量限制
                        int goods_can_buy = 0;
                        if (!StringUtils.isEmpty(goods_can_buy_str)) {
                            goods_can_buy = Double.valueOf(goods_can_buy_str).intValue();
                        }
                        // The limit is checked before stock, so when both are reached the user
                        // sees the over-limit message.
                        if (count < goods_can_buy) {// 如果购买数量小于限购数量，那么可以继续购买
                            if (count < p_storage) {// 库存大于购买数量，可以继续购买
                                count++;
                                goods.setCount(count);
                            } else {
                                CustomToast.showToast(activity, "库存不足!", false);
                            }
                        } else {
                            CustomToast.showToast(activity, "您购买的数量已超过限购数量!",
                                    false);
                        }
                    } else {// 如果不在限时折扣的状态
                        // Outside a limited-time discount only stock caps the count; for example,
                        // count 4 with stock 4 shows the out-of-stock toast.
                        if (count < p_storage) {
                            count++;
                            goods.setCount(count);
                        } else {
                            CustomToast.showToast(activity, "库存不足!", false);
                        }
                    }
                    break;
                case ACTION_DELETE:
                    // Closes the confirmation dialog before the row is removed.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Removes the entity found at the position captured when this listener was
                    // made; that position comes from the row's last getView pass.
                    PropertyGoodsEntity entity = goodsList.get(position);
                    goodsList.remove(entity);
                    break;
            }
            // Runs after every action, including a plus refused with a toast, so the total is
            // recomputed and the rows are redrawn on each tap.
            show.showTotalPrice(goodsList);
            notifyDataSetChanged();
        }
    }

    // 滑动快速查看 数据重用 避免id异常
    static class ViewHolder {
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        // 商品图片
        @Bind(R.id.goods_img)
        ImageView goodsImg;
        // 商品名字
        @Bind(R.id.goods_name)
        TextView goodsName;
        // 商品数量
        @Bind(R.id.goods_count)
        TextView goodsCount;
        // 商品的价格
        @Bind(R.id.goods_price)
        TextView goodsPrice;
        // 商品的删除
        @Bind(R.id.inventory_list_delete_layout)
        FrameLayout delete;
        // 减
        @Bind(R.id.minus_num)
        Button minus_num;
        // 加
        @Bind(R.id.add_num)
        Button add_num;
    }

    // 修改总金额显示
    public interface TotalPriceListener {
        /**
         * Receives the current list so the implementer can recompute and show the total.
         */
        void showTotalPrice(ArrayList<PropertyGoodsEntity> goodsList);// 显示总金额
    }
}
