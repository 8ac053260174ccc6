/*
 * Article row with three images. After the shared text and divider binding from BaseNewsHolder, it
 * loads the first three image-list entries into its three image views.
 */
package com.bridevia.news.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bridevia.news.R;
import com.bridevia.news.model.ArticleBean;
import com.bridevia.news.util.image.ImageLoader;

public class MulPicHolder extends BaseNewsHolder {

    @BindView(R.id.iv_image1)
    public ImageView image1;
    @BindView(R.id.iv_image2)
    public ImageView image2;
    @BindView(R.id.iv_image3)
    public ImageView image3;

    public MulPicHolder(View itemView) {
        super(itemView);
    }

    /**
     * Inflates item_news_pic_3 and then runs the View constructor. ButterKnife.bind in BaseHolder
     * resolves the binding for the runtime class, so the three image fields are filled as well.
     */
    public MulPicHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_pic_3, parent, false));
    }

    @Override
    public void bind(Context context, int position, ArticleBean item, boolean forceShowLine) {
        super.bind(context, position, item, forceShowLine);

        // The image list must hold at least three entries. With fewer, get throws
        // IndexOutOfBoundsException after the text is already set.
        ImageLoader.loadNewsImage(context, item.getImage_list().get(0), image1);
        ImageLoader.loadNewsImage(context, item.getImage_list().get(1), image2);
        ImageLoader.loadNewsImage(context, item.getImage_list().get(2), image3);
    }

}
