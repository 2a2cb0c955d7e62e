/*
 * Part of the replacement of the estate's backend, for running the app here: the message centre,
 * community notices and service information, common phone numbers, complaints and
 * repairs with their replies and ratings, and the photo upload they use.
 */
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.ApiUrls;
import com.brivofen.fookiiapp.config.ServerHosts;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static stubs.backend.BackendServer.Kind.H;
import static stubs.backend.BackendServer.Kind.IMAGE;
import static stubs.backend.BackendServer.Kind.R;
import static stubs.backend.BackendServer.Kind.RAW;

class NoticeRepairArea {

    static void register(BackendServer s) {
        s.on(ApiUrls.homeNoticeUrl, R, req -> {
            JSONObject user = req.user();
            String uid = user.getString("uid");
            String corpId = corpOfBinding(s, user, req.p("row_id"));
            List<JSONObject> messages = select(s, "messages", m ->
                    (empty(m, "uid") || uid.equals(m.getString("uid")))
                            && (empty(m, "corp_id") || m.getString("corp_id").equals(corpId)));
            messages.sort(Comparator.comparing((JSONObject m) -> m.getString("post_time")).reversed());
            JSONArray page = new JSONArray();
            for (JSONObject m : req.page(messages, "location", 20)) {
                JSONObject item = new JSONObject(true);
                item.put("fromtype", m.getIntValue("fromtype"));
                item.put("sourceid", m.getString("sourceid"));
                item.put("isread", readBy(m, uid) ? 1 : 0);
                item.put("title", m.getString("title"));
                item.put("posttime", m.getString("post_time"));
                page.add(item);
            }
            return Answer.ok(page);
        });

        s.on(ApiUrls.punoticeListUrl, H, req -> {
            String uid = req.user().getString("uid");
            List<JSONObject> notices = select(s, "notices", inCommunity(req));
            notices.sort(Comparator.comparing((JSONObject n) -> n.getLongValue("post_time")).reversed());
            JSONArray page = new JSONArray();
            for (JSONObject n : req.page(notices, "location_count", 20)) {
                page.add(notice(n, uid, false));
            }
            return Answer.ok(page);
        });
        s.on(ApiUrls.punoticeViewUrl, RAW, req -> {
            String uid = req.user().getString("uid");
            List<JSONObject> found = select(s, "notices",
                    inCommunity(req).and(n -> n.getString("row_id").equals(req.p("uuid"))));
            if (found.isEmpty()) throw Answer.refuse("公告不存在");
            JSONObject n = found.get(0);
            JSONObject detail = new JSONObject();
            detail.put("notice", notice(n, uid, true));
            markRead(n, uid);
            // The message centre's entry of this notice is read with it.
            for (JSONObject m : select(s, "messages", m -> m.getIntValue("fromtype") == 5
                    && n.getString("row_id").equals(m.getString("sourceid")))) {
                markRead(m, uid);
            }
            return Answer.ok(detail);
        });

        s.on(ApiUrls.gardenServiceListAltUrl, H, req -> {
            req.user();
            return Answer.ok(services(s, req, "1", null));
        });
        s.on(ApiUrls.serviceDetailUrl, H, req -> {
            List<JSONObject> found = select(s, "garden_services", g -> "1".equals(g.getString("type"))
                    && g.getString("corp_id").equals(req.p("corp_id"))
                    && g.getString("service_id").equals(req.p("service_id")));
            if (found.isEmpty()) throw Answer.refuse("服务信息不存在");
            JSONObject detail = new JSONObject(true);
            for (String key : new String[]{"service_id", "service_name", "content", "update_time"}) {
                detail.put(key, found.get(0).getString(key));
            }
            return Answer.ok(detail);
        });
        s.on(ApiUrls.gardenServiceListUrl, H, req -> Answer.ok(services(s, req, "2", req.user())));
        s.on(ApiUrls.setFocusTelUrl, H, req -> {
            String uid = req.user().getString("uid");
            List<JSONObject> found = select(s, "garden_services", inCommunity(req).and(g ->
                    "2".equals(g.getString("type")) && g.getIntValue("bm_id") != -1
                            && g.getString("bm_id").equals(req.p("bm_id"))));
            if (found.isEmpty()) throw Answer.refuse("该电话不存在");
            JSONArray focusBy = array(found.get(0), "focus_by");
            if (focusBy.remove(uid)) return Answer.ok("已取消常用电话");
            focusBy.add(uid);
            return Answer.ok("已设为常用电话");
        });

        s.on(ApiUrls.requestListUrl, H, req -> {
            JSONObject user = req.user();
            List<JSONObject> own = s.all("repairs", "uid", user.getString("uid"));
            own.sort(Comparator.comparing((JSONObject r) -> r.getLongValue("row_id")).reversed());
            JSONArray page = new JSONArray();
            for (JSONObject r : req.page(own, "location_count", 20)) {
                JSONObject corp = s.find("corps", "corp_id", r.getString("corp_id"));
                JSONObject item = new JSONObject(true);
                for (String key : new String[]{"row_id", "state", "grade", "post_time", "content"}) {
                    item.put(key, r.getString(key));
                }
                item.put("attachment_pic", array(r, "attachment_pic").toJSONString());
                item.put("opinion", array(r, "opinion").toJSONString());
                item.put("name", user.getString("nickname"));
                item.put("avatar", HomeArea.absolute(req, user.getString("img")));
                item.put("corp_name", corp == null ? "" : corp.getString("corp_name"));
                page.add(item);
            }
            return Answer.ok(page);
        });
        s.on(ApiUrls.requestUrl, H, req -> {
            JSONObject user = req.user();
            String content = req.p("request_content").trim();
            if (content.isEmpty()) throw Answer.refuse("您还未填写内容!");
            if (content.length() > 500) throw Answer.refuse("您的字数超过了500!");
            JSONObject binding = s.find("bindings", "row_id", HomeArea.defaultRowId(s, user));
            if (binding == null || !"1".equals(binding.getString("is_verified"))) {
                throw Answer.refuse("很抱歉，您还不是当前房产的业主，无法进行报修");
            }
            JSONArray pictures = new JSONArray();
            try {
                for (Object o : JSON.parseArray(req.p("img").isEmpty() ? "[]" : req.p("img"))) {
                    String url = ((JSONObject) o).getString("url");
                    if (s.find("uploads", "url", url) == null) throw Answer.refuse("图片不存在,请重新上传");
                    JSONObject picture = new JSONObject();
                    picture.put("url", url);
                    pictures.add(picture);
                }
            } catch (JSONException | ClassCastException e) {
                throw Answer.refuse("参数错误");
            }
            if (pictures.size() > 5) throw Answer.refuse("最多上传5张图片");
            JSONObject house = s.find("houses", "house_id", binding.getString("house_id"));
            JSONObject community = s.find("communities", "community_id", house.getString("community_id"));
            JSONObject repair = new JSONObject(true);
            repair.put("row_id", s.nextId("repairs", "row_id"));
            repair.put("uid", user.getString("uid"));
            repair.put("corp_id", community.getString("corp_id"));
            repair.put("house_id", house.getString("house_id"));
            repair.put("content", content);
            repair.put("attachment_pic", pictures);
            repair.put("opinion", new JSONArray());
            repair.put("state", "0");
            repair.put("grade", "0");
            repair.put("post_time", PersonalArea.now());
            s.list("repairs").add(repair);
            return Answer.ok("提交成功,物业会尽快处理");
        });
        s.on(ApiUrls.sendRequestReplyUrl, H, req -> {
            JSONObject repair = ownRepair(s, req);
            String opinion = req.p("opinion").trim();
            if (!"0".equals(repair.getString("state"))) throw Answer.refuse("该报修已处理完毕");
            if (opinion.isEmpty()) throw Answer.refuse("回复内容不为空!");
            if (opinion.length() >= 80) throw Answer.refuse("字数不能大于80字");
            JSONObject reply = new JSONObject(true);
            reply.put("reply", opinion);
            reply.put("source", "2"); // "1" the property office, "2" the owner
            array(repair, "opinion").add(reply);
            return Answer.ok("回复成功");
        });
        s.on(ApiUrls.addRequestCommentUrl, H, req -> {
            JSONObject repair = ownRepair(s, req);
            if (!"1".equals(repair.getString("state"))) throw Answer.refuse("该报修还不能评价");
            float grade;
            try {
                grade = Float.parseFloat(req.p("grade"));
            } catch (NumberFormatException e) {
                grade = 0;
            }
            if (grade < 1 || grade > 5) throw Answer.refuse("请对服务进行评分");
            if (req.p("comment").trim().isEmpty()) throw Answer.refuse("请输入服务评价");
            repair.put("state", "2");
            repair.put("grade", String.valueOf((int) grade));
            repair.put("comment", req.p("comment").trim());
            JSONObject done = new JSONObject();
            done.put("msg", "评价成功,感谢您的反馈");
            return Answer.ok(done);
        });

        // PhotoTool posts the picture as the multipart field "tempFile"; the answer's data is a
        // FileEntity {state: 2 = stored, msg, url}.
        s.on(ServerHosts.SERVER + "api/uploadFile", H, req -> {
            Part file = filePart(req, "tempFile");
            if (file == null || file.bytes.length == 0) throw Answer.refuse("请选择要上传的图片");
            String id = s.nextId("uploads", "file_id");
            JSONObject upload = new JSONObject(true);
            upload.put("file_id", id);
            upload.put("name", file.name);
            upload.put("size", file.bytes.length);
            upload.put("url", req.base + "upload/" + id + "/" + file.name);
            s.list("uploads").add(upload);
            s.on(req.base + "upload/" + id + "/", IMAGE, picture -> Answer.ok(file.bytes)); // served at its address
            JSONObject entity = new JSONObject(true);
            entity.put("state", 2);
            entity.put("msg", "上传成功");
            entity.put("url", upload.getString("url"));
            return Answer.ok(entity);
        });
    }

    /** The corp id of the user's bound house of that row id; null when there is none. */
    private static String corpOfBinding(BackendServer s, JSONObject user, String rowId) {
        JSONObject binding = s.find("bindings", "row_id", rowId);
        if (binding == null) return null;
        if (!user.getString("uid").equals(binding.getString("uid"))) throw Answer.refuse("房屋信息不存在");
        JSONObject house = s.find("houses", "house_id", binding.getString("house_id"));
        JSONObject community = s.find("communities", "community_id", house.getString("community_id"));
        return community.getString("corp_id");
    }

    private static Predicate<JSONObject> inCommunity(Req req) {
        return r -> req.p("corp_id").equals(r.getString("corp_id"))
                && req.p("community_id").equals(r.getString("community_id"));
    }

    private static JSONObject notice(JSONObject n, String uid, boolean withContent) {
        JSONObject notice = new JSONObject(true);
        notice.put("row_id", n.getString("row_id"));
        notice.put("title", n.getString("title"));
        notice.put("isread", readBy(n, uid) ? "1" : "0");
        notice.put("start_time", n.getString("post_time"));
        if (withContent) notice.put("content", n.getString("content"));
        return notice;
    }

    /** Service information (type "1") or common phones (type "2", the user's starred ones first). */
    private static JSONObject services(BackendServer s, Req req, String type, JSONObject user) {
        List<JSONObject> found = select(s, "garden_services",
                inCommunity(req).and(g -> type.equals(g.getString("type"))));
        if (user != null) {
            found.sort(Comparator.comparing((JSONObject g) -> !array(g, "focus_by").contains(user.getString("uid"))));
        }
        JSONArray list = new JSONArray();
        for (JSONObject g : req.page(found, "location_count", 20)) {
            JSONObject item = new JSONObject(true);
            item.put("service_id", g.getString("service_id"));
            item.put("service_name", g.getString("service_name"));
            if (user == null) {
                item.put("update_time", g.getString("update_time"));
            } else {
                item.put("service_tel", g.getString("service_tel"));
                item.put("bm_id", g.getIntValue("bm_id"));
                item.put("is_focus", array(g, "focus_by").contains(user.getString("uid")) ? 1 : 0);
            }
            list.add(item);
        }
        JSONObject answer = new JSONObject();
        answer.put("list", list);
        return answer;
    }

    /** The signed-in user's repair of request_id; refuses another's or an unknown one. */
    private static JSONObject ownRepair(BackendServer s, Req req) {
        JSONObject user = req.user();
        JSONObject repair = s.find("repairs", "row_id", req.p("request_id"));
        if (repair == null || !user.getString("uid").equals(repair.getString("uid"))) {
            throw Answer.refuse("报修记录不存在");
        }
        return repair;
    }

    private static List<JSONObject> select(BackendServer s, String list, Predicate<JSONObject> test) {
        List<JSONObject> found = new ArrayList<>();
        for (Object o : s.list(list)) {
            if (test.test((JSONObject) o)) found.add((JSONObject) o);
        }
        return found;
    }

    private static boolean empty(JSONObject record, String field) {
        String value = record.getString(field);
        return value == null || value.isEmpty();
    }

    /** The record's array field, made empty when absent. */
    private static JSONArray array(JSONObject record, String field) {
        JSONArray array = record.getJSONArray(field);
        if (array == null) {
            array = new JSONArray();
            record.put(field, array);
        }
        return array;
    }

    private static boolean readBy(JSONObject record, String uid) {
        return array(record, "read_by").contains(uid);
    }

    private static void markRead(JSONObject record, String uid) {
        if (!readBy(record, uid)) array(record, "read_by").add(uid);
    }

    private static class Part {
        final String name;
        final byte[] bytes;

        Part(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    /** The file of that field in a multipart/form-data body as okhttp's MultipartBody writes it, or null. */
    private static Part filePart(Req req, String field) {
        String type = req.contentType == null ? "" : req.contentType;
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/form-data") || at < 0) return null;
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "").trim();
        // ISO-8859-1 keeps one char per byte, so positions in the text are positions in the body.
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        for (int start = body.indexOf(boundary); start >= 0; ) {
            int next = body.indexOf("\r\n" + boundary, start + boundary.length());
            int headersEnd = body.indexOf("\r\n\r\n", start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) return null;
            String headers = new String(body.substring(start, headersEnd).getBytes(StandardCharsets.ISO_8859_1),
                    StandardCharsets.UTF_8);
            String filename = headerValue(headers, "filename");
            if (field.equals(headerValue(headers, "name")) && filename != null) {
                byte[] bytes = new byte[next - headersEnd - 4];
                System.arraycopy(req.body, headersEnd + 4, bytes, 0, bytes.length);
                return new Part(filename.replaceAll("[^\\w.\\-]", "_"), bytes);
            }
            start = next + 2;
        }
        return null;
    }

    private static String headerValue(String headers, String key) {
        int at = headers.indexOf("; " + key + "=\"");
        if (at < 0) return null;
        int from = at + key.length() + 4;
        int end = headers.indexOf('"', from);
        return end < 0 ? null : headers.substring(from, end);
    }
}
