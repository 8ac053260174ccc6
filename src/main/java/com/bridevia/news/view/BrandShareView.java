/*
 * One callback delivers the loaded brand along with the share target it was requested for.
 */
package com.bridevia.news.view;

import com.bridevia.news.model.BrandInfo;
import com.bridevia.news.model.enums.SHARE_TYPE;

/**
 * What BrandInfoPresenter hands the vote page: the brand to share to the chosen target.
 */
public interface BrandShareView {

    void showBrandInfo(BrandInfo brandInfo, SHARE_TYPE type);
}
