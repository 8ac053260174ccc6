/*
 * Callbacks for a tab's channel list, giving either the loaded entries or a bare failure that
 * carries no message.
 */
package com.bridevia.news.view;

import com.bridevia.news.model.CategoryEntry;

import java.util.List;

/**
 * The channel tabs of a home tab, or the error that they could not be loaded.
 */
public interface CategoryView {

    void showCategories(List<CategoryEntry> categories);

    void showError();
}
