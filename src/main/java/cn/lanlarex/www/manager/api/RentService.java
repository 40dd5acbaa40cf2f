/*
 * Declares the Retrofit endpoints behind RentManager. Each method is a GET whose query string
 * comes entirely from the given map, and each answers rx.Observable<String>, so the body arrives
 * as text for the caller to parse. Paths have no leading slash, so they resolve under the base URL
 * of the Retrofit instance that creates the proxy. searchWorkstage is the exception: it takes its
 * whole address as a @Url argument. Some paths are declared twice under different method names,
 * and those requests differ only by the parameters the caller puts in.
 */
package cn.lanlarex.www.manager.api;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface RentService {

    //会议室预定
    @GET("rentMeetingRoom/v3/reserve")
    rx.Observable<String> reserveMeetingRoom(@QueryMap Map<String, String> params);

    /**
     * 会议室预定计算价格
     */
    @GET("rentMeetingRoom/computeAmount")
    rx.Observable<String> computeAmount(@QueryMap Map<String, String> params);

    /**
     * 会议室列表
     */
    @GET("rentMeetingRoom/getMeetingRoomList")
    rx.Observable<String> getMeetingRoomList(@QueryMap Map<String, String> params);

    /**
     * 获取城市的项目城市信息
     */
    @GET("workstage/list")
    rx.Observable<String> getWorkstageList(@QueryMap Map<String, String> params);

    /**
     * 搜索项目
     */
    @GET
    rx.Observable<String> searchWorkstage(@Url String url, @QueryMap Map<String, String> params);

    /**
     * 会议室获取对应项目优惠券
     */
    @GET("rentMeetingRoom/getCouponByPage")
    rx.Observable<String> getMeetingRoomCouponPage(@QueryMap Map<String, String> params);

    /**
     * 会议室推荐优惠券
     */
    @GET("rentMeetingRoom/recommendCoupon")
    rx.Observable<String> getRecommendCoupon(@QueryMap Map<String, String> params);

    /**
     * 预定会议室生成订单并支付
     */
    @GET("rentMeetingRoom/creatOrderAndPay")
    rx.Observable<String> createOrderAndPay(@QueryMap Map<String, String> params);

    /**
     * meetingRoom/getWorkStageList   获取城市对应的可用项目
     */
    @GET("meetingRoom/getWorkStageList")
    rx.Observable<String> getMeetingWorkStageList(@QueryMap Map<String, String> params);

    /**
     * meetingRoom/meetingRoomTimeLimit   个人定制时限
     */
    @GET("meetingRoom/meetingRoomTimeLimit")
    rx.Observable<String> getMeetingRoomTimeLimit(@QueryMap Map<String, String> params);

    /**
     * meetingRoom/meetingRoomCompanyLimit   企业定制时限
     */
    @GET("meetingRoom/meetingRoomCompanyLimit")
    rx.Observable<String> getMeetingRoomCompanyLimit(@QueryMap Map<String, String> params);

    /**
     * rentSation/getAll  获取开通座位租赁的项目
     */
    @GET("rentSation/getAll")
    rx.Observable<String> getAllStations(@QueryMap Map<String, String> params);

    /**
     * pay/meetingPayment   获取会议室支付方式
     */
    @GET("pay/meetingPayment")
    rx.Observable<String> getMeetingPayment(@QueryMap Map<String, String> params);

    /**
     * pay/activityPayment   获取活动支付方式
     */
    @GET("pay/activityPayment")
    rx.Observable<String> getActivityPayment(@QueryMap Map<String, String> params);

    /**
     * rentSation/getStationList   根据城市编码获取对应项目信息
     */
    @GET("rentSation/getStationList")
    rx.Observable<String> getStationList(@QueryMap Map<String, String> params);

    /**
     * rentSation/v2/getStationInfo   根据项目编码获取座位租赁信息
     */
    @GET("rentSation/v2/getStationInfo")
    rx.Observable<String> getStationInfo(@QueryMap Map<String, String> params);

    /**
     * rentSation/getCouponByPage  获取座位租赁对应项目优惠券
     */
    @GET("rentSation/getCouponByPage")
    rx.Observable<String> getStationCouponPage(@QueryMap Map<String, String> params);

    /**
     * 座位预定订单金额计算
     */
    @GET("rentSation/computeAmount")
    rx.Observable<String> computeStationAmount(@QueryMap Map<String, String> params);

    /**
     * rentPay/ 预定座位生成订单
     */
    @GET("rentPay/pay")
    rx.Observable<String> rentPay(@QueryMap Map<String, String> params);

    /**
     * 座位租赁订单列表查询
     */
    @GET("rentOrder/getList")
    rx.Observable<String> getRentOrderList(@QueryMap Map<String, String> params);

    /**
     * 判断是否存在正在支付的订单
     */
    @GET("rentPay/payIng")
    rx.Observable<String> checkRentPaying(@QueryMap Map<String, String> params);

    /**
     * 座位租赁订单详情查询
     */
    @GET("rentOrder/getInfo")
    rx.Observable<String> getRentOrderInfo(@QueryMap Map<String, String> params);

    /**
     * 判断是否支付
     */
    @GET("notify/paying")
    rx.Observable<String> notifyPaying(@QueryMap Map<String, String> params);

    /**
     * 新的 支付
     */
    @GET("rentPay/payOrder")
    rx.Observable<String> payRentOrder(@QueryMap Map<String, String> params);

    /**
     * 取消 租赁 订单
     */
    @GET("rentOrder/cancel")
    rx.Observable<String> cancelRentOrder(@QueryMap Map<String, String> params);

    /**
     * 获取 租赁 订单
     */
    @GET("rentMeetingRoom/rentOrderList")
    rx.Observable<String> getMeetingRoomOrderList(@QueryMap Map<String, String> params);

    /**
     * 参观分享列表
     */
    @GET("workstageVisit/visitList")
    rx.Observable<String> getVisitList(@QueryMap Map<String, String> params);

    /**
     * 参观同意
     */
    @GET("workstageVisit/agree")
    rx.Observable<String> agreeVisit(@QueryMap Map<String, String> params);

    /**
     * 参观拒绝
     */
    @GET("workstageVisit/refuse")
    rx.Observable<String> refuseVisit(@QueryMap Map<String, String> params);

    /**
     * 预约参观列表
     */
    @GET("workstageVisit/bookingVisitList")
    rx.Observable<String> getBookingVisitList(@QueryMap Map<String, String> params);

    /**
     * 取消会议室订单
     */
    @GET("rentMeetingRoom/rentCancelOrderV1")
    rx.Observable<String> cancelMeetingRoomOrder(@QueryMap Map<String, String> params);


    /**
     * 申请取消会议室订单
     */
    @GET("rentMeetingRoom/rentAskCancelOrder")
    rx.Observable<String> askCancelMeetingRoomOrder(@QueryMap Map<String, String> params);

    /**
     * 判断是否支付完成
     */
    @Deprecated
    @GET("notify/paying")
    rx.Observable<String> queryPaying(@QueryMap Map<String, String> params);

    /**
     * 会议室订单详情
     */
    @GET("rentMeetingRoom/rentOrderDetail")
    rx.Observable<String> getMeetingRoomOrderDetail(@QueryMap Map<String, String> params);

    /**
     * 会议室退款列表
     */
    @GET("rentMeetingRoom/newRentRefundList")
    rx.Observable<String> getMeetingRoomRefundList(@QueryMap Map<String, String> params);

    /**
     * 退款列表
     */
    @GET("rentRefund/newGetList")
    rx.Observable<String> getRentRefundList(@QueryMap Map<String, String> params);

    /**
     * 会议室退款列表
     */
    @GET("rentMeetingRoom/newRentRefundList")
    rx.Observable<String> getMeetingRoomRefundListV2(@QueryMap Map<String, String> params);

    /**
     * 预定会议室成功之后的同步补录联系人
     */
    @GET("order/saveMeetingUser")
    rx.Observable<String> saveMeetingUser(@QueryMap Map<String, String> params);

    /**
     * 订单详情
     */
    @GET("order/detail")
    rx.Observable<String> getOrderDetail(@QueryMap Map<String, String> params);

    /**
     * 单个会议室退款详情
     */
    @GET("rentMeetingRoom/newRentRefundDetail")
    rx.Observable<String> getMeetingRoomRefundDetail(@QueryMap Map<String, String> params);

    /**
     * 退款详情
     */
    @GET("rentRefund/newGetInfo")
    rx.Observable<String> getRentRefundInfo(@QueryMap Map<String, String> params);

    /**
     * 座位租赁本周期的订单
     */
    @GET("leaseOrder/cycleList")
    rx.Observable<String> getLeaseCycleList(@QueryMap Map<String, String> params);

    /**
     * Long-rent desk order: amount the server computes for the chosen desks and months.
     */
    @GET("leaseOrder/computeAmount")
    rx.Observable<String> computeLeaseAmount(@QueryMap Map<String, String> params);

    /**
     * Long-rent desk order: creates the order, answering its detail.
     */
    @GET("leaseOrder/createOrder")
    rx.Observable<String> createLeaseOrder(@QueryMap Map<String, String> params);

    /**
     * Long-rent desk orders of the user, by status and company.
     */
    @GET("leaseOrder/getOrderList")
    rx.Observable<String> getLeaseOrderList(@QueryMap Map<String, String> params);

    /**
     * 座位租赁退款列表
     */
    @GET("leaseRefund/getRefundList")
    rx.Observable<String> getLeaseRefundList(@QueryMap Map<String, String> params);

    /**
     * 座位租赁退款详情
     */
    @GET("leaseRefund/getRefundInfo")
    rx.Observable<String> getLeaseRefundInfo(@QueryMap Map<String, String> params);

    /**
     * 座位租赁退款的明细座位列表
     */
    @GET("leaseRefund/getDeskList")
    rx.Observable<String> getDeskRefundList(@QueryMap Map<String, String> params);

    /**
     * 座位租赁退款提交
     */
    @GET("leaseRefund/applyRefund")
    rx.Observable<String> applyLeaseRefund(@QueryMap Map<String, String> params);

    /**
     * 座位租赁退款的其他订单座位信息
     */
    @GET("leaseRefund/getRefundOther")
    rx.Observable<String> getLeaseRefundOther(@QueryMap Map<String, String> params);

    /**
     * 定制化的的退款（座位租赁  周期（按天）退款请求接口）
     */
    @GET("memberPackage/selMemberPackageRefund")
    rx.Observable<String> getMemberPackageRefund(@QueryMap Map<String, String> params);

    /**
     * 预支付
     */
    @GET("rentPay/prePay")
    rx.Observable<String> prePay(@QueryMap Map<String, String> params);

}
