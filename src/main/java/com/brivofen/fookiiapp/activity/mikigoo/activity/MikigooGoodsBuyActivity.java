/*
 * Lets the user pick a quantity and attribute values for one goods item, keeps its unit price,
 * stock and total up to date, and then either opens payment or merges the item into a stored
 * selection list. initData copies the goods passed in the Intent into mProducts and renders it.
 * Every quantity or attribute change then funnels into updatePrice, which rewrites mProducts' spec
 * and price fields and the price and stock texts. commitBtnClick checks the quantity against stock
 * before handing mProducts on. The screen registers with EventBus in initData and unregisters in
 * onDestroy.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.model.GoodsModelImpl;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooGoodsEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooGoodsSearchEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooSellerEntity;
import com.brivofen.fookiiapp.common.CommonHelper;
import com.brivofen.fookiiapp.entity.GoodsAttrEntity;
import com.brivofen.fookiiapp.entity.SpecPriceEntity;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscribe;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.NumberUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.MyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 商品购买页面
 */
public class MikigooGoodsBuyActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * These view fields are filled by ButterKnife.bind in findView and are null until then.
     */
    @Bind(R.id.goods_attr_image)
    ImageView goodImage;
    @Bind(R.id.goods_attr_name_text)
    TextView goodNameText;
    @Bind(R.id.goods_attr_price_text)
    TextView goodPriceText;
    @Bind(R.id.goods_attr_num_edit)
    EditText goodNumEdit;
    @Bind(R.id.goods_attr_stock_num_text)
    TextView goodStoreText;
    @Bind(R.id.goods_attr_layout)
    LinearLayout prodAttrLayout;
    @Bind(R.id.goods_attr_total_price_layout)
    LinearLayout totalPriceLayout;
    @Bind(R.id.goods_attr_total_price_txt)
    TextView totalPriceText;
    @Bind(R.id.goods_attr_num_reduce_button)
    Button numReduceButton;
    @Bind(R.id.goods_attr_num_increase_button)
    Button numIncreaseBtn;
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleText;
    @Bind(R.id.goods_attr_commit_button)
    Button commitButton;
    /**
     * title is shown both as the header and as the commit button label, and commitBtnClick
     * compares it to choose between opening payment and adding to the stored selection. spec_id
     * comes from the "sku_no" extra.
     */
    private String title, spec_id;
    /**
     * This single goods object is changed in place by updatePrice and commitBtnClick. The same
     * instance is then put into the lists handed to payment or saved.
     */
    private MikigooGoodsEntity mProducts;
    //购买数量
    private int quantity = 1;
    /**
     * Stock is kept as text. parseCount turns empty into 0, and updatePrice may replace it with a
     * spec's storage or with "0".
     */
    private String stock;// 剩余数量
    /**
     * Holds one Bundle per attribute row, in row order, with the keys attrName, selectId and
     * selectAttrName. That order decides the order of ids in the "-" joined spec id built by
     * updatePrice.
     */
    private ArrayList<Bundle> selectedAttrs = new ArrayList<Bundle>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound later in findView, so nothing here touches the bound fields.
        setContentView(R.layout.ecom_goods_attr_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        // Registered here so onFinishBuyView can receive events; onDestroy removes the
        // registration.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        spec_id = intent.getStringExtra("sku_no");
        // The product page hands over its MikigooGoodsSearchEntity; its fields of the same names fill the goods.
        MikigooGoodsSearchEntity goodsInfo = intent.getParcelableExtra("goodsInfo");
        // With no goodsInfo extra, mProducts stays null.
        mProducts = goodsInfo == null ? null : JSON.parseObject(JSON.toJSONString(goodsInfo), MikigooGoodsEntity.class);
        if (mProducts != null) {
            // Overrides the copied fields: the spec id from the sku_no extra, the price from the
            // search entity's price, and the stock from its storage.
            mProducts.spec_id = spec_id;
            mProducts.product_price = goodsInfo.price;
            stock = goodsInfo.storage;
        }
        titleText.setText(title);
        commitButton.setText(title);
        // This setText fires textChangeListener through the watcher, which parses 1, disables the
        // reduce button and calls updatePrice before renderGoods runs its own updatePrice.
        goodNumEdit.setText("1");
        renderGoods(mProducts);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one given to onPageEnd so the statistics service pairs the
        // start and end of each visit.
        StatService.onPageStart(this, "美国生活馆商品购买页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "美国生活馆商品购买页");
    }

    /**
     * 数量输入变化时更新价格
     */
    @OnTextChanged(R.id.goods_attr_num_edit)
    void textChangeListener() {
        // Empty text is skipped, so quantity keeps its last value while the box is cleared. The
        // text must hold digits only for Integer.parseInt to succeed.
        String quantityStr = goodNumEdit.getText().toString().trim();
        if (!StringUtils.isEmpty(quantityStr)) {
            quantity = Integer.parseInt(quantityStr);
            // The reduce button is disabled exactly at 1, which matches the lower bound enforced
            // in reduceButtonClick.
            numReduceButton.setEnabled(quantity == 1 ? false : true);
            updatePrice();
        }
    }

    /**
     * 解析商品的具体商品
     */
    private ArrayList<String> parseSpecInfo(String specInfo) {
        // Splits a spec string on "-" and trims each part; for example "12 - 34" gives ["12",
        // "34"]. Empty input gives an empty list.
        LogUtils.e("默认的商品:" + specInfo);
        ArrayList<String> specList = new ArrayList<>();
        if (!StringUtils.isEmpty(specInfo)) {
            String[] specs = specInfo.split("-");
            for (int i = 0; i < specs.length; i++) {
                String spec = specs[i].toString().trim();
                specList.add(spec);
            }
        }
        return specList;
    }

    /**
     * 渲染商品
     */
    private void renderGoods(MikigooGoodsEntity goodsEntity) {

        // The name is passed through StringUtils.getNoEmpty before display, and the image falls
        // back to property_logo.
        String name = goodsEntity.store_name;
        goodNameText.setText(StringUtils.getNoEmpty(name));
        String imgUrl = goodsEntity.img;
        ImageLoader.getImageLoader().showNetImage(
                getApplicationContext(), imgUrl, goodImage,
                R.drawable.property_logo);
        ArrayList<GoodsAttrEntity> goodsAttrList = null;
        int specCount = ListUtils.getSize(goodsAttrList);
        ArrayList<String> specInfo = parseSpecInfo(goodsEntity.spec_info);
        // Each attribute row gets a Bundle appended to selectedAttrs at the same index as the row.
        // Its default value is taken from specInfo at that index, so specInfo needs at least
        // specCount entries.
        for (int index = 0; index < specCount; index++) {
            GoodsAttrEntity attrEntity = goodsAttrList.get(index);
            String attrName = attrEntity.getName();// 就是属性名称
            View convertView = LayoutInflater.from(MikigooGoodsBuyActivity.this).inflate(
                    R.layout.goods_shape_layout, null);
            // 属性名称(尺寸)
            TextView shapeNameView = (TextView) convertView
                    .findViewById(R.id.goods_shape_name_text);
            shapeNameView.setText(attrName);
            Bundle attr = new Bundle();
            attr.putString("attrName", attrName);
            selectedAttrs.add(attr);
            // 容器（包括所有的属性值）
            MyLayout goodsShapeLayout = (MyLayout) convertView
                    .findViewById(R.id.goods_shape_linearLayout);
            addAttributeButtons(goodsShapeLayout, attrEntity, index, specInfo.get(index));
            prodAttrLayout.addView(convertView);
        }
        // Runs once after all rows exist, so the first price reflects the default selections.
        updatePrice();
    }

    /**
     * 添加属性按钮
     */
    private void addAttributeButtons(MyLayout linearLayout,
                                     GoodsAttrEntity goodsAttrEntity, int index, String defaultId) {
        // radioButtons is built up as buttons are added and is shared by every listener in this
        // row. Each button's tag is its position in that list, which is how GoodsAttrClickListener
        // finds it.
        ArrayList<GoodsAttrEntity> attrValueList = goodsAttrEntity.getValue();
        int attrValueCount = ListUtils.getSize(attrValueList);
        ArrayList<RadioButton> radioButtons = new ArrayList<RadioButton>();
        for (int arrtValueIndex = 0; arrtValueIndex < attrValueCount; arrtValueIndex++) {
            View shapeGridItem = LayoutInflater.from(this).inflate(
                    R.layout.goods_shape_grid_item, null);
            RadioButton attrButton = (RadioButton) shapeGridItem
                    .findViewById(R.id.goods_shape_grid_item_text);
            GoodsAttrEntity attrValue = attrValueList.get(arrtValueIndex);
            attrButton.setText(attrValue.getName());
            // The value whose id equals defaultId starts checked and is written into the row's
            // Bundle, so updatePrice sees it as the selection before any click.
            if (defaultId.equals(attrValue.getId())) {
                attrButton.setChecked(true);
                selectedAttrs.get(index).putString("selectId", attrValue.getId());
                selectedAttrs.get(index).putString("selectAttrName", attrValue.getName());
            } else {
                attrButton.setChecked(false);
            }
            attrButton.setTag(arrtValueIndex);
            radioButtons.add(attrButton);
            attrButton.setOnClickListener(new GoodsAttrClickListener(radioButtons, goodsAttrEntity));
            linearLayout.addView(shapeGridItem);
        }
    }

    /**
     * 更新价格
     */
    private void updatePrice() {
        // Joins each row's selectId with "-" and builds a readable label; for example, rows with
        // selectId "12" and "34" give "12-34". The label for the same rows, named 颜色 and 尺寸 with
        // values 红 and L, is "颜色:红  尺寸:L  ".
        int selectCount = ListUtils.getSize(selectedAttrs);
        String selectIds = "";
        String selectSpecInfo = "";
        if (selectCount != 0) {
            StringBuffer selectIdTmp = new StringBuffer();
            StringBuffer selectAttrTmp = new StringBuffer();
            boolean isStart = false;
            for (Bundle bundle : selectedAttrs) {
                if (isStart) {
                    selectIdTmp.append("-");
                }
                isStart = true;
                selectIdTmp.append(bundle.getString("selectId"));
                selectAttrTmp.append(bundle.getString("attrName")).append(":").append(bundle.getString("selectAttrName")).append("  ");
            }
            selectIds = selectIdTmp.toString();
            selectSpecInfo = selectAttrTmp.toString();
        }
        mProducts.spec_id = selectIds;
        mProducts.spec_info = selectSpecInfo;
        SpecPriceEntity specChoose = null;
        if (!ListUtils.isEmpty(selectedAttrs)) {
            specChoose = findSpecPrice(selectIds);
            // A matching spec replaces the spec id and clears product_price, so in the
            // non-promotion branch the price comes from specChoose.
            if (specChoose != null) {
                mProducts.spec_id = specChoose.getSpec_id();
                mProducts.product_price = "";
            }
        }
        String price = "";
        // When is_promote is "1", the price is product_price whether or not the current time, in
        // epoch seconds, lies between the promote start and end dates. Both dates must still parse
        // as longs.
        if (mProducts.is_promote.equals("1")) {
            long currentTime = System.currentTimeMillis() / 1000;
            String startTime = mProducts.promote_start_date;
            String endTime = mProducts.promote_end_date;
            if (currentTime < Long.parseLong(startTime)
                    || currentTime > Long.parseLong(endTime)) {
                price = mProducts.product_price;
            } else {
                price = mProducts.product_price;
            }
            if (StringUtils.isEmpty(stock) || stock.equals("0")) {
                goodStoreText.setText("(库存不足)");
            } else {
                goodStoreText.setText("(库存" + stock + "件)");
            }
        } else {
            // Four outcomes: promotion; no attribute rows, which uses the default price and stock;
            // a matched spec, which uses that spec's price and storage; and no matching spec.
            if (ListUtils.isEmpty(selectedAttrs)) {// 没有规格  取默认价格
                price = mProducts.product_price;
                if (StringUtils.isEmpty(stock) || stock.equals("0")) {
                    goodStoreText.setText("(库存不足)");
                } else {
                    goodStoreText.setText("(库存" + stock + "件)");
                }
            } else {
                if (specChoose != null) {
                    price = specChoose.getPrice();
                    stock = specChoose.getStorage();
                    LogUtils.e("price:" + price + ";");
                    LogUtils.e("storage:" + stock + ";");
                    if (StringUtils.isEmpty(stock) || stock.equals("0")) {
                        goodStoreText.setText("(库存不足)");
                    } else {
                        goodStoreText.setText("(库存" + stock + "件)");
                    }
                } else {//没有找到对应规格数据  应该是规格数据错了
                    // Setting stock to "0" makes commitBtnClick refuse with the no-stock message
                    // until a valid combination is picked.
                    stock = "0";
                    price = "0.00";
                    goodStoreText.setText("(库存不足)");
                }
            }
        }

        goodPriceText.setText("￥" + price);
        // The shown price is written back, so the next call starts from it and commitBtnClick
        // hands it on with the goods.
        mProducts.product_price = price;
        String quantityStr = goodNumEdit.getText().toString().trim();
        // The total is computed from the raw box text rather than the quantity field; for example,
        // price "12.50" and text "2" show ￥25.00 if NumberUtil formats to two places.
        String singleTotalPrice = NumberUtil.multiply(price, quantityStr);
        totalPriceText.setText("￥" + singleTotalPrice);
        totalPriceLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 按规格id组合查找对应的价格数据
     */
    private SpecPriceEntity findSpecPrice(String id) {
        // Returns the entry whose key equals the joined id, and null when no key matches. The keys
        // must use the same "-" joined id format that updatePrice builds.
        SpecPriceEntity spec = null;
        HashMap<String, SpecPriceEntity> specPriceList = null;
        for (Iterator<Map.Entry<String, SpecPriceEntity>> jt = specPriceList.entrySet().iterator(); jt.hasNext(); ) {
            Map.Entry<String, SpecPriceEntity> second = jt.next();
            String key = second.getKey();
            spec = id.equals(key) ? specPriceList.get(key) : spec;
        }
        return spec;
    }

    /**
     * 返回按钮
     */
    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick() {
        // Closes only this screen; nothing selected here is saved.
        MikigooGoodsBuyActivity.this.finish();
    }

    /**
     * 减少商品的数量
     */
    @OnClick(R.id.goods_attr_num_reduce_button)
    void reduceButtonClick() {
        // The count is re-read from the box, because typed edits may not have gone through the
        // buttons.
        if (!goodNumEdit.getText().toString().equals("")) {
            quantity = Integer.parseInt(goodNumEdit.getText().toString());
        }
        if (quantity > 1) {
            quantity--;
            // This setText also triggers textChangeListener, so the price is refreshed there as
            // well as by the updatePrice below. setSelection keeps the caret at the end of the new
            // number.
            goodNumEdit.setText("" + quantity);
            goodNumEdit.setSelection(goodNumEdit.getText().length());
        }
        updatePrice();
        // After any decrease the count is below 999 again, so the increase button is re-enabled.
        numIncreaseBtn.setEnabled(true);
    }

    /**
     * 增加商品的数量
     */
    @OnClick(R.id.goods_attr_num_increase_button)
    void increaceBtnClick() {
        if (!goodNumEdit.getText().toString().equals("")) {
            quantity = Integer.parseInt(goodNumEdit.getText().toString());
        }
        // The upper bound is 999. From 998 a click reaches 999 with the button still enabled, and
        // only a further click at 999 disables it.
        if (quantity < 999) {
            numIncreaseBtn.setEnabled(true);
            quantity++;
            goodNumEdit.setText("" + quantity);
            goodNumEdit.setSelection(goodNumEdit.getText().length());
        } else if (quantity == 999) {
            numIncreaseBtn.setEnabled(false);
        }
        updatePrice();
    }

    /**
     * 立即购买
     */
    @OnClick(R.id.goods_attr_commit_button)
    void commitBtnClick() {
        // Repeated fast taps are ignored, so one press does not open payment or add the goods
        // twice.
        if (CommonHelper.isFastDoubleClick()) {
            return;
        }
        ArrayList<MikigooGoodsEntity> buyProduct = new ArrayList<MikigooGoodsEntity>();
        String singleCount = goodNumEdit.getText().toString().trim();
        if (StringUtils.isEmpty(singleCount)) {
            CustomToast.showToast(getApplicationContext(), "请输入购买数量", false);
            return;
        }
        mProducts.product_number = singleCount;
        // An empty stock counts as 0 and blocks the purchase; a count above the stock is refused
        // too. For example, stock "3" with count "4" shows the over-stock message.
        if (parseCount(stock) == 0) {
            CustomToast.showToast(getApplicationContext(), "没有库存", false);
            return;
        } else if (parseCount(singleCount) > parseCount(stock)) {
            CustomToast.showToast(getApplicationContext(), "购买数量不能超过库存", false);
            return;
        }
        // Drops the leading ￥ from the total text; for example "￥25.00" gives "25.00". The end
        // index comes from the TextView's text length before trimming.
        String totalPrice = totalPriceText.getText().toString().trim().substring(1, totalPriceText.length());
        MikigooSellerEntity store = new MikigooSellerEntity();
        store.store_name = mProducts.store_name;
        store.store_id = mProducts.store_id;
        // The store wrapper carries only this one goods item, with carriage fixed at "0.00".
        store.seller_carriage = "0.00";
        buyProduct.add(mProducts);
        store.goods_list = buyProduct;
        // With the buy-now title, payment opens directly with flag "buy", a one-store list and the
        // total. Any other title merges the goods into the list kept by GoodsModelImpl.
        if (title.equals("立即购买")) {
            ArrayList<MikigooSellerEntity> sellerList = new ArrayList<>();
            sellerList.add(store);
            Intent ecomPaimentDetailsIntent = new Intent(getApplicationContext(),
                    MikigooPaymentDetailActivity.class);
            ecomPaimentDetailsIntent.putExtra("flag", "buy");
            ecomPaimentDetailsIntent.putExtra("sellerList", sellerList);
            ecomPaimentDetailsIntent.putExtra("totalPrice", totalPrice);
            startActivity(ecomPaimentDetailsIntent);
        } else {
            ArrayList<MikigooSellerEntity> orderSellerList = GoodsModelImpl.getSelectGoodsInfo();
            if (ListUtils.isEmpty(orderSellerList)) {
                ArrayList<MikigooSellerEntity> sellerList = new ArrayList<>();
                sellerList.add(store);
                GoodsModelImpl.saveSelectGoodsInfo(sellerList);
            } else {
                int sellerCount = ListUtils.getSize(orderSellerList);
                // Merge rule: a store matching on store_id is reused, and within it a goods item
                // matches on pid, plus selectAttrId against spec_id when selectAttrId is set.
                // Later matches overwrite earlier positions.
                int sellerPosition = -1, goodsPosition = -1;
                String spec = mProducts.spec_id;
                String prodId = mProducts.pid + "";
                for (int sellerIndex = 0; sellerIndex < sellerCount; sellerIndex++) {
                    if (store.store_id.equals(orderSellerList.get(sellerIndex).store_id)) {//已经存在该店家
                        ArrayList<MikigooGoodsSearchEntity> goodsList = null;
                        int goodsSize = ListUtils.getSize(goodsList);
                        for (int index = 0; index < goodsSize; index++) {
                            MikigooGoodsSearchEntity goods = goodsList.get(index);
                            String pid = goods.pid;
                            String selectAttrId = goods.selectAttrId;
                            if (selectAttrId == null || selectAttrId.equals("")) {
                                if (prodId.equals(pid)) {
                                    goodsPosition = index;
                                }
                            } else if (prodId.equals(pid) && spec.equals(selectAttrId)) {
                                goodsPosition = index;
                            }
                        }
                        sellerPosition = sellerIndex;
                    }
                }
                // An unknown store is appended whole; a known store gets the goods appended, or an
                // existing matching goods has its counts summed through NumberUtil.add, for
                // example "2" and "3" giving "5".
                if (sellerPosition == -1) {
                    orderSellerList.add(store);
                } else {
                    //判断商品是否存在
                    if (goodsPosition == -1) {
                        orderSellerList.get(sellerPosition).goods_list.add(mProducts);
                    } else {
                        String productCount = orderSellerList.get(sellerPosition).goods_list.get(goodsPosition).product_number;
                        productCount = NumberUtil.add(singleCount, productCount);
                        orderSellerList.get(sellerPosition).goods_list.get(goodsPosition).product_number = productCount;
                    }
                }
                // The merged list is saved back before the toast and finish, so the stored
                // selection includes this goods once the screen closes.
                GoodsModelImpl.saveSelectGoodsInfo(orderSellerList);
            }
            CustomToast.showToast(getApplicationContext(), "添加成功!", true);
            MikigooGoodsBuyActivity.this.finish();
        }
    }

    /**
     * Empty text counts as 0; otherwise the text must be a whole number, for example "12" gives
     * 12.
     */
    private int parseCount(String stock) {
        return StringUtils.isEmpty(stock) ? 0 : Integer.parseInt(stock);
    }

    /**
     * 商品规格页面点击属性的监听
     */
    private class GoodsAttrClickListener implements View.OnClickListener {
        ArrayList<RadioButton> buttons;
        GoodsAttrEntity attrEntity;

        public GoodsAttrClickListener(ArrayList<RadioButton> buttons, GoodsAttrEntity attrEntity) {
            this.buttons = buttons;
            this.attrEntity = attrEntity;
        }

        @Override
        public void onClick(View v) {
            // The tag set in addAttributeButtons gives this button's position in both buttons and
            // the attribute's value list.
            int i = (Integer) v.getTag();
            RadioButton button = buttons.get(i);
            int size = ListUtils.getSize(buttons);
            if (button.isChecked()) {
                String attrName = attrEntity.getName();// 属性名称
                for (Bundle selectedAttr : selectedAttrs) {
                    // The row's Bundle is found by attribute name, so rows sharing a name would
                    // all take this selection.
                    if (attrName.equals(selectedAttr.getString("attrName"))) {
                        selectedAttr.putString("selectId", attrEntity.getValue().get(i).getId());
                        selectedAttr.putString("selectAttrName", attrEntity.getValue().get(i).getName());
                    }
                }
                // Checks the clicked button and unchecks the rest of the row; for example,
                // clicking position 1 of three leaves 0 and 2 unchecked.
                for (int position = 0; position < size; position++) {
                    if (position != i) {
                        //因为先把所有按钮取消选中，所以还需要把选中的选上
                        buttons.get(position).setChecked(false);
                    } else {
                        buttons.get(position).setChecked(true);
                    }
                }
            }
            // Runs even when the button ended up unchecked, so the price always reflects the
            // current Bundles.
            updatePrice();
        }

    }

    /**
     * Any post with this tag and true closes the screen; false leaves it open.
     */
    @Subscribe(tag = "finish_goods_buy_view")
    void onFinishBuyView(boolean isFinish) {
        if (isFinish) {
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so the bus no longer delivers events to this
        // finished screen.
        EventBus.getDefault().unregister(this);
    }
}
