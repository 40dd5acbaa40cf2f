// Stand-in for the IM SDK in package io.rong; not the real SDK, only the members this project uses.
// No IM server is reached.
package io.rong.imlib;

public class NativeObject {

    public interface NativeLogInfoListener {
        void OnLogInfo(String log, boolean upload);
    }
}
