/*
 * Feeds a grid of channel categories for editing: each CategoryEntry's type picks a header or
 * channel row, and one extra empty row follows the last entry. A single editing flag is shared by
 * all holders; the header's edit button flips it, and setEditing updates attached rows without
 * rebinding them. TYPE_CHANNEL_MY rows move through ChannelMoveHelper.onMoveToBottom on a tap in
 * edit mode or on their icon, while TYPE_CHANNEL_OTHER rows move through onMoveToTop on any tap.
 * Selection and drags go out through the ChannelEventListener, and pinned entries never start a
 * drag.
 */
package com.bridevia.news.widget.channel;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridevia.news.R;
import com.bridevia.news.model.CategoryEntry;

import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ChannelEventListener listener;
    /**
     * Stored as given, so whatever the owner puts in this list is what the adapter shows once
     * notified.
     */
    private List<CategoryEntry> categories;
    private boolean editing;
    /**
     * Set in onCreateViewHolder before any holder is built there, because holder constructors,
     * bind methods and setEditing all read it.
     */
    private RecyclerView recyclerView;
    /**
     * Time of the last ACTION_DOWN on any channel row, shared by all rows; 0 after ACTION_UP or
     * ACTION_CANCEL.
     */
    private long lastTouchTime;

    public ChannelAdapter(List<CategoryEntry> categories) {
        this.categories = categories;
    }

    /**
     * Updates the attached children in place instead of rebinding them. A child's img_edit shows
     * only if its tag is true, editing is on and the entry at that child's position is not pinned. A
     * child without img_edit gets its tv_btn_edit label switched.
     */
    private void setEditing(boolean editing) {
        this.editing = editing;
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            ImageView edit = (ImageView) child.findViewById(R.id.img_edit);

            if (edit != null) {
                // Only icons whose bind set the tag to true qualify; TYPE_CHANNEL_OTHER rows never
                // set it, so their icon stays hidden. The child's layout position indexes
                // categories.
                boolean canEdit = (edit.getTag() == null ? false
                        : (Boolean) edit.getTag()) && this.editing && !categories.get(recyclerView.getChildLayoutPosition(child)).isPinned();
                edit.setVisibility(canEdit ? View.VISIBLE : View.INVISIBLE);
            } else {
                // A row without img_edit may be the header, whose button label then follows the
                // new mode.
                TextView btnEdit = (TextView) child.findViewById(R.id.tv_btn_edit);
                if (btnEdit != null) {
                    btnEdit.setText(this.editing ? recyclerView.getContext().getResources().getString(R.string.finish) :
                            recyclerView.getContext().getResources().getString(R.string.edit));
                }
            }
        }
    }

    public void setListener(ChannelEventListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The +1 is the trailing empty row: 5 entries give 6 rows, and getItemViewType maps
        // position 5 to TYPE_CHANNEL_EMPTY.
        return categories == null ? 0 : categories.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == categories.size() ? CategoryEntry.TYPE_CHANNEL_EMPTY : categories.get(position).type;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // TYPE_TITLE_OTHER and the empty row have nothing to bind.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case CategoryEntry.TYPE_TITLE_MY:
                ((MyTitleViewHolder) holder).bind(holder, position);
                break;
            case CategoryEntry.TYPE_TITLE_OTHER:
                break;
            case CategoryEntry.TYPE_CHANNEL_MY:
                ((MyChannelViewHolder) holder).bind(holder, position);
                break;
            case CategoryEntry.TYPE_CHANNEL_OTHER:
                ((OtherChannelViewHolder) holder).bind(holder, position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must precede the switch, since every holder constructor but the empty one inflates with
        // recyclerView's context.
        recyclerView = (RecyclerView) parent;
        switch (viewType) {
            case CategoryEntry.TYPE_TITLE_MY:
                return new MyTitleViewHolder(parent);
            case CategoryEntry.TYPE_TITLE_OTHER:
                return new OtherChannelHeaderViewHolder(parent);
            case CategoryEntry.TYPE_CHANNEL_MY:
                return new MyChannelViewHolder(parent);
            case CategoryEntry.TYPE_CHANNEL_OTHER:
                return new OtherChannelViewHolder(parent);
            case CategoryEntry.TYPE_CHANNEL_EMPTY:
                return new EmptyViewHolder(parent);
            default:
                return null;
        }
    }


    class MyTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_my)
        TextView title;
        @BindView(R.id.tv_btn_edit)
        TextView edit;
        @BindView(R.id.iv_close)
        ImageView close;

        public MyTitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public MyTitleViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_my_channel_header, parent, false));
        }

        /**
         * The edit button flips editing and its own label. Close leaves edit mode, removes the fly
         * image and asks the listener to close.
         */
        public void bind(final RecyclerView.ViewHolder holder, int position) {
            // Set on each bind so a recycled header shows the mode in force now.
            edit.setText(editing ? recyclerView.getContext().getResources().getString(R.string.finish) :
                    recyclerView.getContext().getResources().getString(R.string.edit));
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!editing) {
                        setEditing(true);
                        edit.setText(recyclerView.getContext().getResources().getString(R.string.finish));
                    } else {
                        setEditing(false);
                        edit.setText(recyclerView.getContext().getResources().getString(R.string.edit));
                    }
                }
            });
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setEditing(false);
                    ChannelMoveHelper.removeFlyImage(recyclerView);
                    if (listener != null) {
                        listener.onCloseClicked();
                    }
                }
            });
        }
    }

    class MyChannelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_channel_my)
        TextView tvChannel;
        @BindView(R.id.img_edit)
        ImageView imgEdit;

        public MyChannelViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public MyChannelViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_my, parent, false));
        }

        public void bind(final RecyclerView.ViewHolder holder, int position) {
            tvChannel.setText(categories.get(position).getName());
            // Color and icon are reset first because a recycled holder may still carry a pinned
            // row's gray text or a visible icon.
            tvChannel.setTextColor(Color.BLACK);
            imgEdit.setVisibility(View.INVISIBLE);
            if (editing) {
                if (!categories.get(position).isPinned()) {
                    imgEdit.setVisibility(View.VISIBLE);
                }
            }
            if (categories.get(position).isPinned()) {
                tvChannel.setTextColor(Color.GRAY);
            }
            // Marks this icon for setEditing, which hides any img_edit without a true tag.
            imgEdit.setTag(true);

            // 长按开始拖拽
            tvChannel.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        // The adapter position is read at event time because the row may have
                        // moved since bind; pinned rows never start a drag, yet the long click is
                        // consumed either way.
                        int position = holder.getAdapterPosition();
                        if (!categories.get(position).isPinned()) {
                            listener.onDragStarted(holder);
                        }
                    }
                    return true;
                }
            });

            tvChannel.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Outside edit mode touches are left alone here, and only a long click can
                    // start a drag.
                    if (!editing) {
                        return false;
                    }
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            lastTouchTime = System.currentTimeMillis();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // A move more than 100 ms after the down starts a drag: down at 0 and
                            // a move at 150 ms drags, a move at 50 ms does not. Every later move
                            // event repeats this check.
                            if (System.currentTimeMillis() - lastTouchTime > 100 && listener != null) {
                                int position = holder.getAdapterPosition();
                                if (!categories.get(position).isPinned()) {
                                    listener.onDragStarted(holder);
                                }
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            lastTouchTime = 0;
                            break;
                    }
                    // Returning false keeps the click and long-click listeners working.
                    return false;
                }
            });

            imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Outside edit mode a tap on the icon does nothing.
                    if (editing) {
                        ChannelMoveHelper.onMoveToBottom(recyclerView, holder, categories, listener);
                    }
                }
            });

            // In edit mode a tap moves the entry to the other section. Otherwise the entry's
            // unique code, not its position, goes to onCategorySelected, and a listener must be
            // set.
            tvChannel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editing) {
                        ChannelMoveHelper.onMoveToBottom(recyclerView, holder, categories, listener);
                    } else {
                        listener.onCategorySelected(categories.get(holder.getAdapterPosition()).getUniqueCode());
                    }
                }
            });
        }
    }

    class OtherChannelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_channel_other)
        TextView tvChannel;
        @BindView(R.id.img_edit)
        ImageView imgEdit;

        public OtherChannelViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public OtherChannelViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_other, parent, false));
        }

        public void bind(final RecyclerView.ViewHolder holder, int position) {
            tvChannel.setText(categories.get(position).getName());
            tvChannel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any tap moves the entry, whether or not edit mode is on.
                    ChannelMoveHelper.onMoveToTop(recyclerView, holder, categories, listener);
                }
            });
        }
    }

    class OtherChannelHeaderViewHolder extends RecyclerView.ViewHolder {

        public OtherChannelHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public OtherChannelHeaderViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_other_channel_header, parent, false));
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View view) {
            super(view);
        }

        public EmptyViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false));
        }
    }
}
