/*
 * Shows a list of articles in a RecyclerView with a different row layout per article source type,
 * and routes two actions from each row: tapping the row opens a detail screen, tapping its delete
 * view reports the row to a listener. The view type returned by getItemViewType is the article's
 * source type, so onCreateViewHolder and onBindViewHolder must agree on the same set of codes (1,
 * 2, 3, 8, 9) and on which holder class each maps to. Removing the item is left to the listener,
 * since this adapter never changes its list.
 */
package com.bridevia.news.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridevia.news.R;
import com.bridevia.news.model.ArticleBean;
import com.bridevia.news.ui.holder.MyCollectionLargeImgHolder;
import com.bridevia.news.ui.holder.MyCollectionMulPicHolder;
import com.bridevia.news.ui.holder.MyCollectionSinglePicHolder;
import com.bridevia.news.ui.holder.MyCollectionTextHolder;
import com.bridevia.news.ui.holder.MyCollectionVideoHolder;
import com.bridevia.news.util.ActivityLauncher;

import java.util.List;

public class MyCollectionAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ArticleBean> articles;
    /**
     * Optional; while it is null, delete taps do nothing.
     */
    private OnItemDeleteListener listener;

    /**
     * Receives the row index captured when the row was bound, plus the article found at that index
     * when the tap happens.
     */
    public interface OnItemDeleteListener {
        void onItemDelete(int position, ArticleBean article);
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.listener = listener;
    }

    public MyCollectionAdapter(Context context, List<ArticleBean> articles) {
        this.context = context;
        this.articles = articles;
    }

    @Override
    public int getItemCount() {
        return articles == null ? 0 : articles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The source type doubles as the view type, so codes outside the five handled below fall
        // to the default branches of both switches.
        return articles.get(position).getSourceType();
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The type is read again from the article, and each case casts the holder to the class
        // onCreateViewHolder made for that same code, so the two switches must stay in step or the
        // cast fails with ClassCastException.
        int type = getItemViewType(position);
        switch (type) {
            case 1:
                MyCollectionTextHolder textHolder = (MyCollectionTextHolder) holder;
                textHolder.bindData(context, position, articles.get(position));
                // Row taps go through openArticle, which resolves the article from the holder's
                // adapter position at click time.
                textHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openArticle(holder);
                    }
                });
                // Delete taps pass the position captured when this row was bound, together with
                // the article now at that index in the list.
                textHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemDelete(position, articles.get(position));
                        }
                    }
                });
                break;
            // Single-picture layout, wired the same way as the text case but bound through bind
            // instead of bindData.
            case 2:
                MyCollectionSinglePicHolder singlePicHolder = (MyCollectionSinglePicHolder) holder;
                singlePicHolder.bind(context, position, articles.get(position));
                singlePicHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openArticle(holder);
                    }
                });
                singlePicHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemDelete(position, articles.get(position));
                        }
                    }
                });
                break;
            // Three-picture layout, same row and delete wiring.
            case 3:
                MyCollectionMulPicHolder multiPicholder = (MyCollectionMulPicHolder) holder;
                multiPicholder.bind(context, position, articles.get(position));
                multiPicholder.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openArticle(holder);
                    }
                });
                multiPicholder.tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemDelete(position, articles.get(position));
                        }
                    }
                });
                break;
            // Video layout, bound through bindData like the text case.
            case 8:
                MyCollectionVideoHolder videoHolder = (MyCollectionVideoHolder) holder;
                videoHolder.bindData(context, position, articles.get(position));
                videoHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openArticle(holder);
                    }
                });
                videoHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemDelete(position, articles.get(position));
                        }
                    }
                });
                break;
            // Large-image layout, same row and delete wiring.
            case 9:
                MyCollectionLargeImgHolder largeImgHolder = (MyCollectionLargeImgHolder) holder;
                largeImgHolder.bind(context, position, articles.get(position));
                largeImgHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openArticle(holder);
                    }
                });
                largeImgHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemDelete(position, articles.get(position));
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Picks the detail screen by content type: 1 opens the news detail, any other value the video
     * detail. Example: an article with source type 2 and content type 3 uses the single-picture
     * row but opens the video detail, because layout and destination come from different fields.
     */
    private void openArticle(final RecyclerView.ViewHolder holder) {
        // Looked up when the tap happens, so it reflects inserts or removals made after the row
        // was bound.
        int position = holder.getAdapterPosition();
        if (articles.get(position).getContent_type() == 1) {
            ActivityLauncher.openNewsDetail(context, articles.get(position));
        } else {
            ActivityLauncher.openVideoDetail(context, articles.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each code inflates its own layout with attachToRoot false, because RecyclerView attaches
        // the row itself; unknown codes return null.
        switch (viewType) {
            case 1:
                View textView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_text_my_collection, parent, false);
                return new MyCollectionTextHolder(textView);
            case 2:
                View singlePicView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_pic_1_my_collection, parent, false);
                return new MyCollectionSinglePicHolder(singlePicView);
            case 3:
                View multiPicView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_pic_3_my_collection, parent, false);
                return new MyCollectionMulPicHolder(multiPicView);
            case 8:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_videos_my_collection, parent, false);
                return new MyCollectionVideoHolder(view);
            case 9:
                View largeImgView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_large_img_my_collection, parent, false);
                return new MyCollectionLargeImgHolder(largeImgView);
            default:
                return null;
        }
    }
}
