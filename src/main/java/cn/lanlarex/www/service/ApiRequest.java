/*
 * Each server call is built as a flat list of field names and values, which send turns into a form
 * body and queues on one shared OkHttp client. The reply comes back through succeed or fail, and
 * these pick whichever of the two callbacks the constructor set. The public methods differ only in
 * service code and field list, and several simply call another one. member and join build the
 * shared field block of the member calls. No state changes between calls, so one instance can send
 * many requests, each reporting to the same callback.
 */
package cn.lanlarex.www.service;

import android.content.Context;

import cn.lanlarex.www.model.MemberListResults;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * One request of the first-generation screens to their server. Every request is a form POST to
 * {@link #baseUrl} naming its {@link APIRequestServiceCode} in the field "serviceCode", followed by
 * the request's own fields. The reply body goes to the callback given at construction, on the
 * network thread (the screens hand it on to their handlers): a {@link ResponseCallback} gets the
 * text, a {@link Callback} the parsed JSON object. A failed request, an HTTP error status, or (for
 * a Callback) a body that is no JSON object ends in the failure method. A null callback drops the
 * reply.
 */
public class ApiRequest {

    /** Host of the first-generation server. */
    public static String baseUrl = "http://203.0.113.10";

    /**
     * One client serves every ApiRequest instance, so all requests share its connection pool and
     * default settings.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    /**
     * Each constructor sets exactly one of these two callbacks and leaves the other null; succeed
     * and fail test them in this order.
     */
    private final ResponseCallback responseCallback;
    private final Callback jsonCallback;

    /**
     * Text replies: the body string is passed on unparsed, whatever it contains.
     */
    public ApiRequest(Context context, ResponseCallback callback) {
        this.context = context;
        this.responseCallback = callback;
        this.jsonCallback = null;
    }

    /**
     * JSON replies: the body is parsed into a JSONObject before the callback sees it.
     */
    public ApiRequest(Context context, Callback callback) {
        this.context = context;
        this.responseCallback = null;
        this.jsonCallback = callback;
    }

    /** Sends the service code with the given field names and values (name, value, name, value ...). */
    private void send(APIRequestServiceCode serviceCode, Object... fields) {
        // serviceCode always leads the form and carries the enum constant's name, e.g.
        // "UK_APP_LOGIN" for login.
        FormEncodingBuilder form = new FormEncodingBuilder().add("serviceCode", serviceCode.name());
        // Walks the fields in pairs. With an odd count the last name has no value and is skipped,
        // e.g. three fields send only the first pair. Each name must be a String or the cast
        // throws ClassCastException before anything is sent.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            Object value = fields[i + 1];
            // A null value becomes an empty field rather than the text "null". Numbers and
            // booleans go through String.valueOf, e.g. page_size 20 is sent as "20" and work_bench
            // true as "true".
            form.add((String) fields[i], value == null ? "" : String.valueOf(value));
        }
        // Every service posts to the root path of baseUrl. baseUrl is read at send time, so
        // changing the static field affects only requests sent afterwards.
        final Request request = new Request.Builder().url(baseUrl + "/").post(form.build()).build();
        // enqueue returns at once; the two methods below run later on an OkHttp worker thread, not
        // the caller's thread.
        CLIENT.newCall(request).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                // Reached when no response arrives at all, e.g. on a connection or I/O failure.
                fail(failed, e);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // isSuccessful covers status codes 200 to 299. Any other status, e.g. 404, reports
                // an IOException with the message "HTTP 404" and never reaches succeed.
                if (!response.isSuccessful()) {
                    // The body is never read on this path, so it is closed here to release the
                    // connection.
                    response.body().close();
                    fail(request, new IOException("HTTP " + response.code()));
                    return;
                }
                // string() reads the whole body into memory and closes it before the callbacks
                // run.
                succeed(request, response.body().string());
            }
        });
    }

    /**
     * If both callbacks are null, the body has already been read and is simply dropped.
     */
    private void succeed(Request request, String body) {
        if (responseCallback != null) {
            responseCallback.onSuccess(body);
        } else if (jsonCallback != null) {
            JSONObject json;
            try {
                // A body that is empty, a JSON array or plain text throws here and goes to
                // onFailure with the JSONException instead of onSuccess.
                json = new JSONObject(body);
            } catch (JSONException e) {
                jsonCallback.onFailure(request, e);
                // Returning here keeps onSuccess from also running after a parse failure.
                return;
            }
            jsonCallback.onSuccess(json);
        }
    }

    /**
     * A text callback gets only the exception; a JSON callback also gets the request that failed.
     */
    private void fail(Request request, Exception e) {
        if (responseCallback != null) {
            responseCallback.onFailure(e);
        } else if (jsonCallback != null) {
            jsonCallback.onFailure(request, e);
        }
    }

    /**
     * The seven member fields in a fixed name, value order, shared by the add and the level-change
     * requests.
     */
    private static Object[] member(MemberListResults.MemberList.MemberInfo member) {
        return new Object[]{"member_id", member.getMember_id(), "member_name", member.getMember_name(),
                "phone", member.getPhone(), "email", member.getEmail(),
                "identity_card_no", member.getIdentity_card_no(), "identity_card_type", member.getIdentity_card_type(),
                "member_level", member.getMember_level()};
    }

    /**
     * Concatenates two field lists and keeps their order, so the caller's leading pair comes
     * before the member fields, e.g. 2 + 14 entries give 16 entries, which is eight pairs.
     */
    private static Object[] join(Object[] first, Object... second) {
        Object[] all = new Object[first.length + second.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    // ---- start, update, home page

    public void sendStartRequest(String token) {
        send(APIRequestServiceCode.UK_APP_START_UP, "oauth_token", token);
    }

    public void getUpdateInfo(String platform) {
        send(APIRequestServiceCode.UK_APP_UPDATE, "platform", platform);
    }

    public void requestBanners(String clientParam) {
        send(APIRequestServiceCode.UK_APP_TOP_IMG, "client_param", clientParam);
    }

    /**
     * No fields: the form carries only serviceCode.
     */
    public void fetchCities() {
        send(APIRequestServiceCode.UK_APP_WHERE_TOGO);
    }

    public void requestCities() {
        fetchCities();
    }

    public void fetchProjects(String cityId) {
        send(APIRequestServiceCode.UK_APP_PROJECT_LIST, "city_id", cityId);
    }

    public void requestProjects(String cityId) {
        fetchProjects(cityId);
    }

    // ---- account

    public void login(String password, String username) {
        // The form sends username first even though password is the first parameter, so callers
        // must pass password first.
        send(APIRequestServiceCode.UK_APP_LOGIN, "username", username, "password", password);
    }

    public void thirdPartyLogin(String source, String tokenId) {
        send(APIRequestServiceCode.UK_APP_THIRD_LOGIN, "source", source, "token_id", tokenId);
    }

    /**
     * Three methods post UK_APP_USER_INFO with different identifying fields: the token alone here,
     * a timestamp alone in refreshUserInfo, or user id plus token in loadProfile.
     */
    public void fetchUserInfo(String token) {
        send(APIRequestServiceCode.UK_APP_USER_INFO, "oauth_token", token);
    }

    public void refreshUserInfo(String timestamp) {
        send(APIRequestServiceCode.UK_APP_USER_INFO, "timestamp", timestamp);
    }

    public void loadProfile(String userId, String token) {
        send(APIRequestServiceCode.UK_APP_USER_INFO, "user_id", userId, "oauth_token", token);
    }

    public void sendSecurityCode(String clientKey, String phone) {
        send(APIRequestServiceCode.UK_APP_GET_CODE, "client_id", clientKey, "phone", phone);
    }

    public void getSecurityCode(String clientId, String phone) {
        sendSecurityCode(clientId, phone);
    }

    /**
     * clientKey is sent under client_id and code under security_code; resetPassword below uses the
     * same four field names.
     */
    public void registerByPhone(String clientKey, String phone, String password, String code) {
        send(APIRequestServiceCode.UK_APP_USER_REG, "client_id", clientKey, "phone", phone,
                "password", password, "security_code", code);
    }

    public void bindThirdPartAccount(String source, String thirdPartInfo, String phone, String password, String code) {
        send(APIRequestServiceCode.UK_APP_THIRD_BIND_REGISTER, "source", source, "third_part_info", thirdPartInfo,
                "phone", phone, "password", password, "security_code", code);
    }

    public void resetPassword(String clientId, String phone, String password, String code) {
        send(APIRequestServiceCode.UK_APP_PWD_RESET, "client_id", clientId, "phone", phone,
                "password", password, "security_code", code);
    }

    public void changePassword(String token, String userId, String oldPassword, String newPassword) {
        send(APIRequestServiceCode.UK_APP_PWD_CHANGE, "oauth_token", token, "user_id", userId,
                "old_password", oldPassword, "new_password", newPassword);
    }

    /**
     * Same service code as updateUserInfo but with a different field set: the phone-change fields
     * here, the profile fields there.
     */
    public void changePhone(String token, String userId, String msg, String phone, String pfKey, String accountId,
                            String code, String oldPhone) {
        send(APIRequestServiceCode.UK_APP_USERINFO_CHANGE, "oauth_token", token, "user_id", userId, "msg", msg,
                "phone", phone, "pf_key", pfKey, "account_id", accountId, "security_code", code, "old_phone", oldPhone);
    }

    public void updateUserInfo(String timestamp, String token, String realName, String mobile, String idNumber,
                               String email, String address, String idType) {
        // idNumber and idType go out as certificates_code and certificates_type, the same names
        // the booking requests use.
        send(APIRequestServiceCode.UK_APP_USERINFO_CHANGE, "timestamp", timestamp, "oauth_token", token,
                "real_name", realName, "mobile", mobile, "certificates_code", idNumber, "email", email,
                "address", address, "certificates_type", idType);
    }

    public void uploadPortrait(String timestamp, String token, String portrait) {
        send(APIRequestServiceCode.UK_APP_USERINFO_ICON, "timestamp", timestamp, "oauth_token", token,
                "portrait", portrait);
    }

    // ---- user centre

    public void getOrderDay(String userId) {
        send(APIRequestServiceCode.UK_APP_RENT_TIP_INFO_QRY, "user_id", userId);
    }

    public void getAccountBalance(String userId) {
        send(APIRequestServiceCode.UK_APP_PERSON_ACCOUNT, "user_id", userId);
    }

    public void requestQuestions() {
        send(APIRequestServiceCode.UK_APP_FAQ);
    }

    public void requestAboutInfo() {
        send(APIRequestServiceCode.UK_APP_ABOUT_UK);
    }

    public void submitRepair(String token, String cityId, String projectId, String description, String time) {
        send(APIRequestServiceCode.UK_APP_REPAIR_RECORD, "oauth_token", token, "city_id", cityId,
                "project_id", projectId, "description", description, "submit_time", time);
    }

    public void submitFeedback(String token, String description, String time) {
        send(APIRequestServiceCode.UK_APP_SUGGEST, "oauth_token", token, "description", description,
                "submit_time", time);
    }

    public void requestEnterInfo(String token) {
        send(APIRequestServiceCode.UK_APP_ENTER_RECORD_QRY, "oauth_token", token);
    }

    public void requestFloorManagers(String projectId) {
        send(APIRequestServiceCode.UK_APP_FLOOR_MANAGER_QRY, "project_id", projectId);
    }

    // ---- messages, headlines, movements, vendors

    public void getMessageList(String token, int pageSize, int page, String type) {
        // pageSize and page are ints sent in decimal, with page under the name page_num.
        send(APIRequestServiceCode.UK_APP_MESSAGE_LIST, "oauth_token", token, "page_size", pageSize,
                "page_num", page, "message_type", type);
    }

    public void deleteMessage(String token, String messageId) {
        send(APIRequestServiceCode.UK_APP_MESSAGE_REMOVE, "oauth_token", token, "message_id", messageId);
    }

    public void getHeadlineList() {
        send(APIRequestServiceCode.UK_APP_NEWS_HEADLINE);
    }

    public void getHotWords() {
        send(APIRequestServiceCode.UK_APP_HOT_SEARCH);
    }

    public void searchHeadlines(String keyword) {
        send(APIRequestServiceCode.UK_APP_HOT_SEARCH_LIST, "keyword", keyword);
    }

    public void getMovementList(String projectId) {
        send(APIRequestServiceCode.UK_APP_3Q_ACT_ALL_LIST, "project_id", projectId);
    }

    public void getMyMovements(String token) {
        send(APIRequestServiceCode.UK_APP_3Q_ACT_LIST, "oauth_token", token);
    }

    public void enterMovement(String token, String activityId) {
        send(APIRequestServiceCode.UK_APP_3Q_ACT_APPLY, "oauth_token", token, "activty_id", activityId);
    }

    public void requestServiceVendorDetail(String navigationId) {
        send(APIRequestServiceCode.UK_APP_SERVICE_VENDOR_DETAIL, "navigation_id", navigationId);
    }

    // ---- members

    public void getMemberList(String token, int pageSize, int page) {
        send(APIRequestServiceCode.UK_APP_MEMBER_INFO, "oauth_token", token, "page_size", pageSize, "page_num", page);
    }

    public void requestAddMember(String projectId, MemberListResults.MemberList.MemberInfo member) {
        // Form order: project_id first, then the seven member pairs from member().
        send(APIRequestServiceCode.UK_APP_MEMBER_ADD_CHANGE, join(new Object[]{"project_id", projectId}, member(member)));
    }

    public void updateMemberLevel(String token, MemberListResults.MemberList.MemberInfo member) {
        // Same service as requestAddMember, but led by oauth_token instead of project_id.
        send(APIRequestServiceCode.UK_APP_MEMBER_ADD_CHANGE, join(new Object[]{"oauth_token", token}, member(member)));
    }

    /**
     * Both delete methods post UK_APP_MEMBER_REMOVE: this one sends the token with the member id,
     * requestDeleteMember sends the project id instead.
     */
    public void deleteMember(String token, String memberId) {
        send(APIRequestServiceCode.UK_APP_MEMBER_REMOVE, "oauth_token", token, "member_id", memberId);
    }

    public void requestDeleteMember(String projectId, String memberId) {
        send(APIRequestServiceCode.UK_APP_MEMBER_REMOVE, "project_id", projectId, "member_id", memberId);
    }

    // ---- value sets, products, bookings

    public void getValueSet(String code) {
        // The code goes under dic_type. requestValueSet, loadValueSet and queryDictionary all end
        // up here.
        send(APIRequestServiceCode.UK_APP_SET_VALUE, "dic_type", code);
    }

    public void requestValueSet(String code) {
        getValueSet(code);
    }

    public void loadValueSet(String code) {
        getValueSet(code);
    }

    public void queryDictionary(String code) {
        getValueSet(code);
    }

    public void queryProductClassTypes() {
        send(APIRequestServiceCode.UK_APP_PRODUCT_LARGE_CLASS);
    }

    public void loadProductTypes() {
        queryProductClassTypes();
    }

    /**
     * checkAloneRoom is always sent, as "false" when false, rather than left out.
     */
    public void queryBookings(String projectId, String startDate, String endDate, boolean checkAloneRoom) {
        send(APIRequestServiceCode.UK_APP_ORDER_GROUP_QRY, "project_id", projectId, "start_date", startDate,
                "end_date", endDate, "check_alone_room", checkAloneRoom);
    }

    public void loadOrderProducts(String products, String startDate, String endDate, boolean workBench) {
        send(APIRequestServiceCode.UK_APP_PRODUCT_INFO_QRY, "products", products, "start_date", startDate,
                "end_date", endDate, "work_bench", workBench);
    }

    public void loadOrderPrice(String projectId, String sourceCode, String startDate, String endDate,
                               String productIds, boolean workBench) {
        send(APIRequestServiceCode.UK_APP_GWL_PRICE_QRY, "project_id", projectId, "source_code", sourceCode,
                "start_date", startDate, "end_date", endDate, "product_ids", productIds, "work_bench", workBench);
    }

    public void applyWaitList(String projectId, String sourceCode, String startDate, String weekNum,
                              String peopleNum, String token, String userId) {
        send(APIRequestServiceCode.UK_APP_QUEUE_FOR_PRODUCT, "project_id", projectId, "source_code", sourceCode,
                "start_date", startDate, "week_num", weekNum, "people_num", peopleNum, "oauth_token", token,
                "user_id", userId);
    }

    /** The contract for an order about to be booked (the form's agreement step). */
    public void submitBooking(String projectId, String payMoney, String userId, String name, String idType,
                              String validity, String idNumber, String phone, String email, String needInvoice,
                              String invoiceType, String productIds, String redPkgRecordIds, String startDate,
                              String endDate, String contactor, boolean smallType, String token, String partyType,
                              String orderType, String payMethod) {
        // The contract step. This is the only submitBooking overload that carries project_id,
        // pay_money, oauth_token and party_type; the order step below sends pay_months instead.
        send(APIRequestServiceCode.UK_APP_CONTRACT_AGREEMENT, "project_id", projectId, "pay_money", payMoney,
                "user_id", userId, "name", name, "certificates_type", idType, "validity", validity,
                "certificates_code", idNumber, "mobile", phone, "email", email, "need_invoice", needInvoice,
                "invoice_type", invoiceType, "product_ids", productIds, "red_pkg_record_ids", redPkgRecordIds,
                "start_date", startDate, "end_date", endDate, "contactor", contactor, "small_type", smallType,
                "oauth_token", token, "party_type", partyType, "order_type", orderType, "pay_method", payMethod);
    }

    /** The order itself. */
    public void submitBooking(String userId, String name, String idType, String validity, String idNumber,
                              String phone, String email, String needInvoice, String invoiceType, String productIds,
                              String redPkgRecordIds, String startDate, String endDate, String contactor,
                              boolean smallType, String orderType, String payMethod, int payMonths) {
        // The overloads are told apart by their parameter lists: this one starts with userId and
        // ends with the int payMonths. A call with 18 arguments picks it, and a call with 21 picks
        // the contract step.
        send(APIRequestServiceCode.UK_APP_QUICK_ORDER, "user_id", userId, "name", name, "certificates_type", idType,
                "validity", validity, "certificates_code", idNumber, "mobile", phone, "email", email,
                "need_invoice", needInvoice, "invoice_type", invoiceType, "product_ids", productIds,
                "red_pkg_record_ids", redPkgRecordIds, "start_date", startDate, "end_date", endDate,
                "contactor", contactor, "small_type", smallType, "order_type", orderType, "pay_method", payMethod,
                "pay_months", payMonths);
    }

    // ---- conferences

    public void getConferenceDetail(String token, String date, String startTime, String endTime, String seatId,
                                    String projectId) {
        // seatId is sent as conference_id and date as book_date.
        send(APIRequestServiceCode.UK_APP_CONFERENCE_DETAILS, "oauth_token", token, "book_date", date,
                "start_time", startTime, "end_time", endTime, "conference_id", seatId, "project_id", projectId);
    }

    public void getMyConferenceList(String token, String userId) {
        send(APIRequestServiceCode.UK_APP_MY_CONFERENCE, "oauth_token", token, "user_id", userId);
    }

    // ---- orders, accounts, payment

    public void getOrderList(String token, int pageSize, int page, boolean houseOrStation, boolean temp, boolean paid) {
        // All three flags are always sent, each as "true" or "false", under is_house_or_station,
        // is_temp and is_paid.
        send(APIRequestServiceCode.UK_APP_ORDER_LIST, "oauth_token", token, "page_size", pageSize, "page_num", page,
                "is_house_or_station", houseOrStation, "is_temp", temp, "is_paid", paid);
    }

    public void requestOrderInfo(String token, String orderHeaderId) {
        send(APIRequestServiceCode.UK_APP_ORDER_INFO, "oauth_token", token, "order_header_id", orderHeaderId);
    }

    public void cancelOrder(String token, String orderHeaderId) {
        send(APIRequestServiceCode.UK_APP_ORDER_CHANGE, "oauth_token", token, "order_header_id", orderHeaderId);
    }

    /**
     * UK_APP_PERSON_ACCOUNT is posted by three methods, each with a different key: oauth_token
     * here, device_id in getPersonalBalance, and user_id in getAccountBalance.
     */
    public void balance(String token) {
        send(APIRequestServiceCode.UK_APP_PERSON_ACCOUNT, "oauth_token", token);
    }

    public void getPersonalBalance(String deviceId) {
        send(APIRequestServiceCode.UK_APP_PERSON_ACCOUNT, "device_id", deviceId);
    }

    public void scoreSum(String token) {
        send(APIRequestServiceCode.UK_APP_SCORE_SUM, "oauth_token", token);
    }

    public void requestScoreSum(String token) {
        scoreSum(token);
    }

    /**
     * Posts the same service as scoreSum, keyed by device_id instead of oauth_token.
     */
    public void getCompanyBalance(String deviceId) {
        send(APIRequestServiceCode.UK_APP_SCORE_SUM, "device_id", deviceId);
    }

    public void submitRechargeOrder(String deviceId, double amount, String orderType, String token) {
        // amount is a double sent through String.valueOf, e.g. 50 goes out as "50.0" and 0.1 as
        // "0.1".
        send(APIRequestServiceCode.UK_APP_SCORE_RECHARGE, "device_id", deviceId, "recharge_amount", amount,
                "order_type", orderType, "oauth_token", token);
    }

    public void appPay(String token, String expiresIn, String orderId, String payMethod) {
        // Four fields are sent. personalPay below posts a different service with the same order_id
        // and pay_method fields but no expires_in.
        send(APIRequestServiceCode.UK_APP_PAY, "oauth_token", token, "expires_in", expiresIn, "order_id", orderId,
                "pay_method", payMethod);
    }

    public void paySign(String token, String orderHeaderId) {
        send(APIRequestServiceCode.UK_APP_PAY_VALIDATE, "oauth_token", token, "order_header_id", orderHeaderId);
    }

    public void personalPay(String token, String orderId, String payMethod) {
        send(APIRequestServiceCode.UK_APP_ACCOUNT_PAY, "oauth_token", token, "order_id", orderId,
                "pay_method", payMethod);
    }

    public void deliveryPay(String token) {
        // Only the token is sent with UK_APP_PAY_AGREEMENT.
        send(APIRequestServiceCode.UK_APP_PAY_AGREEMENT, "oauth_token", token);
    }
}
