/*
 * Feeds a list of comment beans into a RecyclerView, creating one CommentHolder per row from the
 * parent group and handing each holder the context, its row index and the comment to bind; the
 * list is kept by reference as passed in.
 */
package com.bridevia.news.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bridevia.news.model.CommentBean;
import com.bridevia.news.ui.holder.CommentHolder;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CommentBean> comments;

    public CommentAdapter(Context context, List<CommentBean> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return comments == null ? 0 : comments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CommentHolder holder = (CommentHolder) viewHolder;
        holder.bind(context, position, comments.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // The holder builds its own row view from the parent; viewType is ignored because every
        // row uses the same holder.
        return new CommentHolder(viewGroup);
    }
}
