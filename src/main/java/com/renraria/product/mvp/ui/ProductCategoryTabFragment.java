/*
 * Shows one category page: newInstance stores the category id in the arguments, onCreate reads it
 * back, and initData creates the adapter and requests that category's list. setData hands the list
 * to the adapter and switches between the list and the no-data text, which also hides the loading
 * view that initView shows. Tapping a series opens the search result screen filtered by product
 * name, series and this category.
 */
package com.renraria.product.mvp.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.fragment.BaseMvpFragment;
import com.renraria.base_component.widgets.loading.LoadingView;
import com.renraria.product.R;
import com.renraria.product.mvp.bean.ProductCategoryTagPageItemBean;
import com.renraria.product.mvp.presenter.ProductCategoryTabPagePresenter;

import product.adapter.CategoryTabAdapter;
import product.view.ProductCategoryTagView;

import java.util.List;

public class ProductCategoryTabFragment extends BaseMvpFragment<ProductCategoryTabPagePresenter> implements ProductCategoryTagView {
    public String categoryId;
    public RecyclerView mRvList;
    public TextView tvNoData;
    public CategoryTabAdapter adapter;
    public LoadingView loadingView;

    /**
     * Passing the id through the arguments Bundle lets it survive the fragment being recreated by
     * the system.
     */
    public static ProductCategoryTabFragment newInstance(String categoryId) {
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        ProductCategoryTabFragment fragment = new ProductCategoryTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_series_tab;
    }

    @Override
    public void initView(View rootView) {
        mRvList = rootView.findViewById(R.id.rv_list);
        tvNoData = rootView.findViewById(R.id.tv_noData);
        loadingView = rootView.findViewById(R.id.loadingView);
        loadingView.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getString("categoryId");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // loadingView is only set once initView has run, hence the null check.
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    @Override
    public void initAction() {
        // initAction uses the adapter that initData creates, so initData has to run first; page
        // changes reported by the adapter scroll the list to that position.
        adapter.setOnPageChangeListener(position -> mRvList.smoothScrollToPosition(position));
        adapter.setOnSeriesClickListener((productName, series) -> {
            //搜索按系列点击;
            ARouter.getInstance()
                    .build("/product3/path_product_search_result")
                    .withString("product_name", productName)
                    .withString("series", series)
                    .withString("category_id", categoryId)
                    .navigation();
        });
    }

    @Override
    public void initData() {
        adapter = new CategoryTabAdapter(mActivity);
        mRvList.setAdapter(adapter);
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        getPresenter().getCategoryTabPageList(categoryId);
    }

    @Override
    public void setData(List<ProductCategoryTagPageItemBean> data) {
        adapter.setCategories(data);
        //判断无数据
        showNoData(adapter.getItemCount() == 0);
    }

    //判断无数据
    @Override
    public void showNoData(boolean isNoData) {
        loadingView.hide();
        mRvList.setVisibility(isNoData ? View.GONE : View.VISIBLE);
        tvNoData.setVisibility(isNoData ? View.VISIBLE : View.GONE);
    }
}
