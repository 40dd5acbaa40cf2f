// Stand-in for the real-person verification SDK (package com.alibaba.security); not the real SDK, only
// what this project (including its copied upload classes) uses. Nothing is uploaded anywhere.
package com.alibaba.security.realidentity.flow.callback;

/** Receives the outcome of a flow step's request. */
public interface BioStepCallback {
}
