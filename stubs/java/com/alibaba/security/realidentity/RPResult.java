// Stand-in for the real-person verification SDK in package com.alibaba.security.realidentity; not the
// real SDK, only the members this project uses.
package com.alibaba.security.realidentity;

/** Outcome of a verification. */
public enum RPResult {
    AUDIT_PASS,
    AUDIT_FAIL,
    AUDIT_NOT
}
