package cn.lanlarex.urhttp.bean;

/**
 * One page of a paged list, under the name the older list screens use (see ResponseBean).
 */
public class HttpResponse<T> extends ResponseBean<T> {
}
