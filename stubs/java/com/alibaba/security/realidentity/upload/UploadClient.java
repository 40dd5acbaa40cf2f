// Stand-in for the real-person verification SDK (package com.alibaba.security); not the real SDK, only
// what this project (including its copied upload classes) uses. Nothing is uploaded anywhere.
package com.alibaba.security.realidentity.upload;

/** The upload connection; the stand-in has none to open. */
public class UploadClient {

    public static class Holder {

        private static boolean initialized;

        /** Prepares the shared client once. */
        public static synchronized void init() {
            initialized = true;
        }
    }
}
