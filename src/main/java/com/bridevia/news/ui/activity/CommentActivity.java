/*
 * Runs a paged comment list for one article through NewsCommentPresenter. initData hands the
 * article to the presenter, builds the list and its footer, and starts the first load. After that,
 * the scroll listener asks the presenter for each next page. Every page arrives in showComments
 * and is appended to the list the adapter reads. onLoadFailed, onEmpty and onLoadMore change only
 * the status views and flags. After a post, the presenter is reset and reloaded, and the
 * refreshing flag makes the first returned page replace the old list.
 */
package com.bridevia.news.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bridevia.news.R;
import com.bridevia.news.api.MarkDot;
import com.bridevia.news.base.BaseMvpActivity;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.base.paging.PagingListener;
import com.bridevia.news.listener.CommentListener;
import com.bridevia.news.model.ArticleBean;
import com.bridevia.news.model.CommentBean;
import com.bridevia.news.presenter.NewsCommentPresenter;
import com.bridevia.news.ui.adapter.CommentAdapter;
import com.bridevia.news.ui.view.CommentView;
import com.bridevia.news.ui.view.StatusFrontView;
import com.bridevia.news.ui.view.TabFootView;
import com.bridevia.news.ui.view.TopTitleView;
import com.bridevia.news.util.ToastUtils;
import com.bridevia.news.view.CommentLoadCallback;
import com.bridevia.news.widget.HeaderFooterAdapter;
import com.bridevia.news.widget.LoadMoreScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the comments for the article passed in the "DATA" extra and lets the user post a new one.
 * List data arrives through the CommentLoadCallback callbacks.
 */
public class CommentActivity extends BaseMvpActivity implements CommentListener, CommentLoadCallback, PagingListener, TopTitleView.ClickCallBack {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.comment_view)
    CommentView commentView;
    @BindView(R.id.front_view)
    StatusFrontView frontView;
    @BindView(R.id.title_view)
    TopTitleView titleView;

    private HeaderFooterAdapter adapter;
    private TabFootView footView;
    /**
     * The same list instance is given to CommentAdapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<CommentBean> comments = new ArrayList<>();
    private ArticleBean article;
    /**
     * Set only by onCommentSubmitted and read by the next showComments, which clears the list
     * first. Both showComments and onLoadFailed reset it.
     */
    private boolean refreshing = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initData() {
        article = (ArticleBean) getIntent().getSerializableExtra("DATA");
        ((NewsCommentPresenter) presenter).bindArticle(article);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HeaderFooterAdapter(new CommentAdapter(this, comments));
        recyclerView.setAdapter(adapter);

        footView = new TabFootView(this);
        adapter.addFooter(footView);
        // The footer starts in its loading state but hidden. showComments makes it visible only
        // once a page with at least one comment arrives.
        footView.showLoading();
        footView.setVisibility(View.INVISIBLE);

        recyclerView.setOnScrollListener(new LoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                ((NewsCommentPresenter) CommentActivity.this.presenter).loadNextPage();
            }
        });

        commentView.init();
        commentView.setOnCommentListener(this);
        ((NewsCommentPresenter) presenter).loadComments();
        titleView.setClickCallBack(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected NewsCommentPresenter newPresenter() {
        return new NewsCommentPresenter(this, this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onTextSubmit(final String text) {
        ((NewsCommentPresenter) presenter).submitComment(text);
    }

    @Override
    public void showError(String msg, int errorCode) {
        ToastUtils.showErrorCode(errorCode);
    }

    @Override
    public void showComments(List<CommentBean> list) {
        // Example: after a post, refreshing is true, so a list of 10 old comments is cleared and a
        // returned page of 5 leaves exactly 5.
        if (refreshing)
            comments.clear();
        comments.addAll(list);
        adapter.notifyDataSetChanged();
        if (list.size() > 0) {
            footView.setVisibility(View.VISIBLE);
            frontView.setVisibility(View.GONE);
        }
        // Checked on the whole list, not on the page. An empty page after earlier pages keeps the
        // existing comments on screen, and the empty view appears only when nothing has loaded at
        // all.
        if (comments.size() == 0) {
            frontView.showEmpty();
            frontView.setVisibility(View.VISIBLE);
        }
        refreshing = false;
    }

    @Override
    public void onLoadFailed() {
        // A failed load shows the error view only when nothing is on screen; otherwise the
        // comments already shown stay.
        if (comments.size() == 0) {
            frontView.showError();
            frontView.setVisibility(View.VISIBLE);
        }
        refreshing = false;
    }

    @Override
    public void onCommentSubmitted(String content) {
        refreshing = true;
        footView.showLoading();
        ((NewsCommentPresenter) presenter).reset();
        ((NewsCommentPresenter) presenter).loadComments();
        // Dereferences article, so the DATA extra read in initData must be non-null here.
        MarkDot.markNewsItemDot(article, article.getPassCatName(), 6);
        ToastUtils.showToast(getResources().getString(R.string.send_success_watch_after_judge));
    }

    @Override
    public void onLoadMore() {
        footView.showEnd();
    }

    @Override
    public void onEmpty() {
        footView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCommentReply(CommentView.Comment comment) {

    }

    @Override
    public void onAction(TopTitleView.ActionType type) {
        // Only BACK is handled; any other action type falls through and is ignored.
        switch (type) {
            case BACK:
                finish();
                break;
        }
    }
}
