package cn.lanlarex.businessbase.router;

/**
 * Base of the app's UrlRouter hooks: UrlInterceptor with both steps answering "not handled".
 */
public abstract class BaseUrlInterceptor extends UrlInterceptor {
}
