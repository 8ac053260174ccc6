/*
 * Shows an ad with a title and one image. item_ad_pic_1 is the default layout, and the View
 * constructor lets a subclass pass another layout with the same ids.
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

public class SinglePicAdHolder extends BaseAdHolder {

    @BindView(R.id.iv_image)
    ImageView image;


    public SinglePicAdHolder(View itemView) {
        super(itemView);
    }

    public SinglePicAdHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_pic_1, parent, false));
    }


    /**
     * Only the first image URL is read, so getImageUrls must not be empty.
     */
    public void bindSinglePic(Context context, int position, AdBean bean, int lineStyle) {
        //标题
        title.setText(bean.getTitle() == null ? "" : bean.getTitle());
        //图片
        ImageLoader.loadNewsImage(context, bean.getImageUrls().get(0), image);
        // With lineStyle 1 the line is visible except at position 0, where INVISIBLE keeps its
        // height; any other value leaves it unchanged.
        if (lineStyle == 1) {
            line.setVisibility(View.VISIBLE);
            if (position == 0) {
                line.setVisibility(View.INVISIBLE);
            }
        }

    }
}
