/*
 * Shows a two-column grid of products that match a keyword, series or category, with
 * pull-to-refresh and load-more paging. The routing extras are injected first, then the layout is
 * bound, then the click handlers are wired, and then the first page is requested. The presenter
 * does the fetching and calls back through the SearchResultListView methods to append items, clear
 * the list, toggle the empty view and control load-more. Tapping the search box reopens the search
 * page with the current keyword, and tapping an item opens the product's detail page.
 */
package com.renraria.product.mvp.ui;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.activity.BaseRefreshActivity;
import com.renraria.product.R;
import com.renraria.product.mvp.bean.SearchResultProductBean;
import com.renraria.product.mvp.presenter.SearchResultProductPresenter;
import com.jakewharton.rxbinding3.view.RxView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.util.ProductRouter;
import app.util.ScreenUtils;
import app.recycler.GridSpacingDecoration;
import product.adapter.SearchProductAdapter;
import product.view.SearchResultListView;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/product3/path_product_search_result")
public class ProductSearchResultActivity extends BaseRefreshActivity<SearchResultProductPresenter> implements SearchResultListView {

    public ImageView mIvBack;
    public TextView mTvSearch;
    public TextView mTvNoData;

    /**
     * Filled from the Intent extras by the injector; mSearchKeyword, seriesId and categoryid are
     * the query sent to the presenter, and mSeriesName only affects the search box text.
     */
    @Autowired(name = "keyword")
    public String mSearchKeyword;

    @Autowired(name = "series")
    public String seriesId;

    @Autowired(name = "category_id")
    public String categoryid;

    @Autowired(name = "product_name")
    public String mSeriesName;

    public SearchProductAdapter mAdapter;

    @Override
    public void beforeInitView() {
        // Injection runs before the base setup, so the extra-backed fields are set before this
        // class's setup and request methods read them.
        ARouter.getInstance().inject(this);
        super.beforeInitView();
    }

    @Override
    public int getRefreshContentResource() {
        return R.layout.activity_product_search_result;
    }

    @Override
    public int getRefreshHeaderResource() {
        // The search header layout serves as the refresh header, so the back button and search box
        // found in initContentView may come from this layout rather than the content layout.
        return R.layout.layout_header_search;
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public void initContentView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvSearch = findViewById(R.id.tv_search_box);
        RecyclerView mRvSearch = findViewById(R.id.rv_search_product_result);
        mTvNoData = findViewById(R.id.tv_noData);

        setRefreshFooterColor(R.color.color_f6f7f8);

        // The series name wins when present: with product_name "Sofa" and keyword "chair" the box
        // shows "Sofa"; with product_name null or "" it shows "chair".
        if(!TextUtils.isEmpty(mSeriesName)){
            mTvSearch.setText(mSeriesName);
        }else{
            mTvSearch.setText(mSearchKeyword);
        }

        mRvSearch.setLayoutManager(new GridLayoutManager(mActivity,2));
        // The decoration is given the same column count as the layout manager, with a 10dp gap
        // converted to pixels.
        mRvSearch.addItemDecoration(new GridSpacingDecoration(2, ScreenUtils.dpToPxInt(10), false));
        mAdapter = new SearchProductAdapter(mActivity);

        mRvSearch.setAdapter(mAdapter);
    }

    @Override
    public void initAction() {
        // throttleFirst lets the first tap through and drops further taps for 500 ms, so a double
        // tap cannot finish twice; the subscription is handed to the presenter's addDisposable.
        getPresenter().addDisposable(RxView.clicks(mIvBack)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> finish()));

        getPresenter().addDisposable(RxView.clicks(mTvSearch)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> {
                    // Goes back to the search input page carrying the current keyword, sliding up
                    // from the bottom, then finishes this page so the old result list does not
                    // stay under the new search.
                    ARouter.getInstance().build("/product4/path_product_search")
                            .withString("keyword", mSearchKeyword)
                            .withTransition(R.anim.in_bottom_to_up, R.anim.hold)
                            .navigation(mActivity);
                    finish();
                }));

        mAdapter.setOnItemClickListener2((holder, position, data) -> {
            // Clicks whose item data is null are ignored rather than routed with no product id.
            if(null != data){
                ProductRouter.openProductDetail(data.getProductid(), data.getType());
            }
        });
    }

    @Override
    public void initData() {
        // The first load is treated as a refresh, so load-more stays disabled until the presenter
        // re-enables it.
        getSearchResultProductData(true);
    }

    @Override
    public void onRefreshListener(RefreshLayout refreshLayout) {
        getSearchResultProductData(true);
    }

    @Override
    public void onLoadMoreListener(RefreshLayout refreshLayout) {
        getSearchResultProductData(false);
    }

    private void getSearchResultProductData(boolean isRefresh){
        // A refresh turns load-more off while the first page loads, and setEnableLoadMoreData
        // turns it back on; a load-more request leaves it on.
        setEnableLoadMore(!isRefresh);
        getPresenter().searchResultProductList(mSearchKeyword, seriesId ,categoryid,isRefresh);
    }

    @Override
    public void setupSearchResultProductList(List<SearchResultProductBean> list) {
        mAdapter.addItems(list);
        // Assuming addItems appends, this notifies only the new tail: with 10 items already shown
        // and 5 added, the count is 15 and positions 10 to 14 are reported as inserted.
        mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - list.size(), list.size());
    }

    @Override
    public void setupEmptyViewVisibility(int visibility) {
        mTvNoData.setVisibility(visibility);
    }

    @Override
    public void setEnableLoadMoreData() {
        setEnableLoadMore(true);
    }

    @Override
    public void setNoMoreData() {
        finishLoadMoreWithNoMoreData();
    }

    @Override
    public int getDataSize() {
        // Reports how many items the adapter holds, which is zero after clearData.
        return mAdapter.getItems().size();
    }

    @Override
    public void clearData() {
        // Every position is gone after clearing, so a full data-set change is signalled instead of
        // a ranged removal.
        mAdapter.clearItems();
        mAdapter.notifyDataSetChanged();
    }
}
