/*
 * Stand-in for the app's own servers (main API, auth API, image host, H5 pages); part of the
 * loopback test server in stubs/server. Not the real service.
 */
package cn.lanlarex.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

/**
 * The H5 pages the app opens in WebActivity/WebFragment (UrlConfig / UrlConstants addresses):
 * plain pages that show what the server holds and call the app's JS bridge
 * (window.androidJsInterface: navigateTo, productDetail, wakeSkuPop, toCart, toOrderList,
 * payment, showMessage, selectCompany, share ...) with the JSON strings it parses. Pages read the
 * signed-in user from the wuid cookie the app sets for its web pages.
 */
final class WebPages {

    private WebPages() {
    }

    static void register(Router r) {
        VipOrders.register(r);
        r.get("indexPage1", WebPages::bookingHome);
        r.get("indexPage2", WebPages::bookingHome);
        r.get("reserve/index", WebPages::bookingHome);
        r.get("workstage/toWorkstageList", WebPages::workstages);
        r.get("workstage/toNearby", WebPages::nearby);
        r.get("leaseWorkStage/rentIndex", WebPages::workstages);
        r.get("leaseWorkStage/v3/index", WebPages::workstages);
        r.get("leaseWorkStage/workStageDetail_2", WebPages::workstage);
        r.get("leaseWorkStage/workStageDetail", WebPages::workstage);
        r.get("leaseWorkStage/workStageComments", c -> page(c, "Reviews", "<p>No reviews yet for this hub.</p>"));
        r.get("mall", WebPages::mall);
        r.get("mall/productlist", WebPages::mall);
        r.get("productIndex/getIndex", WebPages::mall);
        r.get("product/getProduct", WebPages::product);
        r.get("product/getSubgectList", WebPages::mall);
        r.get("ugift/index", WebPages::shopOrders);
        r.get("v2/vipMember", WebPages::membership);
        r.get("member/vip", WebPages::membership);
        r.get("member/success", c -> {
            JsonObject u = c.user();
            long end = u == null ? 0 : VipOrders.memberEnd(c.db, J.i(u, "id"));
            return page(c, "Membership", end > System.currentTimeMillis()
                    ? "<p id='member-state'>You are a member until " + J.fmt("yyyy-MM-dd", end) + ".</p>"
                    : "<p id='member-state'>Your payment has not been confirmed yet.</p>");
        });
        r.get("v2/vipMember/orderList", c -> {
            JsonObject u = c.user();
            if (u == null) return loginPage(c);
            StringBuilder sb = new StringBuilder("<ul>");
            for (JsonObject o : c.db.t("vipOrders").where(o -> J.i(o, "userId") == J.i(u, "id"))) {
                sb.append("<li>").append(J.esc(J.s(o, "orderNo"))).append(" · ").append(money(c, J.dec(o, "payAmount")))
                        .append(" · ").append(J.i(o, "orderStatus") == 1 ? "paid" : "waiting for payment").append("</li>");
            }
            return page(c, "Membership orders", sb.append("</ul>").toString());
        });
        r.get("companyPortrait/portrait", WebPages::company);
        r.get("company/companyAccount", WebPages::companyAccount);
        r.get("company/success", c -> page(c, "Done", "<p>Your company request was received.</p>"
                + button("Back to my companies", "navigateTo", "{\"url\":\"lanlarex://myCompanyList\"}")));
        r.on("feedback/create", WebPages::feedback);
        r.post("feedback/save", c -> {
            JsonObject u = c.needUser();
            String text = c.p("content", "").trim();
            if (text.isEmpty()) throw new ApiError(400, "Write your feedback first");
            JsonObject f = c.db.t("feedback").insert(J.obj("userId", J.i(u, "id"), "content", text, "type", c.i("type", 1),
                    "createTime", System.currentTimeMillis()));
            return J.obj("id", J.i(f, "id"));
        });
        r.get("workstageVisit/create", WebPages::visitForm);
        r.get("workstageVisit/visitIndex", WebPages::visitForm);
        r.get("user/userDetail", WebPages::profile);
        r.get("activity/getactivitylistpage", WebPages::events);
        r.get("activity/v3/index", WebPages::events);
        r.get("activity/h5Detail", WebPages::event);
        r.get("medal/share", WebPages::medal);
        r.get("activity/myActivityPage", WebPages::events);
        // These two addresses are both pages (UrlConstants) and API calls (ActivityTicketApi).
        r.get("activityTicketsApp/getList", c -> {
            if (!wantsHtml(c)) {
                JsonObject u = c.needUser();
                int status = c.i("searchStatus", -1);
                java.util.List<JsonElement> out = new java.util.ArrayList<>();
                for (JsonObject o : c.db.t("ticketOrders").where(o -> J.i(o, "userId") == J.i(u, "id"))) {
                    if (status < 0 || ExtraApi.ticketListStatus(c.db, o) == status) {
                        out.add(ExtraApi.ticketVo(c.db, o));
                    }
                }
                return UserApi.page(out, c);
            }
            return events(c);
        });
        r.get("activityTicketsApp/cancel", c -> {
            if (!wantsHtml(c)) {
                JsonObject u = c.needUser();
                JsonObject o = RentApi.findOrder(c.db.t("ticketOrders"), c.need("activityEnrollId"));
                if (o == null || J.i(o, "userId") != J.i(u, "id")) throw ApiError.notFound("Ticket");
                int s = ExtraApi.ticketStatus(c.db, o);
                if (s != 0 && s != 1) throw new ApiError(400, "This ticket can no longer be cancelled");
                o.addProperty("orderStatus", 4);
                o.addProperty("cancelTime", System.currentTimeMillis());
                return J.obj("orderStatus", 4, "refund", s == 1 ? J.dec(o, "payAmount") : BigDecimal.ZERO);
            }
            return info(c, "activityTicketsApp/cancel");
        });
        r.get("saleLeader/index", WebPages::sales);
        r.get("news/detail", c -> {
            JsonObject n = c.db.t("news").get(c.i("id", 0));
            if (n == null) return page(c, "News", "<p>Not found.</p>");
            return page(c, J.s(n, "title"), "<p>" + J.esc(J.s(n, "content")) + "</p>");
        });
        for (String path : new String[]{"facilitator/index", "service", "leaseContract/contractPreview", "leaseRefund/getAgreement",
                "v2/clause", "placeOrder/placeList", "workstageVisit/detail",
                "workstageVisit/bookingDetail", "companyVideo/videoListPage", "v2/classroom/index",
                "v2/sweepCode/list", "qrcode/list", "alipayAuth/zhimaAuth", "alipayAuth/success", "wifi/succeedPage",
                "wifi/errorPage", "market/index", "market/list", "ireporter/index", "giftCard/index", "member/rights"}) {
            r.get(path, c -> info(c, path));
        }
    }

    // ---------------------------------------------------------------- page frame

    private static final String SCRIPT = "<script>\n"
            + "function bridge(name, data){var s=JSON.stringify(data||{});"
            + "var b=window.androidJsInterface;if(b&&b[name]){b[name](s);return true;}"
            + "var l=document.getElementById('bridge-log');if(l){l.textContent='bridge '+name+' '+s;}return false;}\n"
            + "function api(path, params, done){var q=[];for(var k in params){q.push(encodeURIComponent(k)+'='+encodeURIComponent(params[k]));}"
            + "var x=new XMLHttpRequest();x.open('GET', BASE+path+(q.length?'?'+q.join('&'):''));x.withCredentials=true;"
            + "x.onload=function(){var r={};try{r=JSON.parse(x.responseText);}catch(e){}"
            + "if(r.retCode===0){done(r.data);}else if(r.retCode===-2){bridge('navigateTo',{url:'lanlarex://login'});}"
            + "else{bridge('showMessage',{message:r.retMsg||'Failed'});}};x.send();}\n"
            + "</script>\n";

    private static Html page(Call c, String title, String body) {
        return new Html("<!DOCTYPE html><html><head><meta charset='utf-8'>"
                + "<meta name='viewport' content='width=device-width,initial-scale=1'>"
                + "<title>" + J.esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;color:#222}li{margin:8px 0}"
                + "button{margin:4px 4px 4px 0;padding:6px 12px}.card{border:1px solid #ddd;border-radius:6px;padding:10px;margin:10px 0}"
                + ".muted{color:#888;font-size:13px}</style>"
                + "<script>var BASE='" + c.server.baseUrl() + "';</script>" + SCRIPT
                + "</head><body><h2>" + J.esc(title) + "</h2>" + body
                + "<p id='bridge-log' class='muted'></p></body></html>");
    }

    private static String button(String label, String method, String json) {
        return "<button onclick='bridge(\"" + method + "\"," + json.replace("'", "&#39;") + ")'>" + J.esc(label) + "</button>";
    }

    /** A WebView asks for text/html; the app's API client sends no such Accept header. */
    static boolean wantsHtml(Call c) {
        String accept = c.headers.getOrDefault("accept", "");
        return accept.contains("text/html") && !accept.contains("application/json");
    }

    private static String money(Call c, BigDecimal v) {
        return J.esc(J.s(J.o(c.db.config, "currency"), "sign", "")) + J.money(v).toPlainString();
    }

    private static Html loginPage(Call c) {
        return page(c, "Please log in", "<p>Log in to see this page.</p>" + button("Log in", "navigateTo", "{\"url\":\"lanlarex://login\"}"));
    }

    static String notFound(String path) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><title>Not found</title></head><body><h2>Page not found</h2><p>"
                + J.esc(path) + "</p></body></html>";
    }

    // ---------------------------------------------------------------- pages

    private static Object bookingHome(Call c) {
        JsonObject u = c.user();
        StringBuilder sb = new StringBuilder();
        sb.append(u == null ? "<p>Welcome! " + button("Log in", "navigateTo", "{\"url\":\"lanlarex://login\"}") + "</p>"
                : "<p>Hello " + J.esc(J.s(u, "realname", J.s(u, "nickname", ""))) + "</p>");
        sb.append(button("Book a meeting room", "navigateTo", "{\"url\":\"lanlarex://meetingRoom\"}"));
        sb.append(button("Book a hot desk", "navigateTo", "{\"url\":\"lanlarex://bookingStation\"}"));
        sb.append(button("My orders", "toOrderList", "{\"toMain\":0,\"toChild\":0,\"closeType\":0}"));
        String cid = c.p("cid", "");
        for (JsonObject w : c.db.t("workstages").all()) {
            if (!cid.isEmpty() && !cid.equals(String.valueOf(J.i(w, "id"))) && !cid.equals(J.s(w, "cityCode"))) continue;
            int id = J.i(w, "id");
            sb.append("<div class='card workstage' data-id='").append(id).append("'><b>").append(J.esc(J.s(w, "stageName"))).append("</b><br>")
                    .append("<span class='muted'>").append(J.esc(J.s(w, "address"))).append("</span><br>");
            List<JsonObject> rooms = c.db.t("meetingRooms").where(m -> J.i(m, "workstageId") == id);
            sb.append(rooms.size()).append(" meeting rooms");
            JsonObject station = c.db.t("stations").first(s -> J.i(s, "workstageId") == id);
            if (station != null) sb.append(" · hot desk ").append(money(c, J.dec(station, "price"))).append(" a day");
            sb.append("<br>").append(button("Rooms here", "navigateTo", "{\"url\":\"lanlarex://meetingRoom?workstageId=" + id + "\"}"))
                    .append("</div>");
        }
        return page(c, "Book a space", sb.toString());
    }

    private static Object workstages(Call c) {
        StringBuilder sb = new StringBuilder("<ul>");
        for (JsonObject w : c.db.t("workstages").all()) {
            sb.append("<li><a href='").append(c.server.baseUrl()).append("leaseWorkStage/workStageDetail_2?workStageId=")
                    .append(J.i(w, "id")).append("'>").append(J.esc(J.s(w, "stageName"))).append("</a> <span class='muted'>")
                    .append(J.esc(J.s(w, "cityName"))).append("</span></li>");
        }
        return page(c, "Our hubs", sb.append("</ul>").toString());
    }

    /**
     * The map's list button (WorkstageMapActivity): the hubs nearest the given position, nearest first, each
     * linking to its hub's page. Position 0,0 is no location fix yet, as for workstage/list: the hubs in their order.
     */
    private static Object nearby(Call c) {
        double lon = c.d("longitude", 0);
        double lat = c.d("latitude", 0);
        boolean located = lon != 0 || lat != 0;
        List<JsonObject> hubs = c.db.t("workstages").all();
        if (located) hubs.sort((a, b) -> Double.compare(RentApi.distance(a, lon, lat), RentApi.distance(b, lon, lat)));
        StringBuilder sb = new StringBuilder("<ul>");
        for (JsonObject w : hubs.subList(0, Math.min(10, hubs.size()))) {
            sb.append("<li class='workstage' data-id='").append(J.i(w, "id")).append("'><a href='").append(c.server.baseUrl())
                    .append("leaseWorkStage/workStageDetail_2?workStageId=").append(J.i(w, "id")).append("'>")
                    .append(J.esc(J.s(w, "stageName"))).append("</a> <span class='muted'>")
                    .append(located ? Math.round(RentApi.distance(w, lon, lat) * 10) / 10.0 + " km · " : "")
                    .append(J.esc(J.s(w, "address"))).append("</span></li>");
        }
        return page(c, "Hubs nearby", sb.append("</ul>").toString());
    }

    private static Object workstage(Call c) {
        JsonObject w = c.db.t("workstages").get(c.i("workStageId", c.i("id", 0)));
        if (w == null) return page(c, "Hub", "<p>Not found.</p>");
        int id = J.i(w, "id");
        StringBuilder sb = new StringBuilder("<p>" + J.esc(J.s(w, "address")) + " · " + J.esc(J.s(w, "stagePhone", "")) + "</p><ul>");
        for (JsonObject m : c.db.t("meetingRooms").where(m -> J.i(m, "workstageId") == id)) {
            sb.append("<li>").append(J.esc(J.s(m, "meetingroomName"))).append(" · ").append(J.i(m, "peopleNumber")).append(" people · ")
                    .append(money(c, J.dec(m, "hourPrice"))).append("/h</li>");
        }
        sb.append("</ul>").append(button("Book a room", "navigateTo", "{\"url\":\"lanlarex://meetingRoom?workstageId=" + id + "\"}"))
                .append(button("Share", "share", "{\"type\":\"10020\",\"title\":\"" + J.esc(J.s(w, "stageName")) + "\",\"desc\":\"" + J.esc(J.s(w, "address"))
                        + "\",\"url\":\"" + c.server.baseUrl()
                        + "leaseWorkStage/workStageDetail_2?workStageId=" + id + "\"}"));
        return page(c, J.s(w, "stageName"), sb.toString());
    }

    private static Object mall(Call c) {
        int uid = c.uid();
        StringBuilder sb = new StringBuilder(button("Cart", "toCart", "{}"));
        for (JsonObject p : c.db.t("products").all()) {
            JsonObject v = ShopApi.productVo(c.db, p, uid);
            int spu = J.i(p, "id");
            boolean onSale = J.i(p, "status") == 1 && J.i(v, "stockLeft") > 0;
            sb.append("<div class='card product' data-spu='").append(spu).append("'><b>").append(J.esc(J.s(p, "name"))).append("</b> ")
                    .append(money(c, J.dec(v, "minPrice"))).append("<br><span class='muted'>").append(J.esc(J.s(p, "sellingPoint", "")))
                    .append(onSale ? "" : " · sold out").append("</span><br>")
                    .append(button("Details", "productDetail", "{\"spuId\":" + spu + ",\"skuId\":null,\"url\":\"" + c.server.baseUrl()
                            + "product/getProduct?spuId=" + spu + "\"}"));
            if (onSale) sb.append(button("Add to cart", "wakeSkuPop", "{\"spuId\":" + spu + "}"));
            sb.append("</div>");
        }
        return page(c, "Shop", sb.toString());
    }

    private static Object product(Call c) {
        JsonObject p = c.db.t("products").get(c.i("spuId", 0));
        if (p == null) return page(c, "Product", "<p>Not found.</p>");
        JsonObject v = ShopApi.productVo(c.db, p, c.uid());
        int spu = J.i(p, "id");
        return page(c, J.s(p, "name"), "<p>" + J.esc(J.s(p, "description", "")) + "</p><p>" + money(c, J.dec(v, "minPrice"))
                + " · " + J.i(v, "stockLeft") + " in stock · " + J.i(v, "saleVolume") + " sold</p>"
                + button("Choose and buy", "wakeSkuPop", "{\"spuId\":" + spu + "}"));
    }

    private static Object shopOrders(Call c) {
        JsonObject u = c.user();
        if (u == null) return loginPage(c);
        String[] names = {"", "waiting for payment", "paid", "shipped", "received", "cancelled"};
        StringBuilder sb = new StringBuilder("<ul>");
        for (JsonObject o : ShopApi.userOrders(c.db, J.i(u, "id"))) {
            int s = J.i(o, "orderStatus");
            sb.append("<li>").append(J.esc(J.s(o, "orderNo"))).append(" · ").append(money(c, J.dec(o, "payAmount"))).append(" · ")
                    .append(s >= 1 && s <= 5 ? names[s] : "").append("</li>");
        }
        sb.append("</ul>").append(button("All shop orders", "toOrderList", "{\"toMain\":1,\"toChild\":0,\"closeType\":0}"));
        return page(c, "Gifts and orders", sb.toString());
    }

    private static Object membership(Call c) {
        JsonObject u = c.user();
        StringBuilder sb = new StringBuilder();
        if (u != null) {
            long end = VipOrders.memberEnd(c.db, J.i(u, "id"));
            sb.append("<p id='member-state'>").append(end > System.currentTimeMillis() ? "Member until " + J.fmt("yyyy-MM-dd", end)
                    : "You are not a member yet.").append("</p>");
        }
        for (JsonObject pkg : c.db.t("vipPackages").all()) {
            int id = J.i(pkg, "id");
            sb.append("<div class='card package' data-id='").append(id).append("'><b>").append(J.esc(J.s(pkg, "name"))).append("</b> ")
                    .append(money(c, J.dec(pkg, "price"))).append("<br><span class='muted'>").append(J.esc(J.s(pkg, "rights", "")))
                    .append("</span><br><button onclick=\"buy(").append(id).append(")\">Buy</button></div>");
        }
        sb.append("<script>function buy(id){api('member/createOrder',{packageId:id,payWay:1},function(d){"
                + "bridge('payment',{paymentInfo:d.paymentInfo,paymentNum:d.payNumber,payWay:'1'});});}</script>");
        return page(c, "Membership", sb.toString());
    }

    private static Object company(Call c) {
        JsonObject company = c.db.t("companies").get(c.i("id", c.i("companyId", 0)));
        if (company == null) return page(c, "Company", "<p>Not found.</p>");
        int id = J.i(company, "id");
        JsonObject v = CompanyApi.vo(c.db, company, c.uid());
        StringBuilder sb = new StringBuilder("<p>" + J.esc(J.s(company, "summary", "")) + "</p><p class='muted'>"
                + J.esc(J.s(v, "stageName", "")) + " · " + J.i(v, "userCnt") + " members"
                + (J.i(company, "authenticateStatus") == 2 ? " · certified" : "") + "</p><ul>");
        for (JsonObject m : CompanyApi.members(c.db, id, 1)) {
            JsonObject u = c.db.t("users").get(J.i(m, "userId"));
            if (u != null) sb.append("<li>").append(J.esc(J.s(u, "realname"))).append(" <span class='muted'>")
                    .append(J.esc(J.s(m, "duties", ""))).append("</span></li>");
        }
        sb.append("</ul>");
        if (J.i(v, "inCompany") == 0) {
            sb.append("<button onclick=\"api('company/applyJoin',{companyId:").append(id)
                    .append("},function(){bridge('showMessage',{message:'Request sent'});})\">Ask to join</button>");
        }
        sb.append("<button onclick=\"api('market/follow',{companyId:").append(id)
                .append("},function(){bridge('showMessage',{message:'Following'});})\">Follow</button>");
        return page(c, J.s(company, "name"), sb.toString());
    }

    private static Object companyAccount(Call c) {
        JsonObject u = c.user();
        if (u == null) return loginPage(c);
        int id = c.i("companyId", 0);
        JsonObject company = c.db.t("companies").get(id);
        if (company == null || !CompanyApi.isMember(c.db, id, J.i(u, "id"))) return page(c, "Company account", "<p>Not available.</p>");
        StringBuilder sb = new StringBuilder("<h3>Coupons</h3><ul>");
        for (JsonObject cp : c.db.t("coupons").where(x -> J.i(x, "companyId") == id)) {
            sb.append("<li>").append(J.esc(J.s(CouponApi.batch(c.db, cp), "couponName"))).append(" · ")
                    .append(CouponApi.status(c.db, cp) == 0 ? "unused" : "used or expired").append("</li>");
        }
        sb.append("</ul><h3>Bookings paid by the company</h3><ul>");
        for (JsonObject o : c.db.t("meetingOrders").where(o -> J.i(o, "companyId") == id && J.i(o, "payType") == 2)) {
            sb.append("<li>").append(J.esc(J.s(o, "orderNo"))).append(" · ").append(money(c, J.dec(o, "payAmount"))).append("</li>");
        }
        return page(c, J.s(company, "name") + " account", sb.append("</ul>").toString());
    }

    private static Object feedback(Call c) {
        if (c.user() == null) return loginPage(c);
        return page(c, "Feedback", "<textarea id='fb' rows='5' style='width:100%'></textarea><br>"
                + "<button onclick=\"var x=new XMLHttpRequest();x.open('POST',BASE+'feedback/save');"
                + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');x.withCredentials=true;"
                + "x.onload=function(){var r=JSON.parse(x.responseText);bridge('showMessage',{message:r.retCode===0?'Thank you':r.retMsg});"
                + "if(r.retCode===0){bridge('navigateBack',{});}};"
                + "x.send('content='+encodeURIComponent(document.getElementById('fb').value));\">Send</button>");
    }

    /** Book a tour of a hub, or (with a member's phone number) a visit to that member. */
    private static Object visitForm(Call c) {
        if (c.user() == null) return loginPage(c);
        StringBuilder options = new StringBuilder();
        for (JsonObject w : c.db.t("workstages").all()) {
            options.append("<option value='").append(J.i(w, "id")).append("'>").append(J.esc(J.s(w, "stageName"))).append("</option>");
        }
        return page(c, "Visit a hub", "<select id='ws'>" + options + "</select><br>"
                + "<input id='day' type='date'> <input id='hour' type='time' value='10:00'><br>"
                + "<input id='host' placeholder=\"Member's phone (for a guest visit)\"> <input id='guest' placeholder='Your name'><br>"
                + "<button onclick=\"var x=new XMLHttpRequest();x.open('POST',BASE+'workstageVisit/save');"
                + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');x.withCredentials=true;"
                + "x.onload=function(){var r=JSON.parse(x.responseText);bridge('showMessage',{message:r.retCode===0?'Booked, code '+r.data.visitCode:r.retMsg});};"
                + "x.send('workstageId='+document.getElementById('ws').value+'&visitDate='+document.getElementById('day').value"
                + "+'&visitHour='+document.getElementById('hour').value+'&hostMobile='+encodeURIComponent(document.getElementById('host').value)"
                + "+'&guestName='+encodeURIComponent(document.getElementById('guest').value));\">Book</button>"
                + button("My visits", "navigateTo", "{\"url\":\"lanlarex://bookingVisitList\"}"));
    }

    private static Object profile(Call c) {
        JsonObject u = c.db.t("users").get(c.i("userId", 0));
        if (u == null) return page(c, "Member", "<p>Not found.</p>");
        JsonObject v = UserApi.brief(c.db, u, c.uid());
        int id = J.i(u, "id");
        StringBuilder sb = new StringBuilder("<p>" + J.esc(J.s(u, "summary", "")) + "</p><p class='muted'>"
                + J.esc(J.s(v, "mainCompanyName", "")) + " · " + J.i(v, "fansCnt") + " followers · " + J.i(v, "followCnt") + " following</p>");
        if (c.uid() > 0 && c.uid() != id) {
            sb.append(J.b(v, "beFollowed")
                    ? "<button onclick=\"api('user/cancelFollow',{cancelledUserId:" + id + "},function(){location.reload();})\">Unfollow</button>"
                    : "<button onclick=\"api('aggregation/app/user/follow',{beFollowedUserId:" + id + "},function(){location.reload();})\">Follow</button>");
            sb.append(button("Message", "navigateTo", "{\"url\":\"lanlarex://conversation?targetUserId=" + id + "\"}"));
        }
        sb.append("<h3>Posts</h3><ul>");
        for (JsonObject p : FeedApi.sorted(FeedApi.visible(c.db, c.uid()))) {
            if (J.i(p, "userId") != id) continue;
            sb.append("<li><a href='lanlarex://feedDetails?id=").append(J.i(p, "id")).append("'>")
                    .append(J.esc(J.s(p, "content", ""))).append("</a></li>");
        }
        return page(c, J.s(u, "realname", J.s(u, "nickname", "")), sb.append("</ul>").toString());
    }

    /** The events list: each event leads to its own page (activity/h5Detail), which the app opens in a WebActivity. */
    private static Object events(Call c) {
        StringBuilder sb = new StringBuilder("<ul>");
        for (JsonObject a : c.db.t("activities").all()) {
            JsonObject w = c.db.t("workstages").get(J.i(a, "workstageId"));
            sb.append("<li><b>").append(J.esc(J.s(a, "name"))).append("</b> ").append(J.fmt("yyyy-MM-dd HH:mm", J.l(a, "startTime")))
                    .append(" · ").append(w == null ? "" : J.esc(J.s(w, "stageName")))
                    .append("<br><span class='muted'>").append(J.esc(J.s(a, "summary", ""))).append("</span><br>");
            sb.append(button("Details and tickets", "navigateTo", "{\"url\":\"" + c.server.baseUrl() + "activity/h5Detail?id="
                    + J.i(a, "id") + "\"}"));
            sb.append("</li>");
        }
        return page(c, "Events", sb.append("</ul>").toString());
    }

    /** An event's own page (the events list, the feed's event carousel, a ticket's detail): its tickets book through bookingTickets. */
    private static Object event(Call c) {
        JsonObject a = c.db.t("activities").get(c.i("id", 0));
        if (a == null) return page(c, "Event", "<p>Not found.</p>");
        JsonObject w = c.db.t("workstages").get(J.i(a, "workstageId"));
        JsonObject u = c.user();
        String name = u == null ? "" : J.s(u, "realname", "");
        StringBuilder sb = new StringBuilder("<p>" + J.fmt("yyyy-MM-dd HH:mm", J.l(a, "startTime")) + " · "
                + (w == null ? "" : J.esc(J.s(w, "stageName")) + ", " + J.esc(J.s(w, "address"))) + "</p><p>"
                + J.esc(J.s(a, "summary", "")) + "</p>");
        for (JsonElement e : J.a(a, "tickets")) {
            JsonObject t = e.getAsJsonObject();
            sb.append(button(J.s(t, "name") + " · " + (J.dec(t, "price").signum() == 0 ? "free" : money(c, J.dec(t, "price"))),
                    "navigateTo", "{\"url\":\"lanlarex://bookingTickets?ticketId=" + J.i(t, "id") + "&name="
                            + J.esc(name).replace(" ", "%20") + "\"}"));
        }
        return page(c, J.s(a, "name"), sb.toString());
    }

    /** The member's sales page: the commission earned and withdrawable; "Withdraw" opens the app's withdrawal screen. */
    private static Object sales(Call c) {
        JsonObject u = c.user();
        if (u == null) return loginPage(c);
        return page(c, "My sales", "<p id='commission'>Commission to withdraw: " + money(c, J.dec(u, "commission")) + "</p>"
                + "<p class='muted'>Being paid out: " + money(c, J.dec(u, "commissionFrozen")) + "</p>"
                + button("Withdraw", "withdraw", "{}"));
    }

    /** A member's medal as shared (UserMedalVo.shareUrl: the userMedals row's id). */
    private static Object medal(Call c) {
        JsonObject um = c.db.t("userMedals").get(c.i("id", 0));
        JsonObject m = um == null ? null : c.db.t("medals").get(J.i(um, "medalId"));
        JsonObject u = um == null ? null : c.db.t("users").get(J.i(um, "userId"));
        if (m == null || u == null) return page(c, "Medal", "<p>Not found.</p>");
        return page(c, J.s(m, "medalName"), "<img src='" + J.esc(J.s(m, "icon")) + "' width='120'><p>" + J.esc(J.s(u, "realname"))
                + ": " + J.esc(J.s(m, "medalDetailMessage")) + "</p>");
    }

    private static Object info(Call c, String path) {
        String title = path.replace('/', ' ');
        return page(c, title, "<p>This page of the stand-in server has no content of its own.</p>"
                + button("Back", "navigateBack", "{}"));
    }
}
