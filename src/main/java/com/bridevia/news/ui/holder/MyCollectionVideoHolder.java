/*
 * Shows an ArticleBean as a video row. bindData picks a cover image, loads it through ImageLoader,
 * and fills the play count, title, source and relative publish time. The constructor binds the
 * views with ButterKnife, and every bindData call overwrites each field it touches, so recycled
 * rows carry nothing over.
 */
package com.bridevia.news.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridevia.news.R;
import com.bridevia.news.model.ArticleBean;
import com.bridevia.news.util.TimeUtil;
import com.bridevia.news.util.image.ImageLoader;

public class MyCollectionVideoHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_video_cover)
    public ImageView ivCover;

    @BindView(R.id.tv_title)
    public TextView title;

    @BindView(R.id.tv_video_from)
    public TextView tvFrom;

    @BindView(R.id.tv_video_play_count)
    public TextView tvPlayCount;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.ll_root)
    public LinearLayout ll_root;

    @BindView(R.id.tv_delete)
    public TextView tv_delete;


    public MyCollectionVideoHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

    }

    public void bindData(Context context, int position, ArticleBean bean) {
        // The cover is the first entry of image_list. A null or empty list falls back to an empty
        // string, which is still passed to ImageLoader, so the cover view gets a load call either
        // way.
        String img = "";
        if (bean.getImage_list() != null && bean.getImage_list().size() > 0) {
            img = bean.getImage_list().get(0);
        }
        ImageLoader.loadNewsImage(context, img, ivCover);
        // read_count is shown as its plain decimal string, e.g. 1500 becomes "1500".
        tvPlayCount.setText(bean.getRead_count() + "");

        title.setText(bean.getTitle());
        tvFrom.setText(bean.getSource());
        tvTime.setText(TimeUtil.relativeTime(bean.getPublish_time()));

    }
}
