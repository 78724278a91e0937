/*
 * Shows one channel tab of the product home. The tab holds a carousel banner, a sub-category grid
 * that the presenter fills, and a paged two-column product grid with sort and filter controls. The
 * channel id given to newInstance travels through the fragment arguments and goes into every
 * banner and product request. A refresh reloads the banner and restarts the list at page one. The
 * sort buttons and filter popup rewrite the one shared request and trigger such a refresh. Banner
 * auto-play depends on two flags: the fragment being resumed and the banner not being scrolled out
 * of the app bar.
 */
package com.renraria.product.mvp.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.fragment.BaseRefreshFragment;
import com.renraria.base_component.widgets.banner.CustomBanner;
import com.renraria.product.R;
import com.renraria.product.mvp.bean.BannerBean;
import com.renraria.product.mvp.bean.FilterTransferBean;
import com.renraria.product.mvp.bean.SearchResultProductBean;
import com.renraria.product.mvp.bean.request.ProductBannerPalaceReq;
import com.renraria.product.mvp.bean.request.ProductHomeListReq;
import com.renraria.product.mvp.presenter.ProductPresenter;
import com.google.android.material.appbar.AppBarLayout;

import app.ui.adapter.BaseViewHolder;
import app.util.ProductRouter;
import app.util.ScreenUtils;
import app.recycler.GridSpacingDecoration;
import product.adapter.SearchProductAdapter;
import product.view.SearchHomeView;
import product.filter.FilterPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * Package name：com.renraria.product.mvp.ui
 * 描述：首页商品列表
 */
public class ProductFragment extends BaseRefreshFragment<ProductPresenter> implements SearchHomeView, View.OnClickListener {

    /**
     * Set only from the "channelid" argument in onCreate. It stays null if the fragment was
     * created without arguments.
     */
    public String channelid;

    //区分哪个tab
    public static ProductFragment newInstance(String channelid) {
        // The channel id goes through the argument bundle, so onCreate can read it back into
        // channelid.
        ProductFragment productFragment = new ProductFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelid", channelid);
        productFragment.setArguments(bundle);
        return productFragment;
    }

    //Banner
    public CustomBanner mBanner;
    /**
     * Indexed by banner position in OnBannerClick, so its order must match the image list passed
     * to setupBannerImagesData.
     */
    public List<BannerBean> mBannerList;

    //二级分类 GridLayout
    public LinearLayout mLlBmGrid;

    //商品列表
    public RecyclerView mRvProduct;
    public SearchProductAdapter mAdapter;

    public AppBarLayout mAppBarLayout;

    /**
     * Next page to request. Refresh resets it to 1, and each delivered batch increments it.
     */
    public int page = 1;

    /**
     * Shared by paging, sorting and filtering. Only the fields each action sets change, so the
     * sort type survives a filter change and the filters survive a sort toggle.
     */
    public ProductHomeListReq req;

    public TextView mTvNoData;//无数据
    public int bannerHeight;//Banner高度

    public FilterPopup filterPopupWindow;
    public TextView mTvReleaseTime;
    public FrameLayout mFLReleaseTime, mFLFilter;
    public TextView mTvHot;
    public View mViewLine;

    /**
     * True between onFragmentResume and onFragmentPause. The banner may only auto-play while it is
     * set.
     */
    public boolean isResume;
    /**
     * True while the app bar has scrolled further than the banner height. In that state
     * setBannerIsMove stops the banner whatever it is asked.
     */
    public boolean isBannerNeedCarousel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            channelid = getArguments().getString("channelid");
        }
    }

    @Override
    public void initBannerView() {
        // Applies the banner's indicator gravity value 7 as the banner widget defines it.
        mBanner.setIndicatorGravity(7);
    }

    //商品列表Item点击事件
    public static void onItemCLick(BaseViewHolder viewHolder, int layoutPosition, SearchResultProductBean itemData) {
        ProductRouter.openProductDetail(itemData.getProductid(), itemData.getType());
    }

    @Override
    public void setupProductList(List<SearchResultProductBean> data) {
        //开启上拉加载更多
        page++;
        setEnableLoadMore(true);
        mAdapter.addItems(data);
        // The inserted range starts at the new count minus the batch. With 10 shown and 10 added,
        // the count is 20 and insertion starts at 10.
        mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - data.size(), data.size());
    }

    @Override
    public int getRefreshContentResource() {
        return R.layout.fragment_product;
    }


    @Override
    public void initContentView(View view) {
        //轮播图
        mBanner = view.findViewById(R.id.banner_top);
        //二级分类
        mLlBmGrid = view.findViewById(R.id.ll_bmGrid);
        //商品列表
        mRvProduct = view.findViewById(R.id.rv_product);

        mAppBarLayout = view.findViewById(R.id.appBarLayout);

        mTvNoData = view.findViewById(R.id.tv_noData);
        mTvHot = view.findViewById(R.id.tv_hot);
        mFLReleaseTime = view.findViewById(R.id.fl_release_time);
        mFLFilter = view.findViewById(R.id.fl_filter);
        mTvReleaseTime = view.findViewById(R.id.tv_release_time);
        mViewLine = view.findViewById(R.id.view_line);

        setRefreshFooterColor(R.color.color_f6f7f8);
    }

    @Override
    public void initData() {
        req = new ProductHomeListReq();
        req.setSize(10);
        // Computed once per initData from the screen width. scrollDeal compares scroll offsets
        // against it.
        bannerHeight = getBannerHeight();
        //初始化列表
        getPresenter().initView();
        // Sort type starts at the request default and the popular button is shown selected,
        // without clearing any filters.
        autoRefresh();
        //设置 普通筛选为选中状态
        setSelectedType(1);
    }

    @Override
    public void initAction() {
        // verticalOffset is zero when the bar is fully expanded and grows negative as it
        // collapses.
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, verticalOffset) -> {
            scrollDeal(verticalOffset);
        });

        //跳转第三方Url
        mBanner.setOnBannerListener(this::OnBannerClick);

        mAdapter.setOnItemClickListener2(ProductFragment::onItemCLick);

        mTvHot.setOnClickListener(this);
        mFLReleaseTime.setOnClickListener(this);
        mFLFilter.setOnClickListener(this);
    }

    @Override
    public void initProductView() {
        mRvProduct.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // Adds the spacing decoration only once, so calling initProductView again does not stack
        // extra gaps.
        if (mRvProduct.getItemDecorationCount() == 0)
            mRvProduct.addItemDecoration(new GridSpacingDecoration(2, ScreenUtils.dpToPxInt(10), false));
        mAdapter = new SearchProductAdapter(this);
        mRvProduct.setAdapter(mAdapter);
    }

    @Override
    public void onLoadMoreListener(RefreshLayout refreshLayout) {
        requestProductData(false);
    }

    @Override
    public void onRefreshListener(RefreshLayout refreshLayout) {
        // A pull-to-refresh reloads the banner for this channel as well as restarting the product
        // list.
        getPresenter().bannerPalace(new ProductBannerPalaceReq(channelid));
        requestProductData(true);
    }


    @Override
    public void setupBannerImagesData(List<String> data) {
        mBanner.setImages(data)
                .setDelayTime(3 * 1000)
                .start();
        // Asks for motion, but setBannerIsMove lets it play only if the fragment is resumed and
        // the banner is not scrolled away.
        setBannerIsMove(true);
    }

    @Override
    public void setupBannerData(List<BannerBean> data) {
        mBannerList = data;
    }

    @Override
    public void setGridsIsVisible(int visible) {
        mLlBmGrid.setVisibility(visible);
        mViewLine.setVisibility(visible);
    }

    @Override
    public void setBannerIsVisible(int visible) {
        mBanner.setVisibility(visible);
    }

    @Override
    public LinearLayout getNormalGridParentView() {
        // Container the presenter fills with the sub-category grid.
        return mLlBmGrid;
    }

    @Override
    public void showNoData(boolean isShow) {
        mTvNoData.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearData() {
        mAdapter.clearItems();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getDataSize() {
        // Counts items in the adapter, i.e. everything loaded since the last clear.
        return mAdapter.getItemCount();
    }

    private void requestProductData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            // Load-more stays off until setupProductList delivers the first page.
            setEnableLoadMore(false);
        }
        req.setPage(page);
        req.setChannelid(channelid);
        getPresenter().productList(req);
    }

    @Override
    public void onClick(View view) {
        final int viewId = view.getId();
        // Selecting popular sets sort type 0, clears category, out-of-print and year filters, and
        // resets the time arrow. Tapping it while already selected does nothing.
        if (viewId == R.id.tv_hot) {//普通筛选
            if (!mTvHot.isSelected()) {
                setSelectedType(1);
                //恢复原始的箭头方向
                mTvReleaseTime.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down), null);
                resetFilterRequestData(0, true);
            }
        } else if (viewId == R.id.fl_release_time) {//时间筛选条件
            if (!mTvReleaseTime.isSelected()) {
                // The first tap on release time sets sort type 1 with the down arrow and clears
                // the filters, just as popular does.
                setSelectedType(2);
                //恢复原始的箭头方向
                mTvReleaseTime.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down), null);
                resetFilterRequestData(1, true);
            } else {
                // Later taps flip between 1 and 2 and keep the filters. From 1 the arrow turns up
                // and type becomes 2; from 2 it turns down and type returns to 1. Any other sort
                // type leaves both untouched.
                if (req.getSorttype() == 1) {
                    //正序
                    mTvReleaseTime.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_up), null);
                    resetFilterRequestData(2, false);
                } else if (req.getSorttype() == 2) {
                    //倒序
                    mTvReleaseTime.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down), null);
                    resetFilterRequestData(1, false);
                }
            }
        } else if (viewId == R.id.fl_filter) {//过滤器
            filter();
        }
    }

    private void filter() {
        // A new popup is built on every tap and pre-filled from the current request, so it opens
        // showing the filters already applied.
        filterPopupWindow = FilterPopup.newInstance(channelid);
        FilterTransferBean filterTransferBean = new FilterTransferBean();
        filterTransferBean.setCategoryValue(req.getCategoryvalue());
        filterTransferBean.setOutofprintValue(req.getOutofprint());
        filterTransferBean.setReleaseYearValue(req.getYear());
        filterPopupWindow.setFilter(filterTransferBean);
        filterPopupWindow.show(mActivity);
        // On confirm the chosen values are copied into the shared request and the list restarts at
        // page 1. The current sort type is kept.
        filterPopupWindow.setListener(it -> {
            req.setCategoryvalue(it.getCategoryValue());
            req.setOutofprint(it.getOutofprintValue());
            req.setYear(it.getReleaseYearValue());
            requestProductData(true);
        });
    }

    private void setSelectedType(int checkedId) {
        // 1 selects popular and 2 selects release time. Any other value would deselect both.
        mTvHot.setSelected(checkedId == 1);
        mTvReleaseTime.setSelected(checkedId == 2);
    }

    private void resetFilterRequestData(int sortType, boolean isClearPriceList) {
        req.setSorttype(sortType);
        // Only a switch between sort modes clears the filters. Toggling the time direction passes
        // false and keeps them.
        if (isClearPriceList) {
            req.setCategoryvalue(null);
            req.setOutofprint(null);
            req.setYear(null);
        }
        requestProductData(true);
    }

    //计算Banner的高度,按宽高比为135:375
    private int getBannerHeight() {
        int screenWidth = ScreenUtils.getScreenWidth();
        // Multiplies before dividing so integer division keeps precision. A 1080 px wide screen
        // gives 145800 / 375 = 388 px, with the fraction truncated.
        return 135 * screenWidth / 375;
    }

    private void OnBannerClick(int position) {
        BannerBean bannerBean = mBannerList.get(position);
        int type = bannerBean.getType();
        String link = bannerBean.getLink();
        // Only type 1 opens the in-app web page with the banner link. Other types do nothing on
        // click.
        if (type == 1) {
            ARouter.getInstance().build("/base1/path_web").withString("url", link).navigation();
        }
    }

    private void scrollDeal(int verticalOffset) {
        // Uses the absolute offset because collapse offsets are negative. With bannerHeight 388,
        // an offset of -400 gives true and the banner stops; -300 gives false.
        isBannerNeedCarousel = Math.abs(verticalOffset) > bannerHeight;
        setBannerIsMove(!isBannerNeedCarousel);
    }

    private void setBannerIsMove(boolean isMove) {
        // Plays only if all three hold: motion was requested, the banner is still on screen, and
        // the fragment is resumed.
        boolean isContinueMove = isMove && !isBannerNeedCarousel && isResume;
        mBanner.setBannerStatus(isContinueMove);
    }

    @Override
    public void onFragmentResume() {
        isResume = true;
        setBannerIsMove(true);
    }

    @Override
    public void onFragmentPause() {
        isResume = false;
        setBannerIsMove(false);
    }

    @Override
    public void onDestroy() {
        // The popup exists only after the filter button was used, hence the null check before
        // dismissing.
        if (filterPopupWindow != null) {
            filterPopupWindow.dismissPopup();
        }
        super.onDestroy();
    }
}
