/*
 * Shows one day cell of the sign-in strip. It inflates its layout and keeps references to the day
 * label, coin label, unsigned block and signed icon. bindData copies a record's day, coin amount
 * and signed flag onto them, and setHasSigned can flip the signed look on its own.
 */
package com.bridevia.news.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridevia.news.R;
import com.bridevia.news.model.SignInRecordEntry;

public class NewSignItemView extends RelativeLayout {

    private TextView dayText;
    private int day;
    private TextView coinsText;
    private RelativeLayout unSignLayout;
    private ImageView signedIcon;

    public NewSignItemView(Context context) {
        this(context, null);
    }

    public NewSignItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewSignItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();

        // Lets child views such as the signed icon draw beyond the cell's own bounds.
        setClipChildren(false);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_sign_day, this, true);
        dayText = (TextView) findViewById(R.id.tv_day);
        unSignLayout = (RelativeLayout) findViewById(R.id.ll_un_sign);
        coinsText = (TextView) findViewById(R.id.tv_sign_coins);
        signedIcon = (ImageView) findViewById(R.id.iv_has_signed);
    }

    public void bindData(SignInRecordEntry.SignInRecordDataBean data){
        // The day number is followed by a unit character. The coin count is concatenated into a
        // string, so setText receives text rather than an int resource id.
        dayText.setText(data.getDay() + "天");
        this.day = data.getDay();
        coinsText.setText(data.getGold_coin() + "");
        setHasSigned(data.isIs_sign());
    }


    /**
     * The two states are opposites. Signed dims the day text to half alpha, shows the icon and
     * removes the unsigned block from layout. Unsigned restores opaque white text and swaps the
     * visibilities back.
     */
    public void setHasSigned(boolean hasSigned) {
        if(hasSigned){
            dayText.setTextColor(Color.parseColor("#80ffffff"));
            signedIcon.setVisibility(View.VISIBLE);
            unSignLayout.setVisibility(View.GONE);
        } else {
            dayText.setTextColor(Color.parseColor("#ffffff"));
            signedIcon.setVisibility(View.GONE);
            unSignLayout.setVisibility(View.VISIBLE);
        }
    }

}
