/*
 * The list and today's reward arrive separately, and showIncomeError, unlike showError, carries no
 * message.
 */
package com.bridevia.news.view;

import com.bridevia.news.model.IncomeDetailEntry;

import java.util.List;

/**
 * A list of coin incomes: a page of them, the errors, and today's reward.
 */
public interface IncomeDetailView {

    void showIncomeDetail(List<IncomeDetailEntry> incomes);

    void showError(String msg);

    void showIncomeError();

    void showTodayReward(int reward);
}
