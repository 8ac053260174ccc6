/*
 * Row holder for an article with one large image and a delete label. It stands apart from the
 * BaseHolder chain and binds its own fields in the constructor. bind loads the first image, hides
 * the time and read count, shows the delete label, and fills the title and source. The time and
 * count text are still written into the hidden views. The play icon and root layout are bound but
 * not changed by bind.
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
import com.bridevia.news.ui.view.SizeImageView;
import com.bridevia.news.ui.view.TitleTextVIew;
import com.bridevia.news.util.TimeUtil;
import com.bridevia.news.util.image.ImageLoader;

public class MyCollectionLargeImgHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.tv_title)
    public TitleTextVIew title;
    @BindView(R.id.tv_from)
    public TextView from;
    @BindView(R.id.tv_comment)
    public TextView comment;
    @BindView(R.id.tv_time)
    public TextView time;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.ll_root)
    public LinearLayout ll_root;

    //为图片
    @BindView(R.id.iv_image)
    public SizeImageView image;
    @BindView(R.id.iv_video_play)
    public ImageView play;
    @BindView(R.id.tv_delete)
    public TextView tv_delete;

    public MyCollectionLargeImgHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
    /**
     * Same rule as BaseNewsHolder: reset to visible, hide at position 0, then show again if
     * forced.
     */
    public void setLineVisibility(int pos, boolean forceShow) {
        line.setVisibility(View.VISIBLE);
        if (pos == 0) {
            line.setVisibility(View.INVISIBLE);
        }
        if (forceShow) {
            line.setVisibility(View.VISIBLE);
        }
    }
    public void bind(Context context, int position, ArticleBean item) {
        // The image list must be non-empty, because get(0) runs before any text is set.
        ImageLoader.loadNewsImage(context, item.getImage_list().get(0), image);

        // Time and count are set to GONE on every bind, so they take no space even though their
        // text is filled below.
        time.setVisibility(View.GONE);
        comment.setVisibility(View.GONE);
        tv_delete.setVisibility(View.VISIBLE);
        title.setText(item.getTitle() == null ? "" : item.getTitle());
        from.setText(item.getSource() == null ? "" : item.getSource());
        comment.setText(item.getRead_count() + "");
        time.setText(TimeUtil.relativeTime(item.getPublish_time()));

        // With position==0 as the force flag, position 0 is hidden and then forced visible, and
        // every other position stays visible. So the divider ends up visible on every row.
        setLineVisibility(position, position==0?true:false);
    }

}
