/*
 * Shows an ad with a title and three images through @BindView fields. The divider line from
 * BaseAdHolder starts out hidden and is shown only when the caller passes lineStyle 1.
 */
package com.bridevia.news.ui.holder.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bridevia.news.R;
import com.bridevia.news.model.AdBean;
import com.bridevia.news.util.image.ImageLoader;

public class MulPicAdHolder extends BaseAdHolder {
    @BindView(R.id.iv_image1)
    public ImageView image1;
    @BindView(R.id.iv_image2)
    public ImageView image2;
    @BindView(R.id.iv_image3)
    public ImageView image3;

    public MulPicAdHolder(View itemView) {
        super(itemView);
    }

    public MulPicAdHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_pic_3, parent, false));
    }

    /**
     * Indexes 0 to 2 of getImageUrls are read with no size check, so the list must hold at least
     * three entries. position matters only for the divider.
     */
    public void bindMultiPic(Context context, int position, AdBean bean, int lineStyle) {
        //标题
        title.setText(bean.getTitle() == null ? "" : bean.getTitle());
        //三张图片
        ImageLoader.loadNewsImage(context, bean.getImageUrls().get(0), image1);
        ImageLoader.loadNewsImage(context, bean.getImageUrls().get(1), image2);
        ImageLoader.loadNewsImage(context, bean.getImageUrls().get(2), image3);

        // With lineStyle 1 the line shows in every row except the first, where INVISIBLE keeps its
        // space. Any other value leaves the line as the constructor or an earlier call set it.
        if (lineStyle == 1) {
            line.setVisibility(View.VISIBLE);
            if (position == 0) {
                line.setVisibility(View.INVISIBLE);
            }
        }
    }
}
