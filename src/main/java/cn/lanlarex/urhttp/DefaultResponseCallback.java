/*
 * Marker subtype of the raw ResponseCallback that adds no methods.
 */
package cn.lanlarex.urhttp;

public interface DefaultResponseCallback extends ResponseCallback {
}
