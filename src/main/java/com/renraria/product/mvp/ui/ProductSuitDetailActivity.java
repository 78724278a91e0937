/*
 * Shows a product suit's detail page: a collapsing app bar holds an image banner and the product
 * name, and below it sits a three-tab ViewPager with a MagicIndicator tab bar. initContentView
 * pushes the pinned toolbar and title bar below the status bar and builds the tabs for productId.
 * initData and refresh ask the presenter for details, and those come back through setDetailData to
 * fill the banner and both name views. Scrolling the app bar fades the header content and shows
 * the top name near full collapse. The wish button requires login and reports back through
 * showWishResult.
 */
package com.renraria.product.mvp.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.activity.BaseRefreshActivity;
import com.renraria.base_component.widgets.banner.CustomBanner;
import com.renraria.product.R;
import com.renraria.product.mvp.bean.AddWishResultBean;
import com.renraria.product.mvp.bean.ProductDetailBean;
import com.renraria.product.mvp.bean.TabBean;
import com.renraria.product.mvp.presenter.ProductSuitDetailPresenter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.launch.AppState;
import app.event.bus.LiveEventBusHelper;
import app.util.ScreenUtils;
import app.util.StatusBarUtils;
import app.core.base.util.toast.ToastUtils;
import product.adapter.SuitDetailPagerAdapter;
import product.view.ProductDetailWishView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

@Route(path = "/product9/path_product_suit_detail")
public class ProductSuitDetailActivity extends BaseRefreshActivity<ProductSuitDetailPresenter> implements ProductDetailWishView, AppBarLayout.OnOffsetChangedListener, View.OnClickListener {


    public AppBarLayout mAppBarLayout;
    public ConstraintLayout clContent;
    public CustomBanner banner;
    public TextView tvProductName;
    public ConstraintLayout clAddWish;
    public ConstraintLayout clAddShow;
    public ImageView ivBack;
    public TextView tvTopName;
    public MagicIndicator magicIndicator;
    public ViewPager viewPager;
    /**
     * Rebuilt in initTabAndViewPager and shared by the pager adapter and the navigator adapter, so
     * both always see the same tab count and order.
     */
    public List<TabBean> tabBeanList = new ArrayList<>();
    /**
     * Stays null until setDetailData runs, which is why the banner click handler checks it first.
     */
    public List<String> productImages;
    /**
     * Filled from the "porduct_id" extra; it is passed to the pager adapter, the detail and wish
     * requests and the add-showcase route.
     */
    @Autowired(name = "porduct_id")
    public String productId;

    @Override
    public boolean isSetFitSystemWindow() {
        return false;
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public void closeLoading() {
        // Removing the listener before adding it means repeated closeLoading calls still leave
        // exactly one registration of this activity.
        mAppBarLayout.removeOnOffsetChangedListener(this);
        mAppBarLayout.addOnOffsetChangedListener(this);
    }


    @Override
    public int getRefreshContentResource() {
        return R.layout.activity_product_suit_detail;
    }


    @Override
    public void initAction() {
        ivBack.setOnClickListener(this);
        clAddWish.setOnClickListener(this);
        clAddShow.setOnClickListener(this);
        // A banner tap opens the large-image viewer at the tapped position with the full image
        // list, but only once details have loaded.
        banner.setOnBannerListener(position -> {
            if (productImages != null) {
                ARouter.getInstance()
                        .build("/community9/path_to_view_big_image")
                        .withInt("current_image_position", position)
                        .withObject("big_image_list", productImages)
                        .navigation();
            }
        });
    }

    @Override
    public void initContentView() {
        setStatusBarMode(true);
        // Pull-to-refresh is switched off on this page, and load-more does nothing here.
        setEnableRefresh(false);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(mActivity);
        // One 45dp size is used for the toolbar's width and height and for the title bar's height.
        int hw = ScreenUtils.dpToPxInt(45);
        CollapsingToolbarLayout.LayoutParams layoutParamsSpace = new CollapsingToolbarLayout.LayoutParams(hw, hw);
        // The pinned bars get a top margin equal to the status bar height, because the page is not
        // fitted to system windows and draws under the status bar.
        layoutParamsSpace.topMargin = statusBarHeight;
        layoutParamsSpace.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);
        CollapsingToolbarLayout.LayoutParams layoutParamRl = new CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.MATCH_PARENT, hw);
        layoutParamRl.topMargin = statusBarHeight;
        layoutParamRl.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);
        mAppBarLayout = findViewById(R.id.appbar);
        clContent = findViewById(R.id.cl_content);
        banner = findViewById(R.id.banner);
        ConstraintLayout.LayoutParams layoutParamsBanner = (ConstraintLayout.LayoutParams) banner.getLayoutParams();
        // The banner starts below the pinned title bar: with a 72px status bar and 45dp = 135px at
        // density 3, its top margin is 207px.
        layoutParamsBanner.topMargin = statusBarHeight + hw;
        banner.setLayoutParams(layoutParamsBanner);
        tvProductName = findViewById(R.id.tv_productName);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setLayoutParams(layoutParamsSpace);
        ConstraintLayout rlTitle = findViewById(R.id.rl_topTitle);
        rlTitle.setLayoutParams(layoutParamRl);
        ivBack = findViewById(R.id.iv_back);
        tvTopName = findViewById(R.id.tv_top_name);
        magicIndicator = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.view_pager);
        // The app bar's tag holds the collapsed flag as a Boolean; it must be set here before
        // onOffsetChanged casts it, and false means expanded.
        mAppBarLayout.setTag(false);
        clAddWish = findViewById(R.id.cl_add_wish);
        clAddShow = findViewById(R.id.cl_add_show);
        initTabAndViewPager();
    }

    /**
     * Field initialisers run at construction; each tab is 44dp high and 125/375 of the screen
     * wide, so on a 1080px screen 1080 * 125 / 375 = 360px, a third per tab. Multiplying before
     * dividing avoids early integer truncation.
     */
    public int tabsItemHeight = ScreenUtils.dpToPxInt(44);
    public int tabsItemWidth = ScreenUtils.getScreenWidth() * 125 / 375;

    private void initTabAndViewPager() {
        // Clearing first keeps repeated calls from duplicating the three tabs.
        tabBeanList.clear();
        tabBeanList.add(new TabBean(mActivity.getString(R.string.product_detail_tab_detail), 1));
        tabBeanList.add(new TabBean(mActivity.getString(R.string.product_detail_tab_part), 2));
        tabBeanList.add(new TabBean(mActivity.getString(R.string.product_detail_tab_person), 3));

        SuitDetailPagerAdapter suitDetailPagerAdapter = new SuitDetailPagerAdapter(getSupportFragmentManager(), tabBeanList, productId);
        viewPager.setAdapter(suitDetailPagerAdapter);
        // The limit is set to the tab count, so all three pages stay alive while switching tabs.
        viewPager.setOffscreenPageLimit(tabBeanList.size());
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // With adjust mode off, titles keep their own fixed width instead of being stretched to
        // fill the bar.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabBeanList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                titleView.setContentView(R.layout.indicator_product_title);
                TextView title = titleView.findViewById(R.id.tv_title);

                // The cast requires the title TextView's parent in indicator_product_title to be a
                // RelativeLayout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) title.getLayoutParams();
                params.height = tabsItemHeight;
                params.width = tabsItemWidth;
                title.setLayoutParams(params);
                title.setGravity(Gravity.CENTER);
                title.setText(tabBeanList.get(index).getName());

                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        title.setTextColor(getResources().getColor(R.color.color_B4B4B4));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        title.setTextColor(getResources().getColor(R.color.color_323232));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });

                titleView.setOnClickListener(v -> {
                    // Tapping the tab that is already shown does nothing; any other tab switches
                    // the page.
                    if (index != viewPager.getCurrentItem()) {
                        viewPager.setCurrentItem(index);
                    }
                });

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(mActivity.getResources().getColor(R.color.color_ed2202));
                indicator.setRoundRadius(ScreenUtils.dpToPxInt(2));
                // MODE_EXACTLY draws the line at exactly the set width, so it is 16dp wide, 5dp
                // tall and rounded 2dp, whatever the tab width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(ScreenUtils.dpToPxInt(5));
                indicator.setLineWidth(ScreenUtils.dpToPxInt(16));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow page scrolls and selections in the ViewPager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.cl_add_wish) {
            // The wish request is sent only when the login check returns true.
            if (AppState.ensureLoginPermission()) {
                getPresenter().addWishRequest(productId);
            }
        } else if (id == R.id.cl_add_show) {
            // The add-showcase page receives the product id under the same "porduct_id" key this
            // page reads.
            ARouter.getInstance().build("/product10/path_add_show_case").withString("porduct_id", productId).navigation();
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Any exception in the fade logic is printed, and that offset update is skipped.
        try {
            //总的滑动范围，用于做渐变百分比计算
            final int maxScroll = appBarLayout.getTotalScrollRange();
            //当前滑动百分比
            final float percentage = (float) Math.abs(verticalOffset) / maxScroll;
            int offset = Math.abs(verticalOffset);
            double alphaPercent;
            // 接近两端时直接取满值或零
            if (percentage > 0.9) {
                alphaPercent = 1;
            } else if (percentage < 0.1) {
                alphaPercent = 0;
            } else {
                alphaPercent = percentage;
            }
            //布局跟随滑动
            clContent.setAlpha((float) (1 - alphaPercent));
            // Because values from 0.8 to 0.9 pass through unchanged and higher ones become 1, the
            // top name shows once more than 80 percent of the range has scrolled and is hidden
            // otherwise.
            if (alphaPercent == 0) {
                //完全伸开的时候布局初始化操作
                tvTopName.setVisibility(View.GONE);
            } else if (alphaPercent > .8) {
                tvTopName.setVisibility(View.VISIBLE);
            } else {
                tvTopName.setVisibility(View.GONE);
            }

            // The bar counts as collapsed when the offset reaches the full scroll range, and the
            // tag is written only when that state flips.
            boolean isActionBar = offset >= mAppBarLayout.getTotalScrollRange();
            if (((boolean) mAppBarLayout.getTag()) != isActionBar) {
                mAppBarLayout.setTag(isActionBar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefreshListener(RefreshLayout refreshLayout) {
        requestData();
    }

    @Override
    public void onLoadMoreListener(RefreshLayout refreshLayout) {

    }

    public void requestData() {
        getPresenter().getDetail(productId);
    }


    @Override
    public void setDetailData(ProductDetailBean bean) {
        // The wish button's selected state mirrors the product's current wish status from the
        // server.
        clAddWish.setSelected(bean.isFocusstatus());
        productImages = bean.getImgurls();
        // The banner is filled with the product images and does not auto-play.
        banner.setImages(productImages).isAutoPlay(false).start();
        tvTopName.setText(bean.getProductname());
        tvProductName.setText(bean.getProductname());
    }


    @Override
    public void showWishResult(AddWishResultBean bean) {
        // The toast picks the added-to-wish text when status is true and the cancelled text when
        // it is false, and the button's selected state follows the same flag.
        ToastUtils.showShort(bean.isStatus() ? mActivity.getString(R.string.product_detail_add_wish) : mActivity.getString(R.string.product_detail_cancel_wish));
        clAddWish.setSelected(bean.isStatus());
        // Posts 1 on "mine_key" and an empty string on "refresh_wish_list" so listeners on those
        // channels can react to the change.
        LiveEventBusHelper.getInstance().getChannel("mine_key").post(1);
        LiveEventBusHelper.getInstance().getChannel("refresh_wish_list").post("");
    }


}
