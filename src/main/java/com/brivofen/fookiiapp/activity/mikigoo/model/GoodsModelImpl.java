/*
 * Turns server responses and cart selections into objects and JSON for the shop screens, and
 * forwards the favorites calls to FavoriteRequest. Most static parsers take an HttpResultEntity,
 * check its state, parse its data string with fastjson or org.json, and return a HashMap whose
 * keys (state, errCode, errMsg plus a payload key such as list, logtackList, classfy,
 * search_entity or entity) the caller reads back by name. getJsonForOrder serializes seller groups
 * into the order body. saveSelectGoodsInfo and getSelectGoodsInfo store and reload those groups
 * under the current login account, so a read returns the selection saved under the same account.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.ClassfyEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooAppraiseEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooGoodsEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooGoodsSearchEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooLogisticsTrackingEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooLogisticsTrackingListEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooSellerEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.PriceRangeEntity;
import com.brivofen.fookiiapp.entity.GoodsAttrEntity;
import com.brivofen.fookiiapp.entity.SpecPriceEntity;
import com.support.http.callback.Callback;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state: each FavoriteModel call creates a new FavoriteRequest, and every other member is
 * static.
 */
public class GoodsModelImpl implements FavoriteModel{

    /**
     * 获取评论列型的整数值
     */
    //全部评论
    public static final int APPRAISE_ALL = 0;
    //好评
    public static final int APPRAISE_POSITIVE = 1;
    //差评
    public static final int APPRAISE_NEGATIVE = 2;

    //选中商品的信息
    public static  MikigooGoodsEntity getSelectGoodsFromH5(String regainMsg) {
        // fastjson maps JSON keys onto MikigooGoodsEntity fields by name; malformed text throws a
        // fastjson JSONException, which is not caught here.
        MikigooGoodsEntity mikigooGoodsEntity = JSON.parseObject(regainMsg, MikigooGoodsEntity.class);
        return mikigooGoodsEntity;
    }

    /**
     * 获取库存
     * @return
     */
    public static int getStorage(MikigooGoodsEntity entity) {
        // A null entity, a null storage or a non-numeric storage all yield 0 because the exception
        // is swallowed; "12" gives 12 and "12.5" gives 0.
        int result = 0;
        if(entity != null) {
            try {
                result = Integer.valueOf(entity.storage);
            } catch(Exception e) {
            }
        }
        return result;
    }


    /**
     * 数据转换
     * @param buyList 商品信息
     * @param totalPrice 应付款
     * @param price 商品总价
     * @param coupon 优惠卷
     * @param deliveryPrice 快递费
     * @param userAddressId 用户地址ID
     * @param deliveryMode 配送方式
     * @param payMode 支付方式
     * @return
     */
    //订单的商品信息
    public static String getJsonForOrder(ArrayList<MikigooSellerEntity> buyList, String totalPrice, String price
            , String coupon, String deliveryPrice, String userAddressId, String deliveryMode, String payMode) {
        // Built with org.json; a JSONException leaves result as the empty string, so the caller
        // gets "" rather than a partial body.
        org.json.JSONObject json = new org.json.JSONObject();
        String result = "";
        try {
            // amount takes the payable total and pay_amount the goods total, and the delivery
            // price goes under the key "code".
            json.put("amount", totalPrice);
            json.put("pay_amount", price);
            json.put("coupon", coupon);
            json.put("code", deliveryPrice);
            json.put("address_id", userAddressId);
            json.put("delivery", deliveryMode);
            json.put("pay_type", payMode);
            JSONArray list = new JSONArray();
            // Keeps the seller grouping: one entry per seller with store_id, the buyer note (empty
            // when absent) and that seller's goods.
            for (MikigooSellerEntity sellerEntity : buyList) {
                org.json.JSONObject sellerObject = new org.json.JSONObject();
                sellerObject.put("store_id", sellerEntity.store_id);
                sellerObject.put("note", StringUtils.getNoEmpty(sellerEntity.buyers_msg));
                JSONArray goodsList = new JSONArray();
                for (MikigooGoodsEntity goodsEntity : sellerEntity.goods_list) {
                    org.json.JSONObject goodsObject = new org.json.JSONObject();
                    goodsObject.put("pid", goodsEntity.pid);
                    // Both branches put a spec_id; when it is empty the second branch substitutes
                    // "SKU-" plus the pid, so pid 42 sends "SKU-42".
                    if(!StringUtils.isEmpty(goodsEntity.spec_id)) {
                        goodsObject.put("spec_id", goodsEntity.spec_id);
                    } else {
                        String spec_id  = goodsEntity.spec_id;
                        if(StringUtils.isEmpty(spec_id)) {
                            spec_id = "SKU-" + goodsEntity.pid;
                        }
                        goodsObject.put("spec_id", spec_id);
                    }
                    goodsObject.put("price", goodsEntity.product_price);
                    goodsObject.put("number", goodsEntity.product_number);
                    goodsList.put(goodsObject);
                }
                sellerObject.put("goods_list", goodsList);
                list.put(sellerObject);
            }
            json.put("buy_list", list);
            result = json.toString();
        } catch (JSONException e) {
        }
        return  result;
    }


    /**
     * 维系结构体,返回Map
     * @return
     */
    public static HashMap<String, Object> getJsonToLogisticsInfo(HttpResultEntity info) throws JSONException {
        // Returns null for a null response and otherwise a map with state, errCode and errMsg; the
        // tracking fields and list are added only when state is true.
        if(info == null) {
            return null;
        }else {
            HashMap<String, Object> result = new HashMap<>();
            boolean loginResult = info.state;
            int errCode = info.errCode;
            String errMsg = info.errMsg;
            result.put("state", loginResult);
            result.put("errCode", errCode);
            result.put("errMsg", errMsg);
            if(loginResult) {
                ArrayList<MikigooLogisticsTrackingEntity> entities = new ArrayList<>();
                // org.json getString and getJSONArray throw JSONException when a key is missing,
                // and that exception leaves through the throws clause.
                JSONObject dataJson = new JSONObject(info.data);
                MikigooLogisticsTrackingEntity mikigooLogisticsTrackingEntity = new MikigooLogisticsTrackingEntity();
                mikigooLogisticsTrackingEntity.setProductimg(dataJson.getString("product_img"));
                mikigooLogisticsTrackingEntity.setTrackingStatus(dataJson.getString("exp_status"));
                mikigooLogisticsTrackingEntity.setExpcode(dataJson.getString("exp_code"));
                mikigooLogisticsTrackingEntity.setExpdesc(dataJson.getString("exp_desc"));
                // The four summary values are exposed as plain string keys in the map beside
                // state.
                result.put("product_img" , dataJson.getString("product_img"));
                result.put("exp_status", dataJson.getString("exp_status"));
                result.put("exp_code", dataJson.getString("exp_code"));
                result.put("exp_desc", dataJson.getString("exp_desc"));
                JSONArray array = dataJson.getJSONArray("exp_trace");
                // Each exp_trace element becomes one entity holding only create_time and
                // status_desc, kept in server order under list.
                for(int i = 0;i < array.length();i++) {
                    MikigooLogisticsTrackingEntity tracking = new MikigooLogisticsTrackingEntity();
                    JSONObject trackingDate = (JSONObject) array.get(i);
                    tracking.setTime(trackingDate.getString("create_time"));
                    tracking.setDesc(trackingDate.getString("status_desc"));
                    entities.add(tracking);
                }
                result.put("list", entities);
            }
            return result;
        }
    }

    /**
     * 获取物流信息
     * @return
     */
    public static HashMap<String , Object> getLogisticsTrackingList(HttpResultEntity info) {
        // Unlike getJsonToLogisticsInfo, a null or failed response yields an empty map rather than
        // null.
        HashMap<String , Object> results = new HashMap<>();
        if(info == null || !info.state) {
            return results;
        }else {
            com.alibaba.fastjson.JSONArray array = com.alibaba.fastjson.JSON.parseArray(info.data);
            // When data does not parse to an array the map stays empty with no state key, so
            // callers must treat a missing state as failure.
            if(array != null) {
                int size = array.size();
                ArrayList<MikigooLogisticsTrackingListEntity> entities = new ArrayList<>();
                for(int i = 0; i < size; i++) {
                    MikigooLogisticsTrackingListEntity entity1;
                    entity1 = new MikigooLogisticsTrackingListEntity();
                    com.alibaba.fastjson.JSONObject object = array.getJSONObject(i);
                    entity1.setExpress_code(object.getString("express_code"));
                    // Each package keeps its express_code and the products of its package_prod
                    // array, mapped by field name.
                    entity1.setGoodsEntities((ArrayList<MikigooGoodsSearchEntity>) com.alibaba.fastjson.JSON.parseArray(object.getString("package_prod"), MikigooGoodsSearchEntity.class));
                    entities.add(entity1);
                }
                results.put("logtackList", entities);
                results.put("state", info.state);
            }
        }
        return results;
    }

    /**
     * 解析类别数据
     * @return
     */
    public static HashMap<String, Object> getJsonToClassFyList(HttpResultEntity info) {
        // Same contract as getLogisticsTrackingList: an empty map on failure, and classfy plus
        // state only when data parses to an array.
        HashMap<String, Object> result = new HashMap<>();
        if(info == null || !info.state) {
            return result;
        } else {
            com.alibaba.fastjson.JSONArray array = com.alibaba.fastjson.JSON.parseArray(info.data);
            if(array != null) {
                int size = array.size();
                ArrayList<ClassfyEntity> entities = new ArrayList<>();
                for(int i = 0; i < size; i++) {
                    ClassfyEntity entity1 = new ClassfyEntity();
                    com.alibaba.fastjson.JSONObject object = array.getJSONObject(i);
                    String cid = object.getString("cid");
                    String name = object.getString("name");
                    String second_name = object.getString("second_name");
                    // Top-level cid, name and second_name default to "" when absent, but the
                    // children from child are mapped by fastjson as-is, without that defaulting.
                    if(cid == null) {
                        cid = "";
                    }
                    entity1.setCid(cid);
                    if(name == null) {
                        name = "";
                    }
                    entity1.setName(name);
                    if(second_name == null) {
                        second_name = "";
                    }
                    entity1.setSecond_name(second_name);
                    ArrayList<ClassfyEntity> childList = (ArrayList<ClassfyEntity>)com.alibaba.fastjson.JSON.parseArray(
                            object.getString("child"), ClassfyEntity.class);
                    entity1.setChildList(childList);
                    entities.add(entity1);
                }
                result.put("classfy",entities);
                result.put("state", info.state);
            }
        }
        return result;
    }

    /**
     * 解析跳转到商品详情页面时的商品数据
     * @return
     */
    public static HashMap<String, Object> getJsonToGoodsShowData(HttpResultEntity info) {
        // Three outcomes: null for a null response, null when fastjson throws while parsing, or a
        // map with state, errCode and errMsg that also carries search_entity when state is true.
        HashMap<String, Object> result = new HashMap<>();
        MikigooGoodsSearchEntity entity;
        if(info == null) {
            return null;
        } else {
            try {
                // 解析jSON数据并封装到实体类中
                boolean loginResult = info.state;
                int errCode = info.errCode;
                String errMsg = info.errMsg;
                result.put("state", loginResult);
                result.put("errCode", errCode);
                result.put("errMsg", errMsg);
                if(loginResult) {
                    entity = new MikigooGoodsSearchEntity();
                    com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSON.parseObject(info.data);
                    com.alibaba.fastjson.JSONArray imgJson = json.getJSONArray("img");
                    // Each img element is an object whose own img field holds the image string; an
                    // empty array leaves entity.imgs unset.
                    int size = imgJson.size();
                    if(size != 0) {
                        ArrayList<String> imgs = new ArrayList<>();
                        for(int i = 0; i < size; i++) {
                            imgs.add(((com.alibaba.fastjson.JSONObject)imgJson.get(i)).getString("img"));
                        }
                        entity.imgs = imgs;
                    }
                    // evaluate, prod and img are expected in every successful response, as they
                    // are read without null checks, while spec and spec_price are optional.
                    com.alibaba.fastjson.JSONObject evaluate = json.getJSONObject("evaluate");
                    entity.p_count = evaluate.getString("p_count");
                    entity.m_count = evaluate.getString("m_count");
                    entity.n_count = evaluate.getString("n_count");
                    entity.all_count = evaluate.getString("all_count");
                    entity.fav_id = json.getString("fav_id");
                    com.alibaba.fastjson.JSONObject prod = json.getJSONObject("prod");
                    entity.pid = prod.getString("pid");
                    entity.pname = prod.getString("pname");
                    entity.price = prod.getString("price");
                    entity.original_pname = prod.getString("original_pname");
                    entity.current_spec = prod.getString("current_spec"); // 当前的规格标签
                    entity.sell_num = prod.getString("sell_num");
                    entity.promote_price = prod.getString("promote_price");
                    entity.product_weight = prod.getString("product_weight"); // 商品默认重量
                    entity.promote_start_date = prod.getString("promote_start_date");
                    entity.promote_end_date = prod.getString("promote_end_date");
                    entity.is_promote = prod.getString("is_promote");
                    entity.origin = prod.getString("origin");
                    entity.is_shipping = prod.getString("is_shipping");
                    entity.store_id = prod.getString("store_id");
                    entity.store_name = prod.getString("store_name");
                    //价格区间的数据
                    entity.pRangeList = (ArrayList<PriceRangeEntity>) com.alibaba.fastjson.JSON.parseArray(prod.getString("price_range"),PriceRangeEntity.class);
                    // 库存
                    entity.storage = prod.getString("storage");

                    // 规格数据封装
                    com.alibaba.fastjson.JSONArray specJsonArray = json.getJSONArray("spec");
                    // A missing or empty spec array leaves gAttrList unset; otherwise each entry
                    // becomes a named attribute whose value list fastjson parses.
                    int specJsonArraySize = specJsonArray == null ? 0 : specJsonArray.size();
                    if(specJsonArray != null && specJsonArraySize != 0) {
                        ArrayList<GoodsAttrEntity> gAttrList = new ArrayList<>();
                        for(int i = 0; i < specJsonArraySize; i++) {
                            GoodsAttrEntity GAttr = new GoodsAttrEntity();
                            com.alibaba.fastjson.JSONObject specInfoJson = (com.alibaba.fastjson.JSONObject)specJsonArray.get(i);
                            String name1 = specInfoJson.getString("name");
                            GAttr.setName(name1);
                            ArrayList<GoodsAttrEntity> gAttrValueList = (ArrayList<GoodsAttrEntity>) com.alibaba.fastjson.JSON.parseArray(specInfoJson.getString("value"), GoodsAttrEntity.class);
                            GAttr.setValue(gAttrValueList);
                            gAttrList.add(GAttr);
                        }
                        entity.gAttrList = gAttrList;
                    }

                    // 规格具体信息
                    String specPriceStr = json.getString("spec_price");
                    // spec_price is read as an object only when its text is wrapped in braces, so
                    // an array, an empty value or a scalar leaves specMap unset; each key maps to
                    // its parsed SpecPriceEntity.
                    if(specPriceStr != null && specPriceStr.startsWith("{") && specPriceStr.endsWith("}")) {
                        com.alibaba.fastjson.JSONObject specPrice = json.getJSONObject("spec_price");
                        if(specPrice != null) {
                            Iterator<String> iterator = specPrice.keySet().iterator();
                            HashMap<String, SpecPriceEntity> specPriceEntityMap = new HashMap<>();
                            while (iterator.hasNext()) {
                                String specInfo = iterator.next().toString();
                                SpecPriceEntity specPriceEntity = com.alibaba.fastjson.JSON.parseObject(
                                        specPrice.getString(specInfo), SpecPriceEntity.class);
                                specPriceEntityMap.put(specInfo, specPriceEntity);
                            }
                            entity.specMap = specPriceEntityMap;
                        }
                    }
                    result.put("search_entity", entity);
                }
            } catch(com.alibaba.fastjson.JSONException e) {
                result = null;
            }
        }
        return  result;
    }

    /**
     * 解析商品的评论三种信息
     * @return
     */
    public static HashMap<String, Object> getJsonToAppraiseData(String grade, HttpResultEntity results) {
        // Returns an empty map for a null or failed response and otherwise a map holding entity;
        // grade must be non-null.
        HashMap<String, Object> result = new HashMap<>();
        MikigooGoodsSearchEntity entity;
        if(results == null || !results.state) {
            return result;
        } else {
            entity = new MikigooGoodsSearchEntity();
            com.alibaba.fastjson.JSONObject json1 = com.alibaba.fastjson.JSON.parseObject(results.data);
            // "" copies the p, m and n counts, "p", "m" or "n" copies only that count, and any
            // other grade copies none, while the results list is parsed in every case.
            if(grade.equals("")) {// 返回所有评论
                entity.p_count = json1.getString("p_count");
                entity.m_count = json1.getString("m_count");
                entity.n_count = json1.getString("n_count");
            } else if(grade.equals("p")){  // 返回好评
                entity.p_count = json1.getString("p_count");
            } else if(grade.equals("m")) { // 返回中评
                entity.m_count = json1.getString("m_count");
            } else if(grade.equals("n")) { // 返回差评
                entity.n_count = json1.getString("n_count");
            }
            com.alibaba.fastjson.JSONArray jsonArray = json1.getJSONArray("results");
            // A missing results array leaves entity.lists unset rather than empty.
            if(jsonArray != null) {
                ArrayList<MikigooAppraiseEntity> appraiseEntities = new ArrayList<>();
                int size = jsonArray.size();
                for(int i = 0; i < size; i++) {
                    com.alibaba.fastjson.JSONObject object = (com.alibaba.fastjson.JSONObject)jsonArray.get(i);
                    MikigooAppraiseEntity appraiseEntity = new MikigooAppraiseEntity();
                    appraiseEntity.setUid(object.getString("uid"));
                    appraiseEntity.setUsername(object.getString("username"));
                    appraiseEntity.setGrade(object.getString("grade"));
                    appraiseEntity.setMsg(object.getString("msg"));
                    appraiseEntity.setAtime(object.getString("atime"));
                    appraiseEntities.add(appraiseEntity);
                }
                entity.lists = appraiseEntities;
            }
            result.put("entity", entity);
        }
        return result;
    }

    /**
     * 保存选中商品信息到SharedpreUtils中
     * @return
     */
    public static boolean saveSelectGoodsInfo(ArrayList<MikigooSellerEntity> list) {
        // The list is stored under the current login_account value, so each account keeps its own
        // selection.
        String key = SharedpreferencesUtil.getString("login_account");
        return SharedpreferencesUtil.putObject(key, list);

    }

    /**
     * 从SharedpreUtils中获取选中商品信息
     * @return
     */
    public static ArrayList<MikigooSellerEntity> getSelectGoodsInfo() {
        // Reads back under the same account key; the unchecked cast expects what
        // saveSelectGoodsInfo stored, an ArrayList of MikigooSellerEntity.
        String key = SharedpreferencesUtil.getString("login_account");
        return  (ArrayList<MikigooSellerEntity>) SharedpreferencesUtil.getObject(key);
    }

    @Override
    public void getGoodsSkuOrIdByCode(Context context, String sessionId, String code, Callback callback) {
        // Delegates to a fresh FavoriteRequest; the response reaches the caller only through
        // callback.
        FavoriteRequest request = new FavoriteRequest();
        request.getGoodsSkuOrIdByCode(context, sessionId, code, callback);
    }

    @Override
    public void collecionAction(Context context, String sessionId, String skuNo, String tyName, boolean isAdd, Callback callback) {
        // isAdd decides whether tyName is sent as pid to the add URL or as fav_id to the delete
        // URL.
        FavoriteRequest request = new FavoriteRequest();
        request.collecionAction(context, sessionId, skuNo, tyName, isAdd, callback);
    }
}
