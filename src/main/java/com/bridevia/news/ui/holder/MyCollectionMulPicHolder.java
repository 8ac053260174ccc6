/*
 * Row holder for an article with three images and a delete label, outside the BaseHolder chain.
 * bind loads the first three image-list entries, hides the time and read count, shows the delete
 * label, and fills the title and source. The time and count text are written even though those
 * views are hidden. The root layout is bound but bind does not change it.
 */
package com.bridevia.news.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class MyCollectionMulPicHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tv_delete)
  public TextView tv_delete;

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

  @BindView(R.id.iv_image1)
  public SizeImageView image1;
  @BindView(R.id.iv_image2)
  public SizeImageView image2;
  @BindView(R.id.iv_image3)
  public SizeImageView image3;

  public MyCollectionMulPicHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this,itemView);
  }
  /**
   * Starts from visible so a reused row is reset, hides at position 0, then forces visible when
   * asked.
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
    // The image list needs at least three entries. get(1) or get(2) throws
    // IndexOutOfBoundsException on a shorter list before any text is set.
    ImageLoader.loadNewsImage(context, item.getImage_list().get(0), image1);
    ImageLoader.loadNewsImage(context, item.getImage_list().get(1), image2);
    ImageLoader.loadNewsImage(context, item.getImage_list().get(2), image3);

    // GONE removes the time and count from layout on each bind, regardless of their content.
    time.setVisibility(View.GONE);
    comment.setVisibility(View.GONE);
    tv_delete.setVisibility(View.VISIBLE);

    title.setText(item.getTitle() == null ? "" : item.getTitle());
    from.setText(item.getSource() == null ? "" : item.getSource());
    comment.setText(item.getRead_count() + "");
    time.setText(TimeUtil.relativeTime(item.getPublish_time()));

    // Forcing when position is 0 cancels the hide: position 0 becomes invisible and then visible,
    // and other positions are visible, so every row shows the divider.
    setLineVisibility(position, position==0?true:false);

  }
}
