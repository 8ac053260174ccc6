package com.bridevia.news.ui.activity;

/**
 * An ad's or a link's page: the address passed in the "DATA" extra, shown in the web view as a
 * notice's page is.
 */
public class AdDetailActivity extends MyMessagesDescActivity {
}
