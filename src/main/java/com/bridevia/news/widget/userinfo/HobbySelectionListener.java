/*
 * Callbacks saying whether any hobby remains selected after a checkbox change.
 */
package com.bridevia.news.widget.userinfo;

public interface HobbySelectionListener {

    void onHobbiesSelected();

    void onHobbiesCleared();

}
