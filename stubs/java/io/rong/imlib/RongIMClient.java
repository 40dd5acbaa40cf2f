// Stand-in for the IM SDK in package io.rong; not the real SDK, only the members this project uses.
// No IM server is reached; what it is asked to do is recorded.
package io.rong.imlib;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();

    /** What the client was asked to do, in order (for inspection). */
    public final List<String> requests = new ArrayList<>();

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public synchronized void disconnect() {
        requests.add("disconnect");
    }

    /** Log lines the SDK would write to its log file. */
    public synchronized void writeLogFile(String line) {
        requests.add("log " + line);
    }

    public synchronized void writeDebugFile(String line) {
        requests.add("debug " + line);
    }

    public interface OnReceiveMessageListener {
        /** left = messages still to come in this batch; true = handled. */
        boolean onReceived(Message message, int left);
    }

    /** Errors a connect can end with. */
    public enum ErrorCode {
        UNKNOWN
    }

    /** Outcome of a connect: the signed-in chat user id, an error, or a token the server refused. */
    public static abstract class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    public interface RCLogInfoListener {
        void onRCLogInfoOccurred(String info);
    }
}
