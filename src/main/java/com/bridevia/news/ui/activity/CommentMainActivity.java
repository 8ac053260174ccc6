/*
 * Lets the user type and publish one comment on the article passed in the DATA extra, through
 * ArticleCommentPresenter. A click on the container closes the screen, and a click on publish
 * sends the text. On success the screen marks the article, shows a toast and closes. Every close,
 * including these, plays a fade transition.
 */
package com.bridevia.news.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridevia.news.R;
import com.bridevia.news.api.MarkDot;
import com.bridevia.news.api.req.ErrorCode;
import com.bridevia.news.base.BaseMvpActivity;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.model.ArticleBean;
import com.bridevia.news.presenter.ArticleCommentPresenter;
import com.bridevia.news.util.ToastUtils;
import com.bridevia.news.view.ArticleCommentView;

public class CommentMainActivity extends BaseMvpActivity implements ArticleCommentView {
    @BindView(R.id.et_commment_input)
    EditText etInput;

    private ArticleBean article;

    @OnClick({R.id.rl_container, R.id.tv_publish})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_container:
                finish();
                break;
            case R.id.tv_publish:
                String content = etInput.getText().toString();
                // TextUtils.isEmpty rejects only null or zero-length text, so a comment made only
                // of spaces, such as " ", is still submitted.
                if (!TextUtils.isEmpty(content)) {
                    ((ArticleCommentPresenter) presenter).submitComment(content);
                } else {
                    ToastUtils.showToast(getResources().getString(R.string.input_no_data));
                }
                break;
        }
    }

    protected ArticleCommentPresenter newPresenter() {
        return new ArticleCommentPresenter(this);
    }

    @Override
    public void showError(String msg, int code) {
        // Errors with the EXCEPTION code produce no toast; every other code is shown through
        // ToastUtils.
        if (code != ErrorCode.EXCEPTION.code())
            ToastUtils.showErrorCode(code);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_main;
    }

    @Override
    protected void initData() {
        article = (ArticleBean) getIntent().getSerializableExtra("DATA");
        ((ArticleCommentPresenter) presenter).bindArticle(article);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public void onCommentSubmitted() {
        MarkDot.markNewsItemDot(article, article.getPassCatName(), 6);
        ToastUtils.showToast(getResources().getString(R.string.send_success_watch_after_judge));
        finish();
    }

    /**
     * Overridden so that every finish path, from the container tap to a successful submit, uses
     * the fade animations instead of the default transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }
}
