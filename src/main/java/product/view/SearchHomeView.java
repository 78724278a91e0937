/*
 * Backs a search home page with banners, grids and a paged product list. Banner data and banner
 * image strings arrive through separate calls, and getDataSize reports the list's size.
 */
package product.view;

import android.widget.LinearLayout;

import com.renraria.product.mvp.bean.BannerBean;
import com.renraria.product.mvp.bean.SearchResultProductBean;

import app.mvp.base.BaseView;

import java.util.List;

public interface SearchHomeView extends BaseView {
    void showNoData(boolean isNoData);

    void initBannerView();

    void setupBannerData(List<BannerBean> data);

    void setupBannerImagesData(List<String> images);

    void setupProductList(List<SearchResultProductBean> productBeanList);

    int getDataSize();
    void clearData();
    void finishRefreshAndLoadMore();
    void finishLoadMoreWithNoMoreData();

    void initProductView();
    /**
     * Unlike the other methods, this one returns a layout from the screen itself rather than
     * passing data into it.
     */
    LinearLayout getNormalGridParentView();
    void setGridsIsVisible(int visibility);
    void setBannerIsVisible(int visibility);
}
