/*
 * OkHttp interceptor that reads a session value from each response and stores it for
 * SetCookieInterceptor to send back. After the call proceeds, the value is taken from the first
 * Set-Cookie header, else the first Cookie header, else the text after JSESSIONID= in the network
 * request URL, and saved in the CookieFile preferences under WebCookieManager.wuidKey. A cart
 * header's first value is saved separately in CartStore. The Rx chains use no scheduler, so they
 * run synchronously before the unchanged response is returned.
 */
package cn.lanlarex.businessbase.cookie;

import android.content.Context;
import android.text.TextUtils;

import cn.lanlarex.businessbase.session.CartStore;
import cn.lanlarex.businessbase.session.WebCookieManager;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.SPUtils;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

//接收cookie
public class GetCookiesInterceptor implements Interceptor {
    private Context context;

    public GetCookiesInterceptor(Context context) {
        this.context = context;
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        // The chain runs only if some source might carry a value; extractSessionId is evaluated
        // here and again while resolving.
        if (originalResponse != null && (!originalResponse.headers("Set-Cookie").isEmpty() || !originalResponse.headers("Cookie").isEmpty() || !TextUtils.isEmpty(extractSessionId(originalResponse)))) {
            Observable.create(new Observable.OnSubscribe() {
                @Override
                public void call(Object o) {
                    subscribeResponse((Subscriber<? super Response>) o);
                }

                public void subscribeResponse(Subscriber<? super Response> subscriber) {
                    subscriber.onNext(originalResponse);
                    subscriber.onCompleted();
                }
            }).map(new Func1() {
                @Override
                public Object call(Object o) {
                    return resolveCookie((Response) o);
                }

                // Sources are tried in the order Set-Cookie, Cookie, URL; the first non-empty
                // result wins, and when all three are empty null is passed on.
                public String resolveCookie(Response response) {
                    //解析Set-Cookie 获取wuid
                    String value = extractCookie(response.headers("Set-Cookie"));
                    if (TextUtils.isEmpty(value)) {
                        value = extractCookie(response.headers("Cookie"));
                    }
                    //解析JSESSIONID 获取 JSESSIONID
                    if (TextUtils.isEmpty(value)) {
                        return extractSessionId(response);
                    }
                    return value;
                }
            }).subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    saveCookie((String) o);
                }

                public void saveCookie(String cookie) {
                    // A null or empty value leaves the stored cookie untouched.
                    if (TextUtils.isEmpty(cookie)) {
                        return;
                    }
                    LogUtils.d("GetCookiesInterceptor", "cookie saved");
                    SPUtils.put(context, "CookieFile", WebCookieManager.wuidKey, cookie);
                }
            });
        }
        //解析商城Cookie
        if (originalResponse != null && !originalResponse.headers("cart").isEmpty()) {
            // Only the first cart header is stored, under the cartHttp name.
            Observable.just(originalResponse.headers("cart").get(0)).subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    saveCartCookie((String) o);
                }

                public void saveCartCookie(String cartCookie) {
                    LogUtils.d("GetCookiesInterceptor", "cartCookie saved");
                    CartStore.getInstance().saveCart("cartHttp", cartCookie);
                }
            });
        }
        return originalResponse;
    }

    /**
     * Only the first header is examined. It is split on ; and each piece on =, so the value ends
     * at the next = sign, and a piece's name must equal the key exactly, with no surrounding
     * spaces. Example: a first header of the form key=abc;Path=/ returns abc.
     */
    private String extractCookie(List<String> setCookies) {
        //从第一条cookie中取出wuid的值
        if (setCookies != null && setCookies.size() > 0 && !TextUtils.isEmpty(setCookies.get(0))) {
            String setCookie = setCookies.get(0);
            if (!TextUtils.isEmpty(setCookie) && setCookie.contains(WebCookieManager.wuidKey)) {
                String[] cookies = setCookie.split(";");
                for (int i = 0; i < cookies.length; i++) {
                    String[] cookieStr = cookies[i].split("=");
                    if (!TextUtils.isEmpty(cookieStr[0]) && TextUtils.equals(cookieStr[0], WebCookieManager.wuidKey)) {
                        // A piece with no = or an empty value is skipped and the search continues.
                        String cookieVal = cookieStr.length > 1 ? cookieStr[1] : null;
                        if (!TextUtils.isEmpty(cookieVal)) {
                            return cookieVal;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Null when the response has no network part, such as one served only from cache, or the
     * request URL lacks JSESSIONID=.
     */
    private String extractSessionId(Response response) {
        if (response == null) {
            return null;
        }
        if (response.networkResponse() == null) {
            return null;
        }
        if (response.networkResponse().request() == null) {
            return null;
        }

        String result = response.networkResponse().request().url().toString();

        if (result.contains("JSESSIONID=")) {
            //解析response中的id信息
            result = result.substring(result.indexOf("JSESSIONID=") + "JSESSIONID=".length());
        } else {
            //不含有JSESSIONID，返回null
            return null;
        }

        return result;
    }
}
