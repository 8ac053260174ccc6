package com.bridevia.news.event.user;

/**
 * Empty class: it declares no fields or methods, so instances carry no data.
 */
public class UnusedPayload {
}
