/*
 * Callback that receives a URL for either a primary or a secondary action.
 */
package com.bridevia.news.ui.view;

public interface UrlActionListener {
    void onPrimaryAction(String url);

    void onSecondaryAction(String url);
}
