/*
 * Shows the products that make up a bundled product as a two-column grid, loaded in pages by the
 * presenter for the product id and type passed to newInstance. Pull-to-refresh is disabled, so
 * loading starts from initData and continues through load-more. The presenter drives the view
 * through clearData, setupProductList, setupEmptyViewVisibility, setEnableLoadMoreData and
 * setNoMoreData, and getDataSize lets it read the current item count. Tapping an item opens that
 * product's detail page.
 */
package com.renraria.product.mvp.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renraria.base_component.mvp.fragment.BaseRefreshFragment;
import com.renraria.product.R;
import com.renraria.product.mvp.bean.SearchResultProductBean;
import com.renraria.product.mvp.presenter.ProductSuitDetailPartPresenter;

import app.ui.adapter.BaseViewHolder;
import app.util.ProductRouter;
import app.util.ScreenUtils;
import app.recycler.GridSpacingDecoration;
import product.adapter.SearchProductAdapter;
import product.view.ProductSearchListView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 组合商品Fragment(组成部分页面)
 */
public class ProductSuitDetailPartFragment extends BaseRefreshFragment<ProductSuitDetailPartPresenter> implements ProductSearchListView {

    public String productId;
    public int type;
    public TextView mTvNoData;
    public SearchProductAdapter mAdapter;

    /**
     * Both values go into the arguments bundle and are read back in onCreate.
     */
    public static ProductSuitDetailPartFragment newInstance(String productId, int type) {
        ProductSuitDetailPartFragment fragment = new ProductSuitDetailPartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRefreshContentResource() {
        return R.layout.fragment_part_product_suit_detail_product;
    }

    @Override
    public void initContentView(View rootView) {
        RecyclerView rv_product = rootView.findViewById(R.id.rv_product);
        mTvNoData = rootView.findViewById(R.id.tv_noData);
        setRefreshFooterColor(R.color.color_f6f7f8);
        setEnableRefresh(false);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(mActivity, 2);
        rv_product.setLayoutManager(mLayoutManager);
        // The spacing decoration is added only when none is present, so running this again on the
        // same view doesn't stack extra gaps.
        if (rv_product.getItemDecorationCount() == 0) {
            rv_product.addItemDecoration(new GridSpacingDecoration(2, ScreenUtils.dpToPxInt(10), false));
        }
        mAdapter = new SearchProductAdapter(this);
        rv_product.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        requestData(true);
    }

    @Override
    public void initAction() {
        mAdapter.setOnItemClickListener2((holder, position, item) -> onItemClick(holder, position, item));
    }

    /**
     * Items that are null are ignored. Otherwise the item's own id and type choose the detail page
     * to open.
     */
    public static void onItemClick(BaseViewHolder holder, int position, SearchResultProductBean item) {
        if (item != null) {
            ProductRouter.openProductDetail(item.getProductid(), item.getType());
        }
    }

    @Override
    public void onRefreshListener(RefreshLayout refreshLayout) {
        requestData(true);
    }

    @Override
    public void onLoadMoreListener(RefreshLayout refreshLayout) {
        requestData(false);
    }

    private void requestData(boolean isRefresh) {
        //下拉刷新中不能加载更多
        setEnableLoadMore(!isRefresh);
        getPresenter().productList(productId, isRefresh, type);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            productId = getArguments().getString("productId");
            type = getArguments().getInt("type");
        }
    }


    @Override
    public void setupProductList(List<SearchResultProductBean> mList) {
        mAdapter.addItems(mList);
        // The start index is computed after adding. For example, 20 rows after adding 10 gives an
        // inserted range that starts at 10.
        mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - mList.size(), mList.size());
    }

    @Override
    public void clearData() {
        mAdapter.clearItems();
        mAdapter.notifyDataSetChanged();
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
        // Reports how many items are loaded.
        return mAdapter.getItems().size();
    }
}
