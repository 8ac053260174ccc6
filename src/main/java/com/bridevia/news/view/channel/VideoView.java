package com.bridevia.news.view.channel;

import com.bridevia.news.view.CategoryView;

/**
 * The video tab's channels.
 */
public interface VideoView extends CategoryView {
}
