/*
 * Part of the replacement of the estate's backend, for running the app here: door keys and
 * door-opening records, cities, communities and their houses, and the user's house
 * bindings: by hand, by bind code, from the estate's recommendations, switched and unbound (jobs
 * 35-39). A binding is {row_id, uid, house_id, owner_name, is_verified ("1" approved, "0" under the
 * estate's review), is_select ("1" the default)}.
 */
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.ApiUrls;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.backend.BackendServer.Kind.H;
import static stubs.backend.BackendServer.Kind.R;

class HouseArea {

    static void register(BackendServer s) {
        s.on(ApiUrls.downloadKeysUrl, R, req -> {
            JSONObject user = req.user();
            Map<String, JSONObject> keys = new LinkedHashMap<>();
            for (JSONObject b : s.all("bindings", "uid", user.getString("uid"))) {
                if (!"1".equals(b.getString("is_verified"))) continue;
                JSONObject house = s.find("houses", "house_id", b.getString("house_id"));
                JSONObject community = s.find("communities", "community_id", house.getString("community_id"));
                for (JSONObject door : s.all("door_keys", "community_id", community.getString("community_id"))) {
                    keys.putIfAbsent(door.getString("door_key"),
                            doorKey(door, b, user, community.getString("community_name") + house.getString("house_name")));
                }
            }
            return Answer.ok(new JSONArray(new ArrayList<>(keys.values())));
        });
        s.on(ApiUrls.uploadRecordUrl, R, req -> {
            List<JSONObject> records = new ArrayList<>();
            try {
                for (Object o : JSON.parseArray(req.p("param"))) {
                    String[] f = ((String) o).split(",", -1); // uid,door_name,door_key,epochSec,corp_id,community_id
                    if (f.length != 6 || s.find("users", "uid", f[0]) == null) throw Answer.refuse("参数错误");
                    JSONObject record = new JSONObject(true);
                    record.put("uid", f[0]);
                    record.put("door_name", f[1]);
                    record.put("door_key", f[2]);
                    record.put("time", Long.parseLong(f[3]));
                    record.put("corp_id", f[4]);
                    record.put("community_id", f[5]);
                    records.add(record);
                }
            } catch (JSONException | ClassCastException | NumberFormatException | NullPointerException e) {
                throw Answer.refuse("参数错误");
            }
            s.list("door_records").addAll(records);
            return Answer.ok("上传成功", "");
        });
        s.on(ApiUrls.accessLogUrl, R, req -> {
            List<JSONObject> mine = s.all("door_records", "uid", req.user().getString("uid"));
            mine.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
            JSONArray page = new JSONArray();
            for (JSONObject r : req.page(mine, "location", 20)) {
                JSONObject item = new JSONObject(true);
                item.put("door_name", r.getString("door_name"));
                item.put("door_key", r.getString("door_key"));
                item.put("open_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                        .format(new Date(r.getLongValue("time") * 1000)));
                page.add(item);
            }
            return Answer.ok(page);
        });

        s.on(ApiUrls.cityListUrl, H, req -> {
            Map<String, JSONObject> cities = new LinkedHashMap<>();
            for (Object o : s.list("communities")) {
                JSONObject c = (JSONObject) o;
                JSONObject city = new JSONObject(true);
                city.put("city_id", c.getString("city_id"));
                city.put("city_name", c.getString("cityname"));
                cities.putIfAbsent(c.getString("city_id"), city);
            }
            return Answer.ok(new JSONArray(new ArrayList<>(cities.values())));
        });
        s.on(ApiUrls.communityListUrl, H, req -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject c : s.all("communities", "city_id", req.p("city_id"))) {
                if (c.getString("community_name").contains(req.p("k").trim())) found.add(c);
            }
            JSONArray page = new JSONArray();
            for (JSONObject c : req.page(found, "location_count", 20)) {
                JSONObject corp = s.find("corps", "corp_id", c.getString("corp_id"));
                JSONObject item = new JSONObject(true);
                item.put("corp_id", corp.getString("corp_id"));
                item.put("community_id", c.getString("community_id"));
                item.put("app_id", corp.getString("app_id"));
                item.put("name", c.getString("community_name"));
                item.put("community_name", c.getString("community_name"));
                item.put("corp_name", corp.getString("corp_name"));
                item.put("cityname", c.getString("cityname"));
                page.add(item);
            }
            return Answer.ok(page);
        });
        s.on(ApiUrls.houseResourceUrl, H, req -> {
            JSONObject community = community(s, req);
            JSONArray houses = new JSONArray();
            for (JSONObject h : s.all("houses", "community_id", community.getString("community_id"))) {
                if (h.getString("house_name").contains(req.p("k").trim())) {
                    JSONObject item = new JSONObject(true);
                    item.put("house_id", h.getString("house_id"));
                    item.put("house_name", h.getString("house_name"));
                    houses.add(item);
                }
            }
            return Answer.ok(houses);
        });
        s.on(ApiUrls.bindHandUrl, R, req -> {
            JSONObject user = req.user();
            JSONObject community = community(s, req);
            JSONObject house = s.find("houses", "house_id", req.p("house_id"));
            if (house == null || !community.getString("community_id").equals(house.getString("community_id"))) {
                throw Answer.refuse("房屋信息不存在");
            }
            if (req.p("owner_name").trim().isEmpty()) throw Answer.refuse("请填写姓名");
            // Bound by hand, the house waits for the estate's review.
            return Answer.ok("添加成功", rowIdOf(bind(s, user, house, req.p("owner_name").trim(), "0")));
        });
        s.on(ApiUrls.bindCodeUrl, R, req -> {
            JSONObject user = req.user();
            JSONObject code = s.find("bind_codes", "apply_code", req.p("apply_code").trim());
            if (code == null || "1".equals(code.getString("used"))) throw Answer.refuse("绑定码无效");
            if (!code.getString("owner_name").equals(req.p("owner_name").trim())) throw Answer.refuse("姓名与绑定码不符");
            JSONObject house = s.find("houses", "house_id", code.getString("house_id"));
            // The estate issued the code for this owner: the house is approved at once.
            JSONObject binding = bind(s, user, house, code.getString("owner_name"), "1");
            code.put("used", "1");
            return Answer.ok("绑定成功", rowIdOf(binding));
        });
        s.on(ApiUrls.myHouseListUrl, H, req -> {
            JSONObject user = req.user();
            JSONArray approve = new JSONArray();
            for (JSONObject b : s.all("bindings", "uid", user.getString("uid"))) {
                JSONObject house = s.find("houses", "house_id", b.getString("house_id"));
                JSONObject community = s.find("communities", "community_id", house.getString("community_id"));
                JSONObject corp = s.find("corps", "corp_id", community.getString("corp_id"));
                JSONObject item = new JSONObject(true);
                item.put("row_id", b.getString("row_id"));
                item.put("corp_id", corp.getString("corp_id"));
                item.put("community_id", community.getString("community_id"));
                item.put("house_id", house.getString("house_id"));
                item.put("app_id", corp.getString("app_id"));
                item.put("name", community.getString("community_name"));
                item.put("community_name", community.getString("community_name"));
                item.put("corp_name", corp.getString("corp_name"));
                item.put("address", community.getString("community_name") + house.getString("house_name"));
                item.put("service_phone", corp.getString("service_phone"));
                item.put("cityname", community.getString("cityname"));
                item.put("is_select", b.getString("is_select"));
                item.put("is_verified", b.getString("is_verified"));
                approve.add(item);
            }
            JSONArray refuse = new JSONArray();
            for (JSONObject r : s.all("refused_bindings", "uid", user.getString("uid"))) {
                JSONObject item = new JSONObject(true);
                item.put("address", r.getString("address"));
                item.put("post_time", r.getString("post_time"));
                refuse.add(item);
            }
            JSONObject mine = new JSONObject(true);
            mine.put("approve_list", approve);
            mine.put("refuse_list", refuse);
            return Answer.ok(mine);
        });
        s.on(ApiUrls.removeHouseUrl, H, req -> {
            JSONObject user = req.user();
            JSONObject binding = s.find("bindings", "row_id", req.p("row_id"));
            JSONObject house = binding == null ? null : s.find("houses", "house_id", binding.getString("house_id"));
            if (house == null || !user.getString("uid").equals(binding.getString("uid"))
                    || !house.getString("house_id").equals(req.p("house_id"))
                    || !house.getString("community_id").equals(community(s, req).getString("community_id"))) {
                throw Answer.refuse("房屋信息不存在");
            }
            s.list("bindings").remove(binding);
            List<JSONObject> left = s.all("bindings", "uid", user.getString("uid"));
            if ("1".equals(binding.getString("is_select")) && !left.isEmpty()) select(s, left.get(0));
            JSONObject done = new JSONObject();
            done.put("msg", "解绑成功");
            return Answer.ok(done);
        });
        s.on(ApiUrls.updateRecommendAddrUrl, R, req -> {
            JSONObject user = req.user();
            JSONObject recommend = s.find("recommend_addr", "oda_id", req.p("oda_id"));
            if (recommend == null || !user.getString("mobile").equals(recommend.getString("mobile"))) {
                throw Answer.refuse("房产信息不存在");
            }
            if (!"0".equals(recommend.getString("is_deal"))) throw Answer.refuse("该房产已处理");
            if ("0".equals(req.p("deal"))) {
                recommend.put("is_deal", "2");
                return Answer.ok("纠错成功", "");
            }
            if (!"1".equals(req.p("deal"))) throw Answer.refuse("参数错误");
            // The estate recommended the house from its own owner records: approved at once.
            JSONObject house = s.find("houses", "house_id", recommend.getString("house_id"));
            JSONObject binding = bind(s, user, house, recommend.getString("owner_name"), "1");
            recommend.put("is_deal", "1");
            return Answer.ok("确认成功", rowIdOf(binding));
        });
    }

    /** Makes the binding its user's default house. */
    static void select(BackendServer s, JSONObject binding) {
        for (JSONObject b : s.all("bindings", "uid", binding.getString("uid"))) {
            b.put("is_select", b == binding ? "1" : "0");
        }
    }

    /** The community of corp_id, community_id and app_id; refuses the request when they don't agree. */
    private static JSONObject community(BackendServer s, Req req) {
        JSONObject community = s.find("communities", "community_id", req.p("community_id"));
        JSONObject corp = s.find("corps", "corp_id", req.p("corp_id"));
        if (community == null || corp == null || !corp.getString("corp_id").equals(community.getString("corp_id"))
                || !corp.getString("app_id").equals(req.p("app_id"))) {
            throw Answer.refuse("小区信息不存在");
        }
        return community;
    }

    /** A new binding of the house to the user, made the user's default house. */
    private static JSONObject bind(BackendServer s, JSONObject user, JSONObject house, String ownerName, String verified) {
        for (JSONObject b : s.all("bindings", "uid", user.getString("uid"))) {
            if (house.getString("house_id").equals(b.getString("house_id"))) throw Answer.refuse("您已绑定该房屋");
        }
        JSONObject binding = new JSONObject(true);
        binding.put("row_id", s.nextId("bindings", "row_id"));
        binding.put("uid", user.getString("uid"));
        binding.put("house_id", house.getString("house_id"));
        binding.put("owner_name", ownerName);
        binding.put("is_verified", verified);
        binding.put("is_select", "1");
        s.list("bindings").add(binding);
        select(s, binding);
        return binding;
    }

    private static JSONObject rowIdOf(JSONObject binding) {
        JSONObject data = new JSONObject();
        data.put("row_id", binding.getString("row_id"));
        return data;
    }

    /** A door of the community of a verified binding, as the app keeps its key. */
    static JSONObject doorKey(JSONObject door, JSONObject binding, JSONObject user, String address) {
        JSONObject key = new JSONObject(true);
        key.put("type", door.getIntValue("type"));
        key.put("door_key", door.getString("door_key"));
        key.put("door_name", door.getString("door_name"));
        key.put("owner_name", binding.getString("owner_name"));
        key.put("account", user.getString("mobile"));
        key.put("address", address);
        key.put("open_time", "");
        return key;
    }
}
