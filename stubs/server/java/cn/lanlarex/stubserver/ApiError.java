/*
 * Stand-in for the app's own servers (main API, auth API, image host, H5 pages); part of the
 * loopback test server in stubs/server. Not the real service.
 */
package cn.lanlarex.stubserver;

import com.google.gson.JsonElement;

/**
 * A failed request: answered as the envelope {"retCode": code, "retMsg": message, "data": data}.
 * retCode -2 is the "not logged in" code that the app's HttpRequestManager turns into error 257.
 */
final class ApiError extends RuntimeException {

    static final int NOT_LOGGED_IN = -2;

    final int code;
    final JsonElement data;

    ApiError(int code, String message) {
        this(code, message, null);
    }

    ApiError(int code, String message, JsonElement data) {
        super(message);
        this.code = code;
        this.data = data;
    }

    static ApiError notLoggedIn() {
        return new ApiError(NOT_LOGGED_IN, "Please log in first");
    }

    static ApiError bad(String message) {
        return new ApiError(1, message);
    }

    static ApiError notFound(String what) {
        return new ApiError(404, what + " not found");
    }
}
