/*
 * Holds one decoded server reply: its status code, message and typed payload.
 */
package com.bridevia.news.api.req;

/**
 * The server's envelope around every answer: code 0 is success, any other code comes with msg.
 */
public class ResultResponse<T> {
    public int code;
    public String msg;
    public T data;
}
