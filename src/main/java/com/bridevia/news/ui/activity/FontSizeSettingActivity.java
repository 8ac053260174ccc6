/*
 * Previews and sets the app-wide text zoom. Each pick in FontSelectView is mapped to a zoom level
 * and converted to a text size for the two sample texts. The level is then stored in the AppConfig
 * singleton and announced on the event bus.
 */
package com.bridevia.news.ui.activity;

import android.util.TypedValue;
import android.widget.TextView;

import butterknife.BindView;

import com.bridevia.news.R;
import com.bridevia.news.base.BaseActivity;
import com.bridevia.news.event.EventBusUtil;
import com.bridevia.news.ads.AppConfig;
import com.bridevia.news.widget.CommonTitleBarView;
import com.bridevia.news.widget.FontSelectView;

public class FontSizeSettingActivity extends BaseActivity implements CommonTitleBarView.OnCloseListener {

    @BindView(R.id.titlebar)
    CommonTitleBarView titlebar;
    @BindView(R.id.font_select_view)
    FontSelectView fontSelectView;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_content1)
    TextView tvContent1;

    /**
     * Starts at 1 and is not read from AppConfig, so it reflects only picks made on this screen.
     */
    private int fontSize = 1;

    @Override
    public void onClose() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_font_size_setting;
    }

    @Override
    protected void initData() {
        titlebar.setCommonTitleBarTitle("字体演示");
        titlebar.setOnCloseListener(this);

        fontSelectView.setOnFontSelectListener(new FontSelectView.FontSelectListener() {
            @Override
            public void onFontSelected(int index, String label) {
                // Position and level differ: index 0 gives level 2, 1 gives 1 and 2 gives 3. So
                // index 2 yields zoomToTextSize(3) sp, and any other index keeps the previous
                // level.
                switch (index) {
                    case 0:
                        fontSize = 2;
                        break;
                    case 1:
                        fontSize = 1;
                        break;
                    case 2:
                        fontSize = 3;
                        break;
                }
                int textSize = AppConfig.getInstance().zoomToTextSize(fontSize);
                tvContent1.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                tvContent2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                AppConfig.getInstance().setZoomLevel(fontSize);
                // The posted event carries no data; the new level is available only through
                // AppConfig, set just above.
                EventBusUtil.post(new Object());
            }
        });
    }
}
