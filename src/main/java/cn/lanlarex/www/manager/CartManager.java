/*
 * Keeps per-user carts in shared preferences as strings such as 12_3-45_1: product id, then count,
 * with items joined by a dash. Each operation reads the stored string for the current user and
 * productType, parses it into a SparseArray, changes it, serializes it back and saves it. For the
 * cart type, each add or removal also writes the new string as a WebView cookie. The user id picks
 * the preference file, so carts stored under user 0 and under a logged-in user are kept apart.
 */
package cn.lanlarex.www.manager;

import android.text.TextUtils;
import android.util.SparseArray;

import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.utils.SPUtils;

/**
 * 购物车管理类
 */

public class CartManager {

    /**
     * Apart from this instance the class keeps no state; carts live only in preferences.
     */
    public static CartManager instance;
    public static CartManager getInstance() {
        synchronized (CartManager.class) {
            if (null == instance) {
                instance = new CartManager();
            }
            return instance;
        }
    }

    /**
     * 解析购物车数据
     */
    public SparseArray<Integer> parseCartMap(String content) {
        SparseArray<Integer> cartMap = new SparseArray<Integer>();
        if (!TextUtils.isEmpty(content)) {
            // Example: 12_3-45_1 yields {12:3, 45:1}. Pieces without an underscore are skipped, a
            // non-numeric id or count throws NumberFormatException, and a repeated id keeps the
            // last count.
            String[] items = content.split("-");
            for (String item : items) {
                if (!TextUtils.isEmpty(item)) {
                    String[] values = item.split("_");
                    if (values != null && values.length > 1) {
                        cartMap.put(Integer.valueOf(values[0]), Integer.valueOf(values[1]));
                    }
                }
            }
        }

        return cartMap;
    }

    /**
     * 生产购物车列表字符串
     */
    public String serializeCartMap(SparseArray cartMap) {
        StringBuilder serializeBuilder = new StringBuilder();
        int count = cartMap.size();
        for (int i = 0; i < count; i++) {
            // SparseArray keeps keys sorted, so {45:1, 12:3} serializes as 12_3-45_1.
            int productId = cartMap.keyAt(i);
            int productCount = (int) cartMap.get(productId);
            serializeBuilder.append(productId);
            serializeBuilder.append("_");
            serializeBuilder.append(productCount);

            // The dash goes only between items; an empty map gives an empty string.
            if (i != count - 1) {
                serializeBuilder.append("-");
            }
        }

        return serializeBuilder.toString();
    }

    /**
     * 保存购物车内容
     */
    public void saveCartCookie(String productType, String cookieMap) {
        int userId = getUserId();
        // The file name is CartCookieFile plus the user id, for example CartCookieFile0 when no
        // user is known, and productType is the key inside that file.
        SPUtils.put(LanlaRexApp.getInstance().getApplication(), "CartCookieFile" + String.valueOf(userId), productType, cookieMap);
    }

    /**
     * 获取存储在SharePreference中的购物车cookie
     */
    public String getCartCookie(String productType) {
        int userId = getUserId();
        // Returns an empty string when nothing is stored, which parses to an empty map.
        return (String) SPUtils.get(LanlaRexApp.getInstance().getApplication(), "CartCookieFile" + userId, productType, "");
    }

    /**
     * Number of items in the cart of productType: the counts of all its products added up.
     */
    public int getCount(String productType) {
        SparseArray<Integer> cartMap = parseCartMap(getCartCookie(productType));
        int count = 0;
        for (int i = 0; i < cartMap.size(); i++) {
            Integer value = cartMap.valueAt(i);
            if (value != null) {
                count += value;
            }
        }
        return count;
    }

    /**
     * 获取用户Id
     */
    public int getUserId() {
        // The stored uid is read first; only when it is 0 does the code fall back to UserVo, and a
        // negative id from there is clamped to 0.
        int userId = (int) SPUtils.get(LanlaRexApp.getInstance().getApplication(), "USER_INFO", "USER_INFO_UID", 0);
        if (userId == 0) {
            UserVo user = UserVo.get(LanlaRexApp.getInstance().getApplication());
            if (user == null) {
                userId = 0;
            } else {
                userId = Math.max(user.getId(), 0);
            }
        }

        return userId;
    }

    /**
     * 添加购物车数据
     */
    public void addCartItem(String productType, int productId, int productCount) {
        String cartCookie = getCartCookie(productType);
        // 将购物车cookie解析成SparseArray键值对集合
        SparseArray<Integer> cartMap = parseCartMap(cartCookie);
        // The old entry is dropped so the new count replaces it instead of being added to it.
        if (cartMap.indexOfKey(productId) >= 0) {
            cartMap.remove(productId);
        }
        // 将SparseArray解析成字符串，存入SharePreference
        String oldCart = serializeCartMap(cartMap);

        // The added item is written ahead of the older ones: adding 7 with count 2 to 12_3 stores
        // 7_2-12_3. That order lasts until the next parse and serialize sorts the ids again.
        cartCookie = TextUtils.concat(String.valueOf(productId), "_", String.valueOf(productCount)).toString();
        if (!TextUtils.isEmpty(oldCart)) {
            cartCookie = TextUtils.concat(cartCookie, "-", oldCart).toString();
        }

        saveCartCookie(productType, cartCookie);

        // cookie需要添加在WebView
        if ("cart".equals(productType)) {
            // Only the "cart" type is mirrored into the WebView cookie; clearCart changes only
            // the preferences.
            CookieHelper.getInstance().putCookie(LanlaRexApp.getInstance().getApplication(), UrlConstants.baseUrl, "cart", cartCookie);
        }
    }

    /**
     * 判断购物车是否存在商品
     */
    public boolean hasCartItem(String productType, int productId) {
        String cartCookie = getCartCookie(productType);
        // 将购物车cookie解析成SparseArray键值对集合
        SparseArray<Integer> cartMap = parseCartMap(cartCookie);

        return cartMap.indexOfKey(productId) >= 0;
    }

    /**
     * 删除购物车商品数据
     */
    public void removeCartItem(String productType, int productId) {
        String cartCookie = getCartCookie(productType);
        SparseArray<Integer> cartMap = parseCartMap(cartCookie);

        // Removing an absent id changes nothing in the map, but the string is still reserialized
        // and saved, which can reorder it into ascending ids.
        cartMap.remove(productId);

        cartCookie = serializeCartMap(cartMap);
        saveCartCookie(productType, cartCookie);

        // cookie需要同步到WebView
        if ("cart".equals(productType)) {
            // When the last item is removed, an empty value is written as the cart cookie.
            CookieHelper.getInstance().putCookie(LanlaRexApp.getInstance().getApplication(), UrlConstants.baseUrl, "cart", cartCookie);
        }
    }

    /**
     * 清空购物车
     */
    public void clearCart(String productType) {
        int userId = getUserId();

        // Removing the key makes later reads return the empty default, so the counts drop to 0.
        SPUtils.remove(LanlaRexApp.getInstance().getApplication(), "CartCookieFile" + userId, productType);
    }

    /**
     * 购物车商品总数
     */
    public int getTotalCount(String productType) {
        String cartCookie = getCartCookie(productType);
        // 将购物车cookie解析成SparseArray键值对集合
        SparseArray<Integer> cartMap = parseCartMap(cartCookie);
        int totalCount = 0;
        for (int i=0; i<cartMap.size(); i++) {
            // Sums the counts across products; parseCartMap never stores null, so this gives the
            // same result as getCount.
            totalCount += cartMap.valueAt(i);
        }

        return totalCount;
    }

    /**
     * 商品个数
     */
    public int getItemCount(String productType, int productId) {
        String cartCookie = getCartCookie(productType);
        // 将购物车cookie解析成SparseArray键值对集合
        SparseArray<Integer> cartMap = parseCartMap(cartCookie);

        // An absent product reads as 0 rather than null.
        return cartMap.get(productId) == null ? 0 : cartMap.get(productId);
    }
}
