/*
 * Stand-in for the app's own servers (main API, auth API, image host, H5 pages); part of the
 * loopback test server in stubs/server. Not the real service.
 */
package cn.lanlarex.stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * A community's Wi-Fi captive portal (WifiHomeManager, WifiAuthActivity; the app's portalHost set
 * to this server). Until a member has signed in, the connection test is answered with a redirect
 * to the portal's login page; the login page (with appUserName) answers a WifiAuth with the login
 * form; posting the form with a known member's mobile signs the phone in, after which the test
 * answers "success". Answers are the portal's own (no envelope).
 */
final class PortalApi {

    private PortalApi() {
    }

    static void register(Router r) {
        r.get("amcloud/rest/connection/test", c -> {
            if (!c.db.t("portalSessions").all().isEmpty()) return json("\"success\"");
            c.outHeaders.put("Location", c.server.baseUrl() + "portal/login?ssid=WX_Example&ip=10.0.0.2");
            return json("");
        });
        r.get("portal/login", c -> {
            if (!c.db.t("portalSessions").all().isEmpty()) return json(J.obj("state", 0, "message", "online").toString());
            JsonObject params = J.obj("cmd", "authenticate", "handlerId", "portal-1", "loginName", c.p("appUserName", ""),
                    "password", "", "account", c.p("appUserName", ""));
            return json(J.obj("state", 1, "message", "", "loginForm",
                    J.obj("action", c.server.baseUrl() + "portal/auth", "params", params)).toString());
        });
        r.post("portal/auth", c -> {
            String mobile = c.p("loginName", "");
            if (c.db.t("users").first(u -> mobile.equals(J.s(u, "mobile"))) == null) {
                return json(J.obj("data", "Unknown account").toString());
            }
            c.db.t("portalSessions").insert(J.obj("mobile", mobile, "time", System.currentTimeMillis()));
            return new Raw("<html><body>online</body></html>".getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
    }

    private static Raw json(String text) {
        return new Raw(text.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }
}
