/*
 * Shows the user's message notices in a vertical list, with an empty-state layout when there are
 * none. initData installs the adapter and asks the presenter for the notices once. The presenter
 * answers through showNotices or showError, which this class implements as its view. The presenter
 * field is inherited from the base class and is cast to its concrete type to make the request.
 */
package com.bridevia.news.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.bridevia.news.R;
import com.bridevia.news.base.BaseMvpFragment;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.model.MessageNoticeEntry;
import com.bridevia.news.presenter.MessageNoticePresenter;
import com.bridevia.news.ui.adapter.MessageNoticeAdapter;
import com.bridevia.news.view.MessageNoticeView;

import java.util.List;

public class MessageNoticeFragment extends BaseMvpFragment implements MessageNoticeView {
    @BindView(R.id.rv_messages)
    RecyclerView rvMessages;
    @BindView(R.id.ll_empty_records)
    LinearLayout ll_empty_records;

    private List<MessageNoticeEntry> entries;
    private MessageNoticeAdapter adapter;

    public static MessageNoticeFragment newInstance() {
        return new MessageNoticeFragment();
    }


    private void loadNotices() {
        ((MessageNoticePresenter) presenter).loadNotices();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_notice;
    }

    /**
     * A non-empty result replaces the adapter's items and hides the empty layout. A null or empty
     * list only shows the empty layout, and any items shown earlier stay in the adapter.
     */
    @Override
    public void showNotices(List<MessageNoticeEntry> messages) {
        if (messages != null && messages.size() > 0) {
            entries = messages;
            adapter.setItems(entries);
            ll_empty_records.setVisibility(View.GONE);
        } else {
            ll_empty_records.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        rvMessages.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created before loadNotices, so showNotices has an adapter to update when
        // results arrive.
        adapter = new MessageNoticeAdapter(getActivity(), entries);
        rvMessages.setAdapter(adapter);
        loadNotices();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Protected, so a subclass can override it to supply a different presenter. The presenter gets
     * this fragment as its view and the activity as its context.
     */
    protected MessageNoticePresenter newPresenter() {
        return new MessageNoticePresenter(this, getActivity());
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
