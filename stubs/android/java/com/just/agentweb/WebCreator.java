// Stand-in for AgentWeb's WebCreator (com.just.agentweb), which no registry here serves.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {

    WebView getWebView();
}
