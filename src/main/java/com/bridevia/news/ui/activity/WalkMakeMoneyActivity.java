/*
 * Shows a screen whose reward button opens and closes a RewardPop; it loads no data and uses no
 * presenter.
 */
package com.bridevia.news.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridevia.news.R;
import com.bridevia.news.base.BaseMvpActivity;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.widget.userinfo.RewardPop;

public class WalkMakeMoneyActivity extends BaseMvpActivity<BasePresenter> {
    @BindView(R.id.tv_getreward)
    TextView tvGetReward;
    private RewardPop rewardHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_walk_make_money;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.tv_getreward)
    void clickViews(View view) {
        if (view.getId() == R.id.tv_getreward) {
            // The popup is created and attached on the first click only; each later click toggles
            // that same instance.
            if (rewardHelper == null) {
                rewardHelper = new RewardPop();
                rewardHelper.attach(this);
            }
            rewardHelper.toggle();
        }
    }
}
