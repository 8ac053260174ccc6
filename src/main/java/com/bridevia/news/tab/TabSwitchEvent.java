/*
 * Carries one Tab value, chosen from five constants, in a public field that is not final.
 */
package com.bridevia.news.tab;

public class TabSwitchEvent {
    public enum Tab {
        SWITCH_NEWS,
        SWITCH_VIDEO,
        SWITCH_TASK,
        SWITCH_ME,
        SWITCH_LOGIN,
    }

    public Tab tab;

    public TabSwitchEvent(Tab tab) {
        this.tab = tab;
    }
}
