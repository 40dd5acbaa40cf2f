/*
 * Gathers fixed integer values under the nested StringIds class so other code can refer to them by
 * name instead of by literal. Every field is public, static and final. Most are set from literals
 * in their declarations, while four errcode_ fields are set once in a static initializer when
 * StringIds is initialized. Literal-initialized fields are compile-time constants that the Java
 * compiler copies into each caller, so a changed value only reaches callers that are recompiled.
 * The four initializer-assigned fields are read at run time instead.
 */
package cn.lanlarex.www.sdk;

/**
 * Declared final so it cannot be subclassed; it has no instance fields or methods, so all use goes
 * through the nested constants.
 */
public final class ShareResourceIds {
    /**
     * Public and empty, so instances can be created but carry no state of their own.
     */
    public ShareResourceIds() {
    }

    /**
     * Static nested holder, so it needs no enclosing ShareResourceIds instance; reading a literal
     * constant here does not initialize it, but reading one of the four blank finals does.
     */
    public static final class StringIds {

        /**
         * Fields from app_name through douban are named for the app and share destinations; each
         * is a compile-time constant, so it can be used as a switch case label.
         */
        public static final int app_name = 2131755103;
        public static final int qq = 2131756300;
        public static final int qzone = 2131756303;
        public static final int wechat = 2131757232;
        public static final int wechatmoments = 2131757234;
        public static final int wechatfavorite = 2131757233;
        public static final int sinaweibo = 2131756985;
        public static final int tencentweibo = 2131757059;
        public static final int share_url = 2131756836;
        public static final int renren = 2131756594;
        public static final int share_card = 2131756831;
        public static final int douban = 2131755492;


        /**
         * Fields named errcode_ use ten consecutive values from 2131755498 to 2131755507, though
         * declaration order differs from value order: errcode_unknown is 2131755507 while
         * errcode_success is 2131755506. Code should pick them by name, not compute one from
         * another.
         */
        public static final int errcode_cancel = 2131755498;
        public static final int errcode_deny = 2131755499;
        public static final int errcode_unknown = 2131755507;
        public static final int errcode_isQQ = 2131755500;
        public static final int errcode_isQQshare = 2131755501;
        /**
         * Blank finals: declared without a value and assigned exactly once in the static block
         * below. They are not constant variables, so unlike their neighbours they cannot serve as
         * switch case labels.
         */
        public static final int errcode_isWXAPPshare;
        public static final int errcode_isWXAppInstalled;
        public static final int errcode_isweibo;
        public static final int errcode_isweiboshare;
        /**
         * Fills the slot between errcode_isweiboshare at 2131755505 and errcode_unknown at
         * 2131755507.
         */
        public static final int errcode_success = 2131755506;






        /**
         * Fields named weibosdk_demo_ are named for labels, hints, toasts and test URLs of a demo
         * flow. Their literals share one numeric block from 2131757235 to 2131757351 but are
         * listed by topic rather than by value.
         */
        public static final int weibosdk_demo_app_url = 2131757236;
        public static final int weibosdk_demo_share_from_weibo_title = 2131757294;
        public static final int weibosdk_demo_share_default_text = 2131757293;
        public static final int weibosdk_demo_share_webpage_title = 2131757319;
        public static final int weibosdk_demo_share_webpage_desc = 2131757317;
        public static final int weibosdk_demo_share_webpage_template = 2131757318;
        public static final int weibosdk_demo_share_webpage_demo = 2131757316;
        public static final int weibosdk_demo_share_image_title = 2131757295;
        public static final int weibosdk_demo_share_to = 2131757302;
        public static final int weibosdk_demo_weibo_pay = 2131757349;
        public static final int weibosdk_demo_share_music_title = 2131757299;
        public static final int weibosdk_demo_share_music_desc = 2131757297;
        public static final int weibosdk_demo_share_music_template = 2131757298;
        public static final int weibosdk_demo_share_music_demo = 2131757296;
        public static final int weibosdk_demo_share_video_title = 2131757311;
        public static final int weibosdk_demo_share_video_desc = 2131757309;
        public static final int weibosdk_demo_share_video_template = 2131757310;
        public static final int weibosdk_demo_share_video_demo = 2131757308;
        public static final int weibosdk_demo_share_voice_title = 2131757315;
        public static final int weibosdk_demo_share_voice_desc = 2131757313;
        public static final int weibosdk_demo_share_voice_template = 2131757314;
        public static final int weibosdk_demo_share_voice_demo = 2131757312;
        public static final int weibosdk_demo_share_text_title = 2131757301;
        public static final int weibosdk_demo_share_text_template = 2131757300;
        public static final int weibosdk_demo_share_to_weibo = 2131757303;
        public static final int weibosdk_demo_share_to_weibo_title = 2131757305;
        public static final int weibosdk_demo_share_to_weibo_title_all_in_one = 2131757306;
        public static final int weibosdk_demo_share_to_weibo_all_in_one = 2131757304;
        public static final int weibosdk_demo_share_to_weibo_weiyou = 2131757307;
        public static final int weibosdk_demo_token_has_existed = 2131757344;
        public static final int weibosdk_demo_login_hint = 2131757265;
        public static final int weibosdk_demo_logout = 2131757267;
        /**
         * The _1 suffix marks a separate entry with its own literal: logout_failed_1 is 2131757269
         * while logout_failed, declared two lines below, is 2131757268.
         */
        public static final int weibosdk_demo_logout_failed_1 = 2131757269;
        public static final int weibosdk_demo_logout_success = 2131757271;
        public static final int weibosdk_demo_logout_failed = 2131757268;
        public static final int weibosdk_demo_step_to_obtain_token = 2131757323;
        public static final int weibosdk_demo_logout_hint = 2131757270;
        public static final int weibosdk_demo_token_info = 2131757345;
        public static final int weibosdk_demo_token_to_string_format = 2131757347;
        public static final int weibosdk_demo_token_to_string_format_1 = 2131757348;
        public static final int weibosdk_demo_register_app_to_weibo = 2131757291;
        public static final int weibosdk_demo_register_app_to_weibo_hint = 2131757292;
        public static final int weibosdk_demo_toast_register_app_to_weibo = 2131757338;
        public static final int weibosdk_demo_login_with_text_hint = 2131757266;
        public static final int weibosdk_demo_obtain_token_hint = 2131757274;
        public static final int weibosdk_demo_obtain_token_logout = 2131757275;
        public static final int weibosdk_demo_toast_obtain_token_failed = 2131757336;
        public static final int weibosdk_demo_toast_obtain_token_success = 2131757337;
        public static final int weibosdk_demo_obtain_token_via_sso_all_in_one = 2131757282;
        public static final int weibosdk_demo_obtain_token_via_sso = 2131757281;
        public static final int weibosdk_demo_obtain_token_via_sso_hint = 2131757283;
        public static final int weibosdk_demo_obtain_token_via_quick_sso = 2131757279;
        public static final int weibosdk_demo_obtain_token_via_web = 2131757284;
        public static final int weibosdk_demo_obtain_token_via_mobile = 2131757278;
        public static final int weibosdk_demo_obtain_token_via_signature = 2131757280;
        public static final int weibosdk_demo_obtain_token_via_code_hint = 2131757277;
        public static final int weibosdk_demo_obtain_token_via_code = 2131757276;
        public static final int weibosdk_demo_step_to_obtain_code = 2131757322;
        public static final int weibosdk_demo_access_token_is_empty = 2131757235;
        public static final int weibosdk_demo_toast_obtain_code_success = 2131757335;
        public static final int weibosdk_demo_toast_obtain_code_failed = 2131757334;
        public static final int weibosdk_demo_toast_auth_canceled = 2131757331;
        public static final int weibosdk_demo_toast_auth_failed = 2131757332;
        public static final int weibosdk_demo_toast_auth_success = 2131757333;
        public static final int weibosdk_demo_is_support_sdk = 2131757264;
        public static final int weibosdk_demo_code_text_hint = 2131757238;
        public static final int weibosdk_demo_token_text_hint = 2131757346;
        public static final int weibosdk_demo_is_installed_weibo = 2131757263;
        public static final int weibosdk_demo_has_installed_weibo = 2131757261;
        public static final int weibosdk_demo_has_not_installed_weibo = 2131757262;
        public static final int weibosdk_demo_not_support_api_hint = 2131757272;
        public static final int weibosdk_demo_support_api_level = 2131757324;
        public static final int weibosdk_demo_support_api_level_hint = 2131757325;
        public static final int weibosdk_demo_openapi_invite = 2131757285;
        public static final int weibosdk_demo_openapi_invite_uid_hint = 2131757288;
        public static final int weibosdk_demo_openapi_invite_success = 2131757287;
        public static final int weibosdk_demo_openapi_invite_failed = 2131757286;
        public static final int weibosdk_demo_feature_nick_name_login = 2131757241;
        public static final int weibosdk_demo_feature_share = 2131757248;
        public static final int weibosdk_demo_feature_pay = 2131757245;
        /**
         * Each share outcome (canceled, failed, success and the two response_args variants) has
         * its own literal, so a caller must pick the entry matching the result it received.
         */
        public static final int weibosdk_demo_toast_share_canceled = 2131757339;
        public static final int weibosdk_demo_toast_share_failed = 2131757340;
        public static final int weibosdk_demo_toast_share_success = 2131757343;
        public static final int weibosdk_demo_toast_share_response_args_success = 2131757342;
        public static final int weibosdk_demo_toast_share_response_args_failed = 2131757341;
        public static final int weibosdk_demo_openapi_revoke_auth_success = 2131757290;
        public static final int weibosdk_demo_openapi_revoke_auth_failed = 2131757289;
        public static final int weibosdk_demo_obtain_client_abstract_info_hint = 2131757273;
        public static final int weibosdk_demo_shear_message = 2131757320;
        public static final int weibosdk_demo_support_weibo_pay = 2131757326;
        public static final int weibosdk_demo_weibo_pay_get_order = 2131757350;
        public static final int weibosdk_demo_weibo_pay_get_order_uri = 2131757351;
        public static final int weibosdk_demo_feature_pay_page = 2131757246;
        public static final int weibosdk_demo_feature_game_page = 2131757239;
        public static final int weibosdk_demo_feature_open_device_id = 2131757244;
        public static final int weibosdk_demo_feature_login_logout = 2131757240;
        public static final int weibosdk_demo_feature_upload_log = 2131757249;
        public static final int weibosdk_demo_cancel_download_weibo = 2131757237;
        public static final int weibosdk_demo_feature_scheme_page = 2131757247;
        public static final int weibosdk_demo_feature_open_api = 2131757243;
        public static final int weibosdk_demo_social_component = 2131757321;
        /**
         * The game_ fields span 2131757250 to 2131757260 but are declared out of value order; for
         * example game_score_add is 2131757260 and game_read_player_score is 2131757256.
         */
        public static final int weibosdk_demo_game_achievement_add = 2131757250;
        public static final int weibosdk_demo_game_achievement_update = 2131757251;
        public static final int weibosdk_demo_game_relation_add = 2131757257;
        public static final int weibosdk_demo_game_relation_update = 2131757258;
        public static final int weibosdk_demo_game_invatation_one_friend = 2131757253;
        public static final int weibosdk_demo_game_invatation_friend_list = 2131757252;
        public static final int weibosdk_demo_game_score_add = 2131757260;
        public static final int weibosdk_demo_game_read_player_score = 2131757256;
        public static final int weibosdk_demo_game_read_player_friend_score = 2131757255;
        public static final int weibosdk_demo_game_read_achievement_user_gain = 2131757254;
        /**
         * These hold int values only; no URL text appears in this class.
         */
        public static final int weibosdk_demo_test_video_url = 2131757328;
        public static final int weibosdk_demo_test_voice_url = 2131757329;
        public static final int weibosdk_demo_test_music_url = 2131757327;
        public static final int weibosdk_demo_test_webpage_url = 2131757330;
        public static final int weibosdk_demo_game_result_msg = 2131757259;
        /**
         * Declared last, yet its value 2131757242 sits among the other feature_ values rather than
         * at the end of the block.
         */
        public static final int weibosdk_demo_feature_oauth = 2131757242;

        static {
            // Runs once when StringIds is initialized. Each blank final must be assigned exactly
            // once here, so dropping or repeating an assignment fails to compile. The values
            // 2131755502 to 2131755505 fill the gap between errcode_isQQshare and errcode_success.
            errcode_isWXAPPshare = 2131755502;
            errcode_isWXAppInstalled = 2131755503;
            errcode_isweibo = 2131755504;
            errcode_isweiboshare = 2131755505;
        }
    }
}
