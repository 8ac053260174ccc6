/*
 * Row holder for one comment. The ViewGroup constructor inflates item_comment, and the View
 * constructor binds its five views. bind loads the avatar, fills the content, nickname and
 * relative creation time, and hides the divider on the first row.
 */
package com.bridevia.news.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridevia.news.R;
import com.bridevia.news.model.CommentBean;
import com.bridevia.news.util.TimeUtil;
import com.bridevia.news.util.image.ImageLoader;

public class CommentHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_image)
    public ImageView ivAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_content_comment)
    public TextView tvContent;
    @BindView(R.id.line_comment)
    public View line;

    public CommentHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public CommentHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the
        // inflated row is then passed to the binding constructor.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false));
    }

    /**
     * Unlike the article rows, this has no force flag, so the divider is invisible only at
     * position 0 and visible everywhere else.
     */
    public void bind(Context context, int position, CommentBean item) {
        ImageLoader.loadUserHeader(context, item.getHead_img(), ivAvatar);
        String content = item.getContent();
        // When the content is null or empty, the text view is emptied, so a reused row does not
        // keep what it showed before.
        tvContent.setText(TextUtils.isEmpty(content) ? "" : content);
        tvName.setText(item.getNickname());
        tvTime.setText(TimeUtil.relativeTime(item.getCreate_time()));
        // Visibility is set to VISIBLE before the position check, so a recycled first-row view
        // shows its divider again at other positions.
        line.setVisibility(View.VISIBLE);
        if(position == 0){
            line.setVisibility(View.INVISIBLE);
        }
    }
}
