/*
 * Part of the replacement of the estate's backend, for running the app here: one answer of an
 * endpoint, written in the envelope the app parses for it (ResponseEntity {ret, msg, data},
 * HttpResultEntity {state, errCode, errMsg, data}, data carried as JSON text; or the data alone).
 */
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

public class Answer {
    /** ret / errCode of a refusal; SESSION when the token names no signed-in user. */
    public static final int FAILED = 1;
    public static final int SESSION = 2;

    final boolean ok;
    final int code;
    final String msg;
    final Object data;

    private Answer(boolean ok, int code, String msg, Object data) {
        this.ok = ok;
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static Answer ok(Object data) {
        return new Answer(true, 0, "", data);
    }

    public static Answer ok(String msg, Object data) {
        return new Answer(true, 0, msg, data);
    }

    /** A refusal with its message, thrown out of a handler and answered in the endpoint's envelope. */
    public static Refusal refuse(String msg) {
        return new Refusal(new Answer(false, FAILED, msg, null));
    }

    public static Refusal refuse(int code, String msg) {
        return new Refusal(new Answer(false, code, msg, null));
    }

    /** An amount of money in the data or the request; a malformed one is refused. */
    static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            throw refuse("金额格式不正确");
        }
    }

    /** An amount as the app shows it: two decimals. */
    static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    // ---- web pages (HTML answers) ----

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    /** A page of a record: its title, as heading too, above its body. */
    static String article(String title, String body) {
        return html(title, "<h3>" + esc(title) + "</h3>" + body);
    }

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Text inside a single-quoted script string. */
    static String js(String text) {
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("</", "<\\/");
    }

    String render(BackendServer.Kind kind) {
        String text = data == null ? "" : data instanceof String ? (String) data : JSON.toJSONString(data);
        JSONObject body = new JSONObject(true);
        switch (kind) {
            case R:
                body.put("ret", ok ? 0 : code);
                body.put("msg", msg);
                body.put("data", text);
                return body.toJSONString();
            case H:
                body.put("state", ok);
                body.put("errCode", ok ? 0 : code);
                body.put("errMsg", ok ? "" : msg);
                body.put("data", text);
                return body.toJSONString();
            case HTML:
                return ok ? text : html(msg, "<p>" + esc(msg) + "</p>");
            default:
                return text;
        }
    }

    public static class Refusal extends RuntimeException {
        final Answer answer;

        Refusal(Answer answer) {
            super(answer.msg, null, false, false);
            this.answer = answer;
        }
    }
}
