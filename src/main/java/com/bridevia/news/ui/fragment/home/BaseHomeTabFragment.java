/*
 * Builds the home tab bar and pager from a category list and keeps them in step with a channel
 * popup. A subclass passes fetched categories to handleCategories, which stamps codes, stores them
 * and lays out the full list as a "my" header, the "my" channels, an "other" header and the other
 * channels. That list goes to the popup, while mergeCategories turns only the "my" channels into
 * TabItem pages that back the pager adapter. The popup reports back through the ChannelView
 * methods, and showChannels sends a changed code order to the server through NetRequest.
 */
package com.bridevia.news.ui.fragment.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.bridevia.news.R;
import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.base.BaseMvpFragment;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.ads.db.CategoryManager;
import com.bridevia.news.model.CategoryEntry;
import com.bridevia.news.ui.view.TabViewPager;
import com.bridevia.news.widget.channel.ChannelPopup;
import com.bridevia.news.widget.channel.ChannelView;

import java.util.ArrayList;
import java.util.List;

/**
 * A home tab bar driven by categories. Only entries of type 2 become pager pages. The channel
 * popup edits the full category list, and the order it ends with is saved when onPause runs.
 */
public abstract class BaseHomeTabFragment<P extends BasePresenter> extends BaseMvpFragment<P> implements
        ViewPager.OnPageChangeListener, com.flyco.tablayout.listener.OnTabSelectListener, ChannelView {

    @BindView(R.id.tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    TabViewPager viewPager;
    @BindView(R.id.iv_more_new)
    ImageView ivMore;
    @BindView(R.id.iv_more_new_container)
    RelativeLayout drawer;

    protected BaseHomeTabFragment<P>.TabPagerAdapter pagerAdapter;

    /**
     * Full list shown in the popup, headers included; mergeCategories keeps only the "my" channel
     * entries from it.
     */
    protected List<CategoryEntry> categories = new ArrayList<>();
    protected ChannelPopup channelManager;
    /**
     * Pages in tab order, read by position by the pager adapter, so each change must be followed
     * by the notify calls in mergeCategories.
     */
    protected List<TabItem> fragments = new ArrayList<>();
    /**
     * Codes of the last order applied or uploaded; showChannels compares each new order against
     * it.
     */
    protected List<String> tabNames = new ArrayList<>();
    protected int tabType;
    /**
     * Filter selectors for filterCategories: channelType keeps TYPE_CHANNEL_MY entries and
     * recommendType keeps TYPE_CHANNEL_OTHER entries.
     */
    protected int channelType = 1;
    protected int recommendType = 2;
    /**
     * A value of -1 means no category has been chosen yet, which makes mergeCategories select the
     * first tab.
     */
    protected int selectedCategoryId = -1;
    protected int selectedIndex = 0;
    protected int rotateAngle = 45;
    protected int animDuration = 500;
    /**
     * Tab strip scroll offset saved before the popup opens and restored in enterEditMode.
     */
    protected int scrollX;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_base_home_tab;
    }

    @Override
    protected void initData() {
        // tabType must be set first, because filterCategories, the local load and the save in
        // onPause all use it.
        tabType = getTabType();
        channelManager = new ChannelPopup();
        channelManager.attachBottom(getActivity());
        channelManager.setItems(categories);
        channelManager.setListener(this);

        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        viewPager.setOnPageChangeListener(this);
        tabLayout.setOnTabSelectListener(this);
    }

    protected abstract int getTabType();

    /**
     * Both the category id and the index are kept, because enterEditMode looks up the id first and
     * falls back to the index when that category is gone.
     */
    @Override
    public void onTabSelect(int position) {
        selectedCategoryId = fragments.get(position).getTabId();
        selectedIndex = position;
    }

    @Override
    public void onTabReselect(int position) {

    }

    @OnClick(R.id.iv_more_new_container)
    public void onInnerClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more_new_container:
                // The strip's offset is read before the popup opens, so the same part of the strip
                // can be shown again afterwards.
                scrollX = tabLayout.getScrollX();
                channelManager.toggle();
                expandArrow();
                break;
        }
    }

    /**
     * Re-selects a page after the popup has changed the tabs. If the selected category is still
     * present, the pager goes to its new index. Otherwise the old index is kept while it is below
     * the last index; if not, the last tab is chosen and the strip is scrolled right. For example,
     * with 4 tabs left (last index 3), an old index of 2 stays at 2 and an old index of 4 becomes
     * 3.
     */
    @Override
    public void enterEditMode() {
        int index = indexOfCategory(selectedCategoryId);
        if (index != -1) {
            viewPager.setCurrentItem(index);
            tabLayout.scrollTo(scrollX, 0);
            tabLayout.setCurrentTab(index);
        } else {
            if (fragments.size() - 1 > selectedIndex) {
                viewPager.setCurrentItem(selectedIndex);
                tabLayout.setCurrentTab(selectedIndex);
                tabLayout.scrollTo(scrollX, 0);
            } else {
                viewPager.setCurrentItem(fragments.size() - 1);
                tabLayout.pageScroll(View.FOCUS_RIGHT);
                tabLayout.setCurrentTab(fragments.size() - 1);
            }
        }
        viewPager.setPageCount(fragments.size());
    }

    @Override
    public void exitEditMode() {
        collapseArrow();
    }

    /**
     * Moves the pager to the tab with the given code if one exists, and resizes the pager to the
     * current tab count either way.
     */
    @Override
    public void showCategoryAt(int tabId) {
        int index = indexOfCategory(tabId);
        if (index != -1) {
            viewPager.setCurrentItem(index);
        }
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setPageCount(fragments.size());
    }

    /**
     * Linear search by tab code; returns the first matching position, or -1 when no tab has that
     * code.
     */
    private int indexOfCategory(int code) {
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).getTabId() == code) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The parameter shadows the categories field. The tabs are rebuilt first. The code order is
     * uploaded only when both lists are non-empty and CategoryManager.differs reports a change,
     * and tabNames takes that order so the same order is not sent twice.
     */
    @Override
    public void showChannels(List<CategoryEntry> categories) {
        mergeCategories(categories);
        viewPager.setPageCount(fragments.size());
        viewPager.setOffscreenPageLimit(fragments.size());
        List<String> codes = CategoryManager.extractCodes(categories);
        if (codes == null || tabNames == null || tabNames.size() <= 0 ||
                codes.size() <= 0 || !CategoryManager.differs(tabNames, codes)) {
            return;
        }
        tabNames.clear();
        tabNames.addAll(codes);
        NetRequest.customCategory(tabType, tabNames);
    }

    /**
     * When tabs exist, the new list follows the category order: each code still present reuses its
     * existing TabItem and fragment, a new code gets a new page, and tabs whose code is gone are
     * dropped. With no tabs yet, each "my" channel gets a new page.
     */
    protected void mergeCategories(List<CategoryEntry> categories) {
        if (fragments.size() > 0) {
            List<TabItem> items = new ArrayList<>();
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).type == CategoryEntry.TYPE_CHANNEL_MY) {
                    boolean find = false;
                    for (int j = 0; j < fragments.size(); j++) {
                        if (fragments.get(j).getTabId() == categories.get(i).getUniqueCode()) {
                            items.add(fragments.get(j));
                            find = true;
                        }
                    }
                    if (!find) {
                        items.add(new TabItem(categories.get(i).getUniqueCode(), categories.get(i).getName(), createFragment(categories.get(i))));
                    }
                }
            }
            fragments.clear();
            fragments.addAll(items);
            items.clear();
        } else {
            fragments.clear();
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).type == CategoryEntry.TYPE_CHANNEL_MY) {
                    fragments.add(new TabItem(categories.get(i).getUniqueCode(), categories.get(i).getName(), createFragment(categories.get(i))));
                }
            }
        }
        tabLayout.notifyDataSetChanged();
        pagerAdapter.notifyDataSetChanged();

        // An offscreen limit equal to the tab count keeps every page alive while switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        if (selectedCategoryId == -1 && fragments.size() > 0) {
            tabLayout.setCurrentTab(0);
        }
    }

    /**
     * Builds the page for one category; mergeCategories calls it only for codes that have no
     * existing tab.
     */
    public abstract NewsBaseTabsFragment createFragment(CategoryEntry tabItem);

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    /**
     * The popup gets the full list, headers included, while mergeCategories turns only the "my"
     * channel entries into tabs.
     */
    protected void refreshChannels() {
        channelManager.setItems(categories);
        mergeCategories(categories);
    }

    /**
     * Header entry that opens the "my" section in the popup list; applyCategories adds it before
     * the "my" channels.
     */
    protected void addRecommendCategory() {
        categories.add(new CategoryEntry("我的推荐", CategoryEntry.TYPE_TITLE_MY));
    }

    /**
     * Every entry in the input gets its unique code and tab type set, including entries that are
     * filtered out. A filterType other than the two selectors returns an empty list.
     */
    protected List<CategoryEntry> filterCategories(List<CategoryEntry> list, int filterType) {
        List<CategoryEntry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CategoryEntry item = list.get(i);
            item.generateUniqueCode();
            item.setTabType(tabType);
            if (filterType == channelType) {
                if (item.getType() == CategoryEntry.TYPE_CHANNEL_MY) {
                    entries.add(item);
                }
            } else if (filterType == recommendType) {
                if (item.getType() == CategoryEntry.TYPE_CHANNEL_OTHER) {
                    entries.add(item);
                }
            }
        }
        return entries;
    }

    /**
     * Header entry that separates the other channels from the "my" section.
     */
    protected void addOtherCategory() {
        categories.add(new CategoryEntry("其他", CategoryEntry.TYPE_TITLE_OTHER));
    }

    protected void loadLocalCategories() {
        // Local data is loaded only when nothing is shown yet, so it never replaces a list that
        // has already been applied.
        if(categories.size() == 0){
            List<CategoryEntry> localCategories = CategoryManager.loadCategories(getActivity(), tabType);
            applyCategories(localCategories);
        }
    }

    /**
     * The arrow turns to 45 degrees over 500 ms with a bounce while the popup is open;
     * collapseArrow turns it back to 0 without the bounce.
     */
    protected void expandArrow() {
        ivMore.animate().rotation(rotateAngle).setDuration(animDuration)
                .setInterpolator(new BounceInterpolator()).start();
    }

    protected void collapseArrow() {
        ivMore.animate().rotation(0).setDuration(animDuration).start();
    }

    /**
     * Does the same stamping as filterCategories but without filtering, so every entry has its
     * code and tab type before handleCategories passes the list on.
     */
    protected void initCategoryCodes(List<CategoryEntry> list) {
        for (int i = 0; i < list.size(); i++) {
            CategoryEntry item = list.get(i);
            item.generateUniqueCode();
            item.setTabType(tabType);
        }
    }

    /**
     * A null or empty input leaves categories and the selection unchanged. Otherwise the list is
     * rebuilt as header, "my" channels, header, other channels, then pushed to the popup and the
     * pager, and the first input entry becomes the selected category. tabNames is then replaced by
     * the input's codes when there are any.
     */
    protected void applyCategories(List<CategoryEntry> cates) {
        if (cates != null && cates.size() > 0) {
            categories.clear();
            addRecommendCategory();
            categories.addAll(filterCategories(cates, channelType));
            addOtherCategory();
            categories.addAll(filterCategories(cates, recommendType));
            refreshChannels();
            selectedCategoryId = cates.get(0).getUniqueCode();
        }

        List<String> codes = CategoryManager.extractCodes(cates);
        if (codes != null && codes.size() > 0) {
            tabNames.clear();
            tabNames.addAll(codes);
        }
    }

    /**
     * Fetched categories are stamped, reordered by ensureFixedFirst, shown and then written to the
     * store for this tab type. A null or empty result falls back to the stored list instead.
     */
    protected void handleCategories(List<CategoryEntry> cates) {
        if (cates != null && cates.size() > 0) {
            initCategoryCodes(cates);
            CategoryManager.ensureFixedFirst(cates);
            applyCategories(cates);
            CategoryManager.replaceCategories(cates, tabType);
        } else {
            loadLocalCategories();
        }
    }

    /**
     * Reads pages and titles directly from fragments, so its count and content follow that list
     * after each notifyDataSetChanged.
     */
    protected class TabPagerAdapter extends FragmentStatePagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // -2 (POSITION_NONE) makes the pager rebuild its pages whenever the tabs change
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position).getTabFragment();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragments.get(position).getTabName();
        }
    }

    /**
     * Saves only when the popup reports a reorder. Stored rows for this tab type are deleted and
     * replaced by the popup's channel entries in their new order, with headers left out and each
     * entry's _id cleared first. The flag is then reset so the next pause does not save again. An
     * empty popup list returns before the delete, which keeps the stored rows, and any exception
     * is printed rather than thrown out of onPause.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (channelManager != null && channelManager.isReordered()) {
                List<CategoryEntry> categories = channelManager.getItems();
                if (categories == null || categories.size() == 0) {
                    return;
                }
                CategoryManager.deleteByTabType(tabType);
                List<CategoryEntry> temp = new ArrayList<>();
                for (int i = 0; i < categories.size(); i++) {
                    CategoryEntry entry = categories.get(i);
                    entry.set_id(null);
                    if (entry.getType() == CategoryEntry.TYPE_CHANNEL_MY || entry.getType() == CategoryEntry.TYPE_CHANNEL_OTHER) {
                        temp.add(entry);
                    }
                }
                if (temp.size() > 0) {
                    CategoryManager.saveCategories(temp);
                }
                channelManager.setReordered(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
