/*
 * Keeps shopping carts as strings of "id_count" pairs joined by "-", stored through SPUtils in a
 * file named "CartCookieFile" plus a user id; id 0 is the guest file. parseCart and encodeCart
 * convert between that string and a SparseArray, and mergeCarts uses both to combine a user cart
 * with a guest cart. getUserId picks which file saveCart and loadCart use, and the guest methods
 * always use file 0.
 */
package cn.lanlarex.businessbase.session;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import cn.lanlarex.businessbase.base.BaseApplicationConfig;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.utils.SPUtils;

public class CartStore {

    /**
     * volatile, so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile CartStore instance;

    private CartStore() {
    }

    public static CartStore getInstance() {
        if (null == instance) {
            synchronized (CartStore.class) {
                if (null == instance) {
                    instance = new CartStore();
                }
            }
        }
        return instance;
    }

    protected Context getContext() {
        return BaseApplicationConfig.getInstance().getContext();
    }

    public SparseArray<Integer> parseCart(String cart) {
        SparseArray<Integer> result = new SparseArray<>();
        if (!TextUtils.isEmpty(cart)) {
            // "12_3-45_1" splits into "12_3" and "45_1", giving {12:3, 45:1}.
            String[] items = cart.split("-");
            for (String item : items) {
                if (!TextUtils.isEmpty(item)) {
                    String[] vo = item.split("_");
                    // Items without "_" are skipped, and parts beyond the second are ignored, so
                    // "1_2_3" gives {1:2}. A repeated id keeps its last count. Text that is not a
                    // number throws NumberFormatException.
                    if (null != vo && vo.length > 1) {
                        result.put(Integer.valueOf(vo[0]), Integer.valueOf(vo[1]));
                    }
                }
            }
        }
        return result;

    }

    public String encodeCart(SparseArray cart) {
        StringBuilder result = new StringBuilder();
        // SparseArray keeps its keys in ascending order, so the output is sorted by id. An empty
        // cart gives "".
        int size = cart.size();
        for (int i = 0; i < size; i++) {
            int key = cart.keyAt(i);
            // The raw SparseArray must hold Integer values; a null value fails when it is unboxed.
            int value = (int) cart.get(key);
            result.append(key).append("_").append(value);
            if (i != size - 1) {
                result.append("-");
            }
        }
        return result.toString();
    }

    public void saveCart(String cart, String source) {
        int currentUserId = getUserId();
        // cart is the entry name, the same one loadCart looks up, and source is the string stored
        // under it.
        SPUtils.put(getContext(), "CartCookieFile" + currentUserId, cart, source);
    }

    public String loadCart(String cart) {
        int currentUserId = getUserId();
        // Returns "" when nothing is stored for the current user.
        return (String) SPUtils.get(getContext(), "CartCookieFile" + currentUserId, cart, "");
    }

    public String loadGuestCart(String cart) {
        // File 0 is also the file getUserId returns when there is no user or the id is negative.
        return (String) SPUtils.get(getContext(), "CartCookieFile" + 0, cart, "");
    }

    public void removeGuestCart(String cart) {
        SPUtils.remove(getContext(), "CartCookieFile" + 0, cart);
    }

    // Other names callers use: get/put work on the current user's cart, getTemp/remove on the
    // guest cart, merge is mergeCarts.

    public String get(String cart) {
        return loadCart(cart);
    }

    public void put(String cart, String source) {
        saveCart(cart, source);
    }

    public String getTemp(String cart) {
        return loadGuestCart(cart);
    }

    public void remove(String cart) {
        removeGuestCart(cart);
    }

    public String merge(String cart, String guestCart) {
        return mergeCarts(cart, guestCart);
    }

    /**
     * The uid stored at login wins, as in CartManager, so the login cart handling already finds
     * the user's file before the user info is fetched; when it is 0 the UserVo id is used. No
     * user or a negative id maps to 0, the same file the guest methods use.
     */
    public int getUserId() {
        UserVo userVo = UserVo.get(getContext());
        int currentUserId = (int) SPUtils.get(getContext(), "USER_INFO", "USER_INFO_UID", 0);
        if (currentUserId == 0 && null != userVo) {
            currentUserId = userVo.getId();
        }
        currentUserId = Math.max(currentUserId, 0);
        return currentUserId;
    }

    public String mergeCarts(String cart, String guestCart) {
        SparseArray<Integer> mergedCart = parseCart(cart);
        SparseArray<Integer> temGuestCart = parseCart(guestCart);
        // The user cart's entries are put over the guest cart's, so for the same id the user's
        // count wins. For example, cart "1_2" with guest "1_5-3_1" gives "1_2-3_1".
        for (int i = 0; i < mergedCart.size(); i++) {
            temGuestCart.put(mergedCart.keyAt(i), mergedCart.valueAt(i));
        }
        return encodeCart(temGuestCart);
    }
}
