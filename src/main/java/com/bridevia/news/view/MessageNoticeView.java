/*
 * Two callbacks for the notice screen, giving either the loaded notice entries or a failure
 * message to show.
 */
package com.bridevia.news.view;

import com.bridevia.news.model.MessageNoticeEntry;

import java.util.List;

/**
 * The notice list, or the error that it could not be loaded.
 */
public interface MessageNoticeView {

    void showNotices(List<MessageNoticeEntry> notices);

    void showError(String msg);
}
