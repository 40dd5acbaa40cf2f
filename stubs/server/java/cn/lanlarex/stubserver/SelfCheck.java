/*
 * Stand-in for the app's own servers (main API, auth API, image host, H5 pages); part of the
 * loopback test server in stubs/server. Not the real service.
 */
package cn.lanlarex.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * "--self-check": walks the main jobs over HTTP the way the app sends them (form bodies, the wuid
 * and cart cookies, the common parameters) and prints one line per step. Not a test suite; a
 * quick proof that the server starts and answers.
 */
final class SelfCheck {

    private final StubServer server;
    private String wuid = "";
    private String cart = "";
    private int failures;

    private SelfCheck(StubServer server) {
        this.server = server;
    }

    static int run(StubServer server) throws Exception {
        SelfCheck s = new SelfCheck(server);
        s.walk();
        System.out.println(s.failures == 0 ? "SELF-CHECK OK" : "SELF-CHECK FAILED: " + s.failures);
        return s.failures;
    }

    private void walk() throws Exception {
        String tomorrow = J.fmt("yyyy-MM-dd", System.currentTimeMillis() + 24 * 3600 * 1000L);
        // start path
        check("openScreenList", call("GET", "init/openScreenList", p()), d -> d.getAsJsonObject().getAsJsonArray("list").size() == 1);
        check("offline permissions need login", raw("GET", "reformer/getOfflinePermissions", p("uid", "13800000001")), b -> code(b) == -2);
        check("share whitelist", call("GET", "init/thirdShareWebsiteList", p()), d -> d.getAsJsonArray().size() == 2);
        check("quotation version", call("GET", "init/appQuotationVersionNo", p()), d -> d.getAsJsonObject().get("versionNo").getAsInt() == 3);
        check("mini programs as text", call("GET", "index/miniPrograms", p()), d -> d.getAsString().startsWith("["));
        check("areas", call("GET", "workstage/getAllLocationsMap", p()), d -> d.getAsJsonObject().has("city_list"));
        check("update page", call("GET", "android.html", p("version", "0_9_0")), d -> d.getAsJsonObject().get("needRemind").getAsInt() == 1);
        check("unknown path", raw("GET", "no/such/path", p()), b -> code(b) == 404);
        // sign in with an SMS code the server issued
        check("send code", call("POST", "auth/login/sendMessageCode", p("nationalCode", "86", "mobile", "13900000077", "type", "0")), d -> true);
        String code = server.lastSmsCode("13900000077");
        check("wrong code", raw("POST", "auth/login/logOrReg", p("nationalCode", "86", "mobile", "13900000077", "snsCode", "xxxx")), b -> code(b) == 7);
        check("register by code", call("POST", "auth/login/logOrReg", p("nationalCode", "86", "mobile", "13900000077", "snsCode", code)),
                d -> d.getAsJsonObject().get("isNewUser").getAsInt() == 1 && !wuid.isEmpty());
        check("first post gives a coupon and its points", raw("POST", "aggregation/app/sns/v2/news/fresh", p("infoType", "1", "content", "Hi all")),
                b -> b.getAsJsonObject("data").get("isCouponShow").getAsInt() == 1 && b.getAsJsonObject("task").get("rewardPoint").getAsInt() == 10);
        check("password login", call("POST", "auth/passport/formlogin", p("mobile", "13800000001", "password", "pass1234", "nationalCode", "86")),
                d -> d.getAsJsonObject().get("userId").getAsInt() == 1);
        check("wrong password", raw("POST", "auth/passport/formlogin", p("mobile", "13800000002", "password", "nope", "nationalCode", "86")),
                b -> code(b) == 1);
        check("user centre", call("GET", "user/ucenter", p()), d -> "Alex Morgan".equals(d.getAsJsonObject().get("realname").getAsString())
                && d.getAsJsonObject().getAsJsonArray("companyList").size() == 1);
        check("profile edit", call("POST", "aggregation/app/user/ucenter", p("nickname", "Lex", "sex", "1")),
                d -> "Lex".equals(d.getAsJsonObject().get("nickname").getAsString()));
        check("door permissions", call("GET", "reformer/getOfflinePermissions", p("uid", "13800000001", "sIndex", "0", "limit", "100")),
                d -> d.getAsJsonObject().getAsJsonArray("permissions").size() == 2);
        check("daily points", call("POST", "gateway/task/task/v1/event", p("userId", "1", "taskCode", "10010")),
                d -> d.getAsJsonObject().get("rewardPoint").getAsInt() == 5);
        check("daily points once", call("POST", "gateway/task/task/v1/event", p("userId", "1", "taskCode", "10010")),
                d -> d.getAsJsonObject().get("rewardPoint").getAsInt() == 0);
        // meeting room
        check("workstages", call("GET", "workstage/list", p("currentLongitude", "121.5", "currentLatitude", "31.2", "orderByDistance", "1", "pageSize", "1")),
                d -> d.getAsJsonObject().getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsInt() == 2);
        check("room list", call("GET", "rentMeetingRoom/getMeetingRoomList", p("meetingRoomDate", tomorrow, "plantId", "1")),
                d -> d.getAsJsonArray().size() == 3);
        JsonObject reserve = call("GET", "rentMeetingRoom/v3/reserve", p("meetingRoomId", "1", "startTime", "9:00", "endTime", "11:00",
                "selectDate", tomorrow, "plantId", "1")).getAsJsonObject();
        check("reserve 2 h", reserve, d -> d.getAsJsonObject().get("totalPrice").getAsBigDecimal().compareTo(new java.math.BigDecimal("160")) == 0);
        String start = reserve.get("startTime").getAsString();
        String end = reserve.get("endTime").getAsString();
        check("amount with coupon", call("GET", "rentMeetingRoom/computeAmount", p("meetingRoomId", "1", "startTime", start, "endTime", end,
                "plantId", "1", "payType", "1", "couponCodes", "MEET20-0001")),
                d -> d.getAsJsonObject().get("orderAmt").getAsBigDecimal().compareTo(new java.math.BigDecimal("140")) == 0);
        JsonObject order = call("GET", "rentMeetingRoom/creatOrderAndPay", p("meetingRoomId", "1", "startTime", start, "endTime", end,
                "plantId", "1", "payType", "1", "payWay", "3", "couponCodes", "MEET20-0001", "meetingTheme", "Planning")).getAsJsonObject();
        check("order created unpaid", order, d -> d.getAsJsonObject().get("orderStatus").getAsInt() == 0);
        String orderId = order.get("orderId").getAsString();
        check("slot now taken", raw("GET", "rentMeetingRoom/v3/reserve", p("meetingRoomId", "1", "startTime", "10:00", "endTime", "10:30",
                "selectDate", tomorrow, "plantId", "1")), b -> code(b) == 400);
        check("coupon now used", raw("GET", "rentMeetingRoom/computeAmount", p("meetingRoomId", "1", "startTime", tomorrow + " 12:00",
                "endTime", tomorrow + " 13:00", "plantId", "1", "couponCodes", "MEET20-0001")), b -> code(b) == 1);
        check("prepay string", call("GET", "pay/meetingPayment", p("orderId", orderId, "payWay", "3")), d -> d.getAsString().contains("payNumber"));
        check("still unpaid", call("GET", "rentMeetingRoom/rentOrderDetail", p("orderId", orderId)),
                d -> d.getAsJsonObject().get("orderStatus").getAsInt() == 0);
        check("marked paid", server.markOrderPaid(orderId));
        check("paid", call("GET", "rentMeetingRoom/rentOrderDetail", p("orderId", orderId)),
                d -> d.getAsJsonObject().get("orderStatus").getAsInt() == 1);
        // hot desk
        JsonObject desk = call("GET", "rentPay/pay", p("stationId", "1", "date", tomorrow, "count", "2", "payType", "1", "payWay", "1",
                "couponCodes", "DESK10-0001")).getAsJsonObject();
        check("desk order", desk, d -> d.getAsJsonObject().get("payAmount").getAsBigDecimal().compareTo(new java.math.BigDecimal("126")) == 0);
        check("one unpaid desk order per day", raw("GET", "rentPay/pay", p("stationId", "1", "date", tomorrow, "count", "1")), b -> code(b) == 4);
        check("desks left", call("GET", "rentSation/getStationList", p("date", tomorrow, "cityCode", "110100")),
                d -> d.getAsJsonArray().get(0).getAsJsonObject().get("count").getAsInt() == 8);
        // shop
        cart = "11_2-21_1";
        check("cart", call("GET", "cart/getCart", p()), d -> d.getAsJsonObject().getAsJsonArray("cartList").size() == 2);
        check("confirm", call("GET", "cart/v2/sureCart", p()),
                d -> d.getAsJsonObject().get("totalPrice").getAsBigDecimal().compareTo(new java.math.BigDecimal("326")) == 0);
        JsonObject shop = call("GET", "seckill/goods/v2/submitOrder", p("addressId", "1", "payWay", "1", "couponCode", "SHOP15-0001",
                "chanel", "3", "isWorkstage", "0")).getAsJsonObject();
        check("shop order", shop, d -> d.getAsJsonObject().get("payAmount").getAsBigDecimal().compareTo(new java.math.BigDecimal("311")) == 0);
        check("shop paid", server.markOrderPaid(shop.get("payNumber").getAsString()));
        check("order summary", call("GET", "productOrder/getOrderSummary", p()),
                d -> d.getAsJsonArray().get(1).getAsJsonObject().get("num").getAsInt() == 1);
        // coupons, companies, feed, groups, notices
        check("redeem code", call("GET", "coupon/bindingCoupon", p("couponNo", "MEET20-GIFT")),
                d -> d.getAsJsonObject().get("bindingRst").getAsInt() == 0);
        check("my coupons", call("GET", "coupon/personalList", p("flag", "1", "currentPageNo", "1", "pageSize", "10")),
                d -> d.getAsJsonObject().getAsJsonArray("result").size() >= 1);
        check("my companies", call("GET", "company/companyList", p()), d -> d.getAsJsonArray().size() == 1);
        JsonObject post = call("POST", "aggregation/app/sns/v2/news/fresh", p("infoType", "1", "content", "Hello hub", "userids", "2")).getAsJsonObject();
        check("post (not the first one)", post, d -> d.getAsJsonObject().get("isCouponShow").getAsInt() == 0);
        check("reply", call("POST", "aggregation/app/sns/comment", p("postId", post.get("id").getAsString(), "content", "First!")), d -> true);
        check("feed", call("GET", "sns/v2/news", p("type", "1", "currentPageNo", "1", "pageSize", "10")),
                d -> d.getAsJsonObject().getAsJsonArray("result").size() >= 4);
        check("groups", call("GET", "sns/groupList", p("currentPageNo", "1")), d -> d.getAsJsonObject().getAsJsonArray("result").size() == 4);
        check("my groups flagged", call("GET", "sns/groupList", p("currentPageNo", "1")),
                d -> d.getAsJsonObject().getAsJsonArray("result").get(1).getAsJsonObject().get("flag").getAsInt() == 1);
        check("job labels and units", call("GET", "sns/postLabel", p("infoType", "4")),
                d -> d.getAsJsonObject().getAsJsonArray("companyLabel").size() == 3 && d.getAsJsonObject().getAsJsonArray("infoUnit").size() == 2);
        check("banner as an ad", call("GET", "feed/getFeedBannerList", p()),
                d -> !d.getAsJsonArray().get(0).getAsJsonObject().get("content").getAsString().isEmpty());
        call("POST", "auth/passport/formlogin", p("mobile", "13800000002", "password", "pass1234", "nationalCode", "86"));
        check("mention counted", call("GET", "v4/notice/message/index", p()), d -> d.getAsJsonObject().get("at").getAsInt() == 1);
        check("notices", call("GET", "v4/notice/list", p("currentPageNo", "1")), d -> d.getAsJsonObject().getAsJsonArray("result").size() >= 1);
        check("booking home page", page("indexPage1"), b -> b.contains("androidJsInterface") && b.contains("Garden Hub"));
    }

    // ------------------------------------------------------------------------------------------

    interface Test<T> {
        boolean ok(T value) throws Exception;
    }

    private static Map<String, String> p(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("source", "app");
        m.put("channel", "3");
        m.put("version", "2_0_0");
        m.put("lang", "en");
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private static int code(JsonObject body) {
        return body.get("retCode").getAsInt();
    }

    private <T> void check(String step, T value, Test<T> test) {
        boolean ok;
        try {
            ok = value != null && test.ok(value);
        } catch (Exception e) {
            ok = false;
        }
        if (!ok) failures++;
        System.out.println((ok ? "ok   " : "FAIL ") + step + (ok ? "" : "  <- " + value));
    }

    private void check(String step, boolean value) {
        check(step, value, v -> v);
    }

    private JsonElement call(String method, String path, Map<String, String> params) throws Exception {
        JsonObject body = raw(method, path, params);
        if (code(body) != 0) {
            System.out.println("     " + path + " answered " + body);
            return null;
        }
        return body.has("data") ? body.get("data") : new JsonObject();
    }

    private JsonObject raw(String method, String path, Map<String, String> params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        String url = server.baseUrl() + path + ("GET".equals(method) ? "?" + form : "");
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        con.setRequestMethod(method);
        con.setRequestProperty("Cookie", "wuid=" + wuid + (cart.isEmpty() ? "" : ";cart=" + cart));
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        con.setRequestProperty("Accept", "application/json");
        if (!"GET".equals(method)) {
            con.setDoOutput(true);
            try (OutputStream os = con.getOutputStream()) {
                os.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        String text = read(con);
        String setCookie = con.getHeaderField("Set-Cookie");
        if (setCookie != null && setCookie.startsWith("wuid=")) wuid = setCookie.substring(5, setCookie.indexOf(';'));
        String newCart = con.getHeaderField("cart");
        if (newCart != null) cart = newCart;
        return J.parse(text).getAsJsonObject();
    }

    private String page(String path) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        con.setRequestProperty("Accept", "text/html");
        con.setRequestProperty("Cookie", "wuid=" + wuid);
        return read(con);
    }

    private static String read(HttpURLConnection con) throws Exception {
        InputStream in = con.getResponseCode() >= 400 ? con.getErrorStream() : con.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            in.close();
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
