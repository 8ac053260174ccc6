/*
 * Shows a task list in a RecyclerView that mixes header rows and task rows, choosing the holder by
 * each entry's type. Header rows show a title and a finish percentage; task rows are filled by
 * TaskViewHolder and get a click handler on their button. A click picks start or reward and passes
 * the position, task class and seconds to the listener. It then calls MarkDot.markTaskComplete for
 * that task class.
 */
package com.bridevia.news.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridevia.news.R;
import com.bridevia.news.api.MarkDot;
import com.bridevia.news.model.TaskEntry;
import com.bridevia.news.ui.holder.TaskViewHolder;

import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<TaskEntry> items;
    private TaskActionListener listener;

    public TaskAdapter(Context context, List<TaskEntry> items,TaskActionListener listener) {
        this.context  = context;
        this.items    = items;
        this.listener = listener;
    }

    public void setItems(List<TaskEntry> items){
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's own type is the view type: only TYPE_HAED gets a header holder, and every
        // other value gets a task holder.
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TaskEntry.TYPE_HAED) {
            return new HeadHolder(parent);
        }else {
            return new TaskViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // Reads the type again so the cast below matches the holder that onCreateViewHolder built
        // for this position's type.
        int type = getItemViewType(position);
        if(type == TaskEntry.TYPE_HAED){
            HeadHolder holder = (HeadHolder)viewHolder;
            holder.title.setText(items.get(position).getTitle());
            holder.tv_num.setText(items.get(position).getHeader_finish_percent());
        }else{
            TaskViewHolder holder = (TaskViewHolder)viewHolder;
            holder.bindData(context, position, items.get(position));
            // A new listener replaces any old one each time the holder is bound, so a recycled
            // button never fires for its previous entry.
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it follows moves made since binding;
                    // all entry reads below use it.
                    int p = viewHolder.getAdapterPosition();
                    // A finished task of type 1 claims its reward; any other task is started
                    if (items.get(p).getTask_type() == 1){
                        if (items.get(p).isHas_finish()){
                            if (listener != null){
                                listener.onTaskReward(p,items.get(p).getTask_class(), items.get(p).getSecond());
                            }
                        }else{
                            if(listener != null){
                                listener.onTaskStart(p,items.get(p).getTask_class(), items.get(p).getSecond());
                            }
                        }
                    }else {
                        if (listener != null){
                            listener.onTaskStart(p,items.get(p).getTask_class(), items.get(p).getSecond());
                        }
                    }
                    // Runs after every click, whichever branch was taken and even with a null
                    // listener, always passing false.
                    MarkDot.markTaskComplete(items.get(p).getTask_class(),false);
                }
            });
        }
    }

    class HeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView title;
        @BindView(R.id.tv_num)
        public TextView tv_num;
        /**
         * Inflates the header layout with attachToRoot false, so the parent's layout params apply
         * while RecyclerView itself adds the view.
         */
        public HeadHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_normal_task_head, parent, false));
        }
        public HeadHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface TaskActionListener{
        void onTaskStart(int position,int taskClass, int second);
        void onTaskReward(int position,int taskClass, int second);
    }
}
