/*
 * Part of the replacement of the estate's backend, for running the app here: the mall's browsing:
 * its web pages (home, product, details, FAQ and policy pages), products by
 * barcode, category and search, the native product page, reviews, favourites and customer service.
 */
package stubs.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.ServerHosts;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.backend.Answer.esc;
import static stubs.backend.Answer.html;
import static stubs.backend.Answer.js;
import static stubs.backend.BackendServer.Kind.H;
import static stubs.backend.BackendServer.Kind.HTML;

class MallArea {
    private static final String GONE = "商品不存在或已下架";

    static void register(BackendServer s) {
        s.on(ServerHosts.productInfoUrl, H, req -> {
            signed(req);
            JSONObject product = s.find("mall_products", "upc", req.p("upc").trim());
            if (product == null) throw Answer.refuse(GONE);
            JSONObject found = new JSONObject(true);
            found.put("pid", product.getString("pid"));
            found.put("sku_no", product.getString("sku_no"));
            return Answer.ok(found);
        });
        s.on(ServerHosts.productCategoryUrl, H, req -> Answer.ok(s.list("mall_categories")));
        s.on(ServerHosts.productBaseUrl, H, req -> {
            signed(req);
            List<JSONObject> found = new ArrayList<>();
            for (Object o : s.list("mall_products")) {
                JSONObject p = (JSONObject) o;
                switch (req.p("method")) {
                    case "get_product_search":
                        String k = req.p("k").trim().toLowerCase();
                        if (p.getString("pname").toLowerCase().contains(k)
                                || p.getString("original_pname").toLowerCase().contains(k)) found.add(p);
                        break;
                    case "get_product_list":
                        if (inCategory(s, p, req.p("cid"))) found.add(p);
                        break;
                    case "get_recommend_product":
                        if ("1".equals(p.getString("recommend"))) found.add(p);
                        break;
                    default:
                        throw Answer.refuse("参数错误");
                }
            }
            Comparator<JSONObject> order;
            switch (req.p("sort")) {
                case "time":
                    order = Comparator.comparing(p -> new BigDecimal(p.getString("add_time")));
                    break;
                case "sell_num":
                    order = Comparator.comparing(p -> new BigDecimal(p.getString("sell_num")));
                    break;
                default:
                    order = Comparator.comparing(p -> new BigDecimal(currentPrice(p)));
            }
            found.sort("1".equals(req.p("up")) ? order : order.reversed());
            JSONArray page = new JSONArray();
            for (JSONObject p : req.page(found, "location_count", 20)) {
                JSONObject item = new JSONObject(true);
                item.put("pid", p.getString("pid"));
                item.put("sku_no", p.getString("sku_no"));
                item.put("pname", p.getString("pname"));
                item.put("img", HomeArea.absolute(req, p.getJSONArray("img").getString(0)));
                item.put("price", currentPrice(p));
                item.put("sell_num", p.getString("sell_num"));
                page.add(item);
            }
            return Answer.ok(page);
        });
        s.on(ServerHosts.productItemUrl, H, req -> {
            JSONObject p = product(s, req);
            if (p == null) throw Answer.refuse(2, GONE);
            JSONObject item = new JSONObject(true);
            JSONArray imgs = new JSONArray();
            for (Object path : p.getJSONArray("img")) {
                JSONObject img = new JSONObject();
                img.put("img", HomeArea.absolute(req, (String) path));
                imgs.add(img);
            }
            item.put("img", imgs);
            int[] counts = gradeCounts(s.all("mall_reviews", "pid", p.getString("pid")));
            JSONObject evaluate = new JSONObject(true);
            evaluate.put("p_count", String.valueOf(counts[0]));
            evaluate.put("m_count", String.valueOf(counts[1]));
            evaluate.put("n_count", String.valueOf(counts[2]));
            evaluate.put("all_count", String.valueOf(counts[0] + counts[1] + counts[2]));
            item.put("evaluate", evaluate);
            JSONObject user = s.userByToken(req.p("session_id"));
            JSONObject fav = user == null ? null : fav(s, user, p.getString("pid"));
            item.put("fav_id", fav == null ? "" : fav.getString("fav_id"));
            JSONObject store = s.find("mall_stores", "store_id", p.getString("store_id"));
            JSONObject prod = new JSONObject(true);
            for (String key : new String[]{"pid", "pname", "price", "original_pname", "sell_num", "promote_price",
                    "product_weight", "promote_start_date", "promote_end_date", "is_promote", "origin", "is_shipping",
                    "store_id", "storage"}) {
                prod.put(key, p.getString(key));
            }
            prod.put("current_spec", "");
            prod.put("store_name", store.getString("store_name"));
            prod.put("price_range", new JSONArray());
            item.put("prod", prod);
            item.put("spec", new JSONArray());
            item.put("spec_price", "");
            return Answer.ok(item);
        });
        s.on(ServerHosts.productEvaluateUrl, H, req -> {
            String grade = req.p("grade");
            if (!grade.matches("[pmn]?")) throw Answer.refuse("参数错误");
            List<JSONObject> reviews = s.all("mall_reviews", "pid", req.p("pid"));
            int[] counts = gradeCounts(reviews);
            List<JSONObject> shown = new ArrayList<>();
            for (JSONObject r : reviews) {
                if (grade.isEmpty() || grade.equals(gradeOf(r))) shown.add(r);
            }
            shown.sort(Comparator.comparing((JSONObject r) -> r.getString("atime")).reversed());
            JSONArray results = new JSONArray();
            for (JSONObject r : req.page(shown, "location_count", 20)) {
                JSONObject result = new JSONObject(true);
                for (String key : new String[]{"uid", "username", "grade", "msg", "atime"}) {
                    result.put(key, r.getString(key));
                }
                results.add(result);
            }
            JSONObject data = new JSONObject(true);
            data.put("p_count", String.valueOf(counts[0]));
            data.put("m_count", String.valueOf(counts[1]));
            data.put("n_count", String.valueOf(counts[2]));
            data.put("results", results);
            return Answer.ok(data);
        });

        s.on(ServerHosts.addUserFavUrl, H, req -> {
            JSONObject user = req.user();
            JSONObject p = product(s, req);
            if (p == null) throw Answer.refuse(2, GONE);
            if (fav(s, user, p.getString("pid")) != null) throw Answer.refuse(6, "您已经收藏过该商品");
            JSONObject fav = new JSONObject(true);
            fav.put("fav_id", s.nextId("mall_favs", "fav_id"));
            fav.put("uid", user.getString("uid"));
            fav.put("pid", p.getString("pid"));
            fav.put("sku_no", p.getString("sku_no"));
            fav.put("add_time", String.valueOf(System.currentTimeMillis() / 1000));
            s.list("mall_favs").add(fav);
            JSONObject data = new JSONObject(true);
            data.put("fav_id", fav.getString("fav_id"));
            data.put("msg", "收藏成功");
            return Answer.ok(data);
        });
        s.on(ServerHosts.delUserFavUrl, H, req -> {
            JSONObject user = req.user();
            List<JSONObject> removed = new ArrayList<>();
            for (String id : req.p("fav_id").split(",")) {
                JSONObject fav = s.find("mall_favs", "fav_id", id.trim());
                if (fav == null || !user.getString("uid").equals(fav.getString("uid"))) {
                    throw Answer.refuse("收藏不存在");
                }
                removed.add(fav);
            }
            s.list("mall_favs").removeAll(removed);
            return Answer.ok("取消收藏成功");
        });
        s.on(ServerHosts.userFavListUrl, H, req -> {
            JSONObject user = req.user();
            List<JSONObject> favs = s.all("mall_favs", "uid", user.getString("uid"));
            favs.sort(Comparator.comparing((JSONObject f) -> f.getString("add_time")).reversed());
            JSONArray list = new JSONArray();
            for (JSONObject fav : req.page(favs, "location_count", 20)) {
                JSONObject p = s.find("mall_products", "pid", fav.getString("pid"));
                JSONObject item = new JSONObject(true);
                item.put("fav_id", fav.getString("fav_id"));
                item.put("pid", fav.getString("pid"));
                item.put("sku_no", fav.getString("sku_no"));
                item.put("pname", p == null ? GONE : p.getString("pname"));
                item.put("price", p == null ? null : currentPrice(p));
                item.put("img", p == null ? "" : HomeArea.absolute(req, p.getJSONArray("img").getString(0)));
                list.add(item);
            }
            return Answer.ok(list);
        });
        s.on(ServerHosts.customServiceUrl, H, req -> {
            signed(req);
            return Answer.ok(s.data().getJSONObject("mall_service"));
        });

        s.on(ServerHosts.MIKIGOO_HOME_URL, HTML, req -> Answer.ok(homePage(s, req)));
        s.on(ServerHosts.productWebUrl, HTML, req -> Answer.ok(productPage(s, req)));
        s.on(ServerHosts.productDetailUrl, HTML, req -> {
            JSONObject p = s.find("mall_products", "pid", req.p("pid"));
            return Answer.ok(p == null ? html(GONE, "<p>" + GONE + "</p>") : html(p.getString("pname"), p.getString("detail")));
        });
        s.on(ServerHosts.afterServiceUrl, HTML, req -> Answer.ok(textPage(s, "after_service")));
        s.on(ServerHosts.faqUrl, HTML, req -> Answer.ok(textPage(s, "faq")));
        s.on(ServerHosts.policyPageUrl, HTML, req -> Answer.ok(textPage(s, "policy")));
        s.on(ServerHosts.authorizePageUrl, HTML, req -> Answer.ok(textPage(s, "authorize")));
    }

    /** The mall calls that carry the app's key refuse a request without one. */
    private static void signed(Req req) {
        if (req.p("rsa").isEmpty()) throw Answer.refuse("签名错误");
    }

    /** The product of pid, or null; a sku_no given must be that product's. */
    private static JSONObject product(BackendServer s, Req req) {
        JSONObject p = s.find("mall_products", "pid", req.p("pid"));
        String sku = req.p("sku_no");
        return p == null || !sku.isEmpty() && !sku.equals(p.getString("sku_no")) ? null : p;
    }

    private static JSONObject fav(BackendServer s, JSONObject user, String pid) {
        for (JSONObject fav : s.all("mall_favs", "uid", user.getString("uid"))) {
            if (pid.equals(fav.getString("pid"))) return fav;
        }
        return null;
    }

    /** The promotion price while its time is on, else the price. */
    static String currentPrice(JSONObject p) {
        long now = System.currentTimeMillis() / 1000;
        boolean promoted = "1".equals(p.getString("is_promote"))
                && now >= Long.parseLong(p.getString("promote_start_date"))
                && now <= Long.parseLong(p.getString("promote_end_date"));
        return promoted ? p.getString("promote_price") : p.getString("price");
    }

    private static boolean inCategory(BackendServer s, JSONObject p, String cid) {
        if (cid.equals(p.getString("cid"))) return true;
        JSONObject parent = s.find("mall_categories", "cid", cid);
        if (parent == null) return false;
        for (Object child : parent.getJSONArray("child")) {
            if (p.getString("cid").equals(((JSONObject) child).getString("cid"))) return true;
        }
        return false;
    }

    /** A review's class by its rating: 4-5 good (p), 2-3 middle (m), below 2 bad (n). */
    private static String gradeOf(JSONObject review) {
        double rating = Double.parseDouble(review.getString("grade"));
        return rating >= 4 ? "p" : rating >= 2 ? "m" : "n";
    }

    private static int[] gradeCounts(List<JSONObject> reviews) {
        int[] counts = new int[3];
        for (JSONObject r : reviews) {
            counts["pmn".indexOf(gradeOf(r))]++;
        }
        return counts;
    }

    // ---- the web pages; their scripts call the app through its bridge "loadhtml" ----

    private static String homePage(BackendServer s, Req req) {
        StringBuilder body = new StringBuilder();
        body.append("<p><input id=\"k\" placeholder=\"搜索商品\"> <button onclick=\"loadhtml.stepToSearch(document.getElementById('k').value)\">搜索</button>")
                .append(" <button onclick=\"loadhtml.stepToClassfy()\">分类</button>")
                .append(" <button onclick=\"loadhtml.stepToScanUpc('").append(esc(js(req.base + "mall/web/product?&session_id=" + req.p("session_id"))))
                .append("')\">扫一扫</button> <button onclick=\"loadhtml.stepToScartView()\">购物车</button></p><ul>");
        for (Object o : s.list("mall_products")) {
            JSONObject p = (JSONObject) o;
            String url = req.base + "mall/web/product?&pid=" + p.getString("pid") + "&sku_no=" + p.getString("sku_no");
            body.append("<li><a href=\"javascript:loadhtml.stepToDetailOrList('").append(esc(js(url))).append("')\">")
                    .append(esc(p.getString("pname"))).append("</a> ¥").append(currentPrice(p)).append("</li>");
        }
        return html("欧美生活馆", body.append("</ul>").toString());
    }

    private static String productPage(BackendServer s, Req req) {
        JSONObject p = product(s, req);
        if (p == null) return html(GONE, "<p>" + GONE + "</p>");
        JSONObject user = s.userByToken(req.p("session_id"));
        JSONObject fav = user == null ? null : fav(s, user, p.getString("pid"));
        JSONObject store = s.find("mall_stores", "store_id", p.getString("store_id"));
        JSONObject goods = new JSONObject(true);
        for (String key : new String[]{"pid", "store_id", "is_promote", "promote_start_date", "promote_end_date",
                "is_shipping", "original_pname", "product_weight", "storage"}) {
            goods.put(key, p.getString(key));
        }
        goods.putAll(p.getJSONObject("carriage"));
        goods.put("store_name", store.getString("store_name"));
        goods.put("min_transport_fee", store.getString("min_transport_fee"));
        goods.put("product_price", currentPrice(p));
        goods.put("product_number", "1");
        goods.put("spec_id", "");
        goods.put("img", HomeArea.absolute(req, p.getJSONArray("img").getString(0)));
        String body = "<h3>" + esc(p.getString("pname")) + "</h3><p>" + esc(p.getString("original_pname")) + "</p>"
                + "<p>¥" + currentPrice(p) + "　库存" + p.getString("storage") + "件　" + esc(store.getString("store_name")) + "</p>"
                + "<p>数量 <input id=\"n\" value=\"1\"> <button id=\"fav\" onclick=\"fav()\"></button></p>"
                + "<p><button onclick=\"buy(false)\">加入购物车</button> <button onclick=\"buy(true)\">立即购买</button>"
                + " <button onclick=\"loadhtml.stepToScartView()\">购物车</button></p>"
                + "<script>var goods=" + goods.toJSONString().replace("</", "<\\/") + ";var favId='" + js(fav == null ? "" : fav.getString("fav_id")) + "';"
                + "function show(){document.getElementById('fav').innerText=favId?'已收藏':'收藏';}show();"
                + "function fav(){var g={sku_no:'" + js(p.getString("sku_no")) + "',pid:goods.pid,fav_id:favId};"
                + "if(favId){loadhtml.delFav(JSON.stringify(g));}else{loadhtml.setFav(JSON.stringify(g));}}"
                + "function returnResult(r){r=JSON.parse(r);if(r.state==1){favId=r.action=='setFav'?r.fav_id:'';}show();}"
                + "function buy(now){goods.product_number=document.getElementById('n').value;var g=JSON.stringify(goods);"
                + "if(now){loadhtml.goBuyNow(g);}else{loadhtml.addToScartView(g);}}</script>";
        return html(p.getString("pname"), body);
    }

    private static String textPage(BackendServer s, String name) {
        JSONObject page = s.data().getJSONObject("mall_pages").getJSONObject(name);
        return html(page.getString("title"), page.getString("body"));
    }
}
