/*
 * Exposes a single shared wrapper over ShopApi that turns plain arguments into the parameter maps
 * the endpoints expect. Most methods start from a fresh CommonParams.createCommonParams() map, add
 * their own keys and pass it on. submitCart and submitSeckillOrder instead add the common fields
 * to a map supplied by the caller. applyWithdraw forwards its map without adding anything. The
 * returned Observables are not subscribed here, so no request is sent until the caller subscribes.
 */
package cn.lanlarex.www.manager.api;

import android.text.TextUtils;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;
import cn.lanlarex.www.ui.buy.models.ShopAddressVo;
import cn.lanlarex.www.utils.StringUtils;

import java.util.Map;

import rx.Observable;

public class ShopManager {
    /**
     * volatile makes a fully built instance visible to other threads, which the double-checked
     * locking in getInstance needs.
     */
    private static volatile ShopManager instance;
    /**
     * Built from the shared RetrofitManager instance when the singleton is first created, so
     * RetrofitManager has to be usable before the first getInstance call.
     */
    private ShopApi api = RetrofitManager.getInstance().retrofit.create(ShopApi.class);

    /** Host of the flash-sale service (submitSeckillOrder); the written host by default, set for other servers. */
    public static String seckillHost = "https://api3.app.example/";

    private ShopManager() {}

    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * that both saw null from each creating an instance.
     */
    public static ShopManager getInstance() {
        if (instance == null) {
            synchronized (ShopManager.class) {
                if (instance == null) {
                    instance = new ShopManager();
                }
            }
        }
        return instance;
    }

    public Observable getCartCount(int userId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("userId", String.valueOf(userId));
        return api.getCartCount(params);
    }

    public Observable getProductBySpuId(int spuId) {
        Map<String, String> params = CommonParams.createCommonParams();
        return api.getProductBySpuId(spuId, params);
    }

    public Observable getProductInfo(int spuId) {
        Map<String, String> params = CommonParams.createCommonParams();
        return api.getProductInfo(spuId, params);
    }

    public Observable getCart() {
        Map<String, String> params = CommonParams.createCommonParams();
        return api.getCart(params);
    }

    /**
     * Page size is fixed at 10; for example pageNo 2 and spuId 5 send currentPageNo=2, spuId=5,
     * pageSize=10 along with the common fields.
     */
    public Observable getCommentList(int pageNo, int spuId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("currentPageNo", String.valueOf(pageNo));
        params.put("spuId", String.valueOf(spuId));
        params.put("pageSize", String.valueOf(10));
        return this.api.getCommentList(params);
    }

    /**
     * sureCart and sureCartV2 send the same parameters, source fixed at "3"; only the endpoint
     * path differs.
     */
    public Observable sureCart() {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("source", "3");
        return this.api.sureCart(params);
    }

    public Observable sureCartV2() {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("source", "3");
        return this.api.sureCartV2(params);
    }

    /**
     * The common fields are written into the caller's own map, and that same map is then sent as
     * query parameters, so the caller's map changes and no copy is made.
     */
    public Observable submitCart(Map<String, String> params) {
        CommonParams.addCommonParams(params);
        return this.api.submitCart(params);
    }

    public Observable submitSeckillOrder(Map<String, String> params) {
        CommonParams.addCommonParams(params);
        return this.api.submitSeckillOrder(seckillHost + "seckill/goods/v2/submitOrder", params);
    }

    public Observable<String> getOrderList(String status, int pageNo, int pageSize) {
        return this.api.getOrderList(status, pageNo, pageSize, CommonParams.createCommonParams());
    }

    public Observable<String> getOrder(String orderId) {
        return this.api.getOrder(orderId, CommonParams.createCommonParams());
    }

    public Observable<String> addAddress(ShopAddressVo addressVo) {
        // addAddress passes the names addressId and id to buildParamMap, while updateAddress
        // passes null and then sets addressId itself.
        Map<String, String> params = StringUtils.buildParamMap(CommonParams.createCommonParams(), addressVo, new String[]{"addressId",  "id"});
        return this.api.addAddress(params);
    }

    public Observable deleteAddress(int addressId) {
        return this.api.deleteAddress(addressId, CommonParams.createCommonParams());
    }

    public Observable<String> updateAddress(ShopAddressVo addressVo) {
        Map<String, String> params = StringUtils.buildParamMap(CommonParams.createCommonParams(), addressVo, null);
        // This put comes after the map is built, so addressId always holds getId() even if the
        // build step set it.
        params.put("addressId", String.valueOf(addressVo.getId()));
        return this.api.updateAddress(params);
    }

    public Observable getAddressList() {
        return this.api.getAddressList(CommonParams.createCommonParams());
    }

    public Observable<String> getCommentableOrders(int pageNo, int pageSize) {
        return this.api.getCommentableOrders(pageNo, pageSize, CommonParams.createCommonParams());
    }

    public Observable<String> getCommentByOrderId(int orderId) {
        return this.api.getCommentByOrderId(orderId, CommonParams.createCommonParams());
    }

    public Observable addComments(int[] orderInfoIds, String[] comments, int[] scores) {
        return this.api.addComments(orderInfoIds, comments, scores, CommonParams.createCommonParams());
    }

    /**
     * The cancel reason is sent under the query name refundReason.
     */
    public Observable cancelOrder(int orderId, int cancelReason) {
        return this.api.cancelOrder(orderId, cancelReason, CommonParams.createCommonParams());
    }

    /**
     * orderId is sent as the orderIds query value and type as payWay.
     */
    public Observable payOrders(String orderId, int type) {
        return this.api.payOrders(orderId, type, CommonParams.createCommonParams());
    }

    public Observable receiptOrder(int orderId) {
        return this.api.receiptOrder(orderId, CommonParams.createCommonParams());
    }

    /**
     * refundDesc is put without a check; Retrofit rejects a query map that holds a null value, so
     * a null description makes the request fail.
     */
    public Observable applyRefund(int orderId, int orderInfoId, int refundType, int refundReason, String refundDesc) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("orderId", String.valueOf(orderId));
        params.put("orderInfoId", String.valueOf(orderInfoId));
        params.put("refundType", String.valueOf(refundType));
        params.put("refundReason", String.valueOf(refundReason));
        params.put("refundDesc", refundDesc);
        return this.api.applyRefund(params);
    }

    /**
     * Unlike getCommentList, no pageSize is sent, so the page size is whatever the server uses by
     * default.
     */
    public Observable getRefundList(int pageNo) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("currentPageNo", String.valueOf(pageNo));
        return this.api.getRefundList(params);
    }

    public Observable checkAddress(int addressId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("addressId", String.valueOf(addressId));
        return this.api.checkAddress(params);
    }

    /**
     * Both branches hit the same endpoint. The caller gets an Observable of UgifOrderAmountResult
     * when isUgif is true and of String when it is false, so it must cast to match.
     */
    public Observable getOrderSummary(boolean isUgif) {
        Map<String, String> params = CommonParams.createCommonParams();
        return isUgif ? this.api.getOrderAmountSummary(params) : this.api.getOrderSummary(params);
    }

    public Observable getShareCode(String userId) {
        Map<String, String> params = CommonParams.createCommonParams();
        // A null or empty userId sends no code parameter at all, rather than an empty one.
        if (!TextUtils.isEmpty(userId)) {
            params.put("code", userId);
        }
        return this.api.getShareCode(params);
    }

    public Observable getUserInfo() {
        Map<String, String> params = CommonParams.createCommonParams();
        return this.api.getUserInfo(params);
    }

    /**
     * No common fields are added, so the caller's map must already hold everything the server
     * needs.
     */
    public Observable applyWithdraw(Map<String, String> params) {
        return this.api.applyWithdraw(params);
    }

    public Observable queryTransferAccount() {
        Map<String, String> params = CommonParams.createCommonParams();
        return this.api.queryTransferAccount(params);
    }

    public Observable getAuthInfoStr() {
        Map<String, String> params = CommonParams.createCommonParams();
        return this.api.getAuthInfoStr(params);
    }

    /**
     * Both values go in a form-encoded POST body; a null value in the field map makes Retrofit
     * reject the request.
     */
    public Observable addAlipayTransferAccount(String authCode, String checkToken) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("authCode", authCode);
        params.put("checkToken", checkToken);
        return this.api.addAlipayTransferAccount(params);
    }

    public Observable addWeixinTransferAccount(String appId, String code, String checkToken) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("appId", appId);
        params.put("code", code);
        params.put("checkToken", checkToken);
        return this.api.addWeixinTransferAccount(params);
    }
}
