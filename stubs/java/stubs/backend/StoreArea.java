/*
 * Part of the replacement of the estate's backend, for running the app here: the estate's special
 * offers (offers, their orders, reported payment results, paying again) and the
 * community store (categories, goods and their pages, search, delivery times, orders,
 * confirming receipt).
 */
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.ApiUrls;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static stubs.backend.BackendServer.Kind.H;
import static stubs.backend.BackendServer.Kind.HTML;
import static stubs.backend.BackendServer.Kind.R;

/**
 * Registers request handlers on the given BackendServer that answer the app's special-offer and
 * community-store URLs from the server's named lists of JSON records, such as promotions,
 * promotion_orders, goods, store_settings and store_orders. Before answering, handlers resolve the
 * caller's binding, store or order and refuse with an Answer error when the record is missing or
 * belongs to another user or estate company. Order submissions recompute amounts from the stored
 * prices and refuse when the client's figure differs, then append a new order with an id taken
 * from nextId. Offer stock moves only when a successful payment result is reported, while store
 * stock and sales counts change as soon as a store order is accepted. Order lists are reversed so
 * that they page newest first.
 */
class StoreArea {
    private static final String[] PAY_NAMES = {"", "支付宝", "银联支付", "微信支付"};
    private static final String[] SHIPPING_NAMES = {"", "到场参加", "上门服务", "送货上门", "自提"};
    private static final String[] STORE_STATES = {"", "等待发货", "已发货", "", "交易完成", "", "", "", "订单取消"};

    static void register(BackendServer s) {
        // ---- special offers ----
        s.on(ApiUrls.promotionListUrl, R, req -> {
            JSONObject binding = binding(s, req.user(), req.p("row_id"));
            List<JSONObject> offers = s.all("promotions", "corp_id", corpOf(s, binding).getString("corp_id"));
            JSONArray page = new JSONArray();
            for (JSONObject offer : req.page(offers, "location", 20)) {
                page.add(offer(offer, binding, req));
            }
            return Answer.ok(page);
        });
        s.on(ApiUrls.promotionDetailUrl, R, req -> {
            JSONObject binding = binding(s, req.user(), req.p("row_id"));
            return Answer.ok(offer(ownOffer(s, binding, req.p("id")), binding, req));
        });
        s.on(ApiUrls.promotionSubmitOrderUrl, R, req -> {
            JSONObject user = req.user();
            JSONObject binding = binding(s, user, req.p("row_id"));
            JSONObject offer = ownOffer(s, binding, req.p("id"));
            if (state(offer) != 1) throw Answer.refuse("活动未在进行中");
            int nums = req.intParam("nums", 0);
            if (nums < 1 || nums > offer.getIntValue("limit_nums")) throw Answer.refuse("购买数量超出库存");
            BigDecimal amount = Answer.amount(offer.getString("sale_price")).multiply(BigDecimal.valueOf(nums));
            if (Answer.amount(req.p("amount")).compareTo(amount) != 0) throw Answer.refuse("订单金额有误");
            if (!offer.getJSONArray("pay_way").contains(req.p("pay_way"))) throw Answer.refuse("不支持该支付方式");
            if (!offer.getString("shipping_code").equals(req.p("shipping_code"))) throw Answer.refuse("配送方式有误");

            String seq = s.nextId("promotion_orders", "seq");
            JSONObject order = new JSONObject(true);
            order.put("seq", seq);
            order.put("order_sn", "PM" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + seq);
            order.put("prepay_id", "pp-" + order.getString("order_sn"));
            order.put("uid", user.getString("uid"));
            order.put("promotion_id", offer.getString("id"));
            order.put("nums", String.valueOf(nums));
            order.put("order_amount", Answer.money(amount));
            order.put("pay_amount", "0.00");
            order.put("pay_way", req.intParam("pay_way", 0));
            order.put("order_state", 1);
            order.put("pay_state", 0);
            order.put("res_code", "");
            order.put("order_msg", req.p("order_msg"));
            order.put("create_time", PersonalArea.now());
            s.list("promotion_orders").add(order);

            JSONObject answer = new JSONObject(true);
            answer.put("order_sn", order.getString("order_sn"));
            answer.put("prepay_id", order.getString("prepay_id"));
            return Answer.ok("下单成功", answer);
        });
        s.on(ApiUrls.promotionOrderListUrl, R, req -> {
            List<JSONObject> orders = s.all("promotion_orders", "uid", req.user().getString("uid"));
            List<JSONObject> newestFirst = new ArrayList<>();
            for (JSONObject order : orders) newestFirst.add(0, order);
            JSONArray page = new JSONArray();
            for (JSONObject order : req.page(newestFirst, "location", 20)) {
                page.add(offerOrder(s, req, order));
            }
            return Answer.ok(page);
        });
        s.on(ApiUrls.promotionPayAgainUrl, R, req -> {
            JSONObject order = ownOrder(s, "promotion_orders", req);
            if (!unpaid(order)) throw Answer.refuse("该订单已支付");
            JSONObject offer = s.find("promotions", "id", order.getString("promotion_id"));
            if (state(offer) == 3) throw Answer.refuse("活动已结束，无法支付");
            if (offer.getIntValue("limit_nums") < order.getIntValue("nums")) throw Answer.refuse("库存不足，无法支付");
            return Answer.ok("");
        });
        s.on(ApiUrls.promotionPayResultUrl, R, req -> {
            JSONObject order = ownOrder(s, "promotion_orders", req);
            if (!unpaid(order)) return Answer.ok("");
            order.put("res_code", req.p("res_code"));
            if ("9000".equals(req.p("res_code")) || "success".equalsIgnoreCase(req.p("res_code"))) {
                if (Answer.amount(req.p("order_amount")).compareTo(Answer.amount(order.getString("order_amount"))) != 0) {
                    throw Answer.refuse("支付金额与订单不符");
                }
                JSONObject offer = s.find("promotions", "id", order.getString("promotion_id"));
                offer.put("limit_nums", offer.getIntValue("limit_nums") - order.getIntValue("nums"));
                offer.put("sale_nums", offer.getIntValue("sale_nums") + order.getIntValue("nums"));
                order.put("order_state", 2);
                order.put("pay_state", 2);
                order.put("pay_amount", order.getString("order_amount"));
            }
            return Answer.ok("");
        });

        // ---- the community store ----
        s.on(ApiUrls.shopHomePageUrl, H, req -> {
            JSONObject store = store(s, req);
            JSONArray categories = new JSONArray();
            for (JSONObject c : s.all("categories", "community_id", store.getString("community_id"))) {
                JSONObject category = new JSONObject(true);
                category.put("cid", c.getString("cid"));
                category.put("cname", c.getString("cname"));
                categories.add(category);
            }
            JSONObject shipping = new JSONObject(true);
            shipping.put("min_fee", store.getString("min_fee"));
            shipping.put("shipping_fee", store.getString("shipping_fee"));
            JSONObject home = new JSONObject(true);
            home.put("category", categories);
            home.put("shipping", shipping);
            return Answer.ok(home);
        });
        s.on(ApiUrls.goodsListUrl, H, req -> {
            JSONObject store = store(s, req);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject g : s.all("goods", "cid", req.p("cid"))) {
                if (store.getString("community_id").equals(g.getString("community_id"))) found.add(g);
            }
            return Answer.ok(goodsList(req, req.page(found, "location_count", 100)));
        });
        s.on(ApiUrls.goodsSearchUrl, H, req -> {
            req.user();
            JSONObject store = store(s, req);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject g : s.all("goods", "community_id", store.getString("community_id"))) {
                if (g.getString("pname").contains(req.p("k").trim())) found.add(g);
            }
            return Answer.ok(goodsList(req, req.page(found, "location_count", 200)));
        });
        s.on(ApiUrls.goodsInfoUrl, H, req -> {
            req.user();
            JSONObject g = s.find("goods", "pid", req.p("pid"));
            if (g == null) throw Answer.refuse("商品不存在");
            JSONObject goods = goods(req, g);
            JSONArray images = new JSONArray();
            JSONArray more = g.getJSONArray("img_more");
            for (int i = 0; more != null && i < more.size(); i++) {
                JSONObject image = new JSONObject();
                image.put("value", HomeArea.absolute(req, more.getString(i)));
                images.add(image);
            }
            goods.put("img_more", images);
            return Answer.ok(goods);
        });
        // The description page of a store's goods: pid, and app_id of the goods' estate company.
        s.on(ApiUrls.goodsDetailUrl, HTML, req -> {
            JSONObject g = s.find("goods", "pid", req.p("pid"));
            JSONObject corp = s.find("corps", "app_id", req.p("app_id"));
            if (g == null || corp == null || !corp.getString("corp_id").equals(g.getString("corp_id"))) {
                throw Answer.refuse("商品不存在");
            }
            return Answer.ok(Answer.article(g.getString("pname"), "<p>¥" + unitPrice(g) + "</p>" + g.getString("desc")));
        });
        s.on(ApiUrls.myHouseAddressUrl, H, req -> {
            JSONObject user = req.user();
            String selected = HomeArea.defaultRowId(s, user);
            JSONArray receivers = new JSONArray();
            for (JSONObject b : s.all("bindings", "uid", user.getString("uid"))) {
                JSONObject house = s.find("houses", "house_id", b.getString("house_id"));
                if (!req.p("community_id").equals(house.getString("community_id"))) continue;
                JSONObject community = s.find("communities", "community_id", house.getString("community_id"));
                JSONObject receiver = new JSONObject(true);
                receiver.put("owner_name", b.getString("owner_name"));
                receiver.put("owner_mobile", user.getString("mobile"));
                receiver.put("address", community.getString("community_name") + house.getString("house_name"));
                receiver.put("default_addr", b.getString("row_id").equals(selected) ? "1" : "0");
                receivers.add(receiver);
            }
            return Answer.ok(receivers);
        });
        s.on(ApiUrls.deliveryTimeUrl, H, req -> Answer.ok(deliveryDays(store(s, req))));
        s.on(ApiUrls.shopSubmitOrderUrl, H, req -> {
            JSONObject user = req.user();
            JSONObject store = store(s, req);
            JSONObject param;
            try {
                param = JSON.parseObject(req.p("param"));
            } catch (JSONException e) {
                throw Answer.refuse("参数错误");
            }
            if (param == null) throw Answer.refuse("参数错误");
            JSONArray items = param.getJSONArray("prod_list");
            if (items == null || items.isEmpty()) throw Answer.refuse("您还未选择商品!");
            if (param.getString("address").trim().isEmpty()) throw Answer.refuse("联系地址不能为空!");
            if (param.getString("tel").trim().isEmpty()) throw Answer.refuse("请输入联系方式!");
            String period = deliveryPeriod(store, req.p("date"), req.p("hour"), req.p("period"));

            BigDecimal total = BigDecimal.ZERO;
            int count = 0;
            JSONArray lines = new JSONArray();
            for (int i = 0; i < items.size(); i++) {
                JSONObject item = items.getJSONObject(i);
                JSONObject g = s.find("goods", "pid", item.getString("pid"));
                if (g == null || !store.getString("community_id").equals(g.getString("community_id"))) {
                    throw Answer.refuse("商品不存在");
                }
                int number = item.getIntValue("number");
                if (number < 1 || number > g.getIntValue("storage")) throw Answer.refuse(g.getString("pname") + " 库存不足");
                if ("1".equals(g.getString("xianshi_flag")) && number > g.getIntValue("goods_can_buy")) {
                    throw Answer.refuse(g.getString("pname") + " 超过限购数量");
                }
                if (Answer.amount(item.getString("price")).compareTo(Answer.amount(unitPrice(g))) != 0) {
                    throw Answer.refuse(g.getString("pname") + " 价格已变动，请重新下单");
                }
                total = total.add(Answer.amount(unitPrice(g)).multiply(BigDecimal.valueOf(number)));
                count += number;
                JSONObject line = new JSONObject(true);
                line.put("pid", g.getString("pid"));
                line.put("pname", g.getString("pname"));
                line.put("img", g.getString("img"));
                line.put("price", unitPrice(g));
                line.put("number", String.valueOf(number));
                lines.add(line);
            }
            BigDecimal minFee = Answer.amount(store.getString("min_fee"));
            BigDecimal fee = Answer.amount(store.getString("shipping_fee"));
            BigDecimal shipping = minFee.signum() == 0 || total.compareTo(minFee) < 0 ? fee : BigDecimal.ZERO;
            if (Answer.amount(param.getString("amount")).compareTo(total.add(shipping)) != 0) {
                throw Answer.refuse("订单金额有误，请重新下单");
            }
            for (int i = 0; i < items.size(); i++) {
                JSONObject g = s.find("goods", "pid", items.getJSONObject(i).getString("pid"));
                g.put("storage", g.getIntValue("storage") - items.getJSONObject(i).getIntValue("number"));
                g.put("sell_num", g.getIntValue("sell_num") + items.getJSONObject(i).getIntValue("number"));
            }

            String seq = s.nextId("store_orders", "order_id");
            JSONObject order = new JSONObject(true);
            order.put("order_id", seq);
            order.put("order_sn", "S" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + seq);
            order.put("uid", user.getString("uid"));
            order.put("app_id", req.p("app_id"));
            order.put("corp_id", store.getString("corp_id"));
            order.put("community_id", store.getString("community_id"));
            order.put("order_state", "1");
            order.put("order_time", PersonalArea.now());
            order.put("deliver_period", period);
            order.put("order_amount", Answer.money(total.add(shipping)));
            order.put("shipping_fee", Answer.money(shipping));
            order.put("min_fee", store.getString("min_fee"));
            order.put("pay_type", "货到付款");
            order.put("order_message", param.getString("note"));
            order.put("count", String.valueOf(count));
            JSONObject address = new JSONObject(true);
            address.put("username", param.getString("owner"));
            address.put("mobile", param.getString("tel"));
            address.put("address", param.getString("address"));
            order.put("user_address_info", address);
            order.put("goods_list", lines);
            s.list("store_orders").add(order);

            JSONObject answer = new JSONObject(true);
            answer.put("msg", "下单成功");
            answer.put("order_sn", order.getString("order_sn"));
            return Answer.ok(answer);
        });
        s.on(ApiUrls.orderListUrl, H, req -> {
            List<JSONObject> newestFirst = new ArrayList<>();
            for (JSONObject order : s.all("store_orders", "uid", req.user().getString("uid"))) {
                if (order.getString("corp_id").equals(req.p("corp_id"))
                        && (req.p("status").isEmpty() || req.p("status").equals(order.getString("order_state")))) {
                    newestFirst.add(0, order);
                }
            }
            JSONArray page = new JSONArray();
            for (JSONObject order : req.page(newestFirst, "location_count", 20)) {
                JSONObject row = storeOrder(order);
                JSONArray images = new JSONArray();
                for (Object line : order.getJSONArray("goods_list")) {
                    images.add(HomeArea.absolute(req, ((JSONObject) line).getString("img")));
                }
                row.put("img_list", images);
                row.remove("goods_list");
                row.remove("user_address_info");
                page.add(row);
            }
            return Answer.ok(page);
        });
        s.on(ApiUrls.orderDetailUrl, H, req -> {
            JSONObject detail = storeOrder(ownOrder(s, "store_orders", req));
            for (Object line : detail.getJSONArray("goods_list")) {
                ((JSONObject) line).put("img", HomeArea.absolute(req, ((JSONObject) line).getString("img")));
            }
            return Answer.ok(detail);
        });
        s.on(ApiUrls.confirmReceiptUrl, H, req -> {
            JSONObject order = ownOrder(s, "store_orders", req);
            if (!"2".equals(order.getString("order_state"))) throw Answer.refuse("订单未发货，不能确认收货");
            order.put("order_state", "4");
            return Answer.ok("确认收货成功");
        });
    }

    // ---- special offers ----

    /** The user's binding of that row id (the house the app has chosen). */
    private static JSONObject binding(BackendServer s, JSONObject user, String rowId) {
        JSONObject binding = s.find("bindings", "row_id", rowId);
        if (binding == null || !user.getString("uid").equals(binding.getString("uid"))) {
            throw Answer.refuse("您还没有加入该小区");
        }
        return binding;
    }

    private static JSONObject corpOf(BackendServer s, JSONObject binding) {
        JSONObject house = s.find("houses", "house_id", binding.getString("house_id"));
        return s.find("communities", "community_id", house.getString("community_id"));
    }

    /** An offer of the estate company of the house. */
    private static JSONObject ownOffer(BackendServer s, JSONObject binding, String id) {
        JSONObject offer = s.find("promotions", "id", id);
        if (offer == null || !offer.getString("corp_id").equals(corpOf(s, binding).getString("corp_id"))) {
            throw Answer.refuse("活动不存在");
        }
        return offer;
    }

    /** 0 not started, 1 on sale, 2 sold out, 3 ended. */
    private static int state(JSONObject offer) {
        long now = System.currentTimeMillis();
        if (now < time(offer.getString("start_time"))) return 0;
        if (now > time(offer.getString("end_time"))) return 3;
        return offer.getIntValue("limit_nums") <= 0 ? 2 : 1;
    }

    private static JSONObject offer(JSONObject offer, JSONObject binding, Req req) {
        JSONObject o = (JSONObject) offer.clone();
        o.remove("corp_id");
        o.remove("start_time");
        o.remove("end_time");
        o.put("goods_img", HomeArea.absolute(req, offer.getString("goods_img")));
        o.put("avatar", HomeArea.absolute(req, offer.getString("avatar")));
        o.put("state", state(offer));
        long left = Math.max(0, time(offer.getString("end_time")) - System.currentTimeMillis()) / 60000;
        o.put("left_time", left / 1440 + "天" + left / 60 % 24 + "小时" + left % 60 + "分");
        o.put("house_addr", req.server.find("houses", "house_id", binding.getString("house_id")).getString("house_name"));
        return o;
    }

    private static JSONObject offerOrder(BackendServer s, Req req, JSONObject order) {
        JSONObject offer = s.find("promotions", "id", order.getString("promotion_id"));
        JSONObject o = new JSONObject(true);
        for (String key : new String[]{"order_sn", "prepay_id", "order_amount", "pay_amount", "nums", "order_state",
                "pay_state", "pay_way", "create_time", "order_msg"}) {
            o.put(key, order.get(key));
        }
        o.put("pay_name", PAY_NAMES[order.getIntValue("pay_way")]);
        o.put("shipping_name", SHIPPING_NAMES[offer.getIntValue("shipping_code")]);
        for (String key : new String[]{"sale_price", "title", "goods_name", "organizer", "contact"}) {
            o.put(key, offer.getString(key));
        }
        o.put("goods_img", HomeArea.absolute(req, offer.getString("goods_img")));
        return o;
    }

    /** An offer order waiting for its payment: not paid, or its payment failed. */
    private static boolean unpaid(JSONObject order) {
        return order.getIntValue("order_state") == 1
                || order.getIntValue("order_state") == 2 && order.getIntValue("pay_state") == 3;
    }

    // ---- the community store ----

    /** The store of the community the request names, within its estate company. */
    private static JSONObject store(BackendServer s, Req req) {
        JSONObject store = s.find("store_settings", "community_id", req.p("community_id"));
        if (store == null || !store.getString("corp_id").equals(req.p("corp_id"))) throw Answer.refuse("该小区未开通小区即送");
        return store;
    }

    private static JSONArray goodsList(Req req, List<JSONObject> goods) {
        JSONArray list = new JSONArray();
        for (JSONObject g : goods) list.add(goods(req, g));
        return list;
    }

    private static JSONObject goods(Req req, JSONObject g) {
        JSONObject o = new JSONObject(true);
        o.put("pid", g.getString("pid"));
        o.put("pname", g.getString("pname"));
        o.put("img", HomeArea.absolute(req, g.getString("img")));
        o.put("price", g.getString("price"));
        o.put("discount_price", g.containsKey("discount_price") ? g.getString("discount_price") : "0.00");
        o.put("xianshi_flag", g.containsKey("xianshi_flag") ? g.getString("xianshi_flag") : "0");
        o.put("xianshi_discount", g.containsKey("xianshi_discount") ? g.getString("xianshi_discount") : "0.00");
        o.put("goods_can_buy", g.containsKey("goods_can_buy") ? g.getString("goods_can_buy") : "0");
        o.put("storage", g.getString("storage"));
        return o;
    }

    /** What one piece costs: the time-limited price, else a discount price that is set, else the price. */
    static String unitPrice(JSONObject g) {
        if ("1".equals(g.getString("xianshi_flag"))) return g.getString("xianshi_discount");
        String discount = g.getString("discount_price");
        return discount == null || discount.isEmpty() || discount.equals("0.00") ? g.getString("price") : discount;
    }

    /** Today and tomorrow with their delivery hours (today only those still to come) and half-hour periods. */
    private static JSONArray deliveryDays(JSONObject store) {
        JSONArray days = new JSONArray();
        Calendar day = Calendar.getInstance();
        int nowHour = day.get(Calendar.HOUR_OF_DAY);
        JSONObject recommend = null;
        for (int d = 0; d < 2; d++) {
            JSONArray hours = new JSONArray();
            for (Object h : store.getJSONArray("hours")) {
                int hour = ((Number) h).intValue();
                if (d == 0 && hour <= nowHour) continue;
                JSONObject frame = new JSONObject(true);
                frame.put("hour", String.valueOf(hour));
                frame.put("period", periods(hour));
                hours.add(frame);
            }
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
            if (recommend == null && !hours.isEmpty()) {
                recommend = new JSONObject(true);
                recommend.put("date", date);
                recommend.put("hour", hours.getJSONObject(0).getString("hour"));
                recommend.put("period", hours.getJSONObject(0).getJSONArray("period").getString(0));
            }
            JSONObject entry = new JSONObject(true);
            entry.put("date", (d == 0 ? "今天" : "明天") + new SimpleDateFormat("MM月dd日", Locale.CHINA).format(day.getTime()));
            entry.put("timestamp", date);
            entry.put("list", hours);
            days.add(entry);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        for (Object entry : days) ((JSONObject) entry).put("recommend_time", recommend);
        return days;
    }

    private static JSONArray periods(int hour) {
        JSONArray periods = new JSONArray();
        periods.add(String.format(Locale.CHINA, "%02d:00-%02d:30", hour, hour));
        periods.add(String.format(Locale.CHINA, "%02d:30-%02d:00", hour, hour + 1));
        return periods;
    }

    /** The delivery time chosen, as "date period", if the store offers it. */
    private static String deliveryPeriod(JSONObject store, String date, String hour, String period) {
        for (Object o : deliveryDays(store)) {
            JSONObject day = (JSONObject) o;
            if (!day.getString("timestamp").equals(date)) continue;
            for (Object f : day.getJSONArray("list")) {
                JSONObject frame = (JSONObject) f;
                if (frame.getString("hour").equals(hour) && frame.getJSONArray("period").contains(period)) {
                    return date + " " + period;
                }
            }
        }
        throw Answer.refuse("请选择送货时间");
    }

    private static JSONObject storeOrder(JSONObject order) {
        JSONObject o = JSON.parseObject(order.toJSONString());
        o.remove("uid");
        o.remove("corp_id");
        o.remove("community_id");
        o.remove("app_id");
        o.put("status_desc", STORE_STATES[order.getIntValue("order_state")]);
        return o;
    }

    // ---- shared ----

    /** The user's order of that order_sn in the list. */
    private static JSONObject ownOrder(BackendServer s, String list, Req req) {
        JSONObject order = s.find(list, "order_sn", req.p("order_sn"));
        if (order == null || !req.user().getString("uid").equals(order.getString("uid"))) {
            throw Answer.refuse("订单不存在");
        }
        return order;
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            throw new IllegalStateException("bad time in the data: " + text);
        }
    }
}
