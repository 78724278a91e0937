/*
 * Drives the product home screen. It asks the view to build its banner and product areas, then
 * fills them from two model loads. bannerPalace turns one response into a grid block and a banner
 * carousel, and shows or hides each one separately. setupNormalGridEntrance builds the grid rows
 * as plain views sized from the screen width. productList feeds paged products into the view and
 * picks the refresh, load-more and empty state to end with, using the page number the response
 * reports.
 */
package com.renraria.product.mvp.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.product.mvp.bean.BannerBean;
import com.renraria.product.mvp.bean.BannerPalaceBean;
import com.renraria.product.mvp.bean.MallGridBean;
import com.renraria.product.mvp.bean.MallGridItemBean;
import com.renraria.product.mvp.bean.SearchResultProductBean;
import com.renraria.product.mvp.bean.request.ProductBannerPalaceReq;
import com.renraria.product.mvp.bean.request.ProductHomeListReq;

import app.net.observer.PresenterObserver;
import app.image.ImageLoader3;
import app.util.ScreenUtils;
import app.core.base.util.toast.ToastUtils;
import product.view.SearchHomeView;
import product.model.ProductHomeModel;
import product.filter.MallGridClickListener;

import java.util.ArrayList;
import java.util.List;

public class ProductPresenter extends BasePresenter<SearchHomeView, ProductHomeModel> {


    /**
     * Only forwards to the view, setting up the banner area first and then the product area; the
     * presenter keeps no state from this call.
     */
    public void initView() {
        getView().initBannerView();
        getView().initProductView();
    }


    public void bannerPalace(ProductBannerPalaceReq req) {
        getModel().loadBannerPalace(req, new PresenterObserver<BannerPalaceBean>(this) {

            @Override
            public void onSuccess(BaseBean<BannerPalaceBean> baseBean) {
                // With no data, neither block's visibility is touched, so both keep the state they
                // had.
                if (baseBean.getData() != null) {
                    //商城内容宫格
                    List<MallGridBean> items = baseBean.getData().getGrids();
                    // An empty or missing grid list hides the grid block; any old rows stay in the
                    // layout but are not shown.
                    if (items != null && items.size() > 0) {
                        getView().setGridsIsVisible(View.VISIBLE);
                        setupNormalGridEntrance(getView(), items);
                    } else {
                        getView().setGridsIsVisible(View.GONE);
                    }
                    //商城轮播图
                    List<BannerBean> bannerBeans = baseBean.getData().getBanners();

                    // Built in the same order as bannerBeans, so image i belongs to banner i; the
                    // view receives the beans before the URL list.
                    List<String> bannerImages = new ArrayList<>();
                    if (bannerBeans != null && bannerBeans.size() > 0) {

                        getView().setBannerIsVisible(View.VISIBLE);

                        getView().setupBannerData(bannerBeans);

                        for (int i = 0; i < bannerBeans.size(); i++) {
                            bannerImages.add(bannerBeans.get(i).getPic());
                        }

                        getView().setupBannerImagesData(bannerImages);
                    } else {
                        getView().setBannerIsVisible(View.GONE);
                    }
                }

            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                ToastUtils.show(errorMsg);
            }
        });
    }


    /**
     * Each MallGridBean becomes one horizontal row, and each of its items becomes one image. An
     * image's width is its percent of the screen width, and its height keeps the item's own
     * width-to-height ratio.
     */
    private void setupNormalGridEntrance(SearchHomeView view, List<MallGridBean> mallGridList) {
        LinearLayout gridParentView = view.getNormalGridParentView();

        // Cleared before the empty check, so a repeated call replaces the old rows and an empty
        // list still leaves the parent empty.
        gridParentView.removeAllViews();

        if (mallGridList == null || mallGridList.size() <= 0) {
            return;
        }

        int screenWidth = ScreenUtils.getScreenWidth();
        for (int i = 0; i < mallGridList.size(); i++) {
            LinearLayout itemLineGrid = null;

            MallGridBean grid = mallGridList.get(i);

            List<MallGridItemBean> mallGridItemBeans = grid.getGridList();
            // A grid with no item list counts as zero items and adds no row, because itemLineGrid
            // then stays null.
            int itemCount = mallGridItemBeans != null ? mallGridItemBeans.size() : 0;
            for (int j = 0; j < itemCount; j++) {
                MallGridItemBean item = mallGridItemBeans.get(j);

                // Example: screen width 1080 and percent 25 give width 270; an item of width 400
                // and height 300 then gives 300 * 270 / 400 = 202.5, cut to 202.
                float width = screenWidth * item.getPercent() / 100.0f;
                float height = item.getHight() * width / item.getWidth();
                int heightInt = (int) height;

                // The row is created at the first item and takes that item's height, so later
                // items in the same row are laid out inside that height.
                if (j == 0) {
                    itemLineGrid = new LinearLayout(gridParentView.getContext());
                    itemLineGrid.setOrientation(LinearLayout.HORIZONTAL);
                    itemLineGrid.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            heightInt
                    ));
                }

                ImageView iv = new ImageView(gridParentView.getContext());

                // FIT_XY stretches the picture to the computed box, which already follows the
                // item's ratio.
                iv.setScaleType(ImageView.ScaleType.FIT_XY);

                iv.setLayoutParams(new LinearLayout.LayoutParams(
                        (int) width,
                        heightInt));

                ImageLoader3.getInstance().showImage(gridParentView.getContext(), item.getPicture(), iv);
                itemLineGrid.addView(iv);

                // A new listener is made for each image, and bindItem receives that image view and
                // the item it shows.
                MallGridClickListener mallGridClickListener = new MallGridClickListener();
                mallGridClickListener.bindItem(iv, item);
            }

            if (itemLineGrid != null) {
                gridParentView.addView(itemLineGrid);
            }
        }
    }

    public void productList(ProductHomeListReq req) {
        getModel().loadHomeProducts(req, new PresenterObserver<PageListBean<SearchResultProductBean>>(this) {
            @Override
            public void onSuccess(BaseBean<PageListBean<SearchResultProductBean>> baseBean) {
                PageListBean<SearchResultProductBean> pageListBean = baseBean.getData();

                if (pageListBean != null) {

                    // Page 1 replaces the list, so the old items are removed before the emptiness
                    // check below reads getDataSize.
                    if (pageListBean.getPage() == 1) {
                        getView().clearData();
                    }

                    // Example: an empty page 1 is cleared first, leaving size 0, so the spinners
                    // finish and the no-data view shows. An empty page 3 with 40 items already
                    // shown only marks that no more data will come.
                    if (pageListBean.getList() == null || pageListBean.getList().size() <= 0) {
                        if (getView().getDataSize() > 0) {

                            getView().finishLoadMoreWithNoMoreData();

                        } else {

                            getView().finishRefreshAndLoadMore();

                            getView().showNoData(true);
                        }
                    } else {

                        getView().finishRefreshAndLoadMore();

                        getView().showNoData(false);

                        getView().setupProductList(pageListBean.getList());

                    }

                } else {
                    // A null page body ends the refresh and load-more states but leaves the list
                    // and the no-data view untouched.
                    getView().finishRefreshAndLoadMore();
                }
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                // Failure ends both the refresh and load-more states and keeps the items already
                // shown.
                getView().finishRefreshAndLoadMore();
                ToastUtils.show(errorMsg);
            }
        });
    }

}
