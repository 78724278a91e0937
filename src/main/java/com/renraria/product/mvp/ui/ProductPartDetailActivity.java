/*
 * Shows a product's detail page: an image banner, the product name, a description list labelled by
 * brand and product code, and two horizontal lists of related suit and component products that are
 * hidden when empty. The routed productId drives three presenter requests made in initData, and
 * the results come back through the view callbacks setDetailData, setSuitData and
 * setComponentData. initAction registers listeners on the adapters that initRv creates, so
 * initData has to run before it. Taps open the series lists, the add-showcase page, other product
 * details or a full-screen image viewer, and the wish toggle reports back through showWishResult.
 */
package com.renraria.product.mvp.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.base_component.widgets.banner.CustomBanner;
import com.renraria.base_component.widgets.loading.LoadingView;
import com.renraria.product.R;
import com.renraria.product.mvp.bean.AddWishResultBean;
import com.renraria.product.mvp.bean.ProductDetailBean;
import com.renraria.product.mvp.bean.SearchResultProductBean;
import com.renraria.product.mvp.presenter.ProductPartDetailPresenter;

import app.launch.AppState;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.event.bus.LiveEventBusHelper;
import app.util.ImageUtils;
import app.util.ProductRouter;
import app.core.base.util.toast.ToastUtils;
import product.adapter.ProductDetailDescAdapter;
import product.adapter.ProductDetailExtendAdapter;
import product.view.ProductDetailView;

import java.util.List;

@Route(path = "/product6/path_product_part_detail")
public class ProductPartDetailActivity extends BaseMvpActivity<ProductPartDetailPresenter>
        implements ProductDetailView, View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener<SearchResultProductBean> {

    /**
     * Set from the "porduct_id" extra during injection in beforeInitView; every presenter request
     * and every outgoing route from this page passes it on unchanged.
     */
    @Autowired(name = "porduct_id")
    public String productId;

    public CustomBanner mBanner;

    public TextView mTvProductName, mTvProductPrice;

    public RecyclerView mRvDesc;
    public RecyclerView mRvSuit;
    public TextView mTvSuitAll;
    public TextView mTvComponentAll;
    public RecyclerView mRvComponent;
    public Group mComponentGroup;
    public Group mSuitGroup;
    public ConstraintLayout clAddWish;
    public ConstraintLayout clAddShow;
    public LoadingView loadingView;

    //详情描述的说明内容
    public String[] descKey;

    /**
     * Built in initRv from descKey and given each detail bean in setDetailData.
     */
    public ProductDetailDescAdapter descAdapter;

    /**
     * Same adapter type as componentsAdapter; both get this activity as constructor argument and
     * item click listener, so taps in either list end in onItemCLick.
     */
    public ProductDetailExtendAdapter suitAdapter;

    public ProductDetailExtendAdapter componentsAdapter;

    /**
     * Image URLs from the latest detail result; null until setDetailData runs, so banner taps
     * before then open nothing.
     */
    public List<String> productImages;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_part_detail;
    }

    @Override
    public void beforeInitView() {
        // Injection runs before the base setup so productId is already set when initData later
        // sends it to the presenter.
        ARouter.getInstance().inject(this);
        super.beforeInitView();
    }

    @Override
    public void initView() {
        this.mBanner = (CustomBanner) findViewById(R.id.banner);
        this.mTvProductName = (TextView) findViewById(R.id.tv_productName);
        this.mTvProductPrice = (TextView) findViewById(R.id.tv_productPrice);
        this.mRvDesc = (RecyclerView) findViewById(R.id.rv_desc);
        this.mTvSuitAll = (TextView) findViewById(R.id.tv_suitAll);
        this.mRvSuit = (RecyclerView) findViewById(R.id.rv_suit);
        this.mSuitGroup = (Group) findViewById(R.id.suitGroup);
        this.mTvComponentAll = (TextView) findViewById(R.id.tv_componentAll);
        this.mRvComponent = (RecyclerView) findViewById(R.id.rv_component);
        this.mComponentGroup = (Group) findViewById(R.id.componentGroup);
        this.loadingView = (LoadingView) findViewById(R.id.loadingView);
        this.clAddWish = ((ConstraintLayout) findViewById(R.id.cl_add_wish));
        this.clAddShow = ((ConstraintLayout) findViewById(R.id.cl_add_show));
        initViewConfig();
    }

    private void initViewConfig() {
        mTvProductPrice.setTypeface(ImageUtils.loadSemiBoldFont(this));
    }

    @Override
    public void initAction() {
        clAddWish.setOnClickListener(this);
        clAddShow.setOnClickListener(this);
        mTvSuitAll.setOnClickListener(this);
        mTvComponentAll.setOnClickListener(this);
        // The adapters are created in initRv from initData; if this ran first they would still be
        // null.
        suitAdapter.setOnItemClickListener2(this);
        componentsAdapter.setOnItemClickListener2(this);
        // The viewer gets both the tapped position and the whole list, so it can open on the
        // tapped image, e.g. position 2 of five URLs.
        mBanner.setOnBannerListener(position -> {
            if (productImages != null) {
                ARouter.getInstance().build("/community9/path_to_view_big_image")
                        .withInt("current_image_position", position)
                        .withObject("big_image_list", productImages)
                        .navigation();
            }
        });
    }

    @Override
    public void initData() {
        // Labels are loaded before initRv because the description adapter is constructed with this
        // array.
        descKey = new String[]{getString(R.string.brands), getString(R.string.productCode)};
        initRv();
        // All three requests use the same id, and each result fills its own part of the screen, so
        // the order they finish in does not matter to the view.
        getPresenter().getDetail(productId);
        getPresenter().getSuitData(productId);
        getPresenter().getComponentData(productId);
    }

    private void initRv() {
        descAdapter = new ProductDetailDescAdapter(descKey);
        mRvDesc.setLayoutManager(new LinearLayoutManager(this));
        mRvDesc.setAdapter(descAdapter);

        suitAdapter = new ProductDetailExtendAdapter(this);
        // Suit items scroll sideways; nested scrolling and focus are turned off so this list does
        // not take scrolling or focus from the page around it.
        mRvSuit.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRvSuit.setNestedScrollingEnabled(false);
        mRvSuit.setFocusable(false);
        mRvSuit.setAdapter(suitAdapter);

        componentsAdapter = new ProductDetailExtendAdapter(this);
        mRvComponent.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRvComponent.setNestedScrollingEnabled(false);
        mRvComponent.setFocusable(false);
        mRvComponent.setAdapter(componentsAdapter);
    }


    @Override
    public void setDetailData(ProductDetailBean bean) {
        // The wish button's selected state mirrors the product's focus status, matching the state
        // showWishResult sets after a toggle.
        clAddWish.setSelected(bean.isFocusstatus());
        productImages = bean.getImgurls();
        mBanner.setImages(productImages).isAutoPlay(false).start();

        mTvProductName.setText(bean.getProductname());

        descAdapter.setDetail(bean);
    }

    @Override
    public void setSuitData(List<SearchResultProductBean> data) {
        // Null and empty lists both hide the suit group; a non-empty list replaces the previous
        // items rather than appending to them.
        if (data != null && data.size() > 0) {
            suitAdapter.clearItems();
            suitAdapter.addItems(data);
            suitAdapter.notifyDataSetChanged();
            mSuitGroup.setVisibility(View.VISIBLE);
        } else {
            mSuitGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void setComponentData(List<SearchResultProductBean> data) {
        // Same rule as the suit list: items are replaced, and null or empty data hides the
        // component group.
        if (data != null && data.size() > 0) {
            componentsAdapter.clearItems();
            componentsAdapter.addItems(data);
            componentsAdapter.notifyDataSetChanged();
            mComponentGroup.setVisibility(View.VISIBLE);
        } else {
            mComponentGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void closeLoading() {
        loadingView.hide();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Both "all" links open the same series route with this product's id; the suit link sends
        // type 1 and the component link type 2.
        if (id == R.id.tv_suitAll) {
            ARouter.getInstance().build("/product5/path_product_series")
                    .withString("porduct_id", productId)
                    .withInt("type", 1)
                    .navigation();
        } else if (id == R.id.tv_componentAll) {
            ARouter.getInstance().build("/product5/path_product_series")
                    .withString("porduct_id", productId)
                    .withInt("type", 2)
                    .navigation();
        } else if (id == R.id.cl_add_wish) {
            // When ensureLoginPermission returns false, no wish request is sent.
            if (!AppState.ensureLoginPermission()) return;
            getPresenter().addWishRequest(productId);
        } else if (id == R.id.cl_add_show) {
            ARouter.getInstance().build("/product10/path_add_show_case")
                    .withString("porduct_id", productId)
                    .navigation();
        }
    }

    @Override
    public void onItemCLick(BaseViewHolder holder, int position, SearchResultProductBean bean) {
        // Null beans are ignored; otherwise the tapped item's own id and type are handed to
        // ProductRouter, not this page's productId.
        if (bean != null) {
            ProductRouter.openProductDetail(bean.getProductid(), bean.getType());
        }
    }

    @Override
    public void showWishResult(AddWishResultBean resultBean) {
        // The returned status picks both the toast text and the button state: true shows the add
        // message and selects the button, false shows the cancel message and clears it.
        ToastUtils.show(resultBean.isStatus() ? mActivity.getString(R.string.product_detail_add_wish) :
                mActivity.getString(R.string.product_detail_cancel_wish));
        clAddWish.setSelected(resultBean.isStatus());
        // Two event channels are notified, "mine_key" with 1 and "refresh_wish_list" with an empty
        // string, so screens listening there can refresh after the change.
        LiveEventBusHelper.getInstance().getChannel("mine_key").post(1);
        //——————————————————刷新收藏————————————————————
        LiveEventBusHelper.getInstance().getChannel("refresh_wish_list").post("");
    }
}
