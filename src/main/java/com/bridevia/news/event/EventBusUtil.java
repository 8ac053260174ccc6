/*
 * Wraps register, unregister and post on the default EventBus. Any exception they throw, such as
 * registering the same object twice, is printed and does not reach the caller, so the caller gets
 * no sign of failure.
 */
package com.bridevia.news.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件描述：对外提供统一的EventBus调用方法，调用时的异常会被捕获
 */

public class EventBusUtil {

    public static void register(Object subscriber) {
        try {
            EventBus.getDefault().register(subscriber);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void unregister(Object subscriber) {
        try {
            EventBus.getDefault().unregister(subscriber);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void post(Object event) {
        try {
            EventBus.getDefault().post(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
