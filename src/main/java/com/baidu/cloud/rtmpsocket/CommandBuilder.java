/*
 * Collects one command's fields as string key/value pairs and flattens them for the native send
 * call. The constructor fixes the command type and seeds a version pair. The chained setters then
 * add or overwrite entries, and toParamArray turns the map into alternating keys and values. Pair
 * order follows HashMap iteration, not the order of the setter calls.
 */
package com.baidu.cloud.rtmpsocket;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

public class CommandBuilder {
    /**
     * Each constant carries the lowercase wire name that getType returns.
     */
    public enum CommandType {
        CALL("call"),
        INVITE("invite"),
        ACK("ack"),
        CANCEL("cancel"),
        KICK("kick"),
        BYE("bye"),
        PING("ping"),
        INFO("info"),
        CALL_RES("call_res"),
        INVITE_RES("invite_res");

        private String name = "";

        CommandType(String name) {
            this.name = name;
        }

        public final String getType() {
            return name;
        }
    }


    private String type = "";
    /**
     * Raw map, but every put stores a String key and value, so the casts in toParamArray hold.
     */
    private HashMap params = null;

    public CommandBuilder(CommandType type) {
        this.type = type.getType();
        params = new HashMap();
        // Every command carries this pair, so toParamArray always returns at least two elements.
        params.put("version", "LCS/1.0");
    }


    public CommandBuilder fromStreamId(String streamId) {
        // Null or empty is rejected here, while the other setters store "" instead.
        if (TextUtils.isEmpty(streamId)) {
            throw new IllegalArgumentException("fromStreamId is empty");
        }

        // 去除rtmp端口号（例如:1935）
        String tmp = streamId.replaceFirst(":\\d+", "");
        // Only the first colon-plus-digits match is removed, e.g. "h:1935/live/a" becomes
        // "h/live/a"; a string without one is stored unchanged.
        params.put("from_stream_id", tmp);
        return this;
    }

    public String getType() {
        return type;
    }

    public CommandBuilder toStreamId(String streamId) {
        // Null becomes "", so the key is still sent.
        streamId = (streamId == null ? "" : streamId);
        // 去除rtmp端口号（例如:1935）
        String tmp = streamId.replaceFirst(":\\d+", "");
        params.put("to_stream_id", tmp);
        return this;
    }

    public String[] toParamArray() {
        // Two slots per entry: the version pair plus four setters gives 10 elements.
        String[] layout = new String[params.size()*2];
        HashMap.Entry<String, String> e;
        int i = 0;
        Iterator<HashMap.Entry<String, String>>iter = params.entrySet().iterator();
        // Keys land at even indexes and their values at the following odd index.
        while (iter.hasNext()) {
            e = iter.next();
            layout[i++] = e.getKey();
            layout[i++] = e.getValue();
        }
        return layout;
    }

    public CommandBuilder fromId(String fromId) {
        // Calling a setter again overwrites the earlier value for the same key.
        fromId = (fromId == null ? "" : fromId);
        params.put("from_id", fromId);
        return this;
    }

    public CommandBuilder toId(String toId) {
        toId = (toId == null ? "" : toId);
        params.put("to_id", toId);
        return this;
    }

    public CommandBuilder extJson(String extJson) {
        extJson = (extJson == null ? "" : extJson);
        params.put("ext_json", extJson);
        return this;
    }

}
