// Stand-in for the analytics SDK in package com.growingio; not the real SDK, only the members this
// project uses.
package com.growingio.android.sdk.utils;

public class FileMMapExclusiveIO {

    /** Type of a stored value. */
    public enum DATA_TYPE {
        String_type,
        long_type
    }
}
