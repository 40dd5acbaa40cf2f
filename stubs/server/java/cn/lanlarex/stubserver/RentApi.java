/*
 * Stand-in for the app's own servers (main API, auth API, image host, H5 pages); part of the
 * loopback test server in stubs/server. Not the real service.
 */
package cn.lanlarex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Booking spaces: workstages, meeting rooms (half-hour slots), hot desks (per day), their orders,
 * prices and payments.
 * <p>
 * Meeting-room slots are half hours counted from midnight (index 19 = 9:30, as the app's
 * URTimeUtil.intToTime24). A room's taken slots on a day are those of its orders that are not
 * cancelled, plus, for today, the slots already past. Prices: hours × hourly price; coupons, then
 * points (deductionRuleId) are taken off; the rest is the amount to pay. Orders wait for payment
 * (status 0) for config.unpaidHoldMinutes, then cancel themselves; a paid order (1) completes (3)
 * once its time is over; 4 = cancelled; 7 = refund asked (meeting rooms). Hot-desk orders use the
 * shop's codes, as the app's hot-desk list sends them: 1 waiting for payment, 2 paid, 4 done,
 * 3 cancelled. Nothing is paid unless the amount is zero or a test calls StubServer.markOrderPaid.
 */
final class RentApi {

    private RentApi() {
    }

    static void register(Router r) {
        r.get("workstage/list", RentApi::workstageList);
        r.get("meetingRoom/getWorkStageList", c -> citiesWithStages(c.db, true));
        r.get("rentSation/getAll", c -> citiesWithStages(c.db, false));
        r.get("workstage/search", RentApi::search);
        // The workstage map's regions (RegionItem): each hub with its position and how many places it leases.
        r.get("leasePlace/regions", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject w : c.db.t("workstages").all()) {
                int id = J.i(w, "id");
                out.add(J.obj("workStageId", id, "workStageName", J.s(w, "stageName"), "latitude", J.dec(w, "latitude").doubleValue(),
                        "longitude", J.dec(w, "longitude").doubleValue(), "placeNum", c.db.t("leaseTypes").count(l -> J.i(l, "workstageId") == id)));
            }
            return out;
        });
        r.get("rentMeetingRoom/getMeetingRoomList", RentApi::roomList);
        r.get("meetingRoom/meetingRoomTimeLimit", c -> {
            JsonObject u = c.needUser();
            JsonObject room = room(c.db, c.needInt("meetingRoomId"));
            checkDailyLimit(c.db, u, room, day(c.need("startTime")), c.d("orderTimeLength", 0));
            return J.obj("allowed", true);
        });
        r.get("meetingRoom/meetingRoomCompanyLimit", c -> {
            JsonObject u = c.needUser();
            JsonObject room = room(c.db, c.needInt("meetingRoomId"));
            int companyId = c.i("companyId", 0);
            if (companyId > 0 && !CompanyApi.isMember(c.db, companyId, J.i(u, "id"))) {
                throw new ApiError(400, "You are not a member of this company");
            }
            checkCompanyRoom(c.db, room, u, companyId);
            checkDailyLimit(c.db, u, room, day(c.need("startTime")), c.d("orderTimeLength", 0));
            return J.obj("allowed", true);
        });
        r.get("rentMeetingRoom/v3/reserve", RentApi::reserve);
        r.get("rentMeetingRoom/computeAmount", c -> meetingAmount(c, c.needUser()).toAmountVo(c.db));
        r.get("rentMeetingRoom/creatOrderAndPay", RentApi::createMeetingOrder);
        r.get("pay/meetingPayment", c -> {
            JsonObject u = c.needUser();
            JsonObject o = ownMeetingOrder(c, u, c.need("orderId"));
            if (meetingStatus(c.db, o) != 0) throw new ApiError(400, "This order is not waiting for payment");
            return Payments.start(c.db, "meeting", list(o), c.i("payWay", J.i(o, "payWay"))).toString();
        });
        r.get("notify/paying", c -> {
            c.needUser();
            String key = c.p("payNumber", c.p("orderNo", c.p("orderId", "")));
            return J.obj("orderStatus", Payments.statusOf(c.db, key));
        });
        r.get("rentMeetingRoom/rentOrderList", c -> {
            JsonObject u = c.needUser();
            int status = c.i("orderStatus", -1);
            List<JsonElement> out = new ArrayList<>();
            List<JsonObject> orders = c.db.t("meetingOrders").where(o -> J.i(o, "userId") == J.i(u, "id"));
            orders.sort((a, b) -> Long.compare(J.l(b, "createTime"), J.l(a, "createTime")));
            for (JsonObject o : orders) {
                int s = meetingStatus(c.db, o);
                if (status < 0 || s == status) out.add(meetingListVo(c.db, o));
            }
            return UserApi.page(out, c);
        });
        r.get("rentMeetingRoom/rentOrderDetail", c -> meetingDetailVo(c.db, ownMeetingOrder(c, c.needUser(), c.need("orderId"))));
        r.get("order/detail", c -> meetingOrderInfo(c.db, ownMeetingOrder(c, c.needUser(), c.need("orderId"))));
        r.get("rentMeetingRoom/rentCancelOrderV1", c -> {
            JsonObject o = ownMeetingOrder(c, c.needUser(), c.need("orderId"));
            if (meetingStatus(c.db, o) != 0) throw new ApiError(400, "Only orders waiting for payment can be cancelled; ask for a refund instead");
            cancel(c.db, o, "meeting");
            return J.obj("orderStatus", 4);
        });
        r.get("rentMeetingRoom/rentAskCancelOrder", c -> {
            JsonObject o = ownMeetingOrder(c, c.needUser(), c.need("orderId"));
            if (meetingStatus(c.db, o) != 1) throw new ApiError(400, "Only paid bookings that have not started can be refunded");
            if (J.l(o, "startMillis") <= System.currentTimeMillis()) throw new ApiError(400, "The booking has already started");
            JsonObject refund = c.db.t("rentRefunds").insert(J.obj("orderId", J.i(o, "id"), "kind", "meeting", "userId", J.i(o, "userId"),
                    "reason", c.p("reason", ""), "refundStatus", 7, "refundAmount", J.dec(o, "payAmount"),
                    "createTime", System.currentTimeMillis(), "updateTime", System.currentTimeMillis()));
            o.addProperty("orderStatus", 7);
            o.addProperty("refundId", String.valueOf(J.i(refund, "id")));
            return J.obj("refundId", J.i(refund, "id"), "orderStatus", 7);
        });
        // refundOrderType 2 on the same path is the events' refund list (ActiveRefundListFragment).
        r.get("rentMeetingRoom/newRentRefundList", c -> refundList(c, "2".equals(c.p("refundOrderType", "1")) ? "activity" : "meeting"));
        r.get("rentRefund/newGetList", c -> refundList(c, "desk"));
        r.get("rentMeetingRoom/newRentRefundDetail", c -> refundVo(c.db, ownRefund(c)));
        r.get("rentRefund/newGetInfo", c -> refundVo(c.db, ownRefund(c)));
        r.get("order/saveMeetingUser", c -> {
            JsonObject o = ownMeetingOrder(c, c.needUser(), c.p("orderid", c.p("orderId", "")));
            o.add("attendees", attendees(c));
            return J.obj("count", J.a(o, "attendees").size());
        });
        // hot desks
        r.get("rentSation/getStationList", RentApi::stationList);
        r.get("rentSation/v2/getStationInfo", RentApi::stationInfo);
        r.get("rentSation/computeAmount", c -> stationAmount(c, c.needUser()).toStationAmountVo(c.db));
        r.get("rentPay/pay", RentApi::createStationOrder);
        r.get("rentPay/payOrder", c -> {
            JsonObject u = c.needUser();
            List<JsonObject> orders = new ArrayList<>();
            for (String id : c.list("orderIds")) {
                JsonObject o = ownStationOrder(c, u, id);
                if (stationStatus(c.db, o) != 1) throw new ApiError(400, "Order " + id + " is not waiting for payment");
                orders.add(o);
            }
            if (orders.isEmpty()) throw ApiError.bad("Missing parameter orderIds");
            JsonObject pay = Payments.start(c.db, "desk", orders, c.i("payWay", 0));
            return J.obj("payNumber", J.s(pay, "payNumber"), "payStr", pay.toString());
        });
        r.get("rentPay/payIng", c -> {
            c.needUser();
            String key = c.p("payNumber", "");
            return J.obj("payNumber", key, "orderStatus", Payments.statusOf(c.db, key));
        });
        r.get("rentPay/prePay", c -> {
            JsonObject u = c.needUser();
            JsonObject o = ownStationOrder(c, u, c.need("orderId"));
            return J.obj("orderId", J.i(o, "id"), "payAmount", J.dec(o, "payAmount"), "orderStatus", stationStatus(c.db, o));
        });
        r.get("rentOrder/getList", c -> {
            JsonObject u = c.needUser();
            int status = c.i("status", 0);
            List<JsonElement> out = new ArrayList<>();
            List<JsonObject> orders = c.db.t("stationOrders").where(o -> J.i(o, "userId") == J.i(u, "id"));
            orders.sort((a, b) -> Long.compare(J.l(b, "createTime"), J.l(a, "createTime")));
            for (JsonObject o : orders) {
                int s = stationStatus(c.db, o);
                if (status <= 0 || s == status) out.add(stationOrderVo(c.db, o));
            }
            return UserApi.page(out, c);
        });
        r.get("rentOrder/getInfo", c -> stationOrderVo(c.db, ownStationOrder(c, c.needUser(), c.need("orderId"))));
        r.get("rentOrder/cancel", c -> {
            JsonObject o = ownStationOrder(c, c.needUser(), c.need("orderId"));
            if (stationStatus(c.db, o) != 1) throw new ApiError(400, "Only orders waiting for payment can be cancelled");
            cancel(c.db, o, "desk");
            return J.obj("orderStatus", 3);
        });
    }

    // ================================================================ time

    static final long MINUTE = 60 * 1000L;

    /** "yyyy-MM-dd" of a date or date-time text (or millis). */
    static String day(String text) {
        String t = text.trim();
        if (t.matches("\\d{10,}")) return J.fmt("yyyy-MM-dd", Long.parseLong(t));
        if (t.length() >= 10 && t.charAt(4) == '-') return t.substring(0, 10);
        throw ApiError.bad("Bad date " + text);
    }

    static long dayStart(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day).getTime();
        } catch (ParseException e) {
            throw ApiError.bad("Bad date " + day);
        }
    }

    /** Half-hour index of "9:30", "09:30" or "yyyy-MM-dd HH:mm[:ss]". */
    static int slot(String text) {
        String t = text.trim();
        if (t.length() > 10 && t.charAt(4) == '-') t = t.substring(11);
        String[] hm = t.split(":");
        if (hm.length < 2) throw ApiError.bad("Bad time " + text);
        int h = Integer.parseInt(hm[0].trim());
        int m = Integer.parseInt(hm[1].trim().substring(0, Math.min(2, hm[1].trim().length())));
        return h * 2 + (m >= 30 ? 1 : 0);
    }

    static String slotText(int index) {
        return String.format("%02d:%02d", index / 2, index % 2 * 30);
    }

    // ================================================================ workstages

    static double distance(JsonObject w, double lon, double lat) {
        double dx = (J.dec(w, "longitude").doubleValue() - lon) * Math.cos(Math.toRadians(lat));
        double dy = J.dec(w, "latitude").doubleValue() - lat;
        return Math.sqrt(dx * dx + dy * dy) * 111.0;
    }

    private static Object workstageList(Call c) {
        List<JsonObject> stages = c.db.t("workstages").all();
        String city = c.p("cityCode", "");
        if (!city.isEmpty()) stages.removeIf(w -> !city.equals(J.s(w, "cityCode")));
        double lon = c.d("currentLongitude", 0);
        double lat = c.d("currentLatitude", 0);
        if ("1".equals(c.p("orderByDistance")) && (lon != 0 || lat != 0)) {
            stages.sort((a, b) -> Double.compare(distance(a, lon, lat), distance(b, lon, lat)));
        }
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject w : stages) {
            JsonObject v = mapWorkstage(c.db, w);
            v.addProperty("city", J.s(w, "cityName"));
            if (lon != 0 || lat != 0) v.addProperty("distance", Math.round(distance(w, lon, lat) * 10) / 10.0);
            out.add(v);
        }
        return UserApi.page(out, c);
    }

    /** A workstage as MapWorkstageVo / WorkStageItemVo (they share id, stageName). */
    static JsonObject mapWorkstage(Store db, JsonObject w) {
        int id = J.i(w, "id");
        JsonObject v = J.copy(w);
        v.addProperty("stagePhone", J.s(w, "stagePhone", ""));
        v.addProperty("reserveLongRentNum", 0);
        v.addProperty("isAR", 0);
        JsonArray devices = new JsonArray();
        for (JsonObject d : db.t("doors").where(d -> J.i(d, "workstageId") == id)) {
            devices.add(J.obj("id", J.i(d, "id"), "name", J.s(d, "name"), "mac", J.s(d, "mac")));
        }
        v.add("workstageDevices", devices);
        return v;
    }

    /** Cities with their workstages (WorkStageVo): geoCode, cityName, geoName, stageList. */
    private static JsonArray citiesWithStages(Store db, boolean withRoomsOnly) {
        Map<String, JsonObject> byCity = new LinkedHashMap<>();
        for (JsonObject w : db.t("workstages").all()) {
            int id = J.i(w, "id");
            if (withRoomsOnly && db.t("meetingRooms").count(m -> J.i(m, "workstageId") == id) == 0) continue;
            if (!withRoomsOnly && db.t("stations").count(s -> J.i(s, "workstageId") == id) == 0) continue;
            JsonObject city = byCity.computeIfAbsent(J.s(w, "cityCode"), k -> J.obj("geoCode", Integer.parseInt(k),
                    "cityName", J.s(w, "cityName"), "geoName", J.s(w, "cityName"), "stageList", new JsonArray()));
            city.getAsJsonArray("stageList").add(J.obj("id", id, "stageName", J.s(w, "stageName"), "city", J.s(w, "cityName"),
                    "geoCode", Integer.parseInt(J.s(w, "cityCode"))));
        }
        return J.arr(new ArrayList<>(byCity.values()));
    }

    /**
     * Workstage search (the app calls a separate search host for it): word, province/city/area
     * codes, price range of the hot desks, hasVR, or nearest to lat/lon; answers in the search
     * engine's form the app reads (WorkStageSetModel): hits.hits[{id, source}] and the hits' bounds
     * under aggregations."geo_bounds#map_zoom".bounds.
     */
    private static Object search(Call c) {
        String keyword = c.p("word", c.p("keyword", "")).trim().toLowerCase();
        double lat = c.d("lat", 0);
        double lon = c.d("lon", 0);
        BigDecimal min = c.dec("minPrice");
        BigDecimal max = c.dec("maxPrice");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject w : c.db.t("workstages").all()) {
            if (!keyword.isEmpty() && !J.s(w, "stageName", "").toLowerCase().contains(keyword)
                    && !J.s(w, "address", "").toLowerCase().contains(keyword)) continue;
            if (c.p("provinceCode") != null && !c.p("provinceCode").equals(J.s(w, "provinceCode"))) continue;
            if (c.p("cityCode") != null && !c.p("cityCode").equals(J.s(w, "cityCode"))) continue;
            if (c.p("areaCode") != null && !c.p("areaCode").equals(J.s(w, "countyCode"))) continue;
            if ("true".equals(c.p("hasVR")) && !J.b(w, "hasVR")) continue;
            int id = J.i(w, "id");
            JsonObject station = c.db.t("stations").first(s -> J.i(s, "workstageId") == id);
            BigDecimal price = station == null ? null : J.dec(station, "price");
            if (min != null && (price == null || price.compareTo(min) < 0)) continue;
            if (max != null && (price == null || price.compareTo(max) > 0)) continue;
            hits.add(w);
        }
        if (lat != 0 || lon != 0) hits.sort((a, b) -> Double.compare(distance(a, lon, lat), distance(b, lon, lat)));
        int from = Math.max(0, c.i("from", 0));
        int size = c.i("size", 20);
        JsonArray list = new JsonArray();
        double north = -90, south = 90, west = 180, east = -180;
        for (int k = from; k < hits.size() && list.size() < size; k++) {
            JsonObject w = hits.get(k);
            JsonObject v = mapWorkstage(c.db, w);
            String name = J.s(v, "stageName");
            if (!keyword.isEmpty()) {
                int at = name.toLowerCase().indexOf(keyword);
                if (at >= 0) {
                    v.addProperty("highlightName", name.substring(0, at) + c.p("preTags", "") + name.substring(at, at + keyword.length())
                            + c.p("postTags", "") + name.substring(at + keyword.length()));
                }
            }
            double la = J.dec(w, "latitude").doubleValue(), lo = J.dec(w, "longitude").doubleValue();
            north = Math.max(north, la); south = Math.min(south, la); west = Math.min(west, lo); east = Math.max(east, lo);
            v.add("geoPoint", J.obj("lat", la, "lon", lo));
            if (lat != 0 || lon != 0) v.addProperty("distance", distance(w, lon, lat));
            JsonObject station = c.db.t("stations").first(s -> J.i(s, "workstageId") == J.i(w, "id"));
            if (station != null) J.put(v, "openStation", J.dec(station, "price"));
            list.add(J.obj("id", J.i(w, "id"), "source", v));
        }
        JsonObject bounds = list.size() == 0 ? new JsonObject() : J.obj("top_left", J.obj("lat", north, "lon", west),
                "bottom_right", J.obj("lat", south, "lon", east));
        JsonObject aggregations = new JsonObject();
        aggregations.add("geo_bounds#map_zoom", J.obj("bounds", bounds));
        return J.obj("hits", J.obj("total", hits.size(), "hits", list), "aggregations", aggregations);
    }

    // ================================================================ meeting rooms

    static JsonObject room(Store db, int id) {
        JsonObject room = db.t("meetingRooms").get(id);
        if (room == null) throw ApiError.notFound("Meeting room");
        return room;
    }

    private static JsonObject workstageOf(Store db, JsonObject row) {
        JsonObject w = db.t("workstages").get(J.i(row, "workstageId"));
        return w == null ? new JsonObject() : w;
    }

    /** Applies the hold time of unpaid orders and completes paid ones that are over. */
    static int meetingStatus(Store db, JsonObject o) {
        int status = J.i(o, "orderStatus");
        long now = System.currentTimeMillis();
        if (status == 0 && now - J.l(o, "createTime") > J.i(db.config, "unpaidHoldMinutes", 30) * MINUTE) {
            cancel(db, o, "meeting");
            status = 4;
        } else if (status == 1 && now > J.l(o, "endMillis")) {
            o.addProperty("orderStatus", 3);
            status = 3;
        }
        return status;
    }

    static int stationStatus(Store db, JsonObject o) {
        int status = J.i(o, "orderStatus");
        long now = System.currentTimeMillis();
        if (status == 1 && now - J.l(o, "createTime") > J.i(db.config, "unpaidHoldMinutes", 30) * MINUTE) {
            cancel(db, o, "desk");
            status = 3;
        } else if (status == 2 && now > J.l(o, "endMillis")) {
            o.addProperty("orderStatus", 4);
            status = 4;
        }
        return status;
    }

    static void cancel(Store db, JsonObject o, String kind) {
        o.addProperty("orderStatus", "desk".equals(kind) ? 3 : 4);
        o.addProperty("cancelTime", System.currentTimeMillis());
        CouponApi.release(db, kind + ":" + J.i(o, "id"));
        int points = J.i(o, "deductedPoints");
        if (points > 0) {
            JsonObject u = db.t("users").get(J.i(o, "userId"));
            if (u != null) u.addProperty("totalIntegral", J.i(u, "totalIntegral") + points);
            o.addProperty("deductedPoints", 0);
        }
    }

    /** Taken slots of a room on a day: active orders and, for today, the past. */
    private static Map<Integer, JsonObject> takenSlots(Store db, JsonObject room, String day, int exceptOrderId) {
        Map<Integer, JsonObject> taken = new LinkedHashMap<>();
        int roomId = J.i(room, "id");
        for (JsonObject o : db.t("meetingOrders").where(o -> J.i(o, "roomId") == roomId && day.equals(J.s(o, "date")))) {
            if (J.i(o, "id") == exceptOrderId) continue;
            int s = meetingStatus(db, o);
            if (s == 4 || s == 8) continue;
            for (int k = J.i(o, "startIdx"); k < J.i(o, "endIdx"); k++) taken.put(k, o);
        }
        long now = System.currentTimeMillis();
        long start = dayStart(day);
        if (now >= start) {
            int passed = (int) Math.min(48, (now - start) / (30 * MINUTE) + 1);
            for (int k = 0; k < passed; k++) taken.putIfAbsent(k, null);
        }
        return taken;
    }

    private static Object roomList(Call c) {
        String day = day(c.p("meetingRoomDate", J.fmt("yyyy-MM-dd", System.currentTimeMillis())));
        int plant = c.i("plantId", 0);
        if (plant <= 0) {
            JsonObject u = c.user();
            List<Integer> mine = u == null ? new ArrayList<>() : StartApi.myWorkstageIds(c.db, J.i(u, "id"));
            plant = mine.isEmpty() ? J.i(c.db.t("workstages").all().get(0), "id") : mine.get(0);
        }
        final int stageId = plant;
        JsonObject stage = c.db.t("workstages").get(stageId);
        if (stage == null) throw ApiError.notFound("Workstage");
        JsonObject currency = J.o(c.db.config, "currency");
        JsonArray out = new JsonArray();
        long dayMillis = dayStart(day);
        String weekday = String.valueOf(dayOfWeek(dayMillis));
        for (JsonObject room : c.db.t("meetingRooms").where(m -> J.i(m, "workstageId") == stageId)) {
            Map<Integer, JsonObject> taken = takenSlots(c.db, room, day, 0);
            StringBuilder reserved = new StringBuilder();
            JsonObject who = new JsonObject();
            for (Map.Entry<Integer, JsonObject> e : taken.entrySet()) {
                if (e.getKey() < J.i(room, "openStarttime") || e.getKey() >= J.i(room, "openEndtime")) continue;
                if (reserved.length() > 0) reserved.append(',');
                reserved.append(e.getKey());
                JsonObject o = e.getValue();
                if (o != null) {
                    JsonObject booker = c.db.t("users").get(J.i(o, "userId"));
                    JsonObject company = J.i(o, "companyId") > 0 ? c.db.t("companies").get(J.i(o, "companyId")) : null;
                    who.add(String.valueOf(e.getKey()), J.obj("reserveUsername", booker == null ? "" : J.s(booker, "realname"),
                            "reserveCompany", company == null ? "" : J.s(company, "name"), "meetingTheme", J.s(o, "meetingTheme", "")));
                }
            }
            BigDecimal price = J.money(J.dec(room, "hourPrice"));
            String limitDays = J.s(room, "limitWeekday", "");
            out.add(J.obj(
                    "meetingroomId", J.i(room, "id"),
                    "meetingroomName", J.s(room, "meetingroomName"),
                    "meetingroomState", 1,
                    "roomType", J.i(room, "roomType"),
                    "rentArea", J.s(room, "rentArea", ""),
                    "openCrowd", J.i(room, "inCompany") == 1 ? 2 : 1,
                    "allowCoupon", J.i(room, "allowCoupon"),
                    "floor", J.i(room, "floor"),
                    "peopleNumber", J.i(room, "peopleNumber"),
                    "meetingType", J.i(room, "meetingType"),
                    "strMeetingType", J.s(room, "strMeetingType", String.valueOf(J.i(room, "meetingType"))),
                    "comment", J.s(room, "comment", ""),
                    "openType", J.i(room, "openStarttime") == 0 && J.i(room, "openEndtime") == 48 ? 1 : 0,
                    "openStarttime", J.i(room, "openStarttime"),
                    "openEndtime", J.i(room, "openEndtime"),
                    "strOpenStarttime", slotText(J.i(room, "openStarttime")),
                    "strOpenEndtime", slotText(J.i(room, "openEndtime")),
                    "reserveTime", reserved.toString(),
                    "reserveOrderMap", who,
                    "rentalPrice", price,
                    "hourRentalPrice", price,
                    "originRentalPrice", price,
                    "originHourRentalPrice", price,
                    "currencyType", currency,
                    "pic", J.s(room, "pic", ""),
                    "tel", J.i(room, "tel"),
                    "projector", J.i(room, "projector"),
                    "sound", J.i(room, "sound"),
                    "video", J.i(room, "video"),
                    "rentPlantId", stageId,
                    "rentPlantName", J.s(stage, "stageName"),
                    "inCompany", J.i(room, "inCompany"),
                    "limitWeekday", limitDays,
                    "inLimit", inLimit(room, weekday),
                    "date", dayMillis,
                    "selectDate", dayMillis,
                    "natureId", 0));
        }
        return out;
    }

    /**
     * Whether the room is restricted to its member companies on that day, read as the room list's company tag
     * reads it (URMeetingRoomListAdapter): a company room (inCompany 1) on the weekdays its limitWeekday names
     * (Monday 1 to Sunday 7). The app then offers the company account only; a room open to all offers paying
     * oneself and coupons as well.
     */
    private static boolean inLimit(JsonObject room, String weekday) {
        return J.i(room, "inCompany") == 1 && J.s(room, "limitWeekday", "").contains(weekday);
    }

    private static int dayOfWeek(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        int day = cal.get(Calendar.DAY_OF_WEEK);
        return day != 1 ? day - 1 : 7;
    }

    private static void checkCompanyRoom(Store db, JsonObject room, JsonObject u, int companyId) {
        if (J.i(room, "inCompany") != 1) return;
        List<Integer> allowed = J.ints(J.a(room, "limitCompanyIds"));
        boolean ok = false;
        for (JsonObject m : CompanyApi.memberships(db, J.i(u, "id"), 1)) {
            if (allowed.contains(J.i(m, "companyId")) && (companyId <= 0 || companyId == J.i(m, "companyId"))) ok = true;
        }
        if (!ok) throw new ApiError(400, "This room is only for the member companies of the hub");
    }

    private static void checkDailyLimit(Store db, JsonObject u, JsonObject room, String day, double addHours) {
        double max = J.dec(room, "maxHoursPerDay").doubleValue();
        if (max <= 0) return;
        double booked = 0;
        int roomId = J.i(room, "id");
        for (JsonObject o : db.t("meetingOrders").where(o -> J.i(o, "userId") == J.i(u, "id") && J.i(o, "roomId") == roomId
                && day.equals(J.s(o, "date")))) {
            int s = meetingStatus(db, o);
            if (s != 4 && s != 8) booked += (J.i(o, "endIdx") - J.i(o, "startIdx")) / 2.0;
        }
        if (booked + addHours > max) {
            throw new ApiError(400, "You can book this room for at most " + (max % 1 == 0 ? String.valueOf((int) max) : String.valueOf(max))
                    + " hours a day (already " + booked + ")");
        }
    }

    /** A checked time range of a room: day, start and end slot. */
    private static final class Range {
        String day;
        int start;
        int end;

        double hours() {
            return (end - start) / 2.0;
        }

        long startMillis() {
            return dayStart(day) + start * 30 * MINUTE;
        }

        long endMillis() {
            return dayStart(day) + end * 30 * MINUTE;
        }
    }

    private static Range range(Call c, JsonObject room, int exceptOrderId) {
        Range r = new Range();
        String startText = c.need("startTime");
        String endText = c.need("endTime");
        r.day = startText.length() > 10 ? day(startText) : day(c.p("selectDate", c.p("date", J.fmt("yyyy-MM-dd", System.currentTimeMillis()))));
        r.start = slot(startText);
        r.end = slot(endText);
        if (r.end <= r.start) throw new ApiError(400, "The end time must be after the start time");
        if (r.start < J.i(room, "openStarttime") || r.end > J.i(room, "openEndtime")) {
            throw new ApiError(400, "The room is open from " + slotText(J.i(room, "openStarttime")) + " to " + slotText(J.i(room, "openEndtime")));
        }
        long ahead = J.i(c.db.config, "bookingDaysAhead", 14) * 24 * 60 * MINUTE;
        if (dayStart(r.day) > System.currentTimeMillis() + ahead) throw new ApiError(400, "Rooms can be booked at most "
                + J.i(c.db.config, "bookingDaysAhead", 14) + " days ahead");
        Map<Integer, JsonObject> taken = takenSlots(c.db, room, r.day, exceptOrderId);
        for (int k = r.start; k < r.end; k++) {
            if (taken.containsKey(k)) {
                throw new ApiError(400, taken.get(k) == null ? "This time has already passed" : "This time is already booked");
            }
        }
        return r;
    }

    private static BigDecimal roomTotal(JsonObject room, Range r) {
        return J.money(J.dec(room, "hourPrice").multiply(BigDecimal.valueOf(r.hours())));
    }

    private static Object reserve(Call c) {
        JsonObject u = c.needUser();
        JsonObject room = room(c.db, c.needInt("meetingRoomId"));
        checkCompanyRoom(c.db, room, u, 0);
        Range r = range(c, room, 0);
        checkDailyLimit(c.db, u, room, r.day, 0);
        JsonObject stage = workstageOf(c.db, room);
        BigDecimal total = roomTotal(room, r);
        BigDecimal price = J.money(J.dec(room, "hourPrice"));
        JsonArray companies = new JsonArray();
        for (JsonObject m : CompanyApi.memberships(c.db, J.i(u, "id"), 1)) {
            JsonObject company = c.db.t("companies").get(J.i(m, "companyId"));
            if (company == null) continue;
            JsonObject cv = CompanyApi.vo(c.db, company, J.i(u, "id"));
            List<JsonObject> usable = CouponApi.usable(c.db, "meeting", 0, J.i(company, "id"), J.i(stage, "id"), total);
            cv.addProperty("couponNum", usable.size());
            cv.add("recommendCoupons", CouponApi.recommend(c.db, usable, total).get("recommendCoupons"));
            JsonArray list = new JsonArray();
            for (JsonObject cp : usable) list.add(CouponApi.vo(c.db, cp));
            cv.add("listCoupon", list);
            cv.add("deductionDetail", deductionDetail(c.db, u, total));
            companies.add(cv);
        }
        JsonArray myCoupons = new JsonArray();
        if (J.i(room, "allowCoupon") == 1) {
            for (JsonObject cp : CouponApi.usable(c.db, "meeting", J.i(u, "id"), 0, J.i(stage, "id"), total)) {
                myCoupons.add(CouponApi.vo(c.db, cp));
            }
        }
        String hours = BigDecimal.valueOf(r.hours()).stripTrailingZeros().toPlainString();
        return J.obj(
                "name", J.s(u, "realname", ""),
                "tel", J.s(u, "mobile", ""),
                "emial", J.s(u, "email", ""),
                "stageName", J.s(stage, "stageName"),
                "meetingroomName", J.s(room, "meetingroomName"),
                "peopleNumber", J.i(room, "peopleNumber"),
                "time", r.day + " " + slotText(r.start) + "-" + slotText(r.end),
                "hours", hours,
                "payHours", hours,
                "byHours", 1,
                "totalPrice", total,
                "originTotalPrice", total,
                "rentalPrice", price,
                "originRentalPrice", price,
                "plantId", J.i(stage, "id"),
                "meetingRoomId", J.i(room, "id"),
                "startTime", r.day + " " + slotText(r.start) + ":00",
                "endTime", r.day + " " + slotText(r.end) + ":00",
                "selectDate", r.day,
                "pic", J.s(room, "pic", ""),
                "floor", J.i(room, "floor"),
                "list", companies,
                "meetingRoomTel", J.i(room, "tel"),
                "meetingRoomProjector", J.i(room, "projector"),
                "meetingRoomSound", J.i(room, "sound"),
                "meetingRoomVideo", J.i(room, "video"),
                "isCoupons", J.i(room, "allowCoupon"),
                "listCouponsVo", myCoupons,
                "personalCoupon", J.i(room, "allowCoupon") == 1
                        ? CouponApi.personal(c.db, "meeting", J.i(u, "id"), J.i(stage, "id"), total)
                        : J.obj("couponNum", 0, "recommendCoupons", new JsonArray()),
                "couponCacheKey", CouponApi.cache(c.db, "meeting", J.i(u, "id"), J.i(stage, "id"), total),
                "currencyType", J.o(c.db.config, "currency"),
                "roomType", J.i(room, "roomType"),
                "allowTime", J.i(room, "openEndtime") - J.i(room, "openStarttime"),
                "workstageAddress", J.s(stage, "address", ""),
                "city", J.s(stage, "cityName", ""),
                "meetingType", J.i(room, "meetingType"),
                "strMeetingType", J.s(room, "strMeetingType", ""),
                "openStartTime", slotText(J.i(room, "openStarttime")),
                "openEndTime", slotText(J.i(room, "openEndtime")),
                "inCompany", J.i(room, "inCompany"),
                "limitCompanyId", J.ints(J.a(room, "limitCompanyIds")).isEmpty() ? 0 : J.ints(J.a(room, "limitCompanyIds")).get(0),
                "zhimaStatus", J.i(u, "zhimaStatus"),
                "inLimit", inLimit(room, String.valueOf(dayOfWeek(dayStart(r.day)))),
                "limitWeekday", J.s(room, "limitWeekday", ""));
    }

    /** The money of an order being placed: gross, coupons, points, to pay. */
    static final class Amount {
        BigDecimal single = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal coupon = BigDecimal.ZERO;
        BigDecimal points = BigDecimal.ZERO;
        int deductedPoints;
        CouponApi.Applied applied;
        int companyId;
        int payType;
        Range range;
        JsonObject room;
        JsonObject station;
        String day;
        int count;

        BigDecimal pay() {
            return J.money(total.subtract(coupon).subtract(points).max(BigDecimal.ZERO));
        }

        JsonObject toAmountVo(Store db) {
            JsonObject currency = J.o(db.config, "currency");
            BigDecimal pay = pay();
            return J.obj("orderSt", 0, "currencyType", currency,
                    "singlePrice", J.money(single), "originSinglePrice", J.money(single),
                    "totalAmount", J.money(total), "originTotalAmount", J.money(total),
                    "couponAmount", coupon, "originCouponAmount", coupon,
                    "pointsAmt", J.money(points), "originPointsAmt", J.money(points),
                    "orderAmt", pay, "originOrderAmt", pay,
                    "originTotalMinusPoints", J.money(total.subtract(points)),
                    "deductionPoints", deductedPoints,
                    "settled", false);
        }

        JsonObject toStationAmountVo(Store db) {
            BigDecimal pay = pay();
            return J.obj("currencyType", J.o(db.config, "currency"),
                    "totalAmount", J.money(total), "originTotalAmount", J.money(total),
                    "couponAmount", coupon, "originCouponAmount", coupon,
                    "payAmount", pay, "originPayAmount", pay);
        }
    }

    /** Who pays: payType 2 with companyId = the company (the user must be a member), else the user. */
    private static int payer(Call c, JsonObject u) {
        int payType = c.i("payType", 1);
        int companyId = c.i("companyId", 0);
        if (payType == 2) {
            if (companyId <= 0) throw new ApiError(400, "Choose the company that pays");
            if (!CompanyApi.isMember(c.db, companyId, J.i(u, "id"))) throw new ApiError(400, "You are not a member of this company");
            return companyId;
        }
        return 0;
    }

    private static void applyPoints(Call c, JsonObject u, Amount a) {
        int ruleId = c.i("deductionRuleId", 0);
        if (ruleId <= 0) return;
        JsonObject rule = null;
        for (JsonElement e : J.a(c.db.config, "deductionRules")) {
            if (J.i(e.getAsJsonObject(), "id") == ruleId) rule = e.getAsJsonObject();
        }
        if (rule == null) throw ApiError.bad("Unknown points rule " + ruleId);
        int per = J.i(rule, "deductionPoints", 100);
        BigDecimal money = J.dec(rule, "deductionMoney");
        if (per <= 0 || money.signum() <= 0) return;
        BigDecimal left = a.total.subtract(a.coupon).max(BigDecimal.ZERO);
        int byPoints = J.i(u, "totalIntegral") / per;
        int byAmount = left.divide(money, 0, RoundingMode.FLOOR).intValue();
        int units = Math.max(0, Math.min(byPoints, byAmount));
        a.deductedPoints = units * per;
        a.points = J.money(money.multiply(BigDecimal.valueOf(units)));
    }

    /**
     * DeductionDetail of the first points rule for an order of this total: enabled when the user
     * has at least the rule's points; proportion = the share of the total left after the points.
     */
    private static JsonObject deductionDetail(Store db, JsonObject u, BigDecimal total) {
        JsonArray rules = J.a(db.config, "deductionRules");
        if (rules.size() == 0) return null;
        JsonObject rule = rules.get(0).getAsJsonObject();
        int per = J.i(rule, "deductionPoints", 100);
        BigDecimal money = J.dec(rule, "deductionMoney");
        int units = per <= 0 || money.signum() <= 0 ? 0 : Math.min(J.i(u, "totalIntegral") / per,
                total.divide(money, 0, RoundingMode.FLOOR).intValue());
        BigDecimal off = money.multiply(BigDecimal.valueOf(units));
        double proportion = total.signum() == 0 ? 1.0 : total.subtract(off).divide(total, 4, RoundingMode.HALF_UP).doubleValue();
        return J.obj("id", J.i(rule, "id"), "enable", units > 0, "deductionProportion", proportion, "deductionPoints", units * per);
    }

    private static Amount meetingAmount(Call c, JsonObject u) {
        Amount a = new Amount();
        a.room = room(c.db, c.needInt("meetingRoomId"));
        a.range = range(c, a.room, 0);
        a.payType = c.i("payType", 1);
        a.companyId = payer(c, u);
        checkCompanyRoom(c.db, a.room, u, a.companyId);
        a.single = J.money(J.dec(a.room, "hourPrice"));
        a.total = roomTotal(a.room, a.range);
        List<String> codes = c.list("couponCodes");
        if (!codes.isEmpty() && J.i(a.room, "allowCoupon") != 1) throw new ApiError(1, "This room does not take coupons");
        a.applied = CouponApi.apply(c.db, codes, "meeting", J.i(u, "id"), a.companyId, J.i(a.room, "workstageId"), a.total);
        a.coupon = a.applied.discount;
        applyPoints(c, u, a);
        return a;
    }

    private static JsonArray attendees(Call c) {
        List<String> names = c.list("meetingUserName");
        List<String> mobiles = c.list("meetingUserMobile");
        List<String> codes = c.list("meetingUserNationalCode");
        JsonArray out = new JsonArray();
        for (int k = 0; k < Math.max(names.size(), mobiles.size()); k++) {
            out.add(J.obj("realname", k < names.size() ? names.get(k) : "", "mobile", k < mobiles.size() ? mobiles.get(k) : "",
                    "nationalCode", k < codes.size() ? codes.get(k) : "86"));
        }
        return out;
    }

    private static Object createMeetingOrder(Call c) {
        JsonObject u = c.needUser();
        Amount a = meetingAmount(c, u);
        checkDailyLimit(c.db, u, a.room, a.range.day, a.range.hours());
        BigDecimal pay = a.pay();
        JsonObject o = c.db.t("meetingOrders").insert(J.obj(
                "orderNo", c.db.nextNumber("M"),
                "userId", J.i(u, "id"),
                "roomId", J.i(a.room, "id"),
                "workstageId", J.i(a.room, "workstageId"),
                "date", a.range.day,
                "startIdx", a.range.start,
                "endIdx", a.range.end,
                "startMillis", a.range.startMillis(),
                "endMillis", a.range.endMillis(),
                "hours", a.range.hours(),
                "singlePrice", a.single,
                "totalAmount", J.money(a.total),
                "couponAmount", a.coupon,
                "pointsAmt", J.money(a.points),
                "deductedPoints", a.deductedPoints,
                "payAmount", pay,
                "payWay", pay.signum() == 0 && c.i("payWay", 0) != 6 ? 0 : c.i("payWay", 0),
                "payType", a.payType,
                "companyId", a.companyId > 0 ? a.companyId : c.i("companyId", 0),
                "meetingTheme", c.p("meetingTheme", ""),
                "remindTime", c.i("remindTime", -1),
                "orderChanel", c.i("orderChanel", 3),
                "attendees", attendees(c),
                "orderStatus", pay.signum() == 0 ? 1 : 0,
                "createTime", System.currentTimeMillis()));
        if (pay.signum() == 0) o.addProperty("payTime", System.currentTimeMillis());
        List<String> codes = new ArrayList<>();
        for (JsonObject cp : a.applied.coupons) codes.add(J.s(cp, "couponCode"));
        o.add("couponCodes", J.tree(codes));
        CouponApi.lock(a.applied.coupons, "meeting:" + J.i(o, "id"));
        if (a.deductedPoints > 0) u.addProperty("totalIntegral", J.i(u, "totalIntegral") - a.deductedPoints);
        if (J.i(o, "orderStatus") == 1) Payments.afterPaid(c.db, "meeting", o);
        return J.obj("orderId", String.valueOf(J.i(o, "id")), "orderNo", J.s(o, "orderNo"),
                "orderStatus", J.i(o, "orderStatus"), "deductedPoints", a.deductedPoints, "payAmount", pay);
    }

    private static JsonObject ownMeetingOrder(Call c, JsonObject u, String id) {
        JsonObject o = findOrder(c.db.t("meetingOrders"), id);
        if (o == null || J.i(o, "userId") != J.i(u, "id")) throw ApiError.notFound("Order");
        return o;
    }

    static JsonObject findOrder(Store.Table t, String key) {
        for (JsonObject o : t.all()) {
            if (key.equals(String.valueOf(J.i(o, "id"))) || key.equals(J.s(o, "orderNo"))) return o;
        }
        return null;
    }

    private static List<JsonObject> list(JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        out.add(o);
        return out;
    }

    private static JsonObject meetingListVo(Store db, JsonObject o) {
        JsonObject room = db.t("meetingRooms").get(J.i(o, "roomId"));
        JsonObject stage = workstageOf(db, o);
        return J.obj("orderId", J.i(o, "id"), "stageName", J.s(stage, "stageName"),
                "roomName", J.s(room, "meetingroomName"), "floor", J.i(room, "floor"), "pic", J.s(room, "pic", ""),
                "startTime", J.l(o, "startMillis"), "endTime", J.l(o, "endMillis"),
                "timeLength", BigDecimal.valueOf(J.dec(o, "hours").doubleValue()).stripTrailingZeros().toPlainString(),
                "rentalPrice", J.dec(o, "singlePrice"), "originRentalPrice", J.dec(o, "singlePrice"),
                "orderAmt", J.dec(o, "payAmount"), "originOrderAmt", J.dec(o, "payAmount"),
                "currencyType", J.o(db.config, "currency"), "orderStatus", meetingStatus(db, o), "payWay", J.i(o, "payWay"),
                "isCancel", J.i(o, "orderStatus") == 1 && J.l(o, "startMillis") > System.currentTimeMillis() ? 1 : 0);
    }

    private static JsonObject meetingDetailVo(Store db, JsonObject o) {
        int status = meetingStatus(db, o);
        JsonObject room = db.t("meetingRooms").get(J.i(o, "roomId"));
        JsonObject stage = workstageOf(db, o);
        JsonObject user = db.t("users").get(J.i(o, "userId"));
        JsonObject company = J.i(o, "companyId") > 0 ? db.t("companies").get(J.i(o, "companyId")) : null;
        JsonObject refund = J.has(o, "refundId") ? db.t("rentRefunds").get(Integer.parseInt(J.s(o, "refundId"))) : null;
        String fmt = "yyyy-MM-dd HH:mm:ss";
        JsonObject v = J.obj(
                "orderType", 1, "orderStatus", status, "orderId", J.i(o, "id"), "orderNo", J.s(o, "orderNo"),
                "userName", J.s(user, "realname", ""), "userPhone", J.s(user, "mobile", ""), "mobile", J.s(user, "mobile", ""),
                "nationalCode", J.s(user, "nationalCode", "86"), "userEmail", J.s(user, "email", ""),
                "companyId", J.i(o, "companyId"), "companyName", company == null ? "" : J.s(company, "name"),
                "orderAmt", J.dec(o, "payAmount"), "originOrderAmt", J.dec(o, "payAmount"),
                "totalAmount", J.dec(o, "totalAmount"), "originTotalAmount", J.dec(o, "totalAmount"),
                "couponAmount", J.dec(o, "couponAmount"), "originCouponAmount", J.dec(o, "couponAmount"),
                "pointsAmt", J.dec(o, "pointsAmt"), "originPointsAmt", J.dec(o, "pointsAmt"),
                "originPayAmount", J.dec(o, "payAmount"), "deductedPoints", J.i(o, "deductedPoints"),
                "payType", J.i(o, "payType"), "payWay", J.i(o, "payWay"), "currencyType", J.o(db.config, "currency"),
                "workstageAddress", J.s(stage, "address", ""),
                "singlePrice", J.dec(o, "singlePrice").doubleValue(), "rentalPrice", J.dec(o, "singlePrice"),
                "video", J.i(room, "video"), "tel", J.i(room, "tel"), "sound", J.i(room, "sound"), "projector", J.i(room, "projector"),
                "peopleNum", J.i(room, "peopleNumber"), "allowCoupon", J.i(room, "allowCoupon"), "floor", J.i(room, "floor"),
                "orderChanel", J.i(o, "orderChanel"), "meetingType", J.i(room, "meetingType"), "roomId", J.i(o, "roomId"),
                "openCrowd", J.i(room, "inCompany") == 1 ? 2 : 1,
                "openStarttime", slotText(J.i(room, "openStarttime")), "openEndtime", slotText(J.i(room, "openEndtime")),
                "startTime", J.fmt(fmt, J.l(o, "startMillis")), "endTime", J.fmt(fmt, J.l(o, "endMillis")),
                "scheduledTime", J.s(o, "date") + " " + slotText(J.i(o, "startIdx")) + "-" + slotText(J.i(o, "endIdx")),
                "payTime", J.has(o, "payTime") ? J.fmt("yyyy-MM-dd HH:mm:ss", J.l(o, "payTime")) : "",
                "createTime", J.fmt("yyyy-MM-dd HH:mm:ss", J.l(o, "createTime")),
                "stageName", J.s(stage, "stageName"), "city", J.s(stage, "cityName", ""),
                "roomName", J.s(room, "meetingroomName"), "pic", J.s(room, "pic", ""), "name", J.s(room, "meetingroomName"),
                "couponNo", String.join(",", J.strings(J.a(o, "couponCodes"))),
                "timeLength", J.dec(o, "hours").doubleValue(), "discountHours", 0.0,
                "isremind", J.i(o, "remindTime", -1) >= 0 ? 1 : 0, "remindTime", Math.max(0, J.i(o, "remindTime", -1)),
                "isCancel", status == 1 && J.l(o, "startMillis") > System.currentTimeMillis() ? 1 : 0,
                "cancelTime", J.has(o, "cancelTime") ? J.fmt("yyyy-MM-dd HH:mm:ss", J.l(o, "cancelTime")) : "",
                "rentArea", J.s(room, "rentArea", ""), "meetingTheme", J.s(o, "meetingTheme", ""),
                "longitude", J.dec(stage, "longitude").doubleValue(), "latitude", J.dec(stage, "latitude").doubleValue(),
                "isAR", 0, "arUrl", "",
                "attendees", J.a(o, "attendees"));
        if (refund != null) {
            v.addProperty("refundId", String.valueOf(J.i(refund, "id")));
            v.addProperty("refundUpdateTime", J.l(refund, "updateTime"));
            v.addProperty("refundStatus", J.i(refund, "refundStatus"));
            v.addProperty("strRefundStatus", refundText(J.i(refund, "refundStatus")));
            v.addProperty("refundOperateReason", J.s(refund, "operateReason", ""));
        }
        return v;
    }

    /** order/detail: the order as the pay-result screen's OrderInfo. */
    private static JsonObject meetingOrderInfo(Store db, JsonObject o) {
        JsonObject d = meetingDetailVo(db, o);
        return J.obj("orderId", String.valueOf(J.i(o, "id")), "pic", d.get("pic"), "orderStatus", d.get("orderStatus"),
                "orderChanel", d.get("orderChanel"), "orderAmt", J.dec(o, "payAmount"), "payWay", J.i(o, "payWay"),
                "createTime", d.get("createTime"), "creatTime", d.get("createTime"), "startTime", d.get("startTime"),
                "endTime", d.get("endTime"), "type", 1, "city", d.get("city"), "stageName", d.get("stageName"),
                "roomName", d.get("roomName"), "scheduledTime", d.get("scheduledTime"), "orderUrtime", 0,
                "timeLength", J.dec(o, "hours").doubleValue(), "userName", d.get("userName"), "userPhone", d.get("userPhone"),
                "userEmail", d.get("userEmail"), "companyName", d.get("companyName"),
                "singlePrice", J.dec(o, "singlePrice").toPlainString(), "peopleNum", String.valueOf(J.i(d, "peopleNum")),
                "refundId", J.s(o, "refundId", ""), "floor", d.get("floor"));
    }

    private static String refundText(int status) {
        switch (status) {
            case 7: return "Under review";
            case 8: return "Approved";
            case 9: return "Rejected";
            case 10: return "Processing";
            case 11: return "Refunded";
            default: return "";
        }
    }

    private static Object refundList(Call c, String kind) {
        JsonObject u = c.needUser();
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject r : c.db.t("rentRefunds").where(x -> J.i(x, "userId") == J.i(u, "id") && kind.equals(J.s(x, "kind")))) {
            out.add(refundVo(c.db, r));
        }
        return UserApi.page(out, c);
    }

    private static JsonObject ownRefund(Call c) {
        JsonObject u = c.needUser();
        JsonObject r = c.db.t("rentRefunds").get(c.needInt("refundId"));
        if (r == null || J.i(r, "userId") != J.i(u, "id")) throw ApiError.notFound("Refund");
        return r;
    }

    private static JsonObject refundVo(Store db, JsonObject r) {
        JsonObject order = "meeting".equals(J.s(r, "kind")) ? db.t("meetingOrders").get(J.i(r, "orderId")) : db.t("stationOrders").get(J.i(r, "orderId"));
        JsonObject v = J.copy(r);
        v.addProperty("refundId", J.i(r, "id"));
        v.addProperty("strRefundStatus", refundText(J.i(r, "refundStatus")));
        if (order != null && "meeting".equals(J.s(r, "kind"))) {
            // OrderRefundMeetVo reads the booking's fields beside the refund's own.
            JsonObject d = meetingDetailVo(db, order);
            for (String f : new String[]{"orderId", "pic", "city", "floor", "roomName", "stageName", "peopleNum", "scheduledTime",
                    "roomId", "meetingType", "couponNo", "discountHours", "currencyType"}) {
                v.add(f, d.get(f));
            }
            v.addProperty("type", 1);
            v.addProperty("workstageId", J.i(order, "workstageId"));
            v.addProperty("refundChannel", J.i(order, "payWay"));
            v.addProperty("refundAmt", J.dec(r, "refundAmount").doubleValue());
            v.add("originRefundAmt", J.tree(J.money(J.dec(r, "refundAmount"))));
            v.addProperty("createAt", J.l(r, "createTime"));
            v.addProperty("createTime", J.fmt("yyyy-MM-dd HH:mm:ss", J.l(r, "createTime")));
        } else if (order != null) {
            v.add("order", stationOrderVo(db, order));
        }
        return v;
    }

    // ================================================================ hot desks

    private static int desksLeft(Store db, JsonObject station, String day, int exceptOrderId) {
        int id = J.i(station, "id");
        int used = 0;
        for (JsonObject o : db.t("stationOrders").where(o -> J.i(o, "stationId") == id && day.equals(J.s(o, "date")))) {
            if (J.i(o, "id") == exceptOrderId) continue;
            int s = stationStatus(db, o);
            if (s != 3) used += J.i(o, "count");
        }
        return Math.max(0, J.i(station, "count") - used);
    }

    private static Object stationList(Call c) {
        String day = day(c.p("date", J.fmt("yyyy-MM-dd", System.currentTimeMillis())));
        String city = c.p("cityCode", c.p("geoCode", ""));
        JsonArray out = new JsonArray();
        for (JsonObject s : c.db.t("stations").all()) {
            JsonObject stage = workstageOf(c.db, s);
            if (!city.isEmpty() && !"0".equals(city) && !city.equals(J.s(stage, "cityCode")) && !city.equals(J.s(stage, "provinceCode"))) continue;
            out.add(J.obj("id", J.i(s, "id"), "workstageAddress", J.s(stage, "address", ""), "workstageName", J.s(stage, "stageName"),
                    "img", J.s(s, "img", ""), "price", J.money(J.dec(s, "price")), "count", desksLeft(c.db, s, day, 0),
                    "openTime", J.s(s, "openTime"), "closeTime", J.s(s, "closeTime"),
                    "saleCount", J.i(s, "count") - desksLeft(c.db, s, day, 0), "date", dayStart(day), "natureId", 0,
                    "originPrice", J.money(J.dec(s, "price")), "currencyType", J.o(c.db.config, "currency")));
        }
        return out;
    }

    private static JsonObject station(Store db, int id) {
        JsonObject s = db.t("stations").get(id);
        if (s == null) throw ApiError.notFound("Hot desk");
        return s;
    }

    private static Object stationInfo(Call c) {
        JsonObject u = c.needUser();
        JsonObject s = station(c.db, c.needInt("stationId"));
        String day = day(c.p("date", J.fmt("yyyy-MM-dd", System.currentTimeMillis())));
        JsonObject stage = workstageOf(c.db, s);
        BigDecimal price = J.money(J.dec(s, "price"));
        JsonArray coupons = new JsonArray();
        for (JsonObject cp : CouponApi.usable(c.db, "desk", J.i(u, "id"), 0, J.i(stage, "id"), price)) coupons.add(CouponApi.vo(c.db, cp));
        JsonArray companies = new JsonArray();
        for (JsonObject m : CompanyApi.memberships(c.db, J.i(u, "id"), 1)) {
            JsonObject company = c.db.t("companies").get(J.i(m, "companyId"));
            if (company != null) companies.add(CompanyApi.vo(c.db, company, J.i(u, "id")));
        }
        JsonObject v = J.obj(
                "id", J.i(s, "id"), "count", desksLeft(c.db, s, day, 0), "currencyType", J.o(c.db.config, "currency"),
                "workstageAddress", J.s(stage, "address", ""), "workstageName", J.s(stage, "stageName"), "floor", J.s(s, "floor", ""),
                "img", J.s(s, "img", ""), "isCoupon", J.i(s, "isCoupon"), "price", price,
                "openTime", J.s(s, "openTime"), "closeTime", J.s(s, "closeTime"),
                "manager", J.s(stage, "manager", ""), "mobile", J.s(stage, "stagePhone", ""),
                "date", day, "userName", J.s(u, "realname", ""), "userMobile", J.s(u, "mobile", ""),
                "list", coupons, "personalCoupon", CouponApi.personal(c.db, "desk", J.i(u, "id"), J.i(stage, "id"), price),
                "couponCacheKey", CouponApi.cache(c.db, "desk", J.i(u, "id"), J.i(stage, "id"), price),
                "listCompany", companies, "zhimaStatus", J.i(u, "zhimaStatus"));
        for (String f : new String[]{"isWifi", "isMeetingRoom", "isRelaxZone", "isActivity", "isReproTyp", "isPhoneBooth",
                "isSelfSupermarket", "isCoffeeHouse", "isPurifiedWater"}) {
            v.addProperty(f, J.i(stage, f));
        }
        return v;
    }

    private static Amount stationAmount(Call c, JsonObject u) {
        Amount a = new Amount();
        a.station = station(c.db, c.needInt("stationId"));
        a.day = day(c.need("date"));
        a.count = Math.max(1, c.i("count", 1));
        if (dayStart(a.day) + 24 * 60 * MINUTE <= System.currentTimeMillis()) throw new ApiError(400, "This day has passed");
        int left = desksLeft(c.db, a.station, a.day, 0);
        if (a.count > left) throw new ApiError(400, left == 0 ? "No desks left on this day" : "Only " + left + " desks left on this day");
        a.payType = c.i("payType", 1);
        a.companyId = payer(c, u);
        a.single = J.money(J.dec(a.station, "price"));
        a.total = J.money(a.single.multiply(BigDecimal.valueOf(a.count)));
        List<String> codes = c.list("couponCodes");
        if (!codes.isEmpty() && J.i(a.station, "isCoupon") != 1) throw new ApiError(1, "These desks do not take coupons");
        a.applied = CouponApi.apply(c.db, codes, "desk", J.i(u, "id"), a.companyId, J.i(a.station, "workstageId"), a.total);
        a.coupon = a.applied.discount;
        return a;
    }

    private static Object createStationOrder(Call c) {
        JsonObject u = c.needUser();
        int stationId = c.needInt("stationId");
        String day = day(c.need("date"));
        for (JsonObject o : c.db.t("stationOrders").where(o -> J.i(o, "userId") == J.i(u, "id") && J.i(o, "stationId") == stationId
                && day.equals(J.s(o, "date")))) {
            if (stationStatus(c.db, o) == 1) {
                throw new ApiError(4, "You already have an unpaid order for this day", J.obj("orderId", String.valueOf(J.i(o, "id"))));
            }
        }
        Amount a = stationAmount(c, u);
        JsonObject stage = workstageOf(c.db, a.station);
        BigDecimal pay = a.pay();
        long start = dayStart(a.day);
        JsonObject o = c.db.t("stationOrders").insert(J.obj(
                "orderNo", c.db.nextNumber("D"),
                "userId", J.i(u, "id"),
                "stationId", stationId,
                "workstageId", J.i(stage, "id"),
                "date", a.day,
                "count", a.count,
                "startMillis", start,
                "endMillis", start + 24 * 60 * MINUTE - 1,
                "price", a.single,
                "totalAmount", J.money(a.total),
                "couponAmount", a.coupon,
                "payAmount", pay,
                "payWay", c.i("payWay", 0),
                "payType", a.payType,
                "companyId", a.companyId,
                "orderStatus", pay.signum() == 0 ? 2 : 1,
                "createTime", System.currentTimeMillis()));
        List<String> codes = new ArrayList<>();
        for (JsonObject cp : a.applied.coupons) codes.add(J.s(cp, "couponCode"));
        o.add("couponCodes", J.tree(codes));
        CouponApi.lock(a.applied.coupons, "desk:" + J.i(o, "id"));
        String payNumber = "";
        if (pay.signum() == 0) {
            o.addProperty("payTime", System.currentTimeMillis());
            Payments.afterPaid(c.db, "desk", o);
        } else {
            payNumber = J.s(Payments.start(c.db, "desk", list(o), c.i("payWay", 0)), "payNumber");
        }
        return J.obj("orderId", String.valueOf(J.i(o, "id")), "orderNo", J.s(o, "orderNo"), "payNumber", payNumber,
                "orderStatus", J.i(o, "orderStatus"), "payAmount", pay);
    }

    private static JsonObject ownStationOrder(Call c, JsonObject u, String id) {
        JsonObject o = findOrder(c.db.t("stationOrders"), id);
        if (o == null || J.i(o, "userId") != J.i(u, "id")) throw ApiError.notFound("Order");
        return o;
    }

    private static JsonObject stationOrderVo(Store db, JsonObject o) {
        int status = stationStatus(db, o);
        JsonObject s = db.t("stations").get(J.i(o, "stationId"));
        JsonObject stage = workstageOf(db, o);
        JsonObject company = J.i(o, "companyId") > 0 ? db.t("companies").get(J.i(o, "companyId")) : null;
        JsonArray coupons = new JsonArray();
        for (String code : J.strings(J.a(o, "couponCodes"))) {
            JsonObject cp = db.t("coupons").first(x -> code.equals(J.s(x, "couponCode")));
            if (cp != null) coupons.add(J.obj("price", CouponApi.value(db, cp).intValue(), "couponCode", code));
        }
        JsonObject v = J.obj(
                "orderType", 2, "orderStatus", status, "payType", J.i(o, "payType"), "payWay", J.i(o, "payWay"),
                "companyName", company == null ? "" : J.s(company, "name"),
                "totalAmount", J.dec(o, "totalAmount"), "originTotalAmount", J.dec(o, "totalAmount"),
                "couponAmount", J.dec(o, "couponAmount"), "originCouponAmount", J.dec(o, "couponAmount"),
                "payAmount", J.dec(o, "payAmount"), "originPayAmount", J.dec(o, "payAmount"),
                "deductedPoints", 0, "currencyType", J.o(db.config, "currency"),
                "createTime", J.l(o, "createTime"), "manager", J.s(stage, "manager", ""), "img", J.s(s, "img", ""),
                "openTime", J.s(s, "openTime", ""), "closeTime", J.s(s, "closeTime", ""),
                "workstageName", J.s(stage, "stageName"), "workstageNameEn", J.s(stage, "stageNameEn", ""),
                "id", J.i(o, "id"), "orderNo", J.s(o, "orderNo"), "payNumber", J.s(o, "payNumber", ""), "code", J.s(o, "orderNo"),
                "price", J.dec(o, "price"), "floor", J.s(s, "floor", ""), "payStatus", status == 1 ? 0 : 1,
                "day", J.s(o, "date"), "couponsVos", coupons, "count", J.i(o, "count"), "isCoupon", J.i(s, "isCoupon"),
                "isCanCancel", status == 1 ? 1 : 0, "currencyRate", BigDecimal.ONE);
        for (String f : new String[]{"isWifi", "isMeetingRoom", "isRelaxZone", "isActivity", "isReproTyp", "isPhoneBooth",
                "isSelfSupermarket", "isCoffeeHouse", "isPurifiedWater"}) {
            v.addProperty(f, J.i(stage, f));
        }
        return v;
    }

    // ================================================================ shared

    /** Paid bookings of a user that are not over: [order, row with workstageId]. */
    static List<JsonObject[]> paidBookings(Store db, int userId) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject o : db.t("meetingOrders").where(o -> J.i(o, "userId") == userId)) {
            if (meetingStatus(db, o) == 1) out.add(new JsonObject[]{o, o});
        }
        for (JsonObject o : db.t("stationOrders").where(o -> J.i(o, "userId") == userId)) {
            if (stationStatus(db, o) == 2) out.add(new JsonObject[]{o, o});
        }
        return out;
    }

    /** Whether the user has a paid membership that has not ended. */
    static boolean isMember(Store db, int userId) {
        long now = System.currentTimeMillis();
        return db.t("vipOrders").first(o -> J.i(o, "userId") == userId && J.i(o, "orderStatus") == 1
                && J.l(o, "endMillis") > now) != null;
    }
}
