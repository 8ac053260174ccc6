/*
 * Shows one news category as a pull-to-refresh list driven by a NewsListPresenter. Pulling down
 * asks for newer items and scrolling to the end asks for older ones; the results come back through
 * handleLoadResult or handleLoadError. Newer results go on top, and pinned entries move to the
 * front with repeated article codes dropped. Older results go at the bottom, and their count
 * against the page size decides whether paging goes on. A status overlay switches between empty,
 * error and content, and frontState records which one so initData can redraw it.
 */
package com.bridevia.news.ui.fragment.home;

import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bridevia.news.R;
import com.bridevia.news.api.MarkDot;
import com.bridevia.news.api.req.ErrorCode;
import com.bridevia.news.base.LazyMvpFragment;
import com.bridevia.news.event.EventBusUtil;
import com.bridevia.news.model.CategoryEntry;
import com.bridevia.news.model.TabNewsEntry;
import com.bridevia.news.presenter.NewsListPresenter;
import com.bridevia.news.ui.view.StatusFrontView;
import com.bridevia.news.ui.view.TabFootView;
import com.bridevia.news.util.CategoryUtil;
import com.bridevia.news.widget.HeaderFooterAdapter;
import com.bridevia.news.widget.LoadMoreScrollListener;
import com.bridevia.news.widget.decoration.TopLineDecoration;
import com.bridevia.news.widget.pull.NewsPtrLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Subclasses supply getListType and createAdapter; every load call casts presenter to
 * NewsListPresenter.
 */
public abstract class NewsBaseTabsFragment<P extends NewsListPresenter> extends LazyMvpFragment<P> implements TabFootView.FootCallBack {
    @BindView(R.id.ptr_layout)
    NewsPtrLayout ptrLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_new_load)
    TextView tvNewLoad;
    @BindView(R.id.front_view)
    StatusFrontView frontView;

    /**
     * Wraps the subclass adapter so footView can follow the news rows; showNoMore removes the
     * footers and onPullRefresh adds footView back.
     */
    protected HeaderFooterAdapter adapter;
    /**
     * The footer shows loading, end and error states, and its retry calls back into onRetry.
     */
    protected TabFootView footView;
    //新闻列表
    protected List<TabNewsEntry> newsList = new ArrayList<>();
    //是否已请求加载数据
    protected boolean pendingLoad = false;
    //Fragment是不是首刷
    protected boolean initialLoad = true;
    //前台当前的状态：-1未设置，1空视图，2内容，3错误
    protected int frontState = -1;
    //是否可以加载更多
    protected boolean canLoadMore = true;
    //当前页面的类型
    protected int listType = 1;
    //选择的新闻分类
    protected CategoryEntry category;
    //打点用的分类
    protected String categoryCode, dotCategoryCode;
    //下拉刷新显示的新资讯高度
    private int newLoadHeight;

    //初始化数据
    @Override
    protected void initData() {
        listType = getListType();
        EventBusUtil.register(this);
        // The category must be passed in the arguments under the key "DATA". Its code reaches the
        // presenter before any load is sent.
        category = (CategoryEntry) getArguments().getSerializable("DATA");
        categoryCode = category.getCode();
        ((NewsListPresenter) presenter).setTabCode(categoryCode);
        dotCategoryCode = categoryCode;
        initViews();
        // A value of -1 means no result has been shown yet, so a request runs here only if
        // pendingLoad was set earlier. Any other value redraws the recorded overlay without a new
        // request.
        if (frontState == -1) {
            if (pendingLoad) {
                loadData();
            }
        } else if (frontState == 1) {
            showEmptyView();
        } else if (frontState == 2) {
            showContent();
        } else if (frontState == 3) {
            showErrorView();
        }
    }

    @Override
    protected void loadData() {
        // Recording the request lets a later initData with no recorded state send it again.
        pendingLoad = true;
        ((NewsListPresenter) presenter).loadNewer();
    }

    //返回当前列表的类型
    protected abstract int getListType();

    @Override
    protected int getLayoutId() {
        return R.layout.fra_new_tabs_home;
    }

    /**
     * The footer's error state leads here, so a retry asks again for older items.
     */
    @Override
    public void onRetry() {
        ((NewsListPresenter) presenter).loadOlder();
    }

    //下拉刷新触发
    protected void onPullRefresh() {
        // The footer may have been removed by showNoMore, so it is reset and added back before it
        // shows loading for the newer-items request. MarkDot then reports the pull with this
        // list's type and category code.
        footView.resetHeight();
        adapter.notifyDataSetChanged();
        if (adapter.getFooterCount() == 0) {
            adapter.addFooter(footView);
            adapter.notifyDataSetChanged();
        }
        footView.showLoading();
        //调用获取更新数据
        ((NewsListPresenter) presenter).loadNewer();
        MarkDot.markNewsItemDot(listType, "", "", dotCategoryCode, 4);
    }

    //初始化
    protected void initViews() {
        //获取下拉时候新闻高度
        newLoadHeight = getResources().getDimensionPixelSize(R.dimen.ptr_new_load_height);
        //绑定下拉的头部，以及头部高度
        ptrLayout.bindTipView(tvNewLoad, newLoadHeight);
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onPullRefresh();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when recyclerView itself is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(manager);
        // 添加adapter
        adapter = new HeaderFooterAdapter(createAdapter());
        recyclerView.setAdapter(adapter);
        // 添加分割线
        recyclerView.addItemDecoration(new TopLineDecoration(getActivity()));
        adapter.notifyDataSetChanged();

        //设置底部Foot
        footView = new TabFootView(getActivity());
        adapter.addFooter(footView);
        footView.setOnFootCallBack(this);
        // The footer stays hidden until a result leaves rows below the visible area.
        footView.setVisibility(View.GONE);
        //加载更多的滑动
        recyclerView.setOnScrollListener(new LoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                // canLoadMore is cleared before the request so repeated scroll callbacks send no
                // duplicates; handleLoadResult or handleLoadError sets it again. An empty list
                // never pages.
                if (newsList.size() > 0 && canLoadMore) {
                    canLoadMore = false;
                    //调用获取旧资讯的接口
                    ((NewsListPresenter) presenter).loadOlder();
                    MarkDot.markNewsItemDot(listType, "", "", dotCategoryCode, 3);
                }
            }
        });
    }

    protected abstract RecyclerView.Adapter createAdapter();

    /**
     * 处理加载结果
     *
     * @param newsEntries 获取到的新资讯
     * @param type        新，旧资讯
     */
    protected void handleLoadResult(List<TabNewsEntry> newsEntries, int type) {
        // The overlay is chosen from the list as it stood before these entries are added. An empty
        // list with results fades to content after 300 ms, and an empty list without results shows
        // the empty view. A non-empty list only hides an overlay that is still showing.
        if (newsList.size() == 0) {
            if (newsEntries.size() > 0) showContentDelayed();
            else showEmptyView();
        } else {
            refreshFrontView();
        }
        //新资讯
        if (type == 1) {
            if (newsEntries != null && newsEntries.size() > 0) {
                if (newsList.size() == 0) {
                    newsList.addAll(newsEntries);
                } else {
                    // The batch is reversed and then inserted at index 0, so [a, b, c] ends up as
                    // c, b, a above the existing rows. A first load keeps the order it was given
                    // in.
                    if (newsEntries.size() > 1) Collections.reverse(newsEntries);
                    newsList.addAll(0, newsEntries);
                }

                reorderPinned(type);
                adapter.notifyDataSetChanged();
            }

            // Later results call autoRefresh on the pull layout; the first result skips it.
            if (!initialLoad) {//首刷不需要刷新
                ptrLayout.autoRefresh();
            }

            // 判断是否有更老新闻，判断最后一条的位置
            int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            // The footer appears only when the last row lies past the last visible position,
            // meaning the list is longer than the screen.
            if (lastVisibleItem < newsList.size() - 1) {
                footView.setVisibility(View.VISIBLE);
            }
            canLoadMore = true;
        } else if (type == 2) {//加载旧资讯
            newsList.addAll(newsEntries);
            adapter.notifyDataSetChanged();
            int realSize = ((NewsListPresenter) presenter).getPageSize();
            // A page shorter than the presenter's page size means no older items remain. With some
            // entries the footer is removed; with none it shows its end state and scrolls. Paging
            // stops in both cases. A full page, such as 20 of 20, keeps the footer and paging on.
            if (newsEntries.size() < realSize) {
                if (newsEntries.size() > 0) {
                    showNoMore();
                    canLoadMore = false;
                } else if (newsEntries.size() == 0) {
                    footView.showEnd();
                    footView.startScroll();
                    canLoadMore = false;
                }
            } else {
                footView.setVisibility(View.VISIBLE);
                canLoadMore = true;
            }
        }
        initialLoad = false;
        // An empty newer-items result sets the no-newer tip. Otherwise the tip is built from the
        // batch size by list type, and any other list type leaves the text as it is.
        if (newsEntries != null && newsEntries.size() == 0 && type == 1) {
            tvNewLoad.setText(getResources().getString(R.string.already_no_newer_news));
        } else {
            if (listType == 1) {
                tvNewLoad.setText(CategoryUtil.getNewerTip(getActivity(), newsEntries.size()));
            } else if (listType == 2) {
                tvNewLoad.setText(CategoryUtil.getOlderTip(getActivity(), newsEntries.size()));
            } else {
                return;
            }
        }
    }

    /**
     * 重新排序
     *
     * @param type 新，老资讯
     */
    private void reorderPinned(int type) {
        // Only newer-item results are reordered. Pinned entries move to the front in their current
        // order, and only the first per article code is kept. Unpinned entries follow in order and
        // are not deduplicated. For example, [p1, n1, p2, p1'] with p1' sharing p1's code becomes
        // [p1, p2, n1]. An exception during the scan is printed and leaves newsList unchanged.
        if (type == 1) {
            try {
                //置顶的资讯（去重）
                List<TabNewsEntry> tops = new ArrayList<>();
                //其余非置顶的资讯
                List<TabNewsEntry> news = new ArrayList<>();
                // 更新后做置顶排序，把置顶的资讯先排好序
                for (int i = 0; i < newsList.size(); i++) {
                    if (newsList.get(i).isTopPinned()) {
                        if (!containsArticle(tops, newsList.get(i).getArticle().getCode()))
                            tops.add(newsList.get(i));
                    } else {
                        news.add(newsList.get(i));
                    }
                }
                newsList.clear();
                newsList.addAll(tops);
                newsList.addAll(news);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does a linear match on article code against the pinned entries collected so far.
     */
    private boolean containsArticle(List<TabNewsEntry> tops, String code) {
        for (int i = 0; i < tops.size(); i++) {
            if (tops.get(i).getArticle().getCode().equals(code)) {
                return true;
            }
        }
        return false;
    }

    protected void showContentDelayed() {
        // The Handler is bound to the calling thread's looper. frontState becomes 2 only when the
        // 300 ms delay has run.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                frontView.setVisibility(View.GONE);
                frontState = 2;
            }
        }, 300);
    }

    protected void showContent() {
        frontView.setVisibility(View.GONE);
        frontState = 2;
    }

    public void refreshFrontView() {
        // Only an overlay that is still visible is scheduled to hide.
        if (frontView.getVisibility() != View.GONE) {
            showContentDelayed();
        }
    }

    protected void showEmptyView() {
        frontView.showEmpty();
        frontState = 1;
    }

    protected void showErrorView() {
        frontView.showNoNetwork();
        tvNewLoad.setText("Error");
        frontState = 3;
    }

    protected void showNoMore() {
        // Removes every footer, so no footer state shows until onPullRefresh adds footView back.
        footView.setVisibility(View.INVISIBLE);
        adapter.clearFooters();
        adapter.notifyDataSetChanged();
    }

    /**
     * 加载结果错误
     *
     * @param type 加载的类型
     * @param code 错误码
     */
    protected void handleLoadError(int type, int code) {
        // With no rows, the EXCEPTION code shows the no-network overlay and any other code shows
        // the empty overlay.
        if (newsList.size() == 0) {
            if (code == ErrorCode.EXCEPTION.code()) {
                showErrorView();
            } else {
                showEmptyView();
            }
        }

        // For an older-items failure with rows present, the footer shows its error state and
        // paging stays off until a retry. With no rows, paging is left on.
        if (type == 2) {
            canLoadMore = true;
            if (newsList.size() > 0) {
                footView.showError();
                canLoadMore = false;
            }
        } else if (type == 1) {
            if (!initialLoad) {
                ptrLayout.autoRefresh();
            }
        }
        initialLoad = false;
    }

    @Override
    public void onDestroy() {
        // Unregisters from the event bus that initData registered with.
        super.onDestroy();
        //注销事件订阅
        EventBusUtil.unregister(this);
    }
}
