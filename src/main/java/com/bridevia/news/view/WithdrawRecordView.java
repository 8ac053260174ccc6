/*
 * The records arrive as one entry object, not as a list, and a failure carries only a message.
 */
package com.bridevia.news.view;

import com.bridevia.news.model.WithdrawRecordEntry;

/**
 * A page of withdrawal records, or the error of loading it.
 */
public interface WithdrawRecordView {

    void showRecords(WithdrawRecordEntry records);

    void showRecordsError(String msg);
}
