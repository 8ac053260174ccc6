/*
 * Gives the update entry, or its failure with a message and a code; onVoteOpened carries no data.
 */
package com.bridevia.news.view;

import com.bridevia.news.model.UpdateEntry;

/**
 * The main window's update check and vote entrance.
 */
public interface UpdateView {

    void showUpdate(UpdateEntry entry);

    void showError(String msg, int code);

    void onVoteOpened();
}
