package com.bridevia.news.event;

/**
 * Empty class: it declares no fields or methods, so instances carry no data.
 */
public class UnusedBean {
}
