/*
 * Pairs a tab id and label with the fragment shown for that tab. The fields are set only in the
 * constructor and are read through getters alone.
 */
package com.bridevia.news.ui.fragment.home;

public class TabItem {

    private int tabId;
    private String tabName;
    private NewsBaseTabsFragment tabFragment;

    public TabItem(int tabId, String tabName, NewsBaseTabsFragment tabFragment) {
        this.tabId = tabId;
        this.tabName = tabName;
        this.tabFragment = tabFragment;
    }

    public NewsBaseTabsFragment getTabFragment() {
        return tabFragment;
    }

    public int getTabId() {
        return tabId;
    }

    public String getTabName() {
        return tabName;
    }
}
