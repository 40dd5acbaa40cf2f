/*
 * Stand-in for the app's own servers (main API, auth API, image host, H5 pages); part of the
 * loopback test server in stubs/server. Not the real service.
 */
package cn.lanlarex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The auth API (LoginApi, reached under authBaseUrl = base + "auth/"): a plain sign-in stand-in.
 * A phone number signs in with its password, or with an SMS code that this server issued (read by
 * tests through StubServer.lastSmsCode). A session is the "wuid" cookie, which the app's
 * GetCookiesInterceptor stores from Set-Cookie and sends back on every request.
 * <p>
 * Codes the app checks: formlogin 1 = wrong password, 6 = number not registered; code checks
 * 6 = too many wrong codes, 7 = show the server's message.
 */
final class AuthApi {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long CODE_VALID_MS = 10 * 60 * 1000L;
    private static final long RESEND_AFTER_MS = 60 * 1000L;
    private static final int MAX_WRONG = 5;

    private AuthApi() {
    }

    static String key(String nationalCode, String mobile) {
        return (nationalCode == null || nationalCode.isEmpty() ? "86" : nationalCode) + "|" + mobile;
    }

    static void register(Router r) {
        r.post("passport/formlogin", AuthApi::passwordLogin);
        r.post("login/sendMessageCode", AuthApi::sendCode);
        r.post("passport/sendSmsVoCode", AuthApi::sendCode);
        r.post("login/checkValidCode", c -> {
            checkCode(c.db, c.p("nationalCode"), c.need("mobile"), c.need("snsCode"), c.i("type", -1));
            // The checked code's token (the withdrawal account binding sends it back as checkToken).
            String token = Long.toHexString(RANDOM.nextLong());
            c.db.verified.put("token|" + token, System.currentTimeMillis());
            return token;
        });
        r.post("login/logOrReg", AuthApi::codeLogin);
        r.post("login/changePassword", AuthApi::setPassword);
        r.post("login/resetPassword", AuthApi::changePassword);
        r.get("passport/getNationalCodes", c -> nationalCodes(c.db));
        r.get("passport/logout", c -> {
            String token = c.cookies.get("wuid");
            if (token != null) c.db.sessions.remove(token);
            return null;
        });
    }

    static JsonObject userByMobile(Store db, String nationalCode, String mobile) {
        String nc = nationalCode == null || nationalCode.isEmpty() ? "86" : nationalCode;
        return db.t("users").first(u -> mobile.equals(J.s(u, "mobile")) && nc.equals(J.s(u, "nationalCode", "86"))
                && !J.b(u, "cancelled"));
    }

    private static Object passwordLogin(Call c) {
        String mobile = c.need("mobile");
        JsonObject u = userByMobile(c.db, c.p("nationalCode"), mobile);
        if (u == null) throw new ApiError(6, "This number is not registered");
        if (!J.has(u, "password") || !J.s(u, "password").equals(c.p("password"))) {
            throw new ApiError(1, "Wrong password");
        }
        return openSession(c, u, false);
    }

    private static Object codeLogin(Call c) {
        String nc = c.p("nationalCode", "86");
        String mobile = c.need("mobile");
        checkCode(c.db, nc, mobile, c.need("snsCode"), 0);
        JsonObject u = userByMobile(c.db, nc, mobile);
        boolean created = false;
        if (u == null) {
            u = c.db.t("users").insert(J.obj("mobile", mobile, "nationalCode", nc, "realname", "",
                    "nickname", "User " + mobile.substring(Math.max(0, mobile.length() - 4)), "sex", 0, "complete", 0,
                    "type", 1, "totalIntegral", 0, "createAt", System.currentTimeMillis()));
            created = true;
        }
        u.addProperty("mobileModel", c.p("mobileModel", ""));
        u.addProperty("osVersion", c.p("osVersion", ""));
        c.db.smsCodes.remove(key(nc, mobile));
        return openSession(c, u, created);
    }

    private static JsonObject openSession(Call c, JsonObject u, boolean created) {
        String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(System.nanoTime());
        c.db.sessions.put(token, J.i(u, "id"));
        c.setCookie("wuid", token);
        return J.obj("userId", J.i(u, "id"), "token", token, "complete", J.i(u, "complete"), "isNewUser", created ? 1 : 0);
    }

    /**
     * Issues a 4-digit code for (nationalCode, mobile, type): 0 sign in / register, 1 change
     * password, 2 forgotten password, 3 close the account. Types 1–3 need a registered number. A new
     * code for the same number is refused within a minute of the last one.
     */
    private static Object sendCode(Call c) {
        String nc = c.p("nationalCode", "86");
        String mobile = c.need("mobile");
        int type = c.i("type", 0);
        if (!mobile.matches("\\d{5,15}")) throw new ApiError(7, "Please enter a valid phone number");
        if (type != 0 && userByMobile(c.db, nc, mobile) == null) throw new ApiError(6, "This number is not registered");
        Store.SmsCode last = c.db.smsCodes.get(key(nc, mobile));
        long now = System.currentTimeMillis();
        if (last != null && now - last.issuedAt < RESEND_AFTER_MS) {
            throw new ApiError(7, "Please wait " + ((RESEND_AFTER_MS - (now - last.issuedAt)) / 1000 + 1) + " s before asking for a new code");
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        c.db.smsCodes.put(key(nc, mobile), new Store.SmsCode(code, type, now));
        return J.obj("sent", true, "validSeconds", CODE_VALID_MS / 1000);
    }

    /**
     * Checks a code the server issued (type -1 accepts any type). Wrong codes count; the fifth
     * wrong one voids the code (error 6); a wrong or expired code is error 7.
     */
    static void checkCode(Store db, String nationalCode, String mobile, String code, int type) {
        Store.SmsCode issued = db.smsCodes.get(key(nationalCode, mobile));
        if (issued == null || System.currentTimeMillis() - issued.issuedAt > CODE_VALID_MS) {
            throw new ApiError(7, "The code has expired, please ask for a new one");
        }
        if (type >= 0 && issued.type != type) {
            throw new ApiError(7, "This code was sent for something else, please ask for a new one");
        }
        if (!issued.code.equals(code == null ? "" : code.trim())) {
            issued.wrongTries++;
            if (issued.wrongTries >= MAX_WRONG) {
                db.smsCodes.remove(key(nationalCode, mobile));
                throw new ApiError(6, "Too many wrong codes");
            }
            throw new ApiError(7, "The code is wrong");
        }
        db.verified.put(key(nationalCode, mobile) + "|" + issued.type, System.currentTimeMillis());
    }

    /**
     * Sets a password (after sign-up, or after a checked code for type 1/2): the signed-in user
     * with this number, or a number whose code of this type was checked in the last ten minutes.
     */
    private static Object setPassword(Call c) {
        String nc = c.p("nationalCode", "86");
        String mobile = c.need("mobile");
        String password = c.need("password");
        int type = c.i("type", 0);
        JsonObject me = c.user();
        JsonObject u = userByMobile(c.db, nc, mobile);
        if (u == null) throw new ApiError(6, "This number is not registered");
        Long checked = c.db.verified.get(key(nc, mobile) + "|" + type);
        boolean allowed = (me != null && J.i(me, "id") == J.i(u, "id"))
                || (checked != null && System.currentTimeMillis() - checked < CODE_VALID_MS);
        if (!allowed) throw new ApiError(7, "Please verify your phone number first");
        validPassword(password);
        u.addProperty("password", password);
        c.db.verified.remove(key(nc, mobile) + "|" + type);
        return null;
    }

    /** Changes the signed-in user's password, checking the old one (error 1 when it is wrong). */
    private static Object changePassword(Call c) {
        JsonObject u = c.needUser();
        String old = c.p("oldPassword", "");
        if (J.has(u, "password") && !J.s(u, "password").equals(old)) throw new ApiError(1, "The old password is wrong");
        String password = c.need("password");
        validPassword(password);
        u.addProperty("password", password);
        return null;
    }

    private static void validPassword(String password) {
        if (password.length() < 6 || password.length() > 20 || password.contains(" ")) {
            throw new ApiError(7, "A password has 6 to 20 characters and no spaces");
        }
    }

    /** The calling codes grouped by their sort letter, as ChooseCountryVo. */
    private static JsonArray nationalCodes(Store db) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        List<JsonObject> all = db.t("nationalCodes").all();
        all.sort((a, b) -> J.s(a, "sorted", "").compareTo(J.s(b, "sorted", "")));
        for (JsonObject n : all) {
            JsonObject item = J.copy(n);
            item.remove("id");
            groups.computeIfAbsent(J.s(n, "sorted", "#"), k -> new JsonArray()).add(item);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            out.add(J.obj("sorted", e.getKey(), "nationalCodeList", e.getValue()));
        }
        return out;
    }
}
