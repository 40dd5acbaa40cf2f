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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop: products with SKUs and stock, the cart, addresses, checkout, shop orders, comments
 * and refunds.
 * <p>
 * The cart lives in the app's "cart" cookie ("skuId_count-skuId_count", CartStore): the server
 * reads it from every request, keeps the last one per user, and answers its cleaned form in a
 * "cart" response header (which the app's GetCookiesInterceptor stores). Checkout buys what the
 * cookie holds at that moment (the app puts the ticked items there). Shop order status: 1 waiting
 * for payment, 2 paid (to ship), 3 shipped, 4 received, 5 cancelled; member prices apply to
 * members; freight is charged below config.freeShippingFrom.
 */
final class ShopApi {

    private ShopApi() {
    }

    static void register(Router r) {
        r.get("product/getProductInfo", c -> J.obj("product", productVo(c.db, product(c.db, c.needInt("spuId")), c.uid()),
                "merchant", J.o(product(c.db, c.needInt("spuId")), "merchant")));
        r.get("product/getProductBySpuId", c -> J.obj("product", productVo(c.db, product(c.db, c.needInt("spuId")), c.uid())));
        r.get("product/getCommentList", c -> {
            int spuId = c.needInt("spuId");
            List<JsonElement> out = new ArrayList<>();
            List<JsonObject> all = c.db.t("shopComments").where(x -> J.i(x, "spuId") == spuId);
            all.sort((a, b) -> Long.compare(J.l(b, "createTime"), J.l(a, "createTime")));
            for (JsonObject x : all) {
                JsonObject u = c.db.t("users").get(J.i(x, "userId"));
                out.add(J.obj("realName", u == null ? "" : J.s(u, "realname"), "headImage", u == null ? "" : J.s(u, "headImage", ""),
                        "comment", J.s(x, "comment"), "createTime", J.l(x, "createTime"), "score", J.i(x, "score")));
            }
            return UserApi.page(out, c);
        });
        r.get("cart/getCart", c -> {
            Map<Integer, Integer> cart = cart(c);
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, Integer> e : cart.entrySet()) {
                JsonObject item = cartItem(c.db, e.getKey(), e.getValue(), c.uid());
                if (item != null) list.add(item);
            }
            return J.obj("cartList", list, "count", count(cart));
        });
        r.get("cart/getCount", c -> count(cart(c)));
        r.get("cart/sureCart", ShopApi::sureCart);
        r.get("cart/v2/sureCart", ShopApi::sureCart);
        r.get("productPayV2/checkAddress", c -> {
            JsonObject u = c.needUser();
            JsonObject address = ownAddress(c, u, c.needInt("addressId"));
            JsonArray out = new JsonArray();
            for (int skuId : cart(c).keySet()) {
                JsonObject[] ps = sku(c.db, skuId);
                if (ps == null) continue;
                out.add(J.obj("item", skuId, "checkResult", !deliverable(ps[0], address), "limitWorkstages", limitStages(c.db, ps[0])));
            }
            return out;
        });
        r.get("productPay/submitCart", ShopApi::submit);
        r.get("seckill/goods/v2/submitOrder", ShopApi::submit);
        r.get("productPay/pay", c -> {
            JsonObject u = c.needUser();
            List<JsonObject> orders = new ArrayList<>();
            for (String id : c.list("orderIds")) {
                JsonObject o = ownOrder(c, u, id);
                if (J.i(o, "orderStatus") != 1) throw new ApiError(400, "Order " + id + " is not waiting for payment");
                orders.add(o);
            }
            if (orders.isEmpty()) throw ApiError.bad("Missing parameter orderIds");
            JsonObject pay = Payments.start(c.db, "shop", orders, c.i("payWay", 0));
            return J.obj("payNumber", J.s(pay, "payNumber"), "payStr", pay.toString());
        });
        r.get("productPay/checkPayStatus", c -> {
            c.needUser();
            String key = c.p("payNumber", c.p("orderId", c.p("orderIds", "")));
            // "status" 1 = paid, as the course purchase (SubjectOrderPresenter) reads it.
            int status = Payments.statusOf(c.db, key);
            return J.obj("orderStatus", status, "paid", status >= 2, "status", status >= 2 && status <= 4 ? 1 : 0);
        });
        r.get("productOrder/getOrderList", c -> {
            JsonObject u = c.needUser();
            int status = c.i("status", 0);
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject o : userOrders(c.db, J.i(u, "id"))) {
                if (status == 0 || J.i(o, "orderStatus") == status) out.add(listVo(o));
            }
            return UserApi.page(out, c);
        });
        r.get("productOrder/getOrder", c -> {
            JsonObject o = ownOrder(c, c.needUser(), c.need("orderId"));
            JsonArray history = new JsonArray();
            for (JsonElement h : J.a(o, "history")) history.add(h);
            return J.obj("order", detailVo(o), "transferInfo", J.o(c.db.config, "transferInfo"), "orderHistory", history);
        });
        r.get("productOrder/cancelOrder", c -> {
            JsonObject o = ownOrder(c, c.needUser(), c.need("orderId"));
            if (J.i(o, "orderStatus") != 1) throw new ApiError(400, "Only orders waiting for payment can be cancelled");
            cancel(c.db, o, "Cancelled (reason " + c.i("refundReason", 0) + ")");
            return J.obj("orderStatus", 5);
        });
        r.get("productOrder/receiptOrder", c -> {
            JsonObject o = ownOrder(c, c.needUser(), c.need("orderId"));
            if (J.i(o, "orderStatus") != 3) throw new ApiError(400, "This order has not been shipped");
            o.addProperty("orderStatus", 4);
            o.addProperty("receiptTime", System.currentTimeMillis());
            history(o, 4, "Received");
            return J.obj("orderStatus", 4);
        });
        r.get("productOrder/getOrderSummary", c -> {
            JsonObject u = c.needUser();
            int[] counts = new int[5];
            for (JsonObject o : userOrders(c.db, J.i(u, "id"))) {
                int s = J.i(o, "orderStatus");
                if (s >= 1 && s <= 3) counts[s - 1]++;
                if (s == 4 && J.i(o, "doComment") == 0) counts[3]++;
            }
            counts[4] = c.db.t("shopRefunds").count(x -> J.i(x, "userId") == J.i(u, "id")
                    && (J.i(x, "refundStatus") == 1 || J.i(x, "refundStatus") == 3));
            JsonArray out = new JsonArray();
            for (int n : counts) out.add(J.obj("num", n));
            return out;
        });
        r.get("productOrder/getCanComment", c -> {
            JsonObject u = c.needUser();
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject o : userOrders(c.db, J.i(u, "id"))) {
                if (J.i(o, "orderStatus") != 4) continue;
                for (JsonElement e : J.a(o, "items")) {
                    JsonObject item = e.getAsJsonObject();
                    if (J.i(item, "isComment") == 0) out.add(commentVo(o, item));
                }
            }
            return UserApi.page(out, c);
        });
        r.get("productOrder/getCommentByOrderId", c -> {
            JsonObject o = ownOrder(c, c.needUser(), c.need("orderId"));
            JsonArray out = new JsonArray();
            for (JsonElement e : J.a(o, "items")) {
                if (J.i(e.getAsJsonObject(), "isComment") == 0) out.add(commentVo(o, e.getAsJsonObject()));
            }
            return out;
        });
        r.post("product/addComments", ShopApi::addComments);
        r.get("productRefund/apply", ShopApi::applyRefund);
        r.get("productRefund/getRefundList", c -> {
            JsonObject u = c.needUser();
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject x : c.db.t("shopRefunds").where(x -> J.i(x, "userId") == J.i(u, "id"))) out.add(refundVo(c.db, x));
            return UserApi.page(out, c);
        });
        r.get("address/getList", c -> {
            JsonObject u = c.needUser();
            JsonArray out = new JsonArray();
            for (JsonObject a : c.db.t("addresses").where(a -> J.i(a, "userId") == J.i(u, "id"))) out.add(addressVo(a));
            return out;
        });
        r.get("address/add", c -> {
            JsonObject u = c.needUser();
            JsonObject a = c.db.t("addresses").insert(J.obj("userId", J.i(u, "id")));
            fillAddress(c, a);
            if (c.db.t("addresses").count(x -> J.i(x, "userId") == J.i(u, "id")) == 1) a.addProperty("isDefault", 1);
            keepOneDefault(c.db, a);
            return String.valueOf(J.i(a, "id"));
        });
        r.get("address/update", c -> {
            JsonObject u = c.needUser();
            JsonObject a = ownAddress(c, u, c.needInt("addressId"));
            fillAddress(c, a);
            keepOneDefault(c.db, a);
            return String.valueOf(J.i(a, "id"));
        });
        r.get("address/delete", c -> {
            JsonObject u = c.needUser();
            JsonObject a = ownAddress(c, u, c.needInt("addressId"));
            c.db.t("addresses").remove(J.i(a, "id"));
            if (J.i(a, "isDefault") == 1) {
                JsonObject next = c.db.t("addresses").first(x -> J.i(x, "userId") == J.i(u, "id"));
                if (next != null) next.addProperty("isDefault", 1);
            }
            return null;
        });
        r.get("address/queryWorkstageByCity", c -> {
            String city = c.p("cityCode", "");
            JsonArray out = new JsonArray();
            for (JsonObject w : c.db.t("workstages").all()) {
                if (city.isEmpty() || city.equals(J.s(w, "cityCode"))) {
                    out.add(J.obj("id", J.i(w, "id"), "stageName", J.s(w, "stageName"), "stageNameEn", J.s(w, "stageNameEn", ""),
                            "address", J.s(w, "address", "")));
                }
            }
            return out;
        });
    }

    // ---------------------------------------------------------------- products

    static JsonObject product(Store db, int spuId) {
        JsonObject p = db.t("products").get(spuId);
        if (p == null) throw ApiError.notFound("Product");
        return p;
    }

    /** [product, sku] of a SKU id, or null. */
    static JsonObject[] sku(Store db, int skuId) {
        for (JsonObject p : db.t("products").all()) {
            for (JsonElement e : J.a(p, "skus")) {
                if (J.i(e.getAsJsonObject(), "id") == skuId) return new JsonObject[]{p, e.getAsJsonObject()};
            }
        }
        // A course (virtual product of one SKU) is carted by its product id (SubjectVo.productSpuId).
        JsonObject course = db.t("products").get(skuId);
        if (course != null && J.b(course, "virtual") && J.a(course, "skus").size() == 1) {
            return new JsonObject[]{course, J.a(course, "skus").get(0).getAsJsonObject()};
        }
        return null;
    }

    private static BigDecimal priceFor(Store db, JsonObject sku, int userId) {
        if (userId > 0 && RentApi.isMember(db, userId) && J.has(sku, "memberPrice")) return J.money(J.dec(sku, "memberPrice"));
        return J.money(J.dec(sku, "price"));
    }

    /** How many of a product the user bought in orders that are not cancelled. */
    private static int bought(Store db, int userId, int spuId) {
        int n = 0;
        for (JsonObject o : userOrders(db, userId)) {
            if (J.i(o, "orderStatus") == 5) continue;
            for (JsonElement e : J.a(o, "items")) {
                if (J.i(e.getAsJsonObject(), "spuId") == spuId) n += J.i(e.getAsJsonObject(), "count");
            }
        }
        return n;
    }

    private static int saleVolume(Store db, int spuId) {
        int n = 0;
        for (JsonObject o : db.t("shopOrders").all()) {
            int s = J.i(o, "orderStatus");
            if (s < 2 || s > 4) continue;
            for (JsonElement e : J.a(o, "items")) {
                if (J.i(e.getAsJsonObject(), "spuId") == spuId) n += J.i(e.getAsJsonObject(), "count");
            }
        }
        return n;
    }

    private static JsonArray limitStages(Store db, JsonObject product) {
        JsonArray out = new JsonArray();
        for (int id : J.ints(J.a(product, "limitWorkstageIds"))) {
            JsonObject w = db.t("workstages").get(id);
            if (w != null) out.add(J.obj("stageName", J.s(w, "stageName"), "stageNameEn", J.s(w, "stageNameEn", "")));
        }
        return out;
    }

    /** ShoppingProductVo: prices and stock computed from the SKUs, sales from paid orders. */
    static JsonObject productVo(Store db, JsonObject p, int userId) {
        int spuId = J.i(p, "id");
        JsonObject colors = new JsonObject();
        JsonObject sizes = new JsonObject();
        JsonArray skuList = new JsonArray();
        BigDecimal min = null;
        BigDecimal max = null;
        BigDecimal minMarket = null;
        BigDecimal maxMarket = null;
        BigDecimal member = null;
        int stock = 0;
        int buy = userId > 0 ? bought(db, userId, spuId) : 0;
        for (JsonElement e : J.a(p, "skus")) {
            JsonObject s = e.getAsJsonObject();
            colors.addProperty(String.valueOf(J.i(s, "colorId")), J.s(s, "color"));
            sizes.addProperty(String.valueOf(J.i(s, "sizeId")), J.s(s, "size"));
            BigDecimal price = priceFor(db, s, userId);
            BigDecimal market = J.money(J.dec(s, "marketPrice"));
            min = min == null || price.compareTo(min) < 0 ? price : min;
            max = max == null || price.compareTo(max) > 0 ? price : max;
            minMarket = minMarket == null || market.compareTo(minMarket) < 0 ? market : minMarket;
            maxMarket = maxMarket == null || market.compareTo(maxMarket) > 0 ? market : maxMarket;
            member = member == null || J.dec(s, "memberPrice").compareTo(member) < 0 ? J.money(J.dec(s, "memberPrice")) : member;
            stock += J.i(s, "stockLeft");
            skuList.add(J.obj("id", J.i(s, "id"), "colorId", J.i(s, "colorId"), "color", J.s(s, "color"), "sizeId", J.i(s, "sizeId"),
                    "size", J.s(s, "size"), "skuImg", J.s(s, "skuImg", J.s(p, "mainImg")), "name", J.s(p, "name"),
                    "stockLeft", J.i(s, "stockLeft"), "price", price, "marketPrice", market,
                    "memberPrice", J.money(J.dec(s, "memberPrice")), "limitCount", J.i(p, "limitCount"), "buyCount", buy,
                    "isSelect", false));
        }
        JsonArray sku = new JsonArray();
        sku.add(J.obj("name", "Color", "type", 1, "map", colors));
        sku.add(J.obj("name", "Size", "type", 2, "map", sizes));
        return J.obj("id", spuId, "spuId", spuId, "name", J.s(p, "name"), "mainImg", J.s(p, "mainImg", ""), "image", J.a(p, "image"),
                "description", J.s(p, "description", ""), "sellingPoint", J.s(p, "sellingPoint", ""),
                "productTip", J.s(p, "productTip", ""), "deliveryName", J.s(p, "deliveryName", ""),
                "freight", J.dec(db.config, "shopFreight").doubleValue(), "status", J.i(p, "status") == 1 ? 2 : 4, "stockLeft", stock,
                "skuCount", skuList.size(), "limitCount", J.i(p, "limitCount"), "saleVolume", saleVolume(db, spuId),
                "commentCount", db.t("shopComments").count(x -> J.i(x, "spuId") == spuId),
                "price", min, "minPrice", min, "maxPrice", max, "memberPrice", member,
                "marketPrice", minMarket, "minMarketPrice", minMarket, "maxMarketPrice", maxMarket,
                "showMemberPrice", member != null && min != null && member.compareTo(min) < 0,
                "showMarketPrice", J.b(p, "showMarketPrice"), "sku", sku, "skuList", skuList,
                "limitWorkstageList", limitStages(db, p));
    }

    // ---------------------------------------------------------------- cart

    /** The cart of this request: the "cart" cookie, else the user's last one. */
    private static Map<Integer, Integer> cart(Call c) {
        String raw = c.cookies.get("cart");
        JsonObject u = c.user();
        if (raw == null && u != null) raw = J.s(u, "cart", "");
        Map<Integer, Integer> cart = parseCart(c.db, raw);
        String clean = encode(cart);
        if (u != null && c.cookies.containsKey("cart")) u.addProperty("cart", clean);
        if (raw != null && !raw.equals(clean)) c.header("cart", clean);
        return cart;
    }

    static Map<Integer, Integer> parseCart(Store db, String raw) {
        Map<Integer, Integer> cart = new LinkedHashMap<>();
        if (raw == null) return cart;
        for (String item : raw.split("-")) {
            String[] kv = item.split("_");
            if (kv.length < 2) continue;
            try {
                int skuId = Integer.parseInt(kv[0].trim());
                int count = Integer.parseInt(kv[1].trim());
                if (count > 0 && sku(db, skuId) != null) cart.put(skuId, count);
            } catch (NumberFormatException ignored) {
            }
        }
        return cart;
    }

    static String encode(Map<Integer, Integer> cart) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Integer, Integer> e : cart.entrySet()) {
            if (sb.length() > 0) sb.append('-');
            sb.append(e.getKey()).append('_').append(e.getValue());
        }
        return sb.toString();
    }

    private static int count(Map<Integer, Integer> cart) {
        int n = 0;
        for (int v : cart.values()) n += v;
        return n;
    }

    /** ShopCartVo of one cart line: available while on sale and in stock. */
    private static JsonObject cartItem(Store db, int skuId, int count, int userId) {
        JsonObject[] ps = sku(db, skuId);
        if (ps == null) return null;
        JsonObject p = ps[0];
        JsonObject s = ps[1];
        int stock = J.i(s, "stockLeft");
        int limit = J.i(p, "limitCount");
        int buy = userId > 0 ? bought(db, userId, J.i(p, "id")) : 0;
        int maxLimit = limit > 0 ? Math.max(0, Math.min(stock, limit - buy)) : stock;
        boolean available = J.i(p, "status") == 1 && stock > 0;
        return J.obj("id", skuId, "spuId", J.i(p, "id"), "name", J.s(p, "name"), "skuImg", J.s(s, "skuImg", J.s(p, "mainImg")),
                "colorId", J.i(s, "colorId"), "colorName", "Color", "color", J.s(s, "color"),
                "sizeId", J.i(s, "sizeId"), "sizeName", "Size", "size", J.s(s, "size"),
                "price", priceFor(db, s, userId), "count", count, "stockLeft", stock, "limitCount", limit, "buyCount", buy,
                "maxLimit", maxLimit, "status", J.i(p, "status"), "available", available, "seckilling", false, "isCheck", false);
    }

    private static BigDecimal freight(Store db, BigDecimal goods) {
        BigDecimal free = J.dec(db.config, "freeShippingFrom");
        return goods.signum() == 0 || (free.signum() > 0 && goods.compareTo(free) >= 0) ? J.money(BigDecimal.ZERO)
                : J.money(J.dec(db.config, "shopFreight"));
    }

    private static Object sureCart(Call c) {
        JsonObject u = c.needUser();
        Map<Integer, Integer> cart = cart(c);
        if (cart.isEmpty()) throw new ApiError(400, "Your cart is empty");
        JsonArray list = new JsonArray();
        BigDecimal goods = BigDecimal.ZERO;
        for (Map.Entry<Integer, Integer> e : cart.entrySet()) {
            JsonObject item = cartItem(c.db, e.getKey(), e.getValue(), J.i(u, "id"));
            if (item == null || !J.b(item, "available")) continue;
            list.add(item);
            goods = goods.add(J.dec(item, "price").multiply(BigDecimal.valueOf(e.getValue())));
        }
        JsonObject address = c.db.t("addresses").first(a -> J.i(a, "userId") == J.i(u, "id") && J.i(a, "isDefault") == 1);
        JsonArray coupons = new JsonArray();
        for (JsonObject cp : CouponApi.usable(c.db, "shop", J.i(u, "id"), 0, 0, goods)) coupons.add(CouponApi.vo(c.db, cp));
        return J.obj("address", address == null ? null : addressVo(address), "totalPrice", J.money(goods),
                "freight", freight(c.db, goods), "couponVOList", coupons, "cartList", list);
    }

    private static boolean deliverable(JsonObject product, JsonObject address) {
        List<Integer> limit = J.ints(J.a(product, "limitWorkstageIds"));
        if (limit.isEmpty()) return true;
        try {
            return limit.contains(Integer.parseInt(J.s(address, "workstageId", "0")));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Checkout of the cart cookie: checks the address, sale state, stock, the per-user limit and
     * the delivery area; takes the stock, applies the coupon, opens the payment. Answers payNumber,
     * payStr and orderIds; a zero amount is paid at once.
     */
    private static Object submit(Call c) {
        JsonObject u = c.needUser();
        int userId = J.i(u, "id");
        // isWorkstage 2 = goods without delivery (courses): no address.
        boolean virtual = c.i("isWorkstage", 0) == 2;
        JsonObject address = virtual ? new JsonObject() : ownAddress(c, u, c.needInt("addressId"));
        Map<Integer, Integer> cart = cart(c);
        if (cart.isEmpty()) throw new ApiError(400, "Your cart is empty");
        JsonArray items = new JsonArray();
        BigDecimal goods = BigDecimal.ZERO;
        Map<Integer, Integer> perSpu = new LinkedHashMap<>();
        for (Map.Entry<Integer, Integer> e : cart.entrySet()) {
            JsonObject[] ps = sku(c.db, e.getKey());
            JsonObject p = ps[0];
            JsonObject s = ps[1];
            int count = e.getValue();
            if (J.i(p, "status") != 1) throw new ApiError(400, J.s(p, "name") + " is no longer on sale");
            if (J.i(s, "stockLeft") < count) throw new ApiError(400, J.s(p, "name") + ": only " + J.i(s, "stockLeft") + " left");
            if (!virtual && !deliverable(p, address)) throw new ApiError(400, J.s(p, "name") + " cannot be delivered to this address");
            perSpu.merge(J.i(p, "id"), count, Integer::sum);
            BigDecimal price = priceFor(c.db, s, userId);
            goods = goods.add(price.multiply(BigDecimal.valueOf(count)));
            items.add(J.obj("skuId", e.getKey(), "spuId", J.i(p, "id"), "name", J.s(p, "name"),
                    "skuImg", J.s(s, "skuImg", J.s(p, "mainImg")), "count", count, "price", price,
                    "standard", J.s(s, "color") + " / " + J.s(s, "size"), "isComment", 0, "status", 0));
        }
        for (Map.Entry<Integer, Integer> e : perSpu.entrySet()) {
            JsonObject p = product(c.db, e.getKey());
            int limit = J.i(p, "limitCount");
            if (limit > 0 && bought(c.db, userId, e.getKey()) + e.getValue() > limit) {
                throw new ApiError(400, J.s(p, "name") + ": at most " + limit + " per person");
            }
        }
        goods = J.money(goods);
        List<String> codes = c.list("couponCode");
        CouponApi.Applied applied = CouponApi.apply(c.db, codes, "shop", userId, 0, 0, goods);
        BigDecimal freight = virtual ? J.money(BigDecimal.ZERO) : freight(c.db, goods);
        BigDecimal pay = J.money(goods.subtract(applied.discount).add(freight).max(BigDecimal.ZERO));
        if (c.i("payWay", 0) == CoinApi.PAY_WAY) CoinApi.checkBalance(u, pay);
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            BigDecimal line = J.dec(item, "price").multiply(BigDecimal.valueOf(J.i(item, "count")));
            BigDecimal share = goods.signum() == 0 ? BigDecimal.ZERO
                    : J.money(applied.discount.multiply(line).divide(goods, 2, java.math.RoundingMode.HALF_UP));
            item.add("couponAmountInfo", J.tree(share));
            item.add("realPayAmount", J.tree(J.money(line.subtract(share))));
            JsonObject s = sku(c.db, J.i(item, "skuId"))[1];
            s.addProperty("stockLeft", J.i(s, "stockLeft") - J.i(item, "count"));
        }
        JsonObject o = c.db.t("shopOrders").insert(J.obj(
                "orderNo", c.db.nextNumber("S"), "userId", userId, "type", 1, "items", items,
                "totalAmount", J.money(goods.add(freight)), "freight", freight, "couponAmount", applied.discount, "giftCardAmount", J.money(BigDecimal.ZERO),
                "payAmount", pay, "couponCode", codes.isEmpty() ? "" : codes.get(0),
                "addressId", J.i(address, "id"), "userName", J.s(address, "name"), "userPhone", J.s(address, "phone"),
                "userAddress", J.s(address, "provinceName", "") + " " + J.s(address, "cityName", "") + " " + J.s(address, "address", ""),
                "isWorkstage", c.i("isWorkstage", 0), "deliveryType", c.i("isWorkstage", 0) == 1 ? 2 : 1,
                "note", c.p("note", ""), "invoice", c.i("invoice", 0), "invoiceTitle", c.p("invoiceTitle", ""),
                "invoiceEmail", c.p("invoiceEmail", ""), "taxNumber", c.p("taxNumber", ""), "invoiceNote", c.p("invoiceNote", ""),
                "payWay", c.i("payWay", 0), "chanel", c.i("chanel", 3), "orderStatus", 1, "doComment", 0,
                "createTime", System.currentTimeMillis(), "history", new JsonArray()));
        int k = 1;
        for (JsonElement e : items) e.getAsJsonObject().addProperty("id", J.i(o, "id") * 100 + k++);
        history(o, 1, "Order placed");
        CouponApi.lock(applied.coupons, "shop:" + J.i(o, "id"));
        String payNumber = "";
        String payStr = "";
        if (pay.signum() == 0) {
            o.addProperty("orderStatus", 2);
            o.addProperty("payTime", System.currentTimeMillis());
            history(o, 2, "Paid");
        } else {
            JsonObject payment = Payments.start(c.db, "shop", java.util.Collections.singletonList(o), c.i("payWay", 0));
            payNumber = J.s(payment, "payNumber");
            payStr = payment.toString();
            if (c.i("payWay", 0) == CoinApi.PAY_WAY) CoinApi.pay(c.db, u, pay, payNumber, J.s(items.get(0).getAsJsonObject(), "name"));
        }
        Map<Integer, Integer> left = parseCart(c.db, J.s(u, "cart", ""));
        for (int skuId : cart.keySet()) left.remove(skuId);
        u.addProperty("cart", encode(left));
        return J.obj("payNumber", payNumber, "payStr", payStr, "orderIds", String.valueOf(J.i(o, "id")),
                "orderNo", J.s(o, "orderNo"), "payAmount", pay);
    }

    // ---------------------------------------------------------------- orders

    static List<JsonObject> userOrders(Store db, int userId) {
        List<JsonObject> out = db.t("shopOrders").where(o -> J.i(o, "userId") == userId);
        out.sort((a, b) -> Long.compare(J.l(b, "createTime"), J.l(a, "createTime")));
        return out;
    }

    private static JsonObject ownOrder(Call c, JsonObject u, String id) {
        JsonObject o = RentApi.findOrder(c.db.t("shopOrders"), id);
        if (o == null || J.i(o, "userId") != J.i(u, "id")) throw ApiError.notFound("Order");
        return o;
    }

    static void history(JsonObject o, int status, String note) {
        JsonArray h = J.a(o, "history");
        h.add(J.obj("status", status, "note", note, "createTime", System.currentTimeMillis()));
        o.add("history", h);
    }

    private static void cancel(Store db, JsonObject o, String note) {
        o.addProperty("orderStatus", 5);
        o.addProperty("cancelTime", System.currentTimeMillis());
        for (JsonElement e : J.a(o, "items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject[] ps = sku(db, J.i(item, "skuId"));
            if (ps != null) ps[1].addProperty("stockLeft", J.i(ps[1], "stockLeft") + J.i(item, "count"));
        }
        CouponApi.release(db, "shop:" + J.i(o, "id"));
        history(o, 5, note);
    }

    /** The merchant ships a paid order (test hook). */
    static boolean ship(Store db, int orderId) {
        JsonObject o = db.t("shopOrders").get(orderId);
        if (o == null || J.i(o, "orderStatus") != 2) return false;
        o.addProperty("orderStatus", 3);
        o.addProperty("deliveryTime", System.currentTimeMillis());
        o.addProperty("expressName", "Example Express");
        o.addProperty("expressId", "EX" + (100000 + orderId));
        history(o, 3, "Shipped");
        return true;
    }

    private static JsonArray itemVos(JsonObject o) {
        JsonArray out = new JsonArray();
        for (JsonElement e : J.a(o, "items")) {
            JsonObject item = J.copy(e.getAsJsonObject());
            item.addProperty("orderId", J.i(o, "id"));
            item.addProperty("orderInfoId", J.i(item, "id"));
            item.addProperty("doComment", J.i(o, "doComment"));
            out.add(item);
        }
        return out;
    }

    private static JsonObject listVo(JsonObject o) {
        int count = 0;
        for (JsonElement e : J.a(o, "items")) count += J.i(e.getAsJsonObject(), "count");
        return J.obj("id", J.i(o, "id"), "orderNo", J.s(o, "orderNo"), "type", J.i(o, "type"), "orderStatus", J.i(o, "orderStatus"),
                "payWay", J.i(o, "payWay"), "count", count, "doComment", J.i(o, "doComment"), "payAmount", J.dec(o, "payAmount"),
                "list", itemVos(o));
    }

    private static JsonObject detailVo(JsonObject o) {
        return J.obj("id", J.i(o, "id"), "orderNo", J.s(o, "orderNo"), "type", J.i(o, "type"), "orderStatus", J.i(o, "orderStatus"),
                "payWay", J.i(o, "payWay"), "deliveryType", J.i(o, "deliveryType"), "isWorkstage", J.i(o, "isWorkstage"),
                "doComment", J.i(o, "doComment"), "totalAmount", J.dec(o, "totalAmount"), "payAmount", J.dec(o, "payAmount"),
                "couponAmount", J.dec(o, "couponAmount"), "giftCardAmount", J.dec(o, "giftCardAmount"), "freight", J.dec(o, "freight"),
                "createTime", J.l(o, "createTime"), "payTime", J.l(o, "payTime"), "deliveryTime", J.l(o, "deliveryTime"),
                "note", J.s(o, "note", ""), "invoiceTitle", J.s(o, "invoiceTitle", ""), "taxNumber", J.s(o, "taxNumber", ""),
                "invoiceNote", J.s(o, "invoiceNote", ""), "userName", J.s(o, "userName", ""), "userPhone", J.s(o, "userPhone", ""),
                "userAddress", J.s(o, "userAddress", ""), "expressName", J.s(o, "expressName", ""), "expressId", J.s(o, "expressId", ""),
                "list", itemVos(o));
    }

    private static JsonObject commentVo(JsonObject o, JsonObject item) {
        return J.obj("orderInfoId", J.i(item, "id"), "orderId", J.i(o, "id"), "skuImg", J.s(item, "skuImg", ""),
                "name", J.s(item, "name"), "comments", "", "spuId", J.i(item, "spuId"), "skuId", J.i(item, "skuId"));
    }

    private static Object addComments(Call c) {
        JsonObject u = c.needUser();
        List<String> ids = c.list("orderInfoIds");
        List<String> texts = c.all("comments");
        List<String> scores = c.list("scores");
        if (ids.isEmpty()) throw ApiError.bad("Nothing to comment on");
        int saved = 0;
        for (int k = 0; k < ids.size(); k++) {
            int infoId = Integer.parseInt(ids.get(k));
            JsonObject order = null;
            JsonObject item = null;
            for (JsonObject o : userOrders(c.db, J.i(u, "id"))) {
                for (JsonElement e : J.a(o, "items")) {
                    if (J.i(e.getAsJsonObject(), "id") == infoId) {
                        order = o;
                        item = e.getAsJsonObject();
                    }
                }
            }
            if (item == null) throw ApiError.notFound("Order item " + infoId);
            if (J.i(order, "orderStatus") != 4) throw new ApiError(400, "Comment after receiving the order");
            if (J.i(item, "isComment") == 1) continue;
            int score = k < scores.size() ? Math.max(1, Math.min(5, Integer.parseInt(scores.get(k)))) : 5;
            c.db.t("shopComments").insert(J.obj("spuId", J.i(item, "spuId"), "skuId", J.i(item, "skuId"), "userId", J.i(u, "id"),
                    "orderId", J.i(order, "id"), "orderInfoId", infoId, "comment", k < texts.size() ? texts.get(k) : "",
                    "score", score, "createTime", System.currentTimeMillis()));
            item.addProperty("isComment", 1);
            boolean all = true;
            for (JsonElement e : J.a(order, "items")) all &= J.i(e.getAsJsonObject(), "isComment") == 1;
            if (all) order.addProperty("doComment", 1);
            saved++;
        }
        return J.obj("saved", saved);
    }

    private static Object applyRefund(Call c) {
        JsonObject u = c.needUser();
        JsonObject o = ownOrder(c, u, c.need("orderId"));
        int status = J.i(o, "orderStatus");
        if (status < 2 || status > 4) throw new ApiError(400, "Only paid orders can be refunded");
        int infoId = c.i("orderInfoId", 0);
        JsonArray refundItems = new JsonArray();
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonElement e : J.a(o, "items")) {
            JsonObject item = e.getAsJsonObject();
            if (infoId > 0 && J.i(item, "id") != infoId) continue;
            if (J.i(item, "status") != 0) throw new ApiError(400, "A refund for this item is already open");
            item.addProperty("status", 1);
            amount = amount.add(J.dec(item, "realPayAmount"));
            refundItems.add(J.copy(item));
        }
        if (refundItems.size() == 0) throw ApiError.notFound("Order item");
        if (infoId <= 0 || refundItems.size() == J.a(o, "items").size()) amount = amount.add(J.dec(o, "freight"));
        JsonObject refund = c.db.t("shopRefunds").insert(J.obj("orderId", J.i(o, "id"), "userId", J.i(u, "id"),
                "refundStatus", 1, "refundType", c.i("refundType", 1), "refundReason", c.i("refundReason", 0),
                "refundDesc", c.p("refundDesc", ""), "amount", J.money(amount), "orderAmount", J.dec(o, "payAmount"),
                "items", refundItems, "createTime", System.currentTimeMillis()));
        history(o, status, "Refund asked");
        return J.obj("refundId", J.i(refund, "id"), "amount", J.money(amount));
    }

    private static JsonObject refundVo(Store db, JsonObject x) {
        return J.obj("id", J.i(x, "id"), "orderId", J.i(x, "orderId"), "refundStatus", J.i(x, "refundStatus"),
                "refundType", J.i(x, "refundType"), "refundReason", J.i(x, "refundReason"), "refundDesc", J.s(x, "refundDesc", ""),
                "rejectReason", J.s(x, "rejectReason", ""), "amount", J.dec(x, "amount"), "orderAmount", J.dec(x, "orderAmount"),
                "createTime", J.l(x, "createTime"), "list", J.a(x, "items"));
    }

    // ---------------------------------------------------------------- addresses

    private static JsonObject ownAddress(Call c, JsonObject u, int id) {
        JsonObject a = c.db.t("addresses").get(id);
        if (a == null || J.i(a, "userId") != J.i(u, "id")) throw ApiError.notFound("Address");
        return a;
    }

    private static void fillAddress(Call c, JsonObject a) {
        for (String k : new String[]{"name", "phone", "provinceCode", "provinceName", "cityCode", "cityName", "workstageId",
                "workstageName", "address"}) {
            if (c.p(k) != null) a.addProperty(k, c.p(k));
        }
        // The app leaves an empty remark out of the request: the address is saved without one.
        a.addProperty("remark", c.p("remark", ""));
        if (c.p("sex") != null) a.addProperty("sex", c.i("sex", 0));
        if (c.p("isDefault") != null) a.addProperty("isDefault", c.i("isDefault", 0));
        if (J.s(a, "name", "").trim().isEmpty() || J.s(a, "phone", "").trim().isEmpty() || J.s(a, "address", "").trim().isEmpty()) {
            throw new ApiError(400, "Name, phone and address are required");
        }
    }

    private static void keepOneDefault(Store db, JsonObject a) {
        if (J.i(a, "isDefault") != 1) return;
        for (JsonObject x : db.t("addresses").where(x -> J.i(x, "userId") == J.i(a, "userId") && J.i(x, "id") != J.i(a, "id"))) {
            x.addProperty("isDefault", 0);
        }
    }

    static JsonObject addressVo(JsonObject a) {
        JsonObject v = J.copy(a);
        v.remove("userId");
        v.addProperty("addressId", J.i(a, "id"));
        return v;
    }
}
