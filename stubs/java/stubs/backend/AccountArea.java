/*
 * Part of the replacement of the estate's backend, for running the app here: sessions, login,
 * SMS codes, registration, passwords, the bound mobile and family-member accounts.
 * An SMS code is not sent anywhere: it is kept in the list "sms_codes" {mobile, op, code}.
 */
package stubs.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.ApiUrls;

import java.security.SecureRandom;
import java.util.UUID;

import static stubs.backend.BackendServer.Kind.R;

/**
 * Registers the account endpoints on the server; each handler reads the request's fields and
 * refuses by throwing Answer.refuse. A code from issueCode replaces any earlier code for the same
 * mobile and op, and takeCode removes the record it matches, so only the latest code passes, and
 * only once. signIn puts a new token on the user record, which replaces the user's earlier
 * session, and builds the login data. The createAccountUrl handler copies the caller's house
 * binding to the new family account.
 */
class AccountArea {
    /** The op of getCodeUrl: register, login, forgotten password; and the code of a new mobile. */
    static final String REGISTER = "1", LOGIN = "2", FORGOT = "3", BIND_MOBILE = "4";

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer s) {
        s.on(ApiUrls.checkSessionUrl, R, req -> {
            req.user();
            return Answer.ok("");
        });
        s.on(ApiUrls.getCodeUrl, R, req -> {
            String mobile = req.p("account");
            String op = req.p("op");
            boolean known = s.find("users", "mobile", mobile) != null;
            if (!mobile.matches("^[0]?(1[0-9][0-9])\\d{8}$")) throw Answer.refuse("手机号码格式不正确");
            if (REGISTER.equals(op) && known) throw Answer.refuse("该手机号已注册");
            if ((LOGIN.equals(op) || FORGOT.equals(op)) && !known) throw Answer.refuse("该手机号未注册");
            if (!REGISTER.equals(op) && !LOGIN.equals(op) && !FORGOT.equals(op)) throw Answer.refuse("参数错误");
            issueCode(s, mobile, op);
            return Answer.ok("验证码已发送", "");
        });
        s.on(ApiUrls.loginUrl, R, req -> {
            String[] f = req.decrypt("param", 2);
            JSONObject user = s.find("users", "mobile", f[0]);
            if ("1".equals(req.p("op"))) {
                if (user == null || !takeCode(s, f[0], LOGIN, f[1])) throw Answer.refuse("验证码错误");
            } else if ("2".equals(req.p("op"))) {
                if (user == null || f[1].isEmpty() || !f[1].equals(user.getString("password"))) {
                    throw Answer.refuse("帐号或密码错误");
                }
            } else {
                throw Answer.refuse("参数错误");
            }
            return Answer.ok("登录成功", signIn(s, user));
        });
        s.on(ApiUrls.registerUrl, R, req -> {
            String[] f = req.decrypt("param", 3); // mobile|password|code
            if (s.find("users", "mobile", f[0]) != null) throw Answer.refuse("该手机号已注册");
            if (f[1].isEmpty()) throw Answer.refuse("密码不能为空");
            if (!takeCode(s, f[0], REGISTER, f[2])) throw Answer.refuse("验证码错误");
            return Answer.ok("注册成功", signIn(s, newUser(s, f[0], f[1], null)));
        });
        s.on(ApiUrls.findPasswordUrl, R, req -> {
            String[] f = req.decrypt("param", 3); // mobile|new password|code
            JSONObject user = s.find("users", "mobile", f[0]);
            if (user == null) throw Answer.refuse("该手机号未注册");
            if (f[1].isEmpty()) throw Answer.refuse("密码不能为空");
            if (!takeCode(s, f[0], FORGOT, f[2])) throw Answer.refuse("验证码错误");
            setPassword(user, f[1]);
            return Answer.ok("密码重置成功", "");
        });
        s.on(ApiUrls.setPasswordUrl, R, req -> {
            JSONObject user = req.user();
            String pwd = req.decrypt("pwd", 1)[0];
            if (pwd.isEmpty()) throw Answer.refuse("密码不能为空");
            setPassword(user, pwd);
            return Answer.ok("密码设置成功", "");
        });
        s.on(ApiUrls.modifyPasswordUrl, R, req -> {
            JSONObject user = req.user();
            String[] f = req.decrypt("param", 2); // old|new
            if (!f[0].equals(user.getString("password"))) throw Answer.refuse("旧密码不正确");
            if (f[1].isEmpty()) throw Answer.refuse("新密码不能为空");
            setPassword(user, f[1]);
            return Answer.ok("密码修改成功", "");
        });
        s.on(ApiUrls.getBindCodeUrl, R, req -> {
            JSONObject user = req.user();
            String[] f = req.decrypt("param", 2); // new mobile|login password
            checkNewMobile(s, user, f[0], f[1]);
            issueCode(s, f[0], BIND_MOBILE);
            return Answer.ok("验证码已发送", "");
        });
        s.on(ApiUrls.validateMobileUrl, R, req -> {
            JSONObject user = req.user();
            String[] f = req.decrypt("param", 3); // new mobile|login password|code
            checkNewMobile(s, user, f[0], f[1]);
            if (!takeCode(s, f[0], BIND_MOBILE, f[2])) throw Answer.refuse("验证码错误");
            user.put("mobile", f[0]);
            return Answer.ok("手机号修改成功", "");
        });
        s.on(ApiUrls.createAccountUrl, R, req -> {
            JSONObject user = req.user();
            String[] f = req.decrypt("param", 3); // corp row id|mobile|initial password
            JSONObject binding = s.find("bindings", "row_id", f[0]);
            if (binding == null || !user.getString("uid").equals(binding.getString("uid"))) {
                throw Answer.refuse("请先绑定房屋");
            }
            if (!f[1].matches("^[0]?(1[0-9][0-9])\\d{8}$")) throw Answer.refuse("手机号码格式不正确");
            if (s.find("users", "mobile", f[1]) != null) throw Answer.refuse("该手机号已注册");
            if (f[2].isEmpty()) throw Answer.refuse("请输入初始密码");
            JSONObject child = newUser(s, f[1], f[2], user.getString("uid"));
            JSONObject copy = (JSONObject) binding.clone();
            copy.put("row_id", s.nextId("bindings", "row_id"));
            copy.put("uid", child.getString("uid"));
            copy.put("is_select", "1");
            s.list("bindings").add(copy);
            return Answer.ok("生成家庭帐号成功", "");
        });
    }

    /** A new session for the user: the LoginEntity the app stores. */
    private static JSONObject signIn(BackendServer s, JSONObject user) {
        String token = "tk" + UUID.randomUUID().toString().replace("-", "");
        user.put("token", token);
        JSONObject login = new JSONObject(true);
        login.put("access_token", token);
        login.put("uid", user.getString("uid"));
        login.put("row_id", HomeArea.defaultRowId(s, user));
        login.put("set_pwd", user.getIntValue("set_pwd"));
        login.put("expire_time", String.valueOf(System.currentTimeMillis() / 1000 + 30 * 24 * 3600));
        JSONArray recommend = new JSONArray();
        for (JSONObject r : s.all("recommend_addr", "mobile", user.getString("mobile"))) {
            if ("0".equals(r.getString("is_deal"))) {
                JSONObject item = new JSONObject(true);
                item.put("oda_id", r.getString("oda_id"));
                item.put("is_deal", r.getString("is_deal"));
                item.put("address", r.getString("address"));
                recommend.add(item);
            }
        }
        login.put("recommend_addr", recommend);
        return login;
    }

    private static JSONObject newUser(BackendServer s, String mobile, String password, String parentUid) {
        JSONObject user = new JSONObject(true);
        user.put("uid", s.nextId("users", "uid"));
        user.put("mobile", mobile);
        user.put("password", password);
        user.put("set_pwd", 1);
        user.put("nickname", mobile.substring(mobile.length() - 4));
        user.put("img", "");
        user.put("gender", "2");
        user.put("birthday", "");
        user.put("profession", "");
        user.put("interest", "");
        user.put("push_open", "Y");
        if (parentUid != null) user.put("parent_uid", parentUid);
        s.list("users").add(user);
        return user;
    }

    private static void setPassword(JSONObject user, String password) {
        user.put("password", password);
        user.put("set_pwd", 1);
    }

    private static void checkNewMobile(BackendServer s, JSONObject user, String mobile, String password) {
        if (!password.equals(user.getString("password"))) throw Answer.refuse("登录密码不正确");
        if (!mobile.matches("^[0]?(1[0-9][0-9])\\d{8}$")) throw Answer.refuse("手机号码格式不正确");
        if (s.find("users", "mobile", mobile) != null) throw Answer.refuse("该手机号已被使用");
    }

    private static void issueCode(BackendServer s, String mobile, String op) {
        s.list("sms_codes").removeIf(c -> mobile.equals(((JSONObject) c).getString("mobile"))
                && op.equals(((JSONObject) c).getString("op")));
        JSONObject code = new JSONObject(true);
        code.put("mobile", mobile);
        code.put("op", op);
        code.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
        s.list("sms_codes").add(code);
    }

    /** True, and the code used up, when it is the one last sent to that mobile for that purpose. */
    private static boolean takeCode(BackendServer s, String mobile, String op, String code) {
        return !code.isEmpty() && s.list("sms_codes").removeIf(c -> mobile.equals(((JSONObject) c).getString("mobile"))
                && op.equals(((JSONObject) c).getString("op")) && code.equals(((JSONObject) c).getString("code")));
    }
}
