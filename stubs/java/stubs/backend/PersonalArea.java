/*
 * Part of the replacement of the estate's backend, for running the app here: the personal centre:
 * profile, push switch, version check, feedback, delivery addresses, system messages.
 */
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.ApiUrls;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static stubs.backend.BackendServer.Kind.H;
import static stubs.backend.BackendServer.Kind.R;

class PersonalArea {
    private static final List<String> PROFILE_KEYS =
            Arrays.asList("img", "nickname", "gender", "birthday", "profession", "interest");
    private static final String[] ADDRESS_FIELDS =
            {"username", "address", "zipcode", "mobile", "tel", "email"};

    static void register(BackendServer s) {
        s.on(ApiUrls.ownerCenterUrl, R, req -> {
            JSONObject user = req.user();
            JSONObject center = new JSONObject(true);
            for (String key : PROFILE_KEYS) center.put(key, user.getString(key));
            center.put("remind", unreadSystemNotices(s, user));
            return Answer.ok(center);
        });
        s.on(ApiUrls.updateOwnerInfoUrl, R, req -> {
            JSONObject user = req.user();
            String key = req.p("key");
            String val = req.p("val");
            if (!PROFILE_KEYS.contains(key)) throw Answer.refuse("参数错误");
            if (key.equals("gender") && !val.matches("[012]")) throw Answer.refuse("性别不正确");
            if (key.equals("nickname") && val.trim().isEmpty()) throw Answer.refuse("昵称不能为空");
            user.put(key, key.equals("img") ? uploadedUrl(s, val) : val);
            return Answer.ok("修改成功", "");
        });
        s.on(ApiUrls.getPushOpenUrl, R, req -> {
            JSONObject open = new JSONObject();
            open.put("is_open", req.user().getString("push_open"));
            return Answer.ok(open);
        });
        s.on(ApiUrls.setPushOpenUrl, R, req -> {
            JSONObject user = req.user();
            if (!req.p("val").matches("[YN]")) throw Answer.refuse("参数错误");
            user.put("push_open", req.p("val"));
            return Answer.ok("设置成功", "");
        });
        s.on(ApiUrls.bindAndroidUrl, R, req -> {
            req.user().put("push_token", req.p("token"));
            return Answer.ok("");
        });
        s.on(ApiUrls.versionCheckUrl, R, req -> {
            JSONObject latest = s.data().getJSONObject("version");
            if (latest == null || compareVersions(latest.getString("version"), req.p("client_ver")) <= 0) {
                throw Answer.refuse("已经是最新版本");
            }
            JSONObject info = new JSONObject(true);
            info.put("version", latest.getString("version"));
            info.put("must", latest.getIntValue("must"));
            info.put("content", latest.getString("content"));
            info.put("url", req.base + latest.getString("file"));
            return Answer.ok(info);
        });

        s.on(ApiUrls.addSpitslotUrl, R, req -> {
            JSONObject user = req.user();
            if (req.p("question").trim().isEmpty() && req.p("suggest").trim().isEmpty()) {
                throw Answer.refuse("吐槽和建议必须填一个");
            }
            JSONObject feedback = new JSONObject(true);
            feedback.put("row_id", s.nextId("feedback", "row_id"));
            feedback.put("uid", user.getString("uid"));
            for (String key : new String[]{"question", "suggest", "qq", "tel", "address"}) {
                feedback.put(key, req.p(key));
            }
            feedback.put("add_time", now());
            feedback.put("isread", 1);
            feedback.put("replies", new JSONArray());
            s.list("feedback").add(feedback);
            return Answer.ok("提交成功", "");
        });
        s.on(ApiUrls.spitslotListUrl, R, req -> {
            JSONArray list = new JSONArray();
            for (JSONObject f : s.all("feedback", "uid", req.user().getString("uid"))) {
                JSONObject item = new JSONObject(true);
                item.put("row_id", f.getIntValue("row_id"));
                item.put("isread", f.getIntValue("isread"));
                item.put("content", feedbackContent(f));
                item.put("add_time", f.getString("add_time"));
                item.put("reply", lastPropertyReply(f));
                list.add(0, item);
            }
            return Answer.ok(list);
        });
        s.on(ApiUrls.spitslotDetailUrl, R, req -> {
            JSONObject f = ownFeedback(s, req);
            f.put("isread", 1);
            JSONObject detail = new JSONObject(true);
            detail.put("row_id", f.getIntValue("row_id"));
            detail.put("content", feedbackContent(f));
            detail.put("add_time", f.getString("add_time"));
            detail.put("reply", f.getJSONArray("replies").toJSONString());
            return Answer.ok(detail);
        });
        s.on(ApiUrls.spitslotReplyUrl, R, req -> {
            JSONObject f = ownFeedback(s, req);
            if (req.p("content").trim().isEmpty()) throw Answer.refuse("回复内容不能为空");
            JSONObject reply = new JSONObject(true);
            reply.put("type", 1); // 1 the owner, 2 the property office
            reply.put("reply", req.p("content"));
            reply.put("reply_time", now());
            f.getJSONArray("replies").add(reply);
            return Answer.ok("回复成功", "");
        });

        s.on(ApiUrls.addressListUrl, R, req -> {
            List<JSONObject> own = s.all("addresses", "uid", req.user().getString("uid"));
            int from = Math.max(0, req.intParam("location", 0));
            int to = Math.min(own.size(), from + Math.max(0, req.intParam("count", 20)));
            JSONArray page = new JSONArray();
            for (JSONObject a : own.subList(Math.min(from, to), to)) {
                JSONObject item = (JSONObject) a.clone();
                item.remove("uid");
                page.add(item);
            }
            return Answer.ok(page);
        });
        s.on(ApiUrls.addAddressUrl, R, req -> {
            JSONObject user = req.user();
            JSONObject address = new JSONObject(true);
            address.put("address_id", Integer.parseInt(s.nextId("addresses", "address_id")));
            address.put("uid", user.getString("uid"));
            address.put("identity_id", 0);
            address.put("idtype", "");
            address.put("cardno", "");
            fillAddress(s, req, user, address);
            s.list("addresses").add(address);
            return Answer.ok("添加成功", "");
        });
        s.on(ApiUrls.modifyAddressUrl, R, req -> {
            JSONObject user = req.user();
            fillAddress(s, req, user, ownAddress(s, req, user));
            return Answer.ok("修改成功", "");
        });
        s.on(ApiUrls.deleteAddressUrl, R, req -> {
            s.list("addresses").remove(ownAddress(s, req, req.user()));
            return Answer.ok("删除成功", "");
        });

        s.on(ApiUrls.systemNoticeListUrl, H, req -> {
            JSONObject user = req.user();
            JSONArray list = new JSONArray();
            for (Object o : s.list("system_notices")) {
                JSONObject n = (JSONObject) o;
                if (forUser(n, user)) list.add(0, systemNotice(n, user, false));
            }
            return Answer.ok(list);
        });
        s.on(ApiUrls.systemContentUrl, H, req -> {
            JSONObject user = req.user();
            JSONObject n = s.find("system_notices", "row_id", req.p("row_id"));
            if (n == null || !forUser(n, user)) throw Answer.refuse("消息不存在");
            JSONObject answer = systemNotice(n, user, true);
            readBy(n).add(user.getString("uid"));
            return Answer.ok(answer);
        });
    }

    /** The notices meant for the user (those without "uid" are for everybody) not yet opened. */
    static int unreadSystemNotices(BackendServer s, JSONObject user) {
        int unread = 0;
        for (Object o : s.list("system_notices")) {
            JSONObject n = (JSONObject) o;
            if (forUser(n, user) && !readBy(n).contains(user.getString("uid"))) unread++;
        }
        return unread;
    }

    private static boolean forUser(JSONObject notice, JSONObject user) {
        String uid = notice.getString("uid");
        return uid == null || uid.equals(user.getString("uid"));
    }

    private static JSONArray readBy(JSONObject notice) {
        JSONArray readBy = notice.getJSONArray("read_by");
        if (readBy == null) {
            readBy = new JSONArray();
            notice.put("read_by", readBy);
        }
        return readBy;
    }

    /** isread "1" marks a notice the user has not opened yet (the list shows its "new" flag). */
    private static JSONObject systemNotice(JSONObject n, JSONObject user, boolean withContent) {
        JSONObject item = new JSONObject(true);
        item.put("row_id", n.getString("row_id"));
        item.put("title", n.getString("title"));
        item.put("isread", readBy(n).contains(user.getString("uid")) ? "0" : "1");
        item.put("post_time", n.getString("post_time"));
        item.put("noticetime", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                .format(new Date(n.getLongValue("post_time") * 1000L)));
        if (withContent) item.put("content", n.getString("content"));
        return item;
    }

    private static JSONObject ownFeedback(BackendServer s, Req req) {
        JSONObject f = s.find("feedback", "row_id", req.p("row_id"));
        if (f == null || !f.getString("uid").equals(req.user().getString("uid"))) {
            throw Answer.refuse("记录不存在");
        }
        return f;
    }

    private static String feedbackContent(JSONObject f) {
        String question = f.getString("question");
        String suggest = f.getString("suggest");
        if (question.isEmpty() || suggest.isEmpty()) return question + suggest;
        return question + "<br/>" + suggest;
    }

    private static String lastPropertyReply(JSONObject f) {
        JSONArray replies = f.getJSONArray("replies");
        for (int i = replies.size() - 1; i >= 0; i--) {
            if (replies.getJSONObject(i).getIntValue("type") == 2) return replies.getJSONObject(i).getString("reply");
        }
        return "";
    }

    /** The URL of an upload this server holds, from the file info the app sends (FileUtils.getFileInfo). */
    private static String uploadedUrl(BackendServer s, String fileInfo) {
        JSONObject file = JSON.parseObject(fileInfo);
        String url = file == null ? null : file.getString("url");
        if (s.find("uploads", "url", url) == null) throw Answer.refuse("头像图片不存在");
        return url;
    }

    private static JSONObject ownAddress(BackendServer s, Req req, JSONObject user) {
        JSONObject a = s.find("addresses", "address_id", req.p("address_id"));
        if (a == null || !user.getString("uid").equals(a.getString("uid"))) throw Answer.refuse("地址不存在");
        return a;
    }

    private static void fillAddress(BackendServer s, Req req, JSONObject user, JSONObject address) {
        if (req.p("username").trim().isEmpty()) throw Answer.refuse("收货人不能为空");
        if (req.p("address").trim().isEmpty()) throw Answer.refuse("详细地址不能为空");
        StringBuilder region = new StringBuilder();
        for (String key : new String[]{"province", "city", "area"}) {
            String name = s.data().getJSONObject("regions").getString(req.p(key));
            if (name == null) throw Answer.refuse("请选择一个地址");
            region.append(name);
        }
        if (req.p("mobile").isEmpty() && req.p("tel").isEmpty()) throw Answer.refuse("手机号码和电话号码至少填写一个");
        for (String key : ADDRESS_FIELDS) address.put(key, req.p(key));
        // The app shows the region and the street apart, split at the first space (AddressEditPresenter).
        address.put("address", region + " " + req.p("address").trim());
        address.put("province", req.intParam("province", 0));
        address.put("city", req.intParam("city", 0));
        address.put("area", req.intParam("area", 0));
        int isDefault = req.intParam("is_default", 0) == 1 ? 1 : 0;
        if (isDefault == 1) {
            for (JSONObject other : s.all("addresses", "uid", user.getString("uid"))) other.put("is_default", 0);
        }
        address.put("is_default", isDefault);
    }

    /** Dotted version numbers compared part by part ("1.0.1" > "1.0"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
