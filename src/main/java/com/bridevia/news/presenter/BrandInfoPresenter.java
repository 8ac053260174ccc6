/*
 * Fetches brand details for an ad code and brand id, then hands them to a BrandShareView together
 * with the share type the caller passed in.
 */
package com.bridevia.news.presenter;

import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBack;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.view.BrandShareView;
import com.bridevia.news.model.BrandInfo;
import com.bridevia.news.model.enums.SHARE_TYPE;

public class BrandInfoPresenter extends BasePresenter<BrandShareView> {
    public BrandInfoPresenter(BrandShareView brandShareView) {
        super(brandShareView);
    }

    /**
     * share_type is final so the anonymous callback can capture it. It is never sent to the server
     * and comes back to the view unchanged.
     */
    public void loadBrandInfo(String adCode, String brandId, final SHARE_TYPE share_type) {
        NetRequest.getBrandInfo(adCode, brandId, new OnNetCallBack() {
            public void onBrandLoaded(BrandInfo brandInfo) {
                if (BrandInfoPresenter.this.getView() != null) {
                    BrandInfoPresenter.this.getView().showBrandInfo(brandInfo, share_type);
                }
            }

            // Errors and failures are ignored, so the view hears nothing when the request does not
            // succeed.
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(Object data) {
                onBrandLoaded((BrandInfo) data);
            }
        });
    }
}
