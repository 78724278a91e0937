/*
 * Shows a paged two-column grid of products tied to one product: either the suit it belongs to or
 * the components it includes, chosen by type. Route arguments are injected first. initData then
 * builds a request of 15 items per page and starts the first refresh. Each refresh or load-more
 * stamps the current page on that request and hands it to the presenter. Results come back through
 * setData, which appends them and advances the page. getDataSize, clearData and showNoData
 * complete the view interface the presenter works against.
 */
package com.renraria.product.mvp.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.activity.BaseRefreshActivity;
import com.renraria.product.R;
import com.renraria.product.mvp.bean.SearchResultProductBean;
import com.renraria.product.mvp.bean.request.ProductComponentListReq;
import com.renraria.product.mvp.presenter.ProductComponentListPresenter;

import app.util.ProductRouter;
import app.util.ScreenUtils;
import app.widget.decoration.GridItemDecoration;
import product.adapter.SearchProductAdapter;
import product.view.SearchResultView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * Package name：com.renraria.product.mvp.ui
 * 描述：所属套装，包含零件列表页
 */
@Route(path = "/product5/path_product_series")
public class ProductComponentListActivity extends BaseRefreshActivity<ProductComponentListPresenter> implements SearchResultView {
    /**
     * Filled from the "porduct_id" extra by the generated injector and passed unchanged into the
     * shared list request.
     */
    @Autowired(name = "porduct_id")
    public String productId;
    @Autowired(name = "type")
    public int type;//1 所属套装；其他 包含零件

    public RecyclerView rvList;
    public TextView tvNoData;
    public SearchProductAdapter adapter;

    public ProductComponentListReq req;
    /**
     * Next page to request: reset to 1 on refresh and incremented once per delivered batch. After
     * the first page arrives it holds 2, which the next load-more sends.
     */
    public int page = 1;

    @Override
    public int getRefreshContentResource() {
        return R.layout.activity_product_component_list;
    }

    @Override
    public void beforeInitView() {
        // Injects the route extras ahead of the base class setup, so productId and type are
        // already set when later setup steps read them.
        ARouter.getInstance().inject(this);
        super.beforeInitView();
    }

    @Override
    public void initContentView() {
        final int titleId;
        // Any type other than 1 falls to the included-components title, matching the request that
        // receives the same type value.
        if (type == 1) {
            titleId = R.string.belongsToSuit;
        } else {
            titleId = R.string.includedComponents;
        }
        setTitle(titleId);

        rvList = findViewById(R.id.rv_list);
        tvNoData = findViewById(R.id.tv_noData);
        setRefreshFooterColor(R.color.color_f6f7f8);
    }

    @Override
    public void initData() {
        // One request object is reused for every load. Only its page changes later, in
        // requestData.
        req = new ProductComponentListReq(productId, type);
        req.setSize(15);
        adapter = new SearchProductAdapter(this);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        rvList.addItemDecoration(new GridItemDecoration(2, ScreenUtils.dpToPxInt(10)));

        autoRefresh();
    }

    @Override
    public void onRefreshListener(RefreshLayout refreshLayout) {
        requestData(true);
    }

    @Override
    public void onLoadMoreListener(RefreshLayout refreshLayout) {
        requestData(false);
    }

    @Override
    public void setData(List<SearchResultProductBean> data) {
        // Advanced before the insert so the next load-more asks for the following page.
        page++;
        //开启上拉加载更多
        showNoData(false);
        // Re-enables load-more, which requestData switched off at the start of a refresh.
        setEnableLoadMore(true);
        adapter.addItems(data);
        // Items were appended, so the inserted range starts at the new count minus the batch size.
        // With 15 shown and 15 added, the count is 30 and the range starts at 15.
        adapter.notifyItemRangeInserted(adapter.getItemCount() - data.size(), data.size());
    }

    @Override
    public int getDataSize() {
        // Counts everything loaded since the last clearData.
        return adapter.getItems().size();
    }

    @Override
    public void clearData() {
        adapter.clearItems();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initAction() {
        adapter.setOnItemClickListener2((viewHolder, layoutPosition, itemData) -> {
            ProductRouter.openProductDetail(itemData.getProductid(), itemData.getType());
        });
    }

    @Override
    public void showNoData(boolean isShow) {
        if (isShow) {
            // Acts only when the no-data text is GONE, so repeated calls with the same flag leave
            // the views as they are.
            if (tvNoData.getVisibility() == View.GONE) {
                tvNoData.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
            }
        } else {
            if (rvList.getVisibility() == View.GONE) {
                rvList.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A refresh restarts at page 1 and disables load-more until setData turns it back on. A
     * load-more sends the page already advanced by the previous setData.
     */
    private void requestData(boolean refresh) {
        if (refresh) {
            page = 1;
            setEnableLoadMore(false);
        }
        req.setPage(page);
        getPresenter().getData(req);
    }
}
