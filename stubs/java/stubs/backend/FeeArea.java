/*
 * Part of the replacement of the estate's backend, for running the app here: the property fee of
 * the user's bound house: unpaid bills by month, a bill's lines, fee orders (with an
 * estate promotion's discount) and their reported payment results, payment records, fee notices.
 */
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.ApiUrls;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static stubs.backend.BackendServer.Kind.H;
import static stubs.backend.BackendServer.Kind.R;
import static stubs.backend.BackendServer.Kind.RAW;

class FeeArea {

    static void register(BackendServer s) {
        s.on(ApiUrls.propertyFeeListUrl, R, req -> {
            JSONObject binding = ownerBinding(s, req, req.user());
            JSONObject settings = settings(s, binding);
            Map<String, List<JSONObject>> byMonth = new TreeMap<>();
            for (JSONObject fee : s.all("fees", "house_id", binding.getString("house_id"))) {
                if ("0".equals(fee.getString("state"))) {
                    byMonth.computeIfAbsent(fee.getString("month"), m -> new ArrayList<>()).add(fee);
                }
            }
            JSONArray months = new JSONArray();
            for (Map.Entry<String, List<JSONObject>> month : byMonth.entrySet()) {
                JSONObject row = new JSONObject(true);
                row.put("month", month.getKey());
                row.put("fee", Answer.money(total(month.getValue())));
                List<String> ids = new ArrayList<>();
                for (JSONObject fee : month.getValue()) ids.add(fee.getString("row_id"));
                row.put("ids", String.join(",", ids));
                months.add(row);
            }
            JSONObject page = new JSONObject(true);
            page.put("notice", settings.getString("notice"));
            page.put("pay_way", JSON.toJSONString(settings.getJSONArray("pay_way")));
            page.put("fee_list", months);
            return Answer.ok(page);
        });
        s.on(ApiUrls.propertyFeeInfoUrl, R, req -> {
            JSONObject binding = ownerBinding(s, req, req.user());
            JSONArray lines = new JSONArray();
            for (JSONObject fee : houseFees(s, binding, req.p("fee_ids"))) lines.add(feeLine(fee));
            return Answer.ok(lines);
        });
        s.on(ApiUrls.propertySubmitOrderUrl, R, req -> {
            JSONObject user = req.user();
            JSONObject binding = ownerBinding(s, req, user);
            List<JSONObject> fees = houseFees(s, binding, req.p("fee_ids"));
            for (JSONObject fee : fees) {
                if (!"0".equals(fee.getString("state"))) throw Answer.refuse("所选费用已缴纳");
            }
            if (!settings(s, binding).getJSONArray("pay_way").contains(req.p("pay_type"))) {
                throw Answer.refuse("不支持该支付方式");
            }
            BigDecimal due = total(fees).subtract(discount(s, user, req.p("activity_id"))).max(BigDecimal.ZERO);
            if (Answer.amount(req.p("amount")).compareTo(due) != 0) throw Answer.refuse("缴费金额有误");

            String seq = s.nextId("fee_orders", "seq");
            JSONObject order = new JSONObject(true);
            order.put("seq", seq);
            order.put("order_sn", "PF" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + seq);
            order.put("prepay_id", "pp-" + order.getString("order_sn"));
            order.put("uid", user.getString("uid"));
            order.put("house_id", binding.getString("house_id"));
            order.put("fee_ids", req.p("fee_ids"));
            order.put("amount", Answer.money(due));
            order.put("activity_id", req.p("activity_id"));
            order.put("pay_type", req.p("pay_type"));
            order.put("state", "0");
            order.put("res_code", "");
            s.list("fee_orders").add(order);
            if (due.signum() == 0) markPaid(s, order); // the promotion covers the whole bill

            JSONObject answer = new JSONObject(true);
            answer.put("order_sn", order.getString("order_sn"));
            answer.put("prepay_id", order.getString("prepay_id"));
            return Answer.ok(answer);
        });
        s.on(ApiUrls.propertyPayResultUrl, R, req -> {
            JSONObject user = req.user();
            JSONObject order = s.find("fee_orders", "order_sn", req.p("order_sn"));
            if (order == null || !user.getString("uid").equals(order.getString("uid"))) {
                throw Answer.refuse("订单不存在");
            }
            if ("1".equals(order.getString("state"))) return Answer.ok("");
            order.put("res_code", req.p("res_code"));
            boolean paid = "9000".equals(req.p("res_code")) || "success".equalsIgnoreCase(req.p("res_code"));
            if (paid) {
                if (Answer.amount(req.p("order_amount")).compareTo(Answer.amount(order.getString("amount"))) != 0) {
                    throw Answer.refuse("支付金额与订单不符");
                }
                markPaid(s, order);
            }
            return Answer.ok("");
        });
        s.on(ApiUrls.propertyFeeSelectUrl, RAW, req -> Answer.ok(paidRecords(s, req)));
        s.on(ApiUrls.messageListUrl, H, req -> {
            JSONObject user = req.user();
            JSONArray list = new JSONArray();
            for (Object o : s.list("system_notices")) {
                JSONObject n = (JSONObject) o;
                if (req.p("type").equals(n.getString("type")) && user.getString("uid").equals(n.getString("uid"))) {
                    JSONObject item = new JSONObject(true);
                    item.put("row_id", n.getString("row_id"));
                    item.put("content", n.getString("title"));
                    JSONArray readBy = n.getJSONArray("read_by");
                    item.put("isread", readBy != null && readBy.contains(user.getString("uid")) ? "0" : "1");
                    item.put("posttime", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                            .format(new Date(n.getLongValue("post_time") * 1000L)));
                    list.add(0, item);
                }
            }
            return Answer.ok(list);
        });
    }

    /** The paid fee orders of the house, by year of payment, in the raw envelope the app parses. */
    private static JSONObject paidRecords(BackendServer s, Req req) {
        JSONObject body = new JSONObject(true);
        JSONObject user = s.userByToken(req.p("session_id"));
        body.put("bSession", user != null);
        body.put("state", user != null);
        body.put("msg", user == null ? "登录已失效,请重新登录" : "");
        JSONArray years = new JSONArray();
        body.put("amount", years);
        if (user == null) return body;
        boolean owner = s.all("bindings", "uid", user.getString("uid")).stream()
                .anyMatch(b -> b.getString("house_id").equals(req.p("house_id")));
        if (!owner) {
            body.put("state", false);
            body.put("msg", "房屋信息不存在");
            return body;
        }
        Map<String, JSONArray> byYear = new TreeMap<>((a, b) -> b.compareTo(a));
        for (JSONObject order : s.all("fee_orders", "house_id", req.p("house_id"))) {
            if (!"1".equals(order.getString("state"))) continue;
            List<String> months = new ArrayList<>();
            JSONArray feeList = new JSONArray();
            for (String id : order.getString("fee_ids").split(",")) {
                JSONObject fee = s.find("fees", "row_id", id);
                months.add(fee.getString("month"));
                JSONObject item = new JSONObject(true);
                item.put("row_id", id);
                feeList.add(item);
            }
            JSONObject record = new JSONObject(true);
            record.put("title", String.join("、", months) + " 物业费");
            record.put("collect_time", order.getString("paid_time"));
            record.put("total", order.getString("amount"));
            record.put("fee_list", feeList);
            byYear.computeIfAbsent(order.getString("paid_time").substring(0, 4), y -> new JSONArray()).add(0, record);
        }
        for (Map.Entry<String, JSONArray> year : byYear.entrySet()) {
            JSONObject item = new JSONObject(true);
            item.put("year", year.getKey());
            item.put("data", year.getValue());
            years.add(item);
        }
        return body;
    }

    /** The user's binding of the row id asked for; its fees are the owner's only once verified. */
    private static JSONObject ownerBinding(BackendServer s, Req req, JSONObject user) {
        JSONObject binding = s.find("bindings", "row_id", req.p("row_id"));
        if (binding == null || !user.getString("uid").equals(binding.getString("uid"))) {
            throw Answer.refuse("房屋信息不存在");
        }
        if (!"1".equals(binding.getString("is_verified"))) {
            throw Answer.refuse("很抱歉，您还不是当前房产的业主，不能进行缴费");
        }
        return binding;
    }

    /** The fee notice and pay ways the estate company of the bound house has set. */
    private static JSONObject settings(BackendServer s, JSONObject binding) {
        JSONObject house = s.find("houses", "house_id", binding.getString("house_id"));
        JSONObject community = s.find("communities", "community_id", house.getString("community_id"));
        JSONObject settings = s.find("fee_settings", "corp_id", community.getString("corp_id"));
        if (settings == null) throw Answer.refuse("该物业未开通缴费");
        return settings;
    }

    /** The fees of those ids ("a,b"), each a fee of the bound house; refuses an id that is not. */
    private static List<JSONObject> houseFees(BackendServer s, JSONObject binding, String ids) {
        List<JSONObject> fees = new ArrayList<>();
        for (String id : Arrays.asList(ids.split(","))) {
            JSONObject fee = s.find("fees", "row_id", id.trim());
            if (fee == null || !binding.getString("house_id").equals(fee.getString("house_id"))) {
                throw Answer.refuse("账单不存在");
            }
            fees.add(fee);
        }
        return fees;
    }

    /** The discount of an estate promotion the user has not used in a paid order yet; 0 with none. */
    private static BigDecimal discount(BackendServer s, JSONObject user, String activityId) {
        if (activityId.isEmpty()) return BigDecimal.ZERO;
        JSONObject promotion = s.find("fee_promotions", "act_id", activityId);
        if (promotion == null) throw Answer.refuse("活动已结束");
        for (JSONObject order : s.all("fee_orders", "activity_id", activityId)) {
            if ("1".equals(order.getString("state")) && user.getString("uid").equals(order.getString("uid"))) {
                throw Answer.refuse("您已参加过该活动");
            }
        }
        return Answer.amount(promotion.getString("promote_fee"));
    }

    private static void markPaid(BackendServer s, JSONObject order) {
        order.put("state", "1");
        order.put("paid_time", PersonalArea.now());
        for (String id : order.getString("fee_ids").split(",")) {
            s.find("fees", "row_id", id).put("state", "1");
        }
    }

    private static JSONObject feeLine(JSONObject fee) {
        boolean paid = "1".equals(fee.getString("state"));
        JSONObject line = new JSONObject(true);
        line.put("row_id", fee.getString("row_id"));
        line.put("fee_name", fee.getString("fee_name") + "(" + fee.getString("month") + ")");
        line.put("price", fee.getString("price"));
        line.put("late_fee_money", fee.getString("late_fee_money"));
        line.put("factcharge", paid ? Answer.money(total(Arrays.asList(fee))) : "0.00"); // received
        line.put("realcharge", fee.getString("late_fee_money")); // late fee
        line.put("state", paid ? "已缴" : "未缴");
        line.put("type_num", fee.containsKey("type_num") ? fee.getString("type_num") : "1");
        for (String reading : new String[]{"schd", "bchd", "yongliang"}) {
            line.put(reading, fee.containsKey(reading) ? fee.getString(reading) : "");
        }
        return line;
    }

    /** Price and late fee of each fee, added up. */
    private static BigDecimal total(List<JSONObject> fees) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject fee : fees) {
            sum = sum.add(Answer.amount(fee.getString("price"))).add(Answer.amount(fee.getString("late_fee_money")));
        }
        return sum;
    }
}
