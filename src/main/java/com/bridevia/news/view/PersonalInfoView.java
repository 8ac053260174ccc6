/*
 * Three success-and-failure pairs, for loading the user's info, loading the interest choices, and
 * saving an edit, and a successful edit carries back a score as a string.
 */
package com.bridevia.news.view;

import com.bridevia.news.model.InterestEntry;
import com.bridevia.news.model.PersonalInformationEntry;

import java.util.List;

/**
 * My personal information: loading it, the interests to choose from, and an edit.
 */
public interface PersonalInfoView {

    void showUserInfo(PersonalInformationEntry info);

    void showLoadError(String msg);

    void showInterests(List<InterestEntry> interests);

    void showInterestError(String msg);

    void onUserInfoUpdated(String score);

    void showUpdateError(String msg);
}
