package cn.lanlarex.www.manager.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor of the Wi-Fi portal client (WifiHomeManager). While the phone is held by a
 * community's captive portal, the portal answers the connection test with a redirect to its login
 * page. The hook keeps that address in WifiHomeManager.emptyText, which WifiAuthActivity opens
 * with the user's account when the user taps "authenticate". Responses pass on unchanged.
 */
public class WifiClientHook implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String location = response.header("Location");
        if (response.isRedirect() && location != null) {
            WifiHomeManager.emptyText = location;
        }
        return response;
    }
}
