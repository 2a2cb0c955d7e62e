/*
 * Part of the replacement of the estate's backend, for running the app here: the mall's buying:
 * the default delivery address, orders placed from the app (one per store, priced
 * by the server), the payment page and Alipay's payment notice, the order list and search, cancel and
 * confirm receipt, order details, product reviews, parcels and their tracking, the customs identity of
 * a consignee and its photo upload, and the order counts of the user's mall page.
 */
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.ServerHosts;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static stubs.backend.BackendServer.Kind.H;
import static stubs.backend.BackendServer.Kind.RAW;

class MallOrderArea {
    /** Order states: 0 unpaid, 1 paid, 2 shipped, 3 received (to review), 4 done, 8 cancelled. */
    private static final String[][] STATES = {{"0", "等待付款"}, {"1", "等待发货"}, {"2", "等待收货"},
            {"3", "等待评价"}, {"4", "交易完成"}, {"8", "订单取消"}};
    private static final String[] PAY_WAYS = {"", "支付宝支付", "银联支付", "微信支付"};
    private static final String[] ID_TYPES = {"身份证", "护照"};
    /** An unpaid order expires after this many seconds. */
    private static final long PAY_WITHIN = 30 * 60;

    static void register(BackendServer s) {
        s.on(ServerHosts.defaultAddressUrl, H, req -> {
            List<JSONObject> own = s.all("addresses", "uid", req.user().getString("uid"));
            if (own.isEmpty()) throw Answer.refuse("请先添加收货地址");
            JSONObject address = own.get(0);
            for (JSONObject a : own) {
                if (a.getIntValue("is_default") == 1) address = a;
            }
            JSONObject answer = (JSONObject) address.clone();
            answer.remove("uid");
            return Answer.ok(answer);
        });

        // param: {amount, pay_amount, coupon, code, address_id, delivery, pay_type, buy_list[{store_id,
        // note, goods_list[{pid, spec_id, price, number}]}]}. The app sends the chosen payment (1 Alipay,
        // 2 UnionPay, 3 WeChat) under "delivery". The server prices the order itself.
        s.on(ServerHosts.submitOrderV2Url, H, req -> {
            JSONObject user = req.user();
            JSONObject param;
            try {
                param = JSON.parseObject(req.p("param"));
            } catch (JSONException e) {
                param = null;
            }
            JSONArray buyList = param == null ? null : param.getJSONArray("buy_list");
            if (buyList == null || buyList.isEmpty()) throw Answer.refuse("请选择要购买的商品");
            JSONObject address = s.find("addresses", "address_id", param.getString("address_id"));
            if (address == null || !user.getString("uid").equals(address.getString("uid"))) {
                throw Answer.refuse("提交失败，收货人地址不能为空");
            }
            if (empty(address.getString("cardno"))) throw Answer.refuse("收货人的身份证信息尚未完善");
            String payWay = param.getString("delivery");
            if (!"1".equals(payWay) && !"2".equals(payWay) && !"3".equals(payWay)) throw Answer.refuse("请选择支付方式");

            List<JSONObject> orders = new ArrayList<>();
            for (int i = 0; i < buyList.size(); i++) {
                JSONObject seller = buyList.getJSONObject(i);
                JSONObject store = s.find("mall_stores", "store_id", seller.getString("store_id"));
                JSONArray lines = seller.getJSONArray("goods_list");
                if (store == null || lines == null || lines.isEmpty()) throw Answer.refuse("请选择要购买的商品");
                JSONArray goods = new JSONArray();
                BigDecimal goodsTotal = BigDecimal.ZERO;
                BigDecimal carriage = BigDecimal.ZERO;
                for (int j = 0; j < lines.size(); j++) {
                    JSONObject line = lines.getJSONObject(j);
                    JSONObject p = s.find("mall_products", "pid", line.getString("pid"));
                    if (p == null || !store.getString("store_id").equals(p.getString("store_id"))) {
                        throw Answer.refuse("商品不存在或已下架");
                    }
                    int number = intOf(line.getString("number"));
                    if (number < 1 || number > intOf(p.getString("storage"))) throw Answer.refuse(p.getString("pname") + "库存不足");
                    String price = MallArea.currentPrice(p);
                    if (!money(line.getString("price")).equals(money(price))) throw Answer.refuse(p.getString("pname") + "价格已变动,请重新下单");
                    goodsTotal = goodsTotal.add(new BigDecimal(price).multiply(BigDecimal.valueOf(number)));
                    carriage = carriage.add(carriage(p, number));
                    JSONObject item = new JSONObject(true);
                    item.put("pid", p.getString("pid"));
                    item.put("sku_no", p.getString("sku_no"));
                    item.put("spec_id", line.getString("spec_id"));
                    item.put("product_name", p.getString("pname"));
                    item.put("product_img", p.getJSONArray("img").getString(0));
                    item.put("product_price", money(price));
                    item.put("product_number", String.valueOf(number));
                    item.put("is_evaluate", "0");
                    goods.add(item);
                }
                // A store's carriage is waived once its goods reach its free-shipping amount.
                if (goodsTotal.compareTo(new BigDecimal(store.getString("min_transport_fee"))) >= 0) carriage = BigDecimal.ZERO;
                JSONObject order = new JSONObject(true);
                int id = Integer.parseInt(s.nextId("mall_orders", "order_id")) + i;
                order.put("order_id", String.valueOf(id));
                order.put("order_sn", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + String.format("%05d", id));
                order.put("uid", user.getString("uid"));
                order.put("store_id", store.getString("store_id"));
                order.put("order_status", "0");
                order.put("order_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
                order.put("order_expire", String.valueOf(System.currentTimeMillis() / 1000 + PAY_WITHIN));
                order.put("pay_way", payWay);
                order.put("goods_amount", money(goodsTotal));
                order.put("carriage", money(carriage));
                order.put("order_amount", money(goodsTotal.add(carriage)));
                order.put("order_note", empty(seller.getString("note")) ? "" : seller.getString("note"));
                JSONObject shipTo = new JSONObject(true);
                for (String key : new String[]{"username", "mobile", "tel", "address", "zipcode"}) shipTo.put(key, address.getString(key));
                order.put("address", shipTo);
                order.put("goods", goods);
                order.put("packages", new JSONArray());
                orders.add(order);
            }
            // The orders are stored and their stock taken when every line passed.
            String paySn = "P" + orders.get(0).getString("order_sn");
            for (JSONObject order : orders) {
                order.put("pay_sn", paySn);
                s.list("mall_orders").add(order);
                for (Object o : order.getJSONArray("goods")) addStock(s, (JSONObject) o, -1);
            }
            JSONObject answer = new JSONObject(true);
            answer.put("msg", "订单提交成功");
            answer.put("order_sn", orders.size() == 1 ? orders.get(0).getString("order_sn") : paySn);
            return Answer.ok(answer);
        });

        // The orders to pay: one order, or all orders placed together (their pay_sn).
        s.on(ServerHosts.paymentUrl, H, req -> {
            JSONObject user = req.user();
            List<JSONObject> orders = toPay(s, req.p("order_sn"));
            orders.removeIf(o -> !user.getString("uid").equals(o.getString("uid")));
            if (orders.isEmpty()) throw Answer.refuse("订单不存在");
            BigDecimal goods = BigDecimal.ZERO;
            BigDecimal amount = BigDecimal.ZERO;
            JSONArray detail = new JSONArray();
            for (JSONObject o : orders) {
                if (!"0".equals(o.getString("order_status"))) throw Answer.refuse("订单已付款或已取消");
                if (expired(o)) throw Answer.refuse("当前订单已经失效!");
                goods = goods.add(new BigDecimal(o.getString("goods_amount")));
                amount = amount.add(new BigDecimal(o.getString("order_amount")));
                JSONObject item = new JSONObject(true);
                item.put("order_sn", o.getString("order_sn"));
                item.put("store_name", storeName(s, o));
                detail.add(item);
            }
            JSONObject pay = new JSONObject(true);
            pay.put("user_address_info", orders.get(0).getJSONObject("address"));
            pay.put("order_detail", detail);
            pay.put("order_delivery", "发货时间：付款后3个工作日内发货");
            pay.put("pay_amount", money(goods));
            pay.put("amount", money(amount));
            pay.put("pay_type", "支付方式：" + PAY_WAYS[Integer.parseInt(orders.get(0).getString("pay_way"))]);
            return Answer.ok(pay);
        });

        // Alipay's notice of a payment, posted to the notify_url the payment page gave it: out_trade_no is
        // the number paid (as above), total_fee the amount; "success" tells Alipay the notice was taken.
        s.on(ServerHosts.mallPaymentNotifyUrl, RAW, req -> {
            List<JSONObject> orders = toPay(s, req.p("out_trade_no"));
            if (orders.isEmpty()) throw Answer.refuse("订单不存在");
            if (!req.p("trade_status").matches("TRADE_SUCCESS|TRADE_FINISHED")) return Answer.ok("success");
            BigDecimal amount = BigDecimal.ZERO;
            for (JSONObject o : orders) amount = amount.add(new BigDecimal(o.getString("order_amount")));
            if (Answer.amount(req.p("total_fee")).compareTo(amount) != 0) throw Answer.refuse("支付金额与订单不符");
            for (JSONObject o : orders) {
                if (!"0".equals(o.getString("order_status"))) continue;
                o.put("order_status", "1");
                o.put("pay_amount", o.getString("order_amount"));
            }
            return Answer.ok("success");
        });

        // GET: the orders of a state ("" all); POST: the orders whose number or goods contain k.
        s.on(ServerHosts.orderListUrl, H, req -> {
            JSONObject user = req.user();
            String k = req.p("k").trim().toLowerCase();
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject o : s.all("mall_orders", "uid", user.getString("uid"))) {
                boolean match;
                if ("POST".equals(req.method)) {
                    match = o.getString("order_sn").contains(k);
                    for (Object g : o.getJSONArray("goods")) {
                        match |= ((JSONObject) g).getString("product_name").toLowerCase().contains(k);
                    }
                } else {
                    match = req.p("status").isEmpty() || req.p("status").equals(o.getString("order_status"));
                }
                if (match) found.add(o);
            }
            found.sort(Comparator.comparing((JSONObject o) -> Long.parseLong(o.getString("order_id"))).reversed());
            int from = Math.min(Math.max(req.intParam("location_count", 0), 0), found.size());
            int to = Math.min(found.size(), from + Math.max(req.intParam("count", 20), 0));
            JSONArray list = new JSONArray();
            for (JSONObject o : found.subList(from, to)) {
                JSONObject item = summary(o);
                int count = 0;
                JSONArray imgs = new JSONArray();
                for (Object g : o.getJSONArray("goods")) {
                    count += intOf(((JSONObject) g).getString("product_number"));
                    imgs.add(HomeArea.absolute(req, ((JSONObject) g).getString("product_img")));
                }
                item.put("order_expire", o.getString("order_expire"));
                item.put("store_name", storeName(s, o));
                item.put("count", String.valueOf(count));
                item.put("img_list", imgs);
                list.add(item);
            }
            return Answer.ok(list);
        });
        s.on(ServerHosts.cancelOrderUrl, H, req -> {
            JSONObject order = ownOrder(s, req, "order_sn");
            if (!"0".equals(order.getString("order_status"))) throw Answer.refuse("该订单不能取消");
            order.put("order_status", "8");
            order.put("cancel_reason", req.p("reason"));
            for (Object o : order.getJSONArray("goods")) addStock(s, (JSONObject) o, 1);
            return Answer.ok("订单已取消");
        });
        s.on(ServerHosts.confirmReceiptUrl, H, req -> {
            JSONObject order = ownOrder(s, req, "order_sn");
            if (!"2".equals(order.getString("order_status"))) throw Answer.refuse("该订单不能确认收货");
            order.put("order_status", "3");
            return Answer.ok("确认收货成功");
        });
        s.on(ServerHosts.orderDetailUrl, H, req -> {
            JSONObject order = ownOrder(s, req, "order_sn");
            JSONObject detail = summary(order);
            detail.put("pay_type", PAY_WAYS[Integer.parseInt(order.getString("pay_way"))]);
            detail.put("order_note", order.getString("order_note"));
            detail.put("user_address_info", order.getJSONObject("address"));
            JSONArray products = new JSONArray();
            for (Object o : order.getJSONArray("goods")) {
                JSONObject g = (JSONObject) ((JSONObject) o).clone();
                g.put("product_img", HomeArea.absolute(req, g.getString("product_img")));
                g.put("spec_info", "");
                g.put("status_desc", detail.getString("status_desc"));
                products.add(g);
            }
            detail.put("product_list", products);
            return Answer.ok(detail);
        });

        s.on(ServerHosts.orderPackageUrl, H, req -> {
            JSONObject order = ownOrder(s, req, "order_sn");
            JSONArray packages = new JSONArray();
            for (Object o : order.getJSONArray("packages")) {
                JSONObject pack = (JSONObject) o;
                JSONArray prods = new JSONArray();
                for (Object g : order.getJSONArray("goods")) {
                    JSONObject goods = (JSONObject) g;
                    if (!pack.getJSONArray("pids").contains(goods.getString("pid"))) continue;
                    JSONObject prod = new JSONObject(true);
                    for (String key : new String[]{"pid", "product_name", "product_price", "product_number"}) prod.put(key, goods.getString(key));
                    prod.put("product_img", HomeArea.absolute(req, goods.getString("product_img")));
                    prods.add(prod);
                }
                JSONObject item = new JSONObject(true);
                item.put("express_code", pack.getString("express_code"));
                item.put("package_prod", prods.toJSONString());
                packages.add(item);
            }
            return Answer.ok(packages);
        });
        s.on(ServerHosts.expressInfoUrl, H, req -> {
            JSONObject order = ownOrder(s, req, "order_sn");
            for (Object o : order.getJSONArray("packages")) {
                JSONObject pack = (JSONObject) o;
                if (!req.p("code").equals(pack.getString("express_code"))) continue;
                String firstPid = pack.getJSONArray("pids").getString(0);
                JSONObject info = new JSONObject(true);
                for (Object g : order.getJSONArray("goods")) {
                    if (firstPid.equals(((JSONObject) g).getString("pid"))) {
                        info.put("product_img", HomeArea.absolute(req, ((JSONObject) g).getString("product_img")));
                    }
                }
                for (String key : new String[]{"exp_status", "exp_code", "exp_desc"}) info.put(key, pack.getString(key));
                info.put("exp_trace", pack.getJSONArray("trace"));
                return Answer.ok(info);
            }
            throw Answer.refuse("运单不存在");
        });

        s.on(ServerHosts.addProductEvaluateUrl, H, req -> {
            JSONObject user = req.user();
            JSONObject order = ownOrder(s, req, "order_id");
            if (!"3".equals(order.getString("order_status")) && !"4".equals(order.getString("order_status"))) {
                throw Answer.refuse("确认收货后才能评价");
            }
            JSONObject goods = null;
            boolean allDone = true;
            for (Object o : order.getJSONArray("goods")) {
                JSONObject g = (JSONObject) o;
                if (req.p("pid").equals(g.getString("pid"))) goods = g;
                else allDone &= "1".equals(g.getString("is_evaluate"));
            }
            if (goods == null) throw Answer.refuse("该订单中没有此商品");
            if ("1".equals(goods.getString("is_evaluate"))) throw Answer.refuse("您已评价过该商品");
            double grade;
            try {
                grade = Double.parseDouble(req.p("grade"));
            } catch (NumberFormatException e) {
                grade = 0;
            }
            if (grade <= 0 || grade > 5) throw Answer.refuse("请为商品评分");
            JSONObject review = new JSONObject(true);
            review.put("review_id", s.nextId("mall_reviews", "review_id"));
            review.put("pid", goods.getString("pid"));
            review.put("uid", user.getString("uid"));
            review.put("username", user.getString("nickname"));
            review.put("grade", String.valueOf(grade));
            review.put("msg", req.p("msg").trim());
            review.put("atime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
            review.put("order_id", order.getString("order_id"));
            s.list("mall_reviews").add(review);
            goods.put("is_evaluate", "1");
            if (allDone) order.put("order_status", "4");
            return Answer.ok("评价成功,感谢您的评价");
        });

        s.on(ServerHosts.myAccountUrl, H, req -> {
            List<JSONObject> own = s.all("mall_orders", "uid", req.user().getString("uid"));
            JSONObject counts = new JSONObject(true);
            for (int state = 0; state <= 4; state++) {
                int n = 0;
                for (JSONObject o : own) {
                    if (String.valueOf(state).equals(o.getString("order_status"))) n++;
                }
                counts.put("state" + (state + 1), String.valueOf(n));
            }
            return Answer.ok(counts);
        });

        s.on(ServerHosts.identityDetailUrl, H, req -> {
            signed(req);
            JSONObject identity = ownIdentity(s, req.user(), req.p("identity_id"));
            JSONObject detail = new JSONObject(true);
            detail.put("identity_id", identity.getString("identity_id"));
            detail.put("full_name", identity.getString("full_name"));
            detail.put("receivername", identity.getString("id_name"));
            for (String key : new String[]{"email", "id_type", "id_num", "card_valid", "is_longtime"}) detail.put(key, identity.getString(key));
            detail.put("cardupload_1", HomeArea.absolute(req, identity.getString("img1")));
            detail.put("cardupload_2", HomeArea.absolute(req, identity.getString("img2")));
            return Answer.ok(detail);
        });
        // The customs identity of a consignee: it is matched to the user's addresses by the name.
        s.on(ServerHosts.userBaseUrl, H, req -> {
            signed(req);
            JSONObject user = req.user();
            boolean isNew = "save_identity_info".equals(req.p("method"));
            if (!isNew && !"modify_identity_info".equals(req.p("method"))) throw Answer.refuse("参数错误");
            JSONObject identity = isNew ? new JSONObject(true) : ownIdentity(s, user, req.p("identity_id"));
            String name = req.p("id_name").trim();
            String idType = req.p("id_type");
            String number = req.p("id_num").trim();
            if (name.isEmpty()) throw Answer.refuse("收货人姓名不能为空");
            if (!req.p("email").trim().matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw Answer.refuse("邮箱地址格式不正确");
            if (!"0".equals(idType) && !"1".equals(idType)) throw Answer.refuse("请选择证件类型");
            if (number.isEmpty()) throw Answer.refuse("证件号码不能为空");
            if ("0".equals(idType) && !number.matches("\\d{17}[\\dXx]")) throw Answer.refuse("身份证号码格式不正确");
            boolean longTime = "1".equals(req.p("is_longtime"));
            if (!longTime && req.p("card_valid").trim().isEmpty()) throw Answer.refuse("证件有效期不为空");
            String img1 = uploaded(s, req.p("img1"), identity.getString("img1"));
            String img2 = uploaded(s, req.p("img2"), identity.getString("img2"));
            if (empty(img1) || "0".equals(idType) && empty(img2)) throw Answer.refuse("请选择证件图片");
            if (isNew) {
                identity.put("identity_id", s.nextId("mall_identities", "identity_id"));
                identity.put("uid", user.getString("uid"));
                s.list("mall_identities").add(identity);
            }
            identity.put("full_name", req.p("full_name"));
            identity.put("id_name", name);
            identity.put("email", req.p("email").trim());
            identity.put("id_type", idType);
            identity.put("card_type", req.p("card_type"));
            identity.put("id_num", number);
            identity.put("card_valid", longTime ? "" : req.p("card_valid").trim());
            identity.put("is_longtime", longTime ? "1" : "0");
            identity.put("img1", img1);
            identity.put("img2", "0".equals(idType) ? img2 : "");
            for (JSONObject a : s.all("addresses", "uid", user.getString("uid"))) {
                if (!name.equals(a.getString("username"))) continue;
                a.put("identity_id", Integer.parseInt(identity.getString("identity_id")));
                a.put("idtype", ID_TYPES[Integer.parseInt(idType)]);
                a.put("cardno", number);
            }
            return Answer.ok(isNew ? "身份信息添加成功" : "身份信息保存成功");
        });
        // PhotoTool in mall mode posts the picture here: the same upload as the property backend's.
        s.on(ServerHosts.SERVER + "mall/uploadFile", H, s.handlerOf(ServerHosts.SERVER + "api/uploadFile"));
    }

    /** The mall calls that carry the app's key refuse a request without one. */
    private static void signed(Req req) {
        if (req.p("rsa").isEmpty()) throw Answer.refuse("签名错误");
    }

    /** The orders paid under that number: one order's order_sn, or the pay_sn of orders placed together. */
    private static List<JSONObject> toPay(BackendServer s, String sn) {
        List<JSONObject> orders = s.all("mall_orders", "order_sn", sn);
        orders.addAll(s.all("mall_orders", "pay_sn", sn));
        return orders;
    }

    /** The signed-in user's order whose field (order_sn or order_id) is that parameter's value. */
    private static JSONObject ownOrder(BackendServer s, Req req, String field) {
        JSONObject user = req.user();
        JSONObject order = s.find("mall_orders", field, req.p(field));
        if (order == null || !user.getString("uid").equals(order.getString("uid"))) throw Answer.refuse("订单不存在");
        return order;
    }

    private static JSONObject ownIdentity(BackendServer s, JSONObject user, String id) {
        JSONObject identity = s.find("mall_identities", "identity_id", id);
        if (identity == null || !user.getString("uid").equals(identity.getString("uid"))) throw Answer.refuse("身份信息不存在");
        return identity;
    }

    /** The fields of an order shared by the list and the detail. */
    private static JSONObject summary(JSONObject o) {
        JSONObject item = new JSONObject(true);
        item.put("order_id", o.getString("order_id"));
        item.put("order_sn", o.getString("order_sn"));
        item.put("order_status", o.getString("order_status"));
        for (String[] state : STATES) {
            if (state[0].equals(o.getString("order_status"))) item.put("status_desc", state[1]);
        }
        item.put("order_time", o.getString("order_time"));
        item.put("order_amount", o.getString("order_amount"));
        return item;
    }

    private static String storeName(BackendServer s, JSONObject order) {
        return s.find("mall_stores", "store_id", order.getString("store_id")).getString("store_name");
    }

    private static boolean expired(JSONObject order) {
        return System.currentTimeMillis() / 1000 > Long.parseLong(order.getString("order_expire"));
    }

    private static void addStock(BackendServer s, JSONObject goods, int sign) {
        JSONObject p = s.find("mall_products", "pid", goods.getString("pid"));
        if (p != null) p.put("storage", String.valueOf(intOf(p.getString("storage")) + sign * intOf(goods.getString("product_number"))));
    }

    /**
     * A line's carriage by its product's rule: type 1 by count, type 2 by weight (kg), each with a first
     * amount (snum) at sprice and xprice per further step of xnum begun; free-shipping goods and other
     * types cost nothing.
     */
    private static BigDecimal carriage(JSONObject p, int number) {
        JSONObject rule = p.getJSONObject("carriage");
        if ("1".equals(p.getString("is_shipping")) || rule == null) return BigDecimal.ZERO;
        BigDecimal units;
        switch (rule.getString("type")) {
            case "1":
                units = BigDecimal.valueOf(number);
                break;
            case "2":
                units = new BigDecimal(p.getString("product_weight")).multiply(BigDecimal.valueOf(number));
                break;
            default:
                return BigDecimal.ZERO;
        }
        BigDecimal extra = units.subtract(new BigDecimal(rule.getString("snum")));
        BigDecimal step = new BigDecimal(rule.getString("xnum"));
        if (extra.signum() <= 0) return new BigDecimal(rule.getString("sprice"));
        BigDecimal steps = step.signum() == 0 ? BigDecimal.ONE : extra.divide(step, 0, RoundingMode.CEILING);
        return new BigDecimal(rule.getString("sprice")).add(new BigDecimal(rule.getString("xprice")).multiply(steps));
    }

    /**
     * The URL of an upload the app names by its FileEntity JSON ({state, msg, url}); the kept one when
     * none is sent. Refuses a picture this server did not store.
     */
    private static String uploaded(BackendServer s, String fileJson, String kept) {
        if (empty(fileJson)) return kept;
        String url;
        try {
            url = JSON.parseObject(fileJson).getString("url");
        } catch (JSONException e) {
            url = null;
        }
        if (url == null || s.find("uploads", "url", url) == null) throw Answer.refuse("图片不存在,请重新上传");
        return url;
    }

    private static int intOf(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String money(String text) {
        try {
            return money(new BigDecimal(text.trim()));
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }
}
