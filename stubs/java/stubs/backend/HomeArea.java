/*
 * Part of the replacement of the estate's backend, for running the app here: the home page of the
 * user's bound house: estate, community, banners and activities (and their pages), services,
 * door keys, badges; the app-wide search; and the visit statistics the app uploads.
 */
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.ApiUrls;
import com.brivofen.fookiiapp.config.ServerHosts;

import java.util.List;

import static stubs.backend.BackendServer.Kind.H;
import static stubs.backend.BackendServer.Kind.HTML;
import static stubs.backend.BackendServer.Kind.R;

class HomeArea {

    static void register(BackendServer s) {
        s.on(ApiUrls.homeMainUrl, R, req -> Answer.ok(homePage(s, req, req.user())));
        s.on(ApiUrls.activityContentUrl, H, req -> {
            req.user();
            JSONObject activity = s.find("activities", "act_id", req.p("row_id"));
            if (activity == null) throw Answer.refuse("活动已结束");
            JSONObject content = new JSONObject();
            content.put("url", absolute(req, activity.getString("page")));
            return Answer.ok(content);
        });
        s.on(ApiUrls.launcherConfigUrl, H, req -> {
            JSONObject ad = s.data().getJSONObject("launcher_ad");
            if (ad == null) return Answer.ok(new JSONArray());
            JSONObject shown = new JSONObject();
            shown.put("img1", absolute(req, ad.getString("img1")));
            shown.put("url", absolute(req, ad.getString("url")));
            return Answer.ok(shown);
        });
        // The pages of the home banners and of a fee offer, whose buttons call the offer page's bridge "jsInterface".
        s.on(ServerHosts.SERVER + "web/news/", HTML, req -> {
            JSONObject news = s.find("news", "row_id", req.id);
            if (news == null) throw Answer.refuse("内容不存在");
            return Answer.ok(Answer.article(news.getString("title"), news.getString("content")));
        });
        s.on(ServerHosts.SERVER + "web/activity/", HTML, req -> {
            JSONObject activity = s.find("activities", "act_id", req.id);
            JSONObject offer = s.find("fee_promotions", "act_id", req.id);
            if (activity == null || offer == null) throw Answer.refuse("活动已结束");
            String title = activity.getString("title");
            String fee = offer.getString("promote_fee");
            String pay = "jsInterface.stepToPropertyFee('" + Answer.js(fee) + "','" + Answer.js(req.id) + "')";
            String share = "jsInterface.shareToCircleFriend('" + Answer.js(title) + "')";
            return Answer.ok(Answer.article(title, activity.getString("content") + "<p>缴纳物业费立减 ¥" + Answer.esc(fee) + "</p>"
                    + "<p><button onclick=\"" + Answer.esc(pay) + "\">立即缴费</button> <button onclick=\""
                    + Answer.esc(share) + "\">分享</button></p>"));
        });
        s.on(ApiUrls.navKeywordUrl, H, req -> {
            JSONArray words = new JSONArray();
            for (Object word : s.list("nav_keywords")) {
                JSONObject item = new JSONObject();
                item.put("title", word);
                words.add(item);
            }
            return Answer.ok(words);
        });
        s.on(ApiUrls.searchMessageUrl, H, req -> {
            String k = req.p("k").trim();
            if (k.isEmpty()) throw Answer.refuse("请输入关键字");
            JSONArray found = new JSONArray();
            for (Object o : s.list("search_items")) {
                JSONObject item = (JSONObject) o;
                if (inCity(item, req.p("city_name"))
                        && (item.getString("name").contains(k) || item.getString("content").contains(k))) {
                    found.add(searchResult(s, item));
                }
            }
            return Answer.ok(found);
        });
        s.on(ApiUrls.recommendContentUrl, H, req -> {
            JSONArray found = new JSONArray();
            for (Object o : s.list("search_items")) {
                JSONObject item = (JSONObject) o;
                if (inCity(item, req.p("city_name")) && "1".equals(item.getString("recommend"))) {
                    found.add(searchResult(s, item));
                }
            }
            return Answer.ok(found);
        });
        s.on(ApiUrls.visitorStatisticsUrl, H, req -> {
            try {
                s.list("visits").addAll(JSON.parseArray(req.p("param")));
            } catch (JSONException | NullPointerException e) {
                throw Answer.refuse("参数错误");
            }
            return Answer.ok("");
        });
    }

    /** The row id of the user's default bound house ("0" when none): what the app keeps as corp row id. */
    static String defaultRowId(BackendServer s, JSONObject user) {
        List<JSONObject> bindings = s.all("bindings", "uid", user.getString("uid"));
        for (JSONObject b : bindings) {
            if ("1".equals(b.getString("is_select"))) return b.getString("row_id");
        }
        return bindings.isEmpty() ? "0" : bindings.get(0).getString("row_id");
    }

    private static JSONObject homePage(BackendServer s, Req req, JSONObject user) {
        JSONObject home = s.data().getJSONObject("home");
        JSONObject page = new JSONObject(true);
        JSONArray banners = new JSONArray();
        for (Object o : home.getJSONArray("banner")) {
            JSONObject banner = (JSONObject) ((JSONObject) o).clone();
            banner.put("banner_path", absolute(req, banner.getString("banner_path")));
            banner.put("banner_url", absolute(req, banner.getString("banner_url")));
            banners.add(banner);
        }
        page.put("banner", banners);
        JSONArray posters = new JSONArray();
        for (Object poster : home.getJSONArray("poster")) posters.add(absolute(req, (String) poster));
        page.put("poster", posters);
        JSONObject living = (JSONObject) home.getJSONObject("living").clone();
        living.put("img", absolute(req, living.getString("img")));
        page.put("living", living.toJSONString());
        page.put("promotion", home.getIntValue("promotion"));
        JSONArray services = new JSONArray();
        for (Object o : s.list("services")) {
            JSONObject service = (JSONObject) ((JSONObject) o).clone();
            service.put("img", absolute(req, service.getString("img")));
            services.add(service);
        }
        page.put("service", services);
        page.put("msgcenter_flag", PersonalArea.unreadSystemNotices(s, user) > 0 ? 1 : 0);

        String rowId = req.p("row_id");
        JSONObject binding = rowId.isEmpty() || rowId.equals("0") ? null : s.find("bindings", "row_id", rowId);
        if (binding != null && !user.getString("uid").equals(binding.getString("uid"))) {
            throw Answer.refuse("房屋信息不存在");
        }
        if (binding != null) HouseArea.select(s, binding); // the house the app shows is the user's default
        JSONObject house = binding == null ? null : s.find("houses", "house_id", binding.getString("house_id"));
        JSONObject community = house == null ? null : s.find("communities", "community_id", house.getString("community_id"));
        JSONObject corp = community == null ? null : s.find("corps", "corp_id", community.getString("corp_id"));
        JSONArray activities = new JSONArray();
        JSONArray keys = new JSONArray();
        if (corp == null) {
            page.put("community_name", "");
            page.put("purview", new JSONArray());
            page.put("row_id", "0");
        } else {
            page.put("row_id", binding.getString("row_id"));
            page.put("is_check", binding.getString("is_verified"));
            page.put("house_id", house.getString("house_id"));
            page.put("community_id", community.getString("community_id"));
            page.put("community_name", community.getString("community_name"));
            page.put("cityname", community.getString("cityname"));
            page.put("corp_id", corp.getString("corp_id"));
            page.put("corp_name", corp.getString("corp_name"));
            page.put("app_id", corp.getString("app_id"));
            page.put("service_phone", corp.getString("service_phone"));
            page.put("logo_url", absolute(req, corp.getString("logo_url")));
            page.put("exists_logo", corp.getString("logo_url").isEmpty() ? "0" : "1");
            page.put("purview", corp.getJSONArray("purview"));
            for (JSONObject a : s.all("activities", "corp_id", corp.getString("corp_id"))) {
                JSONObject banner = new JSONObject(true);
                banner.put("banner_path", absolute(req, a.getString("banner_path")));
                banner.put("banner_url", "");
                banner.put("act_id", a.getString("act_id"));
                activities.add(banner);
            }
            if ("1".equals(binding.getString("is_verified"))) {
                for (JSONObject door : s.all("door_keys", "community_id", community.getString("community_id"))) {
                    keys.add(HouseArea.doorKey(door, binding, user, house.getString("house_name")));
                }
            }
            page.put("notice_flag", unread(s.all("notices", "community_id", community.getString("community_id")), user));
            page.put("fee_flag", s.all("fees", "house_id", house.getString("house_id")).stream()
                    .anyMatch(f -> "0".equals(f.getString("state"))) ? 1 : 0);
        }
        page.put("req_flag", s.all("repairs", "uid", user.getString("uid")).stream()
                .anyMatch(r -> "1".equals(r.getString("state"))) ? 1 : 0);
        page.put("activity", activities);
        page.put("door_keys", keys);
        return page;
    }

    private static int unread(List<JSONObject> notices, JSONObject user) {
        for (JSONObject n : notices) {
            JSONArray readBy = n.getJSONArray("read_by");
            if (readBy == null || !readBy.contains(user.getString("uid"))) return 1;
        }
        return 0;
    }

    private static boolean inCity(JSONObject item, String cityName) {
        String city = item.getString("cityname");
        return city == null || city.isEmpty() || city.replace("市", "").equals(cityName.replace("市", ""));
    }

    /** A row of the search; a row of store goods (type 4) with the goods' price, stock and sales. */
    private static JSONObject searchResult(BackendServer s, JSONObject item) {
        JSONObject result = (JSONObject) item.clone();
        result.remove("cityname");
        result.remove("recommend");
        JSONObject goods = "4".equals(item.getString("type")) ? s.find("goods", "pid", item.getString("row_id")) : null;
        if (goods != null) {
            result.put("price", StoreArea.unitPrice(goods));
            result.put("storage", goods.getString("storage"));
            result.put("sell_num", goods.getString("sell_num"));
        }
        return result;
    }

    /** A path of the seed as a URL of this server; empty and absolute URLs stay as they are. */
    static String absolute(Req req, String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : req.base + path;
    }
}
