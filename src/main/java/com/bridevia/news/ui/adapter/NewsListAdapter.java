/*
 * Feeds a RecyclerView with news and ad rows from a list of TabNewsEntry, picking the holder class
 * from each entry's source type and, on click, opening a detail screen or handing an ad to
 * AdTracker. Unlike ExposureNewsAdapter it records no exposure or click marks, binds source type 8
 * with SinglePicHolder, and subtracts a header count when resolving a clicked article.
 * onCreateViewHolder and onBindViewHolder share the same type codes, so each bound holder can be
 * cast to the class created for its type.
 */
package com.bridevia.news.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bridevia.news.ads.AdTracker;
import com.bridevia.news.ads.AppConfig;
import com.bridevia.news.model.ArticleBean;
import com.bridevia.news.model.TabNewsEntry;
import com.bridevia.news.ui.holder.BaseHolder;
import com.bridevia.news.ui.holder.LargeNewsPicHolder;
import com.bridevia.news.ui.holder.MulPicHolder;
import com.bridevia.news.ui.holder.NewsTextHolder;
import com.bridevia.news.ui.holder.SinglePicHolder;
import com.bridevia.news.ui.holder.ad.LargeAdPicHolder;
import com.bridevia.news.ui.holder.ad.MulPicAdHolder;
import com.bridevia.news.ui.holder.ad.SinglePicAdHolder;
import com.bridevia.news.ui.holder.ad.TextAdHolder;
import com.bridevia.news.util.ActivityLauncher;

import java.util.List;

/**
 * 新闻列表 Adapter
 */
public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<TabNewsEntry> entries;
    /**
     * Starts at construction time, so a news click within 1000 ms of building the adapter is
     * ignored as well.
     */
    private long lastClickTime = System.currentTimeMillis(); //上一次点击时间
    /**
     * Fixed at 1 and passed to every ad holder; no constructor sets it.
     */
    private int adStyle = 1;
    /**
     * Subtracted from the holder's adapter position in the click handler to index into entries.
     */
    private int headerCount;

    /**
     * @param headerCount 头部 Header 的数量，(用于点击条目的时候，防止当有 Header 时需要减去其个数)
     */
    public NewsListAdapter(Context context, List<TabNewsEntry> entries, int headerCount) {
        this.context = context;
        this.entries = entries;
        this.headerCount = headerCount;
    }

    @Override
    public int getItemCount() {
        return null == entries ? 0 : entries.size();
    }

    @Override
    public int getItemViewType(int position) {
        return entries.get(position).getSourceType();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // News types 1, 2, 3, 8 and 9 bind the article; ad types 4, 5, 6 and 10 bind the child ad
        // with adStyle and call AdTracker with false on each bind.
        switch (getItemViewType(position)) {
            case 1:
                NewsTextHolder newsTextHolder = (NewsTextHolder) holder;
                newsTextHolder.bind(context, position, entries.get(position).getArticle());
                break;
            case 2:
            case 8:
                SinglePicHolder singlePicHolder = (SinglePicHolder) holder;
                singlePicHolder.bind(context, position, entries.get(position).getArticle());
                break;
            case 3:
                MulPicHolder mulPicHolder = (MulPicHolder) holder;
                mulPicHolder.bind(context, position, entries.get(position).getArticle());
                break;
            case 4:
                TextAdHolder textAdHolder = (TextAdHolder) holder;
                textAdHolder.bindTextAd(context, position, entries.get(position).getChildAd(), adStyle);
                AdTracker.handleAd(context, entries.get(position).getChildAd(), false);
                break;
            case 5:
                SinglePicAdHolder singlePicAdHolder = (SinglePicAdHolder) holder;
                singlePicAdHolder.bindSinglePic(context, position, entries.get(position).getChildAd(), adStyle);
                AdTracker.handleAd(context, entries.get(position).getChildAd(), false);
                break;
            case 6:
                MulPicAdHolder mulPicAdHolder = (MulPicAdHolder) holder;
                mulPicAdHolder.bindMultiPic(context, position, entries.get(position).getChildAd(), adStyle);
                AdTracker.handleAd(context, entries.get(position).getChildAd(), false);
                break;
            case 9:
                LargeNewsPicHolder largeNewsPicHolder = (LargeNewsPicHolder) holder;
                largeNewsPicHolder.bind(context, position, entries.get(position).getArticle());
                break;
            case 10:
                LargeAdPicHolder largeAdPicHolder = (LargeAdPicHolder) holder;
                largeAdPicHolder.bindSinglePic(context, position, entries.get(position).getChildAd(), adStyle);
                AdTracker.handleAd(context, entries.get(position).getChildAd(), false);
                break;
        }

        // Reapplied on every bind so recycled rows show the current text size; holders that do not
        // extend BaseHolder are skipped.
        if (holder instanceof BaseHolder) {
            BaseHolder baseHolder = (BaseHolder) holder;
            AppConfig.getInstance().applyTextSize(baseHolder.title);
        }

        // Each bind replaces the previous listener; the source-type check reads the captured
        // bind-time position, while the article is read at the current adapter position minus
        // headerCount.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int adapterPosition = holder.getAdapterPosition();
                // RecyclerView returns NO_POSITION (-1) when the holder's row has been removed or
                // its layout is pending, and the click is then dropped.
                if (adapterPosition == RecyclerView.NO_POSITION) return;
                switch (entries.get(position).getSourceType()) {
                    case 2:
                    case 3:
                    case 1:
                    case 8:
                    case 9:
                        // With lastClickTime at 5000, a click at 5600 returns because 600 < 1000,
                        // and a click at 6200 passes and sets lastClickTime to 6200; ad clicks
                        // skip this check.
                        long currentTime = System.currentTimeMillis();
                        if (currentTime - lastClickTime < 1000) {
                            return;
                        }
                        lastClickTime = currentTime;
                        // With headerCount 1, adapter position 4 reads entries index 3;
                        // content_type 1 opens the news detail, 2 the video detail, and any other
                        // value opens nothing.
                        ArticleBean articleBean = entries.get(adapterPosition - headerCount).getArticle();
                        int contentType = articleBean.getContent_type();

                        if (contentType == 1) { //新闻
                            ActivityLauncher.openNewsDetail(context, articleBean);
                        } else if (contentType == 2) { //视频
                            ActivityLauncher.openVideoDetail(context, articleBean);
                        }
                        break;
                    case 6:
                    case 5:
                    case 4:
                    case 10:
                        // Each ad click calls AdTracker with true, with no time gate.
                        AdTracker.handleAd(context, entries.get(position).getChildAd(), true);
                        break;
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Types 2 and 8 share SinglePicHolder here; a code with no case returns a null holder.
        switch (viewType) {
            case 1:
                holder = new NewsTextHolder(parent);
                break;
            case 2:
            case 8:
                holder = new SinglePicHolder(parent);
                break;
            case 3:
                holder = new MulPicHolder(parent);
                break;
            case 4:
                holder = new TextAdHolder(parent);
                break;
            case 5:
                holder = new SinglePicAdHolder(parent);
                break;
            case 6:
                holder = new MulPicAdHolder(parent);
                break;
            case 9:
                holder = new LargeNewsPicHolder(parent);
                break;
            case 10:
                holder = new LargeAdPicHolder(parent);
                break;
        }
        return holder;
    }
}
