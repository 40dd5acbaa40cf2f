package com.galnenia.urworkzkingutils.utils;

import cn.lanlarex.businessbase.beans.ParamHolder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

/**
 * url 截取对接工具类
 */

public class UrlHandleZutil {

    public static ParamHolder parse(String url) {
        ParamHolder holder = new ParamHolder();

        if (url == null) {
            return holder;
        }

        // The whole URL is decoded before splitting. Encoded "&", "=" or "?" in values therefore
        // act as separators.
        url = UrlHandleZutil.decode(url.trim());

        if (url.equals("")) {
            return holder;
        }

        // Only the text between the first and second "?" is read. "a?" splits to one part and
        // returns with params null.
        String[] urlParts = url.split("\\?");

        holder.name = urlParts[0];

        if (urlParts.length == 1) {
            return holder;
        }

        String query = urlParts[1];

        String[] queryParts = query.split("&");

        holder.params = new HashMap<>();

        for (String part : queryParts) {
            // "k=a=b" keeps "a=b". A repeated key keeps its last value.
            String[] p = part.split("=", 2);
            // 参数无值（如 "key" 或 "key="）时记为空串
            holder.params.put(p[0], p.length > 1 ? p[1] : "");
        }

        return holder;
    }

    /**
     * 循环解码，直至结果不再变化
     */
    public static String decode(String url) {

        String prevURL = "";
        String decodeURL = url;
        // Decodes until stable: "%2541" becomes "%41", then "A". "+" becomes a space. A malformed
        // "%" sequence stops decoding and the text decoded so far is returned.
        while (!prevURL.equals(decodeURL)) {
            prevURL = decodeURL;
            try {
                decodeURL = URLDecoder.decode(decodeURL, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return "Issue while decoding" + e.getMessage();
            } catch (IllegalArgumentException e) {
                return decodeURL;
            }
        }
        return decodeURL;
    }
}
