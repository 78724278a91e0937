/*
 * Loads paged search results and keeps one search request, which getSearchRequest builds on first
 * use. Callers then hand that request to loadSearchResult, which runs the call on the IO scheduler
 * and reports on the main thread.
 */
package product.model;

import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.product.mvp.bean.SearchResultProductBean;
import com.renraria.product.mvp.bean.request.SearchResultProductReq;

import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import product.api.ProductApiManager;

public class SearchResultModel extends BasePresenter2 {
    public SearchResultProductReq searchRequest;

    // Created once and reused on later calls
    public SearchResultProductReq getSearchRequest(String keyword, String code, String codeName){
        // Only the first call's arguments are used. code is passed before keyword, the reverse of
        // this method's parameter order, and the leading 1 and 20 are fixed.
        if(searchRequest == null){
            searchRequest = new SearchResultProductReq(1, 20, code, keyword, codeName);
        }
        return searchRequest;
    }

    public void loadSearchResult(SearchResultProductReq request, PresenterObserver<PageListBean<SearchResultProductBean>> observer) {
        ProductApiManager.getInstance().getService().getSearchResultProductList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
