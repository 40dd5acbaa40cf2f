/*
 * Stand-in for the app's own servers (main API, auth API, image host, H5 pages); part of the
 * loopback test server in stubs/server. Not the real service.
 */
package cn.lanlarex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The smaller jobs: event tickets (C8), site visits and place bookings (C6), lease bills and lease
 * or gift-pack refunds (C10, C5),
 * commission withdrawal (E6), company videos (J2) and audio courses (J1).
 * <p>
 * Ticket orders: 0 waiting for payment, 1 paid, 3 the event is over, 4 cancelled (free tickets
 * are paid at once). Visits: status 0 waiting for the host, 1 agreed, 2 refused. Courses are shop
 * products (productSpuId); a course counts as bought when a paid shop order holds its SKU.
 */
final class ExtraApi {

    private ExtraApi() {
    }

    static void register(Router r) {
        // ---- event tickets
        r.get("activityTicketsApp/confirmTickets", c -> {
            JsonObject u = c.needUser();
            JsonObject[] at = ticket(c.db, c.needInt("ticketId"));
            JsonObject a = at[0];
            JsonObject t = at[1];
            if (J.l(a, "startTime") < System.currentTimeMillis()) throw new ApiError(400, "This event has started");
            if (ticketsLeft(c.db, t) <= 0) throw new ApiError(400, "Sold out");
            JsonObject w = c.db.t("workstages").get(J.i(a, "workstageId"));
            return J.obj("ticketId", J.i(t, "id"), "ticketName", J.s(t, "name"), "price", J.money(J.dec(t, "price")),
                    "activityName", J.s(a, "name"), "image", J.s(a, "image3", ""),
                    "startTime", J.fmt("yyyy-MM-dd HH:mm", J.l(a, "startTime")),
                    "address", w == null ? "" : J.s(w, "stageName") + ", " + J.s(w, "address"),
                    "userName", c.p("userName", J.s(u, "realname", "")), "mobile", J.s(u, "mobile", ""),
                    "companyName", c.p("companyName", ""), "note", c.p("note", ""));
        });
        r.get("activityTicketsApp/submitTickets", c -> {
            JsonObject u = c.needUser();
            JsonObject[] at = ticket(c.db, c.needInt("ticketId"));
            JsonObject a = at[0];
            JsonObject t = at[1];
            if (J.l(a, "startTime") < System.currentTimeMillis()) throw new ApiError(400, "This event has started");
            if (ticketsLeft(c.db, t) <= 0) throw new ApiError(400, "Sold out");
            BigDecimal price = J.money(J.dec(t, "price"));
            JsonObject o = c.db.t("ticketOrders").insert(J.obj("orderNo", c.db.nextNumber("A"), "userId", J.i(u, "id"),
                    "activityId", J.i(a, "id"), "ticketId", J.i(t, "id"), "payAmount", price, "payWay", c.i("payWay", 0),
                    "userName", c.p("userName", J.s(u, "realname", "")), "companyName", c.p("companyName", ""),
                    "note", c.p("note", ""), "orderChanel", c.i("orderChanel", 3),
                    "orderStatus", price.signum() == 0 ? 1 : 0, "createTime", System.currentTimeMillis()));
            if (price.signum() == 0) o.addProperty("payTime", System.currentTimeMillis());
            return String.valueOf(J.i(o, "id"));
        });
        r.get("activityTicketsApp/getActivityOrder", c -> ticketVo(c.db, ownTicketOrder(c, c.need("orderId"))));
        r.get("activityTicketsApp/getActivityOrderById", c -> ticketVo(c.db, ownTicketOrder(c, c.need("activityEnrollId"))));
        r.get("pay/activityPayment", c -> {
            JsonObject o = ownTicketOrder(c, c.need("orderId"));
            if (ticketStatus(c.db, o) != 0) throw new ApiError(400, "This order is not waiting for payment");
            return Payments.start(c.db, "ticket", Collections.singletonList(o), c.i("payWay", 0)).toString();
        });
        r.get("activityTicketsApp/isCanEntrance", c -> {
            JsonObject u = c.needUser();
            int activityId = c.needInt("activityId");
            JsonObject o = c.db.t("ticketOrders").first(x -> J.i(x, "userId") == J.i(u, "id") && J.i(x, "activityId") == activityId
                    && ticketStatus(c.db, x) == 1);
            if (o == null) throw new ApiError(403, "You have no paid ticket for this event");
            o.addProperty("checkedIn", System.currentTimeMillis());
            return J.obj("canEntrance", true, "orderId", J.i(o, "id"));
        });
        // ---- visits and places
        r.post("workstageVisit/save", c -> {
            JsonObject u = c.needUser();
            JsonObject w = c.db.t("workstages").get(c.needInt("workstageId"));
            if (w == null) throw ApiError.notFound("Workstage");
            long when = c.d("visitTime", 0) > 0 ? (long) c.d("visitTime", 0) : RentApi.dayStart(RentApi.day(c.need("visitDate")))
                    + RentApi.slot(c.p("visitHour", "10:00")) * 30 * RentApi.MINUTE;
            if (when < System.currentTimeMillis()) throw new ApiError(400, "Pick a time in the future");
            String hostMobile = c.p("hostMobile", "").trim();
            JsonObject host = hostMobile.isEmpty() ? null : AuthApi.userByMobile(c.db, "86", hostMobile);
            if (!hostMobile.isEmpty() && host == null) throw ApiError.notFound("Member with this number");
            JsonObject v = c.db.t("visits").insert(J.obj("userId", J.i(u, "id"), "hostUserId", host == null ? 0 : J.i(host, "id"),
                    "kind", host == null ? "tour" : "guest", "workstageId", J.i(w, "id"), "visitTime", when,
                    "guestName", c.p("guestName", J.s(u, "realname", "")), "status", host == null ? 1 : 0, "channel", "app",
                    "visitCode", String.valueOf(100000 + c.db.t("visits").rows.size() * 7919 % 900000)));
            if (host != null) {
                NoticeApi.message(c.db, J.i(host, "id"), 0, 1, J.i(u, "id"), J.s(v, "guestName") + " wants to visit you", J.i(v, "id"));
            }
            return J.obj("id", J.i(v, "id"), "visitCode", J.s(v, "visitCode"));
        });
        r.get("workstageVisit/bookingVisitList", c -> {
            JsonObject u = c.needUser();
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject v : c.db.t("visits").where(v -> J.i(v, "userId") == J.i(u, "id") && "tour".equals(J.s(v, "kind")))) {
                JsonObject w = c.db.t("workstages").get(J.i(v, "workstageId"));
                out.add(J.obj("id", J.i(v, "id"), "workstageName", w == null ? "" : J.s(w, "stageName"), "visitTime", J.l(v, "visitTime"),
                        "strStatus", visitText(v), "channel", J.s(v, "channel"), "visitCode", J.s(v, "visitCode")));
            }
            return UserApi.page(out, c);
        });
        r.get("workstageVisit/visitList", c -> {
            JsonObject u = c.needUser();
            int uid = J.i(u, "id");
            int status = c.i("orderStatus", -1);
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject v : c.db.t("visits").where(v -> "guest".equals(J.s(v, "kind"))
                    && (J.i(v, "userId") == uid || J.i(v, "hostUserId") == uid))) {
                if (status >= 0 && J.i(v, "status") != status) continue;
                JsonObject w = c.db.t("workstages").get(J.i(v, "workstageId"));
                JsonObject host = c.db.t("users").get(J.i(v, "hostUserId"));
                out.add(J.obj("id", J.i(v, "id"), "visitType", 1, "visitTypeName", "Guest visit", "guestNameStr", J.s(v, "guestName"),
                        "visitedName", host == null ? "" : J.s(host, "realname"), "visitedDate", J.l(v, "visitTime"),
                        "workstageName", w == null ? "" : J.s(w, "stageName"), "status", J.i(v, "status"), "strStatus", visitText(v),
                        "sendOrReceiveFlag", J.i(v, "userId") == uid ? "send" : "receive", "channel", J.s(v, "channel"),
                        "visitCode", J.s(v, "visitCode")));
            }
            return UserApi.page(out, c);
        });
        r.get("workstageVisit/agree", c -> answerVisit(c, 1));
        r.get("workstageVisit/refuse", c -> answerVisit(c, 2));
        r.get("placeOrder/getPlaceOrderListJson", c -> {
            JsonObject u = c.needUser();
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject p : c.db.t("placeOrders").where(p -> J.i(p, "userId") == J.i(u, "id"))) {
                JsonObject w = c.db.t("workstages").get(J.i(p, "workstageId"));
                out.add(J.obj("spaceName", J.s(p, "spaceName"), "workstageName", w == null ? "" : J.s(w, "stageName"),
                        "mainPic", J.s(p, "mainPic", ""), "createTime", J.l(p, "createTime")));
            }
            return UserApi.page(out, c);
        });
        r.get("leaseOrder/cycleList", c -> {
            JsonObject u = c.needUser();
            JsonArray out = new JsonArray();
            for (JsonObject l : c.db.t("leaseOrders").where(l -> J.i(l, "userId") == J.i(u, "id"))) {
                for (JsonElement e : J.a(l, "cycles")) out.add(e);
            }
            return out;
        });
        // Refunds of long-term leases (LeaseApi) and gift packs (giftRefunds, empty in the seed).
        r.get("leaseRefund/getRefundList", c -> {
            JsonObject u = c.needUser();
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject l : c.db.t("leaseOrders").where(l -> J.i(l, "userId") == J.i(u, "id"))) {
                for (JsonElement e : J.a(l, "refunds")) out.add(e);
            }
            return UserApi.page(out, c);
        });
        r.get("leaseRefund/getRefundInfo", c -> leaseRefund(c));
        r.get("leaseRefund/getRefundOther", c -> J.a(leaseRefund(c), "others"));
        r.get("leaseRefund/getDeskList", c -> {
            c.needUser();
            int id = c.needInt("refundInfoId");
            for (JsonObject l : c.db.t("leaseOrders").all()) {
                for (JsonElement e : J.a(l, "refunds")) {
                    for (JsonElement row : J.a(e.getAsJsonObject(), "list")) {
                        if (J.i(row.getAsJsonObject(), "id") == id) return J.a(row.getAsJsonObject(), "desks");
                    }
                }
            }
            return new JsonArray();
        });
        // leaseRefund/applyRefund: LeaseApi.
        r.get("memberPackage/selMemberPackageRefund", c -> {
            JsonObject u = c.needUser();
            List<JsonElement> out = new ArrayList<>(c.db.t("giftRefunds").where(x -> J.i(x, "userId") == J.i(u, "id")));
            return UserApi.page(out, c);
        });
        // ---- commission withdrawal
        r.get("gateway/pay/transfer/queryTransferAccount", c -> {
            JsonObject u = c.needUser();
            JsonArray out = new JsonArray();
            for (JsonObject a : c.db.t("transferAccounts").where(a -> J.i(a, "userId") == J.i(u, "id"))) {
                out.add(J.obj("id", J.i(a, "id"), "accountType", J.i(a, "accountType"), "accountNickName", J.s(a, "accountNickName")));
            }
            return out;
        });
        r.get("gateway/pay/transfer/getAuthInfoStr", c -> "apiname=user.auth&app_id=loopback&target_id=" + c.needUser().get("id"));
        r.post("gateway/pay/transfer/addAlipayTransferAccount", c -> addAccount(c, 1, c.need("authCode")));
        r.post("gateway/pay/transfer/addWeixinTransferAccount", c -> addAccount(c, 2, c.need("code")));
        r.get("withdraw/apply", c -> {
            JsonObject u = c.needUser();
            BigDecimal amount = c.dec("amount");
            if (amount == null || amount.signum() <= 0) throw new ApiError(400, "Enter an amount");
            BigDecimal balance = J.dec(u, "commission");
            if (amount.compareTo(balance) > 0) throw new ApiError(400, "You can withdraw at most " + J.money(balance));
            int accountId = c.needInt("associateId");
            if (c.db.t("transferAccounts").first(a -> J.i(a, "id") == accountId && J.i(a, "userId") == J.i(u, "id")) == null) {
                throw ApiError.notFound("Account");
            }
            u.add("commission", J.tree(J.money(balance.subtract(amount))));
            u.add("commissionFrozen", J.tree(J.money(J.dec(u, "commissionFrozen").add(amount))));
            JsonObject w = c.db.t("withdrawals").insert(J.obj("userId", J.i(u, "id"), "amount", J.money(amount), "accountId", accountId,
                    "accoutType", c.i("accoutType", 0), "status", 0, "createTime", System.currentTimeMillis()));
            return J.obj("id", J.i(w, "id"));
        });
        // ---- company videos
        r.get("companyVideo/getVideoById", c -> videoVo(c.db, video(c.db, c.needInt("videoId")), c.uid()));
        r.get("companyVideo/getNextVideos", c -> {
            int current = c.i("videoId", 0);
            JsonArray out = new JsonArray();
            for (JsonObject v : c.db.t("videos").where(v -> J.i(v, "status", 1) == 1 && J.i(v, "id") != current)) {
                out.add(videoVo(c.db, v, c.uid()));
            }
            return out;
        });
        r.get("companyVideo/deleteVideo", c -> {
            JsonObject u = c.needUser();
            JsonObject v = video(c.db, c.needInt("companyVideoId"));
            JsonObject m = CompanyApi.membership(c.db, J.i(v, "companyId"), J.i(u, "id"));
            if (m == null || J.i(m, "admin") != 1) throw new ApiError(403, "Only the company's administrators can delete its videos");
            v.addProperty("status", 0);
            return null;
        });
        r.get("companyVideo/likeVideo", c -> {
            JsonObject u = c.needUser();
            JsonObject v = video(c.db, c.needInt("videoId"));
            toggle(c.db, "videoLikes", J.i(v, "id"), J.i(u, "id"));
            return String.valueOf(c.db.t("videoLikes").count(x -> J.i(x, "targetId") == J.i(v, "id")));
        });
        r.get("companyVideo/shareVideo", c -> {
            JsonObject v = video(c.db, c.needInt("videoId"));
            v.addProperty("shareCnt", J.i(v, "shareCnt") + 1);
            return c.server.baseUrl() + "companyVideo/getVideoDetail?id=" + J.i(v, "id");
        });
        r.get("companyVideo/commentVideo", c -> {
            JsonObject u = c.needUser();
            JsonObject v = video(c.db, c.needInt("videoId"));
            String text = c.p("context", c.p("content", "")).trim();
            if (text.isEmpty()) throw new ApiError(400, "Write a comment first");
            JsonObject x = c.db.t("videoComments").insert(J.obj("videoId", J.i(v, "id"), "userId", J.i(u, "id"), "content", text,
                    "replyId", c.i("replyId", 0), "createAt", System.currentTimeMillis()));
            return String.valueOf(J.i(x, "id"));
        });
        r.get("companyVideo/getCommentsPage", c -> {
            int videoId = video(c.db, c.needInt("videoId")).get("id").getAsInt();
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject x : c.db.t("videoComments").where(x -> J.i(x, "videoId") == videoId)) {
                int id = J.i(x, "id");
                out.add(J.obj("id", id, "userId", J.i(x, "userId"), "content", J.s(x, "content"), "createAt", J.l(x, "createAt"),
                        "likeCnt", c.db.t("videoCommentLikes").count(l -> J.i(l, "targetId") == id),
                        "isLiked", c.db.t("videoCommentLikes").first(l -> J.i(l, "targetId") == id && J.i(l, "userId") == c.uid()) != null ? 1 : 0,
                        "infoVO", UserApi.brief(c.db, J.i(x, "userId"), c.uid())));
            }
            return UserApi.page(out, c.i("pageNo", c.pageNo()), c.pageSize(10));
        });
        r.get("companyVideo/commentLike", c -> {
            JsonObject u = c.needUser();
            int id = c.needInt("commentId");
            if (c.db.t("videoComments").get(id) == null) throw ApiError.notFound("Comment");
            setLike(c.db, "videoCommentLikes", id, J.i(u, "id"), c.i("flag", 1) == 1);
            return String.valueOf(c.db.t("videoCommentLikes").count(l -> J.i(l, "targetId") == id));
        });
        r.get("companyVideo/delComment", c -> {
            JsonObject u = c.needUser();
            JsonObject x = c.db.t("videoComments").get(c.needInt("commentId"));
            if (x == null || J.i(x, "userId") != J.i(u, "id")) throw ApiError.notFound("Comment");
            c.db.t("videoComments").remove(J.i(x, "id"));
            return "deleted";
        });
        // ---- audio courses
        r.get("subject/getSubjectByid", c -> subjectVo(c.db, subject(c.db, c.i("subjectId", c.i("id", 0))), c.uid()));
        r.get("subject/getLessonUrl", c -> {
            JsonObject[] sl = lesson(c.db, c.needInt("lessonId"));
            if (J.i(sl[1], "isAuditions") != 1 && !bought(c.db, sl[0], c.uid())) throw new ApiError(403, "Buy the course to listen");
            return J.s(sl[1], "soundUrl");
        });
        r.get("subject/likeLesson", c -> {
            JsonObject u = c.needUser();
            int id = J.i(lesson(c.db, c.needInt("lessonId"))[1], "id");
            setLike(c.db, "lessonLikes", id, J.i(u, "id"), c.i("isLike", 1) == 1);
            return null;
        });
        r.get("subject/updateDuration", c -> {
            JsonObject p = progress(c);
            p.addProperty("durationed", Math.max(0, c.i("duration", 0)));
            return null;
        });
        r.get("subject/finished", c -> {
            JsonObject p = progress(c);
            p.addProperty("isFinished", 1);
            return null;
        });
        r.get("subject/addPlayCnt", c -> {
            JsonObject l = lesson(c.db, c.needInt("lessonId"))[1];
            l.addProperty("playCnt", J.i(l, "playCnt") + 1);
            return J.i(l, "playCnt");
        });
        r.get("subject/commentSubject", c -> {
            JsonObject u = c.needUser();
            JsonObject s = subject(c.db, c.i("subjectId", c.i("moduleId", 0)));
            String text = c.p("content", c.p("context", "")).trim();
            if (text.isEmpty()) throw new ApiError(400, "Write a comment first");
            JsonObject x = c.db.t("subjectComments").insert(J.obj("subjectId", J.i(s, "id"), "userId", J.i(u, "id"), "content", text,
                    "createAt", System.currentTimeMillis()));
            return String.valueOf(J.i(x, "id"));
        });
        r.get("subject/getCommentsPage", c -> {
            int id = J.i(subject(c.db, c.needInt("subjectId")), "id");
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject x : c.db.t("subjectComments").where(x -> J.i(x, "subjectId") == id)) out.add(subjectComment(c.db, x, c.uid()));
            return UserApi.page(out, c.i("pageNo", c.pageNo()), c.pageSize(10));
        });
        r.get("subject/commentDel", c -> {
            JsonObject u = c.needUser();
            JsonObject x = c.db.t("subjectComments").get(c.needInt("commentId"));
            if (x == null || J.i(x, "userId") != J.i(u, "id")) throw ApiError.notFound("Comment");
            c.db.t("subjectComments").remove(J.i(x, "id"));
            return null;
        });
        r.get("subject/commentLike", c -> {
            JsonObject u = c.needUser();
            int id = c.needInt("commentId");
            if (c.db.t("subjectComments").get(id) == null) throw ApiError.notFound("Comment");
            setLike(c.db, "subjectCommentLikes", id, J.i(u, "id"), c.i("flag", 1) == 1);
            return null;
        });
        r.get("sns/addMemberByUser", c -> {
            // The user answers a group invitation: flag 1 join, anything else decline.
            JsonObject u = c.needUser();
            JsonObject g = GroupApi.group(c.db, c.needInt("groupId"));
            JsonObject m = GroupApi.member(c.db, J.i(g, "id"), J.i(u, "id"));
            if (c.i("flag", 1) == 1) {
                if (m == null) c.db.t("groupMembers").insert(J.obj("groupId", J.i(g, "id"), "userId", J.i(u, "id"), "role", 3, "status", 1));
                else m.addProperty("status", 1);
            } else if (m != null && J.i(m, "status") != 1) {
                c.db.t("groupMembers").remove(J.i(m, "id"));
            }
            return null;
        });
    }

    // ---------------------------------------------------------------- tickets

    private static JsonObject[] ticket(Store db, int ticketId) {
        for (JsonObject a : db.t("activities").all()) {
            for (JsonElement e : J.a(a, "tickets")) {
                if (J.i(e.getAsJsonObject(), "id") == ticketId) return new JsonObject[]{a, e.getAsJsonObject()};
            }
        }
        throw ApiError.notFound("Ticket");
    }

    private static int ticketsLeft(Store db, JsonObject t) {
        int id = J.i(t, "id");
        int sold = 0;
        for (JsonObject o : db.t("ticketOrders").where(o -> J.i(o, "ticketId") == id)) {
            if (ticketStatus(db, o) != 4) sold++;
        }
        return J.i(t, "stock") - sold;
    }

    static int ticketStatus(Store db, JsonObject o) {
        int s = J.i(o, "orderStatus");
        JsonObject a = db.t("activities").get(J.i(o, "activityId"));
        if (s == 0 && System.currentTimeMillis() - J.l(o, "createTime") > J.i(db.config, "unpaidHoldMinutes", 30) * RentApi.MINUTE) {
            o.addProperty("orderStatus", 4);
            return 4;
        }
        if (s == 1 && a != null && J.l(a, "startTime") + 4 * 3600 * 1000L < System.currentTimeMillis()) {
            o.addProperty("orderStatus", 3);
            return 3;
        }
        return s;
    }

    private static JsonObject ownTicketOrder(Call c, String id) {
        JsonObject u = c.needUser();
        JsonObject o = RentApi.findOrder(c.db.t("ticketOrders"), id);
        if (o == null || J.i(o, "userId") != J.i(u, "id")) throw ApiError.notFound("Order");
        return o;
    }

    /**
     * A ticket as "My tickets" reads it (ActivitiesVo) and as the pay page reads it (OrderActivitesInfo).
     * The list's status (searchStatus): 2 a free ticket claimed, 3 waiting for payment, 4 paid; 0 for an
     * event that is over or a cancelled ticket (only under "All"). type 1 is a priced ticket, type 0 with
     * canSignup "buy" a free one; isPay 2 while the ticket waits for payment, 1 once paid.
     */
    static JsonObject ticketVo(Store db, JsonObject o) {
        JsonObject a = db.t("activities").get(J.i(o, "activityId"));
        JsonObject[] at = ticket(db, J.i(o, "ticketId"));
        JsonObject w = db.t("workstages").get(J.i(a, "workstageId"));
        long start = J.l(a, "startTime");
        int s = ticketStatus(db, o);
        boolean free = J.dec(at[1], "price").signum() == 0;
        return J.obj("orderId", String.valueOf(J.i(o, "id")), "orderNo", J.s(o, "orderNo"), "orderStatus", s,
                "orderChanel", J.i(o, "orderChanel"), "orderAmt", J.dec(o, "payAmount"), "payWay", J.i(o, "payWay"),
                "createTime", J.fmt("yyyy-MM-dd HH:mm:ss", J.l(o, "createTime")),
                "startTime", String.valueOf(start), "endTime", String.valueOf(start + 2 * 3600 * 1000L),
                "userName", J.s(o, "userName", ""), "companyName", J.s(o, "companyName", ""), "type", free ? 0 : 1,
                "activityId", J.i(a, "id"), "activityEnrollId", J.i(o, "id"), "name", J.s(a, "name"),
                "canSignup", free ? "buy" : "", "isPay", s == 0 ? 2 : 1, "isCancel", s == 0 || s == 1 ? 1 : 0,
                "ticketPrice", J.dec(at[1], "price"), "appImage", J.s(a, "image3", ""),
                "activityName", J.s(a, "name"), "ticketName", J.s(at[1], "name"),
                "address", w == null ? "" : J.s(w, "stageName") + ", " + J.s(w, "address"), "image", J.s(a, "image3", ""),
                "price", J.dec(at[1], "price").doubleValue(), "stageName", w == null ? "" : J.s(w, "stageName"));
    }

    /** The tab of "My tickets" a ticket is under (see ticketVo). */
    static int ticketListStatus(Store db, JsonObject o) {
        int s = ticketStatus(db, o);
        if (s == 0) return 3;
        if (s == 1) return J.dec(o, "payAmount").signum() == 0 ? 2 : 4;
        return 0;
    }

    private static JsonObject leaseRefund(Call c) {
        JsonObject u = c.needUser();
        int id = c.needInt("id");
        for (JsonObject l : c.db.t("leaseOrders").where(l -> J.i(l, "userId") == J.i(u, "id"))) {
            for (JsonElement e : J.a(l, "refunds")) {
                if (J.i(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
            }
        }
        throw ApiError.notFound("Refund");
    }

    // ---------------------------------------------------------------- visits, accounts

    private static String visitText(JsonObject v) {
        switch (J.i(v, "status")) {
            case 0: return "Waiting";
            case 1: return v.has("visitTime") && J.l(v, "visitTime") < System.currentTimeMillis() ? "Visited" : "Confirmed";
            case 2: return "Refused";
            default: return "";
        }
    }

    private static Object answerVisit(Call c, int status) {
        JsonObject u = c.needUser();
        JsonObject v = c.db.t("visits").get(c.needInt("id"));
        if (v == null || J.i(v, "hostUserId") != J.i(u, "id")) throw ApiError.notFound("Visit");
        if (J.i(v, "status") != 0) throw new ApiError(400, "This visit was already answered");
        v.addProperty("status", status);
        NoticeApi.message(c.db, J.i(v, "userId"), 0, 0, J.i(u, "id"),
                J.s(u, "realname") + (status == 1 ? " confirmed your visit" : " declined your visit"), J.i(v, "id"));
        return visitText(v);
    }

    private static Object addAccount(Call c, int type, String code) {
        JsonObject u = c.needUser();
        if (c.db.verified.remove("token|" + c.need("checkToken")) == null) throw new ApiError(400, "Verify your phone number first");
        JsonObject a = c.db.t("transferAccounts").insert(J.obj("userId", J.i(u, "id"), "accountType", type,
                "accountNickName", (type == 1 ? "Alipay " : "WeChat ") + J.s(u, "realname", "") + " (" + code.substring(0, Math.min(4, code.length())) + ")"));
        return String.valueOf(J.i(a, "id"));
    }

    // ---------------------------------------------------------------- likes

    private static void toggle(Store db, String table, int targetId, int userId) {
        JsonObject like = db.t(table).first(x -> J.i(x, "targetId") == targetId && J.i(x, "userId") == userId);
        if (like == null) db.t(table).insert(J.obj("targetId", targetId, "userId", userId));
        else db.t(table).remove(J.i(like, "id"));
    }

    private static void setLike(Store db, String table, int targetId, int userId, boolean on) {
        JsonObject like = db.t(table).first(x -> J.i(x, "targetId") == targetId && J.i(x, "userId") == userId);
        if (on && like == null) db.t(table).insert(J.obj("targetId", targetId, "userId", userId));
        if (!on && like != null) db.t(table).remove(J.i(like, "id"));
    }

    // ---------------------------------------------------------------- videos

    private static JsonObject video(Store db, int id) {
        JsonObject v = db.t("videos").get(id);
        if (v == null || J.i(v, "status", 1) == 0) throw ApiError.notFound("Video");
        return v;
    }

    private static JsonObject videoVo(Store db, JsonObject v, int viewer) {
        int id = J.i(v, "id");
        JsonObject company = db.t("companies").get(J.i(v, "companyId"));
        JsonObject m = viewer > 0 && company != null ? CompanyApi.membership(db, J.i(company, "id"), viewer) : null;
        return J.obj("id", id, "title", J.s(v, "title"), "videoSource", J.s(v, "videoSource"), "videoCover", J.s(v, "videoCover", ""),
                "companyId", J.i(v, "companyId"), "companyName", company == null ? "" : J.s(company, "name"),
                "companyLogo", company == null ? "" : J.s(company, "logo", ""),
                "isFollowed", company != null && viewer > 0 && db.t("companyFollows").first(f -> J.i(f, "userId") == viewer
                        && J.i(f, "companyId") == J.i(company, "id")) != null ? 1 : 0,
                "isUser", m != null && J.i(m, "status") == 1 ? 1 : 0,
                "likedCnt", db.t("videoLikes").count(x -> J.i(x, "targetId") == id),
                "isLiked", viewer > 0 && db.t("videoLikes").first(x -> J.i(x, "targetId") == id && J.i(x, "userId") == viewer) != null ? 1 : 0,
                "shareCnt", J.i(v, "shareCnt"), "commentCnt", db.t("videoComments").count(x -> J.i(x, "videoId") == id),
                "status", J.i(v, "status", 1));
    }

    // ---------------------------------------------------------------- courses

    private static JsonObject subject(Store db, int id) {
        JsonObject s = db.t("subjects").get(id);
        if (s == null) throw ApiError.notFound("Course");
        return s;
    }

    private static JsonObject[] lesson(Store db, int lessonId) {
        for (JsonObject s : db.t("subjects").all()) {
            for (JsonElement e : J.a(s, "lessons")) {
                if (J.i(e.getAsJsonObject(), "id") == lessonId) return new JsonObject[]{s, e.getAsJsonObject()};
            }
        }
        throw ApiError.notFound("Lesson");
    }

    private static boolean bought(Store db, JsonObject s, int userId) {
        if (userId <= 0) return false;
        if (J.dec(s, "price").signum() == 0) return true;
        int spu = J.i(s, "productSpuId");
        for (JsonObject o : ShopApi.userOrders(db, userId)) {
            int st = J.i(o, "orderStatus");
            if (st < 2 || st > 4) continue;
            for (JsonElement e : J.a(o, "items")) {
                if (J.i(e.getAsJsonObject(), "spuId") == spu) return true;
            }
        }
        return false;
    }

    private static JsonObject progress(Call c) {
        JsonObject u = c.needUser();
        int lessonId = J.i(lesson(c.db, c.needInt("lessonId"))[1], "id");
        JsonObject p = c.db.t("lessonProgress").first(x -> J.i(x, "lessonId") == lessonId && J.i(x, "userId") == J.i(u, "id"));
        return p != null ? p : c.db.t("lessonProgress").insert(J.obj("lessonId", lessonId, "userId", J.i(u, "id"), "durationed", 0, "isFinished", 0));
    }

    private static JsonObject subjectComment(Store db, JsonObject x, int viewer) {
        int id = J.i(x, "id");
        long at = J.l(x, "createAt");
        return J.obj("id", id, "userId", J.i(x, "userId"), "content", J.s(x, "content"), "createAt", J.iso(at), "updateAt", J.iso(at),
                "moduleId", J.i(x, "subjectId"), "type", 1, "isSelf", J.i(x, "userId") == viewer ? 1 : 0,
                "infoVO", UserApi.brief(db, J.i(x, "userId"), viewer), "postUser", UserApi.brief(db, J.i(x, "userId"), viewer),
                "likeCnt", db.t("subjectCommentLikes").count(l -> J.i(l, "targetId") == id),
                "isLiked", viewer > 0 && db.t("subjectCommentLikes").first(l -> J.i(l, "targetId") == id && J.i(l, "userId") == viewer) != null ? 1 : 0);
    }

    private static JsonObject subjectVo(Store db, JsonObject s, int viewer) {
        int id = J.i(s, "id");
        boolean has = bought(db, s, viewer);
        JsonArray lessons = new JsonArray();
        int plays = 0;
        for (JsonElement e : J.a(s, "lessons")) {
            JsonObject l = J.copy(e.getAsJsonObject());
            int lid = J.i(l, "id");
            JsonObject p = viewer > 0 ? db.t("lessonProgress").first(x -> J.i(x, "lessonId") == lid && J.i(x, "userId") == viewer) : null;
            l.addProperty("subjectId", id);
            l.addProperty("likeCnt", db.t("lessonLikes").count(x -> J.i(x, "targetId") == lid));
            l.addProperty("isLike", viewer > 0 && db.t("lessonLikes").first(x -> J.i(x, "targetId") == lid && J.i(x, "userId") == viewer) != null ? 1 : 0);
            l.addProperty("durationed", p == null ? 0 : J.i(p, "durationed"));
            l.addProperty("isFinished", p == null ? 0 : J.i(p, "isFinished"));
            if (!has && J.i(l, "isAuditions") != 1) l.addProperty("soundUrl", "");
            plays += J.i(l, "playCnt");
            lessons.add(l);
        }
        JsonArray comments = new JsonArray();
        for (JsonObject x : db.t("subjectComments").where(x -> J.i(x, "subjectId") == id)) {
            if (comments.size() < 3) comments.add(subjectComment(db, x, viewer));
        }
        JsonObject company = db.t("companies").get(J.i(s, "ownerId"));
        return J.obj("id", id, "name", J.s(s, "name"), "title", J.s(s, "title", J.s(s, "name")), "imgUrl", J.s(s, "imgUrl", ""),
                "bgimgUrl", J.s(s, "bgimgUrl", ""), "info", J.s(s, "info", ""), "shareUrl", "",
                "commentCnt", db.t("subjectComments").count(x -> J.i(x, "subjectId") == id), "playCnt", plays,
                "lessonsCnt", lessons.size(), "ownerId", J.i(s, "ownerId"), "ownerType", 2,
                "ownerLogo", company == null ? "" : J.s(company, "logo", ""), "ownerName", company == null ? "" : J.s(company, "name"),
                "ownerCompanyName", company == null ? "" : J.s(company, "name"),
                "price", J.money(J.dec(s, "price")), "discountPrice", J.money(J.dec(s, "price")),
                "productSpuId", J.i(s, "productSpuId"), "isBuyed", has ? 1 : 0, "isShow", 1,
                "createTime", J.l(s, "createTime"), "lessons", lessons, "comments", comments, "leastListeners", new JsonArray());
    }
}
