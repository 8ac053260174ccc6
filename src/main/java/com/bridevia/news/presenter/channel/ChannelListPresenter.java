/*
 * Specializes CategoryPresenter for a VideoView, setting the inherited categoryId to 2 right after
 * the superclass constructor.
 */
package com.bridevia.news.presenter.channel;

import com.bridevia.news.view.channel.VideoView;
import com.bridevia.news.presenter.CategoryPresenter;

public class ChannelListPresenter extends CategoryPresenter<VideoView> {

    public ChannelListPresenter(VideoView delegate) {
        super(delegate);
        categoryId = 2;
    }

}
