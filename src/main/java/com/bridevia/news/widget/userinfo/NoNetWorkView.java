/*
 * Inflates a fixed layout into this RelativeLayout when constructed and lets callers replace its
 * message text.
 */
package com.bridevia.news.widget.userinfo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridevia.news.R;

/**
 * 没有网络后展示的view
 */
public class NoNetWorkView extends RelativeLayout {

    private Context context;
    private TextView tvLoad;

    public NoNetWorkView(Context context) {
        this(context, null);
    }

    public NoNetWorkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor leads here, so initView inflates the layout exactly once, and tvLoad is
     * set before setNoNetWorkMgs can be called.
     */
    public NoNetWorkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView(){
        inflate(context, R.layout.no_network_view, this);
        tvLoad = (TextView) findViewById(R.id.tv_load);
    }


    public void setNoNetWorkMgs(String mgs){
        // A null or empty message leaves the layout's current text unchanged.
        if (!TextUtils.isEmpty(mgs)){
            tvLoad.setText(mgs);
        }
    }

}
