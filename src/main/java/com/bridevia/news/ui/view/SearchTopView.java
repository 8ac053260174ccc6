/*
 * Search bar header with a back button, a text field, a search-or-cancel button and a reward
 * counter. afterTextChanged switches the button between search mode and cancel mode as the user
 * types. A tap on the button reports SEARCH or CANCEL through the registered DataCallback,
 * depending on the mode, and the back button reports BACK. Hosts read the text with getInput and
 * can set the hint, the text and the reward count.
 */
package com.bridevia.news.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridevia.news.R;
import com.bridevia.news.listener.DataCallback;
import com.bridevia.news.model.enums.SEARCH_TYPE;

public class SearchTopView extends LinearLayout implements TextWatcher, View.OnClickListener {

    private EditText searchInput;
    private TextView cancelButton;
    private ImageView backButton;
    private TextView rewardCountText;
    private DataCallback<SEARCH_TYPE> callBack;
    private LinearLayout rewardContainer;

    /**
     * Starts true, so a tap on the button before any text change or setSearchMode call reports
     * SEARCH, whatever label the layout gave the button.
     */
    private boolean searchMode = true;

    public SearchTopView(Context context) {
        this(context, null);
    }

    public SearchTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_search, this, true);

        backButton = (ImageView) findViewById(R.id.iv_back);
        searchInput = (EditText) findViewById(R.id.et_search);
        rewardCountText = (TextView) findViewById(R.id.tv_hongbao_num);
        cancelButton = (TextView) findViewById(R.id.cancel);
        rewardContainer = (LinearLayout) findViewById(R.id.ll_hb_container);

        backButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        searchInput.addTextChangedListener(this);
    }

    /**
     * Search mode shows the search label in blue, and cancel mode shows the cancel label in dark
     * grey. onClick reads the flag stored here.
     */
    public void setSearchMode(boolean searchMode) {
        if (searchMode) {
            cancelButton.setText(getResources().getString(R.string.search));
            cancelButton.setTextColor(Color.parseColor("#027AFE"));
        } else {
            cancelButton.setText(getResources().getString(R.string.cancel));
            cancelButton.setTextColor(Color.parseColor("#333333"));
        }
        this.searchMode = searchMode;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if(s != null){
            // Whitespace-only input counts as empty, so "  " gives cancel mode while " a " gives
            // search mode.
            setSearchMode(!TextUtils.isEmpty(s.toString().trim()));
        }
    }

    public void hideBackButton() {
        backButton.setVisibility(GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Returns the raw text, untrimmed, unlike the mode check.
     */
    public String getInput() {
        return searchInput.getText().toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // With no callback set, taps on either button do nothing.
                if (callBack == null)
                    return;

                callBack.onData(SEARCH_TYPE.BACK);
                break;
            case R.id.cancel:
                if (callBack == null) return;
                if (searchMode) {
                    callBack.onData(SEARCH_TYPE.SEARCH);
                } else {
                    callBack.onData(SEARCH_TYPE.CANCEL);
                }
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void setCallBack(DataCallback callBack) {
        this.callBack = callBack;
    }

    public void setRewardCount(final int rewardCount) {
        // Zero or a negative count hides the counter with INVISIBLE, so its space stays reserved
        // and the bar's layout does not shift.
        if (rewardCount > 0) {
            rewardContainer.setVisibility(View.VISIBLE);
            rewardCountText.setVisibility(VISIBLE);
            rewardCountText.setText(rewardCount + "");
        } else {
            rewardContainer.setVisibility(View.INVISIBLE);
            rewardCountText.setVisibility(INVISIBLE);
        }
    }

    public void setTopHint(String topHint) {
        searchInput.setHint(topHint);
    }

    /**
     * Setting the text fires afterTextChanged, so the button mode follows the new text. The caret
     * then moves to the end and focus is dropped. Any exception is printed and swallowed.
     */
    public void setTopText(String text){
        try {
            searchInput.setText(text);
            searchInput.setSelection(searchInput.getText().length());
            searchInput.clearFocus();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
