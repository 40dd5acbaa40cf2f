/*
 * Single no-argument callback, so a listener can be written as a lambda.
 */
package com.galnenia.urworkzkingutils.interfaces;

/**
 * 刷新流式布局数据
 */
public interface FlowViewNotification {
    void onChange();
}
