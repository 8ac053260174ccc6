/*
 * Fills a video list row from an ArticleBean with the first image as the cover, the read count as
 * the play count, the title, the source, a relative publish time and a minutes-and-seconds
 * duration. Views come from @BindView fields. The play count and the duration are hidden while
 * their values are zero.
 */
package com.bridevia.news.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bridevia.news.R;
import com.bridevia.news.model.ArticleBean;
import com.bridevia.news.util.TimeUtil;
import com.bridevia.news.util.image.ImageLoader;

public class VideoHolder extends BaseHolder {

    @BindView(R.id.iv_video_cover)
    public ImageView ivCover;
    @BindView(R.id.tv_video_play_count)
    public TextView tvPlayCount;
    @BindView(R.id.tv_video_from)
    public TextView tvFrom;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_duration)
    TextView tvDuration;

    /**
     * Inflates item_tab_videos with attachToRoot false, so the parent adds the view later.
     */
    public VideoHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_videos, parent, false));
    }

    public VideoHolder(View itemView) {
        super(itemView);
    }


    public void bindArticle(Context context, int position, ArticleBean article) {
        //封面
        String imgUrl = "";
        // If the image list is null or empty, the cover gets the empty string as its URL.
        if (article.getImage_list() != null && article.getImage_list().size() > 0) {
            imgUrl = article.getImage_list().get(0);
        }
        ImageLoader.loadNewsImage(context, imgUrl, ivCover);

        //播放量
        tvPlayCount.setVisibility(View.VISIBLE);
        // The view was set to VISIBLE just before this check, so a view hidden by an earlier call
        // on this holder reappears when the count is non-zero; INVISIBLE keeps its space in the
        // row.
        if (article.getRead_count() == 0) {
            tvPlayCount.setVisibility(View.INVISIBLE);
        }
        // The text is set even when the count is zero, so the hidden view holds "0".
        tvPlayCount.setText("" + article.getRead_count());

        //标题
        title.setText(article.getTitle());
        //来源
        tvFrom.setText(article.getSource());
        //时间
        tvTime.setText(TimeUtil.relativeTime(article.getPublish_time()));

        //视频时长
        int duration = article.getVideo_duration();
        String time = duration + "''";
        // Up to 60 the seconds stand alone, so 60 gives 60''. Above 60, 125 gives 125/60 = 2 and
        // 125%60 = 5, padded to 2'05''.
        if (duration > 60) {
            time = duration / 60 + "'" + String.format("%02d", duration % 60) + "''";
        }
        tvDuration.setText(time);
        // As with the play count, the view is made visible before the zero check so that an
        // earlier hide does not stick.
        tvDuration.setVisibility(View.VISIBLE);
        if (duration == 0) {
            tvDuration.setVisibility(View.INVISIBLE);
        }


    }

}
