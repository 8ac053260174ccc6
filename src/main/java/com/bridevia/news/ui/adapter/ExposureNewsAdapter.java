/*
 * Feeds a RecyclerView with mixed news and ad rows from a list of TabNewsEntry, choosing a holder
 * class from each entry's source type and recording exposure and click marks. onCreateViewHolder
 * and onBindViewHolder use the same source-type codes, so a holder built for a type is cast back
 * to that class when the row is bound. Binding an ad row calls AdTracker with false, while binding
 * a news row marks exposure at most once per entry through a flag stored on the entry itself. A
 * click listener set on each bind does one of two things: it opens the article's news or video
 * detail screen and marks the first click per entry, or it passes the ad to AdTracker with true.
 */
package com.bridevia.news.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bridevia.news.ads.AdTracker;
import com.bridevia.news.ads.AppConfig;
import com.bridevia.news.api.MarkDot;
import com.bridevia.news.model.ArticleBean;
import com.bridevia.news.model.TabNewsEntry;
import com.bridevia.news.ui.holder.BaseHolder;
import com.bridevia.news.ui.holder.LargeNewsPicHolder;
import com.bridevia.news.ui.holder.MulPicHolder;
import com.bridevia.news.ui.holder.NewsTextHolder;
import com.bridevia.news.ui.holder.SinglePicHolder;
import com.bridevia.news.ui.holder.VideoHolder;
import com.bridevia.news.ui.holder.ad.LargeAdPicHolder;
import com.bridevia.news.ui.holder.ad.MulPicAdHolder;
import com.bridevia.news.ui.holder.ad.SinglePicAdHolder;
import com.bridevia.news.ui.holder.ad.TextAdHolder;
import com.bridevia.news.util.ActivityLauncher;
import com.bridevia.news.util.CommonUtils;

import java.util.List;

/**
 * 新闻列表—包含曝光打点 Adapter
 */
public class ExposureNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Handed to every holder bind, to AdTracker and to ActivityLauncher.
     */
    private Context context;
    /**
     * Held by reference, so later changes by the caller show up after a RecyclerView notify call;
     * a null list yields zero rows.
     */
    private List<TabNewsEntry> entries;
    /**
     * Forwarded unchanged to each of the four ad holder bind calls; news rows do not use it.
     */
    private int adStyle; //广告的样式
    /**
     * Starts at construction time, so the first click is judged against when the adapter was
     * built; it is updated only inside the fast-click branch of the click handler.
     */
    private long lastClickTime = System.currentTimeMillis(); //上一次点击时间
    /**
     * Sent with each exposure and click mark and stored on the article before a detail screen
     * opens; stays null when the three-argument constructor is used.
     */
    private String catName; //详情打点所需参数

    public ExposureNewsAdapter(Context context, List<TabNewsEntry> entries, int adStyle) {
        this.context = context;
        this.entries = entries;
        this.adStyle = adStyle;
    }

    public ExposureNewsAdapter(Context context, List<TabNewsEntry> entries, int adStyle, String catName) {
        this(context, entries, adStyle);
        this.catName = catName;
    }

    @Override
    public int getItemCount() {
        return entries == null ? 0 : entries.size();
    }

    /**
     * The entry's source type doubles as the view type, so RecyclerView reuses a holder only among
     * rows of the same source type.
     */
    @Override
    public int getItemViewType(int position) {
        return entries.get(position).getSourceType();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Types 1, 2, 3, 8 and 9 bind the entry's ArticleBean; types 4, 5, 6 and 10 bind the
        // entry's child ad with adStyle and call AdTracker with false on every bind, including
        // rebinds after scrolling.
        switch (getItemViewType(position)) {
            case 1:
                NewsTextHolder newsTextHolder = (NewsTextHolder) holder;
                newsTextHolder.bind(context, position, entries.get(position).getArticle());
                break;
            case 2:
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
            case 8:
                VideoHolder videoHolder = (VideoHolder) holder;
                videoHolder.bindArticle(context, position, entries.get(position).getArticle());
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

        // Reapplied on every bind so recycled rows pick up the current text size from AppConfig;
        // holders that do not extend BaseHolder are skipped.
        if (holder instanceof BaseHolder) {
            BaseHolder baseHolder = (BaseHolder) holder;
            AppConfig.getInstance().applyTextSize(baseHolder.title);
        }

        switch (entries.get(position).getSourceType()) {
            case 2:
            case 3:
            case 1:
            case 8:
            case 9:
                // The flag lives on the entry, so the exposure mark fires once per entry however
                // often the row is rebound; scrolling a row off and back on binds it twice but
                // marks it once.
                if (!entries.get(position).isExposureMarked()) {
                    //新闻曝光打点，type=2
                    MarkDot.markNewsItemDot(entries.get(position).getArticle(), catName, 2);
                    entries.get(position).setExposureMarked(true);
                }
                break;
        }

        // Each bind replaces the holder's previous listener, so a recycled holder never keeps the
        // listener of its old row; the type check uses the captured bind-time position, while the
        // article lookups use the holder's current adapter position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception raised inside the click is caught and printed, so it never escapes
                // onClick.
                try {
                    int adapterPosition = holder.getAdapterPosition();
                    switch (entries.get(position).getSourceType()) {
                        case 2:
                        case 3:
                        case 1:
                        case 8:
                        case 9:

                            // lastClickTime goes to CommonUtils.isFastClick and is reset only when
                            // this branch runs; content_type 1 opens the news detail, 2 the video
                            // detail, and any other value opens nothing but still resets the time.
                            if (CommonUtils.isFastClick(lastClickTime)) {
                                ArticleBean articleBean = entries.get(adapterPosition).getArticle();
                                articleBean.setPassCatName(catName);
                                //跳转新闻详情页
                                if (articleBean.getContent_type() == 1) { //新闻
                                    ActivityLauncher.openNewsDetail(context, articleBean);
                                } else if (articleBean.getContent_type() == 2) { //视频
                                    ActivityLauncher.openVideoDetail(context, articleBean);
                                }
                                lastClickTime = System.currentTimeMillis();
                            }
                            // Checked outside the fast-click branch, so the first click on an
                            // entry is marked even when no detail screen was opened.
                            if (!entries.get(adapterPosition).isClickMarked()) {
                                //新闻点击打点 type=1
                                MarkDot.markNewsItemDot(entries.get(position).getArticle(), catName, 1);
                                entries.get(adapterPosition).setClickMarked(true);
                            }
                            break;
                        // Ad rows are not gated by lastClickTime: every click calls AdTracker with
                        // true, against the false used on bind.
                        case 6:
                        case 5:
                        case 4:
                        case 10:
                            //广告打点和点击打开
                            AdTracker.handleAd(context, entries.get(position).getChildAd(), true);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Uses the same codes as onBindViewHolder: type 8 builds a VideoHolder, 9 and 10 the
        // large-picture holders, and a code without a case leaves holder null.
        switch (viewType) {
            case 1:
                holder = new NewsTextHolder(parent);
                break;
            case 2:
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
            case 8:
                holder = new VideoHolder(parent);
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
