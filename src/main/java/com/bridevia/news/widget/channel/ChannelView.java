/*
 * Screen contract for channels: show the list, enter or leave edit mode, show a tab.
 */
package com.bridevia.news.widget.channel;

import com.bridevia.news.model.CategoryEntry;

import java.util.List;

public interface ChannelView {

    void showChannels(List<CategoryEntry> data);

    void enterEditMode();

    void exitEditMode();

    void showCategoryAt(int tabId);
}
