/*
 * Computes shipping fees as strings for a single goods item and for a seller's basket, from
 * product price, quantity and the free-shipping threshold min_transport_fee. getCarriage skips the
 * fee when is_shipping is "1" or the goods total reaches the threshold, then getCarriageByType
 * picks per-piece, per-weight or price-range pricing. The per-piece and per-weight rules share one
 * pattern: sprice covers the first snum units, and each started block of xnum further units adds
 * xprice. Arithmetic runs through NumberUtil on strings, and parsePrice turns unparsable values
 * into 0.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model;

import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooGoodsEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooSellerEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.PriceRangeEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.NumberUtil;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

public class CarriageCalculator {
    /**
     * Compared with is_shipping after StringUtils.getNoEmpty; only the exact string "1" means free
     * shipping.
     */
    private final static String SHIPPING_FLAG = "1";  // 商店包邮的标志，is_shipping值
    /**
     * Scale factor applied to product_weight, snum and xnum in getCarriageByWeight, so all three
     * are compared in the same unit.
     */
    private final static String WEIGHT_UNIT_GRAMS = "1000";  // 千克换算为克

    /**
     * 计算商家的快递费
     *
     * @param entity 卖家
     * @return 当前的快递费
     */
    public static String getCarriageForSeller(MikigooSellerEntity entity) {
        // A null seller yields "0.00"; otherwise the product_carriage of every goods item is
        // summed, and the whole sum drops to "0.00" once the basket total is strictly above the
        // threshold, e.g. 30×2 plus 20×1 is 80, charged under a threshold of 99 and free under 79;
        // an unparsable threshold parses as 0, so any positive total is free.
        String carriage = "0.00";
        if(entity != null) {
            double min_money = parsePrice(entity.min_transport_fee);
            ArrayList<MikigooGoodsEntity> goodsEntities = entity.goods_list;
            int size = ListUtils.getSize(entity.goods_list);
            double totalPrice ;
            totalPrice = 0;
            carriage = "0.00";
            for(int i = 0; i < size; i++) {
                totalPrice += parsePrice(NumberUtil.multiply(goodsEntities.get(i).product_price,
                        goodsEntities.get(i).product_number));
                carriage = NumberUtil.add(carriage, goodsEntities.get(i).product_carriage);
            }
            if(totalPrice > min_money) {
                carriage = "0.00";
            }
        }
        LogUtils.e("-------getCarriageForSeller--------" + carriage);
        return carriage;
    }

    /**
     * 计算商品的快递费
     *
     * @param entity 指定的商品
     *
     * @return 商品当前的商品快递费
     */
    public static String getCarriage(MikigooGoodsEntity entity) {
        // Example: price 10, number 3 and threshold 50 give 30 < 50, so the type rule sets the
        // fee; number 5 gives 50, which is not below 50, so "0.00".
        String result = "0.00";
        if(entity != null) {
            if(!SHIPPING_FLAG.equals(StringUtils.getNoEmpty(entity.is_shipping))) {
                double min_transport_money = parsePrice(entity.min_transport_fee);
                double totalMoney = parsePrice(NumberUtil.multiply(entity.product_price, "" + entity.product_number));
                // The comparison is strict, so a total equal to the threshold is free here, while
                // getCarriageForSeller still charges at equality.
                if(totalMoney < min_transport_money) { // 当前的商品的总价格要小于限制的额度
                    result = getCarriageByType(entity);
                } else {
                    result = "0.00";
                }
            }
        }
        return result;
    }

    private static String getCarriageByType(MikigooGoodsEntity entity) {
        String result = "0.00";
        switch(StringUtils.getNoEmpty(entity.type)) {
            case "1": result = getCarriageByNumber(entity); break; // 按数量
            case "2": result = getCarriageByWeight(entity); break; // 按重量
            case "3": result = getCarriageByPriceRange(entity); break;  // 按照价格区间
            default: result = "0.00"; break; // 没计费模式，默认为0
        }
        return result;
    }

    /**
     * Any exception, including one from a null or non-numeric value, returns 0, so a bad price
     * cannot be told apart from a real zero.
     */
    private static double parsePrice(String price) {
        try {
            String cleanPrice = StringUtils.getNoEmptyPrice(price);
            return Double.valueOf(cleanPrice);
        } catch(Exception e) {
            return 0;
        }
    }

    /**
     * 根据商品的重量完成计算
     *
     * @param entity 当前的商品信息
     *
     * @return 当前商品的快递费
     */
    public static String getCarriageByWeight(MikigooGoodsEntity entity) {
        String carriage = "0.00";
        String weight_unit = NumberUtil.multiply(entity.product_weight, WEIGHT_UNIT_GRAMS); // 当前商品的重量
        String selfTotalWeight = NumberUtil.multiply(entity.product_number, weight_unit);  // 当前的商品重量
        String baseWeightSupportPrice = NumberUtil.multiply(WEIGHT_UNIT_GRAMS, entity.snum); // 首重
        String base_weight_price = entity.sprice;
        String extraWeight = NumberUtil.multiply(WEIGHT_UNIT_GRAMS, entity.xnum);
        String extraWeightPrice = entity.xprice;
        // Weight beyond the first block; product_weight 0.5, number 5 and snum 1 give 2500 − 1000
        // = 1500.
        String moreWeight = NumberUtil.subtract(selfTotalWeight, baseWeightSupportPrice);
        LogUtils.e("----------more weight---------------" + moreWeight);
        if(NumberUtil.strToDouble(moreWeight) > 0) {
            int beforeCount = 0;  // 判断是否刚好小于一个增加的多个余数区间
            int countInterval = 0;
            // Whole blocks come from the truncated quotient and the leftover from calcRemainder;
            // if any step throws, beforeCount resets to 0 and exactly one extra block is charged.
            try {
                String times = NumberUtil.divide(moreWeight, extraWeight);
                beforeCount = Double.valueOf(times).intValue();
                String result1 = calcRemainder(beforeCount + "", extraWeight, moreWeight);
                // The leftover is truncated to an int, so a leftover below 1 counts as an exact
                // multiple.
                countInterval = Double.valueOf(result1).intValue();
            } catch(Exception e) {
                beforeCount = 0;
            }
            // The branches round up to whole blocks: 1500 over a block of 1000 gives 1 block with
            // 500 left, so sprice 10 and xprice 5 cost 10 + 2 × 5 = 20.
            if(beforeCount == 0) {  // 超过基价的基本重量就算一个持续区间段
                carriage = NumberUtil.add(base_weight_price, extraWeightPrice);
            } else if(beforeCount != 0 && countInterval == 0) {  // 刚好是重量余数区间的倍数
                carriage = NumberUtil.add(base_weight_price, NumberUtil.multiply(beforeCount + "", extraWeightPrice));
            } else if(beforeCount != 0 && countInterval != 0) {
                carriage = NumberUtil.add(base_weight_price, NumberUtil.multiply((beforeCount + 1) + "", extraWeightPrice));
            }
        } else {
            // Within the first block only sprice is charged, returned unformatted, unlike
            // getCarriageByNumber.
            carriage = base_weight_price;
        }
        LogUtils.e("--------getCarriageByWeight--------" + carriage);

        return carriage;
    }

    /**
     * 计算余数
     *
     * @return
     */
    private static String calcRemainder(String times, String weightStep, String originWeight) {
        return NumberUtil.subtract(originWeight, NumberUtil.multiply(times, weightStep));
    }

    /**
     * 根据商品的数量计算
     *
     * @param entity 当前的商品信息
     *
     * @return 当前商品的快递费
     */
    public static String getCarriageByNumber(MikigooGoodsEntity entity) {
        String carriage = "0.00";
        String base_key_price = entity.sprice;
        int baseKey = NumberUtil.strToInt(entity.xnum);
        String extra_per_key_price = entity.xprice;
        // Pieces beyond the first snum; xnum is both the block size and the divisor below.
        int extraKey = NumberUtil.strToInt(entity.product_number) - NumberUtil.strToInt(entity.snum);
        if(extraKey > 0) {
            int beforeCount = 0;  // 判断是否刚好小于一个增加的多个余数区间
            int countInterval = 0;
            try {
                // Integer division, and an xnum that converts to 0 throws here, which the catch
                // turns into one extra block; snum 1, xnum 2 and number 6 give 5 extra, 2 blocks
                // with 1 left, so 8 + 3 × 3 = 17.00.
                beforeCount = extraKey / NumberUtil.strToInt(entity.xnum);
                String countIntervalStr = calcRemainder(beforeCount + "", baseKey + "", extraKey + "");
                countInterval = NumberUtil.strToInt(countIntervalStr);
            } catch(Exception e) {
                beforeCount = 0;
            }
            if(beforeCount == 0) {  // 超过基价的基本数量就算一个持续区间段
                carriage = NumberUtil.add(base_key_price, extra_per_key_price);
            } else if(beforeCount != 0 && countInterval == 0) {  // 刚好是数量余数区间的倍数
                carriage = NumberUtil.add(base_key_price, NumberUtil.multiply(beforeCount + "", extra_per_key_price));
            } else if(beforeCount != 0 && countInterval != 0) {
                carriage = NumberUtil.add(base_key_price, NumberUtil.multiply((beforeCount + 1) + "", extra_per_key_price));
            }
        } else {
            carriage = base_key_price;
        }
        LogUtils.e("--------getCarriageByNumber--------" + String.format("%.2f", Double.valueOf(carriage)));

        // Double.valueOf needs carriage to hold a parsable number at this point; the result always
        // has two decimals.
        return String.format("%.2f", Double.valueOf(carriage));
    }

    /**
     * 根据价格来区间计算运费
     * @return
     */
    public static String getCarriageByPriceRange(MikigooGoodsEntity entity) {
        ArrayList<PriceRangeEntity> priceRange = entity.price_range;
        String carriage = "0.00";
        double totalPrice = parsePrice(NumberUtil.multiply(entity.product_price, "" + entity.product_number));
        // Ranges are half-open and later matches overwrite earlier ones: a total of 150 with
        // [0,100) at 10 and [100,200) at 5 picks 5, and no match leaves "0.00".
        if(ListUtils.isEmpty(priceRange)) {
            carriage = "0.00";
        } else {
            for (PriceRangeEntity entityData : priceRange) {
                double start = parsePrice(entityData.start);
                double end = parsePrice(entityData.end);
                if(totalPrice >= start && totalPrice < end) { // 区间范围
                    carriage = entityData.price;
                }
            }

        }
        LogUtils.e("--------getCarriageByPriceRange--------" + carriage);

        return carriage;
    }


}
