/*
 * Part of the replacement of the estate's backend, for running the app here: one request as a
 * handler sees it (query and form parameters, the signed-in user, the fields the app encrypts).
 */
package stubs.backend;

import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.common.CryptoUtils;

import java.util.List;
import java.util.Map;

public class Req {
    public final BackendServer server;
    public final String method;
    /** This server's own address as the app reached it, ending in '/'. */
    public final String base;
    /** The last part of the path: the record's id in a page address ("web/news/1": "1"). */
    public final String id;
    private final Map<String, String> params;
    /** The request body's Content-Type (null when none) and its bytes, as they came (uploads). */
    public final String contentType;
    public final byte[] body;

    Req(BackendServer server, String method, Map<String, String> params, String base, String id, String contentType, byte[] body) {
        this.server = server;
        this.method = method;
        this.params = params;
        this.base = base;
        this.id = id;
        this.contentType = contentType;
        this.body = body;
    }

    /** The parameter's value, "" when absent. */
    public String p(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    public int intParam(String name, int otherwise) {
        try {
            return Integer.parseInt(p(name).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The slice of the list the app asks for: from the offset in that parameter, "count" rows (defaultCount when not sent). */
    public List<JSONObject> page(List<JSONObject> all, String offsetParam, int defaultCount) {
        int from = Math.min(Math.max(0, intParam(offsetParam, 0)), all.size());
        return all.subList(from, Math.min(all.size(), from + Math.max(0, intParam("count", defaultCount))));
    }

    /** The signed-in user of access_token (or session_id); refuses the request when there is none. */
    public JSONObject user() {
        String token = params.containsKey("access_token") ? p("access_token") : p("session_id");
        JSONObject user = server.userByToken(token);
        if (user == null) {
            throw Answer.refuse(Answer.SESSION, "登录已失效,请重新登录");
        }
        return user;
    }

    /**
     * The '|'-joined fields the app encrypted with CryptoUtils.AES_Encrypt into that parameter;
     * refuses the request unless there are exactly that many.
     */
    public String[] decrypt(String name, int fields) {
        String[] parts = CryptoUtils.AES_Decrypt(p(name)).split("\\|", -1);
        if (parts.length != fields) {
            throw Answer.refuse("参数错误");
        }
        return parts;
    }
}
