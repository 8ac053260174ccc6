/*
 * Callback that gets a result as one string named hobbies.
 */
package com.bridevia.news.widget.userinfo;

public interface ShareResultListener {

    void onShareResult(String hobbies);
}
