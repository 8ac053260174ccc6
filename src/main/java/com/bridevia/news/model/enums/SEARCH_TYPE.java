/*
 * Three fixed constants with no fields, whose ordinal() follows the declaration order.
 */
package com.bridevia.news.model.enums;

/**
 * The actions of the search bar: back, search the input, or cancel.
 */
public enum SEARCH_TYPE {
    BACK,
    SEARCH,
    CANCEL
}
