/*
 * Part of the replacement of the estate's backend, for running the app here: the owner circle
 * "邻里买卖" (posts, details, reports, publishing, the user's own records) and the
 * business circle "商圈" (merchants near the user's community, their details and web pages).
 * Photos of a post come from the upload endpoint of NoticeRepairArea.
 */
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.ApiUrls;
import com.brivofen.fookiiapp.config.ServerHosts;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.backend.BackendServer.Kind.H;
import static stubs.backend.BackendServer.Kind.HTML;
import static stubs.backend.BackendServer.Kind.R;

class CircleArea {
    /** States of a post: "1" waiting for review, "2" approved (listed), "3" refused. */
    private static final String APPROVED = "2";

    static void register(BackendServer s) {
        s.on(ApiUrls.ownerBusinessUrl, H, req -> {
            JSONObject community = community(s, req);
            String type = req.p("type");
            String k = req.p("k").trim();
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject post : posts(s, community)) {
                if (APPROVED.equals(post.getString("state"))
                        && (type.isEmpty() || type.equals(post.getString("type")))
                        && (k.isEmpty() || post.getString("title").contains(k) || post.getString("intro").contains(k))) {
                    JSONObject item = new JSONObject(true);
                    item.put("sq_id", post.getString("sq_id"));
                    item.put("title", post.getString("title"));
                    item.put("intro", post.getString("intro"));
                    JSONArray images = post.getJSONArray("img_list");
                    item.put("image", images.isEmpty() ? "" : HomeArea.absolute(req, images.getString(0)));
                    found.add(item);
                }
            }
            JSONArray types = new JSONArray();
            for (JSONObject t : s.all("circle_types", "corp_id", community.getString("corp_id"))) {
                JSONObject item = new JSONObject(true);
                item.put("type_id", t.getString("type_id"));
                item.put("type_name", t.getString("type_name"));
                types.add(item);
            }
            JSONObject page = new JSONObject(true);
            page.put("type_list", types);
            page.put("list", req.page(found, "location_count", 20));
            return Answer.ok(page);
        });
        s.on(ApiUrls.ownerBusinessDetailUrl, H, req -> {
            JSONObject post = s.find("circle_posts", "sq_id", req.p("service_id"));
            if (post == null || !APPROVED.equals(post.getString("state"))
                    && !req.user().getString("uid").equals(post.getString("uid"))) {
                throw Answer.refuse("该信息不存在");
            }
            JSONObject detail = new JSONObject(true);
            for (String key : new String[]{"sq_id", "title", "intro", "owner_name", "tel", "address", "server_time"}) {
                detail.put(key, post.getString(key));
            }
            detail.put("img_list", images(req, post));
            return Answer.ok(detail);
        });
        s.on(ApiUrls.addReportUrl, H, req -> {
            JSONObject user = req.user();
            JSONObject post = s.find("circle_posts", "sq_id", req.p("sq_id"));
            if (post == null || !APPROVED.equals(post.getString("state"))
                    || !post.getString("corp_id").equals(req.p("corp_id"))) {
                throw Answer.refuse("该信息不存在");
            }
            if (!req.p("report_type").matches("[12]")) throw Answer.refuse("参数错误");
            if (req.p("content").trim().isEmpty()) throw Answer.refuse("补充说明不能为空");
            if (verifiedHouses(s, user, post.getString("community_id")).isEmpty()) {
                throw Answer.refuse("您还没有加入小区");
            }
            JSONObject report = new JSONObject(true);
            report.put("report_id", s.nextId("circle_reports", "report_id"));
            report.put("uid", user.getString("uid"));
            for (String key : new String[]{"sq_id", "report_type", "content", "contact"}) {
                report.put(key, req.p(key));
            }
            report.put("post_time", PersonalArea.now());
            s.list("circle_reports").add(report);
            return Answer.ok("举报成功，我们会尽快处理");
        });
        s.on(ApiUrls.ownerBusinessPageUrl, H, req -> {
            JSONObject user = req.user();
            JSONObject community = community(s, req);
            JSONArray houses = new JSONArray();
            for (JSONObject house : verifiedHouses(s, user, community.getString("community_id"))) {
                JSONObject item = new JSONObject(true);
                item.put("house_id", house.getString("house_id"));
                item.put("address", community.getString("community_name") + house.getString("house_name"));
                houses.add(item);
            }
            JSONArray types = new JSONArray();
            for (JSONObject t : s.all("circle_types", "corp_id", community.getString("corp_id"))) {
                JSONObject item = new JSONObject(true);
                item.put("cid", t.getString("type_id"));
                item.put("name", t.getString("type_name"));
                types.add(item);
            }
            JSONObject config = new JSONObject(true);
            config.put("house", houses);
            config.put("type", types);
            config.put("tel", user.getString("mobile"));
            return Answer.ok(config);
        });
        s.on(ApiUrls.announceBusinessUrl, H, req -> {
            JSONObject user = req.user();
            JSONObject community = community(s, req);
            for (String[] field : new String[][]{{"title", "标题不能为空"}, {"name", "联系人不能为空"},
                    {"tel", "您没有填写您的电话"}, {"intro", "简介不能为空"}}) {
                if (req.p(field[0]).trim().isEmpty()) throw Answer.refuse(field[1]);
            }
            JSONObject type = s.find("circle_types", "type_id", req.p("type"));
            if (type == null || !type.getString("corp_id").equals(community.getString("corp_id"))) {
                throw Answer.refuse("没有选择分类");
            }
            JSONObject house = null;
            for (JSONObject h : verifiedHouses(s, user, community.getString("community_id"))) {
                if (h.getString("house_id").equals(req.p("house_id"))) house = h;
            }
            if (house == null) throw Answer.refuse("您还没有加入小区");
            JSONArray images = new JSONArray();
            try {
                for (Object o : JSON.parseArray(req.p("imgs").isEmpty() ? "[]" : req.p("imgs"))) {
                    String url = ((JSONObject) o).getString("url");
                    if (s.find("uploads", "url", url) == null) throw Answer.refuse("图片不存在,请重新上传");
                    images.add(url);
                }
            } catch (JSONException | ClassCastException e) {
                throw Answer.refuse("参数错误");
            }
            if (images.size() > 4) throw Answer.refuse("最多上传4张图片");
            JSONObject post = new JSONObject(true);
            post.put("sq_id", s.nextId("circle_posts", "sq_id"));
            post.put("uid", user.getString("uid"));
            post.put("corp_id", community.getString("corp_id"));
            post.put("community_id", community.getString("community_id"));
            post.put("type", type.getString("type_id"));
            post.put("title", req.p("title").trim());
            post.put("intro", req.p("intro").trim());
            post.put("owner_name", req.p("name").trim());
            post.put("tel", req.p("tel").trim());
            post.put("house_id", house.getString("house_id"));
            post.put("address", community.getString("community_name") + house.getString("house_name"));
            post.put("server_time", req.p("time").trim());
            post.put("img_list", images);
            post.put("up_time", PersonalArea.now());
            post.put("state", "1");
            s.list("circle_posts").add(post);
            return Answer.ok("");
        });
        s.on(ApiUrls.myBusinessUrl, H, req -> {
            JSONObject user = req.user();
            List<JSONObject> own = new ArrayList<>();
            for (JSONObject post : posts(s, community(s, req))) {
                if (user.getString("uid").equals(post.getString("uid"))) own.add(post);
            }
            JSONArray list = new JSONArray();
            for (JSONObject post : req.page(own, "location_count", 20)) {
                JSONObject item = new JSONObject(true);
                for (String key : new String[]{"sq_id", "title", "intro", "tel", "address", "owner_name",
                        "up_time", "state", "server_time"}) {
                    item.put(key, post.getString(key));
                }
                item.put("image", images(req, post));
                list.add(item);
            }
            return Answer.ok(list);
        });
        s.on(ApiUrls.deleteMyBusinessUrl, H, req -> {
            JSONObject user = req.user();
            List<JSONObject> chosen = new ArrayList<>();
            for (String id : req.p("sq_id").split(",")) {
                JSONObject post = s.find("circle_posts", "sq_id", id.trim());
                if (post == null || !user.getString("uid").equals(post.getString("uid"))) {
                    throw Answer.refuse("记录不存在");
                }
                chosen.add(post);
            }
            s.list("circle_posts").removeAll(chosen);
            return Answer.ok("删除成功");
        });

        s.on(ApiUrls.businessZoneUrl, R, req -> {
            JSONObject community = boundCommunity(s, req);
            String type = req.p("type");
            String k = req.p("k").trim();
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject m : s.all("merchants", "community_id", community.getString("community_id"))) {
                if ((type.isEmpty() || type.equals("0") || type.equals(m.getString("type")))
                        && (k.isEmpty() || m.getString("name").contains(k) || m.getString("service").contains(k))) {
                    JSONObject item = new JSONObject(true);
                    for (String key : new String[]{"sq_id", "name", "address", "isweb"}) {
                        item.put(key, m.get(key));
                    }
                    item.put("logo", HomeArea.absolute(req, m.getString("logo")));
                    item.put("url", HomeArea.absolute(req, m.getString("url")));
                    found.add(item);
                }
            }
            JSONArray banners = new JSONArray();
            for (Object o : s.list("merchant_banners")) {
                JSONObject banner = new JSONObject(true);
                banner.put("banner_path", HomeArea.absolute(req, ((JSONObject) o).getString("banner_path")));
                banner.put("banner_url", HomeArea.absolute(req, ((JSONObject) o).getString("banner_url")));
                banners.add(banner);
            }
            JSONObject zone = new JSONObject(true);
            zone.put("banner", banners);
            zone.put("type", s.list("merchant_types"));
            zone.put("list", req.page(found, "location", 20));
            return Answer.ok(zone);
        });
        s.on(ApiUrls.businessDetailUrl, R, req -> {
            req.user();
            JSONObject m = s.find("merchants", "sq_id", req.p("sq_id"));
            if (m == null) throw Answer.refuse("商户不存在");
            JSONObject detail = new JSONObject(true);
            for (String key : new String[]{"sq_id", "name", "tel", "address", "service_time", "service", "desc",
                    "latitude", "longitude"}) {
                detail.put(key, m.getString(key));
            }
            detail.put("logo", HomeArea.absolute(req, m.getString("logo")));
            return Answer.ok(detail);
        });
        // The web page of a merchant (isweb), or else of a banner of the business circle.
        s.on(ServerHosts.SERVER + "web/biz/", HTML, req -> {
            JSONObject m = s.find("merchants", "sq_id", req.id);
            JSONObject banner = s.find("merchant_banners", "id", req.id);
            if (m != null) {
                return Answer.ok(Answer.article(m.getString("name"), "<p>" + Answer.esc(m.getString("service"))
                        + "</p><p>营业时间：" + Answer.esc(m.getString("service_time")) + "</p><p>地址：" + Answer.esc(m.getString("address"))
                        + "</p><p>电话：" + Answer.esc(m.getString("tel")) + "</p>" + m.getString("desc")));
            }
            if (banner == null) throw Answer.refuse("商户不存在");
            return Answer.ok(Answer.article(banner.getString("title"), banner.getString("content")));
        });
    }

    /** The community of the corp_id and community_id the app sends; refuses an unknown pair. */
    private static JSONObject community(BackendServer s, Req req) {
        JSONObject community = s.find("communities", "community_id", req.p("community_id"));
        if (community == null || !community.getString("corp_id").equals(req.p("corp_id"))) {
            throw Answer.refuse("小区不存在");
        }
        return community;
    }

    /** The community of the user's bound house of row_id; refuses when there is none. */
    private static JSONObject boundCommunity(BackendServer s, Req req) {
        JSONObject user = req.user();
        JSONObject binding = s.find("bindings", "row_id", req.p("row_id"));
        if (binding == null || !user.getString("uid").equals(binding.getString("uid"))) {
            throw Answer.refuse("请先选择小区");
        }
        JSONObject house = s.find("houses", "house_id", binding.getString("house_id"));
        return s.find("communities", "community_id", house.getString("community_id"));
    }

    /** The houses of the community that the user is the verified owner of. */
    private static List<JSONObject> verifiedHouses(BackendServer s, JSONObject user, String communityId) {
        List<JSONObject> houses = new ArrayList<>();
        for (JSONObject b : s.all("bindings", "uid", user.getString("uid"))) {
            JSONObject house = s.find("houses", "house_id", b.getString("house_id"));
            if ("1".equals(b.getString("is_verified")) && house != null
                    && communityId.equals(house.getString("community_id"))) {
                houses.add(house);
            }
        }
        return houses;
    }

    /** The community's posts, the newest first. */
    private static List<JSONObject> posts(BackendServer s, JSONObject community) {
        List<JSONObject> posts = s.all("circle_posts", "community_id", community.getString("community_id"));
        posts.sort(Comparator.comparing((JSONObject p) -> p.getLongValue("sq_id")).reversed());
        return posts;
    }

    private static JSONArray images(Req req, JSONObject post) {
        JSONArray images = new JSONArray();
        for (Object path : post.getJSONArray("img_list")) {
            images.add(HomeArea.absolute(req, (String) path));
        }
        return images;
    }

}
