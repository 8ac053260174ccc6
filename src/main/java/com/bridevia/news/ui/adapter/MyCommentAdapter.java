/*
 * Shows comment entries in a RecyclerView. Each row has the commenter's avatar and name, the time,
 * the comment text, and the image and title of the item commented on. Rows are inflated in
 * onCreateViewHolder, and the holder binds its views through ButterKnife; onBindViewHolder copies
 * the entry's fields into them. The list comes only from the constructor, since no setter exists
 * here.
 */
package com.bridevia.news.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridevia.news.R;
import com.bridevia.news.model.MyCommentEntry;
import com.bridevia.news.util.TimeUtil;
import com.bridevia.news.util.image.ImageLoader;

import java.util.List;

public class MyCommentAdapter extends RecyclerView.Adapter<MyCommentAdapter.MyCommentViewHolder> {
    private Context context;
    private List<MyCommentEntry> items;

    public MyCommentAdapter(Context context, List<MyCommentEntry> items){
        this.context = context;
        this.items   = items;
    }
    @Override
    public MyCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mycomment_list, parent, false);
        return new MyCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyCommentViewHolder holder, int position) {
        MyCommentEntry entry = items.get(position);
        // Each row makes two image loads with the adapter's context: the avatar through the
        // user-header path and the attached image through the general one.
        ImageLoader.loadUserHeader(context,entry.getHead_img(),holder.ivHeaderImg);
       holder.tv_comment_name.setText(entry.getNickname());
        // Uses formatDate on create_time, unlike the other adapters here, which call
        // formatDateFromString.
        holder.tv_comment_time.setText(TimeUtil.formatDate(entry.getCreate_time()));
        holder.tv_comment_title.setText(entry.getContent());
        ImageLoader.loadImage(context,entry.getImg(),holder.iv_comment_img);
        holder.tv_news_title.setText(entry.getTitle());
    }

    @Override
    public int getItemCount() {
        // Zero rows when the list is null.
        return items == null ? 0 : items.size();
    }


    class MyCommentViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_img)
        ImageView    ivHeaderImg;
        @BindView(R.id.iv_comment_img)
        ImageView    iv_comment_img;
        @BindView(R.id.tv_comment_name)
        TextView    tv_comment_name;
        @BindView(R.id.tv_comment_time)
        TextView    tv_comment_time;
        @BindView(R.id.tv_comment_title)
        TextView    tv_comment_title;
        @BindView(R.id.tv_news_title)
        TextView    tv_news_title;
        public MyCommentViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
