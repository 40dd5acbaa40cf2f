/*
 * Single-method callback that receives a string array of arguments with a method name.
 */
package cn.lanlarex.businessbase.webview;

public interface ResultCallback {
    void onResult(String[] args, String method);
}
