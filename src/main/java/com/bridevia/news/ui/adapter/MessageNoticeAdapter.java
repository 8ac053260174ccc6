/*
 * Lists message notices in a RecyclerView and opens a notice's link when its row is tapped. Each
 * row shows the push day, theme and action text, plus either the first image or a description,
 * never both. The holder binds its views and installs the tap listener once, when it is created.
 * That listener reads the entry at the holder's current adapter position from the same list that
 * setItems replaces, so taps follow the newest data.
 */
package com.bridevia.news.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridevia.news.R;
import com.bridevia.news.model.MessageNoticeEntry;
import com.bridevia.news.ui.activity.MyMessagesDescActivity;
import com.bridevia.news.util.IntentUtil;
import com.bridevia.news.util.TimeUtil;
import com.bridevia.news.util.image.ImageLoader;

import java.util.List;

public class MessageNoticeAdapter extends RecyclerView.Adapter<MessageNoticeAdapter.MessageNoticeViewHolder> {
    private Context context;
    private List<MessageNoticeEntry> items;

    public MessageNoticeAdapter(Context context, List<MessageNoticeEntry> items){
        this.context = context;
        this.items   = items;
    }


    @Override
    public MessageNoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_notice, parent, false);
        return new MessageNoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageNoticeViewHolder holder, int position) {
        MessageNoticeEntry entry = items.get(position);
        // The push time string is parsed first and then formatted as month and day for the row's
        // top label.
        holder.tv_top_time.setText(TimeUtil.formatMonthDay(TimeUtil.parseTime(entry.getTiming_push_time())));
        holder.tv_title.setText(entry.getTheme());
        // A null or empty image list falls through to the text branch. Each branch sets both
        // visibilities, since a recycled row may still show the other branch's view.
        if (entry.getImage_list() != null && entry.getImage_list().size() > 0){
            ImageLoader.loadImage(context, entry.getImage_list().get(0), holder.iv_img);
            holder.tv_content.setVisibility(View.GONE);
            holder.iv_img.setVisibility(View.VISIBLE);
        }else {

            holder.tv_content.setText(entry.getDescribe_copywriting());
            holder.iv_img.setVisibility(View.GONE);
            holder.tv_content.setVisibility(View.VISIBLE);
        }
        holder.tv_action.setText(entry.getTrigger_copywriting());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<MessageNoticeEntry> items){
        this.items = items;
        notifyDataSetChanged();
    }

    class MessageNoticeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_top_time)
        TextView    tv_top_time;
        @BindView(R.id.tv_action)
        TextView    tv_action;
        @BindView(R.id.tv_title)
        TextView    tv_title;
        @BindView(R.id.tv_time)
        TextView    tv_time;
        @BindView(R.id.tv_content)
        TextView    tv_content;
        @BindView(R.id.iv_img)
        ImageView   iv_img;
        @BindView(R.id.ll_join)
        LinearLayout    ll_join;

        public MessageNoticeViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder rather than on every bind, so a recycled row keeps a single
            // listener; the position is looked up at tap time, not captured at bind time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageNoticeEntry entry = items.get(getAdapterPosition());
                    // Passes the entry's jump URL to MyMessagesDescActivity through IntentUtil,
                    // using the adapter's context.
                    IntentUtil.startActivityWithData(context, entry.getJump_url(), MyMessagesDescActivity.class);
                }
            });
        }
    }
}
