/*
 * Shows product categories as a vertical tab list beside a ViewPager with one page per category,
 * plus a search bar. initData creates the tab adapter and requests the category list and the first
 * hot-search keyword. setData then fills both the tabs and the pager from the same list, so a
 * tab's index is also its page's index. Picking a tab marks it selected and jumps the pager to
 * that page without animation.
 */
package com.renraria.product.mvp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.base_component.widgets.loading.LoadingView;
import com.renraria.product.R;
import com.renraria.product.mvp.bean.HotSearchKeywordBean;
import com.renraria.product.mvp.bean.ProductCategoryBean;
import com.renraria.product.mvp.presenter.ProductCategoryPresenter;

import product.adapter.ProductCategoryPagerAdapter;
import product.adapter.SeriesTabAdapter;
import product.view.HotSearchCategoryView;

import java.util.List;

//产品分类
@Route(path = "/product2/path_product_category")
public class ProductCategoryActivity extends BaseMvpActivity<ProductCategoryPresenter> implements HotSearchCategoryView {

    public ImageView mIvBack;
    public TextView mTvSearch;
    public ViewPager mVpContent;
    public RecyclerView mRvSeries;
    public SeriesTabAdapter seriesTabRvAdapter;
    public LoadingView loadingView;
    public TextView mTvNoData;

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_category;
    }

    @Override
    public void initAction() {
        mIvBack.setOnClickListener(v -> onBackPressed());
        // initAction dereferences seriesTabRvAdapter, which only initData assigns, so initData has
        // to run before initAction.
        seriesTabRvAdapter.setOnItemClickListener2((holder, position, data) -> {
            seriesTabRvAdapter.setSelectedPosition(position);
            mVpContent.setCurrentItem(position, false);
        });
        mTvSearch.setOnClickListener(v -> ARouter.getInstance().build("/product4/path_product_search")
                .withTransition(R.anim.in_bottom_to_up, R.anim.hold)
                .navigation(ProductCategoryActivity.this));
    }

    @Override
    public void initData() {
        seriesTabRvAdapter = new SeriesTabAdapter(this);
        mRvSeries.setLayoutManager(new LinearLayoutManager(this));
        mRvSeries.setAdapter(seriesTabRvAdapter);

        getPresenter().getCategoryList();
        getPresenter().hotSearch();
    }

    @Override
    public void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvSearch = findViewById(R.id.tv_search);
        mRvSeries = findViewById(R.id.rv_series);
        mVpContent = findViewById(R.id.vp_content);
        loadingView = findViewById(R.id.loadingView);
        mTvNoData = findViewById(R.id.tv_noData);
    }

    @Override
    public void setData(List<ProductCategoryBean> data) {
        seriesTabRvAdapter.clearItems();
        seriesTabRvAdapter.addItems(data);
        seriesTabRvAdapter.notifyDataSetChanged();

        // A new pager adapter is built on each call from the same list as the tabs, replacing any
        // earlier pages.
        ProductCategoryPagerAdapter productCategoryPagerAdapter = new ProductCategoryPagerAdapter(getSupportFragmentManager(), data);
        mVpContent.setAdapter(productCategoryPagerAdapter);
    }

    @Override
    public void setupFirstHotSearch(HotSearchKeywordBean bean) {
        // The first hot-search keyword replaces the search bar's text.
        mTvSearch.setText(bean.getKeyword());
    }

    //判断无数据
    @Override
    public void showNoData(boolean isNoData) {
        // Hiding the loading view ends the first load either way; when nothing came back, the
        // no-data text takes the place of both the tabs and the pager.
        loadingView.hide();
        mRvSeries.setVisibility(isNoData ? View.GONE : View.VISIBLE);
        mVpContent.setVisibility(isNoData ? View.GONE : View.VISIBLE);
        mTvNoData.setVisibility(isNoData ? View.VISIBLE : View.GONE);
    }
}
