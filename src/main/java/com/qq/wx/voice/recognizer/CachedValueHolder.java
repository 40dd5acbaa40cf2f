/*
 * Holds one static string, null until assigned, reachable from any class in this package.
 */
package com.qq.wx.voice.recognizer;

final class CachedValueHolder {
	protected static String cachedValue = null;
}
