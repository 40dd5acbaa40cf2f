/*
 * Gives the app a singleton facade over the RentService Retrofit interface for meeting-room
 * bookings, desk (station) rental, long-term lease orders, payments, refunds and workstage visits.
 * Most methods take a ready query map from the caller and forward it unchanged, so any common
 * parameters must already be in it. The rest start from CommonParams.createCommonParams() and add
 * typed arguments as decimal strings. Every method answers the service's Observable as a raw
 * rx.Observable without subscribing. Several public names reach the same endpoint, and
 * searchWorkstage is the only call addressed by a full URL, built from searchHost.
 */
package cn.lanlarex.www.manager.api;

import java.util.Map;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;

public class RentManager {
    /** Host of the workstage search service; the written host by default, set for other servers. */
    public static String searchHost = "https://search.service.example/";
    private String TAG = "RentManager";

    /**
     * volatile so that a thread reading instance outside the lock sees a fully built manager; the
     * double-checked getInstance depends on this.
     */
    private volatile static RentManager instance;
    /**
     * Retrofit proxy built once from the shared RetrofitManager instance; every request in this
     * class goes through it.
     */
    private RentService service;

    //单例 volatile双检查锁
    private RentManager() {
        service = RetrofitManager.getInstance().retrofit.create(RentService.class);
    }


    /**
     * First null test skips the lock once the instance exists. The second test, inside the lock,
     * keeps two threads that both saw null from building two managers.
     */
    public static RentManager getInstance() {
        if (instance == null) {
            synchronized (RentManager.class) {
                if (instance == null) {
                    instance = new RentManager();
                }
            }
        }
        return instance;
    }

    /**
     * The pass-through methods from here on hand the caller's map straight to the service and do
     * not change it.
     */
    public rx.Observable reserveMeetingRoom(Map<String, String> params) {
        return service.reserveMeetingRoom(params);
    }

    public rx.Observable getMeetingRoomList(Map<String, String> params) {
        return service.getMeetingRoomList(params);
    }

    /**
     * Calls the meeting-room price endpoint computeAmount, not the desk one used by
     * getStationOrderAmount or the lease one used by getLeaseOrderAmount.
     */
    public rx.Observable computeRentAmount(Map<String, String> params) {
        return service.computeAmount(params);
    }

    public rx.Observable getWorkstageList(Map<String, String> params) {
        return service.getWorkstageList(params);
    }

    public rx.Observable searchWorkstage(Map<String, String> params) {
        return service.searchWorkstage(searchHost + "workstage/search", params);
    }

    /**
     * Meeting-room coupons; getStationCouponPage is the desk-rental counterpart.
     */
    public rx.Observable getCouponPage(Map<String, String> params) {
        return service.getMeetingRoomCouponPage(params);
    }

    public rx.Observable getStationCouponPage(Map<String, String> params) {
        return service.getStationCouponPage(params);
    }

    public rx.Observable getMeetingRoomRecommendCoupon(Map<String, String> params) {
        return service.getRecommendCoupon(params);
    }

    /**
     * orderTimeLength goes through String.valueOf(float), so 2 is sent as "2.0" and 1.5 as "1.5";
     * startTime is sent as given.
     */
    public rx.Observable getMeetingRoomTimeLimit(int meetingRoomId, String startTime, float orderTimeLength) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("meetingRoomId", String.valueOf(meetingRoomId));
        params.put("startTime", startTime);
        params.put("orderTimeLength", String.valueOf(orderTimeLength));
        return service.getMeetingRoomTimeLimit(params);
    }

    /**
     * Same encoding as getMeetingRoomTimeLimit, plus companyId as a decimal string.
     */
    public rx.Observable getMeetingRoomCompanyLimit(int meetingRoomId, String startTime, float orderTimeLength, int companyId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("meetingRoomId", String.valueOf(meetingRoomId));
        params.put("startTime", startTime);
        params.put("orderTimeLength", String.valueOf(orderTimeLength));
        params.put("companyId", String.valueOf(companyId));
        return service.getMeetingRoomCompanyLimit(params);
    }

    public rx.Observable createOrderAndPay(Map<String, String> params) {
        return service.createOrderAndPay(params);
    }

    public rx.Observable getMeetingPayment(Map<String, String> params) {
        return service.getMeetingPayment(params);
    }


    public rx.Observable getActivityPayment(Map<String, String> params) {
        return service.getActivityPayment(params);
    }

    /**
     * Same endpoint as createStationOrder.
     */
    public rx.Observable rentPay(Map<String, String> params) {
        return service.rentPay(params);
    }

    public rx.Observable checkRentPaying(Map<String, String> params) {
        return service.checkRentPaying(params);
    }

    /**
     * Same endpoint as notifyPaySuccess; queryPaying reaches the same path through a separate
     * deprecated service method.
     */
    public rx.Observable notifyPaying(Map<String, String> params) {
        return service.notifyPaying(params);
    }

    /**
     * rentPayOrder, payRentOrder and getPayInfo all call service.payRentOrder with the caller's
     * map, so they send identical requests.
     */
    public rx.Observable rentPayOrder(Map<String, String> params) {
        return service.payRentOrder(params);
    }

    public rx.Observable getRentOrderList(Map<String, String> params) {
        return service.getRentOrderList(params);
    }

    public rx.Observable getRentOrderInfo(Map<String, String> params) {
        return service.getRentOrderInfo(params);
    }

    public rx.Observable payRentOrder(Map<String, String> params) {
        return service.payRentOrder(params);
    }

    public rx.Observable getMeetingRoomOrderList(Map<String, String> params) {
        return service.getMeetingRoomOrderList(params);
    }

    public rx.Observable getVisitList(Map<String, String> params) {
        return service.getVisitList(params);
    }

    public rx.Observable agreeVisit(Map<String, String> params) {
        return service.agreeVisit(params);
    }

    public rx.Observable refuseVisit(Map<String, String> params) {
        return service.refuseVisit(params);
    }

    public rx.Observable getBookingVisitList(Map<String, String> params) {
        return service.getBookingVisitList(params);
    }

    /**
     * orderId is sent as a decimal string next to the common parameters; cancelOrder delegates
     * here.
     */
    public rx.Observable cancelMeetingRoomOrder(int orderId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("orderId", String.valueOf(orderId));
        return service.cancelMeetingRoomOrder(params);
    }

    public rx.Observable askCancelMeetingRoomOrder(int orderId, String reason) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("orderId", String.valueOf(orderId));
        params.put("reason", reason);
        return service.askCancelMeetingRoomOrder(params);
    }

    /**
     * Uses the deprecated RentService.queryPaying, which is declared on the same path as
     * notifyPaying.
     */
    public rx.Observable queryPaying(Map<String, String> params) {
        return service.queryPaying(params);
    }

    public rx.Observable getMeetingRoomOrderDetail(Map<String, String> params) {
        return service.getMeetingRoomOrderDetail(params);
    }

    public rx.Observable prePay(Map<String, String> params) {
        return service.prePay(params);
    }

    public rx.Observable saveMeetingUser(Map<String, String> params) {
        return service.saveMeetingUser(params);
    }

    public rx.Observable getOrderDetail(Map<String, String> params) {
        return service.getOrderDetail(params);
    }

    public rx.Observable applyLeaseRefund(Map<String, String> params) {
        return service.applyLeaseRefund(params);
    }

    /**
     * Long-rent price through computeLeaseAmount; the meeting-room price uses computeRentAmount
     * and the desk price uses getStationOrderAmount.
     */
    public rx.Observable getLeaseOrderAmount(Map<String, String> params) {
        return service.computeLeaseAmount(params);
    }

    public rx.Observable createLeaseOrder(Map<String, String> params) {
        return service.createLeaseOrder(params);
    }

    /**
     * Status -1 lists every status; companyId 0 lists the orders of every company.
     */
    public rx.Observable getLeaseOrderList(int page, int status, int companyId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("currentPageNo", String.valueOf(page));
        // Example: page 2, status -1 and companyId 7 send currentPageNo=2 and companyId=7, with no
        // status key.
        if (status != -1) params.put("status", String.valueOf(status));
        if (companyId != 0) params.put("companyId", String.valueOf(companyId));
        return service.getLeaseOrderList(params);
    }

    public rx.Observable getMeetingWorkStageList() {
        Map<String, String> params = CommonParams.createCommonParams();
        return service.getMeetingWorkStageList(params);
    }

    public rx.Observable getAllStations() {
        Map<String, String> params = CommonParams.createCommonParams();
        return service.getAllStations(params);
    }

    /**
     * typeId is sent as currentPageNo, so it acts as a page number. refundOrderType "1" separates
     * this call from getMeetingRoomRefundListV2 on the same path.
     */
    public rx.Observable getMeetingRoomRefundList(int typeId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("refundOrderType", "1");
        params.put("currentPageNo", String.valueOf(typeId));
        return service.getMeetingRoomRefundList(params);
    }

    /**
     * typeId is again sent as currentPageNo, here against the rentRefund list instead of the
     * meeting-room one.
     */
    public rx.Observable getNewRefundList(int typeId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("currentPageNo", String.valueOf(typeId));
        return service.getRentRefundList(params);
    }

    /**
     * Same endpoint path as getMeetingRoomRefundList, with refundOrderType "2".
     */
    public rx.Observable getMeetingRoomRefundListV2(int typeId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("refundOrderType", "2");
        params.put("currentPageNo", String.valueOf(typeId));
        return service.getMeetingRoomRefundListV2(params);
    }

    /**
     * Pages by currentPageNo taken from typeId, against the member package refund endpoint.
     */
    public rx.Observable getMemberRefund(int typeId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("currentPageNo", String.valueOf(typeId));
        return service.getMemberPackageRefund(params);
    }

    /**
     * refundId is a String passed as given; getRefundInfo sends the same key to the rentRefund
     * endpoint instead of the meeting-room one.
     */
    public rx.Observable getRefundDetail(String refundId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("refundId", refundId);
        return service.getMeetingRoomRefundDetail(params);
    }

    public rx.Observable getRefundInfo(String refundId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("refundId", refundId);
        return service.getRentRefundInfo(params);
    }

    /**
     * date is passed through without formatting, so the caller supplies it in the form the server
     * reads; cityCode goes out as a decimal string.
     */
    public rx.Observable getStationsByCity(String date, int cityCode) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("date", date);
        params.put("cityCode", String.valueOf(cityCode));
        return service.getStationList(params);
    }

    /**
     * Same date handling as getStationsByCity, with stationId as a decimal string.
     */
    public rx.Observable getStationInfo(String date, int stationId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("date", date);
        params.put("stationId", String.valueOf(stationId));
        return service.getStationInfo(params);
    }

    public rx.Observable getCycleList() {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("orderId", "100457");
        return service.getLeaseCycleList(params);
    }

    public rx.Observable getLeaseRefundList(int typeId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("currentPageNo", String.valueOf(typeId));
        return service.getLeaseRefundList(params);
    }

    /**
     * Sends the number under id; getDeskRefundList sends its number under refundInfoId, and
     * getLeaseRefundOther sends it under id.
     */
    public rx.Observable getLeaseRefundInfo(int id) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("id", String.valueOf(id));
        return service.getLeaseRefundInfo(params);
    }

    public rx.Observable getDeskRefundList(int id) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("refundInfoId", String.valueOf(id));
        return service.getDeskRefundList(params);
    }

    public rx.Observable getLeaseRefundOther(int id) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("id", String.valueOf(id));
        return service.getLeaseRefundOther(params);
    }

    /**
     * Price of a desk booking before it is ordered.
     */
    public rx.Observable getStationOrderAmount(Map<String, String> params) {
        return service.computeStationAmount(params);
    }

    /**
     * Creates the desk booking order.
     */
    public rx.Observable createStationOrder(Map<String, String> params) {
        // Reaches rentPay/pay, the same request as rentPay.
        return service.rentPay(params);
    }

    /**
     * Pay data for desk orders (orderIds, payWay, payType).
     */
    public rx.Observable getPayInfo(Map<String, String> params) {
        // Same endpoint as rentPayOrder and payRentOrder.
        return service.payRentOrder(params);
    }

    /**
     * Tells the server a payment (payNumber) went through.
     */
    public rx.Observable notifyPaySuccess(Map<String, String> params) {
        // Same endpoint as notifyPaying.
        return service.notifyPaying(params);
    }

    /**
     * Desk orders cancel through rentOrder/cancel, while meeting-room orders use
     * cancelMeetingRoomOrder.
     */
    public rx.Observable cancelStationOrder(Map<String, String> params) {
        return service.cancelRentOrder(params);
    }

    /**
     * Reads the same endpoint as getRentOrderInfo.
     */
    public rx.Observable getStationOrderDetail(Map<String, String> params) {
        return service.getRentOrderInfo(params);
    }

    /**
     * Same as cancelMeetingRoomOrder.
     */
    public rx.Observable cancelOrder(int orderId) {
        return cancelMeetingRoomOrder(orderId);
    }

    /**
     * Same as askCancelMeetingRoomOrder.
     */
    public rx.Observable askCancelOrder(int orderId, String reason) {
        return askCancelMeetingRoomOrder(orderId, reason);
    }
}
