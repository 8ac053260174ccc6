/*
 * Fetches the category list for categoryId and hands it to a CategoryView after CategoryManager
 * has removed duplicate codes. Subclasses hold categoryId, which is sent unchanged. OnNetCallBack2
 * has two hooks besides onSuccess, onSolveFirst and onSolveLast, and here each stamps a type on
 * every entry of the list it receives. Server failures and thrown errors both end in the same
 * showError, which takes no arguments.
 */
package com.bridevia.news.presenter;

import com.bridevia.news.ads.db.CategoryManager;
import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBack2;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.view.CategoryView;
import com.bridevia.news.model.CategoryEntry;

import java.util.List;

public abstract class CategoryPresenter<T extends CategoryView> extends BasePresenter<T> {

    /**
     * No value is assigned in this class, so it stays 0 until a subclass sets it.
     */
    protected int categoryId;

    public CategoryPresenter(T view) {
        super(view);
    }


    public void loadCategories() {
        NetRequest.getNewsMainCategory(categoryId, new OnNetCallBack2() {
            @Override
            public void onSolveLast(Object object) {
                // The object is cast unchecked to a list of CategoryEntry, as in the other hooks.
                setLastType((List<CategoryEntry>) object);
            }

            @Override
            public void onSuccess(Object object) {
                handleCategories((List<CategoryEntry>) object);
            }

            @Override
            public void onSolveFirst(Object object) {
                setFirstType((List<CategoryEntry>) object);
            }

            @Override
            public void onFail(int code, String msg) {
                if (getView() != null) {
                    getView().showError();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (getView() != null) {
                    getView().showError();
                }
            }
        });
    }


    /**
     * Sets type 2 on every entry of the list passed to onSolveFirst. A null or empty list is left
     * alone.
     */
    private void setFirstType(List<CategoryEntry> news) {
        if (news != null && news.size() > 0) {
            for (CategoryEntry tabNewsEntry : news) {
                tabNewsEntry.setType(2);
            }

        }
    }

    /**
     * Works like setFirstType but sets type 3, for the list passed to onSolveLast.
     */
    private void setLastType(List<CategoryEntry> news) {
        if (news != null && news.size() > 0) {
            for (CategoryEntry tabNewsEntry : news) {
                tabNewsEntry.setType(3);
            }
        }
    }

    /**
     * The view gets the deduplicated list, not the raw one. Nothing is shown once the view is
     * gone.
     */
    private void handleCategories(List<CategoryEntry> categories) {
        if (getView() != null) {
            getView().showCategories(CategoryManager.removeDuplicateCodes(categories));
        }
    }
}
