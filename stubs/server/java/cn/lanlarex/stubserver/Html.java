/*
 * Stand-in for the app's own servers (main API, auth API, image host, H5 pages); part of the
 * loopback test server in stubs/server. Not the real service.
 */
package cn.lanlarex.stubserver;

/**
 * A handler result sent as a page (text/html) instead of a JSON envelope.
 */
final class Html {
    final String text;

    Html(String text) {
        this.text = text;
    }
}
