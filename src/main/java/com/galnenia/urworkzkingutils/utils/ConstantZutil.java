/*
 * Central table of shared constants. It holds Intent and preference key strings; int codes for
 * share scenes, coupons, feeds, order details, withdrawals and posters; relative page paths and
 * deep-link prefixes; and regular expressions for picking URLs and ids out of text. Most of these
 * are compile-time finals. PRIVACY_PROTOCOL and PRIVACY_AGGREMENT are mutable statics built from
 * UrlConstants.baseUrl when the class is initialised, so they hold the base URL as it was at that
 * moment.
 */
package com.galnenia.urworkzkingutils.utils;

import cn.lanlarex.businessbase.network.UrlConstants;

public class ConstantZutil {
    public static final String ACTIVITY_TITTLE = "activity_tittle";

    //bugly上每个业务线独占一个appid,因此需要每个业务线都需要单独创建appid
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    public static final String IS_FIRST_INSTALL = "is_first_install";
    public static final String APP_RESTART = "app_restart";
    /**
     * Share scene codes 0, 1 and 2 are distinct, so one int selects the target.
     */
    public static final int WX_SHARE_CHAT = 0; //微信聊天
    public static final int WX_SHARE_ZONE = 1; //朋友圈
    public static final int WX_SHARE_FAVORITE = 2; //收藏
    /**
     * 微信分享ID
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static final String NEED_REFRESH = "needRefresh";
    public static final String INPUT_MAX_LENGTH = "input_max_length"; //输入框最大长度
    public static final String MEETING_THEME = "meeting_theme";//会议主题
    public static final String SKIP_TYPE_ANDROID = "ANDROID";
    public static final String SKIP_TYPE_HTML = "HTML";

    //优惠券类型
    public static final int Coupon_Type_personal = 0;  //个人优惠券
    public static final int Coupon_Type_company = 1; //商家优惠券
    public static final String Coupon_Type = "coupon_type";
    //电话号码
    public static final String COUNTRY_CODE_CN = "86";

    //在联系人，任务，资源上分享当前页面 任务类型
    public static final int FEED_TYPE_ALL = 801; //全部
    /**
     * FEED_TYPE_ALL through FEED_TYPE_RECRUIT are 801 to 804, apart from FEED_TYPE_DEFAULT at 0,
     * so a zero never reads as a real feed type.
     */
    public static final int FEED_TYPE_DEMAND = 802; //需求
    public static final int FEED_TYPE_LAW = 803; //法务
    public static final int FEED_TYPE_RECRUIT = 804;//招聘
    public static final int FEED_TYPE_DEFAULT = 0; //默认0 无意义

    /**
     * 注销说明
     */
    public static final String LAYOUT_EXPLAIN = "v2/logoutNotice";
    public static final String HTML_TO_LOGIN = "htmlToLogin";
    public static final String NEED_FINISH = "needFinish";
    public static final String QR_CODE_YES = "$$$MJ";
    public static final String QR_CODE_NO = "$$$MA";
    /**
     * URL_TO_MAINACTIVITY ends in toMain= and URL_TO_FIELDMAPACTIVITY ends in ?, so callers append
     * the parameter value or the query string directly.
     */
    public static final String URL_TO_MAINACTIVITY = "lanlarex://mainActivity?toMain=";//跳转主页面
    public static final String URL_TO_FIELDMAPACTIVITY = "lanlarex://fieldMap?";//跳转场馆地图
    /**
     * Paths ending in id= or userId= expect the id appended. URL_WORKSTAGE_DETAILS starts with /
     * while most others do not, so each one must be joined to a base URL according to its own
     * form.
     */
    public static final String URL_NEW_DETIALS = "news/getnewsdetial?id=";//跳转资讯详情
    public static final String URL_MARK_UGOODS = "ugoods/index";//跳转uGoods商品页
    public static final String URL_WORKSTAGE_DETAILS = "/workstage/detail?id=";//跳转工位详情
    public static final String OPENDOOR_LIST_UPDATE = "opendoor_list_update";//开门记录列表刷新
    public static final String FOR_OPENDOOR_LIST = "for_opendoor_list";
    public static final String OPENDOOR_LIST_REFRESH = "opendoor_list_refresh";
    public static final String URL_USER_DETIALS = "user/userDetail?userId=";//跳转用详情
    public static final String URL_COMPANY_DETIALS = "market/companyDetail?id=";//跳转公司详情
    public static final String URL_EVENTS_DETIALS = "activity/h5Detail?id=";//跳转活动详情

    /**
     * 订单详情跳转类型
     */
    public static final int ORDER_DETAILS_MEET = 1;
    /**
     * Order detail jump types are 1 and 2, so a 0 matches neither.
     */
    public static final int ORDER_DETAILS_STATION = 2;


    /**
     * This is an absolute address, unlike the relative paths around it, so it needs no base URL
     * prefix.
     */
    public static final String URL_WITHDRAW_RULE = "http://assets-dev.example/mall/assets/rules.html";

    /**
     * 提现标识  1支付宝，2微信
     */
    public static final int WITHDRAW_TYPE_ALIPAY = 1;
    public static final int WITHDRAW_TYPE_WECHAT = 2;
    /**
     * 货币符号
     */
    public static final String UNIT_CHINA = "CNY";
    /**
     * These are ISO 4217 currency codes, so they can be passed to java.util.Currency.getInstance.
     */
    public static final String UNIT_SINGAPORE = "SGD";

    /**
     * 自定义正则表达式
     * 提取URL
     */
    public static final String REGEX_URL = "(http|https):\\/\\/([\\w.]+\\/?)\\S*";
    /**
     * 提取商品id 包含?
     */
    public static final String REGEX_URL_MERCHANT_DETAILS = ".*(mall/details/[0-9]+\\?).*";
    /**
     * 提取店铺id 包含?
     */
    public static final String REGEX_URL_SHOP_DETAILS = ".*(mall/shop/[0-9]+\\?).*";

    /**
     * U商城 链接专区
     */
    public static final String URL_MAX_VIP_MEMBER = "v2/vipMember"; //VIP会员


    /**
     * U商城 分享
     */
    public static final String URL_SHOP_PRODUCT_DETAILS = "mall/details/";  //商品详情
    public static final String URL_SHOP_MERCHANT_DETAILS = "mall/shop/";  //店铺详情
    public static final String URL_U_SHOP_PAGE = "/mall/";  //商城主页面
    public static final String URL_SHOP_CART = "mall/cart/";  //购物车
    public static final String URL_SHOP_PRODUCTLIST = "/mall/productlist";  //商品列表
    /**
     * Ends in spuId= so the product id is appended.
     */
    public static final String URL_SHOP_EVALUATE = "product/getComment?spuId=";  //商品评价

    /**
     * 租赁分享海报生产参数
     */
    public static final int SHARE_POSTER_TYPE_PRODUCT = 1; //商品
    public static final int SHARE_POSTER_TYPE_MERCHANT = 2; //商家
    /**
     * Three distinct poster file names let up to three generated images exist side by side without
     * overwriting one another.
     */
    public static final String SHARE_POSTER_FILENAME = "shareImageI.png";
    public static final String SHARE_POSTER_FILENAME_II = "shareImageII.png";
    public static final String SHARE_POSTER_FILENAME_III = "shareImageIII.png";

    /**
     * 新增隐私协议h5链接，判断运行环境
     */
    public static  String PRIVACY_PROTOCOL = UrlConstants.baseUrl + "v2/hide";
    /**
     * The paths v2/hide and regAgreement are appended with no separator, so baseUrl must end with
     * / to form a valid address.
     */
    public static  String PRIVACY_AGGREMENT = UrlConstants.baseUrl + "regAgreement";
}
