/*
 * Shows a bottom pop with a four-column grid of share targets, one cell per SHARE_TYPE constant in
 * declaration order, plus a cancel label. getLayoutId names the content layout, and initContent
 * receives its view and wires the grid and the cancel click. A tap on a cell reads the holder's
 * current adapter position, maps it back to the SHARE_TYPE at that index and hands it to the
 * callback set through setViewCallBack; with no callback set, the tap does nothing. The cancel
 * label toggles the pop.
 */
package com.bridevia.news.ui.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridevia.news.R;
import com.bridevia.news.base.widget.other.BaseCBottomPop;
import com.bridevia.news.listener.DataCallback;
import com.bridevia.news.model.enums.SHARE_TYPE;

public class SharePopLayout extends BaseCBottomPop {

    private RecyclerView recyclerView;

    private TextView cancelView;

    /**
     * Stays null until setViewCallBack is called; item taps check it before use.
     */
    private DataCallback<SHARE_TYPE> viewCallBack;


    public SharePopLayout(Context context) {
        super(context);
    }

    public SharePopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SharePopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initContent(View contentView) {

        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);
        // Four cells per row; the item count comes from the enum, so any further constants wrap
        // onto a new row.
        GridLayoutManager layoutManager = new GridLayoutManager(contentView.getContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new ShareAdapter());
        cancelAnimators();
        cancelView.setOnClickListener(this);
    }

    @Override
    protected boolean isMatchWidth() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_share_view;
    }

    @Override
    public void onClick(View v) {

        // Cancel is handled here and returns early; any other view id falls through to
        // BaseCBottomPop's click handling.
        if (v.getId() == R.id.tv_cancel) {
            toggle();
            return;
        }

        super.onClick(v);
    }

    private class ShareAdapter extends RecyclerView.Adapter<ViewHolder> {


        @Override
        public int getItemCount() {
            return SHARE_TYPE.values().length;
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, int position) {

            // The icon and the title are both picked by indexing SHARE_TYPE.values(), so the grid
            // order follows the enum's declaration order.
            switch (SHARE_TYPE.values()[position]) {

                case SHARE_QQ:
                    viewHolder.ivIcon.setImageResource(R.drawable.icon_share_to_qq);
                    break;
                case SHARE_WX:
                    viewHolder.ivIcon.setImageResource(R.drawable.icon_share_to_wx);
                    break;
                case SHARE_ZONE:
                    viewHolder.ivIcon.setImageResource(R.drawable.icon_share_qq_zone);
                    break;
                case SHARE_CICLE:
                    viewHolder.ivIcon.setImageResource(R.drawable.icon_share_to_wx_circle);
                    break;

            }

            viewHolder.tvName.setText(SHARE_TYPE.values()[position].getTitle());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read from the holder when the tap happens, not taken from the bind argument,
                    // then used again as an index into SHARE_TYPE.values().
                    int position = viewHolder.getAdapterPosition();
                    if (viewCallBack != null) {
                        viewCallBack.onData(SHARE_TYPE.values()[position]);
                    }

                }
            });
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new ViewHolder(parent);
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.iv_icon)
        public ImageView ivIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills tvName and ivIcon through
            // SharePopLayout$ViewHolder_ViewBinding; if either id is missing from the item layout,
            // it throws here.
            ButterKnife.bind(this, itemView);
        }

        public ViewHolder(ViewGroup parent) {
            // Inflates layout_share_view_item with attachToRoot false, because the RecyclerView
            // adds the item view itself.
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_share_view_item,
                    parent, false));
        }
    }


    /**
     * Replaces any earlier callback; passing null turns item taps into no-ops.
     */
    public void setViewCallBack(DataCallback callBack) {
        this.viewCallBack = callBack;
    }
}
