/*
 * Extends the base news row with one picture and a play badge. bind lets BaseNewsHolder fill the
 * shared parts, then loads the first image and sets the visibility of play and comment from the
 * bean.
 */
package com.bridevia.news.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bridevia.news.R;
import com.bridevia.news.model.ArticleBean;
import com.bridevia.news.util.image.ImageLoader;

public class SinglePicHolder extends BaseNewsHolder {

    @BindView(R.id.iv_image)
    public ImageView image;
    @BindView(R.id.iv_video_play)
    public ImageView play;


    public SinglePicHolder(View view) {
        super(view);
    }

    public SinglePicHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_pic_1,
                parent, false));
    }
    @Override
    public void bind(Context context, int position, ArticleBean bean, boolean forceShowLine) {
        super.bind(context, position, bean, forceShowLine);
        // image_list must be non-null here. An empty list loads an empty string.
        ImageLoader.loadNewsImage(context,bean.getImage_list().size() > 0 ? bean.getImage_list().get(0) : "",image);
        // Each toggle starts from its default so recycled rows reset. play shows only for
        // content_type 2, and comment is removed when read_count is 0.
        play.setVisibility(View.GONE);
        if (bean.getContent_type() == 2){
            play.setVisibility(View.VISIBLE);
        }
        comment.setVisibility(View.VISIBLE);
        if (bean.getRead_count() == 0){
            comment.setVisibility(View.GONE);
        }
    }

}
