/*
 * OkHttp interceptor that adds stored session values to every outgoing request: a Cookie header
 * built from the wuid saved by GetCookiesInterceptor plus the cart value when one is stored, a
 * form-encoded Content-Type, and a u_status header read from preferences with a default fallback.
 */
package cn.lanlarex.businessbase.cookie;

import android.content.Context;
import android.text.TextUtils;

import cn.lanlarex.businessbase.config.AppConstants;
import cn.lanlarex.businessbase.session.CartStore;
import cn.lanlarex.businessbase.session.WebCookieManager;
import cn.lanlarex.businessbase.utils.PreferenceUtils;
import cn.lanlarex.www.utils.SPUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

//发送cookie
public class SetCookieInterceptor implements Interceptor {
    private Context context;

    public SetCookieInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String cookieFile = (String) SPUtils.get(context, "CookieFile", WebCookieManager.wuidKey, "");
        //商城逻辑:取出之前保存的cart
        String cartcookie = CartStore.getInstance().loadCart("cartHttp");

        StringBuilder result = new StringBuilder();
        // The wuid pair is always written, with an empty value when nothing is stored; the cart
        // pair follows only when present, giving key=abc;cart=c1.
        result.append(WebCookieManager.wuidKey).append("=").append(cookieFile);
        if (!TextUtils.isEmpty(cartcookie)) {
            result.append(";").append("cart").append("=").append(cartcookie);
        }

        // header replaces any value the request already had for that name, so a caller's own
        // Cookie or Content-Type is overwritten.
        builder.header("Cookie", result.toString());
        builder.header("Content-Type", "application/x-www-form-urlencoded");

        String urStatus = PreferenceUtils.getString(context, PreferenceUtils.KEY_U_STATUS);


        builder.header("u_status", TextUtils.isEmpty(urStatus) ? AppConstants.DEFAULT_U_STATUS : urStatus);
        return chain.proceed(builder.build());
    }
}
