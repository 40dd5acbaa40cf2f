/*
 * Keeps one UrlFilter per class in a static map, where registering again for a class replaces the
 * old filter, and allows a url only when that class has a non-empty filter matching it.
 */
package cn.lanlarex.www.base.filter;

import java.util.HashMap;

public class UrlFilterRegistry {
    private static HashMap<Class, UrlFilter> registry = new HashMap<Class, UrlFilter>();

    public static void register(UrlFilter filter, Class<?> clazz) {
        registry.put(clazz, filter);
    }

    public static boolean isAllowed(Class<?> clazz, String url) {
        UrlFilter filter = registry.get(clazz);
        if (filter == null) {
            return false;
        }else if(filter.isEmpty()) {
            return false;
        }
        return filter.matchesUrl(url);
    }
}
