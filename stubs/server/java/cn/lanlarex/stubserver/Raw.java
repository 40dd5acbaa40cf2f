/*
 * Stand-in for the app's own servers (main API, auth API, image host, H5 pages); part of the
 * loopback test server in stubs/server. Not the real service.
 */
package cn.lanlarex.stubserver;

/**
 * A handler result sent as-is: bytes with their content type (images, plain text).
 */
final class Raw {
    final byte[] bytes;
    final String contentType;

    Raw(byte[] bytes, String contentType) {
        this.bytes = bytes;
        this.contentType = contentType;
    }
}
