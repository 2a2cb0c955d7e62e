/*
 * Part of the replacement of the estate's backend, for running the app here: tutors, housekeepers
 * and houses to rent, and "my publications". Posts are kept in the lists
 * "education_posts" (type 1), "nurse_posts" (type 2) and "rent_posts" (type 3). A tutor's or
 * housekeeper's post is public only while its owner's real-name authentication (list
 * "verifications" {uid, identity_name, identity_no, img, state 1 pending / 2 refused / 3 passed})
 * has passed and the owner shows it; sex and age come from that identity number. A rental is
 * valid while its house is still the owner's approved house, and public while shown.
 */
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.ApiUrls;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static stubs.backend.BackendServer.Kind.R;

class PublishArea {
    private static final String[] LISTS = {null, "education_posts", "nurse_posts", "rent_posts"};
    private static final List<String> SERVICE_IDS = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "100");
    private static final String[] SERVICE_NAMES = {"清洁", "月嫂", "照顾老人", "照顾小孩", "照顾病人", "做饭", "宠物看护", "其他"};
    private static final String[] SHARE_NAMES = {"", "主卧", "次卧", "隔断间", "床位"};
    /** The lower age bound of each age filter index of the housekeeper list (index 0 is any age). */
    private static final int[] AGE_FROM = {0, 0, 30, 40, 50, 60, 200};
    private static final String[] EDUCATION_FIELDS =
            {"subject", "cityid", "region", "fullname", "identity_desc", "mobile", "address", "brief", "personal", "group_name"};
    private static final String[] NURSE_FIELDS =
            {"service_type", "cityid", "region", "fullname", "mobile", "is_live", "duration_type", "address", "brief"};
    private static final String[] RENT_FIELDS = {"lease_type", "row_id", "room", "hall", "bathroom", "area",
            "lease_price", "share_type", "device", "title", "floor", "floor_total", "fullname", "mobile", "brief"};

    static void register(BackendServer s) {
        s.on(ApiUrls.educationListUrl, R, req -> {
            int personal = req.intParam("personal", 0);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject p : posts(s, 1)) {
                if (isPublic(s, 1, p) && (personal == 0 || personal == p.getIntValue("personal"))
                        && inCity(p, req.p("cityname"))
                        && matches(p, req.p("key"), "subject", "fullname", "group_name", "region")) {
                    found.add(education(s, req, p));
                }
            }
            return Answer.ok(req.page(found, "location", 20));
        });
        s.on(ApiUrls.nurseListUrl, R, req -> {
            int service = req.intParam("service_type", 0), sex = req.intParam("sex", 0), age = req.intParam("age_range", 0);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject p : posts(s, 2)) {
                JSONObject identity = verification(s, p);
                int years = age(identity);
                if (isPublic(s, 2, p) && inCity(p, req.p("cityname"))
                        && (service == 0 || Arrays.asList(p.getString("service_type").split(",")).contains(String.valueOf(service)))
                        && (sex == 0 || sex(identity).equals(sex == 1 ? "男" : "女"))
                        && (age <= 0 || age >= 6 || years >= AGE_FROM[age] && years < AGE_FROM[age + 1])
                        && matches(p, req.p("key"), "fullname", "region", "brief")) {
                    found.add(nurse(s, req, p, false));
                }
            }
            return Answer.ok(req.page(found, "location", 20));
        });
        s.on(ApiUrls.rentListUrl, R, req -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject p : posts(s, 3)) {
                JSONObject item = rent(s, req, p, false);
                if (isPublic(s, 3, p) && inCity(item, req.p("cityname"))
                        && matches(item, req.p("key"), "title", "community_name", "address", "brief")) {
                    found.add(item);
                }
            }
            return Answer.ok(req.page(found, "location", 20));
        });
        s.on(ApiUrls.educationDetailUrl, R, req -> Answer.ok(education(s, req, visible(s, req, 1))));
        s.on(ApiUrls.nurseDetailUrl, R, req -> Answer.ok(nurse(s, req, visible(s, req, 2), false)));
        s.on(ApiUrls.rentDetailUrl, R, req -> Answer.ok(rent(s, req, visible(s, req, 3), false)));

        s.on(ApiUrls.educationSaveUrl, R, req -> {
            JSONObject user = req.user();
            s.list(LISTS[1]).add(fill(s, req, 1, newPost(s, 1, user)));
            return Answer.ok("发布成功", verifyAnswer(s, user));
        });
        s.on(ApiUrls.nurseSaveUrl, R, req -> {
            JSONObject user = req.user();
            s.list(LISTS[2]).add(fill(s, req, 2, newPost(s, 2, user)));
            return Answer.ok("发布成功", verifyAnswer(s, user));
        });
        s.on(ApiUrls.rentSaveUrl, R, req -> {
            JSONObject user = req.user();
            JSONObject post = fill(s, req, 3, newPost(s, 3, user));
            post.put("shown", "1");
            s.list(LISTS[3]).add(post);
            return Answer.ok("发布成功", "");
        });
        s.on(ApiUrls.ownedHouseListUrl, R, req -> {
            JSONArray houses = new JSONArray();
            for (JSONObject b : s.all("bindings", "uid", req.user().getString("uid"))) {
                if (!"1".equals(b.getString("is_verified"))) continue;
                JSONObject house = new JSONObject(true);
                house.put("row_id", b.getString("row_id"));
                house.put("house_id", b.getString("house_id"));
                house.put("address", houseAddress(s, b));
                houses.add(house);
            }
            return Answer.ok(houses);
        });

        s.on(ApiUrls.myPostUrl, R, req -> {
            String uid = req.user().getString("uid");
            List<JSONObject> mine = new ArrayList<>();
            for (int type = 1; type <= 3; type++) {
                for (JSONObject p : s.all(LISTS[type], "uid", uid)) mine.add(myPost(s, req, type, p));
            }
            mine.sort((a, b) -> Long.compare(b.getLongValue("post_time"), a.getLongValue("post_time")));
            return Answer.ok(mine);
        });
        s.on(ApiUrls.postEditUrl, R, req -> {
            int type = req.intParam("type", 0);
            JSONObject p = own(s, req, type);
            return Answer.ok(type == 1 ? education(s, req, p) : type == 2 ? nurse(s, req, p, true) : rent(s, req, p, true));
        });
        s.on(ApiUrls.postSaveUrl, R, req -> {
            int type = req.intParam("type", 0);
            fill(s, req, type, own(s, req, type));
            return Answer.ok("修改成功", "");
        });
        s.on(ApiUrls.postDeleteUrl, R, req -> {
            int type = req.intParam("type", 0);
            s.list(LISTS[type]).remove(own(s, req, type));
            return Answer.ok("删除成功", "");
        });
        s.on(ApiUrls.postShowUrl, R, req -> {
            int type = req.intParam("type", 0);
            JSONObject p = own(s, req, type);
            if (type == 3 ? !validRental(s, p) : verifyCode(s, p.getString("uid")) != 3) {
                throw Answer.refuse(type == 3 ? "该信息已失效" : "请先完成实名认证");
            }
            if (!req.p("val").matches("[12]")) throw Answer.refuse("参数错误");
            p.put("shown", req.p("val").equals("1") ? "1" : "0");
            return Answer.ok(req.p("val").equals("1") ? "已设置为显示" : "已设置为不显示", "");
        });

        s.on(ApiUrls.verifySaveUrl, R, req -> {
            JSONObject user = req.user();
            int code = verifyCode(s, user.getString("uid"));
            if (code == 1) throw Answer.refuse("实名认证正在审核中，请耐心等待");
            if (code == 3) throw Answer.refuse("您已通过实名认证");
            String img = uploadedUrl(req.p("img"));
            if (img.isEmpty()) throw Answer.refuse("请先上传手持身份证照片");
            if (req.p("identity_name").trim().isEmpty()) throw Answer.refuse("请输入证件姓名");
            if (birthDate(req.p("identity_no")) == null) throw Answer.refuse("证件号码不正确");
            JSONObject v = s.find("verifications", "uid", user.getString("uid"));
            if (v == null) {
                v = new JSONObject(true);
                v.put("uid", user.getString("uid"));
                s.list("verifications").add(v);
            }
            v.put("identity_name", req.p("identity_name").trim());
            v.put("identity_no", req.p("identity_no").toUpperCase());
            v.put("img", img);
            v.put("state", "1");
            return Answer.ok("提交成功，请等待审核", "");
        });
    }

    // ---- posts ----

    /** The posts of a type, newest first. */
    private static List<JSONObject> posts(BackendServer s, int type) {
        List<JSONObject> posts = new ArrayList<>();
        for (Object o : s.list(LISTS[type])) posts.add((JSONObject) o);
        Collections.reverse(posts);
        return posts;
    }

    private static JSONObject newPost(BackendServer s, int type, JSONObject user) {
        JSONObject post = new JSONObject(true);
        post.put("id", s.nextId(LISTS[type], "id"));
        post.put("uid", user.getString("uid"));
        post.put("post_time", System.currentTimeMillis() / 1000);
        post.put("shown", "1");
        return post;
    }

    /** The post the signed-in user owns of that type and id; refuses any other. */
    private static JSONObject own(BackendServer s, Req req, int type) {
        JSONObject user = req.user();
        JSONObject p = type >= 1 && type <= 3 ? s.find(LISTS[type], "id", req.p("id")) : null;
        if (p == null || !p.getString("uid").equals(user.getString("uid"))) {
            throw Answer.refuse("记录不存在或无权操作");
        }
        return p;
    }

    /** A post to show in detail: a public one, or any of the signed-in user's own. */
    private static JSONObject visible(BackendServer s, Req req, int type) {
        JSONObject p = s.find(LISTS[type], "id", req.p("id"));
        JSONObject user = s.userByToken(req.p("access_token"));
        if (p == null || !isPublic(s, type, p) && (user == null || !user.getString("uid").equals(p.getString("uid")))) {
            throw Answer.refuse("信息不存在");
        }
        return p;
    }

    private static boolean isPublic(BackendServer s, int type, JSONObject p) {
        boolean allowed = type == 3 ? validRental(s, p) : verifyCode(s, p.getString("uid")) == 3;
        return allowed && "1".equals(p.getString("shown"));
    }

    /** Checks the form of a publish or an edit as the app's forms do, and stores it in the post. */
    private static JSONObject fill(BackendServer s, Req req, int type, JSONObject p) {
        String[] fields;
        if (type == 1) {
            fields = EDUCATION_FIELDS;
            need(req, "subject", "辅导科目不能为空！");
            p.put("cityname", cityName(s, req.p("cityid"), "服务城市不能为空！"));
            need(req, "region", "服务区域不能为空！");
            need(req, "fullname", "联系人不能为空！");
            need(req, "identity_desc", "教师身份不能为空！");
            need(req, "address", "我的地址不能为空！");
            need(req, "brief", "简介不能为空！");
            if (!req.p("personal").matches("[12]")) throw Answer.refuse("参数错误");
            if (req.p("personal").equals("2")) need(req, "group_name", "机构名称不能为空！");
        } else if (type == 2) {
            fields = NURSE_FIELDS;
            List<String> ids = Arrays.asList(req.p("service_type").split(","));
            if (req.p("service_type").isEmpty() || !SERVICE_IDS.containsAll(ids)) throw Answer.refuse("亲，请选择服务类型！");
            p.put("cityname", cityName(s, req.p("cityid"), "亲，请选择服务城市！"));
            need(req, "region", "亲，服务区域不能为空！");
            need(req, "fullname", "亲，联系人不能为空！");
            need(req, "address", "亲，我的地址不能为空！");
            need(req, "brief", "亲，简介不能为空！");
            if (!req.p("is_live").matches("[01]") || !req.p("duration_type").matches("[01]")) throw Answer.refuse("参数错误");
        } else if (type == 3) {
            fields = RENT_FIELDS;
            checkRental(s, req);
            JSONArray urls = new JSONArray();
            try {
                for (Object f : JSON.parseArray(req.p("img"))) urls.add(uploadedUrl(JSON.toJSONString(f)));
            } catch (JSONException | NullPointerException e) {
                throw Answer.refuse("亲，图片不能为空");
            }
            if (urls.isEmpty() || urls.size() > 4 || urls.contains("")) throw Answer.refuse("亲，图片不能为空");
            p.put("pictures", urls);
        } else {
            throw Answer.refuse("参数错误");
        }
        if (type != 3 && !req.p("picture").isEmpty()) {
            String url = uploadedUrl(req.p("picture"));
            if (url.isEmpty()) throw Answer.refuse("图片上传失败");
            p.put("picture", url);
        }
        for (String f : fields) p.put(f, req.p(f).trim());
        return p;
    }

    private static void checkRental(BackendServer s, Req req) {
        JSONObject b = s.find("bindings", "row_id", req.p("row_id"));
        if (b == null || !b.getString("uid").equals(req.user().getString("uid")) || !"1".equals(b.getString("is_verified"))) {
            throw Answer.refuse("请选择房产");
        }
        int lease = req.intParam("lease_type", 0);
        if (lease == 1 && (req.intParam("room", 0) < 1 || req.intParam("hall", -1) < 0 || req.intParam("bathroom", -1) < 0)) {
            throw Answer.refuse("亲，户型不能为空！");
        }
        if (lease == 2 && (req.intParam("share_type", 0) < 1 || req.intParam("share_type", 0) > 4)) {
            throw Answer.refuse("亲，请选择合租类型");
        }
        if (lease != 1 && lease != 2) throw Answer.refuse("参数错误");
        if (!req.p("area").matches("\\d+(\\.\\d+)?")) throw Answer.refuse("亲，建筑面积不能为空!");
        if (!req.p("lease_price").matches("\\d+(\\.\\d+)?")) throw Answer.refuse("亲，租金不能为空!");
        need(req, "title", "亲，标题不能为空！");
        int floor = req.intParam("floor", Integer.MAX_VALUE), total = req.intParam("floor_total", 0);
        if (total < 1 || total > 256) throw Answer.refuse("亲，楼层总数不正确");
        if (floor > total) throw Answer.refuse("亲，所在楼层不能大于楼层总数");
        need(req, "fullname", "亲，联系人不能为空");
        if (!req.p("mobile").matches("^[0]?(1[0-9][0-9])\\d{8}$")) throw Answer.refuse("亲，手机号格式不正确");
        if (!req.p("device").matches("[01](,[01]){7}")) throw Answer.refuse("参数错误");
        need(req, "brief", "亲，简介不能为空");
    }

    private static void need(Req req, String name, String msg) {
        if (req.p(name).trim().isEmpty()) throw Answer.refuse(msg);
    }

    /** The url of an uploaded file as the app hands it back (the JSON of its FileEntity), "" if none. */
    private static String uploadedUrl(String fileJson) {
        try {
            JSONObject file = JSON.parseObject(fileJson);
            String url = file == null ? null : file.getString("url");
            return url == null ? "" : url;
        } catch (JSONException | ClassCastException e) {
            return "";
        }
    }

    /** The name of the city of that id: the cities are those of the communities (as cityListUrl lists them). */
    private static String cityName(BackendServer s, String cityId, String missing) {
        JSONObject community = s.find("communities", "city_id", cityId);
        if (community == null) throw Answer.refuse(missing);
        return community.getString("cityname");
    }

    private static boolean inCity(JSONObject item, String cityName) {
        String city = item.getString("cityname");
        return cityName.isEmpty() || city != null && city.replace("市", "").equals(cityName.replace("市", "").trim());
    }

    private static boolean matches(JSONObject item, String key, String... fields) {
        if (key.trim().isEmpty()) return true;
        for (String f : fields) {
            if (item.getString(f) != null && item.getString(f).contains(key.trim())) return true;
        }
        return false;
    }

    // ---- what the app reads of each post ----

    private static JSONObject education(BackendServer s, Req req, JSONObject p) {
        JSONObject identity = verification(s, p);
        JSONObject e = new JSONObject(true);
        e.put("id", p.getString("id"));
        e.put("picture", HomeArea.absolute(req, p.getString("picture")));
        for (String f : EDUCATION_FIELDS) e.put(f, p.getString(f));
        e.put("personal", p.getIntValue("personal"));
        e.put("cityname", p.getString("cityname"));
        e.put("contact", p.getString("fullname"));
        e.put("sex", sex(identity));
        e.put("birth_place", "");
        return e;
    }

    /** For the edit form service_type is the JSON array of ids and is_live/duration_type the codes. */
    private static JSONObject nurse(BackendServer s, Req req, JSONObject p, boolean edit) {
        JSONObject identity = verification(s, p);
        JSONObject n = new JSONObject(true);
        n.put("id", p.getString("id"));
        n.put("picture", HomeArea.absolute(req, p.getString("picture")));
        for (String f : NURSE_FIELDS) n.put(f, p.getString(f));
        n.put("cityname", p.getString("cityname"));
        if (edit) {
            n.put("service_type", JSON.toJSONString(p.getString("service_type").split(",")));
        } else {
            n.put("service_type", serviceNames(p.getString("service_type")));
            n.put("is_live", "1".equals(p.getString("is_live")) ? "住家" : "不住家");
            n.put("duration_type", "1".equals(p.getString("duration_type")) ? "全职" : "兼职");
        }
        n.put("contact", p.getString("fullname"));
        n.put("sex", sex(identity));
        n.put("age", identity == null ? "" : age(identity) + "岁");
        n.put("birth_place", "");
        return n;
    }

    /** For the edit form pictures are the uploaded files' JSON; otherwise their urls. */
    private static JSONObject rent(BackendServer s, Req req, JSONObject p, boolean edit) {
        JSONObject r = new JSONObject(true);
        r.put("id", p.getString("id"));
        for (String f : RENT_FIELDS) r.put(f, p.getString(f));
        r.put("lease_type", p.getIntValue("lease_type"));
        r.put("share_type", p.getIntValue("share_type"));
        r.put("lease_name", p.getIntValue("lease_type") == 1 ? "整租" : "合租");
        r.put("share_name", p.getIntValue("lease_type") == 1 ? "" : SHARE_NAMES[p.getIntValue("share_type")]);
        JSONArray device = new JSONArray();
        for (String d : p.getString("device").split(",")) device.add(Integer.parseInt(d));
        r.put("device", device);
        JSONArray pictures = new JSONArray();
        for (Object url : p.getJSONArray("pictures")) {
            String abs = HomeArea.absolute(req, (String) url);
            if (edit) {
                JSONObject file = new JSONObject(true);
                file.put("state", 2);
                file.put("msg", "");
                file.put("url", abs);
                pictures.add(file.toJSONString());
            } else {
                pictures.add(abs);
            }
        }
        r.put("pictures", pictures);
        r.put("picture", pictures.isEmpty() || edit ? "" : pictures.getString(0));
        JSONObject b = s.find("bindings", "row_id", p.getString("row_id"));
        JSONObject house = b == null ? null : s.find("houses", "house_id", b.getString("house_id"));
        JSONObject community = house == null ? null : s.find("communities", "community_id", house.getString("community_id"));
        r.put("address", b == null ? "" : houseAddress(s, b));
        r.put("community_name", community == null ? "" : community.getString("community_name"));
        r.put("community_address", community == null ? "" : community.getString("address"));
        r.put("cityname", community == null ? "" : community.getString("cityname"));
        return r;
    }

    private static JSONObject myPost(BackendServer s, Req req, int type, JSONObject p) {
        JSONObject item = type == 1 ? education(s, req, p) : type == 2 ? nurse(s, req, p, false) : rent(s, req, p, false);
        item.put("type", type);
        item.put("post_time", p.getLongValue("post_time"));
        boolean shown = "1".equals(p.getString("shown"));
        if (type == 3) {
            item.put("state", shown ? 1 : 2);
            item.put("is_verified", validRental(s, p) ? 1 : 0);
        } else {
            int code = verifyCode(s, p.getString("uid"));
            item.put("state", code == 3 ? (shown ? 4 : 5) : code + 1);
        }
        return item;
    }

    private static String serviceNames(String ids) {
        StringBuilder names = new StringBuilder();
        for (String id : ids.split(",")) {
            if (SERVICE_IDS.contains(id)) names.append(names.length() == 0 ? "" : ",").append(SERVICE_NAMES[SERVICE_IDS.indexOf(id)]);
        }
        return names.toString();
    }

    // ---- houses and real-name authentication ----

    private static boolean validRental(BackendServer s, JSONObject p) {
        JSONObject b = s.find("bindings", "row_id", p.getString("row_id"));
        return b != null && b.getString("uid").equals(p.getString("uid")) && "1".equals(b.getString("is_verified"));
    }

    private static String houseAddress(BackendServer s, JSONObject binding) {
        JSONObject house = s.find("houses", "house_id", binding.getString("house_id"));
        JSONObject community = house == null ? null : s.find("communities", "community_id", house.getString("community_id"));
        return (community == null ? "" : community.getString("community_name")) + (house == null ? "" : house.getString("house_name"));
    }

    /** 0 not authenticated, 1 pending, 2 refused, 3 passed: the "verify" a publish answers. */
    private static int verifyCode(BackendServer s, String uid) {
        JSONObject v = s.find("verifications", "uid", uid);
        return v == null ? 0 : v.getIntValue("state");
    }

    private static JSONObject verifyAnswer(BackendServer s, JSONObject user) {
        JSONObject answer = new JSONObject();
        answer.put("verify", verifyCode(s, user.getString("uid")));
        return answer;
    }

    /** The passed authentication of the post's owner, or null. */
    private static JSONObject verification(BackendServer s, JSONObject p) {
        JSONObject v = s.find("verifications", "uid", p.getString("uid"));
        return v != null && v.getIntValue("state") == 3 ? v : null;
    }

    /** The birth date of a 15- or 18-digit identity number, or null when it is not one. */
    private static LocalDate birthDate(String number) {
        if (!number.matches("\\d{15}|\\d{17}[\\dXx]")) return null;
        try {
            LocalDate birth = LocalDate.parse(number.length() == 15 ? "19" + number.substring(6, 12)
                    : number.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            return birth.isAfter(LocalDate.now()) ? null : birth;
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** "男" or "女" from the sex digit of the identity number (odd male), "" when not authenticated. */
    private static String sex(JSONObject identity) {
        if (identity == null) return "";
        String no = identity.getString("identity_no");
        return (no.charAt(no.length() == 15 ? 14 : 16) - '0') % 2 == 1 ? "男" : "女";
    }

    private static int age(JSONObject identity) {
        return identity == null ? -1 : Period.between(birthDate(identity.getString("identity_no")), LocalDate.now()).getYears();
    }
}
