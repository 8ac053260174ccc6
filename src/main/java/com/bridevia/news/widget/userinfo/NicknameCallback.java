/*
 * Callback that receives the nickname a user saves in the nickname popup.
 */
package com.bridevia.news.widget.userinfo;

public interface NicknameCallback {

  void onNicknameSaved(String nickname);

}
