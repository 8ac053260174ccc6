/*
 * Search screen that swaps a history/suggestion fragment and a results fragment inside one
 * container. initData adds both fragments, asks the SearchListPresenter for suggestions and shows
 * the history page. showSearchList turns the returned entries into SearchEntry items for the
 * history fragment and counts the type-2 ones for a badge. A tapped entry either opens its URL or
 * fills the box and searches. The right-hand button acts as Cancel or Search depending on whether
 * the box has text. currentPage lets Back return from results to history.
 */
package com.bridevia.news.ui.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridevia.news.R;
import com.bridevia.news.base.BaseMvpFragmentActivity;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.listener.SearchEntryListener;
import com.bridevia.news.util.ActivityLauncher;
import com.bridevia.news.util.CommonUtils;
import com.bridevia.news.util.StatusBarUtils;
import com.bridevia.news.util.ToastUtils;
import com.bridevia.news.view.SearchNewsView;
import com.bridevia.news.model.SearchEntry;
import com.bridevia.news.model.SearchListEntry;
import com.bridevia.news.presenter.SearchListPresenter;
import com.bridevia.news.ui.fragment.SearchDetailFragment;
import com.bridevia.news.ui.fragment.SearchHistroyFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchNewActivity extends BaseMvpFragmentActivity implements TextWatcher, SearchEntryListener, SearchNewsView {


    @BindView(R.id.et_search)
    EditText etSearch;


    @BindView(R.id.container)
    LinearLayout titleContainer;

    @BindView(R.id.fra_container)
    FrameLayout frameLayout;

    @BindView(R.id.tv_hongbao_num)
    TextView tvHbNum;


    private SearchDetailFragment detailFragment;
    private SearchHistroyFragment historyFragment;
    private FragmentManager fragmentManager;


    @BindView(R.id.cancel)
    TextView searchOrCancel;
    private int currentPage = 0;//0代表显示历史记录页面，1代表显示搜索列表页面


    /**
     * Hides both fragments and shows one in a single transaction, so exactly one is visible
     * afterwards. Any page other than 0 shows the results. commitAllowingStateLoss lets this run
     * after state is saved, but the change may then be lost on restore.
     */
    private void switchFragment(int page) {
        this.currentPage = page;
         FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
         fragmentTransaction.hide(detailFragment).hide(historyFragment);
        if (page == 0) {
            fragmentTransaction.show(historyFragment);
        }else {
            fragmentTransaction.show(detailFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    private boolean hasSearchText() {
        return !TextUtils.isEmpty(etSearch.getText().toString());
    }

    @Override
    protected BasePresenter createPresenter() {
        return newSearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.actiivty_search;
    }

    /**
     * Both fragments must be added before switchFragment, which hides and shows them by reference.
     */
    @Override
    protected void initData() {
        StatusBarUtils.fitStatusBar(this,titleContainer);
        historyFragment = SearchHistroyFragment.newInstance(this);
        detailFragment = SearchDetailFragment.newInstance();
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().add(R.id.fra_container,historyFragment)
                .add(R.id.fra_container,detailFragment).commitAllowingStateLoss();
        ((SearchListPresenter)presenter).loadSearchList();

        etSearch.addTextChangedListener(this);
        switchFragment(0);

        // An optional SearchListEntry under "DATA" prefills the box with the cursor at the end.
        // Setting the text triggers afterTextChanged, so the button reads Search, but no search is
        // run.
        SearchListEntry listEntry = (SearchListEntry) getIntent().getSerializableExtra("DATA");
        if (listEntry != null) {
            etSearch.setText(""+listEntry.getTitles());
            etSearch.setSelection(listEntry.getTitles().length());
        }

    }

    protected SearchListPresenter newSearchPresenter() {
        return new SearchListPresenter(this);
    }

    /**
     * Type-2 entries are links: they open through ActivityLauncher and leave the search box alone.
     * Any other entry with a non-empty title runs a trimmed search; one with an empty title does
     * nothing.
     */
    @Override
    public void onSearchEntry(SearchEntry entry) {

        if (entry.getDataType() == 2) {
            ActivityLauncher.openAdDetail(this, entry.getUrl());
            return;
        }

        if (!TextUtils.isEmpty(entry.getTitle())) {
            etSearch.setText(entry.getTitle());
            etSearch.setSelection(etSearch.getText().length());
            switchFragment(1);
            detailFragment.search(etSearch.getText().toString().trim());
            CommonUtils.hideKeyboard(this, etSearch);
        }
    }

    /**
     * A null or empty list leaves the history fragment and badge untouched. Example: three
     * entries, two of data type 2, give three SearchEntry items with name and title both taken
     * from getTitles. The badge then reads x2. This is the only place the badge is made visible.
     */
    @Override
    public void showSearchList(List<SearchListEntry> entires) {
        if (entires == null || entires.size() == 0) {
            return;
        }
        List<SearchEntry> list = new ArrayList<>();
        int count = 0;
        for (int i = 0; i < entires.size(); i++) {
            SearchEntry entry = new SearchEntry();
            entry.setName(entires.get(i).getTitles());
            entry.setTitle(entires.get(i).getTitles());
            entry.setDataType(entires.get(i).getDataType());
            entry.setUrl(entires.get(i).getUrl());
            list.add(entry);

            if (entires.get(i).getDataType() == 2) {
                count++;
            }
        }
        historyFragment.addSearchEntries(list);
        if (count > 0) {
            tvHbNum.setText("x" + count);
            tvHbNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSearchListError() {

    }

    /**
     * While results are showing, Back returns to history and clears the box instead of leaving the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (currentPage == 1) {
            switchFragment(0);
            etSearch.setText("");
        } else {
            super.onBackPressed();
        }
    }

    /**
     * With empty text the button acts as Cancel and closes the screen. Otherwise it searches:
     * whitespace-only text is rejected with a toast, and unlike onSearchEntry the query is passed
     * untrimmed.
     */
    @OnClick({R.id.cancel})
    public void onClick(View view) {
        if (view.getId() == R.id.cancel) {
            if (!hasSearchText()) {
                this.finish();
            }
            else {

                String searchText = etSearch.getText().toString();
                if (TextUtils.isEmpty(searchText) || TextUtils.isEmpty(searchText.trim())) {
                    ToastUtils.showToast("请输入搜索内容");
                    return;
                }

                switchFragment(1);
                detailFragment.search(etSearch.getText().toString());
                CommonUtils.hideKeyboard(this, etSearch);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Keeps the label in step with hasSearchText. Any character, even a space, switches it to
     * Search; clearing the box switches it back to Cancel.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s != null && s.toString().length() > 0) {
            searchOrCancel.setText("搜索");
        } else {
            searchOrCancel.setText("取消");
        }
    }
}
